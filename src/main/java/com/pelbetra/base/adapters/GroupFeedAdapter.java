/*
 * Shows a group's feed of posts with one delegate per post kind plus an empty delegate.
 * getItemViewType sends non-Post models and unknown postType strings to VIEW_UNKNOWN. Unlike the
 * discover card adapter, live posts here always use the live delegate.
 */
package com.pelbetra.base.adapters;

import android.content.Context;

import com.pelbetra.base.adapters.delegates.AdapterDelegate;
import com.pelbetra.base.adapters.delegates.HalfPostImageDelegate;
import com.pelbetra.base.adapters.delegates.HalfPostLiveDelegate;
import com.pelbetra.base.adapters.delegates.HalfPostTextDelegate;
import com.pelbetra.base.adapters.delegates.HalfPostVideoDelegate;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.Model;
import com.pelbetra.base.models.Post;
import com.pelbetra.base.views.PostCardView;

public class GroupFeedAdapter extends BaseDelegateAdapter<Model> {

    private static final int VIEW_POST_TEXT = 0;
    private static final int VIEW_POST_IMAGE = 1;
    private static final int VIEW_POST_VIDEO = 2;
    private static final int VIEW_POST_LIVE = 3;
    private static final int VIEW_UNKNOWN = 4;

    public GroupFeedAdapter(Context context, Community community, PostCardView.OnInteractionListener listener) {
        // The text, image and video delegates share the "group_feed_card_viewed" string; the live
        // delegate is not given one.
        addDelegate(new HalfPostTextDelegate(context, community, listener, "group_feed_card_viewed"), VIEW_POST_TEXT);
        addDelegate(new HalfPostImageDelegate(context, community, listener, "group_feed_card_viewed"), VIEW_POST_IMAGE);
        addDelegate(new HalfPostVideoDelegate(context, community, listener, "group_feed_card_viewed"), VIEW_POST_VIDEO);
        addDelegate(new HalfPostLiveDelegate(context, community, listener), VIEW_POST_LIVE);
        addDelegate(AdapterDelegate.emptyDelegate(context), VIEW_UNKNOWN);
    }

    @Override
    public int getItemViewType(int position) {
        Model model = getItem(position);
        // Non-post models fall back to the empty delegate instead of failing.
        if (!(model instanceof Post))
            return VIEW_UNKNOWN;
        Post post = (Post) model;
        // postType must be non-null, since a switch on a null String throws NullPointerException.
        switch (post.postType) {
            case "text":
                return VIEW_POST_TEXT;
            case "image":
                return VIEW_POST_IMAGE;
            case "video":
                return VIEW_POST_VIDEO;
            case "live":
                return VIEW_POST_LIVE;
        }
        return VIEW_UNKNOWN;
    }
}
