/*
 * Central store of shared string keys, numeric codes, request paths and a few lookups used across
 * the bus, train, hotel and booking screens. Most fields are literal keys or codes that other
 * classes pass around or compare against. The request paths that begin with getSuffixUrl() are
 * built once, in textual order, when the class is first initialised, so they depend on the build
 * check inside getSuffixUrl and on the suffix fields declared above them. TrainQuota and
 * getQuotaID turn a quota label into its short code, and getTrainClasses builds the list of rail
 * seat classes from this class's codes and the app's string resources.
 */
package com.zalritro.appcommons.utils;

import android.content.Context;

import com.zalritro.appcommons.R;
import com.zalritro.appcommons.domains.IRCTCClass;

import java.util.ArrayList;
import java.util.List;

/**
 * Every member is static. Fields initialised with a plain literal are compile-time constants that
 * the compiler copies into each class that reads them, so changing one means recompiling those
 * callers. Fields built from getSuffixUrl() are not constants; they are computed at class
 * initialisation and read at run time.
 */
public class Constants {

    public static final String KEY_URL = "keyUrl";
    public static final long THRESHOLD = 100000L;

    public static final String SEARCH_BUS_RESULT = "search data bus result";
    public static final String SRP_BUS_DATA = "SRP bus data";
    public static final String KEY_DATA = "data";
    public static final String KEY_DATA_SECONDARY = "data_secondary";
    public static final String KEY_CANCELLATION_ID = "cancellationId";
    public static final String KEY_DATA_PAX_DETAIL = "paxData";
    // Must be initialised before the path constants below, which call getSuffixUrl()
    public static String SUFFIX_URL_PROD = "ccwebapp/mobile/";
    /**
     * Both suffix fields hold the same text, so getSuffixUrl() gives the same result in either
     * build type unless one is reassigned. They are not final, but reassigning them after this
     * class has initialised leaves every path already built from getSuffixUrl() unchanged.
     */
    public static String SUFFIX_URL_RFS = "ccwebapp/mobile/";
    public static final int MAX_LENGTH_FOR_TRUNCATE = 12;
    public static final String STATION_METHOD_NAME = "stations/";
    public static final String SRP_BUS_OBJECT = "SRP bus object";
    public static final String GUEST_LOGIN_REQUEST = "guestLoginRequest";
    public static final String CITY_CODE = "CityCode";
    public static final String CITY_NAME = "CityName";
    public static final String DEPARTURE_DATE = "departureDateFormated";
    public static final String JSON_OBJECT = "jsonObj";
    public static final String BUS_PRODUCT_CODE = "productCode";
    public static final String SEAT_CLASS = "seatClass";
    public static final String QUATA_VALUE = "quotaValue";
    public static final String BUS_TYPE = "busType";
    public static final String BUS_CLIENT = "client";
    public static final String KEY_HOTEL = "hotel";
    public static final String KEY_TRAIN = "train";
    public static final String COUNTRY_CODE_INDIA = "IN";
    public static final String CURRENCY_CODE = "INR";
    public static final String PHONE_NUMBERS = "phoneNumbers";

    public static final String MAX_DAYS_ALLOW_BOOKING = "maxDaysAllowBooking";
    public static final String LEAVING_FROM_CITY = "LeavingFromCity";
    public static final String GOING_TO_CITY = "GoingToCity";
    public static final String USER_ID = "userId";
    public static final String SELECTED_DATE = "selectedDate";

    /**
     * The numbers 1, 2 and 3 recur across the login, city-picker, passenger and calendar request
     * codes, so a result handler can only tell a returned code apart by knowing which of these
     * groups it started.
     */
    public static final int LOGIN_REQUESTCODE = 1;
    public static final int LEAVING_FROM_REQUESTCODE = 1;
    public static final int GOING_TO_REQUESTCODE = 2;
    public static final int ADD_NEW_PASSENGER_REQUESTCODE = 1;
    public static final int UPDATE_PASSENGERDATA_REQUESTCODE = 2;
    public static final int CALENDER_REQUESTCODE = 3;
    public static final String GPS_RESULTCODE = "ResultCode";
    public static final int ACCESS_FINE_LOCATION_REQUEST_CODE = 100;
    public static final int GPS_LOCATION_FETCHED_PASS_RESULTCODE = 1;
    public static final int GPS_LOCATION_FETCHED_FAIL_RESULTCODE = 2;
    public static final String RECENT_SEARCHED_LIST = "recentSearchedList";
    public static final String HOME_SCREEN_DEFAULT_TAB = "homeScreenDefaultTab";

    public static final String PNR_NUM = "pnr_number";
    public static final String EMAIL_ID = "emailId";
    public static final String TEMP_SERVER_TIME = "11-08-2016 12:30:01 pm";
    public static final String TEMP_USER_EMAIL = "test.bookings@travelsite.example";

    public static final String REQUEST_FROM = "RequestFrom";
    public static final String REQUEST_SCREEN = "RequestedScreen";
    public static final String KEY_REQUEST_CODE = "requestCode";

    public static final String IS_RESULT = "isResult";
    public static final String BUS_RETURN = "rt";
    public static final String BUS_ON_GOING = "ow";
    /**
     * BUS_ON_GOING and BUS_ON_GOING_PAX share the value "ow", and BUS_RETURN and BUS_RETURN_PAX
     * share "rt". Comparing by value cannot tell the trip key from the passenger key.
     */
    public static final String BUS_ON_GOING_PAX = "ow";
    public static final String BUS_RETURN_PAX = "rt";
    /**
     * BUS_SUPPER_PNR, TRAIN_ENQ_SUPER_PNR and TRAIN_SUPER_PNR all hold "superPnr", so any of them
     * reads or writes the same entry when used as a key.
     */
    public static final String BUS_SUPPER_PNR = "superPnr";
    public static final int MAX_SEAT_COUNT = 6;
    /**
     * The two status strings differ in case ("Failure" against "success"), and String.equals is
     * case-sensitive, so a status has to be compared against the exact constant, or compared with
     * equalsIgnoreCase.
     */
    public static final String BUS_MY_BOOKING_FAILURE = "Failure";
    public static final String BUS_MY_BOOKING_SUCCESS = "success";


    public static final String KEY_TV = "tv";
    public static final String KEY_AC = "ac";
    public static final String KEY_BUS = "bus";

