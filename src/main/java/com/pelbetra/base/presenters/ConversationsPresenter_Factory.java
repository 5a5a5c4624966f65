/*
 * Builds ConversationsPresenter instances for Dagger. get() pulls one value from each of six
 * providers and passes four of them to the constructor through newInstance. It then sets the
 * permissions and analytics members declared on BasePresenter through
 * BasePresenter_MembersInjector. The static create method only wraps the providers, so no
 * dependency is resolved until get() is called. Every get() call builds a new presenter and asks
 * each provider again.
 */
package com.pelbetra.base.presenters;

import com.pelbetra.base.services.AnalyticsService;
import com.pelbetra.base.services.CommunitiesService;
import com.pelbetra.base.services.DirectMessagingService;
import com.pelbetra.base.services.PermissionsService;
import com.pelbetra.base.services.UsersService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConversationsPresenter_Factory implements Factory<ConversationsPresenter> {
  private final Provider<UsersService> usersServiceProvider;

  private final Provider<CommunitiesService> communitiesServiceProvider;

  private final Provider<DirectMessagingService> directMessagingServiceProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<PermissionsService> permissionsServiceProvider;

  /**
   * A second AnalyticsService provider, used only for member injection after construction. It is
   * kept apart from analyticsServiceProvider, which feeds the constructor. Both are asked on each
   * get(), so an unscoped binding hands out two distinct objects.
   */
  private final Provider<AnalyticsService> memberAnalyticsServiceProvider;

  public ConversationsPresenter_Factory(
      Provider<UsersService> usersServiceProvider,
      Provider<CommunitiesService> communitiesServiceProvider,
      Provider<DirectMessagingService> directMessagingServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<PermissionsService> permissionsServiceProvider,
      Provider<AnalyticsService> memberAnalyticsServiceProvider) {
    this.usersServiceProvider = usersServiceProvider;
    this.communitiesServiceProvider = communitiesServiceProvider;
    this.directMessagingServiceProvider = directMessagingServiceProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.permissionsServiceProvider = permissionsServiceProvider;
    this.memberAnalyticsServiceProvider = memberAnalyticsServiceProvider;
  }

  @Override
  public ConversationsPresenter get() {
    // Construction must come first because the member injectors need an existing instance. The
    // providers are read in constructor-argument order: users, communities, direct messaging,
    // analytics. Permissions and the member analytics service follow.
    ConversationsPresenter instance =
        newInstance(
            usersServiceProvider.get(),
            communitiesServiceProvider.get(),
            directMessagingServiceProvider.get(),
            analyticsServiceProvider.get());
    com.pelbetra.base.presenters.BasePresenter_MembersInjector.injectPermissionsService(
        instance, permissionsServiceProvider.get());
    // This step runs last. If the constructor also stored an analytics service in the same
    // BasePresenter field, the injected value replaces it.
    com.pelbetra.base.presenters.BasePresenter_MembersInjector.injectAnalyticsService(
        instance, memberAnalyticsServiceProvider.get());
    return instance;
  }

  public static ConversationsPresenter_Factory create(
      Provider<UsersService> usersServiceProvider,
      Provider<CommunitiesService> communitiesServiceProvider,
      Provider<DirectMessagingService> directMessagingServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<PermissionsService> permissionsServiceProvider,
      Provider<AnalyticsService> memberAnalyticsServiceProvider) {
    return new ConversationsPresenter_Factory(
        usersServiceProvider,
        communitiesServiceProvider,
        directMessagingServiceProvider,
        analyticsServiceProvider,
        permissionsServiceProvider,
        memberAnalyticsServiceProvider);
  }

  /**
   * Constructs the presenter directly from ready values, with no member injection. A presenter
   * made here has not had its permissions and analytics members set until a
   * ConversationsPresenter_MembersInjector is applied to it.
   */
  public static ConversationsPresenter newInstance(
      UsersService usersService,
      CommunitiesService communitiesService,
      DirectMessagingService directMessagingService,
      AnalyticsService analyticsService) {
    return new ConversationsPresenter(
        usersService, communitiesService, directMessagingService, analyticsService);
  }
}
