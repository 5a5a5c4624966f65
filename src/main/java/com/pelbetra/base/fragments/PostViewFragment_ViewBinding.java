/*
 * Links the fragment's view fields to views found by id in the inflated layout, and clears them on
 * unbind. The constructor runs when ButterKnife.bind is called from onCreateView. After that,
 * every bound field is non-null until unbind.
 */
package com.pelbetra.base.fragments;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbetra.base.R;
import com.pelbetra.base.views.CommentBarView;
import com.pelbetra.base.views.EndlessRecyclerView;
import com.pelbetra.base.views.FloatingUserPostHeader;

public class PostViewFragment_ViewBinding implements Unbinder {
  private PostViewFragment target;

  public PostViewFragment_ViewBinding(PostViewFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // field name goes into that error message.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_post_view_swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_post_view_recycler, "field 'recyclerView'", EndlessRecyclerView.class);
    target.userHeader = Utils.findRequiredViewAsType(source, R.id.fragment_post_view_floating_header, "field 'userHeader'", FloatingUserPostHeader.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.fragment_post_view_bottom_layout, "field 'bottomLayout'", FrameLayout.class);
    target.commentBar = Utils.findRequiredViewAsType(source, R.id.fragment_post_view_comment_bar, "field 'commentBar'", CommentBarView.class);
    target.groupRestriction = Utils.findRequiredViewAsType(source, R.id.fragment_post_view_group_restriction, "field 'groupRestriction'", RelativeLayout.class);
    target.groupDetail = Utils.findRequiredViewAsType(source, R.id.fragment_post_view_group_restriction_detail, "field 'groupDetail'", TextView.class);
    target.groupName = Utils.findRequiredViewAsType(source, R.id.fragment_post_view_group_restriction_group, "field 'groupName'", TextView.class);
  }

  @Override
  public void unbind() {
    PostViewFragment target = this.target;
    // unbind works once only. A second call throws because target was set to null on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null removes the fragment's references to the old view tree, so those
    // views can be collected while the fragment lives on.
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.userHeader = null;
    target.bottomLayout = null;
    target.commentBar = null;
    target.groupRestriction = null;
    target.groupDetail = null;
    target.groupName = null;
  }
}
