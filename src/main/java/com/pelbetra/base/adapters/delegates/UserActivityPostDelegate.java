/*
 * Renders a row for a user creating a post, showing only the post as a card in a frame. Groups are
 * claimed when the child activity's key is a post event. The child activity alone supplies the
 * post (its recipient) and the author (its owner). Each bind swaps the frame's card for one built
 * from the current post and logs an impression for it.
 */
package com.pelbetra.base.adapters.delegates;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelbetra.base.R;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.Post;
import com.pelbetra.base.models.User;
import com.pelbetra.base.models.UserActivityGroup;
import com.pelbetra.base.utils.PostCardViewUtils;
import com.pelbetra.base.views.PostCardView;

import java.util.List;

/**
 * Delegate to draw activity data of a user creating a new post
 */
public class UserActivityPostDelegate extends AdapterDelegate<UserActivityGroup> {
    private Context context;

    private Community community;
    private PostCardView.OnInteractionListener listener;

    public UserActivityPostDelegate(Context ctx, Community community, PostCardView.OnInteractionListener listener) {
        super(ctx);
        this.context = ctx;
        this.community = community;
        this.listener = listener;
    }

    /**
     * A null key fails the equals test and is not claimed.
     */
    @Override
    public boolean isDelegateForItem(UserActivityGroup item, int position, List<UserActivityGroup> items) {
        // Show post activity if the activity is a post created event
        return "post.create".equals(item.getChildActivity().key);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = this.inflater.inflate(R.layout.delegate_user_activity_post, parent, false);
        return new ActivityPostViewHolder(view);
    }

    @Override
    public void onBindViewHolder(UserActivityGroup item, int position, RecyclerView.ViewHolder viewHolder) {
        ActivityPostViewHolder viewHolderTyped = (ActivityPostViewHolder) viewHolder;

        // Unlike the like and comment rows, this row takes the post from the child activity, not
        // the parent.
        Post post = ((Post)item.getChildActivity().recipient);
        post.user = (User)item.getChildActivity().owner;

        PostCardView postCard = PostCardViewUtils.getCardViewForPost(context, post, community, listener);
        // The frame is cleared first because a reused holder still holds the previous card.
        viewHolderTyped.postLayout.removeAllViews();
        viewHolderTyped.postLayout.addView(postCard);

        // track impression
        listener.logImpression(viewHolderTyped.postLayout, post);
    }

    /**
     * Nothing is released on recycling; the card stays in the frame until the next bind removes
     * it.
     */
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {

    }

    @Override
    public void onDestroy() {

    }

    static class ActivityPostViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.delegate_user_activity_post_frame) FrameLayout postLayout;

        public ActivityPostViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
