/*
 * Moves tokens from the old single-network preference keys into Preferences entries keyed by the
 * cached community or user id, then records the current user and community ids. The token steps
 * run first and set overrides on tokenService before the id steps query its current tokens. Each
 * token step returns early when its old keys are absent, so a second run does nothing there. The
 * id steps write only when both a non-empty token and a non-empty id exist.
 */
package com.pelbetra.base.migrations;

import android.content.SharedPreferences;

import com.pelbetra.base.client.Preferences;
import com.pelbetra.base.models.AccessToken;
import com.pelbetra.base.utils.TextUtils;

public class MigrationMultiNetwork extends Migration {

    private final static String MIGRATION_ID = "20181127_migration_multi_network";

    @Override
    public String getMigrationId() {
        return MIGRATION_ID;
    }

    @Override
    public void migrate(Preferences prefs) {
        migrateClientAccessToken(prefs, prefs.getBackingPreferences());
        migrateUserAccessToken(prefs, prefs.getBackingPreferences());
        migrateUserId(prefs);
        migrateCommunityId(prefs);
    }

    private void migrateClientAccessToken(Preferences prefs, SharedPreferences sp) {
        // Old community token
        if (!sp.contains("CLIENT_ACCESS_TOKEN")) {
            return;
        }

        // Migrate the access token
        AccessToken token = new AccessToken();
        token.setAccessToken(sp.getString("CLIENT_ACCESS_TOKEN", ""));
        tokenService.setClientAccessTokenOverride(token);
        // getCommunityId returns null when no community is cached, and the token is still stored
        // under that value.
        prefs.setClientAccessToken(getCommunityId(), token);
        // The old key is removed only after the token is stored, so an exception earlier in this
        // method leaves it in place for another run.
        sp.edit().remove("CLIENT_ACCESS_TOKEN").apply();
    }

    private void migrateUserAccessToken(Preferences prefs, SharedPreferences sp) {
        // Old user token
        if (!(sp.contains("ACCESS_TOKEN") || sp.contains("REFRESH_TOKEN"))) {
            return;
        }

        // Migrate the access token
        AccessToken token = new AccessToken();
        token.setAccessToken(sp.getString("ACCESS_TOKEN", ""));
        token.setRefreshToken(sp.getString("REFRESH_TOKEN", ""));
        tokenService.setUserAccessTokenOverride(token);
        prefs.setUserAccessToken(getUserId(), token);
        // Two separate edits each remove one key, and apply queues both writes asynchronously.
        sp.edit().remove("ACCESS_TOKEN").apply();
        sp.edit().remove("REFRESH_TOKEN").apply();
    }

    private void migrateUserId(Preferences prefs) {
        // Check if there is a user ID
        final String userId = getUserId();
        final AccessToken userToken = tokenService.getCurrentUserAccessToken();

        // Make sure user access token/id is set
        boolean userTokenSetAndNotEmpty = (userToken != null) && (!TextUtils.isEmpty(userToken.getAccessToken()));
        // Example: with token "abc" and user id null this returns; with token "abc" and id "u1"
        // both the current and mine ids become "u1".
        if (!(userTokenSetAndNotEmpty && !TextUtils.isEmpty(userId))) {
            return;
        }

        // Do the migration
        prefs.setCurrentUserId(userId);
        prefs.setMineId(userId);
    }

    private void migrateCommunityId(Preferences prefs) {
        // Check if there is a community ID
        final String communityId = getCommunityId();
        final AccessToken clientToken = tokenService.getCurrentClientAccessToken();

        // Make sure community token is set
        boolean tokensSetAndNotEmpty = (clientToken != null) &&
            (!TextUtils.isEmpty(clientToken.getAccessToken()));

        // Same rule as for the user: a blank client token or a null or empty community id leaves
        // the current community id unchanged.
        if (!(tokensSetAndNotEmpty && !TextUtils.isEmpty(communityId))) {
            return;
        }

        // Migrate community token
        prefs.setCurrentCommunityId(communityId);
    }
}
