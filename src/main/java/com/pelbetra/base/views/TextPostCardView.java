/*
 * Renders a text post as a card: it inflates its own layout, binds the card's parts and hands them
 * to the shared post-card logic through overridden getters. setup adds the text-specific part,
 * deciding once whether the viewer may see paid content and sending content taps either to the
 * content or to a paywall.
 */
package com.pelbetra.base.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelbetra.base.R;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.Post;

public class TextPostCardView extends PostCardView {
    @BindView(R.id.view_text_post_card_processing) View processingView;
    @BindView(R.id.view_text_post_card_container) CardView cardContainer;

    //  Featured Image
    @BindView(R.id.featured_tag) RelativeLayout featuredTag;
    @BindView(R.id.featured_image) AppCompatImageView featuredImage;

    @BindView(R.id.view_text_post_card_user_view) PostUserView userView;
    @BindView(R.id.view_text_post_card_text_view) PostTextView postTextView;
    @BindView(R.id.view_text_post_card_url) UrlView postUrlView;
    @BindView(R.id.view_post_card_lower_divider) View divider;
    @BindView(R.id.view_text_post_card_action_view) PostActionView actionView;

    public TextPostCardView(Context context) {
        super(context);
    }

    public TextPostCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextPostCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    void init() {
        // Inflates the card layout into this view and binds every field below; the getters return
        // null until this has run.
        ButterKnife.bind( this, inflate( getContext(), R.layout.view_post_text_card, this));
    }

    @Override public void setup(Post post, Community community, OnInteractionListener listener) {
        super.setup( post, community, listener);

        // Access is checked once here and captured by the click lambda, so if the viewer's access
        // changes, setup must run again for taps to follow it; listener must not be null.
        boolean canAccessContent = listener.canAccess( "access_paid", post.getHRN(), post);

        getPostTextView().setup( community, post, canAccessContent );
        getPostTextView().setTextInteractionListener( listener);
        // With canAccessContent false, a tap shows the paywall for this post instead of opening
        // its content.
        getPostTextView().setContentClickListener( v -> {
            if (canAccessContent) {
                listener.onContentClicked(post, v);
            } else {
                listener.showPaywall( post);
            }
        });

        setupDivider();
    }

    @Override
    public View getProcessingView() {
        return processingView;
    }

    @Override
    public RelativeLayout getFeaturedTag() { return featuredTag; }

    @Override
    public AppCompatImageView getFeaturedImage() { return featuredImage; }

    @Override
    public PostUserView getUserView() {
        return userView;
    }

    @Override
    public PostTextView getPostTextView() {
        return postTextView;
    }

    @Override
    public UrlView getPostUrlView() {
        return postUrlView;
    }

    @Override
    public View getDivider() {
        return divider;
    }

    @Override
    public PostActionView getActionView() {
        return actionView;
    }

    /**
     * Not an override: the card container is exposed only on this subclass.
     */
    public CardView getCardContainer() {
        return cardContainer;
    }
}
