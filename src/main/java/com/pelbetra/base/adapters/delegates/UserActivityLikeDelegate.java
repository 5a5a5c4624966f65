/*
 * Renders a row in which a user liked a post: the liker's name with a "liked this" phrase, and the
 * liked post as a card below. Groups are claimed by the child activity's key. The child activity
 * is the like event and gives the liker, while the parent activity is the post event and gives the
 * post and its author. On every bind the card from PostCardViewUtils replaces the frame's
 * contents, and an impression is logged for the post.
 */
package com.pelbetra.base.adapters.delegates;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelbetra.base.R;
import com.pelbetra.base.models.Activity;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.Post;
import com.pelbetra.base.models.User;
import com.pelbetra.base.models.UserActivityGroup;
import com.pelbetra.base.utils.PostCardViewUtils;
import com.pelbetra.base.views.PostCardView;

import java.util.List;

/**
 * Delegate to draw activity data for when a user likes a post
 */
public class UserActivityLikeDelegate extends AdapterDelegate<UserActivityGroup> {
    private Context context;

    private Community community;
    private PostCardView.OnInteractionListener listener;

    public UserActivityLikeDelegate(Context ctx, Community community, PostCardView.OnInteractionListener listener) {
        super(ctx);
        this.context = ctx;
        this.community = community;
        this.listener = listener;
    }

    /**
     * Equality is tested on the literal, so a null key returns false.
     */
    @Override
    public boolean isDelegateForItem(UserActivityGroup item, int position, List<UserActivityGroup> items) {
        // Show like activity if the activity is a like created event
        return "like.create".equals(item.getChildActivity().key);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = this.inflater.inflate(R.layout.delegate_user_activity_like, parent, false);
        return new ActivityLikeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(UserActivityGroup item, int position, RecyclerView.ViewHolder viewHolder) {
        ActivityLikeViewHolder viewHolderTyped = (ActivityLikeViewHolder) viewHolder;

        Activity likeActivity = item.getChildActivity();
        Activity postActivity = item.getParentActivity();

        // The post and its author both come from the parent activity; "liked" is the post's
        // author, not the liker.
        Post post = (Post)postActivity.recipient;
        User liked = (User)postActivity.owner;
        User liker = (User)likeActivity.owner;

        // Sets the author on the post model before the card is built from it.
        post.user = liked;

        PostCardView postCard = PostCardViewUtils.getCardViewForPost(context, post, community, listener);
        viewHolderTyped.likeText.setText(liker.getNameWithAppendedString(context.getString(R.string.delegate_user_activity_like_liked_this), this.community.getAccentColor(), true));
        // Clearing first matters because holders are reused; without it a reused row would layer
        // the new card over the old one.
        viewHolderTyped.postFrame.removeAllViews();
        viewHolderTyped.postFrame.addView(postCard);

        // track impression
        listener.logImpression(viewHolderTyped.postFrame, post);
    }

    /**
     * Nothing is released here; the previous card is dropped when the next bind clears the frame.
     */
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {

    }

    @Override
    public void onDestroy() {

    }

    static class ActivityLikeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.delegate_user_activity_like_text) TextView likeText;
        @BindView(R.id.delegate_user_activity_like_post_frame) FrameLayout postFrame;

        public ActivityLikeViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
