package com.pelbetra.base.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * {@link Application.ActivityLifecycleCallbacks} that does nothing, so a listener only overrides
 * the events it reacts to.
 */
public class ActivityLifecycleCallbacksImpl implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // nothing
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // nothing
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // nothing
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // nothing
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // nothing
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        // nothing
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // nothing
    }
}
