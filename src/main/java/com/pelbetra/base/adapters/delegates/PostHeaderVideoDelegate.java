/*
 * Renders a root video or live post as a header card and also serves as the playback controller
 * for it. onBindViewHolder sets up the card, the follow flag and the video view, then keeps the
 * holder in videoViewHolder. The MediaControllable methods forward to that holder's PostVideoView,
 * which getVideoView finds. Each control method first checks that a holder is bound and that a
 * video view exists, so calls before any bind are ignored or return false or 0. getVideoHeader
 * hands out the delegate itself, so callers can drive playback without holding the view.
 */
package com.pelbetra.base.adapters.delegates;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelbetra.base.R;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.Post;
import com.pelbetra.base.views.AbstractPostViewHolder;
import com.pelbetra.base.views.MediaControllable;
import com.pelbetra.base.views.PostCardView;
import com.pelbetra.base.views.PostVideoView;
import com.pelbetra.base.views.VideoPostPlayerCardView;

import java.util.List;

public class PostHeaderVideoDelegate
        extends AbstractPostHeaderDelegate<Post>
        implements MediaControllable {

    @Nullable
    private Community community;
    private boolean showFollow;
    private PostCardView.OnInteractionListener listener;
    /**
     * Used only in setupVideoView; the card listener covers every other interaction.
     */
    private PostVideoView.OnInteractionListener videoListener;

    /**
     * The holder from the latest bind, null until then. All playback and update calls go through
     * it.
     */
    protected PostHeaderVideoViewHolder videoViewHolder;

    public PostHeaderVideoDelegate(Context context,
                                   @Nullable Community community,
                                   boolean showFollow,
                                   PostCardView.OnInteractionListener listener,
                                   PostVideoView.OnInteractionListener videoListener) {

        super(context);

        this.community = community;
        this.showFollow = showFollow;
        this.listener = listener;
        this.videoListener = videoListener;
    }

    @Override
    public boolean isDelegateForItem(Post item, int position, List<Post> items) {
        // Two post types share this header, and the live case is refreshed through layoutLive in
        // updateHeaderView.
        return item.isRoot() &&
                (item.postType.equals("video") || item.postType.equals("live"));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View v = inflater.inflate(R.layout.delegate_post_header_video, parent, false);
        return new PostHeaderVideoViewHolder(v);
    }

    @Override
    public void onBindViewHolder(Post post, int position, RecyclerView.ViewHolder holder) {

        videoViewHolder = (PostHeaderVideoViewHolder) holder;
        videoViewHolder.getPostCardView().setup(post, community, listener);
        videoViewHolder.getPostCardView().getUserView().setShowFollow(showFollow);
        // The video view gets both the card listener and the video listener, and it is set up
        // after the general card setup and the follow flag.
        videoViewHolder.getPostCardView().setupVideoView(post, community, listener, videoListener);
        listener.logImpression(videoViewHolder.getPostCardView(), post);
    }

    @Override
    public boolean updateHeaderView(Post refreshed) {
        if (videoViewHolder != null && videoViewHolder.getPostCardView() != null) {
            videoViewHolder.getPostCardView().getActionView().setPost(refreshed);
            videoViewHolder.getPostCardView().getUserView().setUser(refreshed.user);

            // Besides the action and user views, a refresh also passes the post to the video
            // view's live layout. This step reaches getPostVideoView directly rather than through
            // getVideoView, so it expects the card to hold a video view.
            videoViewHolder.getPostCardView().getPostVideoView().layoutLive(refreshed);

            return true;
        } else {
            return false;
        }
    }

    @Override
    public void drawEmptyState(boolean isNoContent) {
        if (videoViewHolder != null && videoViewHolder.getEmptyState() != null) {
            videoViewHolder.getEmptyState().setVisibility(isNoContent ? View.VISIBLE: View.GONE);
        }
    }

    @Override
    public void drawRadiusAnimation(int radius) {
        if (videoViewHolder != null && videoViewHolder.getCardContainer() != null) {
            videoViewHolder.getCardContainer().setRadius(radius);
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void prepare() {
        // The holder is checked first because getVideoView dereferences videoViewHolder with no
        // check of its own.
        if (videoViewHolder != null && getVideoView() != null) {
            getVideoView().prepare();
        }
    }

    @Override
    public void setPlaying(boolean playing) {
        if (videoViewHolder != null && getVideoView() != null) {
            getVideoView().setPlaying(playing);
        }
    }

    @Override
    public boolean isPlaying() {
        if (videoViewHolder != null && getVideoView() != null) {
            // With no bound holder or no video view, the result is false.
            return getVideoView().isPlaying();
        } else {
            return false;
        }
    }

    @Override
    public long getPosition() {
        if (videoViewHolder != null && getVideoView() != null) {
            return getVideoView().getPosition();
        }

        // Also returned when nothing is bound, so a caller cannot tell "no header" from a position
        // of 0.
        return 0;
    }

    @Override
    public void setPosition(long position) {
        if (videoViewHolder != null && getVideoView() != null) {
            getVideoView().setPosition(position);
        }
    }

    @Override
    public void showThumbnail() {
        if (videoViewHolder != null && getVideoView() != null) {
            getVideoView().showThumbnail();
        }
    }

    @Override
    public void release() {
        // Only the video view is released. videoViewHolder stays set, so later control calls still
        // reach the same view.
        if (videoViewHolder != null && getVideoView() != null) {
            getVideoView().release();
        }
    }

    /**
     * Returns null when the card or its video view is missing. It requires a non-null
     * videoViewHolder, and every caller checks for that first.
     */
    private PostVideoView getVideoView() {

        if (videoViewHolder.getPostCardView() != null
                && videoViewHolder.getPostCardView().getPostVideoView() != null) {

            return videoViewHolder.getPostCardView().getPostVideoView();
        }

        return null;
    }

    @Nullable
    @Override
    public MediaControllable getVideoHeader() {
        // The delegate is its own MediaControllable, so the controls returned here forward to the
        // currently bound header.
        return this;
    }

    /**
     * The constructor's ButterKnife.bind fills cardView and emptyState by their ids.
     */
    protected class PostHeaderVideoViewHolder extends AbstractPostViewHolder<VideoPostPlayerCardView> {

        @BindView(R.id.delegate_post_header_video_card)
        VideoPostPlayerCardView cardView;
        @BindView(R.id.delegate_post_header_video_empty_state)
        TextView emptyState;

        PostHeaderVideoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public VideoPostPlayerCardView getPostCardView() {
            return cardView;
        }

        public CardView getCardContainer() {
            return cardView.getCardContainer();
        }

        public TextView getEmptyState() {
            return emptyState;
        }
    }
}
