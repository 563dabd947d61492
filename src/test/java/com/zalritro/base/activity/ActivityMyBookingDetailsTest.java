/*
 * Opens the watch's booking detail screen with the trip and detail JSON that the bookings list
 * passes it, then taps its action rows and checks what the phone does in response. Before each
 * test the phone and watch listener services are paired and the server is started. After each test
 * the opened screen is stopped, the pairing undone, any sign-in cleared and the server stopped. An
 * action is found by walking the view tree for its option text, and its parent card is tapped. The
 * effect on the phone is read by polling the application's started-activity queue. Only the email
 * test signs in and stores a booking, because its result is checked at the server.
 */
package com.zalritro.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zalritro.appcommons.activity.WebCheckInActivity;
import com.zalritro.Seen;
import com.zalritro.base.R;
import com.zalritro.base.service.WearListenerService;
import com.zalritro.base.services.MobileWearListenerService;
import com.zalritro.login.domains.UserDetails;
import com.zalritro.login.utils.SharedPreferenceForLogin;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import standin.AppServerSetting;
import standin.Bookings;
import standin.LoginHandler;
import standin.MainLooper;
import standin.MyBookingsHandler;
import standin.StandInServer;
import standin.WearLink;

/**
 * The watch's booking detail screen (as the bookings list opens it) and its actions, carried to the
 * phone's wear service through the in-process wear link: resend the e-ticket, cancel, web check-in
 * and call the airline, each done on the phone.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {WearLink.ShadowBuilder.class, WearLink.ShadowWearable.class},
        instrumentedPackages = {"com.google.android.gms.common.api", "com.google.android.gms.wearable"})
public class ActivityMyBookingDetailsTest {

    // One reference shared by the trip, the detail, the cancel extras and the recorded e-mail, so
    // that every assertion can name the same booking.
    private static final String REF = "FLT-WATCH-1";
    /** An international flight as the phone's trips list gives it to the watch. */
    private static final String TRIP = "{\"referenceNo\":\"" + REF + "\",\"superPNR\":\"" + REF + "\",\"productType\":\"flight\","
            + "\"tripType\":\"I\",\"bookingType\":\"INT\",\"companyId\":\"YT\",\"origin\":\"DEL\",\"destination\":\"DXB\"}";
    /** Its detail, as the phone answers it. */
    private static final String DETAIL = "{\"resCode\":200,\"response\":{\"flight\":{\"superPnr\":\"" + REF + "\",\"isCancellable\":true,"
            + "\"legInfos\":[{\"departureCity\":\"New Delhi\",\"arrivalCity\":\"Dubai\",\"legDetails\":[{\"airlineName\":\"Air India\","
            + "\"flightCode\":\"AI-915\",\"departureCityCode\":\"DEL\",\"arrivalCityCode\":\"DXB\","
            + "\"departureDateTime\":\"2027-01-10T07:05+0530\",\"arrivalDateTime\":\"2027-01-10T09:15+0400\"}]}],"
            + "\"paxDetails\":[{\"firstName\":\"Arjun\",\"lastName\":\"Mehta\"}],"
            + "\"flightInfo\":[{\"URL\":\"https://airline.example/checkin\",\"contactNumber\":\"18001801407\"}]}}}";

    private final Context context = RuntimeEnvironment.getApplication();
    private StandInServer server;
    // Set by openDetail so that the teardown can pause and stop the last detail screen opened.
    private ActivityController<ActivityMyBookingDetails> watch;

    @Before
    public void pairWatchAndStartServer() throws Exception {
        WearLink.pair(MobileWearListenerService.class, WearListenerService.class);
        // The server is started for every test, though only the email test marks the device online
        // and signs in.
        server = AppServerSetting.startFor(context);
    }

    @After
    public void unpairAndStopServer() {
        if (watch != null) {
            watch.pause().stop();
        }
        WearLink.unpair();
        SharedPreferenceForLogin.clearSSOToken(context);
        SharedPreferenceForLogin.clearCurrentUser(context);
        AppServerSetting.stop(context, server);
    }

    @Test
    public void resendEmailSendsTheTicketToTheUsersEmailAndTheWatchShowsTheAnswer() {
        AppServerSetting.deviceOnline(context);
        String session = LoginHandler.sessionFor("arjun.mehta@example.com");
        // A member session for user 10001, issued by the server's login handler, plus the matching
        // current user, so the phone can act for that user.
        SharedPreferenceForLogin.storeAuthCredentials("MEMBER", session, "10001", false, context);
        UserDetails user = new UserDetails();
        user.setUserId("10001");
        user.setEmailId("arjun.mehta@example.com");
        SharedPreferenceForLogin.storeCurrentUser(user, context);
        JsonObject booking = new JsonObject();
        booking.addProperty("bookingId", REF);
        booking.addProperty("lob", "flight");
        booking.addProperty("bookingType", "INT");
        // Adds the booking to Bookings under that session, so the server holds it for the
        // signed-in user when the resend request comes.
        Bookings.add(session, booking);

        tap(openDetail(), "Email");
        // The phone's answer comes back to the watch as a toast. The poll waits up to 10 s for its
        // text to read Success.
        assertTrue("the phone's answer", MainLooper.runUntil(() -> "Success".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // Exactly one send is recorded, formatted as email, the stored user's address, then the
        // reference, each separated by a colon.
        assertEquals(Collections.singletonList("email:arjun.mehta@example.com:" + REF), MyBookingsHandler.current().sent());
    }

    @Test
    public void cancelOpensTheBookingsCancelPageOnThePhone() {
        tap(openDetail(), "Cancel");
        Intent cancel = nextOnPhone();
        assertEquals(MBCancelTktWebviewActivity.class.getName(), cancel.getComponent().getClassName());
        assertEquals(REF, cancel.getStringExtra("yrefNo"));
        assertEquals("flight", cancel.getStringExtra("product"));
        assertEquals("int", cancel.getStringExtra("bookingType"));
        assertEquals("I", cancel.getStringExtra("scope"));
    }

    @Test
    public void webCheckInAndContactAirlineOpenTheCheckInScreenAndTheDialerOnThePhone() {
        // One detail screen serves both taps. nextOnPhone takes each start off the queue, so the
        // second call sees only what the second tap opened.
        ActivityMyBookingDetails detail = openDetail();
        tap(detail, "Web Check-in");
        assertEquals(WebCheckInActivity.class.getName(), nextOnPhone().getComponent().getClassName());

        tap(detail, "Contact Airline");
        Intent dial = nextOnPhone();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The number is the detail's contactNumber, passed as a tel URI to the dialer action.
        assertEquals("tel:18001801407", dial.getDataString());
    }

    /** Each end of the flight reads its own local clock (New Delhi +0530, Dubai +0400). */
    @Test
    public void theFlightsDepartureAndArrivalReadTheirOwnLocalTimes() {
        // Each time is shown in its own offset. Converted to the departure's +0530, the 09:15+0400
        // arrival would read 10:45, so 09:15 shows that the arrival keeps its own zone.
        ActivityMyBookingDetails detail = openDetail();
        assertEquals("Sun, 10 Jan", Seen.text(detail, R.id.tv_mb_depart_date));
        assertEquals("07:05", Seen.text(detail, R.id.tv_mb_depart_time));
        assertEquals("Sun, 10 Jan", Seen.text(detail, R.id.tv_mb_arrival_date));
        assertEquals("09:15", Seen.text(detail, R.id.tv_mb_arrival_time));
    }

    /** The detail screen started as the bookings list starts it, with the trip and its detail. */
    private ActivityMyBookingDetails openDetail() {
        // bookingDetail carries the phone's whole answer, including resCode and response; trip
        // carries the list entry whose type fields feed the cancel extras.
        Intent intent = new Intent(context, ActivityMyBookingDetails.class)
                .putExtra("bookingDetail", DETAIL)
                .putExtra("trip", TRIP);
        // setup takes the screen through create, start and resume, so its rows are laid out before
        // any tap.
        watch = Robolectric.buildActivity(ActivityMyBookingDetails.class, intent).setup();
        return watch.get();
    }

    /** Taps the card of the action row with this name (the row's text sits in its card). */
    private static void tap(ActivityMyBookingDetails detail, String name) {
        // Searches from the content root, so a row inside any container is found.
        View text = optionText(detail.findViewById(android.R.id.content), name);
        assertNotNull("no action " + name, text);
        // The tap goes to the text's parent, its card, rather than to the text itself.
        Seen.tap((View) text.getParent());
    }

    private static View optionText(View view, String name) {
        // A view matches only when it has the option id and exactly this text, so rows sharing the
        // id are told apart by their label; the cast holds because a view with that id is a
        // TextView.
        if (view.getId() == R.id.txt_mb_option && name.contentEquals(((TextView) view).getText())) {
            return view;
        }
        // Depth-first through the children in order: the first match wins, and null means no row
        // has this label.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = optionText(((ViewGroup) view).getChildAt(i), name);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The next screen the phone opened, once the watch's message has reached it. */
    private Intent nextOnPhone() {
        Intent[] next = new Intent[1];
        // Takes the next start off the application's queue, so repeated calls return successive
        // phone screens in turn; it fails after 5 s if none comes.
        assertTrue("the phone opened nothing", MainLooper.runUntil(
                () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 5000));
        return next[0];
    }
}
