/*
 * Recycler view holder for chat rows, whose subclasses expose the RelativeLayout that holds each
 * row's content.
 */
package com.pelbetra.base.views;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractChatViewHolder extends RecyclerView.ViewHolder {

    public AbstractChatViewHolder(View view) {
        super(view);
    }

    public abstract RelativeLayout getContainer();
}
