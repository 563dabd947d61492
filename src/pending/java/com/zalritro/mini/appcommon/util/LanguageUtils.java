package com.zalritro.mini.appcommon.util;

/**
 * The language name of the app's locale code, as CommonUtils3 gives it.
 */
public class LanguageUtils extends CommonUtils3 {
}
