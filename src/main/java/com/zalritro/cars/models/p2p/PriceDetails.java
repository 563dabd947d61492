/*
 * Rate card for a vehicle class as parsed by Gson: base, minimum, per-distance and per-minute
 * costs plus the distance unit. Its display getters build rupee-prefixed strings from those
 * numbers.
 */
package com.zalritro.cars.models.p2p;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PriceDetails extends BaseObject {

    @Expose
    @SerializedName("cost_per_distance")
    private double costPerDistance;

    @Expose
    @SerializedName("cost_per_minute")
    private double costPerMinute;

    @Expose
    @SerializedName("distance_unit")
    private String distanceUnit;

    @Expose
    @SerializedName("base")
    private double base;

    @Expose
    @SerializedName("minimum")
    private double minimum;

    /**
     * Keeps all pricing fields, since this override of the inherited hook has an empty body.
     */
    @Override
    protected void clearUnwantedData() {

    }

    public double getBase() {
        return base;
    }

    public double getCostPerDistance() {
        return costPerDistance;
    }

    public double getCostPerMinute() {
        return costPerMinute;
    }

    public String getDistanceUnit() {
        return distanceUnit;
    }

    /**
     * String.valueOf on a double always shows a decimal part, so a cost of 12 with unit "km" gives
     * "₹12.0/km".
     */
    public String getFarePerDistance() {
        return "₹" + String.valueOf(getCostPerDistance()) + "/" + getDistanceUnit();
    }

    public String getFarePerTime() {
        return "₹" + String.valueOf(getCostPerMinute()) + "/min";
    }

    public double getMinimum() {
        return minimum;
    }

    /**
     * Unlike the other fare strings, this one puts a space after the rupee sign, so a minimum of
     * 50 gives "Min fare ₹ 50.0".
     */
    public String getMinimumFareDetail() {
        return  "Min fare ₹ " + String.valueOf(getMinimum());
    }

    public void setBase(double base) {
        this.base = base;
    }

    public void setCostPerDistance(double costPerDistance) {
        this.costPerDistance = costPerDistance;
    }

    public void setCostPerMinute(double costPerMinute) {
        this.costPerMinute = costPerMinute;
    }

    public void setDistanceUnit(String distanceUnit) {
        this.distanceUnit = distanceUnit;
    }

    public void setMinimum(double minimum) {
        this.minimum = minimum;
    }

}
