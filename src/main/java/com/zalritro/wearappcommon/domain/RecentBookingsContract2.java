/*
 * Defines the shared names for a recent-bookings content provider: its authority, its path
 * segments, prebuilt content URIs for login, guest, all-bookings and local-delete access, string
 * keys for booking fields, and status values. Every member is a constant, so provider and clients
 * stay in agreement only while both use these names.
 */
package com.zalritro.wearappcommon.domain;

import android.net.Uri;

public class RecentBookingsContract2 {
    /**
     * These String fields are compile-time constants, so other classes inline their values;
     * changing one means recompiling those classes as well.
     */
    public static final String airlineCodeKey = "AirlineCode";
    public static final String airlineNameKey = "AirlineName";
    public static final String uniqueIdKey = "UniqueId";
    public static final String recentBookingsAuthority = "com.zalritro.base.recentbookings";
    public static final String recentBookingsPath = "recentbookings";
    /**
     * Guest, login and local-delete paths extend recentBookingsPath, giving
     * "recentbookings/guest", "recentbookings/login" and "recentbookings/localdelete".
     */
    public static final String guestPath = recentBookingsPath + "/guest";
    public static final String loginPath = recentBookingsPath + "/login";

    public static final String localDeletePath = recentBookingsPath + "/localdelete";

    public static final String statusKey = "Status";
    public static final String bookingTypeKey = "BookingType";
    public static final String pnrKey = "PNR";
    public static final String statusPriorityKey = "StatusPriority";
    public static final String nameKey = "Name";

    /**
     * These three hold status text rather than key names; "UpComing" has an upper-case C, and
     * string matches are exact.
     */
    public static final String upcomingStatus = "UpComing";
    public static final String completedStatus = "Completed";
    public static final String cancelledStatus = "Cancelled";
    public static final String isLocalKey = "IsLocal";
    public static final String companyIdKey = "CompanyId";
    public static final String startDateKey = "StartDate";
    public static final String flightNumberKey = "FlightNumber";
    public static final String trainNumberKey = "TrainNumber";
    public static final String referenceNoKey = "ReferenceNo";

    /**
     * Private, so callers reach the provider only through the Uri constants built from it.
     */
    private static final String contentPrefix = "content://";
    public static final String actionsKey = "Actions";
    public static final String flightIdKey = "FlightId";
    public static final String hotelIdKey = "HotelId";
    public static final String numberOfNightsKey = "NumberOfNights";
    public static final String supplierNameKey = "SupplierName";

    /**
     * Each URI joins contentPrefix, the authority, a slash and one path, and is parsed once when
     * the class loads.
     */
    public static final Uri loginUri = Uri.parse(contentPrefix + recentBookingsAuthority +  "/" + loginPath);
    public static final Uri guestUri = Uri.parse(contentPrefix + recentBookingsAuthority +  "/" + guestPath);
    public static final Uri bookingsUri = Uri.parse(contentPrefix + recentBookingsAuthority +  "/" + recentBookingsPath);

    public static final String numberOfRoomsKey = "NumberOfRooms";

    public static final String stayDurationKey = "StayDuration";
    public static final String isBusinessKey = "IsBusiness";

    public static final String originCityKey = "OriginCity";
    public static final String destinationCityKey = "DestinationCity";
    public static final String originCodeKey = "OriginCode";
    public static final String destinationCodeKey = "DestinationCode";

    public static final String productTypeKey = "ProductType";

    public static final String cityKey = "City";
    public static final String endDateKey  = "EndDate";

    public static final String numberKey = "Number";
    public static final String passengerDetailsKey = "PassengerDetails";
    public static final String classKey = "Class";

    public static final Uri localDeleteUri = Uri.parse(contentPrefix + recentBookingsAuthority +  "/" + localDeletePath);;



}
