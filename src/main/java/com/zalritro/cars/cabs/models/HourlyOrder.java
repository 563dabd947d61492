/*
 * Cab order for hourly rentals, carrying the chosen package under the JSON key "package" and
 * whether the ride is immediate.
 */
package com.zalritro.cars.cabs.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalritro.cars.rentals.models.CabOrder;

public class HourlyOrder extends CabOrder {

    @SerializedName("package")
    @Expose
    private Package hourlyPackage;

    /**
     * Defaults to true, so an order counts as ride-now until setRideNow(false) is called; this
     * flag has no Expose or SerializedName annotation.
     */
    private boolean isRideNow = true;

    public Package getHourlyPackage() {
        return hourlyPackage;
    }

    public boolean isRideNow() {
        return isRideNow;
    }

    public void setHourlyPackage(Package hourlyPackage) {
        this.hourlyPackage = hourlyPackage;
    }

    public void setRideNow(boolean rideNow) {
        isRideNow = rideNow;
    }
}
