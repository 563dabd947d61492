package com.zalritro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.zalritro.appcommons.activity.WebViewActivity;
import com.zalritro.appcommons.fragments.MyAccountFragment;
import com.zalritro.base.activity.HomeActivity;
import com.zalritro.base.fragments.AllTripsFragment;
import com.zalritro.base.recentbooking.activity.RecentBookingsDetailActivity;
import com.zalritro.base.fragments.MyBookingsFragment;
import com.zalritro.login.activities.YatraLoginActivity;
import com.zalritro.wearappcommon.domain.AllTripsList;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.MainLooper;

/**
 * The home as the launcher opens it and its account and trips tabs as a user reaches them, for the job
 * tests. A test closes the home it opened (its tabs leave the EventBus, a static, for the next tests).
 */
public final class HomeTabs {

    private HomeTabs() {
    }

    public static ActivityController<HomeActivity> open(Context context) {
        return Robolectric.buildActivity(HomeActivity.class, new Intent(context, HomeActivity.class)).setup();
    }

    public static void close(ActivityController<HomeActivity> home) {
        if (home != null) {
            home.pause().stop().destroy();
        }
    }

    /** Taps the bottom bar's account tab; its view once the tab is shown. */
    public static View account(HomeActivity home) {
        Seen.tap(home, com.zalritro.base.R.id.navigation_my_account);
        View[] tab = new View[1];
        assertTrue("no account tab", MainLooper.runUntil(() -> {
            for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                if (f instanceof MyAccountFragment && f.getView() != null && f.isResumed()) {
                    tab[0] = f.getView();
                }
            }
            return tab[0] != null;
        }, 10000));
        return tab[0];
    }

    /** The account tab's name line once it reads the given name (the profile comes from the server). */
    public static String nameOnAccountTab(HomeActivity home, String name) {
        View tab = account(home);
        MainLooper.runUntil(() -> String.valueOf(((android.widget.TextView) tab.findViewById(
                com.zalritro.base.R.id.txt_name)).getText()).contains(name), 10000);
        return Seen.text(tab, com.zalritro.base.R.id.txt_name);
    }

    /** The next screen the home started, past the notification centre, which home opens by itself. */
    public static Intent nextStarted(Activity home) {
        Intent next = shadowOf(home).getNextStartedActivity();
        while (next != null && next.getComponent() != null
                && next.getComponent().getClassName().endsWith("NotificationListActivity")) {
            next = shadowOf(home).getNextStartedActivity();
        }
        return next;
    }

    /** A row of the home's recent trips touched at its middle: its trip page, as the home starts it. */
    public static Activity recentTripPage(HomeActivity home, View row) {
        View trips = (View) row.getParent();
        Seen.touch(trips, row.getLeft() + row.getWidth() / 2f, row.getTop() + row.getHeight() / 2f);
        Intent[] page = new Intent[1];
        assertTrue("no trip page", MainLooper.runUntil(() -> (page[0] = nextStarted(home)) != null, 5000));
        return Robolectric.buildActivity(RecentBookingsDetailActivity.class, page[0]).setup().get();
    }

    /** Home's trips tab, opened from its bottom bar. */
    public static MyBookingsFragment tripsTab(HomeActivity home) {
        Seen.tap(home, com.zalritro.base.R.id.navigation_my_bookings);
        MyBookingsFragment[] tab = new MyBookingsFragment[1];
        assertTrue("no trips tab", MainLooper.runUntil(() -> {
            for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                tab[0] = f instanceof MyBookingsFragment && f.getView() != null && f.isResumed() ? (MyBookingsFragment) f : tab[0];
            }
            return tab[0] != null;
        }, 10000));
        return tab[0];
    }

    /** Taps the trips tab's "Sync" on the home's toolbar, once it shows (a sync that runs hides it). */
    public static void sync(Activity home) {
        assertTrue("no Sync", MainLooper.runUntilShown(home.getWindow().getDecorView(), "Sync", 10000));
        assertEquals("Sync", Seen.text(home, com.zalritro.base.R.id.sync_right_menu_button));
        Seen.tap(home, com.zalritro.base.R.id.sync_right_menu_button);
    }

    /** The booking ids a tab of the trips tab lists (none before it has a list). */
    public static List<String> trips(AllTripsFragment tab) {
        List<String> ids = new ArrayList<>();
        ListView list = tab == null || tab.getView() == null ? null : tab.getView().findViewById(com.zalritro.base.R.id.alltrips_listview);
        for (int i = 0; list != null && list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            ids.add(((AllTripsList) list.getAdapter().getItem(i)).getBookingId());
        }
        return ids;
    }

    /** The address of the web trip page that a row of the upcoming trips opens (WebViewActivity hands it to a custom tab). */
    public static String tripPage(MyBookingsFragment tab, String id) {
        while (nextStarted(tab.getActivity()) != null) {
            // screens home opened by itself
        }
        Seen.tapItem(Seen.seen(tab.getView(), com.zalritro.base.R.id.alltrips_listview), trips(tab.getUpcomingFragment()).indexOf(id));
        return tabPage(nextStarted(tab.getActivity()));
    }

    /** The address of the web page that WebViewActivity, started by this intent, hands to a custom tab. */
    public static String tabPage(Intent details) {
        assertEquals(WebViewActivity.class.getName(), details.getComponent().getClassName());
        Robolectric.buildActivity(WebViewActivity.class, details).setup();
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (!Intent.ACTION_VIEW.equals(page.getAction())) {
            page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return page.getDataString();
    }

    /** A web page's text, as the browser gets it. */
    public static String read(String page) throws Exception {
        try (InputStream in = new URL(page).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The login screen the intent opens, signed in on it with e-mail and password as a user does; it has finished. */
    public static YatraLoginActivity signedIn(Intent toLogin, String email, String password) {
        YatraLoginActivity login = Robolectric.buildActivity(YatraLoginActivity.class, toLogin).setup().get();
        Seen.type(login, com.zalritro.login.R.id.et_input_field, email);
        Seen.tap(login, com.zalritro.login.R.id.continue_login);
        assertTrue(MainLooper.runUntil(() -> login.findViewById(com.zalritro.login.R.id.et_user_password) != null, 10000));
        Seen.type(login, com.zalritro.login.R.id.et_user_password, password);
        Seen.tap(login, com.zalritro.login.R.id.tv_proceed_to_login);
        assertTrue("not signed in", MainLooper.runUntil(login::isFinishing, 10000));
        return login;
    }
}
