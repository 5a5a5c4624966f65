package com.pelbetra.base.client;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.pelbetra.base.migrations.Migration;
import com.pelbetra.base.migrations.MigrationMultiNetwork;
import com.pelbetra.base.migrations.MigrationPreferencesReset;
import com.pelbetra.base.migrations.MigrationSyncDeviceId;
import com.pelbetra.base.models.AccessToken;
import com.pelbetra.base.models.PermissionSet;
import com.pelbetra.base.services.CommunitiesService;
import com.pelbetra.base.services.PushTokensService;
import com.pelbetra.base.services.TokenService;
import com.pelbetra.base.services.UsersService;
import com.pelbetra.base.utils.GsonFactory;
import com.pelbetra.base.utils.TextUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import timber.log.Timber;

/**
 * Persistent session state of the app, kept in the app's default SharedPreferences file: the
 * root and current community, the signed-in accounts ("mine") and the current one, the client
 * access token of each community and the user access token of each account, this install's
 * device id, the push token and which accounts it was synced for, the sign-up drafts
 * (precommunity/preuser), cached permission sets, dismissed tooltips and the preference
 * migrations already run.
 */
public class Preferences {
    private static final String TAG = Preferences.class.getSimpleName();

    private static final String KEY_ROOT_COMMUNITY_ID = "ROOT_COMMUNITY_ID";
    private static final String KEY_CURRENT_COMMUNITY_ID = "CURRENT_COMMUNITY_ID";
    private static final String KEY_CURRENT_USER_ID = "CURRENT_USER_ID";
    private static final String KEY_MINE_IDS = "MINE_IDS";
    private static final String KEY_CLIENT_ACCESS_TOKEN = "CLIENT_ACCESS_TOKEN_";
    private static final String KEY_USER_ACCESS_TOKEN = "USER_ACCESS_TOKEN_";
    private static final String KEY_DEVICE_ID = "DEVICE_ID";
    private static final String KEY_FIREBASE_TOKEN = "FIREBASE_TOKEN";
    private static final String KEY_FIREBASE_SYNCED = "FIREBASE_SYNCED";
    private static final String KEY_PRECOMMUNITY_ID = "PRECOMMUNITY_ID";
    private static final String KEY_PREUSER_ID = "PREUSER_ID";
    private static final String KEY_PERMISSION_SET = "PERMISSION_SET_";
    private static final String KEY_DISMISSED_TOOLTIP_IDS = "DISMISSED_TOOLTIP_IDS";
    private static final String KEY_SIGNED_IN_AS_PENDING = "SIGNED_IN_AS_PENDING";
    private static final String KEY_SIGNED_IN_AS_IDS = "SIGNED_IN_AS_IDS";
    private static final String KEY_MIGRATIONS = "MIGRATIONS";

    private static final Type TYPE_STRING_LIST = new TypeToken<List<String>>() {}.getType();

    private final SharedPreferences preferences;
    private final Gson gson;

