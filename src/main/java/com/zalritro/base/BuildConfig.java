package com.zalritro.base;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.zalritro.base";
  // This project builds a debug app (run against the stand-in servers through the debug server
  // settings), so the build type says debug; a production build writes "prod" here.
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "normal";
  public static final int VERSION_CODE = 495;
  public static final String VERSION_NAME = "14.95.0";
  public static final String ENVIRONMENT_NAME = "PROD";
}
