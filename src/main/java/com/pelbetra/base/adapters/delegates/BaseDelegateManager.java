/*
 * Routes RecyclerView adapter calls to the AdapterDelegate registered for each integer viewType.
 * addDelegate fills the map, and creation goes through the delegate for the requested type.
 * Binding and recycling go through the delegate for the holder's own getItemViewType, so a holder
 * is always handled by the delegate of the type it was created for. Any lookup of an unregistered
 * type throws IllegalArgumentException. onDestroy forwards to every registered delegate.
 */
package com.pelbetra.base.adapters.delegates;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A basic implementation of a DelegateManager. Stores delegates in a SparseArray, with the item
 * viewType as keys.
 */
public class BaseDelegateManager<T> implements DelegateManager<T> {

    private SparseArray<AdapterDelegate<T>> delegates = new SparseArray<>();

    @Override
    public void addDelegate(AdapterDelegate<T> adapterDelegate, int viewType) {
        // Registering a second delegate under the same viewType replaces the first.
        delegates.put(viewType, adapterDelegate);
    }

    @Override
    public AdapterDelegate<T> getDelegateForType(int viewType) {
        // Returns null for an unregistered type; only the private helper turns that into an
        // exception.
        return delegates.get(viewType);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolderFromDelegate(ViewGroup parent, int viewType) {
        return getDelegateForViewOrThrow(viewType).onCreateViewHolder(parent);
    }

    @Override
    public void bindViewHolderUsingDelegate(RecyclerView.ViewHolder viewHolder, T item, int position) {
        getDelegateForViewOrThrow(viewHolder.getItemViewType()).onBindViewHolder(item, position, viewHolder);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        getDelegateForViewOrThrow(viewHolder.getItemViewType()).onViewRecycled(viewHolder);
    }

    @Override
    public void onDestroy() {
        // SparseArray keeps keys sorted, so delegates are destroyed once each in ascending
        // viewType order.
        for (int index = 0; index < delegates.size(); index++) {
            int key = delegates.keyAt(index);
            AdapterDelegate delegate = delegates.get(key);
            delegate.onDestroy();
        }
    }

    /**
     * Retrieve a delegate for the associated viewType.
     * @param viewType the viewType of the current delegate RecyclerView
     * @return the current AdapterDelegate
     */
    private AdapterDelegate<T> getDelegateForViewOrThrow(int viewType) {
        AdapterDelegate<T> delegateForType = getDelegateForType(viewType);
        if (delegateForType == null) {
            throw new IllegalArgumentException("No delegate found for " + viewType);
        }
        return delegateForType;
    }

}
