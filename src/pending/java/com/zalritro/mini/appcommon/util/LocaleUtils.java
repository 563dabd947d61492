package com.zalritro.mini.appcommon.util;

/**
 * The language name of the app's locale code, as CommonUtils3 gives it.
 */
public class LocaleUtils extends CommonUtils3 {
}