    public static final String KEY_SSO_TOKEN_EXPIRE_MSG = "user_not_logged_in";
    /**
     * KEY_SSO_TOKEN and BUS_SSO_TOKEN hold the same text, so a token stored under one key can be
     * read back with the other.
     */
    public static final String KEY_SSO_TOKEN = "ssoToken";
    public static final String BUS_SSO_TOKEN = "ssoToken";
    public static final String BUS_USER_TYPE = "userType";

    /**
     * This is the first field that calls getSuffixUrl(). It works only because the suffix fields
     * come earlier in the file: a static initialiser that ran first would still see those fields
     * as null and build a path beginning with "null". The result is the same text as PATH_E_CASH.
     */
    public static final String PATH_HOTEL_OFFER = getSuffixUrl() + "common/mdomandroid/";
    public static final String METHOD_SEARCH = "search.htm";

    public static final String CONFIRM_TRAIN_BOOKING_OBJ = "confirmTrainBookingObj";
    public static final String TRAIN_PICK_ID = "trainPickId";

    public static final String PAYMENT_RESPONSE = "payment_response";
    public static final String PAYMENT_RETURN_DATA = "payment_return_data";
    public static final String PAYMENT_STATUS = "payment_status";
    public static final String CONFIRM_BOOKING_RESPONSE = "ConfirmBookingResponse";

    public static final String KEY_COMPANY_ID = "companyId";

    public static final String KEY_GUEST_MOBILE = "guestMobile";
    public static final String KEY_GUEST_EMAIL = "guestEmail";
    public static final String KEY_COACH_PREFERENCE = "coachPreference";
    public static final String KEY_TRAVELLER_SEAT_DETAIL = "keyTravellerSeatDetail";
    public static final String KEY_POSITION = "position";
    public static final String KEY_ID_PROOF_REQUIRED = "isIdProofRequired";
    public static final String KEY_TRAIN_TCKT_AUTO_UPGRADE = "trainTcktAutoUpgrade";

    public static final String KEY_PAYMENT_INFO = "paymentInfo";
    public static final String KEY_BOARDING_STATION_NAME = "boardingStationName";

    public static final String KEY_PROMO_CODE = "promoCode";
    public static final String KEY_PROMO_TYPE = "promoType";
    public static final String PROMO_TYPE_CASH = "cash";
    public static final String PROMO_TYPE_ECASH = "ecash";

    public static final String KEY_REDIRECT_FROM = "redirectFrom";
    public static final String KEY_REFERENCE_NO = "referenceNo";

    public static final String METHOD_MY_BOOKING_LIST = "bookings";
    public static final String METHOD_MY_BOOKING_DETAILS = "details";
    public static final String METHOD_EMAIL_CONFIRMATION = "smsEmail";
    public static final String METHOD_GUEST_SIGN_IN = "busGuestSignIn.htm";
    public static final String METHOD_GUEST_MY_BOOKING_DETAILS = "bookingDetails";
    public static final String METHOD_MY_HOTEL_BOOKING_DETAILS = "json";
    /**
     * Same value as METHOD_EMAIL_CONFIRMATION, so the bus and general confirmation calls use the
     * same method segment.
     */
    public static final String METHOD_BUS_EMAIL_CONFIRMATION = "smsEmail";
    public static final String METHOD_MY_BOOKING_CANCEL_TICKET_TRAIN = "showCancelSection";
    public static final String METHOD_TRAIN_SEARCH = "TrainSearch.htm";
    public static final String METHOD_TRAIN_BOARDING_STATIONS = "trainstransaction/newboardingStnTimeList.htm";
    public static final String METHOD_TRAIN_FARE_ENQUIRY = "newavlFareenquiry.htm";
    public static final String METHOD_GET_SEAT_MAP = "getSeatMap.htm";
    public static final String METHOD_SAVE_PAX_DATA = "savePaxData.htm";
    public static final String METHOD_GET_CANCELLATION_POLICY = "getCancellationPolicy.htm";
    public static final String METHOD_SAVE_GST_DATA = "saveGstDetails.htm";
    public static final String METHOD_GET_REVIEW = "getReview.htm";
    public static final String METHOD_CONFIRMATION = "appConfirmation.htm";
    public static final String METHOD_BUS_CITIES = "busview/busdesktop/cityList.htm";
    public static final String METHOD_GET_TICKET_SMS_EMAIL = "smsEmailResponsive";
    public static final String METHOD_DELETE_PAX = "deletePax.htm";
    public static final String METHOD_ADD_PAX = "addPax.htm";
    public static final String METHOD_GET_ALL_PAX = "getAllPax.htm";
    public static final String METHOD_VALIDATE_PROMO_CODE = "partialValidate.htm";
    public static final String METHOD_VALIDATE_E_CASH = "validateMcashPromocode.htm";
    public static final String METHOD_VALIDATE_PROMO_CODE_FOR_TRAIN = "validate.htm";
    public static final String METHOD_E_CASH = "getEcash.htm";
    /**
     * Ends with a slash, so whatever follows it is joined as a new path segment without adding a
     * separator.
     */
    public static final String METHOD_CHECK_IRCTC_LINK = "TrainsRegistration/b2c/trains/users/";
    public static final String METHOD_PASSENGER_DETAILS = "passenger-details.htm";
    public static final String METHOD_TRAIN_NUMBER_SEARCH = "newtrains.htm";
    public static final String METHOD_TRAIN_BTWN_STNS = "newtatwnstns.htm";
    public static final String METHOD_TRAIN_LIVE_STATUS = "liveStatus/params.htm";
    public static final String METHOD_YATRA_MINI_BUNDLE = "getYatraLiteConfiguration";
    public static final String METHOD_TRAIN_GET_USER_PASSWORD = "getOtp";
    public static final String METHOD_SAVE_PAX_DATA_TRAIN = "trainSavePaxData.htm";
    public static final String METHOD_SAVE_SEAT_SELECTION = "saveSeatSelection.htm";
    /**
     * Same text as METHOD_CONFIRMATION; the train confirmation and the general confirmation
     * resolve to the same method name.
     */
    public static final String METHOD_TRAIN_CONFIRM_BOOKING = "appConfirmation.htm";
    public static final String TRAIN_SCHEDULE_ENQUIRY_METHOD_NAME =
            "newtrnscheduleEnq.htm";
    public static final String TRAIN_REVIEW_ITINERARY_METHOD_NAME = "itinerary";
    public static final String METHOD_TRAIN_CHECK_TDR = "filedTdr";
    public static final String METHOD_TRAIN_FILE_TDR = "tdrsuccess";
    public static final String METHOD_TRAIN_E_TICKET = "eTicket";
    public static final String METHOD_TRAIN_CANCEL_TICKET = "sendCancelRequest";
    public static final String METHOD_BUS_CANCELLATION_FINAL = "cancellation";
    public static final String METHOD_BUS_CANCELLATION_DETAILS = "cancel";
    public static final String METHOD_BUS_CANCELLATION_REFUND_DETAILS = "getRefund";
    public static final String METHOD_BUS_CLAIM_REFUND = "showClaimRefundSection";
    public static final String METHOD_BUS_CLAIM_REFUND_CONFIRM = "claimRefundConfirmation";
    public static final String BUS_BOOKING_DETAILS_METHOD_NAME = "busBookingDetail";

