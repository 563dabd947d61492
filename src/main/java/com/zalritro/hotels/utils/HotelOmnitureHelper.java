/*
 * Builds analytics values and payloads for the hotel booking flow. Room lists, fare breakups,
 * inclusions and amenities become strings such as counts, day differences and "|"-joined lists,
 * and page or action data goes into OmniturePOJO objects or key/value maps. Those are returned to
 * the caller, dispatched through AnalyticsDispatcher, or passed to the googleanalytics CommonUtils
 * tracker. The class keeps no state beyond constants; it reads the current user, booking request
 * and home stay flag from shared preferences through the Context passed in. Many methods catch
 * exceptions, log them and return a fallback value instead of throwing.
 */
package com.zalritro.hotels.utils;

import android.content.Context;
import android.text.TextUtils;

import com.zalritro.appcommons.domains.HotelBookingRequestObject;
import com.zalritro.appcommons.domains.RoomData;
import com.zalritro.appcommons.utils.AppCommonsSharedPreference;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.appcommons.utils.SharedPreferenceUtils;
import com.zalritro.commonnetworking.commons.domains.ServiceRequest;
import com.zalritro.googleanalytics.AnalyticsDispatcher;
import com.zalritro.googleanalytics.utils.OmniturePOJO;
import com.zalritro.googleanalytics.utils.SharedPreferenceForAnalytics;
import com.zalritro.hotels.activity.HotelDetailActivity;
import com.zalritro.hotels.activity.HotelSearchResultsActivity;
import com.zalritro.login.domains.HotelAmenitiesValue;
import com.zalritro.hotels.domains.HotelDetails;
import com.zalritro.hotels.domains.HotelReview;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.wearappcommon.domain.FareBreakup;
import com.zalritro.wearappcommon.domain.HotelFareBreakup;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.logging.DebugLog;

import org.apache.commons.lang3.time.DateUtils;

public class HotelOmnitureHelper {

    public static final String HOTEL_WEEKEND_GETAWAY_VIEWALL = "viewall";
    public static final String HOTEL_WG_HORIZONTAL_LIST_CLICK = "wg_horizontal_list_click";
    /**
     * SMARTLOGO, SMARTBANNER and SMARTHOTEL are the ids getYatraSmartData switches on to choose
     * which map entries to add.
     */
    public static final String SMARTLOGO = "smart_logo";
    public static final String SMARTBANNER = "smart_banner";
    public static final String SMARTHOTEL = "smart_hotel";

    /**
     * Sent by sendSyncIdentifier as the value of the sync identifier key entry.
     */
    public static final String USER_ID = "userid";

    public static final String SMART_HOTEL_SELECT_ROOM_CLICK = "smart_hotel_select_room_click";

    /**
     * Keeps everything after the first hyphen and leaves a hyphen-free id unchanged, e.g.
     * "ab-123-4" gives "123-4" and "123" stays "123"; a null id throws NullPointerException from
     * contains.
     */
    public static String formatHotelId(String hotelId) {
        int endIndex = 0;
        String formattedHotelid = hotelId;
        if (hotelId.contains("-")) {
            endIndex = hotelId.indexOf("-", 0);
            formattedHotelid = hotelId.substring(endIndex + 1, hotelId.length());
            DebugLog.debug("adobe hotelid is " + hotelId + " formattedHotelid is " + formattedHotelid);
        }
        return formattedHotelid;
    }

    /**
     * TimeUnit.DAYS.convert truncates toward zero, so a 36-hour gap gives "1" and an end date
     * before the start gives a negative count. If either date is null the exception is caught and
     * "0" is returned, because different is still 0 at that point.
     */
    public static String noOfDaysBetweenDates(Date startDate, Date endDate) {
        long different = 0;
        try {
            different = endDate.getTime() - startDate.getTime();
            DebugLog.debug("Days: " + TimeUnit.DAYS.convert(different, TimeUnit.MILLISECONDS));
            return String.valueOf(TimeUnit.DAYS.convert(different, TimeUnit.MILLISECONDS));
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
            return String.valueOf(different);
        }
    }



    public static String getDaysToTravel(long startDate) {

        // Truncating to midnight counts days from the start of today, so a startDate (epoch
        // millis) of tomorrow at 10:00 is 34 hours away and yields "1", not "0".
        Date current = DateUtils.truncate(new Date(), Calendar.DATE);
        long different = 0;
        try {
            different = startDate - current.getTime();
            return String.valueOf(TimeUnit.DAYS.convert(different, TimeUnit.MILLISECONDS));
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
            return String.valueOf(different);
        }
    }

