package com.zalritro.train.runningstatus.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.zalritro.mini.Screens.fromHomeMenu;
import static com.zalritro.mini.Screens.open;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalritro.Seen;
import com.zalritro.train.runningstatus.R;
import com.zalritro.train.runningstatus.ui.view.TrainsCardView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.AppServerSetting;
import standin.MainLooper;
import standin.StandInServer;

/** Live running status from the home's drawer: a train is found by what the user types and its status screen opens. */
@RunWith(RobolectricTestRunner.class)
public class TrainSearchActivityTest {

    private StandInServer server;

    @Before
    public void pointAppAtServer() throws Exception {
        server = AppServerSetting.startFor(RuntimeEnvironment.getApplication());
    }

    @After
    public void stopServer() {
        AppServerSetting.stop(RuntimeEnvironment.getApplication(), server);
    }

    @Test
    public void typedNumberListsMatchingTrainsAndOpensTheChosenTrainsStatus() {
        // as the home drawer's running status row opens it
        TrainSearchActivity activity = open(fromHomeMenu("menu_train_running_status_enabled", R.id.menu_train_running_status_layout, TrainSearchActivity.class));
        TrainsCardView matching = activity.findViewById(R.id.card_matching_search);

        // a later word of a name: trains are found by how their name or number starts, so none is, and the screen says so
        Seen.type(activity, R.id.et_train_search, "rajd");
        assertTrue(MainLooper.runUntil(() -> activity.findViewById(R.id.txtError).isShown(), 10000));
        assertEquals("No train matches this number or name", Seen.text(activity, R.id.txtError));

        // typed key by key: the card shows, at the next key, the trains found so far
        Seen.type(activity, R.id.et_train_search, "12");
        assertTrue(MainLooper.runUntil(() -> matching.getItemCount() > 0, 10000));
        Seen.type(activity, R.id.et_train_search, "1295");
        LinearLayout rows = matching.findViewById(R.id.lin_cities_list);
        assertTrue(MainLooper.runUntil(() -> rows.getChildCount() == 2, 10000));
        assertEquals(2, rows.getChildCount());
        assertEquals("12951", Seen.text(rows.getChildAt(0), R.id.station_code));
        assertEquals("12952", Seen.text(rows.getChildAt(1), R.id.station_code));

        Seen.tap(rows.getChildAt(1), R.id.lin_selector);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LiveTrainRunningStatusActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("12952", next.getStringExtra("trainNum"));
        // and that screen shows the train's run
        LiveTrainRunningStatusActivity status = open(next);
        TextView train = status.findViewById(R.id.tv_train_details);
        assertTrue(MainLooper.runUntil(() -> train.getText().length() > 0, 10000));
        assertEquals("12952 - New Delhi Rajdhani", Seen.text(train));
    }

    @Test
    public void aNameTypedWithCapitalsListsItsTrains() {
        TrainSearchActivity activity = open(fromHomeMenu("menu_train_running_status_enabled", R.id.menu_train_running_status_layout, TrainSearchActivity.class));
        TrainsCardView matching = activity.findViewById(R.id.card_matching_search);
        // typed key by key, as the card shows the trains found so far at the next key
        Seen.type(activity, R.id.et_train_search, "Mys");
        assertTrue(MainLooper.runUntil(() -> matching.getItemCount() > 0, 10000));
        Seen.type(activity, R.id.et_train_search, "Mysu");
        // the reply to "Mysu" replaces the card's rows: they are read once it has come
        assertTrue(MainLooper.runUntil(() -> activity.findViewById(R.id.progressbar).getVisibility() == View.GONE, 10000));
        LinearLayout rows = matching.findViewById(R.id.lin_cities_list);
        assertEquals("12007 - Mysuru Shatabdi", Seen.text(rows.getChildAt(0), R.id.station_code) + " - " + Seen.text(rows.getChildAt(0), R.id.tv_city));
    }

    @Test
    public void aNumberTypedAtOnceShowsItsTrainsWithoutAnotherKey() {
        TrainSearchActivity activity = open(fromHomeMenu("menu_train_running_status_enabled", R.id.menu_train_running_status_layout, TrainSearchActivity.class));
        TrainsCardView matching = activity.findViewById(R.id.card_matching_search);
        Seen.type(activity, R.id.et_train_search, "1295");
        assertTrue(MainLooper.runUntil(() -> matching.getItemCount() > 0, 10000));
        LinearLayout rows = matching.findViewById(R.id.lin_cities_list);
        assertEquals("12951", Seen.text(rows.getChildAt(0), R.id.station_code));
    }
}
