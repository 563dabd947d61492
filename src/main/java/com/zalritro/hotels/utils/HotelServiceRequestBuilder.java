/*
 * Builds the parameter maps for hotel network calls: searches, hotel details, review, saving
 * review and payment details, booking, autosuggest and location lookup. Each builder fills a flat
 * HashMap of string keys, using indexed names such as roomRequests[0].noOfAdults for nested data,
 * stores it with setRequestParams and sets the HTTP method on a new or given Request. Most values
 * are read through the Context from shared-preference helpers and from singletons such as
 * StayTimeManager, GstStateMachine and SMEController. The static flag
 * YatraHotelConstants.IS_CI_ENABLED_FOR_CURRENT_APP_SESSION_DOM_HOTELS is shared state. It is set
 * only by buildHotelDetailsFromBookingEngine and read by the booking, details, review, save-review
 * and similar-hotels builders. That method must therefore run earlier in the session for the later
 * requests to carry the ci or utm_source key.
 */
package com.zalritro.hotels.utils;

import android.content.Context;
import android.location.Location;

import com.google.gson.Gson;
import com.zalritro.appcommons.domains.GuaranteeType;
import com.zalritro.appcommons.domains.database.GuestCount;
import com.zalritro.appcommons.utils.AllProductsInfo;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.appcommons.utils.AppCommonsSharedPreference;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.appcommons.utils.PassengerType;
import com.zalritro.appcommons.utils.RequestBuilder;
import com.zalritro.appcommons.utils.SharedPreferenceUtils;
import com.zalritro.commonnetworking.commons.NetworkUtils;
import com.zalritro.commonnetworking.commons.constants.NetworkConstants;
import com.zalritro.commonnetworking.commons.domains.Request;
import com.zalritro.commonnetworking.commons.domains.ServiceRequest;
import com.zalritro.commonnetworking.commons.enums.RequestMethod;
import com.zalritro.hotels.services.HotelService;
import com.zalritro.login.domains.GSTDetails;
import com.zalritro.login.domains.GSTLoginPrefs;
import com.zalritro.login.domains.PaxDetails;
import com.zalritro.login.domains.UserDetails;
import com.zalritro.login.gst.GstDetailsStorage;
import com.zalritro.login.gst.GstStateMachine;
import com.zalritro.login.utils.SMEController;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.payment.utils.PaymentUtils;
import com.zalritro.payment.utils.SharedPreferenceForPayment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import app.hotels.timeslot.StayTimeManager;
import app.logging.DebugLog;

/**
 * Static-only helper: every method is static and keeps no instance state. It extends
 * RequestBuilder and reuses that class's buildGetPaymentInfoRequest while assembling the
 * save-review request.
 */
public class HotelServiceRequestBuilder extends RequestBuilder {

    /**
     * Domestic search by category. It sends fixed India country keys, an optional areaId, one
     * block of keys per room, last-minute-deal and homestay markers, pay-per-use check-in and
     * check-out times and, when enabled, the device location. The request is a POST.
     */
    public static Request BuildHotelSearchRequest(String categoryName, String categoryValue,
                                                  Date checkInDate, Date checkOutDate, int roomCounter,
                                                  ArrayList<GuestCount> guestCounts, int[][] arrAgeForBoy,
                                                  String areaId, boolean cameFromLastMinuteDeals,
                                                  boolean isHomeStay, Location lastLocation, boolean skipLocationFromRequest, Context context, boolean isIndiaHotel) {

        Request request = new Request();

        HashMap<String, String> hShParamsData = new HashMap<>();

        // No Locale is given, so the digits follow the device's default locale; the geo overload
        // pins Locale.US instead. The pattern is day/month/four-digit year, the same for check-in
        // and check-out.
        SimpleDateFormat sFormat = new SimpleDateFormat("dd/MM/yyyy");

        hShParamsData.put("categoryName", categoryName);
        hShParamsData.put("categoryValue", categoryValue);
        hShParamsData.put("checkInDate", sFormat.format(checkInDate));
        hShParamsData.put("checkOutDate", sFormat.format(checkOutDate));

        hShParamsData.put("country.name", "India");
        hShParamsData.put("country.code", "India");

        // areaId is sent only when it has content; otherwise the key is left out entirely.
        if (!CommonUtils.isNullOrEmpty(areaId)) {
            hShParamsData.put("areaId", areaId);
        }

        // Precondition: guestCounts must hold at least roomCounter entries, and
        // arrAgeForBoy[roomIndex] must hold at least that room's child count. Room ids are
        // 1-based. For example, two rooms where room 0 has 2 adults and one child aged 5 give
        // roomRequests[0].id=1, noOfAdults=2, noOfChildren=1, childrenAge[0]=5, and then
        // roomRequests[1].id=2.
        for (int roomIndex = 0; roomIndex < roomCounter; roomIndex++) {
            hShParamsData.put("roomRequests[" + roomIndex + "].id", "" + (roomIndex + 1));

            hShParamsData.put("roomRequests[" + roomIndex + "].noOfAdults", "" + guestCounts.get(roomIndex).getAdultCount());
            hShParamsData.put("roomRequests[" + roomIndex + "].noOfChildren", "" + guestCounts.get(roomIndex).getChildCount());

            // Rooms with no children get no childrenAge keys at all, only noOfChildren=0.
            if (guestCounts.get(roomIndex).getChildCount() != 0) {

                for (int childIndex = 0; childIndex < guestCounts.get(roomIndex).getChildCount(); childIndex++) {
                    hShParamsData.put("roomRequests[" + roomIndex + "].childrenAge[" + childIndex + "]", "" + arrAgeForBoy[roomIndex][childIndex]);
                }
            }
        }

        // The flag is always sent as "true" or "false". filterBy=lmd is added only in the true
        // case.
        hShParamsData.put("cameFromLastMinuteDeals", "" + cameFromLastMinuteDeals);

        if (cameFromLastMinuteDeals) {
            hShParamsData.put("filterBy", "lmd");
        }

        if (isHomeStay) {
            hShParamsData.put("propType", "HomeStay");
        }
        // Pay-per-use applies only to a non-homestay search when the Context is not in
        // international mode and isIndiaHotel is true. As a result, the payPerUse value written
        // here is always "true".
        if (!isHomeStay && !CommonUtils.isHotelInternational(context) && isIndiaHotel ) {
            hShParamsData.put("payPerUse", "" + isIndiaHotel);
            hShParamsData.put("checkInTime", StayTimeManager.getInstance().getCheckInTimeString());
            hShParamsData.put("checkOutTime", StayTimeManager.getInstance().getCheckOutTimeString());
        }
        // When CommonUtils.latLongPassingStatus is false, no location keys are sent, not even
        // firstTimeLocation. Otherwise coordinates go out with firstTimeLocation=true only if the
        // location is present and not skipped; in every other case firstTimeLocation=false is sent
        // alone.
        if (CommonUtils.latLongPassingStatus(context)) {
            if (!skipLocationFromRequest && lastLocation != null) {
            hShParamsData.put("latitude", "" + lastLocation.getLatitude());
            hShParamsData.put("longitude", "" + lastLocation.getLongitude());
            hShParamsData.put("firstTimeLocation", "true");
            } else {
                hShParamsData.put("firstTimeLocation", "false");
            }
        }

        request.setRequestParams(hShParamsData);

        request.setRequestMethod(RequestMethod.POST);

        return request;

    }


