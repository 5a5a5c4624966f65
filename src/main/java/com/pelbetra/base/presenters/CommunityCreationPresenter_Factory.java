/*
 * Builds CommunityCreationPresenter instances for Dagger. get() first resolves seven providers for
 * the constructor, in the constructor's parameter order. It then resolves two more, whose values
 * are set on the new presenter through BasePresenter_MembersInjector. Providers are stored
 * unresolved, so each get() call asks every provider again and returns a new presenter.
 */
package com.pelbetra.base.presenters;

import com.pelbetra.base.client.Preferences;
import com.pelbetra.base.rx.S3;
import com.pelbetra.base.services.AnalyticsService;
import com.pelbetra.base.services.CommunitiesService;
import com.pelbetra.base.services.PermissionsService;
import com.pelbetra.base.services.PrecommunitiesService;
import com.pelbetra.base.services.PreusersService;
import com.pelbetra.base.services.TokenService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * One provider per dependency. S3 is used only by the constructor, and AnalyticsService appears
 * twice because the constructor and the later member injection each take their own value.
 */
public final class CommunityCreationPresenter_Factory implements Factory<CommunityCreationPresenter> {
  private final Provider<CommunitiesService> communitiesServiceProvider;

  private final Provider<PrecommunitiesService> precommunitiesServiceProvider;

  private final Provider<PreusersService> preusersServiceProvider;

  private final Provider<TokenService> tokenServiceProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<S3> s3Provider;

  private final Provider<PermissionsService> permissionsServiceProvider;

  private final Provider<AnalyticsService> injectedAnalyticsServiceProvider;

  public CommunityCreationPresenter_Factory(
      Provider<CommunitiesService> communitiesServiceProvider,
      Provider<PrecommunitiesService> precommunitiesServiceProvider,
      Provider<PreusersService> preusersServiceProvider,
      Provider<TokenService> tokenServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<Preferences> preferencesProvider, Provider<S3> s3Provider,
      Provider<PermissionsService> permissionsServiceProvider,
      Provider<AnalyticsService> injectedAnalyticsServiceProvider) {
    this.communitiesServiceProvider = communitiesServiceProvider;
    this.precommunitiesServiceProvider = precommunitiesServiceProvider;
    this.preusersServiceProvider = preusersServiceProvider;
    this.tokenServiceProvider = tokenServiceProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.preferencesProvider = preferencesProvider;
    this.s3Provider = s3Provider;
    this.permissionsServiceProvider = permissionsServiceProvider;
    this.injectedAnalyticsServiceProvider = injectedAnalyticsServiceProvider;
  }

  @Override
  public CommunityCreationPresenter get() {
    // Construction must come first because member injection needs an existing object to set fields
    // on.
    CommunityCreationPresenter instance = newInstance(communitiesServiceProvider.get(), precommunitiesServiceProvider.get(), preusersServiceProvider.get(), tokenServiceProvider.get(), analyticsServiceProvider.get(), preferencesProvider.get(), s3Provider.get());
    // This runs after the constructor, so neither the constructor nor the superclass constructor
    // it calls can see the permissions service.
    BasePresenter_MembersInjector.injectPermissionsService(instance, permissionsServiceProvider.get());
    // Sets the analytics service again from injectedAnalyticsServiceProvider, after the
    // constructor was given one from analyticsServiceProvider.
    BasePresenter_MembersInjector.injectAnalyticsService(instance, injectedAnalyticsServiceProvider.get());
    return instance;
  }

  /**
   * Static wiring entry point that stores the nine providers without resolving any of them.
   */
  public static CommunityCreationPresenter_Factory create(
      Provider<CommunitiesService> communitiesServiceProvider,
      Provider<PrecommunitiesService> precommunitiesServiceProvider,
      Provider<PreusersService> preusersServiceProvider,
      Provider<TokenService> tokenServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<Preferences> preferencesProvider, Provider<S3> s3Provider,
      Provider<PermissionsService> permissionsServiceProvider,
      Provider<AnalyticsService> injectedAnalyticsServiceProvider) {
    return new CommunityCreationPresenter_Factory(communitiesServiceProvider, precommunitiesServiceProvider, preusersServiceProvider, tokenServiceProvider, analyticsServiceProvider, preferencesProvider, s3Provider, permissionsServiceProvider, injectedAnalyticsServiceProvider);
  }

  /**
   * Builds the presenter from resolved services only. Code calling this directly gets a presenter
   * without the permissions service or the second analytics service set.
   */
  public static CommunityCreationPresenter newInstance(CommunitiesService communitiesService,
      PrecommunitiesService precommunitiesService, PreusersService preusersService,
      TokenService tokenService, AnalyticsService analyticsService, Preferences preferences,
      S3 s3) {
    return new CommunityCreationPresenter(communitiesService, precommunitiesService, preusersService, tokenService, analyticsService, preferences, s3);
  }
}
