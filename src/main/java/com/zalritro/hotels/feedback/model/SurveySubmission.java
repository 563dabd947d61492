/*
 * Collects one completed survey for sending: submission id, location, user, a response date-time
 * string, a duration as a long, the client string, and the answers as PreFillQuestion entries.
 * Unlike the Parcelable models beside it, it has only Gson-mapped fields and plain accessors, so
 * it cannot be put into a Bundle or Intent as a Parcelable.
 */
package com.zalritro.hotels.feedback.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SurveySubmission {

    @SerializedName("id")
    private String submissionId;

    @SerializedName("locationId")
    private String locationId;

    @SerializedName("user")
    private String userName;

    /**
     * Kept as the raw string the caller sets; nothing here parses or formats it.
     */
    @SerializedName("responseDateTime")
    private String responseDateTime;

    @SerializedName("responseDuration")
    private long responseDuration;

    @SerializedName("surveyClient")
    private String surveyClient;

    /**
     * Answers reuse the PreFillQuestion type; a null list stays null, and Gson by default omits
     * null fields when serializing.
     */
    @SerializedName("responses")
    private List<PreFillQuestion> responses;

    public List<PreFillQuestion> getResponses() {
        return responses;
    }

    public String getSubmissionId() {
        return submissionId;
    }

    public String getLocationId() {
        return locationId;
    }

    public String getResponseDateTime() {
        return responseDateTime;
    }

    public long getResponseDuration() {
        return responseDuration;
    }

    public String getSurveyClient() {
        return surveyClient;
    }

    public String getUserName() {
        return userName;
    }

    public void setResponses(List<PreFillQuestion> responses) {
        this.responses = responses;
    }

    public void setSubmissionId(String submissionId) {
        this.submissionId = submissionId;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public void setResponseDateTime(String responseDateTime) {
        this.responseDateTime = responseDateTime;
    }

    public void setResponseDuration(long responseDuration) {
        this.responseDuration = responseDuration;
    }

    public void setSurveyClient(String surveyClient) {
        this.surveyClient = surveyClient;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
