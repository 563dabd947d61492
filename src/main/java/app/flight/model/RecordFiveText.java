/*
 * Record that adds five flight-detail text fields to BaseRecord's common fields, each stored by
 * its setter and returned unchanged by its getter.
 */
package app.flight.model;

public class RecordFiveText extends BaseRecord {
    private String airline;
    private String departure;
    private String arrival;
    /**
     * Duration is free text like the other fields; nothing here parses it or derives it from
     * departure and arrival, so the three can disagree.
     */
    private String duration;
    private String cabin;

    public String getArrival() {
        return arrival;
    }

    public String getCabin() {
        return cabin;
    }

    public String getDeparture() {
        return departure;
    }

    public String getAirline() {
        return airline;
    }

    public String getDuration() {
        return duration;
    }

    public void setArrival(String arrival) {
        this.arrival = arrival;
    }

    public void setCabin(String cabin) {
        this.cabin = cabin;
    }

    public void setDeparture(String departure) {
        this.departure = departure;
    }

    public void setAirline(String airline) {
        this.airline = airline;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }


}