    /**
     * Returns the customer GST keys plus gstAmount when the GST state machine is in state 1 or 4,
     * and null in any other state; callers must check for null before merging. The raw HashMap
     * return type holds only String-to-String entries.
     */
    public static HashMap addGSTRequestData(Context mContext,String gst_AmountStr) {
        GSTDetails gstDetails;
        if (GstStateMachine.getInstance().getState() == 1 || GstStateMachine.getInstance().getState() == 4) {
            // An SME official's GST data is converted from the stored user profile; every other
            // user's comes from the local GST storage.
            if (SharedPreferenceForLogin.isSmeUser(mContext) && SMEController.getInstance().isSmeOfficial()) {
                gstDetails = AppCommonUtils.ConvertSmeGSTtoGstDetailsDTO(SharedPreferenceUtils.getUserProfileViewModel(mContext));
            } else {
                gstDetails = GstDetailsStorage.getGstDetails(mContext);
            }
            // If the chosen source yields nothing, the details come from
            // GSTLoginPrefs.getGSTDetailsFromServer. The puts below dereference the result without
            // a further check.
            if (gstDetails == null)
                gstDetails = GSTLoginPrefs.getGSTDetailsFromServer(mContext);
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("gst.custGSTNumber", gstDetails.getGstNumber());
            hashMap.put("gst.custGSTCompanyName", gstDetails.getGstCompanyName());
            hashMap.put("gst.custGSTCompanyEmailId", gstDetails.getGstEmailId());
            hashMap.put("gst.custGSTCompanyAddress", gstDetails.getGstCompanyAddress1());
            hashMap.put("gst.custGSTCity", gstDetails.getGstCity());
            hashMap.put("gst.custGSTState", gstDetails.getGstStateTIN());
            hashMap.put("gst.custGSTPinCode", gstDetails.getGstPinCode());
            hashMap.put("gst.custGSTPhoneNumber", gstDetails.getGstMobileNo());
            // replaceAll takes a regex, so the plus is escaped. Every plus sign is removed, so
            // "+91" becomes "91".
            hashMap.put("gst.custGSTIsdCode", gstDetails.getGstMobileIsd().replaceAll("\\+", ""));
            hashMap.put("gstAmount", gst_AmountStr);
            return hashMap;
        } else
            return null;
    }
    
