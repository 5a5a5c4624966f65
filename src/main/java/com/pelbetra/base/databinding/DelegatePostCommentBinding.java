/*
 * Binds the delegate_post_comment layout, exposing its PostCommentView and the LinearLayout with
 * id delegate_post_comment_reply_layout as typed fields. All construction goes through bind, which
 * needs a FrameLayout root and both ids present in that tree. inflate just creates the tree from
 * the layout first.
 */
package com.pelbetra.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelbetra.base.R;
import com.pelbetra.base.views.PostCommentView;

public final class DelegatePostCommentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PostCommentView delegatePostCommentCommentView;

  @NonNull
  public final LinearLayout delegatePostCommentReplyLayout;

  /**
   * Private so that a binding can only exist with both children non-null, as bind checks.
   */
  private DelegatePostCommentBinding(@NonNull FrameLayout rootView,
      @NonNull PostCommentView delegatePostCommentCommentView,
      @NonNull LinearLayout delegatePostCommentReplyLayout) {
    this.rootView = rootView;
    this.delegatePostCommentCommentView = delegatePostCommentCommentView;
    this.delegatePostCommentReplyLayout = delegatePostCommentReplyLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegatePostCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegatePostCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.delegate_post_comment, parent, false);
    // parent is dereferenced here, so true with a null parent ends in a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegatePostCommentBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // findViewById searches the root and all its descendants, so each child can sit at any depth;
    // the first null result stops the search with its id saved.
    missingId: {
      id = R.id.delegate_post_comment_comment_view;
      PostCommentView delegatePostCommentCommentView = rootView.findViewById(id);
      if (delegatePostCommentCommentView == null) {
        break missingId;
      }

      id = R.id.delegate_post_comment_reply_layout;
      LinearLayout delegatePostCommentReplyLayout = rootView.findViewById(id);
      if (delegatePostCommentReplyLayout == null) {
        break missingId;
      }

      return new DelegatePostCommentBinding((FrameLayout) rootView,
          delegatePostCommentCommentView, delegatePostCommentReplyLayout);
    }
    // The message carries the full resource name for the saved id, so a layout without
    // delegate_post_comment_reply_layout is reported by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
