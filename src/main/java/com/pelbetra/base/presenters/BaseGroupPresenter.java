/*
 * Shared base for presenters that work on a group. It holds the community, user and group
 * services, a public groupId field, an error consumer that routes failures to the attached view,
 * and shortcuts that return the current community and user from their services.
 */
package com.pelbetra.base.presenters;

import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.User;
import com.pelbetra.base.services.CommunitiesService;
import com.pelbetra.base.services.GroupsService;
import com.pelbetra.base.services.UsersService;
import com.pelbetra.base.views.BaseView;

import io.reactivex.functions.Consumer;

import retrofit2.HttpException;

public abstract class BaseGroupPresenter<V extends BaseView> extends BasePresenter<V> {

    public String groupId;

    public final CommunitiesService communitiesService;
    public final UsersService usersService;
    public final GroupsService groupsService;

    public BaseGroupPresenter(CommunitiesService communitiesService,
                              UsersService usersService,
                              GroupsService groupsService) {
        this.communitiesService = communitiesService;
        this.usersService = usersService;
        this.groupsService = groupsService;
    }

    /**
     * A 403 HttpException is dropped silently. Any other error, such as a 404 HttpException or an
     * IOException, goes to view.onError, so a view must be attached when the error arrives.
     */
    public final Consumer<Throwable> errorConsumer = e -> {
        if (e instanceof HttpException && ((HttpException) e).code() == 403) {
            // Forbidden errors are not reported to the view
            return;
        }

        view.onError(e);
    };

    public Community getCachedCommunity() {
        // Delegates to the community service's blocking getter for the current community.
        return communitiesService.getCurrentCommunityBlocking();
    }

    public User getCachedUser() {
        return usersService.getCurrentUserBlocking();
    }
}
