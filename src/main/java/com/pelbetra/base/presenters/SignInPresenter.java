/*
 * Presenter for signing in with email, Facebook or Twitter. Each public method only turns its
 * input into an access-token observable and passes it to authenticate with a type string.
 * authenticate chains three steps: fetch the user with the token; store the token and active
 * account and sync push tokens; register the user with IntegrationsManager. On success it logs a
 * logged_in event and gives the user to the view; HTTP 403 maps to pending and anything else to an
 * error. Email sign-in with a community slug first obtains and stores that community's client
 * credentials.
 */
package com.pelbetra.base.presenters;

import com.facebook.AccessToken;
import com.pelbetra.base.client.Config;
import com.pelbetra.base.client.IntegrationsManager;
import com.pelbetra.base.contracts.SignInContract;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.Credentials;
import com.pelbetra.base.models.User;
import com.pelbetra.base.services.AccountsService;
import com.pelbetra.base.services.AnalyticsService;
import com.pelbetra.base.services.AuthService;
import com.pelbetra.base.services.CommunitiesService;
import com.pelbetra.base.services.PushTokensService;
import com.pelbetra.base.services.TokenService;
import com.pelbetra.base.services.TwitterService;
import com.pelbetra.base.services.UsersService;
import com.pelbetra.base.utils.Pair;
import com.pelbetra.base.utils.TextUtils;
import com.twitter.sdk.android.core.TwitterSession;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.HttpException;

public class SignInPresenter extends BasePresenter<SignInContract.View> implements SignInContract.Presenter {

    /**
     * These constants become the type property of the logged_in event.
     */
    private static final String TYPE_EMAIL = "email";
    private static final String TYPE_FACEBOOK = "facebook";
    private static final String TYPE_TWITTER = "twitter";

    private final Config config;
    private final AccountsService accountsService;
    private final AuthService authService;
    private final CommunitiesService communitiesService;
    private final UsersService usersService;
    private final TokenService tokenService;
    private final PushTokensService pushTokensService;
    private final TwitterService twitterService;


    // CONSTRUCTORS

    @Inject
    public SignInPresenter(Config config, AccountsService accountsService, AuthService authService, CommunitiesService communitiesService, UsersService usersService, TokenService tokenService, PushTokensService pushTokensService, TwitterService twitterService, AnalyticsService analyticsService) {
        this.config = config;
        this.accountsService = accountsService;
        this.authService = authService;
        this.communitiesService = communitiesService;
        this.usersService = usersService;
        this.tokenService = tokenService;
        this.pushTokensService = pushTokensService;
        this.twitterService = twitterService;
        this.analyticsService = analyticsService;
    }


    // LIFECYCLE

    @Override
    public void onViewAttached(SignInContract.View view) {
        // Only delegates to the base class; nothing is loaded on attach.
        super.onViewAttached(view);
    }


    // ACTIONS

    @Override
    public void authenticateUsername(String username, String password, String communitySlug) {
        // With a non-empty slug, that community's own client authorization authenticates the user;
        // otherwise tokenService's current authorization is used. Both branches emit the same
        // token type, so authenticate handles them alike.
        Credentials credentials = new Credentials(username, password);
        authenticate(
                !TextUtils.isEmpty(communitySlug) ?
                        getAuthenticationForSlug(communitySlug).flatMap(credential -> authService.authenticate(credential, credentials)) :
                        authService.authenticate(tokenService.getAuthorization(), credentials),
                TYPE_EMAIL);
    }

    @Override
    public void authenticateFacebook(AccessToken accessToken) {
        // Sends only the raw Facebook token string, together with the current authorization.
        authenticate(authService.authenticateFacebook(tokenService.getAuthorization(), accessToken.getToken()), TYPE_FACEBOOK);
    }

    @Override
    public void authenticateTwitter(TwitterSession twitterSession) {
        // Two header values are read from this map; a missing key yields null, which is passed on
        // unchanged to authenticateTwitter.
        Map<String, String> twitterCredentialsHeader = twitterService.getVerifyCredentialsHeaders(twitterSession);
        String authServiceProvider = twitterCredentialsHeader.get("X-Auth-Service-Provider");
        String verifyCredentials = twitterCredentialsHeader.get("X-Verify-Credentials-Authorization");
        authenticate(authService.authenticateTwitter(tokenService.getAuthorization(), authServiceProvider, verifyCredentials), TYPE_TWITTER);
    }


