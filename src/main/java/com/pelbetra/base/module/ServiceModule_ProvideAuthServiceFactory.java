/*
 * Supplies AuthService by resolving AuthApi, AccountsService and TokenService and calling
 * ServiceModule.provideAuthService. Resolving AccountsService can in turn build TokenService,
 * PushTokensService, CommunitiesService and UsersService. One get() here can therefore trigger
 * much of the service graph.
 */
package com.pelbetra.base.module;

import com.pelbetra.base.network.apis.AuthApi;
import com.pelbetra.base.services.AccountsService;
import com.pelbetra.base.services.AuthService;
import com.pelbetra.base.services.TokenService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvideAuthServiceFactory implements Factory<AuthService> {
  private final ServiceModule module;

  private final Provider<AuthApi> authApiProvider;

  private final Provider<AccountsService> accountsServiceProvider;

  private final Provider<TokenService> tokenServiceProvider;

  public ServiceModule_ProvideAuthServiceFactory(ServiceModule module,
      Provider<AuthApi> authApiProvider, Provider<AccountsService> accountsServiceProvider,
      Provider<TokenService> tokenServiceProvider) {
    this.module = module;
    this.authApiProvider = authApiProvider;
    this.accountsServiceProvider = accountsServiceProvider;
    this.tokenServiceProvider = tokenServiceProvider;
  }

  @Override
  public AuthService get() {
    // AccountsService is resolved before TokenService. If TokenService is scoped, the later call
    // returns the instance created while building AccountsService, rather than a second one.
    return provideAuthService(module, authApiProvider.get(), accountsServiceProvider.get(), tokenServiceProvider.get());
  }

  public static ServiceModule_ProvideAuthServiceFactory create(ServiceModule module,
      Provider<AuthApi> authApiProvider, Provider<AccountsService> accountsServiceProvider,
      Provider<TokenService> tokenServiceProvider) {
    return new ServiceModule_ProvideAuthServiceFactory(module, authApiProvider, accountsServiceProvider, tokenServiceProvider);
  }

  /**
   * The static form accepts already resolved arguments. A null from the module method causes a
   * NullPointerException.
   */
  public static AuthService provideAuthService(ServiceModule instance, AuthApi api,
      AccountsService accountsService, TokenService tokenService) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthService(api, accountsService, tokenService));
  }
}
