// Stand-in for Google Analytics for Android (com.google.android.gms.analytics.GoogleAnalytics):
// the play-services-analytics artifact that the registry serves holds no classes. It makes
// trackers that keep their hits in memory and notes activity starts and stops; nothing is sent.
package com.google.android.gms.analytics;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public final class GoogleAnalytics {

    private static final String PREFS = "ga_standin";
    private static final String KEY_CLIENT_ID = "client_id";
    private static GoogleAnalytics instance;

    private final Context context;
    private final Logger logger = new Logger();
    private final List<String> startedActivities = Collections.synchronizedList(new ArrayList<String>());

    private GoogleAnalytics(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics(context);
        }
        return instance;
    }

    public Logger getLogger() {
        return logger;
    }

    /**
     * A tracker configured from an XML resource of string items; "ga_trackingId" becomes the
     * tracker's "&tid". The client id ("&cid") is made once per install and kept.
     */
    public Tracker newTracker(int configResId) {
        Tracker tracker = new Tracker();
        tracker.set("&cid", clientId());
        String trackingId = readTrackingId(configResId);
        if (trackingId != null) {
            tracker.set("&tid", trackingId);
        }
        return tracker;
    }

    public void reportActivityStart(Activity activity) {
        startedActivities.add(activity.getClass().getName());
    }

    public void reportActivityStop(Activity activity) {
        startedActivities.remove(activity.getClass().getName());
    }

    /** Activities reported started and not yet stopped. */
    public List<String> getStartedActivities() {
        synchronized (startedActivities) {
            return new ArrayList<>(startedActivities);
        }
    }

    private String clientId() {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_CLIENT_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_CLIENT_ID, id).apply();
        }
        return id;
    }

    private String readTrackingId(int resId) {
        try (XmlResourceParser parser = context.getResources().getXml(resId)) {
            int event;
            while ((event = parser.next()) != XmlPullParser.END_DOCUMENT) {
                if (event == XmlPullParser.START_TAG && "string".equals(parser.getName())
                        && "ga_trackingId".equals(parser.getAttributeValue(null, "name"))) {
                    return parser.nextText().trim();
                }
            }
        } catch (Exception e) {
            // No such resource or not the expected XML: the tracker simply has no tracking id.
        }
        return null;
    }
}
