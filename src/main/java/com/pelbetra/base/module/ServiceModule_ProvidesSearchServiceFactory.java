/*
 * Supplies a SearchService as a Dagger Factory that combines three APIs: users, hashtags and
 * groups, each fetched from its provider on every get(). The three values go with the stored
 * ServiceModule to providesSearchService, which calls the module in the same order and rejects a
 * null result. The factory caches nothing, so two get() calls mean two module calls and two rounds
 * of lookups.
 */
package com.pelbetra.base.module;

import com.pelbetra.base.network.apis.GroupsApi;
import com.pelbetra.base.network.apis.HashtagsApi;
import com.pelbetra.base.network.apis.UsersApi;
import com.pelbetra.base.services.SearchService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvidesSearchServiceFactory implements Factory<SearchService> {
  private final ServiceModule module;

  private final Provider<UsersApi> usersApiProvider;

  private final Provider<HashtagsApi> hashtagsApiProvider;

  private final Provider<GroupsApi> groupsApiProvider;

  public ServiceModule_ProvidesSearchServiceFactory(ServiceModule module,
      Provider<UsersApi> usersApiProvider, Provider<HashtagsApi> hashtagsApiProvider,
      Provider<GroupsApi> groupsApiProvider) {
    this.module = module;
    this.usersApiProvider = usersApiProvider;
    this.hashtagsApiProvider = hashtagsApiProvider;
    this.groupsApiProvider = groupsApiProvider;
  }

  @Override
  public SearchService get() {
    // Lookups run left to right: users api, hashtags api, then groups api.
    return providesSearchService(module, usersApiProvider.get(), hashtagsApiProvider.get(), groupsApiProvider.get());
  }

  public static ServiceModule_ProvidesSearchServiceFactory create(ServiceModule module,
      Provider<UsersApi> usersApiProvider, Provider<HashtagsApi> hashtagsApiProvider,
      Provider<GroupsApi> groupsApiProvider) {
    return new ServiceModule_ProvidesSearchServiceFactory(module, usersApiProvider, hashtagsApiProvider, groupsApiProvider);
  }

  /**
   * Code that already holds the three APIs can call this directly, bypassing the providers.
   */
  public static SearchService providesSearchService(ServiceModule module, UsersApi usersApi,
      HashtagsApi hashtagsApi, GroupsApi groupsApi) {
    return Preconditions.checkNotNullFromProvides(module.providesSearchService(usersApi, hashtagsApi, groupsApi));
  }
}
