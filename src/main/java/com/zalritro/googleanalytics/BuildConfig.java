package com.zalritro.googleanalytics;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.zalritro.googleanalytics";
  /** @deprecated */
  @Deprecated
  public static final String APPLICATION_ID = "com.zalritro.googleanalytics";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = -1;
  public static final String VERSION_NAME = "";
  public static final String SOURCE_TAG = "RFS";
  public static final String DEBUG_FLAG_TEXT = "FALSE";
}