    /**
     * International search overload. Unlike the domestic one, it sends free-form country and
     * state, isInternational=true and an optional paymentMethod. It sends no areaId, no
     * country.name or country.code, and no pay-per-use or time keys. The room, last-minute,
     * homestay and location keys follow the same rules as the domestic overload.
     */
    public static Request BuildHotelSearchRequest(String categoryName, String categoryValue,
                                                  Date checkInDate, Date checkOutDate, int roomCounter,
                                                  ArrayList<GuestCount> guestCounts, int[][] arrAgeForBoy,
                                                  String areaId, String country, String state, boolean cameFromLastMinuteDeals,
                                                  boolean isHomeStay, Location lastLocation, boolean skipLocationFromRequest, Context context, boolean isIndiaHotel,String paymentMtype) {

        /* for international searches */
        Request request = new Request();

        HashMap<String, String> hShParamsData = new HashMap<>();

        SimpleDateFormat sFormat = new SimpleDateFormat("dd/MM/yyyy");

        hShParamsData.put("categoryName", categoryName);
        hShParamsData.put("categoryValue", categoryValue);
        hShParamsData.put("checkInDate", sFormat.format(checkInDate));
        hShParamsData.put("checkOutDate", sFormat.format(checkOutDate));
        hShParamsData.put("country", country);
        hShParamsData.put("state", state);
        hShParamsData.put("isInternational", "true");

        // paymentMethod is added only when paymentMtype has content.
        if(!CommonUtils.isNullOrEmpty(paymentMtype)){
            hShParamsData.put("paymentMethod", paymentMtype);
        }

        for (int roomIndex = 0; roomIndex < roomCounter; roomIndex++) {
            hShParamsData.put("roomRequests[" + roomIndex + "].id", "" + (roomIndex + 1));

            hShParamsData.put("roomRequests[" + roomIndex + "].noOfAdults", "" + guestCounts.get(roomIndex).getAdultCount());
            hShParamsData.put("roomRequests[" + roomIndex + "].noOfChildren", "" + guestCounts.get(roomIndex).getChildCount());

            if (guestCounts.get(roomIndex).getChildCount() != 0) {

                for (int childIndex = 0; childIndex < guestCounts.get(roomIndex).getChildCount(); childIndex++) {
                    hShParamsData.put("roomRequests[" + roomIndex + "].childrenAge[" + childIndex + "]", "" + arrAgeForBoy[roomIndex][childIndex]);
                }
            }
        }

        hShParamsData.put("cameFromLastMinuteDeals", "" + cameFromLastMinuteDeals);

        if (cameFromLastMinuteDeals) {
            hShParamsData.put("filterBy", "lmd");
        }

        if (isHomeStay) {
            hShParamsData.put("propType", "HomeStay");
        }
        if (CommonUtils.latLongPassingStatus(context)) {
            if (!skipLocationFromRequest && lastLocation != null) {
                hShParamsData.put("latitude", "" + lastLocation.getLatitude());
                hShParamsData.put("longitude", "" + lastLocation.getLongitude());
                hShParamsData.put("firstTimeLocation", "true");
            } else {
                hShParamsData.put("firstTimeLocation", "false");
            }
        }

        request.setRequestParams(hShParamsData);

        request.setRequestMethod(RequestMethod.POST);

        return request;
    }


    /**
     * Writes one lead guest per room into guestData, only at guestDetails[0], taking saved
     * passengers in list order so room i gets passenger i. Precondition: the passenger list must
     * hold at least as many entries as there are rooms. If the passenger list is null, nothing is
     * written.
     */
    public static void addHotelPaxDetails(HashMap<String, String> guestData, Context context) {

        List<PaxDetails> paxObjectsList = AppCommonsSharedPreference.getPassengerList(context);
        // The room list comes from the saved room data, or from the combined guest-and-room data
        // when the first is null. The room count stays 0, and the loop does nothing, when both are
        // null or empty.
        List<?> roomDataList = HotelSharedPreferenceUtils.getHotelRoomDataList(context);
        if (roomDataList == null) {
            roomDataList = HotelSharedPreferenceUtils.getHotelGuestAndRoomData(context);
        }
        int roomCount = 0;
        if (roomDataList != null && roomDataList.size() > 0) {
            roomCount = roomDataList.size();
        }

        // The walk starts at the first passenger and advances by exactly one per room. For
        // example, with three rooms, passengers 0, 1 and 2 become roomGuests[0], [1] and [2].
        int currentUserPosition = 0;
        int paxListCurrentIndex = currentUserPosition;

        if (paxObjectsList != null) {
            for (int i = 0; i < roomCount; i++) {
                // The guestType key is skipped for a passenger that reports none of adult, child
                // or infant. Salutation and names are written in every case.
                if (paxObjectsList.get(paxListCurrentIndex).isAdult()) {
                    guestData.put("roomGuests[" + i + "].guestDetails[0].guestType", PassengerType.ADULT.getPassengerType());
                } else if (paxObjectsList.get(paxListCurrentIndex).isChild()) {
                    guestData.put("roomGuests[" + i + "].guestDetails[0].guestType", PassengerType.CHILD.getPassengerType());
                } else if (paxObjectsList.get(paxListCurrentIndex).isInfant()) {
                    guestData.put("roomGuests[" + i + "].guestDetails[0].guestType", PassengerType.INFANT.getPassengerType());
                }
                guestData.put("roomGuests[" + i + "].guestDetails[0].salutation", paxObjectsList.get(paxListCurrentIndex).getTitle());
                guestData.put("roomGuests[" + i + "].guestDetails[0].firstName", paxObjectsList.get(paxListCurrentIndex).getFirstName());
                guestData.put("roomGuests[" + i + "].guestDetails[0].lastName", paxObjectsList.get(paxListCurrentIndex).getLastName());

                paxListCurrentIndex += 1;
            }
        }
    }

    /**
     * Copies the logged-in user's name, email, mobile and ISD code into user.* keys. Precondition:
     * getCurrentUser must return a user, because its getters are called directly.
     */
    public static void addUserDetails(HashMap<String, String> hotelRequest, Context context) {

        UserDetails currentUser = SharedPreferenceForLogin.getCurrentUser(context);
        String isdCode = currentUser.getIsdCode();

        hotelRequest.put("user.Name", currentUser.getFirstName());
        hotelRequest.put("user.lastName", currentUser.getLastName());
        hotelRequest.put("user.emailId", currentUser.getEmailId());
        hotelRequest.put("user.mobileNumber", currentUser.getMobileNo());
        // The literal replace removes every plus, so "+91" becomes "91". A null or empty ISD code
        // is stored unchanged.
        if (isdCode != null && !isdCode.isEmpty()) {
            isdCode = isdCode.replace("+", "");
        }
        hotelRequest.put("user.isdCode", isdCode);
    }


