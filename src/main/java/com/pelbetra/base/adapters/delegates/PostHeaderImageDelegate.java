/*
 * Draws the header card of a root image post and lets outside code update it afterwards. Binding
 * sets up the card with the community and listener, applies the follow-button setting and logs an
 * impression. It also keeps the holder, so `updateHeaderView`, `drawEmptyState` and
 * `drawRadiusAnimation` can change that card later. Each of these three does nothing until a
 * holder has been bound. `getVideoHeader` returns null because an image header has no media to
 * control.
 */
package com.pelbetra.base.adapters.delegates;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelbetra.base.R;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.Post;
import com.pelbetra.base.views.AbstractPostViewHolder;
import com.pelbetra.base.views.ImagePostCardView;
import com.pelbetra.base.views.MediaControllable;
import com.pelbetra.base.views.PostCardView;

import java.util.List;

public class PostHeaderImageDelegate extends AbstractPostHeaderDelegate<Post> {

    private Community community;
    private boolean showFollow;
    private PostCardView.OnInteractionListener listener;
    /**
     * Holds the last holder bound. The post-bind methods act on this instance, so if several image
     * headers were bound, only the latest one would be updated.
     */
    protected PostHeaderImageViewHolder imageViewHolder;

    public PostHeaderImageDelegate(Context context,
                                   Community community,
                                   boolean showFollow,
                                   PostCardView.OnInteractionListener listener) {
        super(context);
        this.community = community;
        this.showFollow = showFollow;
        this.listener = listener;
    }

    @Override
    public boolean isDelegateForItem(Post item, int position, List<Post> data) {
        // Only root posts whose `postType` is `image` match, so replies and other root types fall
        // to other delegates.
        return item.isRoot() && item.postType.equals("image");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.delegate_post_header_image, parent, false);
        return new PostHeaderImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(Post item, int position, RecyclerView.ViewHolder holder) {
        imageViewHolder = (PostHeaderImageViewHolder) holder;
        // The card is set up before the follow flag is applied, so the flag changes the user view
        // of an already populated card.
        imageViewHolder.getPostCardView().setup(item, community, listener);
        imageViewHolder.getPostCardView().getUserView().setShowFollow(showFollow);

        listener.logImpression(imageViewHolder.getPostCardView(), item);
    }

    @Override
    public boolean updateHeaderView(Post root) {
        // Returns false while no header is bound, so the caller can tell the update was not
        // applied. Otherwise only the action bar and user view are refreshed from `root`, not the
        // whole card.
        if (imageViewHolder != null &&
                imageViewHolder.getPostCardView() != null) {
            imageViewHolder.getPostCardView().getActionView().setPost(root);
            imageViewHolder.getPostCardView().getUserView().setUser(root.user);
            return true;
        }

        return false;
    }

    @Override
    public void drawEmptyState(boolean enabled) {
        // Guards against being called before binding; `enabled` only toggles the visibility of the
        // empty-state text.
        if (imageViewHolder != null && imageViewHolder.getEmptyState() != null) {
            imageViewHolder.getEmptyState().setVisibility(enabled ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void drawRadiusAnimation(int radius) {
        // Sets the corner radius of the card's container, not the outer holder view, and is
        // skipped until a card is bound.
        if (imageViewHolder != null && imageViewHolder.getCardContainer() != null) {
            imageViewHolder.getCardContainer().setRadius(radius);
        }
    }

    @Override
    public MediaControllable getVideoHeader() {
        return null;
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {

    }

    @Override
    public void onDestroy() {

    }

    protected class PostHeaderImageViewHolder extends AbstractPostViewHolder<ImagePostCardView> {

        @BindView(R.id.delegate_post_header_image_card)
        ImagePostCardView cardView;

        @BindView(R.id.delegate_post_header_image_empty_state)
        TextView emptyState;

        PostHeaderImageViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public ImagePostCardView getPostCardView() {
            return cardView;
        }

        public CardView getCardContainer() {
            // Passes through to the card's own container, which is the view whose corner radius
            // gets animated.
            return cardView.getCardContainer();
        }

        public TextView getEmptyState() {
            return emptyState;
        }
    }
}
