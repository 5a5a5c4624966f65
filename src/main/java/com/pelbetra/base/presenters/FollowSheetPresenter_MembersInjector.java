/*
 * Sets the permissions and analytics services on a FollowSheetPresenter that already exists, by
 * passing values fetched from its two providers to BasePresenter_MembersInjector. The create
 * method wraps the constructor so wiring code can obtain this injector as a plain MembersInjector.
 */
package com.pelbetra.base.presenters;

import com.pelbetra.base.services.AnalyticsService;
import com.pelbetra.base.services.PermissionsService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FollowSheetPresenter_MembersInjector
        implements MembersInjector<FollowSheetPresenter> {

    private final Provider<PermissionsService> permissionsServiceProvider;
    private final Provider<AnalyticsService> analyticsServiceProvider;

    public FollowSheetPresenter_MembersInjector(
            Provider<PermissionsService> permissionsServiceProvider,
            Provider<AnalyticsService> analyticsServiceProvider) {
        this.permissionsServiceProvider = permissionsServiceProvider;
        this.analyticsServiceProvider = analyticsServiceProvider;
    }

    public static MembersInjector<FollowSheetPresenter> create(
            Provider<PermissionsService> permissionsServiceProvider,
            Provider<AnalyticsService> analyticsServiceProvider) {
        return new FollowSheetPresenter_MembersInjector(permissionsServiceProvider,
                analyticsServiceProvider);
    }

    /**
     * The providers are asked again on every call, so injecting the same presenter twice hands it
     * whatever each provider returns at that later moment.
     */
    @Override
    public void injectMembers(FollowSheetPresenter instance) {
        BasePresenter_MembersInjector
                .injectPermissionsService(instance, permissionsServiceProvider.get());
        BasePresenter_MembersInjector.injectAnalyticsService(instance, analyticsServiceProvider.get());
    }
}
