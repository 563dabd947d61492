/*
 * Request body with two parts, serialized by Gson under "billingEntity" and "smeProfile"; with
 * Gson's default settings a part left null is left out of the JSON.
 */
package com.zalritro.login.domains;

import com.google.gson.annotations.SerializedName;

public class GSTDetailsRequest {
    @SerializedName("billingEntity")
    BillingEntity billingEntity;
    @SerializedName("smeProfile")
    SmeProfile smeProfile;


    public BillingEntity getBillingEntity() {
        return billingEntity;
    }

    public SmeProfile getSmeProfile() {
        return smeProfile;
    }

    public void setBillingEntity(BillingEntity billingEntity) {
        this.billingEntity = billingEntity;
    }

    public void setSmeProfile(SmeProfile smeProfile) {
        this.smeProfile = smeProfile;
    }
}
