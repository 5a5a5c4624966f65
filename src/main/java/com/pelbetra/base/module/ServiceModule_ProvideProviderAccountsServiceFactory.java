/*
 * Supplies a ProviderAccountsService as a Dagger Factory by fetching a ProviderAccountsApi and a
 * UsersService from their providers. It hands both, with the stored ServiceModule, to
 * provideProviderAccountsService. That static method is the only place the module is called and
 * its result is checked for null, so get() and direct callers follow the same rule.
 */
package com.pelbetra.base.module;

import com.pelbetra.base.network.apis.ProviderAccountsApi;
import com.pelbetra.base.services.ProviderAccountsService;
import com.pelbetra.base.services.UsersService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvideProviderAccountsServiceFactory implements Factory<ProviderAccountsService> {
  private final ServiceModule module;

  private final Provider<ProviderAccountsApi> providerAccountsApiProvider;

  private final Provider<UsersService> usersServiceProvider;

  public ServiceModule_ProvideProviderAccountsServiceFactory(ServiceModule module,
      Provider<ProviderAccountsApi> providerAccountsApiProvider,
      Provider<UsersService> usersServiceProvider) {
    this.module = module;
    this.providerAccountsApiProvider = providerAccountsApiProvider;
    this.usersServiceProvider = usersServiceProvider;
  }

  @Override
  public ProviderAccountsService get() {
    // Java evaluates arguments left to right, so the api provider is asked before the users
    // provider on every call.
    return provideProviderAccountsService(module, providerAccountsApiProvider.get(), usersServiceProvider.get());
  }

  public static ServiceModule_ProvideProviderAccountsServiceFactory create(ServiceModule module,
      Provider<ProviderAccountsApi> providerAccountsApiProvider,
      Provider<UsersService> usersServiceProvider) {
    return new ServiceModule_ProvideProviderAccountsServiceFactory(module, providerAccountsApiProvider, usersServiceProvider);
  }

  /**
   * Can be used without a factory instance when the caller already holds both dependencies.
   */
  public static ProviderAccountsService provideProviderAccountsService(ServiceModule module,
      ProviderAccountsApi providerAccountsApi, UsersService usersService) {
    return Preconditions.checkNotNullFromProvides(module.provideProviderAccountsService(providerAccountsApi, usersService));
  }
}
