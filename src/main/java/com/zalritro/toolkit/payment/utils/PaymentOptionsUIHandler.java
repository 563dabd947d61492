/*
 * Declares the calls that payment screens make on their host, with no implementation given: they
 * query the selected option, the bottom-bar price and the promo discount, and ask the host to
 * collapse sections, hide the right panel, switch buttons or reset a promo code.
 */
package com.zalritro.toolkit.payment.utils;

/**
 * Interface to communicate with left and right fragments
 */
public interface PaymentOptionsUIHandler {
    void collapseStoredCardSection();

    void setPaymentOptionSelected(PaymentAllOptions paymentAllOptions);

    void hideRightFragment();

    void hideRightFragment(boolean clearPopUp);

    boolean isPayLaterEnabled();

    void paysecurelyButtonVisibile(boolean isVisible);

    void collapsePayLater();

    void toggleLoginViewPayment(String emailTxt);

    PaymentAllOptions getPaymentOptionSelected();

    float getCurrentBottombarPrice();

    void promoCodeReset(String promoCode);

    void changeBottomButton(boolean isYapPayAvailable, boolean isRedirectionPossible);

    void removeAppliedEcashForPayLater();

    float getPromoDiscount();

    boolean openWebviewForFullEcashBooking();
}
