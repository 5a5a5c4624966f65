/*
 * Writes SDK messages to the Android log under one fixed tag. Debug and warning messages appear
 * only when the level given at construction is VERBOSE_LEVEL_DEBUG, while errors are always
 * written.
 */
package io.rollout.android;

import android.util.Log;

import io.rollout.android.client.RoxOptions;
import io.rollout.logging.Logger;

public class AndroidLogger implements Logger {

    private static final String ROLLOUT_TAG = "io.rollout";

    /**
     * With a null level isDebugLevel is false, so only errors are logged.
     */
    private final RoxOptions.VerboseLevel level;

    public AndroidLogger(RoxOptions.VerboseLevel level) {
        this.level = level;
    }

    public boolean isDebugLevel(){
        return level == RoxOptions.VerboseLevel.VERBOSE_LEVEL_DEBUG;
    }

    @Override
    public void debug(String message) {
        if (isDebugLevel()) {
            Log.d(ROLLOUT_TAG, message);
        }
    }

    @Override
    public void debug(String s, Throwable throwable) {
        if (isDebugLevel()) {
            Log.d(ROLLOUT_TAG, s, throwable);
        }
    }

    @Override
    public void warn(String message) {
        // Warnings are gated on the debug level too, so any other level, silent included, drops
        // them.
        if (isDebugLevel()) {
            Log.w(ROLLOUT_TAG, message);
        }
    }

    @Override
    public void warn(String s, Throwable throwable) {
        if (isDebugLevel()) {
            Log.w(ROLLOUT_TAG, s, throwable);
        }
    }

    @Override
    public void error(String message) {
        Log.e(ROLLOUT_TAG, message);
    }

    @Override
    final public void error(String s, Throwable throwable) {
        Log.e(ROLLOUT_TAG, s, throwable);
    }
}
