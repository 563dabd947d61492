/*
 * Plain Gson model for one flight entry with the short JSON keys ac, an, cc, cn, ct, dt and
 * priority; it is not Parcelable and has no logic beyond getters and setters.
 */
package com.zalritro.flights.domains;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Flight {

    @Expose
    @SerializedName("ac")
    private String ac;
    @Expose
    @SerializedName("an")
    private String an;
    @Expose
    @SerializedName("cc")
    private String cc;
    @Expose
    @SerializedName("cn")
    private String cn;
    @Expose
    @SerializedName("ct")
    private String ct;
    /**
     * dt and priority are boxed Integers, so a key missing from the JSON leaves them null rather
     * than 0, and callers that unbox them must check for null first.
     */
    @Expose
    @SerializedName("dt")
    private Integer dt;
    @Expose
    @SerializedName("priority")
    private Integer priority;

    public String getAc() {
        return ac;
    }

    public void setAc(String ac) {
        this.ac = ac;
    }

    public String getAn() {
        return an;
    }

    public void setAn(String an) {
        this.an = an;
    }

    public String getCc() {
        return cc;
    }

    public void setCc(String cc) {
        this.cc = cc;
    }

    public String getCn() {
        return cn;
    }

    public void setCn(String cn) {
        this.cn = cn;
    }

    public String getCt() {
        return ct;
    }

    public void setCt(String ct) {
        this.ct = ct;
    }

    public Integer getDt() {
        return dt;
    }

    public void setDt(Integer dt) {
        this.dt = dt;
    }

    public Integer getPriority() {
        return priority;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }

}
