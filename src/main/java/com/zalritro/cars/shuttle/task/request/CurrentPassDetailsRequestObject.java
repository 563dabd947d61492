/*
 * Requests the user's current pass booking with a GET and maps it to Booking, asking for a
 * progress dialog, the default error message and closing the activity on failure. No id is passed;
 * the fixed endpoint path alone selects the current booking.
 */
package com.zalritro.cars.shuttle.task.request;

import androidx.fragment.app.FragmentActivity;

import com.zalritro.cars.shuttle.models.Booking;
import com.zalritro.commonnetworking.commons.enums.RequestType;

public class CurrentPassDetailsRequestObject extends ShuttleCommonRequestObject{

    public CurrentPassDetailsRequestObject(FragmentActivity activity, String tag){
        super(activity, tag);
    }

    @Override
    public String getEndUrl() {
        return "/yshuttle/api/v1/pass/booking/current";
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
