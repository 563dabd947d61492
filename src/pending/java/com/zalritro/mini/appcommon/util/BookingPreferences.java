package com.zalritro.mini.appcommon.util;

/**
 * The booking dates kept in the mini app's preferences (AppPreferences).
 */
public class BookingPreferences extends AppPreferences {
}
