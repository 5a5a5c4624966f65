/*
 * Draws the footer row of a post list: tapping its text asks for more items and swaps the text for
 * a progress bar. The holder tracks whether a load is in progress, and `displayState` turns that
 * flag into which of the two views is visible.
 */
package com.pelbetra.base.adapters.delegates;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelbetra.base.R;
import com.pelbetra.base.models.Post;

import java.util.List;

public class LoadMoreDelegate extends AdapterDelegate<Post> {

    private OnLoadMoreListener loadMoreListener;

    public LoadMoreDelegate(Context context, OnLoadMoreListener listener) {
        super(context);
        this.loadMoreListener = listener;
    }

    @Override
    public boolean isDelegateForItem(Post item, int position, List<Post> data) {
        // Matches only the position one past the last data item, so the adapter must report an
        // extra row for the footer to appear.
        return position == data.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.delegate_load_more, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(Post item, int position, RecyclerView.ViewHolder holder) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        // Without a listener the tap is ignored and the row stays on the text. With one, the
        // callback runs first, then the row switches to the spinner.
        viewHolder.text.setOnClickListener(view -> {
            if (loadMoreListener != null) {
                loadMoreListener.onLoadMore();
                viewHolder.loading = true;
                viewHolder.displayState();
            }
        });
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        // Resetting on recycle means a reused footer starts with the text showing, even if it was
        // left spinning.
        viewHolder.loading = false;
        viewHolder.displayState();
    }

    @Override
    public void onDestroy() { }

    static class ViewHolder extends RecyclerView.ViewHolder {

        boolean loading;

        @BindView(R.id.delegate_load_more_text)
        protected TextView text;

        @BindView(R.id.delegate_load_more_progress)
        protected ProgressBar progressBar;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        void displayState() {
            progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
            text.setVisibility(loading ? View.GONE : View.VISIBLE);
        }
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}
