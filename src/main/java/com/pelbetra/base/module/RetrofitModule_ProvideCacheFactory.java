/*
 * Hands out the okhttp3 Cache from RetrofitModule.provideCache. Each get call goes to the module,
 * and a null return becomes a NullPointerException.
 */
package com.pelbetra.base.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Cache;

public final class RetrofitModule_ProvideCacheFactory implements Factory<Cache> {
  private final RetrofitModule module;

  public RetrofitModule_ProvideCacheFactory(RetrofitModule module) {
    this.module = module;
  }

  @Override
  public Cache get() {
    return provideCache(module);
  }

  public static RetrofitModule_ProvideCacheFactory create(RetrofitModule module) {
    return new RetrofitModule_ProvideCacheFactory(module);
  }

  /**
   * Being static, this null-checked call can be made without a factory instance.
   */
  public static Cache provideCache(RetrofitModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCache());
  }
}
