package com.pelbetra.base.adapters.delegates;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Represents an adapter for RecyclerViews. This allows one to construct logic for various
 * layouts without locking in one Adapter.
 */
public abstract class AdapterDelegate<T> {

    // Inflater used to obtain views from a XML resource
    protected final LayoutInflater inflater;

    /**
     * Constructor for the AdapterDelegate class.
     * @param context the context to retrieve the layout inflater
     */
    public AdapterDelegate(Context context) {
        inflater = LayoutInflater.from(context);
    }

    /**
     * Obtains an empty AdapterDelegate instance that accepts every item and shows an empty view.
     * @param context context to retrieve resources
     * @param <T> type of the AdapterDelegate
     * @return the created AdapterDelegate instance
     */
    public static <T> AdapterDelegate<T> emptyDelegate(Context context) {
        return new AdapterDelegate<T>(context) {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
                return new RecyclerView.ViewHolder(new View(context)){};
            }

            @Override
            public boolean isDelegateForItem(T type, int position, List<T> objects) {
                return true;
            }

            @Override
            public void onBindViewHolder(T item, int position, RecyclerView.ViewHolder holder) {
                // Do nothing
            }

            @Override
            public void onDestroy() {
                // Do nothing
            }

            @Override
            public void onViewRecycled(RecyclerView.ViewHolder holder) {
                // Do nothing
            }

        };
    }

    /**
     * Determines if the AdapterDelegate is associated with the item.
     * @param item the item in focus
     * @param position the index of the item
     * @param items the full list of current items
     * @return true if delegate to item
     */
    public abstract boolean isDelegateForItem(T item, int position, List<T> items);

    /**
     * Creates a RecyclerView.ViewHolder from a given ViewGroup.
     * @param parent the parent ViewGroup to bind the ViewHolder to
     * @return a RecyclerView.ViewHolder
     */
    public abstract RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent);

    /**
     * Display the content of the item at a certain ViewHolder.
     * @param item the item to fill the view
     * @param position index of the item
     * @param viewHolder the ViewHolder for the item
     */
    public abstract void onBindViewHolder(T item, int position, RecyclerView.ViewHolder viewHolder);

    /**
     * Reset content of viewHolder view.
     * @param holder the ViewHolder for the item
     */
    public abstract void onViewRecycled(RecyclerView.ViewHolder holder);

    /**
     * Called when the delegate is destroyed.
     */
    public abstract void onDestroy();

}
