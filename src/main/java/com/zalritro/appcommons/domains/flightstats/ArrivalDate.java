/*
 * Keeps the dateLocal and dateUtc strings Gson reads from JSON, with no parsing, time-zone math or
 * checks between them.
 */
package com.zalritro.appcommons.domains.flightstats;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ArrivalDate {

    @SerializedName("dateLocal")
    @Expose
    private String dateLocal;
    /**
     * Independent of dateLocal: setting either leaves the other untouched, and a key absent from
     * the JSON leaves this null.
     */
    @SerializedName("dateUtc")
    @Expose
    private String dateUtc;

    /**
     * 
     * @return
     *     The dateLocal
     */
    public String getDateLocal() {
        return dateLocal;
    }

    /**
     * 
     * @return
     *     The dateUtc
     */
    public String getDateUtc() {
        return dateUtc;
    }

    /**
     * 
     * @param dateLocal
     *     The dateLocal
     */
    public void setDateLocal(String dateLocal) {
        this.dateLocal = dateLocal;
    }

    /**
     * 
     * @param dateUtc
     *     The dateUtc
     */
    public void setDateUtc(String dateUtc) {
        this.dateUtc = dateUtc;
    }

}
