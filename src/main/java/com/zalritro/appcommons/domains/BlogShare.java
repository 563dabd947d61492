/*
 * Plain Gson model of a share record: an id, a total and one value per share channel, all kept as
 * text. @Expose marks each field for a Gson instance that only maps exposed fields, and the
 * setters let callers change any value.
 */
package com.zalritro.appcommons.domains;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BlogShare {

    @SerializedName("facebook")
    @Expose
    private String facebook;
    @SerializedName("google")
    @Expose
    private String google;
    @SerializedName("id")
    @Expose
    private String id;
    /**
     * The total is text. Callers that add or compare counts must parse it, and nothing here keeps
     * it in step with the per-channel values.
     */
    @SerializedName("total")
    @Expose
    private String total;
    @SerializedName("twitter")
    @Expose
    private String twitter;
    @SerializedName("whatsapp")
    @Expose
    private String whatsapp;

    public String getFacebook() {
        return facebook;
    }

    public String getGoogle() {
        return google;
    }

    public String getId() {
        return id;
    }

    public String getTotal() {
        return total;
    }

    public String getTwitter() {
        return twitter;
    }

    public String getWhatsapp() {
        return whatsapp;
    }

    public void setFacebook(String facebook) {
        this.facebook = facebook;
    }

    public void setGoogle(String google) {
        this.google = google;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setTwitter(String twitter) {
        this.twitter = twitter;
    }

    public void setWhatsapp(String whatsapp) {
        this.whatsapp = whatsapp;
    }

}
