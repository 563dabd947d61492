/*
 * Holds the card-number and CVV lengths for one card type, which JsonUtilPayments parses as
 * integers from a "cardDetail" object.
 */
package com.zalritro.payment.paymentutils;

public class PaymentCardDetail {
    /**
     * The fields are package-private, so code in the same package can use them without the
     * getters.
     */
    int cardNoLength;
    int cvvLength;

    public PaymentCardDetail(int cardNoLength, int cvvLength) {
        this.cardNoLength = cardNoLength;
        this.cvvLength = cvvLength;
    }

    public int getCardNoLength() {
        return cardNoLength;
    }

    public int getCvvLength() {
        return cvvLength;
    }

    public void setCardNoLength(int cardNoLength) {
        this.cardNoLength = cardNoLength;
    }

    public void setCvvLength(int cvvLength) {
        this.cvvLength = cvvLength;
    }
}