    /**
     * Sums getAdtCount over every room in the request, e.g. rooms with 2 and 1 adults give "3"; an
     * empty room list gives "0".
     */
    public static String getAdultCount(HotelBookingRequestObject hotelBookingRequestObject) {
        ArrayList<RoomData> mRoomDataList = hotelBookingRequestObject.getRoomDetailList();
        int adultCount = 0;
        for (int i = 0; i < mRoomDataList.size(); i++) {
            adultCount = adultCount + mRoomDataList.get(i).getAdtCount();
        }
        return String.valueOf(adultCount);
    }

    /**
     * Same summing as getAdultCount but over getChdCount, so an empty room list gives "0".
     */
    public static String getChildCount(HotelBookingRequestObject hotelBookingRequestObject) {
        ArrayList<RoomData> mRoomDataList = hotelBookingRequestObject.getRoomDetailList();
        int childCount = 0;
        for (int i = 0; i < mRoomDataList.size(); i++) {
            childCount = childCount + mRoomDataList.get(i).getChdCount();
        }
        return String.valueOf(childCount);
    }

    /**
     * Multiplies rooms by occupancy, e.g. 2 rooms with occupancy 3 give "6".
     */
    public static String gethPaxCount(int room, int occupancy) {
        int totalPax = room * occupancy;
        return String.valueOf(totalPax);
    }

    public static String getTotalGuest(HotelBookingRequestObject hotelBookingRequestObject) {
        // Parses the string results of the two counters back to int and adds them, e.g. 3 adults
        // and 1 child give "4".
        int total = Integer.parseInt(getAdultCount(hotelBookingRequestObject)) + Integer.parseInt(getChildCount(hotelBookingRequestObject));

        return String.valueOf(total);
    }

