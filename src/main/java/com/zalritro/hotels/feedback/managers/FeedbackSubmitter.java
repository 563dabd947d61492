/*
 * Sends a survey payload to a given survey URL as a RetrofitTask and turns the outcome into
 * SurveyViewContract calls. Exceptions and error responses report a generic localized error. A
 * success body is parsed with Gson into a response container, whose result code chooses between a
 * success call with the parsed survey and raw JSON, or a failure call with the server's message.
 * Every callback carries the request code passed in.
 */
package com.zalritro.hotels.feedback.managers;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.zalritro.commonnetworking.commons.Task;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.commons.enums.ResponseCodes;
import com.zalritro.commonnetworking.commons.response.ExceptionResponse;
import com.zalritro.commonnetworking.commons.response.SuccessResponse;
import com.zalritro.commonnetworking.commons.response.TaskResponse;
import com.zalritro.commonnetworking.implementation.retrofit.RetrofitTask;
import com.zalritro.hotels.R;
import com.zalritro.hotels.feedback.interfaces.SurveyViewContract;
import com.zalritro.hotels.feedback.model.FeedbackCallback;
import com.zalritro.hotels.feedback.model.SurveyResponseContainer;

import feedback.survey.PartialSurveyRequest;

import app.logging.DebugLog;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;

public class FeedbackSubmitter {
    private SurveyViewContract viewContract;
    private static final String TAG = "com.zalritro.hotels.feedback.managers.c";
    private Context context;


    public FeedbackSubmitter(SurveyViewContract viewObj, Context contextObj) {
        viewContract = viewObj;
        context = contextObj;
    }

    /**
     * cancelable and surveyOnSubmitCalled reach the request as its cancelable and progress-display
     * flags. The context parameter shadows the field: onException reads the field, while onError
     * reads the parameter.
     */
    public void submit(boolean cancelable, boolean surveyOnSubmitCalled, FragmentActivity context,String requestJson, final RequestCodes requestCode, String surveyUrl) {
        executeRequest(cancelable, surveyOnSubmitCalled, requestJson, context, new FeedbackCallback() {
            @Override
            public void onException(@NotNull ExceptionResponse exceptionResponse) {
                super.onException(exceptionResponse);
                DebugLog.debugTagged(TAG, "onException() called");
                viewContract.onFeedbackFailure(FeedbackSubmitter.this.context.getString(R.string.err_something_went_wrong), requestCode);
            }

            @Override
            public void onError(@NotNull TaskResponse taskResponse) throws JSONException {
                super.onError(taskResponse);
                if (taskResponse.getResponseObject() != null)
                    DebugLog.debug("Feedback Error value::::" + taskResponse.getResponseObject().toString());
                viewContract.onFeedbackFailure(context.getString(R.string.err_something_went_wrong), requestCode);
            }

            @Override
            public void onResponse(SuccessResponse successResponse) throws JSONException, IllegalStateException {
                super.onResponse(successResponse);
                // A success with no body calls neither callback, so the view hears nothing back.
                if (successResponse.getResponseObject() != null) {
                    Gson gson = new Gson();
                    final SurveyResponseContainer container = gson.fromJson(successResponse.getResponseObject().toString(), SurveyResponseContainer.class);
                    // The outcome follows the result code in the body, not the transport success;
                    // any value other than OK is reported as a failure with the server's message.
                    if(container.getResCode() == ResponseCodes.OK.getResponseValue())
                        viewContract.onFeedbackServiceSuccess(container.getSurveyResponse(),successResponse.getResponseObject(),requestCode);
                    else
                        viewContract.onFeedbackFailure(container.getResMessage(), requestCode);

                }
            }
        },surveyUrl);
    }

    /**
     * jsonResponse carries the JSON to send; execute starts the call, and the result arrives
     * through callback.
     */
    private static void executeRequest(boolean cancellable, boolean progressDisplay, String jsonResponse, FragmentActivity context, FeedbackCallback callback, String surveyUrl) {
        Task task = new RetrofitTask();
        task.setRequestObj(new PartialSurveyRequest(cancellable, context, jsonResponse, progressDisplay,surveyUrl));
        task.setCallbackObject(callback);
        task.execute();
}}
