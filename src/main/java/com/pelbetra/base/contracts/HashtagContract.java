/*
 * A hashtag feed: the presenter, attached with a hashtag string, fetches the tag and its posts and
 * acts on single posts, while the view has one callback for each result kind.
 */
package com.pelbetra.base.contracts;

import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.Hashtag;
import com.pelbetra.base.models.Post;
import com.pelbetra.base.models.User;
import com.pelbetra.base.presenters.LanteniaPresenter;
import com.pelbetra.base.views.BaseView;

import java.util.List;

public interface HashtagContract {
    interface View extends BaseView {
        void onHashtagLoaded(Hashtag hashtag);
        /**
         * The failure callback receives the tag as a plain String rather than a Hashtag model.
         */
        void onHashtagError(String hashtag);
        void onPostsLoaded(List<Post> posts);
        void onPermissionSetChanged();
        void onReloadComplete();
        void onPostFlagged(Post post);
        void onPostDeleted(Post post);
        void onPostLiked(Post post);
        void onPostUpdated(Post post);
    }
    interface Presenter extends LanteniaPresenter<View> {
        User getCachedUser();
        Community getCachedCommunity();
        void onViewAttached(View view, String hashtag);
        void getHashtag();
        /**
         * getPosts takes a list of taxonomy strings, while loadMorePosts and reload take no
         * arguments.
         */
        void getPosts(List<String> taxonomies);
        void listenToChanges();
        void like(Post post);
        void flag(Post post);
        void delete(Post post);
        void toggleFeature(Post post);
        void changePostSubscription(Post post, boolean subscribed);
        void loadMorePosts();
        void reload();
    }
}
