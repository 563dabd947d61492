package com.zalritro.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Configuration;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import com.google.firebase.messaging.RemoteMessage;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.zalritro.Calendars;
import com.zalritro.Drawers;
import com.zalritro.HomeTabs;
import com.zalritro.Seen;
import com.zalritro.appcommons.activity.ActivityFeedback;
import com.zalritro.appcommons.activity.WebViewActivity;
import com.j256.ormlite.table.TableUtils;
import com.zalritro.appcommons.domains.database.FlightRecentSearch;
import com.zalritro.appcommons.domains.database.HotelRecentSearch;
import com.zalritro.appcommons.utils.ORMDatabaseHelper;
import com.zalritro.appcommons.utils.SharedPreferenceUtils;
import com.zalritro.base.BuildConfig;
import com.zalritro.base.R;
import com.zalritro.base.db.AppDatabase;
import com.zalritro.base.fragments.HomeFragment;
import com.zalritro.base.fragments.MenuFragment;
import com.zalritro.base.notification.NotificationListActivity;
import com.zalritro.base.services.FcmListenerService;
import com.zalritro.flights.activity.FlightSearchResultsActivity;
import com.zalritro.toolkit.calendar.newcalendar.CalendarPickerFragment;
import com.zalritro.utilities.utils.FirebaseRemoteConfigSingleton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import standin.AppServerSetting;
import standin.MainLooper;
import standin.StandInServer;

