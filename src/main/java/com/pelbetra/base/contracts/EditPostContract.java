/*
 * Edits one post: the presenter gets the post id when attached, loads the post, takes new body and
 * title text, and saves. The view hears back through onPostLoaded and onPostSaved.
 */
package com.pelbetra.base.contracts;

import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.Post;
import com.pelbetra.base.presenters.LanteniaPresenter;
import com.pelbetra.base.views.BaseView;

public interface EditPostContract {

    interface View extends BaseView {

        void onPostLoaded(Post post);

        void onPostSaved();

    }

    interface Presenter extends LanteniaPresenter<View> {

        void onViewAttached(View view, String postId);

        void loadPost();

        /**
         * Body and title are set separately because savePost takes no arguments.
         */
        void setBody(String body);

        void setTitle(String title);

        void savePost();

        Community getCachedCommunity();

    }

}
