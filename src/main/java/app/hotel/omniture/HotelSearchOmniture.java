/*
 * Builds and sends analytics for the hotel home screen. createHotelHomeOmniturePojo fills the
 * shared page fields, and each track method starts from it. Each track method then attaches a map
 * and, for actions, an action name before passing it to the page or action tracking call.
 * buildHotelSearchData returns a search-click map built from the booking request stored in
 * preferences. Each track method logs and swallows any exception.
 */
package app.hotel.omniture;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.zalritro.appcommons.domains.HotelBookingRequestObject;
import com.zalritro.appcommons.utils.SharedPreferenceUtils;
import com.zalritro.appcommons.utils.AppCommonsConstants2;
import com.zalritro.commonnetworking.commons.domains.ServiceRequest;
import com.zalritro.googleanalytics.utils.CommonUtils;
import com.zalritro.googleanalytics.utils.OmniturePOJO;
import com.zalritro.hotels.activity.HotelBookingActivity;
import com.zalritro.hotels.utils.HotelOmnitureHelper;
import com.zalritro.hotels.utils.HotelSharedPreferenceUtils;
import com.zalritro.login.utils.SharedPreferenceForLogin;

import app.hotels.timeslot.StayTimeManager;
import app.logging.DebugLog;

import java.util.HashMap;

