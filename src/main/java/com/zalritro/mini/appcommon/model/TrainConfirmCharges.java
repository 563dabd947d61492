package com.zalritro.mini.appcommon.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Holds a booking's charge breakdown, each amount as a double and most of them paired with a
 * String field ending in W.
 */
public class TrainConfirmCharges implements Serializable {


    public double disc;
    public String discW;
    public double pgFee;
    public String pgFeeW;
    /**
     * This is the only renamed field: its JSON key is ecash, while its partner ecashW keeps its
     * own name.
     */
    @SerializedName("ecash")
    public double eCash;
    public String ecashW;
    public double ttp;
    public String ttpW;
    public double amtPaid;
    public String amtPaidW;
    public double convFee;
    public String convFeeW;
    public String totalW;
    public String totIrctcChargeW;
    public double totIrctcCharge;
    public double total;
    public double irctcBaseFare;
    public double irctcCharges;
    public double irctcServiceTax;


}
