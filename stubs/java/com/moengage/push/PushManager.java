// Stand-in for the old MoEngage SDK's push manager (com.moengage.push.PushManager), which no
// package registry serves. Its push handler keeps the payloads handed to it; no notification is
// shown for them.
package com.moengage.push;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class PushManager {

    /** Takes a push payload that came from MoEngage. */
    public interface PushHandler {
        void handlePushPayload(Context context, Bundle extras);
    }

    private static final PushManager INSTANCE = new PushManager();

    private final List<Bundle> handledPayloads = new ArrayList<>();
    private final PushHandler pushHandler = new PushHandler() {
        @Override
        public void handlePushPayload(Context context, Bundle extras) {
            if (extras != null) {
                synchronized (handledPayloads) {
                    handledPayloads.add(new Bundle(extras));
                }
            }
        }
    };

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public PushHandler getPushHandler() {
        return pushHandler;
    }

    public List<Bundle> getHandledPayloads() {
        synchronized (handledPayloads) {
            return new ArrayList<>(handledPayloads);
        }
    }
}
