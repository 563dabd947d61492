/*
 * Holds the shared string keys, path fragments, labels, codes and small integers that the rest of
 * the program reads by name, plus three helpers built on them. getQuotaId maps the display names
 * of the nested QuotaType enum back to their short quota codes. getMobilePath chooses between the
 * two mobile path fields depending on CommonUtils3.isProduction(). buildTravelClasses pairs the
 * CLASS_CODE_* constants with string resources to build a fresh list of TrainClass objects. The
 * helpers keep no state of their own, and none of them has to be called before another.
 */
package com.zalritro.mini.appcommon.util;

import android.content.Context;

import com.zalritro.appcommons.activity.YatraToolkitApplication;
import com.zalritro.mini.appcommon.R;

import java.util.ArrayList;
import java.util.List;

import model.TrainClass;

/**
 * Travel-app specific constants and utility helpers.
 */
public class TravelAppConstants {

    // Booleans
    public static final boolean DEFAULT_FLAG_ON = true;
    /**
     * Every static final field here that is given a literal value is a compile-time constant, so
     * classes that read it carry that value themselves. After changing one, recompile those
     * classes as well as this one.
     */
    public static final boolean DEFAULT_FLAG_OFF = false;

    // Common string constants
    public static final String EMPTY_STRING = "";
    /**
     * COUNTRY_IN and CURRENCY_INR are uppercase codes, and String.equals is case-sensitive, so a
     * lowercase "in" or "inr" arriving from elsewhere will not equal them.
     */
    public static final String COUNTRY_IN = "IN";

    public static final String ERROR_REVIEW_ITINERARY_KEY = "errorReviewItinerary";

    // Short code constants
    public static final String CODE_M = "m";
    public static final String CODE_S = "s";
    public static final String CODE_B = "b";
    public static final String PT_CODE = "PT";

    // Identifiers
    public static final String PRICING_ID_KEY="pricingId";
    /**
     * The value is all lowercase, "trainuuid", unlike the camelCase PRICING_ID_KEY and
     * TRIP_TYPE_KEY beside it, so "trainUuid" would be a different key in any case-sensitive
     * lookup.
     */
    public static final String TRAIN_UUID_KEY="trainuuid";
    public static final String TRIP_TYPE_KEY = "tripType";

    /**
     * SORT_ASC and SORT_DESC are uppercase, so an equals check against a lowercase "asc" or "desc"
     * returns false.
     */
    public static final String SORT_ASC = "ASC";
    public static final String SORT_DESC = "DESC";

    // Numeric / format constants
    public static final int HUNDRED_LIMIT = 100;
    /**
     * SIXTY_LIMIT and SIXTY_LIMIT_B further down both hold 60 but are separate literals, so
     * editing one leaves the other at 60.
     */
    public static final int SIXTY_LIMIT = 60;
    public static final int TEN_THOUSAND_LIMIT = 10_000;
    /**
     * The underscores only group digits, so the value is 100000. Because it is a long, it widens
     * any int it is combined or compared with: TEN_THOUSAND_LIMIT * 10 == HUNDRED_THOUSAND_LIMIT
     * evaluates the int product 100000 as a long and gives true.
     */
    public static final long HUNDRED_THOUSAND_LIMIT = 1_00_000L;
    public static final int ERROR_CODE_10004 = 10004;
    public static final String KEY_URL = "keyUrl";
    public static final String REQUESTED_SCREEN_KEY = "RequestedScreen";
    public static final int ONE_TWENTY_VALUE =120;

    // Generic quota types
    public enum QuotaType {
        /**
         * Each quota pairs the display name that getQuotaId switches on with its short code:
         * General gives GN, Tatkal gives CK and Ladies gives LD. The same names and codes also
         * appear as separate literals in GENERAL_QUOTA_LABEL, TATKAL_LABEL, LADIES_LABEL and
         * QUOTA_GN_CODE, QUOTA_CK_CODE, QUOTA_LD_CODE, so renaming a quota means editing each of
         * those places and the switch in getQuotaId.
         */
        QUOTA_GENERAL("General", "GN"),
        QUOTA_TATKAL("Tatkal", "CK"),
        QUOTA_LADIES("Ladies", "LD");


        /**
         * These fields have package access and no getter is declared for quotaID, so getQuotaId in
         * the enclosing class reads quotaID directly from the enum constant.
         */
        String displayName;
        String quotaID;

        QuotaType(String displayName, String quotaID) {
            this.displayName = displayName;
            this.quotaID = quotaID;
        }

        /**
         * Returns the name stored at construction, which is the same text getQuotaId switches on.
         * So for each constant q, getQuotaId(q.getDisplayName(x)) returns q's own quotaID; for
         * example, QUOTA_TATKAL gives "Tatkal", which maps back to "CK".
         */
        public String getDisplayName(String appLanaguage) {
            return displayName;
        }
    }

    /**
     * Maps a display name to its quota code by an exact, case-sensitive match on three literal
     * labels, and returns the general code for any other non-null text. For example, "Tatkal"
     * gives "CK", while "tatkal" or "Prem Tatkal" gives "GN". A null argument makes the String
     * switch throw NullPointerException before any case is tried.
     */
    public static String getQuotaId(String displayName) {
        switch (displayName) {
            case "Ladies":
                return QuotaType.QUOTA_LADIES.quotaID;
            case "Tatkal":
                return QuotaType.QUOTA_TATKAL.quotaID;

            // This explicit case returns the same code as the fallback after the switch.
            // Supporting a new quota needs both a case here and a new enum constant, or the new
            // name silently maps to GN.
            case "General":
                return QuotaType.QUOTA_GENERAL.quotaID;
        }
        // Reached for every name without a matching case above. Each case returns rather than
        // falling through, so only unmatched names get here.
        return QuotaType.QUOTA_GENERAL.quotaID;
    }

    public static final String DATA_KEY = "data";
    public static final String DETAILS_KEY = "details";
    /**
     * LADIES_QUOTA_KEY is the snake_case "ladies_quota" and is a different string from
     * LADIES_LABEL, which is the "Ladies" display name that getQuotaId matches.
     */
    public static final String LADIES_QUOTA_KEY = "ladies_quota";

    public static final String AC_CODE = "ac";
    public static final String SLEEPER_LABEL = "Sleeper";



    /**
     * Each of the two register keys has a twin below that differs only by a _PROD suffix. The same
     * naming is used by the BASE_URL_FOR_* keys further down.
     */
    public static final String END_POINT_REGISTER_KEY = "END_POINT_REGISTER";

    public static final String END_POINT_DEREGISTER_KEY = "END_POINT_DEREGISTER";

