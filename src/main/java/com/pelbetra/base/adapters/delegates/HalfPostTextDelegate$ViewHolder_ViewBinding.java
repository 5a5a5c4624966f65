/*
 * Binds the user view and text view fields of HalfPostTextDelegate.ViewHolder to children of the
 * item layout, found by id. Each lookup checks the view's type and throws on a missing or
 * mismatched view. unbind clears both fields and throws if it is called again.
 */
package com.pelbetra.base.adapters.delegates;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbetra.base.R;
import com.pelbetra.base.views.HalfPostTextView;
import com.pelbetra.base.views.HalfUserView;

public class HalfPostTextDelegate$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  private HalfPostTextDelegate.ViewHolder target;

  @UiThread
  public HalfPostTextDelegate$ViewHolder_ViewBinding(HalfPostTextDelegate.ViewHolder target,
      View source) {
    this.target = target;

    target.userView = Utils.findRequiredViewAsType(source, R.id.delegate_half_post_text_user_view, "field 'userView'", HalfUserView.class);
    target.postTextView = Utils.findRequiredViewAsType(source, R.id.delegate_half_post_text_text_view, "field 'postTextView'", HalfPostTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HalfPostTextDelegate.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userView = null;
    target.postTextView = null;
  }
}
