/*
 * Drives RecentBookingsDetailActivity under Robolectric against the local server that
 * AppServerSetting.startFor starts before each test. A booking reaches the screen in one of two
 * ways: open puts a RecentBooking into the "user_selected_booking" extra, or the home's
 * recent-trips list shows bookings registered with Bookings.add under a session key. Sign-in state
 * lives in SharedPreferenceForLogin, is written by signIn or signInLive before the screen opens,
 * and is cleared in stopServer together with the home and cab controllers the tests leave in the
 * fields. Most tests tap a row and then poll the main looper through MainLooper with a timeout,
 * using server.calls() as the failure message.
 */
package com.zalritro.base.recentbooking.activity;

import com.zalritro.Seen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.zalritro.base.R;
import com.zalritro.base.activity.BarcodeActivity;
import com.zalritro.base.activity.MBCancelTktWebviewActivity;
import com.zalritro.cars.home.activity.CabHomeActivity;
import com.zalritro.cars.home.activity.CabHomeActivityTest;
import com.zalritro.login.activities.YatraLoginActivity;
import com.zalritro.login.domains.UserDetails;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.wearappcommon.domain.PassengerConfirmationDetails;
import com.zalritro.wearappcommon.domain.RecentBooking;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;

import standin.AppServerSetting;
import standin.Bookings;
import standin.MainLooper;
import standin.StandInServer;

/**
 * A recent booking opened from the home screen's recent trips (extra "user_selected_booking"): its
 * details shown, its ticket mailed by the stand-in server (an activity's sent by SMS), its boarding pass, a bus booking's cancel page,
 * a hotel's or homestay's address handed to the cab screen; a guest gets
 * the login prompt instead.
 */
@RunWith(RobolectricTestRunner.class)
public class RecentBookingsDetailActivityTest {

    /**
     * Session string stored by signIn and also the key passed to Bookings.add, so bookings added
     * under it belong to the signed-in member; unlike the session of signInLive, it is not
     * obtained from LoginHandler.
     */
    private static final String TOKEN = "recent-detail-sso";
    /**
     * Stored as the member's e-mail and expected word for word at the end of the mail confirmation
     * text.
     */
    private static final String EMAIL = "recent.traveller@example.com";

    /**
     * Kept so stopServer can stop it; its calls() serve as the failure message of the waits.
     */
    private StandInServer server;
    /**
     * Set only by tests that go through the home screen; openFromHomesRecentTrips reuses it when a
     * test has opened it first.
     */
    private org.robolectric.android.controller.ActivityController<com.zalritro.base.activity.HomeActivity> home;
    /**
     * Set only by the hotel test; stopServer tears it down and, inside that same branch, resets
     * the isRfsBuild flag that test raised.
     */
    private org.robolectric.android.controller.ActivityController<CabHomeActivity> cabs;

    @Before
    public void onlineWithServer() throws Exception {
        // Online state is set before the server is started and before any activity is built.
        AppServerSetting.deviceOnline(RuntimeEnvironment.getApplication());
        server = AppServerSetting.startFor(RuntimeEnvironment.getApplication());
    }

    @After
    public void stopServer() {
        // Teardown order: activities first, then the stored session and user, then the server they
        // talk to.
        com.zalritro.HomeTabs.close(home);
        home = null;
        if (cabs != null) {
            cabs.pause().stop().destroy();
            // isRfsBuild is a static field, so leaving it true would carry the hotel test's
            // setting into later tests in the same JVM.
            com.zalritro.appcommons.utils.YatraCommonUtils.isRfsBuild = false;
        }
        SharedPreferenceForLogin.clearSSOToken(RuntimeEnvironment.getApplication());
        SharedPreferenceForLogin.clearCurrentUser(RuntimeEnvironment.getApplication());
        AppServerSetting.stop(RuntimeEnvironment.getApplication(), server);
    }

