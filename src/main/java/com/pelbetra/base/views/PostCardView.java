/*
 * Base for post cards: subclasses build their layout in init and expose their child views through
 * the abstract getters, while this class fills those views from one post. setup stores the
 * community and listener and asks the listener whether paid content may be accessed. It then
 * configures the processing, featured, user, URL and action views in turn. Those steps share the
 * stored community, listener and access flag, so setup must run before any setup method is called
 * on its own.
 */
package com.pelbetra.base.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.pelbetra.base.R;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.Post;
import com.pelbetra.base.utils.HRN;

import java.util.Map;

public abstract class PostCardView extends FrameLayout {

    private OnInteractionListener listener;
    private Community community;
    private boolean canAccess;

    public PostCardView(final Context context) {
        this(context, null);
    }

    public PostCardView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PostCardView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // init runs inside the base constructor, before the subclass's field initialisers, so it
        // must not depend on them.
        init();
    }

    abstract void init();

    public void setup(final Post post, final Community community, final OnInteractionListener listener) {
        this.community = community;
        this.listener = listener;
        // Asks the listener for the access_paid right on this post's HRN, with the post as target;
        // the action view uses the result to choose between acting and showing the paywall.
        canAccess = listener.canAccess("access_paid", post.getHRN(), post);
        setupProcessingView(post);
        setupFeaturedView(post);
        setupUserView(post);
        setupUrlView(post);
        setupActionView(post);
    }

    public void setupProcessingView(final Post post) {
        // Visible while the post's media is still processing, gone otherwise.
        getProcessingView().setVisibility(post.isMediaProcessing() ? VISIBLE : GONE);
    }

    public void setupFeaturedView(final Post post) {
        getFeaturedTag().setVisibility(post.featured ? VISIBLE : GONE);
        // SRC_IN keeps the background's shape and replaces its colour with the community accent.
        getFeaturedTag().getBackground().setColorFilter(community.getAccentColor(), PorterDuff.Mode.SRC_IN);
        getFeaturedTag().setOnClickListener(view -> {
            HoneyToast.makeText(PostCardView.this, R.string.toast_featured)
                    .withBackgroundColor(community.getAccentColor())
                    .withGravity(Gravity.CENTER)
                    .withShadow(true)
                    .show();
        });
        // The featured icon is tinted white unconditionally, whether or not the tag is shown.
        getFeaturedImage().setColorFilter(Color.WHITE);
    }

    public void setupUserView(final Post post) {
        getUserView().setUser(post.user);
        getUserView().setCommunity(community);
        getUserView().setDescriptionText(post);
        getUserView().setOnInteractionListener(listener);
        // A tap anywhere on the user view is reported as a content click for this post.
        getUserView().setOnClickListener(view -> listener.onContentClicked(post, view));
    }

    public void setupUrlView(final Post post) {
        getPostUrlView().useUrlClickListener(true);
        getPostUrlView().setPost(post);
    }

    public void setupDivider() {
        // Copies the text view's visibility, so it must run after that visibility has been set.
        getDivider().setVisibility(getPostTextView().getVisibility());
        getDivider().requestLayout();
    }

    public void setupActionView(final Post post) {
        // Community goes first because setPost reads its sharing setting. setPost comes before
        // setCanAccess and the listener because both read the stored post.
        getActionView().setCommunity(community);
        getActionView().setPost(post);
        getActionView().setCanAccess(canAccess);
        getActionView().setOnInteractionListener(listener);
    }

    public abstract PostUserView getUserView();

    public abstract View getProcessingView();

    public abstract View getFeaturedTag();

    public abstract AppCompatImageView getFeaturedImage();

    public abstract PostTextView getPostTextView();

    public abstract PostActionView getActionView();

    public abstract View getDivider();

    public abstract UrlView getPostUrlView();

    /**
     * Combines the user, action and link listeners with card-level callbacks, so one object can be
     * handed to every child view.
     */
    public interface OnInteractionListener
            extends PostUserView.OnInteractionListener,
            PostActionView.OnInteractionListener,
            LinkedTextView.OnInteractionListener {

        void onContentClicked(Post post, View view);

        void onMediaClicked(Post post);

        void logImpression(View view, Post post);

        void logEvent(String eventName, Map<String, Object> params);

        /**
         * Returns whether the named access right holds for the target identified by hrn; setup
         * calls it with access_paid.
         */
        boolean canAccess(String access, HRN hrn, Object target);

        @Override
        void showPaywall(Post post);
    }

}
