package com.pelbetra.base.adapters;

import android.content.Context;

import com.pelbetra.base.adapters.delegates.AbstractPostHeaderDelegate;
import com.pelbetra.base.adapters.delegates.AdapterDelegate;
import com.pelbetra.base.adapters.delegates.PostCommentDelegate;
import com.pelbetra.base.adapters.delegates.PostHeaderImageDelegate;
import com.pelbetra.base.adapters.delegates.PostHeaderTextDelegate;
import com.pelbetra.base.adapters.delegates.PostHeaderVideoDelegate;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.Post;
import com.pelbetra.base.views.MediaControllable;
import com.pelbetra.base.views.PostCardView;
import com.pelbetra.base.views.PostVideoView;

import java.util.ArrayList;
import java.util.Collection;

public class PostViewAdapter extends BaseDelegateAdapter<Post> {

    protected static final int TYPE_POST_TEXT = 0;
    protected static final int TYPE_POST_IMAGE = 1;
    protected static final int TYPE_POST_VIDEO = 2;
    protected static final int TYPE_COMMENT = 3;
    protected static final int TYPE_UNKNOWN = 4;

    private Context context;
    private Community community;
    private boolean showFollow;
    private Post headerPost;
    protected AbstractPostHeaderDelegate delegate;
    private PostCardView.OnInteractionListener cardListener;
    private PostVideoView.OnInteractionListener videoListener;

    public PostViewAdapter(Context context, Community community, boolean showFollow, PostCardView.OnInteractionListener cardListener,
                           PostVideoView.OnInteractionListener videoListener) {
        this.context = context;
        this.community = community;
        this.showFollow = showFollow;
        this.cardListener = cardListener;
        this.videoListener = videoListener;

        headerPost = null;

        addDelegate(new PostCommentDelegate(context, community, cardListener), TYPE_COMMENT);
        addDelegate(AdapterDelegate.emptyDelegate(context), TYPE_UNKNOWN);
    }

    @Override
    public int getItemViewType(int position) {
        Post post = getItem(position);

        if (post != null) {
            if (post.isComment() || post.isReply()) {
                return TYPE_COMMENT;
            } else {
                switch (post.postType) {
                    case "text":
                        return TYPE_POST_TEXT;
                    case "image":
                        return TYPE_POST_IMAGE;
                    case "video":
                    case "live":
                        return TYPE_POST_VIDEO;
                    default:
                        return TYPE_UNKNOWN;
                }
            }
        }

        // ignore exceptional else and return 'unknown'
        return TYPE_UNKNOWN;
    }

    @Override
    public void addAll(Collection<? extends Post> collection) {
        if (collection.isEmpty()) {
            return;
        }

        final int oldValuesCount = items.size();
        items.addAll(collection);
        notifyItemRangeInserted(oldValuesCount, collection.size());
    }

    @Override
    public void clear() {
        final int oldValuesCount = items.size();
        // setting up new collection
        items = new ArrayList<>();
        items.add(headerPost);

        // notifying with 'range' removal to maintain header position untouchable
        notifyItemRangeRemoved(1, oldValuesCount - 1);
    }

    @Override
    public boolean update(Post post) {
        if (headerPost != null && headerPost.equals(post)) {
            updateHeader(post);
            return true;
        }

        int index = items.indexOf(post);
        if (index >= 0) {
            // in current implementation to replace one post with another - is to set them among each other
            // in order to do this we need to copy old comments
            Post oldPost = items.get(index); // take old one

            // keep the comments of the old one
            post.latestComments = oldPost.latestComments;

            // updating item
            set(index, post);
            return true;
        }
        return false;
    }

    /**
     * Replaces previous header post with new one.
     * If the delegate is able to replace the header content - nothing else happens.
     * Otherwise the post is added to this adapter.
     *
     * @param post a post to set to a header of this adapter
     */
    public void updateHeader(Post post) {
        if (headerPost == null) {
            initializeDelegateForPost(post);
        }

        this.headerPost = post;

        if (delegate != null && !delegate.updateHeaderView(post)) {
            // in case if delegate is not able to update it's content by its on - we notify adapter about changes
            super.add(post);
        }
    }

    public void drawEmptyState(boolean isLoading) {
        if (delegate != null) {
            delegate.drawEmptyState(isLoading);
        }
    }

    public void drawRadiusAnimation(int index) {
        if (delegate != null) {
            delegate.drawRadiusAnimation(index);
        }
    }

    public MediaControllable getVideoHeader(){
        if(delegate != null){
            return delegate.getVideoHeader();
        }

        return null;
    }

    private void initializeDelegateForPost(Post post) {
        switch (post.postType) {
            case "text":
                delegate = new PostHeaderTextDelegate(context, community, showFollow, cardListener);
                addDelegate(delegate, TYPE_POST_TEXT);
                break;
            case "image":
                delegate = new PostHeaderImageDelegate(context, community, showFollow, cardListener);
                addDelegate(delegate, TYPE_POST_IMAGE);
                break;
            case "video":
            case "live":
                delegate = new PostHeaderVideoDelegate(context, community, showFollow, cardListener, videoListener);
                addDelegate(delegate, TYPE_POST_VIDEO);
                break;
            default:
                throw new IllegalArgumentException("View type know known");
        }

    }
}
