/*
 * Base fragment for screens that show posts next to a comment bar. Subclasses supply the bar and
 * call setupCommentBar once their view exists. That call wires the bar to the injected config, a
 * search-backed autocomplete and upload progress, and onDestroy later releases that progress
 * subscription. A comment tap becomes a reply draft in the bar instead of opening the post. A menu
 * tap opens a post menu whose callbacks, such as edit, come back to this fragment. Activity and
 * permission results go to the static media and storage helpers before the superclass sees them.
 */
package com.pelbetra.base.fragments;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelbetra.base.R;
import com.pelbetra.base.client.Config;
import com.pelbetra.base.extensions.PostMenuExtension;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.Post;
import com.pelbetra.base.models.User;
import com.pelbetra.base.network.UploadManager;
import com.pelbetra.base.presenters.AutocompletePresenter;
import com.pelbetra.base.presenters.LanteniaPresenter;
import com.pelbetra.base.rx.Camera;
import com.pelbetra.base.rx.Gallery;
import com.pelbetra.base.rx.ReadExternalStoragePermission;
import com.pelbetra.base.rx.Video;
import com.pelbetra.base.rx.VideoTrimmer;
import com.pelbetra.base.services.SearchService;
import com.pelbetra.base.utils.IntentFactory;
import com.pelbetra.base.views.CommentBarView;

import java.util.Locale;

import javax.inject.Inject;

/**
 * Fragment that uses presenters and has children
 */
public abstract class InjectedChildrenViewFragment<P extends LanteniaPresenter> extends InjectedInteractionFragment<P>
        implements CommentBarView.CommentBarActions, PostMenuExtension.OnMenuClickListener {

    /**
     * Filled in by injection, not by the constructor, so these stay null until the subclass's
     * injection call has run; setupCommentBar must come after it.
     */
    @Inject Config config;
    @Inject UploadManager uploadManager;
    @Inject SearchService searchService;

    public InjectedChildrenViewFragment() {
        super();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Pass back activity result to services
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to all four media helpers with the same arguments, and only then to
        // the superclass; nothing here filters by request code.
        Camera.onActivityResult(requestCode, resultCode, data);
        Video.onActivityResult(requestCode, resultCode, data);
        VideoTrimmer.onActivityResult(requestCode, resultCode, data);
        Gallery.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Pass back permission request to user preference
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the request code is forwarded, so the storage-permission helper never sees which
        // permissions were granted.
        ReadExternalStoragePermission.onRequestPermissionsResult(requestCode);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onDestroy() {
        // The superclass runs first and clears its own disposables; only then is the bar's
        // upload-progress subscription from setupCommentBar released.
        super.onDestroy();

        CommentBarView cbv = getCommentBar();
        if (cbv != null) {
            cbv.unsubscribeProgress();
            cbv.onViewDestroyed();
        }
    }

    /**
     * Setup, reply and teardown each fetch the bar again rather than caching it, so this must
     * return the same bar on every call.
     */
    protected abstract @NonNull CommentBarView getCommentBar();

    /**
     * Called from child
     */
    @CallSuper
    protected void setupCommentBar() {
        // The community accent colour is passed for both colour parameters, and a new autocomplete
        // presenter is built around the injected search service on each call.
        getCommentBar().setUpView(this,
                config,
                new AutocompletePresenter(searchService),
                getCurrentCommunity().getAccentColor(),
                getCurrentCommunity().getAccentColor(),
                CommentBarView.InputType.POST);
        // The width comes from the system display metrics, so it is the full screen width rather
        // than this fragment's own width.
        getCommentBar().setUpAnimations(Resources.getSystem().getDisplayMetrics().widthPixels);
        getCommentBar().setUpListener(this);
        // Paired with unsubscribeProgress in onDestroy.
        getCommentBar().subscribeProgress(uploadManager);
    }

    @CallSuper
    @Override
    public void onCommentClicked(Post post, View view, boolean like) {
        // This replaces the parent's behaviour: a comment tap opens the reply view instead of the
        // post screen. For an author named sam the draft prefix is "@sam ", and Locale.US keeps
        // the format independent of the device locale.
        String postId = getReplyToId(post);
        String username = post.user.getUsername();
        String pro = String.format(Locale.US, "@%s ", post.user.getUsername());
        getCommentBar().showReplyView(postId, username, pro);
    }

    @CallSuper
    @Override
    public void onSelectMediaAnalytics(int id) {
        // Only the GIF button logs an event; any other media id is ignored.
        switch (id) {
            case R.id.view_comment_bar_btn_gif:
                logEvent("giphy_viewed", null);
                break;
        }
    }

    /***********************************
     * Child may implement
     ***********************************/

    public void onPostLiked(Post post) {

    }

    @CallSuper
    public void onPostFlagged(Post post) {

    }

    @CallSuper
    public void onPostDeleted(Post post) {

    }

    public abstract @Nullable User getCurrentUser();

    @Override
    public abstract @Nullable Community getCurrentCommunity();

    /***********************************
     * Handled
     ***********************************/

    @Override
    public void onMenuClicked(Post post) {
        // This fragment is passed as the menu listener, so the menu's edit action lands in
        // onEditPost below.
        PostMenuExtension
                .showPostMenu(getActivity(),
                        post,
                        getCurrentUser(),
                        getCurrentCommunity(),
                        this)
                .show();
    }

    @Override
    public void onEditPost(Post post) {
        startActivity(IntentFactory.editPost(getActivity(), post));
    }

    /***********************************
     * Helpers
     ***********************************/

    private static String getReplyToId(Post post) {

        // Empty is a definition of not a reply
        String postId = post.id;

        // A reply to a reply is answered on its parent post
        if (post.isReply() && !TextUtils.isEmpty(post.parentId)) {
            // Example: a reply with id r2 and parentId p1 yields p1, so the new comment attaches
            // to p1. A top-level post, or a reply with an empty parentId, yields its own id.
            postId = post.parentId;
        }

        return postId;
    }
}
