package com.zalritro.mini.train.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalritro.Seen;
import com.zalritro.mini.train.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.AppServerSetting;
import standin.MainLooper;
import standin.StandInServer;

/** Train search: the "from" station is picked from the stations the server suggests for what is typed. */
@RunWith(RobolectricTestRunner.class)
public class TrainLeavingFromGoinToActivityTest {

    /**
     * Started before each test and stopped after it, so each test gets a server of its own.
     */
    private StandInServer server;

    /**
     * Runs before any activity is built, so the app already points at the server when the picker
     * makes its first request.
     */
    @Before
    public void pointAppAtServer() throws Exception {
        server = AppServerSetting.startFor(RuntimeEnvironment.getApplication());
    }

    @After
    public void stopServer() {
        // Cleared first because the listener is static and would otherwise keep the previous
        // test's lambda and its captured list.
        TrainLeavingFromGoinToActivity.setResultListener(null);
        // the picker opens the shared static recent-search database
        com.zalritro.mini.appcommon.database.BaseDao.closeAll();
        AppServerSetting.stop(RuntimeEnvironment.getApplication(), server);
    }

    @Test
    public void typedCityListsItsStationsAndThePickedOneGoesBackToTheSearchForm() {
        List<Intent> picked = new ArrayList<>();
        // Collects every result intent the picker delivers; the test later requires exactly one.
        TrainLeavingFromGoinToActivity.setResultListener((resultCode, data) -> picked.add(data));
        // as the train search form opens it for the "from" station
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrainLeavingFromGoinToActivity.class)
                .putExtra("LeavingFromCity", "Leaving From").putExtra("GoingToCity", "Going To")
                .putExtra("RequestedScreen", "LeavingFromCity").putExtra("RequestFrom", "bookingEngine")
                .putExtra("requestCode", 1);
        // setup() takes the activity through create, start and resume, so its views exist before
        // anything is typed.
        TrainLeavingFromGoinToActivity activity = Robolectric.buildActivity(TrainLeavingFromGoinToActivity.class, intent).setup().get();
        View matching = activity.findViewById(R.id.card_matching_search);

        Seen.type(activity, R.id.ed_editSearch, "jaipur");
        // the user pauses typing: the screen's 400 ms wait before it asks the server
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        // Suggestions arrive after the looper has run, so this polls for up to 10000 ms until the
        // matching card is visible and also has at least one row; checking visibility alone could
        // pass before any rows are added.
        assertTrue(MainLooper.runUntil(() -> matching.getVisibility() == View.VISIBLE
                && ((LinearLayout) matching.findViewById(R.id.lin_cities_list)).getChildCount() > 0, 10000));

        LinearLayout rows = matching.findViewById(R.id.lin_cities_list);
        // The query must yield exactly one station, and that station's code must be JP.
        assertEquals(1, rows.getChildCount());
        assertEquals("JP", Seen.text(rows.getChildAt(0), R.id.station_code));

        // Tapping the row's selector is what delivers the result: the listener must then have
        // fired once, with code JP and a name that contains the typed city when compared in lower
        // case.
        Seen.tap(rows.getChildAt(0), R.id.lin_selector);
        assertEquals(1, picked.size());
        assertEquals("JP", picked.get(0).getStringExtra("CityCode"));
        assertTrue(picked.get(0).getStringExtra("CityName").toLowerCase().contains("jaipur"));
    }

    @Test
    public void pickedStationIsListedAsRecentSearchWhenThePickerOpensAgain() {
        // This test ignores the result; it only needs the pick to happen.
        TrainLeavingFromGoinToActivity.setResultListener((resultCode, data) -> { });
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrainLeavingFromGoinToActivity.class)
                .putExtra("LeavingFromCity", "Leaving From").putExtra("GoingToCity", "Going To")
                .putExtra("RequestedScreen", "LeavingFromCity").putExtra("RequestFrom", "bookingEngine")
                .putExtra("requestCode", 1);
        TrainLeavingFromGoinToActivity first = Robolectric.buildActivity(TrainLeavingFromGoinToActivity.class, intent).setup().get();
        LinearLayout matchingRows = first.findViewById(R.id.card_matching_search).findViewById(R.id.lin_cities_list);
        Seen.type(first, R.id.ed_editSearch, "jaipur");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertTrue(MainLooper.runUntil(() -> matchingRows.getChildCount() > 0, 10000));
        // This tap records the station; the first activity is left open while the second one is
        // built.
        Seen.tap(matchingRows.getChildAt(0), R.id.lin_selector);

        // the next time the search form opens the picker, the station just picked is offered as a recent search
        TrainLeavingFromGoinToActivity again = Robolectric.buildActivity(TrainLeavingFromGoinToActivity.class, intent).setup().get();
        View recent = again.findViewById(R.id.card_recently_search);
        LinearLayout recentRows = recent.findViewById(R.id.lin_cities_list);
        // Nothing is typed this time, so the recent card is polled for because it may fill only
        // after setup returns.
        assertTrue(MainLooper.runUntil(() -> recent.getVisibility() == View.VISIBLE && recentRows.getChildCount() > 0, 10000));
        // Exactly one row: a single pick must leave a single recent entry, with no duplicate.
        assertEquals(1, recentRows.getChildCount());
        assertEquals("JP", Seen.text(recentRows.getChildAt(0), R.id.station_code));
    }
}