    public static final String END_POINT_REGISTER_PROD_KEY = "END_POINT_REGISTER_PROD";
    public static final String END_POINT_DEREGISTER_PROD_KEY = "END_POINT_DEREGISTER_PROD";

    public static final String E_TICKET_KEY = "eTicket";
    /**
     * ONE_WAY_CODE and ROUND_TRIP_TYPE_CODE hold the same "ow" and "rt" as ONE_WAY_CODE_ALT and
     * ROUND_TRIP_CODE_ALT further down, so values written through either name compare equal.
     */
    public static final String ONE_WAY_CODE = "ow";
    public static final String ROUND_TRIP_TYPE_CODE = "rt";
    public static final String CURRENCY_INR="INR";
    public static final String ITINERARY_KEY="itinerary";

    // Mobile web paths
    public static String CCWEBAPP_MOBILE_PATH = "ccwebapp/mobile/";
    /**
     * Unlike every other static field in this class, these two are not final, so they are ordinary
     * static variables. An assignment to either one changes what getMobilePath returns from then
     * on. Both start with the same text, so until one is reassigned the method returns
     * "ccwebapp/mobile/" on either branch.
     */
    public static String CCWEBAPP_MOBILE_PATH_ALT = "ccwebapp/mobile/";

    /**
     * Reads the two fields on every call instead of caching a result, so the returned path follows
     * both the current answer of CommonUtils3.isProduction() and any later assignment to those
     * fields.
     */
    public static String getMobilePath() {
        // CCWEBAPP_MOBILE_PATH_ALT is returned when isProduction() is true, and
        // CCWEBAPP_MOBILE_PATH is returned otherwise.
        if(CommonUtils3.isProduction()){
            return CCWEBAPP_MOBILE_PATH_ALT;
        }
        return CCWEBAPP_MOBILE_PATH;
    }

    /**
     * Builds the list of train classes with their localized labels and sort priority.
     * Falls back to the application context when none is given.
     */
    public static List<TrainClass> buildTravelClasses(Context context) {
        // A new ArrayList is built on every call, so a caller may sort or edit the returned list
        // without affecting the list that later calls receive.
        List<TrainClass> list = new ArrayList<>();
        // A null context is replaced by the application context. The context is used only for the
        // string lookups and is never passed into a TrainClass.
        if (context == null) {
            // If the application context is null as well, the first getString call below throws
            // NullPointerException and no list is returned.
            context = YatraToolkitApplication.getAppContext();
        }
        // Entries are added in a fixed order, with the third argument dropping by one each time:
        // 100 for CLASS_CODE_1A down to 92 for CLASS_CODE_3E. The nine classes therefore carry
        // distinct values. Inserting a class between two others means renumbering every entry
        // after it, or two classes end up with the same value.
        list.add(new TrainClass(CLASS_CODE_1A, context.getString(R.string.class_1a), 100));
        list.add(new TrainClass(CLASS_CODE_2A, context.getString(R.string.class_2a), 99));
        list.add(new TrainClass(CLASS_CODE_3A, context.getString(R.string.class_3a), 98));
        // Each label is looked up through the given context, so the text follows that context's
        // resource configuration, such as its locale. The codes are the fixed lowercase
        // CLASS_CODE_* constants.
        list.add(new TrainClass(CLASS_CODE_EC, context.getString(R.string.class_ec), 97));
        list.add(new TrainClass(CLASS_CODE_CC, context.getString(R.string.class_cc), 96));
        list.add(new TrainClass(CLASS_CODE_FC, context.getString(R.string.class_fc), 95));
        list.add(new TrainClass(CLASS_CODE_SL, context.getString(R.string.class_sl), 94));
        list.add(new TrainClass(CLASS_CODE_2S, context.getString(R.string.class_2s), 93));
        list.add(new TrainClass(CLASS_CODE_3E, context.getString(R.string.class_3e), 92));
        // The list returned here always holds exactly nine entries, in the same order as the
        // CLASS_CODE_* constants are declared.
        return list;
    }

    public static final String TRAINS_REGISTRATION_PATH = "TrainsRegistration/b2c/trains/users/";
    // API array / result keys
    public static final String IS_RESULT_KEY = "isResult";
    /**
     * RESULT_CODE_KEY begins with an uppercase R while IS_RESULT_KEY begins lowercase. JSON member
     * names are case-sensitive, so "resultCode" would not find the value stored under
     * "ResultCode".
     */
    public static final String RESULT_CODE_KEY = "ResultCode";
    public static final String SUCCESS_STATUS = "success";
    /**
     * SUCCESS_STATUS is the lowercase "success" while FAILURE_STATUS is the capitalised "Failure".
     * An equals check has to use exactly this casing; equalsIgnoreCase would treat "Success" and
     * "failure" as matches too.
     */
    public static final String FAILURE_STATUS = "Failure";
    // Segment / value constants
    public static final String TRAIN_SEGMENT_KEY = "train";
    /**
     * TRAIN_SEGMENT_KEY, TRAIN_SEGMENT_ALT and TRAIN_SEGMENT_VALUE all hold "train", the three bus
     * names hold "bus", and the two hotel names hold "hotel". Each is an independent literal, so
     * changing one name's value makes it stop matching the others.
     */
    public static final String TRAIN_SEGMENT_ALT = "train";
    public static final String HOTEL_SEGMENT = "hotel";
    public static final String HOTEL_SEGMENT_ALT = "hotel";
    public static final String BUS_SEGMENT = "bus";
    public static final String BUS_SEGMENT_ALT = "bus";
    /**
     * The controller keys follow the pair pattern used throughout this class: the _PROD key and
     * the plain key differ only by that suffix, matching the production-or-not choice
     * getMobilePath makes.
     */
    public static final String CONTROLLER_PROD_URL_KEY = "BASE_URL_FOR_CONTROLLER_PROD";
    public static final String CONTROLLER_URL_KEY = "BASE_URL_FOR_CONTROLLER";


    // Other commonly-used base/client path fragments
    public static final String BUS2_INFO_PATH =
            "bus2/TENANT_FOR_BUS_URL/businfo/PRODUCT_CODE_FOR_BUS/";
    /**
     * Most path fragments here end in a slash, so a file name can be appended directly. For
     * example, FLIGHT_MDOM_PATH + SEARCH_PATH gives "flight/mdomandroid/v2/search.htm".
     */
    public static final String FLIGHT_MDOM_PATH = "flight/mdomandroid/v2/";
    public static final String BUS_BOOKING_TNC_URL = "https://secure.travel.example/fresco/online/bus-booking-tnc";
    public static final String KEY_DIALOG="key_dialog";


