/*
 * Builds Adobe analytics payloads for the flight home screen and sends them through the
 * googleanalytics CommonUtils trackers. Each public method starts from the base payload made by
 * buildHomePojo, which holds the page name, login state, session id and visitor id. It then
 * attaches its own map of adobe.* keys and, for clicks, an action name, and fires the payload.
 * Account switches and search results go out as action calls, while the home page load goes out as
 * a page call after a sync-identifier call. Every public method catches any exception and only
 * logs its message, so a tracking failure never reaches the calling screen.
 */
package app.analytics.flight;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.zalritro.appcommons.domains.FlightSearchQueryObject;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.appcommons.utils.SharedPreferenceUtils;
import com.zalritro.commonnetworking.commons.domains.ServiceRequest;
import com.zalritro.flights.utils.OmnitureHelper;
import com.zalritro.googleanalytics.utils.CommonUtils;
import com.zalritro.googleanalytics.utils.OmniturePOJO;
import com.zalritro.login.utils.SharedPreferenceForLogin;

import app.logging.DebugLog;

import java.util.HashMap;

/**
 * Single responsibility: build and fire Omniture/ADOBE analytics events
 * for the flight home screen (account switch, search, page load).
 */
public class FlightOmnitureTracker {

    /** Track when user switches account type (personal ↔ official) on flight home. */
    public static void trackAccountSwitch(Context context, boolean switchingToOfficial) {
        try {
            OmniturePOJO homePojo = buildHomePojo(context);
            HashMap<String, String> clickMap = new HashMap<>();
            // The map replaces any map already on the payload and here holds only the custom-link
            // flag, so the switch direction is carried by the action name alone.
            clickMap.put("adobe.event.customlink", "1");
            homePojo.setMap(clickMap);

            // true means the switch goes from personal to official; the two action strings are
            // sent to reporting exactly as written, so editing them changes the reported values.
            if (switchingToOfficial) {
                homePojo.setActionName("personal to offical switch");
            } else {
                homePojo.setActionName("official to personal switch");
            }

            CommonUtils.trackOmnitureActionData(homePojo, context);

        } catch (Exception exception) {
            DebugLog.error(exception.getMessage());
        }
    }

    /** Track flight search results page shown to user. */
    public static void trackSearchResults(Context context, boolean isReturnTrip) {
        try {
            OmniturePOJO homePojo = buildHomePojo(context);
            // The search values are read from the stored search query, so this should run after
            // that query has been saved; isReturnTrip sets the flightType value and decides
            // whether a return date is sent.
            HashMap<String, String> queryMap = buildSearchParams(context, isReturnTrip);
            homePojo.setMap(queryMap);
            homePojo.setActionName("search result page : flights");

            CommonUtils.trackOmnitureActionData(homePojo, context);

        } catch (Exception exception) {
            DebugLog.error(exception.getMessage());
        }
    }

    /** Track the flight home page load, with campaign attribution taken from the intent extras. */
    public static void trackCampaignEntry(Context context, Intent receivedIntent) {
        try {
            // This call sits inside the try before the payload is built, so if it throws, the
            // page-load call and the start-time mark are both skipped.
            OmnitureHelper.sendSyncIdentifier(context);

            OmniturePOJO homePojo = buildHomePojo(context);

            // When there are no extras, no map is set and the page call goes out with only the
            // base fields.
            if (receivedIntent.getExtras() != null) {
                String campaignId = receivedIntent.getExtras().getString("campaignID");
                String mediaId    = receivedIntent.getExtras().getString("_mId");

                HashMap<String, String> attributionMap = new HashMap<>();

                // The campaign pair is sent only when both ids are non-empty; for example,
                // campaignID present but _mId missing sends neither key.
                if (!TextUtils.isEmpty(campaignId) && !TextUtils.isEmpty(mediaId)) {
                    attributionMap.put("adobe.campaign.did", campaignId);
                    attributionMap.put("adobe.campaign.mid", mediaId);
                }

                // appindexUrl is put whenever extras exist, even when that extra is absent, in
                // which case the map holds a null value for the key.
                attributionMap.put("adobe.content.appindexurl",
                        receivedIntent.getExtras().getString("appindexUrl"));
                homePojo.setMap(attributionMap);
            }

            // Unlike the other two methods, this sends through trackOmnitureData rather than
            // trackOmnitureActionData and sets no action name.
            CommonUtils.trackOmnitureData(homePojo, context);
            // The start time under the home page name is recorded only after the page call has
            // returned without throwing.
            AppCommonUtils.setStartTime("yt:flight:home", "activity");

        } catch (Exception exception) {
            DebugLog.error(exception.getMessage());
        }
    }

