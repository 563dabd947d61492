package com.zalritro.base.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zalritro.HomeTabs;
import com.zalritro.Seen;
import com.zalritro.appcommons.activity.BaseDrawerActivity;
import com.zalritro.appcommons.activity.WebViewActivity;
import com.zalritro.appcommons.fragments.MyAccountFragment;
import com.zalritro.appcommons.utils.SharedPreferenceUtils;
import com.zalritro.appcommons.userprofile.view.activity.EditProfileActivity;
import com.zalritro.wearappcommon.domain.UserProfileViewModel;
import com.zalritro.base.R;
import com.zalritro.base.activity.AboutUsActivity;
import com.zalritro.base.activity.DealsActivity;
import com.zalritro.base.activity.HelpCentreFragment;
import com.zalritro.base.activity.HomeActivity;
import com.zalritro.base.activity.KYCCActivity;
import com.zalritro.base.notification.NotificationListActivity;
import com.zalritro.base.recentbooking.activity.RecentBookingsDetailActivity;
import com.zalritro.base.utils.BottomNavigationViewHelper;
import com.zalritro.base.utils.DeeplinkUtility;
import com.zalritro.exploretheworld.activity.EtwHomeActivity;
import com.zalritro.flights.activity.FlightBookingActivity;
import com.zalritro.flightstatus.activity.StatusByFlightNoActivity;
import com.zalritro.login.domains.UserDetails;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.Seen;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import standin.AppServerSetting;
import standin.Bookings;
import standin.GeocoderOnDevice;
import standin.LoginHandler;
import standin.MainLooper;
import standin.StandInServer;

