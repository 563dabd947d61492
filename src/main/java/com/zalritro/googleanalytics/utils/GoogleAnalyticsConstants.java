/*
 * Collects the string keys the analytics code puts into its maps. These are adobe.content.* keys
 * for state events, adobe.link.* keys for action events, the device-registration map keys, the
 * preferences file name for flight info, and event names. Some state and action constants hold the
 * same string, so both address one map entry. Which strings are shared decides which values
 * CommonUtils keeps in their original case.
 */
package com.zalritro.googleanalytics.utils;

public class GoogleAnalyticsConstants {

    public static final String FLIGHT_PRODUCT = "flight_product";
    public static final String DEPART_FLIGHT_INDEX = "depart_flight_index";
    public static final String RETURN_FLIGHT_INDEX = "return_flight_index";
    public static final String FLIGHT_DEP_ID = "flight_dep_id";
    public static final String FLIGHT_RET_ID = "flight_ret_id";
    public static final String FLIGHT_INSURANCE_CHECKED = "flight_insurance_checked";

    public static final String IS_FLIGHT_INTERNATIONAL = "is_flight_international";
    public static final String AC_CID = "ac_cid";
    public static final String AC_BID = "ac_bid";




    public static final String DEPART_FLIGHT_PRICE = "depart_price";
    public static final String DEPART_FLIGHT_INCLUSIVE = "depart_flight_inc";
    public static final String RETURN_FLIGHT_PRICE = "return_price";

    public static final String DEPART_FLIGHT_DIFF_PRICE = "depart_flight_diff_price";
    public static final String RETURN_FLIGHT_DIFF_PRICE = "return_flight_diff_price";

    public static final String DEPART_FLIGHT_CHEAPEST_PRICE = "depart_flight_cheaptest_price";
    public static final String RETURN_FLIGHT_CHEAPEST_PRICE = "return_flight_cheaptest_price";

    public static final String DEPART_FLIGHT_TOTAL_FARE = "depart_flight_peradult_fare";
    public static final String RETURN_FLIGHT_TOTAL_FARE = "return_flight_peradult_fare";

    /**
     * registerInNeolane fills these five keys; Email and BookingEmail both receive the same email
     * address.
     */
    public static final String NEOLANE_HASHMAP_EMAIL = "Email";
    public static final String NEOLANE_HASHMAP_EMAIL_KEY = "BookingEmail";
    public static final String NEOLANE_HASHMAP_PHONE_KEY = "BookingMobile";
    public static final String NEOLANE_HASHMAP_MCVID = "mcvid";
    public static final String NEOLANE_HASHMAP_APP_VERSION = "appversion";

    public static final String SENDER_ID = "YOUR_FCM_SENDER_ID";
    /**
     * Name of the private SharedPreferences file that CommonUtils' flight-info helpers read and
     * write.
     */
    public static final String FLIGHT_INFO_FOR_TRACKING_FILENAME = "flight_info_for_tracking";

    public static final String APP_INDEXING_URL_KEY = "appindexUrl";
    /**
     * Same string as ADOBE_ACTION_KEY_SCREENLOADTIME; trackScreenLoadTimeOfPrevScreen puts each
     * screen's stored load value here.
     */
    public static final String ADOBE_KEY_SCREENLOADTIME = "adobe.event.screenloadtime";
    public static final String ADOBE_KEY_USERID = "adobe.user.userid";

    /**
     * Filled from CommonUtils' previous screen name before that name is replaced by the current
     * page.
     */
    public static final String ADOBE_KEY_PREVIOUSPAGENAME = "adobe.content.prevpage";
    public static final String ADOBE_KEY_PAGENAME = "adobe.content.pagename";
    public static final String ADOBE_KEY_SCREENLOAD = "adobe.event.screenload";
    public static final String ADOBE_KEY_LOGINSTATUS = "adobe.user.loginstatus";
    public static final String ADOBE_KEY_SITESECTION = "adobe.content.siteSection";
    /**
     * The three subsection-level keys have no link counterpart, so the state map and the action
     * map both use these content keys.
     */
    public static final String ADOBE_KEY_SITESUBSECTIONLEVEL1 =
            "adobe.content.siteSubSectionLevel1";
    public static final String ADOBE_KEY_SITESUBSECTIONLEVEL2 =
            "adobe.content.siteSubSectionLevel2";
    public static final String ADOBE_KEY_SITESUBSECTIONLEVEL3 =
            "adobe.content.siteSubSectionLevel3";
    public static final String ADOBE_KEY_PAGETYPE = "adobe.content.pageType";
    public static final String ADOBE_KEY_LOB = "adobe.content.LOB";
    /**
     * Differs from ADOBE_ACTION_KEY_SESSIONID, so this key is outside the lowercase exemption and
     * its value is lowercased.
     */
    public static final String ADOBE_KEY_SESSIONID = "adobe.content.sessionid";
    public static final String ADOBE_KEY_PLATFORM = "adobe.content.platform";
    /**
     * The state and action constants for mcvid, email, number and login status hold identical
     * strings and address the same entry.
     */
    public static final String ADOBE_KEY_MCVID = "adobe.user.mcvid";
    public static final String ADOBE_KEY_EMAIL = "adobe.user.email";
    public static final String ADOBE_KEY_NUMBER = "adobe.user.number";
    public static final String ADOBE_KEY_VENDOR_ID = "adobe.review.vendorid";

