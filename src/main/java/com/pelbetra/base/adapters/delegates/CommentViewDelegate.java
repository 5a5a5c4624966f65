/*
 * Renders comment posts in a RecyclerView list. The delegate claims each Post whose isComment() is
 * true, inflates the comment layout, and passes the item to the holder's PostCommentView together
 * with the community and the interaction listener fixed at construction. It keeps no per-holder
 * state, so recycling and destroy need no work.
 */
package com.pelbetra.base.adapters.delegates;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelbetra.base.R;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.Post;
import com.pelbetra.base.views.PostCardView;
import com.pelbetra.base.views.PostCommentView;

import java.util.List;

public class CommentViewDelegate extends AdapterDelegate<Post> {

    private Community community;

    private PostCardView.OnInteractionListener listener;

    /**
     * Constructor
     */
    public CommentViewDelegate(Context context, Community community, PostCardView.OnInteractionListener listener) {
        super(context);
        this.community = community;
        this.listener = listener;
    }

    @Override
    public boolean isDelegateForItem(Post item, int position, List<Post> items) {
        // Only the post decides the match; the position and the surrounding list are ignored, so a
        // comment is claimed wherever it sits.
        return item.isComment();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View itemView = this.inflater.inflate(R.layout.delegate_comment_view, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(Post item, int position, RecyclerView.ViewHolder viewHolder) {
        ((ViewHolder)viewHolder).postCommentView.setup(item, this.community, this.listener);
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder viewHolder) {
        // nothing
    }

    @Override
    public void onDestroy() {
        // nothing
    }

    /**
     * Its field is filled by ButterKnife and is not private, so the binding class in the same
     * package can assign it.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.delegate_comment_view_comment_view)
        protected PostCommentView postCommentView;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills postCommentView through the matching _ViewBinding class, so a missing or
            // mistyped view throws when the holder is created rather than at bind time.
            ButterKnife.bind(this, itemView);
        }
    }
}
