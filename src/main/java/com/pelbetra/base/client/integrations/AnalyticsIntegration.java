/*
 * Starts the analytics service for a community and then for its user, but only when the root
 * community's integrations hold a non-empty "analytics_key". Both methods read the key again
 * instead of caching it, so a user is initialized only when the same check passes.
 */
package com.pelbetra.base.client.integrations;

import android.text.TextUtils;

import com.pelbetra.base.app.PotatoApplication;
import com.pelbetra.base.client.IntegrationsManager;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.User;
import com.pelbetra.base.services.AnalyticsService;
import com.pelbetra.base.services.CommunitiesService;

public class AnalyticsIntegration implements IntegrationsManager.Integration {
  private static final String ANALYTICS_API_KEY = "analytics_key";

  private final AnalyticsService analyticsService;

  public AnalyticsIntegration(AnalyticsService analyticsService) {
    this.analyticsService = analyticsService;
  }

  @Override
  public void integrate(PotatoApplication application, CommunitiesService communitiesService,
                        Community community) {

    String key = communitiesService.getRootCommunity().getIntegrations().get(ANALYTICS_API_KEY);
    if (!TextUtils.isEmpty(key)) {
      // The key is read from the root community, but the community that was passed in is the one
      // initialized.
      analyticsService.initializeLanteniaCommunity(application, community, key);
    }
  }

  @Override
  public void integrateUser(PotatoApplication application, CommunitiesService communitiesService,
                            User user) {
    String key = communitiesService.getRootCommunity().getIntegrations().get(ANALYTICS_API_KEY);
    if (!TextUtils.isEmpty(key)) {
      analyticsService.initializeLanteniaUser(user);
    }
  }
}
