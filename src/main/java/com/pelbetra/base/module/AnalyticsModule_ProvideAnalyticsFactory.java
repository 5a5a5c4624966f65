/*
 * Dagger factory for the Analytics binding; get() and the static provideAnalytics both call
 * AnalyticsModule.provideAnalytics on the stored module.
 */
package com.pelbetra.base.module;

import com.lantenia.analytics.Analytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnalyticsModule_ProvideAnalyticsFactory implements Factory<Analytics> {
    private final AnalyticsModule module;

    public AnalyticsModule_ProvideAnalyticsFactory(AnalyticsModule module) {
        this.module = module;
    }

    @Override
    public Analytics get() {
        return provideAnalytics(this.module);
    }

    public static AnalyticsModule_ProvideAnalyticsFactory create(AnalyticsModule module) {
        return new AnalyticsModule_ProvideAnalyticsFactory(module);
    }

    public static Analytics provideAnalytics(AnalyticsModule instance) {
        // The module method, including its logging switch, runs on each call. A null result throws
        // here and is never injected.
        return Preconditions.checkNotNullFromProvides(instance.provideAnalytics());
    }
}