    // Promocode / booking extras
    public static final String CONFIRM_BOOKING_RESPONSE_KEY = "ConfirmBookingResponse";
    public static final String GUEST_LOGIN_REQUEST_KEY = "guestLoginRequest";
    public static final String DEST_STN_VALUE_KEY = "destStnValue";
    public static final String SOURCE_STN_VALUE_KEY = "sourceStnValue";
    public static final String BOOKING_REF_KEY = "bookingRef";
    public static final String CLAIM_REFUND_CONFIRMATION_KEY = "claimRefundConfirmation";


    // Train API preference / misc
    public static final String SUPER_PNR_VALUE_KEY = "superPnr";




    // Quota and code mappings
    public static final String QUOTA_GN_CODE = "GN";
    /**
     * HP_CODE has no QuotaType constant and no case in getQuotaId, so that method never returns
     * "HP"; it only ever returns GN, CK or LD.
     */
    public static final String QUOTA_CK_CODE = "CK";
    public static final String QUOTA_LD_CODE = "LD";
    public static final String HP_CODE = "HP";
    /**
     * GENERAL_QUOTA_LABEL equals one of getQuotaId's case labels, so
     * getQuotaId(GENERAL_QUOTA_LABEL) gives "GN". The switch uses its own literal, so editing this
     * constant alone breaks that match.
     */
    public static final String GENERAL_QUOTA_LABEL = "General";
    public static final String NEW_TATKAL_STATIONS_PATH = "newtatwnstns.htm";
    public static final String NEW_AVL_FARE_ENQUIRY_PATH = "newavlFareenquiry.htm";
    public static final String HOME_PAGE_DETAILS_PATH = "homePageDetails.htm";


    public static final String BEDROLL_KEY = "bedroll";
    /**
     * LADIES_LABEL equals getQuotaId's "Ladies" case and so maps to "LD".
     */
    public static final String LADIES_LABEL = "Ladies";
    public static final String GET_PNR_STATUS_PATH = "getPnrStatus";
    public static final String SEND_CANCEL_REQUEST_PATH = "sendCancelRequest";
    public static final String GET_ECASH_PATH = "getEcash.htm";
    public static final String VALIDATE_MCASH_PROMOCODE_PATH = "validateMcashPromocode.htm";
    public static final String BUS_BOOKING_DETAIL_KEY = "busBookingDetail";
    /**
     * The station and city keys in this group are snake_case, while SOURCE_STN_CODE_KEY and
     * DEST_STN_CODE_KEY further down are camelCase. They are distinct keys, not alternative
     * spellings of one key.
     */
    public static final String SOURCE_STATION_CODE_KEY = "source_station_code";
    public static final String DESTINATION_STATION_CODE_KEY = "destination_station_code";
    public static final String SOURCE_BOARDING_TIME_KEY = "source_boarding_time";
    public static final String SOURCE_CITY_KEY = "source_city";
    public static final String DESTINATION_CITY_KEY = "destination_city";
    public static final String MAX_DAYS_ALLOW_BOOKING_KEY = "maxDaysAllowBooking";

    // Booking / URL constants
    public static final String TRAIN_INFO_SEO_PATH = "train2/mtrainandroid/TrainsInfo/trainsseo/";
    /**
     * TRAIN_INFO_PATH_A and TRAIN_INFO_PATH_B hold the same text, which is TRAIN_INFO_BASE_PATH
     * followed by "trainsinfo/". TRAIN_INFO_SEO_PATH shares only the
     * "train2/mtrainandroid/TrainsInfo/" prefix with them.
     */
    public static final String TRAIN_INFO_PATH_A =
            "train2/mtrainandroid/TrainsInfo/trainandroidb2c/trainsinfo/";

    public static final String TRAIN_INFO_BASE_PATH =
            "train2/mtrainandroid/TrainsInfo/trainandroidb2c/";
    public static final String TRAIN_INFO_PATH_B =
            "train2/mtrainandroid/TrainsInfo/trainandroidb2c/trainsinfo/";



    /**
     * TRAIN_TRANSACTION_B2C_PATH_A and TRAIN_TRANSACTION_B2C_PATH_B are identical. PATH_C replaces
     * their final "trainandroidb2c/" segment with "b2c/trainstransaction/".
     */
    public static final String TRAIN_TRANSACTION_B2C_PATH_A =
            "train2/mtrainandroid/TrainsTransaction/trainandroidb2c/";
    public static final String TRAIN_TRANSACTION_B2C_PATH_B =
            "train2/mtrainandroid/TrainsTransaction/trainandroidb2c/";
    public static final String TRAIN_TRANSACTION_B2C_PATH_C =
            "train2/mtrainandroid/TrainsTransaction/b2c/trainstransaction/";

    /**
     * Ends in a slash, so BUS_MBUS_PATH + SEARCH_PATH gives "bus/mbusandroid/search.htm".
     */
    public static final String BUS_MBUS_PATH = "bus/mbusandroid/";

    public static final String COMMON_MCOMMON_PATH = "common/mcommonandroid/";
    /**
     * COMMON_MDOM_PATH_ALT further down holds the same "common/mdomandroid/" text as a separate
     * literal.
     */
    public static final String COMMON_MDOM_PATH = "common/mdomandroid/";

    // Train segments constants (codes)
    public static final String TRAIN_TRANSACTION_SEGMENT = "trainTransaction";
    public static final String BOOKING_PATH_SEGMENT = "booking";
    public static final String BOOKING_EVENT_STATUS="booking_event_status";
    public static final String BOOKING_SUCCESS_EVENT="booking_success_event";
    /**
     * BUS_TRANSACTION_SEGMENT is the all-lowercase "bustransaction" while
     * TRAIN_TRANSACTION_SEGMENT is the camelCase "trainTransaction". Each must be matched with its
     * exact casing.
     */
    public static final String BUS_TRANSACTION_SEGMENT = "bustransaction";


    public static final int SIX_VALUE_C = 6;

    // E-cash and train booking
    public static final String E_CASH_CODE = "ecash";

    //train
    public static final String SEAT_REQUIRED_COUNT_PARAM="seat_required_count_param";

    // Misc input keys
    public static final String SRP_BUS_DATA_KEY = "SRP bus data";
    /**
     * SRP_BUS_DATA_KEY, this label and SRP_BUS_OBJECT_KEY contain spaces. A String key may contain
     * spaces, but the text has to be reproduced exactly, spaces included, to match.
     */
    public static final String BUS_SEARCH_RESULT_LABEL = "search data bus result";
    public static final String SRP_BUS_OBJECT_KEY = "SRP bus object";
    public static final String REFERENCE_NO_KEY="referenceNo";

