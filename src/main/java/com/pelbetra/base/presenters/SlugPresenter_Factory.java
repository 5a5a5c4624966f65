/*
 * Builds SlugPresenter instances for Dagger. Each get() draws the four constructor dependencies
 * from their providers and constructs the presenter through newInstance. It then writes the
 * inherited permissions and analytics fields through BasePresenter_MembersInjector. create wraps
 * the six providers, and newInstance builds a presenter from ready values without member
 * injection.
 */
package com.pelbetra.base.presenters;

import com.pelbetra.base.services.AnalyticsService;
import com.pelbetra.base.services.AuthService;
import com.pelbetra.base.services.CommunitiesService;
import com.pelbetra.base.services.PermissionsService;
import com.pelbetra.base.services.TokenService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SlugPresenter_Factory implements Factory<SlugPresenter> {
  private final Provider<CommunitiesService> communitiesServiceProvider;

  private final Provider<TokenService> tokenServiceProvider;

  private final Provider<AuthService> authServiceProvider;

  /**
   * Supplies the AnalyticsService passed to the constructor. It is separate from
   * baseAnalyticsServiceProvider, which feeds the inherited field after construction.
   */
  private final Provider<AnalyticsService> analyticsServiceProvider;

  /**
   * Used only for member injection, never as a constructor argument.
   */
  private final Provider<PermissionsService> permissionsServiceProvider;

  /**
   * Feeds injectAnalyticsService and is asked for its own value on every get().
   */
  private final Provider<AnalyticsService> baseAnalyticsServiceProvider;

  public SlugPresenter_Factory(
      Provider<CommunitiesService> communitiesServiceProvider,
      Provider<TokenService> tokenServiceProvider,
      Provider<AuthService> authServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<PermissionsService> permissionsServiceProvider,
      Provider<AnalyticsService> baseAnalyticsServiceProvider) {
    this.communitiesServiceProvider = communitiesServiceProvider;
    this.tokenServiceProvider = tokenServiceProvider;
    this.authServiceProvider = authServiceProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.permissionsServiceProvider = permissionsServiceProvider;
    this.baseAnalyticsServiceProvider = baseAnalyticsServiceProvider;
  }

  @Override
  public SlugPresenter get() {
    // Argument order must match the SlugPresenter constructor: communities, token, auth,
    // analytics. Every call asks each provider anew.
    SlugPresenter instance = newInstance(
        communitiesServiceProvider.get(),
        tokenServiceProvider.get(),
        authServiceProvider.get(),
        analyticsServiceProvider.get());
    // Writes the inherited fields only after the instance exists, permissions first and then
    // analytics.
    BasePresenter_MembersInjector.injectPermissionsService(
        instance, permissionsServiceProvider.get());
    BasePresenter_MembersInjector.injectAnalyticsService(
        instance, baseAnalyticsServiceProvider.get());
    return instance;
  }

  public static SlugPresenter_Factory create(
      Provider<CommunitiesService> communitiesServiceProvider,
      Provider<TokenService> tokenServiceProvider,
      Provider<AuthService> authServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<PermissionsService> permissionsServiceProvider,
      Provider<AnalyticsService> baseAnalyticsServiceProvider) {
    return new SlugPresenter_Factory(
        communitiesServiceProvider,
        tokenServiceProvider,
        authServiceProvider,
        analyticsServiceProvider,
        permissionsServiceProvider,
        baseAnalyticsServiceProvider);
  }

  /**
   * Returns a presenter whose inherited permissions and analytics fields have not been injected. A
   * direct caller must inject them, for example with SlugPresenter_MembersInjector.
   */
  public static SlugPresenter newInstance(
      CommunitiesService communitiesService,
      TokenService tokenService,
      AuthService authService,
      AnalyticsService analyticsService) {
    return new SlugPresenter(
        communitiesService,
        tokenService,
        authService,
        analyticsService);
  }
}
