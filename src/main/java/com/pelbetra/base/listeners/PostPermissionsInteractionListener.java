/*
 * Handles post-card interactions by sending most of them to one screen: comment, like, likes,
 * share, menu, content, media, hashtag and mention taps all start the intent that
 * IntentFactory.groupPermissions builds once in the constructor. Author taps open that user's
 * screen. Lock taps and showPaywall open a paywall for the post's HRN. A URL span opens a
 * DetailUrlDialog that calls back into this listener. canAccess ignores its arguments and returns
 * the flag passed in, and the follow and logging callbacks do nothing.
 */
package com.pelbetra.base.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.pelbetra.base.activities.DetailUrlDialog;
import com.pelbetra.base.models.Post;
import com.pelbetra.base.models.UrlMeta;
import com.pelbetra.base.models.User;
import com.pelbetra.base.utils.HRN;
import com.pelbetra.base.utils.IntentFactory;
import com.pelbetra.base.utils.UrlUtils;
import com.pelbetra.base.views.LinkedTextView;
import com.pelbetra.base.views.PostCardView;

import java.util.Map;

public class PostPermissionsInteractionListener implements PostCardView.OnInteractionListener {

    private final Context context;
    /**
     * Built once from the id and reused by every redirected tap, so each of those taps starts the
     * same intent.
     */
    private final Intent intent;
    /**
     * Fixed answer that canAccess returns for every action, HRN and resource.
     */
    private final boolean canAccess;

    public PostPermissionsInteractionListener(Context context, String id, boolean canAccess) {
        this.context = context;
        this.intent = IntentFactory.groupPermissions(context, id);
        this.canAccess = canAccess;
    }

    @Override
    public void onUserClicked(User author) {
        context.startActivity(IntentFactory.user(context, author.getId()));
    }

    @Override
    public void onFollowClicked(User user) {

    }

    @Override
    public void onCommentClicked(Post post, View view, boolean fromNative) {
        context.startActivity(intent);
    }

    @Override
    public void onLiked(Post post, View source) {
        context.startActivity(intent);
    }

    @Override
    public void onLikesClicked(Post post) {
        context.startActivity(intent);
    }

    @Override
    public void onShareClicked(Post post) {
        context.startActivity(intent);
    }

    @Override
    public void onMenuClicked(Post post) {
        context.startActivity(intent);
    }

    @Override
    public void onLockClicked(Post post) {
        showPaywall(post);
    }

    @Override
    public void onContentClicked(Post post, View view) {
        context.startActivity(intent);
    }

    @Override
    public void onMediaClicked(Post post) {
        context.startActivity(intent);
    }

    @Override
    public void url(LinkedTextView.ClickableUrlSpan span, UrlMeta meta) {
        // The dialog gets the span, its metadata and this listener as its callback target before
        // it is shown.
        DetailUrlDialog dialog = new DetailUrlDialog(context);
        dialog.setMeta(meta);
        dialog.setSpan(span);
        dialog.setListener(this);
        dialog.show();
    }

    @Override
    public void url(String url) {
        UrlUtils.openUrl(context, url);
    }

    @Override
    public void hashtag(String hashtag) {
        context.startActivity(intent);
    }

    @Override
    public void mention(String username) {
        context.startActivity(intent);
    }

    @Override
    public void showPaywall(Post post) {
        // Uses the post's own HRN with false as the last argument, whereas MembershipModal builds
        // a Community HRN and passes true.
        context.startActivity(IntentFactory.paywall(context, post.getHRN(), "access_paid", false));
    }

    @Override
    public boolean canAccess(String action, HRN hrn, Object resource) {
        return canAccess;
    }

    @Override
    public void logEvent(String event, Map<String, Object> metadata) {

    }

    @Override
    public void logImpression(View view, Post post) {

    }

}
