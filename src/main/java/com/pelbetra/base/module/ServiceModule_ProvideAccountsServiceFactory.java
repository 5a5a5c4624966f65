/*
 * Supplies AccountsService by resolving four service providers and passing the results to
 * ServiceModule.provideAccountsService. The providers are held until get() is called, so nothing
 * is built when the factory is constructed. This lets the graph wire the factory before
 * TokenService, PushTokensService, CommunitiesService or UsersService exist.
 */
package com.pelbetra.base.module;

import com.pelbetra.base.services.AccountsService;
import com.pelbetra.base.services.CommunitiesService;
import com.pelbetra.base.services.PushTokensService;
import com.pelbetra.base.services.TokenService;
import com.pelbetra.base.services.UsersService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvideAccountsServiceFactory implements Factory<AccountsService> {
  private final ServiceModule module;

  private final Provider<TokenService> tokenServiceProvider;

  private final Provider<PushTokensService> pushTokensServiceProvider;

  private final Provider<CommunitiesService> communitiesServiceProvider;

  private final Provider<UsersService> usersServiceProvider;

  /**
   * The constructor only stores its arguments. Any provider here may point at a scoped binding
   * that builds its object on the first get().
   */
  public ServiceModule_ProvideAccountsServiceFactory(ServiceModule module,
      Provider<TokenService> tokenServiceProvider,
      Provider<PushTokensService> pushTokensServiceProvider,
      Provider<CommunitiesService> communitiesServiceProvider,
      Provider<UsersService> usersServiceProvider) {
    this.module = module;
    this.tokenServiceProvider = tokenServiceProvider;
    this.pushTokensServiceProvider = pushTokensServiceProvider;
    this.communitiesServiceProvider = communitiesServiceProvider;
    this.usersServiceProvider = usersServiceProvider;
  }

  @Override
  public AccountsService get() {
    // The providers are resolved left to right: tokens, push tokens, communities, users. Resolving
    // PushTokensService also needs TokenService and UsersService, so those may already exist by
    // the time their own providers are read. If any resolution throws, the module method is never
    // reached.
    return provideAccountsService(module, tokenServiceProvider.get(), pushTokensServiceProvider.get(), communitiesServiceProvider.get(), usersServiceProvider.get());
  }

  public static ServiceModule_ProvideAccountsServiceFactory create(ServiceModule module,
      Provider<TokenService> tokenServiceProvider,
      Provider<PushTokensService> pushTokensServiceProvider,
      Provider<CommunitiesService> communitiesServiceProvider,
      Provider<UsersService> usersServiceProvider) {
    return new ServiceModule_ProvideAccountsServiceFactory(module, tokenServiceProvider, pushTokensServiceProvider, communitiesServiceProvider, usersServiceProvider);
  }

  /**
   * This wraps the module call so that a null return becomes a NullPointerException instead of a
   * null reaching AccountsService's consumers.
   */
  public static AccountsService provideAccountsService(ServiceModule instance,
      TokenService tokenService, PushTokensService pushTokensService,
      CommunitiesService communitiesService, UsersService usersService) {
    return Preconditions.checkNotNullFromProvides(instance.provideAccountsService(tokenService, pushTokensService, communitiesService, usersService));
  }
}
