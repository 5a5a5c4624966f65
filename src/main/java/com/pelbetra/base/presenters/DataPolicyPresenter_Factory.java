/*
 * Builds DataPolicyPresenter instances for Dagger. get() passes a client service, a communities
 * service and an analytics service to the constructor through newInstance. It then sets the
 * permissions and analytics members of BasePresenter through BasePresenter_MembersInjector. create
 * only stores the five providers, so nothing is resolved until get(), and each get() builds a new
 * presenter.
 */
package com.pelbetra.base.presenters;

import com.pelbetra.base.services.AnalyticsService;
import com.pelbetra.base.services.ClientService;
import com.pelbetra.base.services.CommunitiesService;
import com.pelbetra.base.services.PermissionsService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataPolicyPresenter_Factory implements Factory<DataPolicyPresenter> {
  private final Provider<ClientService> clientServiceProvider;

  private final Provider<CommunitiesService> communitiesServiceProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<PermissionsService> permissionsServiceProvider;

  /**
   * Kept separate from analyticsServiceProvider: that one feeds the constructor, and this one the
   * member injection that follows. An analytics service is therefore supplied twice per get(),
   * once to the constructor and once to BasePresenter_MembersInjector.
   */
  private final Provider<AnalyticsService> memberAnalyticsServiceProvider;

  public DataPolicyPresenter_Factory(
      Provider<ClientService> clientServiceProvider,
      Provider<CommunitiesService> communitiesServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<PermissionsService> permissionsServiceProvider,
      Provider<AnalyticsService> memberAnalyticsServiceProvider) {
    this.clientServiceProvider = clientServiceProvider;
    this.communitiesServiceProvider = communitiesServiceProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.permissionsServiceProvider = permissionsServiceProvider;
    this.memberAnalyticsServiceProvider = memberAnalyticsServiceProvider;
  }

  @Override
  public DataPolicyPresenter get() {
    // Construction precedes member injection because the injectors need an existing instance.
    DataPolicyPresenter instance =
        newInstance(
            clientServiceProvider.get(),
            communitiesServiceProvider.get(),
            analyticsServiceProvider.get());
    com.pelbetra.base.presenters.BasePresenter_MembersInjector.injectPermissionsService(
        instance, permissionsServiceProvider.get());
    // This runs after construction, so whatever it sets is applied after the constructor has
    // already assigned analyticsService.
    com.pelbetra.base.presenters.BasePresenter_MembersInjector.injectAnalyticsService(
        instance, memberAnalyticsServiceProvider.get());
    return instance;
  }

  public static DataPolicyPresenter_Factory create(
      Provider<ClientService> clientServiceProvider,
      Provider<CommunitiesService> communitiesServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<PermissionsService> permissionsServiceProvider,
      Provider<AnalyticsService> memberAnalyticsServiceProvider) {
    return new DataPolicyPresenter_Factory(
        clientServiceProvider,
        communitiesServiceProvider,
        analyticsServiceProvider,
        permissionsServiceProvider,
        memberAnalyticsServiceProvider);
  }

  /**
   * Constructor call only. The permissions and analytics members are not injected here.
   */
  public static DataPolicyPresenter newInstance(
      ClientService clientService,
      CommunitiesService communitiesService,
      AnalyticsService analyticsService) {
    return new DataPolicyPresenter(clientService, communitiesService, analyticsService);
  }
}
