/*
 * Supplies LiveChatService for Dagger by holding the ServiceModule and providers for AblyClient,
 * UploadManager, ChatService, AnalyticsService and ChatsApi. Each get() resolves all five in that
 * order and passes them to ServiceModule.provideLiveChatService. Nothing is resolved during
 * construction, so those dependencies are created only when a LiveChatService is requested. The
 * static provideLiveChatService is the path shared by get() and other callers, and it refuses a
 * null result.
 */
package com.pelbetra.base.module;

import com.pelbetra.base.network.UploadManager;
import com.pelbetra.base.network.apis.ChatsApi;
import com.pelbetra.base.services.AnalyticsService;
import com.pelbetra.base.services.ChatService;
import com.pelbetra.base.services.LiveChatService;
import com.pelbetra.base.utils.realtime.AblyClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvideLiveChatServiceFactory implements Factory<LiveChatService> {
  private final ServiceModule module;

  private final Provider<AblyClient> ablyClientProvider;

  private final Provider<UploadManager> uploadManagerProvider;

  /**
   * ChatService is itself a service, so resolving this provider may build it, along with its own
   * dependencies, before the live chat service is made.
   */
  private final Provider<ChatService> chatServiceProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<ChatsApi> chatsApiProvider;

  public ServiceModule_ProvideLiveChatServiceFactory(ServiceModule module,
      Provider<AblyClient> ablyClientProvider, Provider<UploadManager> uploadManagerProvider,
      Provider<ChatService> chatServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider, Provider<ChatsApi> chatsApiProvider) {
    this.module = module;
    this.ablyClientProvider = ablyClientProvider;
    this.uploadManagerProvider = uploadManagerProvider;
    this.chatServiceProvider = chatServiceProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.chatsApiProvider = chatsApiProvider;
  }

  @Override
  public LiveChatService get() {
    // No LiveChatService is stored here; each call resolves all five providers and asks the module
    // for a new one.
    return provideLiveChatService(module, ablyClientProvider.get(), uploadManagerProvider.get(), chatServiceProvider.get(), analyticsServiceProvider.get(), chatsApiProvider.get());
  }

  public static ServiceModule_ProvideLiveChatServiceFactory create(ServiceModule module,
      Provider<AblyClient> ablyClientProvider, Provider<UploadManager> uploadManagerProvider,
      Provider<ChatService> chatServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider, Provider<ChatsApi> chatsApiProvider) {
    return new ServiceModule_ProvideLiveChatServiceFactory(module, ablyClientProvider, uploadManagerProvider, chatServiceProvider, analyticsServiceProvider, chatsApiProvider);
  }

  public static LiveChatService provideLiveChatService(ServiceModule instance,
      AblyClient ablyClient, UploadManager uploadManager, ChatService chatService,
      AnalyticsService analyticsService, ChatsApi chatsApi) {
    // A null from the module method causes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideLiveChatService(ablyClient, uploadManager, chatService, analyticsService, chatsApi));
  }
}
