/*
 * Binds the likes screen's refresh layout and zero-state container into a LikesFragment, and
 * clears them on unbind. No click handlers are involved, so unbind only nulls fields.
 */
package com.pelbetra.base.fragments;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbetra.base.R;
import com.pelbetra.base.views.ZeroStateLayout;

public class LikesFragment_ViewBinding implements Unbinder {
  private LikesFragment target;

  public LikesFragment_ViewBinding(LikesFragment target, View source) {
    this.target = target;

    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.zeroStateLayout = Utils.findRequiredViewAsType(source, R.id.fragment_likes_zero_state_layout, "field 'zeroStateLayout'", ZeroStateLayout.class);
  }

  @Override
  public void unbind() {
    LikesFragment target = this.target;
    // Guards against a second unbind; the target reference doubles as the "still bound" flag.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefresh = null;
    target.zeroStateLayout = null;
  }
}
