/*
 * Completes a login whose token arrives as JSON. The token is parsed and used to fetch its user,
 * then stored under that user's id, and the account is switched to that user. A failure at any
 * step ends in one authenticationError call on the view.
 */
package com.pelbetra.base.presenters;

import com.google.gson.reflect.TypeToken;
import com.pelbetra.base.contracts.BrowserContract;
import com.pelbetra.base.models.AccessToken;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.services.AccountsService;
import com.pelbetra.base.services.AnalyticsService;
import com.pelbetra.base.services.CommunitiesService;
import com.pelbetra.base.services.TokenService;
import com.pelbetra.base.services.UsersService;
import com.pelbetra.base.utils.GsonFactory;
import com.pelbetra.base.utils.Pair;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.lang.reflect.Type;

import javax.inject.Inject;

public class BrowserPresenter extends BasePresenter<BrowserContract.View> implements BrowserContract.Presenter {

    private CommunitiesService communitiesService;
    private UsersService usersService;
    private TokenService tokenService;
    private AccountsService accountsService;

    @Inject
    public BrowserPresenter(CommunitiesService communitiesService, UsersService usersService, TokenService tokenService, AccountsService accountsService, AnalyticsService analyticsService) {
        this.communitiesService = communitiesService;
        this.usersService = usersService;
        this.tokenService = tokenService;
        this.accountsService = accountsService;
        this.analyticsService = analyticsService;
    }

    @Override
    public void authenticate(String json) {
        Type tokenType = new TypeToken<AccessToken>(){}.getType();
        addDisposable(Observable.just(json)
                .map(string -> GsonFactory.defaultGson().<AccessToken>fromJson(json, tokenType))
                .switchMap(accessToken -> Observable.zip(Observable.just(accessToken), usersService.getMeAuth(accessToken).toObservable(), Pair::new))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pair -> {
                    tokenService.addUserAccessToken(pair.second.getId(), pair.first);
                    // The view is closed only when setUserId returns false; a true result leaves
                    // it open.
                    if (!accountsService.setUserId(pair.second.getId(), true)) {
                        view.authenticationClose();
                    }
                }, e -> view.authenticationError()));
    }

    @Override
    public Community getCachedCommunity() {
        // Uses the blocking lookup of the current community, not a cached value.
        return communitiesService.getCurrentCommunityBlocking();
    }
}
