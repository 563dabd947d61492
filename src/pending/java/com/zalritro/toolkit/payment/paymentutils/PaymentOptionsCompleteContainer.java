/*
 * Result of one parse of the payment-options JSON: one field per recognised option kind, the
 * ordered lists of option headers, and the card-validation map. JsonUtilPayments creates it and
 * fills it in stages. Any option field may be null when its option was absent or failed to parse,
 * and both lists stay null if the JSON lacked options or validations.
 */
package com.zalritro.toolkit.payment.paymentutils;

import java.util.HashMap;
import java.util.List;

public class PaymentOptionsCompleteContainer {
    /**
     * Set by the parser for code cc; a later cc entry replaces an earlier one.
     */
    private PaymentCreditCard creditCard;
    private PaymentDebitCard debitCard;
    private PaymentNetBanking netBanking;
    private PaymentEMI emi;
    private PaymentMobileWallets mobilewallets;
    /**
     * Code and display text of every cc, dc, nb, emi and mw entry, in JSON order, including
     * entries whose detailed parse failed.
     */
    private List<PaymentMethodsContainer> allPaymentOptionsList;
    /**
     * Entries with any other non-empty code; these get no detailed parse.
     */
    private List<PaymentMethodsContainer> otherPaymentOptionsList;

    /**
     * Keyed by the keys of the validations object, with each value keeping its fields as strings.
     */
    private HashMap<String, ValidationCards> validationCardsHashMap;

    @Override
    public String toString() {
        return "PaymentOptionsCompleteContainer{" +
                "creditCard=" + creditCard +
                ", debitCard=" + debitCard +
                ", netBanking=" + netBanking +
                ", emi=" + emi +
                ",mobilewallet=" + mobilewallets +
                ", otherPaymentOptionsList=" + otherPaymentOptionsList +
                '}';
    }

    public PaymentMobileWallets getMobilewallets() {
        return mobilewallets;
    }

    public void setMobilewallets(PaymentMobileWallets mobilewallets) {
        this.mobilewallets = mobilewallets;
    }

    public PaymentEMI getEmi() {
        return emi;
    }

    public void setEmi(PaymentEMI emi) {
        this.emi = emi;
    }

    public List<PaymentMethodsContainer> getOtherPaymentOptionsList() {
        return otherPaymentOptionsList;
    }

    public void setOtherPaymentOptionsList(List<PaymentMethodsContainer> otherPaymentOptionsList) {
        this.otherPaymentOptionsList = otherPaymentOptionsList;
    }

    public PaymentNetBanking getNetBanking() {
        return netBanking;
    }

    public void setNetBanking(PaymentNetBanking netBanking) {
        this.netBanking = netBanking;
    }

    public PaymentCreditCard getCreditCard() {
        return creditCard;
    }

    public void setCreditCard(PaymentCreditCard creditCard) {
        this.creditCard = creditCard;
    }

    public PaymentDebitCard getDebitCard() {
        return debitCard;
    }

    public void setDebitCard(PaymentDebitCard debitCard) {
        this.debitCard = debitCard;
    }

    public List<PaymentMethodsContainer> getAllPaymentOptionsList() {
        return allPaymentOptionsList;
    }

    public void setAllPaymentOptionsList(List<PaymentMethodsContainer> allPaymentOptionsList) {
        this.allPaymentOptionsList = allPaymentOptionsList;
    }

    public HashMap<String, ValidationCards> getValidationCardsHashMap() {
        return validationCardsHashMap;
    }

    public void setValidationCardsHashMap(HashMap<String, ValidationCards> validationCardsHashMap) {
        this.validationCardsHashMap = validationCardsHashMap;
    }

}
