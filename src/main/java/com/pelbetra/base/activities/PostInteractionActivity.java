/*
 * Base activity that answers clicks from post cards by opening screens built through
 * IntentFactory, so each subclass with a LanteniaPresenter shares the same navigation. User,
 * likes, share, content, comment, hashtag and mention clicks each start the matching intent, and a
 * link opens a detail dialog. Locked posts open a paywall intent for the post's HRN with action
 * access_paid. Follow, like and menu clicks do nothing here. canAccess grants access only to Post
 * objects that are free or that the presenter allows.
 */
package com.pelbetra.base.activities;

import android.content.Intent;
import android.view.View;

import com.pelbetra.base.models.Post;
import com.pelbetra.base.models.UrlMeta;
import com.pelbetra.base.models.User;
import com.pelbetra.base.presenters.LanteniaPresenter;
import com.pelbetra.base.utils.HRN;
import com.pelbetra.base.utils.IntentFactory;
import com.pelbetra.base.utils.UrlUtils;
import com.pelbetra.base.views.LinkedTextView;
import com.pelbetra.base.views.PostCardView;

import java.util.ArrayList;

public abstract class PostInteractionActivity<P extends LanteniaPresenter>
        extends InjectedActivity<P>
        implements PostCardView.OnInteractionListener {

    @Override
    public void onUserClicked(User user) {
        startActivity(IntentFactory.user(this, user.id));
    }

    @Override
    public void onLikesClicked(Post post) {
        startActivity(IntentFactory.likes(this, post.id));
    }

    @Override
    public void onShareClicked(Post post) {
        IntentFactory.share(this, post);
    }

    @Override
    public void onLockClicked(Post post) {
        showPaywall(post);
    }

    @Override
    public void onContentClicked(Post post, View view) {
        startActivity(IntentFactory.posts(this, post, false));
    }

    @Override
    public void onMediaClicked(Post post) {
        // Both intents start together, so the fullscreen media opens on top of the post screen and
        // backing out of it lands on that post.
        ArrayList<Intent> intents = new ArrayList<>();
        intents.add(IntentFactory.posts(this, post.getId(), false));
        intents.add(IntentFactory.fullscreenMedia(this, post));
        startActivities(intents.toArray(new Intent[0]));
    }

    @Override
    public void onCommentClicked(Post post, View view, boolean forceInputFocus) {
        startActivity(IntentFactory.posts(this, post, forceInputFocus));
    }

    @Override
    public void url(LinkedTextView.ClickableUrlSpan span, UrlMeta meta) {
        // The dialog receives the URL metadata and span and reports its actions back to this
        // activity as its listener.
        DetailUrlDialog dialog = new DetailUrlDialog(this);
        dialog.setMeta(meta);
        dialog.setSpan(span);
        dialog.setListener(this);
        dialog.show();
    }

    @Override
    public void url(String url) {
        UrlUtils.openUrl(this, url);
    }

    @Override
    public void hashtag(String hashtag) {
        startActivity(IntentFactory.hashtag(this, hashtag, true));
    }

    @Override
    public void mention(String mention) {
        startActivity(IntentFactory.user(this, mention));
    }

    @Override
    public void onFollowClicked(User user) {

    }

    @Override
    public void onLiked(Post post, View view) {

    }

    @Override
    public void logImpression(View container, Post post) {
        // Impressions are logged with a null third argument.
        logPostImpression(container, post, null);
    }

    @Override
    public void onMenuClicked(Post post) {

    }

    @Override
    public void showPaywall(Post post) {
        startActivity(IntentFactory.paywall(this, post.getHRN(), "access_paid", false));
    }

    @Override
    public boolean canAccess(String action, HRN roomHRN, Object object) {
        // Any object that is not a Post is refused; free posts skip the presenter check.
        return object instanceof Post && (((Post) object).isFree() || presenter.canAccess(action, roomHRN, (Post) object));
    }
}
