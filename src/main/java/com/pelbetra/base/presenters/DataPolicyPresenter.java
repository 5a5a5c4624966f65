/*
 * Loads the data policy through ClientService for its view and exposes the current community. The
 * asynchronous result is delivered on the Android main thread.
 */
package com.pelbetra.base.presenters;

import com.pelbetra.base.contracts.DataPolicyContract;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.services.AnalyticsService;
import com.pelbetra.base.services.ClientService;
import com.pelbetra.base.services.CommunitiesService;

import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

public class DataPolicyPresenter
      extends BasePresenter<DataPolicyContract.View>
      implements DataPolicyContract.Presenter {

  private ClientService clientService;

  private CommunitiesService communitiesService;

  @Inject
  public DataPolicyPresenter(
        ClientService clientService,
        CommunitiesService communitiesService,
        AnalyticsService analyticsService
  ) {
    this.clientService = clientService;
    this.communitiesService = communitiesService;
    // analyticsService is a field inherited from BasePresenter. DataPolicyPresenter_Factory also
    // injects an analytics service member, after this constructor has run.
    this.analyticsService = analyticsService;
  }

  @Override
  public void loadDataPolicy() {
    // The method references bind the current view when loadDataPolicy runs. view must be non-null
    // at that moment, or Java throws NullPointerException here rather than when the result
    // arrives.
    addDisposable(
          clientService.getDataPolicy()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                      view::displayDataPolicy,
                      view::onError
                )
    );
  }

  @Override
  public Community getCommunity() {
    return communitiesService.getCurrentCommunityBlocking();
  }
}
