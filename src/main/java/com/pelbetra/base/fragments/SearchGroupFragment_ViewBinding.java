/*
 * Connects SearchGroupFragment's zeroStateLayout field to its view, and detaches it again on
 * unbind.
 */
package com.pelbetra.base.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbetra.base.R;
import com.pelbetra.base.views.ZeroStateLayout;

public class SearchGroupFragment_ViewBinding implements Unbinder {
    private SearchGroupFragment target;

    /* Lifecycle */

    public SearchGroupFragment_ViewBinding(SearchGroupFragment target, View source) {
        this.target = target;

        // Looks the view up by id and casts it; ButterKnife throws if the view is missing, so the
        // layout must contain it.
        target.zeroStateLayout = Utils.findRequiredViewAsType(source, R.id.fragment_search_zero_state_layout, "field 'zeroStateLayout'", ZeroStateLayout.class);
    }

    @Override public void unbind() {
        SearchGroupFragment target = this.target;
        // A second unbind fails instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.zeroStateLayout = null;
    }
}
