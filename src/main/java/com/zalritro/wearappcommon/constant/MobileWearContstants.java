/*
 * Strings shared by the mobile and wear sides: three login states, a no-connection message,
 * request paths, a date pattern, and table, column and key names for stored flight details. Every
 * path starts with /request/. Booking actions sit under /request/bookings/, and each product has
 * its own /request/lobs/ path. The date pattern yyyy-MM-dd'T'HH:mmZ keeps minutes only and ends in
 * a numeric zone offset such as +0530.
 */
package com.zalritro.wearappcommon.constant;

public interface MobileWearContstants {

    /**
     * Each state is its own string, and each value equals its constant's name.
     */
    public static final String LOGGED_IN="LOGGED_IN";
    public static final String LOGGED_OUT="LOGGED_OUT";
    public static final String NON_LOGGED_IN="NON_LOGGED_IN";

    /**
     * A fixed English message held in code rather than in a string resource.
     */
    public static final String ERROR_INTERNET="No internet connection";

    //Paths Constant
    public static final String PATH_IS_LOGGED_IN="/request/isLoggedIn";

    /**
     * A change to any value here reaches every class that reads the constant, so both ends of a
     * request use the new path together only if both read it from here.
     */
    public static final String PATH_OPEN_LOGIN="/request/login";

    public static final String PATH_MY_PROFILE="/request/myProfile";

    public static final String PATH_MY_PROFILE_EDIT="/request/myProfileEdit";

    public static final String PATH_OFFERS="/request/offers";

    public static final String PATH_OFFERS_DETAILS="/request/offersDetails";

    /**
     * Request and success-response paths for the booking list. The response path lies under
     * /request/bookings/responsebookings/, so it also starts with the request group's prefix
     * /request/bookings/.
     */
    public static final String PATH_REQUEST_BOOKINGS="/request/bookings/requestbookings";

    public static final String PATH_RESPONSE_BOOKINGS_SUCCESSFUL="/request/bookings/responsebookings/success";

    public static final String PATH_REQUEST_BOOKINGS_DETAIL="/request/bookings/requestbookingsDetails";

    /**
     * Booking actions (web check-in, cancel, open on the phone, resend email), each under
     * /request/bookings/.
     */
    public final static String PATH_OPEN_WEBCHECKIN = "/request/bookings/webcheckin";
    public final static String PATH_CANCEL_BOOKING = "/request/bookings/cancel";
    public final static String PATH_BOOKING_OPEN_IN_PHONE = "/request/bookings/openinphone";
    public final static String PATH_RESEND_EMAIL= "/request/bookings/resendEmail";

    public static final String PATH_OFFERS_IMAGE="/request/offerImage";

    /**
     * One path per product, each /request/lobs/ followed by a lower-case product name. Holiday and
     * activities follow the same form.
     */
    public static final String PATH_LOB_TRAIN="/request/lobs/train";

    public static final String PATH_LOB_FLIGHT="/request/lobs/flight";

    public static final String PATH_LOB_HOTEL="/request/lobs/hotel";

    public static final String PATH_LOB_BUS="/request/lobs/bus";

    public static final String PATH_LOB_CABS="/request/lobs/cabs";

    public static final String PATH_LOB_HOMESTAY="/request/lobs/homestay";

    public static final String PATH_LOB_HOLIDAY="/request/lobs/holiday";
    public static final String PATH_LOB_ACTIVITIES="/request/lobs/activities";


    /**
     * Single requests outside the booking and product groups: flight status, dialer and error.
     */
    public static final String PATH_FLIGHT_STATUS="/request/flightStatus";

    public static final String PATH_OPEN_DIALER="/request/dialer";

    public static final String PATH_ERROR = "/request/error";

