/*
 * Carries the inputs for one UPI payment: an Android Context plus order, currency, custom and bank
 * account strings, with no checks on any value. The constructor is package-private, so code in
 * other packages builds instances through the builder that Lombok's @Builder generates from its
 * parameters. There are no setters, so each field keeps the value it was built with and the
 * getters only read it.
 */
package com.zalritro.payment.domains;

import android.content.Context;

import lombok.Builder;

public class UPIPaymentRequest {
    private Context context;
    private String orderId;
    /**
     * Kept as text, so no number format, scale or range is enforced for the amount here.
     */
    private String orderAmt;
    private String currency;
    private String customField1;
    private String customField2;
    private String customField3;
    private String ifscCode;
    private String accountNo;
    private String customerVPA;


    /**
     * Each builder method matches the parameter of the same name; any value left unset on the
     * builder reaches its field as null.
     */
    @Builder
    UPIPaymentRequest(Context context,String orderId,String orderAmt,String currency,String customField1,String customField2,
            String customField3,String ifscCode,String accountNo,String customerVPA){
        this.context = context;
        this.orderId = orderId;
        this.orderAmt = orderAmt;
        this.currency = currency;
        this.customField1 = customField1;
        this.customField2 = customField2;
        this.customField3 = customField3;
        this.ifscCode = ifscCode;
        this.accountNo = accountNo;
        this.customerVPA = customerVPA;
    }


    public String getAccountNo() {
        return this.accountNo;
    }

    public Context getContext() {
        return this.context;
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

    public String getCustomerVPA() {
        return this.customerVPA;
    }

    public String getIfscCode() {
        return this.ifscCode;
    }

    public String getOrderAmt() {
        return this.orderAmt;
    }

    public String getOrderId() {
        return this.orderId;
    }
}
