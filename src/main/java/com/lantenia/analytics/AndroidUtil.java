package com.lantenia.analytics;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.io.Closeable;

/** Android helpers of the library */
class AndroidUtil {

    private AndroidUtil() {
        throw new IllegalAccessError("Cannot instantiate.");
    }

    /**
     * Closes the given resource, ignoring a null resource and any error while closing.
     *
     * @param closeable resource to close, may be null
     */
    static void closeSilently(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception ex) {
            Logger.log("Could not close resource. message=%s", ex.getMessage());
        }
    }

    /**
     * @param context Android context
     * @param permission permission name, e.g. {@link android.Manifest.permission#ACCESS_WIFI_STATE}
     * @return True if the application holds the permission, false otherwise
     */
    static boolean hasPerm(Context context, String permission) {
        if (context == null || permission == null) {
            return false;
        }
        try {
            return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        } catch (RuntimeException ex) {
            Logger.log("Could not check permission. permission=%s message=%s", permission, ex.getMessage());
            return false;
        }
    }

    /**
     * @param apiLevel Android API level
     * @return True if the device runs the given API level or a newer one
     */
    static boolean canTarget(int apiLevel) {
        return Build.VERSION.SDK_INT >= apiLevel;
    }
}
