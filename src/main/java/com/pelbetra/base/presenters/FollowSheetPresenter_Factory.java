/*
 * Builds FollowSheetPresenter instances for Dagger. Each get() call asks five providers for their
 * current values, passes the communities, users and follows services to the constructor, and then
 * hands the permissions and analytics services to BasePresenter_MembersInjector to set on the new
 * object. The static create and newInstance methods let wiring code build the factory or a bare
 * presenter without calling get().
 */
package com.pelbetra.base.presenters;

import com.pelbetra.base.services.AnalyticsService;
import com.pelbetra.base.services.CommunitiesService;
import com.pelbetra.base.services.FollowsService;
import com.pelbetra.base.services.PermissionsService;
import com.pelbetra.base.services.UsersService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FollowSheetPresenter_Factory implements Factory<FollowSheetPresenter> {

    /**
     * Providers are only asked inside get(), so every presenter receives whatever each provider
     * returns at that moment, whether that is a shared instance or a new one.
     */
    private final Provider<CommunitiesService> communitiesServiceProvider;
    private final Provider<UsersService> usersServiceProvider;
    private final Provider<FollowsService> followsServiceProvider;
    private final Provider<PermissionsService> permissionsServiceProvider;
    private final Provider<AnalyticsService> analyticsServiceProvider;

    public FollowSheetPresenter_Factory(Provider<CommunitiesService> communitiesServiceProvider,
            Provider<UsersService> usersServiceProvider,
            Provider<FollowsService> followsServiceProvider,
            Provider<PermissionsService> permissionsServiceProvider,
            Provider<AnalyticsService> analyticsServiceProvider) {
        this.communitiesServiceProvider = communitiesServiceProvider;
        this.usersServiceProvider = usersServiceProvider;
        this.followsServiceProvider = followsServiceProvider;
        this.permissionsServiceProvider = permissionsServiceProvider;
        this.analyticsServiceProvider = analyticsServiceProvider;
    }

    @Override
    public FollowSheetPresenter get() {
        // Constructor arguments are supplied first and the two base-class services are set only
        // afterwards, so the constructor body cannot yet use the permissions or analytics service.
        FollowSheetPresenter instance =
                newInstance(communitiesServiceProvider.get(), usersServiceProvider.get(),
                        followsServiceProvider.get());
        BasePresenter_MembersInjector
                .injectPermissionsService(instance, permissionsServiceProvider.get());
        BasePresenter_MembersInjector
                .injectAnalyticsService(instance, analyticsServiceProvider.get());
        return instance;
    }

    /**
     * Static entry point that does nothing more than call the constructor with the same five
     * providers in the same order.
     */
    public static FollowSheetPresenter_Factory create(
            Provider<CommunitiesService> communitiesServiceProvider,
            Provider<UsersService> usersServiceProvider,
            Provider<FollowsService> followsServiceProvider,
            Provider<PermissionsService> permissionsServiceProvider,
            Provider<AnalyticsService> analyticsServiceProvider) {
        return new FollowSheetPresenter_Factory(communitiesServiceProvider, usersServiceProvider,
                followsServiceProvider, permissionsServiceProvider, analyticsServiceProvider);
    }

    /**
     * Passes only the three constructor arguments, so the permissions and analytics services stay
     * unset unless the caller injects them afterwards, as get() does.
     */
    public static FollowSheetPresenter newInstance(CommunitiesService communitiesService,
            UsersService usersService, FollowsService followsService) {
        return new FollowSheetPresenter(communitiesService, usersService, followsService);
    }
}
