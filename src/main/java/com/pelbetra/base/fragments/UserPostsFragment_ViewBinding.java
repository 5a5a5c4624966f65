/*
 * Connects the swipe-refresh and zero-state fields of a UserPostsFragment to views from its layout
 * and clears them on unbind. A second unbind throws, because target is nulled first.
 */
package com.pelbetra.base.fragments;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbetra.base.R;
import com.pelbetra.base.views.ZeroStateLayout;

public class UserPostsFragment_ViewBinding implements Unbinder {
  private UserPostsFragment target;

  public UserPostsFragment_ViewBinding(UserPostsFragment target, View source) {
    this.target = target;

    // Both views are required: a missing id or a wrong view type fails here, with the quoted field
    // name in the message.
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.fragment_user_posts_swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.zeroStateLayout = Utils.findRequiredViewAsType(source, R.id.fragment_user_posts_zero_state_layout, "field 'zeroStateLayout'", ZeroStateLayout.class);
  }

  @Override
  public void unbind() {
    UserPostsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefresh = null;
    target.zeroStateLayout = null;
  }
}
