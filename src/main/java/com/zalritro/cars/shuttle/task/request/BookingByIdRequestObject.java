/*
 * Describes a GET that fetches one booking by id from the shuttle host and maps the reply to
 * Booking. It asks the shared request machinery to show a progress dialog, to show its default
 * error message and to close the activity if the call fails.
 */
package com.zalritro.cars.shuttle.task.request;

import androidx.fragment.app.FragmentActivity;

import com.zalritro.cars.shuttle.models.Booking;
import com.zalritro.commonnetworking.commons.enums.RequestType;

public class BookingByIdRequestObject extends ShuttleCommonRequestObject{

    private final String bookingId;

    public BookingByIdRequestObject(FragmentActivity activity, String bookingId, String tag){
        super(activity, tag);
        this.bookingId = bookingId;
    }

    @Override
    public String getEndUrl() {
        // The path comes from the inherited getBookingUrl helper, keyed by the id given at
        // construction.
        return getBookingUrl(bookingId);
    }

    @Override
    public RequestType getRequestType() {
        return RequestType.GET;
    }

    @Override
    public Boolean isShowDefaultErrorMessage() {
        return true;
    }

    @Override
    public boolean isCloseActivityOnError() {
        return true;
    }

    @Override
    public Boolean isShowProgressDialog() {
        return true;
    }

    @Override
    public Class<?> getResponseAsPojo() {
        return Booking.class;
    }

}
