/*
 * Shared constants for the library: JSON and query keys, hashing algorithm names, the text
 * encoding, a timestamp pattern, and enums that map screen and device categories to the lowercase
 * strings sent to the server.
 */
package com.lantenia.analytics;

class AnalyticsConstants {

  static final int BUFFER_SIZE = 1024;

  /**
   * SimpleDateFormat pattern: local date and time with milliseconds, a space, then a numeric zone
   * offset such as +0100.
   */
  static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS Z";

  static final String MD5 = "MD5";

  static final String SOURCE = "source";

  static final String DEVICE_UUID = "device_uuid";

  static final String ENCODING = "UTF-8";

  static final String UNKNOWN = "unknown";

  static final String OS_NAME = "android";

  static final double VIEW_MIN_VISIBLE = 0.5;

  static final String SHA1 = "SHA-1";

  static final String USER_UUID = "user_uuid";

  enum ScreenDensity {
    LOW("low"),
    MEDIUM("medium"),
    HIGH("high"),
    /**
     * Each enum's UNKNOWN reuses the shared "unknown" string, so every fallback serializes the
     * same way.
     */
    UNKNOWN(AnalyticsConstants.UNKNOWN);

    String screenDensity;

    ScreenDensity(String screenDensity) {
      this.screenDensity = screenDensity;
    }
  }

  enum ScreenFormat {
    LONG("long"),
    NORMAL("normal"),
    UNKNOWN(AnalyticsConstants.UNKNOWN);

    String screenFormat;

    ScreenFormat(String screenFormat) {
      this.screenFormat = screenFormat;
    }
  }

  enum ScreenSize {
    SMALL("small"),
    NORMAL("normal"),
    LARGE("large"),
    XLARGE("xlarge"),
    UNKNOWN(AnalyticsConstants.UNKNOWN);

    String screenSize;

    ScreenSize(String screenSize) {
      this.screenSize = screenSize;
    }
  }

  enum DeviceType {
    PHONE("phone"),
    TABLET("tablet"),
    UNKNOWN(AnalyticsConstants.UNKNOWN);

    String deviceType;

    DeviceType(String deviceType) {
      this.deviceType = deviceType;
    }
  }
}
