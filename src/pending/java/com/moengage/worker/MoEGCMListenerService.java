/*
 * Receives GCM downstream messages and routes them: a bundle carrying registration_id refreshes
 * the token through PushManager, and any other bundle goes to the handler's Bundle overload to be
 * shown.
 */
package com.moengage.worker;

import android.os.Bundle;

import com.google.android.gms.gcm.GcmListenerService;
import com.moe.pushlibrary.utils.MoEHelperUtils;
import com.moengage.core.Logger;
import com.moengage.push.PushManager;
import com.moengage.push.gcm.PushHandlerImpl;

public class MoEGCMListenerService extends GcmListenerService {
    @Override
    public void onMessageReceived(String from, Bundle data) {
        // A null bundle is dropped before anything is logged.
        if (data == null) {
            return;
        }
        String message = data.getString("message");
        Logger.v("MoEGCMListenerService:From: " + from);
        Logger.v("MoEGCMListenerService:Message: " + message);
        MoEHelperUtils.dumpIntentExtras(data);
        // Token bundles never reach the notification path; the Bundle overload picks the worker or
        // the listener by thread.
        if (data.containsKey("registration_id")) {
            String registrationID = data.getString("registration_id");
            PushManager
                    .getInstance()
                    .refreshTokenInternal(getApplicationContext(), registrationID, "MoE");
        } else
            PushHandlerImpl.getInstance().handlePushPayload(getApplicationContext(), data);
    }
}
