package com.zalritro.mini.appcommon.util;

/**
 * Date and time formats of the mini app's requests, as AppUtils has them.
 */
public class DateTimeUtils extends AppUtils {
}
