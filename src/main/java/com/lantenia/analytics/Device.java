/*
 * Gathers a one-time snapshot of device, display, locale, build, network-interface and app-package
 * data when constructed, keeps it in package-visible fields, and turns it into a flat JSON object
 * with toJSON. The constructor reads everything except the advertising ID, which getGooglePlayAdId
 * fetches later by reflection and the caller stores in googlePlayAdId, setting
 * isLimitAdTrackingEnabled on the way. getDeviceUuid ties the two together: it prefers the
 * advertising ID and otherwise falls back to an ID kept in Preferences, creating one on first use.
 * The guarded lookups log failures and leave their field null instead of throwing.
 */
package com.lantenia.analytics;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Locale;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

class Device {

    /**
     * Keys of the object built by toJSON; renaming one changes the key that field carries in the
     * uploaded JSON.
     */
    private static final String JSON_DEVICE_UUID = "device_uuid";
    private static final String JSON_LIMIT_AD_TRACKING = "is_limit_ad_tracking_enabled";
    private static final String JSON_GOOGLE_PLAY_AD_ID = "google_play_ad_id";
    private static final String JSON_MAC_ADDRESS = "mac_address";
    private static final String JSON_MAC_SHA1 = "mac_sha1";
    private static final String JSON_MAC_MD5 = "mac_md5";
    private static final String JSON_LANGUAGE = "language";
    private static final String JSON_COUNTRY = "country";
    private static final String JSON_DEVICE_TYPE = "device_type";
    private static final String JSON_SCREEN_SIZE = "screen_size";
    private static final String JSON_SCREEN_FORMAT = "screen_format";
    private static final String JSON_SCREEN_DENSITY = "screen_density";
    private static final String JSON_BUILD_NAME = "build_name";
    private static final String JSON_ANDROID_ID = "android_id";
    private static final String JSON_FACEBOOK_ATTRIBUTION_ID = "facebook_attribution_id";
    private static final String JSON_CLIENT_SDK = "client_sdk";
    private static final String JSON_HARDWARE_NAME = "hardware_name";
    private static final String JSON_DEVICE_MODEL = "device_model";
    private static final String JSON_DEVICE_MANUFACTURER = "device_manufacturer";
    private static final String JSON_OS_VERSION = "os_version";
    private static final String JSON_OS_NAME = "os_name";
    private static final String JSON_API_LEVEL = "api_level";
    private static final String JSON_DISPLAY_WIDTH = "display_width";
    private static final String JSON_DISPLAY_HEIGHT = "display_height";
    private static final String JSON_ABI = "abi";
    private static final String JSON_PACKAGE_NAME = "package_name";
    private static final String JSON_APP_VERSION = "app_version";
    private static final String JSON_APP_INSTALL_TIME = "app_install_time";
    private static final String JSON_APP_UPDATE_TIME = "app_update_time";
    private static final String JSON_VM_INSTRUCTION_SET = "vm_instruction_set";

    /**
     * The Boolean from the advertising-ID lookup as text, "true" or "false"; the constructor never
     * sets it, so it stays null until getGooglePlayAdId gets that far.
     */
    String isLimitAdTrackingEnabled;
    /**
     * Assigned from outside with the return of getGooglePlayAdId; while it is empty getDeviceUuid
     * falls back to the stored ID.
     */
    String googlePlayAdId;

    /**
     * Holds the first value from the wlan0 sysfs file, then eth0, then WifiManager that
     * Util.isStringEmpty accepts, and may be null; the two hashes below are computed from it.
     */
    String macAddress;
    String macSha1;
    String macMd5;

    String language;
    String country;
    AnalyticsConstants.DeviceType deviceType;
    AnalyticsConstants.ScreenSize screenSize;
    AnalyticsConstants.ScreenFormat screenFormat;
    AnalyticsConstants.ScreenDensity screenDensity;

    String androidId;

    String facebookAttributionId;
    String clientSdk;

    // build specifics
    String buildName;
    String hardwareName;
    String deviceModel;
    String deviceManufacturer;
    String osVersion;
    String osName;
    int apiLevel;

    // configs
    int displayWidth;
    int displayHeight;
    String abi;
    String vmInstructionSet;

    String packageName;
    String appVersion;
    String appInstallTime;
    String appUpdateTime;

    /**
     * Read only by getDeviceUuid, to load and persist the fallback ID.
     */
    private Preferences preferences;

