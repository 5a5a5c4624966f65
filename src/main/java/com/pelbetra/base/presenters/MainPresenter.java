/*
 * Drives the main screen. It keeps the view's activity indicator in step with the shared
 * NotificationCounts stream and hands out the cached user, the cached community and the upload
 * manager. listenForChanges subscribes the view to UPDATE actions on that stream and starts a
 * fetch whose result is pushed back into the same stream. resetChatNotificationCount publishes its
 * result the same way. Every subscription is registered through addDisposable, and view must be
 * non-null when these methods run, because the bound references such as view::onError are
 * evaluated at subscribe time.
 */
package com.pelbetra.base.presenters;

import com.pelbetra.base.contracts.MainContract;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.NotificationCounts;
import com.pelbetra.base.models.User;
import com.pelbetra.base.network.UploadManager;
import com.pelbetra.base.rx.Action;
import com.pelbetra.base.services.AnalyticsService;
import com.pelbetra.base.services.CommunitiesService;
import com.pelbetra.base.services.NotificationCountsService;
import com.pelbetra.base.services.UsersService;

import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

public class MainPresenter extends BasePresenter<MainContract.View> implements MainContract.Presenter {

    private UsersService usersService;
    private CommunitiesService communitiesService;
    private NotificationCountsService notificationCountsService;
    private UploadManager uploadManager;

    @Inject
    public MainPresenter(UsersService usersService,
                         CommunitiesService communitiesService,
                         NotificationCountsService notificationCountsService,
                         UploadManager uploadManager,
                         AnalyticsService analyticsService) {
        this.usersService = usersService;
        this.communitiesService = communitiesService;
        this.notificationCountsService = notificationCountsService;
        this.uploadManager = uploadManager;
        this.analyticsService = analyticsService;
    }

    @Override
    public void listenForChanges() {
        // Only actions keyed UPDATE pass the filter, and only the activities count from their
        // payload reaches onActivityIndicatorUpdated.
        addDisposable(NotificationCounts.stream.observeOn(AndroidSchedulers.mainThread())
                .filter(Action::isUpdate)
                .map(Action::getVal)
                .map(NotificationCounts::getActivities)
                .subscribe(view::onActivityIndicatorUpdated, view::onError)
        );
        // The fetched counts are wrapped as UPDATE actions and published on the shared stream
        // instead of going to the view directly, so they reach the view only through the
        // subscription above, along with any other subscriber to NotificationCounts.stream.
        addDisposable(notificationCountsService.getNotificationCounts()
                .observeOn(AndroidSchedulers.mainThread())
                .map(counts -> new Action<>(Action.Key.UPDATE, counts))
                .subscribe(NotificationCounts.stream::onNext, view::onError)
        );
    }

    @Override
    public void resetChatNotificationCount() {
        // The string "chats" is passed to the service as the count to reset. The returned counts
        // take the same UPDATE path as in listenForChanges, so the indicator refreshes only while
        // that subscription is active.
        addDisposable(notificationCountsService.resetNotificationsCount("chats")
                .observeOn(AndroidSchedulers.mainThread())
                .map(counts -> new Action<>(Action.Key.UPDATE, counts))
                .subscribe(NotificationCounts.stream::onNext, view::onError)
        );
    }

    @Override
    public UploadManager getUploadManager() {
        return uploadManager;
    }

    @Override
    public Community getCachedCommunity() {
        return communitiesService.getCurrentCommunityBlocking();
    }

    @Override
    public User getCachedUser() {
        return usersService.getCurrentUserBlocking();
    }
}
