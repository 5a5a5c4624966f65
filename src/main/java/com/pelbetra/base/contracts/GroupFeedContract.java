/*
 * A group feed that is attached with a group id, pages, reloads and watches posts, and shows them
 * on a view that also receives the loaded Group.
 */
package com.pelbetra.base.contracts;

import com.pelbetra.base.models.Post;

import java.util.List;

public interface GroupFeedContract {

    interface View extends GroupContract.BaseGroupView {

        void displayPosts(List<Post> posts);

        /**
         * Handles one post, whether it is new to the list or already there.
         */
        void addOrUpdatePost(Post post);

        void onReloadComplete();

        void onPermissionSetChanged();

    }

    interface Presenter extends GroupContract.BaseGroupPresenter<View> {

        void onViewAttached(View view, String groupId);

        void getPosts(List<String> postIds);

        void loadMorePosts();

        void reload();

        void listenForChanges();

    }

}
