/*
 * Creates LiveConsumerPresenter instances for Dagger. get() resolves six dependencies for the
 * constructor (posts, users, communities, live chat, reaction and the AblyClient), then sets the
 * permissions and analytics members through BasePresenter_MembersInjector. The eight providers are
 * stored at construction and read only inside get(), so each get() asks every provider once and
 * returns a new presenter. create() wraps the providers in a factory. newInstance() builds a
 * presenter from resolved services and skips member injection.
 */
package com.pelbetra.base.presenters;

import com.pelbetra.base.services.AnalyticsService;
import com.pelbetra.base.services.CommunitiesService;
import com.pelbetra.base.services.LiveChatService;
import com.pelbetra.base.services.PermissionsService;
import com.pelbetra.base.services.PostsService;
import com.pelbetra.base.services.ReactionService;
import com.pelbetra.base.services.UsersService;
import com.pelbetra.base.utils.realtime.AblyClient;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LiveConsumerPresenter_Factory implements Factory<LiveConsumerPresenter> {
  private final Provider<PostsService> postsServiceProvider;

  private final Provider<UsersService> usersServiceProvider;

  private final Provider<CommunitiesService> communitiesServiceProvider;

  // Named chatServiceProvider but typed LiveChatService. Its value becomes the constructor's
  // fourth argument.
  private final Provider<LiveChatService> chatServiceProvider;

  private final Provider<ReactionService> reactionServiceProvider;

  // Supplies the client passed as the presenter's last constructor argument. It is requested on
  // every get(), so whether presenters share one client depends on the provider passed in.
  private final Provider<AblyClient> ablyClientProvider;

  private final Provider<PermissionsService> permissionsServiceProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public LiveConsumerPresenter_Factory(Provider<PostsService> postsServiceProvider,
      Provider<UsersService> usersServiceProvider,
      Provider<CommunitiesService> communitiesServiceProvider,
      Provider<LiveChatService> chatServiceProvider,
      Provider<ReactionService> reactionServiceProvider, Provider<AblyClient> ablyClientProvider,
      Provider<PermissionsService> permissionsServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.postsServiceProvider = postsServiceProvider;
    this.usersServiceProvider = usersServiceProvider;
    this.communitiesServiceProvider = communitiesServiceProvider;
    this.chatServiceProvider = chatServiceProvider;
    this.reactionServiceProvider = reactionServiceProvider;
    this.ablyClientProvider = ablyClientProvider;
    this.permissionsServiceProvider = permissionsServiceProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public LiveConsumerPresenter get() {
    // Argument order must match the LiveConsumerPresenter constructor: posts, users, communities,
    // chat, reaction, AblyClient. All six types differ, so a misordering fails to compile.
    LiveConsumerPresenter instance = newInstance(postsServiceProvider.get(), usersServiceProvider.get(), communitiesServiceProvider.get(), chatServiceProvider.get(), reactionServiceProvider.get(), ablyClientProvider.get());
    // Runs after construction, so the constructor sees neither permissions nor analytics from
    // these providers.
    BasePresenter_MembersInjector.injectPermissionsService(instance, permissionsServiceProvider.get());
    BasePresenter_MembersInjector.injectAnalyticsService(instance, analyticsServiceProvider.get());
    return instance;
  }

  public static LiveConsumerPresenter_Factory create(Provider<PostsService> postsServiceProvider,
      Provider<UsersService> usersServiceProvider,
      Provider<CommunitiesService> communitiesServiceProvider,
      Provider<LiveChatService> chatServiceProvider,
      Provider<ReactionService> reactionServiceProvider, Provider<AblyClient> ablyClientProvider,
      Provider<PermissionsService> permissionsServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new LiveConsumerPresenter_Factory(postsServiceProvider, usersServiceProvider, communitiesServiceProvider, chatServiceProvider, reactionServiceProvider, ablyClientProvider, permissionsServiceProvider, analyticsServiceProvider);
  }

  public static LiveConsumerPresenter newInstance(PostsService postsService,
      UsersService usersService, CommunitiesService communitiesService,
      LiveChatService chatService, ReactionService reactionService, AblyClient ablyClient) {
    return new LiveConsumerPresenter(postsService, usersService, communitiesService, chatService, reactionService, ablyClient);
  }
}
