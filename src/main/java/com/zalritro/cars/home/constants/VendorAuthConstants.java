/*
 * Holds the request code used to start the vendor auth screens and the result codes they return,
 * which VendorAuthHandler matches in onActivityResult.
 */
package com.zalritro.cars.home.constants;

public class VendorAuthConstants {
    public static int AUTH_REQUEST_CODE = 11012;
    public static final int AUTH_UPDATE_EXCEPTION = 1101;
    public static final int AUTH_CANCEL = 1;
    public static final int AUTH_DENIED = 8;
    public static final int DEEP_LINK_EXCEPTION = 9;
    public static final int AUTH_SUCCESS = 22;
    public static final int AUTH_CONFLICT_WEB = 10;
    public static final int AUTH_CONFLICT_DEEPLINK = 11;
}
