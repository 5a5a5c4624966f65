/*
 * Renders a feed of UserActivityGroup items by picking a delegate for each row from the event key
 * of the group's child activity. The constructor registers one delegate per known event type, each
 * built from the same context, community and listener, plus an empty delegate for anything else.
 * getItemViewType maps the key to the matching id so BaseDelegateAdapter can route view creation
 * and binding to that delegate.
 */
package com.pelbetra.base.adapters;

import android.content.Context;

import com.pelbetra.base.adapters.delegates.AdapterDelegate;
import com.pelbetra.base.adapters.delegates.UserActivityCommentDelegate;
import com.pelbetra.base.adapters.delegates.UserActivityFollowDelegate;
import com.pelbetra.base.adapters.delegates.UserActivityLikeDelegate;
import com.pelbetra.base.adapters.delegates.UserActivityPostDelegate;
import com.pelbetra.base.adapters.delegates.UserActivityReplyDelegate;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.UserActivityGroup;
import com.pelbetra.base.views.PostCardView;

public class UserActivityAdapter extends BaseDelegateAdapter<UserActivityGroup> {

    private static final int VIEW_TYPE_DEFAULT = 0;
    private static final int VIEW_TYPE_LIKE = 1;
    private static final int VIEW_TYPE_POST = 2;
    private static final int VIEW_TYPE_FOLLOW = 3;
    private static final int VIEW_TYPE_REPLY = 4;
    private static final int VIEW_TYPE_COMMENT = 5;

    public UserActivityAdapter(Context context, Community community, PostCardView.OnInteractionListener listener) {
        super();

        addDelegate(new UserActivityLikeDelegate(context, community, listener), VIEW_TYPE_LIKE);
        addDelegate(new UserActivityPostDelegate(context, community, listener), VIEW_TYPE_POST);
        addDelegate(new UserActivityFollowDelegate(context, community, listener), VIEW_TYPE_FOLLOW);
        addDelegate(new UserActivityReplyDelegate(context, community, listener), VIEW_TYPE_REPLY);
        addDelegate(new UserActivityCommentDelegate(context, community, listener), VIEW_TYPE_COMMENT);

        // Catch-all for view type 0, which getItemViewType returns for any unlisted key, so
        // unknown events still have a delegate.
        addDelegate(AdapterDelegate.emptyDelegate(context), VIEW_TYPE_DEFAULT);
    }

    @Override
    public int getItemViewType(int position) {
        // Only the child activity's key decides the row type; for example "reply.create" selects
        // the reply delegate. The key must be non-null, since a switch on a null String throws
        // NullPointerException.
        final String event = getItem(position).getChildActivity().key;
        switch (event) {
            case "like.create":
                return VIEW_TYPE_LIKE;
            case "post.create":
                return VIEW_TYPE_POST;
            case "follow.create":
                return VIEW_TYPE_FOLLOW;
            case "reply.create":
                return VIEW_TYPE_REPLY;
            case "comment.create":
                return VIEW_TYPE_COMMENT;
            default:
                return VIEW_TYPE_DEFAULT;
        }
    }
}
