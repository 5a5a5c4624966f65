/*
 * Connects a CommentViewDelegate.ViewHolder to its layout. The constructor finds the
 * PostCommentView by ID in the item view and stores it in the holder's field, and unbind() later
 * nulls that field. ButterKnife.bind in the holder finds this class by the holder's class name
 * plus the _ViewBinding suffix.
 */
package com.pelbetra.base.adapters.delegates;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbetra.base.R;
import com.pelbetra.base.views.PostCommentView;

public class CommentViewDelegate$ViewHolder_ViewBinding implements Unbinder {
  private CommentViewDelegate.ViewHolder target;

  @UiThread
  public CommentViewDelegate$ViewHolder_ViewBinding(CommentViewDelegate.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the view is missing or is of another type; the quoted field name is used only in
    // that error message.
    target.postCommentView = Utils.findRequiredViewAsType(source, R.id.delegate_comment_view_comment_view, "field 'postCommentView'", PostCommentView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentViewDelegate.ViewHolder target = this.target;
    // A second unbind() fails here because the first call nulled target before clearing the field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.postCommentView = null;
  }
}