    /**
     * Reads every value synchronously on the caller's thread, except the advertising ID and
     * limit-tracking flag, which stay null until getGooglePlayAdId runs.
     */
    Device(Context context, Preferences pref) {
        preferences = pref;

        Resources r = context.getResources();
        context.getApplicationInfo();
        ContentResolver contentResolver = context.getContentResolver();
        Configuration c = r.getConfiguration();
        DisplayMetrics dm = r.getDisplayMetrics();

        macAddress = getMacAddress(context);
        macSha1 = getMacSha1(macAddress);
        macMd5 = getMacMd5(macAddress);

        // Language and country are the ISO codes of the configuration's primary locale; country is
        // an empty string for a language-only locale.
        Locale locale = c.locale;
        language = locale.getLanguage();
        country = locale.getCountry();

        // All three screen mappers read the same screenLayout int but mask different bits of it.
        deviceType = getDeviceType(c.screenLayout);
        screenSize = getScreenSize(c.screenLayout);
        screenFormat = getScreenFormat(c.screenLayout);
        screenDensity = getScreenDensity(dm);
        // Raw pixel counts for the current rotation, not density-independent units.
        displayWidth = dm.widthPixels;
        displayHeight = dm.heightPixels;

        androidId = getAndroidId(context);
        facebookAttributionId = getFacebookAttributionId(contentResolver);
        clientSdk = getClientSdk();

        buildName = Build.ID;
        hardwareName = Build.DISPLAY;
        deviceModel = Build.MODEL;
        deviceManufacturer = Build.MANUFACTURER;
        osVersion = Build.VERSION.RELEASE;
        osName = "android";
        apiLevel = Build.VERSION.SDK_INT;

        abi = getAbi();
        // Must be set before getPackageInfo below, which looks the package up by this field rather
        // than by the context.
        packageName = getPackageName(context);

        vmInstructionSet = getVmInstructionSet();

        PackageInfo packageInfo = getPackageInfo(context);
        // If the package lookup failed, appVersion, appInstallTime and appUpdateTime stay null.
        if (packageInfo != null) {
            appVersion = getAppVersion(packageInfo);
            appInstallTime = getAppInstallTime(packageInfo);
            appUpdateTime = getAppUpdateTime(packageInfo);
        }
    }

    /**
     * Any exception from the secure-settings read is logged and yields null.
     */
    private String getAndroidId(Context context) {
        String value = null;

        try {
            value = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception ignored) {
            Logger.log("Could not get Android ID");
        }

        return value;
    }

    /**
     * Queries another app's attribution content provider for its aid column and reads only the
     * first row. Returns null when query gives a null cursor because the provider is absent, when
     * the cursor has no rows, or when anything throws, such as getString on a missing column whose
     * index is -1. The finally block hands the cursor to AndroidUtil.closeSilently on every path,
     * early returns and null included.
     */
    private String getFacebookAttributionId(ContentResolver contentResolver) {
        Cursor c = null;
        String attributionId = null;

        try {
            c = contentResolver.query(Uri.parse("content://com.facebook.katana.provider.AttributionIdProvider"),
                    new String[]{"aid"}, null, null, null);
            if (c == null) {
                return null;
            }

            if (!c.moveToFirst()) {
                return null;
            }

            int columnIndex = c.getColumnIndex("aid");
            attributionId = c.getString(columnIndex);
        } catch (Exception e) {
            Logger.log("Error retrieving facebook attribution ID");
        } finally {
            AndroidUtil.closeSilently(c);
        }

        return attributionId;
    }

    private String getPackageName(Context context) {
        return context.getPackageName();
    }

    /**
     * Tries sources in a fixed order and returns the first usable value: the wlan0 sysfs file, the
     * eth0 sysfs file, and, only when ACCESS_WIFI_STATE is granted, WifiManager's connection info.
     * The permission check gates just that last step; the sysfs reads run regardless.
     */
    private String getMacAddress(Context context) {
        String macAddress = null;

        boolean broadcast = AndroidUtil.hasPerm(context, Manifest.permission.ACCESS_WIFI_STATE);
        if (!broadcast) {
            Logger.log("Missing permission: ACCESS_WIFI_STATE");
        }

        // from sys
        macAddress = getAddress("wlan0");
        if (!Util.isStringEmpty(macAddress)) {
            return macAddress;
        }
        macAddress = getAddress("eth0");
        if (!Util.isStringEmpty(macAddress)) {
            return macAddress;
        }

        // from wifi manager
        if (broadcast) {
            try {
                Context appContext = context.getApplicationContext();

                // Any failure here, including a null connection info, is caught, and the method
                // then returns whatever the eth0 read left in macAddress.
                WifiManager wm = (WifiManager) appContext.getSystemService(Context.WIFI_SERVICE);
                WifiInfo wInfo = wm.getConnectionInfo();

                macAddress = wInfo.getMacAddress();
            } catch (Exception e) {
                Logger.log("Could not retrieve macAddress");
            }
        }

        return macAddress;
    }

