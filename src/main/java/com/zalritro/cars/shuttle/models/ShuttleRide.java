/*
 * Represents one shuttle ride as decoded by Gson: booking, driver, vehicle, stops and live vehicle
 * position. It also holds fields the Gson annotations do not map (chosen Ssr, pass, return time,
 * return Ssr, start and end places, route), which are set through setters. updateStateChanges
 * merges a later ShuttleRide snapshot into this instance. It replaces the vehicle location and
 * status, and it copies status and actual reached time onto each stop of this ride that
 * ShuttleUtility.isStopMatched pairs with a stop in the snapshot. The status helpers compare the
 * status and booking-type strings against fixed values, and the inner classes hold the nested
 * booking_details, stop_details and vehicle_current_location objects.
 */
package com.zalritro.cars.shuttle.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalritro.cars.commons.models.GTLocation;
import com.zalritro.cars.shuttle.utility.ShuttleUtility;

import java.util.List;

public class ShuttleRide {

    /**
     * Known booking_type values; isBookingTypeB2C uses TYPE_B2C as a suffix.
     */
    public static String TYPE_B2B = "b2b_employee";
    public static String TYPE_B2C = "b2c";


    @SerializedName("booking_details")
    @Expose
    private BookingDetails bookingDetails;
    @SerializedName("booking_id")
    @Expose
    private String bookingId;
    @SerializedName("booking_type")
    @Expose
    private String bookingType;
    @SerializedName("driver")
    @Expose
    private Driver driver;
    @SerializedName("drop_off_stop")
    @Expose
    private Stop dropoffStop;
    @SerializedName("external_id")
    @Expose
    private String externalId;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("is_checked_in")
    @Expose
    private Boolean isCheckedIn;
    /**
     * Boxed Long, so it is null when start_time is absent.
     */
    @SerializedName("start_time")
    @Expose
    private Long startTime;
    @SerializedName("map_url")
    @Expose
    private String mapUrl;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("pickup_stop")
    @Expose
    private Stop pickupStop;
    @SerializedName("ssr_id")
    @Expose
    private String ssrId;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("stop_details")
    @Expose
    private StopDetails stopDetails;
    @SerializedName("stops")
    @Expose
    private List<Stop> stops = null;
    @SerializedName("vehicle")
    @Expose
    private Vehicle vehicle;
    @SerializedName("vehicle_current_location")
    @Expose
    private VehicleLocation vehicleLocation;

    private Ssr ssr;
    private ShuttlePass passChosen;
    /**
     * A primitive long, so it reads 0 until setReturnTime is called.
     */
    private long returnTime;
    private Ssr returnSsr;

    private GTLocation startPlace;

    private GTLocation endPlace;
    private Route route;


    /**
     * For each stop in the incoming ride, scans this ride's stops and copies status and actual
     * reached time onto every one that ShuttleUtility.isStopMatched pairs with it. One incoming
     * stop can update several local stops, and a local stop matched twice keeps the last incoming
     * values. Unmatched stops are left as they were, and if either list is null the merge is
     * skipped without error. The match calls number the product of the two list sizes: 10 incoming
     * by 10 local stops gives 100 calls.
     */
    private void updateStopStateChanges(ShuttleRide shuttleRide) {
        if (shuttleRide.getStops() == null || getStops() == null) {
            return;
        }
        for (Stop changedStop : shuttleRide.getStops()) {
            for (Stop myStop : getStops()) {
                if (ShuttleUtility.isStopMatched(myStop, changedStop)) {
                    myStop.setStatus(changedStop.getStatus());
                    myStop.setActualReachedTime(changedStop.getActualReachedTime());
                }
            }
        }
    }

    /**
     * Applies a fresh snapshot in three steps that touch separate fields. It replaces the vehicle
     * location outright, even with null, then merges the stops, then copies the status, also even
     * when null. Other fields, including driver, vehicle and the unannotated selection fields, are
     * kept, and shuttleRide must be non-null.
     */
    public void updateStateChanges(ShuttleRide shuttleRide) {
        setVehicleLocation(shuttleRide.getVehicleLocation());
        updateStopStateChanges(shuttleRide);
        updateVehicleStatusChanges(shuttleRide);
    }

    /**
     * Overwrites status with the snapshot's value, so isCreated and isComplete reflect the
     * snapshot afterwards.
     */
    private void updateVehicleStatusChanges(ShuttleRide shuttleRide) {
        setStatus(shuttleRide.getStatus());
    }

    public BookingDetails getBookingDetails() {
        return bookingDetails;
    }

    public String getBookingId() {
        return bookingId;
    }

    public String getBookingType() {
        return bookingType;
    }

    public Boolean getCheckedIn() {
        return isCheckedIn;
    }

    public Driver getDriver() {
        return driver;
    }

    public Stop getDropoffStop() {
        return dropoffStop;
    }

    public String getExternalId() {
        return externalId;
    }

    public String getId() {
        return id;
    }

    public Long getStartTime() {
        return startTime;
    }

    public String getMapUrl() {
        return mapUrl;
    }

    public String getName() {
        return name;
    }

    public Stop getPickupStop() {
        return pickupStop;
    }

