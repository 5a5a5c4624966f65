/*
 * Declares the contract between a user's posts screen and its presenter. After onViewAttached with
 * a user id, the presenter can fetch posts by id, page in more, reload, and act on single posts,
 * replying through View callbacks. The view can also receive one post at a time and hear of
 * permission changes.
 */
package com.pelbetra.base.contracts;

import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.Post;
import com.pelbetra.base.models.User;
import com.pelbetra.base.presenters.LanteniaPresenter;
import com.pelbetra.base.views.BaseView;

import java.util.List;

public interface UserPostsContract {

    interface View extends BaseView {

        void displayPosts(List<Post> posts);
        /**
         * A single post is inserted or replaced in place, unlike displayPosts, which hands over a
         * whole list.
         */
        void addOrUpdatePost(Post post);
        void onPostDeleted(Post post);
        void onPostLiked(Post post);
        void onPostFlagged(Post post);
        void onReloadComplete();
        void onPermissionSetChanged();
    }

    interface Presenter extends LanteniaPresenter<View> {

        void onViewAttached(View view, String userId);
        void deletePost(Post post);
        void changePostSubscription(Post post, boolean subscribe);
        void likePost(Post post);
        void flagPost(Post post);
        void toggleFeature(Post post);
        /**
         * Returns nothing, so any posts found have to reach the view through its callbacks.
         */
        void getPosts(List<String> postIDs);
        void loadMorePosts();
        void reload();
        void listenForChanges();
        User getCachedUser();
        Community getCachedCommunity();
    }
}
