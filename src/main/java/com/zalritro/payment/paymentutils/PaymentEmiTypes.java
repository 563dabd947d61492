/*
 * Holds one EMI plan: a tenure as an int, an interest rate as a double, and lower and upper amount
 * bounds kept as strings, so any numeric comparison needs the caller to parse them first.
 */
package com.zalritro.payment.paymentutils;

public class PaymentEmiTypes {
    private int emiTenure;
    private double interestRate;
    /**
     * Both bounds are strings as received, with no parsing and no check that the minimum does not
     * exceed the maximum.
     */
    private String minAmount;
    private String maxAmount;

    public PaymentEmiTypes() {
    }

    public PaymentEmiTypes(int emiTenure, double interestRate, String minAmount, String maxAmount) {
        this.emiTenure = emiTenure;
        this.interestRate = interestRate;
        this.minAmount = minAmount;
        this.maxAmount = maxAmount;
    }

    public int getEmiTenure() {
        return emiTenure;
    }

    public double getInterestRate() {
        return interestRate;
    }

    public String getMaxAmount() {
        return maxAmount;
    }

    public String getMinAmount() {
        return minAmount;
    }

    public void setEmiTenure(int emiTenure) {
        this.emiTenure = emiTenure;
    }

    public void setInterestRate(double interestRate) {
        this.interestRate = interestRate;
    }

    public void setMaxAmount(String maxAmount) {
        this.maxAmount = maxAmount;
    }

    public void setMinAmount(String minAmount) {
        this.minAmount = minAmount;
    }

    /**
     * Prints only tenure and rate; the two amount bounds do not appear in the output.
     */
    @Override
    public String toString() {
        return "PaymentEmiTypes{"
                + "emiTenure=" + emiTenure
                + ", interestRate=" + interestRate
                + '}';
    }


}
