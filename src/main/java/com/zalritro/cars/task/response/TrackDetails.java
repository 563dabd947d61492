/*
 * Gson model for trip-tracking display data: promo text and link, tracking text and link, and a
 * vehicle marker image set. Plain getters and setters expose each field. Two helpers read the
 * tracking text and resolve a marker URL through the image set.
 */
package com.zalritro.cars.task.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalritro.cars.models.ResolutionBasedImages;

public class TrackDetails {

    @SerializedName("promo_content")
    @Expose
    private String promoContent;
    @SerializedName("promo_url")
    @Expose
    private String promoUrl;
    @SerializedName("track_content")
    @Expose
    private String trackContent;
    @SerializedName("track_url")
    @Expose
    private String trackUrl;

    @Expose
    @SerializedName("vehicle_marker")
    private ResolutionBasedImages vehicleMarker;

    public String getPromoContent() {
        return promoContent;
    }

    public void setPromoContent(String promoContent) {
        this.promoContent = promoContent;
    }

    public String getPromoUrl() {
        return promoUrl;
    }

    public void setPromoUrl(String promoUrl) {
        this.promoUrl = promoUrl;
    }

    public String getTrackContent() {
        return trackContent;
    }

    public void setTrackContent(String trackContent) {
        this.trackContent = trackContent;
    }

    public String getTrackUrl() {
        return trackUrl;
    }

    public void setTrackUrl(String trackUrl) {
        this.trackUrl = trackUrl;
    }

    public ResolutionBasedImages getVehicleMarker() {
        return vehicleMarker;
    }

    public void setVehicleMarker(ResolutionBasedImages vehicleMarker) {
        this.vehicleMarker = vehicleMarker;
    }

    /**
     * Returns the same value as getTrackContent().
     */
    public String getTrackingContent(){
        return getTrackContent();
    }

    /**
     * Chains through the vehicle marker and its versions with no null checks. A reply without
     * "vehicle_marker", or with a null getVersions(), therefore throws NullPointerException here.
     */
    public String getMakerUrlForDeviceVersion(){
        return getVehicleMarker().getVersions().getMakerUrlForDeviceVersion();
    }
}
