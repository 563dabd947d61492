/*
 * One EMI plan, made of a tenure and an interest rate, which the parser reads from JSON with
 * getInt and getDouble.
 */
package com.zalritro.toolkit.payment.paymentutils;

public class PaymentEmiTypes {
    private int emiTenure;
    private double interestRate;

    /**
     * Leaves the tenure at 0 and the rate at 0.0 until the setters are called.
     */
    public PaymentEmiTypes() {
    }


    public PaymentEmiTypes(int emiTenure, double interestRate) {
        this.emiTenure = emiTenure;
        this.interestRate = interestRate;
    }

    public int getEmiTenure() {
        return emiTenure;
    }

    public void setEmiTenure(int emiTenure) {
        this.emiTenure = emiTenure;
    }

    public double getInterestRate() {
        return interestRate;
    }

    public void setInterestRate(double interestRate) {
        this.interestRate = interestRate;
    }

    /**
     * For tenure 3 and rate 12.0 this returns PaymentEmiTypes{emiTenure=3, interestRate=12.0}.
     */
    @Override
    public String toString() {
        return "PaymentEmiTypes{" +
                "emiTenure=" + emiTenure +
                ", interestRate=" + interestRate +
                '}';
    }
}
