package com.zallavik.appex;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.zallavik.com.norrelor.android.norrelor.auto";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "norrelor";
  public static final int VERSION_CODE = 10003;
  public static final String VERSION_NAME = "1.0.0-beta03";
  public static final String APP_EX_PACKAGE_PREFIX = "com.zallavik.";
  public static final String MAIN_PACKAGE_NAME = "com.zallavik.app";
}
