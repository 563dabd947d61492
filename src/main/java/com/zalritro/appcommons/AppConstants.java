/*
 * Holds fixed build settings: a debug flag set off, the package name and an environment name.
 */
package com.zalritro.appcommons;

public final class AppConstants {

	public static final boolean IS_DEBUG = false;

	public static final String PACKAGE_NAME = "com.zalritro.appcommons";

	public static final String ENVIRONMENT = "prod";
}
