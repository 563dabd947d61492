/*
 * Cab order for airport transfers that adds a chosen-days count, a drop address and a trip type.
 * Only the trip type carries Expose and SerializedName annotations, and it is mapped to the JSON
 * key "trip_type".
 */
package com.zalritro.cars.cabs.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalritro.cars.rentals.models.CabOrder;

public class AirportTransferOrder extends CabOrder {

    private String chosenDaysCount;
    private String dropAddress;

    @Expose
    @SerializedName("trip_type")
    private String tripType;

    /**
     * Returns an empty string instead of null, so callers need no null check.
     */
    public String getChosenDaysCount() {
        return (chosenDaysCount == null) ? "" : chosenDaysCount;
    }

    public String getDropAddress() {
        return dropAddress;
    }

    public String getTripType() {
        return tripType;
    }

    public void setChosenDaysCount(String chosenDaysCount) {
        this.chosenDaysCount = chosenDaysCount;
    }

    public void setTripType(String tripType) {
        this.tripType = tripType;
    }

    public void setDropAddress(String dropAddress) {
        this.dropAddress = dropAddress;
    }
}
