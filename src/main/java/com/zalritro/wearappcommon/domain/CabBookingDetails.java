/*
 * Holds a cab booking's pickup, drop, return, vehicle, driver and provider details as Gson-mapped
 * fields. Every field except the provider image is a String kept exactly as received, so no date,
 * time or city-list parsing happens here. The class only stores values: each getter returns what a
 * setter or Gson last wrote, or null if nothing was written.
 */
package com.zalritro.wearappcommon.domain;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CabBookingDetails {

    public void setDriverDetailsMessage(String driverDetailsMessage) {
        this.driverDetailsMessage = driverDetailsMessage;
    }

    public void setDropCityName(String dropCityName) {
        this.dropCityName = dropCityName;
    }

    public void setPickUpLocation(String pickUpLocation) {
        this.pickUpLocation = pickUpLocation;
    }

    public void setPickupCityName(String pickupCityName) {
        this.pickupCityName = pickupCityName;
    }

    /**
     * pickupDate and pickupTime are separate raw strings; nothing here combines or checks them, so
     * every caller must agree on their format.
     */
    public void setPickupDate(String pickupDate) {
        this.pickupDate = pickupDate;
    }

    public void setPickupTime(String pickupTime) {
        this.pickupTime = pickupTime;
    }

    public void setRentalPackage(String rentalPackage) {
        this.rentalPackage = rentalPackage;
    }

    /**
     * Return date and time are independent of the pickup fields, and nothing requires them, so
     * they stay null unless given.
     */
    public void setReturnJourneyDate(String returnJourneyDate) {
        this.returnJourneyDate = returnJourneyDate;
    }

    public void setReturnJourneyTime(String returnJourneyTime) {
        this.returnJourneyTime = returnJourneyTime;
    }

    public void setSpecialRequest(String specialRequest) {
        this.specialRequest = specialRequest;
    }

    /**
     * The field name can change freely, but the annotation key "vehicleDiscription" must keep
     * matching the JSON exactly.
     */
    public void setVehicleDiscription(String vehicleDiscription) {
        this.vehicleDiscription = vehicleDiscription;
    }

    /**
     * viaCities is one String, not a list, so any separation between several cities lives inside
     * the text.
     */
    public void setViaCities(String viaCities) {
        this.viaCities = viaCities;
    }

    public void setCabConfirmationNo(String cabConfirmationNo) {
        this.cabConfirmationNo = cabConfirmationNo;
    }

    public void setCabProviderContact(String cabProviderContact) {
        this.cabProviderContact = cabProviderContact;
    }

    /**
     * Stores the ImageUrls reference as given, without copying, so later changes to that object
     * show through getCabProviderImageUrl.
     */
    public void setCabProviderImageUrl(ImageUrls cabProviderImageUrl) {
        this.cabProviderImageUrl = cabProviderImageUrl;
    }

    public void setCancellationPolicy(String cancellationPolicy) {
        this.cancellationPolicy = cancellationPolicy;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public void setCarProvider(String carProvider) {
        this.carProvider = carProvider;
    }

    public void setCarTripType(String carTripType) {
        this.carTripType = carTripType;
    }

    @Expose
    @SerializedName("pickupCityName")
    private String pickupCityName;

    @Expose
    @SerializedName("dropCityName")
    private String dropCityName;

    @Expose
    @SerializedName("pickUpLocation")
    private String pickUpLocation;

    @Expose
    @SerializedName("pickupDate")
    private String pickupDate;

    @Expose
    @SerializedName("pickupTime")
    private String pickupTime;

    @Expose
    @SerializedName("returnJourneyDate")
    private String returnJourneyDate;

    @Expose
    @SerializedName("returnJourneyTime")
    private String returnJourneyTime;

    @Expose
    @SerializedName("rentalPackage")
    private String rentalPackage;

    @Expose
    @SerializedName("specialRequest")
    private String specialRequest;

    @Expose
    @SerializedName("viaCities")
    private String viaCities;

    @Expose
    @SerializedName("vehicleDiscription")
    private String vehicleDiscription;

    @Expose
    @SerializedName("driverDetailsMessage")
    private String driverDetailsMessage;

    /**
     * The JSON key ends in upper-case "URL" while the field ends in "Url"; Gson matches keys
     * case-sensitively, so the annotation value must stay as it is.
     */
    @Expose
    @SerializedName("cabProviderImageURL")
    private ImageUrls cabProviderImageUrl;

    @Expose
    @SerializedName("cancellationPolicy")
    private String cancellationPolicy;

    @Expose
    @SerializedName("cabProviderContact")
    private String cabProviderContact;

    /**
     * carTripType is separate from CarBooking's own tripType, and nothing here keeps the two in
     * step.
     */
    @Expose
    @SerializedName("carTripType")
    private String carTripType;

    @Expose
    @SerializedName("cabConfirmationNo")
    private String cabConfirmationNo;

    @Expose
    @SerializedName("carProvider")
    private String carProvider;

    @Expose
    @SerializedName("carId")
    private String carId;

    /**
     * Getters return the stored values directly, null for any field that neither the JSON nor a
     * setter supplied.
     */
    public String getCabConfirmationNo() {
        return cabConfirmationNo;
    }

    public String getCabProviderContact() {
        return cabProviderContact;
    }

    public ImageUrls getCabProviderImageUrl() {
        return cabProviderImageUrl;
    }

    public String getCancellationPolicy() {
        return cancellationPolicy;
    }

    public String getCarId() {
        return carId;
    }

    public String getCarProvider() {
        return carProvider;
    }

    public String getCarTripType() {
        return carTripType;
    }

    public String getDriverDetailsMessage() {
        return driverDetailsMessage;
    }

    public String getDropCityName() {
        return dropCityName;
    }

    public String getPickUpLocation() {
        return pickUpLocation;
    }

    public String getPickupCityName() {
        return pickupCityName;
    }

    public String getPickupDate() {
        return pickupDate;
    }

    public String getPickupTime() {
        return pickupTime;
    }

    public String getRentalPackage() {
        return rentalPackage;
    }

    public String getReturnJourneyDate() {
        return returnJourneyDate;
    }

    public String getReturnJourneyTime() {
        return returnJourneyTime;
    }

    public String getSpecialRequest() {
        return specialRequest;
    }

    public String getVehicleDiscription() {
        return vehicleDiscription;
    }

    public String getViaCities() {
        return viaCities;
    }
}
