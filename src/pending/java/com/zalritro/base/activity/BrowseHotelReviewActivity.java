/*
 * Turns a hotel deep link into a hotel detail screen. onCreate calls handleHotelDeepLink, which
 * reads the dates, hotel id and location from the URI, normalises the dates, stores the request
 * parameters in paramMap and starts a hotel-details request; when that cannot start, HomeActivity
 * is brought forward instead. The response arrives in onServiceSuccess or onServiceError under
 * REQUEST_CODES_TEN, and on success the stored paramMap and dates are reused to save review data
 * and a deep-link flow object before HotelDetailActivity opens.
 */
package com.zalritro.base.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import app.logging.DebugLog;

import com.zalritro.appcommons.domains.DeepLinkingFlowObject;
import com.zalritro.appcommons.domains.HotelBookingRequestObject;
import com.zalritro.appcommons.domains.LocationInfo;
import com.zalritro.appcommons.domains.RoomData;
import com.zalritro.appcommons.interfaces.OnQueryCompleteListener;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.appcommons.utils.RequestBuilder;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.commons.enums.ResponseCodes;
import com.zalritro.commonnetworking.interfaces.Responsible;
import com.zalritro.flights.activity.BaseSherlockActivity;
import com.zalritro.hotels.activity.HotelDetailActivity;
import com.zalritro.hotels.domains.HotelDetailResponseContainer;
import com.zalritro.hotels.services.HotelService;
import com.zalritro.hotels.utils.HotelSharedPreferenceUtils;

import appconfig.ClientInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Activity that opens hotel details from a deep link.
 */
public class BrowseHotelReviewActivity extends BaseSherlockActivity implements OnQueryCompleteListener {

    /**
     * Set by handleHotelDeepLink and read again in onServiceSuccess, so they hold the normalised
     * values that were sent.
     */
    Date checkInDate;
    Date checkOutDate;
    HashMap<String, String> paramMap ;

    /**
     * Reads the deep link URI and requests the details of the linked hotel.
     * @return true if the request was started
     */
    private boolean handleHotelDeepLink() {

        try{
            final Uri data = getIntent().getData();
            // No URI or no hotelID means no request; returning false makes onCreate fall back to
            // the home screen.
            if (data == null) {
                return false;
            }
            String checkinDateStr = CommonUtils.getUriQueryParam(data, "checkinDate");
            String checkoutDateStr = CommonUtils.getUriQueryParam(data, "checkoutDate");
            String hotelId = CommonUtils.getUriQueryParam(data, "hotelID");
            String location = CommonUtils.getUriQueryParam(data, "location");

            if (CommonUtils.isNullOrEmpty(hotelId)) {
                return false;
            }


            // Deep-link dates must be day/month/year; Locale.US keeps parsing independent of the
            // device locale.
            final SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
            // Today at midnight, the lower bound for both dates.
            Date currentDate = CommonUtils.setMidnight(Calendar.getInstance().getTime());

            try {
                checkInDate = dateFormat.parse(checkinDateStr);
                checkInDate = CommonUtils.setMidnight(checkInDate);
                // A past check-in is moved up to today; a missing or unparseable one also becomes
                // today through the catch.
                if (checkInDate.getTime() < currentDate.getTime()) {
                    checkInDate = currentDate;
                }
            } catch (Exception e) {
                checkInDate = CommonUtils.setMidnight(new Date());
            }

            try {
                checkOutDate = dateFormat.parse(checkoutDateStr);
                checkOutDate = CommonUtils.setMidnight(checkOutDate);
                if (checkOutDate.getTime() < currentDate.getTime()) {
                    checkOutDate = currentDate;
                }
            } catch (Exception e) {
                //Add two days for check out date
                Calendar checkoutCallender = Calendar.getInstance();
                // Without a usable checkout date, checkout defaults to two days from now, set to
                // midnight.
                checkoutCallender.add(Calendar.DATE, 2);
                checkOutDate = CommonUtils.setMidnight(checkoutCallender.getTime());
            }

            //Validate check in/checkout dates
            if (checkInDate.getTime() >= checkOutDate.getTime()) {
                // Reached when check-in is on or after checkout; for example a past checkout
                // clamped to today while check-in is also today gives equal dates, and checkout is
                // then shifted by two days.
                checkOutDate = CommonUtils.getModifiedDate(checkOutDate, Calendar.DATE, 2);
            }

            String checkinDate1 = dateFormat.format(checkInDate);
            String checkoutDate1 = dateFormat.format(checkOutDate);

            // Request parameters for a single room with one adult and no children; location is
            // stored even when absent from the URI.
            paramMap = new HashMap<>();
            paramMap.put("checkinDate", checkinDate1);
            paramMap.put("checkoutDate", checkoutDate1);
            paramMap.put("hotelID", hotelId);
            paramMap.put("roomRequests[0].id", "1");
            paramMap.put("roomRequests[0].noOfAdults", "1");
            paramMap.put("roomRequests[0].noOfChildren", "0");
            paramMap.put("location", location);

            DebugLog.debug(" paramMap "+paramMap);

            // Only starts the request; returning true below does not mean the details loaded.
            HotelService.fetchHotelDetails(false , RequestBuilder.buildHotelDetailsRequest(paramMap), RequestCodes.REQUEST_CODES_TEN, this, this, true , ClientInfo.getClientInfo());
        } catch (Exception e){
            // Any failure in reading, parsing or sending is logged and reported as false, which
            // sends the user home.
            DebugLog.error(e.getMessage());
            return false;
        }
        return true;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(!handleHotelDeepLink()){
            Intent startActivity = new Intent();
            startActivity.setClassName(this, HomeActivity.class.getName());
            // REORDER_TO_FRONT brings an existing HomeActivity instance forward instead of
            // stacking a new one.
            startActivity.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(startActivity);
        }
    }

