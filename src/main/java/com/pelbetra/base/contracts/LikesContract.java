/*
 * A likes list for one post: the presenter is attached with a post id and lists likes by a page
 * token, and the view displays each page as a List of Like.
 */
package com.pelbetra.base.contracts;

import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.Like;
import com.pelbetra.base.models.User;
import com.pelbetra.base.presenters.LanteniaPresenter;
import com.pelbetra.base.views.BaseView;

import java.util.List;

public interface LikesContract {
    interface View extends BaseView {
        void displayLikes(List<Like> likes);
    }

    interface Presenter extends LanteniaPresenter<View> {
        void onViewAttached(View view, String postId);
        Community getCachedCommunity();
        void listLikes(String nextPage);
        User getCachedUser();
    }
}
