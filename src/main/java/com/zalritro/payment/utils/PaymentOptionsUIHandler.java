/*
 * Callbacks through which payment option code reads screen state, such as the selected option,
 * promo discount and bottom-bar price. It also asks the screen to collapse sections, hide the
 * right fragment or change the bottom button.
 */
package com.zalritro.payment.utils;

public interface PaymentOptionsUIHandler {

    public boolean isPayLaterEnabled();

    public void removeAppliedEcashForPayLater();

    void promoCodeReset(String promoCode);

    public boolean openWebviewForFullEcashBooking();

    void hideRightFragment();

    public float getPromoDiscount();

    void collapseStoredCardSection();

    void hideRightFragment(boolean eCashSelected);

    void paysecurelyButtonVisibile(boolean status);

    public PaymentAllOptions getPaymentOptionSelected();

    public void setPaymentOptionSelected(PaymentAllOptions paymentOptionSelected);

    void collapsePayLater();

    float getCurrentBottombarPrice();

    void toggleLoginViewPayment(String whentocall);

    void changeBottomButton(boolean status, boolean isCredPay);
}
