/*
 * Shows a video post as a thumbnail card in a list of Model items, built on
 * AbstractPostAdapterDelegate. setupContentView fills the text and video views and attaches three
 * click handlers that share one access flag. Each handler opens the content or media when access
 * is allowed and shows the paywall when it is not. Unlike the video header, this delegate does no
 * playback control.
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
import com.pelbetra.base.views.PostCardView;
import com.pelbetra.base.views.VideoPostThumbnailCardView;

import java.util.List;

public class PostVideoDelegate
        extends AbstractPostAdapterDelegate<PostVideoDelegate.PostVideoViewHolder, VideoPostThumbnailCardView> {

    public PostVideoDelegate(Context context,
                             @Nullable Community community,
                             PostCardView.OnInteractionListener listener) {

        super(context, community, listener);
    }

    @Override
    public boolean isDelegateForItem(Model item, int position, List<Model> items) {
        // Matches only the video type. Live posts are not claimed here, even though the header
        // delegate accepts them.
        return item instanceof Post && ((Post) item).postType.equals("video");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View v = inflater.inflate(R.layout.delegate_post_video, parent, false);
        return new PostVideoViewHolder(v);
    }

    @Override
    void setupContentView(Post post, VideoPostThumbnailCardView cardView) {

        // Computed once and captured by all three lambdas, so the gating cannot change until the
        // next setup.
        boolean allowAccess = listener.canAccess("access_paid", post.getHRN(), post);

        cardView.getPostTextView().setShouldClip(true);
        cardView.getPostTextView().setup(community, post, allowAccess);
        cardView.getPostVideoView().setCommunity(community);
        // The video view receives the post together with the access flag, the same way the image
        // view does in the image delegate.
        cardView.getPostVideoView().setPost(post, allowAccess);

        cardView.getPostTextView().setTextInteractionListener(listener);

        cardView.getPostTextView().setContentClickListener(v -> {
            if (allowAccess) {
                listener.onContentClicked(post, v);
            } else {
                listener.showPaywall(post);
            }
        });

        // A tap on the video area opens the content or the paywall, matching the text tap.
        cardView.getPostVideoView().setOnClickListener(v -> {
            if (allowAccess) {
                listener.onContentClicked(post, v);
            } else {
                listener.showPaywall(post);
            }
        });

        // The media listener calls onMediaClicked rather than onContentClicked, still gated by the
        // same flag.
        cardView.getPostVideoView().setMultiMediaListener(v -> {
            if (allowAccess) {
                listener.onMediaClicked(post);
            } else {
                listener.showPaywall(post);
            }
        });
    }

    /**
     * A static holder, so it keeps no reference to the delegate. ButterKnife.bind fills its card
     * field.
     */
    protected static class PostVideoViewHolder extends AbstractPostViewHolder<VideoPostThumbnailCardView> {

        @BindView(R.id.delegate_post_video_card)
        VideoPostThumbnailCardView cardView;

        PostVideoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public VideoPostThumbnailCardView getPostCardView() {
            return cardView;
        }
    }
}
