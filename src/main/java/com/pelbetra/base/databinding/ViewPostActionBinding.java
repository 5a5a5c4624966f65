/*
 * Holds typed references to the six views of the post action layout: comment and like icons, a
 * lock circle, menu and share buttons, and a reply label. Callers get an instance from either
 * inflate overload, which inflates the layout and hands its root to bind, or from bind on a root
 * they already have. bind looks up each child by ID in a fixed order and stops at the first one it
 * cannot find, so every public field is non-null once an instance exists.
 */
package com.pelbetra.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;

import com.github.florent37.shapeofview.shapes.CircleView;
import com.pelbetra.base.R;
import com.pelbetra.base.views.CommentIconView;
import com.pelbetra.base.views.LikeIconView;

public final class ViewPostActionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CommentIconView viewPostActionCommentIcon;

  @NonNull
  public final LikeIconView viewPostActionLikeIcon;

  @NonNull
  public final CircleView viewPostActionLock;

  @NonNull
  public final AppCompatImageButton viewPostActionMenu;

  @NonNull
  public final TextView viewPostActionReply;

  @NonNull
  public final AppCompatImageButton viewPostActionShare;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private ViewPostActionBinding(@NonNull RelativeLayout rootView,
      @NonNull CommentIconView viewPostActionCommentIcon,
      @NonNull LikeIconView viewPostActionLikeIcon, @NonNull CircleView viewPostActionLock,
      @NonNull AppCompatImageButton viewPostActionMenu, @NonNull TextView viewPostActionReply,
      @NonNull AppCompatImageButton viewPostActionShare) {
    this.rootView = rootView;
    this.viewPostActionCommentIcon = viewPostActionCommentIcon;
    this.viewPostActionLikeIcon = viewPostActionLikeIcon;
    this.viewPostActionLock = viewPostActionLock;
    this.viewPostActionMenu = viewPostActionMenu;
    this.viewPostActionReply = viewPostActionReply;
    this.viewPostActionShare = viewPostActionShare;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPostActionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPostActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout params that suit the parent's
    // type, while attachment is left to the addView call below; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_post_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPostActionBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves id holding the view that
    // was not found and jumps past the return to the throw.
    missingId: {
      id = R.id.view_post_action_comment_icon;
      CommentIconView viewPostActionCommentIcon = rootView.findViewById(id);
      if (viewPostActionCommentIcon == null) {
        break missingId;
      }

      id = R.id.view_post_action_like_icon;
      LikeIconView viewPostActionLikeIcon = rootView.findViewById(id);
      if (viewPostActionLikeIcon == null) {
        break missingId;
      }

      id = R.id.view_post_action_lock;
      CircleView viewPostActionLock = rootView.findViewById(id);
      if (viewPostActionLock == null) {
        break missingId;
      }

      id = R.id.view_post_action_menu;
      AppCompatImageButton viewPostActionMenu = rootView.findViewById(id);
      if (viewPostActionMenu == null) {
        break missingId;
      }

      id = R.id.view_post_action_reply;
      TextView viewPostActionReply = rootView.findViewById(id);
      if (viewPostActionReply == null) {
        break missingId;
      }

      id = R.id.view_post_action_share;
      AppCompatImageButton viewPostActionShare = rootView.findViewById(id);
      if (viewPostActionShare == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type fails here
      // with a ClassCastException.
      return new ViewPostActionBinding((RelativeLayout) rootView, viewPostActionCommentIcon,
          viewPostActionLikeIcon, viewPostActionLock, viewPostActionMenu, viewPostActionReply,
          viewPostActionShare);
    }
    // Converts the numeric ID into its full resource name, in the form package:id/name, so the
    // exception message names the missing view instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
