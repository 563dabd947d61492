package com.zalritro.appcommons.utils;

public class ActivitiesConstants {
    /**
     * Same value as SUFFIX_URL, so each _CONTROLLER URL matches its non-controller twin unless one
     * suffix is reassigned before class initialisation.
     */
    public static String CONTROLLER_SUFFIX_URL = "/actccwebapp/mobile/";

    /**
     * Static initialisers run in textual order, so these pieces must stay declared above the
     * fields that join them.
     */
    public static String PREFIX_URL = "http://";
    public static String PREFIX_SECURE_URL = "https://";
    public static String SUFFIX_URL = "/actccwebapp/mobile/";

    public static String RFS_BASE_SECURE_URL = PREFIX_SECURE_URL + "securerfs.bookingsite.example" + SUFFIX_URL;
    public static String PROD_BASE_SECURE_URL = PREFIX_SECURE_URL + "secure.bookingsite.example" + SUFFIX_URL;
    public static String PROD_BASE_URL = PREFIX_URL + "mobile.bookingsite.example" + SUFFIX_URL;
    public static String RFS_BASE_URL = PREFIX_URL + "mobile.rfs.bookingsite.example" + SUFFIX_URL;
    public static String QA_BASE_URL = PREFIX_URL + "192.168.19.75:5050" + SUFFIX_URL;
    /**
     * Points at the same http QA URL, so the QA "secure" address uses the plain scheme.
     */
    public static String QA_BASE_SECURE_URL = QA_BASE_URL;
    /**
     * The contact-sync, push and resend-booking hosts carry no path suffix.
     */
    public static String RFS_CONTACT_SYNC_BASE_URL = PREFIX_URL + "qa.mevent.bookingsite.example";
    public static String PROD_CONTACT_SYNC_BASE_URL = PREFIX_SECURE_URL + "secure.bookingsite.example";

    public static String RFS_PUSH_NOTIFICATION_BASE_URL = PREFIX_URL + "qa.mevent.bookingsite.example";
    public static String PROD_PUSH_NOTIFICATION_BASE_URL = PREFIX_SECURE_URL + "secure.bookingsite.example";

    public static String RFS_BASE_SECURE_URL_CONTROLLER = PREFIX_SECURE_URL + "securerfs.bookingsite.example" + CONTROLLER_SUFFIX_URL;
    public static String PROD_BASE_SECURE_URL_CONTROLLER = PREFIX_SECURE_URL + "secure.bookingsite.example" + CONTROLLER_SUFFIX_URL;
    public static String PROD_BASE_URL_CONTROLLER = PREFIX_URL + "mobile.bookingsite.example" + CONTROLLER_SUFFIX_URL;
    public static String RFS_BASE_URL_CONTROLLER = PREFIX_URL + "mobile.rfs.bookingsite.example" + CONTROLLER_SUFFIX_URL;
    public static String QA_BASE_URL_CONTROLLER = PREFIX_URL + "192.168.19.75:5050" + CONTROLLER_SUFFIX_URL;
    public static String QA_BASE_SECURE_URL_CONTROLLER = QA_BASE_URL_CONTROLLER;

    public static String PROD_RESEND_BOOKING_BASE_URL = PREFIX_SECURE_URL + "secure.bookingsite.example";
    public static String RFS_RESEND_BOOKING_PROD_URL = PREFIX_URL + "172.16.1.131:6060";

    public static String RFS_ACTIVITIES_PROMOCODE_RFS_URL = PREFIX_URL + "172.16.6.15:5518" + SUFFIX_URL;
}
