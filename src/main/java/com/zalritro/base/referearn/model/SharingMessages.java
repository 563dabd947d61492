/*
 * Gson model for the prefilled referral message of each share channel: Facebook, Twitter,
 * Whatsapp, SMS, Other and Email. The JSON keys are capitalized channel names, so the annotations,
 * not the Java field names, fix the wire format. ReferAndEarnResponse.Response holds one of these
 * under sharingMessages.
 */
package com.zalritro.base.referearn.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SharingMessages implements Serializable {
    @Expose
    @SerializedName("Facebook")
    private String facebook;

    @Expose
    @SerializedName("Other")
    private String other;
@Expose
@SerializedName("Twitter")
private String twitter;
    /**
     * Unlike the other channels, Email is a nested object with Subject and Body rather than a
     * plain string.
     */
    @Expose
    @SerializedName("Email")
    private EmailContent email;
    @Expose
    @SerializedName("Whatsapp")
     private String whatsapp;
    @Expose
    @SerializedName("SMS")
    private String sms;


    public EmailContent getEmail() {
        return email;
    }

    public String getFacebook() {
        return facebook;
    }

    public String getOther() {
        return other;
    }

    public String getSms() {
        return sms;
    }

    public String getTwitter() {
        return twitter;
    }

    public String getWhatsapp() {
        return whatsapp;
    }


    public void setEmail(EmailContent email) {
        this.email = email;
    }

    public void setFacebook(String facebook) {
        this.facebook = facebook;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public void setSms(String sms) {
        this.sms = sms;
    }

    public void setTwitter(String twitter) {
        this.twitter = twitter;
    }

    public void setWhatsapp(String whatsapp) {
        this.whatsapp = whatsapp;
    }

}
