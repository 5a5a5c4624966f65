/*
 * Binds LikeView's single user view by id, throwing if it is missing or is not a UserView, and
 * sets it to null in unbind(). A second unbind() throws IllegalStateException, because the stored
 * target is already cleared.
 */
package com.pelbetra.base.views;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbetra.base.R;

public class LikeView_ViewBinding implements Unbinder {
  private LikeView target;

  @UiThread
  public LikeView_ViewBinding(LikeView target) {
    this(target, target);
  }

  @UiThread
  public LikeView_ViewBinding(LikeView target, View source) {
    this.target = target;

    target.userView = Utils.findRequiredViewAsType(source, R.id.view_like_user_view, "field 'userView'", UserView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LikeView target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.userView = null;
  }
}
