/*
 * Drives the bus city picker under Robolectric, against a local server that AppServerSetting
 * points the application at before each test and stops after it. Each test builds or opens the
 * picker, types into its search field, advances the main looper 400 ms to pass the screen's typing
 * wait, then polls with MainLooper.runUntil until rows or a message appear. Results are read back
 * through the activity's static result listener, the analytics tracker's sent hits, or the views
 * themselves. Teardown clears the static listener and closes the shared recent-search database so
 * that neither carries into the next test.
 */
package com.zalritro.mini.bus.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.analytics.Tracker;
import com.zalritro.Seen;
import com.zalritro.base.activity.ModulesActivity;
import com.zalritro.base.activity.YatraApplication;
import com.zalritro.mini.Screens;
import com.zalritro.mini.bus.R;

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
import java.util.Map;

import standin.AppServerSetting;
import standin.MainLooper;
import standin.StandInServer;

/** Bus search: the "from" city is picked from the cities the server suggests for what is typed. */
@RunWith(RobolectricTestRunner.class)
public class LeavingFromGoingToActivityTest {

    /**
     * Server the app talks to during the current test; set in pointAppAtServer and handed back to
     * AppServerSetting.stop.
     */
    private StandInServer server;

    @Before
    public void pointAppAtServer() throws Exception {
        server = AppServerSetting.startFor(RuntimeEnvironment.getApplication());
    }

    @After
    public void stopServer() {
        // The listener is a static field of the activity, so clearing it keeps one test's lambda,
        // and the list it captured, from receiving results in later tests.
        LeavingFromGoingToActivity.setCityResultListener(null);
        // the picker opens the shared static recent-search database
        com.zalritro.mini.appcommon.database.BaseDao.closeAll();
        AppServerSetting.stop(RuntimeEnvironment.getApplication(), server);
    }

    @Test
    public void typedTextListsMatchingCitiesAndThePickedOneGoesBackToTheSearchForm() {
        // Collects the Intent of each delivered result; after a single tap exactly one entry is
        // expected.
        List<Intent> picked = new ArrayList<>();
        // The listener receives the request code and the result Intent; only the Intent is kept
        // here.
        LeavingFromGoingToActivity.setCityResultListener((requestCode, data) -> picked.add(data));
        // as the bus search form opens it for the "from" city
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LeavingFromGoingToActivity.class)
                .putExtra("LeavingFromCity", "Leaving From").putExtra("GoingToCity", "Going To")
                .putExtra("RequestedScreen", "LeavingFromCity").putExtra("RequestFrom", "bookingEngine")
                .putExtra("requestCode", 1);
        // setup() takes the activity through create, start and resume, so its views exist before
        // findViewById is called.
        LeavingFromGoingToActivity activity = Robolectric.buildActivity(LeavingFromGoingToActivity.class, intent).setup().get();
        View matching = activity.findViewById(R.id.card_matching_search);
        // The matching-search card has its own city rows container, so rows are counted here
        // rather than in the popular-cities card.
        LinearLayout rows = matching.findViewById(R.id.lin_cities_list);

        Seen.type(activity, R.id.ed_editSearch, "mys");
        // the user pauses typing: the screen's 400 ms wait before it asks the server
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        // Polls for up to 10000 ms for the first row; runUntil returns false on timeout, which
        // fails the assertion instead of hanging.
        assertTrue(MainLooper.runUntil(() -> rows.getChildCount() > 0, 10000));

        // For "mys" the server's reply yields a single row, Mysore.
        assertEquals(1, rows.getChildCount());
        assertEquals("Mysore", Seen.text(rows.getChildAt(0), R.id.tv_city));

        Seen.tap(rows.getChildAt(0));
        assertEquals(1, picked.size());
        // The picked city comes back in the result under the CityName extra.
        assertEquals("Mysore", picked.get(0).getStringExtra("CityName"));
    }

    @Test
    public void aPickedDestinationCityIsReportedUnderDestinationSelection() {
        // The application's analytics tracker; its sent hits are counted before and after the tap.
        Tracker tracker = ((YatraApplication) RuntimeEnvironment.getApplication()).getTracker();
        // as the bus search form opens it for the "to" city
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LeavingFromGoingToActivity.class)
                .putExtra("LeavingFromCity", "Leaving From").putExtra("GoingToCity", "Going To")
                .putExtra("RequestedScreen", "GoingToCity").putExtra("RequestFrom", "bookingEngine")
                .putExtra("requestCode", 2);
        LeavingFromGoingToActivity activity = Robolectric.buildActivity(LeavingFromGoingToActivity.class, intent).setup().get();
        LinearLayout rows = activity.findViewById(R.id.card_matching_search).findViewById(R.id.lin_cities_list);
        Seen.type(activity, R.id.ed_editSearch, "mys");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertTrue(MainLooper.runUntil(() -> rows.getChildCount() > 0, 10000));
        // Counted once the rows are shown, so hits sent while opening and searching fall outside
        // the comparison.
        int hits = tracker.getSentHits().size();

        Seen.tap(rows.getChildAt(0));

        // the picked city's hit, the city as its label
        List<Map<String, String>> sent = tracker.getSentHits();
        // Exactly one new hit: if hits was 3 before the tap, the list must now hold 4 and the new
        // one sits at index 3.
        assertEquals(hits + 1, sent.size());
        // &el and &ec are the analytics event label and event category keys.
        assertEquals("Mysore", sent.get(hits).get("&el"));
        assertEquals("Bus \u2013 Destination Selection", sent.get(hits).get("&ec"));
    }

    @Test
    public void textNoCityMatchesShowsItsMessageAndTheTintedWarningIcon() {
        // the picker the home's bus form opens for its "from" city
        ModulesActivity form = Screens.open(Screens.fromHomeTile(R.string.bus_header));
        // Tapping the form's leaving-from row starts the picker, which is then taken from the form
        // and opened.
        Seen.tap(form, R.id.rel_leaving_from);
        LeavingFromGoingToActivity picker = Screens.open(Screens.next(form, LeavingFromGoingToActivity.class));
        Seen.type(picker, R.id.ed_editSearch, "Zzq");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        // Waits up to 10000 ms for the no-match view to be shown; isShown also needs every parent
        // to be visible.
        assertTrue(MainLooper.runUntil(() -> picker.findViewById(R.id.tv_no_matching_city).isShown(), 10000));

        assertEquals("No matching cities", Seen.text(picker, R.id.tv1_no_matching_city));
        // the reply's handler tints the icon's picture as its last step
        assertNotNull(Seen.<ImageView>seen(picker, R.id.img_warning).getColorFilter());
    }

    @Test
    public void textClearedBeforeTheWaitEndsBringsBackThePopularCitiesWithoutANoMatchMessage() {
        ModulesActivity form = Screens.open(Screens.fromHomeTile(R.string.bus_header));
        Seen.tap(form, R.id.rel_leaving_from);
        LeavingFromGoingToActivity picker = Screens.open(Screens.next(form, LeavingFromGoingToActivity.class));
        Seen.type(picker, R.id.ed_editSearch, "Zzq");
        // the user clears the field before the screen's 400 ms wait ends
        Seen.type(picker, R.id.ed_editSearch, "");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));

        // A 5000 ms poll that must end false: the no-match view has to stay hidden for the whole
        // window, not just at one moment.
        assertFalse(MainLooper.runUntil(() -> picker.findViewById(R.id.tv_no_matching_city).isShown(), 5000));
        // With the field empty, the popular-cities card is on screen again.
        Seen.seen(picker, R.id.card_popular_cities);
    }
}