    @Override
    public void onServiceSuccess(ResponseContainer responseObject, RequestCodes requestCode) {
        if (requestCode.equals(RequestCodes.REQUEST_CODES_TEN)) {
            HotelDetailResponseContainer hotelDetailResponseContainer = (HotelDetailResponseContainer) responseObject;
            // A non-OK result code shows the server message; an OK code whose status is not
            // success does nothing.
            if (hotelDetailResponseContainer.getResCode() == ResponseCodes.OK.getResponseValue()) {
                if (hotelDetailResponseContainer.getHotelDetailsResponse().getStatus().equalsIgnoreCase("success")) {
                    Intent intent = new Intent(this, HotelDetailActivity.class);
                    intent.putExtra("hotel_details", hotelDetailResponseContainer);
                    HotelSharedPreferenceUtils.storeHotelReviewData(this, (HotelDetailResponseContainer) responseObject);

                    String locationCode = paramMap.get("location");
                    ArrayList<RoomData> roomList = new ArrayList<>();
                    roomList.add(new RoomData(0, 1, 0));
                    HotelBookingRequestObject hotelBookingRequestObject = new HotelBookingRequestObject(this);
                    hotelBookingRequestObject.setRoomsCount(1);
                    hotelBookingRequestObject.setCheckInDate(checkInDate);
                    hotelBookingRequestObject.setCheckOutDate(checkOutDate);
                    hotelBookingRequestObject.setRoomDetailList(roomList);
                    LocationInfo info = new LocationInfo();
                    // The location from the deep link fills every name field of the LocationInfo,
                    // with the type fixed to city.
                    info.setCityName(locationCode);
                    info.setLocationCode(locationCode);
                    info.setLocationType("city");
                    info.setDisplayName(locationCode);
                    info.setSupplierCode("TG");
                    DeepLinkingFlowObject deepLinkingFlowObject = new DeepLinkingFlowObject(true,paramMap,checkInDate,checkOutDate);
                    // The deep-link flow object is saved before HotelDetailActivity starts,
                    // carrying the same parameters and dates that were requested.
                    HotelSharedPreferenceUtils.setDeepLinkingFlow(this, deepLinkingFlowObject);
                    startActivity(intent);
                }
            } else {
                CommonUtils.displayErrorMessage(this,hotelDetailResponseContainer.getResMessage(), false);
            }
        }

    }

    @Override
    public void onServiceError(ResponseContainer responseObject, RequestCodes requestCode) {
        // Only errors for this screen's request code show a message; others are ignored.
        if (RequestCodes.REQUEST_CODES_TEN.equals(requestCode)) {
            CommonUtils.displayErrorMessage(this, responseObject.getResMessage(), false);
        }
    }

    public void onActivityResume() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onTaskError(String taskName, int requestCode) {

    }

    @Override
    public void onTaskSuccess(List<Responsible> responseObject, int requestCode) {

    }
}
