/*
 * Base fragment that receives networking callbacks and turns them into two abstract hooks for
 * subclasses. onResponse and onError unwrap a ResponseContainer together with the RequestCodes
 * carried by the CommonRequestObject that started the call. They pass both to onServiceSuccess or
 * onServiceError. onException only shows a user-facing error message. The host activity captured
 * in onAttach is available to subclasses through mActivity and getMyActivity.
 */
package com.zalritro.appcommons.fragments;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.logging.DebugLog;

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

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;

public abstract class BaseServiceFragment extends Fragment implements CallbackObject {
    private Gson gson;
    protected AppCompatActivity mActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be an AppCompatActivity; any other context makes this cast throw.
        this.mActivity = (AppCompatActivity) context;
    }

    @Override
    public void onError(@NotNull TaskResponse taskResponse) throws JSONException {
        // Error bodies arrive as raw JSON, so Gson parses the response object's string form into a
        // ResponseContainer. Nothing is reported when the response object is null.
        gson = new Gson();
        if ((taskResponse.getResponseObject() != null)) {
            ResponseContainer response = gson.fromJson(taskResponse.getResponseObject().toString(), ResponseContainer.class);
            // The request object must be the CommonRequestObject that issued the call, or this
            // cast throws.
            RequestCodes requestCode = ((CommonRequestObject) taskResponse.getRequestObject())
                    .getRequestCodes();
            onServiceError(response, requestCode);
        }
    }

    @Override
    public void onException(@NotNull ExceptionResponse exceptionResponse) {
        DebugLog.debugTagged("Exception occcured", exceptionResponse.getExceptionType().name());
        // Each listed exception type maps to its own message string, and any other type falls back
        // to the connectivity message. Failures while showing the message, such as getString
        // throwing once the fragment is detached, are only logged.
        try {

            if (exceptionResponse.getExceptionType() == ExceptionType.GENERAL) {
                CommonUtils.displayErrorMessage(getActivity(), getString(R.string.network_errormessage), false);
            } else if (exceptionResponse.getExceptionType() == ExceptionType.CONNECTION_TIME_OUT) {
                CommonUtils.displayErrorMessage(getActivity(), getString(R.string.timeout_errormessage), false);
            } else if (exceptionResponse.getExceptionType() == ExceptionType.SOCKET_TIME_OUT) {
                CommonUtils.displayErrorMessage(getActivity(), getString(R.string.socket_timeout_errormessage), false);
            } else {
                CommonUtils.displayErrorMessage(getActivity(), getString(R.string.connectivity_errormessage), false);
            }
        } catch (final Exception e) {
            DebugLog.debug("Exception occcured in catch");
        }

    }


    @Override
    public void onResponse(SuccessResponse successResponse) throws JSONException, IllegalStateException {
        if (successResponse != null) {
            if (successResponse.getPojObject() != null) {
                // Successful responses arrive already parsed, so the POJO is cast rather than
                // decoded from JSON. A null response or POJO skips onServiceSuccess.
                ResponseContainer response = (ResponseContainer) successResponse.getPojObject();
                if (response != null) {
                    RequestCodes requestCode = ((CommonRequestObject) successResponse.getRequestObject()).getRequestCodes();
                    onServiceSuccess(response, requestCode);
                }
            }
        }
    }

    public abstract void onServiceSuccess(ResponseContainer response, RequestCodes requestCode);

    public abstract void onServiceError(ResponseContainer response, RequestCodes requestCode);

    public AppCompatActivity getMyActivity() {
        return this.mActivity;
    }

}
