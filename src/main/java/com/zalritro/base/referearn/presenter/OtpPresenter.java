/*
 * Drives the mobile OTP flow for a screen that implements OtpView2. Each public method starts a
 * RetrofitTask through a private request helper and handles the outcome in an anonymous
 * DefaultCallbackObject. The helpers read their inputs (OTP request id, country code, number,
 * entered OTP) from the view at call time, so the view must already hold them when a public method
 * is called. Successful bodies are parsed with Gson and split on resCode 200 versus any other
 * code, while error bodies reach the view as raw JSON text. Every callback shares the view and
 * context fields for the presenter's lifetime.
 */
package com.zalritro.base.referearn.presenter;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.zalritro.base.R;
import com.zalritro.base.referearn.activity.OtpActivity;
import com.zalritro.base.referearn.model.SendMobileOTPResponse;
import com.zalritro.base.referearn.requester.ResendMobileOtpRequest;
import com.zalritro.base.referearn.requester.SendMobileOtpRequest;
import com.zalritro.base.referearn.requester.VerifyMobileOtpRequest;
import com.zalritro.commonnetworking.commons.Task;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.response.ExceptionResponse;
import com.zalritro.commonnetworking.commons.response.SuccessResponse;
import com.zalritro.commonnetworking.commons.response.TaskResponse;
import com.zalritro.commonnetworking.implementation.retrofit.RetrofitTask;
import com.zalritro.exploretheworld.task.DefaultCallbackObject;
import app.logging.DebugLog;
import app.onboarding.OtpView2;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

public class OtpPresenter {

    /**
     * Receives every result and also supplies the request inputs, its context and, for the send
     * call, itself as the activity.
     */
    private OtpView2 view;
    private Context context;
    /**
     * Log tag taken from OtpActivity's class name and used by the onException handlers.
     */
    private static final String TAG = OtpActivity.class.getName();

    public OtpPresenter(OtpView2 view, Context context) {
        this.view = view;
        this.context = context;
    }

    /**
     * Builds a ResendMobileOtpRequest from the view's current OTP request id; checkReferralStatus
     * is its only caller.
     */
    private void requestReferralStatus(boolean isProgressRequired, DefaultCallbackObject defaultCallbackObject, String visitId) {

        Task task = new RetrofitTask();
        task.setRequestObj(new ResendMobileOtpRequest(view.getOtpRequestId(), isProgressRequired, view.getContext(), visitId));
        task.setCallbackObject(defaultCallbackObject);
        task.execute();
    }

    private void requestSendOtp(boolean isProgressRequired, DefaultCallbackObject defaultCallbackObject, String visitId) {

        Task task = new RetrofitTask();
        // The ISD code and mobile number come from the view. The view must also be a FragmentActivity
        // for this cast to succeed.
        task.setRequestObj(new SendMobileOtpRequest(view.getCountryCode(), view.getMobileNumber(), isProgressRequired, (FragmentActivity) view, visitId));
        task.setCallbackObject(defaultCallbackObject);
        task.execute();
    }

    /**
     * Reads both the OTP request id and the user-entered OTP from the view when the task is built,
     * so later edits to the field do not change a request already started.
     */
    private void requestVerifyOtp(boolean isProgressRequired, DefaultCallbackObject defaultCallbackObject, String visitId) {
        Task task = new RetrofitTask();
        task.setRequestObj(new VerifyMobileOtpRequest(view.getOtpRequestId(), view.getOtp(), isProgressRequired, view.getContext(), visitId));
        task.setCallbackObject(defaultCallbackObject);
        task.execute();
    }


