/*
 * Fetches the refer-and-earn terms and conditions for a TncView: fetchTnc starts a task carrying a
 * ReferEarnFaqRequest, and its callback turns the result into onTncLoaded or showTncError. Error
 * bodies are only logged. Both errors and exceptions show the generic string resource read from
 * the activity passed in, so that activity must still be usable when the callback runs.
 */
package com.zalritro.base.referearn.presenter;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.zalritro.base.R;
import com.zalritro.base.referearn.activity.TnCReferAndEarnActivity;
import com.zalritro.base.referearn.model.TNCResponse;
import com.zalritro.base.referearn.requester.ReferEarnFaqRequest;
import com.zalritro.commonnetworking.commons.Task;
import com.zalritro.commonnetworking.commons.enums.ResponseCodes;
import com.zalritro.commonnetworking.commons.response.ExceptionResponse;
import com.zalritro.commonnetworking.commons.response.SuccessResponse;
import com.zalritro.commonnetworking.commons.response.TaskResponse;
import com.zalritro.commonnetworking.implementation.retrofit.RetrofitTask;
import com.zalritro.exploretheworld.task.DefaultCallbackObject;
import app.logging.DebugLog;
import app.onboarding.TncView;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

public class TncPresenter {


    private TncView view;
    private static final String TAG = TnCReferAndEarnActivity.class.getSimpleName();

    public TncPresenter(TncView view) {
        this.view = view;
    }

    /**
     * Static helper; every input, including the callback, arrives as an argument.
     */
    private static void requestTnc(boolean isProgressRequired, FragmentActivity activity, DefaultCallbackObject defaultCallbackObject) {

        Task task = new RetrofitTask();
        task.setRequestObj(new ReferEarnFaqRequest(isProgressRequired, activity));
        task.setCallbackObject(defaultCallbackObject);
        task.execute();
    }

    public void fetchTnc(boolean isProgressRequired, FragmentActivity activity) {
        requestTnc(isProgressRequired, activity, new DefaultCallbackObject() {
            @Override
            public void onError(@NotNull TaskResponse errorResponse) throws JSONException {
                super.onError(errorResponse);
                JSONObject jsonObject = errorResponse.getResponseObject();
                if (jsonObject != null) {
                    DebugLog.debug("How it work Error value::::" + jsonObject.toString());
                }
                // Shown even when the error body is null, so a server error always gives the user
                // feedback.
                view.showTncError(activity.getString(R.string.err_something_went_wrong));
            }

            @Override
            public void onException(@NotNull ExceptionResponse exceptionResponse) {
                super.onException(exceptionResponse);
                DebugLog.debugTagged(TAG,"onException() called");
                view.showTncError(activity.getString(R.string.err_something_went_wrong));
            }

            @Override
            public void onResponse(SuccessResponse successfulResponse) throws JSONException, IllegalStateException {
                super.onResponse(successfulResponse);
                JSONObject jsonObject = successfulResponse.getResponseObject();
                if (jsonObject != null) {
                    // Parsed into TNCResponse so that getResponse yields the typed terms content
                    // for onTncLoaded.
                    TNCResponse tncResponse = new Gson().fromJson(jsonObject.toString(), TNCResponse.class);
                    // Codes other than ResponseCodes.OK pass the server's resMessage to
                    // showTncError. A null body ends with no view call.
                    if (tncResponse.getResCode() == ResponseCodes.OK.getResponseValue()) {
                        view.onTncLoaded(tncResponse.getResponse(), jsonObject);
                    } else {
                        view.showTncError(tncResponse.getResMessage());
                    }
                }
            }
        });
    }
}
