/*
 * Wraps a fare quote parsed by Gson: a list of named Charge lines plus a fare identifier. Callers
 * pick lines by name. Two methods return new lists with the ecash earn or ecash redeem lines left
 * out. Three scan for the first total_amount or ecash_redeem line and return its display string or
 * number, falling back to an empty string or zero when none matches.
 */
package com.zalritro.cars.shuttle.task.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalritro.cars.commons.models.Charge;

import java.util.ArrayList;
import java.util.List;

public class FareResponse {

    @SerializedName("fare_details")
    @Expose
    private List<Charge> fareDetailsList = new ArrayList<>();

    @SerializedName("fare_id")
    @Expose
    private String fareId;


    /**
     * Builds a new list, so callers can change it without touching the response. Names are
     * lowercased before a substring test, so a line named ECASH_EARN_BONUS is dropped, while lines
     * with a null name are always kept.
     */
    public List<Charge> getFareDetailsListWithoutEcashEarn() {
        List<Charge> ecashEarnRemovedFareDetailsResponse = new ArrayList<>();
        if(getFareDetailsList() == null){
            return ecashEarnRemovedFareDetailsResponse;
        }

        for (Charge fareCart : getFareDetailsList()) {
            if (fareCart.getName() != null) {
                if (!fareCart.getName().toLowerCase().contains("ecash_earn")) {
                    ecashEarnRemovedFareDetailsResponse.add(fareCart);
                }
            } else {
                ecashEarnRemovedFareDetailsResponse.add(fareCart);
            }
        }
        return ecashEarnRemovedFareDetailsResponse;
    }

    /**
     * Same filter with ecash_redeem as the substring; a null list gives an empty result rather
     * than null.
     */
    public List<Charge> getFareDetailsListWithoutEcashRedeem() {
        List<Charge> ecashRedeemRemovedFareDetailsResponse = new ArrayList<>();
        if(getFareDetailsList() == null){
            return ecashRedeemRemovedFareDetailsResponse;
        }
        for (Charge fareCart : getFareDetailsList()) {
            if (fareCart.getName() != null) {
                if (!fareCart.getName().toLowerCase().contains("ecash_redeem")) {
                    ecashRedeemRemovedFareDetailsResponse.add(fareCart);
                }
            } else {
                ecashRedeemRemovedFareDetailsResponse.add(fareCart);
            }
        }
        return ecashRedeemRemovedFareDetailsResponse;
    }

    /**
     * Matches the name exactly and case-sensitively, returning the first total_amount line's
     * display text or an empty string.
     */
    public String getPayableFare() {
        for (Charge fareCart : getFareDetailsList()) {
            if (fareCart.getName() != null) {
                if (fareCart.getName().equals("total_amount")) {
                    return fareCart.getDisplayValue();
                }
            }
        }
        return "";
    }

    /**
     * This substring test is case-sensitive, and it takes the first matching line's numeric value
     * narrowed to float; 0 is returned when no line name contains ecash_redeem.
     */
    public Float getRedeemableEcash(){
        for (Charge fareCart : getFareDetailsList()) {
            if (fareCart.getName() != null) {
                if (fareCart.getName().contains("ecash_redeem")) {
                    return fareCart.getValue().floatValue();
                }
            }
        }
        return 0f;
    }

    /**
     * Numeric counterpart of getPayableFare, returning 0 instead of an empty string when no
     * total_amount line exists.
     */
    public Double getTotalPayableFare(){
        for (Charge fareCart : getFareDetailsList()) {
            if (fareCart.getName() != null) {
                if (fareCart.getName().equals("total_amount")) {
                    return fareCart.getValue();
                }
            }
        }
        return 0D;
    }

    public List<Charge> getFareDetailsList() {
        return fareDetailsList;
    }

    public void setFareDetailsList(List<Charge> fareDetailsList) {
        this.fareDetailsList = fareDetailsList;
    }

    public String getFareId() {
        return fareId;
    }

    public void setFareId(String fareId) {
        this.fareId = fareId;
    }
}
