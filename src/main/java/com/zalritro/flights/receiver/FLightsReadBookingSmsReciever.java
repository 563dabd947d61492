/*
 * Listens for incoming-SMS broadcasts and does the work off the broadcast callback. onReceive
 * checks the action and posts a SmsRunnable to the application's handler, whose run calls
 * processSmsIntent. That method rebuilds the full text from all message parts and keeps the sender
 * address. When the text holds two fixed keywords, it hands the text to BookedFlightSmsParser and
 * sends one analytics event.
 */
package com.zalritro.flights.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.provider.Telephony;
import android.telephony.SmsMessage;

import com.zalritro.appcommons.activity.YatraToolkitApplication;
import com.zalritro.flights.utils.BookedFlightSmsParser;
import com.zalritro.googleanalytics.AnalyticsDispatcher;

import java.util.HashMap;

import app.logging.DebugLog;

/**
 * The Class FLightsReadBookingSmsReciever.
 */
public class FLightsReadBookingSmsReciever extends BroadcastReceiver {

    private static final String TAG = "SmsBroadcastReceiver";
    /**
     * Taken once per receiver instance, so processSmsIntent runs on this handler's thread instead
     * of inside onReceive.
     */
    private Handler handler = YatraToolkitApplication.getBackgroundHandler();
    private BookedFlightSmsParser parser;

    /**
     * On SMS received from any number, if it is a flight booking sms then parse it and store its details.
     */

    private void processSmsIntent(Context context, Intent intent) {
        // A long SMS arrives as several parts. Joining their bodies in order rebuilds the whole
        // text, while the sender is overwritten on each pass, so the last part's address is kept.
        SmsMessage[] messages = Telephony.Sms.Intents.getMessagesFromIntent(intent);
        String smsTextMessage = "";
        String smsSenderMobileNumber = "";
        for (SmsMessage smsMessage : messages) {
            smsTextMessage += smsMessage.getMessageBody();
            smsSenderMobileNumber = smsMessage.getOriginatingAddress();
        }

        // Both are case-sensitive substring tests on the joined text. Any other SMS is only logged
        // below.
        if (smsTextMessage.contains("makemytrip") && smsTextMessage.contains("PNR")) {
            parser = new BookedFlightSmsParser(smsTextMessage, smsSenderMobileNumber, context, false);
            parser.setFlightBookingSmsDetails();

            // Every property is a fixed string; nothing from the SMS goes into this map.
            HashMap<String, Object> map = new HashMap<>();

            map.put("prodcut_name", "flights");
            map.put("activity_name", "FlightWebCheckinPush");
            map.put("method_name", "FlightWebCheckinPushSent");
            map.put("param1", "Web check in - Others");
            map.put("param2", "Push sent");
            map.put("param3", "Push sent");
            AnalyticsDispatcher.dispatchUserProperties(map);
        }

        DebugLog.debugTagged(TAG, "SMS detected: From " + smsSenderMobileNumber + " With text " + smsTextMessage);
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
        // Broadcasts with any other action are ignored.
        if (intent.getAction().equals(Telephony.Sms.Intents.SMS_RECEIVED_ACTION)) {
            SmsRunnable SmsRunnable = new SmsRunnable(context, intent);
            handler.post(SmsRunnable);
        }
    }

    /**
     * A non-static inner class, so run can call the outer processSmsIntent. It holds the context
     * and intent captured in onReceive until the handler runs it.
     */
    private class SmsRunnable implements Runnable {

        private Context context;
        private Intent intent;

        public SmsRunnable(Context context, Intent intent) {
            this.context = context;
            this.intent = intent;

        }

        @Override
        public void run() {
            processSmsIntent(context, intent);
        }
    }
}
