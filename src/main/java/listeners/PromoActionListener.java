package listeners;

/**
 * What the promo code box (payment.views.PromoCodeView) and the payment flow report to the payment
 * fragment that shows them.
 */
public interface PromoActionListener {

    /** The user tapped Apply with this code: the fragment validates it with the server. */
    void onPromoApplied(String promoCode);

    /**
     * In the promo dialog the user took the code's discount. The box itself then shows the code
     * as applied; a fragment that keeps its own promo state overrides this.
     */
    default void onPromoCodeApplied(String promoCode) {
    }

    /**
     * In the promo dialog the user took the eCash offer instead of the code's discount. The box
     * shows the offer as applied; a fragment that keeps its own eCash state overrides this.
     */
    default void onEcashApplied(String ecashCode) {
    }

    /** A message about the promo (shown by the fragment, if it shows one). */
    void onMessage(String message);

    /** The payment state was reset (another option was picked): drop what was applied. */
    void onPaymentReset();

    /** The status of the payment with this id changed. */
    void onStatusUpdate(String paymentId);
}
