/*
 * Attaches the six view fields of HalfPostVideoDelegate.ViewHolder, from the live badge to the
 * text view, to children of the item layout located by id. Each lookup checks the view's class and
 * throws if the id is missing or the class differs. The thumbnail view is stored in the field
 * named image. unbind nulls all six fields and refuses a second call.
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
import com.pelbetra.base.views.LiveBadgeView;
import com.pelbetra.base.views.MultiMediaIconView;
import com.pelbetra.base.views.PremiumPillView;

public class HalfPostVideoDelegate$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled here; unbind sets this to null to record that the bindings
   * are cleared.
   */
  private HalfPostVideoDelegate.ViewHolder target;

  @UiThread
  public HalfPostVideoDelegate$ViewHolder_ViewBinding(HalfPostVideoDelegate.ViewHolder target,
      View source) {
    this.target = target;

    target.liveBadge = Utils.findRequiredViewAsType(source, R.id.delegate_half_post_video_live_badge, "field 'liveBadge'", LiveBadgeView.class);
    target.multiBadge = Utils.findRequiredViewAsType(source, R.id.delegate_half_post_video_multi_badge, "field 'multiBadge'", MultiMediaIconView.class);
    target.premiumPill = Utils.findRequiredViewAsType(source, R.id.delegate_half_post_video_premium_pill, "field 'premiumPill'", PremiumPillView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.delegate_half_post_video_thumbnail, "field 'image'", AppCompatImageView.class);
    target.userView = Utils.findRequiredViewAsType(source, R.id.delegate_half_post_video_user_view, "field 'userView'", HalfUserView.class);
    target.postTextView = Utils.findRequiredViewAsType(source, R.id.delegate_half_post_video_text_view, "field 'postTextView'", HalfPostTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HalfPostVideoDelegate.ViewHolder target = this.target;
    // Throws on a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.liveBadge = null;
    target.multiBadge = null;
    target.premiumPill = null;
    target.image = null;
    target.userView = null;
    target.postTextView = null;
  }
}
