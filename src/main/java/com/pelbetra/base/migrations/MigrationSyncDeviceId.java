/*
 * Migration that ignores the preferences and asks pushTokensService to sync with true, so prepare
 * must have supplied that service first.
 */
package com.pelbetra.base.migrations;

import com.pelbetra.base.client.Preferences;

public class MigrationSyncDeviceId extends Migration {

    private final static String MIGRATION_ID = "20190205_sync_device_id";

    @Override
    public String getMigrationId() {
        return MIGRATION_ID;
    }

    @Override
    public void migrate(Preferences prefs) {
        pushTokensService.sync(true);
    }
}