    /**
     * Search around a point. The geo key is latitude and longitude joined with a comma, so 28.6
     * and 77.2 give "28.6,77.2"; a null Double appears as "null". This overload always marks the
     * search domestic, sorts by PRICE and sends no last-minute keys. Rooms, homestay, pay-per-use
     * and device location follow the domestic overload's rules.
     */
    public static Request BuildHotelSearchRequest(Double geoLatitude, Double geoLongitude,
                                                  Date checkInDate, Date checkOutDate, int roomCounter,
                                                  ArrayList<GuestCount> guestCounts, int[][] arrAgeForBoy,
                                                  boolean isHomeStay, Location lastLocation, boolean skipLocationFromRequest, Context context, boolean isIndiaHotel) {

        Request request = new Request();

        HashMap<String, String> hShParamsData = new HashMap<>();

        // Locale.US keeps the date digits ASCII whatever the device locale.
        SimpleDateFormat sFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.US);

        hShParamsData.put("geo", geoLatitude + "," + geoLongitude);
        hShParamsData.put("checkInDate", sFormat.format(checkInDate));
        hShParamsData.put("checkOutDate", sFormat.format(checkOutDate));
        hShParamsData.put("isInternational", "false");

        for (int roomIndex = 0; roomIndex < roomCounter; roomIndex++) {
            hShParamsData.put("roomRequests[" + roomIndex + "].id", "" + (roomIndex + 1));

            hShParamsData.put("roomRequests[" + roomIndex + "].noOfAdults", "" + guestCounts.get(roomIndex).getAdultCount());
            hShParamsData.put("roomRequests[" + roomIndex + "].noOfChildren", "" + guestCounts.get(roomIndex).getChildCount());

            if (guestCounts.get(roomIndex).getChildCount() != 0) {

                for (int childIndex = 0; childIndex < guestCounts.get(roomIndex).getChildCount(); childIndex++) {
                    hShParamsData.put("roomRequests[" + roomIndex + "].childrenAge[" + childIndex + "]", "" + arrAgeForBoy[roomIndex][childIndex]);
                }
            }
        }

        hShParamsData.put("hotelSortType", "PRICE");

        if (isHomeStay) {
            hShParamsData.put("propType", "HomeStay");
        }
        if (!isHomeStay && !CommonUtils.isHotelInternational(context) && isIndiaHotel ) {
            hShParamsData.put("payPerUse", "" + isIndiaHotel);
            hShParamsData.put("checkInTime", StayTimeManager.getInstance().getCheckInTimeString());
            hShParamsData.put("checkOutTime", StayTimeManager.getInstance().getCheckOutTimeString());
        }
        if (CommonUtils.latLongPassingStatus(context)) {
            if (!skipLocationFromRequest && lastLocation != null) {
                hShParamsData.put("latitude", "" + lastLocation.getLatitude());
                hShParamsData.put("longitude", "" + lastLocation.getLongitude());
                hShParamsData.put("firstTimeLocation", "true");
            } else {
                hShParamsData.put("firstTimeLocation", "false");
            }
        }

        request.setRequestParams(hShParamsData);

        request.setRequestMethod(RequestMethod.POST);

