/*
 * Holds the FrameLayout root of delegate_user_activity_reply together with four children: a
 * PostCommentView, an inner FrameLayout, a PostReplyView and a TextView. bind looks them up in
 * that order and builds the binding only when all four are present, so callers can use the public
 * fields without null checks. Both inflate overloads produce a fresh tree and delegate to bind,
 * and bind on its own serves trees created elsewhere.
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
import com.pelbetra.base.views.PostReplyView;

public final class DelegateUserActivityReplyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PostCommentView delegateUserActivityReplyComment;

  @NonNull
  public final FrameLayout delegateUserActivityReplyPostFrame;

  @NonNull
  public final PostReplyView delegateUserActivityReplyReply;

  @NonNull
  public final TextView delegateUserActivityReplyText;

  private DelegateUserActivityReplyBinding(@NonNull FrameLayout rootView,
      @NonNull PostCommentView delegateUserActivityReplyComment,
      @NonNull FrameLayout delegateUserActivityReplyPostFrame,
      @NonNull PostReplyView delegateUserActivityReplyReply,
      @NonNull TextView delegateUserActivityReplyText) {
    this.rootView = rootView;
    this.delegateUserActivityReplyComment = delegateUserActivityReplyComment;
    this.delegateUserActivityReplyPostFrame = delegateUserActivityReplyPostFrame;
    this.delegateUserActivityReplyReply = delegateUserActivityReplyReply;
    this.delegateUserActivityReplyText = delegateUserActivityReplyText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateUserActivityReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateUserActivityReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is supplied so the root can receive layout params suited to that container, while
    // attachToParent is applied separately by addView; when it is true, parent must not be null.
    View root = inflater.inflate(R.layout.delegate_user_activity_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateUserActivityReplyBinding bind(@NonNull View rootView) {
    // Records the ID of the first missing view and breaks out to report it.
    int id;
    missingId: {
      // Lookup order matters only for failure reporting: it decides which ID appears in the
      // exception when several are absent.
      PostCommentView delegateUserActivityReplyComment = rootView.findViewById(R.id.delegate_user_activity_reply_comment);
      if (delegateUserActivityReplyComment == null) {
        id = R.id.delegate_user_activity_reply_comment;
        break missingId;
      }
      FrameLayout delegateUserActivityReplyPostFrame = rootView.findViewById(R.id.delegate_user_activity_reply_post_frame);
      if (delegateUserActivityReplyPostFrame == null) {
        id = R.id.delegate_user_activity_reply_post_frame;
        break missingId;
      }
      // Example: if only the reply view is missing, the comment and frame lookups succeed, this
      // one breaks with id set to delegate_user_activity_reply_reply, and the text view is not
      // searched.
      PostReplyView delegateUserActivityReplyReply = rootView.findViewById(R.id.delegate_user_activity_reply_reply);
      if (delegateUserActivityReplyReply == null) {
        id = R.id.delegate_user_activity_reply_reply;
        break missingId;
      }
      TextView delegateUserActivityReplyText = rootView.findViewById(R.id.delegate_user_activity_reply_text);
      if (delegateUserActivityReplyText == null) {
        id = R.id.delegate_user_activity_reply_text;
        break missingId;
      }
      // Arguments follow the constructor's parameter order exactly; the comment and reply views
      // differ in type, but the root and the inner frame are both FrameLayout, so swapping those
      // two would still compile.
      return new DelegateUserActivityReplyBinding((FrameLayout) rootView,
          delegateUserActivityReplyComment, delegateUserActivityReplyPostFrame,
          delegateUserActivityReplyReply, delegateUserActivityReplyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
