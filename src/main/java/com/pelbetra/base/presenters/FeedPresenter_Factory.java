/*
 * Builds FeedPresenter objects from seven providers. The posts, feed banners, likes, flags and
 * DataStore providers go into the constructor via newInstance, while PermissionsService and
 * AnalyticsService are set afterwards through BasePresenter_MembersInjector. Nothing is requested
 * from a provider until get runs, and every get call reads all seven again, so whether services
 * are shared between presenters depends on how those providers are bound.
 */
package com.pelbetra.base.presenters;

import com.pelbetra.base.services.AnalyticsService;
import com.pelbetra.base.services.FeedBannersService;
import com.pelbetra.base.services.FlagsService;
import com.pelbetra.base.services.LikesService;
import com.pelbetra.base.services.PermissionsService;
import com.pelbetra.base.services.PostsService;
import com.pelbetra.base.utils.DataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedPresenter_Factory implements Factory<FeedPresenter> {
  private final Provider<PostsService> postsServiceProvider;

  private final Provider<FeedBannersService> feedBannersServiceProvider;

  private final Provider<LikesService> likesServiceProvider;

  private final Provider<FlagsService> flagsServiceProvider;

  private final Provider<DataStore> dataStoreProvider;

  /**
   * These last two providers feed BasePresenter members rather than the FeedPresenter constructor,
   * so the constructor cannot rely on them.
   */
  private final Provider<PermissionsService> permissionsServiceProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public FeedPresenter_Factory(
      Provider<PostsService> postsServiceProvider,
      Provider<FeedBannersService> feedBannersServiceProvider,
      Provider<LikesService> likesServiceProvider,
      Provider<FlagsService> flagsServiceProvider,
      Provider<DataStore> dataStoreProvider,
      Provider<PermissionsService> permissionsServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.postsServiceProvider = postsServiceProvider;
    this.feedBannersServiceProvider = feedBannersServiceProvider;
    this.likesServiceProvider = likesServiceProvider;
    this.flagsServiceProvider = flagsServiceProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.permissionsServiceProvider = permissionsServiceProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public FeedPresenter get() {
    // Providers are read in constructor parameter order. A provider that throws here aborts the
    // build before any member is injected.
    FeedPresenter instance =
        newInstance(
            postsServiceProvider.get(),
            feedBannersServiceProvider.get(),
            likesServiceProvider.get(),
            flagsServiceProvider.get(),
            dataStoreProvider.get());
    BasePresenter_MembersInjector.injectPermissionsService(
        instance, permissionsServiceProvider.get());
    // Runs last, so a FeedPresenter returned from get has both base members set, unlike one built
    // by newInstance.
    BasePresenter_MembersInjector.injectAnalyticsService(instance, analyticsServiceProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; no service is created at this point.
   */
  public static FeedPresenter_Factory create(
      Provider<PostsService> postsServiceProvider,
      Provider<FeedBannersService> feedBannersServiceProvider,
      Provider<LikesService> likesServiceProvider,
      Provider<FlagsService> flagsServiceProvider,
      Provider<DataStore> dataStoreProvider,
      Provider<PermissionsService> permissionsServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new FeedPresenter_Factory(
        postsServiceProvider,
        feedBannersServiceProvider,
        likesServiceProvider,
        flagsServiceProvider,
        dataStoreProvider,
        permissionsServiceProvider,
        analyticsServiceProvider);
  }

  /**
   * Plain construction with no member injection, usable where FeedPresenter_MembersInjector
   * supplies the members separately.
   */
  public static FeedPresenter newInstance(
      PostsService postsService,
      FeedBannersService feedBannersService,
      LikesService likesService,
      FlagsService flagsService,
      DataStore dataStore) {
    return new FeedPresenter(
        postsService, feedBannersService, likesService, flagsService, dataStore);
  }
}
