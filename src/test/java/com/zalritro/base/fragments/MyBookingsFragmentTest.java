package com.zalritro.base.fragments;

import com.zalritro.HomeTabs;
import com.zalritro.Seen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zalritro.appcommons.activity.BaseDrawerActivity;
import com.zalritro.base.activity.HomeActivity;
import com.zalritro.base.activity.MyBookingsFilteredActivity;
import com.zalritro.appcommons.activity.WebViewActivity;
import com.zalritro.base.R;
import com.zalritro.login.domains.UserDetails;
import com.zalritro.login.utils.SMEController;
import com.zalritro.payment.PaymentFixture;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.wearappcommon.domain.AllTripsList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.time.LocalDate;

import standin.AppServerSetting;
import standin.Bookings;
import standin.LoginHandler;
import standin.MainLooper;
import standin.StandInServer;

/** The trips tab, opened from home's bottom bar: a signed-in user's trips listed under upcoming / completed / cancelled, a trip opening its details, the filter narrowing them to a product, a stay's and a flight's trip pages (the flight cancelled on its page). */
@RunWith(RobolectricTestRunner.class)
public class MyBookingsFragmentTest {

    private StandInServer server;
    /** The home opened last; closed after each test, so its bookings tab leaves the EventBus (a static) for the next tests. */
    private static ActivityController<HomeActivity> home;