    public static final String METHOD_SUBMIT_FEEDBACK = "submitFeedback.htm";

    public static final String PATH_PAX = getSuffixUrl() + "common/mcommonandroid/";
    /**
     * Identical to PATH_HOTEL_OFFER, both being the suffix followed by the same common segment.
     */
    public static final String PATH_E_CASH = getSuffixUrl() + "common/mdomandroid/";
    public static final String PATH_VALIDATE_E_CASH = getSuffixUrl() + "flight/mdomandroid/v2/";
    /**
     * The myaccount paths do not start with getSuffixUrl(), so the build-type choice has no effect
     * on them. Each is a literal and is inlined into its callers.
     */
    public static final String PATH_MY_BOOKING_LIST_PATH = "myaccount/mobile/user/";
    public static final String PATH_MY_BOOKING_HOTEL_DETAIL = "myaccount/user/hotel/dom/details/";
    /**
     * The trailing question mark means the next text appended becomes the query string directly.
     * Adding another "?" or "/" before the parameters would change the request.
     */
    public static final String PATH_MY_BOOKING_HOTEL_CANCEL_TICKET =
            "myaccount/mobile/aapp/user/hotel/dom/details/cancel?";
    public static final String PATH_HOTEL_EMAIL_CONFIRMATION = "myaccount/user/hotel/dom/";
    public static final String PATH_MY_BOOKING_BUS_DETAIL = "myaccount/mobile/aapp/user/bus/lite/dom/";
    public static final String PATH_MY_BOOKING_GUEST_TRAIN = "myaccount/mobile/guest/lite/dom/";
    public static final String PATH_MY_BOOKING_CANCEL_TICKET_TRAIN =
            "myaccount/mobile/user/train/dom/";
    /**
     * PATH_MY_BOOKING_CANCEL_RQST_TICKET_TRAIN and PATH_FILE_TDR hold the same text, while
     * PATH_MY_BOOKING_CANCEL_TICKET_TRAIN lacks the "aapp/" segment.
     */
    public static final String PATH_MY_BOOKING_CANCEL_RQST_TICKET_TRAIN =
            "myaccount/mobile/aapp/user/train/dom/";
    public static final String PATH_FILE_TDR = "myaccount/mobile/aapp/user/train/dom/";
    /**
     * The segments TENANT_FOR_BUS_URL and PRODUCT_CODE_FOR_BUS are literal text. They equal the
     * values of the constants TENANT_FOR_BUS_URL and PRODUCT_CODE_FOR_BUS_URL, so renaming either
     * the path text or those values breaks any exact text match between them.
     */
    public static final String PATH_BUS_SAVE_SEAT = getSuffixUrl()
            + "bus2/TENANT_FOR_BUS_URL/bustransaction/PRODUCT_CODE_FOR_BUS/";
    /**
     * The segments TENANT_FOR_TRAIN_URL and PRODUCT_CODE_FOR_TRAIN_URL in this path match the
     * values of the constants of the same names character for character.
     */
    public static final String PATH_TRAIN_PROMO_CODE = getSuffixUrl()
            + "train2/TENANT_FOR_TRAIN_URL/TrainsTransaction/PRODUCT_CODE_FOR_TRAIN_URL/promocode/";
    public static final String PATH_SAVE_PAX_TRAIN = getSuffixUrl() + "train/mtrainandroid/";

    public static final String STATION_FROM = "stationFrom";
    public static final String STATION_TO = "stationTo";

    public static final String HOME_BANNER_IMAGE = "home_banner_image";
    public static final String PROFILE_BANNER_IMAGE = "profile_banner_image";

    public static final String BOTTOM_IMAGE = "bottom_image";

    /**
     * AC and non-AC are 0 and 1, the same numbering the seat types below start from; the two sets
     * are different codes that happen to share numbers.
     */
    public static final int BUS_TYPE_AC = 0;
    public static final int BUS_TYPE_NONAC = 1;

    /**
     * The four departure slots run from 0 to 3 with no gaps, so they can index a four-element
     * array directly.
     */
    public static final int DEPART_MORNING = 0;
    public static final int DEPART_AFTERNOON = 1;
    public static final int DEPART_EVENING = 2;
    public static final int DEPART_NIGHT = 3;

    public static final String TRAIN_RUN_ON_MON = "trainRunOnMon";
    public static final String TRAIN_RUN_ON_TUE = "trainRunOnTue";
    public static final String TRAIN_RUN_ON_WED = "trainRunOnWed";
    public static final String TRAIN_RUN_ON_THU = "trainRunOnThu";
    public static final String TRAIN_RUN_ON_FRI = "trainRunOnFri";
    public static final String TRAIN_RUN_ON_SAT = "trainRunOnSat";
    public static final String TRAIN_RUN_ON_SUN = "trainRunOnSun";

    /**
     * The codes are lower case. getTrainClasses adds every code here except IRCTC_CLASS_ANY, which
     * is never added to that list.
     */
    public static final String IRCTC_CLASS_1A = "1a";
    public static final String IRCTC_CLASS_2A = "2a";
    public static final String IRCTC_CLASS_3E = "3e";
    public static final String IRCTC_CLASS_3A = "3a";
    public static final String IRCTC_CLASS_CC = "cc";
    public static final String IRCTC_CLASS_EC = "ec";
    public static final String IRCTC_CLASS_SL = "sl";
    public static final String IRCTC_CLASS_2S = "2s";
    public static final String IRCTC_CLASS_FC = "fc";
    public static final String IRCTC_CLASS_ANY = "any";