    //Common Constant
    public static final String FLIGHT_FILTER_DATETIME_FORMAT = "yyyy-MM-dd'T'HH:mmZ";
    /**
     * Two table names are defined, FlightLegDetails here and FlightDetails further down. The
     * column names between and after them are mostly PascalCase strings, used exactly as written.
     */
    public static final String FLIGHT_LEG_DETAILS_TABLE_NAME = "FlightLegDetails";
    public static final String FLIGHT_DETAILS_SECTOR_NO_COLUMN = "SectorNo";
    public static final String FLIGHT_DETAILS_LEG_NO_COLUMN = "LegNo";
    public static final String FLIGHT_DETAILS_NO_STOPS_COLUMN = "NoStops";
    public static final String FLIGHT_DETAILS_DEPARTURE_CODE_COLUMN = "DepartureCode";
    public static final String FLIGHT_DETAILS_ARRIVAL_CODE_COLUMN = "ArrivalCode";
    public static final String FLIGHT_DETAILS_DEPARTURE_CITY_COLUMN = "DepartureCity";
    public static final String FLIGHT_DETAILS_ARRIVAL_CITY_COLUMN = "ArrivalCity";
    public static final String FLIGHT_DETAILS_DEPART_TIME_COLUMN = "DepartureTime";
    public static final String FLIGHT_DETAILS_DEPART_DATETIME_COLUMN="DepartureDateTime";
    public static final String FLIGHT_DETAILS_ARRIVAL_TIME_COLUMN = "ArrivalTime";
    public static final String FLIGHT_DETAILS_ARRIVAL_DATETIME_COLUMN="ArrivalDateTime";
    public static final String FLIGHT_DETAILS_AIRLINE_CODE_COLUMN = "AirlineCode";
    public static final String FLIGHT_DETAILS_AIRLINE_NAME_COLUMN = "AirlineName";
    public static final String FLIGHT_DETAILS_FLIGHTCODE_COLUMN = "FlightCode";
    public static final String FLIGHT_DETAILS_FLIGHTID_COLUMN = "FlightId";
    public static final String FLIGHT_DETAILS_DURATION_COLUMN = "Duration";
    public static final String FLIGHT_DETAILS_MILES_TEXT_COLUMN = "MilesText";
    public static final String FLIGHT_DETAILS_PERADULT_FARE_COLUMN = "PerAdultFare";
    public static final String FLIGHT_DETAILS_TOTAL_FARE_COLUMN = "TotalFare";
    public static final String FLIGHT_DETAILS_BAGGAGE_COLUMN = "Baggage";
    public static final String FLIGHT_DETAILS_IS_SPECIAL_FARE_COLUMN = "IsSpecialFare";
    public static final String FLIGHT_DETAILS_SPECIAL_FARE_COLUMN = "SpecialFare";
    /**
     * The stored name is PerAdultFareStrikeOff, whatever the constant's name says.
     */
    public static final String FLIGHT_DETAILS_ORIGINAL_PER_PAX_FARE_COLUMN = "PerAdultFareStrikeOff";
    public static final String FIGHT_DETAILS_ORIGINAL_TOTAL_FARE_COLUMN = "OriginalTotalFare";
    public static final String FLIGHT_DETAILS_FARETYPE_COLUMN = "FareType";
    public static final String FLIGHT_DETAILS_OFFER_COLUMN = "OfferText";
    public static final String FLIGHT_DETAILS_MARKETING_CODE_COLUMN = "MarketingAirlineCode";
    public static final String FLIGHT_DETAILS_ECASH_COLUMN = "ECash";
    /**
     * FLIGHT_DETAILS_REF_COLUMN and FLIGHT_DETAILS_TABLE_ALL_FARE_ID_COLUMN both hold allFareId,
     * so either one names the same column.
     */
    public static final String FLIGHT_DETAILS_REF_COLUMN = "allFareId";
    public static final String FLIGHT_DETAILS_SPECIAL_PERADULTFARE_COLUMN = "SpecialFarePerAdult";
    public static final String FLIGHT_DETAILS_SUPPLIER_IDENTIFIER_COLUMN = "FltSupplierId";
    /**
     * Unlike the values around it, this one starts in lower case: specialFareType.
     */
    public static final String FLIGHT_DETAILS_SPECIAL_FARE_TYPE = "specialFareType";
    public static final String FLIGHT_DETAILS_SPECIAL_FARE_PAIRING = "SpecialFarePairing";
    public static final String FLIGHT_DETAILS_TABLE_ALL_FARE_ID_COLUMN = "allFareId";
    public static final String FLIGHT_DETAILS_YATRA_CODE_COLUMN = "YatraAirlineCode";
    public static final String FLIGHT_DETAILS_TABLE = "FlightDetails";
    public static final String SLNO_COLUMN="SlNo";
    /**
     * From here the values are camelCase, and co2 is all lower case. Each one is a distinct key
     * and must be written exactly as shown.
     */
    public static final String FLIGHT_DETAIL_FIDB = "fidb";
    public static final String FLIGHT_DETAIL_IS_HAND_BAGGAGE_HAMDLE = "isHandBaggageFlight";
    public static final String FLIGHT_DETAIL_HAND_BAGGAGE_MESSAGE_LIST = "handBaggageMessageList";
    public static final String FLIGHT_DETAIL_AGG_FC = "aggFC";
    public static final String FLIGHT_DETAIL_IS_MEAL_AVAILABLE = "isMealAvailable";
    public static final String FLIGHT_DETAIL_IS_MEAL_AVAILABLE_SHOW = "isMealAvailableShow";
    public static final String FLIGHT_DETAIL_FARE_ID_TYPE = "fareId";
    public static final String FLIGHT_DETAIL_BRANDED_FARE_TYPE = "BrandedFareType";
    public static final String FLIGHT_DETAIL_HAS_OTHER_BRANDED_FARE_TYPE = "hasOtherBrandedFare";
    public static final String FLIGHT_DETAIL_HAS_CHEAP_FARE = "cheapPI";
    public static final String FLIGHT_DETAIL_FLIGHT_CLASS_TYPE= "classType";
    public static final String FLIGHT_CO2_EMSSIONS = "co2";

    /**
     * One key for a holidays web URL and one for the flag that goes with it. Both are lower snake
     * case, unlike the flight keys above.
     */
    public static final String TAG_KEY_LOB_HOLIDAYS_NEW_WEB_URL = "holidays_new_url";
    public static final String TAG_KEY_LOB_HOLIDAYS_IS_NEW_HOLIDAYS_WEB_URL = "is_holidays_new_url";

}
