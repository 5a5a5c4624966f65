/*
 * Loads the community for the splash screen and passes it to the view: fetchCommunity is retried
 * on failure under the policy from Functions.exponentialBackoff(1000), and each value is stored
 * through addCommunity before onCommunityUpdated sees it.
 */
package com.pelbetra.base.presenters;

import com.pelbetra.base.contracts.SplashContract;
import com.pelbetra.base.rx.Functions;
import com.pelbetra.base.services.AnalyticsService;
import com.pelbetra.base.services.CommunitiesService;

import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

public class SplashPresenter extends BasePresenter<SplashContract.View> implements SplashContract.Presenter {

    private CommunitiesService communitiesService;

    @Inject
    public SplashPresenter(CommunitiesService communitiesService, AnalyticsService analyticsService) {
        this.communitiesService = communitiesService;
        this.analyticsService = analyticsService;
    }

    @Override
    public void getCommunity() {
        // doOnNext comes after observeOn, so the store runs on the main thread just before the
        // view update. Errors that get past the retry policy are only printed, and the view gets
        // no error callback.
        addDisposable(communitiesService.fetchCommunity()
                .retryWhen(Functions.exponentialBackoff(1000))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(communitiesService::addCommunity)
                .subscribe(view::onCommunityUpdated, Throwable::printStackTrace));
    }
}
