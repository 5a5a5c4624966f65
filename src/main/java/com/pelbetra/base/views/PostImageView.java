/*
 * Media post view for a single image. It loads the post's standard-resolution image with the first
 * attachment's preview as placeholder and shows a premium pill when access is denied. It also
 * fills the sponsor logo and the multi-media icon when the parent asks for them. Size values
 * passed down from the parent are applied to the image view.
 */
package com.pelbetra.base.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pelbetra.base.R;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.Post;
import com.pelbetra.base.utils.TextUtils;

public class PostImageView extends AbstractMediaPostView {

    @BindView(R.id.view_post_image_image_view)
    protected AppCompatImageView imageView;

    @BindView(R.id.view_post_image_sponsor_view)
    protected AppCompatImageView sponsorView;

    @BindView(R.id.view_post_image_multi_icon)
    protected MultiMediaIconView iconView;

    @BindView(R.id.view_post_image_premium_pill)
    protected PremiumPillView premiumPill;

    public PostImageView(Context context, Community community, Post post, boolean canAccess) {
        super(context, community, post, canAccess);
    }

    public PostImageView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public PostImageView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    int getLayoutResource() {
        return R.layout.view_post_image;
    }

    @Override
    public void setPost(final Post post, final boolean canAccess) {
        // The parent's handling runs first; the steps below are skipped for a null post.
        super.setPost(post, canAccess);

        if (post != null) {
            layoutMedia(post);

            // Glide shows the preview drawable until the standard-resolution image has loaded.
            Glide.with(getContext())
                    .load(post.getMedia().getStandardResolution())
                    .apply(RequestOptions.placeholderOf(post.getFirstAttachment().getPreview(getContext())))
                    .into(imageView);

            // The pill appears only when the post cannot be accessed.
            premiumPill.setVisibility(canAccess ? View.GONE : VISIBLE);
        }
    }

    @Override
    public void setMultiMediaListener(final OnClickListener listener) {
        iconView.setOnClickListener(listener);
    }

    @Override
    protected void setMultiMediaIcon(final Post post) {
        iconView.setPost(post);
    }

    @Override
    protected void setSponsor(final Post post) {
        // Visibility follows isSponsored alone, while the logo below is loaded whenever its URL is
        // not empty.
        sponsorView.setVisibility(post.isSponsored() ? VISIBLE : GONE);
        final String url = post.getSponsorLogo().getStandardResolution();
        if (!TextUtils.isEmpty(url)) {
            Glide.with(getContext())
                    .load(url)
                    .into(sponsorView);
        }
    }

    @Override
    protected void setContentViewMinimumSize(final int minWidth, final int minHeight) {
        // Writes the given values as the image view's exact width and height and reapplies the
        // params so the new size takes effect.
        final ViewGroup.LayoutParams params = imageView.getLayoutParams();
        params.height = minHeight;
        params.width = minWidth;
        imageView.setLayoutParams(params);
    }

}
