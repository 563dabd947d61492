/*
 * Gson data holder for two date strings read from the keys dateLocal and dateUtc, kept exactly as
 * the JSON gives them.
 */
package com.zalritro.appcommons.domains.flightstats;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ActualGateDeparture {

    @SerializedName("dateLocal")
    @Expose
    private String dateLocal;
    /**
     * Stored apart from dateLocal; neither setter reads or converts the other, so changing one
     * leaves the other as it was.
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
