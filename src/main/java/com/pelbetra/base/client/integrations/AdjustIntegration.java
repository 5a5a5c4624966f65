/*
 * Starts the Adjust attribution SDK from settings in the root community's integration map and
 * reports registration and micro-creation events to it. integrate reads the key and environment,
 * and only when both are non-empty does it create the SDK, forward activity resume and pause to
 * it, and mark itself integrated. trackAttributionEvent does nothing until that has happened, and
 * it looks up event tokens in the map that integrate stored. integrateUser does nothing.
 */
package com.pelbetra.base.client.integrations;

import android.app.Activity;
import android.text.TextUtils;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustEvent;
import com.pelbetra.base.app.PotatoApplication;
import com.pelbetra.base.client.IntegrationsManager;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.User;
import com.pelbetra.base.services.CommunitiesService;
import com.pelbetra.base.utils.ActivityLifecycleCallbacksImpl;

import java.util.Map;

/**
 * Keys/Identifiers expected in platform response integrations
 */
public class AdjustIntegration implements IntegrationsManager.AttributionIntegration {
  private static final String ADJUST_KEY = "android_adjust_key";
  private static final String ADJUST_ENVIRONMENT = "android_adjust_environment";
  private static final String ADJUST_MICRO_CREATION_EVENT = "android_adjust_micro_creation_event";
  private static final String ADJUST_REGISTRATION_EVENT = "android_adjust_registration_event";

  private boolean integrated;
  private Map<String, String> integrations;

  @Override
  public void integrate(PotatoApplication application, CommunitiesService communitiesService,
                        Community community) {
    // Kept in a field because trackAttributionEvent later reads the event tokens from this same
    // map.
    integrations = communitiesService.getRootCommunity().getIntegrations();
    String key = integrations.get(ADJUST_KEY);
    String environment = integrations.get(ADJUST_ENVIRONMENT);
    if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(environment)) {
      Adjust.onCreate(new AdjustConfig(application, key, environment));

      // Forward activity resume/pause to the Adjust SDK for session tracking
      application.registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacksImpl() {
        @Override
        public void onActivityResumed(Activity activity) {
          Adjust.onResume();
        }

        @Override
        public void onActivityPaused(Activity activity) {
          Adjust.onPause();
        }
      });

      // Set only after the SDK has started, so trackAttributionEvent never calls Adjust when the
      // key or environment was missing.
      integrated = true;
    }
  }

  @Override
  public void trackAttributionEvent(PotatoApplication application,
                                    IntegrationsManager.AttributionIntegration.Event event, Map<String, String> properties) {
    if (!integrated) return;

    // The empty default means any event other than the two handled cases is dropped by the isEmpty
    // check below.
    String identifier = "";
    switch (event) {
      case REGISTRATION:
        identifier = integrations.get(ADJUST_REGISTRATION_EVENT);
        break;
      case MICRO_CREATION:
        identifier = integrations.get(ADJUST_MICRO_CREATION_EVENT);
        break;
    }

    // A token missing from the map comes back as null, which TextUtils.isEmpty treats as empty, so
    // no event is sent.
    if (!TextUtils.isEmpty(identifier)) {
      Adjust.trackEvent(new AdjustEvent(identifier));
    }
  }

  @Override
  public void integrateUser(PotatoApplication application, CommunitiesService communitiesService,
                            User user) {

  }

}
