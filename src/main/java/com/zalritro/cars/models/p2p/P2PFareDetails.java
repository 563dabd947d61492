/*
 * Holds a fare breakdown parsed by Gson. getFareList yields the itemized lines to show: the
 * server's breakup list when present, or else a list built from the subtotal, promotion and total
 * charges.
 */
package com.zalritro.cars.models.p2p;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalritro.cars.commons.models.Charge;

import java.util.ArrayList;
import java.util.List;

public class P2PFareDetails {

    @Expose
    @SerializedName("subtotal")
    private Charge subTotal;

    @Expose
    @SerializedName("promotion")
    private Charge promotion;

    @Expose
    @SerializedName("total_charged")
    private Charge totalCharge;

    @Expose
    @SerializedName("breakup")
    private List<Charge> breakup = new ArrayList<>();

    /**
     * A non-null, non-empty breakup is returned as the same list object, not a copy. Otherwise a
     * new list is built in subtotal, promotion, total order, skipping nulls. With only subtotal
     * and total set it holds two entries, and with none set it is empty.
     */
    public List<Charge> getFareList() {
        if (breakup != null && ! breakup.isEmpty())
            return breakup;
        List<Charge> fareList = new ArrayList<>();
        if (getSubTotal() != null)
            fareList.add(getSubTotal());
        if (getPromotion() != null)
            fareList.add(getPromotion());
        if (getTotalCharge() != null)
            fareList.add(getTotalCharge());
        return fareList;
    }

    public Charge getPromotion() {
        return promotion;
    }

    public Charge getSubTotal() {
        return subTotal;
    }

    public Charge getTotalCharge() {
        return totalCharge;
    }

    public void setPromotion(Charge promotion) {
        this.promotion = promotion;
    }

    public void setSubTotal(Charge subTotal) {
        this.subTotal = subTotal;
    }

    public void setTotalCharge(Charge totalCharge) {
        this.totalCharge = totalCharge;
    }
}
