/*
 * Builds a TermsPresenter: the community, client and analytics services go to the constructor,
 * then the permissions service and a second analytics value are set through
 * BasePresenter_MembersInjector. Providers are stored at construction and asked for values only
 * when get runs, once per call. The two AnalyticsService providers serve separate steps, one for
 * construction and one for member injection, and may hand back different instances.
 */
package com.pelbetra.base.presenters;

import com.pelbetra.base.services.AnalyticsService;
import com.pelbetra.base.services.ClientService;
import com.pelbetra.base.services.CommunitiesService;
import com.pelbetra.base.services.PermissionsService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TermsPresenter_Factory implements Factory<TermsPresenter> {
  private final Provider<CommunitiesService> communitiesServiceProvider;

  private final Provider<ClientService> clientServiceProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<PermissionsService> permissionsServiceProvider;

  /**
   * Analytics provider for member injection, used after the constructor has received its own value
   * from analyticsServiceProvider.
   */
  private final Provider<AnalyticsService> memberAnalyticsServiceProvider;

  public TermsPresenter_Factory(
      Provider<CommunitiesService> communitiesServiceProvider,
      Provider<ClientService> clientServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<PermissionsService> permissionsServiceProvider,
      Provider<AnalyticsService> memberAnalyticsServiceProvider) {
    this.communitiesServiceProvider = communitiesServiceProvider;
    this.clientServiceProvider = clientServiceProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.permissionsServiceProvider = permissionsServiceProvider;
    this.memberAnalyticsServiceProvider = memberAnalyticsServiceProvider;
  }

  @Override
  public TermsPresenter get() {
    // Arguments follow the constructor's parameter order, community then client then analytics,
    // not the order in which the fields are declared.
    TermsPresenter instance =
        newInstance(
            communitiesServiceProvider.get(),
            clientServiceProvider.get(),
            analyticsServiceProvider.get());
    // Member injection needs the finished instance, so it comes only after newInstance has
    // returned.
    BasePresenter_MembersInjector.injectPermissionsService(
        instance, permissionsServiceProvider.get());
    BasePresenter_MembersInjector.injectAnalyticsService(
        instance, memberAnalyticsServiceProvider.get());
    return instance;
  }

  public static TermsPresenter_Factory create(
      Provider<CommunitiesService> communitiesServiceProvider,
      Provider<ClientService> clientServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<PermissionsService> permissionsServiceProvider,
      Provider<AnalyticsService> memberAnalyticsServiceProvider) {
    return new TermsPresenter_Factory(
        communitiesServiceProvider,
        clientServiceProvider,
        analyticsServiceProvider,
        permissionsServiceProvider,
        memberAnalyticsServiceProvider);
  }

  /**
   * Constructor call alone; the permissions service is not set by this path.
   */
  public static TermsPresenter newInstance(
      CommunitiesService communitiesService,
      ClientService clientService,
      AnalyticsService analyticsService) {
    return new TermsPresenter(communitiesService, clientService, analyticsService);
  }
}
