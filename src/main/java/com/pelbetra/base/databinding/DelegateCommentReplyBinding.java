/*
 * Connects the delegate_comment_reply layout to a FrameLayout root and a single PostReplyView
 * found by id. The inflate overloads inflate the layout and pass its root to bind, which finds
 * that view by id and throws if it is absent, so a returned binding always holds both views.
 */
package com.pelbetra.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelbetra.base.R;
import com.pelbetra.base.views.PostReplyView;

public final class DelegateCommentReplyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PostReplyView delegateCommentReplyReplyView;

  private DelegateCommentReplyBinding(@NonNull FrameLayout rootView,
      @NonNull PostReplyView delegateCommentReplyReplyView) {
    this.rootView = rootView;
    this.delegateCommentReplyReplyView = delegateCommentReplyReplyView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateCommentReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateCommentReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is left to the check below so bind
    // receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.delegate_comment_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateCommentReplyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.delegate_comment_reply_reply_view;
      PostReplyView delegateCommentReplyReplyView = rootView.findViewById(id);
      if (delegateCommentReplyReplyView == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout, otherwise ClassCastException.
      return new DelegateCommentReplyBinding((FrameLayout) rootView, delegateCommentReplyReplyView);
    }
    // With one lookup, id here is always the PostReplyView's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