    public static final String AC_FIRST_CLASS = "AC First Class";
    public static final String AC_2_TIER = "AC 2 Tier";
    public static final String AC_3_TIER = "AC 3 Tier";
    public static final String FIRST_CLASS = "First Class";
    public static final String SECOND_SITTING = "Second Sitting";
    public static final String AC_CHAIR_CAR = "AC Chair Car";
    public static final String AC_EXECUTIVE_CLASS = "AC Executive Class";
    public static final String SLEEPER = "Sleeper";

    public static final String PAX_DATA_RESPONSE = "busSavePaxApiResponse";
    public static final String ADD_NEW_PASSENGER = "AddNewPassenger";
    /**
     * These three labels are the exact strings getQuotaID switches on, and they equal the display
     * names given to the TrainQuota entries. Changing one without the other makes getQuotaID fall
     * back to the general quota code.
     */
    public static final String GENERAL = "General";
    public static final String LADIES = "Ladies";
    public static final String TATKAL = "Tatkal";

    /**
     * ACTION_ADD is 0, while ADD_PASSENGER further down is 1 and EDIT_PASSENGER is 0. The same
     * number carries opposite meanings in the two groups, so a caller must know which group a
     * value belongs to.
     */
    public static final int ACTION_ADD = 0;
    public static final int ACTION_DELETE = 1;

    public static final String UPDATE_PASSENGER = "updatePassenger";

    public static final int APP_VERSION = 1;
    public static final int BUNDLE_VERSION = -1;

    public static final String KEY_BOOKING_REF = "bookingRef";
    public static final String BOOKING_REF_NUM = "bookingRefNum";
    public static final String PRICING_ID = "pricingId";

    public static final String PASSENGER_DATA = "passengerData";
    public static final String BUS_SEAT_SELECTION_OBJECT = "busSeatSelectionObject";

    // DEFAULT URLS
    public static final String BASE_URL_FOR_BUS = "BASE_URL_FOR_BUS";
    /**
     * Each value in this group is the same text as its own field name. These are names to look up,
     * not addresses. Most have a _PROD twin, but BASE_URL_FOR_BUS_SEARCH,
     * BASE_URL_FOR_HOTEL_BOOKINGS_DETAIL and BASE_URL_FOR_IRCTC_RESET_PASSWORD have no _PROD form.
     */
    public static final String BASE_URL_FOR_BUS_PROD = "BASE_URL_FOR_BUS_PROD";
    public static final String BASE_URL_FOR_BUS_SEARCH = "BASE_URL_FOR_BUS_SEARCH";
    public static final String BASE_URL_FOR_IRCTC_LINK = "BASE_URL_FOR_IRCTC_LINK";
    public static final String BASE_URL_FOR_IRCTC_LINK_PROD = "BASE_URL_FOR_IRCTC_LINK_PROD";
    public static final String BASE_URL_FOR_CONTROLLER = "BASE_URL_FOR_CONTROLLER";
    public static final String BASE_URL_FOR_CONTROLLER_PROD = "BASE_URL_FOR_CONTROLLER_PROD";
    public static final String BASE_URL_FOR_E_CASH = "BASE_URL_FOR_E_CASH";
    public static final String BASE_URL_FOR_E_CASH_PROD = "BASE_URL_FOR_E_CASH_PROD";
    public static final String BASE_URL_FOR_PAX = "BASE_URL_FOR_PAX";
    public static final String BASE_URL_FOR_PAX_PROD = "BASE_URL_FOR_PAX_PROD";
    public static final String BASE_URL_FOR_MY_BOOKING = "BASE_URL_FOR_MY_BOOKING";
    public static final String BASE_URL_FOR_MY_BOOKING_PROD = "BASE_URL_FOR_MY_BOOKING_PROD";
    public static final String BASE_URL_FOR_BUS_TRANSACTION = "BASE_URL_FOR_BUS_TRANSACTION";
    public static final String BASE_URL_FOR_BUS_TRANSACTION_PROD =
            "BASE_URL_FOR_BUS_TRANSACTION_PROD";
    public static final String BASE_URL_FOR_TRAIN = "BASE_URL_FOR_TRAIN";
    public static final String BASE_URL_FOR_TRAIN_NO_PORT = "BASE_URL_FOR_TRAIN_NO_PORT";
    public static final String BASE_URL_FOR_TRAIN_PROD = "BASE_URL_FOR_TRAIN_PROD";
    public static final String BASE_URL_FOR_TRAIN_NO_PORT_PROD =
            "BASE_URL_FOR_TRAIN_NO_PORT_PROD";
    public static final String BASE_URL_FOR_TRAIN_TRANSACTION =
            "BASE_URL_FOR_TRAIN_TRANSACTION";
    public static final String BASE_URL_FOR_TRAIN_TRANSACTION_PROD =
            "BASE_URL_FOR_TRAIN_TRANSACTION_PROD";
    public static final String BASE_URL_FOR_HOTEL_OFFER = "BASE_URL_FOR_HOTEL_OFFER";
    public static final String BASE_URL_FOR_HOTEL_OFFER_PROD = "BASE_URL_FOR_HOTEL_OFFER_PROD";
    public static final String BASE_URL_FOR_HOTEL_BOOKINGS_DETAIL =
            "BASE_URL_FOR_HOTEL_BOOKINGS_DETAIL";
    public static final String BASE_URL_FOR_BUNDLE = "BASE_URL_FOR_BUNDLE";
    public static final String BASE_URL_FOR_BUNDLE_PROD = "BASE_URL_FOR_BUNDLE_PROD";

    public static final String BASE_URL_FOR_IRCTC_RESET_PASSWORD = "BASE_URL_FOR_IRCTC_RESET_PASSWORD";

    /**
     * The register and deregister names follow the same pattern as the base-URL names, with one
     * plain and one _PROD value each, and each value equal to its field name.
     */
    public static final String END_POINT_REGISTER = "END_POINT_REGISTER";
    public static final String END_POINT_REGISTER_PROD = "END_POINT_REGISTER_PROD";
    public static final String END_POINT_DEREGISTER = "END_POINT_DEREGISTER";
    public static final String END_POINT_DEREGISTER_PROD = "END_POINT_DEREGISTER_PROD";

