package com.zalritro.appcommons.domains.flightstats;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Describes one equipment entry. iata and name are plain strings, and each flag is a boxed Boolean
 * read straight from the JSON.
 */
public class Equipment {
    @SerializedName("iata")
    @Expose
    private String iata;
    /**
     * These flags, jet through widebody, are independent. Nothing here stops several being true,
     * or all null, at once.
     */
    @SerializedName("jet")
    @Expose
    private Boolean jet;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("regional")
    @Expose
    private Boolean regional;
    @SerializedName("turboProp")
    @Expose
    private Boolean turboProp;
    @SerializedName("widebody")
    @Expose
    private Boolean widebody;

    /**
     * 
     * @return
     *     The iata
     */
    public String getIata() {
        return iata;
    }

    /**
     * 
     * @return
     *     The jet
     */
    public Boolean getJet() {
        return jet;
    }

    /**
     * 
     * @return
     *     The name
     */
    public String getName() {
        return name;
    }

    /**
     * 
     * @return
     *     The regional
     */
    public Boolean getRegional() {
        return regional;
    }

    /**
     * 
     * @return
     *     The turboProp
     */
    public Boolean getTurboProp() {
        return turboProp;
    }

    /**
     * 
     * @return
     *     The widebody
     */
    public Boolean getWidebody() {
        return widebody;
    }

    /**
     * 
     * @param iata
     *     The iata
     */
    public void setIata(String iata) {
        this.iata = iata;
    }

    /**
     * 
     * @param jet
     *     The jet
     */
    public void setJet(Boolean jet) {
        this.jet = jet;
    }

    /**
     * 
     * @param name
     *     The name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * 
     * @param regional
     *     The regional
     */
    public void setRegional(Boolean regional) {
        this.regional = regional;
    }

    /**
     * 
     * @param turboProp
     *     The turboProp
     */
    public void setTurboProp(Boolean turboProp) {
        this.turboProp = turboProp;
    }

    /**
     * 
     * @param widebody
     *     The widebody
     */
    public void setWidebody(Boolean widebody) {
        this.widebody = widebody;
    }

}
