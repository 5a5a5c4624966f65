/*
 * Gives the pending screen community lookups. After the base attach step, getCommunityBySlug and
 * getRootCommunity pass straight through to CommunitiesService and return its result
 * synchronously, with no caching or error handling in this class.
 */
package com.pelbetra.base.presenters;

import com.pelbetra.base.contracts.PendingContract;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.services.CommunitiesService;

import javax.inject.Inject;

public class PendingPresenter extends BasePresenter<PendingContract.View>
    implements PendingContract.Presenter {

  private final CommunitiesService communitiesService;

  @Inject
  public PendingPresenter(CommunitiesService communitiesService) {
    this.communitiesService = communitiesService;
  }

  @Override
  public void onViewAttached(PendingContract.View view) {
    super.onViewAttached(view);
  }

  @Override
  public Community getCommunityBySlug(String slug) {
    return communitiesService.findBySlug(slug);
  }

  @Override
  public Community getRootCommunity() {
    return communitiesService.getRootCommunity();
  }
}
