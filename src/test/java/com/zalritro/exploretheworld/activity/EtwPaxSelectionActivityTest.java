/*
 * Checks the last screen of an explore search, the travellers picker, by seeding the saved search
 * in preferences, building the activity and reading the intent that "find flight" starts. The
 * @Before method writes what the earlier screens would have saved: route, destination, trip type
 * and stay. The test adds a departure date before building the screen. It then taps the child and
 * infant increments and expects the flight-results query to carry those preferences, the
 * travellers and a return date that many stay days after departure.
 */
package com.zalritro.exploretheworld.activity;

import com.zalritro.Seen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zalritro.appcommons.domains.FlightSearchQueryObject;
import com.zalritro.exploretheworld.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import analytics.EtwAnalytics;

/**
 * The last step of an explore search: the travellers are chosen and "find flight" opens the
 * flight results for the destination picked on the earlier screens, with the dates and travellers.
 */
@RunWith(RobolectricTestRunner.class)
public class EtwPaxSelectionActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** What the home, yearly and month screens have saved when the user reaches this screen. */
    @Before
    public void searchOfTheEarlierScreens() {
        // Clears the whole preferences file first so no value from an earlier test survives;
        // commit writes synchronously, so the file is empty before the saves below.
        context.getSharedPreferences("etw_user_search_params", Context.MODE_PRIVATE).edit().clear().commit();
        EtwAnalytics.saveOriginCode(context, "DEL");
        EtwAnalytics.saveOriginCity(context, "New Delhi");
        EtwAnalytics.saveDestinationCode(context, "CDG");
        EtwAnalytics.saveDestinationName(context, "Paris");
        EtwAnalytics.saveDestinationCountryCode(context, "FR");
        EtwAnalytics.saveDestinationType(context, "int");
        EtwAnalytics.saveTripType(context, "roundTrip");
        // A stay of 7 drives both the header, padded to two digits as "07 Days", and the return
        // date, which is checked as 7 days after departure.
        EtwAnalytics.saveStay(context, 7);
    }

    @Test
    public void findFlightOpensTheInternationalResultsWithDatesAndTravellers() {
        Calendar depart = Calendar.getInstance();
        // Computed from today rather than fixed, so the test does not depend on the day it runs;
        // it is later compared by day of year only.
        depart.add(Calendar.DATE, 40);
        // Locale.US keeps the yyyy-MM-dd digits ASCII whatever the device locale is.
        EtwAnalytics.trackDateSelected(context, new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(depart.getTime()));
        EtwPaxSelectionActivity activity = Robolectric.buildActivity(EtwPaxSelectionActivity.class).setup().get();

        assertEquals("07 Days Return Fare", Seen.text(activity, R.id.txt_header));
        // One tap adds one child to the default single adult; the query later expects one adult
        // and one child.
        assertEquals("+", Seen.touchWord(Seen.seen(activity, R.id.txt_child_inc_word)));
        assertEquals("+", Seen.touchWord(Seen.seen(activity, R.id.txt_infant_inc_word)));
        // one infant a adult: with one adult the second infant is refused
        assertFalse(activity.findViewById(R.id.iv_infant_inc).isEnabled());
        // This tap hits the disabled button, so the count stays at one infant, as the next line
        // asserts.
        assertEquals("+", Seen.touchWord(Seen.seen(activity, R.id.txt_infant_inc_word)));
        assertEquals("1 Infant", Seen.text(activity, R.id.txt_infant_count));
        Seen.tap(activity, R.id.btn_find_flight);

        // Pops the intent the shadow recorded when "find flight" was tapped; it is null if nothing
        // was started.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.zalritro.flights.activity.InternationalFlightResultFetcherActivity", started.getComponent().getClassName());
        // The extra is keyed by the target activity's simple name.
        FlightSearchQueryObject query = started.getParcelableExtra("InternationalFlightResultFetcherActivity");
        assertEquals("DEL", query.getOriginCityCode());
        assertEquals("CDG", query.getDestinationCityCode());
        assertEquals("FR", query.getDestinationCountryCode());
        assertTrue(query.isInternational());
        assertEquals(1, query.getNoAdults());
        assertEquals(1, query.getNoChildren());
        assertEquals(1, query.getNoInfants());
        Calendar departed = Calendar.getInstance();
        departed.setTimeInMillis(query.getDepartDate());
        // Only the day is compared, so the time of day the screen stores in the millis does not
        // matter.
        assertEquals(depart.get(Calendar.DAY_OF_YEAR), departed.get(Calendar.DAY_OF_YEAR));
        // Calendar.add rolls over months and years, so departure plus 7 days gives the expected
        // return day even across a month end.
        departed.add(Calendar.DATE, 7);
        Calendar back = Calendar.getInstance();
        back.setTimeInMillis(query.getReturnDate());
        assertEquals(departed.get(Calendar.DAY_OF_YEAR), back.get(Calendar.DAY_OF_YEAR));
    }
}
