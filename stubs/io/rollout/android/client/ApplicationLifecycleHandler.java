// Stand-in for the app lifecycle watcher of the feature-flag SDK (not served by any registry); written from its callers in this tree.
package io.rollout.android.client;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.res.Configuration;
import android.os.Bundle;

/**
 * Tells when the app goes to the background (its UI is hidden) and comes back (an activity resumes
 * after that). Register it for both activity lifecycle and component callbacks.
 */
public class ApplicationLifecycleHandler implements Application.ActivityLifecycleCallbacks, ComponentCallbacks2 {

  public interface Events {
    void onForegroundEvent();

    void onBackgroudEvent();
  }

  private final Events events;
  private boolean inBackground = false;

  public ApplicationLifecycleHandler(Events events) {
    this.events = events;
  }

  @Override
  public void onActivityResumed(Activity activity) {
    if (inBackground) {
      inBackground = false;
      events.onForegroundEvent();
    }
  }

  @Override
  public void onTrimMemory(int level) {
    if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN && !inBackground) {
      inBackground = true;
      events.onBackgroudEvent();
    }
  }

  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
  }

  @Override
  public void onActivityStarted(Activity activity) {
  }

  @Override
  public void onActivityPaused(Activity activity) {
  }

  @Override
  public void onActivityStopped(Activity activity) {
  }

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
  }

  @Override
  public void onActivityDestroyed(Activity activity) {
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
  }

  @Override
  public void onLowMemory() {
  }
}
