/*
 * Builds and sends the analytics backend's JSON requests. Each upload method assembles an
 * HttpRequest from the base URL and stage read from string resources, plus a JSON content type and
 * the API key header. It then hands the request to a thread pool, so the caller never waits on the
 * network. Impression and engagement uploads also add device uuid, user uuid and the "android"
 * source to the query and report success through a Callback. User and notification uploads send no
 * result back. initialize must run before any upload, because the context and key it stores feed
 * every request.
 */
package com.lantenia.analytics;

import android.content.Context;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

class ApiService {

  private static final String API_KEY = "x-api-key";

  private static final String CONTENT_TYPE = "Content-Type";

  private boolean initialized;

  private ExecutorService executorService;

  private Context context;

  private String apiKey;

  /**
   * A cached pool creates threads on demand and reuses idle ones, so several uploads can be in
   * flight at once.
   */
  ApiService() {
    this(Executors.newCachedThreadPool());
  }

  ApiService(ExecutorService executorService) {
    this.executorService = executorService;
  }

  /**
   * A second call returns false and keeps the first context and key. The application context is
   * stored, which outlives any single Activity.
   */
  boolean initialize(Context context, String apiKey) {
    if (initialized) {
      return false;
    }
    this.context = context.getApplicationContext();
    this.apiKey = apiKey;
    initialized = true;
    return true;
  }

  /**
   * Clears the stored context and key so a later initialize can set new ones; the thread pool
   * keeps running.
   */
  void reset() {
    if (!initialized) {
      return;
    }
    context = null;
    apiKey = null;
    initialized = false;
  }

  void uploadDevice(JSONObject jsonObject, Callback callback) {
    HttpRequest httpRequest = createDefaultBuilder()
        .path(createPath("analytics/device"))
        .method(HttpRequest.Method.PUT)
        .body(jsonObject.toString())
        .build();
    executorService.submit(new RequestRunnable(httpRequest, callback));
  }

  /**
   * These batch uploads POST the JSON array as the body, with device_uuid, user_uuid and
   * source=android in the query.
   */
  void uploadImpressionData(JSONArray data, String deviceUuid, String userUuid, Callback callback) {
    Map<String, String> query = new HashMap<>();
    query.put(AnalyticsConstants.DEVICE_UUID, deviceUuid);
    query.put(AnalyticsConstants.USER_UUID, userUuid);
    query.put(AnalyticsConstants.SOURCE, AnalyticsConstants.OS_NAME);
    HttpRequest httpRequest = createDefaultBuilder()
        .path(createPath("analytics/impressions"))
        .query(query)
        .method(HttpRequest.Method.POST)
        .body(data.toString())
        .build();
    executorService.submit(new RequestRunnable(httpRequest, callback));
  }

  void uploadEngagementData(JSONArray data, String deviceUuid, String userUuid, Callback callback) {
    Map<String, String> query = new HashMap<>();
    query.put(AnalyticsConstants.DEVICE_UUID, deviceUuid);
    query.put(AnalyticsConstants.USER_UUID, userUuid);
    query.put(AnalyticsConstants.SOURCE, AnalyticsConstants.OS_NAME);
    HttpRequest httpRequest = createDefaultBuilder()
        .path(createPath("analytics/engagements"))
        .query(query)
        .method(HttpRequest.Method.POST)
        .body(data.toString())
        .build();
    executorService.submit(new RequestRunnable(httpRequest, callback));
  }

  void uploadUser(JSONObject data) {
    HttpRequest httpRequest = createDefaultBuilder()
        .path(createPath("analytics/users"))
        .method(HttpRequest.Method.PUT)
        .body(data.toString())
        .build();
    executorService.submit(new RequestRunnable(httpRequest));
  }

  void receiveNotification(JSONObject data) {
    HttpRequest httpRequest = createDefaultBuilder()
        .path(createPath("analytics/notifications/receive"))
        .method(HttpRequest.Method.POST)
        .body(data.toString())
        .build();
    executorService.submit(new RequestRunnable(httpRequest));
  }

  void openNotification(JSONObject data) {
    HttpRequest httpRequest = createDefaultBuilder()
        .path(createPath("analytics/notifications/open"))
        .method(HttpRequest.Method.POST)
        .body(data.toString())
        .build();
    executorService.submit(new RequestRunnable(httpRequest));
  }

  private HttpRequest.Builder createDefaultBuilder() {
    return new HttpRequest.Builder()
        .base(context.getString(R.string.hc_analytics_aws_api_gateway_url))
        .headers(getDefaultHeaders());
  }

  private Map<String, String> getDefaultHeaders() {
    Map<String, String> headerMap = new HashMap<>();
    headerMap.put(CONTENT_TYPE, "application/json");
    headerMap.put(API_KEY, apiKey);
    return headerMap;
  }

  private String createPath(String suffix) {
    // Yields "<stage>/<suffix>": for example, stage "v1" and suffix "analytics/users" give
    // "v1/analytics/users". Locale.US keeps the formatting independent of the device locale.
    return String.format(Locale.US, "%s/%s", context.getString(R.string.hc_analytics_aws_api_gateway_stage), suffix);
  }

  private static class RequestRunnable implements Runnable {

    private HttpRequest request;

    private Callback callback;

    RequestRunnable(HttpRequest request) {
      this(request, null);
    }

    RequestRunnable(HttpRequest request, Callback callback) {
      this.request = request;
      this.callback = callback;
    }

    @Override
    public void run() {
      // Runs on a pool thread, so the callback is invoked from that thread, not from the caller's.
      HttpResponse httpResponse = request.execute();
      if (callback != null) {
        // Any 2xx status counts as success: 204 gives true and 304 gives false.
        callback.callback(httpResponse.statusCode >= 200 && httpResponse.statusCode < 300);
      }
    }
  }

  interface Callback {

    void callback(boolean status);
  }
}
