package com.lantenia.analytics;

import android.util.Log;

class Logger {

    private static final String TAG = "Analytics";
    private static boolean enabled;

    private Logger() {
        throw new IllegalAccessError("Cannot instantiate.");
    }

    static void setEnabled(boolean enabled) {
        Logger.enabled = enabled;
    }

    static boolean getEnabled() {
        return Logger.enabled;
    }

    // Using this as the only output in this library will make removing
    // these messages easier if you need.
    @SuppressWarnings("UnusedReturnValue")
    static boolean log(String message, Object... args) {
        if (Logger.getEnabled()) {
            Log.d(Logger.TAG, String.format(message, args));
            return true;
        }
        return false;
    }
}
