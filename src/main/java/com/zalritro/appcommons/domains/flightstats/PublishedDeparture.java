/*
 * Same two-string shape as PublishedArrival: dateLocal and dateUtc arrive as text with no parsing,
 * so callers convert them to dates themselves and must allow for null.
 */
package com.zalritro.appcommons.domains.flightstats;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PublishedDeparture {

    @SerializedName("dateLocal")
    @Expose
    private String dateLocal;
    @SerializedName("dateUtc")
    @Expose
    private String dateUtc;

    public String getDateLocal() {
        return dateLocal;
    }

    public void setDateLocal(String dateLocal) {
        this.dateLocal = dateLocal;
    }

    public String getDateUtc() {
        return dateUtc;
    }

    public void setDateUtc(String dateUtc) {
        this.dateUtc = dateUtc;
    }

}
