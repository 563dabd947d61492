/*
 * Holds the card-number length and CVV length for one card type. The parser fills both with
 * Integer.parseInt and does not check their range.
 */
package com.zalritro.toolkit.payment.paymentutils;

public class PaymentCardDetail {
    int cardNoLength;
    int cvvLength;

    public PaymentCardDetail(int cardNoLength, int cvvLength) {
        this.cardNoLength = cardNoLength;
        this.cvvLength = cvvLength;
    }

    public int getCardNoLength() {
        return cardNoLength;
    }

    public void setCardNoLength(int cardNoLength) {
        this.cardNoLength = cardNoLength;
    }

    public int getCvvLength() {
        return cvvLength;
    }

    public void setCvvLength(int cvvLength) {
        this.cvvLength = cvvLength;
    }
}
