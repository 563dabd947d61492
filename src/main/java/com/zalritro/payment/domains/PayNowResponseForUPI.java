/*
 * Holds an order identifier, an amount, a currency and three custom strings for a UPI pay-now
 * step, exposed through getters only, so the values are fixed once the object is built. Instances
 * come from builder(): the builder collects each value through chained calls, and build() passes
 * them all to the package-private constructor.
 */
package com.zalritro.payment.domains;

public class PayNowResponseForUPI {

    private String orderID;
    private String orderAmt;
    private String currency;
    private String customField1;
    private String customField2;
    private String customField3;

    /**
     * Package-private, so code outside this package must use the builder. The argument order is
     * orderID, orderAmt, currency and then the three custom fields; all six are strings, so the
     * compiler would not catch a swap.
     */
    PayNowResponseForUPI(String orderID, String orderAmt, String currency, String customField1, String customField2, String customField3) {
        this.orderID = orderID;
        this.orderAmt = orderAmt;
        this.currency = currency;
        this.customField1 = customField1;
        this.customField2 = customField2;
        this.customField3 = customField3;
    }

    public static PayNowResponseForUPIBuilder builder() {
        return new PayNowResponseForUPIBuilder();
    }

    public String getCurrency() {
        return this.currency;
    }

    public String getCustomField1() {
        return this.customField1;
    }

    public String getCustomField2() {
        return this.customField2;
    }

    public String getCustomField3() {
        return this.customField3;
    }

    public String getOrderAmt() {
        return this.orderAmt;
    }

    public String getOrderID() {
        return this.orderID;
    }


    /**
     * Each setter stores its value and returns this builder, so calls can be chained in any order,
     * and any value never set stays null. build() can be called more than once, and each call
     * makes a new object from the values held at that moment.
     */
    public static class PayNowResponseForUPIBuilder {
        private String currency;
        private String customField1;
        private String customField2;
        private String customField3;
        private String orderAmt;
        private String orderID;

        PayNowResponseForUPIBuilder() {
        }

        public PayNowResponseForUPI build() {
            return new PayNowResponseForUPI(this.orderID, this.orderAmt, this.currency, this.customField1, this.customField2, this.customField3);
        }

        public PayNowResponseForUPIBuilder currency(String currency) {
            this.currency = currency;
            return this;
        }

        public PayNowResponseForUPIBuilder customField1(String customField1) {
            this.customField1 = customField1;
            return this;
        }

        public PayNowResponseForUPIBuilder customField2(String customField2) {
            this.customField2 = customField2;
            return this;
        }

        public PayNowResponseForUPIBuilder customField3(String customField3) {
            this.customField3 = customField3;
            return this;
        }

        /**
         * The amount is kept as text and passed through unchanged; nothing here parses it or
         * checks that it is a number.
         */
        public PayNowResponseForUPIBuilder orderAmt(String orderAmt) {
            this.orderAmt = orderAmt;
            return this;
        }

        public PayNowResponseForUPIBuilder orderID(String orderID) {
            this.orderID = orderID;
            return this;
        }

        public String toString() {
            return "PayNowResponseForUPI.PayNowResponseForUPIBuilder(orderID=" + this.orderID + ", orderAmt=" + this.orderAmt + ", currency=" + this.currency + ", customField1=" + this.customField1 + ", customField2=" + this.customField2 + ", customField3=" + this.customField3 + ")";
        }
    }
}
