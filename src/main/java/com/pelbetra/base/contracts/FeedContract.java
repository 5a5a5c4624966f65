/*
 * Links the main feed to its presenter, which pages, reloads and watches posts, likes, flags,
 * deletes and features them, changes subscriptions, and shows or dismisses a banner. The view gets
 * post lists, single post updates, banner state, the total chat unread count and the loaded
 * community.
 */
package com.pelbetra.base.contracts;

import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.FeedBanner;
import com.pelbetra.base.models.Post;
import com.pelbetra.base.models.User;
import com.pelbetra.base.presenters.LanteniaPresenter;
import com.pelbetra.base.views.BaseView;

import java.util.List;

public interface FeedContract {

    interface View extends BaseView {

        void displayPosts(List<Post> posts);

        /**
         * Handles one post, whether it is new to the list or already there.
         */
        void addOrUpdatePost(Post post);

        void displayError(Throwable throwable);

        void onReloadComplete();

        void onPermissionSetChanged();

        void displayBanner(FeedBanner feedBanner);

        void onBannerDismissed();

        void onPostLiked(Post post);

        void onPostFlagged(Post post);

        void onPostDeleted(Post post);

        /**
         * Takes the total unread chat count as an int.
         */
        void onChatIndicatorUpdated(int totalUnreadCount);

        void onCommunityLoaded(Community community);

    }

    interface Presenter extends LanteniaPresenter<View> {

        void getPosts(List<String> postIds);

        void loadMorePosts();

        void reload();

        void listenForChanges();

        void likePost(Post post);

        void flagPost(Post post);

        void deletePost(Post post);

        void loadFeedBanner();

        /**
         * Takes the banner to dismiss; the view hears of it through onBannerDismissed.
         */
        void dismissBanner(FeedBanner feedBanner);

        void toggleFeature(Post post);

        /**
         * newValue is the subscription state to set for the post.
         */
        void changePostSubscription(Post post, boolean newValue);

        Community getCachedCommunity();

        User getCachedUser();
    }

}
