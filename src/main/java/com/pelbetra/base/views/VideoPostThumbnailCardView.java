/*
 * Renders a video post as a card that shows a video thumbnail instead of a player, building on the
 * shared PostCardView behaviour. init inflates the thumbnail card layout into this view and binds
 * its fields. setup hands the post to the base class, checks paid access once through the
 * listener, and points text and thumbnail clicks either at the content handlers or at the paywall.
 * The getters expose the bound views to the base class.
 */
package com.pelbetra.base.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelbetra.base.R;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.Post;

public class VideoPostThumbnailCardView extends PostCardView {

    @BindView(R.id.view_video_post_thumb_card_processing)
    View processingView;
    @BindView(R.id.featured_tag)
    RelativeLayout featuredTag;
    @BindView(R.id.featured_image)
    AppCompatImageView featuredImage;
    @BindView(R.id.view_video_post_thumb_card_video_view)
    PostVideoThumbnailView postVideoView;
    @BindView(R.id.view_video_post_thumb_card_user_view)
    PostUserView userView;
    @BindView(R.id.view_video_post_thumb_card_text)
    PostTextView postTextView;
    @BindView(R.id.view_video_post_thumb_card_url)
    UrlView postUrlView;
    @BindView(R.id.view_post_card_lower_divider)
    View divider;
    @BindView(R.id.view_video_post_thumb_card_action_view)
    PostActionView actionView;

    public VideoPostThumbnailCardView(Context context) {
        super(context);
    }

    public VideoPostThumbnailCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoPostThumbnailCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Because the layout is attached to this card, the returned view is the card, and binding
     * against it fills every annotated field.
     */
    @Override
    void init() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.view_post_video_thumb_card, this, true);
        ButterKnife.bind(this, view);
    }

    /**
     * The listener is called directly and must be non-null.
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

        // allowed is evaluated once per setup call and captured by all three click handlers; with
        // allowed true, a text click calls onContentClicked with the clicked view, while thumbnail
        // and multimedia clicks call onMediaClicked with the post alone.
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
        // Handled like a plain click on the thumbnail, so both paths reach the same media or
        // paywall call.
        getPostVideoView().setMultiMediaListener(v -> {
            if (allowed) {
                listener.onMediaClicked(post);
            } else {
                listener.showPaywall(post);
            }
        });

        setupDivider();
    }

    @Override
    public View getProcessingView() {
        return processingView;
    }

    /**
     * Narrows the return type to RelativeLayout, the type the field already has.
     */
    @Override
    public RelativeLayout getFeaturedTag() {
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
     * Typed as PostVideoThumbnailView, not PostVideoView, to match the view this layout provides;
     * this card has no setupVideoView or card container accessor.
     */
    public PostVideoThumbnailView getPostVideoView() {
        return postVideoView;
    }

}
