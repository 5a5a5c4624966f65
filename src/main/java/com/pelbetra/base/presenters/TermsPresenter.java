/*
 * Drives the terms-of-service screen. loadTerms fetches the terms, remembers their id and shows
 * them; setTermsAccepted sends acceptance for that id and, on success, empties
 * TermsOfServiceModal.cache before telling the view. Both requests deliver on the main thread and
 * send errors to view.onError.
 */
package com.pelbetra.base.presenters;

import com.pelbetra.base.contracts.TermsContract;
import com.pelbetra.base.modals.TermsOfServiceModal;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.services.AnalyticsService;
import com.pelbetra.base.services.ClientService;
import com.pelbetra.base.services.CommunitiesService;

import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

public class TermsPresenter extends BasePresenter<TermsContract.View> implements TermsContract.Presenter {

    @Inject
    public TermsPresenter(CommunitiesService communitiesService, ClientService clientService,
            AnalyticsService analyticsService) {
        this.clientService = clientService;
        this.communitiesService = communitiesService;
        this.analyticsService = analyticsService;
    }

    /**
     * Id of the terms last shown; it stays null until loadTerms succeeds, and setTermsAccepted
     * sends whatever value it holds at that moment.
     */
    private String termsId;

    private ClientService clientService;
    private CommunitiesService communitiesService;


    @Override
    public void loadTerms() {
        addDisposable(clientService.getTermsOfService()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(service -> {
                    termsId = service.id;
                    view.displayTerms(service);
                }, view::onError));
    }

    @Override
    public void setTermsAccepted() {
        addDisposable(clientService.acceptTermsOfService(termsId, true)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(service -> {
                    // The cache is emptied before the view is notified, so it is already clear by
                    // the time onSuccess runs.
                    TermsOfServiceModal.cache.clear();
                    view.onSuccess();
                }, view::onError));
    }

    @Override
    public Community getCommunity() {
        // Returns synchronously, with no subscription added.
        return communitiesService.getCurrentCommunityBlocking();
    }
}
