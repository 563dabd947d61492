package listeners;

import com.zalritro.payment.domains.SwiftPaymentResponseContainer;

/**
 * The choices of the dialog the payment screen shows when the server did not take the promo code
 * the booking carried, or took it with a warning (payment.utils.CommonDialogHelperView).
 */
public interface PromoCodeValidationListener {

    /** Back to the list of payment options, to pay another way. */
    void changePaymentOption();

    /** Back to the review screen to change the promo code. */
    void changePromoCode(String promoCode, boolean isPrimeOffer);

    /** Pay the amount without the promo: the payment request is sent again without it. */
    void continueWithoutPromoCode(SwiftPaymentResponseContainer responseContainer);

    /** Go on with the promo and its warning: the answer's payment goes ahead. */
    void continueWithPromoCodeWaringMessage(SwiftPaymentResponseContainer responseContainer);
}
