/*
 * Holds the details of one activity booking as Gson maps them from JSON. These cover ids, title
 * and duration, business hours, pickup flags, meeting point and time slot, earn amounts with their
 * formatted strings, and lists of cancellation policies and highlights. Each field is bound to the
 * JSON key named in its SerializedName and exposed through a plain getter and setter. No method
 * validates, converts or derives a value.
 */
package com.zalritro.activities.domains;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ActivitiyReviewDetails{

    @SerializedName("productId")
    private  String productId;

    @SerializedName("activityId")
    private  String activityId;

    @SerializedName("duration")
    private  String duration;

    @SerializedName("title")
    private  String title;

    /**
     * Stays null unless the JSON carries the cancellationPolicies key, so callers must check for
     * null before joining or iterating.
     */
    @SerializedName("cancellationPolicies")
    private List<String> cancellationPolicies = null;

    @SerializedName("businessHoursFrom")
    private  String businessHoursFrom;

    @SerializedName("businessHoursTo")
    private  String businessHoursTo;

    /**
     * A boxed Boolean, so an absent or JSON-null hasHotelPickup stays null rather than false, and
     * unboxing it in a condition would throw NullPointerException. The same holds for
     * hasHotelAutosuggest below.
     */
    @SerializedName("hasHotelPickup")
    private  Boolean hasHotelPickup;

    @SerializedName("hasHotelAutosuggest")
    private  Boolean hasHotelAutosuggest;

    @SerializedName("productTitle")
    private  String productTitle;

    @SerializedName("meetingPoint")
    private  String meetingPoint;

    @SerializedName("timeSlot")
    private  String timeSlot;

    /**
     * Declared as Object, so Gson fills it with whichever JSON type arrives: a String for text, a
     * Double for any number, a map for an object or a list for an array. Check the type before
     * casting.
     */
    @SerializedName("meetingTime")
    private  Object meetingTime;

    /**
     * The raw amount and its display string arrive as separate keys. Nothing here derives one from
     * the other, so setting ecashEarn leaves ecashEarnFormatted unchanged.
     */
    @SerializedName("ecashEarn")
    private  Integer ecashEarn;

    @SerializedName("ecashEarnFormatted")
    private  String ecashEarnFormatted;

    /**
     * As with ecashEarn, the number and ylpMaxFormatted are independent fields that are set only
     * from the JSON or their setters.
     */
    @SerializedName("ylpMax")
    private  Integer ylpMax;

    @SerializedName("ylpMaxFormatted")
    private  String ylpMaxFormatted;

    @SerializedName("highlights")
    private List<String> highlights = null;

    public String getActivityId() {
        return activityId;
    }

    public String getBusinessHoursFrom() {
        return businessHoursFrom;
    }

    public String getBusinessHoursTo() {
        return businessHoursTo;
    }

    /**
     * Returns the stored list itself rather than a copy, so a caller that edits it changes this
     * object.
     */
    public List<String> getCancellationPolicies() {
        return cancellationPolicies;
    }

    public String getDuration() {
        return duration;
    }

    public Integer getEcashEarn() {
        return ecashEarn;
    }

    public String getEcashEarnFormatted() {
        return ecashEarnFormatted;
    }

    public Boolean getHasHotelAutosuggest() {
        return hasHotelAutosuggest;
    }

    public Boolean getHasHotelPickup() {
        return hasHotelPickup;
    }

    public List<String> getHighlights() {
        return highlights;
    }

    public String getMeetingPoint() {
        return meetingPoint;
    }

    public Object getMeetingTime() {
        return meetingTime;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductTitle() {
        return productTitle;
    }

    public String getTimeSlot() {
        return timeSlot;
    }

    public String getTitle() {
        return title;
    }

    public Integer getYlpMax() {
        return ylpMax;
    }

    public String getYlpMaxFormatted() {
        return ylpMaxFormatted;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setBusinessHoursFrom(String businessHoursFrom) {
        this.businessHoursFrom = businessHoursFrom;
    }

    public void setBusinessHoursTo(String businessHoursTo) {
        this.businessHoursTo = businessHoursTo;
    }

    public void setCancellationPolicies(List<String> cancellationPolicies) {
        this.cancellationPolicies = cancellationPolicies;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setEcashEarn(Integer ecashEarn) {
        this.ecashEarn = ecashEarn;
    }

    public void setEcashEarnFormatted(String ecashEarnFormatted) {
        this.ecashEarnFormatted = ecashEarnFormatted;
    }

    public void setHasHotelAutosuggest(Boolean hasHotelAutosuggest) {
        this.hasHotelAutosuggest = hasHotelAutosuggest;
    }

    public void setHasHotelPickup(Boolean hasHotelPickup) {
        this.hasHotelPickup = hasHotelPickup;
    }

    public void setHighlights(List<String> highlights) {
        this.highlights = highlights;
    }

    public void setMeetingPoint(String meetingPoint) {
        this.meetingPoint = meetingPoint;
    }

    public void setMeetingTime(Object meetingTime) {
        this.meetingTime = meetingTime;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductTitle(String productTitle) {
        this.productTitle = productTitle;
    }

    public void setTimeSlot(String timeSlot) {
        this.timeSlot = timeSlot;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setYlpMax(Integer ylpMax) {
        this.ylpMax = ylpMax;
    }

    public void setYlpMaxFormatted(String ylpMaxFormatted) {
        this.ylpMaxFormatted = ylpMaxFormatted;
    }
}
