/*
 * Attaches the five view fields of HalfPostImageDelegate.ViewHolder (multi-media badge, premium
 * pill, image, user view and text view) to children of the item layout, and detaches them again.
 * Each lookup is by id and checks the view's class, throwing if the view is absent or of another
 * type. unbind nulls every field and may be called only once.
 */
package com.pelbetra.base.adapters.delegates;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbetra.base.R;
import com.pelbetra.base.views.HalfPostTextView;
import com.pelbetra.base.views.HalfUserView;
import com.pelbetra.base.views.MultiMediaIconView;
import com.pelbetra.base.views.PremiumPillView;

public class HalfPostImageDelegate$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the bindings are already gone.
   */
  private HalfPostImageDelegate.ViewHolder target;

  @UiThread
  public HalfPostImageDelegate$ViewHolder_ViewBinding(HalfPostImageDelegate.ViewHolder target,
      View source) {
    this.target = target;

    target.multiBadge = Utils.findRequiredViewAsType(source, R.id.delegate_half_post_image_multi_badge, "field 'multiBadge'", MultiMediaIconView.class);
    target.premiumPill = Utils.findRequiredViewAsType(source, R.id.delegate_half_post_image_premium_pill, "field 'premiumPill'", PremiumPillView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.delegate_half_post_image_image, "field 'image'", AppCompatImageView.class);
    target.userView = Utils.findRequiredViewAsType(source, R.id.delegate_half_post_image_user_view, "field 'userView'", HalfUserView.class);
    target.postTextView = Utils.findRequiredViewAsType(source, R.id.delegate_half_post_image_text_view, "field 'postTextView'", HalfPostTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HalfPostImageDelegate.ViewHolder target = this.target;
    // Repeating unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.multiBadge = null;
    target.premiumPill = null;
    target.image = null;
    target.userView = null;
    target.postTextView = null;
  }
}
