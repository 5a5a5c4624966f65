/*
 * Builds CommunityDisplayPresenter instances for Dagger by first calling the constructor with six
 * resolved services. It then sets the permissions service and a second analytics service through
 * BasePresenter_MembersInjector. The providers are kept unresolved, so each get() asks all eight
 * again and returns a new presenter.
 */
package com.pelbetra.base.presenters;

import com.pelbetra.base.client.Preferences;
import com.pelbetra.base.services.AnalyticsService;
import com.pelbetra.base.services.CommunitiesService;
import com.pelbetra.base.services.PermissionsService;
import com.pelbetra.base.services.PrecommunitiesService;
import com.pelbetra.base.services.PreusersService;
import com.pelbetra.base.services.TokenService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * AnalyticsService has two providers because the constructor and the later member injection each
 * take their own value, and nothing here makes them the same object.
 */
public final class CommunityDisplayPresenter_Factory implements Factory<CommunityDisplayPresenter> {
  private final Provider<CommunitiesService> communitiesServiceProvider;

  private final Provider<PrecommunitiesService> precommunitiesServiceProvider;

  private final Provider<PreusersService> preusersServiceProvider;

  private final Provider<TokenService> tokenServiceProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<PermissionsService> permissionsServiceProvider;

  private final Provider<AnalyticsService> injectedAnalyticsServiceProvider;

  public CommunityDisplayPresenter_Factory(Provider<CommunitiesService> communitiesServiceProvider,
      Provider<PrecommunitiesService> precommunitiesServiceProvider,
      Provider<PreusersService> preusersServiceProvider,
      Provider<TokenService> tokenServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<Preferences> preferencesProvider,
      Provider<PermissionsService> permissionsServiceProvider,
      Provider<AnalyticsService> injectedAnalyticsServiceProvider) {
    this.communitiesServiceProvider = communitiesServiceProvider;
    this.precommunitiesServiceProvider = precommunitiesServiceProvider;
    this.preusersServiceProvider = preusersServiceProvider;
    this.tokenServiceProvider = tokenServiceProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.preferencesProvider = preferencesProvider;
    this.permissionsServiceProvider = permissionsServiceProvider;
    this.injectedAnalyticsServiceProvider = injectedAnalyticsServiceProvider;
  }

  @Override
  public CommunityDisplayPresenter get() {
    // The constructor receives its services in parameter order; a provider that throws stops get()
    // before any member injection.
    CommunityDisplayPresenter instance = newInstance(communitiesServiceProvider.get(), precommunitiesServiceProvider.get(), preusersServiceProvider.get(), tokenServiceProvider.get(), analyticsServiceProvider.get(), preferencesProvider.get());
    // Member injection follows construction, so the constructor cannot see the permissions
    // service.
    BasePresenter_MembersInjector.injectPermissionsService(instance, permissionsServiceProvider.get());
    // Second analytics assignment, from injectedAnalyticsServiceProvider, after the constructor
    // already received one from analyticsServiceProvider.
    BasePresenter_MembersInjector.injectAnalyticsService(instance, injectedAnalyticsServiceProvider.get());
    return instance;
  }

  /**
   * Static entry point that only stores the eight providers.
   */
  public static CommunityDisplayPresenter_Factory create(
      Provider<CommunitiesService> communitiesServiceProvider,
      Provider<PrecommunitiesService> precommunitiesServiceProvider,
      Provider<PreusersService> preusersServiceProvider,
      Provider<TokenService> tokenServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<Preferences> preferencesProvider,
      Provider<PermissionsService> permissionsServiceProvider,
      Provider<AnalyticsService> injectedAnalyticsServiceProvider) {
    return new CommunityDisplayPresenter_Factory(communitiesServiceProvider, precommunitiesServiceProvider, preusersServiceProvider, tokenServiceProvider, analyticsServiceProvider, preferencesProvider, permissionsServiceProvider, injectedAnalyticsServiceProvider);
  }

  /**
   * Builds the presenter from resolved services without member injection, so a direct caller gets
   * no permissions service and no second analytics service set.
   */
  public static CommunityDisplayPresenter newInstance(CommunitiesService communitiesService,
      PrecommunitiesService precommunitiesService, PreusersService preusersService,
      TokenService tokenService, AnalyticsService analyticsService, Preferences preferences) {
    return new CommunityDisplayPresenter(communitiesService, precommunitiesService, preusersService, tokenService, analyticsService, preferences);
  }
}