/**
 * The home's drawer as a user opens it: the toolbar's menu button, its rows, and what they open.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /**
     * The Robolectric application; every test and the server setting use it.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        // the tab pager also builds the explore page, whose two spinners mirror each other: they report
        // a selection as on a device (see EtwTestSetup), not at every setSelection
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        server = AppServerSetting.startFor(context);
    }

    @After
    public void stopServer() {
        // Restores the remote-config defaults, because one test enables extra drawer rows through
        // them.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(FirebaseRemoteConfigSingleton.getDefaults());
        AppServerSetting.stop(context, server);
        // Clears the spinner property set in startServer so it does not leak into other test
        // classes.
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    @Test
    public void menuButtonOpensTheDrawerWithItsRowsAndTheAppVersion() {
        HomeActivity home = openDrawer();
        View menu = home.findViewById(R.id.home_menu_container);
        // Each row id must be present in the menu container; Seen.seen is relied on to fail the
        // test when one is missing.
        for (int row : new int[]{R.id.menu_notifications_layout, R.id.sw_notifications, R.id.menu_voice_search_layout,
                R.id.menu_rate_app_layout, R.id.menu_share_app_layout, R.id.menu_help_app_layout, R.id.tv_about_us}) {
            Seen.seen(menu, row);
        }
        // The version line joins the fixed text with BuildConfig.VERSION_NAME, so it tracks the
        // build.
        assertEquals("Voyago version " + BuildConfig.VERSION_NAME, Seen.text(menu, R.id.tv_info_app_version));

        Seen.tap(menu, R.id.tv_about_us);
        // nextStarted skips the notification centre, so this is the screen the tap opened.
        Intent aboutUs = nextStarted(home);
        assertEquals(AboutUsActivity.class.getName(), aboutUs.getComponent().getClassName());

        // About us's legal pages
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class, aboutUs).setup().get();
        Seen.tap(about, R.id.txt_tc);
        Intent terms = shadowOf(about).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), terms.getComponent().getClassName());
        // Only the path and query are checked, so the test holds whatever host the server setting
        // supplies.
        assertTrue(terms.getStringExtra("url").endsWith("/online/terms-of-service.html?withoutHeader=true"));
        Seen.tap(about, R.id.txt_pp);
        assertTrue(shadowOf(about).getNextStartedActivity().getStringExtra("url").endsWith("/online/privacy-policy.html?withoutHeader=true"));
    }

    @Test
    public void drawersRateUsSendsALowRatingToFeedbackAndAHighOneToTheStore() {
        HomeActivity home = openDrawer();
        // A rating of 2 is routed to the in-app feedback screen.
        rate(home, R.id.tv_star_2_word, "2");
        Intent feedback = nextStarted(home);
        assertEquals(ActivityFeedback.class.getName(), feedback.getComponent().getClassName());
        // the feedback screen closes by its word
        ActivityFeedback form = Robolectric.buildActivity(ActivityFeedback.class, feedback).setup().get();
        assertEquals("Close", Seen.touchWord(Seen.seen(form, R.id.txtCancelInActFeedback)));
        assertTrue(form.isFinishing());
        // Closing with the word gives RESULT_CANCELED, not OK.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(form).getResultCode());
        rate(home, R.id.tv_star_5_word, "5");
        assertEquals("market://details?id=" + context.getPackageName(), nextStarted(home).getDataString());
    }

    @Test
    public void aStarTappedAndTheRatingClosedAtOnceOpensNothing() {
        HomeActivity home = openDrawer();
        MenuFragment menu = (MenuFragment) home.getSupportFragmentManager().findFragmentById(R.id.home_menu_container);
        // The dialog is opened by hand here, not through rate(), so the test can close it before
        // its delay runs out.
        Seen.tap(menu.getView(), R.id.menu_rate_app_layout);
        ShadowLooper.idleMainLooper();
        // The rating dialog is the menu fragment's first child fragment.
        DialogFragment dialog = (DialogFragment) menu.getChildFragmentManager().getFragments().get(0);
        assertEquals("2", Seen.touchWord(Seen.seen(dialog.getDialog(), R.id.tv_star_2_word)));
        // closed by back before its 200 ms pass
        dialog.getDialog().onBackPressed();
        // Idling the full 200 ms after back shows the pending action was dropped rather than
        // delayed.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertEquals(null, nextStarted(home));
    }

    @Test
    public void checkPnrAndTrainStatusOfflineSayThereIsNoNetwork() {
        HashMap<String, Object> config = FirebaseRemoteConfigSingleton.getDefaults();
        // Both rows are hidden unless these flags read "1"; they are pushed as defaults before
        // home is built.
        config.put("menu_check_pnr_status_enabled", "1");
        config.put("menu_train_running_status_enabled", "1");
        FirebaseRemoteConfigSingleton.getTag("");
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(config);
        HomeActivity home = openDrawer();

        for (int row : new int[]{R.id.menu_check_pnr_status_layout, R.id.menu_train_running_status_layout}) {
            Seen.tap(home.findViewById(R.id.home_menu_container), row);
            // The 500 ms idle lets the snackbar attach; it is then the last child of main_content,
            // which is where the next line looks.
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            ViewGroup content = home.findViewById(R.id.main_content);
            View bar = content.getChildAt(content.getChildCount() - 1).findViewById(com.google.android.material.R.id.snackbar_text);
            assertTrue(Seen.text(bar).length() > 0);
            // No screen starts; only the no-network message shows.
            assertEquals(null, nextStarted(home));
        }
    }

    @Test
    public void aPushWhileTheHelpTabIsOpenIsCountedOnTheHome() {
        // Process name and WorkManager's default process name are set to the package, so
        // WorkManager treats this as the main process.
        ShadowApplication.setProcessName(context.getPackageName());
        WorkManager.initialize(context, new Configuration.Builder().setDefaultProcessName(context.getPackageName()).build());
        // Push notifications are marked as enabled before home is built.
        SharedPreferenceUtils.storeFCMStatusForPushNotifications(context, true);
        try {
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent(context, HomeActivity.class)).setup().get();
            Seen.tap(home, R.id.navigation_help);
            assertTrue("no help tab", MainLooper.runUntil(() -> {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                for (Fragment f : home.getSupportFragmentManager().getFragments())
                    if (f instanceof HelpCentreFragment && f.isResumed()) return true;
                return false;
            }, 10000));
            // the tabs not chosen keep their words after the switch
            assertEquals(home.getString(R.string.bottom_nav_home), Seen.text(home.findViewById(R.id.navigation_home),
                    com.google.android.material.R.id.navigation_bar_item_small_label_view));

            RemoteMessage push = new RemoteMessage.Builder("app@fcm.googleapis.com")
                    .addData("notificationType", "OPEN_FLIGHT_BE").addData("title", "Fares drop")
                    .addData("message", "Delhi to Goa from 2999").addData("lob", "flight").build();
            // Calls the service's handler directly, as the platform would on delivery.
            Robolectric.buildService(FcmListenerService.class).create().get().onMessageReceived(push);
            // The badge is updated asynchronously, so the test polls for a count of 1 for up to 10
            // s.
            assertTrue("push not counted", MainLooper.runUntil(() -> home.badgeCount == 1, 10000));

            // its row in the notification centre, which the toolbar's Notifications (with the count) opens
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            shadowOf(home).clearNextStartedActivities();
            assertEquals("Notifications (1)", Seen.text(Seen.tap(home, R.id.menu_home_notifications)));
            Intent opened = shadowOf(home).getNextStartedActivity();
            assertEquals(NotificationListActivity.class.getName(), opened.getComponent().getClassName());
            NotificationListActivity centre = Robolectric.buildActivity(NotificationListActivity.class, opened).setup().get();
            RecyclerView inbox = Seen.seen(centre, R.id.recycler_view);
            assertTrue("no inbox row", MainLooper.runUntil(() -> inbox.getChildCount() == 1, 10000));
            assertEquals("Fares drop", Seen.text(inbox.getChildAt(0), R.id.txt_title));
            assertEquals("Delhi to Goa from 2999", Seen.text(inbox.getChildAt(0), R.id.txt_description));
        } finally {
            // Resets WorkManager's delegate and static default instance, and the app database
            // instance, so the next test initializes them afresh.
            WorkManagerImpl.setDelegate(null);
            ReflectionHelpers.setStaticField(WorkManagerImpl.class, "sDefaultInstance", null);
            AppDatabase.clearInstance();
        }
    }

    @Test
    public void aRecentFlightSearchOnTheHomesStripFillsTheHomesFlightForm() throws Exception {
        // Seven days ahead keeps the search in the future; the row later shows it as two-digit day
        // and English short month.
        LocalDate depart = LocalDate.now().plusDays(7);
        // The date string is LocalDate's ISO form followed by " 12:00:00 AM", the stored time
        // format.
        FlightRecentSearch search = new FlightRecentSearch("BLR", "GOI", 2, 0, 0, depart + " 12:00:00 AM", "Economy", false);
        search.setOriginCityName("Bengaluru");
        search.setDestinationCityName("Goa");
        search.setOriginCountryCode("IN");
        search.setDestinationCountryCode("IN");
        ORMDatabaseHelper helper = ORMDatabaseHelper.getHelper(context);
        // the app holds one helper for the process, so earlier tests' searches are still stored; the strip
        // lists hotel searches before flight ones
        TableUtils.clearTable(helper.getConnectionSource(), HotelRecentSearch.class);
        // Both tables are emptied, so the strip shows exactly this one search.
        TableUtils.clearTable(helper.getConnectionSource(), FlightRecentSearch.class);
        helper.getFlightRecentSearchesDao().create(search);
        try {
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent(context, HomeActivity.class)).setup().get();
            // A one-element array lets the lambda store the list it finds, since lambdas capture
            // only effectively final locals.
            RecyclerView[] strip = new RecyclerView[1];
            assertTrue("no recent searches", MainLooper.runUntil(() -> {
                for (Fragment f : home.getSupportFragmentManager().getFragments())
                    if (f instanceof HomeFragment && f.getView() != null) strip[0] = filled(f.getView(), R.id.rv_recent_search_1);
                return strip[0] != null && strip[0].getChildCount() == 1;
            }, 10000));
            View row = strip[0].getChildAt(0);
            assertEquals("Bengaluru", Seen.text(row, R.id.recent_flight_search_arrival_city_name));
            assertEquals("Goa", Seen.text(row, R.id.recent_flight_search_destination_city_name));
            assertEquals(depart.format(DateTimeFormatter.ofPattern("dd MMM", Locale.ENGLISH)), Seen.text(row, R.id.date));

            // the tap puts the search on the home's flight form
            Seen.tap(row);
            // The tap's effect is posted, so the looper is idled before reading the form.
            ShadowLooper.idleMainLooper();
            View form = home.flightBookingFragment.getView();
            assertEquals("Bengaluru", Seen.text(form, R.id.org_cityname_textview));
            assertEquals("Goa", Seen.text(form, R.id.dest_cityname_textview));
        } finally {
            // Removes the inserted search even on failure so later tests see an empty table.
            TableUtils.clearTable(helper.getConnectionSource(), FlightRecentSearch.class);
        }
    }

    @Test
    public void aRecentHotelSearchOnTheHomesStripSearchesItsCityAgain() throws Exception {
        // Marks the device online for the hotel search.
        AppServerSetting.deviceOnline(context);
        LocalDate checkIn = LocalDate.now().plusDays(7);
        java.util.ArrayList<com.zalritro.appcommons.domains.database.GuestCount> guests = new java.util.ArrayList<>();
        guests.add(new com.zalritro.appcommons.domains.database.GuestCount(2, 0));
        // One room with two adults, staying two nights from seven days ahead.
        HotelRecentSearch search = new HotelRecentSearch("Goa", "GOI", "city", "Goa", "TG", "GA", "", "IN", "India", 1,
                java.sql.Date.valueOf(checkIn), java.sql.Date.valueOf(checkIn.plusDays(2)), guests, new int[][]{{}}, "hotel");
        ORMDatabaseHelper helper = ORMDatabaseHelper.getHelper(context);
        TableUtils.clearTable(helper.getConnectionSource(), HotelRecentSearch.class);
        TableUtils.clearTable(helper.getConnectionSource(), FlightRecentSearch.class);
        helper.getHotelRecentSearchDao().create(search);
        try {
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent(context, HomeActivity.class)).setup().get();
            RecyclerView[] strip = new RecyclerView[1];
            assertTrue("no recent searches", MainLooper.runUntil(() -> {
                for (Fragment f : home.getSupportFragmentManager().getFragments())
                    if (f instanceof HomeFragment && f.getView() != null) strip[0] = filled(f.getView(), R.id.rv_recent_search_1);
                return strip[0] != null && strip[0].getChildCount() == 1;
            }, 10000));
            View row = strip[0].getChildAt(0);
            // The hotel row reuses the flight row's city id.
            assertEquals("Goa", Seen.text(row, R.id.recent_flight_search_arrival_city_name));

            // the tap searches the stay again: the hotel results open
            Seen.tap(row);
            ShadowLooper.idleMainLooper();
            Intent results = nextStarted(home);
            // The tap must start hotel search results.
            assertEquals(com.zalritro.hotels.activity.HotelSearchResultsActivity.class.getName(), results.getComponent().getClassName());
        } finally {
            // Removes the inserted hotel search even when the test fails.
            TableUtils.clearTable(helper.getConnectionSource(), HotelRecentSearch.class);
        }
    }

    @Test
    public void aDayPickedOnTheHomesFlightFormsCalendarIsTheDaySearched() {
        AppServerSetting.deviceOnline(context);
        LocalDate day = LocalDate.now().plusDays(30);
        ActivityController<HomeActivity> opened = HomeTabs.open(context);
        HomeActivity home = opened.get();
        try {
            // The flight form builds asynchronously, so the test waits up to 10 s for its view.
            assertTrue(MainLooper.runUntil(() -> home.flightBookingFragment.getView() != null, 10000));
            View form = home.flightBookingFragment.getView();
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1)); // a date tap within 500 ms of the last is dropped
            Seen.tap(form, R.id.departuredate_linearlayout);
            ShadowLooper.idleMainLooper();
            // The calendar is looked up by its fragment tag after the tap is idled.
            CalendarPickerFragment calendar = (CalendarPickerFragment) home.getSupportFragmentManager().findFragmentByTag("FlightDatePickerFragment");
            assertTrue("the date opens the calendar", calendar != null);
            // Calendars.holidaysAnswered is called before any day is tapped.
            Calendars.holidaysAnswered(context);
            Calendars.tapDay(calendar, day);
            Seen.tap(calendar.getView(), R.id.btn_ok);
            ShadowLooper.idleMainLooper();
            // Pattern "dd MMM, " means the day view holds the two-digit day and the month view the
            // short month followed by ", "; the " " joins them.
            assertEquals(day.format(DateTimeFormatter.ofPattern("dd MMM, ", Locale.US)),
                    Seen.text(form, R.id.depart_date_textview) + " " + Seen.text(form, R.id.depart_month_textview));
            // "Add a return date", a day 4 days later picked on the calendar: the form reads it
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
            Seen.tap(form, R.id.returndate_linearlayout);
            ShadowLooper.idleMainLooper();
            // The calendar is looked up again, since the return-date tap shows it anew.
            calendar = (CalendarPickerFragment) home.getSupportFragmentManager().findFragmentByTag("FlightDatePickerFragment");
            Calendars.tapDay(calendar, day.plusDays(4));
            Seen.tap(calendar.getView(), R.id.btn_ok);
            ShadowLooper.idleMainLooper();
            assertEquals(day.plusDays(4).format(DateTimeFormatter.ofPattern("dd MMM, ", Locale.US)),
                    Seen.text(form, R.id.return_date_textview) + " " + Seen.text(form, R.id.return_month_textview));

            Seen.tap(form, R.id.search_button);
            FlightSearchResultsActivity results = Robolectric.buildActivity(FlightSearchResultsActivity.class, HomeTabs.nextStarted(home)).setup().get();
            // Results header must start with the depart and return days as "dd MMM - dd MMM"; the
            // whole header is the failure message.
            assertTrue(Seen.text(results, R.id.textViewDetails), Seen.text(results, R.id.textViewDetails)
                    .startsWith(day.format(DateTimeFormatter.ofPattern("dd MMM - ", Locale.US))
                            + day.plusDays(4).format(DateTimeFormatter.ofPattern("dd MMM", Locale.US))));
        } finally {
            // Always closes the home built by HomeTabs.open.
            HomeTabs.close(opened);
        }
    }

    /** Home as the splash opens it, its drawer opened by the toolbar's menu button. */
    private HomeActivity openDrawer() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent(context, HomeActivity.class)).setup().get();
        Drawers.openHomeDrawer(home);
        return home;
    }


    /**
     * Taps the drawer's rate-us row (the drawer opened again if it closed) and puts a finger on the star whose
     * number (its word, lying on the star) reads {@code number}; the dialog moves on after its 200 ms.
     */
    private static void rate(HomeActivity home, int star, String number) {
        // Each call to rate may start with the drawer closed, so it is reopened here when needed.
        if (!((DrawerLayout) home.findViewById(R.id.home_drawer_layout)).isDrawerOpen(GravityCompat.START)) Drawers.openHomeDrawer(home);
        MenuFragment menu = (MenuFragment) home.getSupportFragmentManager().findFragmentById(R.id.home_menu_container);
        Seen.tap(menu.getView(), R.id.menu_rate_app_layout);
        ShadowLooper.idleMainLooper();
        // The rating dialog is the menu fragment's first child fragment once the looper idles.
        DialogFragment dialog = (DialogFragment) menu.getChildFragmentManager().getFragments().get(0);
        assertEquals(number, Seen.touchWord(Seen.seen(dialog.getDialog(), star)));
        // Lets the dialog's 200 ms delay elapse, so the rating's screen is started before the
        // caller reads it.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
    }

    /** The list with this id that has rows (the home's tiles repeat its ids in empty copies). */
    private static RecyclerView filled(View view, int id) {
        // Any view carrying this id is cast as a RecyclerView; it is returned only when it has
        // rows.
        if (view.getId() == id && ((RecyclerView) view).getChildCount() > 0) return (RecyclerView) view;
        // Depth-first over the children; for a view that is not a ViewGroup the loop runs zero
        // times.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = filled(((ViewGroup) view).getChildAt(i), id);
            if (found != null) return found;
        }
        return null;
    }

    /** The next screen started, past the notification centre that home opens by itself a second after it starts. */
    private static Intent nextStarted(HomeActivity home) {
        Intent next = shadowOf(home).getNextStartedActivity();
        // Only one started intent is skipped, and only when it names the notification centre; null
        // or component-less intents pass through unchanged.
        boolean centre = next != null && next.getComponent() != null && NotificationListActivity.class.getName().equals(next.getComponent().getClassName());
        return centre ? shadowOf(home).getNextStartedActivity() : next;
    }
}
