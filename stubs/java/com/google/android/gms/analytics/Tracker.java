// Stand-in for Google Analytics' tracker (com.google.android.gms.analytics.Tracker), which no
// package registry serves. Each hit sent is merged with the tracker's own fields (screen name,
// client id...) and kept in memory, oldest first; nothing leaves the device.
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tracker {

    private final Map<String, String> fields = new HashMap<>();
    private final List<Map<String, String>> sentHits = Collections.synchronizedList(new ArrayList<Map<String, String>>());

    Tracker() {
    }

    public synchronized void set(String key, String value) {
        if (value == null) {
            fields.remove(key);
        } else {
            fields.put(key, value);
        }
    }

    public synchronized String get(String key) {
        return fields.get(key);
    }

    /** Screen name for the hits that follow ("&cd"). */
    public void setScreenName(String screenName) {
        set("&cd", screenName);
    }

    /** A hit's own fields win over the tracker's. */
    public void send(Map<String, String> params) {
        Map<String, String> hit;
        synchronized (this) {
            hit = new HashMap<>(fields);
        }
        if (params != null) {
            hit.putAll(params);
        }
        sentHits.add(hit);
    }

    public List<Map<String, String>> getSentHits() {
        synchronized (sentHits) {
            return new ArrayList<>(sentHits);
        }
    }
}
