/*
 * A single post screen: the presenter is attached with a post id and loads the post, its comments
 * and its group. It also acts on posts and authors, while the view has one callback for each
 * outcome, including a reload finish and an error that ends the screen.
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
import java.util.Map;

public interface PostViewContract {
    interface View extends BaseView {
        void onPostLiked(Post post);
        void onPostFlagged(Post post);
        void onPostDeleted(Post post);
        void onPostLoaded(Post post);
        void onGroupLoaded(Group group);
        void updatePost(Post post);
        void onErrorFinish(Throwable ex);
        /**
         * Comments arrive as Post objects, the same model used for the post itself.
         */
        void onCommentsLoaded(List<Post> comments);
        void onPostCreated(Post comment);
        void onPostCreatedError(Throwable ex);
        void onReloadComplete();
    }

    interface Presenter extends LanteniaPresenter<View> {
        void onViewAttached(View view, String postId);
        Community getCachedCommunity();
        User getCachedUser();
        void loadPost();
        void loadComments();
        void deletePost(Post post);
        void likePost(Post post);
        void flagPost(Post post);
        /**
         * Comments are created here with the parent post id; onPostCreated calls its argument a
         * comment. The body can come with a direct upload URL and an image File.
         */
        void createPost(String parentId, String body, String directUploadUrl, File image);
        void toggleFeature(Post post);
        void changePostSubscription(Post post, boolean checked);
        void loadGroup(String groupId);
        /**
         * Event logging takes free-form properties as a map of String to Object, beside the event
         * and status strings.
         */
        void logLanteniaEvent(String event, String status, Map<String, Object> properties);
        /**
         * changeFollow takes the User whose follow state changes, and no explicit follow or
         * unfollow flag.
         */
        void changeFollow(User user);
        void listenForChanges();
        void reload();
    }
}
