package com.lantenia.analytics;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import java.util.Map;

/**
 * Analytics client interface.
 *
 * <p>Example:</p>
 *
 * <pre>{@code
 * // Initialize analytics if haven't done so already.
 * Analytics &#064;Override void onCreate(Bundle savedInstanceState) {
 *     // ...
 *     Analytics analytics = Analytics.getInstance();
 *     analytics.initialize(context, apiKey); // Do this here or in your Application subclass.
 *     // ...
 * }
 *
 * // Track pageview impression, given a View object.
 * Analytics &#064;Override void onCreate(Bundle savedInstanceState) {
 *     // ...
 *     Analytics analytics = Analytics.getInstance();
 *     analytics.trackViewImpression(getView(), "identity");
 *     // ...
 * }
 *
 * // Track event(s).
 * Analytics &#064;Override void onCreate(Bundle savedInstanceState) {
 *     // ...
 *     Analytics analytics = Analytics.getInstance();
 *     analytics.trackEvent(UUID.randomUUID().toString(), "engagement_type");
 *     // ...
 * }
 * }</pre>
 */
@SuppressWarnings("unused")
public final class Analytics {
  // ANALYTICS /////////////////////////////////////////////////////////////////////////////////////

  private static Analytics instance;

  private boolean initialized;

  private ApiService apiService;

  private Preferences preferences;

  private DeviceManager deviceManager;

  private TrackerView trackerView;

  private TrackerEvent trackerEvent;

  private FileManager fileManager;

  private Identity identity;

  private UploadManager uploadManager;

  /**
   * Gets an instance of the Analytics client.
   *
   * @return An instance of the Analytics client.
   */
  public synchronized static Analytics getInstance() {
    if (instance == null) {
      instance = new Analytics();
    }
    return instance;
  }

  private Analytics() {
    apiService = new ApiService();
    preferences = new Preferences();
    deviceManager = new DeviceManager(apiService, preferences);
    trackerView = new TrackerView();
    trackerEvent = new TrackerEvent();
    fileManager = new FileManager(trackerView, trackerEvent);
    identity = new Identity(apiService, deviceManager, preferences);
    uploadManager = new UploadManager(apiService, fileManager, deviceManager, identity);
  }

  /**
   * Initializes the Analytics client.
   *
   * @param context Android context.
   * @param apiKey API key provided by HC Analytics.
   * @return True if successful, false otherwise.
   */
  public boolean initialize(Context context, String apiKey) {
    if (initialized) {
      return false;
    }
    trackerEvent.initialize();
    trackerView.initialize(context);
    fileManager.initialize(context);
    apiService.initialize(context, apiKey);
    preferences.initialize(context);
    deviceManager.initialize(context);
    identity.initialize();
    uploadManager.initialize(context);
    initialized = true;
    return true;
  }

  /**
   * Sets the user id used for analytics reporting. We recommend to call this method when the user has logged in, or when
   * the user id changes, unless you have set up an additional identity map in the backend to link the id set by this
   * library to a new one.
   *
   * @param id The user id.
   */
  public void setUserId(String id) {
    if (!initialized || TextUtils.isEmpty(id)) {
      return;
    }
    identity.addProperty("user_id", id);
  }

  /**
   * Adds key/value pairs to the identity map that helps you split up your user analytics into different buckets, like
   * user network or user type.
   *
   * @param properties Custom key/value pairs added to the identity map for the user.
   */
  public void setUserProperties(Map<String, Object> properties) {
    if (!initialized || properties == null) {
      return;
    }
    identity.addProperties(properties);
  }

  /**
   * Sets a group that this user belongs to.
   *
   * @param key Group key.
   * @param id Unique identifier within this group.
   */
  public void setGroup(String key, String id) {
    if (!initialized) {
      return;
    }
    identity.addProperty(key, id);
  }

  /**
   * Enables or disables logging.
   *
   * @param enable True to enable, false to disable.
   */
  public void setLoggingEnabled(boolean enable) {
    Logger.setEnabled(enable);
  }

  /**
   * Gets logging status.
   *
   * @return True if enabled, false if disabled.
   */
  public boolean getLoggingEnabled() {
    return Logger.getEnabled();
  }

  /**
   * Tracks view impression.
   *
   * <p>The view is tracked if it is considered visible. You MUST call this method again if it wasn't tracked in the
   * first place to ensure the view is tracked once it becomes visible.</p>
   *
   * @param view View object.
   * @param id Identifier for this view.
   * @return True if tracked, false otherwise.
   */
  public boolean trackViewImpression(View view, String id) {
    return trackViewImpression(view, id, null);
  }

  /**
   * Tracks view impression.
   *
   * <p>The view is tracked if it is considered visible. You MUST call this method again if it wasn't tracked in the
   * first place to ensure the view is tracked once it becomes visible.</p>
   *
   * @param view View object.
   * @param id Identifier for this view.
   * @param meta Additional properties for this view.
   * @return True if tracked, false otherwise.
   */
  public boolean trackViewImpression(View view, String id, Map<String, Object> meta) {
    if (!initialized) {
      return false;
    }
    trackerView.track(new DataView(view, id, meta));
    return true;
  }

  /**
   * Tracks event.
   *
   * @param id Identifier for this event.
   * @param engagementType Engagement type for this event.
   */
  public void trackEvent(String id, String engagementType) {
    trackEvent(id, engagementType, null);
  }

  /**
   * Tracks event.
   *
   * @param id Identifier for this event.
   * @param engagementType Engagement type for this event.
   * @param meta Additional properties for this event.
   */
  public void trackEvent(String id, String engagementType, Map<String, Object> meta) {
    if (!initialized) {
      return;
    }
    trackerEvent.track(new DataEvent(id, engagementType, meta));
  }

  /**
   * Tracks a notification that was received.
   *
   * @param id Identifier for the push notification. Generate a unique uuid from the backend when sending the
   *     notification and obtain it in the application on receiving the push notification.
   * @param meta Additional properties for this event.
   */
  public void receiveNotification(String id, Map<String, Object> meta) {
    if (!initialized) {
      return;
    }
    DataNotification notification = new DataNotification(id, deviceManager.getDeviceUuid(), identity.getUserId(), meta);
    apiService.receiveNotification(notification.toJson());
  }

  /**
   * Tracks a notification that was opened.
   *
   * @param id Identifier for the push notification. Generate a unique uuid from the backend when sending the
   *     notification and obtain it in the application on receiving the push notification.
   * @param meta Additional properties for this event.
   */
  public void openNotification(String id, Map<String, Object> meta) {
    if (!initialized) {
      return;
    }
    DataNotification notification = new DataNotification(id, deviceManager.getDeviceUuid(), identity.getUserId(), meta);
    apiService.openNotification(notification.toJson());
  }

  /**
   * Resets the library.
   */
  void reset() {
    if (!initialized) {
      return;
    }
    initialized = false;
    trackerView.reset();
    trackerEvent.reset();
    fileManager.reset();
    apiService.reset();
    deviceManager.reset();
    uploadManager.reset();
    identity.reset();
    Logger.setEnabled(false);
  }
}
