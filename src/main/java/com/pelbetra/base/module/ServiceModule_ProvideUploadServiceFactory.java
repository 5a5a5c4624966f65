/*
 * Supplies an UploadService as a Dagger Factory built from a PostsApi, a ChatsApi and a
 * TokenService. get() fetches each from its provider, in that order, and passes them with the
 * stored ServiceModule to provideUploadService. That method is the single place where the module
 * is called and its result null-checked. Nothing is cached, so every get() repeats the lookups and
 * the module call.
 */
package com.pelbetra.base.module;

import com.pelbetra.base.network.apis.ChatsApi;
import com.pelbetra.base.network.apis.PostsApi;
import com.pelbetra.base.services.TokenService;
import com.pelbetra.base.services.UploadService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvideUploadServiceFactory implements Factory<UploadService> {
  private final ServiceModule module;

  private final Provider<PostsApi> postsApiProvider;

  private final Provider<ChatsApi> chatsApiProvider;

  private final Provider<TokenService> tokenServiceProvider;

  /**
   * Only stores the providers and calls none of them until get(), so a null provider goes
   * unnoticed until then.
   */
  public ServiceModule_ProvideUploadServiceFactory(ServiceModule module,
      Provider<PostsApi> postsApiProvider, Provider<ChatsApi> chatsApiProvider,
      Provider<TokenService> tokenServiceProvider) {
    this.module = module;
    this.postsApiProvider = postsApiProvider;
    this.chatsApiProvider = chatsApiProvider;
    this.tokenServiceProvider = tokenServiceProvider;
  }

  @Override
  public UploadService get() {
    return provideUploadService(module, postsApiProvider.get(), chatsApiProvider.get(), tokenServiceProvider.get());
  }

  public static ServiceModule_ProvideUploadServiceFactory create(ServiceModule module,
      Provider<PostsApi> postsApiProvider, Provider<ChatsApi> chatsApiProvider,
      Provider<TokenService> tokenServiceProvider) {
    return new ServiceModule_ProvideUploadServiceFactory(module, postsApiProvider, chatsApiProvider, tokenServiceProvider);
  }

  public static UploadService provideUploadService(ServiceModule module, PostsApi postsApi,
      ChatsApi chatsApi, TokenService tokenService) {
    // Arguments reach the module in parameter order, posts api first and token service last.
    return Preconditions.checkNotNullFromProvides(module.provideUploadService(postsApi, chatsApi, tokenService));
  }
}
