/*
 * Carries the outcome of a confirmed booking: status, booking reference, user info, booking date
 * and the heading and body text of the confirmation message, with a bold part kept separately.
 */
package com.zalritro.mini.bus.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BusConfirmationDetail implements Serializable {
    public String status;
    @SerializedName("bookingRefNo")
    public String bookingRefNo;
    @SerializedName("userInfo")
    public BusConfirmationUserInfo busConfirmationUserInfo;

    public String bookingDate;

    @SerializedName("confirmationMsgHead")
    public String confirmationMsgHead;

    @SerializedName("confirmationMsgDesc")
    public String confirmationMsgDesc;

    @SerializedName("confirmationMsgDescBold")
    public String confirmationMsgDescBold;

    /**
     * Prints only status, bookingRefNo and the user info, so bookingDate and the three message
     * fields never appear in logs.
     */
    @Override
    public String toString() {
        return "BusConfirmationDetail{" +
                "status='" + status + '\'' +
                ", bookingRefNo='" + bookingRefNo + '\'' +
                ", busConfirmationUserInfo=" + busConfirmationUserInfo +
                '}';
    }
}
