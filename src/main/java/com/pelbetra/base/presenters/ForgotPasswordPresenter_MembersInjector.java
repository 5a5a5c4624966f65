/*
 * Sets the permissions and analytics services on an existing ForgotPasswordPresenter by passing
 * values from its two providers to BasePresenter_MembersInjector. The create method wraps the
 * constructor so that wiring code receives the injector as a plain MembersInjector.
 */
package com.pelbetra.base.presenters;

import com.pelbetra.base.services.AnalyticsService;
import com.pelbetra.base.services.PermissionsService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgotPasswordPresenter_MembersInjector
        implements MembersInjector<ForgotPasswordPresenter> {

    private final Provider<PermissionsService> permissionsServiceProvider;
    private final Provider<AnalyticsService> analyticsServiceProvider;

    public ForgotPasswordPresenter_MembersInjector(
            Provider<PermissionsService> permissionsServiceProvider,
            Provider<AnalyticsService> analyticsServiceProvider) {
        this.permissionsServiceProvider = permissionsServiceProvider;
        this.analyticsServiceProvider = analyticsServiceProvider;
    }

    public static MembersInjector<ForgotPasswordPresenter> create(
            Provider<PermissionsService> permissionsServiceProvider,
            Provider<AnalyticsService> analyticsServiceProvider) {
        return new ForgotPasswordPresenter_MembersInjector(permissionsServiceProvider,
                analyticsServiceProvider);
    }

    /**
     * Each call asks both providers again, so injecting one presenter twice gives it whatever the
     * providers return at the time of the second call.
     */
    @Override
    public void injectMembers(ForgotPasswordPresenter instance) {
        BasePresenter_MembersInjector
                .injectPermissionsService(instance, permissionsServiceProvider.get());
        BasePresenter_MembersInjector.injectAnalyticsService(instance, analyticsServiceProvider.get());
    }
}
