/*
 * Binds LikeIconView's icon and count views by id, and clears them in unbind(). The one-argument
 * constructor searches the target itself. Each lookup throws if its id is missing or has the wrong
 * type, and unbind() throws if called twice.
 */
package com.pelbetra.base.views;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbetra.base.R;

public class LikeIconView_ViewBinding implements Unbinder {
  private LikeIconView target;

  @UiThread
  public LikeIconView_ViewBinding(LikeIconView target) {
    this(target, target);
  }

  @UiThread
  public LikeIconView_ViewBinding(LikeIconView target, View source) {
    this.target = target;

    target.likeIcon = Utils.findRequiredViewAsType(source, R.id.view_like_icon_likes_icon, "field 'likeIcon'", AppCompatImageView.class);
    target.likeCount = Utils.findRequiredViewAsType(source, R.id.view_like_icon_likes_count, "field 'likeCount'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LikeIconView target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the target first makes any later unbind() hit the check above.
    this.target = null;

    target.likeIcon = null;
    target.likeCount = null;
  }
}
