package com.zalritro.mini.appcommon.util;

/**
 * Whether the device has a network connection, as CommonUtils3 checks it.
 */
public class NetworkUtils extends CommonUtils3 {
}
