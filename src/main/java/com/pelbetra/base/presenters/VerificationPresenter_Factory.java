/*
 * Builds VerificationPresenter objects for Dagger. get() draws eight constructor values from
 * providers: chat service, config, communities, precommunities, preusers, token service, analytics
 * and preferences, in that order. It then passes a permissions service and a second analytics
 * value to BasePresenter_MembersInjector. The constructor creates its own AblyClient from the
 * chat, config, token and preferences values, so every get() also yields a new realtime client
 * belonging to the new presenter. The constructor and create only store the providers, and nothing
 * is fetched until get().
 */
package com.pelbetra.base.presenters;

import com.pelbetra.base.client.Config;
import com.pelbetra.base.client.Preferences;
import com.pelbetra.base.services.AnalyticsService;
import com.pelbetra.base.services.ChatService;
import com.pelbetra.base.services.CommunitiesService;
import com.pelbetra.base.services.PermissionsService;
import com.pelbetra.base.services.PrecommunitiesService;
import com.pelbetra.base.services.PreusersService;
import com.pelbetra.base.services.TokenService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class VerificationPresenter_Factory implements Factory<VerificationPresenter> {
  private final Provider<ChatService> chatServiceProvider;

  private final Provider<Config> configProvider;

  private final Provider<CommunitiesService> communitiesServiceProvider;

  private final Provider<PrecommunitiesService> precommunitiesServiceProvider;

  private final Provider<PreusersService> preusersServiceProvider;

  private final Provider<TokenService> tokenServiceProvider;

  /**
   * This is the constructor's analytics provider. analyticsServiceProvider2 is read separately for
   * member injection, so the two may differ depending on provider scope.
   */
  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<Preferences> preferencesProvider;

  /**
   * The permissions service is not a constructor parameter of VerificationPresenter and only
   * arrives through member injection.
   */
  private final Provider<PermissionsService> permissionsServiceProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider2;

  public VerificationPresenter_Factory(
      Provider<ChatService> chatServiceProvider,
      Provider<Config> configProvider,
      Provider<CommunitiesService> communitiesServiceProvider,
      Provider<PrecommunitiesService> precommunitiesServiceProvider,
      Provider<PreusersService> preusersServiceProvider,
      Provider<TokenService> tokenServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<Preferences> preferencesProvider,
      Provider<PermissionsService> permissionsServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider2) {
    this.chatServiceProvider = chatServiceProvider;
    this.configProvider = configProvider;
    this.communitiesServiceProvider = communitiesServiceProvider;
    this.precommunitiesServiceProvider = precommunitiesServiceProvider;
    this.preusersServiceProvider = preusersServiceProvider;
    this.tokenServiceProvider = tokenServiceProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.preferencesProvider = preferencesProvider;
    this.permissionsServiceProvider = permissionsServiceProvider;
    this.analyticsServiceProvider2 = analyticsServiceProvider2;
  }

  @Override
  public VerificationPresenter get() {
    // The order matches the constructor. All eight parameter types differ, so a mismatch fails to
    // compile rather than silently swapping values.
    VerificationPresenter instance =
        newInstance(
            chatServiceProvider.get(),
            configProvider.get(),
            communitiesServiceProvider.get(),
            precommunitiesServiceProvider.get(),
            preusersServiceProvider.get(),
            tokenServiceProvider.get(),
            analyticsServiceProvider.get(),
            preferencesProvider.get());
    // These calls are applied after construction, on the instance just built.
    BasePresenter_MembersInjector.injectPermissionsService(instance, permissionsServiceProvider.get());
    BasePresenter_MembersInjector.injectAnalyticsService(instance, analyticsServiceProvider2.get());
    return instance;
  }

  /**
   * Only wraps the providers; no dependency is fetched here.
   */
  public static VerificationPresenter_Factory create(
      Provider<ChatService> chatServiceProvider,
      Provider<Config> configProvider,
      Provider<CommunitiesService> communitiesServiceProvider,
      Provider<PrecommunitiesService> precommunitiesServiceProvider,
      Provider<PreusersService> preusersServiceProvider,
      Provider<TokenService> tokenServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<Preferences> preferencesProvider,
      Provider<PermissionsService> permissionsServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider2) {
    return new VerificationPresenter_Factory(
        chatServiceProvider,
        configProvider,
        communitiesServiceProvider,
        precommunitiesServiceProvider,
        preusersServiceProvider,
        tokenServiceProvider,
        analyticsServiceProvider,
        preferencesProvider,
        permissionsServiceProvider,
        analyticsServiceProvider2);
  }

  /**
   * Constructs the presenter directly, without the member injection calls that get() performs.
   */
  public static VerificationPresenter newInstance(ChatService chatService, Config config,
      CommunitiesService communitiesService, PrecommunitiesService precommunitiesService,
      PreusersService preusersService, TokenService tokenService,
      AnalyticsService analyticsService, Preferences preferences) {
    return new VerificationPresenter(chatService, config, communitiesService, precommunitiesService, preusersService, tokenService, analyticsService, preferences);
  }
}
