package com.zalritro.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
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
import org.robolectric.annotation.Config;

import java.time.LocalDate;

import standin.AppServerSetting;
import standin.Bookings;
import standin.LoginHandler;
import standin.MainLooper;
import standin.StandInServer;
import standin.WearLink;

/**
 * The watch's my-bookings list asks the phone for the trips (through the in-process wear link);
 * the phone's wear service fetches the signed-in user's trips from the stand-in server and sends
 * the upcoming flights, hotels and cars back to the watch.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {WearLink.ShadowBuilder.class, WearLink.ShadowWearable.class},
        instrumentedPackages = {"com.google.android.gms.common.api", "com.google.android.gms.wearable"})
public class ActivityMyBookingListingTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = AppServerSetting.startFor(context);
        WearLink.pair(MobileWearListenerService.class, WearListenerService.class);
    }

    @After
    public void stop() {
        WearLink.unpair();
        SharedPreferenceForLogin.clearSSOToken(context);
        SharedPreferenceForLogin.clearCurrentUser(context);
        AppServerSetting.stop(context, server);
    }

    @Test
    public void aBookingsRequestReturnsThePhonesTrips() {
        AppServerSetting.deviceOnline(context);
        String session = signInArjun();
        Bookings.add(session, trip("train", "TRN-WATCH-1", 3));
        JsonObject flight = trip("flight", "YT-WATCH-2", 5);
        flight.addProperty("origin", "DEL");
        flight.addProperty("destination", "BOM");
        Bookings.add(session, flight);
        JsonObject hotel = trip("hotel", "HB-WATCH-3", 10);
        hotel.addProperty("hotelName", "Sea Breeze Resort");
        hotel.addProperty("checkIn", LocalDate.now().plusDays(10).toString());
        Bookings.add(session, hotel);

        ActivityMyBookingListing watch = Robolectric.buildActivity(ActivityMyBookingListing.class,
                new Intent(context, ActivityMyBookingListing.class)).setup().get();
        RecyclerView list = watch.findViewById(R.id.recycler_view_my_booking_lsiting);
        assertTrue("no trips from the phone", MainLooper.runUntil(() -> list.getChildCount() == 2, 10000));

        // the train is left out: the watch lists flights, hotels and cars
        assertEquals("DEL - BOM", title(list, 0));
        assertEquals("Sea Breeze Resort", title(list, 1));
    }

    private static String title(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.txt_my_booking_title)).getText().toString();
    }

    private static JsonObject trip(String lob, String id, int inDays) {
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
        SharedPreferenceForLogin.storeAuthCredentials("MEMBER", session, "10001", false, context);
        UserDetails user = new UserDetails();
        user.setUserId("10001");
        user.setEmailId("arjun.mehta@example.com");
        SharedPreferenceForLogin.storeCurrentUser(user, context);
        return session;
    }
}
