/*
 * Shows image-type posts as half cards. Each card holds the post image with a placeholder taken
 * from the first attachment, author and text sub-views, a multi-media badge, and a premium pill
 * for posts the user cannot access. isDelegateForItem picks Posts whose postType is exactly
 * "image", and onBindViewHolder fills every view on each bind. Access is checked once per bind
 * through the shared interaction listener. That one result decides both whether the pill is
 * visible and whether a tap opens the post and logs the tracking event or shows a paywall. Each
 * bind also reports an impression.
 */
package com.pelbetra.base.adapters.delegates;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pelbetra.base.R;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.Model;
import com.pelbetra.base.models.Post;
import com.pelbetra.base.views.HalfPostTextView;
import com.pelbetra.base.views.HalfUserView;
import com.pelbetra.base.views.MultiMediaIconView;
import com.pelbetra.base.views.PostCardView;
import com.pelbetra.base.views.PremiumPillView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HalfPostImageDelegate extends AdapterDelegate<Model> {

    private final Context context;
    private Community community;
    private PostCardView.OnInteractionListener listener;
    /**
     * Event name logged when an accessible post is opened; the attribute map sent with it always
     * holds type post.
     */
    private String trackingEvent;

    public HalfPostImageDelegate(Context context, Community community, PostCardView.OnInteractionListener listener, String trackingEvent) {
        super(context);

        this.context = context;
        this.community = community;
        this.listener = listener;
        this.trackingEvent = trackingEvent;
    }

    @Override
    public boolean isDelegateForItem(Model item, int position, List<Model> items) {
        // The comparison is case-sensitive and tolerates null: a null postType, or one such as
        // "Image", is not claimed here.
        return item instanceof Post && "image".equals(((Post) item).postType);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.delegate_half_post_image, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(Model item, int position, RecyclerView.ViewHolder holder) {
        ViewHolder postHolder = (ViewHolder) holder;
        Post post = (Post) item;

        // TextUtils.isEmpty treats both null and "" as no media, so either case clears the image.
        if(!TextUtils.isEmpty(post.getStandardMedia())) {
            // The first attachment's preview is shown as a placeholder until the standard media
            // loads.
            Glide.with(context).load(post.getStandardMedia()).apply(RequestOptions.placeholderOf(post.getFirstAttachment().getPreview(context))).into(postHolder.image);
        } else {
            // Clearing first cancels any in-flight request that would otherwise fill a reused
            // holder with another post's image; the drawable is then reset explicitly.
            Glide.with(context).clear(postHolder.image);
            postHolder.image.setImageDrawable(null);
        }

        postHolder.userView.setup(post, community, listener);
        postHolder.postTextView.setup(post, community, listener);
        postHolder.multiBadge.setPost(post);

        // Evaluated once per bind and captured by the click lambda, so a change in access only
        // shows after the item is bound again.
        boolean canAccess = listener.canAccess("access_paid", post.getHRN(), post);
        postHolder.premiumPill.setVisibility(canAccess ? View.GONE : View.VISIBLE);

        View.OnClickListener clickListener = v -> {
            if(canAccess) {
                listener.onContentClicked(post, postHolder.itemView);

                Map<String, Object> attributes = new HashMap<>();
                attributes.put("type", "post");
                listener.logEvent(trackingEvent, attributes);
            } else {
                listener.showPaywall(post);
            }
        };

        // The card, text view and image share one listener, so a tap on any of them behaves the
        // same way.
        postHolder.itemView.setOnClickListener(clickListener);
        postHolder.postTextView.setOnClickListener(clickListener);
        postHolder.image.setOnClickListener(clickListener);

        // Runs on every bind, including rebinds of a reused holder.
        listener.logImpression(postHolder.itemView, post);
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
    }

    @Override
    public void onDestroy() {
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.delegate_half_post_image_multi_badge)
        protected MultiMediaIconView multiBadge;
        @BindView(R.id.delegate_half_post_image_premium_pill)
        protected PremiumPillView premiumPill;
        @BindView(R.id.delegate_half_post_image_image)
        protected AppCompatImageView image;
        @BindView(R.id.delegate_half_post_image_user_view)
        protected HalfUserView userView;
        @BindView(R.id.delegate_half_post_image_text_view)
        protected HalfPostTextView postTextView;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
