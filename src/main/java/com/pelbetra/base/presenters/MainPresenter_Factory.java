/*
 * Creates MainPresenter instances with every dependency filled in. get passes five provided values
 * to the constructor through newInstance, then sets the inherited permissions and analytics
 * members through BasePresenter_MembersInjector. Two providers supply AnalyticsService: one feeds
 * the constructor and the other feeds the member injection step. As a result, the presenter is
 * handed an AnalyticsService twice, in that order. Each get call queries every provider and
 * returns a new presenter.
 */
package com.pelbetra.base.presenters;

import com.pelbetra.base.network.UploadManager;
import com.pelbetra.base.services.AnalyticsService;
import com.pelbetra.base.services.CommunitiesService;
import com.pelbetra.base.services.NotificationCountsService;
import com.pelbetra.base.services.PermissionsService;
import com.pelbetra.base.services.UsersService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  private final Provider<UsersService> usersServiceProvider;

  private final Provider<CommunitiesService> communitiesServiceProvider;

  private final Provider<NotificationCountsService> notificationCountsServiceProvider;

  private final Provider<UploadManager> uploadManagerProvider;

  /**
   * Supplies the constructor's analytics argument. It is kept apart from
   * memberAnalyticsServiceProvider even though both have the same type, and whether they are the
   * same provider depends on what is passed to create.
   */
  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<PermissionsService> permissionsServiceProvider;

  /**
   * Read only in the member injection step of get, after the constructor has already received the
   * value from analyticsServiceProvider.
   */
  private final Provider<AnalyticsService> memberAnalyticsServiceProvider;

  public MainPresenter_Factory(
      Provider<UsersService> usersServiceProvider,
      Provider<CommunitiesService> communitiesServiceProvider,
      Provider<NotificationCountsService> notificationCountsServiceProvider,
      Provider<UploadManager> uploadManagerProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<PermissionsService> permissionsServiceProvider,
      Provider<AnalyticsService> memberAnalyticsServiceProvider) {
    this.usersServiceProvider = usersServiceProvider;
    this.communitiesServiceProvider = communitiesServiceProvider;
    this.notificationCountsServiceProvider = notificationCountsServiceProvider;
    this.uploadManagerProvider = uploadManagerProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.permissionsServiceProvider = permissionsServiceProvider;
    this.memberAnalyticsServiceProvider = memberAnalyticsServiceProvider;
  }

  @Override
  public MainPresenter get() {
    // Providers are queried in constructor-argument order, and the instance must exist before the
    // two member injections below can write into it.
    MainPresenter instance =
        newInstance(
            usersServiceProvider.get(),
            communitiesServiceProvider.get(),
            notificationCountsServiceProvider.get(),
            uploadManagerProvider.get(),
            analyticsServiceProvider.get());
    BasePresenter_MembersInjector.injectPermissionsService(instance, permissionsServiceProvider.get());
    // This is the second AnalyticsService the presenter receives; the first came through the
    // constructor's fifth argument.
    BasePresenter_MembersInjector.injectAnalyticsService(instance, memberAnalyticsServiceProvider.get());
    return instance;
  }

  public static MainPresenter_Factory create(
      Provider<UsersService> usersServiceProvider,
      Provider<CommunitiesService> communitiesServiceProvider,
      Provider<NotificationCountsService> notificationCountsServiceProvider,
      Provider<UploadManager> uploadManagerProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<PermissionsService> permissionsServiceProvider,
      Provider<AnalyticsService> memberAnalyticsServiceProvider) {
    return new MainPresenter_Factory(
        usersServiceProvider,
        communitiesServiceProvider,
        notificationCountsServiceProvider,
        uploadManagerProvider,
        analyticsServiceProvider,
        permissionsServiceProvider,
        memberAnalyticsServiceProvider);
  }

  /**
   * Performs no member injection, so a presenter built only through this method has received its
   * AnalyticsService from the constructor but has no PermissionsService set by this code.
   */
  public static MainPresenter newInstance(
      UsersService usersService,
      CommunitiesService communitiesService,
      NotificationCountsService notificationCountsService,
      UploadManager uploadManager,
      AnalyticsService analyticsService) {
    return new MainPresenter(
        usersService,
        communitiesService,
        notificationCountsService,
        uploadManager,
        analyticsService);
  }
}
