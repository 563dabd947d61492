/*
 * Collects fare totals for a trip: the total, ytCh and ecash as doubles, a fare and tax pair for
 * each of the RT and OW legs, and the lists of discounts and user add-ons. Every nested value
 * starts as an empty instance, so a missing key leaves zeros or empty lists rather than null.
 */
package com.zalritro.mini.bus.model;

import com.google.gson.annotations.SerializedName;
import com.zalritro.mini.appcommon.model.BusUserAddon;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BusFareDetails implements Serializable {
    public double total;
    public double ytCh;
    public double ecash;

    @SerializedName("RT")
    public BusFairTax busFairTaxRT = new BusFairTax();

    @SerializedName("OW")
    public BusFairTax busFairTaxOW = new BusFairTax();

    @SerializedName("disc")
    public List<BusFareDiscount> busFareDiscountList = new ArrayList<>();

    @SerializedName("userAddons")
    public List<BusUserAddon> listAddons = new ArrayList<>();
}
