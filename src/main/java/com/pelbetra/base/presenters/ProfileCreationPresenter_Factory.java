/*
 * Builds a ProfileCreationPresenter each time Dagger asks for one, from fourteen stored providers.
 * The constructor and create only keep the providers, and nothing is resolved until get() runs.
 * get() pulls twelve values into the presenter constructor through newInstance. It then sets the
 * two BasePresenter fields, permissions service and analytics service, through
 * BasePresenter_MembersInjector. Member injection must come after construction, because fields can
 * only be written on an instance that already exists.
 */
package com.pelbetra.base.presenters;

import com.pelbetra.base.client.Config;
import com.pelbetra.base.client.Preferences;
import com.pelbetra.base.rx.S3;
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
 * Implements Dagger's Factory, so the component calls get() whenever it needs a presenter and
 * receives a new instance on every call.
 */
public final class ProfileCreationPresenter_Factory implements Factory<ProfileCreationPresenter> {
  /**
   * Providers are kept rather than resolved values, so each get() asks every provider again and
   * the scoping of each dependency is decided by whoever supplies the provider.
   */
  private final Provider<CommunitiesService> communitiesServiceProvider;

  private final Provider<PrecommunitiesService> precommunitiesServiceProvider;

  private final Provider<PreusersService> preusersServiceProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<UsersService> usersServiceProvider;

  private final Provider<AccountsService> accountsServiceProvider;

  private final Provider<TokenService> tokenServiceProvider;

  private final Provider<AuthService> authServiceProvider;

  private final Provider<PushTokensService> pushTokensServiceProvider;

  /**
   * Supplies the AnalyticsService passed to the presenter constructor.
   */
  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<Config> configProvider;

  private final Provider<S3> s3Provider;

  private final Provider<PermissionsService> permissionsServiceProvider;

  /**
   * A second AnalyticsService provider, used only for the BasePresenter field, so the constructor
   * argument and the injected field each have their own source even though the type is the same.
   */
  private final Provider<AnalyticsService> analyticsServiceProvider2;

  /**
   * Parameter order must match create and the argument order the component uses; the last two
   * providers serve member injection, not the constructor.
   */
  public ProfileCreationPresenter_Factory(
      Provider<CommunitiesService> communitiesServiceProvider,
      Provider<PrecommunitiesService> precommunitiesServiceProvider,
      Provider<PreusersService> preusersServiceProvider,
      Provider<Preferences> preferencesProvider,
      Provider<UsersService> usersServiceProvider,
      Provider<AccountsService> accountsServiceProvider,
      Provider<TokenService> tokenServiceProvider,
      Provider<AuthService> authServiceProvider,
      Provider<PushTokensService> pushTokensServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<Config> configProvider, Provider<S3> s3Provider,
      Provider<PermissionsService> permissionsServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider2) {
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
    this.s3Provider = s3Provider;
    this.permissionsServiceProvider = permissionsServiceProvider;
    this.analyticsServiceProvider2 = analyticsServiceProvider2;
  }

  @Override
  public ProfileCreationPresenter get() {
    // Arguments are evaluated left to right, so providers are queried in the constructor's
    // declared order, and a provider that throws stops the build before any member injection.
    ProfileCreationPresenter instance = newInstance(communitiesServiceProvider.get(), precommunitiesServiceProvider.get(), preusersServiceProvider.get(), preferencesProvider.get(), usersServiceProvider.get(), accountsServiceProvider.get(), tokenServiceProvider.get(), authServiceProvider.get(), pushTokensServiceProvider.get(), analyticsServiceProvider.get(), configProvider.get(), s3Provider.get());
    // These fields are written only after the constructor has returned, so the presenter
    // constructor cannot rely on them being set.
    BasePresenter_MembersInjector.injectPermissionsService(instance, permissionsServiceProvider.get());
    BasePresenter_MembersInjector.injectAnalyticsService(instance, analyticsServiceProvider2.get());
    return instance;
  }

  /**
   * Static entry point equivalent to the constructor; it takes the same fourteen providers in the
   * same order.
   */
  public static ProfileCreationPresenter_Factory create(
      Provider<CommunitiesService> communitiesServiceProvider,
      Provider<PrecommunitiesService> precommunitiesServiceProvider,
      Provider<PreusersService> preusersServiceProvider,
      Provider<Preferences> preferencesProvider,
      Provider<UsersService> usersServiceProvider,
      Provider<AccountsService> accountsServiceProvider,
      Provider<TokenService> tokenServiceProvider,
      Provider<AuthService> authServiceProvider,
      Provider<PushTokensService> pushTokensServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider, Provider<Config> configProvider,
      Provider<S3> s3Provider, Provider<PermissionsService> permissionsServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider2) {
    return new ProfileCreationPresenter_Factory(communitiesServiceProvider, precommunitiesServiceProvider, preusersServiceProvider, preferencesProvider, usersServiceProvider, accountsServiceProvider, tokenServiceProvider, authServiceProvider, pushTokensServiceProvider, analyticsServiceProvider, configProvider, s3Provider, permissionsServiceProvider, analyticsServiceProvider2);
  }

  /**
   * Takes already resolved values and only calls the constructor, so a presenter built here does
   * not get the BasePresenter fields that get() sets afterwards.
   */
  public static ProfileCreationPresenter newInstance(CommunitiesService communitiesService,
      PrecommunitiesService precommunitiesService, PreusersService preusersService,
      Preferences preferences, UsersService usersService, AccountsService accountsService,
      TokenService tokenService, AuthService authService, PushTokensService pushTokensService,
      AnalyticsService analyticsService, Config config, S3 s3) {
    return new ProfileCreationPresenter(communitiesService, precommunitiesService, preusersService, preferences, usersService, accountsService, tokenService, authService, pushTokensService, analyticsService, config, s3);
  }
}