    /**
     * Runs the ResendMobileOtpRequest task and reports every outcome through the view. Failures
     * and non-200 codes become text passed to setMobileNumber, while code 200 goes to onOtpFailed
     * with the parsed container and the raw JSON.
     */
    public void checkReferralStatus(boolean isProgressRequired, String visitId) {

        requestReferralStatus(isProgressRequired, new DefaultCallbackObject() {

            @Override
            public void onError(@NotNull TaskResponse errorResponse) throws JSONException {
                super.onError(errorResponse);
                // A null error body leaves the view unchanged.
                JSONObject jsonObject = errorResponse.getResponseObject();
                if (jsonObject != null) {
                    view.setMobileNumber(jsonObject.toString());
                }
            }

            @Override
            public void onException(@NotNull ExceptionResponse exceptionResponse) {
                super.onException(exceptionResponse);
                DebugLog.debugTagged(TAG,"onException() called");
                // Exceptions carry no server message, so the generic string resource is shown
                // instead.
                view.setMobileNumber(context.getString(R.string.err_something_went_wrong));
            }

            @Override
            public void onResponse(SuccessResponse successfulResponse) throws JSONException, IllegalStateException {
                super.onResponse(successfulResponse);

                JSONObject jsonObject = successfulResponse.getResponseObject();
                if (jsonObject != null) {
                    // Parsed only into the generic ResponseContainer, which is enough to read
                    // resCode and resMessage.
                    ResponseContainer responseContainer = new Gson().fromJson(jsonObject.toString(), ResponseContainer.class);

                    // Example: a body with resCode 200 reaches onOtpFailed, while resCode 400
                    // sends its resMessage to setMobileNumber.
                    if (responseContainer.getResCode() == 200) {
                        view.onOtpFailed(responseContainer, jsonObject);
                    } else {
                        view.setMobileNumber(responseContainer.getResMessage());
                    }
                }
            }
        }, visitId);
    }

    /**
     * Sends an OTP to the number held by the view. On resCode 200 the parsed payload reaches
     * onOtpSent, otherwise the message reaches showOtpError. No onException override exists here,
     * so this presenter makes no view call on an exception.
     */
    public void sendOtp(boolean isProgressRequired, String visitId) {
        requestSendOtp(isProgressRequired, new DefaultCallbackObject() {
            @Override
            public void onError(@NotNull TaskResponse errorResponse) throws JSONException {
                super.onError(errorResponse);
                JSONObject jsonObject = errorResponse.getResponseObject();
                if (jsonObject != null) {
                    view.showOtpError(jsonObject.toString());
                }
            }

            @Override
            public void onResponse(SuccessResponse successfulResponse) throws JSONException, IllegalStateException {
                super.onResponse(successfulResponse);

                JSONObject jsonObject = successfulResponse.getResponseObject();
                if (jsonObject != null) {

                    // Uses SendMobileOTPResponse rather than ResponseContainer so the typed
                    // payload from getResponse can be passed on.
                    SendMobileOTPResponse sendMobileOTPResponse = new Gson().fromJson(jsonObject.toString(), SendMobileOTPResponse.class);
                    if (sendMobileOTPResponse.getResCode() == 200) {
                        view.onOtpSent(sendMobileOTPResponse.getResponse(), jsonObject);
                    } else {
                        view.showOtpError(sendMobileOTPResponse.getResMessage());
                    }

                }
            }
        }, visitId);
    }

    /**
     * Verifies the entered OTP. Every failure path (error body, exception, non-200 code) ends in
     * showOtpMessage, and only resCode 200 calls onOtpVerified.
     */
    public void verifyOtp(boolean isProgressRequired, String visitId) {


        requestVerifyOtp(isProgressRequired, new DefaultCallbackObject() {

            @Override
            public void onError(@NotNull TaskResponse errorResponse) throws JSONException {
                super.onError(errorResponse);
                JSONObject jsonObject = errorResponse.getResponseObject();
                if (jsonObject != null) {
                    view.showOtpMessage(jsonObject.toString());
                }
            }

            @Override
            public void onException(@NotNull ExceptionResponse exceptionResponse) {
                super.onException(exceptionResponse);
                DebugLog.debugTagged(TAG,"onException() called");
                view.showOtpMessage(context.getString(R.string.err_something_went_wrong));
            }

            @Override
            public void onResponse(SuccessResponse successfulResponse) throws JSONException, IllegalStateException {
                super.onResponse(successfulResponse);

                JSONObject jsonObject = successfulResponse.getResponseObject();
                // A null success body produces no view call, so the screen keeps its current
                // state.
                if (jsonObject != null) {

                    ResponseContainer responseContainer = new Gson().fromJson(jsonObject.toString(), ResponseContainer.class);
                    if (responseContainer.getResCode() == 200) {
                        view.onOtpVerified(responseContainer, jsonObject);
                    } else {
                        view.showOtpMessage(responseContainer.getResMessage());
                    }

                }
            }
        }, visitId);
    }
}
