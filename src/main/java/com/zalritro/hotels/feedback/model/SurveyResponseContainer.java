/*
 * Adds the survey payload, read from the JSON key response, to the shared ResponseContainer
 * envelope; getSurveyResponse returns null when that key is absent.
 */
package com.zalritro.hotels.feedback.model;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;

public class SurveyResponseContainer extends ResponseContainer {

    @SerializedName("response")
    private SurveyResponse surveyResponse;

    public SurveyResponse getSurveyResponse() {
        return surveyResponse;
    }

    public void setSurveyResponse(SurveyResponse surveyResponse) {
        this.surveyResponse = surveyResponse;
    }
}
