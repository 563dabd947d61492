/*
 * Carries the chosen boarding point, dropping point and seats, which Gson serializes under "bp",
 * "dp" and "seats". It also carries four string fields with no SerializedName (sluid, smid,
 * tentativeSeats, tt), so Gson names those by field unless a naming policy says otherwise. The
 * getters return non-null objects until a setter stores null.
 */
package com.zalritro.mini.bus.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BusSeatSaveSelection implements Serializable {

    @SerializedName("bp")
    private BusPoint busBoardingPoint;

    @SerializedName("dp")
    private BusDroppingPointModel busDroppingPoint;

    @SerializedName("seats")
    private List<BusSeat> busSelectedSeatList;

    private String sluid;

    private String smid;

    private String tentativeSeats;

    private String tt;

    /**
     * Starts with an empty boarding point, an empty dropping point and an empty mutable list.
     * Callers can add seats straight to getBusSelectedSeatList without a null check.
     */
    public BusSeatSaveSelection()
    {
        busBoardingPoint = new BusPoint();
        busDroppingPoint = new BusDroppingPointModel();
        busSelectedSeatList = new ArrayList<>();

    }

    public BusPoint getBusBoardingPoint() {
        return busBoardingPoint;
    }

    public BusDroppingPointModel getBusDroppingPoint() {
        return busDroppingPoint;
    }

    public List<BusSeat> getBusSelectedSeatList() {
        return busSelectedSeatList;
    }

    public String getSluid() {
        return sluid;
    }

    public String getSmid() {
        return smid;
    }

    public String getTentativeSeats() {
        return tentativeSeats;
    }

    public String getTt() {
        return tt;
    }

    public void setBusBoardingPoint(BusPoint busBoardingPoint) {
        this.busBoardingPoint = busBoardingPoint;
    }

    public void setBusDroppingPoint(BusDroppingPointModel busDroppingPoint) {
        this.busDroppingPoint = busDroppingPoint;
    }

    /**
     * Stores the caller's list reference without copying it, so later changes to that list show up
     * here.
     */
    public void setBusSelectedSeatList(List<BusSeat> busSelectedSeatList) {
        this.busSelectedSeatList = busSelectedSeatList;
    }

    public void setSluid(String sluid) {
        this.sluid = sluid;
    }

    public void setSmid(String smid) {
        this.smid = smid;
    }

    public void setTentativeSeats(String tentativeSeats) {
        this.tentativeSeats = tentativeSeats;
    }

    public void setTt(String tt) {
        this.tt = tt;
    }
}
