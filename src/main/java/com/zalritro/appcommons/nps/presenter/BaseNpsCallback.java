/*
 * Turns the networking layer's CallbackObject events into two abstract hooks, handleErrorResponse
 * and handleSuccessResponse. Both error and success paths pull out a ResponseContainer and the
 * request code stored on the CommonRequestObject that started the call, then pass both to the
 * matching hook. onException calls neither hook. It maps the exception type to a user-facing
 * message shown through the stored context.
 */
package com.zalritro.appcommons.nps.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.zalritro.appcommons.R;
import com.zalritro.appcommons.domains.CommonRequestObject;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.commonnetworking.commons.CallbackObject;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.ExceptionType;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.commons.response.ExceptionResponse;
import com.zalritro.commonnetworking.commons.response.SuccessResponse;
import com.zalritro.commonnetworking.commons.response.TaskResponse;

import app.logging.DebugLog;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;

public abstract class BaseNpsCallback implements CallbackObject {

    /**
     * Created afresh on each onError call and read only there.
     */
    private Gson gson;

    /**
     * Package-private so subclasses in this package can reach it. onException needs it to load
     * message strings and show them.
     */
    Context context;

    public BaseNpsCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onError(@NotNull TaskResponse response) throws JSONException {
        gson = new Gson();

        // A null error body skips the hook entirely, so subclasses get no notice of that failure.
        if (null != response.getResponseObject()) {

            // The error body arrives unparsed, so its string form is run through Gson into a
            // ResponseContainer before the hook sees it.
            ResponseContainer responseObj = gson
                    .fromJson(response.getResponseObject().toString(),
                            ResponseContainer.class);
            // The request object must be a CommonRequestObject; any other type makes the cast
            // throw ClassCastException out of onError.
            handleErrorResponse(responseObj, ((CommonRequestObject) response.getRequestObject()).getRequestCodes());

        }
    }

    @Override
    public void onException(@NotNull ExceptionResponse response) {
        DebugLog.debugTagged("Exception occcured", response.getExceptionType().name());
        // GENERAL, connection timeout and socket timeout each get their own message; every other
        // exception type falls to the connectivity message. Any failure while showing a message,
        // such as a null context, is only logged.
        try {
            if (response.getExceptionType() == ExceptionType.GENERAL) {
                CommonUtils.displayErrorMessage(context, context.getString(R.string.network_errormessage), false);
            } else if (response.getExceptionType() == ExceptionType.CONNECTION_TIME_OUT) {
                CommonUtils.displayErrorMessage(context, context.getString(R.string.timeout_errormessage), false);
            } else if (response.getExceptionType() == ExceptionType.SOCKET_TIME_OUT) {
                CommonUtils.displayErrorMessage(context, context.getString(R.string.socket_timeout_errormessage), false);
            } else {
                CommonUtils.displayErrorMessage(context, context.getString(R.string.connectivity_errormessage), false);
            }
        } catch (Exception e) {
            DebugLog.debug("Exception occcured in catch");
        }
    }

    @Override
    public void onResponse(SuccessResponse response) throws JSONException, IllegalStateException {
        // Unlike onError, the success body arrives already parsed as the pojo object, so it is
        // cast directly instead of re-parsed.
        if (null != response && response.getPojObject() != null) {
            ResponseContainer responseObj = (ResponseContainer) response.getPojObject();

            if (responseObj != null) {
                handleSuccessResponse(responseObj, ((CommonRequestObject) response.getRequestObject()).getRequestCodes());
            }
        }
    }

    public abstract void handleErrorResponse(ResponseContainer responseObj, RequestCodes requestCodes);

    public abstract void handleSuccessResponse(ResponseContainer responseObj, RequestCodes requestCodes);

}
