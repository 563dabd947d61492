/*
 * Holds a Gson-mapped price breakdown and builds the list of charges to display from it.
 */
package com.zalritro.cars.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Price {

    /**
     * Starts empty, so when the JSON has no charges key the list is empty rather than null and
     * getChargesListToBeDisplayed can add from it.
     */
    @Expose
    @SerializedName("charges")
    private List<Charge> charges = new ArrayList<Charge>();

    @Expose
    @SerializedName("total_charge")
    private Charge totalCharge;

    @Expose
    @SerializedName("advance_percentage")
    private Charge advancePercentage;

    @Expose
    @SerializedName("advance_charge")
    private Charge advanceCharge;

    public List<Charge> getCharges() {
        return charges;
    }

    public void setCharges(List<Charge> charges) {
        this.charges = charges;
    }

    public Charge getTotalCharge() {
        return totalCharge;
    }

    public void setTotalCharge(Charge totalCharge) {
        this.totalCharge = totalCharge;
    }

    public Charge getAdvancePercentage() {
        return advancePercentage;
    }

    public void setAdvancePercentage(Charge advancePercentage) {
        this.advancePercentage = advancePercentage;
    }

    public Charge getAdvanceCharge() {
        return advanceCharge;
    }

    public void setAdvanceCharge(Charge advanceCharge) {
        this.advanceCharge = advanceCharge;
    }

    /**
     * Returns a new list in a fixed order: itemized charges, then the total, then the advance
     * charge, skipping either of the last two when null. advancePercentage is never included. For
     * example, three charges plus a total and no advance give four entries.
     */
    public List<Charge> getChargesListToBeDisplayed(){
        List<Charge> chargeList = new ArrayList<>();

        chargeList.addAll(getCharges());

        if(getTotalCharge() != null) {
            chargeList.add(getTotalCharge());
        }

        if(getAdvanceCharge() != null) {
            chargeList.add(getAdvanceCharge());
        }

        return chargeList;
    }

}
