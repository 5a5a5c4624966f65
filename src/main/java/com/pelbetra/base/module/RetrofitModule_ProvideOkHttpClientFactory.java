/*
 * Builds the OkHttpClient from three dependencies, the PotatoInterceptor, an
 * HttpLoggingInterceptor and the okhttp3 Cache, by passing them to
 * RetrofitModule.provideOkHttpClient. The providers are stored as given and are only queried when
 * get runs. A failure in any of them therefore shows up at that call, not at construction. A null
 * client from the module is turned into a NullPointerException.
 */
package com.pelbetra.base.module;

import com.pelbetra.base.network.PotatoInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class RetrofitModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final RetrofitModule module;

  private final Provider<PotatoInterceptor> potatoInterceptorProvider;

  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  private final Provider<Cache> cacheProvider;

  public RetrofitModule_ProvideOkHttpClientFactory(
      RetrofitModule module,
      Provider<PotatoInterceptor> potatoInterceptorProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<Cache> cacheProvider) {
    this.module = module;
    this.potatoInterceptorProvider = potatoInterceptorProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public OkHttpClient get() {
    // Arguments are evaluated left to right, so the providers are asked in this order:
    // interceptor, logging interceptor, then cache. If one throws, the later providers are never
    // asked and the module method never runs.
    return provideOkHttpClient(module, potatoInterceptorProvider.get(), loggingInterceptorProvider.get(), cacheProvider.get());
  }

  public static RetrofitModule_ProvideOkHttpClientFactory create(
      RetrofitModule module,
      Provider<PotatoInterceptor> potatoInterceptorProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<Cache> cacheProvider) {
    return new RetrofitModule_ProvideOkHttpClientFactory(module, potatoInterceptorProvider, loggingInterceptorProvider, cacheProvider);
  }

  public static OkHttpClient provideOkHttpClient(
      RetrofitModule instance,
      PotatoInterceptor potatoInterceptor,
      HttpLoggingInterceptor loggingInterceptor,
      Cache cache) {
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(potatoInterceptor, loggingInterceptor, cache));
  }
}
