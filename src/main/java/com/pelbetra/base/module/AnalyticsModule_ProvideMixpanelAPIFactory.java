/*
 * Dagger factory for the MixpanelAPI binding. On each get() it takes a Config from configProvider
 * and passes it with the stored module to AnalyticsModule.provideMixpanelAPI, so the key comes
 * from whatever Config the provider returns at that moment.
 */
package com.pelbetra.base.module;

import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.pelbetra.base.client.Config;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsModule_ProvideMixpanelAPIFactory implements Factory<MixpanelAPI> {
    private final Provider<Config> configProvider;
    private final AnalyticsModule module;

    public AnalyticsModule_ProvideMixpanelAPIFactory(AnalyticsModule module, Provider<Config> configProvider) {
        this.module = module;
        this.configProvider = configProvider;
    }

    @Override
    public MixpanelAPI get() {
        // Config is resolved first; if its provider throws, the module method never runs.
        return provideMixpanelAPI(this.module, this.configProvider.get());
    }

    public static AnalyticsModule_ProvideMixpanelAPIFactory create(AnalyticsModule module, Provider<Config> configProvider) {
        return new AnalyticsModule_ProvideMixpanelAPIFactory(module, configProvider);
    }

    public static MixpanelAPI provideMixpanelAPI(AnalyticsModule instance, Config config) {
        // A null client throws here instead of reaching an injection site.
        return Preconditions.checkNotNullFromProvides(instance.provideMixpanelAPI(config));
    }
}
