/*
 * Holds two strings mapped by Gson from JSON, a scheduled equipment IATA code and a tail number,
 * with plain accessors and no validation.
 */
package com.zalritro.appcommons.domains.flightstats;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FlightEquipment {

    /**
     * Only a code string; this class does no lookup against the Equipment list or any other table.
     */
    @SerializedName("scheduledEquipmentIataCode")
    @Expose
    private String scheduledEquipmentIataCode;
    @SerializedName("tailNumber")
    @Expose
    private String tailNumber;

    /**
     * 
     * @return
     *     The scheduledEquipmentIataCode
     */
    public String getScheduledEquipmentIataCode() {
        return scheduledEquipmentIataCode;
    }

    /**
     * 
     * @return
     *     The tailNumber
     */
    public String getTailNumber() {
        return tailNumber;
    }

    /**
     * 
     * @param scheduledEquipmentIataCode
     *     The scheduledEquipmentIataCode
     */
    public void setScheduledEquipmentIataCode(String scheduledEquipmentIataCode) {
        this.scheduledEquipmentIataCode = scheduledEquipmentIataCode;
    }

    /**
     * 
     * @param tailNumber
     *     The tailNumber
     */
    public void setTailNumber(String tailNumber) {
        // Stores the argument as given, null included.
        this.tailNumber = tailNumber;
    }

}