    public static final String ADOBE_ACTION_KEY_MCVID = "adobe.user.mcvid";
    public static final String ADOBE_ACTION_KEY_SESSIONID = "adobe.link.sessionid";
    public static final String ADOBE_ACTION_KEY_EMAIL = "adobe.user.email";
    public static final String ADOBE_ACTION_KEY_NUMBER = "adobe.user.number";
    public static final String ADOBE_ACTION_KEY_LOGINSTATUS = "adobe.user.loginstatus";
    public static final String ADOBE_ACTION_KEY_SITESECTION = "adobe.link.siteSection";
    public static final String ADOBE_ACTION_KEY_PAGENAME = "adobe.link.pagename";
    public static final String ADOBE_ACTION_KEY_PAGETYPE = "adobe.link.pageType";
    public static final String ADOBE_ACTION_KEY_LOB = "adobe.link.LOB";
    public static final String ADOBE_ACTION_KEY_CLINKNAME = "adobe.link.clinkname";
    public static final String ADOBE_ACTION_KEY_PLATFORM = "adobe.link.platform";
    public static final String ADOBE_ACTION_KEY_SCREENLOADTIME = "adobe.event.screenloadtime";
    /**
     * In action maps this key receives the same getScreenloadTime value as the plain load-time key
     * above.
     */
    public static final String ADOBE_ACTION_KEY_SCREENLOADTIME_SRP = "adobe.srp.screenloadtime";
    public static final String ADOBE_KEY_APPINDEX_URL = "adobe.content.appindexurl";
    //hotel keys
    public static final String ADOBE_KEY_CONFIRMATION_HOTEL_EMAIL = "adobe.hpayment.email";
    public static final String ADOBE_KEY_CONFIRMATION_HOTEL_PHONE = "adobe.hpayment.number";

    //flight keys
    public static final String ADOBE_KEY_CONFIRMATION_FLIGHT_EMAIL = "adobe.review.email";
    public static final String ADOBE_KEY_CONFIRMATION_FLIGHT_PHONE = "adobe.review.number";
    /**
     * Present only on a state event that carries a stored campaign id; the two event keys below
     * are then set to "1".
     */
    public static final String ADOBE_KEY_CAMPAIGN_TOKEN_CODE = "adobe.camp.trackingcode";
    public static final String ADOBE_KEY_CAMPAIGN_DL = "adobe.event.campdl";
    public static final String ADOBE_KEY_CAMPAIGN_EXTCAMP = "adobe.event.extcamp";
    /**
     * Holds the stored push-notification token in state maps; the empty-value filter drops it when
     * no token is stored.
     */
    public static final String ADOBE_KEY_REGISTRATION_TOKEN = "adobe.user.registrationToken";

    // for Appsflyer

    public static final String APPS_FLYER_ID = "YOUR_APPSFLYER_DEV_KEY";
    public static final String ADOBE_MESSAGEID = "_mId";
    public static final String ADOBE_DELIVERYID = "_dId";


    public static final String ADOBE_TIME_DAY = "adobe.content.timepartingday";
    public static final String ADOBE_TIME_YEAR = "adobe.content.timepartingyear";
    public static final String ADOBE_TIME_DATE = "adobe.content.timepartingdate";
    public static final String ADOBE_TIME_MONTH = "adobe.content.timepartingmonth";
    public static final String ADOBE_TIME_CURRENTTIME = "adobe.content.timepartingtime";
    public static final String ADOBE_TIME_DAY_ACTION = "adobe.link.timepartingday";
    public static final String ADOBE_TIME_YEAR_ACTION = "adobe.link.timepartingyear";
    public static final String ADOBE_TIME_DATE_ACTION = "adobe.link.timepartingdate";
    public static final String ADOBE_TIME_MONTH_ACTION = "adobe.link.timepartingmonth";
    public static final String ADOBE_TIME_CURRENTTIME_ACTION = "adobe.link.timepartingtime";

    /**
     * Holds the "dd/MM/yyyy HH:mm:ss" text in action maps; ADOBE_TIMESTAMP_STATE holds it in state
     * maps.
     */
    public static final String ADOBE_TIMESTAMP_ACTION = "adobe.link.timestamp";
    public static final String ADOBE_TIMESTAMP_STATE = "adobe.content.timestamp";

    public static final String NOTIFICATION_EVENT_RECEIVE = "notification_event_receive";
    public static final String NOTIFICATION_EVENT_CLICK = "notification_event_click";
    public static final String NOTIFICATION_EVENT_RECEIVE_ANALYTICS =
            "notification_event_receive_analytics";
}
