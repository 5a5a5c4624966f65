/*
 * Presenter for the password reset success screen. Its only job is to pass the root community from
 * CommunitiesService to the view on request.
 */
package com.pelbetra.base.presenters;

import com.pelbetra.base.contracts.ResetSuccessContract;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.services.CommunitiesService;

import javax.inject.Inject;

public class ResetSuccessPresenter
    extends BasePresenter<ResetSuccessContract.View>
    implements ResetSuccessContract.Presenter {

  private final CommunitiesService communitiesService;

  @Inject
  public ResetSuccessPresenter(CommunitiesService communitiesService) {
    this.communitiesService = communitiesService;
  }

  @Override
  public void onViewAttached(ResetSuccessContract.View view) {
    super.onViewAttached(view);
  }

  /**
   * Asks the service on every call and keeps no copy, so a change in the service shows on the next
   * call.
   */
  @Override
  public Community getRootCommunity() {
    return communitiesService.getRootCommunity();
  }
}
