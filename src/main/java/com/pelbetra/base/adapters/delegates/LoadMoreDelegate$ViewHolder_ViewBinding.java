/*
 * Connects a load-more row holder to its text and progress bar, and nulls both references when
 * unbound.
 */
package com.pelbetra.base.adapters.delegates;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbetra.base.R;

public class LoadMoreDelegate$ViewHolder_ViewBinding implements Unbinder {
    private LoadMoreDelegate.ViewHolder target;

    public LoadMoreDelegate$ViewHolder_ViewBinding(LoadMoreDelegate.ViewHolder target, View source) {
        this.target = target;

        target.text = Utils.findRequiredViewAsType(source, R.id.delegate_load_more_text, "field 'text'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.delegate_load_more_progress, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        LoadMoreDelegate.ViewHolder target = this.target;
        // A null `target` means unbind already ran, so a repeated call fails loudly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.text = null;
        target.progressBar = null;
    }
}
