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

import java.time.Duration;
import java.time.Instant;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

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

        // the airline box opens the popular airlines' cards; the card tapped is the airline asked for
        String airline = pickAirline(activity, 0);
        assertEquals(airline, Seen.text(activity, R.id.txt_select_airline));
    }

    /**
     * The airline box's popular airlines (their logos come through Picasso, whose provider gives it the
     * app's context): the card at this place tapped; the airline it reads.
     */
    private static String pickAirline(StatusByFlightNoActivity activity, int at) {
        PopularAilineActivity picker = airlinePicker(activity);
        RecyclerView cards = Seen.seen(picker, R.id.recycler_view_airline_logo);
        View card = cards.getChildAt(at);
        String airline = Seen.text(card, R.id.text_view_flight_name_row);
        Seen.tap(card, R.id.ll_popular_flight);
        picked(activity, picker);
        return airline;
    }

    /** The airline box tapped: the airline picker it opens. */
    private static PopularAilineActivity airlinePicker(StatusByFlightNoActivity activity) {
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        Seen.tap(activity, R.id.ll_airline_name);
        return Robolectric.buildActivity(PopularAilineActivity.class, shadowOf(activity).peekNextStartedActivityForResult().intent).setup().get();
    }

    /** The airline the picker closed with, handed back to the status screen. */
    private static void picked(StatusByFlightNoActivity activity, PopularAilineActivity picker) {
        assertTrue(picker.isFinishing());
        ShadowActivity.IntentForResult opened = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(opened.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(activity).clearNextStartedActivities();
    }

    /**
     * From the home: "emir" typed in the airline search finds Emirates (the airlines the app ships);
     * its flight EK 511 today reads its route, Delhi to Dubai, and its status.
     */
    @Test
    public void anAirlineFoundByItsTypedNameGetsItsFlightsStatus() {
        StatusByFlightNoActivity activity = fromHome();
        PopularAilineActivity picker = airlinePicker(activity);
        RecyclerView found = picker.findViewById(R.id.recycler_view_suggested_airline);
        assertTrue(MainLooper.runUntil(() -> found.getAdapter() != null, 10000));
        Seen.type(picker, R.id.et_airline, "emir");
        Seen.seen(picker, R.id.iv_clear_airline);
        assertTrue(MainLooper.runUntil(() -> found.getAdapter().getItemCount() == 1 && found.getChildCount() == 1, 10000));
        View row = found.getChildAt(0);
        assertEquals("EK", Seen.text(row, R.id.tv_airline_code));
        assertEquals("Emirates", Seen.text(row, R.id.tv_airline_name));
        Seen.tap(row, R.id.ll_auto_suggest_airline);
        picked(activity, picker);
        assertEquals("Emirates", Seen.text(activity, R.id.txt_select_airline));

        Seen.type(activity, R.id.et_flight_no, "511");
        Seen.tap(activity, R.id.tv_get_flight_status);
        StatusResultActivity shown = result(activity);
        assertTrue(Seen.text(shown, R.id.tv_depart_fs), Seen.text(shown, R.id.tv_depart_fs).contains("DEL"));
        assertTrue(Seen.text(shown, R.id.tv_arrival_fs), Seen.text(shown, R.id.tv_arrival_fs).contains("DXB"));
        assertFalse(Seen.text(shown, R.id.tv_primaryStatus).isEmpty());
    }

    /** The home's "Check Flight Status" card tapped: the screen it opens. */
    private static StatusByFlightNoActivity fromHome() {
        ActivityController<com.zalritro.base.activity.HomeActivity> home = com.zalritro.HomeTabs.open(RuntimeEnvironment.getApplication());
        RecyclerView items = home.get().findViewById(com.zalritro.base.R.id.recycler_view_home_item);
        View[] card = new View[1];
        assertTrue("no flight status card", MainLooper.runUntil(() -> {
            for (int i = 0; items != null && i < items.getChildCount(); i++) {
                if ("Check Flight Status".equals(Seen.text(items.getChildAt(i), com.zalritro.base.R.id.txt_home_item))) card[0] = items.getChildAt(i);
            }
            return card[0] != null;
        }, 10000));
        Seen.tap(card[0], com.zalritro.base.R.id.buttonsLayout);
        Intent opened = com.zalritro.HomeTabs.nextStarted(home.get());
        com.zalritro.HomeTabs.close(home);
        return Robolectric.buildActivity(StatusByFlightNoActivity.class, opened).setup().get();
    }

    /** The result screen the status screen opens once the server answers. */
    private StatusResultActivity result(StatusByFlightNoActivity activity) {
        assertTrue("calls " + server.calls(), MainLooper.runUntil(() -> shadowOf(activity).peekNextStartedActivity() != null, 10000));
        return Robolectric.buildActivity(StatusResultActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
    }

    /**
     * From the home: Air India 101 (Delhi at 06:00 India time, daily) on its next departure counts down
     * to it in India time (the phone is set to India time); opened again from the home, the flight is a
     * row of the history, and a tap on the row shows that flight's status.
     */
    @Test
    public void aFlightCheckedFromTheHomeCountsDownInIndiaTimeAndItsHistoryRowChecksItAgain() {
        ZonedDateTime departs = ZonedDateTime.now(ZoneId.of("Asia/Kolkata")).with(LocalTime.of(6, 0));
        int cell = 2; // today
        if (departs.isBefore(ZonedDateTime.now().plusMinutes(5))) {
            departs = departs.plusDays(1);
            cell = 3;
        }
        StatusByFlightNoActivity activity = fromHome();
        assertEquals("Air India", pickAirline(activity, 1));
        Seen.type(activity, R.id.et_flight_no, "101");
        Seen.tap(((ViewGroup) Seen.seen(activity, R.id.dates_layout)).getChildAt(cell));
        Seen.tap(activity, R.id.tv_get_flight_status);
        String countdown = Seen.text(result(activity), R.id.tv_secondary_status);
        Matcher shown = Pattern.compile("Departing in (?:(\\d+) hours )?(\\d+) mins").matcher(countdown);
        assertTrue(countdown, shown.matches());
        long minutes = (shown.group(1) == null ? 0 : 60 * Long.parseLong(shown.group(1))) + Long.parseLong(shown.group(2));
        assertTrue(countdown, Math.abs(minutes - Duration.between(Instant.now(), departs).toMinutes()) <= 1);

        StatusByFlightNoActivity again = fromHome();
        RecyclerView history = Seen.seen(again, R.id.recycler_view_history);
        View row = history.getChildAt(0);
        assertEquals("AI 101", Seen.text(row, R.id.tv_airline_code));
        assertEquals("New Delhi - Mumbai", Seen.text(row, R.id.tv_src_dest));
        StatusByFlightNoActivity.lastResponseContainer = null;
        Seen.tap(row, R.id.root_layout_card);
        StatusResultActivity checked = result(again);
        assertEquals("101", StatusByFlightNoActivity.lastResponseContainer.getResponse().getFlightStatuses().get(0).getFlightNumber());
        assertTrue(Seen.text(checked, R.id.tv_depart_fs), Seen.text(checked, R.id.tv_depart_fs).contains("DEL"));
        assertEquals(String.format("%02d", departs.getDayOfMonth()), Seen.text(checked, R.id.tv_depart_date));
    }
}
