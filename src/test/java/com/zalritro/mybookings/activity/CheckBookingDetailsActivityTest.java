package com.zalritro.mybookings.activity;

import com.zalritro.HomeTabs;
import com.zalritro.Seen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zalritro.login.activities.YatraLoginActivity;
import com.zalritro.login.helpers.LoginNavigator;
import com.zalritro.login.helpers.LoginStateMachine;
import com.zalritro.mybookings.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import com.zalritro.base.activity.HomeActivity;

import standin.AppServerSetting;
import standin.Bookings;
import standin.MainLooper;
import standin.StandInServer;

/** A guest opens "check booking details" on the login screen and looks a booking up by reference and e-mail. */
@RunWith(RobolectricTestRunner.class)
public class CheckBookingDetailsActivityTest {

    private Context app;
    private StandInServer server;
    /**
     * Kept as a field so that teardown can close the home activity that lookUp opened.
     */
    private ActivityController<HomeActivity> home;

    @Before
    public void pointAppAtServer() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The bookings are added only after the server has started, all filed under the e-mail
        // that every successful lookup uses.
        server = AppServerSetting.startFor(app);
        JsonObject hotel = new JsonObject();
        hotel.addProperty("bookingReferenceNo", "HB-GUEST-7");
        hotel.addProperty("product", "hotel");
        hotel.addProperty("status", "CONFIRMED");
        hotel.addProperty("checkIn", "2027-02-01");
        hotel.addProperty("checkOut", "2027-02-03");
        Bookings.add("guest.seven@example.com", hotel);
        // a bus ticket as the bus server keeps a confirmed booking (its reference as bookingId)
        JsonObject bus = new JsonObject();
        // Unlike the hotel, the bus and the flight use the keys lob and bookingId, and the tests
        // expect both shapes to be found by their reference.
        bus.addProperty("lob", "bus");
        bus.addProperty("bookingId", "YB1207");
        bus.addProperty("travelDate", "2027-02-05");
        Bookings.add("guest.seven@example.com", bus);
        // a flight kept with its reference only
        JsonObject flight = new JsonObject();
        flight.addProperty("lob", "flight");
        flight.addProperty("bookingId", "YT5512034");
        // The status is stored in mixed case under bookingStatus, yet the flight test expects
        // "Status: CONFIRMED" in capitals.
        flight.addProperty("bookingStatus", "Confirmed");
        Bookings.add("guest.seven@example.com", flight);
    }

    @After
    public void stopServer() {
        // Closes the home first, then the server, then resets the login state singleton so its
        // state does not carry into the next test.
        HomeTabs.close(home);
        AppServerSetting.stop(app, server);
        LoginStateMachine.getInstance().reset();
    }

    /** The login screen the home's trips tab opens for a guest, its check-booking link, and the lookup typed in. */
    private Activity lookUp(String reference, String email) {
        home = HomeTabs.open(app);
        // The trips fragment shows up only after this tap, hence the polling below.
        Seen.tap(home.get(), com.zalritro.base.R.id.navigation_my_bookings);
        // A one-element array lets the lambda hand back the view it found, since locals captured
        // by a lambda must be effectively final.
        View[] tab = new View[1];
        assertTrue("no trips tab", MainLooper.runUntil(() -> {
            for (androidx.fragment.app.Fragment f : home.get().getSupportFragmentManager().getFragments()) {
                if (f instanceof com.zalritro.base.fragments.MyBookingsFragment && f.getView() != null) {
                    tab[0] = f.getView();
                }
            }
            // Waits until the fragment's view also holds the login button, not merely until some
            // view exists.
            return tab[0] != null && tab[0].findViewById(R.id.btn_login_and_register) != null;
        }, 10000));
        // the open tab tells the guest there is no booking, the login panel under it
        androidx.viewpager.widget.ViewPager pager = tab[0].findViewById(com.zalritro.base.R.id.view_pager_in_flight_booking_main);
        View page = null;
        // The pager can keep several pages as children; the one whose left edge equals the pager's
        // scroll offset is the page on screen.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                page = pager.getChildAt(i);
            }
        }
        assertEquals("You don't have any bookings with us.", Seen.text(page, com.zalritro.base.R.id.tv_error_subtext));
        assertEquals("Log in or register", Seen.text(tab[0], R.id.btn_login_and_register));
        Seen.tap(tab[0], R.id.btn_login_and_register);
        // The login screen only arrives as a started intent, so it is built by hand from that
        // intent.
        Intent login = HomeTabs.nextStarted(home.get());
        YatraLoginActivity loginScreen = Robolectric.buildActivity(YatraLoginActivity.class, login).setup().get();
        Seen.tap(loginScreen, com.zalritro.login.R.id.tv_check_booking_details);
        // The check-booking screen is reached the same way: its intent is read from the login
        // screen, checked by class name and then built.
        Intent next = shadowOf(loginScreen).getNextStartedActivity();
        assertEquals(CheckBookingDetailsActivity.class.getName(), next.getComponent().getClassName());

        Activity screen = Robolectric.buildActivity(CheckBookingDetailsActivity.class, next).setup().get();
        Seen.type(screen, R.id.et_guest_booking_reference, reference);
        Seen.type(screen, R.id.et_guest_booking_email, email);
        Seen.tap(screen, R.id.btn_guest_view_booking);
        return screen;
    }

    /**
     * Returns null rather than failing when no view has this id; otherwise it reads the view as a
     * TextView.
     */
    private static String text(Activity screen, int id) {
        View view = screen.findViewById(id);
        return view == null ? null : ((TextView) view).getText().toString();
    }

    @Test
    public void guestSeesTheTicketOfTheBookingFound() {
        Activity screen = lookUp("HB-GUEST-7", "guest.seven@example.com");

        View ticket = screen.findViewById(R.id.layout_guest_ticket);
        // The ticket appears once the lookup answer has arrived, so its visibility is polled
        // before any text is read.
        assertTrue(MainLooper.runUntil(() -> ticket.getVisibility() == View.VISIBLE, 10000));
        assertEquals("Hotel", Seen.text(screen, R.id.tv_guest_ticket_product));
        // Reference and status are shown with labels put in front of the stored values.
        assertEquals("Booking reference: HB-GUEST-7", Seen.text(screen, R.id.tv_guest_ticket_reference));
        assertEquals("Status: CONFIRMED", Seen.text(screen, R.id.tv_guest_ticket_status));
    }

    @Test
    public void guestSeesTheReferenceOfABusTicket() {
        Activity screen = lookUp("YB1207", "guest.seven@example.com");

        View ticket = screen.findViewById(R.id.layout_guest_ticket);
        assertTrue(MainLooper.runUntil(() -> ticket.getVisibility() == View.VISIBLE, 10000));
        // The stored lob value bus shows as Bus; no status is asserted because none was stored.
        assertEquals("Bus", Seen.text(screen, R.id.tv_guest_ticket_product));
        assertEquals("Booking reference: YB1207", Seen.text(screen, R.id.tv_guest_ticket_reference));
    }

    @Test
    public void guestSeesTheReferenceOfAFlight() {
        Activity screen = lookUp("YT5512034", "guest.seven@example.com");

        View ticket = screen.findViewById(R.id.layout_guest_ticket);
        assertTrue(MainLooper.runUntil(() -> ticket.getVisibility() == View.VISIBLE, 10000));
        // The stored lob value flight shows as Flight.
        assertEquals("Flight", Seen.text(screen, R.id.tv_guest_ticket_product));
        assertEquals("Booking reference: YT5512034", Seen.text(screen, R.id.tv_guest_ticket_reference));
        assertEquals("Status: CONFIRMED", Seen.text(screen, R.id.tv_guest_ticket_status));
    }

    @Test
    public void anotherEmailIsRefusedWithTheServersMessage() {
        Activity screen = lookUp("HB-GUEST-7", "someone@example.com");

        // The refusal appears as a Material snackbar, found through the library's own text id.
        int message = com.google.android.material.R.id.snackbar_text;
        // Waits for the exact message anywhere under the window's decor view, since the snackbar
        // is not part of the screen's layout.
        assertTrue(MainLooper.runUntilShown(screen.getWindow().getDecorView(),
                "No booking HB-GUEST-7 was made with someone@example.com", 10000));
        assertEquals("No booking HB-GUEST-7 was made with someone@example.com", text(screen, message));
        // A refused lookup must leave the ticket card GONE, not just empty.
        assertEquals(View.GONE, screen.findViewById(R.id.layout_guest_ticket).getVisibility());
    }
}
