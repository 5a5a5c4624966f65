/*
 * Gives the onboarding view the root community, read straight from the communities service; the
 * constructor is the injection point used by OnboardingPresenter_Factory.
 */
package com.pelbetra.base.presenters;

import com.pelbetra.base.contracts.OnboardingContract;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.services.CommunitiesService;

import javax.inject.Inject;

public class OnboardingPresenter extends BasePresenter<OnboardingContract.View>
  implements OnboardingContract.Presenter {
  private CommunitiesService communitiesService;

  @Inject
  public OnboardingPresenter(CommunitiesService communitiesService) {
    this.communitiesService = communitiesService;
  }

  @Override
  public Community getCommunity() {
    return communitiesService.getRootCommunity();
  }
}
