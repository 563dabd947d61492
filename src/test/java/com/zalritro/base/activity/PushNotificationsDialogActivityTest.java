/*
 * Starts the dialog activity with a notification type, a message and a fromNotification flag, then
 * checks that the shown alert carries the message. It taps the positive button and checks that the
 * started intent goes to the splash class with the same two extras, and that the dialog activity
 * is finishing.
 */
package com.zalritro.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import com.zalritro.Seen;

import androidx.appcompat.app.AlertDialog;
import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * A push whose type has no screen of its own opens PushNotificationsDialogActivity with the intent
 * PushNotificationsIntentService builds: the message is shown, "Open app" starts the app's launcher
 * screen with the notification's extras.
 */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationsDialogActivityTest {

    @Test
    public void messageIsShownAndOpenAppStartsTheLauncherWithTheNotification() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PushNotificationsDialogActivity.class);
        intent.putExtra("notificationType", "GENERAL");
        intent.putExtra("message", "Your refund of 1200 has been processed");
        intent.putExtra("fromNotification", "yes");
        // setup() runs create, start and resume, so the dialog is already showing when it returns.
        ActivityController<PushNotificationsDialogActivity> controller =
                Robolectric.buildActivity(PushNotificationsDialogActivity.class, intent).setup();

        // The cast holds only if the activity builds an androidx AlertDialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Your refund of 1200 has been processed",
                Seen.text(Seen.seen(dialog, android.R.id.message)));

        Seen.tap(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        // Idling the main looper runs any work the click posted, so the start is recorded before
        // it is read.
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity removes the intent it returns, so a second call would give the
        // next one or null.
        Intent started = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals("com.zalritro.base.activity.SplashScreenActivity", started.getComponent().getClassName());
        assertEquals("GENERAL", started.getStringExtra("notificationType"));
        assertEquals("yes", started.getStringExtra("fromNotification"));
        assertTrue(controller.get().isFinishing());
    }
}
