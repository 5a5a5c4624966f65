/*
 * Presenter for the community display step of onboarding. It keeps only the communities service
 * and exposes the root community, leaving everything else to OnboardingSessionPresenter, which
 * receives the other five services.
 */
package com.pelbetra.base.presenters;

import com.pelbetra.base.client.Preferences;
import com.pelbetra.base.contracts.CommunityDisplayContract;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.services.AnalyticsService;
import com.pelbetra.base.services.CommunitiesService;
import com.pelbetra.base.services.PrecommunitiesService;
import com.pelbetra.base.services.PreusersService;
import com.pelbetra.base.services.TokenService;

import javax.inject.Inject;

public class CommunityDisplayPresenter extends OnboardingSessionPresenter<CommunityDisplayContract.View> implements CommunityDisplayContract.Presenter {

  private final CommunitiesService communitiesService;

  @Inject
  public CommunityDisplayPresenter(CommunitiesService communitiesService,
                        PrecommunitiesService precommunitiesService,
                        PreusersService preusersService,
                        TokenService tokenService,
                        AnalyticsService analyticsService,
                        Preferences preferences) {
    super(precommunitiesService, preusersService, tokenService, analyticsService, preferences);
    this.communitiesService = communitiesService;
  }

  /**
   * This only defers to the superclass, so attach behaviour is whatever OnboardingSessionPresenter
   * does.
   */
  @Override
  public void onViewAttached(CommunityDisplayContract.View view) {
    super.onViewAttached(view);
  }

  @Override
  public Community getRootCommunity() {
    // Returns the value synchronously on the calling thread, not through a stream.
    return communitiesService.getRootCommunity();
  }
}