    /**
     * Any description containing "Convenience" matches, and when several rows match the last one's
     * formatted amount wins. "0" is returned when nothing matches; on an exception such as a null
     * list or description, the value found so far is returned.
     */
    public static String getConvenienceFee(List<FareBreakup> fareBreakups) {
        String convenienceFees = "0";
        try {
            for (FareBreakup fareBreakup : fareBreakups) {
                if (fareBreakup.getDescription().contains("Convenience Fee") || fareBreakup.getDescription().contains("Convenience")) {
                    convenienceFees = fareBreakup.getFmtAmount();
                }
            }
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
        return convenienceFees;
    }

    /**
     * Returns the formatted amount of the last row whose description contains "Convenience Fees &
     * Taxes", or null when no row matches or the list is null (the exception is caught).
     */
    public static String getTaxInfo(List<HotelFareBreakup> fareBreakups) {
        String taxInfo = null;
        try {
            for (HotelFareBreakup fareBreakup : fareBreakups) {
                if (fareBreakup.getDesc().contains("Convenience Fees & Taxes") || fareBreakup.getDesc().contains("Convenience Fees & Taxes")) {
                    taxInfo = fareBreakup.getFmtAmount();
                }
            }
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
        return taxInfo;
    }

    public static void findSelectRoomCheapestFareDiff(float selected, float cheapest, Context context) {
        //entire difference in fare
        float difference = cheapest - selected;
        // The cast truncates toward zero, e.g. cheapest 1200.75 and selected 1500.5 give -299.75,
        // stored as "-299".
        int differenceRounded = (int) difference;

        try {
            // Stored under "hotel_roomtype_fd" through HotelSharedPreferenceUtils; a failure is
            // only logged.
            HotelSharedPreferenceUtils.storeSelectRoomDetail("hotel_roomtype_fd", String.valueOf(differenceRounded), context);
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    /**
     * Joins the entries with "|" and no trailing separator, e.g. ["wifi", "breakfast"] gives
     * "wifi|breakfast"; a null or empty list gives "na".
     */
    public static String getHotelInclusions(List<String> inclusionsArrayList) {
        StringBuilder reviewInclusions = new StringBuilder();

        if (null != inclusionsArrayList && inclusionsArrayList.size() != 0) {
            for (int i = 0; i < inclusionsArrayList.size(); i++) {
                reviewInclusions.append(inclusionsArrayList.get(i));
                if (i < (inclusionsArrayList.size() - 1)) {
                    reviewInclusions.append("|");
                }
            }
        } else {
            return "na";
        }
        return reviewInclusions.toString();
    }
    /**
     * Gives the same output as the list overload, using the review's inclusions list.
     */
    public static String getHotelInclusions(HotelReview hotelReview) {
        String reviewInclusions = "";

        ArrayList<String> inclusionsArrayList = hotelReview.getInclusionsArrayList();

        if (null != inclusionsArrayList && inclusionsArrayList.size() != 0) {
            for (int i = 0; i < inclusionsArrayList.size(); i++) {
                reviewInclusions += inclusionsArrayList.get(i);
                if (i < (inclusionsArrayList.size() - 1)) {
                    reviewInclusions += "|";
                }
            }
        } else {
            reviewInclusions = "na";
        }
        return reviewInclusions;
    }

    /**
     * Always emits four "|"-terminated slots in the order deal, review rating, amenities, bM, so a
     * missing deal still keeps its position, e.g. "|4.2|wifi|pool|x|". The amenities slot holds
     * "na" when the hotel has no amenities, because getHotelAmenities returns that.
     */
    public static String getPersuationParameters(HotelDetails hotelDetails) {

        StringBuilder finalCode = new StringBuilder();

        if (!TextUtils.isEmpty(hotelDetails.getHotelDeal()))
            finalCode.append(hotelDetails.getHotelDeal());
        finalCode.append("|");

        if (!TextUtils.isEmpty(hotelDetails.getReviewDetails().getReviewRating()))
            finalCode.append(hotelDetails.getReviewDetails().getReviewRating());
        finalCode.append("|");

        if (!TextUtils.isEmpty(getHotelAmenities(hotelDetails)))
            finalCode.append(getHotelAmenities(hotelDetails));
        finalCode.append("|");

        if (!TextUtils.isEmpty(hotelDetails.getbM()))
            finalCode.append(hotelDetails.getbM());
        finalCode.append("|");


        return finalCode.toString();
    }

    /**
     * Joins amenity values with "|"; a separator is added only once the builder already has text.
     * A null or empty list gives "na".
     */
    public static String getHotelAmenities(HotelDetails hotelDetails) {
        ArrayList<HotelAmenitiesValue> hotelAmenitiesValues = hotelDetails.getHotelAmenitiesValueArrayList();

        if (hotelAmenitiesValues == null || hotelAmenitiesValues.size() == 0) {
            return "na";
        }
        StringBuilder amenities = new StringBuilder();
        for (HotelAmenitiesValue amenitiesValue : hotelAmenitiesValues) {
            if (!TextUtils.isEmpty(amenities.toString())) {
                amenities.append("|");
            }
            amenities.append(amenitiesValue.getValue());
        }
        return amenities.toString();
    }

    /**
     * Builds page-level data for the booking confirmation screen. The home stay flag is checked
     * first, then the international flag, which picks the page name prefix and section values.
     * Only the exact status "confirmed" is treated as success, so any other status is reported as
     * failure; a null status throws NullPointerException from equals.
     */
    public static OmniturePOJO getGlobalDataForConfirmation(String mPaymentStatus, Context ctx) {
        OmniturePOJO pojo = new OmniturePOJO();

        if (AppCommonsSharedPreference.getIfCurrentBookingisHomeStay(ctx)) {
            if (mPaymentStatus.equals("confirmed")) {
                pojo.setPageName("yt:homestay:dom:checkout:booking success");
                pojo.setSiteSubsectionLevel2("booking success");
            } else {
                pojo.setPageName("yt:homestay:dom:checkout:booking failure");
                pojo.setSiteSubsectionLevel2("booking failure");
            }
            pojo.setLob("homestay");
            pojo.setSiteSection("homestay checkout");
            pojo.setSiteSubsectionLevel1("domestic homestay");
        } else {

            if (CommonUtils.isHotelInternational(ctx)) {
                if (mPaymentStatus.equals("confirmed")) {
                    pojo.setPageName("yt:hotel:int:checkout:booking success");
                    pojo.setSiteSubsectionLevel2("booking success");
                } else {
                    pojo.setPageName("yt:hotel:int:checkout:booking failure");
                    pojo.setSiteSubsectionLevel2("booking failure");
                }
                pojo.setSiteSubsectionLevel1("international hotel");


            } else {
                if (mPaymentStatus.equals("confirmed")) {
                    pojo.setPageName("yt:hotel:dom:checkout:booking success");
                    pojo.setSiteSubsectionLevel2("booking success");
                } else {
                    pojo.setPageName("yt:hotel:dom:checkout:booking failure");
                    pojo.setSiteSubsectionLevel2("booking failure");
                }
                pojo.setSiteSubsectionLevel1("domestic hotel");
            }
            pojo.setLob("hotel");
            pojo.setSiteSection("hotel checkout");
        }
        // A user id equal to "guest" in any letter case is reported as "guest"; any other id is
        // reported as "logged-in".
        String emailId = SharedPreferenceForLogin.getCurrentUser(ctx).getUserId().equalsIgnoreCase("guest") ? "guest" : "logged-in";
        pojo.setLoginStatus(emailId);
        pojo.setPlatform("app android");
        pojo.setPageType("business");
        pojo.setSessionId(ServiceRequest.getSessionId());

        pojo.setScreenload("1");
        pojo.setScreenloadTime(" ");
        // Guests get an empty user id, so only signed-in users send their id.
        String userID = SharedPreferenceForLogin.getCurrentUser(ctx).getUserId().equalsIgnoreCase("guest") ? "" : SharedPreferenceForLogin.getCurrentUser(ctx).getUserId();
        pojo.setUserId(userID);
        pojo.setSiteSubsectionLevel3("");
        pojo.setMcvid(OmniturePOJO.getMCVID());

        return pojo;
    }

    /**
     * Returns an unsent map for an NPS rating click; the survey id is "inthotel" or "domhotel"
     * depending on isInternational.
     */
    public static HashMap<String, String> addNPSRatingSubmitClick(int rating, boolean isInternational) {
        HashMap<String, String> data = new HashMap<>();
        data.put("adobe.link.clinkname", "nps rating");
        data.put("adobe.nps.feedbackRating", String.valueOf(rating));
        data.put("aadobe.nps.surveyID", isInternational ? "inthotel" : "domhotel");
        data.put("adobe.event.npsRating", "1");

        return data;
    }

    /**
     * Same shape as the rating map, but carries the free-text feedback and its own event key.
     */
    public static HashMap<String, String> addNPSWriteFeedback(String feedback, boolean isInternational) {
        HashMap<String, String> data = new HashMap<>();
        data.put("adobe.link.clinkname", "nps feedback");
        data.put("adobe.nps.feedback", feedback);
        data.put("aadobe.nps.surveyID", isInternational ? "inthotel" : "domhotel");
        data.put("adobe.event.npsfeedback", "1");

        return data;
    }


    public static void sendSyncIdentifier(Context context) {

        try {
            // Only non-guest users are synced; the identifier value is the encrypted email read
            // from the analytics preferences. Any exception, such as a missing current user, is
            // logged and nothing is sent.
            if (!SharedPreferenceForLogin.getCurrentUser(context).getUserId().equalsIgnoreCase("guest")) {

                HashMap<String, Object> eventMap = new HashMap<>();
                eventMap.put("adobe_sync_identifiers_key", USER_ID);

                eventMap.put("adobe_sync_identifiers_value", SharedPreferenceForAnalytics.getEmaildIdEncrypted(context));

                AnalyticsDispatcher.dispatchEventMap(eventMap, "adobe_sync_identifiers");

            }

        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }




    /*
        send yatra smart action event
     */

    public static void sendYatraSmartActionEvents(HotelSearchResultsActivity activity, String id, String linkname, Context ctx) {

        try {
            HotelBookingRequestObject hotelBookingRequestObject = SharedPreferenceUtils.getHotelBookingRequest(ctx);
            if (activity != null) {
                // A null activity sends nothing. Otherwise the activity builds a fresh pojo for
                // "hotels", the smart-action map is set on it, linkname becomes the action name,
                // and the pojo is tracked.
                OmniturePOJO pojo = activity.buildOmniturePojo("hotels");
                HashMap<String, String> map = getYatraSmartData(id, linkname);
                pojo.setMap(map);
                pojo.setActionName(linkname);
                com.zalritro.googleanalytics.utils.CommonUtils.trackOmnitureActionData(pojo, ctx);
            }
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    /**
     * Unlike the search results variant, this reuses the detail activity's existing pojo, so the
     * map and action name are set on that shared object before it is tracked.
     */
    public static void sendYatraSmartActionEventsForHotelDetails(HotelDetailActivity activity, String id, String linkname, Context ctx) {

        try {
            if (activity != null) {
                OmniturePOJO pojo = activity.getOmniturePojo();
                HashMap<String, String> map = getYatraSmartData(id, linkname);
                pojo.setMap(map);
                pojo.setActionName(linkname);
                com.zalritro.googleanalytics.utils.CommonUtils.trackOmnitureActionData(pojo, ctx);
            }
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    private static HashMap<String, String> getYatraSmartData(String id, String linkname) {

        HashMap<String, String> data = new HashMap<>();
        // Banner and logo ids add the link name and the custom link event, while SMARTHOTEL adds
        // only the smartsrpchoose event. Any other id returns an empty map; a null id throws
        // NullPointerException, which both callers catch and log.
        switch (id) {
            case SMARTBANNER:
                data.put("adobe.link.clinkname", linkname);
                data.put("adobe.event.customlink", "1");
                break;
            case SMARTLOGO:
                data.put("adobe.link.clinkname", linkname);
                data.put("adobe.event.customlink", "1");
                break;
            case SMARTHOTEL:
                data.put("adobe.event.smartsrpchoose", "1");
                break;
        }
        return data;
    }


}
