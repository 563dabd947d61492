/*
 * Handles phone verification for the refer-and-earn screen in two flows. In the first,
 * onTrueCallerVerified sends the Truecaller profile in a login request, stores the
 * LoginResponseContainer, then asks LoginService to update the mobile number with this presenter
 * as callback. handleSuccessResponse later tells the view the session is updated, so loginResponse
 * must be set before that reply arrives. In the second, verifyReferralCode runs a
 * ReferAndEarnRequest, maps each resCode to a view method and sends one analytics event labelled
 * with the outcome. Several casts require the ReferralView to also be a FragmentActivity and a
 * Context.
 */
package com.zalritro.base.referearn.presenter;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.truecaller.android.sdk.TrueProfile;
import com.zalritro.appcommons.nps.presenter.BaseNpsCallback;
import com.zalritro.base.referearn.activity.ReferAndEarnLandingActivity;
import com.zalritro.base.referearn.model.ReferAndEarnResponse;
import com.zalritro.base.referearn.requester.ReferAndEarnRequest;
import com.zalritro.base.referearn.requester.TruecallerLoginRequest;
import com.zalritro.commonnetworking.commons.Task;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.commons.enums.ResponseCodes;
import com.zalritro.commonnetworking.commons.response.ExceptionResponse;
import com.zalritro.commonnetworking.commons.response.SuccessResponse;
import com.zalritro.commonnetworking.commons.response.TaskResponse;
import com.zalritro.commonnetworking.implementation.retrofit.RetrofitTask;
import com.zalritro.exploretheworld.task.DefaultCallbackObject;
import com.zalritro.googleanalytics.AnalyticsDispatcher;
import com.zalritro.login.domains.LoginResponseContainer;
import com.zalritro.login.services.LoginService;
import com.zalritro.login.utils.LoginServiceRequestBuilder;
import com.zalritro.login.utils.SharedPreferenceForLogin;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;
import app.logging.DebugLog;
import app.onboarding.ReferralView;

public class TrueCallerVerifyPresenter extends BaseNpsCallback {

    private static final String TAG = "b";
    private ReferralView view;
    /**
     * Written by the Truecaller login response and read by handleSuccessResponse; it stays null
     * until a Truecaller login response arrives.
     */
    private LoginResponseContainer loginResponse = null;

    public TrueCallerVerifyPresenter(ReferralView view) {
        // The view's context is passed to the BaseNpsCallback superclass.
        super(view.getContext());
        this.view = view;
    }

    /**
     * Returns a new map of the shared event fields on each call; callers add eventLabel before
     * dispatching.
     */
    private HashMap<String, Object> buildAnalyticsParams() {
        HashMap<String, Object> params = new HashMap<>();
        params.clear();
        params.put("prodcut_name", "Common");
        params.put("activity_name", "ActivityReferAndEarn");
        params.put("method_name", "ActivityPhoneVerify");
        params.put("eventCategory", "Refer & Earn");
        params.put("eventAction", "Phone Verify");
        return params;
    }


    private void requestTrueCallerVerification(boolean isProgressRequired, TrueProfile trueProfile, DefaultCallbackObject defaultCallbackObject, String visitId) {

        Task task = new RetrofitTask();
        // The view itself is cast to FragmentActivity for the request, so only an activity-backed
        // view works here.
        task.setRequestObj(new TruecallerLoginRequest(trueProfile, isProgressRequired, (FragmentActivity) view, visitId));
        task.setCallbackObject(defaultCallbackObject);
        task.execute();
    }

    private void requestPhoneVerification(boolean isProgressRequired, DefaultCallbackObject defaultCallbackObject, String visitId) {
        Task task = new RetrofitTask();
        task.setRequestObj(new ReferAndEarnRequest(isProgressRequired, (FragmentActivity) view, visitId));
        task.setCallbackObject(defaultCallbackObject);
        task.execute();
    }

    /**
     * Passes true for isProgressRequired. Only onResponse is overridden, so this presenter does
     * nothing further on errors or exceptions.
     */
    public void onTrueCallerVerified(ReferAndEarnLandingActivity activity, TrueProfile trueProfile, String visitId) {
        requestTrueCallerVerification(true, trueProfile, new DefaultCallbackObject() {

            @Override
            public void onResponse(SuccessResponse successfulResponse) throws JSONException, IllegalStateException {
                super.onResponse(successfulResponse);
                // The POJO on the success response is cast to LoginResponseContainer, so the
                // request must produce that type.
                LoginResponseContainer responseContainer = (LoginResponseContainer) successfulResponse.getPojObject();
                loginResponse = responseContainer;
                // Combines the social login token from the Truecaller response with the stored SSO
                // token. REQUEST_CODE_SEVEN tags the call so handleSuccessResponse can recognise
                // its reply.
                LoginService.verifyMobileOTPAndUpdateMobileService(LoginServiceRequestBuilder.buildTruCallerUpdateMobileRequest(responseContainer.getLoginDetails().getSocialLoginToken(),
                        SharedPreferenceForLogin.getSSOToken((Context) view)), RequestCodes.REQUEST_CODE_SEVEN, (FragmentActivity) view, TrueCallerVerifyPresenter.this, visitId);
            }

        }, visitId);
    }


