package com.zalritro.flightstatus.utils;

/**
 * The Class FlightStatusConstants.
 */
public final class FlightStatusConstants implements Cloneable {

    /**
     * Labels shown next to departure and arrival times.
     */
    static final String LABEL_ESTIMATED_TIME = "Estimated time";
    static final String LABEL_SCHEDULED_TIME = "Scheduled time";
    static final String LABEL_LANDED_AT = "Landed at";
    static final String LABEL_PUBLISHED_TIME = "Published time";
    static final String LABEL_DEPARTED_AT = "Departed at";
    /**
     * Cap on stored history entries. addToFlightStatsHistory puts the newest item first and then
     * cuts the list back to this size.
     */
    static final int HISTORY_ITEMS_MAX = 5;

    /**
     * The default value of any not available thing in our App.
     */
    public final static String NOT_AVAILABLE = "-";
    /**
     * The extra holding the selected flight result.
     */
    public final static String SELECTED_FLIGHT_RESULT = "selected_flight_info";
    /**
     * The extra position.
     */
    public final static String EXTRA_POSITION = "position";
    /**
     * The extra status response container.
     */
    public final static String EXTRA_STATUS_RESPONSE_CONTAINER = "status_response_container";
    /**
     * The total number of dates to select.
     */
    public final static int DATE_TOTAL_DATES_TO_SELECT = 5;
    /**
     * The position of the center date item.
     */
    public final static int DATE_CENTER_POSITION = 2;
    /**
     * The status on time.
     */
    static final String STATUS_ON_TIME = "On Time";
    /**
     * The status scheduled.
     */
    static final String STATUS_SCHEDULED = "SCHEDULED";
    /**
     * The status unknown.
     */
    static final String STATUS_UNKNOWN = "Unknown";
    /**
     * The status not operational.
     */
    static final String STATUS_NOT_OPERATIONAL = "Not Operational";
    /**
     * The status cancelled.
     */
    static final String STATUS_CANCELLED = "CANCELLED";
    /**
     * The status active.
     */
    static final String STATUS_ACTIVE = "IN AIR";
    /**
     * The status landed.
     */
    static final String STATUS_LANDED = "LANDED";

    /**
     * Instantiates a new flight status constants.
     */
    private FlightStatusConstants() {
    }

    /**
     * Implementing Cloneable but always throwing here means clone() can never make a second
     * instance. With the private constructor, the class stays a holder of constants only.
     */
    @Override
    protected Object clone() throws CloneNotSupportedException {
        throw new CloneNotSupportedException("Clone is not supported here.");
    }
}
