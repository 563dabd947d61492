/*
 * Each test broadcasts SMS_RECEIVED to the Robolectric application with one message split into two
 * hand-built PDUs, as a long SMS arrives in parts. It then reads the alarm the receiver scheduled
 * from the shadow AlarmManager. The first test also fires that alarm's PendingIntent and follows
 * the notification's content intent to the screen it opens. pdu builds each part by putting a
 * fixed header before the UTF-16BE text.
 */
package com.zalritro.flights.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Telephony;

import com.zalritro.appcommons.activity.WebCheckInActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.GregorianCalendar;

import standin.MainLooper;

/**
 * A flight booking SMS, as the phone delivers it, sets the web check-in reminder 48 hours before the
 * flight; the reminder's notification opens web check-in for that airline.
 */
@RunWith(RobolectricTestRunner.class)
public class FLightsReadBookingSmsRecieverTest {

    /**
     * One application context serves the broadcast and the lookups of both the alarm and
     * notification managers.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void bookingSmsSetsTheCheckInReminderTwoDaysBeforeTheFlight() throws Exception {
        String sms = "PNR 4512 for Rahul DEL-BOM on 20 Jan 2027 at 10:30 Indigo flight booked via makemytrip";
        // The 86-character text is cut at 60, inside the word "flight", so neither part alone
        // carries the whole message.
        context.sendBroadcast(new Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION)
                .putExtra("pdus", new Object[]{pdu(sms.substring(0, 60)), pdu(sms.substring(60))}).putExtra("format", "3gpp"));
        ShadowAlarmManager alarms = shadowOf(context.getSystemService(AlarmManager.class));
        // Delivery and the receiver's work may be posted to the looper, so the test waits for an
        // alarm before reading it.
        assertTrue("no reminder", MainLooper.runUntil(() -> alarms.peekNextScheduledAlarm() != null, 10000));
        ShadowAlarmManager.ScheduledAlarm reminder = alarms.peekNextScheduledAlarm();
        // Two days before the flight, at the same clock time; GregorianCalendar counts months from
        // 0, so 0 is January.
        assertEquals(new GregorianCalendar(2027, 0, 18, 10, 30).getTimeInMillis(), reminder.getTriggerAtMs());

        // Sending the alarm's operation does what the alarm would do when it fires.
        reminder.operation.send();
        ShadowLooper.idleMainLooper();
        Notification shown = shadowOf(context.getSystemService(NotificationManager.class)).getNotification(101);
        // The notification's content intent, read back as the Intent it wraps.
        Intent opens = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(WebCheckInActivity.class.getName(), opens.getComponent().getClassName());
        assertEquals("Indigo", opens.getStringExtra("FLIGHT_NAME"));
    }

    @Test
    public void bookingSmsForANoonFlightSetsTheReminderAtNoonTwoDaysBefore() throws Exception {
        String sms = "PNR 4512 for Rahul DEL-BOM on 20 Jan 2027 at 12:30 Indigo flight booked via makemytrip";
        context.sendBroadcast(new Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION)
                .putExtra("pdus", new Object[]{pdu(sms.substring(0, 60)), pdu(sms.substring(60))}).putExtra("format", "3gpp"));
        ShadowAlarmManager alarms = shadowOf(context.getSystemService(AlarmManager.class));
        assertTrue("no reminder", MainLooper.runUntil(() -> alarms.peekNextScheduledAlarm() != null, 10000));
        // GregorianCalendar takes the hour of the day, so 12 is the afternoon departure at 12:30,
        // kept two days earlier.
        assertEquals(new GregorianCalendar(2027, 0, 18, 12, 30).getTimeInMillis(), alarms.peekNextScheduledAlarm().getTriggerAtMs());
    }

    /** One SMS-DELIVER part from +919800000001, its text in UCS-2. */
    private static byte[] pdu(String text) {
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        // UTF-16BE uses two bytes per character here: 60 characters become 120 bytes, and the
        // remaining 26 become 52.
        byte[] body = text.getBytes(StandardCharsets.UTF_16BE);
        // The last byte of the head is the body's length in bytes; both lengths used here fit in
        // that one byte.
        byte[] head = {0x00, 0x04, 12, (byte) 0x91, 0x19, (byte) 0x89, 0x00, 0x00, 0x00, 0x10, 0x00, 0x08, 0, 0, 0, 0, 0, 0, 0, (byte) body.length};
        pdu.write(head, 0, head.length);
        pdu.write(body, 0, body.length);
        return pdu.toByteArray();
    }
}