    /** A flight Delhi - Mumbai on 12 Mar 2030, 06:30 to 08:45 India time, with an e-mail ticket action. */
    private static RecentBooking flight(String reference) {
        // Times are fixed in India time: 06:30 at +05:30 is 01:00 UTC, and the stored epoch millis
        // are those UTC instants; the screen is expected to show 06:30 am and 08:45 am.
        ZoneId india = ZoneId.of("Asia/Kolkata");
        RecentBooking booking = new RecentBooking();
        booking.setProductType("flight");
        booking.setBookingType("dom");
        booking.setStatus("upcoming");
        booking.setReferenceNo(reference);
        booking.setPnr("K7QX2M");
        booking.setOriginCity("New Delhi");
        booking.setOriginCode("DEL");
        booking.setDestinationCity("Mumbai");
        booking.setDestinationCode("BOM");
        booking.setStartDate(ZonedDateTime.of(2030, 3, 12, 6, 30, 0, 0, india).toInstant().toEpochMilli());
        booking.setEndDate(ZonedDateTime.of(2030, 3, 12, 8, 45, 0, 0, india).toInstant().toEpochMilli());
        // RecentBookingAction is an inner class, so it is created through the booking instance;
        // the list holds exactly one action, and other tests change its id and name to reach other
        // rows.
        RecentBooking.RecentBookingAction mail = booking.new RecentBookingAction();
        mail.setId("smsEmail");
        mail.setName("Email ticket");
        ArrayList<RecentBooking.RecentBookingAction> actions = new ArrayList<>();
        actions.add(mail);
        booking.setActions(actions);
        return booking;
    }

    /** The member of TOKEN signed in on the device (a member, not the guest). */
    private static void signIn() {
        UserDetails user = new UserDetails();
        user.setUserId("30077");
        user.setEmailId(EMAIL);
        SharedPreferenceForLogin.storeCurrentUser(user, RuntimeEnvironment.getApplication());
        // The user id passed here matches the one in the UserDetails stored just before.
        SharedPreferenceForLogin.storeAuthCredentials("MEMBER", TOKEN, "30077", false, RuntimeEnvironment.getApplication());
    }

    /** A data user (arjun.mehta) signed in with a live session, which the home keeps; returns the session. */
    private static String signInLive() {
        // The session is issued by LoginHandler for the e-mail, unlike TOKEN; callers use the
        // returned value as the Bookings key.
        String session = standin.LoginHandler.sessionFor("arjun.mehta@example.com");
        UserDetails user = new UserDetails();
        user.setUserId("10001");
        user.setEmailId("arjun.mehta@example.com");
        SharedPreferenceForLogin.storeCurrentUser(user, RuntimeEnvironment.getApplication());
        SharedPreferenceForLogin.storeAuthCredentials("MEMBER", session, "10001", false, RuntimeEnvironment.getApplication());
        return session;
    }

    /** The home's one recent trip, touched: its details screen as the home starts it. */
    private Activity openFromHomesRecentTrips() {
        // Reuses a home a test already opened, as the train test does before signing in.
        home = home != null ? home : com.zalritro.HomeTabs.open(RuntimeEnvironment.getApplication());
        androidx.recyclerview.widget.RecyclerView trips = home.get().findViewById(R.id.rl_recent_bookings);
        // Waits up to 10000 ms for the adapter to be set and for exactly one card to be laid out;
        // otherwise the assertion fails with the message shown.
        assertTrue("no recent trips", MainLooper.runUntil(() -> trips.getAdapter() != null && trips.getChildCount() == 1, 10000));
        // Seen.seen checks that the first card is on screen, and HomeTabs.recentTripPage returns
        // the details activity started from it.
        return com.zalritro.HomeTabs.recentTripPage(home.get(), Seen.seen(trips.getChildAt(0)));
    }

    private static Activity open(RecentBooking booking) {
        // Bypasses the home: the booking object itself travels in the extra, so the screen gets it
        // without the recent-trips list.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecentBookingsDetailActivity.class);
        intent.putExtra("user_selected_booking", booking);
        // setup() takes the activity through create, start and resume, so the views asserted next
        // are already bound.
        return Robolectric.buildActivity(RecentBookingsDetailActivity.class, intent).setup().get();
    }

