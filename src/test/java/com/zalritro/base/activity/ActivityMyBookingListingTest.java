/*
 * Checks that the watch's bookings list receives the signed-in user's upcoming trips from the
 * phone, and that tapping a row opens its details on the watch or, for a car, a screen on the
 * phone. Every screen a test opens goes through open, which records its controller, so the
 * teardown can stop them all before unpairing, clearing the sign-in and stopping the server. Trips
 * are seeded through Bookings under a session from the server's login handler. Their travel dates
 * are counted from today, so they stay upcoming whenever the tests run. The last test books a
 * hotel end to end through the guest and payment screens, then finds that booking on the phone's
 * trips tab and on the watch.
 */
package com.zalritro.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalritro.Seen;
import com.zalritro.base.R;
import com.zalritro.base.service.WearListenerService;
import com.zalritro.base.fragments.MyBookingsFragment;
import com.zalritro.base.services.MobileWearListenerService;
import com.zalritro.hotels.activity.PaymentOptionsActivity;
import com.zalritro.hotels.activity.TicketConfirmedActivity;
import com.zalritro.hotels.passenger.view.PassengerHotelActivity;
import com.zalritro.hotels.passenger.view.PassengerHotelActivityTest;
import com.zalritro.login.domains.UserDetails;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.payment.PaymentFixture;
import com.zalritro.payment.customviews.BottomBarView;
import com.zalritro.payment.utils.SharedPreferenceForPayment;
import com.zalritro.wearappcommon.domain.AllTripsList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import standin.AppServerSetting;
import standin.Bookings;
import standin.LoginHandler;
import standin.MainLooper;
import standin.StandInServer;
import standin.WearLink;

