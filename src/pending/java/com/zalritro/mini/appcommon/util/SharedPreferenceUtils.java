package com.zalritro.mini.appcommon.util;

/**
 * The mini app's stored booking values (journey date, the review's passenger id), kept in AppPreferences.
 */
public class SharedPreferenceUtils extends AppPreferences {
}
