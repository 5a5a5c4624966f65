/*
 * Dagger factory for RoxService that forwards to AnalyticsModule.provideRoxWrapper, which hands
 * back RoxService.getInstance().
 */
package com.pelbetra.base.module;

import com.pelbetra.base.utils.RoxService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnalyticsModule_ProvideRoxWrapperFactory implements Factory<RoxService> {
    private final AnalyticsModule module;

    public AnalyticsModule_ProvideRoxWrapperFactory(AnalyticsModule module) {
        this.module = module;
    }

    @Override
    public RoxService get() {
        return provideRoxWrapper(this.module);
    }

    public static AnalyticsModule_ProvideRoxWrapperFactory create(AnalyticsModule module) {
        return new AnalyticsModule_ProvideRoxWrapperFactory(module);
    }

    public static RoxService provideRoxWrapper(AnalyticsModule instance) {
        // Callers that already hold a module can use this static form without a factory instance.
        // A null result throws.
        return Preconditions.checkNotNullFromProvides(instance.provideRoxWrapper());
    }
}
