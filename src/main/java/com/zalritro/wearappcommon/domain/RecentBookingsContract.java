package com.zalritro.wearappcommon.domain;

import android.net.Uri;

/**
 * Shared names for the recent bookings content provider. Each URI is SCHEME, then AUTHORITY, a
 * slash and a path; for example, URI_LOGIN ends in "recentbookings/login". AUTHORITY must equal
 * the authority the provider is registered under, or these URIs resolve to no provider. PATH_BASE
 * is also the leading segment of every other path.
 */
public class RecentBookingsContract {

    /**
     * The authority for the recent bookings provider.
     */
    public static final String AUTHORITY = "com.zalritro.base.recentbookings";

    /**
     * An optional URI segment in the path for fetching login user data.
     */
    public static final String PATH_LOGIN_USER = "recentbookings/login";
    /**
     * An optional URI segment in the path for fetching guest user data.
     */
    public static final String PATH_GUEST_USER = "recentbookings/guest";
    /**
     * An optional URI segment in the path for deleting local data.
     */
    public static final String PATH_LOCAL_DELETE = "recentbookings/localdelete";
    /**
     * An optional URI segment in the path for fetching all data.
     */
    public static final String PATH_BASE = "recentbookings";
    /**
     * The URI scheme used for content URIs
     */
    private static final String SCHEME = "content://";
    /**
     * The content:// style URL for fetching for user data.
     */
    public static final Uri URI_LOGIN = Uri.parse(SCHEME + AUTHORITY + "/" + PATH_LOGIN_USER);
    /**
     * The content:// style URL for fetching for guest user data.
     */
    public static final Uri URI_GUEST = Uri.parse(SCHEME + AUTHORITY + "/" + PATH_GUEST_USER);
    /**
     * The content:// style URL for fetching all data.
     */
    public static final Uri URI_BASE = Uri.parse(SCHEME + AUTHORITY + "/" + PATH_BASE);
    /**
     * The content:// style URL for deleting local data.
     */
    public static final Uri URI_LOCAL_DELETE = Uri.parse(SCHEME + AUTHORITY + "/" + PATH_LOCAL_DELETE);
    /**
     * Columns
     */
    public static final String UNIQUE_ID = "UniqueId";
    /**
     * Column names. The string values, not the constant names, are the column keys, and some
     * differ from their constants (PAX is "PassengerDetails", BUS_CLASS is "Class"). Changing a
     * value changes which column it refers to.
     */
    public static final String BOOKING_TYPE = "BookingType";
    public static final String NAME = "Name";
    public static final String NUMBER = "Number";
    public static final String CITY = "City";
    public static final String IS_BUSINESS = "IsBusiness";
    public static final String AIRLINE_CODE = "AirlineCode";
    public static final String AIRLINE_NAME = "AirlineName";
    public static final String FLIGHT_NUMBER = "FlightNumber";
    public static final String FLIGHT_ID = "FlightId";
    public static final String ORIGIN_CODE = "OriginCode";
    public static final String DESTINATION_CODE = "DestinationCode";
    public static final String ORIGIN_CITY = "OriginCity";
    public static final String DESTINATION_CITY = "DestinationCity";
    public static final String PNR = "PNR";
    public static final String SUPPLIER_NAME = "SupplierName";
    public static final String START_DATE = "StartDate";
    public static final String END_DATE = "EndDate";
    public static final String REFERENCE_NO = "ReferenceNo";
    public static final String PAX = "PassengerDetails";
    public static final String STATUS = "Status";
    public static final String STATUS_PRIORITY = "StatusPriority";
    public static final String ACTIONS = "Actions";
    public static final String HOTEL_ID = "HotelId";
    public static final String STAY_DURATION = "StayDuration";
    public static final String NUMBER_OF_ROOMS = "NumberOfRooms";
    public static final String NUMBER_OF_NIGHTS = "NumberOfNights";
    public static final String BUS_CLASS = "Class";
    public static final String COMPANY_ID = "CompanyId";
    public static final String PRODUCT_TYPE = "ProductType";
    public static final String TRAIN_NUMBER = "TrainNumber";
    public static final String IS_LOCAL = "IsLocal";
    /*Status*/
    public static final String STATE_UPCOMING = "UpComing";
    /**
     * Values for the Status column. They are exact, case-sensitive strings, and the upcoming state
     * above is spelled "UpComing".
     */
    public static final String STATE_COMPLETED = "Completed";
    public static final String STATE_CANCELLED = "Cancelled";
}
