/*
 * Shows an image post as a card in a list of Model items, building on AbstractPostAdapterDelegate,
 * which receives the context, the community and the listener. setupContentView gets a post and its
 * ImagePostCardView, fills the text and image views, and attaches three click handlers. Access to
 * paid content is asked once per setup through listener.canAccess. Each handler forwards to the
 * content or media callback when access is allowed and to showPaywall otherwise.
 */
package com.pelbetra.base.adapters.delegates;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelbetra.base.R;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.Model;
import com.pelbetra.base.models.Post;
import com.pelbetra.base.views.AbstractPostViewHolder;
import com.pelbetra.base.views.ImagePostCardView;
import com.pelbetra.base.views.PostCardView;

import java.util.List;

public class PostImageDelegate
        extends AbstractPostAdapterDelegate<PostImageDelegate.PostImageViewHolder, ImagePostCardView> {

    public PostImageDelegate(Context context,
                             @Nullable Community community,
                             PostCardView.OnInteractionListener listener) {

        super(context, community, listener);
    }

    @Override
    public boolean isDelegateForItem(Model item, int position, List<Model> items) {
        // The instanceof test comes first, so items that are not Posts are rejected without a
        // failed cast. Root status is not checked, so any post of the image type matches.
        return item instanceof Post && ((Post) item).postType.equals("image");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View v = inflater.inflate(R.layout.delegate_post_image, parent, false);
        return new PostImageViewHolder(v);
    }

    @Override
    void setupContentView(Post post, ImagePostCardView cardView) {

        // Computed once per setup and captured by all three lambdas below. A change in access
        // takes effect only at the next setup.
        boolean allowAccess = listener.canAccess("access_paid", post.getHRN(), post);

        cardView.getPostTextView().setShouldClip(true);
        // Both the text view and the image view receive the same access flag, so they show a
        // consistent paid or unpaid state.
        cardView.getPostTextView().setup(community, post, allowAccess);
        cardView.getPostImageView().setCommunity(community);
        cardView.getPostImageView().setPost(post, allowAccess);

        cardView.getPostTextView().setTextInteractionListener(listener);

        // A tap on the text body opens the content when access is allowed, or the paywall when it
        // is not.
        cardView.getPostTextView().setContentClickListener(v -> {
            if (allowAccess) {
                listener.onContentClicked(post, v);
            } else {
                listener.showPaywall(post);
            }
        });

        // A tap on the image itself behaves like a tap on the text, and passes the tapped view
        // along.
        cardView.getPostImageView().setOnClickListener(v -> {
            if (allowAccess) {
                listener.onContentClicked(post, v);
            } else {
                listener.showPaywall(post);
            }
        });

        // The media listener goes to onMediaClicked instead of onContentClicked, and it is still
        // gated by the same access flag.
        cardView.getPostImageView().setMultiMediaListener(v -> {
            if (allowAccess) {
                listener.onMediaClicked(post);
            } else {
                listener.showPaywall(post);
            }

        });
    }

    /**
     * A static nested class, so the holder keeps no reference to the delegate. Its one card field
     * is filled by ButterKnife.bind.
     */
    protected static class PostImageViewHolder extends AbstractPostViewHolder<ImagePostCardView> {

        @BindView(R.id.delegate_post_image_card)
        ImagePostCardView imagePostCardView;

        PostImageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public ImagePostCardView getPostCardView() {
            return imagePostCardView;
        }
    }
}
