package com.zalritro.mini.appcommon.util;

/**
 * The mini app's formatting, input and message helpers, as CommonUtils2 has them (rupee amounts, blank checks, snackbars, keyboard, links).
 */
public class AppCommonUtils extends CommonUtils2 {
}
