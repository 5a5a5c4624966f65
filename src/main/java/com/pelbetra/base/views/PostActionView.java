/*
 * Renders the action row under a post (comment, like, share, menu, lock and reply controls) and
 * routes each tap to a listener. Callers are expected to call setCommunity, then setPost, then
 * setCanAccess, then setOnInteractionListener. setPost reads the sharing flag that setCommunity
 * stores, and the later two read the stored post. Every tap except the lock checks the current
 * access flag at click time and falls back to showPaywall when it is false. Posts that are not
 * actionable get a permissions listener built from their first group id instead of the caller's
 * listener.
 */
package com.pelbetra.base.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.florent37.shapeofview.shapes.CircleView;
import com.pelbetra.base.R;
import com.pelbetra.base.listeners.PostPermissionsInteractionListener;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.Post;
import com.pelbetra.base.utils.ViewUtils;

public class PostActionView extends RelativeLayout implements AccentableView {

    @BindView(R.id.view_post_action_comment_icon)
    CommentIconView commentIcon;
    @BindView(R.id.view_post_action_like_icon)
    LikeIconView likeIcon;
    @BindView(R.id.view_post_action_share)
    AppCompatImageButton shareButton;
    @BindView(R.id.view_post_action_menu)
    AppCompatImageButton menuButton;
    @BindView(R.id.view_post_action_lock)
    CircleView lockButton;
    @BindView(R.id.view_post_action_reply)
    TextView replyText;

    private Post post;
    /**
     * Each click handler reads this field when the tap happens, so a later setCanAccess changes
     * tap behaviour without registering the listeners again.
     */
    private boolean canAccess;
    /**
     * Copied from the community and false until setCommunity runs, which keeps the share button
     * hidden until then.
     */
    private boolean socialSharing;

    public PostActionView(final Context context) {
        this(context, null);
    }

    public PostActionView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PostActionView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflates the layout with this view as parent so it is attached, then binds the annotated
        // fields; every bound field is null until this runs.
        final View v = LayoutInflater.from(getContext()).inflate(R.layout.view_post_action, this);
        ButterKnife.bind(this, v);
    }

    public void setPost(final Post post) {
        this.post = post;
        commentIcon.setPost(post);
        likeIcon.setPost(post);
        menuButton.setColorFilter(ContextCompat.getColor(getContext(), R.color.post_detail_gray));
        // Share shows only for a root post in a community that allows social sharing; a reply, or
        // any post set before setCommunity, leaves it gone.
        shareButton.setVisibility(post.isRoot() && socialSharing ? VISIBLE : GONE);
    }

    public void setCanAccess(final boolean canAccess) {
        this.canAccess = canAccess;
        // Reads post, so setPost must have run first. With access, the menu shows and share
        // follows the root-and-sharing rule; without it both are hidden and only the lock is
        // shown.
        if (canAccess) {
            menuButton.setVisibility(VISIBLE);
            shareButton.setVisibility(post.isRoot() && socialSharing ? VISIBLE : GONE);
            lockButton.setVisibility(GONE);
        } else {
            menuButton.setVisibility(GONE);
            shareButton.setVisibility(GONE);
            lockButton.setVisibility(VISIBLE);
        }
    }

    @Override
    public void setCommunity(final Community community) {
        commentIcon.setCommunity(community);
        likeIcon.setCommunity(community);
        socialSharing = community.getSocialSharing();
    }

    public void setOnInteractionListener(final OnInteractionListener interactionListener) {
        final OnInteractionListener listener;
        // A non-actionable post replaces the caller's listener with a permissions listener. That
        // listener is built from the access flag as it stands now and the first group id, so such
        // a post needs at least one group id.
        if (post.isActionable()) {
            listener = interactionListener;
        } else {
            final String groupId = post.getGroupIds().get(0);
            listener = new PostPermissionsInteractionListener(getContext(), groupId, canAccess);
        }

        commentIcon.setOnClickListener(view -> {
            // Checked at tap time; without access the handler shows the paywall instead of
            // performing the action.
            if (canAccess) {
                // The comment icon passes true while the reply text passes false, so the listener
                // can tell the two entry points apart.
                listener.onCommentClicked(post, view, true);
            } else {
                listener.showPaywall(post);
            }
        });

        // Enlarges the reply label's touch target before its listener is attached.
        ViewUtils.expandTouchArea(getContext(), replyText);

        replyText.setOnClickListener(view -> {
            if (canAccess) {
                listener.onCommentClicked(post, view, false);
            } else {
                listener.showPaywall(post);
            }
        });

        likeIcon.setOnLikeClickListener(view -> {
            if (canAccess) {
                interactionListener.onLiked(post, likeIcon);
            } else {
                listener.showPaywall(post);
            }
        });
        likeIcon.setOnLikesClickListener(view -> {
            if (canAccess) {
                interactionListener.onLikesClicked(post);
            } else {
                listener.showPaywall(post);
            }
        });
        ViewUtils.expandTouchArea(getContext(), shareButton);
        shareButton.setOnClickListener(view -> {
            if (canAccess) {
                listener.onShareClicked(post);
            } else {
                listener.showPaywall(post);
            }
        });

        ViewUtils.expandTouchArea(getContext(), menuButton);
        menuButton.setOnClickListener(view -> {
            if (canAccess) {
                listener.onMenuClicked(post);
            } else {
                listener.showPaywall(post);
            }
        });

        ViewUtils.expandTouchArea(getContext(), lockButton);
        // No access check here; setCanAccess makes the lock visible only when access is denied.
        lockButton.setOnClickListener(view -> {
            listener.onLockClicked(post);
        });
    }

    public void setReply(final boolean isReply) {
        // Replies show the reply text in place of the comment icon, so exactly one of the two is
        // visible.
        commentIcon.setVisibility(isReply ? GONE : VISIBLE);
        replyText.setVisibility(isReply ? VISIBLE : GONE);
    }

    public interface OnInteractionListener {
        void onCommentClicked(Post post, View view, boolean isCommentOnCommentsPage);

        void onLiked(Post post, View view);

        void onLikesClicked(Post post);

        void onShareClicked(Post post);

        void onMenuClicked(Post post);

        void onLockClicked(Post post);

        void showPaywall(Post post);
    }
}
