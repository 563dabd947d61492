/*
 * Groups the time points reported for one flight, reached through
 * FlightStatus.getOperationalTimes. Each of the twelve fields has its own type and a distinct JSON
 * key, covering actual, estimated, published and scheduled moments at the gate or the runway. The
 * fields are independent: Gson fills only those whose keys appear, and setting one never touches
 * another, so an estimated time can be present with no actual one. Callers must null-check each
 * getter before reading a nested date, because an absent key leaves that field null.
 */
package com.zalritro.appcommons.domains.flightstats;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OperationalTimes {

    /**
     * Actual times are null whenever the reply has no such key, since Gson assigns only keys
     * present in the JSON.
     */
    @SerializedName("actualGateArrival")
    @Expose
    private ActualGateArrival actualGateArrival;
    @SerializedName("actualGateDeparture")
    @Expose
    private ActualGateDeparture actualGateDeparture;
    @SerializedName("actualRunwayArrival")
    @Expose
    private ActualRunwayArrival actualRunwayArrival;
    @SerializedName("actualRunwayDeparture")
    @Expose
    private ActualRunwayDeparture actualRunwayDeparture;
    /**
     * Estimated times sit beside the actual ones rather than being replaced by them. Both can be
     * set at once, and nothing here picks which one wins.
     */
    @SerializedName("estimatedGateArrival")
    @Expose
    private EstimatedGateArrival estimatedGateArrival;
    @SerializedName("estimatedGateDeparture")
    @Expose
    private EstimatedGateDeparture estimatedGateDeparture;
    @SerializedName("estimatedRunwayArrival")
    @Expose
    private EstimatedRunwayArrival estimatedRunwayArrival;
    @SerializedName("estimatedRunwayDeparture")
    @Expose
    private EstimatedRunwayDeparture estimatedRunwayDeparture;
    /**
     * PublishedArrival and PublishedDeparture each hold a local and a UTC date string, so
     * getPublishedArrival().getDateUtc() throws NullPointerException when the published key was
     * absent.
     */
    @SerializedName("publishedArrival")
    @Expose
    private PublishedArrival publishedArrival;
    @SerializedName("publishedDeparture")
    @Expose
    private PublishedDeparture publishedDeparture;
    /**
     * Scheduled gate times use the same two-string shape as the published ones. Only gate variants
     * exist here; there are no scheduled runway fields.
     */
    @SerializedName("scheduledGateArrival")
    @Expose
    private ScheduledGateArrival scheduledGateArrival;
    @SerializedName("scheduledGateDeparture")
    @Expose
    private ScheduledGateDeparture scheduledGateDeparture;

    /**
     * Getters return the stored object reference, not a copy, so edits to it change this
     * OperationalTimes.
     */
    public ActualGateArrival getActualGateArrival() {
        return actualGateArrival;
    }

    public void setActualGateArrival(ActualGateArrival actualGateArrival) {
        this.actualGateArrival = actualGateArrival;
    }

    public ActualGateDeparture getActualGateDeparture() {
        return actualGateDeparture;
    }

    public void setActualGateDeparture(ActualGateDeparture actualGateDeparture) {
        this.actualGateDeparture = actualGateDeparture;
    }

    public ActualRunwayArrival getActualRunwayArrival() {
        return actualRunwayArrival;
    }

    public void setActualRunwayArrival(ActualRunwayArrival actualRunwayArrival) {
        this.actualRunwayArrival = actualRunwayArrival;
    }

    public ActualRunwayDeparture getActualRunwayDeparture() {
        return actualRunwayDeparture;
    }

    public void setActualRunwayDeparture(ActualRunwayDeparture actualRunwayDeparture) {
        this.actualRunwayDeparture = actualRunwayDeparture;
    }

    public EstimatedGateArrival getEstimatedGateArrival() {
        return estimatedGateArrival;
    }

    public void setEstimatedGateArrival(EstimatedGateArrival estimatedGateArrival) {
        this.estimatedGateArrival = estimatedGateArrival;
    }

    public EstimatedGateDeparture getEstimatedGateDeparture() {
        return estimatedGateDeparture;
    }

    public void setEstimatedGateDeparture(EstimatedGateDeparture estimatedGateDeparture) {
        this.estimatedGateDeparture = estimatedGateDeparture;
    }

    public EstimatedRunwayArrival getEstimatedRunwayArrival() {
        return estimatedRunwayArrival;
    }

    public void setEstimatedRunwayArrival(EstimatedRunwayArrival estimatedRunwayArrival) {
        this.estimatedRunwayArrival = estimatedRunwayArrival;
    }

    public EstimatedRunwayDeparture getEstimatedRunwayDeparture() {
        return estimatedRunwayDeparture;
    }

    public void setEstimatedRunwayDeparture(EstimatedRunwayDeparture estimatedRunwayDeparture) {
        this.estimatedRunwayDeparture = estimatedRunwayDeparture;
    }

    public PublishedArrival getPublishedArrival() {
        return publishedArrival;
    }

    public void setPublishedArrival(PublishedArrival publishedArrival) {
        this.publishedArrival = publishedArrival;
    }

    public PublishedDeparture getPublishedDeparture() {
        return publishedDeparture;
    }

    public void setPublishedDeparture(PublishedDeparture publishedDeparture) {
        this.publishedDeparture = publishedDeparture;
    }

    public ScheduledGateArrival getScheduledGateArrival() {
        return scheduledGateArrival;
    }

    public void setScheduledGateArrival(ScheduledGateArrival scheduledGateArrival) {
        this.scheduledGateArrival = scheduledGateArrival;
    }

    public ScheduledGateDeparture getScheduledGateDeparture() {
        return scheduledGateDeparture;
    }

    public void setScheduledGateDeparture(ScheduledGateDeparture scheduledGateDeparture) {
        this.scheduledGateDeparture = scheduledGateDeparture;
    }

}
