/*
 * Pushes one data message through FcmListenerService.onMessageReceived, then drives the main
 * looper until the notification manager holds one notification and the Room inbox LiveData reports
 * one row. The work after onMessageReceived finishes later, so the test waits for both results
 * together instead of checking right after the call. Setup starts WorkManager for the app's own
 * process name. Teardown clears the WorkManager singleton and the cached database, so the next
 * test can initialize both again. The checks read the shown title, the activity the notification's
 * pending intent targets, and the stored message text.
 */
package com.zalritro.base.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.work.Configuration;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import com.google.firebase.messaging.RemoteMessage;
import com.zalritro.appcommons.utils.SharedPreferenceUtils;
import com.zalritro.base.db.AppDatabase;
import com.zalritro.base.db.NotificationItemModel;
import com.zalritro.flights.activity.FlightBookingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import standin.MainLooper;

/**
 * A pushed message through the app's FCM chain: FcmListenerService queues
 * StartPushNotificationWorkRequest, whose filter shows the notification (opening the flight search)
 * and keeps the message as an inbox row.
 */
@RunWith(RobolectricTestRunner.class)
public class FcmListenerServiceTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void registeredDevice() {
        // As on a device: the app's own process, WorkManager started with the app, the device registered for push.
        ShadowApplication.setProcessName(context.getPackageName());
        // WorkManager.initialize throws if an instance already exists, which is why takeBack
        // resets the static instance after each test.
        WorkManager.initialize(context, new Configuration.Builder().setDefaultProcessName(context.getPackageName()).build());
        SharedPreferenceUtils.storeFCMStatusForPushNotifications(context, true);
    }

    @After
    public void takeBack() {
        // Both the delegate and the static default instance must be nulled; leaving either set
        // would make the next test's initialize call fail or reuse this test's instance.
        WorkManagerImpl.setDelegate(null);
        ReflectionHelpers.setStaticField(WorkManagerImpl.class, "sDefaultInstance", null);
        // Drops the cached database so the next getInstance call builds a new one and this test's
        // inbox row does not carry over.
        AppDatabase.clearInstance();
    }

    @Test
    public void pushedFlightOfferIsShownAndKeptInTheInbox() {
        RemoteMessage push = new RemoteMessage.Builder("app@fcm.googleapis.com")
                .addData("notificationType", "OPEN_FLIGHT_BE").addData("title", "Fares drop")
                .addData("message", "Delhi to Goa from 2999").addData("lob", "flight").build();
        // onMessageReceived is called directly on a service that Robolectric created; the results
        // appear later, so they are polled below.
        Robolectric.buildService(FcmListenerService.class).create().get().onMessageReceived(push);

        NotificationManager manager = context.getSystemService(NotificationManager.class);
        // A one-element array lets the observer lambda store the latest emission, since captured
        // locals must be effectively final.
        List<NotificationItemModel>[] inbox = new List[1];
        // observeForever needs no lifecycle owner; its emissions come on the main looper that
        // runUntil drives.
        AppDatabase.getInstance(context).notificationDao().getAllNotifications().observeForever(rows -> inbox[0] = rows);
        assertTrue("not shown and kept", MainLooper.runUntil(
                () -> shadowOf(manager).size() == 1 && inbox[0] != null && inbox[0].size() == 1, 10000));
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Fares drop", shadowOf(shown).getContentTitle().toString());
        // getSavedIntent returns the intent wrapped by the notification's pending intent, which is
        // the one a tap would start.
        Intent opens = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(FlightBookingActivity.class.getName(), opens.getComponent().getClassName());
        assertEquals("Delhi to Goa from 2999", inbox[0].get(0).getMessage());
    }
}
