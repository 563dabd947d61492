/*
 * GETs a single pass booking by id and maps it to Booking, the same model the booking-by-id and
 * current-pass requests return. It requests a progress dialog, the default error message and
 * closing the activity on error.
 */
package com.zalritro.cars.shuttle.task.request;

import androidx.fragment.app.FragmentActivity;

import com.zalritro.cars.shuttle.models.Booking;
import com.zalritro.commonnetworking.commons.enums.RequestType;

public class PassBookingByIdRequestObject extends ShuttleCommonRequestObject{

    private final String bookingId;

    public PassBookingByIdRequestObject(FragmentActivity activity, String bookingId, String tag){
        super(activity, tag);
        this.bookingId = bookingId;
    }

    @Override
    public String getEndUrl() {
        // Differs from BookingByIdRequestObject only in building its path with getPassUrl instead
        // of getBookingUrl.
        return getPassUrl(bookingId);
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
