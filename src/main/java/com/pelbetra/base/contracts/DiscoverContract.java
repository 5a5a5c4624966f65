/*
 * Couples a discover screen to a presenter that loads sectioned content by cursor, refetches posts
 * and follows users. The view receives DiscoverPresenter.DiscoverData pages, single updated posts
 * or users, and errors.
 */
package com.pelbetra.base.contracts;

import com.pelbetra.base.adapters.DiscoverFragmentAdapter;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.Post;
import com.pelbetra.base.models.User;
import com.pelbetra.base.presenters.DiscoverPresenter;
import com.pelbetra.base.presenters.LanteniaPresenter;
import com.pelbetra.base.views.BaseView;

import java.util.List;
import java.util.Map;

public interface DiscoverContract {

    interface View extends BaseView {

        void updatePost(Post post);

        void updateUser(User user);

        void displayData(DiscoverPresenter.DiscoverData data, boolean pagination);

        void displayError(Throwable throwable);

        void onPermissionSetChanged();

    }

    interface Presenter extends LanteniaPresenter<View> {

        /**
         * Cursors come as a String to String map, so several can be sent in one call.
         */
        void getContent(DiscoverFragmentAdapter.Section section, Map<String, String> cursors, boolean pagination);

        void listenToChanges();

        /**
         * Takes a list of post ids, so several posts can be fetched at once.
         */
        void getPosts(List<String> postIds);

        void followUser(User user);

        Community getCachedCommunity();

        User getCachedUser();

    }

}
