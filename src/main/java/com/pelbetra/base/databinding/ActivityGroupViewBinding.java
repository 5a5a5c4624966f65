/*
 * Holds typed references to the six required child views of the group view layout, whose root is a
 * RelativeLayout. An inflate overload builds the tree from R.layout.activity_group_view and passes
 * the root to bind. bind finds each child by id in a fixed order and then either constructs the
 * binding or throws an error naming the first id not found. The root has no field of its own and
 * is available only through getRoot.
 */
package com.pelbetra.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelbetra.base.R;
import com.pelbetra.base.views.GroupChatPill;
import com.pelbetra.base.views.GroupViewBottomBar;
import com.pelbetra.base.views.PostCreationMenu;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public final class ActivityGroupViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GroupViewBottomBar activityGroupViewBottomBar;

  @NonNull
  public final GroupChatPill activityGroupViewChatPill;

  @NonNull
  public final ProgressBar activityGroupViewConnection;

  @NonNull
  public final PostCreationMenu activityGroupViewCreationView;

  @NonNull
  public final RelativeLayout activityGroupViewProgressBar;

  @NonNull
  public final SlidingUpPanelLayout activityGroupViewSlidingLayout;

  /**
   * Private; bind is the only caller, and it reaches here only after all six lookups have returned
   * non-null views.
   */
  private ActivityGroupViewBinding(@NonNull RelativeLayout rootView,
      @NonNull GroupViewBottomBar activityGroupViewBottomBar,
      @NonNull GroupChatPill activityGroupViewChatPill,
      @NonNull ProgressBar activityGroupViewConnection,
      @NonNull PostCreationMenu activityGroupViewCreationView,
      @NonNull RelativeLayout activityGroupViewProgressBar,
      @NonNull SlidingUpPanelLayout activityGroupViewSlidingLayout) {
    this.rootView = rootView;
    this.activityGroupViewBottomBar = activityGroupViewBottomBar;
    this.activityGroupViewChatPill = activityGroupViewChatPill;
    this.activityGroupViewConnection = activityGroupViewConnection;
    this.activityGroupViewCreationView = activityGroupViewCreationView;
    this.activityGroupViewProgressBar = activityGroupViewProgressBar;
    this.activityGroupViewSlidingLayout = activityGroupViewSlidingLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate, with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; attaching happens through addView only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_group_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupViewBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block: a null lookup breaks out with id still holding that view's id, skipping the
    // rest. If only the sliding layout is missing, the first five lookups succeed and the error
    // names activity_group_view_sliding_layout.
    missingId: {
      id = R.id.activity_group_view_bottom_bar;
      GroupViewBottomBar activityGroupViewBottomBar = rootView.findViewById(id);
      if (activityGroupViewBottomBar == null) {
        break missingId;
      }

      id = R.id.activity_group_view_chat_pill;
      GroupChatPill activityGroupViewChatPill = rootView.findViewById(id);
      if (activityGroupViewChatPill == null) {
        break missingId;
      }

      id = R.id.activity_group_view_connection;
      // Typed as ProgressBar, while the progress_bar lookup below is typed RelativeLayout; each id
      // must match its declared class or the assignment fails with ClassCastException.
      ProgressBar activityGroupViewConnection = rootView.findViewById(id);
      if (activityGroupViewConnection == null) {
        break missingId;
      }

      id = R.id.activity_group_view_creation_view;
      PostCreationMenu activityGroupViewCreationView = rootView.findViewById(id);
      if (activityGroupViewCreationView == null) {
        break missingId;
      }

      id = R.id.activity_group_view_progress_bar;
      RelativeLayout activityGroupViewProgressBar = rootView.findViewById(id);
      if (activityGroupViewProgressBar == null) {
        break missingId;
      }

      id = R.id.activity_group_view_sliding_layout;
      SlidingUpPanelLayout activityGroupViewSlidingLayout = rootView.findViewById(id);
      if (activityGroupViewSlidingLayout == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, so a root of another type throws
      // ClassCastException even though every child was found.
      return new ActivityGroupViewBinding((RelativeLayout) rootView, activityGroupViewBottomBar,
          activityGroupViewChatPill, activityGroupViewConnection, activityGroupViewCreationView,
          activityGroupViewProgressBar, activityGroupViewSlidingLayout);
    }
    // Only reached through a break; the resource name makes the message point at the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
