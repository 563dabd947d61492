package com.zalritro.exploretheworld.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.exploretheworld.EtwTestSetup;
import com.zalritro.exploretheworld.R;
import com.zalritro.exploretheworld.domains.CommonUserSearchParams;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import analytics.EtwAnalytics;
import standin.MainLooper;
import standin.StandInServer;

/**
 * The explore-the-world home, opened as the home screen opens it with the user's position: the
 * nearest airport becomes the origin and the destinations are listed with their lowest fares; a
 * region lists its cities, a city opens its fares by month.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // until YatraApplication is in the build
public class EtwHomeActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private StandInServer server;

    @Before
    public void pointAppAtServer() throws Exception {
        server = EtwTestSetup.online(context);
    }

    @After
    public void stopServer() {
        EtwTestSetup.done(server);
    }

    @Test
    public void nearestAirportIsTheOriginAndDestinationsShowTheirLowestFares() {
        Intent intent = new Intent(context, EtwHomeActivity.class);
        intent.putExtra("currentLon", 72.88);
        intent.putExtra("currentLat", 19.08);
        EtwHomeActivity activity = Robolectric.buildActivity(EtwHomeActivity.class, intent).setup().get();

        boolean ok = MainLooper.runUntil(() -> itemCount(activity, R.id.int_recycler_view) > 0
                && itemCount(activity, R.id.dom_recycler_view) > 0, 10000);
        assertTrue(ok);

        CommonUserSearchParams search = EtwAnalytics.getSearchParams(context);
        assertEquals("BOM", search.getOriginCode());
        assertEquals("Mumbai", search.getOriginName());
        assertTrue(server.calls().get(0).startsWith("GET /ccwebapp/mobile/explore/mexploreandroid/nearestAirport.htm"));

        List<String> regions = texts(activity, R.id.int_recycler_view, R.id.country_name_txt);
        assertEquals("Europe", regions.get(0));
        assertTrue(regions.contains("Middle East"));
        List<String> cities = texts(activity, R.id.dom_recycler_view, R.id.country_name_txt);
        assertTrue(cities.contains("Goa"));
        assertTrue("the origin is no destination", !cities.contains("Mumbai"));
        // cheapest first, each with its fare
        List<String> fares = texts(activity, R.id.dom_recycler_view, R.id.amount_txt);
        assertTrue(fares.get(0).startsWith("₹"));
        assertTrue(rupees(fares.get(0)) <= rupees(fares.get(1)));

        // a region opens its cities; a city opens its fares by month
        RecyclerView regionList = activity.findViewById(R.id.int_recycler_view);
        regionList.getChildAt(0).findViewById(R.id.card_view_etw_home_item).performClick();
        Intent srpIntent = shadowOf(activity).getNextStartedActivity();
        assertEquals(EtwSRPActivity.class.getName(), srpIntent.getComponent().getClassName());
        EtwSRPActivity srp = Robolectric.buildActivity(EtwSRPActivity.class, srpIntent).setup().get();
        assertTrue(MainLooper.runUntil(() -> itemCount(srp, R.id.srp_recycler_view) > 0, 10000));
        List<String> europe = texts(srp, R.id.srp_recycler_view, R.id.country_name_txt);
        assertTrue(europe.contains("Paris"));
        RecyclerView cityList = srp.findViewById(R.id.srp_recycler_view);
        cityList.getChildAt(europe.indexOf("Paris")).performClick();
        assertEquals(EtwYearlyActivity.class.getName(),
                shadowOf(srp).getNextStartedActivity().getComponent().getClassName());
        assertEquals("CDG", EtwAnalytics.getSearchParams(context).getDestinationCode());
    }

    private static int itemCount(Activity activity, int list) {
        RecyclerView view = activity.findViewById(list);
        return view == null || view.getAdapter() == null ? 0 : view.getAdapter().getItemCount();
    }

    private static List<String> texts(Activity activity, int list, int text) {
        RecyclerView view = activity.findViewById(list);
        view.measure(View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 20000, 2000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < view.getChildCount(); i++) {
            texts.add(((TextView) view.getChildAt(i).findViewById(text)).getText().toString());
        }
        return texts;
    }

    private static long rupees(String fare) {
        return Long.parseLong(fare.replaceAll("[^0-9]", ""));
    }
}
