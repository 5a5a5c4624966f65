/*
 * Lists users in one inflated layout and draws each row with the community's accent color. A row
 * click reports the user to the listener.
 */
package com.pelbetra.base.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelbetra.base.R;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.User;
import com.pelbetra.base.views.UserView;

public class BlocksAdapter extends BaseRecyclerAdapter<User> {

    public interface Listener {
        void onUserSelected(User user);
    }

    private Context context;
    /**
     * Read on every bind, so each row uses the community's current accent color.
     */
    private Community community;
    private Listener listener;

    public BlocksAdapter(Context context, Community community) {
        this.context = context;
        this.community = community;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_blocks_block_view, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ViewHolder holder = (ViewHolder) viewHolder;
        User user = getItem(i);

        holder.userView.setUser(user);
        holder.userView.setAccentColor(community.getAccentColor());
        // The click handler reads the listener field when the click happens, so a listener set
        // after binding still receives clicks.
        holder.userView.setOnClickListener(view -> {
            if (listener != null) {
                listener.onUserSelected(user);
            }
        });
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.adapter_blocks_block_view_user_view)
        protected UserView userView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
