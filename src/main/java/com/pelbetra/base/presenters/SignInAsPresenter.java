/*
 * Presenter that switches the session to another user by id. It authenticates as that user with
 * the current authorization, then fetches the user with the returned token. It then flags the
 * session as signed-in-as, stores the token under the user's id and makes that id the active
 * account. No main-thread scheduler is applied, so view callbacks run on whatever thread the
 * services emit on.
 */
package com.pelbetra.base.presenters;

import com.pelbetra.base.client.Preferences;
import com.pelbetra.base.contracts.SignInAsContract;
import com.pelbetra.base.services.AccountsService;
import com.pelbetra.base.services.AuthService;
import com.pelbetra.base.services.TokenService;
import com.pelbetra.base.services.UsersService;
import com.pelbetra.base.utils.Pair;

import io.reactivex.Observable;

import javax.inject.Inject;

public class SignInAsPresenter extends BasePresenter<SignInAsContract.View> implements SignInAsContract.Presenter {

    private final AuthService authService;
    private final TokenService tokenService;
    private final UsersService usersService;
    private final AccountsService accountsService;
    private final Preferences preferences;


    // CONSTRUCTORS

    @Inject
    public SignInAsPresenter(AuthService authService, TokenService tokenService, UsersService usersService, AccountsService accountsService, Preferences preferences) {
        this.authService = authService;
        this.tokenService = tokenService;
        this.usersService = usersService;
        this.accountsService = accountsService;
        this.preferences = preferences;
    }


    // ACTIONS

    @Override
    public void signInAs(String id) {
        // zip pairs the fetched user with the token that fetched it, so doOnNext sees both. Its
        // side effects run only after getMeAuth emits; any error skips them and calls onFailure
        // without the exception.
        addDisposable(authService
                .authenticateAs(tokenService.getAuthorization(), id)
                .flatMap(token -> Observable.zip(usersService.getMeAuth(token).toObservable(), Observable.just(token), Pair::new))
                .doOnNext(pair -> {
                    preferences.setSignedInAs(true);
                    tokenService.addUserAccessToken(pair.first.getId(), pair.second);
                    accountsService.setUserId(pair.first.getId());
                })
                .subscribe(success -> view.onSuccess(), e -> view.onFailure()));
    }
}
