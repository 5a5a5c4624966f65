/*
 * The main screen contract: the view is told of activity indicator changes, and the presenter
 * exposes the cached community and user and an UploadManager, listens for changes and resets the
 * chat notification count.
 */
package com.pelbetra.base.contracts;

import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.User;
import com.pelbetra.base.network.UploadManager;
import com.pelbetra.base.presenters.LanteniaPresenter;
import com.pelbetra.base.views.BaseView;

public interface MainContract {
    interface View extends BaseView {
        void onActivityIndicatorUpdated(int delta);
    }

    interface Presenter extends LanteniaPresenter<View> {
        Community getCachedCommunity();
        User getCachedUser();
        void listenForChanges();
        UploadManager getUploadManager();
        void resetChatNotificationCount();
    }
}
