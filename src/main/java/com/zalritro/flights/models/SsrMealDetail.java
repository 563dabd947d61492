/*
 * Carries one meal request: amounts and currency as strings, a description, a passenger number,
 * trip and type labels, and an identifier. Values go in only through setters, and no getters are
 * declared, so nothing in this class reads them back.
 */
package com.zalritro.flights.models;

public class SsrMealDetail {

    /**
     * Amounts stay as text, so no parsing or rounding happens here.
     */
    private String amt;
    private String convamt;
    private String curr;
    private String desc;
    private String dispAmt;
    private boolean isdata;
    private int pax;
    private String rph;
    private String trip;
    private String typ;
    private String uid;

    public SsrMealDetail() {
    }

    public void setAmt(String amt) {
        this.amt = amt;
    }

    public void setConvamt(String convamt) {
        this.convamt = convamt;
    }

    public void setCurr(String curr) {
        this.curr = curr;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDispAmt(String dispAmt) {
        this.dispAmt = dispAmt;
    }

    public void setIsdata(boolean isdata) {
        this.isdata = isdata;
    }

    public void setPax(int pax) {
        this.pax = pax;
    }

    public void setRph(String rph) {
        this.rph = rph;
    }

    public void setTrip(String trip) {
        this.trip = trip;
    }

    public void setTyp(String typ) {
        this.typ = typ;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
