/*
 * Builds analytics payloads for the hotel room-selection screen and the room book-now action.
 * trackRoomSelection is the screen-view entry point: it syncs identifiers, builds page-level
 * fields with createOmniturePojo, attaches the key/value map from getHotelDetailsParams and sends
 * the result. getRoomBookParams only returns its map, and the caller sends it. Both maps read the
 * current search's booking request and selected-room details from shared preferences, not only
 * from their arguments, so those values must be saved before these methods run.
 */
package app.hotel.omniture;

import android.content.Context;
import android.text.TextUtils;

import com.zalritro.appcommons.domains.HotelBookingRequestObject;
import com.zalritro.appcommons.utils.AppCommonsSharedPreference;
import com.zalritro.appcommons.utils.SharedPreferenceUtils;
import com.zalritro.commonnetworking.commons.domains.ServiceRequest;
import com.zalritro.googleanalytics.utils.CommonUtils;
import com.zalritro.googleanalytics.utils.OmniturePOJO;
import com.zalritro.hotels.domains.HotelDetails;
import com.zalritro.hotels.domains.Rooms;
import com.zalritro.hotels.utils.HotelCommonUtils;
import com.zalritro.hotels.utils.HotelOmnitureHelper;
import com.zalritro.hotels.utils.HotelSharedPreferenceUtils;
import com.zalritro.hotels.utils.YatraHotelConstants;
import com.zalritro.login.utils.SharedPreferenceForLogin;

import app.hotels.timeslot.StayTimeManager;
import app.logging.DebugLog;

import java.util.HashMap;

public class HotelOmnitureTracker {
    /**
     * Only the city name comes from the hotelBookingRequestObject argument; rooms, guests, dates,
     * supplier and days to check-in come from the stored request, so the two can differ if the
     * caller passes some other request. Flag events such as smartselected and ppusrpselected are
     * added only when their condition holds, so an absent key means the condition was false.
     */
    private static HashMap<String, String> getHotelDetailsParams(HotelDetails hotelDetails, HotelBookingRequestObject hotelBookingRequestObject, Context context){
        HotelBookingRequestObject bookingRequestObject = SharedPreferenceUtils.getHotelBookingRequest(context);// booking request of the current search
        HashMap<String, String> paramHashMap = new HashMap<String, String>();
        paramHashMap.put("adobe.event.roompage", "1");
        paramHashMap.put("adobe.hdp.city",hotelBookingRequestObject.getLocationInfo().getCityName());
        paramHashMap.put("adobe.hdp.loc",hotelDetails.getAddress().getLocality());
        paramHashMap.put("adobe.hdp.name",hotelDetails.getHotelName());
        paramHashMap.put("adobe.hdp.rooms", String.valueOf(bookingRequestObject.getRoomsCount()));
        paramHashMap.put("adobe.hdp.nights", hotelDetails.getNoOfNights() + "");
        paramHashMap.put("adobe.hdp.adults", HotelOmnitureHelper.getAdultCount(bookingRequestObject));
        paramHashMap.put("adobe.hdp.child", HotelOmnitureHelper.getChildCount(bookingRequestObject));
        paramHashMap.put("adobe.hdp.rcout", CommonUtils.getDateFormat(bookingRequestObject.getCheckInDate().getTime()));
        paramHashMap.put("adobe.hdp.cout", CommonUtils.getDateFormat(bookingRequestObject.getCheckOutDate().getTime()));
        paramHashMap.put("adobe.hdp.totalguest", HotelOmnitureHelper.getTotalGuest(bookingRequestObject));
        // Vendor id is the stored meta CI key only when that key is non-empty and the session flag
        // is on; otherwise it is "b2c". For example, a key "abc" with the flag off still yields
        // "b2c", and an empty key yields "b2c" without the flag being checked.
        if(TextUtils.isEmpty(HotelSharedPreferenceUtils.getMetaCiKey(context))){
            paramHashMap.put("adobe.review.vendorid", "b2c");
        }
        else if (YatraHotelConstants.IS_CI_ENABLED_FOR_CURRENT_APP_SESSION_DOM_HOTELS) {
            paramHashMap.put("adobe.review.vendorid", HotelSharedPreferenceUtils.getMetaCiKey(context));
        } else {
            paramHashMap.put("adobe.review.vendorid", "b2c");
        }
        // An empty or missing supplier code is sent as "na", so this key always carries a value on
        // the detail page.
        if(TextUtils.isEmpty(bookingRequestObject.getLocationInfo().getSupplierCode()))
            paramHashMap.put("adobe.hdp.supldet", "na");
        else
            paramHashMap.put("adobe.hdp.supldet", bookingRequestObject.getLocationInfo().getSupplierCode());


        if(hotelDetails.isYatraSmart()){
            paramHashMap.put("adobe.event.smartselected","1");
        }

        if(StayTimeManager.getInstance().isReady()) {
            paramHashMap.put("adobe.event.ppusrpselected", "1");
        }

        paramHashMap.put("adobe.hdp.dtci", HotelCommonUtils.getNoOfDaysRemaining(bookingRequestObject.getCheckInDate().getTime())); // days to check-in date
        paramHashMap.put("adobe.hdp.city", hotelBookingRequestObject.getLocationInfo().getCityName());
        paramHashMap.put("adobe.hdp.loc", hotelDetails.getAddress().getLocality());
        paramHashMap.put("adobe.hdp.name", hotelDetails.getHotelName());
        return paramHashMap;
    }

