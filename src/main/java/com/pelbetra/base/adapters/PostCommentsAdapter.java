/*
 * Shows a post's comments and replies through one comment delegate. getItemViewType sends any post
 * flagged as a comment or reply to that delegate. Everything else goes to the empty delegate
 * registered as TYPE_UNKNOWN.
 */
package com.pelbetra.base.adapters;

import android.content.Context;

import com.pelbetra.base.adapters.delegates.AdapterDelegate;
import com.pelbetra.base.adapters.delegates.PostCommentDelegate;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.Post;
import com.pelbetra.base.views.PostCardView;

public class PostCommentsAdapter extends BaseDelegateAdapter<Post> {

    private static final int TYPE_COMMENT = 0;
    private static final int TYPE_UNKNOWN = 1;

    public PostCommentsAdapter(Context context, Community community, PostCardView.OnInteractionListener listener) {
        addDelegate(new PostCommentDelegate(context, community, listener), TYPE_COMMENT);
        addDelegate(AdapterDelegate.emptyDelegate(context), TYPE_UNKNOWN);
    }

    @Override
    public int getItemViewType(int position) {
        Post post = getItem(position);

        if (post.isComment() || post.isReply()) {
            return TYPE_COMMENT;
        }

        return TYPE_UNKNOWN;
    }
}
