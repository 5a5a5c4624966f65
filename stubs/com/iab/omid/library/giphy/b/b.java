// Stand-in for the app-state tracker of the measurement SDK (not served by any registry); written from its callers in this tree.
package com.iab.omid.library.giphy.b;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

/**
 * Whether the app is active (has a visible activity) while tracking is on. b() starts tracking,
 * c() stops it (and the app counts as inactive); the listener hears every change of d().
 */
public class b {

    public interface a {
        void a(boolean isActive);
    }

    private static final b instance = new b();

    private a listener;
    private boolean tracking;
    private boolean appActive;

    public static b a() {
        return instance;
    }

    private b() {
    }

    public synchronized void a(a listener) {
        this.listener = listener;
    }

    public void b() {
        setState(true, appActive);
    }

    public void c() {
        setState(false, appActive);
    }

    /**
     * Follows the app's visibility from then on: active while one of its activities is started.
     */
    public void a(Context context) {
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            private int started;

            @Override
            public void onActivityStarted(Activity activity) {
                if (started++ == 0) {
                    a(true);
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                if (--started == 0) {
                    a(false);
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /**
     * Called with the app's visibility (an activity started or the last one stopped).
     */
    public void a(boolean appActive) {
        setState(tracking, appActive);
    }

    public synchronized boolean d() {
        return tracking && appActive;
    }

    private void setState(boolean newTracking, boolean newAppActive) {
        a currentListener;
        boolean changed;
        boolean active;
        synchronized (this) {
            boolean wasActive = d();
            tracking = newTracking;
            appActive = newAppActive;
            active = d();
            changed = active != wasActive;
            currentListener = listener;
        }
        if (changed && currentListener != null) {
            currentListener.a(active);
        }
    }
}