    /** The bookings tab as a user opens it: home, then its bottom tab "My bookings". */
    private static MyBookingsFragment openBookingsTab() {
        home = Robolectric.buildActivity(HomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)).setup();
        Seen.tap(home.get(), R.id.navigation_my_bookings);
        MyBookingsFragment[] tab = new MyBookingsFragment[1];
        assertTrue("no bookings tab", MainLooper.runUntil(() -> {
            for (Fragment f : home.get().getSupportFragmentManager().getFragments())
                if (f instanceof MyBookingsFragment && f.getView() != null && f.isResumed()) tab[0] = (MyBookingsFragment) f;
            return tab[0] != null;
        }, 10000));
        return tab[0];
    }

    @Before
    public void signedInTraveller() throws Exception {
        // the device is online (the tab syncs only then)
        AppServerSetting.deviceOnline(RuntimeEnvironment.getApplication());
        server = AppServerSetting.startFor(RuntimeEnvironment.getApplication());
    }

    /** Signs a user of stubs/server/data/login/users.json in with a live session; returns the session. */
    private static String signIn(String type, String userId, String email) {
        String session = LoginHandler.sessionFor(email);
        UserDetails user = new UserDetails();
        user.setUserId(userId);
        user.setEmailId(email);
        SharedPreferenceForLogin.storeCurrentUser(user, RuntimeEnvironment.getApplication());
        SharedPreferenceForLogin.storeAuthCredentials(type, session, userId, false, RuntimeEnvironment.getApplication());
        return session;
    }

    private static JsonObject trip(String id, String status, LocalDate day, String origin, String destination) {
        JsonObject train = new JsonObject();
        train.addProperty("bookingId", id);
        train.addProperty("lob", "train");
        train.addProperty("status", status);
        train.addProperty("pnr", "45217" + id.substring(id.length() - 5));
        train.addProperty("origin", origin);
        train.addProperty("destination", destination);
        train.addProperty("productName", "New Delhi Rajdhani");
        train.addProperty("trainNo", "12952");
        train.addProperty("travelDate", day.toString());
        return train;
    }

    @After
    public void stopServer() {
        if (home != null) {
            home.pause().stop().destroy();
            home = null;
        }
        com.zalritro.login.helpers.LoginStateMachine.getInstance().reset();
        SharedPreferenceForLogin.clearSSOToken(RuntimeEnvironment.getApplication());
        SharedPreferenceForLogin.clearCurrentUser(RuntimeEnvironment.getApplication());
        SMEController.getInstance().setSmeOfficial(true); // its start
        AppServerSetting.stop(RuntimeEnvironment.getApplication(), server);
    }

    private static ListView list(AllTripsFragment tab) {
        return tab.getView().findViewById(R.id.alltrips_listview);
    }

    private static java.util.List<String> bookings(AllTripsFragment tab) {
        java.util.List<String> ids = new java.util.ArrayList<>();
        for (int row = 0; row < list(tab).getAdapter().getCount(); row++) {
            ids.add(((AllTripsList) list(tab).getAdapter().getItem(row)).getBookingId());
        }
        return ids;
    }

    @Test
    public void syncListsTheTripsByStateAndATripOpensItsDetails() {
        // a train the user booked for ten days ahead, one taken last month, one cancelled
        String session = signIn("MEMBER", "10001", "arjun.mehta@example.com");
        Bookings.add(session, trip("TRN7100544", "CONFIRMED", LocalDate.now().plusDays(10), "NDLS", "MMCT"));
        Bookings.add(session, trip("TRN7100231", "CONFIRMED", LocalDate.now().minusDays(30), "NDLS", "BCT"));
        Bookings.add(session, trip("TRN7100876", "CANCELLED", LocalDate.now().plusDays(20), "BCT", "MAO"));
        JsonObject bus = trip("BUS5300912", "CONFIRMED", LocalDate.now().plusDays(12), "Pune", "Goa");
        bus.addProperty("lob", "bus");
        bus.addProperty("productName", "Sleeper AC");
        bus.remove("trainNo");
        Bookings.add(session, bus);

        // the signed-in user's tab (its menu built for a member) lists the trips as it opens
        MyBookingsFragment tab = openBookingsTab();
        BaseDrawerActivity host = (BaseDrawerActivity) tab.getActivity();
        assertTrue(String.valueOf(server.calls()), MainLooper.runUntil(() -> tab.getUpcomingFragment() != null && list(tab.getUpcomingFragment()).getAdapter() != null
                && list(tab.getCancelledFragment()).getAdapter() != null, 10000));

        assertEquals(java.util.Arrays.asList("TRN7100544", "BUS5300912"), bookings(tab.getUpcomingFragment()));
        assertEquals(java.util.Collections.singletonList("TRN7100231"), bookings(tab.getCompletedFragment()));
        assertEquals(java.util.Collections.singletonList("TRN7100876"), bookings(tab.getCancelledFragment()));
        // the toolbar's Filter with no kind chosen yet: the trips stay listed
        Seen.tap(host, R.id.filter_right_menu_button);
        ShadowLooper.idleMainLooper();
        assertEquals(java.util.Arrays.asList("TRN7100544", "BUS5300912"), bookings(tab.getUpcomingFragment()));
        assertEquals(java.util.Collections.singletonList("TRN7100231"), bookings(tab.getCompletedFragment()));

        ListView upcoming = list(tab.getUpcomingFragment());
        int row = bookings(tab.getUpcomingFragment()).indexOf("TRN7100544");
        // the list as the user sees it on the upcoming tab
        upcoming = Seen.seen(tab.getView(), R.id.alltrips_listview);
        // the row reads the journey's cities, its train and its day
        View trainRow = upcoming.getChildAt(row - upcoming.getFirstVisiblePosition());
        assertEquals("Delhi - Mumbai", Seen.text(trainRow, R.id.txt_my_booking_title));
        assertEquals("New Delhi Rajdhani | " + LocalDate.now().plusDays(10).format(
                java.time.format.DateTimeFormatter.ofPattern("EEE, dd MMM", java.util.Locale.getDefault())),
                Seen.text(trainRow, R.id.txt_my_booking_desc));
        // the trips' filter button names itself
        assertEquals("Filter", Seen.text(tab.getView(), R.id.filter_button));
        while (shadowOf(host).getNextStartedActivity() != null) {
            // screens home opened by itself (the notification centre)
        }
        Seen.tapItem(upcoming, row);
        Intent details = shadowOf(host).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), details.getComponent().getClassName());
        String url = details.getStringExtra("url");
        assertTrue(url, url.contains("/tripDetails/train?") && url.contains("bookingRef=TRN7100544"));

        // the filter: trains picked and applied, the upcoming trips narrow to the train
        Seen.tap(tab.getView(), R.id.filter_button);
        ShadowActivity.IntentForResult asked = shadowOf(host).getNextStartedActivityForResult();
        Activity filter = Robolectric.buildActivity(MyBookingsFilteredActivity.class, asked.intent).setup().get();
        assertEquals("Close", Seen.text(filter, R.id.image_view_cancel_word));
        Seen.tap(filter, R.id.layout_train_filter);
        assertEquals("Apply", Seen.text(filter, R.id.txt_apply));
        Seen.tap(filter, R.id.txt_apply);
        shadowOf(host).receiveResult(asked.intent, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        assertTrue(MainLooper.runUntil(() -> list(tab.getUpcomingFragment()).getAdapter().getCount() == 1, 10000));
        assertEquals(java.util.Collections.singletonList("TRN7100544"), bookings(tab.getUpcomingFragment()));
        upcoming = Seen.seen(tab.getView(), R.id.alltrips_listview);
        assertEquals("Delhi - Mumbai", Seen.text(upcoming.getChildAt(0), R.id.txt_my_booking_title));
        // the toolbar's Filter applies the chosen products again: the train alone
        assertEquals("Filter", Seen.text(Seen.tap(host, R.id.filter_right_menu_button)));
        assertEquals(java.util.Collections.singletonList("TRN7100544"), bookings(tab.getUpcomingFragment()));
    }

    /** The bookings tab's Requests tab (a company approver's). */
    private static SmeRequestTripsFragment requestsTab(MyBookingsFragment bookings) {
        SmeRequestTripsFragment requests = null;
        for (Fragment fragment : bookings.getChildFragmentManager().getFragments()) {
            if (fragment instanceof SmeRequestTripsFragment) {
                requests = (SmeRequestTripsFragment) fragment;
            }
        }
        return requests;
    }

    /** The filter screen opened from the floating Filter, the tiles tapped, then Apply. */
    private static void filterBy(MyBookingsFragment tab, int... tiles) {
        Seen.tap(tab.getView(), R.id.filter_button);
        ShadowActivity.IntentForResult asked = shadowOf(tab.getActivity()).getNextStartedActivityForResult();
        Activity filter = Robolectric.buildActivity(MyBookingsFilteredActivity.class, asked.intent).setup().get();
        for (int tile : tiles) {
            Seen.tap(filter, tile);
        }
        Seen.tap(filter, R.id.txt_apply);
        shadowOf(tab.getActivity()).receiveResult(asked.intent, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void theFilterListsTheKindChosenAndTheToolbarFilterKeepsIt() {
        // a user with a cab alone (no stay, nothing completed or cancelled)
        String session = signIn("MEMBER", "10001", "arjun.mehta@example.com");
        JsonObject cab = trip("CAB7100318", "CONFIRMED", LocalDate.now().plusDays(6), "Gurugram", "Gurugram");
        cab.addProperty("lob", "car");
        cab.addProperty("carTripType", "rental");
        cab.addProperty("rentalPackage", "8 hrs");
        Bookings.add(session, cab);
        MyBookingsFragment tab = openBookingsTab();
        assertTrue(MainLooper.runUntil(() -> HomeTabs.trips(tab.getUpcomingFragment()).size() == 1, 10000));
        // the toolbar's Filter before any kind is chosen; then Hotels: none, with the tab's own empty message
        Seen.tap(tab.getActivity(), R.id.filter_right_menu_button);
        filterBy(tab, R.id.layout_hotel_filter);
        assertEquals(java.util.Collections.emptyList(), HomeTabs.trips(tab.getUpcomingFragment()));
        assertEquals("You don't have any upcoming booking.", Seen.text(tab.getUpcomingFragment().getView(), R.id.tv_error_subtext));
        // Cabs instead: the cab, which the toolbar's Filter keeps; the floating Filter stays
        filterBy(tab, R.id.layout_hotel_filter, R.id.layout_cabs_filter);
        assertEquals(java.util.Collections.singletonList("CAB7100318"), HomeTabs.trips(tab.getUpcomingFragment()));
        Seen.tap(tab.getActivity(), R.id.filter_right_menu_button);
        ShadowLooper.idleMainLooper();
        assertEquals(java.util.Collections.singletonList("CAB7100318"), HomeTabs.trips(tab.getUpcomingFragment()));
        assertEquals("Filter", Seen.text(tab.getView(), R.id.filter_button));
    }

    @Test
    public void aStaysAndAFlightsTripPagesShowTheBookingAndTheFlightIsCancelledOnItsPage() throws Exception {
        // a stay as the hotel server keeps it (its id is its bookingReferenceNo) and a flight
        String session = signIn("MEMBER", "10001", "arjun.mehta@example.com");
        JsonObject stay = new JsonObject();
        stay.addProperty("bookingReferenceNo", "HB7100");
        stay.addProperty("product", "hotel");
        stay.addProperty("hotelName", "Garden City Residency");
        stay.addProperty("checkIn", LocalDate.now().plusDays(5).toString());
        stay.addProperty("checkOut", LocalDate.now().plusDays(7).toString());
        Bookings.add(session, stay);
        JsonObject flight = trip("YT7100910", "CONFIRMED", LocalDate.now().plusDays(9), "DEL", "BOM");
        flight.addProperty("lob", "flight");
        flight.addProperty("productName", "AI 865");
        Bookings.add(session, flight);
        MyBookingsFragment tab = openBookingsTab();
        assertTrue(MainLooper.runUntil(() -> tab.getUpcomingFragment() != null && HomeTabs.trips(tab.getUpcomingFragment()).size() == 2, 10000));

        // each row's page reads its booking
        java.time.format.DateTimeFormatter day = java.time.format.DateTimeFormatter.ofPattern("dd MMM yyyy", java.util.Locale.US);
        String stayPage = HomeTabs.read(HomeTabs.tripPage(tab, "HB7100"));
        assertTrue(stayPage, stayPage.contains("Hotel booking HB7100: Garden City Residency, " + LocalDate.now().plusDays(5).format(day)
                + " to " + LocalDate.now().plusDays(7).format(day) + ", confirmed."));
        String flightPage = HomeTabs.tripPage(tab, "YT7100910");
        assertTrue(flightPage.contains("/tripDetails/flight?"));
        assertTrue(HomeTabs.read(flightPage).contains("Flight booking YT7100910: DEL - BOM, AI 865, " + LocalDate.now().plusDays(9).format(day) + ", confirmed."));
        // its cancel form posted with a reason, as the browser does; synced again, the flight is a cancelled trip
        assertTrue(PaymentFixture.post(flightPage, "reasonForCancellation=Change+of+plans").contains("Your booking YT7100910 has been cancelled"));
        HomeTabs.sync(tab.getActivity());
        assertTrue(MainLooper.runUntil(() -> HomeTabs.trips(tab.getCancelledFragment()).contains("YT7100910"), 10000));
        assertFalse(HomeTabs.trips(tab.getUpcomingFragment()).contains("YT7100910"));
    }

    @Test
    public void anSmeApproverSeesTheTripsAwaitingApprovalAndApprovesOne() {
        // an approver of a company account (data/login/approvals.json): the Requests tab comes first
        signIn("SME", "10002", "kavya.rao@example.com");
        MyBookingsFragment bookings = openBookingsTab();
        SmeRequestTripsFragment tab = requestsTab(bookings);
        // the two hotel stays sent to this approver (not the other approver's), listed on opening and again after Sync
        assertTrue(String.valueOf(server.calls()), MainLooper.runUntil(() -> tab.bookingsList.size() == 2, 10000));
        Object opened = tab.bookingsList;
        HomeTabs.sync(bookings.getActivity());
        assertTrue(String.valueOf(server.calls()), MainLooper.runUntil(() -> tab.bookingsList != opened && tab.bookingsList.size() == 2, 10000));
        RecyclerView list = tab.getView().findViewById(R.id.recycle_view);
        ShadowLooper.idleMainLooper();
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Lakeview Residency, Pune", Seen.text(first, R.id.alltrips_src_textview));

        // approved: the list is fetched again and shows the decision; the other stay still awaits one
        Seen.tap(first, R.id.txt_approve);
        assertTrue(MainLooper.runUntil(() -> "APPROVED".equals(tab.bookingsList.get(0).getApprovalStatus()), 10000));
        ShadowLooper.idleMainLooper();
        first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("APPROVED", Seen.text(first, R.id.txt_status));
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.approval_btn_parent_layout).getVisibility());
    }

    @Test
    public void anSmeApproverScrollingDownKeepsHisPlaceWhenTheNextPageOfRequestsComes() {
        // thirteen more stays await this approver: two pages of requests (ten a page)
        signIn("SME", "10002", "kavya.rao@example.com");
        com.google.gson.JsonArray requests = standin.Json.data("login/approvals.json").getAsJsonObject().getAsJsonArray("requests");
        java.util.List<com.google.gson.JsonElement> more = new java.util.ArrayList<>();
        for (int i = 0; i < 13; i++) {
            JsonObject stay = requests.get(0).getAsJsonObject().deepCopy();
            stay.addProperty("superPnr", "SMEH45" + (10 + i));
            more.add(stay);
            requests.add(stay);
        }
        try {
            SmeRequestTripsFragment requestsTab = requestsTab(openBookingsTab());
            assertTrue(String.valueOf(server.calls()), MainLooper.runUntil(() -> requestsTab.bookingsList.size() == 10, 10000));
            RecyclerView list = Seen.seen(requestsTab.getView(), R.id.recycle_view);
            // the user scrolls down to the end of the first page: the next one is fetched and added below
            list.scrollBy(0, 100000);
            ShadowLooper.idleMainLooper();
            int shown = ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition();
            assertTrue(String.valueOf(shown), shown > 0);
            assertTrue(String.valueOf(server.calls()), MainLooper.runUntil(() -> requestsTab.bookingsList.size() == 15, 10000));
            ShadowLooper.idleMainLooper();
            assertEquals(shown, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());
        } finally {
            for (com.google.gson.JsonElement stay : more) {
                requests.remove(stay);
            }
        }
    }

    /** A company user (data/login/users.json: user type SME) signs in on the open home's account tab; back on the home, the bookings tab opens with his requests first. */
    @Test
    public void aCompanyUserSignedInOnTheOpenHomeFindsHisRequestsFirstInBookings() {
        home = HomeTabs.open(RuntimeEnvironment.getApplication());
        Seen.tap(HomeTabs.account(home.get()), R.id.btn_login_and_register);
        HomeTabs.signedIn(HomeTabs.nextStarted(home.get()), "rohan.iyer@example.com", "Rohan@7010");
        home.pause().resume();
        MyBookingsFragment bookings = HomeTabs.tripsTab(home.get());
        ShadowLooper.idleMainLooper();
        com.ogaclejapan.smarttablayout.SmartTabLayout strip = bookings.getView().findViewById(R.id.smart_tab_layout);
        java.util.List<String> tabs = new java.util.ArrayList<>();
        for (int i = 0; strip.getTabAt(i) != null; i++) {
            tabs.add(Seen.text(strip.getTabAt(i), R.id.custom_tab_text));
        }
        assertEquals(java.util.Arrays.asList("Request", "Upcoming", "Completed", "Cancelled"), tabs);
    }
}