    // GETTERS

    @Override
    public Community getRootCommunity() {
        return communitiesService.getRootCommunity();
    }

    @Override
    public boolean withFacebook() {
        return config.useFacebookLogin();
    }

    @Override
    public boolean withTwitter() {
        return config.isTwitterConfigured();
    }


    // HELPERS

    private void authenticate(Observable<com.pelbetra.base.models.AccessToken> authentication, String type) {
        // Order matters: syncUser needs the pair built by syncAuthorization, and syncAnalytics
        // needs the user that syncUser emits. subscribeOn(io) runs the whole upstream, including
        // token storage, on an IO thread, while results are delivered on the main thread.
        addDisposable(authentication
                .flatMap(syncAuthorization())
                .flatMap(syncUser())
                .flatMap(syncAnalytics())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(user -> {
                    // The analytics event is logged before the view is notified, tagged with the
                    // type chosen by the public caller.
                    Map<String, Object> properties = new HashMap<>();
                    properties.put("type", type);
                    logEvent("logged_in", properties);
                    view.onSuccess(user);
                }, e -> {
                    // HTTP 403 goes to onPending instead of onError; every other failure,
                    // including other HTTP codes and network errors, reaches onError with the
                    // exception.
                    if (e instanceof HttpException && ((HttpException) e).code() == 403) {
                        view.onPending();
                    } else {
                        view.onError(e);
                    }
                }));
    }

    private Function<com.pelbetra.base.models.AccessToken, ObservableSource<Pair<User, com.pelbetra.base.models.AccessToken>>> syncAuthorization() {
        // zip pairs the fetched user with its token so the next step has both; if the user fetch
        // fails, the token is never stored.
        return token -> Observable.zip(usersService.getMeAuth(token).toObservable(), Observable.just(token), Pair::new);
    }

    private Function<Pair<User, com.pelbetra.base.models.AccessToken>, ObservableSource<User>> syncUser() {
        return pair -> {
            // The token is stored under the user's id before that id becomes the active account,
            // and push tokens are synced only after both are set.
            tokenService.addUserAccessToken(pair.first.getId(), pair.second);
            accountsService.setUserId(pair.first.getId());
            pushTokensService.sync();
            return Observable.just(pair.first);
        };
    }

    private Function<User, ObservableSource<User>> syncAnalytics() {
        return user -> {
            // Side effect only; the same user object flows on unchanged.
            IntegrationsManager.getInstance().integrateUser(user);
            return Observable.just(user);
        };
    }

    private Observable<String> getAuthenticationForSlug(String slug) {
        // Three dependent requests: the root client token fetches the slug's application, the
        // application's authorization obtains client credentials, and those credentials load the
        // community. The community is then stored with its client token and registered with
        // IntegrationsManager.
        return communitiesService
                .getAuthorizationForSlug(tokenService.getRootClientAccessToken(), slug)
                .flatMap(application -> authService
                        .clientCredentials(application.getAuthorization())
                        .flatMap(credentials -> {
                            Flowable<Community> communityWithAuthorization = communitiesService.getCommunityWithAuthorization(credentials);
                            // Pairs the credentials with the community so the next step can store
                            // the client token under the community id.
                            return Flowable.zip(Flowable.just(credentials), communityWithAuthorization, Pair::pair);
                        })
                        .flatMap(pair -> {
                            communitiesService.addCommunity(pair.second);
                            tokenService.addClientAccessToken(pair.second.getId(), pair.first);
                            IntegrationsManager.getInstance().integrateCommunity(pair.second);
                            // Emits the application authorization rather than the client
                            // credentials; the caller uses it as the credential for user
                            // authentication, and the credentials are kept only in tokenService.
                            return Flowable.just(application.getAuthorization());
                        }))
                .toObservable();
    }
}
