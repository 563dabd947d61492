/*
 * Refund-claim flags and a support number returned inside ClaimRefund; the booleans stay false
 * when absent, and toString prints every field.
 */
package com.zalritro.mini.mybookings.model.busbooking;

public class RefundConfirmationMO {

    public boolean isPnrUtilized;
    public boolean isLccBooking;
    public boolean isOfflineRequest;
    public boolean isPaymentMadeUsingCitiRewardPoints;
    /**
     * The only non-boolean field, so it is the only one that can be null.
     */
    public String customerCareNumber;

    @Override
    public String toString() {
        return "RefundConfirmationMO{"
                + "isPnrUtilized=" + isPnrUtilized
                + ", isLccBooking=" + isLccBooking
                + ", isOfflineRequest=" + isOfflineRequest
                + ", isPaymentMadeUsingCitiRewardPoints=" + isPaymentMadeUsingCitiRewardPoints
                + ", customerCareNumber='" + customerCareNumber + '\''
                + '}';
    }
}
