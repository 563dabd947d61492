/*
 * Holds one place for the AR view: id, name, price, two ratings, link, address and offer text, its
 * geographic Location, and distance as both display text and metres. Every field is a plain
 * mutable value with no checks, so nulls and negative numbers are stored as given.
 */
package com.zalritro.ar.domains;

import android.location.Location;

public class ArLocation {

    private String hotelId;
    private String name;
    private float price;
    private float rating;
    private String url;
    /**
     * Marker position in screen pixels, filled only through setX and setY and 0 until then;
     * StartClusterAsycnTask truncates both to int to build its grouping rectangles.
     */
    private float x;
    private float y;
    private Location hotelLocation;
    private float tripAdvisorRating;
    private String address;
    private String offer;
    /**
     * The display text and the numeric metres are stored separately, and setting one leaves the
     * other unchanged, so callers must update both together.
     */
    private String distance;
    private double distanceInMeters;
    private String roomLeft;

    /**
     * Arguments do not follow field order: after url come hotelLocation, tripAdvisorRating, offer,
     * then address, and distanceInMeters is last, after roomLeft, so positional calls must match
     * this list; x and y are not parameters.
     */
    public ArLocation(String hotelId, String name, float price, float rating, String url,
                      Location hotelLocation, float tripAdvisorRating, String offer, String address,
                      String distance, String roomLeft, double distanceInMeters) {
        this.hotelId = hotelId;
        this.tripAdvisorRating = tripAdvisorRating;
        this.offer = offer;
        this.address = address;
        this.name = name;
        this.price = price;
        this.rating = rating;
        this.url = url;
        this.hotelLocation = hotelLocation;
        this.distance = distance;
        this.distanceInMeters = distanceInMeters;
        this.roomLeft = roomLeft;
    }

    public String getAddress() {
        return address;
    }

    public String getDistance() {
        return distance;
    }

    public double getDistanceInMeters() {
        return distanceInMeters;
    }

    public String getHotelId() {
        return hotelId;
    }

    public Location getHotelLocation() {
        return hotelLocation;
    }

    public String getName() {
        return name;
    }

    public String getOffer() {
        return offer;
    }

    public float getPrice() {
        return price;
    }

    public float getRating() {
        return rating;
    }

    public String getRoomLeft() {
        return roomLeft;
    }

    public float getTripAdvisorRating() {
        return tripAdvisorRating;
    }

    public String getUrl() {
        return url;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setDistanceInMeters(double distanceInMeters) {
        this.distanceInMeters = distanceInMeters;
    }

    public void setHotelId(String hotelId) {
        this.hotelId = hotelId;
    }

    public void setHotelLocation(Location hotelLocation) {
        this.hotelLocation = hotelLocation;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOffer(String offer) {
        this.offer = offer;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    public void setRoomLeft(String roomLeft) {
        this.roomLeft = roomLeft;
    }

    public void setTripAdvisorRating(float tripAdvisorRating) {
        this.tripAdvisorRating = tripAdvisorRating;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setX(float x) {
        this.x = x;
    }

    public void setY(float y) {
        this.y = y;
    }
}
