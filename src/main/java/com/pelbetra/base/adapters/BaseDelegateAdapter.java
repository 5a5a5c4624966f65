/*
 * Builds an adapter from per-view-type delegates held in one manager. Subclasses register a
 * delegate for each view type, and the manager then creates and binds holders for that type.
 * Recycling and destruction are passed on to the manager.
 */
package com.pelbetra.base.adapters;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pelbetra.base.adapters.delegates.AdapterDelegate;
import com.pelbetra.base.adapters.delegates.BaseDelegateManager;
import com.pelbetra.base.adapters.delegates.DelegateManager;

public abstract class BaseDelegateAdapter<T> extends BaseRecyclerAdapter<T> {

    private DelegateManager<T> delegateManager = new BaseDelegateManager<>();

    /**
     * Subclasses call this from their constructors. Each view type they return from
     * getItemViewType needs a delegate registered here.
     */
    void addDelegate(AdapterDelegate<T> delegate, int viewType) {
        delegateManager.addDelegate(delegate, viewType);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return delegateManager.createViewHolderFromDelegate(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The item comes from getItem, so a subclass that overrides getItem changes what the
        // delegates bind.
        delegateManager.bindViewHolderUsingDelegate(holder, getItem(position), position);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        delegateManager.onViewRecycled(holder);
    }

    /**
     * Only forwards to the delegate manager. The owner of the adapter has to call it.
     */
    public void onDestroy(){
        delegateManager.onDestroy();
    }
}