    @Test
    public void signedInUserSeesTheFlightAndMailsItsTicket() {
        signIn();
        // Registered so the server has booking FLT4410932 when the mail action asks for it; the
        // reference passed to flight matches this bookingId.
        JsonObject booked = new JsonObject();
        booked.addProperty("bookingId", "FLT4410932");
        booked.addProperty("lob", "flight");
        booked.addProperty("pnr", "K7QX2M");
        booked.addProperty("origin", "DEL");
        booked.addProperty("destination", "BOM");
        booked.addProperty("travelDate", "2030-03-12");
        Bookings.add(TOKEN, booked);

        Activity screen = open(flight("FLT4410932"));

        assertEquals("New Delhi", Seen.text(screen, R.id.tv_city_name_depart));
        assertEquals("BOM", Seen.text(screen, R.id.tv_arrival_city_code));
        // 06:30 am and Tue 12 Mar 2030 are the India-time values fixed in flight.
        assertEquals("06:30 am", Seen.text(screen, R.id.tv_time_depart));
        assertEquals("Tue 12 Mar 2030", Seen.text(screen, R.id.tv_full_date_arrive));
        assertEquals("K7QX2M", Seen.text(screen, R.id.tv_pnr_number));
        assertEquals("upcoming", Seen.text(screen, R.id.tv_status));
        // A signed-in member gets no login prompt.
        assertEquals(View.GONE, screen.findViewById(R.id.ll_login_view).getVisibility());
        View mailRow = screen.findViewById(R.id.ll_2);
        assertEquals("Email ticket", Seen.text(mailRow, R.id.tv_item_name));

        // The booking's only action, id smsEmail, sits in row ll_2; tapping it sends the request
        // whose confirmation is awaited below.
        Seen.tap(mailRow);

        String sent = "The ticket for booking FLT4410932 has been sent to " + EMAIL;
        // Polls the decor view for the text; on timeout the failure message lists the server
        // calls.
        assertTrue(String.valueOf(server.calls()), MainLooper.runUntilShown(
                screen.getWindow().getDecorView(), sent, 10000));
    }

    @Test
    public void aBookedFlightFromTheRecentTripsShowsItsArrivalAndItsRows() {
        signIn();
        // a flight as the flight server keeps a ticketed booking: its legs with their times
        JsonObject leg = new JsonObject();
        leg.addProperty("flightId", "6E-2134");
        leg.addProperty("departureCity", "DEL");
        leg.addProperty("arrivalCity", "BOM");
        // Leg times carry a +0530 offset; the screen is expected to show the same wall-clock
        // times.
        leg.addProperty("departureDateTime", "2030-03-12T06:30+0530");
        leg.addProperty("arrivalDateTime", "2030-03-12T08:45+0530");
        com.google.gson.JsonArray legs = new com.google.gson.JsonArray();
        legs.add(leg);
        JsonObject booked = new JsonObject();
        booked.addProperty("lob", "flight");
        booked.addProperty("bookingId", "YT4410940");
        booked.addProperty("yatraRefNo", "YT4410940");
        booked.add("legInfos", legs);
        Bookings.add(TOKEN, booked);

        // the home screen's recent trips, as it asks for them; it opens the trip it lists
        androidx.fragment.app.FragmentActivity home = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        // A one-element array lets the anonymous callback pass its result out, since a local it
        // captures must be effectively final.
        RecentBooking[] recent = new RecentBooking[1];
        com.zalritro.base.services.MyBookingService.getRecentBookingsData(
                com.zalritro.base.utils.MyBookingServiceRequestBuilder.buildRecentBookingRequest(),
                com.zalritro.commonnetworking.commons.enums.RequestCodes.REQUEST_CODES_TWELVE, home, new com.zalritro.commonnetworking.commons.CallbackObject() {
                    @Override
                    public void onResponse(com.zalritro.commonnetworking.commons.response.SuccessResponse answer) {
                        // Takes the first recent booking of the parsed response; the cast relies
                        // on getPojObject holding a RecentBookingsResponse.
                        recent[0] = ((com.zalritro.wearappcommon.domain.RecentBookingsResponse) answer.getPojObject()).getResponse().getRecentBookings().get(0);
                    }

                    // Errors are ignored here: recent[0] then stays null, and the wait below times
                    // out with the server calls as its message.
                    @Override
                    public void onError(com.zalritro.commonnetworking.commons.response.TaskResponse error) {
                    }

                    @Override
                    public void onException(com.zalritro.commonnetworking.commons.response.ExceptionResponse exception) {
                    }
                }, "home");
        assertTrue(String.valueOf(server.calls()), MainLooper.runUntil(() -> recent[0] != null, 10000));
        // The parsed booking is opened through the same extra the home would use.
        Activity screen = open(recent[0]);

        assertEquals("DEL", Seen.text(screen, R.id.tv_depart_city_code));
        assertEquals("06:30 am", Seen.text(screen, R.id.tv_time_depart));
        assertEquals("08:45 am", Seen.text(screen, R.id.tv_time_arrive));
        assertEquals("Tue 12 Mar 2030", Seen.text(screen, R.id.tv_full_date_arrive));
        // a coming flight's rows: its itinerary first, its cancellation
        assertEquals("View itinerary", Seen.text(screen.findViewById(R.id.ll_1), R.id.tv_item_name));
        assertEquals("Cancel booking", Seen.text(screen.findViewById(R.id.ll_6), R.id.tv_item_name));
    }

