// Stand-in for the WebEngage Android SDK entry point (com.webengage.sdk.android.WebEngage),
// which no package registry serves. It keeps in memory what the app hands to WebEngage (push
// token, push payloads, the config the lifecycle callbacks were made with) and sends nothing.
package com.webengage.sdk.android;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class WebEngage {

    private static final WebEngage INSTANCE = new WebEngage();

    private final Analytics analytics = new Analytics();
    private final User user = new User();
    private final List<Bundle> receivedPayloads = Collections.synchronizedList(new ArrayList<Bundle>());
    private volatile String registrationId;
    private volatile WebEngageConfig config;

    private WebEngage() {
    }

    /** The one process-wide instance; usable before or without engage. */
    public static WebEngage get() {
        return INSTANCE;
    }

    public Analytics analytics() {
        return analytics;
    }

    public User user() {
        return user;
    }

    /** Keeps the latest push token; a later call replaces an earlier one. */
    public void setRegistrationID(String registrationId) {
        this.registrationId = registrationId;
    }

    /** Keeps a copy of a push payload that the app routed to WebEngage. */
    public void receive(Bundle payload) {
        if (payload != null) {
            receivedPayloads.add(new Bundle(payload));
        }
    }

    public String getRegistrationID() {
        return registrationId;
    }

    public List<Bundle> getReceivedPayloads() {
        synchronized (receivedPayloads) {
            return new ArrayList<>(receivedPayloads);
        }
    }

    public WebEngageConfig getConfig() {
        return config;
    }

    void engage(WebEngageConfig config) {
        this.config = config;
    }
}
