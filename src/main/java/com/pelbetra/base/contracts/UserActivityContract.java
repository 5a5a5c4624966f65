/*
 * Declares the contract between a user's activity feed screen and its presenter. After
 * onViewAttached with a user id, the presenter can page in more activity, reload, and act on
 * single posts. Each outcome returns through a matching View callback such as onPostDeleted or
 * onReloadComplete. Activity is delivered as a list of UserActivityGroup.
 */
package com.pelbetra.base.contracts;

import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.Post;
import com.pelbetra.base.models.User;
import com.pelbetra.base.models.UserActivityGroup;
import com.pelbetra.base.presenters.LanteniaPresenter;
import com.pelbetra.base.views.BaseView;

import java.util.List;

public interface UserActivityContract {

    interface View extends BaseView {

        void displayActivity(List<UserActivityGroup> activity);
        void onPostDeleted(Post post);
        void onPostLiked(Post post);
        void onPostFlagged(Post post);
        void onReloadComplete();
    }

    interface Presenter extends LanteniaPresenter<View> {

        void onViewAttached(View view, String userId);
        void loadMoreActivity();
        void deletePost(Post post);
        /**
         * True asks to subscribe to the post and false to unsubscribe; no View callback is
         * declared for the outcome.
         */
        void changePostSubscription(Post post, boolean subscribe);
        void likePost(Post post);
        void flagPost(Post post);
        void toggleFeature(Post post);
        void reload();
        /**
         * No View callback is paired with this method, unlike the single-post actions above.
         */
        void listenForChanges();
        User getCachedUser();
        Community getCachedCommunity();
    }

}
