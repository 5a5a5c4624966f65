/*
 * Builds ForgotPasswordPresenter instances for Dagger. get() asks four providers for the
 * communities, users, token and auth services and passes them to the constructor. It then fetches
 * the permissions and analytics services and passes them to BasePresenter_MembersInjector to set
 * on the finished object. The static create mirrors the constructor. newInstance builds a
 * presenter from constructor arguments alone and does not inject the base-class services.
 */
package com.pelbetra.base.presenters;

import com.pelbetra.base.services.AnalyticsService;
import com.pelbetra.base.services.AuthService;
import com.pelbetra.base.services.CommunitiesService;
import com.pelbetra.base.services.PermissionsService;
import com.pelbetra.base.services.TokenService;
import com.pelbetra.base.services.UsersService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForgotPasswordPresenter_Factory implements Factory<ForgotPasswordPresenter> {

    /**
     * The first four providers feed the constructor in this exact order. The last two are used
     * only for the base-class injection that follows construction.
     */
    private final Provider<CommunitiesService> communitiesServiceProvider;
    private final Provider<UsersService> usersServiceProvider;
    private final Provider<TokenService> tokenServiceProvider;
    private final Provider<AuthService> authServiceProvider;
    private final Provider<PermissionsService> permissionsServiceProvider;
    private final Provider<AnalyticsService> analyticsServiceProvider;

    public ForgotPasswordPresenter_Factory(Provider<CommunitiesService> communitiesServiceProvider,
            Provider<UsersService> usersServiceProvider,
            Provider<TokenService> tokenServiceProvider,
            Provider<AuthService> authServiceProvider,
            Provider<PermissionsService> permissionsServiceProvider,
            Provider<AnalyticsService> analyticsServiceProvider) {
        this.communitiesServiceProvider = communitiesServiceProvider;
        this.usersServiceProvider = usersServiceProvider;
        this.tokenServiceProvider = tokenServiceProvider;
        this.authServiceProvider = authServiceProvider;
        this.permissionsServiceProvider = permissionsServiceProvider;
        this.analyticsServiceProvider = analyticsServiceProvider;
    }

    @Override
    public ForgotPasswordPresenter get() {
        // Dependencies are fetched anew on each get() call. The constructor receives them in the
        // parameter order the presenter declares, so reordering that constructor means changing
        // this call too.
        ForgotPasswordPresenter instance =
                newInstance(communitiesServiceProvider.get(), usersServiceProvider.get(),
                        tokenServiceProvider.get(), authServiceProvider.get());
        // Base-class services are injected only after the presenter exists, so none of the
        // presenter's constructor code can rely on them.
        BasePresenter_MembersInjector
                .injectPermissionsService(instance, permissionsServiceProvider.get());
        BasePresenter_MembersInjector
                .injectAnalyticsService(instance, analyticsServiceProvider.get());
        return instance;
    }

    /**
     * Static shortcut that forwards all six providers, unchanged and in order, to the constructor.
     */
    public static ForgotPasswordPresenter_Factory create(
            Provider<CommunitiesService> communitiesServiceProvider,
            Provider<UsersService> usersServiceProvider,
            Provider<TokenService> tokenServiceProvider,
            Provider<AuthService> authServiceProvider,
            Provider<PermissionsService> permissionsServiceProvider,
            Provider<AnalyticsService> analyticsServiceProvider) {
        return new ForgotPasswordPresenter_Factory(communitiesServiceProvider, usersServiceProvider,
                tokenServiceProvider, authServiceProvider, permissionsServiceProvider,
                analyticsServiceProvider);
    }

    /**
     * Builds a presenter with only its four constructor dependencies. Permissions and analytics
     * stay unset unless the caller injects them separately, as get() does.
     */
    public static ForgotPasswordPresenter newInstance(CommunitiesService communitiesService,
            UsersService usersService, TokenService tokenService, AuthService authService) {
        return new ForgotPasswordPresenter(communitiesService, usersService, tokenService,
                authService);
    }
}
