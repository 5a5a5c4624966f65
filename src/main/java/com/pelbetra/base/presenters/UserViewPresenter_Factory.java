/*
 * Builds UserViewPresenter objects for Dagger. get() constructs one from the users provider, then
 * passes permissions and analytics values to BasePresenter_MembersInjector. Each call reads all
 * three providers and returns a new presenter; the constructor and create only store them.
 */
package com.pelbetra.base.presenters;

import com.pelbetra.base.services.AnalyticsService;
import com.pelbetra.base.services.PermissionsService;
import com.pelbetra.base.services.UsersService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class UserViewPresenter_Factory implements Factory<UserViewPresenter> {
  private final Provider<UsersService> usersServiceProvider;

  private final Provider<PermissionsService> permissionsServiceProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public UserViewPresenter_Factory(
      Provider<UsersService> usersServiceProvider,
      Provider<PermissionsService> permissionsServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.usersServiceProvider = usersServiceProvider;
    this.permissionsServiceProvider = permissionsServiceProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public UserViewPresenter get() {
    // Construction precedes member injection because the inject calls need the instance.
    UserViewPresenter instance = newInstance(usersServiceProvider.get());
    BasePresenter_MembersInjector.injectPermissionsService(instance, permissionsServiceProvider.get());
    BasePresenter_MembersInjector.injectAnalyticsService(instance, analyticsServiceProvider.get());
    return instance;
  }

  public static UserViewPresenter_Factory create(
      Provider<UsersService> usersServiceProvider,
      Provider<PermissionsService> permissionsServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new UserViewPresenter_Factory(
        usersServiceProvider, permissionsServiceProvider, analyticsServiceProvider);
  }

  /**
   * Creates a presenter without the member injection step that get() performs.
   */
  public static UserViewPresenter newInstance(UsersService usersService) {
    return new UserViewPresenter(usersService);
  }
}
