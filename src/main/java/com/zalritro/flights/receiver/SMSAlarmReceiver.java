/*
 * Shows a web check-in reminder when an alarm broadcast arrives. onReceive passes the broadcast
 * intent and a fixed title to showWebCheckInNotification. That method reads the origin,
 * destination and travel date extras and formats them into the message body. It attaches a
 * one-shot PendingIntent that opens WebCheckInActivity with the flight name. On Android O and
 * later it registers a notification channel first, and it posts under a fixed id, so a new
 * reminder replaces one still on screen.
 */
package com.zalritro.flights.receiver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.provider.Settings;
import android.text.Html;
import android.text.Spanned;

import com.zalritro.appcommons.activity.WebCheckInActivity;
import com.zalritro.flights.R;

import app.logging.DebugLog;

/**
 * The Class SMSAlarmReceiver.
 */
public class SMSAlarmReceiver extends BroadcastReceiver {
    /**
     * Show web check in notification.
     *
     * @param intent         the intent
     * @param tickerText     the ticker text
     * @param contentText    not used
     * @param contentIntent  not used
     * @param notificationId the notification title
     * @param context        the context
     */
    public void showWebCheckInNotification(Intent intent, String tickerText,
                                           CharSequence contentText, String contentIntent,
                                           String notificationId, Context context) {

        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Origin and destination are inserted into the text as they are; a missing extra shows up
        // as the word "null".
        String flightTypeSrc = intent.getStringExtra("ORIGIN");
        String flightTypeTo = intent.getStringExtra("DESTINATION");
        String flightTypeDateTime = intent.getStringExtra("TRAVEL_DATE");
        // The date extra must hold at least one space. The first two space-separated tokens are
        // joined with no gap and a trailing space is added, so "aa bb cc" becomes "aabb ".
        String[] split = flightTypeDateTime.split(" ");
        String finalDateTime = split[0] + split[1] + " ";

        // Html.fromHtml parses the whole string, so any markup inside the extras is rendered
        // rather than shown literally; the result becomes the expanded BigTextStyle body.
        Spanned contentTextSpanned = Html.fromHtml("Traveling from " + flightTypeSrc + " to " + flightTypeTo
                + " on " + finalDateTime
                + "? Do a web check-in now for hassle free travel.Yatra wishes you safe journey.");
        // Only the flight name and a flag are forwarded. The flag lets WebCheckInActivity tell
        // that it was opened from this notification.
        Intent i = new Intent(context, WebCheckInActivity.class);
        i.putExtra("CAME_FROM_SMS_NOTIFICATION", true);
        i.putExtra("FLIGHT_NAME", intent.getStringExtra("FLIGHT_NAME"));
        // Masking the current milliseconds with 0xfffffff keeps the low 28 bits, which gives a
        // non-negative int that changes from call to call.
        int requestCode = (int) (System.currentTimeMillis() & 0xfffffff);

        PendingIntent contentIntentStub = PendingIntent.getActivity(context, requestCode, i,PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        // FLAG_ONE_SHOT lets the intent fire once, and FLAG_IMMUTABLE stops holders of it from
        // changing its extras. This one is the intent attached to the notification.
        PendingIntent contentIntent2 = PendingIntent.getActivity(context, requestCode, i,PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

        Notification.Builder builder;
        // Notification channels exist only from API 26. Creating a channel whose id already exists
        // does not add a second one, so calling this on every alarm is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = "web_check_in";
            notificationManager.createNotificationChannel(new NotificationChannel(channelId,
                    "Web Check-in", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, channelId);
        } else {
            builder = new Notification.Builder(context);
        }
        // setAutoCancel dismisses the notification when it is tapped. The ticker text that
        // onReceive passes is empty.
        Notification notification = builder
                .setLargeIcon(
                        BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_app_launcher))
                .setSmallIcon(R.drawable.ic_stat_y).setContentTitle(notificationId)
                .setContentIntent(contentIntent2)
                .setTicker(tickerText).setAutoCancel(true)
                .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
                .setStyle(new Notification.BigTextStyle().bigText(contentTextSpanned))
                .build();
        // skip the notification on API levels 11 to 13
        if (!((Integer.valueOf(android.os.Build.VERSION.SDK) > 10) && (Integer.valueOf(android.os.Build.VERSION.SDK) < 14))) {
            // Any RuntimeException from notify is logged and swallowed so that the broadcast does
            // not crash the receiver.
            try {
                notificationManager.notify(101, notification);
            } catch (RuntimeException e) {
                DebugLog.error(e.getMessage());
            }
        }

    }

    /*
     * (non-Javadoc)
     *
     * @see
     * android.content.BroadcastReceiver#onReceive(android.content.Context,
     * android.content.Intent)
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        DebugLog.debugTagged(SMSAlarmReceiver.class.getSimpleName(), "Received alarm broadcast.");
        // The "Web Check-in" argument fills the notificationId parameter and becomes the content
        // title.
        showWebCheckInNotification(intent, "", "SMS Message", null, "Web Check-in", context);
    }
}
