package vouchermodel;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;

/**
 * The answer of the voucher payment confirmation (confirm.htm): the booking's reference number and,
 * when the purchase went through, the vouchers bought with their codes. A failed payment carries no
 * booking; the confirmation screen then shows its failure state with the reference number, if any.
 */
public class PaymentResponse2 extends ResponseContainer {

    @SerializedName("response")
    private Payment payment;

    public String getReferenceNumber() {
        return payment == null ? null : payment.referenceNumber;
    }

    public EcashBookingResponse getEcashBookingResponse() {
        return payment == null ? null : payment.ecashBookingResponse;
    }

    /** The payload under "response". */
    static class Payment implements java.io.Serializable {
        @SerializedName("referenceNumber")
        String referenceNumber;
        @SerializedName("ecashBookingResponse")
        EcashBookingResponse ecashBookingResponse;
    }
}
