package com.zalritro.mini.train.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.zalritro.mini.train.R;
import com.zalritro.mini.train.model.TrainSearchResultPage;
import com.zalritro.login.helpers.LoginNavigator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import app.preferences.AppPreferences;
import standin.AppServerSetting;
import standin.MainLooper;
import standin.StandInServer;

/** Train search form: the stations of the form are searched and the trains found open the results. */
@RunWith(RobolectricTestRunner.class)
public class BookTrainTicketActivityTest {

    private StandInServer server;

    @Before
    public void pointAppAtServer() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        server = AppServerSetting.startFor(app);
    }

    @After
    public void stopServer() {
        Context app = RuntimeEnvironment.getApplication();
        AppServerSetting.stop(app, server);
    }

    @Test
    public void signedInSearchWithALinkedIrctcIdOpensTheTrainsBetweenTheStations() {
        Context app = RuntimeEnvironment.getApplication();
        com.zalritro.payment.PaymentFixture.signIn(app, "asha.rao@example.com");
        AppPreferences.getInstance(app).setIrctcId("asharao01");
        // the stations the picker saved last time, in its "code:name" form
        AppPreferences.getInstance(app).setCitySourceTrain("MAS:Chennai Central");
        AppPreferences.getInstance(app).setCityDestinationTrain("MYS:Mysuru Junction");
        BookTrainTicketActivity activity = Robolectric.buildActivity(BookTrainTicketActivity.class).setup().get();

        activity.findViewById(R.id.btn_find_buses).performClick();

        ShadowActivity shadow = shadowOf(activity);
        Intent[] started = new Intent[1];
        assertTrue(MainLooper.runUntil(() -> (started[0] = shadow.getNextStartedActivity()) != null, 10000));
        Intent intent = started[0];
        assertEquals(SRPTrainActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("MAS", intent.getStringExtra("source_station_code"));
        assertEquals("MYS", intent.getStringExtra("destination_station_code"));
        TrainSearchResultPage result = (TrainSearchResultPage) intent.getSerializableExtra("data");
        // the two trains of the data that run Chennai - Mysuru
        assertEquals(2, result.payLoad.trainBtwnStnsList.size());
    }

    @Test
    public void aGuestIsSentToLoginBeforeAnySearch() {
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).setCitySourceTrain("MAS:Chennai Central");
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).setCityDestinationTrain("MYS:Mysuru Junction");
        BookTrainTicketActivity activity = Robolectric.buildActivity(BookTrainTicketActivity.class).setup().get();

        activity.findViewById(R.id.btn_find_buses).performClick();

        ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(LoginNavigator.LOGIN_ACTIVITY, next.intent.getComponent().getClassName());
    }
}
