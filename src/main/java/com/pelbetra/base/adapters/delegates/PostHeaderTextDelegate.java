/*
 * Renders a root text post as a header card with an empty-state label and an adjustable corner
 * radius. The adapter picks this delegate through isDelegateForItem. onCreateViewHolder inflates
 * the layout, and onBindViewHolder sets up the card and keeps the holder in textViewHolder.
 * updateHeaderView, drawEmptyState and drawRadiusAnimation then act on that kept holder, and they
 * do nothing or return false until a bind has happened. A text header has nothing to play, so
 * getVideoHeader returns null.
 */
package com.pelbetra.base.adapters.delegates;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelbetra.base.R;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.Post;
import com.pelbetra.base.views.AbstractPostViewHolder;
import com.pelbetra.base.views.MediaControllable;
import com.pelbetra.base.views.PostCardView;
import com.pelbetra.base.views.TextPostCardView;

import java.util.List;

public class PostHeaderTextDelegate extends AbstractPostHeaderDelegate<Post> {

    /**
     * Handed to the card's setup on every bind, and may be null.
     */
    @Nullable
    private Community community;
    private boolean showFollow;
    private PostCardView.OnInteractionListener listener;

    /**
     * The holder from the latest onBindViewHolder call. It is null before the first bind and is
     * replaced on each bind, so the update methods always reach the most recently bound header.
     */
    protected PostHeaderTextViewHolder textViewHolder;

    public PostHeaderTextDelegate(Context context,
                                  @Nullable Community community,
                                  boolean showFollow,
                                  PostCardView.OnInteractionListener listener) {

        super(context);

        this.community = community;
        this.showFollow = showFollow;
        this.listener = listener;
    }

    @Override
    public boolean isDelegateForItem(Post item, int position, List<Post> items) {
        // Both conditions must hold, so a text post that is not a root is left to other delegates.
        // equals is called on postType, which therefore has to be non-null.
        return item.isRoot() && item.postType.equals("text");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // Passing false for attachToRoot leaves adding the view to the RecyclerView.
        View v = inflater.inflate(R.layout.delegate_post_header_text, parent, false);
        return new PostHeaderTextViewHolder(v);
    }

    @Override
    public void onBindViewHolder(Post post, int position, RecyclerView.ViewHolder holder) {

        // The cast holds as long as this delegate only receives holders built by its own
        // onCreateViewHolder.
        textViewHolder = (PostHeaderTextViewHolder) holder;

        // The card is set up with the post before the follow flag and the impression log, so
        // logImpression is handed a card that already shows this post.
        textViewHolder.getPostCardView().setup(post, community, listener);
        textViewHolder.getPostCardView().getUserView().setShowFollow(showFollow);

        listener.logImpression(textViewHolder.getPostCardView(), post);
    }

    @Override
    public boolean updateHeaderView(Post refreshed) {
        // Returns false when no header has been bound, which tells the caller the refresh was not
        // applied. Only the action view and the user view get the refreshed post. The body text
        // keeps the post from the last bind.
        if (textViewHolder != null && textViewHolder.getPostCardView() != null) {
            textViewHolder.getPostCardView().getActionView().setPost(refreshed);
            textViewHolder.getPostCardView().getUserView().setUser(refreshed.user);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void drawEmptyState(boolean isNoContent) {
        if (textViewHolder != null && textViewHolder.getEmptyState() != null) {
            // GONE rather than INVISIBLE, so the hidden label takes no layout space.
            textViewHolder.getEmptyState().setVisibility(isNoContent ? View.VISIBLE: View.GONE);
        }
    }


    @Override
    public void drawRadiusAnimation(int radius) {
        if (textViewHolder != null && textViewHolder.getCardContainer() != null) {
            // The int radius is widened to the float that CardView.setRadius takes, and it is
            // applied without scaling.
            textViewHolder.getCardContainer().setRadius(radius);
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

    /**
     * ButterKnife.bind in the constructor fills the two annotated fields through the binding
     * class, matching them by the ids in the annotations.
     */
    protected class PostHeaderTextViewHolder extends AbstractPostViewHolder<TextPostCardView> {

        @BindView(R.id.delegate_post_header_text_card)
        TextPostCardView cardView;
        @BindView(R.id.delegate_post_header_text_empty_state)
        TextView emptyState;

        PostHeaderTextViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

        @Override
        public TextPostCardView getPostCardView() {
            return cardView;
        }

        public CardView getCardContainer() {
            // Reaches the CardView inside the post card. cardView is set once the constructor's
            // bind has run.
            return cardView.getCardContainer();
        }

        public TextView getEmptyState() {
            return emptyState;
        }
    }
}
