/*
 * Callback pair through which feedback requests report either a parsed survey response with its
 * raw JSON, or an error message; each call carries the request code.
 */
package com.zalritro.hotels.feedback.interfaces;

import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.hotels.feedback.model.SurveyResponse;

import org.json.JSONObject;

public interface SurveyViewContract {

    void onFeedbackServiceSuccess(SurveyResponse surveyResponse, JSONObject jsonResonse, RequestCodes requestCode);
    void onFeedbackFailure(String errorMsg, RequestCodes requestCode);
}
