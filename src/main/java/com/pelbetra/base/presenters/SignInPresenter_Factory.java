/*
 * Builds SignInPresenter instances for Dagger. The factory holds one Provider per dependency, and
 * each get() call draws a value from every provider and passes them to the presenter's
 * constructor. It then fills the two BasePresenter fields, permissions and analytics, through
 * BasePresenter_MembersInjector. The presenter must be constructed before those fields can be
 * written into it. The static create and newInstance methods let a component build the factory or
 * a bare presenter without calling the constructor itself.
 */
package com.pelbetra.base.presenters;

import com.pelbetra.base.client.Config;
import com.pelbetra.base.services.AccountsService;
import com.pelbetra.base.services.AnalyticsService;
import com.pelbetra.base.services.AuthService;
import com.pelbetra.base.services.CommunitiesService;
import com.pelbetra.base.services.PermissionsService;
import com.pelbetra.base.services.PushTokensService;
import com.pelbetra.base.services.TokenService;
import com.pelbetra.base.services.TwitterService;
import com.pelbetra.base.services.UsersService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignInPresenter_Factory implements Factory<SignInPresenter> {
  private final Provider<Config> configProvider;

  private final Provider<AccountsService> accountsServiceProvider;

  private final Provider<AuthService> authServiceProvider;

  private final Provider<CommunitiesService> communitiesServiceProvider;

  private final Provider<UsersService> usersServiceProvider;

  private final Provider<TokenService> tokenServiceProvider;

  private final Provider<PushTokensService> pushTokensServiceProvider;

  private final Provider<TwitterService> twitterServiceProvider;

  /**
   * Supplies the AnalyticsService passed as a constructor argument. It is kept apart from
   * baseAnalyticsServiceProvider, which feeds the inherited field, and each of the two is asked
   * for its own value in get().
   */
  private final Provider<AnalyticsService> analyticsServiceProvider;

  /**
   * Used only for member injection after construction, never as a constructor argument.
   */
  private final Provider<PermissionsService> permissionsServiceProvider;

  /**
   * Supplies the AnalyticsService written into the BasePresenter field by injectAnalyticsService,
   * after the constructor has run.
   */
  private final Provider<AnalyticsService> baseAnalyticsServiceProvider;

  public SignInPresenter_Factory(
      Provider<Config> configProvider,
      Provider<AccountsService> accountsServiceProvider,
      Provider<AuthService> authServiceProvider,
      Provider<CommunitiesService> communitiesServiceProvider,
      Provider<UsersService> usersServiceProvider,
      Provider<TokenService> tokenServiceProvider,
      Provider<PushTokensService> pushTokensServiceProvider,
      Provider<TwitterService> twitterServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<PermissionsService> permissionsServiceProvider,
      Provider<AnalyticsService> baseAnalyticsServiceProvider) {
    this.configProvider = configProvider;
    this.accountsServiceProvider = accountsServiceProvider;
    this.authServiceProvider = authServiceProvider;
    this.communitiesServiceProvider = communitiesServiceProvider;
    this.usersServiceProvider = usersServiceProvider;
    this.tokenServiceProvider = tokenServiceProvider;
    this.pushTokensServiceProvider = pushTokensServiceProvider;
    this.twitterServiceProvider = twitterServiceProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.permissionsServiceProvider = permissionsServiceProvider;
    this.baseAnalyticsServiceProvider = baseAnalyticsServiceProvider;
  }

  @Override
  public SignInPresenter get() {
    // Every get() call asks each provider again. Whether two presenters share a service therefore
    // depends on how that provider is scoped, not on this factory. The argument order must match
    // the nine-parameter SignInPresenter constructor in newInstance.
    SignInPresenter instance = newInstance(
        configProvider.get(),
        accountsServiceProvider.get(),
        authServiceProvider.get(),
        communitiesServiceProvider.get(),
        usersServiceProvider.get(),
        tokenServiceProvider.get(),
        pushTokensServiceProvider.get(),
        twitterServiceProvider.get(),
        analyticsServiceProvider.get());
    // Field injection runs on the finished instance, permissions first and then analytics.
    // Anything the presenter reads from these inherited fields is only set once get() reaches this
    // point.
    BasePresenter_MembersInjector.injectPermissionsService(
        instance, permissionsServiceProvider.get());
    BasePresenter_MembersInjector.injectAnalyticsService(
        instance, baseAnalyticsServiceProvider.get());
    return instance;
  }

  /**
   * Static entry point that wraps the eleven providers. The parameter order matches the
   * constructor, with the two member-injection providers last.
   */
  public static SignInPresenter_Factory create(
      Provider<Config> configProvider,
      Provider<AccountsService> accountsServiceProvider,
      Provider<AuthService> authServiceProvider,
      Provider<CommunitiesService> communitiesServiceProvider,
      Provider<UsersService> usersServiceProvider,
      Provider<TokenService> tokenServiceProvider,
      Provider<PushTokensService> pushTokensServiceProvider,
      Provider<TwitterService> twitterServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<PermissionsService> permissionsServiceProvider,
      Provider<AnalyticsService> baseAnalyticsServiceProvider) {
    return new SignInPresenter_Factory(
        configProvider,
        accountsServiceProvider,
        authServiceProvider,
        communitiesServiceProvider,
        usersServiceProvider,
        tokenServiceProvider,
        pushTokensServiceProvider,
        twitterServiceProvider,
        analyticsServiceProvider,
        permissionsServiceProvider,
        baseAnalyticsServiceProvider);
  }

  /**
   * Builds a presenter from ready values without running the BasePresenter member injection. A
   * caller using it directly must inject PermissionsService and AnalyticsService afterwards, for
   * example with SignInPresenter_MembersInjector.
   */
  public static SignInPresenter newInstance(
      Config config,
      AccountsService accountsService,
      AuthService authService,
      CommunitiesService communitiesService,
      UsersService usersService,
      TokenService tokenService,
      PushTokensService pushTokensService,
      TwitterService twitterService,
      AnalyticsService analyticsService) {
    return new SignInPresenter(
        config,
        accountsService,
        authService,
        communitiesService,
        usersService,
        tokenService,
        pushTokensService,
        twitterService,
        analyticsService);
  }
}
