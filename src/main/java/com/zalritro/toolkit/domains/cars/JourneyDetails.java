/*
 * Describes one booked cab journey as Gson reads it from JSON: confirmation number, trip type,
 * pickup and drop cities, pickup and return dates and times, provider name, contact and images,
 * vehicle text, messages, policy and ids. Every value is a String except cabProviderImageURL,
 * which Gson builds as a nested CabProviderImageURL object. The class does no parsing or
 * validation, and each getter returns exactly what was stored. A key missing from the JSON
 * therefore leaves its field null, and callers must check for that before formatting or parsing.
 */
package com.zalritro.toolkit.domains.cars;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class JourneyDetails
{
    /**
     * Kept as a String, so leading zeros or letters in the confirmation number reach callers
     * unchanged.
     */
    @SerializedName("cabConfirmationNo")
    @Expose
    private String cabConfirmationNo;
    /**
     * Free text from the server with no enum check, so any trip type value is accepted as is.
     */
    @SerializedName("carTripType")
    @Expose
    private String carTripType;
    @SerializedName("pickupCityName")
    @Expose
    private String pickupCityName;
    /**
     * pickupDate and pickupTime are separate raw strings. Nothing here parses or joins them, so a
     * caller needing one point in time must combine and parse both in whatever format the server
     * sends.
     */
    @SerializedName("pickupDate")
    @Expose
    private String pickupDate;
    @SerializedName("pickupTime")
    @Expose
    private String pickupTime;
    @SerializedName("dropCityName")
    @Expose
    private String dropCityName;
    /**
     * The return date and time follow the same raw-string rule and are null whenever the JSON
     * omits them.
     */
    @SerializedName("returnJourneyDate")
    @Expose
    private String returnJourneyDate;
    @SerializedName("returnJourneyTime")
    @Expose
    private String returnJourneyTime;
    @SerializedName("carProvider")
    @Expose
    private String carProvider;
    /**
     * The JSON key is spelled the same as the field, so renaming the field alone keeps the mapping
     * through this annotation, but editing the annotation string breaks it.
     */
    @SerializedName("vehicleDiscription")
    @Expose
    private String vehicleDiscription;
    /**
     * Gson builds the nested object from the JSON object under this key. If the key is missing the
     * field is null, so a chained call such as getCabProviderImageURL().getHDPIImageURL() would
     * throw a NullPointerException.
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
     * Held as one string rather than a list; any separator between cities comes from the server
     * and is not split here.
     */
    @SerializedName("viaCities")
    @Expose
    private String viaCities;
    @SerializedName("rentalPackage")
    @Expose
    private String rentalPackage;
    /**
     * cancellationPolicy, like rentalPackage and specialRequest, is held as one opaque string with
     * no parsing.
     */
    @SerializedName("cancellationPolicy")
    @Expose
    private String cancellationPolicy;
    /**
     * A String even if the server sends a number, since Gson reads a JSON number into a String
     * field as its text.
     */
    @SerializedName("carId")
    @Expose
    private String carId;
    /**
     * The key is "pickUpLocation" with a capital U, while the city keys use "pickup". Gson matches
     * names case-sensitively, so each spelling must stay as the server sends it.
     */
    @SerializedName("pickUpLocation")
    @Expose
    private String pickUpLocation;

    /**
     * 
     * @return
     *     The cabConfirmationNo
     */
    public String getCabConfirmationNo() {
        return cabConfirmationNo;
    }

    /**
     * 
     * @param cabConfirmationNo
     *     The cabConfirmationNo
     */
    public void setCabConfirmationNo(String cabConfirmationNo) {
        this.cabConfirmationNo = cabConfirmationNo;
    }

    /**
     * 
     * @return
     *     The carTripType
     */
    public String getCarTripType() {
        return carTripType;
    }

    /**
     * 
     * @param carTripType
     *     The carTripType
     */
    public void setCarTripType(String carTripType) {
        this.carTripType = carTripType;
    }

    /**
     * 
     * @return
     *     The pickupCityName
     */
    public String getPickupCityName() {
        return pickupCityName;
    }

    /**
     * 
     * @param pickupCityName
     *     The pickupCityName
     */
    public void setPickupCityName(String pickupCityName) {
        this.pickupCityName = pickupCityName;
    }

    /**
     * 
     * @return
     *     The pickupDate
     */
    public String getPickupDate() {
        return pickupDate;
    }

    /**
     * 
     * @param pickupDate
     *     The pickupDate
     */
    public void setPickupDate(String pickupDate) {
        this.pickupDate = pickupDate;
    }

    /**
     * 
     * @return
     *     The pickupTime
     */
    public String getPickupTime() {
        return pickupTime;
    }

    /**
     * 
     * @param pickupTime
     *     The pickupTime
     */
    public void setPickupTime(String pickupTime) {
        this.pickupTime = pickupTime;
    }

    /**
     * 
     * @return
     *     The dropCityName
     */
    public String getDropCityName() {
        return dropCityName;
    }

    /**
     * 
     * @param dropCityName
     *     The dropCityName
     */
    public void setDropCityName(String dropCityName) {
        this.dropCityName = dropCityName;
    }

    /**
     * 
     * @return
     *     The returnJourneyDate
     */
    public String getReturnJourneyDate() {
        return returnJourneyDate;
    }

    /**
     * 
     * @param returnJourneyDate
     *     The returnJourneyDate
     */
    public void setReturnJourneyDate(String returnJourneyDate) {
        this.returnJourneyDate = returnJourneyDate;
    }

    /**
     * 
     * @return
     *     The returnJourneyTime
     */
    public String getReturnJourneyTime() {
        return returnJourneyTime;
    }

    /**
     * 
     * @param returnJourneyTime
     *     The returnJourneyTime
     */
    public void setReturnJourneyTime(String returnJourneyTime) {
        this.returnJourneyTime = returnJourneyTime;
    }

    /**
     * 
     * @return
     *     The carProvider
     */
    public String getCarProvider() {

        return carProvider;
    }

    /**
     *
     * @param carProvider
     *     The carProvider
     */
    public void setCarProvider(String carProvider) {

        this.carProvider = carProvider;
    }

    /**
     * 
     * @return
     *     The vehicleDiscription
     */
    public String getVehicleDiscription() {
        return vehicleDiscription;
    }

    /**
     * 
     * @param vehicleDiscription
     *     The vehicleDiscription
     */
    public void setVehicleDiscription(String vehicleDiscription) {
        this.vehicleDiscription = vehicleDiscription;
    }

    /**
     * 
     * @return
     *     The cabProviderImageURL
     */
    public CabProviderImageURL getCabProviderImageURL() {
        // Returns the stored instance itself, so changing its URLs changes this JourneyDetails as
        // well.
        return cabProviderImageURL;
    }

    /**
     * 
     * @param cabProviderImageURL
     *     The cabProviderImageURL
     */
    public void setCabProviderImageURL(CabProviderImageURL cabProviderImageURL) {
        // Replaces the nested object reference; passing null clears all provider image URLs at
        // once.
        this.cabProviderImageURL = cabProviderImageURL;
    }

    /**
     * 
     * @return
     *     The cabProviderContact
     */
    public String getCabProviderContact() {
        return cabProviderContact;
    }

    /**
     * 
     * @param cabProviderContact
     *     The cabProviderContact
     */
    public void setCabProviderContact(String cabProviderContact) {
        this.cabProviderContact = cabProviderContact;
    }

    /**
     * 
     * @return
     *     The driverDetailsMessage
     */
    public String getDriverDetailsMessage() {
        return driverDetailsMessage;
    }

    /**
     * 
     * @param driverDetailsMessage
     *     The driverDetailsMessage
     */
    public void setDriverDetailsMessage(String driverDetailsMessage) {

        this.driverDetailsMessage = driverDetailsMessage;
    }

    /**
     * 
     * @return
     *     The specialRequest
     */
    public String getSpecialRequest() {
        return specialRequest;
    }

    /**
     * 
     * @param specialRequest
     *     The specialRequest
     */
    public void setSpecialRequest(String specialRequest) {
        this.specialRequest = specialRequest;
    }

    /**
     * 
     * @return
     *     The viaCities
     */
    public String getViaCities() {
        return viaCities;
    }

    /**
     * 
     * @param viaCities
     *     The viaCities
     */
    public void setViaCities(String viaCities) {
        this.viaCities = viaCities;
    }

    /**
     * 
     * @return
     *     The rentalPackage
     */
    public String getRentalPackage() {
        return rentalPackage;
    }

    /**
     * 
     * @param rentalPackage
     *     The rentalPackage
     */
    public void setRentalPackage(String rentalPackage) {
        this.rentalPackage = rentalPackage;
    }

    /**
     * 
     * @return
     *     The cancellationPolicy
     */
    public String getCancellationPolicy() {
        return cancellationPolicy;
    }

    /**
     * 
     * @param cancellationPolicy
     *     The cancellationPolicy
     */
    public void setCancellationPolicy(String cancellationPolicy) {

        this.cancellationPolicy = cancellationPolicy;
    }

    /**
     * 
     * @return
     *     The carId
     */
    public String getCarId() {

        return carId;
    }

    /**
     * 
     * @param carId
     *     The carId
     */
    public void setCarId(String carId) {

        this.carId = carId;
    }

    /**
     *
     * @return
     *     The pickUpLocation
     */
    public String getPickUpLocation() {

        return pickUpLocation; }

    /**
     *
     * @param pickUpLocation
     *     The pickUpLocation
     */
    public void setPickUpLocation(String pickUpLocation) {
        this.pickUpLocation = pickUpLocation; }


}