    public String getSsrId() {
        return ssrId;
    }

    public String getStatus() {
        return status;
    }

    public StopDetails getStopDetails() {
        return stopDetails;
    }

    public List<Stop> getStops() {
        return stops;
    }

    public Vehicle getVehicle() {
        return vehicle;
    }

    public VehicleLocation getVehicleLocation() {
        return vehicleLocation;
    }

    public void setBookingDetails(BookingDetails bookingDetails) {
        this.bookingDetails = bookingDetails;
    }

    public void setBookingId(String bookingId) {
        this.bookingId = bookingId;
    }

    public void setBookingType(String bookingType) {
        this.bookingType = bookingType;
    }

    public void setCheckedIn(Boolean checkedIn) {
        isCheckedIn = checkedIn;
    }

    public void setDriver(Driver driver) {
        this.driver = driver;
    }

    public void setDropoffStop(Stop dropoffStop) {
        this.dropoffStop = dropoffStop;
    }

    public void setExternalId(String externalId) {
        this.externalId = externalId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public void setMapUrl(String mapUrl) {
        this.mapUrl = mapUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPickupStop(Stop pickupStop) {
        this.pickupStop = pickupStop;
    }

    public void setSsrId(String ssrId) {
        this.ssrId = ssrId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStopDetails(StopDetails stopDetails) {
        this.stopDetails = stopDetails;
    }

    public void setStops(List<Stop> stops) {
        this.stops = stops;
    }

    public void setVehicle(Vehicle vehicle) {
        this.vehicle = vehicle;
    }

    public void setVehicleLocation(VehicleLocation vehicleLocation) {
        this.vehicleLocation = vehicleLocation;
    }

    /**
     * Null-safe: a missing status gives false, and only the exact string created gives true.
     */
    public boolean isCreated() {
        return getStatus() != null ? getStatus().equals("created") : false;
    }

    /**
     * Same null-safe pattern as isCreated, matching the exact string completed.
     */
    public boolean isComplete() {
        return getStatus() != null ? getStatus().equals("completed") : false;
    }

    public void setSsr(Ssr ssr) {
        this.ssr = ssr;
    }

    public Ssr getSsr() {
        return ssr;
    }

    public void setPassChosen(ShuttlePass passChosen) {
        this.passChosen = passChosen;
    }

    public ShuttlePass getPassChosen() {
        return passChosen;
    }

    public void setReturnTime(long returnTime) {
        this.returnTime = returnTime;
    }

    public long getReturnTime() {
        return returnTime;
    }

    public void setReturnSsr(Ssr returnSsr) {
        this.returnSsr = returnSsr;
    }

    public Ssr getReturnSsr() {
        return returnSsr;
    }

    public void setStartPlace(GTLocation startPlace) {
        this.startPlace = startPlace;
    }

    public GTLocation getStartPlace() {
        return startPlace;
    }

    public void setEndPlace(GTLocation endPlace) {
        this.endPlace = endPlace;
    }

    public GTLocation getEndPlace() {
        return endPlace;
    }

    public void setRoute(Route route) {
        this.route = route;
    }

    public Route getRoute() {
        return route;
    }

    /**
     * Uses endsWith rather than equals, so b2c and any booking type ending in b2c count, while
     * b2b_employee does not. bookingType must be non-null because endsWith is called on it
     * directly.
     */
    public boolean isBookingTypeB2C() {
        return getBookingType().endsWith(TYPE_B2C);
    }

    /**
     * Inner class for the booking_details object; it holds amount as a String, not a number.
     */
    public class BookingDetails {
        @SerializedName("amount")
        @Expose
        private String amount;
        @SerializedName("reference_number")
        @Expose
        private String referenceNumber;

        public String getAmount() {
            return amount;
        }

        public String getReferenceNumber() {
            return referenceNumber;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setReferenceNumber(String referenceNumber) {
            this.referenceNumber = referenceNumber;
        }
    }

    /**
     * Holds the stop ids under stop_details; the field dropOffStopId reads the JSON key
     * drop_stop_id.
     */
    public class StopDetails {
        @SerializedName("drop_stop_id")
        @Expose
        private String dropOffStopId;
        @SerializedName("pickup_stop_id")
        @Expose
        private String pickupStopId;

        public String getDropOffStopId() {
            return dropOffStopId;
        }

        public String getPickupStopId() {
            return pickupStopId;
        }

        public void setDropOffStopId(String dropOffStopId) {
            this.dropOffStopId = dropOffStopId;
        }

        public void setPickupStopId(String pickupStopId) {
            this.pickupStopId = pickupStopId;
        }
    }

    /**
     * Current vehicle position; lat and lng are read from the JSON keys pickupLat and pickupLng,
     * not lat and lng.
     */
    public class VehicleLocation {
        @SerializedName("pickupLat")
        @Expose
        private Double lat;
        @SerializedName("pickupLng")
        @Expose
        private Double lng;

        public Double getLat() {
            return lat;
        }

        public Double getLng() {
            return lng;
        }

        public void setLat(Double lat) {
            this.lat = lat;
        }

        public void setLng(Double lng) {
            this.lng = lng;
        }
    }
}
