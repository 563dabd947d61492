/*
 * Plain holder for one bank in the EMI payment option, filled by the payment-options parser with
 * the bank's code, its display text, the card types it accepts and its EMI plans. The getters and
 * setters read and replace the fields without any checks.
 */
package com.zalritro.toolkit.payment.paymentutils;

import java.util.List;

public class EmiBank {
    /**
     * Empty string when the JSON bank entry has no code, because the parser reads it through a
     * lookup that defaults to empty.
     */
    private String code;
    private String displayText;

    /**
     * Both lists are stored as the references passed in, so later changes to a passed list show up
     * here. The parser passes empty lists when the JSON lacks the arrays.
     */
    private List<PaymentCardTypes> paymentCardTypesList;

    private List<PaymentEmiTypes> paymentEmiTypesList;

    public EmiBank(String code, String displayText, List<PaymentCardTypes> paymentCardTypesList, List<PaymentEmiTypes> paymentEmiTypesList) {
        this.code = code;
        this.displayText = displayText;
        this.paymentCardTypesList = paymentCardTypesList;
        this.paymentEmiTypesList = paymentEmiTypesList;
    }

    public String getCode() {
        return code;
    }

    @Override
    public String toString() {
        return "EmiBank{" +
                "code='" + code + '\'' +
                ", displayText='" + displayText + '\'' +
                ", paymentCardTypesList=" + paymentCardTypesList +
                ", paymentEmiTypesList=" + paymentEmiTypesList +
                '}';
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDisplayText() {
        return displayText;
    }

    public void setDisplayText(String displayText) {
        this.displayText = displayText;
    }

    public List<PaymentCardTypes> getPaymentCardTypesList() {
        return paymentCardTypesList;
    }

    public void setPaymentCardTypesList(List<PaymentCardTypes> paymentCardTypesList) {
        this.paymentCardTypesList = paymentCardTypesList;
    }

    public List<PaymentEmiTypes> getPaymentEmiTypesList() {
        return paymentEmiTypesList;
    }

    public void setPaymentEmiTypesList(List<PaymentEmiTypes> paymentEmiTypesList) {
        this.paymentEmiTypesList = paymentEmiTypesList;
    }
}