    /**
     * Calls AdvertisingIdClient.getAdvertisingIdInfo through reflection so the code builds without
     * Play services; a missing class ends in a caught ClassNotFoundException and null. It sets
     * isLimitAdTrackingEnabled before calling getId, so a later failure can leave the flag set
     * while null is returned. It does not assign googlePlayAdId itself. getAdvertisingIdInfo
     * blocks and refuses to run on the main thread, so callers must invoke this off it.
     */
    String getGooglePlayAdId(Context context) {
        String googlePlayAdId = null;

        try {
            Class<?> advertisingClientClazz = Class.forName("com.google.android.gms.ads.identifier.AdvertisingIdClient");
            Method getAdIdInfoMethod = advertisingClientClazz.getMethod("getAdvertisingIdInfo", Context.class);
            Object adInfoObject = getAdIdInfoMethod.invoke(null, context);

            Class<?> adInfoClazz = adInfoObject.getClass();
            Method isLatEnabledMethod = adInfoClazz.getMethod("isLimitAdTrackingEnabled");
            Object isLatEnabledObj = isLatEnabledMethod.invoke(adInfoObject);
            isLimitAdTrackingEnabled = isLatEnabledObj.toString();

            Method getPlayAdIdMethod = adInfoClazz.getMethod("getId");
            googlePlayAdId = (String) getPlayAdIdMethod.invoke(adInfoObject);
        } catch (Exception ignored) {
            Logger.log("Error retrieving google play ID: %s", Util.getMessageFromException(ignored));
        }

        return googlePlayAdId;
    }

    /**
     * Reads the whole sysfs address file for the interface in 1024-char chunks and trims it,
     * dropping surrounding whitespace such as a trailing newline. A missing file or other
     * IOException is logged and gives null; an empty file gives an empty string.
     */
    private String getAddress(String interfaceName) {
        StringBuilder builder = new StringBuilder(200);
        String path = "/sys/class/net/" + interfaceName + "/address";

        try {
            // read
            BufferedReader brd = new BufferedReader(new FileReader(path), 1024);
            char[] buffer = new char[1024];

            while (true) {
                int read = brd.read(buffer);

                if (read == -1) {
                    break;
                }

                builder.append(String.valueOf(buffer, 0, read));
            }

            // close and return
            brd.close();
            return builder.toString().trim();
        } catch (IOException e) {
            Logger.log("Could not retrieve address: %s", interfaceName);
        }

        return null;
    }

    /**
     * Hashes the UTF-8 bytes of the address with the named digest via Util.getHash; the MD5
     * variant below works the same way.
     */
    private String getMacSha1(String str) {
        return Util.getHash("UTF-8", str, "SHA-1");
    }

    private String getMacMd5(String str) {
        return Util.getHash("UTF-8", str, "MD5");
    }

    /**
     * Masks out the size bits of screenLayout: small and normal count as PHONE, large and xlarge
     * as TABLET, and the undefined value or anything else as UNKNOWN.
     */
    private AnalyticsConstants.DeviceType getDeviceType(int screenLayout) {
        int screenSize = screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;

        switch (screenSize) {
            case Configuration.SCREENLAYOUT_SIZE_SMALL:
            case Configuration.SCREENLAYOUT_SIZE_NORMAL:
                return AnalyticsConstants.DeviceType.PHONE;

            case Configuration.SCREENLAYOUT_SIZE_LARGE:
            case Configuration.SCREENLAYOUT_SIZE_XLARGE:
                return AnalyticsConstants.DeviceType.TABLET;

            default:
                return AnalyticsConstants.DeviceType.UNKNOWN;
        }
    }

