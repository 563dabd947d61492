/*
 * Robolectric tests of the feedback screen against a local server that records what it receives.
 * Setup grants the phone-state permission, marks the device online and starts the server before
 * the activity is built, because the screen may reach both as soon as it is created. Each test
 * types into the screen's fields and taps submit. It then checks either the result and the
 * recorded form fields, or the inline error and an empty record. The server is stopped after each
 * test.
 */
package com.zalritro.appcommons.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.zalritro.Seen;
import com.zalritro.base.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;

import standin.AppServerSetting;
import standin.MainLooper;
import standin.ServicesHandler;
import standin.StandInServer;

/**
 * App feedback: the user writes feedback and an email and submits; the device details are gathered
 * and the feedback reaches the server (submitFeedback.htm), after which the screen closes with
 * RESULT_OK. Without feedback text nothing is sent and the error shows.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityFeedbackTest {

    /**
     * Started per test in openFeedback and handed back to AppServerSetting.stop in stopServer.
     */
    private StandInServer server;
    private ActivityController<ActivityFeedback> controller;

    @Before
    public void openFeedback() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Granted up front, because gathering device details on submit reads phone state.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // the device is online
        AppServerSetting.deviceOnline(app);
        // The server starts before the activity is built, so any request made at creation already
        // reaches it.
        server = AppServerSetting.startFor(app);
        // setup() runs the activity through create, start and resume, so its views are ready to
        // type into.
        controller = Robolectric.buildActivity(ActivityFeedback.class).setup();
    }

    @After
    public void stopServer() {
        AppServerSetting.stop(RuntimeEnvironment.getApplication(), server);
    }

    @Test
    public void submittedFeedbackReachesTheServerAndClosesTheScreen() {
        ActivityFeedback activity = controller.get();
        Seen.type(activity, R.id.editFeedbackInActFeedback, "Seat selection was quick");
        Seen.type(activity, R.id.editEmailInActFeedback, "asha@example.com");
        Seen.tap(activity, R.id.btnSubmitInActFeedback);

        // Submitting is asynchronous, so this waits up to 10000 ms for the screen to finish
        // instead of checking at once.
        assertTrue(MainLooper.runUntil(activity::isFinishing, 10000));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The first feedback recorded by the most recent handler, keyed by the form field names
        // the screen posts.
        Map<String, String> sent = ServicesHandler.last().feedbacks().get(0);
        assertEquals("Seat selection was quick", sent.get("feedBackMessage"));
        assertEquals("asha@example.com", sent.get("userEmailId"));
    }

    @Test
    public void emptyFeedbackShowsTheErrorAndSendsNothing() {
        ActivityFeedback activity = controller.get();
        Seen.type(activity, R.id.editEmailInActFeedback, "asha@example.com");
        Seen.tap(activity, R.id.btnSubmitInActFeedback);

        // The error is shown inline in the screen's text view, not as a toast.
        assertEquals("* Enter your feedback", Seen.text(activity, R.id.txtFeedbackInActFeddback));
        // Nothing was recorded, so validation stopped the request before it was sent.
        assertTrue(ServicesHandler.last().feedbacks().isEmpty());
    }
}
