/*
 * Feed adapter for posts only, each drawn by the delegate registered for its postType.
 * getItemViewType maps "live", "text", "image" and "video" to their delegates. Any other model,
 * and any post whose type matches none of these, falls through to -1 and the empty delegate.
 */
package com.pelbetra.base.adapters;

import android.content.Context;

import com.pelbetra.base.adapters.delegates.AdapterDelegate;
import com.pelbetra.base.adapters.delegates.PostImageDelegate;
import com.pelbetra.base.adapters.delegates.PostLiveDelegate;
import com.pelbetra.base.adapters.delegates.PostTextDelegate;
import com.pelbetra.base.adapters.delegates.PostVideoDelegate;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.Model;
import com.pelbetra.base.models.Post;
import com.pelbetra.base.views.PostCardView;

public class PostsAdapter extends BaseDelegateAdapter<Model> {

    /**
     * Types start at 1, with -1 for unknown, the same values PostBannerAdapter uses; its type 0,
     * the banner, has no counterpart here.
     */
    private static final int VIEW_TYPE_UNKNOWN = -1;
    private static final int VIEW_TYPE_POST_TEXT = 1;
    private static final int VIEW_TYPE_POST_IMAGE = 2;
    private static final int VIEW_TYPE_POST_VIDEO = 3;
    private static final int VIEW_TYPE_POST_LIVE = 4;

    public PostsAdapter(Context context, Community community, PostCardView.OnInteractionListener listener) {
        addDelegate(new PostTextDelegate(context, community, listener), VIEW_TYPE_POST_TEXT);
        addDelegate(new PostImageDelegate(context, community, listener), VIEW_TYPE_POST_IMAGE);
        addDelegate(new PostVideoDelegate(context, community, listener), VIEW_TYPE_POST_VIDEO);
        addDelegate(new PostLiveDelegate(context, community, listener), VIEW_TYPE_POST_LIVE);
        addDelegate(AdapterDelegate.emptyDelegate(context), VIEW_TYPE_UNKNOWN);
    }

    @Override
    public int getItemViewType(int position) {
        final Model model = getItem(position);

        // Models are tested with instanceof before the cast, so a non-Post item reaches
        // VIEW_TYPE_UNKNOWN.
        if (model instanceof Post) {
            Post post = (Post) model;

            switch (post.postType) {
                case "live":
                    return VIEW_TYPE_POST_LIVE;
                case "text":
                    return VIEW_TYPE_POST_TEXT;
                case "image":
                    return VIEW_TYPE_POST_IMAGE;
                case "video":
                    return VIEW_TYPE_POST_VIDEO;
            }
        }

        return VIEW_TYPE_UNKNOWN;
    }
}