    /**
     * The values here match the literal segments inside the bus and train paths below.
     * PRODUCT_CODE_FOR_BUS_URL holds "PRODUCT_CODE_FOR_BUS", without the _URL ending, because that
     * is the text in the bus paths. PRODUCT_CODE_FOR_TRAIN_URL keeps the ending, because the train
     * promo path contains it.
     */
    public static final String TENANT_FOR_BUS_URL = "TENANT_FOR_BUS_URL";
    public static final String TENANT_FOR_TRAIN_URL = "TENANT_FOR_TRAIN_URL";
    public static final String TENANT_FOR_COMMON_URL = "TENANT_FOR_COMMON_URL";
    public static final String PRODUCT_CODE_FOR_BUS_URL = "PRODUCT_CODE_FOR_BUS";
    public static final String PRODUCT_CODE_FOR_TRAIN_URL = "PRODUCT_CODE_FOR_TRAIN_URL";

    /**
     * SERVER_BUS shares the value "bus" with KEY_BUS and PRODUCT_BUS, and SERVER_TRAIN shares
     * "train" with KEY_TRAIN and PRODUCT_TRAIN, so these keys cannot be told apart by value.
     */
    public static final String SERVER_BUS = "bus";
    public static final String SERVER_BUS_TRANSACTION = "bustransaction";
    public static final String SERVER_IRCTC_LINK = "IRCTC_link";
    public static final String SERVER_IRCTC_PASSWORD_RESET = "server_irctc_password_reset";
    public static final String SERVER_MY_BOOKING = "myBooking";
    public static final String SERVER_E_CASH = "server_e_cash";
    public static final String SERVER_PAX = "server_pax";
    public static final String SERVER_HOTEL_OFFER = "server_hotel_offer";
    public static final String SERVER_HOTEL_BOOKING_DETAIL = "server_hotel_booking_detail";
    public static final String SERVER_TRAIN = "train";
    public static final String SERVER_TRAIN_NO_PORT = "trainNoPort";
    public static final String SERVER_TRAIN_TRANSACTION = "trainTransaction";
    public static final String SEVER_APP_BUNDLE = "serverAppBundle";
    public static final String SEVER_MOBILE_CONTROLLER = "serverMobileController";

    public static final String AFFILIATION = "Travel Budget App - Android";

    public static final String PATH_BUNDLE = "sirius/";

    /**
     * STATION_PATH and STATION_PATH_ANDROID are built from the same pieces and give identical
     * text. STATION_PATH_ANDROID_ONLY is the same prefix without the final "trainsinfo/" segment.
     */
    public static final String STATION_PATH = getSuffixUrl() + "train2/"
            + "mtrainandroid/TrainsInfo/trainandroidb2c/trainsinfo/";

    public static final String STATION_PATH_ANDROID = getSuffixUrl() + "train2/"
            + "mtrainandroid/TrainsInfo/trainandroidb2c/trainsinfo/";

    public static final String STATION_PATH_ANDROID_ONLY = getSuffixUrl() + "train2/"
            + "mtrainandroid/TrainsInfo/trainandroidb2c/";

    /**
     * TRAIN_TRANSACTION_PATH and TRAIN_TRANSACTION_PATH_CONFIRM hold the same text. The
     * review-itinerary path differs in its last two segments.
     */
    public static final String TRAIN_TRANSACTION_PATH =
            getSuffixUrl() + "train2/" + "mtrainandroid/TrainsTransaction/trainandroidb2c/";

    public static final String TRAIN_TRANSACTION_PATH_REVIEW_ITINERARY =
            getSuffixUrl() + "train2/" + "mtrainandroid/TrainsTransaction/b2c/trainstransaction/";

    public static final String TRAIN_TRANSACTION_PATH_CONFIRM =
            getSuffixUrl() + "train2/" + "mtrainandroid/TrainsTransaction/trainandroidb2c/";

    /**
     * Uses the same literal tenant and product-code segments as PATH_BUS_SAVE_SEAT, but with
     * "businfo" in place of "bustransaction".
     */
    public static final String PATH_BUS_COMMON_URL = getSuffixUrl() + "bus2/TENANT_FOR_BUS_URL/businfo/PRODUCT_CODE_FOR_BUS/";

    public static final String PAX_DATA_PATH_NEW = getSuffixUrl() + "bus/mbusandroid/";

    public static final String TRAIN_AUTO_SUGGESTION_PATH =
            getSuffixUrl() + "train2/" + "mtrainandroid/TrainsInfo/trainsseo/";

    /**
     * These train paths are relative and are not prefixed with getSuffixUrl(), so they are
     * literals inlined into callers and are not affected by the build type.
     */
    public static final String TRAIN_PNR_STATUS_PATH = "trains/";
    public static final String TRAIN_GET_PAX_INFO_PATH = "trainstransaction/";
    public static final String TRAIN_BOOKING_PATH = "booking";
    /**
     * ENQUIRY_DTO_STR is "enquiryDtoStr", while TRAIN_ENQ_DTO_STR is "enquiryDTOStr". Keys are
     * case-sensitive, so these two address different entries and must not be mixed up.
     */
    public static final String ENQUIRY_DTO_STR = "enquiryDtoStr";

    public static final String KEY_BOOKING_SUCCESS_EVENT = "booking_success_event";
    public static final String KEY_BOOKING_EVENT_STATUS = "booking_event_status";

    public static final String FARE_DETAIL = "fareDetails";

    public static final String KEY_SAVE_SEAT_SELECTION = "keySaveSeatSelection";

    public static final String EVENT_ADD_UPDATE_PASSENGER = "passenger_add_update_requestEvent";

    public static final String M_TICKET = "m_ticket";

    public static final String LEAVING_OR_GOING = "leavingOrGoing";

    public static final String STARTING_STATION_CODE = "startingStationCode";

