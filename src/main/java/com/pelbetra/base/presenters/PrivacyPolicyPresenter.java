/*
 * Presenter for a privacy policy screen: it fetches the policy through ClientService and delivers
 * it, or the error, to the view on the Android main thread, and it returns the current community
 * on request.
 */
package com.pelbetra.base.presenters;

import com.pelbetra.base.contracts.PrivacyPolicyContract;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.services.AnalyticsService;
import com.pelbetra.base.services.ClientService;
import com.pelbetra.base.services.CommunitiesService;

import javax.inject.Inject;

import static io.reactivex.android.schedulers.AndroidSchedulers.mainThread;

public class PrivacyPolicyPresenter extends BasePresenter<PrivacyPolicyContract.View> implements PrivacyPolicyContract.Presenter {
  private ClientService clientService;
  private CommunitiesService communitiesService;

  @Inject
  public PrivacyPolicyPresenter(ClientService clientService, CommunitiesService communitiesService, AnalyticsService analyticsService) {
    this.clientService = clientService;
    this.communitiesService = communitiesService;
    // analyticsService is not declared in this class; this line sets the field inherited from
    // BasePresenter.
    this.analyticsService = analyticsService;
  }

  @Override
  public void loadPrivacyPolicy() {
    addDisposable(clientService.getPrivacyPolicy().observeOn(mainThread()).subscribe(view::displayPrivacyPolicy, view::onError));
  }

  @Override
  public Community getCommunity() {
    return communitiesService.getCurrentCommunityBlocking();
  }
}
