package com.zalritro.hotels;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.zalritro.hotels";
  public static final String FLAVOR = "prod";
  public static final String MAPS_API_KEY = "YOUR_API_KEY";
}
