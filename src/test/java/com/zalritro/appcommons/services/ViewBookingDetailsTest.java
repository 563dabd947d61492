package com.zalritro.appcommons.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.zalritro.commonnetworking.commons.CallbackObject;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.commons.response.ExceptionResponse;
import com.zalritro.commonnetworking.commons.response.SuccessResponse;
import com.zalritro.commonnetworking.commons.response.TaskResponse;
import com.zalritro.login.utils.MyBookingLoginServiceRequestBuilder;
import com.zalritro.wearappcommon.domain.MyBookingsHotelConfirmTicketResponse;
import com.zalritro.wearappcommon.domain.MyBookingsResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.AppServerSetting;
import standin.Bookings;
import standin.MainLooper;
import standin.StandInServer;

/**
 * A booking's details by its reference and the e-mail it was made with (the guest's way in): the
 * hotel the hotels part booked comes back under its product; another e-mail gets no booking.
 */
@RunWith(RobolectricTestRunner.class)
public class ViewBookingDetailsTest {

    private StandInServer server;
    private FragmentActivity activity;

    @Before
    public void pointAppAtServer() throws Exception {
        activity = Robolectric.buildActivity(FragmentActivity.class).create().get();
        server = AppServerSetting.startFor(activity);
        JsonObject hotel = new JsonObject();
        hotel.addProperty("bookingReferenceNo", "HB-DETAIL-1");
        hotel.addProperty("product", "hotel");
        hotel.addProperty("status", "CONFIRMED");
        hotel.addProperty("email", "guest.one@example.com");
        hotel.addProperty("hotelName", "Sea Breeze Inn");
        hotel.addProperty("checkIn", "2027-01-10");
        hotel.addProperty("checkOut", "2027-01-12");
        Bookings.add("guest.one@example.com", hotel);
    }

    @After
    public void stopServer() {
        AppServerSetting.stop(activity, server);
    }

    @Test
    public void bookingOfTheEmailComesBackWithItsStatus() {
        MyBookingsResponse answer = details("guest.one@example.com", "HB-DETAIL-1");

        assertEquals(200, answer.getResCode());
        MyBookingsHotelConfirmTicketResponse hotel = answer.getResponse().getHotel();
        assertEquals("HB-DETAIL-1", hotel.getBookingReferenceNo());
        assertEquals("CONFIRMED", hotel.getBookingStatus());
        assertTrue(hotel.isCancellable());
        assertNull(answer.getResponse().getActivity());
    }

    @Test
    public void otherEmailGetsNoBooking() {
        MyBookingsResponse answer = details("someone.else@example.com", "HB-DETAIL-1");

        assertEquals(300, answer.getResCode());
        assertNull(answer.getResponse());
    }

    private MyBookingsResponse details(String email, String reference) {
        final SuccessResponse[] answer = new SuccessResponse[1];
        final boolean[] done = new boolean[1];
        YatraService.viewBookingDetails(MyBookingLoginServiceRequestBuilder.buildViewBookingDetailsRequest(email, reference),
                RequestCodes.REQUEST_CODE_FIVE, activity, new CallbackObject() {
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
                }, "test");
        assertTrue("no answer", MainLooper.runUntil(() -> done[0], 10000));
        assertNotNull("no parsed answer", answer[0]);
        return (MyBookingsResponse) answer[0].getPojObject();
    }
}
