/*
 * Shows video-type posts as half cards. Each card holds a thumbnail with the first attachment's
 * preview as placeholder, author and text sub-views, a small live badge, a multi-media badge and a
 * premium pill. It claims Posts whose postType equals "video". On each bind the thumbnail's
 * background is set to a darkened accent color for live posts, or to a filler color otherwise. The
 * access result from the shared listener, checked once per bind, drives both the pill and what a
 * tap does: open the post and log, or show the paywall. An impression is reported per bind.
 */
package com.pelbetra.base.adapters.delegates;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pelbetra.base.R;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.Model;
import com.pelbetra.base.models.Post;
import com.pelbetra.base.utils.ColorUtils;
import com.pelbetra.base.views.HalfPostTextView;
import com.pelbetra.base.views.HalfUserView;
import com.pelbetra.base.views.LiveBadgeView;
import com.pelbetra.base.views.MultiMediaIconView;
import com.pelbetra.base.views.PostCardView;
import com.pelbetra.base.views.PremiumPillView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HalfPostVideoDelegate extends AdapterDelegate<Model> {

    private final Context context;
    private Community community;
    private PostCardView.OnInteractionListener listener;
    /**
     * Event name logged when an accessible video is opened.
     */
    private String trackingEvent;

    public HalfPostVideoDelegate(Context context, Community community, PostCardView.OnInteractionListener listener, String trackingEvent) {
        super(context);

        this.context = context;
        this.community = community;
        this.listener = listener;
        this.trackingEvent = trackingEvent;
    }

    @Override
    public boolean isDelegateForItem(Model item, int position, List<Model> items) {
        return item instanceof Post && "video".equals(((Post) item).postType);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.delegate_half_post_video, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(Model item, int position, RecyclerView.ViewHolder holder) {
        ViewHolder videoHolder = (ViewHolder) holder;
        Post post = (Post) item;

        // Both a null and an empty thumbnail URL take the clearing branch; getMedia() must return
        // non-null for this check to run.
        if(!TextUtils.isEmpty(post.getMedia().getThumbnail())) {
            // The first attachment's preview shows until the thumbnail loads.
            Glide.with(context).load(post.getMedia().getThumbnail()).apply(RequestOptions.placeholderOf(post.getFirstAttachment().getPreview(context))).into(videoHolder.image);
        } else {
            // Cancels a pending load from an earlier bind before resetting the drawable, so a
            // reused holder does not show a previous post's thumbnail.
            Glide.with(context).clear(videoHolder.image);
            videoHolder.image.setImageDrawable(null);
        }

        videoHolder.userView.setup(post, community, listener);
        videoHolder.postTextView.setup(post, community, listener);

        videoHolder.liveBadge.setPost(post);
        // The badge receives this post and is put into its small form on every bind.
        videoHolder.liveBadge.setSmall(true);
        // For live posts the background is the accent color passed through darkenColor with 0.5;
        // otherwise it is the filler color resource. Setting it on every bind stops a reused
        // holder from keeping the previous post's color.
        videoHolder.image.setBackgroundColor(post.isLive() ? ColorUtils.darkenColor(community.getAccentColor(), 0.5f) : ContextCompat.getColor(context, R.color.background_media_filler));

        videoHolder.multiBadge.setPost(post);

        // Checked once per bind and captured by the click lambda, so the pill and the tap outcome
        // always agree for a given bind.
        boolean canAccess = listener.canAccess("access_paid", post.getHRN(), post);
        videoHolder.premiumPill.setVisibility(canAccess ? View.GONE : View.VISIBLE);

        View.OnClickListener clickListener = v -> {
            if(canAccess) {
                listener.onContentClicked(post, videoHolder.itemView);

                Map<String, Object> attributes = new HashMap<>();
                attributes.put("type", "post");
                listener.logEvent(trackingEvent, attributes);
            } else {
                listener.showPaywall(post);
            }
        };

        // The card, text view and thumbnail share one listener, so every tap target behaves the
        // same way.
        videoHolder.itemView.setOnClickListener(clickListener);
        videoHolder.postTextView.setOnClickListener(clickListener);
        videoHolder.image.setOnClickListener(clickListener);

        // Reported on each bind, including rebinds of the same holder.
        listener.logImpression(videoHolder.itemView, post);
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
    }

    @Override
    public void onDestroy() {
    }

    /**
     * Views are found by ButterKnife.bind in the constructor; every field is required, so the
     * holder cannot be built from a layout missing any of these ids.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.delegate_half_post_video_live_badge)
        protected LiveBadgeView liveBadge;
        @BindView(R.id.delegate_half_post_video_multi_badge)
        protected MultiMediaIconView multiBadge;
        @BindView(R.id.delegate_half_post_video_premium_pill)
        protected PremiumPillView premiumPill;
        @BindView(R.id.delegate_half_post_video_thumbnail)
        protected AppCompatImageView image;
        @BindView(R.id.delegate_half_post_video_user_view)
        protected HalfUserView userView;
        @BindView(R.id.delegate_half_post_video_text_view)
        protected HalfPostTextView postTextView;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
