/*
 * Drives a user profile screen: it loads one user by id, pushes updates to the attached view,
 * toggles follow and notification-subscription state, and logs analytics events. onViewAttached
 * must run before loadUser, since it stores the view and the id that loadUser requests. followUser
 * and subscribeToUserNotifications dereference the user field, which only loadUser and
 * followUser's own result set. Those two methods therefore assume a load has already completed.
 * Results are observed on the Android main thread, and each subscription is registered through
 * addDisposable.
 */
package com.pelbetra.base.presenters;

import com.pelbetra.base.contracts.UserContract;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.User;
import com.pelbetra.base.services.AnalyticsService;
import com.pelbetra.base.services.CommunitiesService;
import com.pelbetra.base.services.FollowsService;
import com.pelbetra.base.services.UsersService;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class UserPresenter extends BasePresenter<UserContract.View>
        implements UserContract.Presenter 
{
    private CommunitiesService communitiesService;
    private UsersService usersService;
    private FollowsService followsService;

    /**
     * This is the id stored at attach time, and loadUser fetches the user with this id.
     */
    private String userId;
    /**
     * Holds the latest copy of the displayed user, replaced by the results of loadUser and
     * followUser and mutated by the notification toggle.
     */
    private User user;
    /**
     * Holds the signed-in user read in loadUser; it is used only to compute the own flag of the
     * user_viewed event.
     */
    private User currentUser;

    /**
     * Set on the first tracked view so that reloading the user logs user_viewed at most once per
     * presenter.
     */
    private boolean trackedUserViewed;

    @Inject
    public UserPresenter(
            CommunitiesService communitiesService, 
            UsersService usersService, 
            FollowsService followsService, 
            AnalyticsService analyticsService)
    {
        this.communitiesService = communitiesService;
        this.usersService = usersService;
        this.followsService = followsService;
        // analyticsService is not declared in this class, so the assignment goes to a field
        // inherited from BasePresenter.
        this.analyticsService = analyticsService;
    }

    @Override
    public void onViewAttached(UserContract.View view, String userId) 
    {
        super.onViewAttached(view);

        this.userId = userId;

        // The filter compares each streamed user with the user field as it stands when the item
        // arrives, not when subscribing. It therefore follows whichever user loadUser or
        // followUser most recently stored.
        addDisposable(
            User
                .stream
                .filter(user -> user.equals(this.user))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    view::onUserLoaded, 
                    view::onError
                    )
        );
    }

    @Override
    public void loadUser() 
    {
        // This blocking read runs on the calling thread before the request starts, so
        // isUserCurrent already has a value when the first result arrives.
        currentUser = usersService.getCurrentUserBlocking();

        addDisposable(
            usersService
                .user(userId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    user -> {
                        this.user = user;
                        view.onUserLoaded(this.user);
                        // Tracking happens after the view is updated, and the trackedUserViewed
                        // flag limits it to the first successful load.
                        trackUserViewed(this.user);
                    },
                    error -> view.onError(error)
                    )
        );

    }

    @Override
    public void followUser() 
    {
        // Chooses the opposite of the current state: a followed user is unfollowed and an
        // unfollowed one is followed. The user is then fetched again through usersService, so the
        // view receives the refreshed record rather than a locally toggled flag.
        Completable followRequest = user.isFollowing() ? followsService.unfollow(user) : followsService.follow(user);

        addDisposable(
            followRequest
                .andThen(usersService.user(user.id))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    user -> {
                        this.user = user;
                        view.onFollowed(this.user);
                    },
                    view::onError
                    )
        );
    }

    @Override
    public void subscribeToUserNotifications() 
    {
        // The new state is captured once, so the analytics event, the local flag and the view
        // callback all agree. For example, isSubscribed false gives shouldSubscribe true, which
        // leads to notificationOptIn, add_user_subscription and setSubscribed(true).
        boolean shouldSubscribe = !user.isSubscribed();

        Completable subscriptionRequest = shouldSubscribe ? usersService.notificationOptIn(user) : usersService.notificationOptOut(user);

        addDisposable(
            subscriptionRequest
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    () -> {
                        // This runs only on success; on error the local subscribed flag stays as
                        // it was.
                        trackNotificationSubscription(shouldSubscribe);

                        user.setSubscribed(shouldSubscribe);
                        view.onSubscribeToNotifications(shouldSubscribe);
                    }, 
                    view::onError
                    )
        );
    }

    @Override
    public void blockUser(User user) 
    {
        // The view gets no callback for either outcome of block or unblock.
        followsService.block(user).subscribe(() -> {}, error -> {});
    }

    @Override
    public void unblockUser(User user) 
    {
        followsService.unblock(user).subscribe(() -> {}, error -> {});
    }

    @Override
    public User getCachedUser() {
       // Returns the signed-in user, not the profile being shown.
       return usersService.getCurrentUserBlocking();
    }

    @Override
    public Community getCommunity() {
       return communitiesService.getCurrentCommunityBlocking();
    }

    /**
     * Returns false while loadUser has not yet stored currentUser.
     */
    private boolean isUserCurrent(User user) {
        return currentUser != null && currentUser.equals(user);
    }

    private void trackUserViewed(User user) {
        if (trackedUserViewed)
            return;

        trackedUserViewed = true;

        Map<String, Object> params = new HashMap<>();
        params.put("verified", user.isVerified());
        params.put("own", isUserCurrent(user));

        logEvent("user_viewed", params);
    }

    /**
     * Reads the user field, so it reports the verified flag of the user stored when the request
     * completes.
     */
    private void trackNotificationSubscription(boolean shouldSubscribe) {
        Map<String, Object> params = new HashMap<>();
        params.put("verified", user.isVerified());

        String event = shouldSubscribe ? "add_user_subscription" : "remove_user_subscription";

        logEvent(event, params);
    }
}
