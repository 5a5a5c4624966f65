/*
 * Registers the device's Firebase push token with the backend once per user returned by
 * getMyUsers, and removes it on request, recording per-user sync state in Preferences. sync does
 * nothing without a current user access token and a stored Firebase token. Otherwise it takes the
 * first user list, skips users already marked synced unless told to include them, and marks each
 * user after its createPushToken call succeeds.
 */
package com.pelbetra.base.services;

import com.pelbetra.base.client.Preferences;
import com.pelbetra.base.models.AccessToken;
import com.pelbetra.base.network.apis.AuthApi;
import com.pelbetra.base.utils.TextUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Set;

/**
 * Service to create/delete a firebase push registration token on a User.
 */
public class PushTokensService {
    private final AuthApi authApi;
    private final TokenService tokenService;
    private final UsersService usersService;
    private final Preferences preferences;

    public PushTokensService(AuthApi authApi,
                             TokenService tokenService,
                             UsersService usersService,
                             Preferences preferences) {
        this.authApi = authApi;
        this.tokenService = tokenService;
        this.usersService = usersService;
        this.preferences = preferences;
    }

    /**
     * Syncs push tokens with remote services
     * @param waitForUserBeforeSync If true, the token is synced for every user, including
     *                              users that were already synced
     */
    public synchronized void sync(boolean waitForUserBeforeSync) {
        AccessToken userAccessToken = tokenService.getCurrentUserAccessToken();
        final String firebaseToken = preferences.getFirebaseToken();
        final String udid = preferences.getDeviceId();

        if (userAccessToken == null || TextUtils.isEmpty(userAccessToken.getAccessToken()) ||
                TextUtils.isEmpty(firebaseToken)) {
            return;
        }

        // Read once before any request, so marks made during this run are not seen by the filter.
        final Set<String> firebaseSynced = preferences.getFirebaseSynced();

        usersService.getMyUsers()
                .take(1)
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(Flowable::fromIterable)
                .filter(user -> !firebaseSynced.contains(user.getId()) || waitForUserBeforeSync)
                .subscribe(user -> {
                    authApi.createPushToken(firebaseToken, udid)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(pushToken -> {
                                // Only success marks the user; a failed request is ignored and
                                // leaves the user eligible for the next sync.
                                preferences.setFirebaseSynced(user.getId(), true);
                            }, throwable -> { });
                });
    }

    /**
     * Syncs push tokens with remote services
     */
    public synchronized void sync() {
        sync(false);
    }

    /**
     * Deletes the firebase token on the backend
     */
    public void deleteCurrentPushToken() {
        final String userId = preferences.getCurrentUserId();
        final String firebaseToken = preferences.getFirebaseToken();

        authApi.deletePushToken("X-Lantenia-No-Kick", firebaseToken)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pushToken -> {
                    // Only the user current at call time is unmarked, even if the token was synced
                    // for other users.
                    preferences.setFirebaseSynced(userId, false);
                }, throwable -> { });
    }
}
