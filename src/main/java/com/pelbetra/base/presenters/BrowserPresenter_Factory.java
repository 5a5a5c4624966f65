/*
 * Creates BrowserPresenter instances. The five constructor services come from their providers, and
 * then the BasePresenter setters add permissionsService and set analyticsService a second time.
 * Every get() builds a new presenter and asks each provider again, so the providers' scoping
 * decides what is shared.
 */
package com.pelbetra.base.presenters;

import com.pelbetra.base.services.AccountsService;
import com.pelbetra.base.services.AnalyticsService;
import com.pelbetra.base.services.CommunitiesService;
import com.pelbetra.base.services.PermissionsService;
import com.pelbetra.base.services.TokenService;
import com.pelbetra.base.services.UsersService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BrowserPresenter_Factory implements Factory<BrowserPresenter> {
  private final Provider<CommunitiesService> communitiesServiceProvider;

  private final Provider<UsersService> usersServiceProvider;

  private final Provider<TokenService> tokenServiceProvider;

  private final Provider<AccountsService> accountsServiceProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<PermissionsService> permissionsServiceProvider;

  /**
   * Feeds the analyticsService field after construction; analyticsServiceProvider feeds the
   * constructor argument.
   */
  private final Provider<AnalyticsService> analyticsServiceProvider2;

  public BrowserPresenter_Factory(Provider<CommunitiesService> communitiesServiceProvider,
      Provider<UsersService> usersServiceProvider,
      Provider<TokenService> tokenServiceProvider,
      Provider<AccountsService> accountsServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<PermissionsService> permissionsServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider2) {
    this.communitiesServiceProvider = communitiesServiceProvider;
    this.usersServiceProvider = usersServiceProvider;
    this.tokenServiceProvider = tokenServiceProvider;
    this.accountsServiceProvider = accountsServiceProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.permissionsServiceProvider = permissionsServiceProvider;
    this.analyticsServiceProvider2 = analyticsServiceProvider2;
  }

  @Override
  public BrowserPresenter get() {
    // All five provider calls happen in argument order, before either field setter runs, because
    // the setters need a built instance.
    BrowserPresenter instance =
        newInstance(
            communitiesServiceProvider.get(),
            usersServiceProvider.get(),
            tokenServiceProvider.get(),
            accountsServiceProvider.get(),
            analyticsServiceProvider.get());
    BasePresenter_MembersInjector.injectPermissionsService(
        instance, permissionsServiceProvider.get());
    // Replaces the analytics service the constructor already stored, so analyticsServiceProvider2
    // decides which instance logEvent uses.
    BasePresenter_MembersInjector.injectAnalyticsService(instance, analyticsServiceProvider2.get());
    return instance;
  }

  /**
   * Only stores the providers; no service is requested until get() is called.
   */
  public static BrowserPresenter_Factory create(
      Provider<CommunitiesService> communitiesServiceProvider,
      Provider<UsersService> usersServiceProvider,
      Provider<TokenService> tokenServiceProvider,
      Provider<AccountsService> accountsServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<PermissionsService> permissionsServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider2) {
    return new BrowserPresenter_Factory(
        communitiesServiceProvider,
        usersServiceProvider,
        tokenServiceProvider,
        accountsServiceProvider,
        analyticsServiceProvider,
        permissionsServiceProvider,
        analyticsServiceProvider2);
  }

  /**
   * Builds without the field setters, so permissionsService stays null and canAccess answers false
   * on the result until it is injected.
   */
  public static BrowserPresenter newInstance(CommunitiesService communitiesService,
      UsersService usersService, TokenService tokenService, AccountsService accountsService,
      AnalyticsService analyticsService) {
    return new BrowserPresenter(
        communitiesService, usersService, tokenService, accountsService, analyticsService);
  }
}
