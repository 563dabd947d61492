/*
 * Carries a result flag, booking details and an error. toString prints all three, showing "null"
 * for any unset reference.
 */
package com.zalritro.mini.train.model;

import com.zalritro.mini.appcommon.model.ErrorResponse;

public class PassengerPage {

    public boolean isResult;

    public BookingDetails bookingDetails;

    public ErrorResponse error;


    @Override
    public String toString() {
        return "PassengerPage{" +
               "isResult=" + isResult +
               ", bookingDetails=" + bookingDetails +
               ", error=" + error +
               '}';
    }
}
