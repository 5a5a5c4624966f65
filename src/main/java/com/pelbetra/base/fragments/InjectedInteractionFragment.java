/*
 * Base fragment that answers taps from post cards and linked text, mostly by starting screens
 * built by IntentFactory. User, likes, content, comment, hashtag and mention taps each open a
 * screen, and locked posts open the paywall. Links open either a detail dialog or the browser.
 * Follow and menu taps do nothing unless a subclass overrides them. Access checks and event
 * logging go to the injected presenter, and impressions go to the hosting activity when it is a
 * LanteniaActivity.
 */
package com.pelbetra.base.fragments;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;

import com.pelbetra.base.activities.DetailUrlDialog;
import com.pelbetra.base.activities.LanteniaActivity;
import com.pelbetra.base.models.Post;
import com.pelbetra.base.models.UrlMeta;
import com.pelbetra.base.models.User;
import com.pelbetra.base.presenters.LanteniaPresenter;
import com.pelbetra.base.utils.HRN;
import com.pelbetra.base.utils.IntentFactory;
import com.pelbetra.base.utils.PostUtils;
import com.pelbetra.base.utils.UrlUtils;
import com.pelbetra.base.views.LikeIconView;
import com.pelbetra.base.views.LinkedTextView;
import com.pelbetra.base.views.PostCardView;

import java.util.Map;

/**
 * Post View Fragment uses presenters
 */
public abstract class InjectedInteractionFragment<P extends LanteniaPresenter> extends InjectedFragment<P>
        implements PostCardView.OnInteractionListener {

    public InjectedInteractionFragment() {
    }

    /**
     * Post
     */

    @Override
    public void onUserClicked(User user) {
        startActivity(IntentFactory.user(getActivity(), user.id));
    }

    @Override
    public void onFollowClicked(User user) {
        // User to override
    }

    @Override
    public void onLikesClicked(Post post) {
        startActivity(IntentFactory.likes(getActivity(), post.id));
    }

    @Override
    public void onLiked(Post post, View v) {
        // The shared like helper always gets the view first; the icon's own like state is toggled
        // only when the view is a LikeIconView.
        PostUtils.like(v);

        if(v instanceof LikeIconView) {
            ((LikeIconView) v).toggleLike();
        }
    }

    @Override
    public void onLockClicked(Post post) {
        showPaywall(post);
    }

    @Override
    public void onShareClicked(Post post) {
        IntentFactory.share(getActivity(), post);
    }

    @Override
    public void onContentClicked(Post post, View v) {
        startActivity(IntentFactory.posts(getActivity(), post, false));
    }

    @Override
    public void onMediaClicked(Post post) {
        // Both screens start in one call with the media on top of the post, so leaving the
        // fullscreen media returns to the post detail.
        Context context = getContext();
        Intent postIntent = IntentFactory.posts(context, post.getId(), false);
        Intent mediaIntent = IntentFactory.fullscreenMedia(context, post);
        context.startActivities(new Intent[]{postIntent, mediaIntent});
    }

    @Override
    public void onCommentClicked(Post post, View v, boolean highlight) {
        // highlight is passed on to the post screen; InjectedChildrenViewFragment overrides this
        // to open a reply instead.
        startActivity(IntentFactory.posts(getActivity(), post, highlight));
    }

    @Override
    public void onMenuClicked(Post post) {
        // User to override
    }

    /**
     * Linked Text
     */

    @Override
    public void url(LinkedTextView.ClickableUrlSpan span , UrlMeta meta) {
        DetailUrlDialog dialog = new DetailUrlDialog(getContext());
        dialog.setMeta(meta);
        dialog.setSpan(span);
        // The dialog reports its link actions back to this fragment, which is why the fragment is
        // the listener.
        dialog.setListener(this);
        dialog.show();
    }

    @Override
    public void url(String url) {
        UrlUtils.openUrl(getContext(), url);
    }

    @Override
    public void hashtag(String hashtag) {
        startActivity(IntentFactory.hashtag(getContext(), hashtag, true));
    }

    @Override
    public void mention(String username) {
        startActivity(IntentFactory.user(getContext(), username));
    }

    /**
     * Purchases
     */

    /**
     * Convenience for logging event through presenter
     */
    @Override
    public void logEvent(String event, Map<String, Object> data) {
        presenter.logEvent(event, data);
    }

    /**
     * Logs a post impression through the hosting activity
     */
    @Override
    public void logImpression(View v, Post post) {
        // Impressions are dropped silently when the host is any other activity.
        if(getActivity() instanceof LanteniaActivity) {
            ((LanteniaActivity) getActivity()).logPostImpression(v, post, null);
        }
    }

    @Override
    public void showPaywall(Post post) {
        // The paywall is keyed by the post's HRN, with the fixed reason access_paid.
        startActivity(IntentFactory.paywall(getActivity(), post.getHRN(), "access_paid", false));
    }

    @Override
    public boolean canAccess(@Nullable String type, HRN hrn, Object obj) {
        // Only posts are checked. A free post is accessible, a paid one asks the presenter, and
        // any other object is denied. For example, a paid post for which the presenter returns
        // false gives false, and a String gives false without asking the presenter.
        boolean canAccess = false;
        if(obj instanceof Post) {
            Post post = ((Post) obj);
            canAccess = post.isFree() || presenter.canAccess(type, hrn, post);
        }
        return canAccess;
    }
}
