/*
 * Picks a card view class from a post's type and returns it already set up with the post,
 * community and listener.
 */
package com.pelbetra.base.utils;

import android.content.Context;

import androidx.annotation.Nullable;

import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.Post;
import com.pelbetra.base.views.ImagePostCardView;
import com.pelbetra.base.views.PostCardView;
import com.pelbetra.base.views.TextPostCardView;
import com.pelbetra.base.views.VideoPostThumbnailCardView;

public class PostCardViewUtils {
    private PostCardViewUtils() {
        throw new AssertionError("No instances!");
    }

    public static PostCardView getCardViewForPost(Context context, Post post, @Nullable Community community, @Nullable PostCardView.OnInteractionListener onInteractionListener) {
        PostCardView cardView;
        // postType must be non-null, since a switch on a null String throws NullPointerException.
        // "video" and "live" share the thumbnail card, and any unknown type falls back to the text
        // card.
        switch (post.postType) {
            case "image":
                cardView = new ImagePostCardView(context);
                break;
            case "video":
            case "live":
                cardView = new VideoPostThumbnailCardView(context);
                break;
            case "text":
            default:
                cardView = new TextPostCardView(context);
                break;
        }

        // Setup runs here so callers never receive an unbound card; community and listener may be
        // null.
        cardView.setup(post, community, onInteractionListener);
        return cardView;
    }
}