/**
 * The home screen as the splash opens it, against the stand-in server: its tiles, recent trips,
 * the drawer's rate-us and the store link.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private StandInServer server;
    /** The home a test opened, closed after it (it stays on the EventBus). */
    private ActivityController<HomeActivity> home;

    @Before
    public void startServer() throws Exception {
        // the tab pager also builds the explore page, whose two spinners mirror each other: they report
        // a selection as on a device (see EtwTestSetup), not at every setSelection
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        server = AppServerSetting.startFor(context);
    }

    @After
    public void stopServer() {
        HomeTabs.close(home);
        SharedPreferenceForLogin.clearSSOToken(context);
        SharedPreferenceForLogin.clearCurrentUser(context);
        AppServerSetting.stop(context, server);
        System.clearProperty("robolectric.useRealSpinnerSelection");
        // the fix a granted location left is the app's static: a later test's app starts with none, as a new process does
        BaseDrawerActivity.location = null;
    }

    @Test
    public void signedInUsersComingTripIsListedInRecentTrips() {
        AppServerSetting.deviceOnline(context);
        String session = signInArjun();
        JsonObject trip = new JsonObject();
        trip.addProperty("bookingId", "TRN-HOME-1");
        trip.addProperty("productType", "train");
        trip.addProperty("productName", "Shatabdi Express");
        trip.addProperty("travelDate", LocalDate.now().plusDays(5).toString());
        trip.addProperty("status", "CONFIRMED");
        Bookings.add(session, trip);

        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, new Intent(context, HomeActivity.class)).setup().get();
        RecyclerView[] trips = new RecyclerView[1];
        assertTrue("no recent trips", MainLooper.runUntil(() -> {
            trips[0] = activity.findViewById(R.id.rl_recent_bookings);
            return trips[0].getAdapter() != null && trips[0].getAdapter().getItemCount() == 1 && trips[0].getChildCount() == 1;
        }, 10000));

        // the row reads the train; a tap on it (a touch, as the list's item-touch listener reads it) opens its details
        View row = Seen.seen(trips[0].getChildAt(0));
        assertTrue(Seen.text(row, R.id.tv_name).endsWith("Shatabdi Express"));
        Seen.touch(trips[0], row.getLeft() + row.getWidth() / 2f, row.getTop() + row.getHeight() / 2f);
        Intent[] details = new Intent[1];
        assertTrue("no details", MainLooper.runUntil(() -> (details[0] = nextStarted(activity)) != null, 5000));
        RecentBookingsDetailActivity screen = Robolectric.buildActivity(RecentBookingsDetailActivity.class, details[0]).setup().get();
        assertTrue(Seen.text(screen, R.id.tv_name).endsWith("Shatabdi Express"));

        // its ticket row mails the ticket
        View ticketRow = Seen.seen(screen.findViewById(R.id.ll_action_items), R.id.ll_2);
        assertEquals("Email / SMS ticket", Seen.text(ticketRow, R.id.tv_item_name));
        Seen.tap(ticketRow);
        assertTrue(MainLooper.runUntilShown(screen.getWindow().getDecorView(),
                "The ticket for booking TRN-HOME-1 has been sent to arjun.mehta@example.com", 10000));

        // the home's offers strip: "View all" opens the deals
        Seen.tap(activity.findViewById(R.id.frame_offers), R.id.view_all);
        assertEquals(DealsActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }

    @Test
    public void homesItemsOpenTheirScreensFromTheHome() {
        AppServerSetting.deviceOnline(context);
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, new Intent(context, HomeActivity.class)).setup().get();
        RecyclerView[] items = new RecyclerView[1];
        assertTrue("no home items", MainLooper.runUntil(() -> {
            items[0] = activity.findViewById(R.id.recycler_view_home_item);
            return items[0] != null && items[0].getChildCount() > 0;
        }, 10000));
        // the items of the app's default order, each a card with its word; flight status opens its screen
        View status = null;
        for (int i = 0; i < items[0].getChildCount(); i++) {
            if ("Check Flight Status".equals(Seen.text(items[0].getChildAt(i), R.id.txt_home_item))) status = items[0].getChildAt(i);
        }
        assertTrue("no flight status card", status != null);
        Seen.tap(status, R.id.buttonsLayout);
        assertEquals(StatusByFlightNoActivity.class.getName(), nextStarted(activity).getComponent().getClassName());

        // the header's gift and bell, each word on its picture: the offers, then the notification centre
        assertEquals("Offers", Seen.touchWord(Seen.seen(activity, R.id.giftIconWord)));
        assertEquals(DealsActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        shadowOf(activity).clearNextStartedActivities();
        assertEquals("Notifications", Seen.touchWord(Seen.seen(activity, R.id.notificationIconWord)));
        assertEquals(NotificationListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // the web check-in and refund slots, each an icon beside its word (its first word on a line of its own);
        // web check-in, its word lying on its icon's tap, opens the user's trips
        assertEquals("Check \nYour Refund", Seen.text(activity, R.id.tvCheckRefund));
        assertEquals("Web \nCheck-In", Seen.touchWord(Seen.seen(activity, R.id.tvWebCheckIn)));
        assertEquals(BottomNavigationViewHelper.TYPE_MY_TRIPS, ((ViewPager) activity.findViewById(R.id.home_bottom_pager)).getCurrentItem());
    }

    @Test
    public void homeShowsTheProductTilesAndTheFlightFormAndTheFlightsTileOpensTheFlightSearch() {
        Intent start = new Intent(context, HomeActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        HomeActivity activity = (home = Robolectric.buildActivity(HomeActivity.class, start).setup()).get();
        String flights = activity.getString(R.string.flights_header);
        RecyclerView[] tiles = new RecyclerView[1];
        assertTrue("no product tiles", MainLooper.runUntil(() -> {
            tiles[0] = activity.findViewById(R.id.recycler_view_home_lobs);
            return tiles[0] != null && tiles[0].getChildCount() > 0;
        }, 10000));
        View tile = null;
        for (int i = 0; i < tiles[0].getChildCount(); i++) {
            String name = Seen.text(tiles[0].getChildAt(i), R.id.tv_lob_title);
            if (flights.equals(name)) tile = tiles[0].getChildAt(i);
        }
        assertTrue("no flights tile", tile != null);
        // the flight form under the tiles, with its default route: each city beside its own code
        assertEquals("New Delhi", Seen.text(activity, R.id.org_cityname_textview));
        assertEquals("(DEL)", Seen.text(activity, R.id.org_citycode_textview));
        assertEquals("Mumbai", Seen.text(activity, R.id.dest_cityname_textview));
        assertEquals("(BOM)", Seen.text(activity, R.id.dest_citycode_textview));

        Seen.tap(tile);

        Intent started = nextStarted(activity);
        assertEquals(FlightBookingActivity.class.getName(), started.getComponent().getClassName());
        FlightBookingActivity search = Robolectric.buildActivity(FlightBookingActivity.class, started).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("New Delhi", Seen.text(search, R.id.org_cityname_textview));
        assertEquals("Mumbai", Seen.text(search, R.id.dest_cityname_textview));
        Seen.seen(search, R.id.depart_date_textview);

        // the home's footer link (the drawer holds a row of the same id)
        Seen.tap(activity.findViewById(R.id.scrollViewHome), R.id.tv_about_us);
        assertEquals(AboutUsActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        // the two investor pages under "Investor relations", each row with its word
        View footer = activity.findViewById(R.id.scrollViewHome);
        assertEquals("India", Seen.text(footer, R.id.tv_yatra_limited));
        Seen.tap(footer, R.id.rl_yatra_online);
        assertEquals("https://www.travel-portal.example/investor-relations", nextStarted(activity).getStringExtra("url"));
        assertEquals("United States", Seen.text(footer, R.id.tv_yatra_online_inc));
        Seen.tap(footer, R.id.rl_yatra_online_inc);
        assertEquals("https://www.travel-portal.example/investors", nextStarted(activity).getStringExtra("url"));
        // the location row says what it is for; a tap asks for the location permission
        assertEquals(activity.getString(R.string.home_enable_location_hint), Seen.text(footer, R.id.txt_hint_enable_weather));
        Seen.tap(footer, R.id.ll_check_location_permission);
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertTrue(asked.requestedPermissions[0].contains("LOCATION"));
        // granted at the first ask, on a device in New Delhi: the row hides and the explore screen opens at the fix
        deviceAt(28.61, 77.21);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, footer.findViewById(R.id.ll_check_location_permission).getVisibility());
        Intent explore = nextStarted(activity);
        assertEquals(EtwHomeActivity.class.getName(), explore.getComponent().getClassName());
        assertEquals(28.61, explore.getDoubleExtra("currentLat", 0), 0);
        assertEquals(77.21, explore.getDoubleExtra("currentLon", 0), 0);
        // the offers widget's "more" opens the deals
        Seen.tap(activity.findViewById(R.id.fragment_container_offers_widget), R.id.textMore);
        assertEquals(DealsActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }

    /** The location granted with the device's location off (no fix): no crash, the home keeps its row and words. */
    @Test
    public void grantingTheLocationWithNoFixLeavesTheHomeAsItIs() {
        HomeActivity activity = (home = HomeTabs.open(context)).get();
        View footer = activity.findViewById(R.id.scrollViewHome);
        MainLooper.runUntil(() -> false, 1000); // the home's lists fill (under load after it opens) before the row is scrolled to
        Seen.tap(footer, R.id.ll_check_location_permission);
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        shadowOf((Application) context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(false);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        ShadowLooper.idleMainLooper();
        assertEquals(activity.getString(R.string.home_enable_location_hint), Seen.text(footer, R.id.txt_hint_enable_weather));
        Seen.seen(footer, R.id.ll_check_location_permission);
    }

    /** The home's carousel shows the running flight offer as a card with its picture and title; a tap opens the offer's page, which reads the offer. */
    @Test
    public void homesOffersCarouselShowsItsOfferCardsAndACardOpensItsOffer() throws Exception {
        AppServerSetting.deviceOnline(context);
        HomeActivity activity = (home = HomeTabs.open(context)).get();
        RecyclerView cards = activity.findViewById(R.id.fragment_container_offers_widget).findViewById(R.id.recyclerViewOffers);
        assertTrue("no offer cards", MainLooper.runUntil(() -> cards.getAdapter() != null && cards.getChildCount() > 0, 10000));
        // the stand-in's running offers, the flight one for the flight form's home
        assertEquals(1, cards.getAdapter().getItemCount());
        assertTrue(Seen.<ImageView>seen(cards.getChildAt(0), R.id.iv_hero).getDrawable() != null);
        assertEquals("Domestic flights: 10% off on the base fare", Seen.text(cards.getChildAt(0), R.id.tv_offer_title));
        Seen.tap(cards.getChildAt(0));
        ShadowLooper.idleMainLooper();
        Intent offer = nextStarted(activity);
        assertEquals(WebViewActivity.class.getName(), offer.getComponent().getClassName());
        assertTrue(offer.getStringExtra("url").endsWith("/mobile/offer/details/domestic-flights"));
        String page = HomeTabs.read(HomeTabs.tabPage(offer));
        assertTrue(page, page.contains("<h1>Domestic flights: 10% off on the base fare</h1>\n<p>On the base fare of one-way and round trips</p>\n<p>Use code FLYNEW as you book.</p>"));
    }

    @Test
    public void playStoreLinkOpensTheStoreOverHome() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new DeeplinkUtility(host).startLinkingProcess("NOTIFICATION_CENTER_LINKING", new JSONObject().put("notificationType", "OPEN_PLAY_STORE"), null);
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        assertEquals("market://details?id=" + context.getPackageName(), nextStarted(activity).getDataString());
    }

    @Test
    public void helpTabsContactUsMailsSupportAndItsRowsOpenTheirPages() throws Exception {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, new Intent(context, HomeActivity.class)).setup().get();
        Seen.tap(activity, R.id.navigation_help);
        View[] help = new View[1];
        assertTrue("no help tab", MainLooper.runUntil(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments())
                if (f instanceof HelpCentreFragment && f.getView() != null) help[0] = f.getView();
            return help[0] != null;
        }, 10000));
        nextStarted(activity);

        Seen.tap(help[0], R.id.tv_contact_us);
        Intent mail = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("apps@travelapp.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        Seen.tap(help[0], R.id.tv_faq);
        Intent faq = shadowOf(activity).getNextStartedActivity();
        assertEquals("Frequently Asked Questions", faq.getStringExtra("title"));
        // the row's page is the site's FAQ, served by the stand-in
        String page = HomeTabs.read(HomeTabs.tabPage(faq));
        assertTrue(page, page.contains("<h1>Frequently Asked Questions</h1>\n<h2>Where do I find my bookings?</h2>\n<p>Sign in and open the Bookings tab"));
        // the bus booking status page, served by the stand-in, looks a reference up
        Seen.tap(help[0], R.id.tv_bus_booking_status);
        String bus = HomeTabs.read(HomeTabs.tabPage(shadowOf(activity).getNextStartedActivity()) + "&bookingId=YB999");
        assertTrue(bus, bus.contains("<h1>Bus Booking Status</h1>") && bus.contains("No bus booking found with id YB999."));
        Seen.tap(help[0], R.id.tv_flight_refund_status);
        Intent refund = shadowOf(activity).getNextStartedActivity();
        assertEquals(KYCCActivity.class.getName(), refund.getComponent().getClassName());
        assertEquals(4, refund.getIntExtra("pageType", 0));
    }

    @Test
    public void accountTabShowsTheUsersProfileAndItsProfileRowOpensEditProfile() {
        AppServerSetting.deviceOnline(context);
        signInArjun();
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, new Intent(context, HomeActivity.class)).setup().get();
        Seen.tap(activity, R.id.navigation_my_account);
        View[] account = new View[1];
        assertTrue("no profile on the account tab", MainLooper.runUntil(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments())
                if (f instanceof MyAccountFragment && f.getView() != null) account[0] = f.getView();
            return account[0] != null && ((TextView) account[0].findViewById(R.id.txt_name)).getText().toString().contains("Arjun Mehta");
        }, 10000));
        Seen.seen(account[0], R.id.txt_name);
        assertEquals("arjun.mehta@example.com", Seen.text(account[0], R.id.txt_email));
        nextStarted(activity);

        Seen.tap(account[0], R.id.menu_my_profile);
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditProfileActivity.class.getName(), edit.getComponent().getClassName());
        assertTrue(edit.hasExtra("user_profile_key"));
    }

    /** The tab reads the name without its title; the profile its row hands on still reads "Mr Arjun Mehta". */
    @Test
    public void accountTabHandsEditProfileTheNameUnchanged() {
        AppServerSetting.deviceOnline(context);
        signInArjun();
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, new Intent(context, HomeActivity.class)).setup().get();
        View account = HomeTabs.account(activity);
        MainLooper.runUntil(() -> ((TextView) account.findViewById(R.id.txt_name)).getText().toString().contains("Arjun"), 10000);
        assertEquals("Arjun Mehta", Seen.text(account, R.id.txt_name));
        nextStarted(activity);

        Seen.tap(account, R.id.menu_my_profile);
        UserProfileViewModel profile = shadowOf(activity).getNextStartedActivity().getParcelableExtra("user_profile_key");
        assertEquals("Mr Arjun Mehta", profile.getPersonName().getFullName());
    }

    /**
     * Account tab, My settings: notifications off, "Keep them on"; off again, turned off; on
     * again: each step kept, no crash (the Firebase instance id the switch uses is registered).
     * With them off, the home shows its status row; its switch, read by its word, turns them on.
     */
    @Test
    public void accountTabsNotificationsSwitchTurnsOffAndOnAndIsKept() {
        AppServerSetting.deviceOnline(context);
        // the device registered for pushes before
        SharedPreferenceUtils.storeFCMStatusForPushNotifications(context, true);
        ActivityController<HomeActivity> home = HomeTabs.open(context);
        HomeActivity activity = home.get();
        View account = HomeTabs.account(activity);
        Seen.tap(account, R.id.txt_my_settings);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // a guest's settings: notifications and voice search
        SwitchCompat notifications = Seen.seen(account, R.id.sw_notifications_myprofile);
        assertTrue(notifications.isChecked());

        Seen.tap(notifications);
        Seen.tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(notifications.isChecked());
        assertTrue(SharedPreferenceUtils.checkUserChoiceForPushNotifications(context));

        Seen.tap(notifications);
        Seen.tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(notifications.isChecked());
        assertFalse(SharedPreferenceUtils.checkUserChoiceForPushNotifications(context));
        // the device's push registration is taken back
        assertTrue(MainLooper.runUntil(() -> !SharedPreferenceUtils.checkFCMStatusForPushNotifications(context), 10000));

        // the home opened next shows the status row
        HomeTabs.close(home);
        home = HomeTabs.open(context);
        SwitchCompat onHome = Seen.seen(home.get().findViewById(R.id.notification_status), R.id.sw_notifications);
        assertEquals("Notifications", Seen.text(onHome));
        assertFalse(onHome.isChecked());
        Seen.tap(onHome);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(onHome.isChecked());
        assertTrue(SharedPreferenceUtils.checkUserChoiceForPushNotifications(context));
        HomeTabs.close(home);
    }

    @Test
    @Config(shadows = GeocoderOnDevice.class)
    public void withTheWeatherOnTheLocationRowShowsTheWeatherWhereTheUserIs() {
        GeocoderOnDevice.reply = new CountDownLatch(1);
        GeocoderOnDevice.answered = false;
        AppServerSetting.deviceOnline(context);
        AppServerSetting.remoteConfig(context, "widget_weather_enabled", "1");
        deviceAt(19.08, 72.88);
        HomeActivity activity = (home = Robolectric.buildActivity(HomeActivity.class, new Intent(context, HomeActivity.class)).setup()).get();
        View footer = activity.findViewById(R.id.scrollViewHome);
        Seen.tap(footer, R.id.ll_check_location_permission);

        // the weather in Mumbai (stubs/server/data/home/weather.json): today, then the next five days
        View weather = footer.findViewById(R.id.fragment_container_weather_widget);
        assertTrue("no weather", MainLooper.runUntil(() -> weather.findViewById(R.id.rl_weather_main) != null
                && weather.findViewById(R.id.rl_weather_main).isShown(), 10000));
        // shown while the geocoder's answer is still on its way; the place is named once it comes
        assertFalse("the screen waited for the geocoder", GeocoderOnDevice.answered);
        GeocoderOnDevice.reply.countDown();
        assertTrue(MainLooper.runUntil(() -> "Mumbai".contentEquals(((TextView) weather.findViewById(R.id.textView_location_name)).getText()), 10000));
        assertEquals("Mumbai", Seen.text(weather, R.id.textView_location_name));
        assertEquals("Few clouds", Seen.text(weather, R.id.textView_weather_type));
        assertEquals("28", Seen.text(weather, R.id.textView_temperature));
        LocalDate today = LocalDate.now();
        assertEquals(today.plusDays(1).getDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.US), Seen.text(weather, R.id.textView_first_day_name));
        assertEquals("32\u00b0 21\u00b0", Seen.text(weather, R.id.textView_first_day_temp));
        assertEquals(today.plusDays(5).getDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.US), Seen.text(weather, R.id.textView_fifth_day_name));
        assertEquals("31\u00b0 21\u00b0", Seen.text(weather, R.id.textView_fifth_day_temp));
    }

    /** The device's location on, its permission granted, and its last fix here. */
    private void deviceAt(double latitude, double longitude) {
        shadowOf((Application) context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).simulateLocation(fix);
    }

    /** Signs Arjun (stubs/server/data/login/users.json) in on the device with a live server session; returns the session. */
    private String signInArjun() {
        String session = LoginHandler.sessionFor("arjun.mehta@example.com");
        SharedPreferenceForLogin.storeAuthCredentials("MEMBER", session, "10001", false, context);
        UserDetails user = new UserDetails();
        user.setUserId("10001");
        user.setEmailId("arjun.mehta@example.com");
        SharedPreferenceForLogin.storeCurrentUser(user, context);
        return session;
    }

    /** The next screen started, past the notification centre that home opens by itself a second after it starts. */
    private static Intent nextStarted(HomeActivity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        boolean centre = next != null && NotificationListActivity.class.getName().equals(next.getComponent() == null ? null : next.getComponent().getClassName());
        return centre ? shadowOf(activity).getNextStartedActivity() : next;
    }
}