    // Train/bus transaction batch
    public static final String IDENTIFIER_STR_KEY = "identifierStr";
    public static final String APP_NAME_ANDROID = "Sample Lite Client";
    public static final String BUS_TRANSACTION_URL_KEY="BASE_URL_FOR_BUS_TRANSACTION";

    /**
     * Server names such as this one use a lowercase "server_" prefix, while the URL keys beside
     * them use "BASE_URL_FOR_", often with a _PROD twin. MOBILE_CONTROLLER_SERVER and
     * APP_BUNDLE_SERVER further down are camelCase instead.
     */
    public static final String HOTEL_OFFER_SERVER = "server_hotel_offer";
    public static final String HOTEL_OFFER_URL_KEY = "BASE_URL_FOR_HOTEL_OFFER";
    public static final String HOTEL_OFFER_PROD_URL_KEY = "BASE_URL_FOR_HOTEL_OFFER_PROD";
    public static final String HOTEL_BOOKING_DETAIL_SERVER = "server_hotel_booking_detail";
    public static final String HOTEL_BOOKING_DETAIL_URL_KEY = "BASE_URL_FOR_HOTEL_BOOKINGS_DETAIL";
    public static final String IRCTC_PASSWORD_RESET_SERVER = "server_irctc_password_reset";
    public static final String PAX_PROD_URL_KEY = "BASE_URL_FOR_PAX_PROD";
    public static final String PAX_URL_KEY = "BASE_URL_FOR_PAX";
    public static final String MY_BOOKING_PROD_URL_KEY = "BASE_URL_FOR_MY_BOOKING_PROD";
    public static final String MY_BOOKING_URL_KEY = "BASE_URL_FOR_MY_BOOKING";

    public static final String TRAIN_NO_PORT_PROD_URL_KEY = "BASE_URL_FOR_TRAIN_NO_PORT_PROD";
    public static final String TRAIN_NO_PORT_URL_KEY = "BASE_URL_FOR_TRAIN_NO_PORT";
    public static final String E_CASH_SERVER = "server_e_cash";
    public static final String IRCTC_LINK_KEY = "IRCTC_link";



    // Train transaction / live running
    public static final String TRAIN_LIVE_RUNNING_ACTION = "com.zalritro.miniapp.TRAIN_LIVE_RUNNING";
    /**
     * The action strings in this group share one package prefix. An Android intent filter receives
     * an intent only when it declares an action with exactly the same text.
     */
    public static final String HOME_ACTIVITY_ACTION = "com.zalritro.miniapp.HOME_ACTIVITY";
    public static final String FEEDBACK_ACTIVITY_ACTION = "com.zalritro.miniapp.FEEDBACK_ACTIVITY";


    public static final String CHECK_PNR_ACTION = "com.zalritro.miniapp.CHECK_PNR";


    /**
     * TRAIN_TOKEN holds "trainRunOnTue"; no other constant in this class has that value.
     */
    public static final String TRAIN_TOKEN="trainRunOnTue";
    public static final String IRCTC_RESET_PASSWORD_URL_KEY = "BASE_URL_FOR_IRCTC_RESET_PASSWORD";
    public static final String E_CASH_URL_KEY = "BASE_URL_FOR_E_CASH";
    public static final String E_CASH_PROD_URL_KEY = "BASE_URL_FOR_E_CASH_PROD";
    /**
     * Ends with "?", so query parameters can be appended directly with no separator.
     */
    public static final String HOTEL_CANCEL_PATH = "myaccount/mobile/aapp/user/hotel/dom/details/cancel?";
    public static final String HOME_BANNER_IMAGE_KEY = "home_banner_image";
    public static final String PROFILE_BANNER_IMAGE_KEY = "profile_banner_image";
    public static final String BOTTOM_IMAGE_KEY = "bottom_image";
    /**
     * Thirteen lowercase two-letter codes, from LANGUAGE_EN to LANGUAGE_UR, each compared exactly
     * and case-sensitively.
     */
    public static final String LANGUAGE_EN = "en";
    public static final String LANGUAGE_HI = "hi";
    public static final String LANGUAGE_BA = "ba";
    public static final String LANGUAGE_GU = "gu";
    public static final String LANGUAGE_KN = "kn";
    public static final String LANGUAGE_MR = "mr";
    public static final String LANGUAGE_ML = "ml";
    public static final String LANGUAGE_OR = "or";
    public static final String LANGUAGE_PA = "pa";
    public static final String LANGUAGE_TA = "ta";
    public static final String LANGUAGE_TE = "te";
    public static final String LANGUAGE_TV = "tv";
    public static final String LANGUAGE_UR = "ur";
    /**
     * The booking status values are lowercase, so "Upcoming" would not equal UPCOMING_STATUS.
     */
    public static final String UPCOMING_STATUS = "upcoming";
    public static final String COMPLETED_STATUS = "completed";
    public static final String CANCELLED_STATUS = "cancelled";
    public static  final String TERMS_OF_SERVICE_URL = "http://www.travel.example/online/terms-of-service.html";
    public static final String PRIVACY_POLICY_URL = "http://www.travel.example/online/privacy-policy.html";
    public static final String OFFER_LISTING_URL = "http://www.travel.example/mobile/offer/listing/app-lite";
    public static final String HOTELS_MOBILE_URL = "http://www.travel.example/fresco/mobile/hotels?appview=true";
    public static final String HOLIDAY_PLANNER_URL = "http://www.travel.example/holidayplanner2016lite.html?clearCache=false";

    // Payment request / flow
    public static final String PAYMENT_JSON_VERSION_KEY="paymentJsonVersion";
    public static final String PAYMENT_INFO_KEY = "paymentInfo";
    // Train search
    public static final String HOME_SCREEN_DEFAULT_TAB_KEY = "homeScreenDefaultTab";
    // Contact helpers
    public static final String BOOKINGS_SUPPORT_EMAIL = "contact@mail.example";

    // Ticket / e-cash / promo flow
    public static final String TRAIN_PROMOCODE_PATH = "train2/TENANT_FOR_TRAIN_URL/TrainsTransaction/PRODUCT_CODE_FOR_TRAIN_URL/promocode/";