    /**
     * Builds the book-now map from the stored booking request plus the chosen room and hotel.
     * Nights are counted between the stored check-in and check-out dates, while duration uses the
     * hotel's own night count, so the two keys can disagree when the stored dates and hotel
     * details come from different searches.
     */
    public static HashMap<String, String> getRoomBookParams(Rooms rooms,HotelDetails hotelDetails, Context context){
        HotelBookingRequestObject bookingRequestObject = SharedPreferenceUtils.getHotelBookingRequest(context);// booking request of the current search
        HashMap<String, String> paramHashMap = new HashMap<String, String>();
        paramHashMap.put("adobe.event.hbooknow","1");
        paramHashMap.put("adobe.hdp.city",bookingRequestObject.getLocationInfo().getCityName());
        paramHashMap.put("adobe.hdp.loc",hotelDetails.getAddress().getLocality());
        paramHashMap.put("adobe.hdp.name",hotelDetails.getHotelName());
        paramHashMap.put("adobe.hdp.rooms", String.valueOf(bookingRequestObject.getRoomsCount()));
        paramHashMap.put("adobe.hdp.nights", HotelOmnitureHelper.noOfDaysBetweenDates(bookingRequestObject.getCheckInDate(), bookingRequestObject.getCheckOutDate()));
        paramHashMap.put("adobe.hdp.adults", HotelOmnitureHelper.getAdultCount(bookingRequestObject));
        paramHashMap.put("adobe.hdp.child", HotelOmnitureHelper.getChildCount(bookingRequestObject));
        paramHashMap.put("adobe.hdp.totalguest", HotelOmnitureHelper.getTotalGuest(bookingRequestObject));
        paramHashMap.put("adobe.hdp.hamen",HotelOmnitureHelper.getHotelAmenities(hotelDetails));//hotel amenities
        paramHashMap.put("adobe.hdp.offer", hotelDetails.getHotelDeal()); //hotel deal
        paramHashMap.put("adobe.hdp.rateplan", HotelSharedPreferenceUtils.getHotelRatePlanId(context)); //rate plan
        // The stored select_hotel_rank value is read again further down for searchrank, so
        // roomrank and searchrank always carry the same value.
        paramHashMap.put("adobe.hdp.roomrank",HotelSharedPreferenceUtils.getSelectRoomDetail("select_hotel_rank", context));
        paramHashMap.put("adobe.hdp.fd", HotelSharedPreferenceUtils.getSelectRoomDetail("hotel_roomtype_fd", context));
        paramHashMap.put("adobe.hdp.duration", hotelDetails.getNoOfNights() + "");
        // Name and type id are joined with a pipe, e.g. a room named Deluxe with id 12 gives
        // "Deluxe|12"; roomtypeonly sends the name alone.
        paramHashMap.put("adobe.hdp.roomtype", rooms.getName() + "|" + rooms.getRoomTypeId());
        paramHashMap.put("adobe.hdp.roominclusions", HotelOmnitureHelper.getHotelInclusions(rooms.getInclusions()));
        paramHashMap.put("adobe.hdp.dtcheck",HotelOmnitureHelper.getDaysToTravel(bookingRequestObject.getCheckInDate().getTime()));
        // Unlike the detail-page map, the supplier code is sent as-is here, with no "na"
        // substitution.
        paramHashMap.put("adobe.hdp.supldet", bookingRequestObject.getLocationInfo().getSupplierCode());
        paramHashMap.put("adobe.hdp.rcout", CommonUtils.getDateFormat(bookingRequestObject.getCheckInDate().getTime()));
        paramHashMap.put("adobe.hdp.cout",CommonUtils.getDateFormat(bookingRequestObject.getCheckOutDate().getTime()));


        // Casting to int before String.valueOf means the sent price never has a decimal part.
        paramHashMap.put("adobe.hdp.price", String.valueOf((int) rooms.getTotalRoomPrice()));
        // The products value is the formatted hotel id with a leading ";", and the same formatted
        // id is also sent on its own under hotelid.
        paramHashMap.put("&&products", ";" + HotelOmnitureHelper.formatHotelId(hotelDetails.getHotelId()));
        paramHashMap.put("adobe.hdp.hotelid", HotelOmnitureHelper.formatHotelId(hotelDetails.getHotelId()));
        paramHashMap.put("adobe.hdp.roomcount", String.valueOf( bookingRequestObject.getRoomsCount()));
        // promopresent is added only when the stored flag says the promo-code tooltip has been
        // shown.
        if (SharedPreferenceUtils.isHotelPromoCodeTooltipShown(context)) {
            paramHashMap.put("adobe.hdp.promopresent", "1");
        }
        paramHashMap.put("adobe.hdp.roomid", HotelSharedPreferenceUtils.getHotelRoomTypeId(context));
        paramHashMap.put("adobe.hdp.perp", HotelOmnitureHelper.getPersuationParameters(hotelDetails));
        paramHashMap.put("adobe.hdp.searchrank", HotelSharedPreferenceUtils.getSelectRoomDetail("select_hotel_rank", context));
        paramHashMap.put("adobe.hdp.reviewlocation", HotelSharedPreferenceUtils.getSelectRoomDetail("select_hotel_click_position", context));
        paramHashMap.put("adobe.hdp.rating", String.valueOf(hotelDetails.getComfortRatingValue()));
        paramHashMap.put("adobe.hdp.roomtypeonly",rooms.getName());
        if(hotelDetails.isYatraSmart()){
            paramHashMap.put("adobe.event.smartroomselected","1");
        }

        if(HotelSharedPreferenceUtils.getSelectRoomDetail("select_hotel_is_weekend", context).equals("true")){ //the weekend flag is stored in shared preferences as a string
            paramHashMap.put("adobe.event.weekendroomselected","1");
        }

        return paramHashMap;
    }