    public static final String BASE_FARE = "basefare";
    public static final String SERVICE_TAX = "serviceTax";
    public static final String BOOKING_ENGINE = "bookingEngine";
    public static final String SEARCH_ID = "searchId";
    /**
     * Pattern in the letter codes of java.text.SimpleDateFormat: four-digit year, then two-digit
     * month, then two-digit day, with no separators, giving eight digits. A lower-case "mm" would
     * mean minutes, not month.
     */
    public static final String REVIEW_ITINERARY_DATEFORMAT = "yyyyMMdd";
    public static final String JOURNEY_DATE = "journeyDate";
    /**
     * JOURNEY_TRAIN_NAME and TRAIN_NAME both hold "trainName" and address the same entry.
     */
    public static final String JOURNEY_TRAIN_NAME = "trainName";
    public static final String JOURNEY_TRAIN_NUMBER = "trainNumber";
    public static final String JOURNEY_DUARATION = "duration";
    public static final String REVIEW_ITINERARY_VAL = "reviewItineraryValue";
    public static final String DEST_STN_CODE = "destStnCode";
    public static final String DEST_STN_VALUE = "destStnValue";
    public static final String SRC_STN_CODE = "sourceStnCode";
    public static final String SRC_STN_VALUE = "sourceStnValue";
    public static final String DEPART_DATE = "departDate";
    public static final String DEPARTURE_TIME = "departureTime";
    public static final String ERROR_REVIEW_ITINERARY = "errorReviewItinerary";
    public static final String SESSION_ID = "sessionId";
    public static final String IRCTC_ID = "irctcId";
    /**
     * A letter followed by 1 to 34 letters or digits, so 2 to 35 characters in all. "a1" matches
     * and "1abc" fails. The pattern has no closing "$", so String.matches tests the whole input
     * while Matcher.find accepts any valid leading part.
     */
    public static final String REGEX_IRCTC_USER_ID = "^[a-zA-Z][a-zA-Z0-9]{1,34}";
    public static final String PREFERRED_CLASS = "preferred_class";
    public static final String IS_AGENT = "isAgent";

    public static final String SAVE_SEAT_SELECTION = "saveSeatSelection";

    public static final String ARRIVAL_DATE = "arrivalDateFormated";
    public static final String ARRIVAL_TIME = "arrivalTimeFormated";
    public static final String BOARDING_DEPARTURE_DATE = "boardingDepartureDateFormated";
    public static final String BOARDING_DEPARTURE_TIME = "boardingDepartureTimeFormated";
    public static final String TRAIN_DEPARTURE_TIME = "departureTimeFormated";

    public static final String CONTACT_INFO = "contactInfo";

    public static final String TRAIN_SEAT_AVAILABILITY = "mAvailability";
    public static final String TRAIN_SEAT_AVAILABILITYCOUNT = "mAvailabilityCount";
    public static final String TRAIN_FARE_INFO = "mTrainFare";
    public static final String TRAIN_AVAILABILITY_DATE = "mAvailabilityDate";
    public static final String TRAIN_SEAT_QUOTA = "mQuota";
    public static final String TRAIN_SEAT_QUOTA_CODE = "mQuotaCode";
    /**
     * Of these five quota codes, only GN, CK and LD appear in TrainQuota, so getQuotaID can return
     * only one of those three.
     */
    public static final String TRAIN_SEAT_QUOTA_GENERAL = "GN";
    public static final String TRAIN_SEAT_QUOTA_TATKAL = "CK";
    public static final String TRAIN_SEAT_QUOTA_HANDICAPPED = "HP";
    public static final String TRAIN_SEAT_QUOTA_PREMIUM_TATKAL = "PT";
    public static final String TRAIN_SEAT_QUOTA_LADIES = "LD";

    /**
     * Neither "Premium Tatkal" nor "Prem Tatkal" is a case in getQuotaID, so passing either one
     * returns the general code "GN".
     */
    public static final String HANDICAPPED = "Handicapped";
    public static final String PREMIUM_TATKAL = "Premium Tatkal";
    public static final String PREM_TATKAL = "Prem Tatkal";

    /**
     * Same text as KEY_BOARDING_STATION_NAME, so the two keys read and write the same entry.
     */
    public static final String TRAIN_BOARDING_STN = "boardingStationName";
    public static final String TRAIN_AMENITY_MEAL = "m";
    public static final String TRAIN_AMENITY_BEDDING = "b";
    public static final String TRAIN_AMENITY_SUPERFAST = "s";
    public static final String TRAIN_PROMO_DETAIL = "trainPromoDetail";


    /**
     * The trip types are lower-case values matched exactly; KEY_TRIP_TYPE is the key they are
     * stored under.
     */
    public static final String TRIP_TYPE_COMPLETED = "completed";
    public static final String TRIP_TYPE_CANCELLED = "cancelled";
    public static final String TRIP_TYPE_UPCOMING = "upcoming";
    public static final String KEY_TRIP_TYPE = "tripType";
    public static final String TRAIN_PNR_STATUS_METHOD = "getPnrStatus";

    public static final String PRODUCT_ALL = "";
    public static final String PRODUCT_BUS = "bus";
    public static final String PRODUCT_HOTEL = "hotel";
    public static final String PRODUCT_TRAIN = "train";
    public static final String PRODUCT_TYPE = "product_type";

    /**
     * The sort orders are upper case, while the sort-by codes below are the numbers 0 to 2 with no
     * gaps.
     */
    public static final String SORTING_ORDER_ASC = "ASC";
    public static final String SORTING_ORDER_DESC = "DESC";
    public static final int SORT_BY_PRICE = 0;
    public static final int SORT_BY_DURATION = 1;
    public static final int SORT_BY_DEPARTURE = 2;
    /**
     * The filter categories run from 0 to 3 with no gaps, and the sub-categories from 0 to 5.
     * SUB_CATEGORY_NONE is 6, one past the last real sub-category, so it never equals one of them.
     */
    public static final int FILTER_CATEGORY_TYPE_AND_TYPE = 0;
    public static final int FILTER_CATEGORY_BUS_OPERATOR = 1;
    public static final int FILTER_CATEGORY_PICKUP_POINT = 2;
    public static final int FILTER_CATEGORY_DROP_POINT = 3;
    public static final int SUB_CATEGORY_PREMIUM = 0;
    public static final int SUB_CATEGORY_MTICKET = 1;
    public static final int SUB_CATEGORY_DEPART_TIME = 2;
    public static final int SUB_CATEGORY_SEAT_TYPE = 3;
    public static final int SUB_CATEGORY_BUS_TYPE = 4;
    public static final int SUB_CATEGORY_AMENITIES_TYPE = 5;

