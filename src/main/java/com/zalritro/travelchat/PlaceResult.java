/*
 * Gson model of one place entry inside PlacesResponse.results: a name, "vicinity" text, an icon
 * address, an optional photo list, opening hours, and a Geometry that nests a LatLng2. Distance
 * and rating are primitive floats, so a missing key reads as 0.0 and cannot be told apart from a
 * real zero. The object fields stay null instead.
 */
package com.zalritro.travelchat;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PlaceResult {
    @SerializedName("name")
    String name;

    @SerializedName("distance")
    float distance;

    /**
     * Null when the JSON has no "opening_hours" object, which is a different case from an object
     * whose open_now is false.
     */
    @SerializedName("opening_hours")
    OpeningHours openingHours;

    @SerializedName("vicinity")
    String vicinity;

    @SerializedName("icon")
    String icon;

    @SerializedName("photos")
    ArrayList<Photo> photos;

    /**
     * Reaching coordinates takes getGeometry().getLocation(), with a null check at each step.
     */
    @SerializedName("geometry")
    Geometry geometry;

    @SerializedName("rating")
    float rating;

    public Geometry getGeometry() {
        return geometry;
    }

    public OpeningHours getOpeningHours() {
        return openingHours;
    }

    public float getDistance() {
        return distance;
    }

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public ArrayList<Photo> getPhotos() {
        return photos;
    }

    public float getRating() {
        return rating;
    }

    public String getVicinity() {
        return vicinity;
    }

    public void setGeometry(Geometry geometry) {
        this.geometry = geometry;
    }

    public void setOpeningHours(OpeningHours openingHours) {
        this.openingHours = openingHours;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhotos(ArrayList<Photo> photos) {
        this.photos = photos;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    public void setVicinity(String vicinity) {
        this.vicinity = vicinity;
    }
}
