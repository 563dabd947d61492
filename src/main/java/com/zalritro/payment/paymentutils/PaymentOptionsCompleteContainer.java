/*
 * Gathers every payment option into one mutable holder. It has one slot per method type (credit
 * card, debit card, net banking, EMI, mobile wallets, pay later, UPI), two flat lists of
 * PaymentMethodsContainer entries, a list of UPI codes and a map of card validation rules keyed by
 * string. With only the default constructor, all fields start null and are filled only through
 * setters. Getters hand back the stored references, so changes made to a returned list or map show
 * up in this object.
 */
package com.zalritro.payment.paymentutils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class PaymentOptionsCompleteContainer {
    private PaymentCreditCard creditCard;
    private PaymentDebitCard debitCard;
    private PaymentNetBanking netBanking;
    private PaymentEMI emi;
    private PaymentMobileWallets mobilewallets;
    private PaymentPayLaterSubOptions payLaterSubOptions;
    private PaymentUpiOptionList upiOptionList;
    /**
     * Both lists hold base-type entries, so subclasses such as PaymentNetBanking can sit in them
     * and callers must cast to reach the subclass lists.
     */
    private List<PaymentMethodsContainer> allPaymentOptionsList;
    /**
     * Declared as ArrayList rather than List, so the setter accepts only that concrete type.
     */
    private ArrayList<String> upiCodeList;
    private List<PaymentMethodsContainer> otherPaymentOptionsList;
    /**
     * A LinkedHashMap iterates its ValidationCards entries in insertion order, unlike a plain
     * HashMap.
     */
    private LinkedHashMap<String, ValidationCards> validationCardsHashMap;

    public List<PaymentMethodsContainer> getAllPaymentOptionsList() {
        return allPaymentOptionsList;
    }

    public PaymentCreditCard getCreditCard() {
        return creditCard;
    }

    public PaymentDebitCard getDebitCard() {
        return debitCard;
    }

    public PaymentEMI getEmi() {
        return emi;
    }

    public PaymentMobileWallets getMobilewallets() {
        return mobilewallets;
    }

    public PaymentNetBanking getNetBanking() {
        return netBanking;
    }

    public List<PaymentMethodsContainer> getOtherPaymentOptionsList() {
        return otherPaymentOptionsList;
    }

    public PaymentPayLaterSubOptions getPayLaterSubOptions() {
        return payLaterSubOptions;
    }

    public ArrayList<String> getUpiCodeList() {
        return upiCodeList;
    }

    public PaymentUpiOptionList getUpiOptionList() {
        return upiOptionList;
    }

    public LinkedHashMap<String, ValidationCards> getValidationCardsHashMap() {
        return validationCardsHashMap;
    }

    public void setAllPaymentOptionsList(List<PaymentMethodsContainer> allPaymentOptionsList) {
        this.allPaymentOptionsList = allPaymentOptionsList;
    }

    public void setCreditCard(PaymentCreditCard creditCard) {
        this.creditCard = creditCard;
    }

    public void setDebitCard(PaymentDebitCard debitCard) {
        this.debitCard = debitCard;
    }

    public void setEmi(PaymentEMI emi) {
        this.emi = emi;
    }

    public void setMobilewallets(PaymentMobileWallets mobilewallets) {
        this.mobilewallets = mobilewallets;
    }

    public void setNetBanking(PaymentNetBanking netBanking) {
        this.netBanking = netBanking;
    }

    public void setOtherPaymentOptionsList(List<PaymentMethodsContainer> otherPaymentOptionsList) {
        this.otherPaymentOptionsList = otherPaymentOptionsList;
    }

    public void setPayLaterSubOptions(PaymentPayLaterSubOptions payLaterSubOptions) {
        this.payLaterSubOptions = payLaterSubOptions;
    }

    public void setUpiCodeList(ArrayList<String> upiCodeList) {
        this.upiCodeList = upiCodeList;
    }

    public void setUpiOptionList(PaymentUpiOptionList upiOptionList) {
        this.upiOptionList = upiOptionList;
    }

    public void setValidationCardsHashMap(LinkedHashMap<String, ValidationCards> validationCardsHashMap) {
        this.validationCardsHashMap = validationCardsHashMap;
    }

    /**
     * Leaves out upiCodeList; each nested method prints only its own list, not its code or display
     * text.
     */
    @Override
    public String toString() {
        return "PaymentOptionsCompleteContainer{"
                + "creditCard=" + creditCard
                + ", debitCard=" + debitCard
                + ", netBanking=" + netBanking
                + ", emi=" + emi
                + ", allPaymentOptionsList=" + allPaymentOptionsList
                + ", otherPaymentOptionsList=" + otherPaymentOptionsList
                + ", upiOptionList=" + upiOptionList
                + ", validationCardsHashMap=" + validationCardsHashMap
                + ", mobilewallets=" + mobilewallets
                + ", payLaterSubOptions=" + payLaterSubOptions
                + '}';
    }
}
