/*
 * Exercises MyBookingService's trips list, recent bookings and activity cancellation against the
 * server started by AppServerSetting. The tests seed activity bookings through Bookings and read
 * the parsed response containers. Every request goes through call, which passes a CallbackObject,
 * drives the main looper until any callback fires, and returns the POJO parsed from the success
 * response. allTrips wraps the trips-list request for a given token, so an empty token gives the
 * 401 refusal. The completed and cancelled ids expected for TOKEN are not seeded here; they come
 * from the server's own records.
 */
package com.zalritro.base.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;


import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.zalritro.appcommons.domains.AllTripsListResponseContainer;
import com.zalritro.base.utils.MyBookingServiceRequestBuilder;
import com.zalritro.commonnetworking.commons.CallbackObject;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.commons.response.ExceptionResponse;
import com.zalritro.commonnetworking.commons.response.SuccessResponse;
import com.zalritro.commonnetworking.commons.response.TaskResponse;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.wearappcommon.domain.AllTripsList;
import com.zalritro.wearappcommon.domain.RecentBooking;
import com.zalritro.wearappcommon.domain.RecentBookingsResponse;
import com.zalritro.wearappcommon.domain.TripsList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.List;

import standin.AppServerSetting;
import standin.Bookings;
import standin.MainLooper;
import standin.StandInServer;

/**
 * My trips: the list a logged-in user gets (the bookings the product parts made for the user and
 * the past trips on record, sorted into upcoming, completed and cancelled), the home screen's
 * recent bookings of the signed-in user, the refusal without a login, and a cancellation that
 * moves the booking to the cancelled trips.
 */
@RunWith(RobolectricTestRunner.class)
public class MyBookingServiceTest {

    /**
     * Serves both as the Bookings key and as the SSO token sent with requests, so bookings added
     * under it appear in that user's trips.
     */
    private static final String TOKEN = "seed-traveller-sso";

    private StandInServer server;
    private FragmentActivity activity;

    @Before
    public void pointAppAtServer() throws Exception {
        // The service calls take an activity, so this one is created before the server is started
        // for it.
        activity = Robolectric.buildActivity(FragmentActivity.class).create().get();
        server = AppServerSetting.startFor(activity);
    }

    @After
    public void stopServer() {
        AppServerSetting.stop(activity, server);
    }

    /** An activity the activities part booked for the user, ten days ahead. */
    private static String bookActivity(String user, String bookingId) {
        JsonObject details = new JsonObject();
        details.addProperty("id", "ACT-11");
        details.addProperty("title", "Old Goa heritage walk");
        // A start date ten days from today keeps the booking upcoming on any run day;
        // LocalDate.toString gives the ISO form, such as 2025-03-14 from a run on 2025-03-04.
        details.addProperty("startDate", LocalDate.now().plusDays(10).toString());
        JsonObject booking = new JsonObject();
        booking.addProperty("bookingId", bookingId);
        booking.addProperty("status", "CONFIRMED");
        booking.addProperty("lob", "activities");
        booking.add("activityDetails", details);
        Bookings.add(user, booking);
        return bookingId;
    }

    @Test
    public void loggedInUserGetsUpcomingCompletedAndCancelledTrips() {
        String id = bookActivity(TOKEN, "ACTB-LIST-1");

        AllTripsListResponseContainer answer = (AllTripsListResponseContainer) allTrips(TOKEN);

        assertEquals(200, answer.getResCode());
        TripsList trips = answer.getTripsList();
        assertEquals(1, trips.getUpcoming().size());
        assertEquals(id, trips.getUpcoming().get(0).getBookingId());
        assertEquals("Old Goa heritage walk", trips.getUpcoming().get(0).getTitle());
        // Neither id is seeded by the test; both are past trips the server already holds for
        // TOKEN.
        assertEquals(List.of("TRN7100231"), ids(trips.getCompleted()));
        assertEquals(List.of("BUS5300877"), ids(trips.getCancelled()));
        // The first recorded call must be the V8 viewAllBooking POST, so it also shows which
        // endpoint the list request uses.
        assertTrue(server.calls().get(0).startsWith("POST /ccwebapp/mobile/mybookings/mbandroid/V8/viewAllBooking.htm"));
    }

