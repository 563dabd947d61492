/*
 * Wraps the SMS Retriever broadcast. bindListener stores the callback, registers on the
 * application context and starts the retriever. onReceive filters and decodes each broadcast and
 * calls the callback, and unBindListener undoes the registration. callback and registeredContext
 * are the shared state; registeredContext is set only after a registration succeeds, so
 * unBindListener acts only on a real one.
 */
package com.zalritro.login.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.zalritro.login.newloginflow.LoginFlowCallback;

import app.logging.DebugLog;

/**
 * Receives the OTP text message from the SMS Retriever / SMS User Consent APIs and hands it to the
 * OTP screen: a delivered message goes to showAlert(message, sender), a consent prompt to
 * launchIntent, a time-out or a failed registration to showToast. bindListener registers this
 * receiver on the given context (an earlier registration is dropped first) and starts the
 * retriever; unBindListener unregisters it.
 */
public class SmsListener extends BroadcastReceiver {

    public static final String SMS_RETRIVED_ACTION = SmsRetriever.SMS_RETRIEVED_ACTION;

    private LoginFlowCallback callback;
    private Context registeredContext;

    public void bindListener(LoginFlowCallback callback, String action, Context context) {
        // Dropping any earlier registration first keeps this receiver from being registered twice
        // and getting each broadcast twice.
        unBindListener();
        this.callback = callback;
        try {
            Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            IntentFilter filter = new IntentFilter(action);
            // From Android 13, a runtime receiver must state whether it is exported. It is
            // exported because the broadcast comes from Google Play services, and SEND_PERMISSION
            // limits senders to holders of that permission.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                appContext.registerReceiver(this, filter, SmsRetriever.SEND_PERMISSION, null, Context.RECEIVER_EXPORTED);
            } else {
                appContext.registerReceiver(this, filter, SmsRetriever.SEND_PERMISSION, null);
            }
            registeredContext = appContext;
            SmsRetriever.getClient(context).startSmsRetriever()
                    .addOnFailureListener(e -> {
                        if (this.callback != null) {
                            this.callback.showToast(String.valueOf(e.getMessage()));
                        }
                    });
        } catch (Exception e) {
            DebugLog.error("SMS listener not registered: " + e);
            if (callback != null) {
                callback.showToast(String.valueOf(e.getMessage()));
            }
        }
    }

    public void unBindListener() {
        if (registeredContext != null) {
            try {
                registeredContext.unregisterReceiver(this);
            } catch (IllegalArgumentException notRegistered) {
                DebugLog.debug("SMS listener was not registered");
            }
            registeredContext = null;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Whatever action bindListener filtered on, only SMS_RETRIVED_ACTION broadcasts get past
        // this check, and only while a callback is bound.
        if (callback == null || intent == null || !SMS_RETRIVED_ACTION.equals(intent.getAction())) {
            return;
        }
        Bundle extras = intent.getExtras();
        if (extras == null) {
            return;
        }
        Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);
        if (status == null) {
            return;
        }
        if (status.getStatusCode() == CommonStatusCodes.SUCCESS) {
            Intent consentIntent = extras.getParcelable(SmsRetriever.EXTRA_CONSENT_INTENT);
            // A consent intent means the SMS User Consent flow is in use, and the screen must
            // launch it to get the user's approval before the message is handed over.
            if (consentIntent != null) {
                callback.launchIntent(consentIntent);
                return;
            }
            String message = extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE);
            if (message != null) {
                callback.showAlert(message, extras.getString("sender", ""));
            }
        } else if (status.getStatusCode() == CommonStatusCodes.TIMEOUT) {
            // Status codes other than SUCCESS and TIMEOUT are ignored.
            callback.showToast("OTP message not received in time");
        }
    }
}
