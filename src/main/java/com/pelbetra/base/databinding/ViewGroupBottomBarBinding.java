/*
 * Binds the view_group_bottom_bar layout, whose root must be a RelativeLayout, to typed fields for
 * its two containers, action and join buttons, comment bar, header cover, shadow and info text.
 * The layout is inflated as a standalone tree rather than merged into a caller's view. The
 * one-argument inflate passes no parent, and the three-argument form can add the new root to a
 * parent afterwards. In both cases bind receives the layout's own root, checks eight IDs in a
 * fixed order and casts the root, which is why getRoot can return RelativeLayout.
 */
package com.pelbetra.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelbetra.base.R;
import com.pelbetra.base.views.CommentBarView;
import com.pelbetra.base.views.GroupActionButton;
import com.pelbetra.base.views.GroupJoinButton;

public final class ViewGroupBottomBarBinding implements ViewBinding {
  /**
   * Holds the layout's own top view, never a caller's parent. It is typed as RelativeLayout
   * because bind casts the root to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout viewGroupBottomAccessContainer;

  @NonNull
  public final FrameLayout viewGroupBottomActionContainer;

  @NonNull
  public final GroupActionButton viewGroupBottomBarActionButton;

  @NonNull
  public final CommentBarView viewGroupBottomBarCommentBar;

  @NonNull
  public final FrameLayout viewGroupBottomBarHeaderCover;

  @NonNull
  public final GroupJoinButton viewGroupBottomBarJoinButton;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewGroupBottomBarShadow;

  @NonNull
  public final TextView viewGroupBottomBarTextInfo;

  private ViewGroupBottomBarBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout viewGroupBottomAccessContainer,
      @NonNull FrameLayout viewGroupBottomActionContainer,
      @NonNull GroupActionButton viewGroupBottomBarActionButton,
      @NonNull CommentBarView viewGroupBottomBarCommentBar,
      @NonNull FrameLayout viewGroupBottomBarHeaderCover,
      @NonNull GroupJoinButton viewGroupBottomBarJoinButton, @NonNull View viewGroupBottomBarShadow,
      @NonNull TextView viewGroupBottomBarTextInfo) {
    this.rootView = rootView;
    this.viewGroupBottomAccessContainer = viewGroupBottomAccessContainer;
    this.viewGroupBottomActionContainer = viewGroupBottomActionContainer;
    this.viewGroupBottomBarActionButton = viewGroupBottomBarActionButton;
    this.viewGroupBottomBarCommentBar = viewGroupBottomBarCommentBar;
    this.viewGroupBottomBarHeaderCover = viewGroupBottomBarHeaderCover;
    this.viewGroupBottomBarJoinButton = viewGroupBottomBarJoinButton;
    this.viewGroupBottomBarShadow = viewGroupBottomBarShadow;
    this.viewGroupBottomBarTextInfo = viewGroupBottomBarTextInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree. The caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static ViewGroupBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent while inflating with attach set to false lets the inflater use the parent to
   * create the root's layout parameters without attaching the root yet.
   */
  @NonNull
  public static ViewGroupBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_group_bottom_bar, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    // With false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow the order of the fields, and the first null result decides which ID the
   * exception names. A layout missing both the shadow and the text info reports only the shadow.
   */
  @NonNull
  public static ViewGroupBottomBarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.view_group_bottom_access_container;
      FrameLayout viewGroupBottomAccessContainer = rootView.findViewById(id);
      if (viewGroupBottomAccessContainer == null) {
        break missingId;
      }

      id = R.id.view_group_bottom_action_container;
      FrameLayout viewGroupBottomActionContainer = rootView.findViewById(id);
      if (viewGroupBottomActionContainer == null) {
        break missingId;
      }

      id = R.id.view_group_bottom_bar_action_button;
      GroupActionButton viewGroupBottomBarActionButton = rootView.findViewById(id);
      if (viewGroupBottomBarActionButton == null) {
        break missingId;
      }

      id = R.id.view_group_bottom_bar_comment_bar;
      CommentBarView viewGroupBottomBarCommentBar = rootView.findViewById(id);
      if (viewGroupBottomBarCommentBar == null) {
        break missingId;
      }

      id = R.id.view_group_bottom_bar_header_cover;
      FrameLayout viewGroupBottomBarHeaderCover = rootView.findViewById(id);
      if (viewGroupBottomBarHeaderCover == null) {
        break missingId;
      }

      id = R.id.view_group_bottom_bar_join_button;
      GroupJoinButton viewGroupBottomBarJoinButton = rootView.findViewById(id);
      if (viewGroupBottomBarJoinButton == null) {
        break missingId;
      }

      id = R.id.view_group_bottom_bar_shadow;
      View viewGroupBottomBarShadow = rootView.findViewById(id);
      if (viewGroupBottomBarShadow == null) {
        break missingId;
      }

      id = R.id.view_group_bottom_bar_text_info;
      TextView viewGroupBottomBarTextInfo = rootView.findViewById(id);
      if (viewGroupBottomBarTextInfo == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root. Any other root type throws ClassCastException
      // here, after all eight lookups have already succeeded.
      return new ViewGroupBottomBarBinding((RelativeLayout) rootView,
          viewGroupBottomAccessContainer, viewGroupBottomActionContainer,
          viewGroupBottomBarActionButton, viewGroupBottomBarCommentBar,
          viewGroupBottomBarHeaderCover, viewGroupBottomBarJoinButton, viewGroupBottomBarShadow,
          viewGroupBottomBarTextInfo);
    }
    // Resolves the ID left in id by the failed lookup into a readable resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
