/*
 * Supplies a ReactionService as a Dagger Factory from an AblyClient and a ReactionApi. Each is
 * fetched from its provider on every get() and passed with the ServiceModule to
 * provideReactionService.
 */
package com.pelbetra.base.module;

import com.pelbetra.base.network.apis.ReactionApi;
import com.pelbetra.base.services.ReactionService;
import com.pelbetra.base.utils.realtime.AblyClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvideReactionServiceFactory implements Factory<ReactionService> {
  private final ServiceModule module;

  private final Provider<AblyClient> ablyClientProvider;

  private final Provider<ReactionApi> reactionApiProvider;

  public ServiceModule_ProvideReactionServiceFactory(ServiceModule module,
      Provider<AblyClient> ablyClientProvider, Provider<ReactionApi> reactionApiProvider) {
    this.module = module;
    this.ablyClientProvider = ablyClientProvider;
    this.reactionApiProvider = reactionApiProvider;
  }

  @Override
  public ReactionService get() {
    // The realtime client is resolved before the api because arguments are evaluated left to
    // right. Swapping the parameter order would change which provider runs first.
    return provideReactionService(module, ablyClientProvider.get(), reactionApiProvider.get());
  }

  public static ServiceModule_ProvideReactionServiceFactory create(ServiceModule module,
      Provider<AblyClient> ablyClientProvider, Provider<ReactionApi> reactionApiProvider) {
    return new ServiceModule_ProvideReactionServiceFactory(module, ablyClientProvider, reactionApiProvider);
  }

  public static ReactionService provideReactionService(ServiceModule module,
      AblyClient ablyClient, ReactionApi reactionApi) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a
    // missing service fails here rather than at its first use.
    return Preconditions.checkNotNullFromProvides(module.provideReactionService(ablyClient, reactionApi));
  }
}
