/*
 * Holds the host and path constants from which the four base URLs are assembled: plain and secure,
 * for the RFS and prod hosts, each ending in the shared mobile path. It also holds connection
 * limits and the default request timeout.
 */
package com.zalritro.commonnetworking.commons.constants;

public class NetworkConstants {

    public static String PREFIX_URL = "http://";

    public static String PREFIX_SECURE_URL = "https://";


    public static String SUFFIX_URL = "/ccwebapp/mobile/";

    public static String CONTROLLER_RFS_HOST_URL = PREFIX_URL + "172.16.1.131:6060";

    public static String CONTROLLER_RFS_SECURE_HOST_URL = PREFIX_SECURE_URL + "172.16.1.131:6443";

    public static String CONTROLLER_PROD_HOST_URL = PREFIX_URL + "mobile.travelapp.example";

    public static String CONTROLLER_PROD_SECURE_HOST_URL = PREFIX_SECURE_URL + "secure.travelapp.example";

    /**
     * Composed once at class initialization. The fields are not final, but reassigning a prefix,
     * host or suffix later does not update these derived URLs.
     */
    public static String RFS_BASE_URL = CONTROLLER_RFS_HOST_URL + SUFFIX_URL;

    public static String RFS_BASE_SECURE_URL = CONTROLLER_RFS_SECURE_HOST_URL + SUFFIX_URL;

    public static String PROD_BASE_URL = CONTROLLER_PROD_HOST_URL + SUFFIX_URL;

    public static String PROD_BASE_SECURE_URL = CONTROLLER_PROD_SECURE_HOST_URL + SUFFIX_URL;

    public static final boolean IS_DUMMYJSONS_ALLOWED = false;

    public static final int MAX_CONNECTIONS = 30;

    public static final int MAX_CONNECTIONS_PERROUTE = 1;

    /**
     * Default value for ServiceRequest's connection timeout.
     */
    public static final int MAX_CONNECTION_TIMEOUT = 60000;


}
