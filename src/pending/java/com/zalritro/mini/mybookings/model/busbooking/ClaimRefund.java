/*
 * Response of a refund claim: a status plus the refund confirmation flags, with toString
 * delegating to both nested objects for logging.
 */
package com.zalritro.mini.mybookings.model.busbooking;

import com.zalritro.mini.appcommon.model.ResponseStatus;
import com.zalritro.networking.domains.ResponseContainer;

public class ClaimRefund extends ResponseContainer {

    public ResponseStatus responseStatus;
    public RefundConfirmationMO refundConfirmationMO;

    @Override
    public String toString() {
        return "ClaimRefund{"
                + "responseStatus=" + responseStatus
                + ", refundConfirmationMO=" + refundConfirmationMO
                + '}';
    }
}
