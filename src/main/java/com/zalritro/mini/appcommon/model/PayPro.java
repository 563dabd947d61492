/*
 * Holds payment references: the super PNR, the tenant scope, ttid, a payment mode read from
 * "paymode", and a payment id.
 */
package com.zalritro.mini.appcommon.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PayPro implements Serializable {

    public String superPnr;

    public String tenantScope;

    public String ttid;

    @SerializedName("paymode")
    public String paymentMode;

    public String paymentId;

}
