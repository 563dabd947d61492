/*
 * Starts DeeplinkUtility on a bare Activity with the notification-centre linking type and a JSON
 * payload, then reads the next activity that host started. The explore-the-world link is checked
 * right after the call, so its start happens synchronously. The flight-route link is polled while
 * the main looper is idled, so the test allows for a start that happens later. For the route link,
 * only airport codes are given, and the check is that city names were filled in before the results
 * screen opened.
 */
package com.zalritro.base.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.zalritro.exploretheworld.activity.EtwHomeActivity;
import com.zalritro.flights.activity.FlightSearchResultsActivity;
import com.zalritro.appcommons.domains.FlightSearchQueryObject;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import standin.MainLooper;

/**
 * A notification-centre link
 * of the explore-the-world type opens that screen.
 */
@RunWith(RobolectricTestRunner.class)
public class DeeplinkUtilityTest {

    @Test
    public void exploreTheWorldLinkOpensItsScreen() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        JSONObject link = new JSONObject().put("notificationType", "OPEN_EXPLORE_THE_WORLD_PAGE");

        // The third argument is left null; the link's JSON alone chooses the screen.
        new DeeplinkUtility(host).startLinkingProcess("NOTIFICATION_CENTER_LINKING", link, null);

        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(EtwHomeActivity.class.getName(), started.getComponent().getClassName());
    }

    /** A route link with the airport codes only: the cities come from the airport table the app ships. */
    @Test
    public void flightRouteLinkWithCodesOpensTheResultsWithTheCities() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        JSONObject link = new JSONObject().put("notificationType", "OPEN_FLIGHT_SEARCH_PAGE")
                .put("originCityCode", "DEL").put("destinationCityCode", "BOM");

        new DeeplinkUtility(host).startLinkingProcess("NOTIFICATION_CENTER_LINKING", link, null);

        Intent[] started = new Intent[1];
        assertTrue("nothing started", MainLooper.runUntil(() -> {
            // Each poll first runs the tasks posted to the main looper, because the start may be
            // queued there rather than made during startLinkingProcess.
            ShadowLooper.idleMainLooper();
            started[0] = shadowOf(host).getNextStartedActivity();
            return started[0] != null;
        }, 10000));
        assertEquals(FlightSearchResultsActivity.class.getName(), started[0].getComponent().getClassName());
        // The search request travels as a parcelable extra under this key, read back as the object
        // the results screen would receive.
        FlightSearchQueryObject search = started[0].getParcelableExtra("com.zalritro.flights.activity.extra_search_request");
        // Only the DEL code was sent; the city name comes from the airport table the app ships.
        assertEquals("New Delhi", search.getOriginCityName());
        assertEquals("Mumbai", search.getDestinationCityName());
    }
}
