/*
 * Robolectric tests of the share-itinerary screen, opened with a TTID and a PricingId extra
 * against a local server that logs every call. The e-mail test types a malformed address and taps
 * send. It then checks the toast and that no logged call is a sendEmail. The SMS test switches
 * tabs and draws and idles frames so the tab's content is laid out, then checks the dialing code
 * and the length limit on the number. The server is started before the activity and stopped after
 * each test.
 */
package com.zalritro.appcommons.activity;

import com.zalritro.Seen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.zalritro.appcommons.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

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
        // The ids the screen shares; no test here reads them back.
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
        // An address with nothing after the "@".
        email.setText("share.user@");
        Seen.tap(activity, R.id.send_confirmation_email);

        assertEquals("Please enter a Valid emailId", ShadowToast.getTextOfLatestToast());
        // The invalid address stays in the field, so the user can correct it rather than retype
        // it.
        assertEquals("share.user@", email.getText().toString());
        // Every logged call is checked, and a failure reports the offending call as its message.
        for (String call : server.calls()) {
            assertFalse(call, call.contains("sendEmail"));
        }
    }

    @Test
    public void anIndianNumberOnTheSmsTabTakesTenDigits() {
        TabLayout tabs = Seen.seen(activity, R.id.tab_layout_share_itinerary);
        // Tab index 1 is the SMS tab.
        Seen.tap(tabs.getTabAt(1).view);
        View decor = activity.getWindow().getDecorView();
        // The bitmap matches the decor view's size, so draw() lays out and renders the whole
        // window.
        Canvas canvas = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
        // 40 draws with 16 ms of main-looper time after each, about 640 ms in all. This lets the
        // tab switch and its pending layout finish before the fields are read.
        for (int frame = 0; frame < 40; frame++) {
            decor.draw(canvas);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        assertEquals("+91", Seen.text(activity, R.id.share_itinerary_isd_code_edit_text));

        TextView mobile = Seen.type(activity, R.id.send_confirmation_sms_first, "98123456789");
        // Eleven digits typed and ten kept: the field stops accepting input after ten digits for
        // the +91 code.
        assertEquals("9812345678", mobile.getText().toString());
    }
}
