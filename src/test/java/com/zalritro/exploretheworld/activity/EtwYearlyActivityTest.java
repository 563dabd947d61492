package com.zalritro.exploretheworld.activity;

import com.zalritro.Seen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.zalritro.exploretheworld.EtwTestSetup;
import com.zalritro.exploretheworld.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import analytics.EtwAnalytics;
import standin.MainLooper;
import standin.StandInServer;

/**
 * A destination's fares by month for the chosen trip (the screen the home's and the region's city
 * cards open), and a month opening the month screen.
 */
@RunWith(RobolectricTestRunner.class)
public class EtwYearlyActivityTest {

    /** Bangkok's one-way fares from New Delhi by month (January first), as in data/etw/destinations.json. */
    private static final int[] BANGKOK = {14200, 12900, 11800, 11200, 10400, 10900, 11600, 11900, 10800, 12300, 14800, 17600};

    private final Context context = RuntimeEnvironment.getApplication();
    private StandInServer server;

    @Before
    public void pointAppAtServer() throws Exception {
        server = EtwTestSetup.online(context);
        EtwAnalytics.saveOriginCode(context, "DEL");
        EtwAnalytics.saveOriginCity(context, "New Delhi");
        EtwAnalytics.saveTripType(context, "oneWay");
    }

    @After
    public void stopServer() {
        EtwTestSetup.done(server);
    }