    public static final String APP_CONFIRMATION_PATH = "appConfirmation.htm";
    /**
     * Holds the same file name as APP_CONFIRMATION_PATH, so a value taken from either name
     * compares equal to the other.
     */
    public static final String APP_CONFIRMATION_PATH_ALT = "appConfirmation.htm";
    public static final String MY_ACCOUNT_HOTEL_DOM_PATH = "myaccount/user/hotel/dom/";
    /**
     * MY_ACCOUNT_HOTEL_DOM_DETAILS_PATH is MY_ACCOUNT_HOTEL_DOM_PATH plus "details/".
     * HOTEL_CANCEL_PATH sits under the separate "myaccount/mobile/aapp/" tree instead.
     */
    public static final String MY_ACCOUNT_HOTEL_DOM_DETAILS_PATH = "myaccount/user/hotel/dom/details/";
    /**
     * Equals MY_ACCOUNT_MOBILE_USER_PATH followed by "train/dom/", as two independent literals.
     */
    public static final String MY_ACCOUNT_TRAIN_DOM_PATH = "myaccount/mobile/user/train/dom/";
    public static final String MY_ACCOUNT_MOBILE_USER_PATH = "myaccount/mobile/user/";

    public static final String MY_ACCOUNT_APP_TRAIN_DOM_PATH = "myaccount/mobile/aapp/user/train/dom/";
    /**
     * Same text as MY_ACCOUNT_APP_TRAIN_DOM_PATH.
     */
    public static final String MY_ACCOUNT_APP_TRAIN_DOM_PATH_ALT = "myaccount/mobile/aapp/user/train/dom/";


    public static final String SHOW_CLAIM_REFUND_SECTION_KEY = "showClaimRefundSection";
    public static final String SHOW_CANCEL_SECTION_KEY = "showCancelSection";




    public static final String ENQUIRY_DTO_STR_KEY = "enquiryDtoStr";
    /**
     * Differs from ENQUIRY_DTO_STR_KEY only in the case of "DTO". The two name separate entries in
     * any case-sensitive lookup, so a value stored under one is not found under the other.
     */
    public static final String ENQUIRY_DTO_STR_ALT_KEY = "enquiryDTOStr";
    public static final String BOARDING_STATION_NAME_KEY = "boardingStationName";
    public static final String TRAIN_NUMBER_KEY = "trainNumber";
    /**
     * TRAIN_NUMBER_KEY and TRAIN_NUM_KEY are different strings and therefore different keys, not
     * aliases.
     */
    public static final String TRAIN_NUM_KEY = "trainNum";
    public static final String JOURNEY_DATE_KEY = "journeyDate";
    /**
     * These nine lowercase codes are the first argument of each TrainClass that buildTravelClasses
     * creates. That method names each code explicitly, so adding a code here does not add it to
     * the list; it also needs a new entry there with its own label resource and third-argument
     * value.
     */
    public static final String CLASS_CODE_1A = "1a";
    public static final String CLASS_CODE_2A = "2a";
    public static final String CLASS_CODE_3A = "3a";
    public static final String CLASS_CODE_EC = "ec";
    public static final String CLASS_CODE_CC = "cc";
    public static final String CLASS_CODE_FC = "fc";
    public static final String CLASS_CODE_SL = "sl";
    public static final String CLASS_CODE_2S = "2s";
    public static final String CLASS_CODE_3E = "3e";


    public static final String LEAVING_FROM_CITY_KEY = "LeavingFromCity";
    public static final String POSITION_KEY = "position";
    public static final String GOING_TO_CITY_KEY = "GoingToCity";
    public static final String LEAVING_OR_GOING_KEY = "leavingOrGoing";


    public static final String TRAIN_NO_PORT_KEY = "trainNoPort";
    public static final String CITY_NAME_KEY = "CityName";

    public static final String CITY_CODE_KEY = "CityCode";





    /**
     * These display labels are plain literals, unlike the class names that buildTravelClasses
     * reads from string resources, so they do not change with the context's resources.
     */
    public static final String SECOND_SITTING_LABEL = "Second Sitting";
    public static final String AC_2_TIER_LABEL = "AC 2 Tier";
    public static final String AC_3_TIER_LABEL = "AC 3 Tier";
    // Booking flow / passenger keys
    public static final String PASSENGER_DATA_KEY = "passengerData";
    public static final String INFANT_DATA_KEY = "infantData";
    public static final String CONTACT_INFO_KEY = "contactInfo";
    public static  final String SAVE_PAX_DATA_PATH = "savePaxData.htm";


    public static final String FARE_DETAILS_KEY = "fareDetails";
    public static final String REQUEST_CODE_KEY = "requestCode";
    public static final String QUOTA_VALUE_KEY = "quotaValue";
    public static final String PAX_SERVER = "server_pax";
    public static final String PAYMENT_RESPONSE_KEY = "payment_response";
    public static final String PAYMENT_RETURN_DATA_KEY = "payment_return_data";
    public static final String PAYMENT_STATUS_KEY = "payment_status";
    public static final String REDIRECT_FROM_KEY = "redirectFrom";
    public static final String PNR_ENQUIRY_URL="www.indianrail.gov.in/pnr_Enq.html";

    // Train class labels
    public static final String AC_FIRST_CLASS_LABEL = "AC First Class";
    public static final String AC_CHAIR_CAR_LABEL = "AC Chair Car";

    public static final String AC_EXECUTIVE_CLASS_LABEL = "AC Executive Class";
    public static final String FIRST_CLASS_LABEL = "First Class";

    public static final String TATKAL_BOOKING_KEY="tatkaal_booking";
    // Client / session keys
    public static final String CLIENT_KEY="client";


    public static final String IRCTC_LINK_URL_KEY="BASE_URL_FOR_IRCTC_LINK";

    public static final String IRCTC_LINK_PROD_URL_KEY="BASE_URL_FOR_IRCTC_LINK_PROD";




    public static final String REVIEW_ITINERARY_VALUE_KEY = "reviewItineraryValue";







    public static final String RESERVATION_CHOICE_KEY="reservationChoice";


    /**
     * BUS2_INFO_PATH and this path contain the segments TENANT_FOR_BUS_URL and
     * PRODUCT_CODE_FOR_BUS as literal text. Nothing in this class replaces them.
     */
    public static final String BUS2_TRANSACTION_PATH =
            "bus2/TENANT_FOR_BUS_URL/bustransaction/PRODUCT_CODE_FOR_BUS/";
    public static final String SAVE_SEAT_SELECTION_KEY = "saveSeatSelection";

    public static final String AVAILABLE_CLASSES_KEY = "AVAILABLE_CLASSES";
    public static final String CURRENT_AVAILABLE_CLASS_KEY = "current_available_class";

    public static final String STATION_FROM_KEY = "stationFrom";
    public static final String STATION_TO_KEY = "stationTo";
    /**
     * "selectedjclass" is all lowercase, unlike J_CLASS_KEY's "jClass" further down, so the two
     * are separate keys.
     */
    public static final String SELECTED_J_CLASS_KEY = "selectedjclass";
    public static final String IS_AGENT_KEY = "isAgent";





