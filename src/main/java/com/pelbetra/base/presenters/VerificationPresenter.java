/*
 * Handles the onboarding step in which a pre-registered user confirms an email address.
 * listenForConfirmation authenticates a realtime AblyClient and subscribes to a channel named from
 * the target community and the preuser id, handing each received Preuser to the view.
 * confirmPreuser makes a GET request to a confirmation link off the main thread, and resendEmail
 * asks the preusers service to send the email again. Session state such as accessToken,
 * tokenService and the preuser id comes from OnboardingSessionPresenter. The AblyClient is created
 * in the constructor and closed when the view is destroyed.
 */
package com.pelbetra.base.presenters;

import com.pelbetra.base.client.Config;
import com.pelbetra.base.client.Preferences;
import com.pelbetra.base.contracts.VerificationContract;
import com.pelbetra.base.models.AccessToken;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.Preuser;
import com.pelbetra.base.services.AnalyticsService;
import com.pelbetra.base.services.ChatService;
import com.pelbetra.base.services.CommunitiesService;
import com.pelbetra.base.services.PrecommunitiesService;
import com.pelbetra.base.services.PreusersService;
import com.pelbetra.base.services.TokenService;
import com.pelbetra.base.utils.realtime.AblyClient;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.net.HttpURLConnection;
import java.net.URL;

import javax.inject.Inject;

public class VerificationPresenter extends OnboardingSessionPresenter<VerificationContract.View>
        implements VerificationContract.Presenter {

    private final CommunitiesService communitiesService;
    /**
     * The format has two %s slots, community id first and preuser id second; for example, ids 7
     * and 42 give communities:7:preusers:42.
     */
    private static final String CLIENT_CHANNEL = "communities:%s:preusers:%s";

    /**
     * This field is optional; when it is null, listenForConfirmation falls back to the root
     * community.
     */
    private Community targetCommunity;

    private AblyClient ablyClient;

    @Inject
    public VerificationPresenter(ChatService chatService,
                                 Config config,
                                 CommunitiesService communitiesService,
                                 PrecommunitiesService precommunitiesService,
                                 PreusersService preusersService,
                                 TokenService tokenService,
                                 AnalyticsService analyticsService,
                                 Preferences preferences)
    {
        super(precommunitiesService, preusersService, tokenService, analyticsService, preferences);

        this.communitiesService = communitiesService;
        // One client is created per presenter, and onViewDestroyed closes it.
        this.ablyClient = new AblyClient(chatService, config, tokenService, preferences);
    }

    @Override
    public void onViewAttached(VerificationContract.View view) {
        super.onViewAttached(view);
    }

    @Override
    public void onViewDestroyed() {
        super.onViewDestroyed();

        ablyClient.close();
    }

    @Override
    public void setAccessToken(AccessToken accessToken) {
        // accessToken is an inherited field. Setting it before listenForConfirmation makes the
        // realtime client authenticate with it instead of the root client token.
        this.accessToken = accessToken;
    }

    @Override
    public void setTargetCommunity(Community community) {
        this.targetCommunity = community;
    }

    @Override
    public void listenForConfirmation() {
        Community community = targetCommunity != null ? targetCommunity : getRootCommunity();
        String channel = String.format(CLIENT_CHANNEL, community.getId(), getPreuserId());

        // When no session token has been set, authentication falls back to the root client access
        // token from tokenService.
        if (accessToken != null) {
            ablyClient.auth(accessToken, false);
        }
        else {
            ablyClient.auth(tokenService.getRootClientAccessToken(), false);
        }

        // Each event arrives as a pair, and its second element is the Preuser. It is taken
        // after the switch to the main thread.
        addDisposable(
                ablyClient
                        .listenToChannel(channel, Preuser.class)
                        .observeOn(AndroidSchedulers.mainThread())
                        .map(pair -> pair.second)
                        .subscribe(
                                view::onPreuserLoaded,
                                view::onError
                        )
        );
    }

    @Override
    public void confirmPreuser(String url) {
        // The connection is opened inside fromCallable on the io scheduler, so no network work
        // runs on the main thread.
        addDisposable(
                Single
                        .fromCallable(() -> {
                            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();

                            try {
                                connection.setRequestMethod("GET");
                                connection.connect();

                                return connection.getResponseCode();
                            } finally {
                                connection.disconnect();
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                responseCode -> {
                                    // Only status 404 leads to a view callback, and every other
                                    // status is ignored. A thrown exception, such as a malformed
                                    // URL or a failed connection, is passed on to onEmailError.
                                    if (responseCode == 404) {
                                        view.onEmailConfirmationInvalid();
                                    }
                                },
                                error -> view.onEmailError(error)
                        )
        );
    }

    @Override
    public void resendEmail() {
        // onEmailResent receives the preuser from getPreuser once the resend request has finished;
        // a failure of either request goes to onError. Both callbacks run on the main thread.
        addDisposable(
                getPreuser()
                        .concatMap(preuser -> preusersService
                                .resendEmail(getAccessToken(), getPreuserId(), getDeviceId())
                                .andThen(Flowable.just(preuser)))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                view::onEmailResent,
                                view::onError
                        )
        );
    }

    @Override
    public Community getRootCommunity() {
        // listenForConfirmation uses this as the default when no target community is set.
        return communitiesService.getRootCommunity();
    }
}
