/*
 * Binds the six children of the reply item layout, whose root is a FrameLayout, to typed fields.
 * It looks up the same view_child_post IDs that ViewPostCommentItemBinding does, but in the
 * view_post_reply_item layout. Both inflate overloads inflate that layout and pass its root to
 * bind, which can also be used directly on an existing root. Binding either returns an instance
 * with all six fields set or throws, naming the first ID it could not find.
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
import com.pelbetra.base.views.PostActionView;
import com.pelbetra.base.views.PostTextView;
import com.pelbetra.base.views.PostUserView;
import com.pelbetra.base.views.UrlView;

public final class ViewPostReplyItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PostActionView viewChildPostAction;

  @NonNull
  public final FrameLayout viewChildPostContent;

  @NonNull
  public final TextView viewChildPostProcessing;

  @NonNull
  public final PostTextView viewChildPostText;

  @NonNull
  public final UrlView viewChildPostUrlView;

  @NonNull
  public final PostUserView viewChildPostUserView;

  /**
   * Private, so instances come only from bind, after all six views have been found.
   */
  private ViewPostReplyItemBinding(@NonNull FrameLayout rootView,
      @NonNull PostActionView viewChildPostAction, @NonNull FrameLayout viewChildPostContent,
      @NonNull TextView viewChildPostProcessing, @NonNull PostTextView viewChildPostText,
      @NonNull UrlView viewChildPostUrlView, @NonNull PostUserView viewChildPostUserView) {
    this.rootView = rootView;
    this.viewChildPostAction = viewChildPostAction;
    this.viewChildPostContent = viewChildPostContent;
    this.viewChildPostProcessing = viewChildPostProcessing;
    this.viewChildPostText = viewChildPostText;
    this.viewChildPostUrlView = viewChildPostUrlView;
    this.viewChildPostUserView = viewChildPostUserView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPostReplyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached root; no parent layout params apply until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPostReplyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params, and attachToParent controls the
    // separate addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_post_reply_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPostReplyItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order, and id is overwritten before each one, so a break leaves it
    // pointing at the view that was not found.
    missingId: {
      id = R.id.view_child_post_action;
      PostActionView viewChildPostAction = rootView.findViewById(id);
      if (viewChildPostAction == null) {
        break missingId;
      }

      id = R.id.view_child_post_content;
      FrameLayout viewChildPostContent = rootView.findViewById(id);
      if (viewChildPostContent == null) {
        break missingId;
      }

      id = R.id.view_child_post_processing;
      TextView viewChildPostProcessing = rootView.findViewById(id);
      if (viewChildPostProcessing == null) {
        break missingId;
      }

      id = R.id.view_child_post_text;
      PostTextView viewChildPostText = rootView.findViewById(id);
      if (viewChildPostText == null) {
        break missingId;
      }

      id = R.id.view_child_post_url_view;
      UrlView viewChildPostUrlView = rootView.findViewById(id);
      if (viewChildPostUrlView == null) {
        break missingId;
      }

      id = R.id.view_child_post_user_view;
      PostUserView viewChildPostUserView = rootView.findViewById(id);
      if (viewChildPostUserView == null) {
        break missingId;
      }

      // The cast to FrameLayout must match the layout's root type; any other root type throws
      // ClassCastException.
      return new ViewPostReplyItemBinding((FrameLayout) rootView, viewChildPostAction,
          viewChildPostContent, viewChildPostProcessing, viewChildPostText, viewChildPostUrlView,
          viewChildPostUserView);
    }
    // The numeric ID is converted to a resource name so the error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