    public static  final String TDR_SUCCESS_PATH="tdrsuccess";
    /**
     * Same value as BOARDING_STATION_NAME_KEY, so a value stored through either name is found
     * through the other.
     */
    public static final String BOARDING_STATION_NAME_ALT_KEY = "boardingStationName";
    public static final String PASSENGER_DETAILS_PATH = "passenger-details.htm";

    public static final String DEPART_DATE_KEY = "departDate";
    public static final String KEY_TRAVELLER_SEAT_DETAIL="keyTravellerSeatDetail";
    public static final String COACH_PREFERENCE_KEY="coachPreference";
    public static final String BUS_TRANSACTION_PROD_URL_KEY="BASE_URL_FOR_BUS_TRANSACTION_PROD";


    public static final String SIRIUS_PATH="sirius/";

    public static final String GET_LITE_CONFIGURATION_KEY = "getYatraLiteConfiguration";
    /**
     * PRODUCT_CODE_BUS_KEY and TENANT_BUS_URL_KEY hold exactly the placeholder segments that
     * appear inside BUS2_INFO_PATH and BUS2_TRANSACTION_PATH.
     */
    public static final String PRODUCT_CODE_BUS_KEY = "PRODUCT_CODE_FOR_BUS";

    public static final String TENANT_BUS_URL_KEY = "TENANT_FOR_BUS_URL";

    // Misc / small helpers
    public static final String JSON_FORMAT = "json";
    public static final String CASH_PAYMENT_KEY = "cash";
    /**
     * SUPER_PNR_VALUE_KEY, this constant and SUPER_PNR_KEY all hold "superPnr", so the three names
     * refer to one key.
     */
    public static final String SUPER_PNR_ALT_KEY="superPnr";
    public static final String DEFAULT_TIMESTAMP_SAMPLE = "11-08-2016 12:30:01 pm";




    public static final String KEY_SAVE_SEAT_SELECTION="keySaveSeatSelection";
    public static  final  String SAVE_SEAT_SELECTION_PATH="saveSeatSelection.htm";

    public static final String COMPANY_ID_KEY="companyId";






    public static final String GET_REFUND_PATH="getRefund";

    // Request keys, server keys and paths
    public static final String SMS_EMAIL_RESPONSIVE_KEY = "smsEmailResponsive";
    /**
     * SMS_EMAIL_KEY and SMS_EMAIL_ALT_KEY are both "smsEmail", while SMS_EMAIL_RESPONSIVE_KEY is a
     * separate key.
     */
    public static final String SMS_EMAIL_KEY = "smsEmail";
    public static final String SMS_EMAIL_ALT_KEY = "smsEmail";
    public static final String DURATION_KEY = "duration";
    public static final String M_QUOTA_KEY = "mQuota";
    public static final String M_QUOTA_CODE_KEY = "mQuotaCode";
    public static final String M_AVAILABILITY_KEY = "mAvailability";
    public static final String M_AVAILABILITY_COUNT_KEY = "mAvailabilityCount";
    public static final String M_AVAILABILITY_DATE_KEY = "mAvailabilityDate";
    public static final String M_TRAIN_FARE_KEY = "mTrainFare";
    /**
     * Same values as ROUND_TRIP_TYPE_CODE and ONE_WAY_CODE above.
     */
    public static final String ROUND_TRIP_CODE_ALT = "rt";
    public static final String ONE_WAY_CODE_ALT = "ow";
    public static final String STARTING_STATION_CODE_KEY = "startingStationCode";
    public static final String BASE_FARE_KEY = "basefare";
    public static final String IRCTC_CHARGES_KEY = "itctccharges";
    public static final String AGENCY_CHARGES_KEY = "yatracharges";
    public static final String PG_CHARGES_KEY = "pgcharges";
    public static final String SERVICE_TAX_KEY = "serviceTax";
    public static final String PNR_NUMBER_KEY = "pnr_number";
    public static final String J_CLASS_KEY = "jClass";
    public static final String TRAIN_NAME_KEY = "trainName";
    /**
     * Same "trainName" as TRAIN_NAME_KEY.
     */
    public static final String TRAIN_NAME_ALT_KEY = "trainName";
    public static final String PREFERRED_CLASS_KEY = "preferred_class";
    public static final String ANY_VALUE = "any";
    public static final String TRAIN_PROMO_DETAIL_KEY = "trainPromoDetail";
    public static final String PRODUCT_TYPE_KEY = "product_type";
    public static final String ITINERARY_REQUEST_STR_KEY = "itineraryRequestStr";
    public static final String HAS_PANTRY_KEY = "hasPantry";
    /**
     * The weekday keys here cover Mon and Wed through Sun. The Tue value sits in TRAIN_TOKEN
     * instead, so code that walks all seven days needs that constant too.
     */
    public static final String TRAIN_RUN_ON_MON_KEY = "trainRunOnMon";
    public static final String TRAIN_RUN_ON_WED_KEY = "trainRunOnWed";
    public static final String TRAIN_RUN_ON_THU_KEY = "trainRunOnThu";
    public static final String TRAIN_RUN_ON_FRI_KEY = "trainRunOnFri";
    public static final String TRAIN_RUN_ON_SAT_KEY = "trainRunOnSat";
    public static final String TRAIN_RUN_ON_SUN_KEY = "trainRunOnSun";
    public static final String SUPER_PNR_KEY = "superPnr";
    public static final String IS_SLEEPER_KEY = "isSleeper";
    public static final String PROMO_CODE_KEY = "promoCode";
    public static final String PROMO_TYPE_KEY = "promoType";
    public static final String BOOKING_DETAILS_KEY = "bookingDetails";
    public static final String GUEST_EMAIL_KEY = "guestEmail";
    public static final String GUEST_MOBILE_KEY = "guestMobile";
    public static final String REQUEST_FROM_KEY = "RequestFrom";
    public static final String RECENT_SEARCHED_LIST_KEY = "recentSearchedList";
    public static final String CONFIRM_TRAIN_BOOKING_OBJ_KEY = "confirmTrainBookingObj";
    public static final String TRAIN_TICKET_AUTO_UPGRADE_KEY = "trainTcktAutoUpgrade";
    public static final String STATION_DATA_LIST_KEY = "stationDataList";
    public static final String BUS_TYPE_KEY = "busType";
    public static final String SEAT_TYPE_KEY = "seatType";
    /**
     * TRAIN_SEGMENT_VALUE and BUS_SEGMENT_VALUE repeat the "train" and "bus" held by the segment
     * constants near the top of the class.
     */
    public static final String TRAIN_SEGMENT_VALUE = "train";
    public static final String BUS_SEGMENT_VALUE = "bus";
    public static final String PREMIUM_BUS_KEY = "premiumBus";
    public static final String M_TICKET_KEY = "m_ticket";
    public static final String DEPARTURE_TIME_KEY = "departureTime";
    public static final String BOOKING_REF_NUM_KEY = "bookingRefNum";
    public static final String SSO_TOKEN_KEY = "ssoToken";
    /**
     * Same "ssoToken" as SSO_TOKEN_KEY.
     */
    public static final String SSO_TOKEN_ALT_KEY = "ssoToken";
    public static final String ADD_NEW_PASSENGER_KEY = "AddNewPassenger";
    public static final String UPDATE_PASSENGER_KEY = "updatePassenger";
    public static final String PASSENGER_ADD_UPDATE_REQUEST_EVENT = "passenger_add_update_requestEvent";
    public static final String SEAT_COUNT_KEY = "seat_count";
    public static final String USER_NOT_LOGGED_IN_KEY = "user_not_logged_in";
    public static final String TRAIN_PICK_ID_KEY = "trainPickId";
    public static final String TRAIN_TTF_KEY = "trainttf";
    public static final String SELECTED_DATE_KEY = "selectedDate";
    public static final String IRCTC_ID_KEY = "irctcId";
    public static final String PREMIUM_SELECTED_KEY = "premium_selected";
    public static final String SOURCE_STN_CODE_KEY = "sourceStnCode";
    public static final String DEST_STN_CODE_KEY = "destStnCode";
    public static final String DEPARTURE_DATE_FORMATTED_KEY = "departureDateFormated";
    public static final String ARRIVAL_DATE_FORMATTED_KEY = "arrivalDateFormated";
    public static final String DEPARTURE_TIME_FORMATTED_KEY = "departureTimeFormated";
    public static final String ARRIVAL_TIME_FORMATTED_KEY = "arrivalTimeFormated";
    public static final String BOARDING_DEPARTURE_TIME_FORMATTED_KEY = "boardingDepartureTimeFormated";
    public static final String BOARDING_DEPARTURE_DATE_FORMATTED_KEY = "boardingDepartureDateFormated";
    public static final String SEATS_SELECTED_KEY = "seatsSelected";
    public static final String SEARCH_ID_KEY = "searchId";
    public static final String SESSION_ID_KEY = "sessionId";
    public static final String DATA_SECONDARY_KEY = "data_secondary";
    public static final String USER_ID_KEY = "userId";
    public static final String PAX_DATA_KEY = "paxData";
    public static final String JSON_OBJ_KEY = "jsonObj";
    public static final String BOOKING_ENGINE_KEY = "bookingEngine";
    public static final String EMAIL_ID_KEY = "emailId";
    public static final String BUS_SAVE_PAX_API_RESPONSE_KEY = "busSavePaxApiResponse";
    public static final String IS_ID_PROOF_REQUIRED_KEY = "isIdProofRequired";
    public static final String PHONE_NUMBERS_KEY = "phoneNumbers";
    public static final String TRAIN_CURRENT_AVAILABILITY_KEY = "trainCurrentAvailability";
    public static final String CANCELLATION_ID_KEY = "cancellationId";
    public static final String MY_BOOKING_KEY = "myBooking";
    public static final String USER_TYPE_KEY = "userType";
    public static final String USER_NAME_KEY = "userName";
    public static final String SEAT_CLASS_KEY = "seatClass";
    public static final String PRODUCT_CODE_KEY = "productCode";
    // Pattern for user ids: a letter followed by 1 to 34 letters or digits
    public static final String USER_ID_PATTERN = "^[a-zA-Z][a-zA-Z0-9]{1,34}";