    @Test
    public void homeGetsTheSignedInUsersRecentBookingsComingOnesFirst() {
        // buildRecentBookingRequest takes no token, so the signed-in user is first written to the
        // login preferences.
        SharedPreferenceForLogin.storeAuthCredentials("MEMBER", TOKEN, "30001", false, activity);
        String id = bookActivity(TOKEN, "ACTB-RECENT-1");

        RecentBookingsResponse answer = (RecentBookingsResponse) call(callback -> MyBookingService.getRecentBookingsData(
                MyBookingServiceRequestBuilder.buildRecentBookingRequest(), RequestCodes.REQUEST_CODES_TWELVE, activity, callback, "test"));

        List<RecentBooking> recent = answer.getResponse().getRecentBookings();
        assertEquals(id, recent.get(0).getReferenceNo());
        assertEquals("upcoming", recent.get(0).getStatus());
        assertEquals("Old Goa heritage walk", recent.get(0).getName());
        // Coming bookings are listed first. With the seeded upcoming activity followed by the
        // completed train and the cancelled bus, the last two entries are the train and then the
        // cancelled one.
        assertEquals("TRN7100231", recent.get(recent.size() - 2).getReferenceNo());
        assertEquals("cancelled", recent.get(recent.size() - 1).getStatus());
    }

    @Test
    public void withoutLoginTheTripsAreRefused() {
        // An empty token stands for a user who is not logged in.
        ResponseContainer answer = allTrips("");

        assertEquals(401, answer.getResCode());
        assertEquals("Please login to view your trips", answer.getResMessage());
    }

    @Test
    public void cancelledBookingMovesToCancelledTrips() {
        // A user of its own has only this booking, so after the cancel the lists can be compared
        // exactly, with no past trips mixed in.
        String user = "cancel-test-sso";
        String id = bookActivity(user, "ACTB-CANCEL-1");

        ResponseContainer cancelled = call(callback -> MyBookingService.activitiesCancelActions(
                MyBookingServiceRequestBuilder.buildCancelActivityRequest("", id, user, "Change of plans", true),
                RequestCodes.REQUEST_CODES_TWELVE, "Cancelling", activity, callback, ResponseContainer.class, "test"));
        assertEquals(200, cancelled.getResCode());
        assertEquals("Your booking " + id + " has been cancelled", cancelled.getResMessage());

        TripsList trips = ((AllTripsListResponseContainer) allTrips(user)).getTripsList();
        // ids turns a null list into an empty one, so List.of() matches both a missing and an
        // empty upcoming list.
        assertEquals(List.of(), ids(trips.getUpcoming()));
        assertEquals(List.of(id), ids(trips.getCancelled()));
    }

    /**
     * Collects booking ids in list order and returns an empty list for null input, so tests can
     * compare with List.of.
     */
    private static List<String> ids(List<AllTripsList> trips) {
        List<String> ids = new java.util.ArrayList<>();
        if (trips != null) {
            for (AllTripsList trip : trips) {
                ids.add(trip.getBookingId());
            }
        }
        return ids;
    }

    private ResponseContainer allTrips(String token) {
        return call(callback -> MyBookingService.getAllTripsList(MyBookingServiceRequestBuilder.BuildAllTripsListRequest(token),
                RequestCodes.REQUEST_CODE_ONE, activity, callback, false, "test"));
    }

    /**
     * Lets each test pass its service call as a lambda that receives the callback built by call.
     */
    private interface Send {
        void send(CallbackObject callback);
    }

    /**
     * Blocks the test by driving the main looper until the service reports back, then unwraps the
     * parsed container.
     */
    private static ResponseContainer call(Send send) {
        final SuccessResponse[] answer = new SuccessResponse[1];
        final boolean[] done = new boolean[1];
        send.send(new CallbackObject() {
            @Override
            public void onResponse(SuccessResponse successResponse) {
                answer[0] = successResponse;
                done[0] = true;
            }

            @Override
            public void onError(TaskResponse taskResponse) {
                done[0] = true;
            }

            @Override
            public void onException(ExceptionResponse exceptionResponse) {
                done[0] = true;
            }
        });
        assertTrue("no answer", MainLooper.runUntil(() -> done[0], 10000));
        assertNotNull("no parsed answer", answer[0]);
        // getPojObject holds the response already parsed into the class the service asked for, so
        // the cast to ResponseContainer covers the subclasses the tests cast to next.
        return (ResponseContainer) answer[0].getPojObject();
    }
}
