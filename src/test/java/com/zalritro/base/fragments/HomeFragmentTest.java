package com.zalritro.base.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.base.R;
import com.zalritro.base.activity.HomeActivity;
import com.zalritro.flights.activity.FlightBookingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.AppServerSetting;
import standin.MainLooper;
import standin.StandInServer;

/**
 * The home screen as the splash opens it, against the stand-in server: its flights tile opens the
 * flight search.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = AppServerSetting.startFor(context);
    }

    @After
    public void stopServer() {
        AppServerSetting.stop(context, server);
    }

    @Test
    public void flightsTileOpensFlightSearch() {
        Intent home = new Intent(context, HomeActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        String flights = activity.getString(R.string.flights_header);
        View[] tile = new View[1];
        assertTrue("no flights tile", MainLooper.runUntil(() -> {
            RecyclerView tiles = activity.findViewById(R.id.recycler_view_home_lobs);
            for (int i = 0; tiles != null && i < tiles.getChildCount(); i++) {
                TextView title = tiles.getChildAt(i).findViewById(R.id.tv_lob_title);
                if (title != null && flights.contentEquals(title.getText())) tile[0] = tiles.getChildAt(i);
            }
            return tile[0] != null;
        }, 10000));

        tile[0].performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(FlightBookingActivity.class.getName(), started.getComponent().getClassName());
    }
}
