package com.zalritro.flightstatus.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.zalritro.Seen;
import com.zalritro.appcommons.domains.flightstats.FlightStatus;
import com.zalritro.flightstatus.R;
import com.zalritro.flightstatus.utils.FlightStatusConstants;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import standin.AppServerSetting;
import standin.MainLooper;
import standin.StandInServer;

/**
 * Flight status: the status-by-flight-number screen asks the server for the flight on the chosen
 * day (today by default) and opens the result of the one flight found.
 */
@RunWith(RobolectricTestRunner.class)
public class StatusByFlightNoActivityTest {

    private StandInServer server;

    @Before
    public void pointAppAtServer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        server = AppServerSetting.startFor(app);
        StatusByFlightNoActivity.lastResponseContainer = null;
        // the screen asks only when the device reports internet
        AppServerSetting.deviceOnline(app);
    }

    @After
    public void stopServer() {
        AppServerSetting.stop(RuntimeEnvironment.getApplication(), server);
    }

    /** Opened with a booked flight (as the booking details screen does): its status opens at once. */
    @Test
    public void aBookedFlightsStatusOpensTheResult() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StatusByFlightNoActivity.class)
                .putExtra("airlineCode", "AI").putExtra("airlineName", "Air India").putExtra("flightNumber", "101");
        StatusByFlightNoActivity activity = Robolectric.buildActivity(StatusByFlightNoActivity.class, intent).setup().get();

        assertTrue("calls " + server.calls(), MainLooper.runUntil(() -> shadowOf(activity).peekNextStartedActivity() != null, 10000));
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(StatusResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(0, result.getIntExtra(FlightStatusConstants.EXTRA_POSITION, -1));
        FlightStatus status = StatusByFlightNoActivity.lastResponseContainer.getResponse().getFlightStatuses().get(0);
        assertEquals("DEL", status.getDepartureAirportFsCode());
        assertEquals("BOM", status.getArrivalAirportFsCode());

        // the result screen shows the flight's route and status
        StatusResultActivity shown = Robolectric.buildActivity(StatusResultActivity.class, result).setup().get();
        assertTrue(Seen.text(shown, R.id.tv_depart_fs), Seen.text(shown, R.id.tv_depart_fs).contains("DEL"));
        assertTrue(Seen.text(shown, R.id.tv_arrival_fs), Seen.text(shown, R.id.tv_arrival_fs).contains("BOM"));
        assertFalse(Seen.text(shown, R.id.tv_primaryStatus).isEmpty());
    }

    /** A flight that does not fly on the day picked: the screen says no flight was found. */
    @Test
    public void aFlightThatDoesNotFlyThatDayShowsNoFlightFound() {
        // UK 851 flies on Tuesdays, Thursdays and Saturdays only (the stand-in's schedules: ISO days 2, 4, 6)
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StatusByFlightNoActivity.class)
                .putExtra("airlineCode", "UK").putExtra("airlineName", "Vistara").putExtra("flightNumber", "851");
        StatusByFlightNoActivity activity = Robolectric.buildActivity(StatusByFlightNoActivity.class, intent).setup().get();
        ViewGroup dates = Seen.seen(activity, R.id.dates_layout);
        int cell = 0;
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, -2);
        while (day.get(Calendar.DAY_OF_WEEK) == Calendar.TUESDAY || day.get(Calendar.DAY_OF_WEEK) == Calendar.THURSDAY
                || day.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
            day.add(Calendar.DATE, 1);
            cell++;
        }
        Seen.tap(dates.getChildAt(cell));
        Seen.tap(activity, R.id.tv_get_flight_status);

        assertTrue("calls " + server.calls(), MainLooper.runUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing(), 10000));
        assertEquals(activity.getString(R.string.dialog_no_flight_found_msg),
                Seen.text(Seen.seen(ShadowDialog.getLatestDialog(), android.R.id.message)));
    }

    /** Without an airline chosen the screen asks for one and calls no server. */
    @Test
    public void withoutAnAirlineNothingIsAsked() {
        ActivityController<StatusByFlightNoActivity> controller = Robolectric.buildActivity(StatusByFlightNoActivity.class).setup();
        StatusByFlightNoActivity activity = controller.get();
        Seen.type(activity, R.id.et_flight_no, "101");
        Seen.seen(activity, R.id.ll_airline_name);

        Seen.tap(activity, R.id.tv_get_flight_status);
        MainLooper.runUntil(() -> false, 300);

        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(StatusByFlightNoActivity.lastResponseContainer);
        for (String call : server.calls()) {
            assertFalse(call, call.contains("getFlightStats"));
        }

        // the airline box opens the popular airlines' cards (their logos come through Picasso, whose
        // provider gives it the app's context); the card tapped is the airline asked for
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        Seen.tap(activity, R.id.ll_airline_name);
        ShadowActivity.IntentForResult opened = shadowOf(activity).getNextStartedActivityForResult();
        PopularAilineActivity picker = Robolectric.buildActivity(PopularAilineActivity.class, opened.intent).setup().get();
        RecyclerView cards = Seen.seen(picker, R.id.recycler_view_airline_logo);
        View card = cards.getChildAt(0);
        String airline = Seen.text(card, R.id.text_view_flight_name_row);
        Seen.tap(card, R.id.ll_popular_flight);
        assertTrue(picker.isFinishing());
        shadowOf(activity).receiveResult(opened.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals(airline, Seen.text(activity, R.id.txt_select_airline));
    }
}
