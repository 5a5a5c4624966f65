/*
 * Builds DirectMessagingPresenter objects for Dagger from nine injected providers. get() asks
 * seven of them for the constructor arguments, in the constructor's parameter order. It then uses
 * BasePresenter_MembersInjector to apply the remaining two values to fields inherited from
 * BasePresenter. The static create and newInstance methods give the same two steps without an
 * existing factory object: one wraps providers, the other builds a bare presenter. Two
 * AnalyticsService providers are kept, one for the constructor and one for member injection, and
 * they are not assumed to hand back the same object.
 */
package com.pelbetra.base.presenters;

import com.pelbetra.base.network.UploadManager;
import com.pelbetra.base.services.AnalyticsService;
import com.pelbetra.base.services.ChatService;
import com.pelbetra.base.services.CommunitiesService;
import com.pelbetra.base.services.DirectMessagingService;
import com.pelbetra.base.services.PermissionsService;
import com.pelbetra.base.services.UsersService;
import com.pelbetra.base.utils.realtime.AblyClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DirectMessagingPresenter_Factory implements Factory<DirectMessagingPresenter> {
  private final Provider<CommunitiesService> communitiesServiceProvider;

  private final Provider<DirectMessagingService> directMessagingServiceProvider;

  private final Provider<ChatService> chatServiceProvider;

  private final Provider<UsersService> usersServiceProvider;

  private final Provider<UploadManager> uploadManagerProvider;

  private final Provider<AblyClient> ablyClientProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<PermissionsService> permissionsServiceProvider;

  /**
   * Feeds the inherited analytics field during member injection, separately from
   * analyticsServiceProvider, which supplies the constructor argument.
   */
  private final Provider<AnalyticsService> membersAnalyticsServiceProvider;

  public DirectMessagingPresenter_Factory(
      Provider<CommunitiesService> communitiesServiceProvider,
      Provider<DirectMessagingService> directMessagingServiceProvider,
      Provider<ChatService> chatServiceProvider,
      Provider<UsersService> usersServiceProvider,
      Provider<UploadManager> uploadManagerProvider,
      Provider<AblyClient> ablyClientProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<PermissionsService> permissionsServiceProvider,
      Provider<AnalyticsService> membersAnalyticsServiceProvider) {
    this.communitiesServiceProvider = communitiesServiceProvider;
    this.directMessagingServiceProvider = directMessagingServiceProvider;
    this.chatServiceProvider = chatServiceProvider;
    this.usersServiceProvider = usersServiceProvider;
    this.uploadManagerProvider = uploadManagerProvider;
    this.ablyClientProvider = ablyClientProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.permissionsServiceProvider = permissionsServiceProvider;
    this.membersAnalyticsServiceProvider = membersAnalyticsServiceProvider;
  }

  @Override
  public DirectMessagingPresenter get() {
    // Every provider is queried again on each get() call, so each call yields a new presenter;
    // whether the services inside are shared depends on how each provider is scoped.
    DirectMessagingPresenter instance = newInstance(communitiesServiceProvider.get(), directMessagingServiceProvider.get(), chatServiceProvider.get(), usersServiceProvider.get(), uploadManagerProvider.get(), ablyClientProvider.get(), analyticsServiceProvider.get());
    // Member injection has to follow construction because it writes into an instance that already
    // exists; the analytics value injected on the next line is applied last, after anything the
    // constructor set.
    BasePresenter_MembersInjector.injectPermissionsService(instance, permissionsServiceProvider.get());
    BasePresenter_MembersInjector.injectAnalyticsService(instance, membersAnalyticsServiceProvider.get());
    return instance;
  }

  public static DirectMessagingPresenter_Factory create(
      Provider<CommunitiesService> communitiesServiceProvider,
      Provider<DirectMessagingService> directMessagingServiceProvider,
      Provider<ChatService> chatServiceProvider, Provider<UsersService> usersServiceProvider,
      Provider<UploadManager> uploadManagerProvider, Provider<AblyClient> ablyClientProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<PermissionsService> permissionsServiceProvider,
      Provider<AnalyticsService> membersAnalyticsServiceProvider) {
    return new DirectMessagingPresenter_Factory(communitiesServiceProvider, directMessagingServiceProvider, chatServiceProvider, usersServiceProvider, uploadManagerProvider, ablyClientProvider, analyticsServiceProvider, permissionsServiceProvider, membersAnalyticsServiceProvider);
  }

  /**
   * Runs only the constructor, so a presenter obtained here has no permissions or member-injected
   * analytics service until a members injector is applied to it.
   */
  public static DirectMessagingPresenter newInstance(CommunitiesService communitiesService,
      DirectMessagingService directMessagingService, ChatService chatService,
      UsersService usersService, UploadManager uploadManager, AblyClient ablyClient,
      AnalyticsService analyticsService) {
    return new DirectMessagingPresenter(communitiesService, directMessagingService, chatService, usersService, uploadManager, ablyClient, analyticsService);
  }
}