    public static final int SUB_CATEGORY_NONE = 6;
    public static final int SUB_SUB_NONE = 4;

    /**
     * The senior age differs by gender (58 female, 60 male), so a check for senior status needs
     * the passenger's gender before it can pick the right limit.
     */
    public static final int MIN_ADULT_AGE = 12;
    public static final int SENIOR_FEMALE_AGE = 58;
    public static final int SENIOR_MALE_AGE = 60;

    /**
     * These booleans are compile-time constants. Code that branches on them is fixed when the
     * caller is compiled, so changing a value here has no effect until those callers are
     * recompiled.
     */
    public static final boolean IS_PREMIUM_ROW_VISIBLE = true;
    public static final boolean IS_PREMIUM_CHECKBOX_SELECTED = false;

    public static final String SEAT_TYPE = "seatType";
    public static final String SEAT_REQUIRED_COUNT_PARAM = "seat_required_count_param";

    public static final int SELECTED_SEAT_COUNT = 1;

    /**
     * The seat types are 0 to 2 with no gaps; they are a separate set from the bus types above,
     * even though both start at 0.
     */
    public static final int SEAT_TYPE_SEATER = 0;
    public static final int SEAT_TYPE_SLEEPER = 1;
    public static final int SEAT_TYPE_SEMI_SLEEPER = 2;

    public static final String PREMIUM_BUS = "premiumBus";
    public static final int MAX_BOOKING_DAYS_BUS = 60;

    /**
     * The booking window for trains is 120 days, double the 60 days allowed for buses.
     */
    public static final int MAX_BOOKING_DAYS_TRAIN = 120;

    public static final int INFANT_AGE_LIMIT = 5;
    public static final String INFANT_DATA = "infantData";

    public static final String KEY_IS_SLEEPER = "isSleeper";
    public static final String KEY_HAS_PANTRY = "hasPantry";

    public static final int RATE_APP_DIALOG_DELAY_TIME = 10000;

    public static final String PAYMENT_JSON_VERSION = "paymentJsonVersion";


    public static final String KEY_SEAT_COUNT = "seat_count";

    public static final String KEY_DESTINATION_CITY = "destination_city";
    public static final String KEY_SOURCE_CITY = "source_city";
    public static final String KEY_JOURNEY_DATE = "journey_date";
    public static final String KEY_PREMIUM_SELECTED = "premium_selected";
    public static final String KEY_LADIES_QUOTA = "ladies_quota";
    public static final String KEY_DIALOG = "key_dialog";

    // Available Class
    public static final String AVAILABLE_CLASSES = "AVAILABLE_CLASSES";
    public static final String SELECTED_JOURNEY_CLASS = "selectedjclass" ;
    public static final String CURRENT_AVAILABLE_CLASS = "current_available_class";
    public static final String KEY_WATER = "Water";
    public static final String KEY_BLANKET = "Blanket";
    public static final String KEY_BEDROLL = "bedroll";
    public static final String KEY_TATKAAL_BOOKING="tatkaal_booking";
    public static final String KEY_RESERVATION_CHOICE="reservationChoice";
    public static final String IRCTC_CHARGES="itctccharges";
    public static final String PG_CHARGES="pgcharges";
    public static final String YATRA_CHARGES="yatracharges";



    public static final int EDIT_PASSENGER = 0;
    public static final int ADD_PASSENGER = 1;
    /**
     * AVAILABILITY_TYPE_NOT_AVAILABLE is 0, the value an int field has before it is set, so an
     * availability that was never assigned reads as not available.
     */
    public static final int AVAILABILITY_TYPE_AVAILABLE = 1;
    public static final int AVAILABILITY_TYPE_RAC = 2;
    public static final int AVAILABILITY_TYPE_WAIT_LIST = 3;
    public static final int AVAILABILITY_TYPE_NOT_AVAILABLE = 0;
    public static final String TRAIN_CURRENT_AVAILABILITY="trainCurrentAvailability";

    public static final String TRAIN_TTF = "trainttf";
    public static final String TRAIN_NUM = "trainNum";
    public static final String TRAIN_UUID = "trainuuid";
    public static final String KEY_SEATS_SELECTED = "seatsSelected";

    public static final String STATION_DATA_LIST = "stationDataList" ;
    public static final String TRAIN_NAME = "trainName";
    public static final String TRAIN_ENQ_SUPER_PNR = "superPnr";
    public static final String TRAIN_SUPER_PNR = "superPnr";


    public static final String TRAIN_ENQ_ITINERARY_REQUEST = "itineraryRequestStr";
    public static final String TRAIN_ENQ_DTO_STR = "enquiryDTOStr";
    public static final String TRAIN_ENQ_IDENTIFIER = "identifierStr";
    public static final String TRAIN_SELECTED_CLASS = "jClass";

    // Station Allias
    public static final String SOURCE_STATION_CODE = "source_station_code" ;
    public static final String DESTINATION_STATION_CODE = "destination_station_code";
    public static final String SOURCE_BOARDING_TIME = "source_boarding_time";


    public static final String BOARDING_POINT_LIST = "boardingPointList" ;
    public static final String DROPPING_POINT_LIST = "droppingPointList";

    /**
     * Two-letter language codes, compared as exact lower-case strings.
     */
    public static final String LANGUAGE_CODE_ENGLISH = "en";
    public static final String LANGUAGE_CODE_HINDI = "hi";
    public static final String LANGUAGE_CODE_BENGALI = "ba";
    public static final String LANGUAGE_CODE_GUJARATI = "gu";
    public static final String LANGUAGE_CODE_KANNADA = "kn";
    public static final String LANGUAGE_CODE_MALAYALAM = "ml";
    public static final String LANGUAGE_CODE_MARATHI = "mr";
    public static final String LANGUAGE_CODE_ORIYA = "or";
    public static final String LANGUAGE_CODE_PUNJABI = "pa";
    public static final String LANGUAGE_CODE_TAMIL = "ta";
    public static final String LANGUAGE_CODE_TELUGU = "te";
    public static final String LANGUAGE_CODE_URDU = "ur";