    @Test
    public void monthsShowTheirLowestFareAndADayOfAMonthOpensTheTravellers() {
        EtwAnalytics.saveDestinationCode(context, "BKK");
        EtwAnalytics.saveDestinationName(context, "Bangkok");
        EtwYearlyActivity activity = Robolectric.buildActivity(EtwYearlyActivity.class).setup().get();

        // The container is null until the layout is inflated, so the check tests for null before
        // counting its twelve month rows.
        assertTrue(MainLooper.runUntil(() -> months(activity) != null && months(activity).getChildCount() == 12, 10000));
        ViewGroup months = months(activity);
        Calendar next = Calendar.getInstance();
        next.add(Calendar.MONTH, 1);
        // The test expects the rows to begin at the current month, so child 1 is next month.
        View nextMonth = months.getChildAt(1);
        assertEquals(new SimpleDateFormat("MMM yyyy", Locale.ENGLISH).format(next.getTime()),
                Seen.text(nextMonth, R.id.txt_month_year));
        // a full month holds a Tuesday, the cheapest weekday (factor 0.92)
        long lowest = Math.round(BANGKOK[next.get(Calendar.MONTH)] * 0.92 / 10) * 10;
        // Worked example: if next month is May, 10400 × 0.92 = 9568, divided by 10 and rounded
        // gives 957, times 10 gives 9570, formatted by %,d in Locale.US as "₹9,570".
        assertEquals("₹" + String.format(Locale.US, "%,d", lowest),
                Seen.text(nextMonth, R.id.txt_display_price));

        Seen.tap(nextMonth);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(EtwMonthActivity.class.getName(), started.getComponent().getClassName());
        // The extra carries the index of the tapped row, 1 here; -1 would mean it is missing.
        assertEquals(1, started.getIntExtra("position", -1));
        // All twelve months are handed on, which the month screen's tabs read.
        assertEquals(12, started.getParcelableArrayListExtra("yearlyData").size());

        // the month screen lists the month's days with their fares; a day opens the travellers
        EtwMonthActivity month = Robolectric.buildActivity(EtwMonthActivity.class, started).setup().get();
        // The day rows fill in asynchronously, so the test waits for at least one before counting
        // them.
        assertTrue(MainLooper.runUntil(() -> days(month) != null && days(month).getChildCount() > 0, 10000));
        // its month tabs read each month and its lowest fare, to the last (the tabs scroll)
        TabLayout tabs = month.findViewById(R.id.tab_layout_yearly);
        // Tab 1 and tab 11 are checked so that the last tab, reached only by scrolling, is shown
        // to be filled as well as an early one.
        for (int i : new int[] {1, 11}) {
            Calendar tabMonth = Calendar.getInstance();
            tabMonth.add(Calendar.MONTH, i);
            View tab = tabs.getTabAt(i).getCustomView();
            assertEquals(new SimpleDateFormat("MMM yyyy", Locale.ENGLISH).format(tabMonth.getTime()), Seen.text(tab, R.id.txt_date));
            assertEquals("₹" + String.format(Locale.US, "%,d", Math.round(BANGKOK[tabMonth.get(Calendar.MONTH)] * 0.92 / 10) * 10),
                    Seen.text(tab, R.id.txt_display_price));
        }
        // One row per day of next month, for example 30 for April or 28 or 29 for February.
        assertEquals(next.getActualMaximum(Calendar.DAY_OF_MONTH), days(month).getChildCount());
        // The first row is the 1st of the month, which is the date expected below.
        Seen.tap(days(month).getChildAt(0));
        assertEquals(EtwPaxSelectionActivity.class.getName(),
                shadowOf(month).getNextStartedActivity().getComponent().getClassName());
        // This mutates next to day 1 to build the departure date the month screen is expected to
        // have saved through EtwAnalytics.
        next.set(Calendar.DAY_OF_MONTH, 1);
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(next.getTime()),
                EtwAnalytics.getSearchParams(context).getDepartDate());
    }

    @Test
    public void aRoundTripChosenInTheFilterReloadsTheFaresForItsLength() {
        EtwAnalytics.saveDestinationCode(context, "BKK");
        EtwAnalytics.saveDestinationName(context, "Bangkok");
        // The stay is saved before the screen is built, so the filter's nights picker opens at 7.
        EtwAnalytics.saveStay(context, 7);
        EtwYearlyActivity activity = Robolectric.buildActivity(EtwYearlyActivity.class).setup().get();
        assertTrue(MainLooper.runUntil(() -> months(activity) != null && months(activity).getChildCount() == 12, 10000));

        Seen.tap(activity, R.id.change_txt);
        // Idling lets the filter view appear before the round-trip option inside it is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        Seen.tap(activity, R.id.round_trip_txt);
        // the trip length the user can change, at the saved 7 nights
        Seen.seen(activity, R.id.trip_duration_nights_picker);
        Seen.tap(activity, R.id.apply_button);

        Calendar next = Calendar.getInstance();
        next.add(Calendar.MONTH, 1);
        // 7 nights: the round trip costs 1.80 times the one way (data/etw/destinations.json)
        long lowest = Math.round(BANGKOK[next.get(Calendar.MONTH)] * 0.92 * 1.80 / 10) * 10;
        String fare = "₹" + String.format(Locale.US, "%,d", lowest);
        // The rows are already twelve from the one-way load, so waiting on the count alone would
        // pass on the old rows; matching the new fare proves the reload happened.
        assertTrue(MainLooper.runUntil(() -> months(activity) != null && months(activity).getChildCount() == 12
                && fare.equals(((TextView) months(activity).getChildAt(1).findViewById(R.id.txt_display_price)).getText().toString()), 10000));
        // After the reload, the header names the round trip by its saved 7 days.
        assertEquals("07 Days Return Fare", Seen.text(activity, R.id.txt_header));
    }

    @Test
    public void aDestinationWithoutFaresShowsTheErrorView() {
        EtwAnalytics.saveDestinationCode(context, "XXX");
        EtwYearlyActivity activity = Robolectric.buildActivity(EtwYearlyActivity.class).setup().get();

        // The wait requires the error container to be visible and to hold exactly one child, the
        // error view put into it.
        assertTrue(MainLooper.runUntil(() -> activity.findViewById(R.id.error_view_container) != null
                && activity.findViewById(R.id.error_view_container).getVisibility() == View.VISIBLE
                && ((ViewGroup) activity.findViewById(R.id.error_view_container)).getChildCount() == 1, 10000));
        // When the error shows, the fares container is hidden rather than left empty.
        assertEquals(View.GONE, activity.findViewById(R.id.yearly_view_container).getVisibility());
    }

    /**
     * Both screens keep their rows under the same id, layout_container, so the two helpers differ
     * only in the activity type they take.
     */
    private static ViewGroup days(EtwMonthActivity activity) {
        return activity.findViewById(R.id.layout_container);
    }

    private static ViewGroup months(EtwYearlyActivity activity) {
        return activity.findViewById(R.id.layout_container);
    }
}
