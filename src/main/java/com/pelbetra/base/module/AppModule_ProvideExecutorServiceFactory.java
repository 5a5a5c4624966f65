/*
 * Returns the ExecutorService made by AppModule.provideExecutorService.
 */
package com.pelbetra.base.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.ExecutorService;

public final class AppModule_ProvideExecutorServiceFactory implements Factory<ExecutorService> {
  private final AppModule module;

  public AppModule_ProvideExecutorServiceFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ExecutorService get() {
    // Each call reaches the module, which makes a new single-thread pool; only scoping in the
    // component keeps the pool shared.
    return provideExecutorService(module);
  }

  public static AppModule_ProvideExecutorServiceFactory create(AppModule module) {
    return new AppModule_ProvideExecutorServiceFactory(module);
  }

  public static ExecutorService provideExecutorService(AppModule instance) {
    // A null executor from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideExecutorService());
  }
}
