/*
 * Answers whether the current user may perform an action by checking a locally held permission
 * set, and keeps that set current. syncObservable first loads the user's cached set from
 * Preferences, then subscribes to the remote permission set stream, replacing any earlier
 * subscription. Each set that arrives goes through updatePermissionSet, which stores and publishes
 * it only when its updated-at value differs from the cached one. Until a set has been loaded,
 * every check returns false.
 */
package com.pelbetra.base.services;

import com.pelbetra.base.app.PotatoApplication;
import com.pelbetra.base.client.Preferences;
import com.pelbetra.base.models.Permission;
import com.pelbetra.base.models.PermissionSet;
import com.pelbetra.base.models.User;
import com.pelbetra.base.network.ApplicationEvent;
import com.pelbetra.base.utils.HRN;
import com.pelbetra.base.utils.RxUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import timber.log.Timber;

public class PermissionsService {
    private static final String TAG = "PermissionsService";

    private final PermissionSetsService permissionSetsService;
    private final Preferences preferences;

    /**
     * Set read by can; null until a sync loads a cached set or a fetched set is accepted.
     */
    protected PermissionSet permissionSet;
    /**
     * Subscription to the remote permission set stream, disposed and replaced on each sync so only
     * one is active.
     */
    protected Disposable disposable;

    public PermissionsService(PermissionSetsService permissionSetsService, Preferences preferences) {
        this.permissionSetsService = permissionSetsService;
        this.preferences = preferences;
    }

    /**
     * Same as can(action, hrn, resource) with a {@code null} resource.
     *
     * @return true if current user has permission, false if permission is unknown
     */
    public boolean can(String action, HRN hrn) {
        return can(action, hrn, null);
    }

    /**
     * Returns true if the user has permission to perform the action
     * on the hrn and (optional, maybe) the resource.
     * Returns true if any permission matches.
     *
     * @return true if current user has permission, false if permission is unknown
     */
    public boolean can(String action, HRN hrn, Object resource) {
        // No set loaded means the permission is unknown, which is reported as denied.
        if (permissionSet == null) {
            return false;
        }

        boolean result = false;
        for (Permission permission : permissionSet.getPermissions()) {
            if (permission.matches(action, hrn, resource)) {
                result = true;
                break;
            }
        }

        Timber.tag(TAG).d("Checking permission. result=%1$b action=%2$s hrn=%3$s resource=%4$s", result, action, hrn.toString(), String.valueOf(resource));
        return result;
    }

    public void sync(User user) {
        syncObservable(user)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe();
    }

    public Observable<Boolean> syncObservable(final User user) {
        // The body runs only when the returned Observable is subscribed; it emits true for each
        // accepted remote set and false on error, and is never completed here.
        return Observable.create(emitter -> {
            // The cached set is installed first so checks can answer before the remote response
            // arrives.
            permissionSet = preferences.getPermissionSet(user.getId());

            RxUtils.dispose(disposable);
            disposable = permissionSetsService.permissionSet()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(permissionSet -> {
                    updatePermissionSet(user.getId(), permissionSet);
                    emitter.onNext(true);
                }, throwable -> {
                    emitter.onNext(false);
                });
        });
    }

    public void updatePermissionSet(String userId, PermissionSet newPermissionSet) {
        final PermissionSet cached = preferences.getPermissionSet(userId);
        // Only updated-at values are compared: a fetched set whose value equals the cached one is
        // ignored and no event is posted, while a missing cache always leads to storing.
        if (cached == null || !newPermissionSet.getUpdatedAt().equals(cached.getUpdatedAt())) {
            preferences.setPermissionSet(userId, newPermissionSet);
            permissionSet = newPermissionSet;
            // Posted after the field is assigned, so listeners that call can see the new set.
            PotatoApplication.stream.accept(new ApplicationEvent<>(ApplicationEvent.Key.CHANGED_PERMISSION_SET));
            Timber.tag(TAG).d("Updated permissions.");
        }
    }
}
