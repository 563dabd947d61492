package com.zalritro.appcommons.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.text.TextUtils;

import app.logging.DebugLog;

import com.zalritro.appcommons.activity.WebViewActivity;

import java.util.Locale;

/**
 * Opens the booking page of a line of business from a cross-sell promotion card
 * (PromotionCardFragment). The card names the page by the offer's "nativePageName" (a line of
 * business: flights, hotels, homestays, bus, trains, cabs, activities, holidays); an offer that
 * redirects to a web page passes OPEN_IN_WEB_VIEW and its URL, which opens in the app's web view.
 * The booking screens are addressed by class name, as the other launchers of the common layer do,
 * since they live in the product modules; a page no booking screen matches opens the home screen.
 */
public final class LOBBookingEngineLauncher {

    public static final String OPEN_IN_WEB_VIEW = "OPEN_IN_WEB_VIEW";

    private static final String HOME_ACTIVITY_CLASS = "com.zalritro.base.activity.HomeActivity";
    private static final String FLIGHT_BOOKING_ACTIVITY_CLASS = "com.zalritro.flights.activity.FlightBookingActivity";
    private static final String HOTEL_BOOKING_ACTIVITY_CLASS = "com.zalritro.hotels.activity.HotelBookingActivity";
    private static final String BOOK_BUS_TICKET_ACTIVITY_CLASS = "com.zalritro.mini.bus.ui.activity.BookBusTicketActivity";
    private static final String BOOK_TRAIN_TICKET_ACTIVITY_CLASS = "com.zalritro.mini.train.ui.activity.BookTrainTicketActivity";
    private static final String CAB_HOME_ACTIVITY_CLASS = "com.zalritro.cars.home.activity.CabHomeActivity";
    private static final String ACTIVITIES_LANDING_PAGE_CLASS = "com.zalritro.activities.landingpage.ActivitiesLandingPage";
    private static final String HOLIDAYS_WEBVIEW_ACTIVITY_CLASS = "com.zalritro.base.activity.HolidaysWebviewActivity";

    private LOBBookingEngineLauncher() {
    }

    /**
     * Starts the booking page the offer names, or the web view with {@code url} when the page is
     * OPEN_IN_WEB_VIEW (nothing opens for a web offer without a URL).
     */
    public static void launchLobBookingActivity(Activity activity, String lobBookingPage, String url) {
        if (activity == null) {
            return;
        }
        Intent intent;
        if (OPEN_IN_WEB_VIEW.equals(lobBookingPage)) {
            if (TextUtils.isEmpty(url)) {
                DebugLog.error("LOBBookingEngineLauncher: web view offer without a URL");
                return;
            }
            intent = new Intent(activity, WebViewActivity.class);
            intent.putExtra("url", url);
        } else {
            intent = new Intent().setClassName(activity, getBookingActivityName(lobBookingPage));
            if (lobBookingPage != null && lobBookingPage.toLowerCase(Locale.US).contains("homestay")) {
                intent.putExtra("viaHomeStay", true);
            }
        }
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            DebugLog.error("LOBBookingEngineLauncher: " + e.getMessage());
        }
    }

    /** The booking screen of the line of business a page name names; the home screen otherwise. */
    static String getBookingActivityName(String lobBookingPage) {
        if (lobBookingPage == null) {
            return HOME_ACTIVITY_CLASS;
        }
        String page = lobBookingPage.toLowerCase(Locale.US);
        if (page.contains("flight")) {
            return FLIGHT_BOOKING_ACTIVITY_CLASS;
        } else if (page.contains("hotel") || page.contains("homestay")) {
            return HOTEL_BOOKING_ACTIVITY_CLASS;
        } else if (page.contains("bus")) {
            return BOOK_BUS_TICKET_ACTIVITY_CLASS;
        } else if (page.contains("train")) {
            return BOOK_TRAIN_TICKET_ACTIVITY_CLASS;
        } else if (page.contains("cab")) {
            return CAB_HOME_ACTIVITY_CLASS;
        } else if (page.contains("activit")) {
            return ACTIVITIES_LANDING_PAGE_CLASS;
        } else if (page.contains("holiday")) {
            return HOLIDAYS_WEBVIEW_ACTIVITY_CLASS;
        }
        return HOME_ACTIVITY_CLASS;
    }
}
