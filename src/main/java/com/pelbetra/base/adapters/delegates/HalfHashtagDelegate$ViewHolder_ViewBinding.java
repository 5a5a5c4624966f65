/*
 * Connects the three view fields of a HalfHashtagDelegate.ViewHolder to child views of its item
 * layout, and later disconnects them. The constructor finds each view by id and checks its class,
 * throwing if the view is missing or of another type. unbind sets every field to null and may run
 * only once.
 */
package com.pelbetra.base.adapters.delegates;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbetra.base.R;
import com.pelbetra.base.views.roundedimageview.AppCompatRoundedImageView;

public class HalfHashtagDelegate$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound; unbind sets this to null, which marks the bindings as cleared.
   */
  private HalfHashtagDelegate.ViewHolder target;

  @UiThread
  public HalfHashtagDelegate$ViewHolder_ViewBinding(HalfHashtagDelegate.ViewHolder target,
      View source) {
    this.target = target;

    target.hashtag = Utils.findRequiredViewAsType(source, R.id.delegate_half_hashtag_hashtag, "field 'hashtag'", TextView.class);
    target.userIcon = Utils.findRequiredViewAsType(source, R.id.delegate_half_hashtag_user_icon, "field 'userIcon'", AppCompatRoundedImageView.class);
    target.descriptionText = Utils.findRequiredViewAsType(source, R.id.delegate_half_hashtag_description, "field 'descriptionText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HalfHashtagDelegate.ViewHolder target = this.target;
    // Calling unbind a second time throws here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hashtag = null;
    target.userIcon = null;
    target.descriptionText = null;
  }
}
