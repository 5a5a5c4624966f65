package com.pelbetra.base.adapters.delegates;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public interface DelegateManager<T> {

    /**
     * Add an AdapterDelegate
     */
    void addDelegate(AdapterDelegate<T> adapterDelegate, int orderIndex);

    /**
     * Get the AdapterDelegate for a type
     */
    AdapterDelegate<T> getDelegateForType(int viewType);

    /**
     * Create a view holder using this delegate matching the view type
     */
    RecyclerView.ViewHolder createViewHolderFromDelegate(ViewGroup parent, int viewType);

    /**
     * Bind a ViewHolder using any of the delegates
     */
    void bindViewHolderUsingDelegate(RecyclerView.ViewHolder viewHolder, T item, int position);

    /**
     * Perform cleanup when ViewHolders are recycled
     */
    void onViewRecycled(RecyclerView.ViewHolder viewHolder);

    /**
     * Handle any cleanup when the manager is being destroyed
     */
    void onDestroy();
}
