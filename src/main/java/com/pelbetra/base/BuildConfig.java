package com.pelbetra.base;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.example.communityapp";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "app";
  public static final int HC_VERSION_CODE = 331;
  public static final String HC_VERSION_NAME = "1.50.11";
  public static final int VERSION_CODE = 331;
  public static final String VERSION_NAME = "1.50.11";
}
