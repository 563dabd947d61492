/*
 * Groups add-ons, charges and payment properties under the JSON keys addons, charges and payProp.
 */
package com.zalritro.mini.appcommon.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TrainConfirmSourceCity implements Serializable{


    @SerializedName("addons")
    public BusUserAddon userAddon;

    @SerializedName("charges")
    public TrainConfirmCharges charges;

    @SerializedName("payProp")
    public PayPro payPro;
}
