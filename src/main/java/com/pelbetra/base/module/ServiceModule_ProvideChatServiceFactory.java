/*
 * Supplies ChatService by resolving ChatsApi and TokenService and calling
 * ServiceModule.provideChatService. LiveChatService depends on ChatService, so this factory also
 * runs whenever a new LiveChatService is requested and no ChatService is held yet.
 */
package com.pelbetra.base.module;

import com.pelbetra.base.network.apis.ChatsApi;
import com.pelbetra.base.services.ChatService;
import com.pelbetra.base.services.TokenService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvideChatServiceFactory implements Factory<ChatService> {
  private final ServiceModule module;

  private final Provider<ChatsApi> chatsApiProvider;

  private final Provider<TokenService> tokenServiceProvider;

  /**
   * The constructor stores the providers without calling them, so ChatsApi and TokenService stay
   * unbuilt until get().
   */
  public ServiceModule_ProvideChatServiceFactory(ServiceModule module,
      Provider<ChatsApi> chatsApiProvider, Provider<TokenService> tokenServiceProvider) {
    this.module = module;
    this.chatsApiProvider = chatsApiProvider;
    this.tokenServiceProvider = tokenServiceProvider;
  }

  @Override
  public ChatService get() {
    // The API is resolved before TokenService. Both are looked up again on every call, and nothing
    // here remembers the result.
    return provideChatService(module, chatsApiProvider.get(), tokenServiceProvider.get());
  }

  public static ServiceModule_ProvideChatServiceFactory create(ServiceModule module,
      Provider<ChatsApi> chatsApiProvider, Provider<TokenService> tokenServiceProvider) {
    return new ServiceModule_ProvideChatServiceFactory(module, chatsApiProvider, tokenServiceProvider);
  }

  /**
   * The static entry point takes resolved arguments. A null module result fails with a
   * NullPointerException.
   */
  public static ChatService provideChatService(ServiceModule instance, ChatsApi api,
      TokenService tokenService) {
    return Preconditions.checkNotNullFromProvides(instance.provideChatService(api, tokenService));
  }
}
