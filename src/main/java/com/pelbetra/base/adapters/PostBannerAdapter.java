/*
 * Feed adapter mixing an optional FeedBanner with posts, each drawn by the delegate registered for
 * its view type. The banner is kept at index 0: setBanner inserts, replaces or removes it there
 * with matching notifications, and clear puts it back after emptying the list. getItemViewType
 * sends the banner to the banner delegate. Every other item is routed by its postType, and
 * unmatched types go to an empty delegate.
 */
package com.pelbetra.base.adapters;

import android.content.Context;

import com.pelbetra.base.adapters.delegates.AdapterDelegate;
import com.pelbetra.base.adapters.delegates.FeedBannerDelegate;
import com.pelbetra.base.adapters.delegates.PostImageDelegate;
import com.pelbetra.base.adapters.delegates.PostLiveDelegate;
import com.pelbetra.base.adapters.delegates.PostTextDelegate;
import com.pelbetra.base.adapters.delegates.PostVideoDelegate;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.FeedBanner;
import com.pelbetra.base.models.Model;
import com.pelbetra.base.models.Post;
import com.pelbetra.base.views.PostCardView;

import java.util.List;

public class PostBannerAdapter extends BaseDelegateAdapter<Model> {

    private static final int VIEW_TYPE_UNKNOWN = -1;
    private static final int VIEW_TYPE_BANNER = 0;
    private static final int VIEW_TYPE_POST_TEXT = 1;
    private static final int VIEW_TYPE_POST_IMAGE = 2;
    private static final int VIEW_TYPE_POST_VIDEO = 3;
    private static final int VIEW_TYPE_POST_LIVE = 4;

    /**
     * Last banner passed to setBanner, or null. clear restores this banner, and new banners are
     * compared with it by id.
     */
    private FeedBanner feedBanner;

    public PostBannerAdapter(Context context, Community community, PostCardView.OnInteractionListener listener, FeedBannerDelegate.BannerInteractionsListener bannerListener) {
        addDelegate(new FeedBannerDelegate(context, bannerListener), VIEW_TYPE_BANNER);
        addDelegate(new PostTextDelegate(context, community, listener), VIEW_TYPE_POST_TEXT);
        addDelegate(new PostImageDelegate(context, community, listener), VIEW_TYPE_POST_IMAGE);
        addDelegate(new PostVideoDelegate(context, community, listener), VIEW_TYPE_POST_VIDEO);
        addDelegate(new PostLiveDelegate(context, community, listener), VIEW_TYPE_POST_LIVE);
        // Type -1 maps to an empty delegate, so posts with an unrecognised postType still get a
        // view.
        addDelegate(AdapterDelegate.emptyDelegate(context), VIEW_TYPE_UNKNOWN);
    }

    @Override
    public void clear() {
        super.clear();

        if (feedBanner != null) {
            // Re-adding the stored banner keeps it at index 0 across a reset of the feed.
            items.add(feedBanner);
        }
    }

    @Override
    public int getItemViewType(int position) {
        final Model model = getItem(position);

        if (model instanceof FeedBanner) {
            return VIEW_TYPE_BANNER;
        }

        final Post post = (Post) model;

        switch (post.postType) {
            case "live":
                return VIEW_TYPE_POST_LIVE;
            case "text":
                return VIEW_TYPE_POST_TEXT;
            case "image":
                return VIEW_TYPE_POST_IMAGE;
            case "video":
                return VIEW_TYPE_POST_VIDEO;
            default:
                return VIEW_TYPE_UNKNOWN;
        }
    }

    public List<Model> getItems() {
        return items;
    }

    public void setBanner(FeedBanner feedBanner) {
        if (feedBanner == null) {
            // A null banner removes only a banner actually present at index 0, so a list that
            // never had one is left untouched.
            if (shouldRemoveFeedBanner()) {
                removeFeedBanner();
            }
        } else {
            // With banner "a" stored, passing another "a" leaves the list alone. Passing "b"
            // replaces index 0 and notifies a change there.
            if (shouldAddFeedBanner(feedBanner)) { // only add if it is new
                addBanner(feedBanner);
            }
        }
        this.feedBanner = feedBanner;    // always update the reference to data
    }

    private boolean shouldAddFeedBanner(FeedBanner feedBanner) {
        return this.feedBanner == null || !this.feedBanner.id.equals(feedBanner.id);
    }

    private boolean shouldRemoveFeedBanner() {
        // ensure that this items is removed only in case if it was added
        return !items.isEmpty() && items.get(0) instanceof FeedBanner;
    }

    private void addBanner(FeedBanner feedBanner) {
        // The same index-0 check tells whether a banner is already shown, so a new banner replaces
        // the old one instead of stacking above it.
        if (shouldRemoveFeedBanner()) { // if already added we just replace it
            items.set(0, feedBanner);
            notifyItemChanged(0);
        } else { // if not added we add a new one
            items.add(0, feedBanner);
            notifyItemInserted(0);
        }
    }

    private void removeFeedBanner() {
        items.remove(0);
        notifyItemRemoved(0);
    }

    public int findFirstUnsponsoredIndex() {
        // Picks the first Post that is neither a comment nor featured; the instanceof test skips
        // the banner.
        return findFirst((item) -> item instanceof Post && !((Post) item).isComment() && !((Post) item).featured);
    }

    public String getMinId() {
        Model last = items.get(items.size() - 1);
        return last.id;
    }
}
