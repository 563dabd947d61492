package com.zalritro.voucher.ecash;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.zalritro.voucher.ecash";
  public static final String FLAVOR = "prod";
}