    public static final String TRAIN_TRANSACTION_PROD_URL_KEY = "BASE_URL_FOR_TRAIN_TRANSACTION_PROD";
    public static final String TRAIN_TRANSACTION_URL_KEY = "BASE_URL_FOR_TRAIN_TRANSACTION";
    public static final String TRAIN_PROD_URL_KEY = "BASE_URL_FOR_TRAIN_PROD";
    public static final String TRAIN_URL_KEY = "BASE_URL_FOR_TRAIN";
    public static final String BUS_PROD_URL_KEY = "BASE_URL_FOR_BUS_PROD";
    public static final String BUS_URL_KEY = "BASE_URL_FOR_BUS";
    public static final String BUS_SEARCH_URL_KEY = "BASE_URL_FOR_BUS_SEARCH";
    public static final String BUNDLE_PROD_URL_KEY = "BASE_URL_FOR_BUNDLE_PROD";
    public static final String BUNDLE_URL_KEY = "BASE_URL_FOR_BUNDLE";
    /**
     * PRODUCT_CODE_TRAIN_URL_KEY and TENANT_TRAIN_URL_KEY hold exactly the placeholder segments
     * written literally inside TRAIN_PROMOCODE_PATH.
     */
    public static final String PRODUCT_CODE_TRAIN_URL_KEY = "PRODUCT_CODE_FOR_TRAIN_URL";
    public static final String TENANT_COMMON_URL_KEY = "TENANT_FOR_COMMON_URL";
    public static final String TENANT_TRAIN_URL_KEY = "TENANT_FOR_TRAIN_URL";
    /**
     * These two server names are camelCase without the "server_" prefix used by the other server
     * names, so they must be copied exactly.
     */
    public static final String MOBILE_CONTROLLER_SERVER = "serverMobileController";
    public static final String APP_BUNDLE_SERVER = "serverAppBundle";

