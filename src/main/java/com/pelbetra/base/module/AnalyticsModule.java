/*
 * Dagger module that supplies shared analytics objects: a Mixpanel client built from the held
 * Context and the key in Config, plus the Analytics and RoxService process-wide instances. Each
 * provider is @Singleton, so each object is built at most once per component.
 */
package com.pelbetra.base.module;

import android.content.Context;

import com.lantenia.analytics.Analytics;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.pelbetra.base.client.Config;
import com.pelbetra.base.utils.RoxService;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class AnalyticsModule {

    private final Context context;

    public AnalyticsModule(Context context) {
        this.context = context;
    }

    @Provides
    @Singleton
    public MixpanelAPI provideMixpanelAPI(Config config) {
        return MixpanelAPI.getInstance(context, config.getMixpanelKey());
    }

    @Provides
    @Singleton
    public Analytics provideAnalytics() {
        // Logging is switched off before the shared instance is handed out.
        Analytics.getInstance().setLoggingEnabled(false);
        return Analytics.getInstance();
    }

    @Provides
    @Singleton
    public RoxService provideRoxWrapper() {
        return RoxService.getInstance();
    }

}
