package com.zalritro.flights.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.zalritro.appcommons.utils.AppCommonsConstants2;
import com.zalritro.flights.R;
import com.zalritro.flights.fragments.FlightOneWayResultsFragment;
import com.zalritro.wearappcommon.domain.FlightDetails;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.util.ArrayList;
import java.util.List;

import standin.AppServerSetting;
import standin.MainLooper;
import standin.StandInServer;

/**
 * Searching and picking flights: the search screen (FlightBookingActivity) with a route picked
 * starts the results screen, which lists the stand-in server's flights of that route; a route from
 * a city to itself is refused on the search screen. (The pick -> review -> travellers step is in
 * src/pending/test: FlightReviewFlowTest.)
 */
@RunWith(RobolectricTestRunner.class)
public class FlightSearchFlowTest {

    private StandInServer server;
    private Application app;
    private boolean httpSession;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = AppServerSetting.startFor(app);
        // the stand-in server answers the search over HTTP (getFlightsFromPresto.htm), the path the
        // results screen takes once its results socket has failed (it then sets this flag)
        httpSession = AppCommonsConstants2.HTTP_SESSION_FLAG;
        AppCommonsConstants2.HTTP_SESSION_FLAG = true;
        // the search screen searches only when the device reports internet
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
    }

    @After
    public void tearDown() {
        AppCommonsConstants2.HTTP_SESSION_FLAG = httpSession;
        AppServerSetting.stop(app, server);
    }

    private FlightBookingActivity searchScreenWithRoute(String from, String fromCity, String to, String toCity) {
        FlightBookingActivity activity = Robolectric.buildActivity(FlightBookingActivity.class,
                new Intent(app, FlightBookingActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // as the airport picker reports the chosen route
        activity.onPlacesSelected(from, fromCity, "IN", to, toCity, "IN");
        return activity;
    }

    @Test
    public void oneWaySearchListsTheRoutesFlights() {
        FlightBookingActivity search = searchScreenWithRoute("DEL", "New Delhi", "BOM", "Mumbai");
        search.findViewById(R.id.search_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull("the search opens the results", started);
        assertEquals(FlightSearchResultsActivity.class.getName(), started.getComponent().getClassName());

        FlightSearchResultsActivity results = Robolectric.buildActivity(FlightSearchResultsActivity.class, started).setup().get();
        assertTrue("calls " + server.calls(), MainLooper.runUntil(() -> !listed(results).isEmpty(), 10000));
        List<String> codes = new ArrayList<>();
        for (FlightDetails flight : listed(results)) {
            assertEquals("DEL", flight.getDepartureCode());
            assertEquals("BOM", flight.getArrivalCode());
            codes.add(flight.getFlightCode());
        }
        assertTrue(codes.toString(), codes.contains("AI-101"));
    }

    @Test
    public void aRouteFromACityToItselfIsRefused() {
        FlightBookingActivity search = searchScreenWithRoute("DEL", "New Delhi", "DEL", "New Delhi");
        search.findViewById(R.id.search_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(shadowOf(app).getNextStartedActivity());
        // the screen asks for the route's fare calendar on resume; no search may follow
        assertFalse("no search reached the server: " + server.calls(), server.calls().toString().contains("getFlightsFromPresto"));
    }

    private static List<FlightDetails> listed(FlightSearchResultsActivity results) {
        for (Fragment fragment : results.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FlightOneWayResultsFragment) {
                List<FlightDetails> flights = ((FlightOneWayResultsFragment) fragment).getOriginalFlights();
                if (flights != null) {
                    return flights;
                }
            }
        }
        return new ArrayList<>();
    }
}
