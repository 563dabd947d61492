/*
 * Flags read by Gson from a refund-confirmation response: PNR use, LCC booking, offline request,
 * reward-points payment, and a customer care number. BusClaimRefundConfirmationContainer carries
 * it.
 */
package com.zalritro.mini.mybookings.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MyBookingRefundConfirmationMO implements Serializable {
    @SerializedName("isPnrUtilized")
    public boolean isPnrUtilized;

    @SerializedName("isLccBooking")
    public boolean isLccBooking;

    /**
     * The JSON key spells "Offline" in lower case while the field uses a capital L. This
     * annotation is what links the two.
     */
    @SerializedName("isOfflineRequest")
    public boolean isOffLineRequest;

    @SerializedName("isPaymentMadeUsingCitiRewardPoints")
    public boolean isPaymentMadeUsingCitiRewardPoints;

    /**
     * Stays null when the key is missing. Every boolean above reads false in that case.
     */
    @SerializedName("customerCareNumber")
    public String myBookingRefundCCNo;


    @Override
    public String toString() {
        return "MyBookingRefundConfirmationMO{" +
                "isPnrUtilized=" + isPnrUtilized +
                ", isLccBooking=" + isLccBooking +
                ", isOffLineRequest=" + isOffLineRequest +
                ", isPaymentMadeUsingCitiRewardPoints=" + isPaymentMadeUsingCitiRewardPoints +
                ", myBookingRefundCCNo='" + myBookingRefundCCNo + '\'' +
                '}';
    }
}
