/*
 * Sends a password-reset request for an email address and reports the outcome to the attached
 * view. When a community slug is given, the presenter first fetches that community's authorization
 * using the root client token and exchanges it for a client access token through the auth service.
 * Otherwise it uses the client token that is already current. The reset call then runs with the
 * chosen token, and its success or error is delivered on the Android main thread.
 */
package com.pelbetra.base.presenters;

import com.pelbetra.base.contracts.ForgotPasswordContract;
import com.pelbetra.base.models.AccessToken;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.services.AuthService;
import com.pelbetra.base.services.CommunitiesService;
import com.pelbetra.base.services.TokenService;
import com.pelbetra.base.services.UsersService;
import com.pelbetra.base.utils.TextUtils;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

public class ForgotPasswordPresenter extends BasePresenter<ForgotPasswordContract.View>
        implements ForgotPasswordContract.Presenter {

    private final CommunitiesService communitiesService;
    private final UsersService usersService;
    private final TokenService tokenService;
    private final AuthService authService;

    @Inject
    public ForgotPasswordPresenter(CommunitiesService communitiesService, UsersService usersService,
            TokenService tokenService, AuthService authService) {
        this.communitiesService = communitiesService;
        this.usersService = usersService;
        this.tokenService = tokenService;
        this.authService = authService;
    }

    @Override
    public void onViewAttached(ForgotPasswordContract.View view) {
        super.onViewAttached(view);
    }

    @Override
    public void resetPassword(String email, String slug) {
        Flowable<AccessToken> clientTokenFlow;
        // A non-empty slug picks the community-specific token exchange. An empty slug falls back
        // to the current client token wrapped in Flowable.just.
        if (!TextUtils.isEmpty(slug)) {
            clientTokenFlow =
                    communitiesService.getAuthorizationForSlug(tokenService.getRootClientAccessToken(), slug)
                            .flatMap(application -> authService.clientCredentials(application.getAuthorization()));
        } else {
            clientTokenFlow = Flowable.just(tokenService.getCurrentClientAccessToken());
        }

        // The reset result is converted to a Flowable with a buffering strategy so that it can be
        // flatMapped onto the token stream. The subscription is registered through addDisposable,
        // and the view's callbacks are bound at the moment this method runs.
        addDisposable(clientTokenFlow
                .flatMap(clientToken -> usersService.resetPassword(clientToken, email).toFlowable(
                        BackpressureStrategy.BUFFER))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::onSuccess, view::onError));
    }

    @Override
    public Community getRootCommunity() {
        return communitiesService.getRootCommunity();
    }
}