    @Test
    public void aTrainFromTheHomesRecentTripsShowsItsNumberAndArrival() throws Exception {
        home = com.zalritro.HomeTabs.open(RuntimeEnvironment.getApplication()); // open before the user signs in
        String session = signInLive();
        // Dates are relative to today, five days ahead, so the train stays upcoming on any day the
        // test runs.
        java.time.LocalDate day = java.time.LocalDate.now().plusDays(5);
        JsonObject train = new JsonObject();
        train.addProperty("bookingId", "TRN7200112");
        train.addProperty("productType", "train");
        train.addProperty("productName", "New Delhi Rajdhani");
        train.addProperty("trainNo", "12952");
        train.addProperty("origin", "NDLS");
        train.addProperty("destination", "MMCT");
        train.addProperty("pnr", "4521700112");
        train.addProperty("travelDate", day.toString());
        train.addProperty("status", "CONFIRMED");
        // Both bookings are keyed to the live session returned by signInLive.
        Bookings.add(session, train);
        JsonObject flown = new JsonObject(); // a cancelled flight, listed after the train
        flown.addProperty("bookingId", "FLT7200113");
        flown.addProperty("lob", "flight");
        flown.addProperty("origin", "DEL");
        flown.addProperty("destination", "BOM");
        flown.addProperty("travelDate", day.toString());
        flown.addProperty("status", "CANCELLED");
        Bookings.add(session, flown);
        home.pause().resume(); // back on the home from signing in

        // the home's recent trips list it; a touch on it opens its details
        Activity screen = openFromHomesRecentTrips();
        home.pause().stop(); // under the train's page

        // The detail screen joins train number and name with " - ", while the home card at the end
        // uses a single space.
        assertEquals("12952 - New Delhi Rajdhani", Seen.text(screen, R.id.tv_name));
        assertEquals("Delhi", Seen.text(screen, R.id.tv_city_name_depart));
        assertEquals("04:55 pm", Seen.text(screen, R.id.tv_time_depart));
        // the schedule's arrival, the next morning
        assertEquals("Mumbai", Seen.text(screen, R.id.tv_city_name_arrive));
        assertEquals("08:35 am", Seen.text(screen, R.id.tv_time_arrive));
        // The expected arrival is the day after travel, formatted like the screen: weekday,
        // two-digit day, month abbreviation and year, in English.
        assertEquals(day.plusDays(1).format(java.time.format.DateTimeFormatter.ofPattern("EEE dd MMM yyyy", java.util.Locale.ENGLISH)),
                Seen.text(screen, R.id.tv_full_date_arrive));
        assertEquals("4521700112", Seen.text(screen, R.id.tv_pnr_number));
        screen.finish(); // Back to the home
        // restart().resume() brings the stopped home back to the front after the details screen
        // finishes.
        home.restart().resume();
        // the train cancelled on its trip page (the browser over the home, off its trips tab); back on the home, synced, its home tab
        com.zalritro.base.fragments.MyBookingsFragment tab = com.zalritro.HomeTabs.tripsTab(home.get());
        // Waits until the trips tab's upcoming list holds the train's booking id before asking for
        // its page.
        assertTrue(MainLooper.runUntil(() -> com.zalritro.HomeTabs.trips(tab.getUpcomingFragment()).contains("TRN7200112"), 10000));
        String page = com.zalritro.HomeTabs.tripPage(tab, "TRN7200112");
        home.pause().stop(); // under the browser's trip page
        // Posts the cancellation form with a reason to that page and expects the reply to confirm
        // the cancellation.
        assertTrue(com.zalritro.payment.PaymentFixture.post(page, "reasonForCancellation=Change+of+plans").contains("has been cancelled"));
        home.restart().resume();
        com.zalritro.HomeTabs.sync(home.get());
        Seen.tap(home.get(), R.id.navigation_home);
        // no trip is upcoming any more, so the cards stand in the strip's second section; its train card reads it
        androidx.recyclerview.widget.RecyclerView trips = home.get().findViewById(R.id.rl_recent_bookings_secondary);
        // This wait's result is not asserted; the assertEquals that follows reports the actual
        // status if it never turned to cancelled.
        MainLooper.runUntil(() -> "cancelled".equals(String.valueOf(((android.widget.TextView) trips.getChildAt(0).findViewById(R.id.tv_status)).getText())), 10000);
        assertEquals("cancelled", Seen.text(trips.getChildAt(0), R.id.tv_status));
        assertEquals("12952 New Delhi Rajdhani", Seen.text(trips.getChildAt(0), R.id.tv_name)); // a train's card, its number
        // The card's reference field is expected to show the PNR.
        assertEquals("4521700112", Seen.text(trips.getChildAt(0), R.id.tv_ref_num));
        // the strip's next card, the flight, reads its state as the server gave it
        trips.scrollToPosition(1);
        // Only one card is laid out at a time, so the wait checks that the single child is at
        // adapter position 1.
        assertTrue(MainLooper.runUntil(() -> trips.getChildCount() == 1 && trips.getChildAdapterPosition(trips.getChildAt(0)) == 1, 5000));
        assertEquals("cancelled", Seen.text(trips.getChildAt(0), R.id.tv_status));
    }

