/*
 * Sends the hotel-detail page-view analytics event. trackHotelDetail first sends a sync
 * identifier, then joins a page descriptor from createHotelDetailPojo with a key/value map from
 * buildHotelDetailData and passes both to the tracking call. Values come from the booking request
 * passed in, the HotelDetails, the launch-intent extras and stored preferences. Any exception
 * along the way is logged by its message and swallowed, and then nothing is sent.
 */
package app.hotel.omniture;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.zalritro.appcommons.domains.HotelBookingRequestObject;
import com.zalritro.appcommons.utils.SharedPreferenceUtils;
import com.zalritro.commonnetworking.commons.domains.ServiceRequest;
import com.zalritro.googleanalytics.utils.CommonUtils;
import com.zalritro.googleanalytics.utils.OmniturePOJO;
import com.zalritro.hotels.domains.HotelDetails;
import com.zalritro.hotels.utils.HotelCommonUtils;
import com.zalritro.hotels.utils.HotelOmnitureHelper;
import com.zalritro.hotels.utils.HotelSharedPreferenceUtils;
import com.zalritro.hotels.utils.YatraHotelConstants;
import com.zalritro.login.utils.SharedPreferenceForLogin;

import app.hotels.timeslot.StayTimeManager;
import app.logging.DebugLog;

import java.util.HashMap;

public class HotelDetailOmniture {
    public static void trackHotelDetail(HotelBookingRequestObject hotelBookingRequestObject, HotelDetails hotelDetails, Intent intent, Context context) {
        try {
            HotelOmnitureHelper.sendSyncIdentifier(context);
            OmniturePOJO omniturePOJO = createHotelDetailPojo(hotelBookingRequestObject, hotelDetails, intent, context);
            // buildHotelDetailData reads hotelDetails without a null check, so a null HotelDetails
            // ends in the catch block, even though createHotelDetailPojo accepts it.
            HashMap<String, String> omnitureMap = buildHotelDetailData(hotelBookingRequestObject, hotelDetails, intent, context);
            omniturePOJO.setMap(omnitureMap);
            CommonUtils.trackOmnitureData(omniturePOJO,context);
        }catch (Exception e){
            DebugLog.error(e.getMessage());
        }
    }

    public static OmniturePOJO createHotelDetailPojo(HotelBookingRequestObject hotelBookingRequestObject, HotelDetails hotelDetails, Intent intent, Context context) {
        // Homestay launches take the first branch; other launches split into international and
        // domestic by a context check. A homestay with location code X gets subsection level 2
        // "homestays in X".
        boolean isViaHomeStay = intent.getBooleanExtra("isViaHomeStay", false);
        OmniturePOJO omniturePOJO = new OmniturePOJO();
        if (isViaHomeStay) {
            omniturePOJO.setPageName("yt:homestay:dom:detail");
            omniturePOJO.setLob("homestay");
            omniturePOJO.setSiteSection("homestay detail");
            omniturePOJO.setSiteSubsectionLevel1("domestic homestay");
            omniturePOJO.setSiteSubsectionLevel2("homestays in " + hotelBookingRequestObject.getLocationInfo().getLocationCode());
        } else {
            if (com.zalritro.appcommons.utils.CommonUtils.isHotelInternational(context)) {
                omniturePOJO.setPageName("yt:hotel:int:detail");
                omniturePOJO.setSiteSubsectionLevel1("international hotel");
            } else {
                omniturePOJO.setPageName("yt:hotel:dom:detail");
                omniturePOJO.setSiteSubsectionLevel1("domestic hotel");
            }
            omniturePOJO.setLob("hotel");
            omniturePOJO.setSiteSection("hotel detail");
            omniturePOJO.setSiteSubsectionLevel2("hotels in " + hotelBookingRequestObject.getLocationInfo().getLocationCode());
        }
        // A user id equal to "guest" in any case gives login status "guest" and an empty user id
        // below; any other id counts as logged in and is sent as is.
        omniturePOJO.setLoginStatus(SharedPreferenceForLogin.getCurrentUser(context).getUserId().equalsIgnoreCase("guest") ? "guest" : "logged-in");
        omniturePOJO.setPlatform("app android");
        omniturePOJO.setPageType("business");
        omniturePOJO.setSessionId(ServiceRequest.getSessionId());
        omniturePOJO.setScreenload("1");
        omniturePOJO.setScreenloadTime(" ");
        omniturePOJO.setUserId(SharedPreferenceForLogin.getCurrentUser(context).getUserId().equalsIgnoreCase("guest") ? "" : SharedPreferenceForLogin.getCurrentUser(context).getUserId());
        // A null hotelDetails gives an empty level 3 here instead of a formatted hotel id.
        omniturePOJO.setSiteSubsectionLevel3(hotelDetails != null?HotelOmnitureHelper.formatHotelId(hotelDetails.getHotelId()):"" );
        omniturePOJO.setMcvid(OmniturePOJO.getMCVID());
        return omniturePOJO;
    }