    // ---- helpers -----------------------------------------------------------

    private static HashMap<String, String> buildSearchParams(Context context, boolean isReturn) {
        // Counts are turned into text with String.valueOf, so zero infants is sent as "0" rather
        // than left out.
        FlightSearchQueryObject searchObj =
                SharedPreferenceUtils.getFlightSearchQueryObject(context);

        HashMap<String, String> queryMap = new HashMap<>();
        queryMap.put("adobe.event.searchclick", "1");
        queryMap.put("adobe.fsearch.flightType", isReturn ? "roundTrip" : "oneway");
        queryMap.put("adobe.fsearch.origin",         searchObj.getOriginCityCode());
        queryMap.put("adobe.fsearch.destination",    searchObj.getDestinationCityCode());
        queryMap.put("adobe.fsearch.depdate",        CommonUtils.getDateFormat(searchObj.getDepartDate()));

        // The return date is added only for round trips; a one-way search sends no arrdate key at
        // all.
        if (isReturn) {
            queryMap.put("adobe.fsearch.arrdate", CommonUtils.getDateFormat(searchObj.getReturnDate()));
        }

        queryMap.put("adobe.fsearch.adults",   String.valueOf(searchObj.getNoAdults()));
        queryMap.put("adobe.fsearch.class",    searchObj.getTravelClass());
        queryMap.put("adobe.fsearch.infants",  String.valueOf(searchObj.getNoInfants()));
        queryMap.put("adobe.fsearch.child",    String.valueOf(searchObj.getNoChildren()));

        return queryMap;
    }

    /**
     * Each call creates a new payload, so every public method can set its own map and action name
     * without affecting another event.
     */
    private static OmniturePOJO buildHomePojo(Context context) {
        OmniturePOJO homePojo = new OmniturePOJO();
        homePojo.setPageName("yt:flight:home");
        homePojo.setLob("flight");

        // The current user id is compared with "guest" ignoring case; any other id counts as
        // logged in.
        String authStatus = SharedPreferenceForLogin.getCurrentUser(context)
                .getUserId().equalsIgnoreCase("guest") ? "guest" : "logged-in";
        homePojo.setLoginStatus(authStatus);
        homePojo.setPageType("business");
        homePojo.setSessionId(ServiceRequest.getSessionId());
        homePojo.setScreenload("1");
        homePojo.setScreenloadTime(" ");

        // A guest is sent with an empty user id and a signed-in user with their own id; the
        // current user is read again for each lookup.
        String userId = SharedPreferenceForLogin.getCurrentUser(context)
                .getUserId().equalsIgnoreCase("guest") ? ""
                : SharedPreferenceForLogin.getCurrentUser(context).getUserId();
        homePojo.setUserId(userId);
        homePojo.setSiteSection("flight home");
        homePojo.setAddCid(true);
        homePojo.setSiteSubsectionLevel1(" ");
        homePojo.setSiteSubsectionLevel2(" ");
        homePojo.setSiteSubsectionLevel3(" ");
        homePojo.setMcvid(OmniturePOJO.getMCVID());

        return homePojo;
    }
}
