/*
 * Models one Ssr entry of a route as decoded by Gson: calendar, direction, fare, seat counts,
 * start time, reservation flag and a schedule list of Stop objects. isDirectionType gives a
 * null-safe direction test, which Route.getSsrsBasedOnDirection uses to split entries by
 * direction.
 */
package com.zalritro.cars.shuttle.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Ssr {

    /**
     * Direction values callers can pass to isDirectionType; matching is exact and case-sensitive.
     */
    public static final String DIRECTION_TYPE_UP = "up";
    public static final String DIRECTION_TYPE_DOWN = "down";

    @SerializedName("calendar")
    @Expose
    private String calendar;
    @SerializedName("direction")
    @Expose
    private String direction;
    @SerializedName("fare")
    @Expose
    private Float fare;
    @SerializedName("id")
    @Expose
    private String id;
    /**
     * One of two separate seat counts, read from seats_available and seats_available_for_booking;
     * nothing in this class derives one from the other.
     */
    @SerializedName("seats_available")
    @Expose
    private Integer seatsAvailable;

    @SerializedName("seats_available_for_booking")
    @Expose
    private Integer seatsAvailableForBooking;

    @SerializedName("start_time")
    @Expose
    private Long startTime;
    /**
     * Boxed Boolean, so it stays null when is_reserved is absent; Route.isReserved unboxes it and
     * so needs a value here.
     */
    @SerializedName("is_reserved")
    @Expose
    private Boolean isReserved;


    @SerializedName("route_schedule")
    @Expose
    private List<Stop> routeSchedules = null;

    public String getCalendar() {
        return calendar;
    }

    public String getDirection() {
        return direction;
    }

    public Float getFare() {
        return fare;
    }

    public String getId() {
        return id;
    }

    public Boolean getIsReserved() {
        return isReserved;
    }


    public List<Stop> getRouteSchedules() {
        return routeSchedules;
    }

    public Integer getSeatsAvailable() {
        return seatsAvailable;
    }

    public Integer getSeatsAvailableForBooking() {
        return seatsAvailableForBooking;
    }

    public Long getStartTime() {
        return startTime;
    }

    public void setCalendar(String calendar) {
        this.calendar = calendar;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public void setFare(Float fare) {
        this.fare = fare;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsReserved(Boolean isReserved) {
        this.isReserved = isReserved;
    }

    public void setRouteSchedules(List<Stop> routeSchedules) {
        this.routeSchedules = routeSchedules;
    }

    public void setSeatsAvailable(Integer seatsAvailable) {
        this.seatsAvailable = seatsAvailable;
    }

    public void setSeatsAvailableForBooking(Integer seatsAvailableForBooking) {
        this.seatsAvailableForBooking = seatsAvailableForBooking;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    /**
     * Gives false when this entry has no direction, instead of throwing. Otherwise it is an exact
     * String.equals, so a null argument also gives false, and "UP" does not match up.
     */
    public boolean isDirectionType(String directionType) {
        return getDirection() != null && getDirection().equals(directionType);
    }
}
