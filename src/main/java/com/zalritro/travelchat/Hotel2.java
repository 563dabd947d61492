/*
 * Gson model of one hotel entry in HotelSearchResult's hotelData list, mapping short JSON keys
 * such as "st", "dl" and "loc" onto readable field names. Price details nest in RoomRate, position
 * in GeoLocation and the picture address in CloudImage. Every field is a reference type, so any
 * missing key reads back as null. Callers must check starRating and distance before unboxing them
 * into primitives.
 */
package com.zalritro.travelchat;

import com.google.gson.annotations.SerializedName;

public class Hotel2 {

    @SerializedName("st")
    Integer starRating;

    @SerializedName("dl")
    RoomRate deal;

    @SerializedName("cldImage")
    CloudImage cloudImage;

    @SerializedName("orgName")
    String orgName;

    @SerializedName("loc")
    GeoLocation location;

    @SerializedName("seoCity")
    String seoCity;

    @SerializedName("distance")
    Double distance;

    @SerializedName("id")
    String hotelId;



    /**
     * Assigns all eight fields in one step, for entries built in code. When Gson parses JSON into
     * this class it does not call this constructor, since there is no no-argument one; it sets the
     * fields directly.
     */
    public Hotel2(String orgName, String hotelId, Double distance, String seoCity, Integer starRating, RoomRate deal, GeoLocation location, CloudImage cloudImage) {
        this.orgName = orgName;
        this.hotelId = hotelId;
        this.distance = distance;
        this.seoCity = seoCity;
        this.starRating = starRating;
        this.deal = deal;
        this.location = location;
        this.cloudImage = cloudImage;
    }

    public Integer getStarRating() {
        return starRating;
    }

    public Double getDistance() {
        return distance;
    }

    public RoomRate getDeal() {
        return deal;
    }

    public String getHotelId() {
        return hotelId;
    }

    public CloudImage getCloudImage() {
        return cloudImage;
    }

    public String getOrgName() {
        return orgName;
    }

    public GeoLocation getLocation() {
        return location;
    }

    public String getSeoCity() {
        return seoCity;
    }



    public void setStarRating(Integer starRating) {
        this.starRating = starRating;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }

    public void setDeal(RoomRate deal) {
        this.deal = deal;
    }

    public void setHotelId(String hotelId) {
        this.hotelId = hotelId;
    }

    public void setCloudImage(CloudImage cloudImage) {
        this.cloudImage = cloudImage;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setLocation(GeoLocation location) {
        this.location = location;
    }

    public void setSeoCity(String seoCity) {
        this.seoCity = seoCity;
    }


}