    /**
     * Picks page name, lob and site-section strings by property type. A case-insensitive
     * "HomeStay" match selects the homestay set. Anything else, including null details or a null
     * type, selects the hotel set, split into international or domestic by the stored search. Both
     * branches overwrite the stored homestay flag with this call's outcome.
     */
    public static OmniturePOJO createOmniturePojo(HotelDetails hotelDetails , HotelBookingRequestObject hotelBookingRequestObject, Context context){
        OmniturePOJO omniturePOJO = new OmniturePOJO();

        if (hotelDetails != null && hotelDetails.getPropertyType() != null && hotelDetails.getPropertyType().equalsIgnoreCase("HomeStay")) {
            AppCommonsSharedPreference.storeIfCurrentBookingisHomeStay(true, context);
            omniturePOJO.setPageName("yt:homestay:dom:room selection");
            omniturePOJO.setLob("homestay");
            omniturePOJO.setSiteSection("homestay room selection");
            omniturePOJO.setSiteSubsectionLevel1("domestic homestay");
            // The city name is read from the passed request, so that request must carry location
            // info even when hotelDetails is null.
            omniturePOJO.setSiteSubsectionLevel2("homestays in " + hotelBookingRequestObject.getLocationInfo().getCityName());
        } else {
            AppCommonsSharedPreference.storeIfCurrentBookingisHomeStay(false, context);
            if (com.zalritro.appcommons.utils.CommonUtils.isHotelInternational(context)) {
                omniturePOJO.setPageName("yt:hotel:int:room selection");
                omniturePOJO.setSiteSubsectionLevel1("international hotel");
            } else {
                omniturePOJO.setPageName("yt:hotel:dom:room selection");
                omniturePOJO.setSiteSubsectionLevel1("domestic hotel");
            }
            omniturePOJO.setLob("hotel");
            omniturePOJO.setSiteSection("hotel room selection");
            omniturePOJO.setSiteSubsectionLevel2("hotels in "+hotelBookingRequestObject.getLocationInfo().getCityName());
        }

        // The current user id is compared with "guest" ignoring case. A guest gets login status
        // "guest" and an empty user id; anyone else gets "logged-in" and their own id.
        String userId = SharedPreferenceForLogin.getCurrentUser(context).getUserId();
        omniturePOJO.setLoginStatus((userId.equalsIgnoreCase("guest")) ?"guest":"logged-in");//logged in ,guest
        omniturePOJO.setPlatform("app android") ;//android
        omniturePOJO.setPageType("business");//business
        omniturePOJO.setSessionId(ServiceRequest.getSessionId());
        omniturePOJO.setScreenload("1");
        omniturePOJO.setScreenloadTime(" ");
        omniturePOJO.setUserId(userId.equalsIgnoreCase("guest")?"":SharedPreferenceForLogin.getCurrentUser(context).getUserId());
        // Level 3 carries the formatted hotel id, or an empty string when no hotel details were
        // given.
        omniturePOJO.setSiteSubsectionLevel3(hotelDetails!=null?HotelOmnitureHelper.formatHotelId(hotelDetails.getHotelId()):"");
        omniturePOJO.setMcvid(OmniturePOJO.getMCVID());
        return omniturePOJO;
    }

    /**
     * Sync identifiers are sent before the payload is built, and then the page fields and the
     * detail map are combined and handed off. Any Exception along the way, such as one from a
     * missing stored request, is caught and only its message is logged, so the caller carries on
     * without the event.
     */
    public static void trackRoomSelection(HotelDetails hotelDetails, HotelBookingRequestObject hotelBookingRequestObject, Context context){

        try{
            HotelOmnitureHelper.sendSyncIdentifier(context);
            OmniturePOJO omniturePOJO = createOmniturePojo(hotelDetails,hotelBookingRequestObject,context);
            omniturePOJO.setMap(getHotelDetailsParams(hotelDetails,hotelBookingRequestObject,context));
            CommonUtils.trackOmnitureData(omniturePOJO, context);
        } catch (Exception e){
            DebugLog.error(e.getMessage());
        }
    }
}