    /**
     * Same mask as getDeviceType, but each size bucket keeps its own value.
     */
    private AnalyticsConstants.ScreenSize getScreenSize(int screenLayout) {
        int screenSize = screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;

        switch (screenSize) {
            case Configuration.SCREENLAYOUT_SIZE_SMALL:
                return AnalyticsConstants.ScreenSize.SMALL;

            case Configuration.SCREENLAYOUT_SIZE_NORMAL:
                return AnalyticsConstants.ScreenSize.NORMAL;

            case Configuration.SCREENLAYOUT_SIZE_LARGE:
                return AnalyticsConstants.ScreenSize.LARGE;

            case Configuration.SCREENLAYOUT_SIZE_XLARGE:
                return AnalyticsConstants.ScreenSize.XLARGE;

            default:
                return AnalyticsConstants.ScreenSize.UNKNOWN;
        }
    }

    /**
     * Looks only at the long-screen bits: yes gives LONG, no gives NORMAL, and the undefined value
     * gives UNKNOWN.
     */
    private AnalyticsConstants.ScreenFormat getScreenFormat(int screenLayout) {
        int screenFormat = screenLayout & Configuration.SCREENLAYOUT_LONG_MASK;

        switch (screenFormat) {
            case Configuration.SCREENLAYOUT_LONG_YES:
                return AnalyticsConstants.ScreenFormat.LONG;

            case Configuration.SCREENLAYOUT_LONG_NO:
                return AnalyticsConstants.ScreenFormat.NORMAL;

            default:
                return AnalyticsConstants.ScreenFormat.UNKNOWN;
        }
    }

    /**
     * Buckets densityDpi with fixed thresholds: 0 is UNKNOWN, below 140 is LOW, above 200 is HIGH,
     * and 140 through 200 inclusive is MEDIUM. So 120 gives LOW, 160 and 200 give MEDIUM, and 240
     * gives HIGH.
     */
    private AnalyticsConstants.ScreenDensity getScreenDensity(DisplayMetrics dm) {
        int screenDensity = dm.densityDpi;
        if (screenDensity == 0) {
            return AnalyticsConstants.ScreenDensity.UNKNOWN;
        }

        if (screenDensity < 140) return AnalyticsConstants.ScreenDensity.LOW;
        if (screenDensity > 200) return AnalyticsConstants.ScreenDensity.HIGH;

        return AnalyticsConstants.ScreenDensity.MEDIUM;
    }

    /**
     * Looks up this app's PackageInfo with no extra flags; a missing name or any other exception
     * is logged and returns null.
     */
    private PackageInfo getPackageInfo(Context context) {
        PackageInfo packageInfo = null;

        try {
            PackageManager packageManager = context.getPackageManager();
            packageInfo = packageManager.getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            Logger.log("Unable to get packageInfo: No name for %s", packageName);
        } catch (Exception e) {
            Logger.log("Unexpected exception when getting packageInfo for %s", packageName);
        }

        return packageInfo;
    }

    private String getAppVersion(PackageInfo packageInfo) {
        return packageInfo.versionName;
    }

    /**
     * firstInstallTime is in milliseconds since the epoch and Util.getDateString picks the text
     * format; getAppUpdateTime does the same with lastUpdateTime.
     */
    private String getAppInstallTime(PackageInfo packageInfo) {
        return Util.getDateString(packageInfo.firstInstallTime);
    }

    private String getAppUpdateTime(PackageInfo packageInfo) {
        return Util.getDateString(packageInfo.lastUpdateTime);
    }

    /**
     * Reports the VM's os.arch system property, kept separate from the ABI list built by getAbi.
     */
    private String getVmInstructionSet() {
        return System.getProperty("os.arch");
    }

    /**
     * When AndroidUtil.canTarget(21) holds, joins Build.SUPPORTED_ABIS (a field added in API 21)
     * with ", ", so [arm64-v8a, armeabi-v7a] becomes "arm64-v8a, armeabi-v7a", and a one-entry
     * array returns that entry alone. Otherwise it combines CPU_ABI and CPU_ABI2 the same way,
     * drops the second if it is empty or "unknown", and returns "unknown" when the first is.
     */
    private String getAbi() {
        if (AndroidUtil.canTarget(21)) {
            String[] abis = Build.SUPPORTED_ABIS;
            if (abis.length > 1) {
                StringBuilder builder = new StringBuilder();

                for (String abi : abis) {
                    if (builder.length() > 0) {
                        builder.append(", ");
                    }
                    builder.append(abi);
                }

                return builder.toString();
            } else {
                return abis[0];
            }
        } else {
            String abi = Build.CPU_ABI;
            String abi2 = Build.CPU_ABI2;

            if (Util.isStringEmpty(abi) || abi.equalsIgnoreCase("unknown")) {
                return "unknown";
            } else {
                if (Util.isStringEmpty(abi2) || abi2.equalsIgnoreCase("unknown")) {
                    return abi;
                } else {
                    abi = String.format("%s, %s", abi, abi2);
                }
            }

            return abi;
        }
    }

