/*
 * Gives typed access to the views of the fragment_post_view layout: a RelativeLayout root holding
 * a bottom frame, a comment bar, a floating header, a group-restriction container with two text
 * views, an endless recycler and a swipe-refresh layout. The inflate overloads build the hierarchy
 * and pass its root to bind, which checks each of the eight children in field order and throws on
 * the first one absent, naming its resource. On success every reference is final and non-null, so
 * callers can use the fields without null checks for as long as they hold the binding.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.pelbetra.base.R;
import com.pelbetra.base.views.CommentBarView;
import com.pelbetra.base.views.EndlessRecyclerView;
import com.pelbetra.base.views.FloatingUserPostHeader;

public final class FragmentPostViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout fragmentPostViewBottomLayout;

  @NonNull
  public final CommentBarView fragmentPostViewCommentBar;

  @NonNull
  public final FloatingUserPostHeader fragmentPostViewFloatingHeader;

  @NonNull
  public final RelativeLayout fragmentPostViewGroupRestriction;

  @NonNull
  public final TextView fragmentPostViewGroupRestrictionDetail;

  @NonNull
  public final TextView fragmentPostViewGroupRestrictionGroup;

  @NonNull
  public final EndlessRecyclerView fragmentPostViewRecycler;

  @NonNull
  public final SwipeRefreshLayout fragmentPostViewSwipeRefresh;

  /**
   * Private; bind is the sole way to build one, and it passes the root plus the eight children in
   * declaration order.
   */
  private FragmentPostViewBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout fragmentPostViewBottomLayout,
      @NonNull CommentBarView fragmentPostViewCommentBar,
      @NonNull FloatingUserPostHeader fragmentPostViewFloatingHeader,
      @NonNull RelativeLayout fragmentPostViewGroupRestriction,
      @NonNull TextView fragmentPostViewGroupRestrictionDetail,
      @NonNull TextView fragmentPostViewGroupRestrictionGroup,
      @NonNull EndlessRecyclerView fragmentPostViewRecycler,
      @NonNull SwipeRefreshLayout fragmentPostViewSwipeRefresh) {
    this.rootView = rootView;
    this.fragmentPostViewBottomLayout = fragmentPostViewBottomLayout;
    this.fragmentPostViewCommentBar = fragmentPostViewCommentBar;
    this.fragmentPostViewFloatingHeader = fragmentPostViewFloatingHeader;
    this.fragmentPostViewGroupRestriction = fragmentPostViewGroupRestriction;
    this.fragmentPostViewGroupRestrictionDetail = fragmentPostViewGroupRestrictionDetail;
    this.fragmentPostViewGroupRestrictionGroup = fragmentPostViewGroupRestrictionGroup;
    this.fragmentPostViewRecycler = fragmentPostViewRecycler;
    this.fragmentPostViewSwipeRefresh = fragmentPostViewSwipeRefresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPostViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a container; the result is detached and its root lacks
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the next step so that inflate returns the layout root, not parent;
    // passing parent here still lets its layout parameters be applied.
    View root = inflater.inflate(R.layout.fragment_post_view, parent, false);
    // With a true flag a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // The first lookup; if both the bottom frame and the recycler were missing, only the bottom
      // frame's name would be reported.
      id = R.id.fragment_post_view_bottom_layout;
      FrameLayout fragmentPostViewBottomLayout = (FrameLayout) rootView.findViewById(id);
      if (fragmentPostViewBottomLayout == null) {
        break missingId;
      }

      id = R.id.fragment_post_view_comment_bar;
      CommentBarView fragmentPostViewCommentBar = (CommentBarView) rootView.findViewById(id);
      if (fragmentPostViewCommentBar == null) {
        break missingId;
      }

      id = R.id.fragment_post_view_floating_header;
      FloatingUserPostHeader fragmentPostViewFloatingHeader = (FloatingUserPostHeader) rootView.findViewById(id);
      if (fragmentPostViewFloatingHeader == null) {
        break missingId;
      }

      id = R.id.fragment_post_view_group_restriction;
      RelativeLayout fragmentPostViewGroupRestriction = (RelativeLayout) rootView.findViewById(id);
      if (fragmentPostViewGroupRestriction == null) {
        break missingId;
      }

      // Like every lookup here, this searches the whole subtree of rootView, not the restriction
      // container, so the text view need only sit somewhere under the root.
      id = R.id.fragment_post_view_group_restriction_detail;
      TextView fragmentPostViewGroupRestrictionDetail = (TextView) rootView.findViewById(id);
      if (fragmentPostViewGroupRestrictionDetail == null) {
        break missingId;
      }

      id = R.id.fragment_post_view_group_restriction_group;
      TextView fragmentPostViewGroupRestrictionGroup = (TextView) rootView.findViewById(id);
      if (fragmentPostViewGroupRestrictionGroup == null) {
        break missingId;
      }

      id = R.id.fragment_post_view_recycler;
      EndlessRecyclerView fragmentPostViewRecycler = (EndlessRecyclerView) rootView.findViewById(id);
      if (fragmentPostViewRecycler == null) {
        break missingId;
      }

      // Last check; passing it means all eight ids were found, though a view of another class
      // under one of these ids throws ClassCastException at its cast instead of being reported by
      // id.
      id = R.id.fragment_post_view_swipe_refresh;
      SwipeRefreshLayout fragmentPostViewSwipeRefresh = (SwipeRefreshLayout) rootView.findViewById(id);
      if (fragmentPostViewSwipeRefresh == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout for this cast to succeed; getRoot later returns this
      // same object.
      return new FragmentPostViewBinding((RelativeLayout) rootView, fragmentPostViewBottomLayout,
          fragmentPostViewCommentBar, fragmentPostViewFloatingHeader,
          fragmentPostViewGroupRestriction, fragmentPostViewGroupRestrictionDetail,
          fragmentPostViewGroupRestrictionGroup, fragmentPostViewRecycler,
          fragmentPostViewSwipeRefresh);
    }
    // id still holds the failing lookup, so getResourceName turns it into a readable
    // package:id/name string for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
