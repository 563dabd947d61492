/*
 * Holds a corporate client account as Gson-mapped strings, from identifiers and status to contract
 * expiry, currency and annual spend limits. It does no parsing or validation: amounts and dates
 * stay text, and nothing checks that minAnnualSpend is not above maxAnnualSpend.
 */
package com.zalritro.wearappcommon.domain;

import com.google.gson.annotations.SerializedName;

public class CorporateAccount {

    public String getClientId() {
        return clientId;
    }

    /**
     * The expiry date is raw text, so any date comparison needs parsing in a format the caller
     * knows.
     */
    public String getContractExpiryDate() {
        return contractExpiryDate;
    }

    /**
     * currency is free text stored next to the spend values; nothing here ties it to those
     * amounts.
     */
    public String getCurrency() {
        return currency;
    }

    /**
     * The spend limits are strings, so comparing them directly is lexicographic: "900" sorts after
     * "1000". Parse them to numbers before comparing.
     */
    public String getMaxAnnualSpend() {
        return maxAnnualSpend;
    }

    public String getMinAnnualSpend() {
        return minAnnualSpend;
    }

    public String getName() {
        return name;
    }

    public String getNavisionId() {
        return navisionId;
    }

    public String getReferralCode() {
        return referralCode;
    }

    public String getStatus() {
        return status;
    }

    public String getTaxId() {
        return taxId;
    }

    public String getType() {
        return type;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setContractExpiryDate(String contractExpiryDate) {
        this.contractExpiryDate = contractExpiryDate;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setMaxAnnualSpend(String maxAnnualSpend) {
        this.maxAnnualSpend = maxAnnualSpend;
    }

    public void setMinAnnualSpend(String minAnnualSpend) {
        this.minAnnualSpend = minAnnualSpend;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNavisionId(String navisionId) {
        this.navisionId = navisionId;
    }

    public void setReferralCode(String referralCode) {
        this.referralCode = referralCode;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTaxId(String taxId) {
        this.taxId = taxId;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Fields have package access, so code in this package can read or write them directly and
     * bypass the setters.
     */
    @SerializedName("clientId")
    String clientId;
    @SerializedName("contractExpiryDate")
    String contractExpiryDate;
    @SerializedName("currency")
    String currency;
    @SerializedName("maxAnnualSpend")
    String maxAnnualSpend;
    @SerializedName("minAnnualSpend")
    String minAnnualSpend;
    @SerializedName("name")
    String name;
    @SerializedName("navisionId")
    String navisionId;
    @SerializedName("referralCode")
    String referralCode;
    @SerializedName("status")
    String status;
    @SerializedName("taxId")
    String taxId;
    @SerializedName("type")
    String type;

}
