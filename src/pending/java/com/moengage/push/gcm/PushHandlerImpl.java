/*
 * Handles GCM push work for the push module: it fetches and deletes tokens, turns incoming intents
 * and bundles into notifications, and retries failed registration with alarms. One process-wide
 * handler is kept in _INSTANCE, and the constructor sets it. Token fetches use either the
 * InstanceID API or the older GoogleCloudMessaging register call, depending on the Play services
 * client version. Each new token goes to PushManager.refreshTokenInternal, and an exception during
 * a fetch schedules a backoff retry through AlarmManager. Payloads and token refreshes that arrive
 * on the main thread go to the MoEPushWorker service; on other threads they are processed inline
 * by a replaceable PushMessageListener that is created lazily.
 */
package com.moengage.push.gcm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.content.WakefulBroadcastReceiver;
import android.text.TextUtils;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.android.gms.iid.InstanceID;
import com.moe.pushlibrary.MoEHelper;
import com.moengage.config.ConfigurationProvider;
import com.moengage.core.Logger;
import com.moengage.core.MoEUtils;
import com.moengage.push.PushManager;
import com.moengage.pushbase.push.MoEPushWorker;
import com.moengage.pushbase.push.PushMessageListener;

import java.util.Map;

public class PushHandlerImpl implements PushManager.PushHandler {
    /**
     * Holds the most recently constructed handler; the public constructor overwrites it, so a
     * later new PushHandlerImpl() replaces what getInstance returns.
     */
    private static PushHandlerImpl _INSTANCE;
    private PushMessageListener pushMessageListener;
    public PushHandlerImpl() {
        _INSTANCE = this;
    }

    /**
     * The constructor stores itself into _INSTANCE, which is why the result of new is not assigned
     * here.
     */
    public static PushHandlerImpl getInstance() {
        if (_INSTANCE == null) {
            new PushHandlerImpl();
        }
        return _INSTANCE;
    }

    @Override
    public String registerForPushToken(Context context) {
        // The registered flag is cleared first so that a failed fetch inside getPushToken can
        // schedule a retry; scheduleDeviceRegistrationCall schedules nothing while the device
        // counts as registered.
        ConfigurationProvider.getInstance(context).setDeviceRegistered(false);
        return getPushToken(context);
    }

    @Override
    public void handlePushPayload(Context context, Map<String, String> extras) {
        Logger.e("PushHandlerImpl(GCM):handlePushPayload This method takes map as parameter should not be called in gcm module");
    }

