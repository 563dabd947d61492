/*
 * Holds fixed build settings: debug switched off, the application id and a prod build type.
 */
package com.zalritro.login;

public final class AppConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.zalritro.login";
  public static final String BUILD_TYPE = "prod";
}
