/*
 * Renders a user-activity row in which someone commented on a post: the commenter's name with a
 * "commented" phrase, the post as a card, and the comment beneath it. An adapter asks
 * isDelegateForItem which delegate owns a group, calls onCreateViewHolder to inflate the row, then
 * calls onBindViewHolder on each display. The group supplies two activities: the child is the
 * comment event and the parent is the post event. Every row uses the community and listener given
 * at construction for colours, card set-up and impression logging.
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
import com.pelbetra.base.views.PostCommentView;

import java.util.List;

/**
 * Delegate to draw activity data of a user commenting on a post
 */
public class UserActivityCommentDelegate extends AdapterDelegate<UserActivityGroup> {
    private Context context;

    private Community community;
    private PostCardView.OnInteractionListener listener;

    public UserActivityCommentDelegate(Context ctx, Community community, PostCardView.OnInteractionListener listener) {
        super(ctx);
        this.context = ctx;
        this.community = community;
        this.listener = listener;
    }

    /**
     * Equality is tested on the literal, so a null key is simply not a match.
     */
    @Override
    public boolean isDelegateForItem(UserActivityGroup item, int position, List<UserActivityGroup> items) {
        // Show comment activity if the activity is a comment created event
        return "comment.create".equals(item.getChildActivity().key);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // attachToRoot is false so that RecyclerView can add the row itself; the parent is used
        // only for layout params.
        View view = this.inflater.inflate(R.layout.delegate_user_activity_comment, parent, false);
        return new ActivityCommentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(UserActivityGroup item, int position, RecyclerView.ViewHolder viewHolder) {
        ActivityCommentViewHolder viewHolderTyped = (ActivityCommentViewHolder)viewHolder;

        Activity commentActivity = item.getChildActivity();
        User owner = (User)commentActivity.owner;
        Post comment = ((Post)commentActivity.trackable);
        // Writes the commenter onto the comment so the comment view has its author; this changes
        // the Post held by the activity.
        comment.user = owner;

        // The post comes from the parent activity's recipient, and its author from that same
        // activity's owner.
        Activity postActivity = item.getParentActivity();
        Post post = (Post)postActivity.recipient;
        post.user = (User)postActivity.owner;
        PostCardView postCard = PostCardViewUtils.getCardViewForPost(context, post, community, listener);

        viewHolderTyped.repliedText.setText(owner.getNameWithAppendedString(context.getString(R.string.delegate_user_activity_comment_commented), community.getAccentColor(), true));
        // Rows are reused, so the frame may still hold the previous row's card; clearing it first
        // keeps cards from stacking in the FrameLayout.
        viewHolderTyped.postFrame.removeAllViews();
        viewHolderTyped.postFrame.addView(postCard);
        // The comment is shown read-only inside this row, and this is applied on every bind.
        viewHolderTyped.commentView.setInteractionEnabled(false);
        viewHolderTyped.commentView.setup(comment, community, listener);

        // track impression
        listener.logImpression(viewHolderTyped.postFrame, post);
        listener.logImpression(viewHolderTyped.commentView, comment);
    }

    /**
     * Nothing is released on recycling; the old card is replaced at the next bind instead.
     */
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {

    }

    @Override
    public void onDestroy() {

    }

    static class ActivityCommentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.delegate_user_activity_comment_text) TextView repliedText;
        @BindView(R.id.delegate_user_activity_comment_post_frame) FrameLayout postFrame;
        @BindView(R.id.delegate_user_activity_comment_comment) PostCommentView commentView;

        public ActivityCommentViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
