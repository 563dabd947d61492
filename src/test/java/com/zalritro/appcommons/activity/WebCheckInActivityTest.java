/*
 * Robolectric tests of the web check-in airline list. The Picasso provider is registered first, as
 * the device would register it, because the list loads airline logos through it. One test taps an
 * airline in the grid, checks the intent's name and URL extras, and builds the web-view screen
 * from that intent to see the URL loaded. The others start the list from an SMS-reminder intent
 * that names an airline by code. They check that the matching page opens straight away without a
 * tap, that an unknown name opens nothing, and that a recreated activity does not open the page a
 * second time.
 */
package com.zalritro.appcommons.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.GridView;

import com.squareup.picasso.PicassoProvider;
import com.zalritro.Seen;
import com.zalritro.base.R;

import org.junit.Before;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Web check-in: the airline list (from the menu, a link or the booking-SMS reminder) opens the
 * chosen airline's check-in page in WebCheckInWebviewActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class WebCheckInActivityTest {

    @Before
    public void createPicassoProvider() {
        // As the device creates the manifest's provider at start (the airline logos load through it).
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    @Test
    public void tappingAnAirlineOpensItsCheckInPage() {
        WebCheckInActivity screen = Robolectric.buildActivity(WebCheckInActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WebCheckInActivity.class)).setup().get();
        // Idles the main looper so the grid's adapter and views are in place before they are read.
        shadowOf(Looper.getMainLooper()).idle();

        GridView airlines = Seen.seen(screen, R.id.web_checkin_item_container);
        // Five airlines listed.
        assertEquals(5, airlines.getAdapter().getCount());
        // Child 1 of the grid is Air India, the item tapped next.
        assertEquals("Air India", Seen.text(airlines.getChildAt(1), R.id.airline_name_textview));
        Seen.tapItem(airlines, 1);
        shadowOf(Looper.getMainLooper()).idle();

        Intent page = shadowOf(screen).getNextStartedActivity();
        assertEquals(WebCheckInWebviewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("Air India", page.getStringExtra("airlineName"));
        assertEquals("https://www.airindia.com/in/en/manage/web-checkin.html", page.getStringExtra("webCheckInURL"));
        // The web-view screen is built from the very intent the list started.
        WebCheckInWebviewActivity airline = Robolectric.buildActivity(WebCheckInWebviewActivity.class, page).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        WebView web = Seen.seen(airline, R.id.web_checkin_webview);
        // The web view loaded the URL it received in the extra.
        assertEquals("https://www.airindia.com/in/en/manage/web-checkin.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void smsReminderOpensTheNamedAirlineByCodeAndAnUnknownOneNothing() {
        // The reminder names the airline by its code "SG" rather than its full name.
        Intent reminder = new Intent(RuntimeEnvironment.getApplication(), WebCheckInActivity.class)
                .putExtra("CAME_FROM_SMS_NOTIFICATION", true).putExtra("FLIGHT_NAME", "SG");
        WebCheckInActivity screen = Robolectric.buildActivity(WebCheckInActivity.class, reminder).setup().get();
        // The page starts during setup, with no tap, and SG resolves to SpiceJet.
        assertEquals("SpiceJet", shadowOf(screen).getNextStartedActivity().getStringExtra("airlineName"));

        // This intent names an airline that is not in the list and carries no SMS flag.
        Intent unknown = new Intent(RuntimeEnvironment.getApplication(), WebCheckInActivity.class)
                .putExtra("FLIGHT_NAME", "Oceanic Airlines");
        WebCheckInActivity other = Robolectric.buildActivity(WebCheckInActivity.class, unknown).setup().get();
        // No activity started for it.
        assertNull(shadowOf(other).getNextStartedActivity());
    }

    @Test
    public void smsReminderOpensTheNamedAirlineOnceAcrossARotation() {
        Intent reminder = new Intent(RuntimeEnvironment.getApplication(), WebCheckInActivity.class)
                .putExtra("CAME_FROM_SMS_NOTIFICATION", true).putExtra("FLIGHT_NAME", "SG");
        ActivityController<WebCheckInActivity> screen = Robolectric.buildActivity(WebCheckInActivity.class, reminder).setup();
        assertEquals("SpiceJet", shadowOf(screen.get()).getNextStartedActivity().getStringExtra("airlineName"));

        // recreate() destroys the activity and builds a new one with its saved state, as a
        // rotation does.
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // The rebuilt screen does not open the airline page again.
        assertNull(shadowOf(screen.get()).getNextStartedActivity());
    }
}
