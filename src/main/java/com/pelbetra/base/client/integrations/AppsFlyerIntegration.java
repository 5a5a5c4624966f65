/*
 * Starts AppsFlyer tracking with a dev key from the root community's integrations and forwards
 * registration events as AppsFlyer's standard completed-registration event. The integrated flag is
 * set only when a key was present. trackAttributionEvent returns early without it, so integrate
 * must run first.
 */
package com.pelbetra.base.client.integrations;

import android.text.TextUtils;

import com.appsflyer.AppsFlyerLib;
import com.pelbetra.base.app.PotatoApplication;
import com.pelbetra.base.client.IntegrationsManager;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.User;
import com.pelbetra.base.services.CommunitiesService;

import java.util.HashMap;
import java.util.Map;

public class AppsFlyerIntegration implements IntegrationsManager.AttributionIntegration {
  private static final String APPS_FLYER_KEY = "android_apps_flyer_dev_key";

  private boolean integrated;

  @Override
  public void integrate(PotatoApplication application, CommunitiesService communitiesService,
                        Community community) {
    String key = communitiesService.getRootCommunity().getIntegrations().get(APPS_FLYER_KEY);
    if (!TextUtils.isEmpty(key)) {
      AppsFlyerLib.getInstance().startTracking(application, key);
      integrated = true;
    }
  }

  @Override
  public void trackAttributionEvent(PotatoApplication application,
                                    IntegrationsManager.AttributionIntegration.Event event, Map<String, String> properties) {
    if (!integrated) return;

    Map<String, Object> eventValues = new HashMap<>();
    // Only REGISTRATION sends anything; every other event matches no case and is ignored.
    switch (event) {
      case REGISTRATION:
        // The registration method comes from the "type" entry of properties, and HashMap accepts a
        // null value when that entry is absent.
        eventValues.put("af_registration_method", properties.get("type"));
        AppsFlyerLib.getInstance().trackEvent(application, "af_complete_registration",
          eventValues);
        break;
    }
  }

  @Override
  public void integrateUser(PotatoApplication application, CommunitiesService communitiesService,
                            User user) {

  }
}
