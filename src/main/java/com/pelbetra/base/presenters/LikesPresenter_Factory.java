/*
 * Creates LikesPresenter instances for Dagger. get() resolves the users, communities and likes
 * services for the constructor, then sets the permissions and analytics members through
 * BasePresenter_MembersInjector. The five providers are stored by the constructor and read only in
 * get(), so each get() asks each provider once and returns a new presenter. create() is the static
 * way to build the factory. newInstance() builds a presenter without the member injection step.
 */
package com.pelbetra.base.presenters;

import com.pelbetra.base.services.AnalyticsService;
import com.pelbetra.base.services.CommunitiesService;
import com.pelbetra.base.services.LikesService;
import com.pelbetra.base.services.PermissionsService;
import com.pelbetra.base.services.UsersService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LikesPresenter_Factory implements Factory<LikesPresenter> {
  private final Provider<UsersService> usersServiceProvider;

  private final Provider<CommunitiesService> communitiesServiceProvider;

  private final Provider<LikesService> likesServiceProvider;

  private final Provider<PermissionsService> permissionsServiceProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  // Providers are stored unresolved, and nothing is requested from them until get().
  public LikesPresenter_Factory(Provider<UsersService> usersServiceProvider,
      Provider<CommunitiesService> communitiesServiceProvider,
      Provider<LikesService> likesServiceProvider,
      Provider<PermissionsService> permissionsServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.usersServiceProvider = usersServiceProvider;
    this.communitiesServiceProvider = communitiesServiceProvider;
    this.likesServiceProvider = likesServiceProvider;
    this.permissionsServiceProvider = permissionsServiceProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public LikesPresenter get() {
    // Arguments follow the LikesPresenter constructor order: users, communities, likes. These are
    // distinct types, so a swap would fail to compile.
    LikesPresenter instance = newInstance(usersServiceProvider.get(), communitiesServiceProvider.get(), likesServiceProvider.get());
    // Runs after construction, so these two members are not yet set while the constructor
    // executes.
    BasePresenter_MembersInjector.injectPermissionsService(instance, permissionsServiceProvider.get());
    BasePresenter_MembersInjector.injectAnalyticsService(instance, analyticsServiceProvider.get());
    return instance;
  }

  public static LikesPresenter_Factory create(Provider<UsersService> usersServiceProvider,
      Provider<CommunitiesService> communitiesServiceProvider,
      Provider<LikesService> likesServiceProvider,
      Provider<PermissionsService> permissionsServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new LikesPresenter_Factory(usersServiceProvider, communitiesServiceProvider, likesServiceProvider, permissionsServiceProvider, analyticsServiceProvider);
  }

  public static LikesPresenter newInstance(UsersService usersService,
      CommunitiesService communitiesService, LikesService likesService) {
    return new LikesPresenter(usersService, communitiesService, likesService);
  }
}
