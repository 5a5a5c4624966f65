/*
 * Gathers device and app facts from the Android Context into one string map keyed by property
 * names: platform, app version, app key, language, country, Android ID, screen size in pixels,
 * build manufacturer, model and product, OS release, library version and API version. The
 * constructor fills the map once, and both query-string methods refill it before answering, so
 * locale or display changes since construction show up. getAllProperties returns that same mutable
 * map, so holders of it see every later refill.
 */
package io.rollout.android.reporting;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import io.rollout.android.R;
import io.rollout.android.client.RoxOptions;
import io.rollout.reporting.DeviceProperties;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class AndroidDeviceProperties implements DeviceProperties {
  private final RoxOptions options;
  private Context context;
  private Map<String, String> properties;
  private String rolloutKey;
  /**
   * Fallback platform name, returned by getOriginalPlatform and stored as PLATFORM whenever the
   * options carry no platform.
   */
  private final String platform = "Android";

  /**
   * Android-only keys; toString gives the key written into the map, for example SCREEN_WIDTH
   * becomes "screen_width".
   */
  public enum AndroidProperty {
    MANUFACTURER("manufacturer"),
    OS_VER("os_version"),
    MODEL("model"),
    DEVICE_NAME("device_name"),
    SCREEN_HEIGHT("screen_height"),
    SCREEN_WIDTH("screen_width"),
    LANG("language"),
    COUNTRY("country");

    private final String value;

    AndroidProperty(String value) {
      this.value = value;
    }

    @Override
    public final String toString() {
      return value;
    }
  }

  public AndroidDeviceProperties(String rolloutKey, Context context, RoxOptions roxOptions) {
    this.context = context;
    this.rolloutKey = rolloutKey;
    this.options = roxOptions;
    properties = new HashMap<>();
    // context and roxOptions must be non-null here, because populateProperties dereferences both
    // at once.
    populateProperties();
  }

  @Override
  public String getDistinctId() {
    return getProperty(DeviceProperties.PropertyType.DISTINCT_ID);
  }

  @Override
  public String getRolloutKey() {
    return rolloutKey;
  }

  @Override
  public String getOriginalPlatform() {
    return platform;
  }

  @Override
  public String getLibVersion() {
    return getProperty(DeviceProperties.PropertyType.LIB);
  }

  @Override
  public String getApiVersion() {
    return properties.get(
        DeviceProperties.PropertyType.API.toString());
  }

  @Override
  public Map<String, String> getAllProperties() {
    return this.properties;
  }

  @Override
  public Map<String, String> getQueryStringParts() {
    populateProperties();
    return getAllProperties();
  }

  @Override
  public Map<String, String> getQueryStringPartsForCacheURL() {
    populateProperties();
    // Cache URLs carry only the distinct id, in a new map each call, so changing it leaves the
    // shared property map untouched.
    Map<String, String> cacheParameters = new HashMap<>();

    cacheParameters.put(DeviceProperties.PropertyType.DISTINCT_ID.toString(), getDistinctId());

    return cacheParameters;
  }

  private void putProperty(String key, String value) {
    this.properties.put(key, value);
  }

  private String getProperty(PropertyType key) {
    return this.properties.get(key.toString());
  }

  private void populateProperties() {
    // Example: options platform "custom" stores "custom"; a null options platform stores
    // "Android".
    putProperty(DeviceProperties.PropertyType.PLATFORM.toString(),
        options.getPlatform() != null ? options.getPlatform() : this.platform);
    putProperty(DeviceProperties.PropertyType.APP_RELEASE.toString(), getAppVersion());
    putProperty(DeviceProperties.PropertyType.APP_KEY.toString(), rolloutKey);
    putProperty(DeviceProperties.PropertyType.LANG.toString(), Locale.getDefault().getLanguage());
    // The secure ANDROID_ID setting serves as the distinct id; whatever it returns, null included,
    // is stored, since HashMap accepts null values.
    String distinctId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    putProperty(DeviceProperties.PropertyType.DISTINCT_ID.toString(), distinctId);
    DisplayMetrics displayMetrics = new DisplayMetrics();
    WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    // Pixel height and width are read from the default display on every refill rather than cached.
    windowManager.getDefaultDisplay().getMetrics(displayMetrics);
    putProperty(AndroidProperty.SCREEN_HEIGHT.toString(),
        Integer.toString(displayMetrics.heightPixels));
    putProperty(AndroidProperty.SCREEN_WIDTH.toString(),
        Integer.toString(displayMetrics.widthPixels));
    putProperty(AndroidProperty.MANUFACTURER.toString(), android.os.Build.MANUFACTURER);
    putProperty(AndroidProperty.MODEL.toString(), android.os.Build.MODEL);
    // DEVICE_NAME is filled from Build.PRODUCT, while MODEL uses Build.MODEL.
    putProperty(AndroidProperty.DEVICE_NAME.toString(), android.os.Build.PRODUCT);
    putProperty(AndroidProperty.COUNTRY.toString(), Locale.getDefault().getCountry());
    putProperty(AndroidProperty.OS_VER.toString(), android.os.Build.VERSION.RELEASE);
    // The library version is a fixed literal here, not read from build data.
    putProperty(DeviceProperties.PropertyType.LIB.toString(), "4.6.0");
    putProperty(DeviceProperties.PropertyType.API.toString(),
        context.getResources().getString(R.string.rollout_api_version));

  }

  /**
   * Reads versionName of this app's own package; a null name becomes an empty string, and a
   * NameNotFoundException is rethrown unchecked, which aborts the constructor or the refill that
   * called it.
   */
  private String getAppVersion() {
    PackageInfo pInfo = null;
    try {
      pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
    } catch (PackageManager.NameNotFoundException e) {
      throw new RuntimeException("Rox: could not get version name", e);
    }
    return pInfo.versionName != null ? pInfo.versionName : "";
  }

}