    @Override
    public void handlePushPayload(Context context, Bundle extras) {
        if (extras == null)
            return;
        // Main-thread callers hand the bundle to MoEPushWorker with a wakeful start, which takes a
        // wake lock for the service; calls already on a background thread go straight to the
        // listener.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // In main thread
            Intent intent = new Intent(context, MoEPushWorker.class);
            intent.setAction("SHOW_NOTIFICATION");
            intent.putExtras(extras);
            // The explicit component ties the intent to this app's MoEPushWorker.
            ComponentName component = new ComponentName(context.getPackageName(), MoEPushWorker.class.getName());
            intent.setComponent(component);
            WakefulBroadcastReceiver.startWakefulService(context, intent.setComponent(component));
        } else {
            getMessageListener().onMessagereceived(context, extras);
        }
    }

    @Override
    public String getPushToken(Context context) {
        final ConfigurationProvider configurationProvider = ConfigurationProvider.getInstance(context);
        // InstanceID is chosen when the linked Play services client is 7.5.0 or newer, and the
        // older register call otherwise; each path passes its token on with the source label
        // "MoE".
        if (canUseInstanceID()) {
            Logger.i("PushHandlerImpl : registerForGCM will use instance ID");
            String senderId;
            String token;
            InstanceID instanceID = InstanceID.getInstance(context);
            try {
                senderId = configurationProvider.getSenderIdIfAny();
                token = instanceID.getToken(senderId, GoogleCloudMessaging.INSTANCE_ID_SCOPE, null);
                // An empty or null token falls through to return null without a retry; only an
                // exception arms the backoff.
                if (!TextUtils.isEmpty(token)) {
                    PushManager.getInstance().refreshTokenInternal(context, token, "MoE");
                    return token;
                }
            } catch (Exception exception) {
                scheduleDeviceRegistrationCall(context);
                Logger.e("PushHandlerImpl(GCM):registerForGCM ", exception);
                MoEHelper.getInstance(context).getDelegate().logPushFailureEvent(context, exception.getMessage());
            }
        } else {
            Logger.i("PushHandlerImpl(GCM):registerForGCM" + " is not using instance ID");
            try {
                GoogleCloudMessaging gcm;
                String senderID = configurationProvider.getSenderIdIfAny();
                // Without a stored sender id the legacy path returns null at once, with no retry
                // and no failure event.
                if (TextUtils.isEmpty(senderID))
                    return null;
                gcm = GoogleCloudMessaging.getInstance(context);
                String regid = gcm.register(senderID);
                PushManager.getInstance().refreshTokenInternal(context, regid,
                        "MoE");
                return regid;
            } catch (Exception e) {
                scheduleDeviceRegistrationCall(context);
                Logger.e("PushHandlerImpl(GCM):registerForGCM ", e);
                MoEHelper.getInstance(context).getDelegate().logPushFailureEvent(context, e.getMessage());
            }
        }
        // Reached when InstanceID gives an empty token or either path throws, so callers must
        // treat null as no token.
        return null;
    }

    @Override
    public void deleteToken(Context context, String senderId) {
        // Both delete paths only log exceptions, so the saved token is cleared at the end even
        // when the delete failed.
        ConfigurationProvider configurationProvider = ConfigurationProvider.getInstance(context);
        Logger.i("PushHandlerImpl(GCM):deleting token");
        String suggestedSenderId = "";
        if (canUseInstanceID()) {
            InstanceID instanceID = InstanceID.getInstance(context);
            try {
                // in case not sender id has been passed use the one saved in shared prefs
                suggestedSenderId = senderId == null ? configurationProvider.getSenderIdIfAny() : senderId;
                instanceID.deleteToken(suggestedSenderId, GoogleCloudMessaging.INSTANCE_ID_SCOPE);
            } catch (Exception exception) {
                Logger.e("PushHandlerImpl(GCM): delete GCM Token ", exception);
            }
        } else {
            Logger.v("PushHandlerImpl(GCM): delete token is not using instance ID");
            try {
                GoogleCloudMessaging googleCloudMessaging = GoogleCloudMessaging.getInstance(context);
                googleCloudMessaging.unregister();
            } catch (Exception e) {
                Logger.e("PushHandlerImpl(GCM):unregister() for GCM ", e);
            }
        }
        // delete token saved in shared pref
        configurationProvider.setGCMToken(null);
    }

    @Override
    public void handlePushPayload(Context context, Intent intent) {
        if (intent == null)
            return;

        // A registration broadcast carries the new token in registration_id. Main-thread calls
        // start MoEPushWorker with that extra and no action; background calls refresh the token
        // directly.
        if ("com.google.android.c2dm.intent.REGISTRATION".equals(intent.getAction())) {
            final String refreshToken = intent.getStringExtra("registration_id");
            if (Looper.myLooper() == Looper.getMainLooper()) {
                // Call from the main thread
                Intent gcmRegWorker = new Intent(context, MoEPushWorker.class);
                gcmRegWorker.putExtra("registration_id", refreshToken);
                context.startService(gcmRegWorker);
            } else {
                // Call on the worker thread
                PushManager.getInstance().refreshTokenInternal(context, refreshToken, "MoE");
            }
        } else {
            Bundle extras = intent.getExtras();
            String messageType = GoogleCloudMessaging.getInstance(context).getMessageType(intent);
            // Only non-empty extras whose GCM message type is "gcm" count as a push, so
            // deleted-message and send-error notices are dropped.
            if (extras != null && !extras.isEmpty() && "gcm".equals(messageType)) {
                handlePushPayload(context, intent.getExtras());
            }
        }
    }


    @Override
    public void setPushRegistrationFallback(Context context) {
        final ConfigurationProvider configurationProvider = ConfigurationProvider.getInstance(context);
        // Arms a one-off attempt 2 seconds from now, but only while registration is enabled and no
        // token is stored.
        if (configurationProvider.isGCMRegistrationEnabled() && TextUtils.isEmpty(configurationProvider.getGCMToken())) {
            schedulePushRegistration(context, 2, "PUSH_REG_FALLBACK");
        }

    }

    /**
     * Exponential backoff logic for failed {@link PushHandlerImpl#getPushToken(Context)} call
     */
    private void scheduleDeviceRegistrationCall(Context context) {
        if (context == null) {
            Logger.e("PushHandlerImpl(GCM):Context is null device cannot register for push");
            return;
        }
        Logger.v("PushHandlerImpl(GCM):scheduleDeviceRegistrationCall: ");
        // If a successful registration has happened we need not change any of the intent/pending intent/exponential counter values
        boolean isRegistered = ConfigurationProvider.getInstance(context).isDeviceRegistered();
        // The scheduled flag keeps repeated failures from stacking alarms while a retry is
        // pending.
        if (!isRegistered && !MoEUtils.isRegistrationScheduled(context)) {
            int currentExponentialTime = MoEUtils.getCurrentExponentialCounter(context);
            // The delay doubles with each failure. Starting from a counter of 1, the retries wait
            // 1, 2, 4 … 256 seconds and save 2, 4 … 512; the next failure sees 512, resets the
            // counter to 1, clears the flag and schedules nothing.
            if (currentExponentialTime >= 512) {
                // once the counter reaches 512 give up and reset it
                MoEUtils.saveCurrentExponentialCounter(context, 1);
                Logger.e("GCM registration failed miserably so skipping it for now");
                MoEUtils.setRegistrationScheduled(context, false);
            } else {
                MoEUtils.saveCurrentExponentialCounter(context, currentExponentialTime * 2);
                schedulePushRegistration(context, currentExponentialTime, "MOE_REG_REQ");
                MoEUtils.setRegistrationScheduled(context, true);
            }
        }
    }

    private void schedulePushRegistration(Context context, int time, String intentAction) {
        Intent gcmRegWorker = new Intent(context, MoEPushWorker.class);
        gcmRegWorker.setAction(intentAction);
        // Request code 0 with FLAG_CANCEL_CURRENT replaces a pending intent that has the same
        // action, so a new schedule overrides the earlier alarm for that action, while the two
        // actions used here keep separate alarms.
        PendingIntent pendingPushRegistrationIntent = PendingIntent.getService(context, 0, gcmRegWorker, PendingIntent.FLAG_CANCEL_CURRENT);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // time is in seconds and the 1000L factor makes the sum long, so a time of 8 fires 8000 ms
        // after now, by wall clock, waking the device.
        alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + time * 1000L, pendingPushRegistrationIntent);
    }

    // if below 7.5 do not use InstanceID

    private static final long GOOGLE_PLAY_SERVICES_75 = 7500000; //7.5.0

    public static boolean canUseInstanceID() {
        // Compares the compile-time version code of the linked Play services client with 7500000;
        // the Play services version installed on the device is not checked.
        return GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE >= GOOGLE_PLAY_SERVICES_75;
    }

    @Override
    public void offLoadToWorker(Context context, String action) {
        if (context == null) {
            Logger.e("PushHandlerImpl(GCM):Context is null cannot call MoEPushWorker");
            return;
        }
        Intent gcmIntent = new Intent(context, MoEPushWorker.class);
        // A null or empty action starts the worker with no action set.
        if (!TextUtils.isEmpty(action)) {
            gcmIntent.setAction(action);
        }
        context.startService(gcmIntent);
    }

    @Override
    public void logNotificationClicked(Context context, Intent intent) {
        getMessageListener().logNotificationClicked(context, intent);
    }

    @Override
    public PushMessageListener getMessageListener() {
        // A default PushMessageListener is created on first use unless setMessageListener has
        // already supplied one.
        if (pushMessageListener == null) {
            pushMessageListener = new PushMessageListener();
        }
        return pushMessageListener;
    }

    @Override
    public void setMessageListener(Object messageListener) {
        // Objects that do not extend PushMessageListener, null included, are logged and ignored,
        // and the current listener stays in place.
        if (!(messageListener instanceof PushMessageListener)) {
            Logger.e("PushHandlerImpl(GCM):setMessageListener Custom Listener does not extend PushMessageListener");
        } else {
            pushMessageListener = (PushMessageListener) messageListener;
        }
    }
}
