/*
 * Gives typed access to the views of the direct-messaging screen layout. inflate builds the tree
 * from R.layout.activity_direct_messaging, optionally adds it to a parent, and passes the root to
 * bind. bind can also be called on a tree inflated elsewhere. bind finds seven required children
 * by id and only then builds the holder, so a returned instance never has a null field. A missing
 * child ends binding with a NullPointerException naming its resource id.
 */
package com.pelbetra.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.pelbetra.base.R;
import com.pelbetra.base.views.CommentBarView;
import com.pelbetra.base.views.ZeroStateLayout;

/**
 * Each field is captured once in bind and is not refreshed. If a view is later replaced in the
 * tree, the field still refers to the old view.
 */
public final class ActivityDirectMessagingBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind fills it by casting the inflated root to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout activityDirectMessagingAppbar;

  @NonNull
  public final CommentBarView activityDirectMessagingCommentBar;

  @NonNull
  public final ProgressBar activityDirectMessagingConnection;

  @NonNull
  public final RelativeLayout activityDirectMessagingProgressView;

  @NonNull
  public final AppCompatImageView activityDirectMessagingSettings;

  @NonNull
  public final AppCompatTextView activityDirectMessagingTitle;

  @NonNull
  public final ZeroStateLayout activityDirectMessagingZeroState;

  /**
   * Private so that instances come only from bind, after every argument has been found.
   */
  private ActivityDirectMessagingBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout activityDirectMessagingAppbar,
      @NonNull CommentBarView activityDirectMessagingCommentBar,
      @NonNull ProgressBar activityDirectMessagingConnection,
      @NonNull RelativeLayout activityDirectMessagingProgressView,
      @NonNull AppCompatImageView activityDirectMessagingSettings,
      @NonNull AppCompatTextView activityDirectMessagingTitle,
      @NonNull ZeroStateLayout activityDirectMessagingZeroState) {
    this.rootView = rootView;
    this.activityDirectMessagingAppbar = activityDirectMessagingAppbar;
    this.activityDirectMessagingCommentBar = activityDirectMessagingCommentBar;
    this.activityDirectMessagingConnection = activityDirectMessagingConnection;
    this.activityDirectMessagingProgressView = activityDirectMessagingProgressView;
    this.activityDirectMessagingSettings = activityDirectMessagingSettings;
    this.activityDirectMessagingTitle = activityDirectMessagingTitle;
    this.activityDirectMessagingZeroState = activityDirectMessagingZeroState;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attach, so the root's layout attributes have no parent to
   * build layout params from.
   */
  @NonNull
  public static ActivityDirectMessagingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDirectMessagingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent, if any, only supplies layout params for the
    // root, and the attach is done separately below.
    View root = inflater.inflate(R.layout.activity_direct_messaging, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the attach, so if a required view is missing, the exception is thrown
    // with root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityDirectMessagingBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      id = R.id.activity_direct_messaging_appbar;
      AppBarLayout activityDirectMessagingAppbar = rootView.findViewById(id);
      if (activityDirectMessagingAppbar == null) {
        break missingId;
      }

      id = R.id.activity_direct_messaging_comment_bar;
      CommentBarView activityDirectMessagingCommentBar = rootView.findViewById(id);
      if (activityDirectMessagingCommentBar == null) {
        break missingId;
      }

      id = R.id.activity_direct_messaging_connection;
      ProgressBar activityDirectMessagingConnection = rootView.findViewById(id);
      if (activityDirectMessagingConnection == null) {
        break missingId;
      }

      id = R.id.activity_direct_messaging_progress_view;
      RelativeLayout activityDirectMessagingProgressView = rootView.findViewById(id);
      if (activityDirectMessagingProgressView == null) {
        break missingId;
      }

      id = R.id.activity_direct_messaging_settings;
      AppCompatImageView activityDirectMessagingSettings = rootView.findViewById(id);
      if (activityDirectMessagingSettings == null) {
        break missingId;
      }

      id = R.id.activity_direct_messaging_title;
      AppCompatTextView activityDirectMessagingTitle = rootView.findViewById(id);
      if (activityDirectMessagingTitle == null) {
        break missingId;
      }

      id = R.id.activity_direct_messaging_zero_state;
      ZeroStateLayout activityDirectMessagingZeroState = rootView.findViewById(id);
      if (activityDirectMessagingZeroState == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups succeed. A root of another type then fails
      // with ClassCastException instead of the missing-view error.
      return new ActivityDirectMessagingBinding((RelativeLayout) rootView,
          activityDirectMessagingAppbar, activityDirectMessagingCommentBar,
          activityDirectMessagingConnection, activityDirectMessagingProgressView,
          activityDirectMessagingSettings, activityDirectMessagingTitle,
          activityDirectMessagingZeroState);
    }
    // Example: with both the settings and title views absent, control breaks at the settings
    // lookup, so only that id's resource name, in package:type/entry form, appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
