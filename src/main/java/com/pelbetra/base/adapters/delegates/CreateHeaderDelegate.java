/*
 * Provides the header row of the create list from a single CreateHeaderView supplied by the
 * caller. It claims HEADER items, wraps that view in a holder instead of inflating a layout, and
 * on bind passes the item to the view.
 */
package com.pelbetra.base.adapters.delegates;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelbetra.base.models.CreateItem;
import com.pelbetra.base.views.CreateHeaderView;

import java.util.List;

public class CreateHeaderDelegate extends AbstractCreateDelegate {

    private Context context;

    private CreateHeaderView headerView;

    public CreateHeaderDelegate(Context context, CreateHeaderView headerView) {
        super(context);
        this.context = context;
        this.headerView = headerView;
    }

    @Override
    public boolean isDelegateForItem(CreateItem item, int position, List<CreateItem> items) {
        return item.getType().equals(CreateItem.Type.HEADER);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // Every call wraps the same headerView instance. No layout is inflated, so the view keeps
        // its state across binds.
        return new ViewHolder(this.headerView);
    }

    @Override
    public void onBindViewHolder(CreateItem item, int position, RecyclerView.ViewHolder viewHolder) {
        // Binds through the stored view rather than the holder; both refer to the same view,
        // because the holder wraps headerView.
        this.headerView.setCreateItem(item);
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        // nothing
    }

    @Override
    public void onDestroy() {
        // nothing
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
