package com.zalritro.exploretheworld;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.zalritro.exploretheworld";
  public static final String FLAVOR = "prod";
}