    @Test
    public void anActivityBookingsTicketIsSentBySmsToTheUsersMobile() {
        // The user is built inline because signIn stores no ISD code or mobile, and the SMS
        // confirmation quotes both.
        UserDetails user = new UserDetails();
        user.setUserId("30077");
        user.setEmailId(EMAIL);
        user.setIsdCode("+91");
        user.setMobileNo("9876543210");
        SharedPreferenceForLogin.storeCurrentUser(user, RuntimeEnvironment.getApplication());
        SharedPreferenceForLogin.storeAuthCredentials("MEMBER", TOKEN, "30077", false, RuntimeEnvironment.getApplication());
        JsonObject booked = new JsonObject();
        booked.addProperty("bookingId", "ACT5520017");
        Bookings.add(TOKEN, booked);
        // Reuses the flight fixture with its smsEmail action, relabelled as an activities booking
        // whose PNR is the reference.
        RecentBooking activity = flight("ACT5520017");
        activity.setProductType("activities");
        activity.setPnr("ACT5520017");
        Activity screen = open(activity);

        Seen.tap(screen, R.id.ll_2);

        // ISD code and mobile are joined with a space in the expected text: +91 and 9876543210
        // give +91 9876543210.
        String sent = "The ticket for booking ACT5520017 has been sent by SMS to +91 9876543210";
        assertTrue(String.valueOf(server.calls()), MainLooper.runUntilShown(
                screen.getWindow().getDecorView(), sent, 10000));
    }

    @Test
    public void aBusBookingsCancelRowOpensItsCancelPageAndAnExpiredSessionIsTold() {
        signIn();
        RecentBooking bus = flight("BUS7730021"); // the same trip and times, booked as a bus
        bus.setProductType("bus");
        bus.setCompanyId("BLR77");
        // The single action becomes the cancellation, reached through row ll_3.
        bus.getActions().get(0).setId("startCancellation");
        bus.getActions().get(0).setName("Cancel booking");
        Activity screen = open(bus);

        Seen.tap(screen, R.id.ll_3);

        // The cancel page is started for a result, so it is read from the started-for-result
        // queue.
        ShadowActivity.IntentForResult cancel = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(MBCancelTktWebviewActivity.class.getName(), cancel.intent.getComponent().getClassName());
        MBCancelTktWebviewActivity page = Robolectric.buildActivity(MBCancelTktWebviewActivity.class, cancel.intent).setup().get();
        // The WebView is taken as the first child of the content view.
        WebView web = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        // Expected query: yrefno is the reference, companyId the value set above, and tripType the
        // booking's status, upcoming.
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("#/cancelBus?yrefno=BUS7730021&companyId=BLR77&tripType=upcoming&scope=D"));
        // the cancel page sends a user whose session is over to the sign-in page: the details screen says so
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://secure.zalritro.com/myaccount/mobile/aapp/user/index");
        // Asking the client to load the sign-in page makes the cancel activity finish.
        assertTrue(page.isFinishing());
        // Separately built Robolectric activities do not exchange results, so the cancel page's
        // result code and intent are handed back by hand.
        shadowOf(screen).receiveResult(cancel.intent, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        assertTrue(MainLooper.runUntilShown(screen.getWindow().getDecorView(), "Your session has expired. Please login again", 10000));
    }

