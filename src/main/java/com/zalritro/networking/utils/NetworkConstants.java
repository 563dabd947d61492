/*
 * Holds the connection limits and endpoint strings the networking code reads. NetworkUtils picks
 * between the test and production base URLs using its debug flag, and DummyJsonGenerator reads the
 * dummy-JSON switch.
 */
package com.zalritro.networking.utils;

/**
 * These are network mappings
 */
public class NetworkConstants
{
    public static final int MAX_CONNECTIONS = 30;
    public static final int MAX_CONNECTIONS_PERROUTE = 1;
    public static final int MAX_CONNECTION_TIMEOUT = 60*1000;

    public static String SUFFIX_URL       = "/ccwebapp/mobile/";
    public static String PREFIX_URL       = "http://";
    public static String PREFIX_SECURE_URL   = "https://";

    public static String CONTROLLER_RFS_HOST_URL  = PREFIX_URL+"172.16.1.131:6060";
    public static String CONTROLLER_RFS_SECURE_HOST_URL = PREFIX_SECURE_URL+"172.16.1.131:6443";

    public static String CONTROLLER_PROD_HOST_URL  =   PREFIX_URL+"mobile.travelbooking.example";
    public static String CONTROLLER_PROD_SECURE_HOST_URL  =   PREFIX_SECURE_URL+"secure.travelbooking.example";

    /**
     * Each base URL is concatenated once when the class initialises, so reassigning a host or
     * suffix field afterwards leaves these already-built values unchanged.
     */
    public static String RFS_BASE_URL        =  CONTROLLER_RFS_HOST_URL+SUFFIX_URL ;
    public static String RFS_BASE_SECURE_URL        =  CONTROLLER_RFS_SECURE_HOST_URL+SUFFIX_URL;

    public static String PROD_BASE_URL       =  CONTROLLER_PROD_HOST_URL+SUFFIX_URL ;
    public static String PROD_BASE_SECURE_URL    =  CONTROLLER_PROD_SECURE_HOST_URL+SUFFIX_URL;

    // whether dummy jsons may be served for the predefined classes instead of network responses
    public static final boolean IS_DUMMYJSONS_ALLOWED = false;
}
