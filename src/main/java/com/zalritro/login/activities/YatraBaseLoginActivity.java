/*
 * Base activity that receives network callbacks and routes them to two abstract hooks keyed by the
 * request's RequestCodes. Successes carrying a ResponseContainer go to onServiceSuccess, and error
 * bodies are parsed and go to onServiceError. Exceptions show a localized message and reach
 * neither hook. The request code is read by casting each request object to LoginRequestObject, so
 * requests must be built with that type.
 */
package com.zalritro.login.activities;

import androidx.appcompat.app.AppCompatActivity;

import app.logging.DebugLog;

import com.google.gson.Gson;
import com.zalritro.commonnetworking.commons.CallbackObject;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.ExceptionType;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.commons.response.ExceptionResponse;
import com.zalritro.commonnetworking.commons.response.SuccessResponse;
import com.zalritro.commonnetworking.commons.response.TaskResponse;
import com.zalritro.login.R;
import com.zalritro.login.services.LoginRequestObject;
import com.zalritro.login.utils.LoginUtility;

import org.json.JSONException;

public abstract class YatraBaseLoginActivity extends AppCompatActivity  implements CallbackObject {


    /**
     * Receives only a non-null container from onResponse.
     */
    public  abstract  void onServiceSuccess(ResponseContainer responseContainer,
                                            RequestCodes requestCode);

    /**
     * Receives the parsed error body, which is null when the error carried none.
     */
    public abstract void onServiceError(ResponseContainer responseContainer,
                                        RequestCodes requestCode);

    @Override
    public void onError(TaskResponse taskResponse)
            throws JSONException {
        // The error body is parsed with Gson into the base ResponseContainer. With no body,
        // onServiceError is still called, with a null container.
        ResponseContainer responseContainer = null;
        Gson gson = new Gson();
        if(taskResponse.getResponseObject() != null) {
            responseContainer = gson.fromJson(taskResponse.getResponseObject().toString(), ResponseContainer.class);
        }
        onServiceError(responseContainer, ((LoginRequestObject) taskResponse.getRequestObject()).getRequestCodes());
    }

    /**
     * Picks the message by exception type. GENERAL, connection timeout and socket timeout each
     * have their own string, and any other type gets the connectivity message. Failures while
     * showing the message are swallowed.
     */
    @Override
    public void onException(ExceptionResponse response) {
        DebugLog.debugTagged("Exception occcured", response.getExceptionType().name());
        try {
            if(response.getExceptionType() == ExceptionType.GENERAL) {
                LoginUtility.displayErrorMessage(this, getString(R.string.network_errormessage), false);
            } else if(response.getExceptionType() == ExceptionType.CONNECTION_TIME_OUT) {
                LoginUtility.displayErrorMessage(this, getString(R.string.timeout_errormessage),false);
            } else if(response.getExceptionType() == ExceptionType.SOCKET_TIME_OUT) {
                LoginUtility.displayErrorMessage(this, getString(R.string.socket_timeout_errormessage),false);
            } else {
                LoginUtility.displayErrorMessage(this, getString(R.string.connectivity_errormessage),false);
            }
        } catch (Exception e) {
            //Ignore
        }
    }

    /**
     * When the response or its payload is null, neither hook runs.
     */
    @Override
    public void onResponse(SuccessResponse taskResponse) throws JSONException, IllegalStateException {

        if (taskResponse != null && taskResponse.getPojObject() != null) {
            ResponseContainer responseContainer = (ResponseContainer) taskResponse.getPojObject();
            if (responseContainer != null) {
                onServiceSuccess(responseContainer,((LoginRequestObject)taskResponse.getRequestObject()).getRequestCodes());
            }
        }
    }
}
