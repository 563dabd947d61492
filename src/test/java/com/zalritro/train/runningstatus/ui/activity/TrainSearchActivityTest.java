package com.zalritro.train.runningstatus.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalritro.appcommons.utils.AppCommonsConstants2;
import com.zalritro.train.runningstatus.R;
import com.zalritro.train.runningstatus.ui.view.TrainsCardView;
import com.zalritro.utilities.utils.UtilConstants;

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

/** Live running status: a train is found by what the user types and its status screen opens. */
@RunWith(RobolectricTestRunner.class)
public class TrainSearchActivityTest {

    private StandInServer server;

    @Before
    public void pointAppAtServer() throws Exception {
        // a device always has its id (requests carry it); Robolectric starts without one
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5f1c0a9e7d3b2468");
        server = StandInServer.start();
        AppServerSetting.pointAt(RuntimeEnvironment.getApplication(), server);
    }

    @After
    public void stopServer() {
        RuntimeEnvironment.getApplication().getSharedPreferences(UtilConstants.RFS_IP_CHNAGE_FILENAME, Context.MODE_PRIVATE)
                .edit().clear().commit();
        AppCommonsConstants2.updateBaseURL(RuntimeEnvironment.getApplication());
        server.close();
    }

    @Test
    public void typedNumberListsMatchingTrainsAndOpensTheChosenTrainsStatus() {
        TrainSearchActivity activity = Robolectric.buildActivity(TrainSearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TrainSearchActivity.class)).setup().get();
        TrainsCardView matching = activity.findViewById(R.id.card_matching_search);

        ((EditText) activity.findViewById(R.id.et_train_search)).setText("1295");
        assertTrue(MainLooper.runUntil(() -> matching.getItemCount() > 0, 10000));

        LinearLayout rows = matching.findViewById(R.id.lin_cities_list);
        assertEquals(2, rows.getChildCount());
        assertEquals("12951", ((TextView) rows.getChildAt(0).findViewById(R.id.station_code)).getText().toString());
        assertEquals("12952", ((TextView) rows.getChildAt(1).findViewById(R.id.station_code)).getText().toString());

        rows.getChildAt(1).findViewById(R.id.lin_selector).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LiveTrainRunningStatusActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("12952", next.getStringExtra("trainNum"));
    }
}