public class HotelSearchOmniture {
    public static void trackOmnitureAction(String actionName, HashMap<String, String> map,
                                           Context context) {
        try {
            // Sent through the action-tracking call, unlike trackCampaignLaunch, which reports a
            // page view.
            OmniturePOJO omniturePOJO = createHotelHomeOmniturePojo(context);
            omniturePOJO.setMap(map);
            omniturePOJO.setActionName(actionName);
            CommonUtils.trackOmnitureActionData(omniturePOJO, context);
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    public static void trackCampaignLaunch(Context context, Intent intent) {
        try {
            HotelOmnitureHelper.sendSyncIdentifier(context);
            OmniturePOJO omniturePOJO = createHotelHomeOmniturePojo(context);
            // Without extras no map is attached, and the page view goes out with only the base
            // fields.
            if (intent.getExtras() != null) {
                String campaignID = intent.getExtras().getString("campaignID");
                String mEid = intent.getExtras().getString("_mId");
                HashMap<String, String> map = new HashMap<>();
                if (!TextUtils.isEmpty(campaignID) && !TextUtils.isEmpty(mEid)) {
                    // Campaign ids go in only as a pair, while appindexUrl is stored even when it
                    // is null.
                    map.put("adobe.campaign.did", campaignID);
                    map.put("adobe.campaign.mid", mEid);
                }
                map.put("adobe.content.appindexurl", intent.getExtras().getString("appindexUrl"));
                omniturePOJO.setMap(map);
            }
            CommonUtils.trackOmnitureData(omniturePOJO,context);
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    public static void trackAccountSwitch(Context context, boolean isOfficialAccount) {
        try {
            OmniturePOJO omniturePOJO = createHotelHomeOmniturePojo(context);
            HashMap<String, String> map = new HashMap<>();
            map.put("adobe.event.customlink", "1");
            omniturePOJO.setMap(map);
            // true reports "personal to offical switch" and false the reverse direction, both with
            // the custom-link event set to "1".
            if (isOfficialAccount) {
                omniturePOJO.setActionName("personal to offical switch");
            } else {
                omniturePOJO.setActionName("official to personal switch");
            }
            CommonUtils.trackOmnitureActionData(omniturePOJO,context);
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    public static OmniturePOJO createHotelHomeOmniturePojo(Context context) {
        OmniturePOJO omniturePOJO = new OmniturePOJO();
        // The context must be a HotelBookingActivity. Any other context throws ClassCastException,
        // which the track methods catch and log, so nothing is sent.
        if (((HotelBookingActivity) context).isViaHomeStay()) {
            omniturePOJO.setPageName("yt:homestay:home");
            omniturePOJO.setLob("homestay");
            omniturePOJO.setSiteSection("homestay home");
        } else {
            omniturePOJO.setPageName("yt:hotel:home");
            omniturePOJO.setLob("hotel");
            omniturePOJO.setSiteSection("hotel home");
        }
        omniturePOJO.setLoginStatus(SharedPreferenceForLogin.getCurrentUser(context).getUserId().equalsIgnoreCase("guest") ? "guest" : "logged-in");
        omniturePOJO.setPlatform("app android");
        omniturePOJO.setPageType("business");
        omniturePOJO.setSessionId(ServiceRequest.getSessionId());
        omniturePOJO.setScreenload("1");
        // Unlike the detail-page descriptor, this one sets the add-cid flag and fills all three
        // subsection levels with a single space.
        omniturePOJO.setAddCid(true);
        omniturePOJO.setScreenloadTime(" ");
        // A "guest" id in any case is sent as an empty user id with login status "guest".
        omniturePOJO.setUserId(SharedPreferenceForLogin.getCurrentUser(context).getUserId().equalsIgnoreCase("guest") ? "" : SharedPreferenceForLogin.getCurrentUser(context).getUserId());
        omniturePOJO.setSiteSubsectionLevel1(" ");
        omniturePOJO.setSiteSubsectionLevel2(" ");
        omniturePOJO.setSiteSubsectionLevel3(" ");
        omniturePOJO.setMcvid(OmniturePOJO.getMCVID());
        return omniturePOJO;
    }

    public static HashMap<String, String> buildHotelSearchData(String searchName, Context context) {
        HotelBookingRequestObject hotelBookingRequestObject = SharedPreferenceUtils.getHotelBookingRequest(context);
        HashMap<String, String> map = new HashMap<>();
        map.put("adobe.event.hsearchclick", "1");
        map.put("adobe.hsearch.city", hotelBookingRequestObject.getLocationInfo().getCityName());
        map.put("adobe.hsearch.loc", hotelBookingRequestObject.getLocationInfo().getLocationCode());
        map.put("adobe.hsearch.name", searchName);
        map.put("adobe.hsearch.rooms", String.valueOf(hotelBookingRequestObject.getRoomsCount()));
        String days = HotelOmnitureHelper.noOfDaysBetweenDates(hotelBookingRequestObject.getCheckInDate(), hotelBookingRequestObject.getCheckOutDate());
        map.put("adobe.hsearch.nights", days);
        map.put("adobe.hsearch.adults", HotelOmnitureHelper.getAdultCount(hotelBookingRequestObject));
        map.put("adobe.hsearch.child", HotelOmnitureHelper.getChildCount(hotelBookingRequestObject));
        map.put("adobe.hsearch.totalguest", HotelOmnitureHelper.getTotalGuest(hotelBookingRequestObject));
        // Reports "Hotels Near Me" when the stored hotel-tonight flag is set, and "Normal"
        // otherwise.
        map.put("adobe.hsearch.searchmethod", HotelSharedPreferenceUtils.getIsHotelTonight(context) ? "Hotels Near Me" : "Normal");
        map.put("adobe.hsearch.checkin", CommonUtils.getDateFormat(hotelBookingRequestObject.getCheckInDate().getTime()));
        map.put("adobe.hsearch.checkout", CommonUtils.getDateFormat(hotelBookingRequestObject.getCheckOutDate().getTime()));
        // Reads a static flag rather than the context, so the value is whatever that flag last
        // held.
        map.put("adobe.hsearch.domestic", AppCommonsConstants2.IS_INTERNATIONAL ? "International" : "Domestic");
        map.put("adobe.hsearch.searchview", "List view");
        // A location type containing "hotel" is reported as "hotel name". If reading the location
        // type throws, the exception is dropped and the map lacks searchtype.
        try {
            map.put("adobe.hsearch.searchtype", HotelSharedPreferenceUtils.getLocationType(context).contains("hotel") ? "hotel name" : HotelSharedPreferenceUtils.getLocationType(context));
        } catch (Exception e) {

        }
        if (StayTimeManager.getInstance().isReady()) {
            map.put("adobe.event.ppuselected", "1");
            // The PPU times are joined with a dash, so stored times "10" and "14" give "10-14".
            // This event key is ppuselected, not the detail page's ppusrpselected.
            map.put("adobe.hsearch.pputime", HotelSharedPreferenceUtils.getPPUCheckinTime(context) + "-" + HotelSharedPreferenceUtils.getPPUCheckoutTime(context));
        }
        return map;
    }
}
