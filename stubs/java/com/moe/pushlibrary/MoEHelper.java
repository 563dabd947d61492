// Stand-in for the old MoEngage SDK helper (com.moe.pushlibrary.MoEHelper), which no package
// registry serves. Every helper shares one in-memory record of what the app gives MoEngage:
// events with their attributes, user attributes, the unique id, the log level and the
// activity lifecycle calls. Nothing is sent.
package com.moe.pushlibrary;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MoEHelper {

    /** One tracked event: its name and a copy of its attributes as JSON text. */
    public static final class Event {
        public final String name;
        public final String attributesJson;

        Event(String name, String attributesJson) {
            this.name = name;
            this.attributesJson = attributesJson;
        }
    }

    private static final Object LOCK = new Object();
    private static final List<Event> events = new ArrayList<>();
    private static final Map<String, String> userAttributes = new HashMap<>();
    private static final List<String> lifecycle = new ArrayList<>();
    private static String uniqueId;
    private static int logLevel;
    private static MoEHelper instance;

    public MoEHelper(Context context) {
    }

    public static MoEHelper getInstance(Context context) {
        synchronized (LOCK) {
            if (instance == null) {
                instance = new MoEHelper(context);
            }
            return instance;
        }
    }

    public void setLogLevel(int level) {
        synchronized (LOCK) {
            logLevel = level;
        }
    }

    public void setUniqueId(String id) {
        synchronized (LOCK) {
            uniqueId = id;
        }
    }

    public void setUserAttribute(String name, String value) {
        synchronized (LOCK) {
            userAttributes.put(name, value);
        }
    }

    public void trackEvent(String eventName, JSONObject attributes) {
        synchronized (LOCK) {
            events.add(new Event(eventName, attributes == null ? "{}" : attributes.toString()));
        }
    }

    /** Forgets the unique id and the user attributes of the user who logs out. */
    public void logoutUser() {
        synchronized (LOCK) {
            uniqueId = null;
            userAttributes.clear();
        }
    }

    public void onStart(Activity activity) {
        recordLifecycle("start", activity);
    }

    public void onResume(Activity activity) {
        recordLifecycle("resume", activity);
    }

    public void onStop(Activity activity) {
        recordLifecycle("stop", activity);
    }

    public void onSaveInstanceState(Bundle outState) {
        synchronized (LOCK) {
            lifecycle.add("saveInstanceState");
        }
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        synchronized (LOCK) {
            lifecycle.add("restoreInstanceState");
        }
    }

    public static List<Event> getTrackedEvents() {
        synchronized (LOCK) {
            return new ArrayList<>(events);
        }
    }

    public static Map<String, String> getUserAttributes() {
        synchronized (LOCK) {
            return new HashMap<>(userAttributes);
        }
    }

    public static String getUniqueId() {
        synchronized (LOCK) {
            return uniqueId;
        }
    }

    public static int getLogLevel() {
        synchronized (LOCK) {
            return logLevel;
        }
    }

    /** Entries like "start:com.example.SomeActivity", oldest first. */
    public static List<String> getLifecycleCalls() {
        synchronized (LOCK) {
            return new ArrayList<>(lifecycle);
        }
    }

    private static void recordLifecycle(String call, Activity activity) {
        synchronized (LOCK) {
            lifecycle.add(call + ":" + activity.getClass().getName());
        }
    }
}
