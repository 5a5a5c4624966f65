/*
 * Binds the delegate_user_activity_comment layout, holding its FrameLayout root plus a
 * PostCommentView, a nested FrameLayout and a TextView. bind resolves the three children in a
 * fixed order and stops at the first one that findViewById cannot find. It reports that one ID, by
 * its resource name, in a NullPointerException. The inflate overloads are thin wrappers that
 * create the tree and delegate to bind.
 */
package com.pelbetra.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelbetra.base.R;
import com.pelbetra.base.views.PostCommentView;

public final class DelegateUserActivityCommentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PostCommentView delegateUserActivityCommentComment;

  @NonNull
  public final FrameLayout delegateUserActivityCommentPostFrame;

  @NonNull
  public final TextView delegateUserActivityCommentText;

  private DelegateUserActivityCommentBinding(@NonNull FrameLayout rootView,
      @NonNull PostCommentView delegateUserActivityCommentComment,
      @NonNull FrameLayout delegateUserActivityCommentPostFrame,
      @NonNull TextView delegateUserActivityCommentText) {
    this.rootView = rootView;
    this.delegateUserActivityCommentComment = delegateUserActivityCommentComment;
    this.delegateUserActivityCommentPostFrame = delegateUserActivityCommentPostFrame;
    this.delegateUserActivityCommentText = delegateUserActivityCommentText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateUserActivityCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateUserActivityCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.delegate_user_activity_comment, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps the returned binding pointing at the layout root;
      // inflating with attach set to true would make inflate return the parent instead.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateUserActivityCommentBinding bind(@NonNull View rootView) {
    // Records the ID of the first missing view and breaks out to report it.
    int id;
    missingId: {
      // findViewById searches the root and all its descendants, so this view may sit at any depth
      // in the layout.
      PostCommentView delegateUserActivityCommentComment = rootView.findViewById(R.id.delegate_user_activity_comment_comment);
      if (delegateUserActivityCommentComment == null) {
        id = R.id.delegate_user_activity_comment_comment;
        break missingId;
      }
      FrameLayout delegateUserActivityCommentPostFrame = rootView.findViewById(R.id.delegate_user_activity_comment_post_frame);
      if (delegateUserActivityCommentPostFrame == null) {
        id = R.id.delegate_user_activity_comment_post_frame;
        break missingId;
      }
      TextView delegateUserActivityCommentText = rootView.findViewById(R.id.delegate_user_activity_comment_text);
      if (delegateUserActivityCommentText == null) {
        id = R.id.delegate_user_activity_comment_text;
        break missingId;
      }
      return new DelegateUserActivityCommentBinding((FrameLayout) rootView,
          delegateUserActivityCommentComment, delegateUserActivityCommentPostFrame,
          delegateUserActivityCommentText);
    }
    // Example: if both the comment view and the text view are absent, the first check breaks out
    // and only delegate_user_activity_comment_comment is named; the text view is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
