/*
 * Builds HashtagPresenter instances for Dagger. get() pulls one value from each of eight providers
 * to call the constructor, then pulls from the last two providers to set the permissions and
 * analytics members through BasePresenter_MembersInjector. The permissions and analytics types are
 * each requested twice, once for the constructor and once for member injection, so every get()
 * asks two providers of each of those types. create() wraps providers into a factory, while
 * newInstance() builds a presenter from resolved services and skips member injection.
 */
package com.pelbetra.base.presenters;

import com.pelbetra.base.services.AnalyticsService;
import com.pelbetra.base.services.CommunitiesService;
import com.pelbetra.base.services.FlagsService;
import com.pelbetra.base.services.HashtagsService;
import com.pelbetra.base.services.LikesService;
import com.pelbetra.base.services.PermissionsService;
import com.pelbetra.base.services.PostsService;
import com.pelbetra.base.services.UsersService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HashtagPresenter_Factory implements Factory<HashtagPresenter> {
  private final Provider<UsersService> usersServiceProvider;

  private final Provider<CommunitiesService> communitiesServiceProvider;

  private final Provider<LikesService> likesServiceProvider;

  private final Provider<PostsService> postsServiceProvider;

  private final Provider<FlagsService> flagsServiceProvider;

  private final Provider<HashtagsService> hashtagsServiceProvider;

  private final Provider<PermissionsService> permissionsServiceProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  // This is a second provider of the same type as permissionsServiceProvider. It feeds only the
  // member injection in get(), while the first one feeds the constructor.
  private final Provider<PermissionsService> permissionsServiceProvider2;

  private final Provider<AnalyticsService> analyticsServiceProvider2;

  // Stores the providers without calling them, so no service is resolved until get() runs.
  // Parameter order must stay in step with create().
  public HashtagPresenter_Factory(Provider<UsersService> usersServiceProvider,
      Provider<CommunitiesService> communitiesServiceProvider,
      Provider<LikesService> likesServiceProvider, Provider<PostsService> postsServiceProvider,
      Provider<FlagsService> flagsServiceProvider,
      Provider<HashtagsService> hashtagsServiceProvider,
      Provider<PermissionsService> permissionsServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<PermissionsService> permissionsServiceProvider2,
      Provider<AnalyticsService> analyticsServiceProvider2) {
    this.usersServiceProvider = usersServiceProvider;
    this.communitiesServiceProvider = communitiesServiceProvider;
    this.likesServiceProvider = likesServiceProvider;
    this.postsServiceProvider = postsServiceProvider;
    this.flagsServiceProvider = flagsServiceProvider;
    this.hashtagsServiceProvider = hashtagsServiceProvider;
    this.permissionsServiceProvider = permissionsServiceProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.permissionsServiceProvider2 = permissionsServiceProvider2;
    this.analyticsServiceProvider2 = analyticsServiceProvider2;
  }

  @Override
  public HashtagPresenter get() {
    // Arguments are positional and must follow the HashtagPresenter constructor order: users,
    // communities, likes, posts, flags, hashtags, permissions, analytics. Each get() builds a new
    // presenter.
    HashtagPresenter instance = newInstance(usersServiceProvider.get(), communitiesServiceProvider.get(), likesServiceProvider.get(), postsServiceProvider.get(), flagsServiceProvider.get(), hashtagsServiceProvider.get(), permissionsServiceProvider.get(), analyticsServiceProvider.get());
    // Member injection runs only after construction, so the constructor cannot see these values.
    // It receives its own permissions and analytics from the earlier providers.
    BasePresenter_MembersInjector.injectPermissionsService(instance, permissionsServiceProvider2.get());
    BasePresenter_MembersInjector.injectAnalyticsService(instance, analyticsServiceProvider2.get());
    return instance;
  }

  public static HashtagPresenter_Factory create(Provider<UsersService> usersServiceProvider,
      Provider<CommunitiesService> communitiesServiceProvider,
      Provider<LikesService> likesServiceProvider, Provider<PostsService> postsServiceProvider,
      Provider<FlagsService> flagsServiceProvider,
      Provider<HashtagsService> hashtagsServiceProvider,
      Provider<PermissionsService> permissionsServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<PermissionsService> permissionsServiceProvider2,
      Provider<AnalyticsService> analyticsServiceProvider2) {
    return new HashtagPresenter_Factory(usersServiceProvider, communitiesServiceProvider, likesServiceProvider, postsServiceProvider, flagsServiceProvider, hashtagsServiceProvider, permissionsServiceProvider, analyticsServiceProvider, permissionsServiceProvider2, analyticsServiceProvider2);
  }

  // Builds a presenter without the two BasePresenter_MembersInjector calls that get() makes.
  public static HashtagPresenter newInstance(UsersService usersService,
      CommunitiesService communitiesService, LikesService likesService, PostsService postsService,
      FlagsService flagsService, HashtagsService hashtagsService,
      PermissionsService permissionsService, AnalyticsService analyticsService) {
    return new HashtagPresenter(usersService, communitiesService, likesService, postsService, flagsService, hashtagsService, permissionsService, analyticsService);
  }
}
