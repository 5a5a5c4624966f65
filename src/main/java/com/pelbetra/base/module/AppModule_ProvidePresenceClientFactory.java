/*
 * Adapts AppModule's presence-client provider method to Dagger's Factory interface, so a component
 * can obtain a PresenceClient on demand. The constructor stores the module and three dependency
 * providers. Each get() pulls one value from every provider and passes them to the static
 * providePresenceClient. That method calls the module and rejects a null result.
 */
package com.pelbetra.base.module;

import com.pelbetra.base.services.CommunitiesService;
import com.pelbetra.base.services.UsersService;
import com.pelbetra.base.utils.realtime.AblyClient;
import com.pelbetra.base.utils.realtime.PresenceClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidePresenceClientFactory implements Factory<PresenceClient> {
  private final AppModule module;

  private final Provider<CommunitiesService> communitiesServiceProvider;

  private final Provider<UsersService> usersServiceProvider;

  private final Provider<AblyClient> ablyClientProvider;

  public AppModule_ProvidePresenceClientFactory(
      AppModule module,
      Provider<CommunitiesService> communitiesServiceProvider,
      Provider<UsersService> usersServiceProvider,
      Provider<AblyClient> ablyClientProvider) {
    this.module = module;
    this.communitiesServiceProvider = communitiesServiceProvider;
    this.usersServiceProvider = usersServiceProvider;
    this.ablyClientProvider = ablyClientProvider;
  }

  @Override
  public PresenceClient get() {
    // Nothing is cached here: every call resolves all three providers again and invokes the module
    // again, so whether one PresenceClient is shared depends on what wraps this factory.
    return providePresenceClient(module, communitiesServiceProvider.get(), usersServiceProvider.get(), ablyClientProvider.get());
  }

  public static AppModule_ProvidePresenceClientFactory create(AppModule module,
      Provider<CommunitiesService> communitiesServiceProvider,
      Provider<UsersService> usersServiceProvider,
      Provider<AblyClient> ablyClientProvider) {
    return new AppModule_ProvidePresenceClientFactory(module, communitiesServiceProvider, usersServiceProvider, ablyClientProvider);
  }

  public static PresenceClient providePresenceClient(AppModule instance,
      CommunitiesService communitiesService, UsersService usersService, AblyClient ablyClient) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
    // callers never receive null from this binding.
    return Preconditions.checkNotNullFromProvides(instance.providePresenceClient(communitiesService, usersService, ablyClient));
  }
}
