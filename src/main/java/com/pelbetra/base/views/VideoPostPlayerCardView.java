/*
 * Renders a video post as a card with a full player, building on the shared PostCardView behaviour
 * and handing it the views of this card's own layout. init inflates the layout into the card and
 * binds the annotated fields. setup passes the post to the base class, asks the listener once
 * whether paid content may be shown, and wires the text and video views so a click either opens
 * the content or shows the paywall. setupVideoView is a narrower path that only reconfigures the
 * video view with a separate interaction listener.
 */
package com.pelbetra.base.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelbetra.base.R;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.Post;

public class VideoPostPlayerCardView extends PostCardView {

    @BindView(R.id.view_video_post_player_card_processing)
    View processingView;
    /**
     * Only reachable through getCardContainer; nothing in this class reads it.
     */
    @BindView(R.id.view_video_post_card_container)
    CardView cardContainer;
    @BindView(R.id.featured_tag)
    RelativeLayout featuredTag;
    @BindView(R.id.featured_image)
    AppCompatImageView featuredImage;
    @BindView(R.id.view_video_post_player_card_video_view)
    PostVideoView postVideoView;
    @BindView(R.id.view_video_post_player_card_user_view)
    PostUserView userView;
    @BindView(R.id.view_video_post_player_card_text)
    PostTextView postTextView;
    @BindView(R.id.view_video_post_player_card_url)
    UrlView postUrlView;
    @BindView(R.id.view_post_card_lower_divider)
    View divider;
    @BindView(R.id.view_video_post_player_card_action_view)
    PostActionView actionView;

    public VideoPostPlayerCardView(Context context) {
        super(context);
    }

    public VideoPostPlayerCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoPostPlayerCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * inflate with attachToRoot true returns this card itself, so binding against view fills
     * fields from the card's whole tree; the fields stay null until this has run.
     */
    @Override
    void init() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.view_post_video_player_card, this, true);
        ButterKnife.bind(this, view);
    }

    /**
     * listener is called directly here and inside every click handler, so it must not be null.
     */
    @Override
    public void setup(Post post, Community community, OnInteractionListener listener) {
        super.setup(post, community, listener);

        // Check if can access content
        boolean allowed = listener.canAccess(
                "access_paid",
                post.getHRN(),
                post
        );

        // allowed is fixed when setup runs and captured by each click lambda below, so a change in
        // access only takes effect on the next setup call; with allowed false, every click on the
        // text or the video calls showPaywall.
        getPostTextView().setup(community, post, allowed);
        getPostTextView().setTextInteractionListener(listener);
        getPostTextView().setContentClickListener(v -> {
            if (allowed) {
                listener.onContentClicked(post, v);
            } else {
                listener.showPaywall(post);
            }
        });

        getPostVideoView().setup(community, post, allowed);
        getPostVideoView().setOnClickListener(v -> {
            if (allowed) {
                listener.onMediaClicked(post);
            } else {
                listener.showPaywall(post);
            }
        });
        // The multimedia listener routes exactly like a plain click, so both entry points reach
        // the same media or paywall call.
        getPostVideoView().setMultiMediaListener(v -> {
            if (allowed) {
                listener.onMediaClicked(post);
            } else {
                listener.showPaywall(post);
            }
        });

        setupDivider();
    }

    /**
     * Unlike setup, this does not call the base setup or touch the text view; it re-runs the video
     * view setup with a fresh access check and hands its interactions to clickListener instead of
     * the paywall routing.
     */
    public void setupVideoView(Post post, Community community, OnInteractionListener listener, PostVideoView.OnInteractionListener clickListener) {
        // Check if can access content
        boolean allowed = listener.canAccess(
                "access_paid",
                post.getHRN(),
                post
        );
        getPostVideoView().setup(community, post, allowed);
        getPostVideoView().setOnInteractionListener(clickListener);
    }

    /**
     * The overridden getters give the base class this layout's bound views; they return null
     * before init and after the binding is cleared.
     */
    @Override
    public View getProcessingView() {
        return processingView;
    }

    @Override
    public View getFeaturedTag() {
        return featuredTag;
    }

    @Override
    public AppCompatImageView getFeaturedImage() {
        return featuredImage;
    }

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
     * Returns the concrete PostVideoView type, which setup and setupVideoView need for their
     * video-specific calls.
     */
    public PostVideoView getPostVideoView() {
        return postVideoView;
    }

    public CardView getCardContainer() {
        return cardContainer;
    }
}
