/*
 * Runs the PNR status screen under Robolectric against the local server that AppServerSetting
 * starts before each test and stops after it. One test opens the screen with a ten-digit PNR in
 * the pnr_number extra and taps the check button, then waits for the error panel while the journey
 * view stays gone. Another types nine digits and checks that the server recorded no getPnrStatus
 * request. A third needs no screen: it parses a found PNR's JSON with Gson and round-trips the
 * result through Java serialization.
 */
package com.zalritro.mini.train.pnr.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.zalritro.Seen;
import com.zalritro.mini.train.R;
import com.zalritro.mini.train.pnr.model.PNRResponseContainer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import standin.AppServerSetting;
import standin.MainLooper;
import standin.StandInServer;

/** PNR status: a PNR the server has no booking for is refused (the error panel) and no journey is shown. */
@RunWith(RobolectricTestRunner.class)
public class CheckPNRActivityTest {

    /**
     * Server for the current test; its calls() record is read to see which requests were made.
     */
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
    public void aPnrNoBookingHasIsRefused() {
        // The number comes in through the pnr_number extra, so nothing is typed before the tap.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckPNRActivity.class).putExtra("pnr_number", "4519999999");
        CheckPNRActivity activity = Robolectric.buildActivity(CheckPNRActivity.class, intent).setup().get();

        // Only checks that the PNR field is on screen before the tap.
        Seen.seen(activity, R.id.et_check_pnr);
        Seen.tap(activity, R.id.check_pnr_button_layout);

        View error = activity.findViewById(R.id.layout_error);
        // Polls for up to 10000 ms until the reply makes the error panel visible.
        assertTrue(MainLooper.runUntil(() -> error.getVisibility() == View.VISIBLE, 10000));
        Seen.seen(error);
        // The journey view must be GONE, not merely INVISIBLE.
        assertEquals(View.GONE, activity.findViewById(R.id.pnr_view).getVisibility());
    }

    @Test
    public void aPnrShorterThanTenDigitsIsNotLookedUp() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckPNRActivity.class);
        CheckPNRActivity activity = Robolectric.buildActivity(CheckPNRActivity.class, intent).setup().get();

        // Nine digits, one short of the ten the lookup needs.
        Seen.type(activity, R.id.et_check_pnr, "451999999");
        Seen.tap(activity, R.id.check_pnr_button_layout);

        // nine digits: the check asks the server nothing, so no journey and no error appear
        View error = activity.findViewById(R.id.layout_error);
        // A 3000 ms window in which the error panel must never become visible, so a late reply
        // would still be caught.
        assertFalse(MainLooper.runUntil(() -> error.getVisibility() == View.VISIBLE, 3000));
        assertEquals(View.GONE, activity.findViewById(R.id.pnr_view).getVisibility());
        // server.calls() lists the requests received; passing them as the message prints them if a
        // getPnrStatus call is found.
        assertFalse(String.valueOf(server.calls()), server.calls().stream().anyMatch(call -> call.contains("getPnrStatus")));
    }

    /** A found PNR's answer, as the app parses it, serializes (a Serializable extra, saved state). */
    @Test
    public void aFoundPnrsAnswerSerializes() throws Exception {
        // JSON in the shape the app parses: statusCode, then a response holding the journey's
        // trainName title and value and a status array.
        PNRResponseContainer found = new Gson().fromJson("{\"statusCode\":\"00\",\"response\":{\"journey\":{\"trainName\":{\"title\":\"Train\","
                + "\"value\":\"Mysuru Shatabdi\"}},\"status\":[{\"sNo\":\"1\",\"currentStatus\":\"CNF\"}]}}", PNRResponseContainer.class);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // writeObject throws NotSerializableException if any object reachable from the container
        // is not Serializable, which fails the test.
        new ObjectOutputStream(bytes).writeObject(found);
        PNRResponseContainer read = (PNRResponseContainer) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        // Reading nested values back confirms that the inner objects were written too, not just
        // the outer container.
        assertEquals("Mysuru Shatabdi", read.response.journey.trainName.value);
        assertEquals("CNF", read.response.status[0].currentStatus);
    }
}
