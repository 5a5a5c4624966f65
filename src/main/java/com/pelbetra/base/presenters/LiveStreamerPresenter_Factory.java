/*
 * Builds a fully wired LiveStreamerPresenter from six providers. get first passes the posts,
 * users, chat and reaction services to the constructor through newInstance. It then sets the
 * inherited permissions and analytics members through BasePresenter_MembersInjector, so callers
 * receive a presenter holding all six dependencies. The providers sit in final fields and are only
 * resolved inside get, and each get returns a new presenter.
 */
package com.pelbetra.base.presenters;

import com.pelbetra.base.services.AnalyticsService;
import com.pelbetra.base.services.LiveChatService;
import com.pelbetra.base.services.PermissionsService;
import com.pelbetra.base.services.PostsService;
import com.pelbetra.base.services.ReactionService;
import com.pelbetra.base.services.UsersService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LiveStreamerPresenter_Factory implements Factory<LiveStreamerPresenter> {
  private final Provider<PostsService> postsServiceProvider;

  private final Provider<UsersService> usersServiceProvider;

  /**
   * Named chatServiceProvider but typed LiveChatService; its value becomes the third constructor
   * argument.
   */
  private final Provider<LiveChatService> chatServiceProvider;

  private final Provider<ReactionService> reactionServiceProvider;

  private final Provider<PermissionsService> permissionsServiceProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public LiveStreamerPresenter_Factory(
      Provider<PostsService> postsServiceProvider,
      Provider<UsersService> usersServiceProvider,
      Provider<LiveChatService> chatServiceProvider,
      Provider<ReactionService> reactionServiceProvider,
      Provider<PermissionsService> permissionsServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.postsServiceProvider = postsServiceProvider;
    this.usersServiceProvider = usersServiceProvider;
    this.chatServiceProvider = chatServiceProvider;
    this.reactionServiceProvider = reactionServiceProvider;
    this.permissionsServiceProvider = permissionsServiceProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public LiveStreamerPresenter get() {
    // Constructor dependencies are resolved first, because the two member injections below need an
    // existing instance to write into.
    LiveStreamerPresenter instance =
        newInstance(
            postsServiceProvider.get(),
            usersServiceProvider.get(),
            chatServiceProvider.get(),
            reactionServiceProvider.get());
    BasePresenter_MembersInjector.injectPermissionsService(instance, permissionsServiceProvider.get());
    BasePresenter_MembersInjector.injectAnalyticsService(instance, analyticsServiceProvider.get());
    return instance;
  }

  public static LiveStreamerPresenter_Factory create(
      Provider<PostsService> postsServiceProvider,
      Provider<UsersService> usersServiceProvider,
      Provider<LiveChatService> chatServiceProvider,
      Provider<ReactionService> reactionServiceProvider,
      Provider<PermissionsService> permissionsServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new LiveStreamerPresenter_Factory(
        postsServiceProvider,
        usersServiceProvider,
        chatServiceProvider,
        reactionServiceProvider,
        permissionsServiceProvider,
        analyticsServiceProvider);
  }

  /**
   * Static, so code that holds plain service objects rather than providers can build the
   * presenter. It does not set the permissions or analytics members, so a caller using it directly
   * must complete the instance, for example with LiveStreamerPresenter_MembersInjector.
   */
  public static LiveStreamerPresenter newInstance(
      PostsService postsService,
      UsersService usersService,
      LiveChatService chatService,
      ReactionService reactionService) {
    return new LiveStreamerPresenter(postsService, usersService, chatService, reactionService);
  }
}
