/*
 * Holds booking details as Gson maps them from JSON. These include pax counts, per-pax records,
 * travel date and time, activity type, the domestic marker, the nested ActivitiyReviewDetails and
 * a list of pax strings. Every field is copied in and out by plain getters and setters, with no
 * parsing or cross-checking.
 */
package com.zalritro.activities.domains;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OtherDetails {

    /**
     * noAdtPax and noTotPax are Strings, while noChdPax, noInfPax and noSnrPax are Object. Gson
     * fills the Object fields with whatever JSON type appears, such as a Double for a number or a
     * String for text, so read them with a type check.
     */
    @SerializedName("noAdtPax")
    private  String noAdtPax;

    @SerializedName("noChdPax")
    private  Object noChdPax;

    @SerializedName("noInfPax")
    private  Object noInfPax;

    /**
     * The total is its own key. Nothing here sums the other counts into it, so it holds only what
     * the JSON or setNoTotPax gave.
     */
    @SerializedName("noTotPax")
    private  String noTotPax;

    /**
     * One PaxInfoWSO per element of the JSON array. It stays null when the key is absent.
     */
    @SerializedName("paxInfoWSO")
    private List<PaxInfoWSO> paxInfoWSO = null;

    @SerializedName("noSnrPax")
    private  Object noSnrPax;

    /**
     * The raw string from the JSON. No date parsing happens here.
     */
    @SerializedName("travelDateTime")
    private  String travelDateTime;

    @SerializedName("activityType")
    private  String activityType;

    /**
     * A String, not a Boolean, so its value must be compared as text.
     */
    @SerializedName("domestic")
    private  String domestic;

    /**
     * The JSON key keeps the spelling activitiyReviewDetails. Changing it here would stop Gson
     * from filling this field.
     */
    @SerializedName("activitiyReviewDetails")
    private ActivitiyReviewDetails activitiyReviewDetails;

    @SerializedName("paxList")
    private List<String> paxList = null;

    public ActivitiyReviewDetails getActivitiyReviewDetails() {
        return activitiyReviewDetails;
    }

    public String getActivityType() {
        return activityType;
    }

    public String getDomestic() {
        return domestic;
    }

    public String getNoAdtPax() {
        return noAdtPax;
    }

    public Object getNoChdPax() {
        return noChdPax;
    }

    public Object getNoInfPax() {
        return noInfPax;
    }

    public Object getNoSnrPax() {
        return noSnrPax;
    }

    public String getNoTotPax() {
        return noTotPax;
    }

    public List<PaxInfoWSO> getPaxInfoWSO() {
        return paxInfoWSO;
    }

    public List<String> getPaxList() {
        return paxList;
    }

    public String getTravelDateTime() {
        return travelDateTime;
    }

    public void setActivitiyReviewDetails(ActivitiyReviewDetails activitiyReviewDetails) {
        this.activitiyReviewDetails = activitiyReviewDetails;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public void setDomestic(String domestic) {
        this.domestic = domestic;
    }

    public void setNoAdtPax(String noAdtPax) {
        this.noAdtPax = noAdtPax;
    }

    public void setNoChdPax(Object noChdPax) {
        this.noChdPax = noChdPax;
    }

    public void setNoInfPax(Object noInfPax) {
        this.noInfPax = noInfPax;
    }

    public void setNoSnrPax(Object noSnrPax) {
        this.noSnrPax = noSnrPax;
    }

    public void setNoTotPax(String noTotPax) {
        this.noTotPax = noTotPax;
    }

    public void setPaxInfoWSO(List<PaxInfoWSO> paxInfoWSO) {
        this.paxInfoWSO = paxInfoWSO;
    }

    public void setPaxList(List<String> paxList) {
        this.paxList = paxList;
    }

    public void setTravelDateTime(String travelDateTime) {
        this.travelDateTime = travelDateTime;
    }
}
