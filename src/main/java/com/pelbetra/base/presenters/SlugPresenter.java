/*
 * Resolves a community from a slug through a chain of network calls. It looks up the slug's
 * application with the root client token, performs a client credentials grant with that
 * application's authorization, and fetches the community with the resulting access token. The
 * access token and community are paired so the view receives both on the main thread. Any failure
 * along the chain reaches a single error handler, which logs an analytics event only for a 404 and
 * always tells the view the lookup failed.
 */
package com.pelbetra.base.presenters;

import com.pelbetra.base.contracts.SlugContract;
import com.pelbetra.base.models.AccessToken;
import com.pelbetra.base.models.Application;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.services.AnalyticsService;
import com.pelbetra.base.services.AuthService;
import com.pelbetra.base.services.CommunitiesService;
import com.pelbetra.base.services.TokenService;
import com.pelbetra.base.utils.Pair;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

import retrofit2.HttpException;

public class SlugPresenter extends BasePresenter<SlugContract.View>
                        implements SlugContract.Presenter {
    private final CommunitiesService communitiesService;
    private final TokenService tokenService;
    private final AuthService authService;

    @Inject
    public SlugPresenter(CommunitiesService communitiesService,
                         TokenService tokenService,
                         AuthService authService,
                         AnalyticsService analyticsService) {
        this.communitiesService = communitiesService;
        this.tokenService = tokenService;
        this.authService = authService;
        this.analyticsService = analyticsService;
    }

    @Override
    public void onViewAttached(SlugContract.View view) {
        // Only delegates to BasePresenter. The slug lookup starts when getCommunity is called, not
        // on attach.
        super.onViewAttached(view);
    }

    @Override
    public void getCommunity(final String slug) {
        // Each flatMap starts only after the previous step emits. An error in any step skips the
        // remaining steps and goes straight to the error callback below.
        addDisposable(communitiesService
                // Look for the community application associated with a slug.
                .getAuthorizationForSlug(tokenService.getRootClientAccessToken(), slug)

                // Attempt to perform a client credentials grant for this community
                .flatMap((Application lookupApp) ->
                        authService.clientCredentials(lookupApp.getAuthorization()))

                // Attempt to fetch the community for the given access token.
                .flatMap((AccessToken accessToken) -> {
                    Flowable<Community> network =
                            communitiesService.getCommunityWithAuthorization(accessToken);
                    // Pairs the token with the community so the view gets both. Because
                    // Flowable.just emits one item, zip emits at most one pair per access token,
                    // even if the network flowable emits more.
                    return Flowable.zip(
                            Flowable.just(accessToken), network, Pair::pair);
                })

                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        pair -> view.onCommunityLoaded(pair.second, pair.first),
                        e -> {
                            // Only an HTTP 404 from any step triggers the
                            // "micro_network_lookup_not_found" event. Other HTTP codes and
                            // non-HTTP errors skip logging but still reach onCommunityFailed.
                            if (e instanceof HttpException
                            && ((HttpException) e).code() == 404) {
                                logEvent("micro_network_lookup_not_found");
                            }
                            view.onCommunityFailed();
                        }
                ));
    }

    @Override
    public Community getRootCommunity() {
        // Synchronous call that returns whatever CommunitiesService holds as the root community,
        // with no network step here.
        return communitiesService.getRootCommunity();
    }
}
