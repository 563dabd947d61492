/*
 * Checks the application Robolectric creates from the manifest. It first waits up to 10000 ms for
 * a database table and checks the scheme of the base URL. It then sends one map through each
 * dispatcher and reads back the tracker's sent hits and WebEngage's tracked events.
 */
package com.zalritro.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import com.google.android.gms.analytics.Tracker;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.webengage.sdk.android.Analytics;
import com.webengage.sdk.android.WebEngage;
import com.zalritro.appcommons.utils.AppCommonsConstants2;
import com.zalritro.appcommons.utils.ORMDatabaseHelper;
import com.zalritro.googleanalytics.AnalyticsDispatcher;
import com.zalritro.googleanalytics.CommonSdkDispatcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.MainLooper;

/** The manifest's application starts as on a device: database, base URL and analytics trackers. */
@RunWith(RobolectricTestRunner.class)
public class YatraApplicationTest {

    @Test
    public void startOpensTheDatabaseAndRegistersTheTrackers() {
        // The cast holds because Robolectric instantiates the manifest's application class.
        YatraApplication app = (YatraApplication) RuntimeEnvironment.getApplication();

        // the database warmed up at start holds the entity tables
        assertTrue(MainLooper.runUntil(() -> hasTable(app, "PaxDetails"), 10000));
        // The prefix check accepts both http and https.
        assertTrue(AppCommonsConstants2.getControllerBaseUrl().startsWith("http"));

        // GA through CommonSdkDispatcher: a timing hit on the application's tracker
        Tracker tracker = app.getTracker();
        // Hits are counted before dispatching, so the check is relative: with 3 earlier hits, the
        // new one sits at index 3 and the size becomes 4.
        int hits = tracker.getSentHits().size();
        HashMap<String, Object> timing = new HashMap<>();
        timing.put("prodcut_name", "flights");
        timing.put("activity_name", "search");
        timing.put("method_name", "load");
        // param1 goes in as an Integer; the hit's &utt value reads it back as the string "1500".
        timing.put("param1", 1500);
        CommonSdkDispatcher.dispatchFirstMap(timing);
        List<Map<String, String>> sent = tracker.getSentHits();
        assertEquals(hits + 1, sent.size());
        assertEquals("timing", sent.get(hits).get("&t"));
        assertEquals("1500", sent.get(hits).get("&utt"));

        // WebEngage through AnalyticsDispatcher: the home screen's product click
        HashMap<String, Object> click = new HashMap<>();
        click.put("prodcut_name", "Common");
        click.put("activity_name", "HomeActivity");
        click.put("method_name", "HomeItemClick");
        click.put("param1", "Hotels");
        AnalyticsDispatcher.dispatchUserProperties(click);
        List<Analytics.Event> events = WebEngage.get().analytics().getTrackedEvents();
        // The newest event is last; an empty list would throw here rather than fail an assertion.
        Analytics.Event last = events.get(events.size() - 1);
        assertEquals("Viewed Product Category", last.name);
        assertEquals("Hotels", last.attributes.get("Product Category"));
    }

    /**
     * This is called repeatedly while polling. Each call gets the helper and releases it in
     * finally, so acquire and release stay paired even when the query throws.
     */
    private static boolean hasTable(YatraApplication app, String table) {
        ORMDatabaseHelper helper = OpenHelperManager.getHelper(app, ORMDatabaseHelper.class);
        // The table name is bound to the ? parameter. The cursor closes before the finally block
        // releases the helper, and moveToFirst is true only when a matching row exists.
        try (Cursor cursor = helper.getReadableDatabase().rawQuery(
                "SELECT name FROM sqlite_master WHERE type = 'table' AND name = ?", new String[]{table})) {
            return cursor.moveToFirst();
        } finally {
            OpenHelperManager.releaseHelper();
        }
    }
}