    public static final String OPEN_CHECK_PNR_ACTIVITY = "com.zalritro.miniapp.CHECK_PNR";
    public static final String OPEN_FEEDBACK_ACTIVITY = "com.zalritro.miniapp.FEEDBACK_ACTIVITY";
    public static final String OPEN_HOME_ACTIVITY = "com.zalritro.miniapp.HOME_ACTIVITY";
    public static final String OPEN_TRAIN_LIVE_RUNNING_ACTIVITY = "com.zalritro.miniapp.TRAIN_LIVE_RUNNING";

    public static final String SETTINGS_ABOUT_YATRA = "settings_about_yatra";
    public static final String SETTINGS_INVESTOR_RELATIONS = "settings_investor_relations";
    public static final String SETTINGS_LINKED_CABS = "settings_linked_cabs";
    public static final String SETTINGS_RATE = "settings_rate";
    public static final String SETTINGS_REFER_AND_EARN = "settings_refer_and_earn";
    public static final String SETTINGS_SAVED_CARDS = "settings_saved_cards";
    public static final String SETTINGS_SAVED_TRAVELLERS = "settings_saved_travellers";
    public static final String SETTINGS_SHARE_APP = "settings_share_app";

    public static final String URL_PNR_ENQ = "www.indianrail.gov.in/pnr_Enq.html";
    public static final String WEB_LINK_BUS_BOOKING_PRIVACY_POLICY = "http://www.travelsite.example/online/privacy-policy.html";
    public static final String WEB_LINK_BUS_BOOKING_TNC = "https://secure.travelsite.example/fresco/online/bus-booking-tnc";
    public static final String WEB_LINK_HOLIDAY_LIST = "http://www.travelsite.example/holidayplanner2016lite.html?clearCache=false";
    public static final String WEB_LINK_HOTEL_BOOKING = "http://www.travelsite.example/fresco/mobile/hotels?appview=true";
    public static final String WEB_LINK_OFFER_LIST = "http://www.travelsite.example/mobile/offer/listing/budget-lite";
    public static final String WEB_LINK_TRAIN_BOOKING_TNC = "http://www.travelsite.example/online/terms-of-service.html";

    /**
     * 10004, like the location permission code 100, fits in the low 16 bits that androidx
     * FragmentActivity allows for request codes. It is distinct from LOGIN_REQUESTCODE, which is
     * 1.
     */
    public static final int REQUEST_CODE_LOGIN_REGISTER = 10004;

    /**
     * Three quota entries pair a display label with one of the short quota codes defined above.
     * getQuotaID reads the entries' code fields directly instead of calling a getter.
     */
    public enum TrainQuota {
        QUOTA_GENERAL("General", Constants.TRAIN_SEAT_QUOTA_GENERAL),
        QUOTA_TATKAL("Tatkal", Constants.TRAIN_SEAT_QUOTA_TATKAL),
        QUOTA_LADIES("Ladies", Constants.TRAIN_SEAT_QUOTA_LADIES);

        /**
         * The fields are package-private and not final, so code in this package can read them, as
         * getQuotaID does, and could also reassign them.
         */
        String displayName, quotaID;

        TrainQuota(String displayName, String quotaID) {
            this.displayName = displayName;
            this.quotaID = quotaID;
        }

        public String getDisplayName(String quotaId){
            return displayName;
        }
    }

    /**
     * Turns a quota label into its short code by exact, case-sensitive matching against GENERAL,
     * LADIES and TATKAL. For example, "Ladies" returns "LD" and "Tatkal" returns "CK", while
     * "tatkal", "Premium Tatkal" or any other text falls through to "GN".
     */
    public static String getQuotaID(String quotaName) {
        // A switch on a String calls hashCode() on it, so a null quotaName throws
        // NullPointerException instead of reaching the general fallback.
        switch (quotaName){
            case Constants.GENERAL: return TrainQuota.QUOTA_GENERAL.quotaID;
            case Constants.LADIES: return TrainQuota.QUOTA_LADIES.quotaID;
            case Constants.TATKAL: return TrainQuota.QUOTA_TATKAL.quotaID;
        }

        // Reached for every label without a matching case; the default quota code comes from the
        // enum, not from a separate literal.
        return TrainQuota.QUOTA_GENERAL.quotaID;
    }



    /**
     * Picks the URL suffix by build type. It is called during static initialisation by every
     * derived path field, so the build check it calls has to work at the moment this class is
     * first loaded.
     */
    public static String getSuffixUrl(){

        if(YatraCommonUtils.isProdBuild()){
            return SUFFIX_URL_PROD;
        }
        else{
            return  SUFFIX_URL_RFS;
        }
    }



    /**
     * Builds a new list of nine rail seat classes on each call, so the caller owns it and may sort
     * or change it. Each class's label comes from the app's string resources, so context must be
     * non-null, and a missing resource makes getString throw Resources.NotFoundException.
     */
    public static List<IRCTCClass> getTrainClasses(Context context) {
        List<IRCTCClass> seatClasses = new ArrayList<>();
        // The third argument drops by one per entry, from 100 for 1A down to 92 for 3E, and
        // follows the order in which the classes are added.
        seatClasses.add(new IRCTCClass(Constants.IRCTC_CLASS_1A, context.getString(R.string.class_1a), 100));
        seatClasses.add(new IRCTCClass(Constants.IRCTC_CLASS_2A, context.getString(R.string.class_2a), 99));
        seatClasses.add(new IRCTCClass(Constants.IRCTC_CLASS_3A, context.getString(R.string.class_3a), 98));
        seatClasses.add(new IRCTCClass(Constants.IRCTC_CLASS_EC, context.getString(R.string.class_ec), 97));
        seatClasses.add(new IRCTCClass(Constants.IRCTC_CLASS_CC, context.getString(R.string.class_cc), 96));
        seatClasses.add(new IRCTCClass(Constants.IRCTC_CLASS_FC, context.getString(R.string.class_fc), 95));
        seatClasses.add(new IRCTCClass(Constants.IRCTC_CLASS_SL, context.getString(R.string.class_sl), 94));
        seatClasses.add(new IRCTCClass(Constants.IRCTC_CLASS_2S, context.getString(R.string.class_2s), 93));
        // 3E is added last and gets the lowest value, 92, even though its code sits between 2A and
        // 3A in the constants above.
        seatClasses.add(new IRCTCClass(Constants.IRCTC_CLASS_3E, context.getString(R.string.class_3e), 92));
        return seatClasses;
    }

}
