/*
 * Creates CFOnboardingPresenter objects for Dagger. The factory keeps one Provider per dependency
 * and resolves none of them until get() is called. Each get() asks all thirteen providers for a
 * value. It builds the presenter through newInstance with the first eleven values, then sets the
 * last two on the BasePresenter side through BasePresenter_MembersInjector. Construction has to
 * come first, because member injection needs an object that already exists. create() wraps a set
 * of providers in a new factory, while newInstance() performs only the constructor call.
 */
package com.pelbetra.base.presenters;

import com.pelbetra.base.client.Config;
import com.pelbetra.base.client.Preferences;
import com.pelbetra.base.services.AccountsService;
import com.pelbetra.base.services.AnalyticsService;
import com.pelbetra.base.services.AuthService;
import com.pelbetra.base.services.CommunitiesService;
import com.pelbetra.base.services.PermissionsService;
import com.pelbetra.base.services.PrecommunitiesService;
import com.pelbetra.base.services.PreusersService;
import com.pelbetra.base.services.PushTokensService;
import com.pelbetra.base.services.TokenService;
import com.pelbetra.base.services.UsersService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements dagger.internal.Factory, so a Dagger component can ask it for a fully wired presenter
 * through get(). The factory holds no presenter itself and builds a new one on every call.
 */
public final class CFOnboardingPresenter_Factory implements Factory<CFOnboardingPresenter> {
  private final Provider<CommunitiesService> communitiesServiceProvider;

  private final Provider<PrecommunitiesService> precommunitiesServiceProvider;

  private final Provider<PreusersService> preusersServiceProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<UsersService> usersServiceProvider;

  private final Provider<AccountsService> accountsServiceProvider;

  private final Provider<TokenService> tokenServiceProvider;

  private final Provider<AuthService> authServiceProvider;

  private final Provider<PushTokensService> pushTokensServiceProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<Config> configProvider;

  private final Provider<PermissionsService> permissionsServiceProvider;

  /**
   * A second AnalyticsService provider, kept apart from analyticsServiceProvider: that one feeds
   * the constructor, and this one feeds the BasePresenter field set after construction, so the two
   * may supply different instances.
   */
  private final Provider<AnalyticsService> baseAnalyticsServiceProvider;

  /**
   * Only stores the providers. Two parameters share the type Provider<AnalyticsService>, so
   * swapping them still compiles but would send the base-class analytics service into the
   * constructor and the constructor's service into the base class.
   */
  public CFOnboardingPresenter_Factory(Provider<CommunitiesService> communitiesServiceProvider,
      Provider<PrecommunitiesService> precommunitiesServiceProvider,
      Provider<PreusersService> preusersServiceProvider,
      Provider<Preferences> preferencesProvider, Provider<UsersService> usersServiceProvider,
      Provider<AccountsService> accountsServiceProvider, Provider<TokenService> tokenServiceProvider,
      Provider<AuthService> authServiceProvider,
      Provider<PushTokensService> pushTokensServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider, Provider<Config> configProvider,
      Provider<PermissionsService> permissionsServiceProvider,
      Provider<AnalyticsService> baseAnalyticsServiceProvider) {
    this.communitiesServiceProvider = communitiesServiceProvider;
    this.precommunitiesServiceProvider = precommunitiesServiceProvider;
    this.preusersServiceProvider = preusersServiceProvider;
    this.preferencesProvider = preferencesProvider;
    this.usersServiceProvider = usersServiceProvider;
    this.accountsServiceProvider = accountsServiceProvider;
    this.tokenServiceProvider = tokenServiceProvider;
    this.authServiceProvider = authServiceProvider;
    this.pushTokensServiceProvider = pushTokensServiceProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.configProvider = configProvider;
    this.permissionsServiceProvider = permissionsServiceProvider;
    this.baseAnalyticsServiceProvider = baseAnalyticsServiceProvider;
  }

  @Override
  public CFOnboardingPresenter get() {
    // Each provider is asked once per get(), in the same order as the constructor parameters.
    // Whether that yields a shared object or a new one depends on the provider's binding.
    CFOnboardingPresenter instance = newInstance(communitiesServiceProvider.get(), precommunitiesServiceProvider.get(), preusersServiceProvider.get(), preferencesProvider.get(), usersServiceProvider.get(), accountsServiceProvider.get(), tokenServiceProvider.get(), authServiceProvider.get(), pushTokensServiceProvider.get(), analyticsServiceProvider.get(), configProvider.get());
    // The two BasePresenter fields are set only after construction, so they are not available
    // while the constructor runs. A presenter taken straight from newInstance() never gets them.
    BasePresenter_MembersInjector.injectPermissionsService(instance, permissionsServiceProvider.get());
    BasePresenter_MembersInjector.injectAnalyticsService(instance, baseAnalyticsServiceProvider.get());
    return instance;
  }

  /**
   * Static entry point that takes the same thirteen providers, in the same order as the
   * constructor, and returns a factory holding them without calling any provider.
   */
  public static CFOnboardingPresenter_Factory create(
      Provider<CommunitiesService> communitiesServiceProvider,
      Provider<PrecommunitiesService> precommunitiesServiceProvider,
      Provider<PreusersService> preusersServiceProvider,
      Provider<Preferences> preferencesProvider, Provider<UsersService> usersServiceProvider,
      Provider<AccountsService> accountsServiceProvider, Provider<TokenService> tokenServiceProvider,
      Provider<AuthService> authServiceProvider,
      Provider<PushTokensService> pushTokensServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider, Provider<Config> configProvider,
      Provider<PermissionsService> permissionsServiceProvider,
      Provider<AnalyticsService> baseAnalyticsServiceProvider) {
    return new CFOnboardingPresenter_Factory(communitiesServiceProvider, precommunitiesServiceProvider, preusersServiceProvider, preferencesProvider, usersServiceProvider, accountsServiceProvider, tokenServiceProvider, authServiceProvider, pushTokensServiceProvider, analyticsServiceProvider, configProvider, permissionsServiceProvider, baseAnalyticsServiceProvider);
  }

  /**
   * Builds the presenter from dependencies that are already resolved and skips member injection. A
   * caller using it directly has to set the permissions and base analytics services itself, for
   * example through CFOnboardingPresenter_MembersInjector.
   */
  public static CFOnboardingPresenter newInstance(CommunitiesService communitiesService,
      PrecommunitiesService precommunitiesService, PreusersService preusersService,
      Preferences preferences, UsersService usersService, AccountsService accountsService,
      TokenService tokenService, AuthService authService, PushTokensService pushTokensService,
      AnalyticsService analyticsService, Config config) {
    return new CFOnboardingPresenter(communitiesService, precommunitiesService, preusersService, preferences, usersService, accountsService, tokenService, authService, pushTokensService, analyticsService, config);
  }
}
