/*
 * Renders a video post as a still thumbnail with a play control, live badge, sponsor logo,
 * multi-media icon and premium pill. setPost lets the base class handle the post first. It then
 * lays out the media and live state, loads the thumbnail with the first attachment's preview as
 * placeholder, and picks the controls by post role and lock state. The overridden hooks act on the
 * thumbnail and its overlay views.
 */
package com.pelbetra.base.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pelbetra.base.R;
import com.pelbetra.base.models.Attachment;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.Post;
import com.pelbetra.base.utils.ColorUtils;
import com.pelbetra.base.utils.TextUtils;

public class PostVideoThumbnailView extends AbstractVideoPostView {

    /*************************
     * Bindings
     *************************/

    @BindView(R.id.view_post_video_thumbnail_live_badge) protected LiveBadgeView liveBadge;
    @BindView(R.id.view_post_video_thumbnail_sponsor_view) protected AppCompatImageView sponsorView;
    @BindView(R.id.view_post_video_thumbnail_multi_icon) protected MultiMediaIconView iconView;
    @BindView(R.id.view_post_video_thumbnail_premium_pill) protected PremiumPillView premiumPill;
    @BindView(R.id.view_post_video_thumbnail_thumb) protected AppCompatImageView thumbnail;
    @BindView(R.id.view_post_video_thumbnail_play_button) protected AppCompatImageView buttonPlay;
    @BindView(R.id.view_post_video_thumbnail_comments_button) protected AppCompatImageView buttonPlayChild;

    /*************************
     * Constructors
     *************************/

    public PostVideoThumbnailView(Context context, Community community, Post post, boolean unlocked) {
        super(context, community, post, unlocked);
    }

    public PostVideoThumbnailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PostVideoThumbnailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /*************************
     * Override
     *************************/

    @Override
    public void setPost(Post post, boolean unlocked) {
        super.setPost(post, unlocked);
        // A null post leaves every child as it was.
        if (post != null) {
            layoutMedia(post);
            layoutLive(post);
            Attachment attachment = post.getFirstAttachment();
            // While the thumbnail loads, the first attachment's preview is shown; without an
            // attachment no placeholder is used.
            Drawable placeholder = (attachment != null) ? attachment.getPreview(getContext()) : null;
            Glide.with(getContext())
                    .load(post.getMedia().getThumbnail())
                    .apply(RequestOptions.placeholderOf(placeholder))
                    .into(thumbnail);
            // Exactly one of the two buttons shows: the play button on root posts, the other one
            // on non-root posts.
            buttonPlay.setVisibility(post.isRoot() ? View.VISIBLE : View.GONE);
            buttonPlayChild.setVisibility(post.isRoot() ? View.GONE : View.VISIBLE);
            // The pill marks a locked post.
            premiumPill.setVisibility(unlocked ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    protected void layoutLive(Post post) {
        liveBadge.setPost(post);
        // Live posts get a background darkened from the community accent colour; other posts use
        // the media filler colour.
        thumbnail.setBackgroundColor(post.isLive() ? ColorUtils.darkenColor(community.getAccentColor(), 0.5f) : ContextCompat.getColor(getContext(), R.color.background_media_filler));
    }

    @Override
    public void setMultiMediaListener(OnClickListener multiMediaListener) {
        // Only the multi-media icon receives this listener.
        iconView.setOnClickListener(multiMediaListener);
    }

    @Override
    protected void setMultiMediaIcon(Post post) {
        iconView.setPost(post);
    }

    @Override
    protected void setSponsor(Post post) {
        // Visibility follows isSponsored, but the logo is loaded whenever its URL is non-empty,
        // whatever that flag says.
        sponsorView.setVisibility(post.isSponsored() ? View.VISIBLE : View.GONE);
        String icon = post.getSponsorLogo().getStandardResolution();
        if (!TextUtils.isEmpty(icon)) {
            Glide.with(getContext())
                    .load(icon)
                    .into(sponsorView);
        }
    }

    @Override
    protected void setContentViewMinimumSize(int width, int height) {
        // Despite the method name, width and height are set exactly, not as minimums.
        // setLayoutParams is what makes the view lay out again with the new values.
        ViewGroup.LayoutParams params = thumbnail.getLayoutParams();
        params.height = height;
        params.width = width;
        thumbnail.setLayoutParams(params);
    }

    @Override
    int getLayoutResource() {
        return R.layout.view_post_video_thumbnail;
    }

}
