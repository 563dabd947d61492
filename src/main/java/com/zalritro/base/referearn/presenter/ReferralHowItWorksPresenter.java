/*
 * Loads the refer-and-earn "how it works" content for a ReferralCallback view: fetchHowItWorks
 * runs a ReferHowItWorksRequest task, and its callback maps the outcome to onSuccess or onFailure.
 * Server errors and exceptions both surface as the generic error string, with the error body only
 * logged. A parsed ContentResponse is accepted only when its resCode equals ResponseCodes.OK.
 */
package com.zalritro.base.referearn.presenter;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.zalritro.base.R;
import com.zalritro.base.referearn.activity.HowItWorksActivity;
import com.zalritro.base.referearn.model.ContentResponse;
import com.zalritro.base.referearn.requester.ReferHowItWorksRequest;
import com.zalritro.commonnetworking.commons.Task;
import com.zalritro.commonnetworking.commons.enums.ResponseCodes;
import com.zalritro.commonnetworking.commons.response.ExceptionResponse;
import com.zalritro.commonnetworking.commons.response.SuccessResponse;
import com.zalritro.commonnetworking.commons.response.TaskResponse;
import com.zalritro.commonnetworking.implementation.retrofit.RetrofitTask;
import com.zalritro.exploretheworld.task.DefaultCallbackObject;
import app.logging.DebugLog;
import app.onboarding.ReferralCallback;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

public class ReferralHowItWorksPresenter {

    private ReferralCallback view;
    private Context context;
    private static final String TAG = HowItWorksActivity.class.getName();

    public ReferralHowItWorksPresenter(ReferralCallback view, Context context) {
        this.view = view;
        this.context = context;
    }

    /**
     * Static because it needs no presenter state; the activity passed in is handed to the request.
     */
    private static void requestHowItWorks(boolean isProgressRequired, FragmentActivity activity, DefaultCallbackObject defaultCallbackObject) {

        Task task = new RetrofitTask();
        task.setRequestObj(new ReferHowItWorksRequest(isProgressRequired, activity));
        task.setCallbackObject(defaultCallbackObject);
        task.execute();
    }

    public void fetchHowItWorks(boolean isProgressRequired, FragmentActivity activity) {
        requestHowItWorks(isProgressRequired, activity, new DefaultCallbackObject() {
            @Override
            public void onError(@NotNull TaskResponse errorResponse) throws JSONException {
                super.onError(errorResponse);
                // The body is only logged, and the user sees the generic string whether or not a
                // body arrived.
                if (errorResponse.getResponseObject() != null) {
                    DebugLog.debug("How it work Error value::::" + errorResponse.getResponseObject().toString());
                }
                view.onFailure(activity.getString(R.string.err_something_went_wrong));
            }

            @Override
            public void onException(@NotNull ExceptionResponse exceptionResponse) {
                super.onException(exceptionResponse);
                DebugLog.debugTagged(TAG,"onException() called");
                // Uses the constructor's context here, while onError uses the activity argument;
                // both read the same string resource.
                view.onFailure(context.getString(R.string.err_something_went_wrong));
            }

            @Override
            public void onResponse(SuccessResponse successfulResponse) throws JSONException, IllegalStateException {
                super.onResponse(successfulResponse);
                JSONObject jsonObject = successfulResponse.getResponseObject();
                if (jsonObject != null) {
                    ContentResponse contentResponse = new Gson().fromJson(jsonObject.toString(), ContentResponse.class);
                    // Any other code shows the server's resMessage through onFailure. A null body
                    // calls neither onSuccess nor onFailure.
                    if (contentResponse.getResCode() == ResponseCodes.OK.getResponseValue()) {
                        view.onSuccess(contentResponse.getResponse(), jsonObject);
                    } else {
                        view.onFailure(contentResponse.getResMessage());
                    }
                }
            }
        });
    }
}
