/*
 * Describes one shuttle route as decoded by Gson: seats, fare, timing, passes, stops, nearest
 * pickup and drop stops, and its list of Ssr entries. getSsrsBasedOnDirection narrows the Ssr list
 * to one direction by calling Ssr.isDirectionType on each entry. isDedicated reads route_type, and
 * isReserved reads the reservation flag of the first Ssr only. The stops and ssrs lists start as
 * null. The helpers that walk ssrs need it filled from JSON or set through setSsrs first.
 */
package com.zalritro.cars.shuttle.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Route {

    /**
     * Boxed, so a missing available_seats key leaves it null rather than 0.
     */
    @SerializedName("available_seats")
    @Expose
    private Integer availableSeats;
    @SerializedName("calendar")
    @Expose
    private String calendar;
    @SerializedName("ecash_earn")
    @Expose
    private DisplayPair ecashEarn;
    @SerializedName("fare")
    @Expose
    private DisplayPair fare;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("map_url")
    @Expose
    private String mapUrl;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("next_shuttle_time")
    @Expose
    private DisplayPair nextShuttleTime;
    @SerializedName("pass")
    @Expose
    private ShuttlePass pass;
    @SerializedName("passes")
    @Expose
    private List<ShuttlePass> passes;
    @SerializedName("start_time")
    @Expose
    private DisplayPair startTime;
    @SerializedName("stops_count")
    @Expose
    private DisplayPair stopsCount;
    @SerializedName("trip_duration")
    @Expose
    private DisplayPair tripDuration;
    @SerializedName("type_message")
    @Expose
    private String typeMessage;
    @SerializedName("user_stop_id")
    @Expose
    private String userStopId;
    @SerializedName("stops")
    @Expose
    private List<Stop> stops = null;

    @SerializedName("ssrs")
    @Expose
    private List<Ssr> ssrs = null;

    @SerializedName("nearest_pickup_stop")
    @Expose
    private Stop nearestPickupStop;

    @SerializedName("nearest_drop_stop")
    @Expose
    private Stop nearestDropStop;

    @SerializedName("route_type")
    @Expose
    private String routeType;


    /**
     * The route_type value that isDedicated compares against. It is public, static and not final,
     * so reassigning it changes what isDedicated accepts.
     */
    public static String TYPE_DEDICATED = "dedicated";


    /**
     * Returns a new list of the Ssr entries whose direction equals directionType, in their
     * original order. getSsrs() is iterated directly, so ssrs must be non-null. With directions
     * up, down, up and directionType "up", the result holds the first and third entries. A null
     * directionType matches nothing, and neither does an entry with a null direction, because
     * isDirectionType returns false for both.
     */
    public List<Ssr> getSsrsBasedOnDirection(String directionType) {
        List<Ssr> ssrList = new ArrayList<>();
        for (Ssr ssr : getSsrs()) {
            if (ssr.isDirectionType(directionType)) {
                ssrList.add(ssr);
            }
        }
        return ssrList;
    }

    public Integer getAvailableSeats() {
        return availableSeats;
    }

    public String getCalendar() {
        return calendar;
    }

    public DisplayPair getEcashEarn() {
        return ecashEarn;
    }

    public DisplayPair getFare() {
        return fare;
    }

    public String getId() {
        return id;
    }

    public String getMapUrl() {
        return mapUrl;
    }

    public String getName() {
        return name;
    }

    public DisplayPair getNextShuttleTime() {
        return nextShuttleTime;
    }

    public ShuttlePass getPass() {
        return pass;
    }

    public List<ShuttlePass> getPasses() {
        return passes;
    }

    public DisplayPair getStartTime() {
        return startTime;
    }

    public List<Stop> getStops() {
        return stops;
    }

    public DisplayPair getStopsCount() {
        return stopsCount;
    }

    public DisplayPair getTripDuration() {
        return tripDuration;
    }

    public String getTypeMessage() {
        return typeMessage;
    }

    public List<Ssr> getSsrs() {
        return ssrs;
    }

    public String getUserStopId() {
        return userStopId;
    }


    public void setAvailableSeats(Integer availableSeats) {
        this.availableSeats = availableSeats;
    }

    public void setCalendar(String calendar) {
        this.calendar = calendar;
    }

    public void setEcashEarn(DisplayPair ecashEarn) {
        this.ecashEarn = ecashEarn;
    }

    public void setFare(DisplayPair fare) {
        this.fare = fare;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMapUrl(String mapUrl) {
        this.mapUrl = mapUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNextShuttleTime(DisplayPair nextShuttleTime) {
        this.nextShuttleTime = nextShuttleTime;
    }

    public void setPass(ShuttlePass pass) {
        this.pass = pass;
    }

    public void setPasses(List<ShuttlePass> passes) {
        this.passes = passes;
    }

    public void setStartTime(DisplayPair startTime) {
        this.startTime = startTime;
    }

    public void setStops(List<Stop> stops) {
        this.stops = stops;
    }

    public void setStopsCount(DisplayPair stopsCount) {
        this.stopsCount = stopsCount;
    }

    public void setSsrs(List<Ssr> ssrs) {
        this.ssrs = ssrs;
    }


    public void setTripDuration(DisplayPair tripDuration) {
        this.tripDuration = tripDuration;
    }

    public void setTypeMessage(String typeMessage) {
        this.typeMessage = typeMessage;
    }

    public void setUserStopId(String userStopId) {
        this.userStopId = userStopId;
    }

    public Stop getNearestPickupStop() {
        return nearestPickupStop;
    }

    public Stop getNearestDropStop() {
        return nearestDropStop;
    }

    public String getRouteType() {
        return routeType;
    }

    /**
     * Null-safe: a missing route_type gives false instead of throwing, and only the exact
     * lowercase string dedicated gives true.
     */
    public boolean isDedicated() {
        return getRouteType() != null && getRouteType().equals(TYPE_DEDICATED);
    }

    /**
     * Reads the flag from the first Ssr alone, so ssrs must be non-null and non-empty and that
     * entry's is_reserved must be present, because the Boolean is unboxed to boolean on return;
     * later entries are not consulted.
     */
    public boolean isReserved() {
        return getSsrs().get(0).getIsReserved();
    }

    public void setNearestPickupStop(Stop nearestPickupStop) {
        this.nearestPickupStop = nearestPickupStop;
    }

    public void setNearestDropStop(Stop nearestDropStop) {
        this.nearestDropStop = nearestDropStop;
    }

    public void setRouteType(String routeType) {
        this.routeType = routeType;
    }
}
