/*
 * One charge line from the "Charge" list; the amount is a double, while both flags are booleans
 * that stay false when their key is absent.
 */
package com.zalritro.mini.mybookings.model.busbooking;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ChargeDetail implements Serializable {
    public String id;

    @SerializedName("SegmentRef")
    public String segmentRef;

    @SerializedName("Description")
    public String description;

    public String name;

    @SerializedName("GrossCharge")
    public double grossCharge;

    public boolean showInRefund;

    @SerializedName("PaymentReceived")
    public boolean paymentReceived;
}