    @Test
    public void aHotelFromTheHomesRecentTripsShowsTheStayAndItsLocationAndBooksACabToIt() {
        signInLive();
        // two rooms for three nights at a stand-in hotel, as the hotel server keeps a confirmed stay
        java.time.LocalDate checkIn = java.time.LocalDate.now().plusDays(7);
        JsonObject stay = new JsonObject();
        stay.addProperty("bookingReferenceNo", "HB6610045");
        stay.addProperty("product", "hotel");
        stay.addProperty("status", "CONFIRMED");
        stay.addProperty("hotelId", "GOI-101");
        stay.addProperty("hotelName", "Sea Breeze Resort");
        stay.addProperty("city", "Goa");
        stay.addProperty("checkIn", checkIn.toString());
        stay.addProperty("checkOut", checkIn.plusDays(3).toString());
        stay.addProperty("rooms", 2);
        // This booking is keyed by the user's e-mail, not by the session string that signInLive
        // returns.
        Bookings.add("arjun.mehta@example.com", stay);

        // the home's recent trips list it; a touch on it opens its details
        Activity screen = openFromHomesRecentTrips();

        assertEquals("Sea Breeze Resort - Goa", Seen.text(screen, R.id.tv_name));
        assertEquals("2 Rooms", Seen.text(screen, R.id.tv_number_rooms));
        assertEquals("3 nights", Seen.text(screen, R.id.tv_number_nights));
        // the hotel's check-in and check-out times on the stay's first and last days
        java.time.format.DateTimeFormatter day = java.time.format.DateTimeFormatter.ofPattern("dd MMM", java.util.Locale.ENGLISH);
        // The check-in and check-out lines put the time first, then the day as a two-digit day and
        // an English month abbreviation.
        assertEquals("12:00 PM " + checkIn.format(day), Seen.text(screen, R.id.tv_time_check_in));
        assertEquals("11:00 AM " + checkIn.plusDays(3).format(day), Seen.text(screen, R.id.tv_time_check_out));
        assertEquals("HB6610045", Seen.text(screen, R.id.tv_pnr_number));
        // The cab row is waited for rather than asserted at once; on timeout the message lists the
        // server calls.
        assertTrue(String.valueOf(server.calls()), MainLooper.runUntil(
                () -> screen.findViewById(R.id.ll_cab_direction).getVisibility() == View.VISIBLE, 10000));

        Seen.tap(screen, R.id.tv_book_cab_to_hotel);
        Intent cab = shadowOf(screen).getNextStartedActivity();
        assertEquals(CabHomeActivity.class.getName(), cab.getComponent().getClassName());
        // address_json is read as a string extra; it must name the hotel and contain the text
        // 15.5439.
        String destination = cab.getStringExtra("address_json");
        assertTrue(destination, destination.contains("15.5439") && destination.contains("Sea Breeze Resort"));
        // the cab home it opens with the P2P setting on: its Point to Point form reads the hotel as the drop; a
        // pickup in Goa chosen, the Goa vendor's cars are priced for the road to the hotel
        AppServerSetting.remoteConfig(RuntimeEnvironment.getApplication(), "isEnabledP2PCab", "1");
        // CabHomeActivity uses Picasso, which gets its context from PicassoProvider; registering
        // the provider makes that context available under Robolectric.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        com.zalritro.appcommons.utils.YatraCommonUtils.isRfsBuild = true;
        // The cab home is built from the very intent the details screen started, with the setting
        // and the flag above already in place.
        cabs = Robolectric.buildActivity(CabHomeActivity.class, cab).setup();
        // A condition that is never true turns runUntil into a 200 ms pump of the main looper; its
        // false result is ignored.
        MainLooper.runUntil(() -> false, 200);
        com.zalritro.cars.databinding.FragmentP2pHomeBinding form = CabHomeActivityTest.p2pForm(cabs.get());
        assertEquals("Sea Breeze Resort", Seen.text(form.dropoffLocationDetailText));
        CabHomeActivityTest.chosenOnThePlaceSearch(cabs, form.pickupBaseLayout, "Goa", "Goa");
        assertEquals(java.util.List.of("Hatchback", "\u20B9217", "SUV", "\u20B9373"), CabHomeActivityTest.productsListed(form));
    }

