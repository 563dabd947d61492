/*
 * Gson-mapped model of a dialog payload: its dialog info, a list of offers, and privacy policy and
 * terms text, read and replaced through plain getters and setters.
 */
package com.zalritro.cars.home.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalritro.cars.models.DialogInfo;

import java.util.ArrayList;
import java.util.List;

public class AuthorizationDialog {

    @SerializedName("dialog_info")
    @Expose
    private DialogInfo dialogInfo;
    @SerializedName("offers")
    @Expose
    private List<Offer> offers = new ArrayList<>();
    @SerializedName("privacy_policy")
    @Expose
    private String privacyPolicy;
    @SerializedName("terms_conditions")
    @Expose
    private String termsAndConditions;

    public DialogInfo getDialogInfo() {
        return dialogInfo;
    }

    public List<Offer> getOffers() {
        return offers;
    }

    public String getPrivacyPolicy() {
        return privacyPolicy;
    }

    public String getTermsAndConditions() {
        return termsAndConditions;
    }

    public void setDialogInfo(DialogInfo dialogInfo) {
        this.dialogInfo = dialogInfo;
    }

    public void setOffers(List<Offer> offers) {
        this.offers = offers;
    }

    public void setPrivacyPolicy(String privacyPolicy) {
        this.privacyPolicy = privacyPolicy;
    }

    public void setTermsAndConditions(String termsAndConditions) {
        this.termsAndConditions = termsAndConditions;
    }

}
