/*
 * Supplies the PotatoInterceptor by calling RetrofitModule.providePotatoInterceptor on each get
 * and throwing a NullPointerException if it returns null. The OkHttpClient factory receives this
 * type through its own provider.
 */
package com.pelbetra.base.module;

import com.pelbetra.base.network.PotatoInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RetrofitModule_ProvidePotatoInterceptorFactory implements Factory<PotatoInterceptor> {
  private final RetrofitModule module;

  public RetrofitModule_ProvidePotatoInterceptorFactory(RetrofitModule module) {
    this.module = module;
  }

  @Override
  public PotatoInterceptor get() {
    return providePotatoInterceptor(module);
  }

  public static RetrofitModule_ProvidePotatoInterceptorFactory create(RetrofitModule module) {
    return new RetrofitModule_ProvidePotatoInterceptorFactory(module);
  }

  public static PotatoInterceptor providePotatoInterceptor(RetrofitModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePotatoInterceptor());
  }
}
