/*
 * Shows a child post inside a layout chosen by each subclass. Construction inflates that layout
 * and binds its views. setup then fills the user header, actions, text, link preview and an
 * optional media view from a Post and Community. Clicks go to the given interaction listener,
 * except media clicks, which open the fullscreen media screen directly.
 */
package com.pelbetra.base.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelbetra.base.R;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.Post;
import com.pelbetra.base.utils.IntentFactory;

public abstract class AbstractChildPostView extends RelativeLayout  {

    @BindView(R.id.view_child_post_action)
    PostActionView actionView;

    @BindView(R.id.view_child_post_content)
    FrameLayout contentView;

    @BindView(R.id.view_child_post_text)
    PostTextView textView;

    @BindView(R.id.view_child_post_user_view)
    PostUserView userView;

    @BindView(R.id.view_child_post_url_view)
    UrlView urlView;

    @BindView(R.id.view_child_post_processing)
    View processingView;

    public AbstractChildPostView(Context context) {
        this(context, null);
    }

    public AbstractChildPostView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AbstractChildPostView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Runs during construction, so getLayoutResource is called before subclass fields are
        // assigned and must not depend on them.
        init();
    }

    private void init() {
        View view = inflate(getContext(), getLayoutResource(), this);
        ButterKnife.bind(this, view);
    }

    public void setup(Post post, Community community, PostCardView.OnInteractionListener interactionListener) {
        userView.setUser(post.user);
        userView.setCommunity(community);
        userView.setOnInteractionListener(interactionListener);
        userView.setDescriptionText(post);

        // Marks the actions as those of a reply and grants access unconditionally.
        actionView.setReply(true);
        actionView.setCommunity(community);
        actionView.setPost(post);
        actionView.setCanAccess(true);
        actionView.setOnInteractionListener(interactionListener);

        textView.setFixedFont(16f);
        textView.setup(community, post, true);
        textView.setTextInteractionListener(interactionListener);
        // Text clicks report the post and the clicked view to the listener.
        textView.setContentClickListener(v -> interactionListener.onContentClicked(post, v));

        urlView.useUrlClickListener(true);
        urlView.setPost(post);

        // Drops media from any previous setup so a reused view never shows two media views.
        if (contentView.getChildCount() > 0)
            contentView.removeAllViews();

        if (post.hasMedia())
            setupMedia(post, community);

        // Shows the processing indicator while the post's media is still being prepared.
        processingView.setVisibility(post.mediaProcessing ? VISIBLE : GONE);
    }

    public void setInteractionEnabled(boolean enabled) {
        int visibility = enabled ? VISIBLE : GONE;
        // Only the action row is hidden; the text and media keep their click handlers.
        actionView.setVisibility(visibility);
    }

    private void setupMedia(Post post, Community community) {
        AbstractMediaPostView mediaView = null;
        // "image" gets an image view, while "video" and "live" share a thumbnail view; any other
        // type adds no media.
        switch (post.postType) {
            case "image":
                mediaView = new PostImageView(getContext(), community, post, true);
                break;

            case "video":
            case "live":
                mediaView = new PostVideoThumbnailView(getContext(), community, post, true);
                break;

            default:
                return;
        }

        mediaView.setContentClickListener(v -> getContext().startActivity(IntentFactory.fullscreenMedia(getContext(), post)));
        contentView.addView(mediaView);
    }

    abstract int getLayoutResource();
}
