package com.zalritro.appcommons.activity;

import com.zalritro.Seen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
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
import standin.Bookings;
import standin.MainLooper;
import standin.StandInServer;

/**
 * Share itinerary (the e-ticket resent by e-mail): the address typed on the e-mail tab goes to the
 * server with the booking's TTID and pricing id; once sent the field is cleared. An invalid address
 * sends nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareItineraryActivityTest {

    private StandInServer server;
    private ShareItineraryActivity activity;

    @Before
    public void openScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        server = AppServerSetting.startFor(app);
        JsonObject booking = new JsonObject();
        booking.addProperty("bookingId", "TT-SHARE-77");
        booking.addProperty("lob", "flight");
        Bookings.add("share.user@example.com", booking);
        Intent intent = new Intent(app, ShareItineraryActivity.class)
                .putExtra("TTID", "TT-SHARE-77").putExtra("PricingId", "PR-501");
        activity = Robolectric.buildActivity(ShareItineraryActivity.class, intent).setup().get();
    }

    @After
    public void stopServer() {
        AppServerSetting.stop(RuntimeEnvironment.getApplication(), server);
    }

    @Test
    public void typedEmailGetsTheTicket() {
        EditText email = activity.findViewById(R.id.share_email_itinerary_first);
        email.setText("share.user@example.com");
        Seen.tap(activity, R.id.send_confirmation_email);

        assertTrue(MainLooper.runUntil(() -> email.getText().length() == 0, 10000));
        String call = server.calls().get(server.calls().size() - 1);
        assertTrue(call, call.startsWith("POST /ccwebapp/mobile/common/mdomandroid/sendEmail"));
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