    @Test
    public void aHomestayBookingsCabRowHandsTheCabScreenTheStaysAddress() {
        signIn();
        RecentBooking homestay = flight("HMS6610046"); // the same dates, a homestay at the stand-in hotel's address
        homestay.setProductType("homestay");
        homestay.setName("Sea Breeze Resort");
        homestay.setCity("Goa");
        homestay.setHotelId("GOI-101");
        // The room count set here is expected on the screen as 2 Rooms.
        homestay.setNumberOfRooms(2);
        Activity screen = open(homestay);

        assertEquals("2 Rooms", Seen.text(screen, R.id.tv_number_rooms));
        assertTrue(String.valueOf(server.calls()), MainLooper.runUntil(
                () -> screen.findViewById(R.id.ll_cab_direction).getVisibility() == View.VISIBLE, 10000));

        Seen.tap(screen, R.id.tv_book_cab_to_hotel);
        // the cab screen reads "address_json" as a JSON string
        String destination = shadowOf(screen).getNextStartedActivity().getStringExtra("address_json");
        // The null check makes a missing extra fail the assertion instead of throwing a
        // NullPointerException.
        assertTrue(destination, destination != null && destination.contains("15.5439") && destination.contains("Sea Breeze Resort"));
    }

    @Test
    public void aFlightsBoardingPassRowShowsThePassengersBarcodeFromTheServer() {
        signIn();
        JsonObject booked = new JsonObject();
        booked.addProperty("bookingId", "FLT4410934");
        // Registers the booking id that the barcode request refers to.
        Bookings.add(TOKEN, booked);
        RecentBooking flight = flight("FLT4410934");
        // The expected barcode name FLT4410934-PX9-IT-7.png is booking id, passenger id and this
        // flight id, joined by dashes.
        flight.setFlightId("IT-7");
        // The single action becomes the barcode action, reached through row ll_5.
        flight.getActions().get(0).setId("barCode");
        RecentBooking.RecentBookingPassenger pax = flight.new RecentBookingPassenger();
        pax.setId("PX9");
        pax.setFirstName("Ravi");
        flight.setPassengerDetails(new ArrayList<>(java.util.List.of(pax)));

        Activity screen = open(flight);
        Seen.tap(screen, R.id.ll_5);

        BarcodeActivity pass = Robolectric.buildActivity(BarcodeActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        // The passenger details are read from the first fragment's arguments; the wait below polls
        // that same object until its barcode URL is set.
        PassengerConfirmationDetails shown = pass.getSupportFragmentManager().getFragments().get(0).getArguments().getParcelable("passengerDetails");
        assertTrue(MainLooper.runUntil(() -> shown.getBarCodeUrl() != null, 10000));
        // the barcode the server made for this booking, passenger and flight
        assertTrue(shown.getBarCodeUrl().endsWith("/mybookings/barcode/FLT4410934-PX9-IT-7.png"));
    }

    @Test
    public void guestGetsTheLoginPromptInsteadOfTheActions() {
        // No sign-in runs, so the screen opens for a guest.
        Activity screen = open(flight("FLT4410933"));

        assertEquals(View.GONE, screen.findViewById(R.id.ll_action_items).getVisibility());
        Seen.tap(screen, R.id.ll_login_view);

        // Tapping the prompt starts the login screen and finishes the details screen.
        assertEquals(YatraLoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }
}