        return request;

    }

    /**
     * Turns the query string of a URL into POST parameters. Only the text after the first "?" is
     * read, split on "&" and then on "=". Keys and values are trimmed, and pairs with no value or
     * an empty value are dropped, so "x?a=1&b=&c" yields only a=1. Only the piece between the
     * first and second "=" becomes the value, so "k=a=b" stores k=a. Without a "?", only the fixed
     * keys are sent.
     */
    public static Request buildHotelBookingRequest(Context mContect, String queryParams) {

        Request hotelRequest = new Request();
        HashMap<String, String> queryParamsHashMap = new HashMap<String, String>();
        if (queryParams.contains("?")) {
            String queryString = queryParams.substring(queryParams.indexOf("?") + 1);
            String[] querySet = queryString.split("&");
            String[] queryParamPair;
            for (int i = 0; i < querySet.length; i++) {
                queryParamPair = querySet[i].split("=");
                // An empty key is not trimmed but is still stored if it has a value, so "=5"
                // yields the entry ""=5.
                if (!CommonUtils.isNullOrEmpty(queryParamPair[0])) {
                    queryParamPair[0] = queryParamPair[0].trim();
                }
                if (queryParamPair.length > 1) {
                    if (!CommonUtils.isNullOrEmpty(queryParamPair[1])) {
                        queryParamPair[1] = queryParamPair[1].trim();
                        queryParamsHashMap.put(queryParamPair[0], queryParamPair[1]);
                    }
                }
            }
        }
        DebugLog.debug("params = " + queryParamsHashMap);
        HashMap<String, String> requestParams = new HashMap<String, String>();
        // The parsed pairs go in first, so the productCode and isNewPaymentFlow values put
        // afterwards replace any same-named entries from the URL.
        requestParams.putAll(queryParamsHashMap);
        // The flag reflects the last buildHotelDetailsFromBookingEngine call. When it is set, the
        // stored meta key travels as utm_source.
        if (YatraHotelConstants.IS_CI_ENABLED_FOR_CURRENT_APP_SESSION_DOM_HOTELS){
            requestParams.put("utm_source", HotelSharedPreferenceUtils.getMetaCiKey(mContect));
        }
        requestParams.put("productCode", CommonUtils.getHotelProductCode(mContect));
        requestParams.put("isNewPaymentFlow", "true");

        hotelRequest.setRequestParams(requestParams);
        hotelRequest.setRequestMethod(RequestMethod.POST);

        return hotelRequest;

    }

    /**
     * Hotel detail request sent to the booking engine. Its date keys are checkinDate and
     * checkoutDate, not the search keys, and it adds noOfRooms and hotelID. Room and location keys
     * follow the search builders' rules. This is also the only place that sets the session-wide ci
     * flag, which later builders read.
     */
    public static Request buildHotelDetailsFromBookingEngine(
            String hotelCode,
            String cityname,
            Date checkInDate,
            Date checkOutDate,
            int roomCount,
            ArrayList<GuestCount> guestCounts,
            int[][] childAges,
            boolean isIntlHotel,
            Location location,
            boolean skipLocationFromRequest,
            boolean isHomestay,
            String propertySource, Context mContext, boolean isIndiaHotel, String paymentMType) {

        Request request = new Request();
        HashMap<String, String> hShParamsData = new HashMap<>();
        SimpleDateFormat sFormat = new SimpleDateFormat("dd/MM/yyyy");
        hShParamsData.put("hotelID", hotelCode);
        hShParamsData.put("cityName", cityname);
        hShParamsData.put("checkinDate", sFormat.format(checkInDate));
        hShParamsData.put("checkoutDate", sFormat.format(checkOutDate));
        hShParamsData.put("isInternational", isIntlHotel ? "true" : "false");

        if (propertySource != null) {
            hShParamsData.put("propertySource", propertySource);
        }

        String metaCiKey = HotelSharedPreferenceUtils.getMetaCiKey(mContext);
        // The stored key counts as valid while the current epoch milliseconds are at or before the
        // stored expiry. A null key or an expired one clears the flag.
        if (metaCiKey != null && System.currentTimeMillis() <= HotelSharedPreferenceUtils.getMetaCiKeyTTL(mContext)) {
            hShParamsData.put("ci", metaCiKey);
            YatraHotelConstants.IS_CI_ENABLED_FOR_CURRENT_APP_SESSION_DOM_HOTELS = true;
            // The key is added and then removed for homestays and international hotels. The net
            // effect is that only a valid key on a domestic, non-homestay hotel leaves ci in the
            // map and the flag true.
            if (isHomestay || isIntlHotel) {
                hShParamsData.remove("ci");
                YatraHotelConstants.IS_CI_ENABLED_FOR_CURRENT_APP_SESSION_DOM_HOTELS = false;
            }
        }else{
            YatraHotelConstants.IS_CI_ENABLED_FOR_CURRENT_APP_SESSION_DOM_HOTELS = false;
        }

        hShParamsData.put("noOfRooms", "" + roomCount);
        for (int roomIndex = 0; roomIndex < roomCount; roomIndex++) {
            hShParamsData.put("roomRequests[" + roomIndex + "].id", roomIndex + 1 + "");
            hShParamsData.put("roomRequests[" + roomIndex + "].noOfAdults", guestCounts.get(roomIndex).getAdultCount() + "");
            hShParamsData.put("roomRequests[" + roomIndex + "].noOfChildren", "" + guestCounts.get(roomIndex).getChildCount());
            if (guestCounts.get(roomIndex).getChildCount() != 0) {

                for (int childIndex = 0; childIndex < guestCounts.get(roomIndex).getChildCount(); childIndex++) {
                    hShParamsData.put("roomRequests[" + roomIndex + "].childrenAge[" + childIndex + "]", "" + childAges[roomIndex][childIndex]);
                }
            }
        }
        if (CommonUtils.latLongPassingStatus(mContext)) {
            if (!skipLocationFromRequest && location != null) {
                hShParamsData.put("latitude", "" + location.getLatitude());
                hShParamsData.put("longitude", "" + location.getLongitude());
                hShParamsData.put("firstTimeLocation", "true");
            } else {
                hShParamsData.put("firstTimeLocation", "false");
            }
        }

        if (isHomestay) {
            hShParamsData.put("propType", "HomeStay");
        }

        // Here the domestic test uses the isIntlHotel argument, whereas paymentMethod just below
        // depends on the Context's international mode. The two can disagree if the caller passes a
        // value that differs from the stored mode.
        if (!isHomestay && !isIntlHotel && isIndiaHotel) {
            hShParamsData.put("payPerUse", "" + isIndiaHotel);
            hShParamsData.put("checkInTime", StayTimeManager.getInstance().getCheckInTimeString());
            hShParamsData.put("checkOutTime", StayTimeManager.getInstance().getCheckOutTimeString());
        }
        if (!CommonUtils.isNullOrEmpty(paymentMType) && CommonUtils.isHotelInternational(mContext)){
            hShParamsData.put("paymentMethod", paymentMType);
        }


        request.setRequestMethod(RequestMethod.POST);
        request.setRequestParams(hShParamsData);
        return request;

    }

    /**
     * Detail request for a hotel page. isInternational comes from the Context rather than from an
     * argument. Pay-per-use, ci and paymentMethod follow the same gating as the other detail
     * builder, except that ci depends on the session flag rather than on the key's expiry.
     */
    public static Request buildHotelDetailsRequest(Context context,
            String parentId, String propertySource, String hotelId, boolean isHomeStay, boolean isIndiaHotel, String paymentMType) {

        Request hotelRequest = new Request();
        HashMap<String, String> requestParams = new HashMap<String, String>();
        if (parentId != null) {
            requestParams.put("parentPageId", parentId);
        }
        requestParams.put("hotelID", hotelId);
        if (CommonUtils.isHotelInternational(context))
            requestParams.put("isInternational", "true");
        else
            requestParams.put("isInternational", "false");

        if (isHomeStay) {
            requestParams.put("propType", "HomeStay");
        }

        if (propertySource != null) {
            requestParams.put("propertySource", propertySource);
        }

        if (!isHomeStay && !CommonUtils.isHotelInternational(context) && isIndiaHotel) {
            requestParams.put("payPerUse", "" + isIndiaHotel);
            requestParams.put("checkInTime", StayTimeManager.getInstance().getCheckInTimeString());
            requestParams.put("checkOutTime", StayTimeManager.getInstance().getCheckOutTimeString());
        }

        String metaCiKey = HotelSharedPreferenceUtils.getMetaCiKey(context);
        // ci is sent only when the session flag is set, the property is not a homestay and the
        // Context is domestic. The key is read even when it is not used.
        if (YatraHotelConstants.IS_CI_ENABLED_FOR_CURRENT_APP_SESSION_DOM_HOTELS && !isHomeStay && !CommonUtils.isHotelInternational(context)){
            requestParams.put("ci", metaCiKey);
        }
        if (!CommonUtils.isNullOrEmpty(paymentMType) && CommonUtils.isHotelInternational(context)){
            requestParams.put("paymentMethod", paymentMType);
        }

        hotelRequest.setRequestMethod(RequestMethod.POST);
        hotelRequest.setRequestParams(requestParams);

        Gson gson = new Gson();
        gson.toJson(hotelRequest);


        return hotelRequest;

    }

    /**
     * Use this method to build a hotel review request.
     */
    public static Request buildHotelReviewRequest(
            String parentPageId,
            String roomTypeId,
            String rateplanId,
            String propType,
            Context context,
            String ycMessages,
            String propertySource, boolean isIndiaHotel, String paymentMType) {

        // Review-page request. isInternational and paymentMethod follow the Context's
        // international mode. The propertyType, roomTypeId, ratePlanId and parentPageId keys are
        // copied from the arguments, and the emailId key takes the ycMessages argument.
        Request hotelRequest = new Request();
        HashMap<String, String> requestParams = new HashMap<String, String>();
        if (CommonUtils.isHotelInternational(context))
            requestParams.put("isInternational", "true");
        else
            requestParams.put("isInternational", "false");

        // Unlike the search and detail builders, this gate does not exclude homestays. Pay-per-use
        // depends only on domestic mode and isIndiaHotel.
        if (!CommonUtils.isHotelInternational(context) && isIndiaHotel ) {
            requestParams.put("payPerUse", "" + isIndiaHotel);
            requestParams.put("checkInTime", StayTimeManager.getInstance().getCheckInTimeString());
            requestParams.put("checkOutTime", StayTimeManager.getInstance().getCheckOutTimeString());

        }

        requestParams.put("parentPageId", parentPageId);
        requestParams.put("roomTypeId", roomTypeId);
        requestParams.put("propertyType", propType);
        requestParams.put("ratePlanId", rateplanId);
        requestParams.put("emailId", ycMessages);
        if (propertySource!=null) requestParams.put("propertySource", propertySource);
        if (!CommonUtils.isNullOrEmpty(paymentMType) && CommonUtils.isHotelInternational(context)){
            requestParams.put("paymentMethod", paymentMType);
        }
        String metaCiKey = HotelSharedPreferenceUtils.getMetaCiKey(context);
        // Precondition: propType must be non-null, since equalsIgnoreCase is called on it. ci goes
        // out only for property type "hotel" (any case), in domestic mode, with the session flag
        // set.
        if (YatraHotelConstants.IS_CI_ENABLED_FOR_CURRENT_APP_SESSION_DOM_HOTELS && propType.equalsIgnoreCase("hotel") && !CommonUtils.isHotelInternational(context) ){
            requestParams.put("ci", metaCiKey);
        }
        hotelRequest.setRequestMethod(RequestMethod.POST);
        hotelRequest.setRequestParams(requestParams);
        return hotelRequest;

    }


    /**
     * Assembles the save-review and payment request almost entirely from stored state. Guest and
     * user details are added first, then international and PAN data, URLs, fixed payment fields,
     * pay-at-hotel and guarantee choices, the SSO token and GST data. The payment-info parameters
     * are merged last, so on any key clash their values win over everything set earlier.
     */
    public static Request buildSaveHotelReviewDetailsRequest(Context mContext, boolean isPayAtHotel, GuaranteeType guaranteeType, String selectedPaymentMode, String selectedPaymentcategory, String pan_cart_id) {
        Request request = new Request();

        HashMap<String, String> hShParamsData = new HashMap<>();
        AllProductsInfo mProduct = AllProductsInfo.HOTELS;

        String parentPageId = HotelSharedPreferenceUtils.getReviewPageIdFromHotelYatraPageId(mContext);
        String amount = String.valueOf(SharedPreferenceForPayment.getHotelPriceWithPromoCode(mContext));
        String roomTypeId = HotelSharedPreferenceUtils.getHotelRoomTypeId(mContext);
        String ratePlanId = HotelSharedPreferenceUtils.getHotelRatePlanId(mContext);
        String superpnr = SharedPreferenceUtils.getHotelSuperPNR(mContext);
        String promotionCode = SharedPreferenceForPayment.getPromotionCode(mContext);
        // Math.round on the stored float discount rounds half up to an int, so 149.5 becomes 150.
        int promotionDiscountAmount = Math.round(SharedPreferenceForPayment.getPromoDiscount(mContext));
        String promoType = SharedPreferenceForPayment.getPromoType(mContext);
        boolean isIntHotel = CommonUtils.isHotelInternational(mContext);
        // Every slash is stripped from the tenant, so "/abc/" becomes "abc". The cleaned value is
        // used both in the success URL path and as the tenant key.
        String tenant = HotelService.getHotelTenant(mContext).replaceAll("/", "");

        String product_code = CommonUtils.getHotelProductCode(mContext);


        //now lets add some guest details for the request
        addHotelPaxDetails(hShParamsData, mContext);
        addUserDetails(hShParamsData, mContext);


        if (isIntHotel) {
            hShParamsData.put("isInternational", "true");
            if (!CommonUtils.isNullOrEmpty(pan_cart_id))
                hShParamsData.put("CustomerPANCard", pan_cart_id);
        } else {
            hShParamsData.put("isInternational", "false");
        }

        String urlForSuccessTransaction;
        // Release builds use a fixed secure host and debug builds use
        // NetworkConstants.RFS_BASE_URL. Both append the current session id as the sessionId query
        // value.
        if (!NetworkUtils.isDebugBuild) {
            urlForSuccessTransaction = "https://secure.travel.example/ccwebapp/mobile/hotel/" + tenant + "/responsePaymentHandler2.htm?sessionId=" + ServiceRequest.getSessionId();
        } else {
            urlForSuccessTransaction = NetworkConstants.RFS_BASE_URL + "hotel/" + tenant + "/responsePaymentHandler2.htm?sessionId=" + ServiceRequest.getSessionId();
        }

        if (YatraHotelConstants.IS_CI_ENABLED_FOR_CURRENT_APP_SESSION_DOM_HOTELS) {
            hShParamsData.put("utm_source", HotelSharedPreferenceUtils.getMetaCiKey(mContext));
        }

        // The selected payment category is sent as paymentMethod only in international mode;
        // selectedPaymentMode is not written anywhere in this method.
        if (!CommonUtils.isNullOrEmpty(selectedPaymentcategory) && CommonUtils.isHotelInternational(mContext)){
            hShParamsData.put("paymentMethod", selectedPaymentcategory);
        }

        hShParamsData.put("amount", amount);
        hShParamsData.put("tenant", tenant);
        hShParamsData.put("isFromMobile", "" + true);
        hShParamsData.put("product_code", product_code);
        hShParamsData.put("payoption", "cc");
        hShParamsData.put("addCardToQuickBook", "" + false);
        hShParamsData.put("roomTypeId", roomTypeId);
        hShParamsData.put("ratePlanId", ratePlanId);
        hShParamsData.put("parentPageId", parentPageId);
        hShParamsData.put("source", "MOBILE_APP");
        hShParamsData.put("superpnr", superpnr);
        hShParamsData.put("promotion_code", promotionCode);
        hShParamsData.put("promotionDiscountAmount", "" + promotionDiscountAmount);
        hShParamsData.put("promoType", promoType);
        hShParamsData.put("rSucUrl", urlForSuccessTransaction);
        hShParamsData.put("rFailUrl", "com.zalritro.hotels.activity.HotelDetailActivity");
        hShParamsData.put("rPromoChangeUrl", "");
        hShParamsData.put("rChangeHotelUrl", "");

        // Pay-at-hotel overwrites the payoption "cc" set above with "pah". Otherwise "cc" stays
        // and payAtHotel is "N".
        if (isPayAtHotel) {
            hShParamsData.put("payAtHotel", "Y");
            hShParamsData.put("payoption", "pah");
        } else {
            hShParamsData.put("payAtHotel", "N");
        }

        // Three guarantee types map through getGuaranteeValueBasedOnGuaranteeType. PAY_AT_HOTEL
        // stores an explicit null value, which HashMap accepts. A null guaranteeType, or any other
        // type, adds no guaranteeType key.
        if (guaranteeType != null) {
            if (guaranteeType == GuaranteeType.BOOK_AT_1) {
                hShParamsData.put("guaranteeType", GuaranteeType.getGuaranteeValueBasedOnGuaranteeType(guaranteeType));
            } else if (guaranteeType == GuaranteeType.DEPOSIT_REQUIRED) {
                hShParamsData.put("guaranteeType", GuaranteeType.getGuaranteeValueBasedOnGuaranteeType(guaranteeType));
            } else if (guaranteeType == GuaranteeType.PAY_AT_HOTEL) {
                hShParamsData.put("guaranteeType", null);
            } else if (guaranteeType == GuaranteeType.GUARANTEE_REQUIRED) {
                hShParamsData.put("guaranteeType", GuaranteeType.getGuaranteeValueBasedOnGuaranteeType(guaranteeType));
            }
        }

        // ssoToken is added here only for non-guest users. The token read again below is passed to
        // the payment-info builder regardless of guest status.
        if (!SharedPreferenceForLogin.isCurrentUserGuest(mContext)) {
            hShParamsData.put("ssoToken", SharedPreferenceForLogin.getSSOToken(mContext));
        }

        //for Payment pars
        hShParamsData.put("amountDisp", amount);
        hShParamsData.put("user.userType", "YT");

        //for GST
        HashMap gstMap = addGSTRequestData(mContext, amount);
        if (gstMap != null)
            hShParamsData.putAll(gstMap);

        //for Payment info

        String lob = mProduct.getProductType();
        String payuVersionCode = PaymentUtils.getPaymentOptionsJsonVersionCode(mContext, lob);

        String prodCodePay = CommonUtils.getHotelProductCode(mContext);
        String reviewId = HotelSharedPreferenceUtils.getHotelReviewId(mContext);
        String ssoToken = SharedPreferenceForLogin.getSSOToken(mContext);
        String mYatraMax = SharedPreferenceForPayment.getYlp_Max(mContext);
        String superPnrPay = SharedPreferenceUtils.getHotelSuperPNR(mContext);  //TODO: which superPNR to go with
        hShParamsData.put("lob", lob);
        boolean customerUserStatus = false;
        boolean isPayAtOnceAlso = false;
        int availAblePoints = 0;
        // The payment-info request is built only to borrow its parameter map. The customer status,
        // pay-at-once and available-points arguments are fixed to false, false and 0 here.
        Request paymentInfoRequest = RequestBuilder.buildGetPaymentInfoRequest(superpnr, payuVersionCode, prodCodePay, "yatra", ssoToken, "APP", "", reviewId, mContext, mYatraMax, superPnrPay, amount, isIntHotel, promotionCode, customerUserStatus, isPayAtOnceAlso, promoType, availAblePoints);
        HashMap<String, String> paymentInfopr = paymentInfoRequest.getRequestParams();

        hShParamsData.putAll(paymentInfopr);

        request.setRequestParams(hShParamsData);
        request.setRequestMethod(RequestMethod.POST);
        return request;
    }

    /**
     * Modifies and returns the Request it is given rather than a new one, adding hotelId,
     * propertyType=lob and, for lob "hotels" (any case) while the session flag is set, the ci key.
     * Preconditions: the request's params map must be non-null and lob must be non-null.
     */
    public static Request similarHotelsRequest(Context context,
            Request hotelRequest, String hotelID, String lob) {
        HashMap<String, String> requestParams = hotelRequest.getRequestParams();
        requestParams.put("hotelId", hotelID);
        String metaCiKey = HotelSharedPreferenceUtils.getMetaCiKey(context);
        if (YatraHotelConstants.IS_CI_ENABLED_FOR_CURRENT_APP_SESSION_DOM_HOTELS && lob.equalsIgnoreCase("hotels"))
            requestParams.put("ci", metaCiKey);
        requestParams.put("propertyType", lob);
        hotelRequest.setRequestMethod(RequestMethod.POST);
        return hotelRequest;

    }

    /**
     * Booking request from an id set. Fixed keys mark paymentStatus false and the new payment
     * flow, and utm_source is added while the session flag is set. mPaymentParams is merged last,
     * so its entries replace any of the keys above with the same name; a null map cannot be
     * merged.
     */
    public static Request buildHotelBookingRequest(
            String ttid,
            String parentPageid,
            String searchId,
            String walletInfoId,
            Context mContect, HashMap<String,String> mPaymentParams) {

        Request hotelRequest = new Request();
        HashMap<String, String> requestParams = new HashMap<String, String>();
        if (YatraHotelConstants.IS_CI_ENABLED_FOR_CURRENT_APP_SESSION_DOM_HOTELS){
            requestParams.put("utm_source", HotelSharedPreferenceUtils.getMetaCiKey(mContect));
        }

        requestParams.put("ttid", ttid);
        requestParams.put("parentPageId", parentPageid);
        requestParams.put("bookingRefId", searchId);
        requestParams.put("productCode", CommonUtils.getHotelProductCode(mContect));
        requestParams.put("paymentStatus", "false");
        requestParams.put("walletInfoId", walletInfoId);
        requestParams.put("isNewPaymentFlow", "true");

        requestParams.putAll(mPaymentParams);

        hotelRequest.setRequestParams(requestParams);
        hotelRequest.setRequestMethod(RequestMethod.POST);

        return hotelRequest;

    }

    /**
     * Use this to build a hotel auto suggest request.
     */
    public static Request BuildAutoSuggestRequest(String string, boolean isHomeStay) {
        // Autosuggest is the only GET request here. A key that CommonUtils.isNullOrEmpty rejects
        // becomes an empty string, and the key is trimmed before sending. The request asks for 10
        // results and sends propertyType "homestay" or "all".
        Request hotelData = new Request();

        HashMap<String, String> hShParamsData = new HashMap<>();

        if (CommonUtils.isNullOrEmpty(string)) {
            string = "";
        }

        string = string.trim();

        hShParamsData.put("key", string);
        hShParamsData.put("count", "10");
        hShParamsData.put("filter", "all");

        if (isHomeStay) {
            hShParamsData.put("propertyType", "homestay");
        } else {
            hShParamsData.put("propertyType", "all");
        }

        hotelData.setRequestMethod(RequestMethod.GET);

        hotelData.setRequestParams(hShParamsData);


        return hotelData;
    }

    /**
     * Use this method to build the hotel location request.
     */
    public static Request BuildHotelLocationRequest(String location) {
        // Location lookup cleans the key the same way as autosuggest but sends it by POST and uses
        // limit=10 instead of count.
        Request topDestinationRequest = new Request();
        HashMap<String, String> hShParamsData = new HashMap<>();
        if (CommonUtils.isNullOrEmpty(location)) {
            location = "";
        }

        location = location.trim();

        hShParamsData.put("key", location);
        hShParamsData.put("limit", "10");
        topDestinationRequest.setRequestParams(hShParamsData);

        topDestinationRequest.setRequestMethod(RequestMethod.POST);
        return topDestinationRequest;
    }
}