    public Preferences(Context context) {
        this.preferences = context.getSharedPreferences(
            context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        this.gson = GsonFactory.defaultGson();
    }

    /**
     * @return the SharedPreferences behind this store, for migrations of keys written by older
     * versions of the app
     */
    public SharedPreferences getBackingPreferences() {
        return preferences;
    }

    //region: Migrations

    /**
     * The preference migrations, oldest first. Each runs once per install; its id is recorded when
     * it finished.
     */
    protected List<Migration> getMigrations() {
        return Arrays.asList(
            new MigrationMultiNetwork(),
            new MigrationSyncDeviceId(),
            new MigrationPreferencesReset()
        );
    }

    /**
     * Runs every migration that has not run yet on this install, in order.
     */
    public synchronized void checkMigrations(TokenService tokenService,
                                             CommunitiesService communitiesService,
                                             UsersService usersService,
                                             PushTokensService pushTokensService) {
        for (Migration migration : getMigrations()) {
            if (getMigrationIds().contains(migration.getMigrationId())) {
                continue;
            }
            try {
                migration.prepare(tokenService, communitiesService, usersService, pushTokensService);
                migration.migrate(this);
                setMigrationDone(migration.getMigrationId());
                Timber.tag(TAG).d("Ran migration %s", migration.getMigrationId());
            } catch (RuntimeException e) {
                // Left unrecorded, so the migration is tried again on the next launch
                Timber.tag(TAG).e(e, "Migration %s failed", migration.getMigrationId());
            }
        }
    }

    public Set<String> getMigrationIds() {
        return new HashSet<>(preferences.getStringSet(KEY_MIGRATIONS, new HashSet<>()));
    }

    protected void setMigrationDone(String migrationId) {
        final Set<String> migrations = getMigrationIds();
        migrations.add(migrationId);
        preferences.edit().putStringSet(KEY_MIGRATIONS, migrations).apply();
    }

    /**
     * Clears every stored value except the record of the migrations already run.
     */
    public synchronized void resetAndKeepMigrations() {
        final Set<String> migrations = getMigrationIds();
        preferences.edit()
            .clear()
            .putStringSet(KEY_MIGRATIONS, migrations)
            .apply();
    }

    //endregion

    //region: Communities

    public String getRootCommunityId() {
        return preferences.getString(KEY_ROOT_COMMUNITY_ID, null);
    }

    public void setRootCommunityId(String communityId) {
        putString(KEY_ROOT_COMMUNITY_ID, communityId);
    }

    public String getCurrentCommunityId() {
        return preferences.getString(KEY_CURRENT_COMMUNITY_ID, null);
    }

    public void setCurrentCommunityId(String communityId) {
        putString(KEY_CURRENT_COMMUNITY_ID, communityId);
    }

    //endregion

    //region: Users

    public String getCurrentUserId() {
        return preferences.getString(KEY_CURRENT_USER_ID, null);
    }

    /**
     * Makes an account current. An empty id means no account is current.
     * A pending "signed in as" mark (see {@link #setSignedInAs(boolean)}) goes to this account.
     */
    public synchronized void setCurrentUserId(String userId) {
        putString(KEY_CURRENT_USER_ID, userId);

        if (!TextUtils.isEmpty(userId) && preferences.getBoolean(KEY_SIGNED_IN_AS_PENDING, false)) {
            final Set<String> signedInAs = getStringSet(KEY_SIGNED_IN_AS_IDS);
            signedInAs.add(userId);
            preferences.edit()
                .putStringSet(KEY_SIGNED_IN_AS_IDS, signedInAs)
                .remove(KEY_SIGNED_IN_AS_PENDING)
                .apply();
        }
    }

    /**
     * @return ids of the accounts signed in on this device
     */
    public Set<String> getMineIds() {
        return getStringSet(KEY_MINE_IDS);
    }

    public void setMineId(String userId) {
        setMineId(userId, false);
    }

    /**
     * Adds an account to the signed-in accounts, or removes it.
     *
     * @param userId the account
     * @param remove true to remove it
     */
    public synchronized void setMineId(String userId, boolean remove) {
        if (TextUtils.isEmpty(userId)) {
            return;
        }

        final Set<String> mineIds = getMineIds();
        final SharedPreferences.Editor editor = preferences.edit();
        if (remove) {
            mineIds.remove(userId);
            final Set<String> signedInAs = getStringSet(KEY_SIGNED_IN_AS_IDS);
            signedInAs.remove(userId);
            editor.putStringSet(KEY_SIGNED_IN_AS_IDS, signedInAs);
        } else {
            mineIds.add(userId);
        }
        editor.putStringSet(KEY_MINE_IDS, mineIds).apply();
    }

    /**
     * Marks the next account made current as one an admin signed in as (or clears the mark for
     * the current account).
     */
    public synchronized void setSignedInAs(boolean signedInAs) {
        if (signedInAs) {
            preferences.edit().putBoolean(KEY_SIGNED_IN_AS_PENDING, true).apply();
        } else {
            final Set<String> ids = getStringSet(KEY_SIGNED_IN_AS_IDS);
            ids.remove(getCurrentUserId());
            preferences.edit()
                .putStringSet(KEY_SIGNED_IN_AS_IDS, ids)
                .remove(KEY_SIGNED_IN_AS_PENDING)
                .apply();
        }
    }

    /**
     * @return true when the current account was opened through "sign in as"
     */
    public boolean isSignedInAs() {
        final String userId = getCurrentUserId();
        return !TextUtils.isEmpty(userId) && getStringSet(KEY_SIGNED_IN_AS_IDS).contains(userId);
    }

    //endregion

    //region: Access tokens

    public AccessToken getClientAccessToken(String communityId) {
        if (TextUtils.isEmpty(communityId)) {
            return null;
        }
        return getJson(KEY_CLIENT_ACCESS_TOKEN + communityId, AccessToken.class);
    }

    /**
     * @param communityId the community the token was issued for
     * @param accessToken the token, or null to remove it
     */
    public void setClientAccessToken(String communityId, AccessToken accessToken) {
        if (TextUtils.isEmpty(communityId)) {
            return;
        }
        putJson(KEY_CLIENT_ACCESS_TOKEN + communityId, accessToken);
    }

    public AccessToken getUserAccessToken(String userId) {
        if (TextUtils.isEmpty(userId)) {
            return null;
        }
        return getJson(KEY_USER_ACCESS_TOKEN + userId, AccessToken.class);
    }

    /**
     * @param userId the account the token was issued for
     * @param accessToken the token, or null to remove it
     */
    public void setUserAccessToken(String userId, AccessToken accessToken) {
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        putJson(KEY_USER_ACCESS_TOKEN + userId, accessToken);
    }

    //endregion

    //region: Device and push

    /**
     * @return this install's id, created on first use
     */
    public synchronized String getDeviceId() {
        String deviceId = preferences.getString(KEY_DEVICE_ID, null);
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = UUID.randomUUID().toString();
            preferences.edit().putString(KEY_DEVICE_ID, deviceId).apply();
        }
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        putString(KEY_DEVICE_ID, deviceId);
    }

