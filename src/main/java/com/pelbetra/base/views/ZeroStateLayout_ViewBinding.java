/*
 * Fills ZeroStateLayout's four view fields by resource id from a source view, and clears them
 * again on unbind. findRequiredViewAsType throws when an id is absent or the view has another
 * type, so the inflated layout must contain all four views with these types.
 */
package com.pelbetra.base.views;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.pelbetra.base.R;

public class ZeroStateLayout_ViewBinding implements Unbinder {
  private ZeroStateLayout target;

  public ZeroStateLayout_ViewBinding(ZeroStateLayout target) {
    // The layout itself serves as the view that is searched for the ids.
    this(target, target);
  }

  public ZeroStateLayout_ViewBinding(ZeroStateLayout target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.view_zero_state_text, "field 'textView'", TextView.class);
    target.shimmerContainer = Utils.findRequiredViewAsType(source, R.id.view_zero_state_shimmer, "field 'shimmerContainer'", ShimmerFrameLayout.class);
    target.shimmerColumnContainer = Utils.findRequiredViewAsType(source, R.id.view_zero_state_shimmer_container, "field 'shimmerColumnContainer'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.view_zero_state_recycler, "field 'recyclerView'", EndlessRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZeroStateLayout target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.shimmerContainer = null;
    target.shimmerColumnContainer = null;
    target.recyclerView = null;
  }
}
