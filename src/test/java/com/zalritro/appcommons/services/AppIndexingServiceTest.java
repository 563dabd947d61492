/*
 * Drives the flight booking screen through a search between two city codes under Robolectric, then
 * reads the started-service queue for the indexing request. setUp starts the server and marks the
 * device online before the form runs, and tearDown stops that same server against the same
 * application. The test idles the main looper after setup and again after the tap, so that work
 * posted to it has run before the queue is read.
 */
package com.zalritro.appcommons.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.zalritro.Seen;
import com.zalritro.flights.R;
import com.zalritro.flights.activity.FlightBookingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.AppServerSetting;
import standin.StandInServer;

/** App indexing: a flight search from the form hands the route to AppIndexingService, which the app declares. */
@RunWith(RobolectricTestRunner.class)
public class AppIndexingServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // The returned server is kept so tearDown can stop this same instance.
        server = AppServerSetting.startFor(app);
        AppServerSetting.deviceOnline(app);
    }

    @After
    public void tearDown() {
        AppServerSetting.stop(app, server);
    }

    @Test
    public void aFlightSearchIsIndexedWithALinkBackToTheRoute() {
        FlightBookingActivity search = Robolectric.buildActivity(FlightBookingActivity.class,
                new Intent(app, FlightBookingActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        search.onPlacesSelected("DEL", "New Delhi", "IN", "BOM", "Mumbai", "IN");
        Seen.tap(search, R.id.search_button);
        shadowOf(Looper.getMainLooper()).idle();

        // the first service started for the indexing (the device's Play services are asked for other work too)
        Intent indexed = shadowOf(app).getNextStartedService();
        while (indexed != null && indexed.getComponent() == null) indexed = shadowOf(app).getNextStartedService();
        // The loop above skips started services that carry no explicit component. If the queue
        // runs out first, indexed is null and this assertion fails.
        assertNotNull("nothing handed to the indexing service", indexed);
        assertEquals(AppIndexingService.class.getName(), indexed.getComponent().getClassName());
        // resolveService returns null when no declared service matches the intent, so this checks
        // the manifest declaration and not only that a start was requested.
        assertNotNull("the indexing service is not declared", app.getPackageManager().resolveService(indexed, 0));
        // (the form shows the city as "New delhi")
        assertTrue("Book flight from New Delhi to Mumbai for cheapest price".equalsIgnoreCase(indexed.getStringExtra("index_name")));
        String link = indexed.getStringExtra("index_url");
        // The link is passed as the assertion message, so a failure prints the URL that was built.
        // The scheme prefix and the adjacent origin and destination codes must both match.
        assertTrue(link, link.startsWith("yatra://flightBookingNew?") && link.contains("originCityCode=DEL&destinationCityCode=BOM"));
    }
}
