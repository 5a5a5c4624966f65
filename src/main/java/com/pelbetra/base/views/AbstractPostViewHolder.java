/*
 * Recycler view holder typed by the post card view it exposes, letting adapters reach the card
 * without casting.
 */
package com.pelbetra.base.views;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractPostViewHolder<C extends PostCardView> extends RecyclerView.ViewHolder {

    public AbstractPostViewHolder(View view) {
        super(view);
    }

    public abstract C getPostCardView();
}
