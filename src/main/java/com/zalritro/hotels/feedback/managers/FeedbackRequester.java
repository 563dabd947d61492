/*
 * Sends a completed survey, passed in as a JSON string, to the server through a RetrofitTask
 * carrying a CompleteSurveyRequest, and turns the reply into calls on the SurveyViewContract
 * stored at construction. submitFeedback builds an anonymous FeedbackCallback and hands it to the
 * static execute helper. Each of the callback's paths ends in either onFeedbackServiceSuccess or
 * onFeedbackFailure on that view, passing back the caller's RequestCodes value unchanged so the
 * view can tell which request finished. The stored Context is read only for the error text in the
 * exception path.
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

import appconfig.ClientInfo;
import app.logging.DebugLog;
import feedback.survey.CompleteSurveyRequest;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;

public class FeedbackRequester {
    private static final String TAG = "com.zalritro.hotels.feedback.managers.e";
    private Context context;
    private SurveyViewContract view;

    public FeedbackRequester(SurveyViewContract surveyViewContract, Context context) {
        this.view = surveyViewContract;
        this.context = context;
    }

    /**
     * Sets the request object and the callback on a fresh task before execute() starts it; the
     * request also carries the progress flag, the activity and the value of ClientInfo.get().
     */
    private static void execute(String requestJson, boolean showProgress, FragmentActivity fragmentActivity, FeedbackCallback feedbackCallback) {
        Task retrofitTask = new RetrofitTask();
        retrofitTask.setRequestObj(new CompleteSurveyRequest(showProgress, fragmentActivity, requestJson, ClientInfo.get()));
        retrofitTask.setCallbackObject(feedbackCallback);
        retrofitTask.execute();
    }

    public void submitFeedback(String requestJson, boolean showProgress, final FragmentActivity fragmentActivity, final RequestCodes requestCode) {
        execute(requestJson, showProgress, fragmentActivity, new FeedbackCallback() {
            // Server-side error: the raw response object is logged only when present, and the view
            // always gets the generic error string, read from the activity rather than from the
            // stored Context.
            public void onError(@NotNull TaskResponse taskResponse) throws JSONException {
                super.onError(taskResponse);
                if (taskResponse.getResponseObject() != null) {
                    DebugLog.debug("Feedback Error value::::" + taskResponse.getResponseObject().toString());
                }
                FeedbackRequester.this.view.onFeedbackFailure(fragmentActivity.getString(R.string.err_something_went_wrong), requestCode);
            }

            // Exception path: the error text comes from the Context passed to the constructor, not
            // from the activity.
            public void onException(@NotNull ExceptionResponse exceptionResponse) {
                super.onException(exceptionResponse);
                DebugLog.debugTagged(FeedbackRequester.TAG, "onException() called");
                FeedbackRequester.this.view.onFeedbackFailure(FeedbackRequester.this.context.getString(R.string.err_something_went_wrong), requestCode);
            }

            // The body is parsed with Gson and its resCode compared with ResponseCodes.OK's value.
            // A match passes both the parsed survey response and the raw object to the view; any
            // other code passes the server's own resMessage as a failure. When the response object
            // is null, neither view method is called.
            public void onResponse(SuccessResponse successResponse) throws JSONException, IllegalStateException {
                super.onResponse(successResponse);
                if (successResponse.getResponseObject() != null) {
                    SurveyResponseContainer surveyResponseContainer = new Gson().fromJson(successResponse.getResponseObject().toString(), SurveyResponseContainer.class);
                    if (surveyResponseContainer.getResCode() == ResponseCodes.OK.getResponseValue()) {
                        FeedbackRequester.this.view.onFeedbackServiceSuccess(surveyResponseContainer.getSurveyResponse(), successResponse.getResponseObject(), requestCode);
                    } else {
                        FeedbackRequester.this.view.onFeedbackFailure(surveyResponseContainer.getResMessage(), requestCode);
                    }
                }
            }
        });
    }
}