    /**
     * Each path that reaches analytics dispatches exactly one event: the error-body path, the
     * exception path and every parsed success body. A null error or success body sends no event
     * and makes no view call.
     */
    public void verifyReferralCode(boolean isProgressRequired, String visitId) {

        requestPhoneVerification(isProgressRequired, new DefaultCallbackObject() {
            @Override
            public void onError(@NotNull TaskResponse errorResponse) throws JSONException {
                super.onError(errorResponse);
                JSONObject jsonObject = errorResponse.getResponseObject();
                if (jsonObject != null) {
                    DebugLog.debug("Refer And Earn Error value::::" + jsonObject.toString());
                    HashMap<String, Object> params = buildAnalyticsParams();
                    params.put("eventLabel", "Verification Success without referral code");
                    AnalyticsDispatcher.dispatchUserProperties(params);
                    view.showError(jsonObject.toString());
                }
            }

            @Override
            public void onException(@NotNull ExceptionResponse exceptionResponse) {
                super.onException(exceptionResponse);
                DebugLog.debugTagged(TAG,"onException() called");
                HashMap<String, Object> params = buildAnalyticsParams();
                params.put("eventLabel", "Verification Success without referral code");
                AnalyticsDispatcher.dispatchUserProperties(params);
                view.showError("Something went wrong");
            }


            @Override
            public void onResponse(SuccessResponse successfulResponse) throws JSONException, IllegalStateException {
                super.onResponse(successfulResponse);
                JSONObject jsonObject = successfulResponse.getResponseObject();
                if (jsonObject != null) {
                    ReferAndEarnResponse referAndEarnResponse = new Gson().fromJson(jsonObject.toString(), ReferAndEarnResponse.class);
                    HashMap<String, Object> params = buildAnalyticsParams();
                    // Example: resCode 202 records "Verification Failure" and calls
                    // showReferralCode, 201 and 203 both call showShareMessage, and 500 calls
                    // showMessage. Any unlisted code records "Verification Success without
                    // referral code" and calls showError.
                    if (referAndEarnResponse.getResCode() == ResponseCodes.OK.getResponseValue()) {
                        params.put("eventLabel", "Verification Success with referral code");
                        view.showReferralDetails(referAndEarnResponse.getResponse(), jsonObject);
                    } else if (referAndEarnResponse.getResCode() == 201) {
                        params.put("eventLabel", "Verification Failure");
                        view.showShareMessage(referAndEarnResponse.getResponse(), referAndEarnResponse.getResMessage());
                    } else if (referAndEarnResponse.getResCode() == 202) {
                        params.put("eventLabel", "Verification Failure");
                        view.showReferralCode(referAndEarnResponse.getResponse(), referAndEarnResponse.getResMessage());
                    } else if (referAndEarnResponse.getResCode() == 203) {
                        params.put("eventLabel", "Verification Failure");
                        view.showShareMessage(referAndEarnResponse.getResponse(), referAndEarnResponse.getResMessage());
                    } else if (referAndEarnResponse.getResCode() == 500) {
                        params.put("eventLabel", "Verification Failure");
                        view.showMessage(referAndEarnResponse.getResMessage());
                    } else {
                        params.put("eventLabel", "Verification Success without referral code");
                        view.showError(referAndEarnResponse.getResMessage());
                    }
                    // Dispatched after the branch so that the label chosen above is included.
                    AnalyticsDispatcher.dispatchUserProperties(params);
                }
            }
        }, visitId);
    }

    // Called back once the mobile number update started after the Truecaller login completes
    @Override
    public void handleSuccessResponse(ResponseContainer responseObj, RequestCodes requestCode) {
        // Acts only on the mobile-update reply tagged REQUEST_CODE_SEVEN with resCode 200, passing
        // the saved login details and interaction id to the view.
        if (requestCode == RequestCodes.REQUEST_CODE_SEVEN && responseObj.getResCode() == 200) {
            view.onSessionUpdated(loginResponse.getLoginDetails(), loginResponse.getInteractionId());

        }

    }

    @Override
    public void handleErrorResponse(ResponseContainer errorObj, RequestCodes requestCode) {

    }
}
