// Stand-in for MoEngage's analytics helper (com.moengage.core.analytics.MoEAnalyticsHelper, a
// Kotlin object used here through INSTANCE), which no package registry serves. Events and user
// attributes are kept in memory; nothing is sent.
package com.moengage.core.analytics;

import android.content.Context;

import com.moengage.core.Properties;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MoEAnalyticsHelper {

    public static final MoEAnalyticsHelper INSTANCE = new MoEAnalyticsHelper();

    /** One tracked event: its name and a copy of its attributes. */
    public static final class Event {
        public final String name;
        public final Map<String, Object> attributes;

        Event(String name, Map<String, Object> attributes) {
            this.name = name;
            this.attributes = attributes;
        }
    }

    private final List<Event> events = new ArrayList<>();
    private final Map<String, Object> userAttributes = new HashMap<>();

    private MoEAnalyticsHelper() {
    }

    public synchronized void trackEvent(Context context, String eventName, Properties properties) {
        events.add(new Event(eventName, properties == null
                ? new HashMap<String, Object>() : properties.getAttributes()));
    }

    public synchronized void setUserAttribute(Context context, String name, Object value) {
        userAttributes.put(name, value);
    }

    public synchronized List<Event> getTrackedEvents() {
        return new ArrayList<>(events);
    }

    public synchronized Map<String, Object> getUserAttributes() {
        return new HashMap<>(userAttributes);
    }

    /** Used by MoECoreHelper.logoutUser. */
    public synchronized void clearUser() {
        userAttributes.clear();
    }
}
