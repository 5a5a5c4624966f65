/*
 * Presenter for the activity tab. While a view is attached, it follows the shared
 * NotificationCounts.stream and passes each update to that view. Resetting a count calls the
 * service and publishes the result back into the same stream, so every subscriber, this view
 * included, sees the new counts.
 */
package com.pelbetra.base.presenters;

import com.pelbetra.base.contracts.ActivityTabContract;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.NotificationCounts;
import com.pelbetra.base.models.User;
import com.pelbetra.base.rx.Action;
import com.pelbetra.base.services.AnalyticsService;
import com.pelbetra.base.services.CommunitiesService;
import com.pelbetra.base.services.NotificationCountsService;
import com.pelbetra.base.services.UsersService;

import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

public class ActivityTabPresenter
    extends BasePresenter<ActivityTabContract.View>
    implements ActivityTabContract.Presenter {

    private CommunitiesService communitiesService;
    private UsersService usersService;
    private NotificationCountsService notificationCountsService;

    @Inject
    public ActivityTabPresenter(final CommunitiesService communitiesService,
                                final UsersService usersService,
                                final NotificationCountsService notificationCountsService,
                                final AnalyticsService analyticsService) {
        this.communitiesService = communitiesService;
        this.usersService = usersService;
        this.notificationCountsService = notificationCountsService;
        this.analyticsService = analyticsService;
    }

    @Override
    public void onViewAttached(ActivityTabContract.View view) {
        super.onViewAttached(view);
        // Counts are updated async and listened to
        addDisposable(NotificationCounts.stream
                .observeOn(AndroidSchedulers.mainThread())
                .filter(Action::isUpdate)
                .map(Action::getVal)
                .subscribe(view::onCountUpdated));
    }

    /**
     * Presenter interface implementation
     */

    @Override
    public void resetNotificationCounts(final String field) {
        // The result does not go to the view directly. It is wrapped as an UPDATE action and
        // pushed into the stream, where the subscription made in onViewAttached delivers it.
        addDisposable(notificationCountsService.resetNotificationsCount(field)
                .observeOn(AndroidSchedulers.mainThread())
                .map(counts -> new Action<>(Action.Key.UPDATE, counts))
                .subscribe(NotificationCounts.stream::onNext, view::onError));
    }


    @Override
    public Community getCachedCommunity() {
        // Plain synchronous call that returns on the caller's thread.
        return communitiesService.getCurrentCommunityBlocking();
    }

    @Override
    public User getCachedUser() {
        return usersService.getCurrentUserBlocking();
    }

}