/**
 * The watch's my-bookings list asks the phone for the trips (through the in-process wear link);
 * the phone's wear service fetches the signed-in user's trips from the stand-in server and sends
 * the upcoming flights, hotels and cars back to the watch. A stay booked in the app is listed there
 * and on the phone's trips tab.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {WearLink.ShadowBuilder.class, WearLink.ShadowWearable.class},
        instrumentedPackages = {"com.google.android.gms.common.api", "com.google.android.gms.wearable"})
public class ActivityMyBookingListingTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private StandInServer server;
    // Every controller that open builds, in order, so the teardown can pause and stop each one.
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void start() throws Exception {
        // The server starts before the pairing; the teardown undoes both after the screens have
        // stopped.
        server = AppServerSetting.startFor(context);
        WearLink.pair(MobileWearListenerService.class, WearListenerService.class);
    }

    @After
    public void stop() {
        // the screens leave the EventBus as they stop
        for (ActivityController<?> screen : screens) {
            screen.pause().stop();
        }
        WearLink.unpair();
        SharedPreferenceForLogin.clearSSOToken(context);
        SharedPreferenceForLogin.clearCurrentUser(context);
        AppServerSetting.stop(context, server);
    }

    @Test
    public void aBookingsRequestReturnsThePhonesTrips() {
        // Three trips are seeded for the signed-in user, a train, a flight and a hotel, all dated
        // after today.
        AppServerSetting.deviceOnline(context);
        String session = signInArjun();
        Bookings.add(session, trip("train", "TRN-WATCH-1", 3));
        Bookings.add(session, flight());
        JsonObject hotel = trip("hotel", "HB-WATCH-3", 10);
        hotel.addProperty("hotelName", "Sea Breeze Resort");
        hotel.addProperty("checkIn", LocalDate.now().plusDays(10).toString());
        Bookings.add(session, hotel);

        ActivityMyBookingListing watch = open(ActivityMyBookingListing.class, new Intent(context, ActivityMyBookingListing.class));
        RecyclerView list = watch.findViewById(R.id.recycler_view_my_booking_lsiting);
        // Rows appear only after the phone answers, hence the poll up to 10 s; two rows are
        // expected from the three trips seeded.
        assertTrue("no trips from the phone", MainLooper.runUntil(() -> list.getChildCount() == 2, 10000));

        // the train is left out: the watch lists flights, hotels and cars
        assertEquals("DEL - BOM", title(list, 0));
        assertEquals("Sea Breeze Resort", title(list, 1));
    }

    @Test
    public void aTappedTripOpensItsDetailsFromThePhone() {
        AppServerSetting.deviceOnline(context);
        Bookings.add(signInArjun(), flight());
        ActivityMyBookingListing watch = open(ActivityMyBookingListing.class, new Intent(context, ActivityMyBookingListing.class));
        RecyclerView list = watch.findViewById(R.id.recycler_view_my_booking_lsiting);
        assertTrue("no trips from the phone", MainLooper.runUntil(() -> list.getChildCount() == 1, 10000));

        Seen.tap(list.getChildAt(0), R.id.layout_my_bookings_item);
        Intent[] details = new Intent[1];
        // The details start comes from the watch list itself, so it is polled on that activity's
        // shadow rather than the application's.
        assertTrue("no details from the phone", MainLooper.runUntil(() -> (details[0] = shadowOf(watch).getNextStartedActivity()) != null, 10000));
        ActivityMyBookingDetails screen = open(ActivityMyBookingDetails.class, details[0]);
        // The fields come from flight(): the leg's cities, its super PNR, its one passenger and
        // the 9400 fare, shown with a rupee sign and thousands grouping as 9,400.
        assertEquals("New Delhi - Mumbai", Seen.text(screen, R.id.tv_mb_title));
        assertEquals("Super PNR : YT-WATCH-2", Seen.text(screen, R.id.tv_mb_ref_no));
        assertEquals("Asha Rao", Seen.text(screen, R.id.tv_mb_pax_name));
        assertEquals("\u20b9 9,400", Seen.text(screen, R.id.tv_mb_amount));
    }

    @Test
    public void aTappedCarTripOpensOnThePhone() {
        AppServerSetting.deviceOnline(context);
        JsonObject car = trip("car", "CAR-WATCH-4", 2);
        // The origin set here is what the list shows as the car's title.
        car.addProperty("origin", "Pune");
        Bookings.add(signInArjun(), car);
        ActivityMyBookingListing watch = open(ActivityMyBookingListing.class, new Intent(context, ActivityMyBookingListing.class));
        RecyclerView list = watch.findViewById(R.id.recycler_view_my_booking_lsiting);
        assertTrue("no trips from the phone", MainLooper.runUntil(() -> list.getChildCount() == 1, 10000));
        assertEquals("Pune", title(list, 0));

        Seen.tap(list.getChildAt(0), R.id.layout_my_bookings_item);
        Intent[] phone = new Intent[1];
        // Unlike the flight, tapping the car starts the phone's home, so the start is polled on
        // the application's queue; the trip's JSON travels in carTripDetail.
        assertTrue("nothing opened on the phone", MainLooper.runUntil(() -> (phone[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 10000));
        assertEquals(HomeActivity.class.getName(), phone[0].getComponent().getClassName());
        assertTrue(phone[0].getStringExtra("carTripDetail").contains("CAR-WATCH-4"));
    }

    /**
     * A Goa room the signed-in user books in the app (the guest entered, paid with her eCash): the hotel
     * server keeps it under the e-mail it was booked with, and the phone's trips tab and the watch list it
     * under her session.
     */
    @Test
    public void aHotelBookedInTheAppIsListedOnTheTripsTabAndOnTheWatch() throws Exception {
        AppServerSetting.deviceOnline(context);
        // Signs in as member 7001 with the payment fixture's user; only the credentials are
        // stored, not a current user.
        SharedPreferenceForLogin.storeAuthCredentials("MEMBER", LoginHandler.sessionFor(PaymentFixture.USER), "7001", false, context);
        // Reuses the hotel guest test's setup to get a guest screen for this user.
        PassengerHotelActivity guest = PassengerHotelActivityTest.reviewedGuest(context, PaymentFixture.USER, false);
        // Waits until payment screen information has been stored before continuing from the guest
        // screen.
        assertTrue(MainLooper.runUntil(() -> SharedPreferenceForPayment.getPaymentScreenVisibityInformation(context) != null, 10000));
        Seen.type(guest, com.zalritro.hotels.R.id.email_address_edittext, PaymentFixture.USER);
        Seen.tap(guest, com.zalritro.hotels.R.id.hotel_guest_continue);
        List<Intent> started = new ArrayList<>();
        assertTrue(MainLooper.runUntil(() -> {
            // The guest screen may start several activities. All of them are collected, and the
            // wait ends once one carries isPayAtHotelSelected.
            for (Intent next; (next = shadowOf(guest).getNextStartedActivity()) != null; ) started.add(next);
            return started.stream().anyMatch(intent -> intent.hasExtra("isPayAtHotelSelected"));
        }, 10000));
        // The last start collected is taken as the payment screen.
        PaymentOptionsActivity pay = open(PaymentOptionsActivity.class, started.get(started.size() - 1));
        // Idles the main looper so the payment screen's pending work runs, then clears the queue
        // so the next poll sees only what paying opens.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Seen.tap(((BottomBarView) pay.findViewById(com.zalritro.payment.R.id.bottombar_view)).getProceedToPayBtn());
        Intent[] ticket = new Intent[1];
        assertTrue(MainLooper.runUntil(() -> (ticket[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 10000));
        open(TicketConfirmedActivity.class, ticket[0]);
        // Opens the confirmation screen, then waits until the server holds a booking under the
        // user's e-mail.
        assertTrue("not booked", MainLooper.runUntil(() -> !Bookings.list(PaymentFixture.USER).isEmpty(), 10000));
        // The reference the server assigned, later matched against the trips tab's entry.
        String reference = Bookings.list(PaymentFixture.USER).get(0).get("bookingReferenceNo").getAsString();

        // the phone's trips tab, from the home's bottom bar: the stay among the upcoming trips
        HomeActivity home = open(HomeActivity.class, new Intent(context, HomeActivity.class));
        Seen.tap(home, R.id.navigation_my_bookings);
        android.widget.ListView[] upcoming = new android.widget.ListView[1];
        // The trips tab's fragments appear asynchronously, so each poll searches the fragment
        // manager afresh for the upcoming list and waits until its adapter holds exactly one trip.
        assertTrue("not on the trips tab", MainLooper.runUntil(() -> {
            for (androidx.fragment.app.Fragment f : home.getSupportFragmentManager().getFragments()) {
                if (f instanceof MyBookingsFragment && ((MyBookingsFragment) f).getUpcomingFragment() != null
                        && ((MyBookingsFragment) f).getUpcomingFragment().getView() != null) {
                    upcoming[0] = ((MyBookingsFragment) f).getUpcomingFragment().getView().findViewById(R.id.alltrips_listview);
                }
            }
            return upcoming[0] != null && upcoming[0].getAdapter() != null && upcoming[0].getAdapter().getCount() == 1;
        }, 10000));
        assertEquals(reference, ((AllTripsList) upcoming[0].getAdapter().getItem(0)).getBookingId());
        Seen.seen(upcoming[0]);

        // the watch's bookings
        ActivityMyBookingListing watch = open(ActivityMyBookingListing.class, new Intent(context, ActivityMyBookingListing.class));
        RecyclerView list = watch.findViewById(R.id.recycler_view_my_booking_lsiting);
        assertTrue("not on the watch", MainLooper.runUntil(() -> list.getChildCount() == 1, 10000));
        assertEquals("Sea Breeze Resort", title(list, 0));

        // its details, from its row: the hotel, its check-in, room and guest, and the total paid
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Seen.tap(list.getChildAt(0), R.id.layout_my_bookings_item);
        Intent[] details = new Intent[1];
        assertTrue("no details from the phone", MainLooper.runUntil(() -> (details[0] = shadowOf(watch).getNextStartedActivity()) != null, 10000));
        ActivityMyBookingDetails stay = open(ActivityMyBookingDetails.class, details[0]);
        assertEquals("Sea Breeze Resort", Seen.text(stay, R.id.tv_mb_title));
        // The expected check-in is the stored check-in reformatted as weekday, day and month in
        // the default locale, so the assertion holds on whatever day the test runs.
        assertEquals("\u20b9 7,840", Seen.text(stay, R.id.tv_mb_amount));
        String checkIn = Bookings.list(PaymentFixture.USER).get(0).get("checkIn").getAsString();
        assertEquals(LocalDate.parse(checkIn).format(java.time.format.DateTimeFormatter.ofPattern("EEE, dd MMM", java.util.Locale.getDefault())),
                Seen.text(stay, R.id.tv_mb_check_in_date));
        assertEquals("Deluxe Room", Seen.text(stay, R.id.tv_room_name));
        assertEquals("Ms. Asha Rao", Seen.text(stay, R.id.tv_mb_pax_name));
    }

    /** A flight five days on, as the flights part keeps its ticket (legs, passengers, fare paid), listed by its route. */
    private static JsonObject flight() {
        // Written in lenient JSON (unquoted keys, single quotes), which JsonParser accepts. Both
        // leg times fall five days ahead, so the flight stays upcoming.
        JsonObject flight = JsonParser.parseString("{superPnr: 'YT-WATCH-2', origin: 'DEL', destination: 'BOM', isCancellable: true,"
                + " legInfos: [{departureCity: 'New Delhi', arrivalCity: 'Mumbai', legDetails: [{airlineName: 'IndiGo', flightCode: '6E 201',"
                + " departureCityCode: 'DEL', arrivalCityCode: 'BOM', departureDateTime: '" + LocalDate.now().plusDays(5) + "T06:00+0530', arrivalDateTime: '" + LocalDate.now().plusDays(5) + "T08:10+0530'}]}],"
                + " paxDetails: [{firstName: 'Asha', lastName: 'Rao'}],"
                + " fareDetails: {totalFare: 9400, amountPaid: 9400, fareBreakup: [{description: 'Total amount paid', amount: 9400}]}}").getAsJsonObject();
        // Copies in the common trip fields; the bookingId given here equals the superPnr.
        trip("flight", "YT-WATCH-2", 5).entrySet().forEach(e -> flight.add(e.getKey(), e.getValue()));
        return flight;
    }

    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        // Sets up the screen fully and records its controller so the teardown stops it.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        screens.add(controller);
        return controller.get();
    }

    private static String title(RecyclerView list, int row) {
        return Seen.text(list.getChildAt(row), R.id.txt_my_booking_title);
    }

    private static JsonObject trip(String lob, String id, int inDays) {
        // lob selects the kind of trip, travelDate is today plus inDays as an ISO date, and status
        // is always CONFIRMED.
        JsonObject trip = new JsonObject();
        trip.addProperty("lob", lob);
        trip.addProperty("bookingId", id);
        trip.addProperty("travelDate", LocalDate.now().plusDays(inDays).toString());
        trip.addProperty("status", "CONFIRMED");
        return trip;
    }

    /** Signs Arjun (stubs/server/data/login/users.json) in on the phone with a live server session; returns the session. */
    private String signInArjun() {
        String session = LoginHandler.sessionFor("arjun.mehta@example.com");
        // Both the credentials and the current user are stored; the teardown clears both.
        SharedPreferenceForLogin.storeAuthCredentials("MEMBER", session, "10001", false, context);
        UserDetails user = new UserDetails();
        user.setUserId("10001");
        user.setEmailId("arjun.mehta@example.com");
        SharedPreferenceForLogin.storeCurrentUser(user, context);
        return session;
    }
}
