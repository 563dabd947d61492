package com.zalritro.base;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.zalritro.base";
  public static final String BUILD_TYPE = "prod";
  public static final String FLAVOR = "normal";
  public static final int VERSION_CODE = 495;
  public static final String VERSION_NAME = "14.95.0";
  public static final String ENVIRONMENT_NAME = "PROD";
}
