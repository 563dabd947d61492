/*
 * Holds one EMI bank read from an "emi" option: its code, display text, image URL, amount limits,
 * display-mobile text, and the card types and EMI tenures it offers. JsonUtilPayments builds one
 * instance per "banks" entry and collects them into a PaymentEMI. Every field can be set and is
 * returned exactly as stored. Amounts stay as the strings read from the JSON, so a numeric
 * comparison needs a parse first.
 */
package com.zalritro.payment.paymentutils;

import java.util.List;

public class EmiBank {
    private String code;
    private String displayText;
    /**
     * Amount limits are kept as text and are "" when the bank entry lacks them, and nothing here
     * checks that min is at most max.
     */
    private String minAmount;
    private String maxAmount;
    private String imageUrl;
    /**
     * Either list can be empty when the bank entry has no "cardTypes" or "emiTypes", because
     * JsonUtilPayments reads both leniently.
     */
    private List<PaymentCardTypes> paymentCardTypesList;
    private List<PaymentEmiTypes> paymentEmiTypesList;
    private String displayMobile;

    /**
     * The argument order differs from the field order: both lists come before minAmount, maxAmount
     * and displayMobile, so positional calls must follow this signature and not the field layout.
     */
    public EmiBank(String code, String displayText, String imageUrl, List<PaymentCardTypes> paymentCardTypesList, List<PaymentEmiTypes> paymentEmiTypesList, String minAmount, String maxAmount, String displayMobile) {
        this.code = code;
        this.displayText = displayText;
        this.imageUrl = imageUrl;
        this.paymentCardTypesList = paymentCardTypesList;
        this.paymentEmiTypesList = paymentEmiTypesList;
        this.minAmount = minAmount;
        this.maxAmount = maxAmount;
        this.displayMobile = displayMobile;
    }

    public String getCode() {
        return code;
    }

    public String getDisplayMobile() {
        return displayMobile;
    }

    public String getDisplayText() {
        return displayText;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getMaxAmount() {
        return maxAmount;
    }

    public String getMinAmount() {
        return minAmount;
    }

    public List<PaymentCardTypes> getPaymentCardTypesList() {
        return paymentCardTypesList;
    }

    public List<PaymentEmiTypes> getPaymentEmiTypesList() {
        return paymentEmiTypesList;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDisplayMobile(String displayMobile) {
        this.displayMobile = displayMobile;
    }

    public void setDisplayText(String displayText) {
        this.displayText = displayText;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setMaxAmount(String maxAmount) {
        this.maxAmount = maxAmount;
    }

    public void setMinAmount(String minAmount) {
        this.minAmount = minAmount;
    }

    public void setPaymentCardTypesList(List<PaymentCardTypes> paymentCardTypesList) {
        this.paymentCardTypesList = paymentCardTypesList;
    }

    public void setPaymentEmiTypesList(List<PaymentEmiTypes> paymentEmiTypesList) {
        this.paymentEmiTypesList = paymentEmiTypesList;
    }

    @Override
    public String toString() {
        // Both lists print through their elements' own toString.
        return "EmiBank{" +
                "code='" + code + '\'' +
                ", displayText='" + displayText + '\'' +
                ", minAmount='" + minAmount + '\'' +
                ", maxAmount='" + maxAmount + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", paymentCardTypesList=" + paymentCardTypesList +
                ", paymentEmiTypesList=" + paymentEmiTypesList +
                ", displayMobile='" + displayMobile + '\'' +
                '}';
    }
}
