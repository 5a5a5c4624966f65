/*
 * Shows text-type posts as half cards with author and text sub-views. It claims Posts whose
 * postType equals "text". Binding sets up both sub-views, wires taps on the card and the text
 * view, and reports an impression. Unlike the image and video delegates, access is checked inside
 * the click handler, so each tap reads the current access state, and no premium pill is shown.
 */
package com.pelbetra.base.adapters.delegates;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelbetra.base.R;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.Model;
import com.pelbetra.base.models.Post;
import com.pelbetra.base.views.HalfPostTextView;
import com.pelbetra.base.views.HalfUserView;
import com.pelbetra.base.views.PostCardView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HalfPostTextDelegate extends AdapterDelegate<Model> {

    private Community community;
    private PostCardView.OnInteractionListener listener;
    /**
     * Event name logged when an accessible post is opened.
     */
    private String trackingEvent;

    public HalfPostTextDelegate(Context context, Community community, PostCardView.OnInteractionListener listener, String trackingEvent) {
        super(context);

        this.community = community;
        this.listener = listener;
        this.trackingEvent = trackingEvent;
    }

    @Override
    public boolean isDelegateForItem(Model item, int position, List<Model> items) {
        // A null postType, or one with different casing, is not claimed here.
        return item instanceof Post && "text".equals(((Post) item).postType);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.delegate_half_post_text, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(Model item, int position, RecyclerView.ViewHolder holder) {
        Post post = (Post) item;
        ViewHolder textHolder = (ViewHolder) holder;

        textHolder.userView.setup(post, community, listener);
        textHolder.postTextView.setup(post, community, listener);

        // Access is looked up on each tap: if allowed, the post opens and trackingEvent is logged
        // with type post; otherwise the paywall opens for this post.
        View.OnClickListener clickListener = v -> {
            boolean canAccess = listener.canAccess("access_paid", post.getHRN(), post);

            if(canAccess) {
                listener.onContentClicked(post, textHolder.itemView);

                Map<String, Object> attributes = new HashMap<>();
                attributes.put("type", "post");
                listener.logEvent(trackingEvent, attributes);
            } else {
                listener.showPaywall(post);
            }
        };

        // Rebinding replaces these listeners, so taps on a reused holder refer to the newly bound
        // post.
        textHolder.itemView.setOnClickListener(clickListener);
        textHolder.postTextView.setOnClickListener(clickListener);

        // Reported on every bind.
        listener.logImpression(textHolder.itemView, post);
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
    }

    @Override
    public void onDestroy() {
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.delegate_half_post_text_user_view)
        protected HalfUserView userView;
        @BindView(R.id.delegate_half_post_text_text_view)
        protected HalfPostTextView postTextView;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
