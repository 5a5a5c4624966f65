/*
 * Binds the swipe-refresh layout and the zero-state layout of a HashtagActivity by id, and unbind
 * clears both along with the target; a second unbind throws because the target is already null.
 */
package com.pelbetra.base.activities;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbetra.base.R;
import com.pelbetra.base.views.ZeroStateLayout;

public class HashtagActivity_ViewBinding implements Unbinder {
  private HashtagActivity target;

  /**
   * Takes the window's decor view as the root, so setContentView must have run first.
   */
  public HashtagActivity_ViewBinding(HashtagActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HashtagActivity_ViewBinding(HashtagActivity target, View source) {
    this.target = target;

    // A missing view, or one of the wrong class, throws with the field named in the message.
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.activity_hashtag_swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.zeroStateLayout = Utils.findRequiredViewAsType(source, R.id.activity_hashtag_zero_state_layout, "field 'zeroStateLayout'", ZeroStateLayout.class);
  }

  @Override
  public void unbind() {
    HashtagActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefresh = null;
    target.zeroStateLayout = null;
  }
}
