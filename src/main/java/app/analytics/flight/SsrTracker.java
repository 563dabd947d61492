/*
 * Builds Adobe analytics action calls for special service request add-ons on the flight checkout
 * screen. Both public methods take a fresh payload from buildSsrPojo, which names the page from
 * the trip region and the item id. They then attach a custom-link map and an action name and send
 * the payload through the googleanalytics CommonUtils tracker. The appcommons CommonUtils is
 * imported for the region check, so the tracker class is written with its full package name.
 * Exceptions are caught and only their message is logged.
 */
package app.analytics.flight;

import android.content.Context;

import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.commonnetworking.commons.domains.ServiceRequest;
import com.zalritro.googleanalytics.utils.OmniturePOJO;
import com.zalritro.login.utils.SharedPreferenceForLogin;

import app.logging.DebugLog;

import java.util.HashMap;

/**
 * Single responsibility: build and fire Omniture/ADOBE analytics events
 * for special service request (SSR) add-on interactions on checkout.
 */
public class SsrTracker {

    /** Track when user selects or de-selects an SSR add-on. */
    public static void trackSsrSelection(Context context, String ssrItemId, boolean isSelected) {
        try {
            OmniturePOJO ssrPojo = buildSsrPojo(context, ssrItemId);
            HashMap<String, String> clickMap = new HashMap<>();
            String actionName;

            // The link name and the action name always carry the same text; for item "meal" they
            // read "flight ssr:meal selected" or "flight ssr:meal de selected".
            if (isSelected) {
                clickMap.put("adobe.link.clinkname", "flight ssr:" + ssrItemId + " selected");
                clickMap.put("adobe.event.customlink", "1");
                actionName = "flight ssr:" + ssrItemId + " selected";
            } else {
                clickMap.put("adobe.link.clinkname", "flight ssr:" + ssrItemId + " de selected");
                clickMap.put("adobe.event.customlink", "1");
                actionName = "flight ssr:" + ssrItemId + " de selected";
            }

            ssrPojo.setMap(clickMap);
            ssrPojo.setActionName(actionName);
            com.zalritro.googleanalytics.utils.CommonUtils.trackOmnitureActionData(ssrPojo, context);

        } catch (Exception exception) {
            DebugLog.error(exception.getMessage());
        }
    }

    /** Track a custom link event for the given SSR item. */
    public static void trackSsrView(Context context, String ssrItemId) {
        try {
            OmniturePOJO ssrPojo = buildSsrPojo(context, ssrItemId);
            HashMap<String, String> viewMap = new HashMap<>();
            // Unlike a selection event, the view event names the link with the bare item id and no
            // state suffix.
            viewMap.put("adobe.link.clinkname", "flight ssr:" + ssrItemId);
            viewMap.put("adobe.event.customlink", "1");

            ssrPojo.setMap(viewMap);
            ssrPojo.setActionName("flight ssr:" + ssrItemId);

            com.zalritro.googleanalytics.utils.CommonUtils.trackOmnitureActionData(ssrPojo, context);

        } catch (Exception exception) {
            DebugLog.error(exception.getMessage());
        }
    }

    // ---- helpers -----------------------------------------------------------

    private static OmniturePOJO buildSsrPojo(Context context, String ssrItemId) {
        OmniturePOJO ssrPojo = new OmniturePOJO();

        // The region defaults to domestic; an international trip changes both the page-name
        // segment and the first subsection level.
        String tripRegion = "dom";
        if (CommonUtils.isFlightInternational(context)) {
            tripRegion = "int";
            ssrPojo.setSiteSubsectionLevel1("international flight");
        } else {
            ssrPojo.setSiteSubsectionLevel1("domestic flight");
        }

        // For example, an international trip with item id "meal" gives the page name
        // "yt:flight:int:checkout:ssr meal"; a null id appears as the text "null".
        ssrPojo.setPageName("yt:flight:" + tripRegion + ":checkout:ssr " + ssrItemId);
        ssrPojo.setLob("flight");

        String authStatus = SharedPreferenceForLogin.getCurrentUser(context)
                .getUserId().equalsIgnoreCase("guest") ? "guest" : "logged-in";
        ssrPojo.setLoginStatus(authStatus);
        ssrPojo.setPlatform("app android");
        ssrPojo.setPageType("business");
        ssrPojo.setSessionId(ServiceRequest.getSessionId());
        ssrPojo.setScreenload("1");
        ssrPojo.setScreenloadTime(" ");

        // Guests are sent with an empty user id, and the guest test ignores case.
        String userId = SharedPreferenceForLogin.getCurrentUser(context)
                .getUserId().equalsIgnoreCase("guest") ? ""
                : SharedPreferenceForLogin.getCurrentUser(context).getUserId();
        ssrPojo.setUserId(userId);

        ssrPojo.setSiteSection("flight checkout");
        ssrPojo.setSiteSubsectionLevel2("ssr");
        // The item id also fills the third subsection level, below the fixed "ssr" second level.
        ssrPojo.setSiteSubsectionLevel3(ssrItemId);
        ssrPojo.setMcvid(OmniturePOJO.getMCVID());

        return ssrPojo;
    }
}