    private static HashMap<String, String> buildHotelDetailData(HotelBookingRequestObject hotelBookingRequestObject, HotelDetails hotelDetails, Intent intent, Context context) {
        boolean isComingFromBookingEngine = intent.getBooleanExtra("isCameFromBookingEngine", false);
        boolean isComingFromToolbarSearch = intent.getBooleanExtra("searchFromActionBar", false);
        boolean isCameFromAr = intent.getBooleanExtra("isCameFromAR", false);
        // The city comes from the booking request kept in shared preferences, not from the request
        // passed in, which supplies the rooms, dates and guests.
        HotelBookingRequestObject hotelBookingRequestObjectCalculated = SharedPreferenceUtils.getHotelBookingRequest(context);
        HashMap<String, String> map = new HashMap<>();
        map.put("adobe.event.hdp", "1");
        map.put("adobe.hdp.city", hotelBookingRequestObjectCalculated.getLocationInfo().getCityName());
        map.put("adobe.hdp.loc", hotelDetails.getAddress().getLocation());
        map.put("adobe.hdp.name", hotelDetails.getHotelName());
        map.put("adobe.hdp.rooms", String.valueOf(hotelBookingRequestObject.getRoomsCount()));
        String noOfNights = HotelOmnitureHelper.noOfDaysBetweenDates(hotelBookingRequestObject.getCheckInDate(), hotelBookingRequestObject.getCheckOutDate());
        map.put("adobe.hdp.nights", noOfNights);
        map.put("adobe.hdp.adults", HotelOmnitureHelper.getAdultCount(hotelBookingRequestObject));
        map.put("adobe.hdp.child", HotelOmnitureHelper.getChildCount(hotelBookingRequestObject));
        map.put("adobe.hdp.totalguest", HotelOmnitureHelper.getTotalGuest(hotelBookingRequestObject));
        map.put("adobe.hdp.hamen", HotelOmnitureHelper.getHotelAmenities(hotelDetails));
        // Booking-engine launches are tagged as a direct landing with searchtype "hotel name".
        // Other launches carry the stored search rank and a searchtype that is "hotel name" when
        // the stored location type contains "hotel", the type itself otherwise, or "na" when it is
        // empty.
        if (isComingFromBookingEngine) {
            map.put("adobe.hdp.dland", "1");
            map.put("adobe.hsearch.searchtype", "hotel name");
        } else {
            map.put("adobe.hdp.searchrank", HotelSharedPreferenceUtils.getHotelSearchRank(context));
            if (!TextUtils.isEmpty(HotelSharedPreferenceUtils.getLocationType(context))) {
                map.put("adobe.hsearch.searchtype", HotelSharedPreferenceUtils.getLocationType(context).contains("hotel") ? "hotel name" : HotelSharedPreferenceUtils.getLocationType(context));
            } else {
                map.put("adobe.hsearch.searchtype", "na");
            }
        }
        map.put("adobe.hdp.hoffer",  TextUtils.isEmpty(hotelDetails.getHotelDeal()) ? "na" : hotelDetails.getHotelDeal());
        map.put("adobe.hdp.perp", HotelOmnitureHelper.getPersuationParameters(hotelDetails));
        map.put("adobe.hdp.cfd","");
        map.put("adobe.hdp.duration", String.valueOf(hotelDetails.getNoOfNights()));
        map.put("adobe.hdp.dtci", HotelCommonUtils.getNoOfDaysRemaining(hotelBookingRequestObject.getCheckInDate().getTime()));
        // Toolbar search takes precedence: with both flags set, the value is "toolbar search".
        map.put("adobe.hdp.clicklocation", isComingFromToolbarSearch ? "toolbar search" : isComingFromBookingEngine ? "booking engine" : "hotel name click");
        if (!TextUtils.isEmpty(hotelDetails.getHotelDeal())){
            map.put("adobe.hdp.promotion", "1");
        }
        map.put("adobe.hdp.hotelid", HotelOmnitureHelper.formatHotelId(hotelDetails.getHotelId()));
        map.put("adobe.hdp.hrating", String.valueOf(hotelDetails.getComfortRatingValue()));
        // The rooms count is compared with the string "0", so only that exact text raises the
        // no-room event.
        if (hotelDetails.getRoomsCount().equals("0")){
            map.put("adobe.event.noroom", "1");
        }
        // Both date keys use the same format; this one carries the check-in date.
        map.put("adobe.hdp.rcout", CommonUtils.getDateFormat(hotelBookingRequestObject.getCheckInDate().getTime()));
        map.put("adobe.hdp.cout", CommonUtils.getDateFormat(hotelBookingRequestObject.getCheckOutDate().getTime()));
        // The meta CI key is reported only when it is present and the static CI flag for the
        // current session is on; otherwise the vendor id is "b2c".
        if (TextUtils.isEmpty(HotelSharedPreferenceUtils.getMetaCiKey(context))){
            map.put("adobe.review.vendorid", "b2c");
        }else {
            map.put("adobe.review.vendorid", YatraHotelConstants.IS_CI_ENABLED_FOR_CURRENT_APP_SESSION_DOM_HOTELS ? HotelSharedPreferenceUtils.getMetaCiKey(context) : "b2c");
        }
        map.put("adobe.hdp.supldet", !TextUtils.isEmpty(hotelBookingRequestObject.getLocationInfo().getSupplierCode()) ? hotelBookingRequestObject.getLocationInfo().getSupplierCode() : "na");
        if (intent.getExtras() != null) {
            String campaignID = intent.getExtras().getString("campaignID");
            String mEid = intent.getExtras().getString("_mId");
            // Campaign ids are added only as a pair. The app-index URL is stored even when absent,
            // as a null value in the map.
            if (!TextUtils.isEmpty(campaignID) && !TextUtils.isEmpty(mEid)) {
                map.put("adobe.campaign.did", campaignID);
                map.put("adobe.campaign.mid", mEid);
            }
            String appIndexUrl = intent.getExtras().getString("appindexUrl");
            map.put("adobe.content.appindexurl", appIndexUrl);
        }
        if (hotelDetails.isYatraSmart()) {
            map.put("adobe.event.smartselected", "1");
        }
        // Read from the shared StayTimeManager singleton, so the flag reflects that object's
        // current state and not this intent.
        if (StayTimeManager.getInstance().isReady()) {
            map.put("adobe.event.ppusrpselected", "1");
        }
        if (isCameFromAr) {
            map.put("adobe.event.hotelardetail", "1");
        }
        map.put("adobe.hdp.viewcount", hotelDetails.getsM());
        map.put("adobe.hdp.lastbooked", hotelDetails.getlBM());
        map.put("adobe.hdp.bookingtime", hotelDetails.getbM());
        // The raw deal string is sent here, unlike hoffer above, which replaces an empty deal with
        // "na".
        map.put("adobe.hdp.savedpercent", hotelDetails.getHotelDeal());
        return map;
    }
}
