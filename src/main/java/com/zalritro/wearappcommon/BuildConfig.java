package com.zalritro.wearappcommon;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.zalritro.wearappcommon";
  public static final String BUILD_TYPE = "prod";
}
