/*
 * Drives the slide-out menu view. It draws the current community, the signed-in user, the user's
 * groups and the custom menu items, opens community routes with a short-lived token attached, and
 * decides whether the control center entry is shown. Community and user come from blocking cached
 * lookups. The user and group lists come from reactive streams observed on the Android main thread
 * and registered through addDisposable. onViewAttached must run first, because it sets the view
 * and userId that the other methods read.
 */
package com.pelbetra.base.presenters;

import android.net.Uri;

import com.pelbetra.base.contracts.SlideMenuContract;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.User;
import com.pelbetra.base.services.AnalyticsService;
import com.pelbetra.base.services.CommunitiesService;
import com.pelbetra.base.services.GroupsService;
import com.pelbetra.base.services.ShortLivedTokensService;
import com.pelbetra.base.services.UsersService;
import com.pelbetra.base.utils.Ability;
import com.pelbetra.base.utils.TextUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

public class SlideMenuPresenter extends BasePresenter<SlideMenuContract.View> implements SlideMenuContract.Presenter {
    private UsersService usersService;
    private GroupsService groupsService;
    private CommunitiesService communitiesService;
    private ShortLivedTokensService shortLivedTokensService;
    private Ability ability;
    /**
     * Set only in onViewAttached. getGroups passes it to listMyGroups, so it is null if groups are
     * requested before a view is attached.
     */
    private String userId;

    @Inject
    public SlideMenuPresenter(UsersService usersService, GroupsService groupsService, CommunitiesService communitiesService,
            ShortLivedTokensService shortLivedTokensService, AnalyticsService analyticsService, Ability ability) {
        this.usersService = usersService;
        this.groupsService = groupsService;
        this.communitiesService = communitiesService;
        this.shortLivedTokensService = shortLivedTokensService;
        this.analyticsService = analyticsService;
        this.ability = ability;
    }

    @Override
    public void onViewAttached(SlideMenuContract.View view, String userId) {
        super.onViewAttached(view);

        this.userId = userId;
        // Draws straight from the cached community, so the menu has content before any network
        // call finishes.
        this.view.drawCommunity(getCachedCommunity());
    }

    @Override
    public void getCommunity() {
        view.drawCommunity(getCachedCommunity());
    }

    @Override
    public void getUser() {
        // Every user the flowable emits is passed to drawUser on the main thread. An error goes to
        // onError and ends this subscription.
        addDisposable(
                usersService.getMeFlowable()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(view::drawUser, view::onError)
        );
    }

    @Override
    public void getGroups() {
        // Lists the groups for the userId stored at attach time. Results and errors are delivered
        // on the main thread.
        addDisposable(
                groupsService
                        .listMyGroups(userId)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(view::drawGroups, view::onError)
        );
    }

    @Override
    public void getMenuItems() {
        // Calls getCachedCommunity twice, one blocking lookup for the community and one to read
        // its menu items.
        view.drawCustomMenuItems(getCachedCommunity(), getCachedCommunity().getMenuItems());
    }

    @Override
    public void openRouteWithToken(final String routeName) {
        // Looks up the route by name in the cached community. If it is null or empty, the method
        // does nothing and the view gets no callback.
        final String route = getCachedCommunity().getRoute(routeName);

        if (!TextUtils.isEmpty(route)) {
            addDisposable(shortLivedTokensService.getToken()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(shortLivedToken -> {
                        // Keeps the route's existing query and adds the token. For example, route
                        // /inbox?a=1 with token T becomes /inbox?a=1&short_lived_token=T before it
                        // is passed to onUrl.
                        Uri.Builder builder = Uri.parse(route).buildUpon();

                        builder.appendQueryParameter("short_lived_token", shortLivedToken.getToken());

                        view.onUrl(builder.build().toString(), true);
                    }, view::onError)
            );
        }
    }

    @Override
    public int getControlCenterVisibility() {
        // Checks READ permission on "control_center_url" for the cached user. It maps the answer
        // to Android's VISIBLE or GONE so the view can apply it directly.
        return ability.can(getCachedUser(), Ability.Action.READ, "control_center_url")
                ? android.view.View.VISIBLE : android.view.View.GONE;
    }

    @Override
    public Community getCachedCommunity() {
        // Blocking call that runs on the caller's thread.
        return communitiesService.getCurrentCommunityBlocking();
    }

    @Override
    public User getCachedUser() {
        return usersService.getCurrentUserBlocking();
    }
}
