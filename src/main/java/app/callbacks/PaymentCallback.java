/*
 * Listener told of payment vendor selection changes and of payment completion, plus service
 * errors.
 */
package app.callbacks;

import com.zalritro.payment.utils.PaymentVendor;

public interface PaymentCallback extends ErrorCallback {

    void onVendorSelected( PaymentVendor paymentVendor, boolean selectionStatus );

    void onPaymentComplete();
}
