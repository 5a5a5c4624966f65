/*
 * Creates the Mixpanel instance for the token in a string resource, then hands community and user
 * setup to the analytics service. The service receives the community directly in integrate, while
 * integrateUser looks the community up itself.
 */
package com.pelbetra.base.client.integrations;

import android.content.Context;

import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.pelbetra.base.R;
import com.pelbetra.base.app.PotatoApplication;
import com.pelbetra.base.client.IntegrationsManager;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.User;
import com.pelbetra.base.services.AnalyticsService;
import com.pelbetra.base.services.CommunitiesService;

public class MixpanelIntegration implements IntegrationsManager.Integration {
  private final AnalyticsService analyticsService;

  public MixpanelIntegration(Context context, AnalyticsService analyticsService) {
    this.analyticsService = analyticsService;
    // The returned instance is discarded, and the call is made only for its side effect: Mixpanel
    // keeps one shared instance per token, so later lookups with this token get the same object.
    MixpanelAPI.getInstance(context, context.getString(R.string.config_mixpanel_token));
  }

  @Override
  public void integrate(PotatoApplication application, CommunitiesService communitiesService,
                        Community community) {
    analyticsService.initializeCommunity(community);
  }

  @Override
  public void integrateUser(PotatoApplication application, CommunitiesService communitiesService,
                            User user) {
    // integrateUser receives no community, so the user is tied to the current community returned
    // here.
    Community community = communitiesService.getCurrentCommunityBlocking();
    analyticsService.initializeUser(community, user);
  }
}
