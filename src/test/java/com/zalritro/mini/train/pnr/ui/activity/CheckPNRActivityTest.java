package com.zalritro.mini.train.pnr.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.zalritro.appcommons.utils.AppCommonsConstants2;
import com.zalritro.mini.train.R;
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

/** PNR status: a PNR the server has no booking for shows the server's message and no journey. */
@RunWith(RobolectricTestRunner.class)
public class CheckPNRActivityTest {

    private StandInServer server;

    @Before
    public void pointAppAtServer() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // a device always has its id (requests carry it); Robolectric starts without one
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5f1c0a9e7d3b2468");
        server = StandInServer.start();
        AppServerSetting.pointAt(app, server);
    }

    @After
    public void stopServer() {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences(UtilConstants.RFS_IP_CHNAGE_FILENAME, Context.MODE_PRIVATE).edit().clear().commit();
        AppCommonsConstants2.updateBaseURL(app);
        server.close();
    }

    @Test
    public void aPnrNoBookingHasIsRefused() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckPNRActivity.class).putExtra("pnr_number", "4519999999");
        CheckPNRActivity activity = Robolectric.buildActivity(CheckPNRActivity.class, intent).setup().get();

        activity.findViewById(R.id.check_pnr_button_layout).performClick();

        View error = activity.findViewById(R.id.layout_error);
        assertTrue(MainLooper.runUntil(() -> error.getVisibility() == View.VISIBLE, 10000));
        assertEquals(View.GONE, activity.findViewById(R.id.pnr_view).getVisibility());
    }
}
