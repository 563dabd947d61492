package com.zalritro.appcommons.activity;

import com.zalritro.Seen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.zalritro.appcommons.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.AppServerSetting;
import standin.StandInServer;

/**
 * Share itinerary: an invalid address on the e-mail tab sends nothing. (Sending a just-booked
 * ticket by e-mail and SMS: FlightSearchFlowTest's round trip.)
 */
@RunWith(RobolectricTestRunner.class)
public class ShareItineraryActivityTest {

    private StandInServer server;
    private ShareItineraryActivity activity;

    @Before
    public void openScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        server = AppServerSetting.startFor(app);
        Intent intent = new Intent(app, ShareItineraryActivity.class)
                .putExtra("TTID", "TT-SHARE-77").putExtra("PricingId", "PR-501");
        activity = Robolectric.buildActivity(ShareItineraryActivity.class, intent).setup().get();
    }

    @After
    public void stopServer() {
        AppServerSetting.stop(RuntimeEnvironment.getApplication(), server);
    }

    @Test
    public void invalidEmailSendsNothing() {
        EditText email = activity.findViewById(R.id.share_email_itinerary_first);
        email.setText("share.user@");
        Seen.tap(activity, R.id.send_confirmation_email);

        assertEquals("Please enter a Valid emailId", ShadowToast.getTextOfLatestToast());
        assertEquals("share.user@", email.getText().toString());
        for (String call : server.calls()) {
            assertFalse(call, call.contains("sendEmail"));
        }
    }
}
