/*
 * Creates, updates and deletes linked social provider accounts, and after each change returns the
 * refreshed current user. Each API call is composed with reloadAndGetMe, which waits for the
 * account response, reloads the user through UsersService and then emits getMe's user in place of
 * the account.
 */
package com.pelbetra.base.services;

import com.pelbetra.base.models.ProviderAccount;
import com.pelbetra.base.models.User;
import com.pelbetra.base.network.apis.ProviderAccountsApi;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

/**
 * Service to access and create social network ProviderAccounts
 */

public class ProviderAccountsService {
    private final ProviderAccountsApi providerAccountsApi;
    private final UsersService usersService;

    public ProviderAccountsService(
            ProviderAccountsApi providerAccountsApi,
            UsersService usersService
            ) {
        this.providerAccountsApi = providerAccountsApi;
        this.usersService = usersService;
    }

    public Observable<User> create(String providerType,
                        String screenName,
                        String oauthToken,
                        String oauthSecret) {

        return providerAccountsApi.createProviderAccount(providerType, screenName, oauthToken, oauthSecret)
                .compose(reloadAndGetMe());
    }

    public Observable<User> update(String providerType,
                      String uid) {

        return providerAccountsApi.updateProviderAccount(providerType, uid)
                .compose(reloadAndGetMe());
    }

    public Observable<User> delete(String id) {

        return providerAccountsApi.deleteProviderAccount(id)
                .compose(reloadAndGetMe());
    }

    private ObservableTransformer<ProviderAccount, User> reloadAndGetMe() {
        // flatMapCompletable discards each ProviderAccount and runs reloadMe for it; andThen
        // subscribes to getMe only after the API stream and every reload complete, so an API or
        // reload error skips getMe.
        return observable -> observable.flatMapCompletable(providerAccount ->
                usersService.reloadMe())
                .andThen(usersService.getMe());
    }
}
