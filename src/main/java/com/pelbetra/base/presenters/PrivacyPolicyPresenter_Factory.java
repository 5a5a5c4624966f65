/*
 * Creates PrivacyPolicyPresenter instances for Dagger. get calls the three-argument constructor
 * with values from the client, communities and analytics providers. It then passes a permissions
 * service and a second analytics value to BasePresenter_MembersInjector. create stores the five
 * providers without calling them, and newInstance runs the constructor alone with no member
 * injection.
 */
package com.pelbetra.base.presenters;

import com.pelbetra.base.services.AnalyticsService;
import com.pelbetra.base.services.ClientService;
import com.pelbetra.base.services.CommunitiesService;
import com.pelbetra.base.services.PermissionsService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrivacyPolicyPresenter_Factory implements Factory<PrivacyPolicyPresenter> {
  private final Provider<ClientService> clientServiceProvider;

  private final Provider<CommunitiesService> communitiesServiceProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  /**
   * Used only for member injection, since the constructor takes no permissions service.
   */
  private final Provider<PermissionsService> permissionsServiceProvider;

  /**
   * Analytics is supplied twice: once to the constructor and once through member injection
   * afterwards.
   */
  private final Provider<AnalyticsService> membersAnalyticsServiceProvider;

  public PrivacyPolicyPresenter_Factory(
      Provider<ClientService> clientServiceProvider,
      Provider<CommunitiesService> communitiesServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<PermissionsService> permissionsServiceProvider,
      Provider<AnalyticsService> membersAnalyticsServiceProvider) {
    this.clientServiceProvider = clientServiceProvider;
    this.communitiesServiceProvider = communitiesServiceProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.permissionsServiceProvider = permissionsServiceProvider;
    this.membersAnalyticsServiceProvider = membersAnalyticsServiceProvider;
  }

  @Override
  public PrivacyPolicyPresenter get() {
    PrivacyPolicyPresenter instance =
        newInstance(
            clientServiceProvider.get(),
            communitiesServiceProvider.get(),
            analyticsServiceProvider.get());
    // Runs after the constructor, so the members analytics value is the one applied last.
    BasePresenter_MembersInjector.injectPermissionsService(
        instance, permissionsServiceProvider.get());
    BasePresenter_MembersInjector.injectAnalyticsService(
        instance, membersAnalyticsServiceProvider.get());
    return instance;
  }

  public static PrivacyPolicyPresenter_Factory create(
      Provider<ClientService> clientServiceProvider,
      Provider<CommunitiesService> communitiesServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<PermissionsService> permissionsServiceProvider,
      Provider<AnalyticsService> membersAnalyticsServiceProvider) {
    return new PrivacyPolicyPresenter_Factory(
        clientServiceProvider,
        communitiesServiceProvider,
        analyticsServiceProvider,
        permissionsServiceProvider,
        membersAnalyticsServiceProvider);
  }

  public static PrivacyPolicyPresenter newInstance(
      ClientService clientService,
      CommunitiesService communitiesService,
      AnalyticsService analyticsService) {
    return new PrivacyPolicyPresenter(clientService, communitiesService, analyticsService);
  }
}
