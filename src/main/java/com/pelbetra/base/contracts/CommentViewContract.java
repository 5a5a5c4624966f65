/*
 * Connects a comment screen to its presenter, which loads one comment with its replies and its
 * group, and likes, flags, deletes or creates posts. Every presenter method returns void except
 * the two cached getters, so each result must come back through a view callback.
 */
package com.pelbetra.base.contracts;

import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.Group;
import com.pelbetra.base.models.Post;
import com.pelbetra.base.models.User;
import com.pelbetra.base.presenters.LanteniaPresenter;
import com.pelbetra.base.views.BaseView;

import java.io.File;
import java.util.List;

public interface CommentViewContract {

    interface View extends BaseView {

        void onCommentLoaded(Post post);

        void onPostLiked(Post post);

        void onPostFlagged(Post post);

        void onPostDeleted(Post post);

        void onPostCreated();

        void onReloadComplete();

        void onGroupLoaded(Group group);

        void onCommentParentLoaded(Post post);

        /**
         * hasMore tells the view whether loadMoreReplies can bring further replies.
         */
        void onRepliesLoaded(List<Post> posts, boolean hasMore);

        void updatePost(Post post);

    }

    interface Presenter extends LanteniaPresenter<View> {

        /**
         * Receives the comment id together with the view; loadCommentAndReplies and
         * loadMoreReplies take no id of their own.
         */
        void onViewAttached(View view, String commentId);

        void loadCommentAndReplies();

        void loadMoreReplies();

        void loadGroup(String groupId);

        void reload();

        void likePost(Post post);

        /**
         * Takes the parent id, the text, an upload URL and an image file in one call.
         */
        void createPost(String parentId, String body, String directUploadUrl, File image);

        void deletePost(Post post);

        void flagPost(Post post);

        void listenForChanges();

        Community getCachedCommunity();

        User getCachedUser();

    }

}
