package com.zalritro.train.runningstatus.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.Seen;
import com.zalritro.train.runningstatus.R;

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
import standin.TrainHandler;

import java.time.Clock;
import java.time.Duration;
import java.time.format.DateTimeFormatter;
import java.util.Locale;
import java.time.LocalDate;
import java.time.ZoneId;

/** Live running status of a train (as the train search opens it): today's run from its schedule, or none. */
@RunWith(RobolectricTestRunner.class)
public class LiveTrainRunningStatusActivityTest {

    private StandInServer server;

    @Before
    public void pointAppAtServer() throws Exception {
        server = AppServerSetting.startFor(RuntimeEnvironment.getApplication());
    }

    @After
    public void stopServer() {
        AppServerSetting.stop(RuntimeEnvironment.getApplication(), server);
        // clock is static and one test fixes it at 01:05; putting back the system clock keeps that
        // time from reaching later tests.
        TrainHandler.clock = Clock.systemDefaultZone();
    }

    /**
     * Used by all three tests: builds the activity with the "trainNum" extra and returns only once
     * the content or the error shows, failing the test if loading lasts past 10,000 ms.
     */
    private LiveTrainRunningStatusActivity open(String trainNumber) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveTrainRunningStatusActivity.class)
                .putExtra("trainNum", trainNumber);
        LiveTrainRunningStatusActivity activity = Robolectric.buildActivity(LiveTrainRunningStatusActivity.class, intent).setup().get();
        ViewFlipper flipper = activity.findViewById(R.id.view_flipper_live_train_running);
        // loading is the flipper's third child; the answer shows the content (0) or the error (1)
        assertTrue(MainLooper.runUntil(() -> flipper.getDisplayedChild() != 2, 10000));
        return activity;
    }

    @Test
    public void aDailyTrainShowsTodaysRunFromItsScheduleWithWhereItIs() {
        LiveTrainRunningStatusActivity activity = open("12015");

        assertEquals(0, ((ViewFlipper) activity.findViewById(R.id.view_flipper_live_train_running)).getDisplayedChild());
        assertEquals("12015 - Ajmer Shatabdi", text(activity, R.id.tv_train_details));
        assertEquals("New Delhi", text(activity, R.id.tv_source));
        assertEquals("Jaipur Junction", text(activity, R.id.tv_destination));
        RecyclerView stations = activity.findViewById(R.id.recycler_view_train_status);
        // One adapter row per stop in the server's schedule for this train: three.
        assertEquals(3, stations.getAdapter().getItemCount());
        // where the train is by the clock: still at its start, on its way, at or past a station
        String place = text(activity, R.id.tv_place_status);
        // The place depends on the real time of day, so all four forms are accepted; passing place
        // as the message prints the actual text on failure.
        assertTrue(place, place.matches("(Start from New Delhi @ 06:10|En route from .+ to .+|Currently @ .+|Reached .+)"));
        Seen.seen(activity, R.id.tv_time_status);

        // another day of the week from the date list under the train: that day's run
        Seen.tap(activity, R.id.lin_date_spinner);
        // 100 ms of main-looper time lets the popup finish showing before it is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup != null && popup.isShowing());
        // Built as dd-MMM-yyyy in Locale.US to equal an entry of the date list, since getPosition
        // matches by equals and gives -1 when nothing matches.
        String yesterday = LocalDate.now().minusDays(1).format(DateTimeFormatter.ofPattern("dd-MMM-yyyy", Locale.US));
        ListView days = (ListView) popup.getContentView();
        @SuppressWarnings("unchecked")
        ArrayAdapter<String> dates = (ArrayAdapter<String>) days.getAdapter();
        Seen.tapItem(days, dates.getPosition(yesterday));
        ViewFlipper flipper = activity.findViewById(R.id.view_flipper_live_train_running);
        assertTrue(MainLooper.runUntil(() -> flipper.getDisplayedChild() == 0, 10000));
        assertEquals(yesterday, text(activity, R.id.tv_date_spinner));
        assertEquals("12015 - Ajmer Shatabdi", text(activity, R.id.tv_train_details));
    }

    @Test
    public void aTrainBeforeItLeavesItsOriginShowsWhenItStartsNotThatItDeparted() {
        // the server's clock at 01:05 today; the train leaves New Delhi at 06:10
        TrainHandler.clock = Clock.fixed(LocalDate.now().atTime(1, 5).atZone(ZoneId.systemDefault()).toInstant(), ZoneId.systemDefault());
        LiveTrainRunningStatusActivity activity = open("12015");

        assertEquals("Start from New Delhi @ 06:10", text(activity, R.id.tv_place_status));
        assertEquals(activity.getString(R.string.lb_on_time), text(activity, R.id.tv_time_status));
    }

    @Test
    public void aTrainTheServerDoesNotKnowShowsThatNoStatusWasFound() {
        LiveTrainRunningStatusActivity activity = open("10001");

        assertEquals(1, ((ViewFlipper) activity.findViewById(R.id.view_flipper_live_train_running)).getDisplayedChild());
        assertEquals(activity.getString(R.string.error_no_live_status_found), text(activity, R.id.text_error_message));
    }

    private static String text(LiveTrainRunningStatusActivity activity, int id) {
        return Seen.text(activity, id);
    }
}
