/*
 * Shows a thread of comment and reply posts through delegates picked by post kind. An extra
 * load-more slot appears when more can be fetched. One comment post is pinned: it is inserted near
 * the end and kept last when a new page is appended. getItem clamps positions past the stored
 * list, so the extra slot still resolves to a stored post.
 */
package com.pelbetra.base.adapters;

import android.content.Context;

import com.pelbetra.base.adapters.delegates.AdapterDelegate;
import com.pelbetra.base.adapters.delegates.CommentReplyDelegate;
import com.pelbetra.base.adapters.delegates.CommentViewDelegate;
import com.pelbetra.base.adapters.delegates.LoadMoreDelegate;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.Post;
import com.pelbetra.base.views.PostCardView;

import java.util.Collection;

public class CommentReplyAdapter extends BaseDelegateAdapter<Post> {

    private static final int VIEW_TYPE_COMMENT = 0;
    private static final int VIEW_TYPE_REPLY = 1;
    private static final int VIEW_TYPE_UNKNOWN = 2;
    private static final int VIEW_TYPE_LOAD_MORE = 3;

    private Post comment;
    private boolean canLoadMore;

    public CommentReplyAdapter(Context context, Community community, PostCardView.OnInteractionListener postInteractionListener,
                               LoadMoreDelegate.OnLoadMoreListener loadMoreListener) {
        // Each view type returned by getItemViewType has a delegate here. Posts that are neither
        // replies nor comments get the empty delegate.
        addDelegate(new LoadMoreDelegate(context, loadMoreListener), VIEW_TYPE_LOAD_MORE);
        addDelegate(new CommentViewDelegate(context, community, postInteractionListener), VIEW_TYPE_COMMENT);
        addDelegate(new CommentReplyDelegate(context, community, postInteractionListener), VIEW_TYPE_REPLY);
        addDelegate(AdapterDelegate.emptyDelegate(context), VIEW_TYPE_UNKNOWN);
    }

    @Override
    public int getItemViewType(int position) {
        // The load-more check runs before any post is read, and it tests the last stored index.
        if (isLoadMorePosition(position)) return VIEW_TYPE_LOAD_MORE;
        final Post post = getItem(position);
        if (post.isReply()) return VIEW_TYPE_REPLY;
        if (post.isComment()) return VIEW_TYPE_COMMENT;
        return VIEW_TYPE_UNKNOWN;
    }


    public void setComment(Post comment) {
        this.comment = comment;
        if (!contains(comment)) {
            // Example: with 3 stored posts and canLoadMore false the count is 3, so the comment
            // goes to index 2, before the current last post. With canLoadMore true the count is 4
            // and it goes to the end. An empty list inserts at 0.
            add(getItemCount() == 0 ? 0 : getItemCount() - 1, comment);
        }
    }

    public void addAll(Collection<? extends Post> posts, boolean canLoadMore) {

        this.canLoadMore = canLoadMore;

        // Taking the pinned comment out first lets the add below put it back after the new page.
        boolean add = remove(comment);

        int start = items.size();

        // The posts go straight into the list without the duplicate check that
        // BaseRecyclerAdapter.addAll performs.
        this.items.addAll(posts);
        notifyItemRangeInserted(start, posts.size());

        if (add) {
            add(comment);
        }
    }

    @Override
    public int getItemCount() {
        // An empty list shows nothing, not even the load-more slot.
        if (items.isEmpty()) return 0;
        return super.getItemCount() + (canLoadMore ? 1 : 0);
    }

    @Override
    public boolean update(Post elem) {
        // The pinned comment is replaced in place, and the last row is redrawn.
        if (comment.equals(elem)) {
            setComment(elem);
            items.set(items.indexOf(elem), elem);
            notifyItemChanged(getItemCount() - 1);
            return true;
        }
        return super.update(elem);
    }

    @Override
    public Post getItem(int position) {
        return super.getItem(getItemPosition(position));
    }

    private int getItemPosition(int desiredPosition) {
        // Example: with 5 stored posts, position 5 (the load-more slot) maps to index 4. Smaller
        // positions map to themselves.
        return desiredPosition >= items.size() ? items.size() - 1 : desiredPosition;
    }

    private boolean isLoadMorePosition(int position) {
        return canLoadMore && position == items.size() - 1;
    }

}
