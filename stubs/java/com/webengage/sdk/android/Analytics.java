// Stand-in for WebEngage's Analytics handle (com.webengage.sdk.android.Analytics), which no
// package registry serves. Events and screens are kept in memory, in the order they arrive.
package com.webengage.sdk.android;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Analytics {

    /** One tracked event: its name and a copy of its attributes. */
    public static final class Event {
        public final String name;
        public final Map<String, Object> attributes;

        Event(String name, Map<String, Object> attributes) {
            this.name = name;
            this.attributes = attributes;
        }
    }

    private final List<Event> events = Collections.synchronizedList(new ArrayList<Event>());
    private final List<String> screens = Collections.synchronizedList(new ArrayList<String>());

    Analytics() {
    }

    public void track(String eventName, Map<String, ? extends Object> attributes) {
        Map<String, Object> copy = attributes == null
                ? new HashMap<String, Object>() : new HashMap<String, Object>(attributes);
        events.add(new Event(eventName, copy));
    }

    public void screenNavigated(String screenName) {
        screens.add(screenName);
    }

    public List<Event> getTrackedEvents() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }

    public List<String> getScreens() {
        synchronized (screens) {
            return new ArrayList<>(screens);
        }
    }
}
