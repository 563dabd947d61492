package com.zalritro.mini.bus.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.preferences.AppPreferences;
import com.zalritro.mini.bus.R;
import com.zalritro.mini.appcommon.model.BusDataObject;
import com.zalritro.mini.bus.model.BusResult;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import standin.AppServerSetting;
import standin.MainLooper;
import standin.StandInServer;

/** Bus search form: the cities and date on the form are searched and the buses found open the results. */
@RunWith(RobolectricTestRunner.class)
public class BookBusTicketActivityTest {

    private StandInServer server;

    @Before
    public void pointAppAtServer() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        server = AppServerSetting.startFor(app);
    }

    @After
    public void stopServer() {
        Context app = RuntimeEnvironment.getApplication();
        LeavingFromGoingToActivity.setCityResultListener(null);
        AppServerSetting.stop(app, server);
    }

    private BookBusTicketActivity formWith(String from, String to) {
        // the cities the city picker saved last time fill the form
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).setCitySource(from);
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).setCityDestination(to);
        return Robolectric.buildActivity(BookBusTicketActivity.class).setup().get();
    }

    @Test
    public void searchOfTheFormOpensTheResultsWithTheBusesOfTheRouteAndDate() {
        BookBusTicketActivity activity = formWith("Bangalore", "Mysore");
        activity.findViewById(R.id.tv_tomorrow).performClick();
        activity.findViewById(R.id.btn_find_buses).performClick();

        ShadowActivity shadow = shadowOf(activity);
        Intent[] results = new Intent[1];
        assertTrue(MainLooper.runUntil(() -> (results[0] = shadow.getNextStartedActivity()) != null, 10000));
        Intent intent = results[0];
        assertEquals(SRPActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Bangalore", intent.getStringExtra("source_city"));
        assertEquals("Mysore", intent.getStringExtra("destination_city"));
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(tomorrow.getTime()), intent.getStringExtra("journey_date"));
        BusResult result = (BusResult) intent.getSerializableExtra("search data bus result");
        List<BusDataObject> buses = result.getBusResult().getBusDataCollection().get(0);
        // the three buses of the route in the data (the server's summary row is dropped by the form)
        assertEquals(3, buses.size());
    }

    @Test
    public void sameCityOnBothSidesIsRefusedWithoutASearch() {
        BookBusTicketActivity activity = formWith("Mysore", "Mysore");
        activity.findViewById(R.id.btn_find_buses).performClick();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_error_cities_same).getVisibility());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
