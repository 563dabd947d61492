package com.zalritro.flights.domains;

/**
 * One line of a flight's overview in the results (free meal, hand bag only, refundable...): its
 * icon and text.
 */
public class FlightOverviewItem {

    private final int imageId;
    private final String name;

    public FlightOverviewItem(int imageId, String name) {
        this.imageId = imageId;
        this.name = name;
    }

    public int getImageId() {
        return imageId;
    }

    public String getName() {
        return name;
    }
}
