/*
 * Shows a mixed discover feed of posts, users and hashtags, mapping each model to one of seven
 * view types that are each served by a delegate registered in the constructor. getItemViewType
 * picks the type from the model's runtime class and, for posts, from postType, sending anything
 * unrecognised to the empty delegate. findAndUpdateModel swaps an updated model into the first
 * equal position.
 */
package com.pelbetra.base.adapters;

import android.content.Context;
import android.view.View;

import com.pelbetra.base.adapters.delegates.AdapterDelegate;
import com.pelbetra.base.adapters.delegates.HalfHashtagDelegate;
import com.pelbetra.base.adapters.delegates.HalfPostImageDelegate;
import com.pelbetra.base.adapters.delegates.HalfPostLiveDelegate;
import com.pelbetra.base.adapters.delegates.HalfPostTextDelegate;
import com.pelbetra.base.adapters.delegates.HalfPostVideoDelegate;
import com.pelbetra.base.adapters.delegates.HalfUserDelegate;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.Hashtag;
import com.pelbetra.base.models.Model;
import com.pelbetra.base.models.Post;
import com.pelbetra.base.models.User;
import com.pelbetra.base.views.PostCardView;

public class DiscoverCardAdapter extends BaseDelegateAdapter<Model> {

    /**
     * Callback for follow taps on user cards, handed to the user delegate.
     */
    public interface FollowListener {
        void onFollowClicked(View view, User user);
    }

    private static final int VIEW_POST_TEXT = 0;
    private static final int VIEW_POST_IMAGE = 1;
    private static final int VIEW_POST_VIDEO = 2;
    private static final int VIEW_POST_LIVE = 3;
    private static final int VIEW_USER = 4;
    private static final int VIEW_HASHTAG = 5;
    private static final int VIEW_TYPE_UNKNOWN = 6;

    /**
     * While false, live posts are drawn with the video card instead of the live card; it is
     * protected so subclasses can change it.
     */
    protected boolean liveV2 = false;

    public DiscoverCardAdapter(
            Context context,
            Community community,
            User featuredUser,
            PostCardView.OnInteractionListener postListener,
            FollowListener followListener)
    {
        // The text, image and video delegates share the "discover_card_viewed" string; the live,
        // user and hashtag delegates are not given one.
        addDelegate(new HalfPostTextDelegate(context, community, postListener, "discover_card_viewed"), VIEW_POST_TEXT);
        addDelegate(new HalfPostImageDelegate(context, community, postListener, "discover_card_viewed"), VIEW_POST_IMAGE);
        addDelegate(new HalfPostVideoDelegate(context, community, postListener, "discover_card_viewed"), VIEW_POST_VIDEO);
        addDelegate(new HalfPostLiveDelegate(context, community, postListener), VIEW_POST_LIVE);
        addDelegate(new HalfUserDelegate(context, community, featuredUser, postListener, followListener), VIEW_USER);
        addDelegate(new HalfHashtagDelegate(context, community, postListener), VIEW_HASHTAG);
        addDelegate(AdapterDelegate.emptyDelegate(context), VIEW_TYPE_UNKNOWN);
    }

    @Override
    public int getItemViewType(int position) {
        Model model = getItem(position);
        // Checks run User, then Hashtag, then Post, so a model matching more than one class gets
        // the first type that matches.
        if (model instanceof User)
            return VIEW_USER;
        if (model instanceof Hashtag)
            return VIEW_HASHTAG;
        if (model instanceof Post)
            return getPostViewType(model);
        return VIEW_TYPE_UNKNOWN;
    }

    public boolean findAndUpdateModel(Model model) {
        // Equality is the model's own equals; when nothing matches, findFirst gives -1 and the
        // list is left unchanged.
        int position = findFirst(model::equals);
        if (position != -1) {
            set(position, model);
            return true;
        }
        return false;
    }

    private int getPostViewType(Model model) {
        // postType must be non-null, since a switch on a null String throws NullPointerException;
        // unknown strings fall through to VIEW_TYPE_UNKNOWN.
        switch (((Post) model).postType) {
            case "text":
                return VIEW_POST_TEXT;
            case "image":
                return VIEW_POST_IMAGE;
            case "video":
                return VIEW_POST_VIDEO;
            case "live":
                // Live posts use VIEW_POST_LIVE only when liveV2 is set.
                return liveV2 ? VIEW_POST_LIVE : VIEW_POST_VIDEO;
        }
        return VIEW_TYPE_UNKNOWN;
    }
}