    /**
     * Writes every field under its key in a fixed order through Util.putJsonWithNull. Because it
     * calls getDeviceUuid, the first serialization can create and persist a fallback ID. If a put
     * throws JSONException, the keys written before it remain and the partly filled object is
     * still returned.
     */
    JSONObject toJSON() {
        JSONObject json = new JSONObject();

        try {
            Util.putJsonWithNull(json, JSON_DEVICE_UUID, getDeviceUuid());
            Util.putJsonWithNull(json, JSON_LIMIT_AD_TRACKING, isLimitAdTrackingEnabled);
            Util.putJsonWithNull(json, JSON_GOOGLE_PLAY_AD_ID, googlePlayAdId);

            Util.putJsonWithNull(json, JSON_MAC_ADDRESS, macAddress);
            Util.putJsonWithNull(json, JSON_MAC_SHA1, macSha1);
            Util.putJsonWithNull(json, JSON_MAC_MD5, macMd5);

            Util.putJsonWithNull(json, JSON_LANGUAGE, language);
            Util.putJsonWithNull(json, JSON_COUNTRY, country);
            Util.putJsonWithNull(json, JSON_DEVICE_TYPE, deviceType);
            Util.putJsonWithNull(json, JSON_SCREEN_SIZE, screenSize);
            Util.putJsonWithNull(json, JSON_SCREEN_FORMAT, screenFormat);
            Util.putJsonWithNull(json, JSON_SCREEN_DENSITY, screenDensity);

            Util.putJsonWithNull(json, JSON_BUILD_NAME, buildName);
            Util.putJsonWithNull(json, JSON_ANDROID_ID, androidId);

            Util.putJsonWithNull(json, JSON_FACEBOOK_ATTRIBUTION_ID, facebookAttributionId);
            Util.putJsonWithNull(json, JSON_CLIENT_SDK, clientSdk);

            Util.putJsonWithNull(json, JSON_HARDWARE_NAME, hardwareName);
            Util.putJsonWithNull(json, JSON_DEVICE_MODEL, deviceModel);
            Util.putJsonWithNull(json, JSON_DEVICE_MANUFACTURER, deviceManufacturer);
            Util.putJsonWithNull(json, JSON_OS_VERSION, osVersion);
            Util.putJsonWithNull(json, JSON_OS_NAME, osName);
            Util.putJsonWithNull(json, JSON_API_LEVEL, apiLevel);

            Util.putJsonWithNull(json, JSON_DISPLAY_WIDTH, displayWidth);
            Util.putJsonWithNull(json, JSON_DISPLAY_HEIGHT, displayHeight);
            Util.putJsonWithNull(json, JSON_ABI, abi);
            Util.putJsonWithNull(json, JSON_PACKAGE_NAME, packageName);

            Util.putJsonWithNull(json, JSON_APP_VERSION, appVersion);
            Util.putJsonWithNull(json, JSON_APP_INSTALL_TIME, appInstallTime);
            Util.putJsonWithNull(json, JSON_APP_UPDATE_TIME, appUpdateTime);

            Util.putJsonWithNull(json, JSON_VM_INSTRUCTION_SET, vmInstructionSet);
        } catch (JSONException e) {
            Logger.log("Could not serialize device data");
        }

        return json;
    }

    /**
     * Prefers the advertising ID whenever it is set, so the result changes once the background
     * lookup finishes. Otherwise it returns the ID from Preferences, creating one on first need: a
     * random UUID's 36-character string plus an R suffix, 37 characters, saved through Preferences
     * so later calls return the same value.
     */
    String getDeviceUuid() {
        if (!Util.isStringEmpty(googlePlayAdId)) {
            return googlePlayAdId;
        }

        String uuid = preferences.getDeviceId();

        if (Util.isStringEmpty(uuid)) {
            uuid = String.format("%sR", UUID.randomUUID());
            preferences.setDeviceId(uuid);
        }

        return uuid;
    }

    /**
     * Fixed value sent under client_sdk.
     */
    private String getClientSdk() {
        return "0.1";
    }
}
