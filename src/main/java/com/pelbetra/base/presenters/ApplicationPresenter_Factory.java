/*
 * Builds ApplicationPresenter instances for the dependency graph. get() asks each of the fourteen
 * constructor providers for a value and creates the presenter through newInstance. It then sets
 * the two BasePresenter fields, permissions and analytics, from their own providers before
 * returning the presenter. The static create method builds the factory from all sixteen providers,
 * and newInstance builds a presenter without the member-injection step.
 */
package com.pelbetra.base.presenters;

import com.google.gson.Gson;
import com.pelbetra.base.client.Config;
import com.pelbetra.base.client.Preferences;
import com.pelbetra.base.network.UploadManager;
import com.pelbetra.base.services.AnalyticsService;
import com.pelbetra.base.services.CommunitiesService;
import com.pelbetra.base.services.PermissionsService;
import com.pelbetra.base.services.PushTokensService;
import com.pelbetra.base.services.TokenService;
import com.pelbetra.base.services.UsersService;
import com.pelbetra.base.utils.Ability;
import com.pelbetra.base.utils.DataStore;
import com.pelbetra.base.utils.realtime.AblyClient;
import com.pelbetra.base.utils.realtime.PresenceClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationPresenter_Factory implements Factory<ApplicationPresenter> {
  private final Provider<CommunitiesService> communitiesServiceProvider;

  private final Provider<UsersService> usersServiceProvider;

  private final Provider<PushTokensService> pushTokensServiceProvider;

  private final Provider<TokenService> tokenServiceProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<DataStore> dataStoreProvider;

  private final Provider<UploadManager> uploadManagerProvider;

  private final Provider<PresenceClient> presenceClientProvider;

  private final Provider<PermissionsService> permissionsServiceProvider;

  private final Provider<AblyClient> ablyClientProvider;

  private final Provider<Ability> abilityProvider;

  private final Provider<Config> configProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Separate provider for the inherited BasePresenter permissions field; its value is applied
   * after construction, so it replaces the one the constructor stored from
   * permissionsServiceProvider.
   */
  private final Provider<PermissionsService> membersPermissionsServiceProvider;

  /**
   * Provider for the analytics field inherited from BasePresenter. That field is distinct from the
   * final analyticsService field that ApplicationPresenter declares itself, which only the
   * constructor can assign.
   */
  private final Provider<AnalyticsService> membersAnalyticsServiceProvider;

  public ApplicationPresenter_Factory(
      Provider<CommunitiesService> communitiesServiceProvider,
      Provider<UsersService> usersServiceProvider,
      Provider<PushTokensService> pushTokensServiceProvider,
      Provider<TokenService> tokenServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<Preferences> preferencesProvider,
      Provider<DataStore> dataStoreProvider,
      Provider<UploadManager> uploadManagerProvider,
      Provider<PresenceClient> presenceClientProvider,
      Provider<PermissionsService> permissionsServiceProvider,
      Provider<AblyClient> ablyClientProvider,
      Provider<Ability> abilityProvider,
      Provider<Config> configProvider,
      Provider<Gson> gsonProvider,
      Provider<PermissionsService> membersPermissionsServiceProvider,
      Provider<AnalyticsService> membersAnalyticsServiceProvider) {
    this.communitiesServiceProvider = communitiesServiceProvider;
    this.usersServiceProvider = usersServiceProvider;
    this.pushTokensServiceProvider = pushTokensServiceProvider;
    this.tokenServiceProvider = tokenServiceProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.preferencesProvider = preferencesProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.uploadManagerProvider = uploadManagerProvider;
    this.presenceClientProvider = presenceClientProvider;
    this.permissionsServiceProvider = permissionsServiceProvider;
    this.ablyClientProvider = ablyClientProvider;
    this.abilityProvider = abilityProvider;
    this.configProvider = configProvider;
    this.gsonProvider = gsonProvider;
    this.membersPermissionsServiceProvider = membersPermissionsServiceProvider;
    this.membersAnalyticsServiceProvider = membersAnalyticsServiceProvider;
  }

  /**
   * Every call builds a new presenter and asks each provider again; whether those providers return
   * shared or fresh objects depends on how they are bound. Member injection runs last, after the
   * constructor has returned.
   */
  @Override
  public ApplicationPresenter get() {
    ApplicationPresenter instance =
        newInstance(
            communitiesServiceProvider.get(),
            usersServiceProvider.get(),
            pushTokensServiceProvider.get(),
            tokenServiceProvider.get(),
            analyticsServiceProvider.get(),
            preferencesProvider.get(),
            dataStoreProvider.get(),
            uploadManagerProvider.get(),
            presenceClientProvider.get(),
            permissionsServiceProvider.get(),
            ablyClientProvider.get(),
            abilityProvider.get(),
            configProvider.get(),
            gsonProvider.get());
    BasePresenter_MembersInjector.injectPermissionsService(
        instance, membersPermissionsServiceProvider.get());
    BasePresenter_MembersInjector.injectAnalyticsService(
        instance, membersAnalyticsServiceProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; no dependency is resolved until get() is called.
   */
  public static ApplicationPresenter_Factory create(
      Provider<CommunitiesService> communitiesServiceProvider,
      Provider<UsersService> usersServiceProvider,
      Provider<PushTokensService> pushTokensServiceProvider,
      Provider<TokenService> tokenServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<Preferences> preferencesProvider,
      Provider<DataStore> dataStoreProvider,
      Provider<UploadManager> uploadManagerProvider,
      Provider<PresenceClient> presenceClientProvider,
      Provider<PermissionsService> permissionsServiceProvider,
      Provider<AblyClient> ablyClientProvider,
      Provider<Ability> abilityProvider,
      Provider<Config> configProvider,
      Provider<Gson> gsonProvider,
      Provider<PermissionsService> membersPermissionsServiceProvider,
      Provider<AnalyticsService> membersAnalyticsServiceProvider) {
    return new ApplicationPresenter_Factory(
        communitiesServiceProvider,
        usersServiceProvider,
        pushTokensServiceProvider,
        tokenServiceProvider,
        analyticsServiceProvider,
        preferencesProvider,
        dataStoreProvider,
        uploadManagerProvider,
        presenceClientProvider,
        permissionsServiceProvider,
        ablyClientProvider,
        abilityProvider,
        configProvider,
        gsonProvider,
        membersPermissionsServiceProvider,
        membersAnalyticsServiceProvider);
  }

  /**
   * Calls the constructor directly, so a presenter made here keeps the constructor's permissions
   * service, and this method never sets its BasePresenter analytics field.
   */
  public static ApplicationPresenter newInstance(
      CommunitiesService communitiesService,
      UsersService usersService,
      PushTokensService pushTokensService,
      TokenService tokenService,
      AnalyticsService analyticsService,
      Preferences preferences,
      DataStore dataStore,
      UploadManager uploadManager,
      PresenceClient presenceClient,
      PermissionsService permissionsService,
      AblyClient ablyClient,
      Ability ability,
      Config config,
      Gson gson) {
    return new ApplicationPresenter(
        communitiesService,
        usersService,
        pushTokensService,
        tokenService,
        analyticsService,
        preferences,
        dataStore,
        uploadManager,
        presenceClient,
        permissionsService,
        ablyClient,
        ability,
        config,
        gson);
  }
}
