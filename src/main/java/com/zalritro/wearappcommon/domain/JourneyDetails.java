/*
 * Describes the car journey of a booking: trip type, pickup and drop cities, dates and times,
 * provider, vehicle, contact, confirmation number and policies. Gson fills it from JSON by the
 * @SerializedName keys. Every value is kept as the raw string received, except
 * cabProviderImageURL, which is a nested CabProviderImageURL object. Each field has a plain getter
 * and setter with no parsing, defaulting or validation. Fields whose keys are absent from the
 * response stay null.
 */
package com.zalritro.wearappcommon.domain;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class JourneyDetails {

    /**
     * Kept as the raw text sent; nothing here checks it against a fixed set of trip types.
     */
    @SerializedName("carTripType")
    @Expose
    private String carTripType;

    @SerializedName("pickupCityName")
    @Expose
    private String pickupCityName;

    /**
     * Date and time arrive as separate strings, and combining or parsing them is left to the
     * caller.
     */
    @SerializedName("pickupDate")
    @Expose
    private String pickupDate;

    @SerializedName("pickupTime")
    @Expose
    private String pickupTime;

    @SerializedName("carProvider")
    @Expose
    private String carProvider;

    @SerializedName("dropCityName")
    @Expose
    private String dropCityName;

    /**
     * The JSON key itself is spelled "vehicleDiscription", and the field and accessors use the
     * same spelling; correcting the annotation string would stop the value from being read.
     */
    @SerializedName("vehicleDiscription")
    @Expose
    private String vehicleDiscription;

    /**
     * Parsed as a nested object rather than a string; it is null when the response has no such
     * object.
     */
    @SerializedName("cabProviderImageURL")
    @Expose
    private CabProviderImageURL cabProviderImageURL;

    @SerializedName("cabProviderContact")
    @Expose
    private String cabProviderContact;

    @SerializedName("driverDetailsMessage")
    @Expose
    private String driverDetailsMessage;

    @SerializedName("specialRequest")
    @Expose
    private String specialRequest;

    /**
     * The return date and time are two separate strings, and both are null when the response omits
     * them.
     */
    @SerializedName("returnJourneyDate")
    @Expose
    private String returnJourneyDate;

    @SerializedName("returnJourneyTime")
    @Expose
    private String returnJourneyTime;

    @SerializedName("cabConfirmationNo")
    @Expose
    private String cabConfirmationNo;

    /**
     * Held as one string, not a list, so splitting it into cities is up to the caller.
     */
    @SerializedName("viaCities")
    @Expose
    private String viaCities;

    @SerializedName("rentalPackage")
    @Expose
    private String rentalPackage;

    /**
     * A single string holding whatever policy text the response carries.
     */
    @SerializedName("cancellationPolicy")
    @Expose
    private String cancellationPolicy;

    @SerializedName("carId")
    @Expose
    private String carId;

    /**
     * The key "pickUpLocation" uses a capital U, unlike "pickupCityName", and Gson matching is
     * case-sensitive, so the two spellings must stay as they are.
     */
    @SerializedName("pickUpLocation")
    @Expose
    private String pickUpLocation;

    public String getCabConfirmationNo() {
        return cabConfirmationNo;
    }

    public void setCabConfirmationNo(String cabConfirmationNo) {
        this.cabConfirmationNo = cabConfirmationNo;
    }

    public String getCarTripType() {
        return carTripType;
    }

    public void setCarTripType(String carTripType) {
        this.carTripType = carTripType;
    }

    public String getPickupCityName() {
        return pickupCityName;
    }

    public void setPickupCityName(String pickupCityName) {
        this.pickupCityName = pickupCityName;
    }

    public String getPickupDate() {
        return pickupDate;
    }

    public void setPickupDate(String pickupDate) {
        this.pickupDate = pickupDate;
    }

    public String getPickupTime() {
        return pickupTime;
    }

    public void setPickupTime(String pickupTime) {
        this.pickupTime = pickupTime;
    }

    public String getDropCityName() {
        return dropCityName;
    }

    public void setDropCityName(String dropCityName) {
        this.dropCityName = dropCityName;
    }

    public String getReturnJourneyDate() {
        return returnJourneyDate;
    }

    public void setReturnJourneyDate(String returnJourneyDate) {
        this.returnJourneyDate = returnJourneyDate;
    }

    public String getReturnJourneyTime() {
        return returnJourneyTime;
    }

    public void setReturnJourneyTime(String returnJourneyTime) {
        this.returnJourneyTime = returnJourneyTime;
    }

    public String getCarProvider() {
        return carProvider;
    }

    public void setCarProvider(String carProvider) {
        this.carProvider = carProvider;
    }

    public String getVehicleDiscription() {
        return vehicleDiscription;
    }

    public void setVehicleDiscription(String vehicleDiscription) {
        this.vehicleDiscription = vehicleDiscription;
    }

    /**
     * Returns the stored object itself, so changes made through its setters also change this
     * instance's data.
     */
    public CabProviderImageURL getCabProviderImageURL() {
        return cabProviderImageURL;
    }

    /**
     * Replaces the reference outright; passing null clears all the image URLs at once.
     */
    public void setCabProviderImageURL(CabProviderImageURL cabProviderImageURL) {
        this.cabProviderImageURL = cabProviderImageURL;
    }

    public String getCabProviderContact() {
        return cabProviderContact;
    }

    public void setCabProviderContact(String cabProviderContact) {
        this.cabProviderContact = cabProviderContact;
    }

    public String getDriverDetailsMessage() {
        return driverDetailsMessage;
    }

    public void setDriverDetailsMessage(String driverDetailsMessage) {
        this.driverDetailsMessage = driverDetailsMessage;
    }

    public String getSpecialRequest() {
        return specialRequest;
    }

    public void setSpecialRequest(String specialRequest) {
        this.specialRequest = specialRequest;
    }

    public String getViaCities() {
        return viaCities;
    }

    public void setViaCities(String viaCities) {
        this.viaCities = viaCities;
    }

    public String getRentalPackage() {
        return rentalPackage;
    }

    public void setRentalPackage(String rentalPackage) {
        this.rentalPackage = rentalPackage;
    }

    public String getCancellationPolicy() {
        return cancellationPolicy;
    }

    public void setCancellationPolicy(String cancellationPolicy) {
        this.cancellationPolicy = cancellationPolicy;
    }

    public String getCarId() {
        return carId;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public String getPickUpLocation() {
        return pickUpLocation;
    }

    public void setPickUpLocation(String pickUpLocation) {
        this.pickUpLocation = pickUpLocation;
    }
}