    public String getFirebaseToken() {
        return preferences.getString(KEY_FIREBASE_TOKEN, null);
    }

    /**
     * Stores the push token. A new token has been synced for no account yet.
     */
    public synchronized void setFirebaseToken(String token) {
        final SharedPreferences.Editor editor = preferences.edit();
        if (!TextUtils.equals(token, getFirebaseToken())) {
            editor.remove(KEY_FIREBASE_SYNCED);
        }
        if (token == null) {
            editor.remove(KEY_FIREBASE_TOKEN);
        } else {
            editor.putString(KEY_FIREBASE_TOKEN, token);
        }
        editor.apply();
    }

    /**
     * @return ids of the accounts the current push token was sent to the backend for
     */
    public Set<String> getFirebaseSynced() {
        return getStringSet(KEY_FIREBASE_SYNCED);
    }

    public synchronized void setFirebaseSynced(String userId, boolean synced) {
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        final Set<String> ids = getFirebaseSynced();
        if (synced) {
            ids.add(userId);
        } else {
            ids.remove(userId);
        }
        preferences.edit().putStringSet(KEY_FIREBASE_SYNCED, ids).apply();
    }

    //endregion

    //region: Sign-up drafts

    public String getPrecommunityId() {
        return preferences.getString(KEY_PRECOMMUNITY_ID, null);
    }

    public void setPrecommunityId(String precommunityId) {
        putString(KEY_PRECOMMUNITY_ID, precommunityId);
    }

    public String getPreuserId() {
        return preferences.getString(KEY_PREUSER_ID, null);
    }

    public void setPreuserId(String preuserId) {
        putString(KEY_PREUSER_ID, preuserId);
    }

    //endregion

    //region: Permissions and tooltips

    public PermissionSet getPermissionSet(String userId) {
        if (TextUtils.isEmpty(userId)) {
            return null;
        }
        return getJson(KEY_PERMISSION_SET + userId, PermissionSet.class);
    }

    public void setPermissionSet(String userId, PermissionSet permissionSet) {
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        putJson(KEY_PERMISSION_SET + userId, permissionSet);
    }

    /**
     * @return a modifiable list of the tooltip ids the person dismissed
     */
    public List<String> getDismissedTooltipIds() {
        final List<String> ids = getJson(KEY_DISMISSED_TOOLTIP_IDS, TYPE_STRING_LIST);
        return ids == null ? new ArrayList<>() : new ArrayList<>(ids);
    }

    public void setDismissedTooltipIds(List<String> ids) {
        putJson(KEY_DISMISSED_TOOLTIP_IDS, ids);
    }

    //endregion

    //region: Helpers

    private void putString(String key, String value) {
        if (value == null) {
            preferences.edit().remove(key).apply();
        } else {
            preferences.edit().putString(key, value).apply();
        }
    }

    private Set<String> getStringSet(String key) {
        // A copy: the set SharedPreferences returns must not be modified
        return new HashSet<>(preferences.getStringSet(key, new HashSet<>()));
    }

    private void putJson(String key, Object value) {
        putString(key, value == null ? null : gson.toJson(value));
    }

    private <T> T getJson(String key, Type type) {
        final String json = preferences.getString(key, null);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return gson.fromJson(json, type);
        } catch (JsonParseException e) {
            Timber.tag(TAG).e(e, "Unreadable value of %s", key);
            return null;
        }
    }

    //endregion
}
