/*
 * Supplies AnalyticsService by resolving three providers, for the Analytics client, the Mixpanel
 * API and RoxService, and passing them to ServiceModule.provideAnalyticsService. Many other
 * services depend on the result, so this factory is reached whenever any of them is first built.
 */
package com.pelbetra.base.module;

import com.lantenia.analytics.Analytics;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.pelbetra.base.services.AnalyticsService;
import com.pelbetra.base.utils.RoxService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvideAnalyticsServiceFactory implements Factory<AnalyticsService> {
  private final ServiceModule module;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<MixpanelAPI> mixpanelAPIProvider;

  private final Provider<RoxService> roxServiceProvider;

  /**
   * Only the providers are kept, so none of the three analytics dependencies is created until
   * get() runs.
   */
  public ServiceModule_ProvideAnalyticsServiceFactory(ServiceModule module,
      Provider<Analytics> analyticsProvider, Provider<MixpanelAPI> mixpanelAPIProvider,
      Provider<RoxService> roxServiceProvider) {
    this.module = module;
    this.analyticsProvider = analyticsProvider;
    this.mixpanelAPIProvider = mixpanelAPIProvider;
    this.roxServiceProvider = roxServiceProvider;
  }

  @Override
  public AnalyticsService get() {
    // The arguments are resolved in the order Analytics, MixpanelAPI, RoxService. A failure in any
    // of them stops construction before the module method is called.
    return provideAnalyticsService(module, analyticsProvider.get(), mixpanelAPIProvider.get(), roxServiceProvider.get());
  }

  public static ServiceModule_ProvideAnalyticsServiceFactory create(ServiceModule module,
      Provider<Analytics> analyticsProvider, Provider<MixpanelAPI> mixpanelAPIProvider,
      Provider<RoxService> roxServiceProvider) {
    return new ServiceModule_ProvideAnalyticsServiceFactory(module, analyticsProvider, mixpanelAPIProvider, roxServiceProvider);
  }

  /**
   * This rejects a null AnalyticsService with a NullPointerException. A null would otherwise reach
   * every service that was given it.
   */
  public static AnalyticsService provideAnalyticsService(ServiceModule instance,
      Analytics analytics, MixpanelAPI mixpanelAPI, RoxService roxService) {
    return Preconditions.checkNotNullFromProvides(instance.provideAnalyticsService(analytics, mixpanelAPI, roxService));
  }
}
