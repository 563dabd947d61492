package com.zalritro.exploretheworld.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;

import com.zalritro.Seen;
import com.zalritro.base.activity.HomeActivity;
import com.zalritro.exploretheworld.EtwTestSetup;
import com.zalritro.exploretheworld.R;
import com.zalritro.exploretheworld.domains.CommonUserSearchParams;
import com.zalritro.exploretheworld.fragment.EtwHomeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import analytics.EtwAnalytics;
import standin.MainLooper;
import standin.StandInServer;

/**
 * The explore-the-world home, opened as the home screen opens it with the user's position: the
 * nearest airport becomes the origin and the destinations are listed with their lowest fares; a
 * region lists its cities, a city opens its fares by month.
 */
@RunWith(RobolectricTestRunner.class)
public class EtwHomeActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Set fresh for each test by pointAppAtServer and closed by stopServer, so no answers or
     * recorded calls carry over between tests.
     */
    private StandInServer server;

    @Before
    public void pointAppAtServer() throws Exception {
        server = EtwTestSetup.online(context);
    }

    @After
    public void stopServer() {
        EtwTestSetup.done(server);
    }

    @Test
    public void nearestAirportIsTheOriginAndDestinationsShowTheirLowestFares() {
        Intent intent = new Intent(context, EtwHomeActivity.class);
        intent.putExtra("currentLon", 72.88);
        intent.putExtra("currentLat", 19.08);
        EtwHomeActivity activity = Robolectric.buildActivity(EtwHomeActivity.class, intent).setup().get();

        // the destinations from the nearest airport (the origin is none of them): an answer an
        // earlier screen asked for may still be shown until this one arrives
        boolean ok = MainLooper.runUntil(() -> itemCount(activity, R.id.int_recycler_view) > 0
                && itemCount(activity, R.id.dom_recycler_view) > 0
                && !texts(activity, R.id.dom_recycler_view, R.id.country_name_txt).contains("Mumbai"), 10000);
        // The condition also excludes Mumbai from the domestic list, so a stale list from an
        // earlier screen that still shows the origin does not end the wait too early.
        assertTrue("the origin is no destination", ok);

        CommonUserSearchParams search = EtwAnalytics.getSearchParams(context);
        assertEquals("BOM", search.getOriginCode());
        assertEquals("Mumbai", search.getOriginName());
        // The first recorded call must be the nearest-airport lookup, since the origin is needed
        // before any destinations can be asked for.
        assertTrue(server.calls().get(0).startsWith("GET /ccwebapp/mobile/explore/mexploreandroid/nearestAirport.htm"));

        // Runs the layouts still queued on the main looper so the RecyclerView children exist
        // before they are read.
        ShadowLooper.idleMainLooper();
        assertEquals("Europe", Seen.text(((RecyclerView) activity.findViewById(R.id.int_recycler_view)).getChildAt(0), R.id.country_name_txt));
        List<String> regions = texts(activity, R.id.int_recycler_view, R.id.country_name_txt);
        assertEquals("Europe", regions.get(0));
        assertTrue(regions.contains("Middle East"));
        List<String> cities = texts(activity, R.id.dom_recycler_view, R.id.country_name_txt);
        assertTrue(cities.contains("Goa"));
        // cheapest first, each with its fare
        List<String> fares = texts(activity, R.id.dom_recycler_view, R.id.amount_txt);
        assertTrue(fares.get(0).startsWith("₹"));
        // Only the first two rendered fares are compared, after rupees keeps just their digits.
        assertTrue(rupees(fares.get(0)) <= rupees(fares.get(1)));
    }

    @Test
    public void anOriginPickedInTheSpinnerShowsTheHomeLoadingThenItsDestinations() {
        Intent intent = new Intent(context, EtwHomeActivity.class);
        intent.putExtra("currentLon", 72.88);
        intent.putExtra("currentLat", 19.08);
        EtwHomeActivity activity = Robolectric.buildActivity(EtwHomeActivity.class, intent).setup().get();
        // Same wait as the first test, so the origin spinner holds the nearest airport before it
        // is changed.
        assertTrue(MainLooper.runUntil(() -> itemCount(activity, R.id.dom_recycler_view) > 0
                && !texts(activity, R.id.dom_recycler_view, R.id.country_name_txt).contains("Mumbai"), 10000));
        ShadowLooper.idleMainLooper();

        // Delhi picked as the origin: the home shows it is loading, then the destinations from Delhi
        Spinner origin = Seen.seen(activity, R.id.international_spinner);
        assertEquals("Mumbai", Seen.text(origin.getSelectedView()));
        // Position 0 of the origin spinner is expected to be Delhi, as the DEL assertion below
        // shows; with real spinner selection on, the change is reported only at the next layout,
        // hence the idle that follows.
        origin.setSelection(0);
        ShadowLooper.idleMainLooper();
        Fragment home = activity.getSupportFragmentManager().getFragments().get(0);
        // Looked up straight after the selection is handled and before the new answer is polled
        // for, so the home's loading indicator is checked while the request is in flight.
        Seen.seen(home.getView(), R.id.progress_bar);
        // Mumbai, the old origin, can now be listed as a destination, which shows that the list
        // was reloaded for Delhi.
        assertTrue(MainLooper.runUntil(() -> texts(activity, R.id.dom_recycler_view, R.id.country_name_txt).contains("Mumbai"), 10000));
        assertEquals("DEL", EtwAnalytics.getSearchParams(context).getOriginCode());
    }

    @Test
    public void theHomesExploreTabListsRegionsAndARegionsCityOpensItsFaresByMonth() {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, new Intent(context, HomeActivity.class)).setup();
        // The finally block tears the HomeActivity down even when an assertion fails, so it does
        // not outlive the test.
        try {
            Seen.tap(home.get(), com.zalritro.base.R.id.navigation_explore);
            // A one-element array lets the polling lambda hand the found view back, since a
            // captured local must be effectively final.
            View[] page = new View[1];
            assertTrue("no explore page", MainLooper.runUntil(() -> {
                // The explore page counts as present only once an EtwHomeFragment has a view;
                // until then the loop leaves page[0] null and the poll goes on.
                for (Fragment f : home.get().getSupportFragmentManager().getFragments())
                    if (f instanceof EtwHomeFragment && f.getView() != null) page[0] = f.getView();
                return page[0] != null && itemCount(page[0], R.id.int_recycler_view) > 0;
            }, 10000));
            ShadowLooper.idleMainLooper();

            // the regions from the default origin, each card with its name and lowest fare
            View region = ((RecyclerView) page[0].findViewById(R.id.int_recycler_view)).getChildAt(0);
            assertEquals("Europe", Seen.text(region, R.id.country_name_txt));
            assertTrue(Seen.text(region, R.id.amount_txt).startsWith("₹"));
            Seen.seen(page[0], R.id.dom_recycler_view);
            Seen.tap(region, R.id.card_view_etw_home_item);

            // Robolectric records the started intent but does not launch it, so the search results
            // activity is built from that intent by hand.
            Intent srpIntent = shadowOf(home.get()).getNextStartedActivity();
            assertEquals(EtwSRPActivity.class.getName(), srpIntent.getComponent().getClassName());
            EtwSRPActivity srp = Robolectric.buildActivity(EtwSRPActivity.class, srpIntent).setup().get();
            assertTrue(MainLooper.runUntil(() -> itemCount(srp.getWindow().getDecorView(), R.id.srp_recycler_view) > 0, 10000));
            ShadowLooper.idleMainLooper();
            RecyclerView cityList = srp.findViewById(R.id.srp_recycler_view);
            View paris = null;
            // Scans only the rows that are laid out; if no row reads Paris, paris stays null.
            for (int i = 0; i < cityList.getChildCount(); i++)
                if ("Paris".equals(((TextView) cityList.getChildAt(i).findViewById(R.id.country_name_txt)).getText().toString()))
                    paris = cityList.getChildAt(i);
            assertEquals("Paris", Seen.text(paris, R.id.country_name_txt));
            Seen.tap(paris);
            assertEquals(EtwYearlyActivity.class.getName(),
                    shadowOf(srp).getNextStartedActivity().getComponent().getClassName());
            // Tapping the city stores its airport code as the destination in the saved search.
            assertEquals("CDG", EtwAnalytics.getSearchParams(context).getDestinationCode());
        } finally {
            home.pause().stop().destroy();
        }
    }

    /** With the app's own server addresses, an explore request (it carries the login token) goes over https. */
    @Test
    public void exploreRequestsGoToTheSecureServer() {
        // Clearing the stored server-address overrides makes updateBaseURL fall back to the app's
        // own addresses.
        context.getSharedPreferences(com.zalritro.utilities.utils.UtilConstants.RFS_IP_CHNAGE_FILENAME, Context.MODE_PRIVATE).edit().clear().commit();
        com.zalritro.appcommons.utils.AppCommonsConstants2.updateBaseURL(context);
        // Only constructed, not set up: the request needs an activity instance but no lifecycle.
        androidx.fragment.app.FragmentActivity activity = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).get();
        assertTrue(new app.explore.request.NearestAirportRequest(19.08, 72.88, false, activity).getBaseUrl().startsWith("https://"));
    }

    private static int itemCount(Activity activity, int list) {
        // Searches the whole window, so lists inside fragments are found too.
        return itemCount(activity.getWindow().getDecorView(), list);
    }

    private static int itemCount(View root, int list) {
        RecyclerView view = root.findViewById(list);
        // A missing list or one with no adapter yet counts as 0 items, so a poll keeps waiting
        // instead of throwing.
        return view == null || view.getAdapter() == null ? 0 : view.getAdapter().getItemCount();
    }

    private static List<String> texts(Activity activity, int list, int text) {
        RecyclerView view = activity.findViewById(list);
        // An exact 20000 by 2000 measure and layout makes the RecyclerView bind rows outside a
        // real window; the result holds only the rows that fit, not every adapter item.
        view.measure(View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 20000, 2000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < view.getChildCount(); i++) {
            texts.add(((TextView) view.getChildAt(i).findViewById(text)).getText().toString());
        }
        return texts;
    }

    private static long rupees(String fare) {
        // Drops every non-digit character, e.g. "₹3,499" becomes 3499.
        return Long.parseLong(fare.replaceAll("[^0-9]", ""));
    }

    /** Opened by an app index link, the home's screen event on a return to it carries that link. */
    @Test
    public void theHomesScreenEventCarriesTheAppIndexLinkItWasOpenedBy() {
        Intent intent = new Intent(context, EtwHomeActivity.class);
        intent.putExtra("currentLon", 72.88);
        intent.putExtra("currentLat", 19.08);
        intent.putExtra("appindexUrl", "android-app://travel.example/explore");
        // The link is expected back unchanged under the adobe.content.appindexurl key of the event
        // sent on the return.
        assertEquals("android-app://travel.example/explore", screenEventOnReturn(intent).get("adobe.content.appindexurl"));
    }

    /** Opened with no extras at all (the flights form's explore link), the home still sends its screen event on a return to it. */
    @Test
    public void theHomeOpenedWithoutExtrasSendsItsScreenEvent() {
        // With no position extras, the home must still send its screen event, identified here by
        // its site section.
        assertEquals("xplore home", screenEventOnReturn(new Intent(context, EtwHomeActivity.class)).get("adobe.content.siteSection"));
    }

    /**
     * The explore home's screen event ("yt:xplore:home") as the analytics listeners get it when the user
     * comes back to the home from another screen, or an empty map.
     */
    private static java.util.Map<String, Object> screenEventOnReturn(Intent intent) {
        List<java.util.HashMap<String, Object>> events = new ArrayList<>();
        // Gives the dispatcher a mutable list holding only the recorder, so every event it
        // forwards to listeners lands in events.
        com.zalritro.googleanalytics.AnalyticsDispatcher.setListeners(new ArrayList<>(List.of(new EventRecorder(events))));
        ActivityController<EtwHomeActivity> home = Robolectric.buildActivity(EtwHomeActivity.class, intent).setup();
        ShadowLooper.idleMainLooper();
        // Drops the events from the first opening so that only those sent on the return are
        // searched.
        events.clear();
        // Replays leaving the home for another screen and coming back to it.
        home.pause().stop().restart().start().resume();
        ShadowLooper.idleMainLooper();
        for (java.util.HashMap<String, Object> event : events)
            if ("yt:xplore:home".equals(event.get("adobe.content.pagename"))) return event;
        return new java.util.HashMap<>();
    }

    /** An analytics listener that keeps the events it is given. */
    private static final class EventRecorder extends com.zalritro.googleanalytics.AnalyticsLifecycleListener {
        /**
         * Shared with screenEventOnReturn, which clears and reads the same list.
         */
        private final List<java.util.HashMap<String, Object>> events;
        EventRecorder(List<java.util.HashMap<String, Object>> events) { this.events = events; }
        @Override public void trackEvent(java.util.HashMap<String, Object> eventParams) { events.add(eventParams); }
        @Override public void initialize(Context c, com.google.android.gms.analytics.Tracker t, android.app.Application a) { }
        @Override public void syncIdentifiers(java.util.HashMap<String, Object> p, String n) { }
        @Override public void handleNotificationEvent(android.os.Bundle b, String n) { }
        @Override public void setUserId(String id) { }
        @Override public void trackScreen(java.util.HashMap<String, Object> p) { }
        @Override public void onActivityCreated(Activity a) { }
        @Override public void onActivityStarted(Activity a) { }
        @Override public void onActivityResumed(Activity a) { }
        @Override public void onActivityPaused(Activity a) { }
        @Override public void onActivityStopped(Activity a) { }
        @Override public void onActivityDestroyed(Activity a) { }
        @Override public void onActivitySaveInstanceState(android.os.Bundle b, Activity a) { }
        @Override public void onSaveState(android.os.Bundle b) { }
        @Override public void onRestoreState(android.os.Bundle b) { }
    }
}
