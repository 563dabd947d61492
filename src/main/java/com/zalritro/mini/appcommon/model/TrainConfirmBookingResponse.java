/*
 * Booking confirmation response that nests user details, charges and other data under the keys
 * user, sc and irctcdata, on top of ResponseContainer's fields.
 */
package com.zalritro.mini.appcommon.model;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;

import java.io.Serializable;

public class TrainConfirmBookingResponse extends ResponseContainer implements Serializable {


    @SerializedName("user")
    public TrainConfirmationUserInfo userInfo;
    @SerializedName("sc")
    public TrainConfirmSourceCity trainConfirmSourceCity;
    @SerializedName("irctcdata")
    public ConfirmBookingIrctcData confirmBookingIrctcData;
    @SerializedName("failMsg")
    public String failMsg;
    @SerializedName("qrCode")
    public String qrCode;
    /**
     * These three fields carry no SerializedName, so by default Gson matches them by their own
     * names; isWaitListed stays false when absent.
     */
    public String bookingStatus;
    public boolean isWaitListed;
    public int paymentStatus;


}
