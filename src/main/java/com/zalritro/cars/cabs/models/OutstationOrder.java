/*
 * Cab order for outstation trips with a chosen-days count, a drop address and a trip type
 * serialized as "trip_type". It also builds a display label for the trip type from checks made by
 * OrderValidationHelper.
 */
package com.zalritro.cars.cabs.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalritro.cars.handler.OrderValidationHelper;
import com.zalritro.cars.rentals.models.CabOrder;

public class OutstationOrder extends CabOrder {

    private String chosenDaysCount;
    private String dropAddress;

    @Expose
    @SerializedName("trip_type")
    private String tripType;

    /**
     * One-way is checked first, then round trip. Any other order falls back to the inherited
     * travel type as it stands.
     */
    public String getDisplayTripType() {
        if (OrderValidationHelper.isTripTypeOneway(this))
            return "One-way";
        else if (OrderValidationHelper.isTripTypeRoundTrip(this))
            return "Round trip";
        else
            return getTravelType();
    }

    /**
     * Returns an empty string for a null count, so callers need no null check.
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
