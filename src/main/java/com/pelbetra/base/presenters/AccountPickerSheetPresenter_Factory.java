/*
 * Dagger factory for AccountPickerSheetPresenter. get() takes the accounts, communities and users
 * services from three providers for the constructor, then sets the inherited permissions and
 * analytics members on the new object. Each call makes a new presenter and asks all five providers
 * again.
 */
package com.pelbetra.base.presenters;

import com.pelbetra.base.services.AccountsService;
import com.pelbetra.base.services.AnalyticsService;
import com.pelbetra.base.services.CommunitiesService;
import com.pelbetra.base.services.PermissionsService;
import com.pelbetra.base.services.UsersService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class AccountPickerSheetPresenter_Factory
    implements Factory<AccountPickerSheetPresenter> {
  private final Provider<AccountsService> accountsServiceProvider;

  private final Provider<CommunitiesService> communitiesServiceProvider;

  private final Provider<UsersService> usersServiceProvider;

  private final Provider<PermissionsService> permissionsServiceProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public AccountPickerSheetPresenter_Factory(
      Provider<AccountsService> accountsServiceProvider,
      Provider<CommunitiesService> communitiesServiceProvider,
      Provider<UsersService> usersServiceProvider,
      Provider<PermissionsService> permissionsServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.accountsServiceProvider = accountsServiceProvider;
    this.communitiesServiceProvider = communitiesServiceProvider;
    this.usersServiceProvider = usersServiceProvider;
    this.permissionsServiceProvider = permissionsServiceProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public AccountPickerSheetPresenter get() {
    // The argument order has to follow the constructor's parameters: accounts, communities, users.
    AccountPickerSheetPresenter instance = newInstance(accountsServiceProvider.get(), communitiesServiceProvider.get(), usersServiceProvider.get());
    // Member injection happens only after the constructor returns, since it writes into the
    // finished instance. The permissions and analytics providers play no part in construction.
    BasePresenter_MembersInjector.injectPermissionsService(instance, permissionsServiceProvider.get());
    BasePresenter_MembersInjector.injectAnalyticsService(instance, analyticsServiceProvider.get());
    return instance;
  }

  /**
   * Static entry point that only wraps the five providers; nothing is resolved until get() is
   * called.
   */
  public static AccountPickerSheetPresenter_Factory create(
      Provider<AccountsService> accountsServiceProvider,
      Provider<CommunitiesService> communitiesServiceProvider,
      Provider<UsersService> usersServiceProvider,
      Provider<PermissionsService> permissionsServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new AccountPickerSheetPresenter_Factory(accountsServiceProvider, communitiesServiceProvider, usersServiceProvider, permissionsServiceProvider, analyticsServiceProvider);
  }

  /**
   * Builds a presenter without member injection, so the caller must set the permissions and
   * analytics members.
   */
  public static AccountPickerSheetPresenter newInstance(AccountsService accountsService,
      CommunitiesService communitiesService, UsersService usersService) {
    return new AccountPickerSheetPresenter(accountsService, communitiesService, usersService);
  }
}
