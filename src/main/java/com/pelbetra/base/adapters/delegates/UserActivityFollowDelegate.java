/*
 * Renders a row in which one user started following another: a sentence naming both users, and a
 * header view for the followed user that reports a click on that user. It claims groups whose
 * child activity key is a follow event, and it reads only the child activity. That activity's
 * owner is the follower and its recipient is the followed user. The adapter inflates the row once
 * per holder and rebinds it on each display.
 */
package com.pelbetra.base.adapters.delegates;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelbetra.base.R;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.User;
import com.pelbetra.base.models.UserActivityGroup;
import com.pelbetra.base.views.PostCardView;
import com.pelbetra.base.views.UserActivityFollowView;

import java.util.List;

/**
 * Delegate to draw activity data of a user following another user
 */
public class UserActivityFollowDelegate extends AdapterDelegate<UserActivityGroup> {
    private Context context;

    private Community community;
    private PostCardView.OnInteractionListener listener;

    public UserActivityFollowDelegate(Context ctx, Community community, PostCardView.OnInteractionListener listener) {
        super(ctx);
        this.context = ctx;
        this.community = community;
        this.listener = listener;
    }

    /**
     * Only the child activity's key is checked; a null key does not match.
     */
    @Override
    public boolean isDelegateForItem(UserActivityGroup item, int position, List<UserActivityGroup> items) {
        // Show follow activity if the activity is a follow created event
        return "follow.create".equals(item.getChildActivity().key);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = this.inflater.inflate(R.layout.delegate_user_activity_follow, parent, false);
        return new ActivityFollowViewHolder(view);
    }

    @Override
    public void onBindViewHolder(UserActivityGroup item, int position, RecyclerView.ViewHolder viewHolder) {
        ActivityFollowViewHolder viewHolderTyped = (ActivityFollowViewHolder)viewHolder;
        int communityAccentColor = this.community.getAccentColor();

        User owner = (User)item.getChildActivity().owner;
        User followed = (User)item.getChildActivity().recipient;

        // The followed user's name fills the string resource's format argument, and that text and
        // the accent colour are passed to the follower's getNameWithAppendedString.
        viewHolderTyped.followText.setText(owner.getNameWithAppendedString(context.getString(R.string.delegate_user_activity_follow_started_following, followed.getName()), this.community.getAccentColor(), true));
        viewHolderTyped.headerView.setAccentColor(communityAccentColor);
        viewHolderTyped.headerView.setUser(followed);
        viewHolderTyped.headerView.setListener(listener);
        // The click handler is replaced on every bind, so a reused row reports the user it now
        // shows. With a null listener, a tap does nothing.
        viewHolderTyped.headerView.setOnClickListener((view) -> {
            if (listener != null) {
                listener.onUserClicked(followed);
            }
        });
    }

    /**
     * Nothing is released on recycling; each bind overwrites the text, user, listener and click
     * handler.
     */
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {

    }

    @Override
    public void onDestroy() {

    }

    static class ActivityFollowViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.delegate_user_activity_follow_text) TextView followText;
        @BindView(R.id.delegate_user_activity_follow_view) UserActivityFollowView headerView;

        public ActivityFollowViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
