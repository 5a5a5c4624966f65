/*
 * Finds BlocksActivity's swipe-refresh and zero-state views by id, casts them and assigns them to
 * its fields, then clears them on unbind. The one-argument constructor searches the activity's
 * window decor view.
 */
package com.pelbetra.base.activities;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbetra.base.R;
import com.pelbetra.base.views.ZeroStateLayout;

public class BlocksActivity_ViewBinding implements Unbinder {
  private BlocksActivity target;

  @UiThread
  public BlocksActivity_ViewBinding(BlocksActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BlocksActivity_ViewBinding(BlocksActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or has another type, and the quoted field
    // name identifies the field in that failure.
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.activity_blocks_swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.zeroStateLayout = Utils.findRequiredViewAsType(source, R.id.activity_blocks_zero_state_layout, "field 'zeroStateLayout'", ZeroStateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlocksActivity target = this.target;
    // target is nulled just below, so a second unbind call trips this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefresh = null;
    target.zeroStateLayout = null;
  }
}
