/*
 * Migration whose only step is Preferences.resetAndKeepMigrations; it reads none of the services
 * that prepare injects.
 */
package com.pelbetra.base.migrations;

import com.pelbetra.base.client.Preferences;

public class MigrationPreferencesReset extends Migration {

    private final static String MIGRATION_ID = "20190309_preferences_reset";

    @Override
    public String getMigrationId() {
        return MIGRATION_ID;
    }

    @Override
    public void migrate(Preferences prefs) {
        prefs.resetAndKeepMigrations();
    }
}