    public static final String SAVE_GST_DETAILS_PATH = "saveGstDetails.htm";
    public static final String TRAIN_SAVE_PAX_DATA_PATH = "trainSavePaxData.htm";
    public static final String TRAIN_SCHEDULE_ENQUIRY_PATH = "newtrnscheduleEnq.htm";
    public static final String GET_REVIEW_PATH = "getReview.htm";
    public static final String GET_SEAT_MAP_PATH = "getSeatMap.htm";
    public static final String GET_CANCELLATION_POLICY_PATH = "getCancellationPolicy.htm";
    public static final String SEARCH_PATH = "search.htm";
    public static final String BUS_CITY_LIST_PATH = "busview/busdesktop/cityList.htm";
    /**
     * Ends with a slash and begins BOARDING_STATION_TIME_LIST_PATH, which equals this segment plus
     * "newboardingStnTimeList.htm".
     */
    public static final String TRAINS_TRANSACTION_PATH_SEGMENT = "trainstransaction/";
    public static final String PARTIAL_VALIDATE_PATH = "partialValidate.htm";
    public static final String VALIDATE_PATH = "validate.htm";
    public static final String TRAINS_PATH_SEGMENT = "trains/";
    public static final String LIVE_STATUS_PARAMS_PATH = "liveStatus/params.htm";
    public static final String NEW_TRAINS_PATH = "newtrains.htm";
    public static final String BOARDING_STATION_TIME_LIST_PATH = "trainstransaction/newboardingStnTimeList.htm";
    public static final String GET_OTP_PATH = "getOtp";
    public static final String PINCODE_PO_PATH = "pincodePO.htm";
    public static final String MY_ACCOUNT_APP_BUS_LITE_DOM_PATH = "myaccount/mobile/aapp/user/bus/lite/dom/";
    public static final String TRAIN_SEARCH_PATH = "TrainSearch.htm";
    public static final String MY_ACCOUNT_GUEST_LITE_DOM_PATH = "myaccount/mobile/guest/lite/dom/";
    public static final String FILED_TDR_PATH = "filedTdr";
    public static final String BOOKINGS_PATH_SEGMENT = "bookings";
    public static final String CANCEL_PATH_SEGMENT = "cancel";
    public static final String CANCELLATION_PATH_SEGMENT = "cancellation";
    public static final String GET_ALL_PAX_PATH = "getAllPax.htm";
    public static final String DELETE_PAX_PATH = "deletePax.htm";
    public static final String ADD_PAX_PATH = "addPax.htm";
    public static final String SUBMIT_FEEDBACK_PATH = "submitFeedback.htm";
    public static final String STATIONS_PATH_SEGMENT = "stations/";
    public static final String TRAIN_MTRAIN_PATH = "train/mtrainandroid/";
    /**
     * Same text as COMMON_MDOM_PATH.
     */
    public static final String COMMON_MDOM_PATH_ALT = "common/mdomandroid/";
    public static final String BUS_GUEST_SIGN_IN_PATH = "busGuestSignIn.htm";
    public static final String VALIDATE_USER_ID_PATH = "validateUserId.htm";

    // Quota and amenity labels
    public static final String TATKAL_LABEL = "Tatkal";
    /**
     * PREM_TATKAL_LABEL and PREMIUM_TATKAL_LABEL are two different strings. Neither is a case in
     * getQuotaId, so both map to "GN" there.
     */
    public static final String PREM_TATKAL_LABEL = "Prem Tatkal";
    public static final String PREMIUM_TATKAL_LABEL = "Premium Tatkal";
    /**
     * HANDICAPPED_LABEL also has no case in getQuotaId, so it maps to "GN".
     */
    public static final String HANDICAPPED_LABEL = "Handicapped";
    public static final String BLANKET_LABEL = "Blanket";
    public static final String WATER_LABEL = "Water";

    /**
     * The int constants from here on are compile-time constants, so they can serve as switch case
     * labels. Many share a value, however: ONE_VALUE_G, ONE_VALUE_K and ONE_VALUE_N are all 1. Two
     * case labels with the same value in one switch do not compile.
     */
    public static final int ZERO_VALUE_F = 0;
    public static final int ONE_VALUE_G = 1;
    public static final int TWO_VALUE_H = 2;

    public static final int ONE_VALUE_K = 1;

    public static final int ONE_VALUE_N = 1;

    public static final int ONE_VALUE_Q = 1;
    public static final int TWO_VALUE_R = 2;
    public static final int THREE_VALUE_P = 3;
    public static final int THREE_VALUE_E = 3;
    public static final int FIVE_VALUE_C = 5;
    public static final int ONE_VALUE_C = 1;
    public static final int ZERO_VALUE_Z = 0;
    public static final int TWO_VALUE_O = 2;
    public static final int TWELVE_VALUE_D = 12;
    public static final int ONE_VALUE_D = 1;
    public static final int TWO_VALUE_D = 2;
    /**
     * -1 is the only negative value among the int constants in this class.
     */
    public final static int NEGATIVE_ONE = -1;

    /**
     * TWELVE_LIMIT and TWELVE_VALUE_D both hold 12 and are independent literals.
     */
    public static final int TWELVE_LIMIT = 12;

    public static final int SIXTY_LIMIT_B = 60;
    public static final int FIFTY_EIGHT_LIMIT = 58;

    /**
     * OPTION_ZERO through OPTION_SIX run from 0 to 6 in steps of one.
     */
    public static final int OPTION_ZERO = 0;
    public static final int OPTION_ONE = 1;
    public static final int OPTION_TWO = 2;
    public static final int OPTION_THREE = 3;
    public static final int OPTION_FOUR = 4;
    public static final int OPTION_FIVE = 5;
    public static final int OPTION_SIX = 6;


    /**
     * Each suffixed OPTION_* group repeats values from the run above. For example, OPTION_ONE,
     * OPTION_ONE_M, OPTION_ONE_U, OPTION_ONE_Y, OPTION_ONE_Z and OPTION_ONE_B1 are all 1, so at
     * most one of them can appear as a case label in any one switch.
     */
    public static final int OPTION_ZERO_L = 0;
    public static final int OPTION_ONE_M = 1;
    public static final int OPTION_ONE_U = 1;
    public static final int OPTION_ONE_Y = 1;
    public static final int OPTION_ONE_Z = 1;
    public static final int OPTION_ONE_B1 = 1;

    /**
     * OPTION_TWO_V, OPTION_THREE_W and OPTION_FOUR_P hold 2, 3 and 4, while OPTION_ZERO_T,
     * OPTION_TWO_N and OPTION_THREE_O repeat 0, 2 and 3.
     */
    public static final int OPTION_TWO_V = 2;
    public static final int OPTION_THREE_W = 3;
    public static final int OPTION_FOUR_P = 4;
    public static final int OPTION_ZERO_T = 0;
    public static final int OPTION_TWO_N = 2;
    public static final int OPTION_THREE_O = 3;


    /**
     * OPTION_ZERO_A and OPTION_ONE_B repeat 0 and 1 once more.
     */
    public static final int OPTION_ZERO_A = 0;
    public static final int OPTION_ONE_B = 1;


    /**
     * OPTION_ZERO_B, OPTION_ONE_K and OPTION_TWO_C hold 0, 1 and 2 as yet another group.
     */
    public static final int OPTION_ZERO_B = 0;
    public static final int OPTION_ONE_K = 1;
    public static final int OPTION_TWO_C = 2;


    /**
     * OPTION_ZERO_ALT, OPTION_ONE_ALT and OPTION_TWO_ALT hold 0, 1 and 2 as well.
     */
    public static final int OPTION_ZERO_ALT = 0;

    public static final int OPTION_ONE_ALT = 1;

    public static final int OPTION_TWO_ALT = 2;


    /**
     * Another 0. Because these are plain ints compared by value, replacing it with any other
     * zero-valued constant here leaves every comparison result unchanged.
     */
    public static final int OPTION_ZERO_C = 0;
}
