/*
 * Holds the vehicle of a shuttle ride as Gson reads it from the server's JSON. Each field is
 * filled from the key in its SerializedName, so the Java names can change but those keys cannot. A
 * key missing from the JSON leaves its field null.
 */
package com.zalritro.cars.shuttle.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The shuttle vehicle of a ride.
 */
public class Vehicle {

    @SerializedName("model")
    @Expose
    private String model;
    /**
     * Filled from "registration_number". licensePlate has its own key, so either one can be null
     * while the other is set.
     */
    @SerializedName("registration_number")
    @Expose
    private String registrationNumber;
    @SerializedName("license_plate")
    @Expose
    private String licensePlate;

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getRegistrationNumber() {
        return registrationNumber;
    }

    public void setRegistrationNumber(String registrationNumber) {
        this.registrationNumber = registrationNumber;
    }

    public String getLicensePlate() {
        return licensePlate;
    }

    public void setLicensePlate(String licensePlate) {
        this.licensePlate = licensePlate;
    }
}
