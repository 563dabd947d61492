package com.zalritro.exploretheworld.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalritro.exploretheworld.EtwTestSetup;
import com.zalritro.exploretheworld.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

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
@Config(application = Application.class) // until YatraApplication is in the build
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
    public void monthsShowTheirLowestFareAndAMonthOpensTheMonthScreen() {
        EtwAnalytics.saveDestinationCode(context, "BKK");
        EtwAnalytics.saveDestinationName(context, "Bangkok");
        EtwYearlyActivity activity = Robolectric.buildActivity(EtwYearlyActivity.class).setup().get();

        assertTrue(MainLooper.runUntil(() -> months(activity) != null && months(activity).getChildCount() == 12, 10000));
        ViewGroup months = months(activity);
        Calendar next = Calendar.getInstance();
        next.add(Calendar.MONTH, 1);
        View nextMonth = months.getChildAt(1);
        assertEquals(new SimpleDateFormat("MMM yyyy", Locale.ENGLISH).format(next.getTime()),
                ((TextView) nextMonth.findViewById(R.id.txt_month_year)).getText().toString());
        // a full month holds a Tuesday, the cheapest weekday (factor 0.92)
        long lowest = Math.round(BANGKOK[next.get(Calendar.MONTH)] * 0.92 / 10) * 10;
        assertEquals("₹" + String.format(Locale.US, "%,d", lowest),
                ((TextView) nextMonth.findViewById(R.id.txt_display_price)).getText().toString());

        nextMonth.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(EtwMonthActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(1, started.getIntExtra("position", -1));
        assertEquals(12, started.getParcelableArrayListExtra("yearlyData").size());
    }

    @Test
    public void aDestinationWithoutFaresShowsTheErrorView() {
        EtwAnalytics.saveDestinationCode(context, "XXX");
        EtwYearlyActivity activity = Robolectric.buildActivity(EtwYearlyActivity.class).setup().get();

        assertTrue(MainLooper.runUntil(() -> activity.findViewById(R.id.error_view_container) != null
                && activity.findViewById(R.id.error_view_container).getVisibility() == View.VISIBLE
                && ((ViewGroup) activity.findViewById(R.id.error_view_container)).getChildCount() == 1, 10000));
        assertEquals(View.GONE, activity.findViewById(R.id.yearly_view_container).getVisibility());
    }

    private static ViewGroup months(EtwYearlyActivity activity) {
        return activity.findViewById(R.id.layout_container);
    }
}
