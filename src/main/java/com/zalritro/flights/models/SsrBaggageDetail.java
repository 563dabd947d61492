/*
 * Holds one baggage special-service entry whose fields can only be written, through setters.
 * Amounts and codes are kept as strings, pax is an int that starts at 0 and isdata is a flag that
 * starts at false.
 */
package com.zalritro.flights.models;

public class SsrBaggageDetail
{

    private String amt;
    private String curr;
    private String convamt;
    private String desc;
    private String dispAmt;
    private String rph;
    /**
     * A primitive boolean, so it stays false unless setIsdata is called.
     */
    private boolean isdata;
    private String trip;
    private String uid;
    /**
     * Traveller count stored as an int, which defaults to 0 rather than null when it is never set.
     */
    private int pax;
    private String typ;
    private String ptc;

    public void setAmt(String amt)
    {
        this.amt = amt;
    }


    public void setCurr(String curr)
    {
        this.curr = curr;
    }


    public void setConvamt(String convamt)
    {
        this.convamt = convamt;
    }

    public void setDesc(String desc)
    {
        this.desc = desc;
    }


    public void setDispAmt(String dispAmt)
    {
        this.dispAmt = dispAmt;
    }

    public void setRph(String rph)
    {
        this.rph = rph;
    }

    public void setIsdata(boolean isdata)
    {
        this.isdata = isdata;
    }

    public void setTrip(String trip)
    {
        this.trip = trip;
    }


    public void setUid(String uid)
    {
        this.uid = uid;
    }


    public void setPax(int pax)
    {
        this.pax = pax;
    }


    public void setTyp(String typ)
    {
        this.typ = typ;
    }


    public void setPtc(String ptc)
    {
        this.ptc = ptc;
    }

}
