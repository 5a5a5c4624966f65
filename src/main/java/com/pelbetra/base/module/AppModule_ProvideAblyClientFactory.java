/*
 * Assembles an AblyClient by resolving four dependencies (chat service, config, token service and
 * preferences) and handing them to AppModule.provideAblyClient. The factory stores one provider
 * for each dependency, set through the constructor or create(). Nothing is resolved until get()
 * runs. The static helper lets a caller that already holds all four values skip the providers.
 */
package com.pelbetra.base.module;

import com.pelbetra.base.client.Config;
import com.pelbetra.base.client.Preferences;
import com.pelbetra.base.services.ChatService;
import com.pelbetra.base.services.TokenService;
import com.pelbetra.base.utils.realtime.AblyClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAblyClientFactory implements Factory<AblyClient> {
  private final AppModule module;

  private final Provider<ChatService> chatServiceProvider;

  private final Provider<Config> configProvider;

  private final Provider<TokenService> tokenServiceProvider;

  private final Provider<Preferences> preferencesProvider;

  public AppModule_ProvideAblyClientFactory(AppModule module,
      Provider<ChatService> chatServiceProvider, Provider<Config> configProvider,
      Provider<TokenService> tokenServiceProvider, Provider<Preferences> preferencesProvider) {
    this.module = module;
    this.chatServiceProvider = chatServiceProvider;
    this.configProvider = configProvider;
    this.tokenServiceProvider = tokenServiceProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public AblyClient get() {
    // Resolves the four providers left to right in argument order and then calls the module, so
    // any failure in one provider stops the build before the module runs; no client is cached by
    // this class.
    return provideAblyClient(module, chatServiceProvider.get(), configProvider.get(), tokenServiceProvider.get(), preferencesProvider.get());
  }

  public static AppModule_ProvideAblyClientFactory create(AppModule module,
      Provider<ChatService> chatServiceProvider, Provider<Config> configProvider,
      Provider<TokenService> tokenServiceProvider, Provider<Preferences> preferencesProvider) {
    // Argument order must match the constructor exactly, since two providers of different types
    // cannot be swapped without a compile error but the list must still line up with the fields.
    return new AppModule_ProvideAblyClientFactory(module, chatServiceProvider, configProvider, tokenServiceProvider, preferencesProvider);
  }

  public static AblyClient provideAblyClient(AppModule instance, ChatService chatService,
      Config config, TokenService tokenService, Preferences preferences) {
    // A null AblyClient from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAblyClient(chatService, config, tokenService, preferences));
  }
}
