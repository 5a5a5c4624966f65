/*
 * Reads the API key and environment once, from the application's manifest meta-data, and serves
 * them as SDK settings along with the app's private files directory as the cache path. Caching is
 * reported as enabled and periodic fetch as off.
 */
package io.rollout.android;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import io.rollout.client.Environment;
import io.rollout.client.Settings;

public class AndroidSettings implements Settings {

    /**
     * This stays null when the package lookup fails, and Rox then skips the rest of its setup.
     */
    private String apiKey;
    private Context context;
    private Environment environment;

    public AndroidSettings(Context context){
        this.context = context;
        //Load API KEY and ENVIRONMENT:
        try {
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            apiKey = ai.metaData != null ? ai.metaData.getString("rox.apiKey") : null;

            String envString = ai.metaData != null ? ai.metaData.getString("rox.environment") : null;

            // When no environment entry is present, the default is PRODUCTION.
            if( envString == null) {
                environment = Environment.PRODUCTION;
            } else {
                // The text must match an Environment constant name exactly, because valueOf throws
                // IllegalArgumentException otherwise and only NameNotFoundException is caught
                // here.
                environment = Environment.valueOf(envString);
            }

            // LOCAL is always remapped, so getRolloutEnvironment never returns LOCAL after a
            // successful lookup.
            if( environment == Environment.LOCAL) {
                environment = Environment.ANDROID_LOCAL;
            }

        } catch (PackageManager.NameNotFoundException e) {
            //ignore
        }

    }

    @Override
    public Environment getRolloutEnvironment() {
        return environment;
    }

    @Override
    public String getRoxKey() {
        return apiKey;
    }

    @Override
    public String getWritableCachePath() {
        // The cache directory is read on each call, not stored.
        return context.getFilesDir().getAbsolutePath();
    }

    @Override
    public boolean isCachingDisabled() {
        return false;
    }

    @Override
    public boolean shouldPerformPeriodicFetch() {
        return false;
    }
}
