/*
 * Turns the networking layer's CallbackObject callbacks into two abstract hooks for login
 * presenters. onResponse passes a parsed ResponseContainer to handleSuccess. onError parses the
 * raw error body with Gson, shows a network message, then calls handleError. onException only
 * shows a message chosen by exception type and never reaches either hook. Subclasses must set
 * context before any callback arrives, because every message call reads it. Both hooks get the
 * request code from the request object, which is cast to LoginRequestObject, so any other request
 * object type throws ClassCastException.
 */
package com.zalritro.login.presenters;

import android.content.Context;

import com.google.gson.Gson;
import com.zalritro.commonnetworking.commons.CallbackObject;
import com.zalritro.commonnetworking.commons.NetworkUtils;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.ExceptionType;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.commons.enums.ResponseCodes;
import com.zalritro.commonnetworking.commons.response.ExceptionResponse;
import com.zalritro.commonnetworking.commons.response.SuccessResponse;
import com.zalritro.commonnetworking.commons.response.TaskResponse;
import com.zalritro.login.R;
import com.zalritro.login.services.LoginRequestObject;
import com.zalritro.login.utils.LoginUtility;
import com.zalritro.utilities.utils.ValidationUtils;

import java.util.HashMap;

import org.json.JSONException;

import app.logging.DebugLog;

public abstract class BaseResponsePresenter implements CallbackObject {

	/**
	 * Assigned by subclass constructors; every error message and string-resource lookup below
	 * reads it.
	 */
	protected Context context;

	/**
	 * Public and reused across calls: subclasses clear it and refill it before each analytics
	 * dispatch, so entries from an earlier dispatch do not carry over.
	 */
	public HashMap<String, Object> analyticsParams = new HashMap<>();

	@Override
	public void onError(TaskResponse taskResponse) throws JSONException {
		Gson gson = new Gson();
		if (taskResponse.getResponseObject() != null) {

			// The error body is parsed only into the base ResponseContainer type, so handleError
			// sees the common status code and message fields, never a subclass container.
			ResponseContainer responseContainer = gson.fromJson(taskResponse.getResponseObject().toString(), ResponseContainer.class);

			RequestCodes requestCode = ((LoginRequestObject) taskResponse.getRequestObject()).getRequestCodes();
			// No network connection returns early: the message is shown even for cancel requests,
			// and handleError is skipped.
			if (responseContainer.getResCode() == ResponseCodes.NO_NETWORK_CONNECTION.getResponseValue()) {
				ValidationUtils.displayErrorMessage(context, NetworkUtils.getNetworkErrorMessage(context, ResponseCodes.NO_NETWORK_CONNECTION.getResponseValue()), false);
				return;
			} else if (!requestCode.equals(RequestCodes.REQUEST_CODE_CANCEL)){
				if (responseContainer.getResCode() == ResponseCodes.CONNECTION_TIMEOUT.getResponseValue()) {
					ValidationUtils.displayErrorMessage(context, NetworkUtils.getNetworkErrorMessage(context, ResponseCodes.CONNECTION_TIMEOUT.getResponseValue()), false);
				} else {
					ValidationUtils.displayErrorMessage(context, NetworkUtils.getNetworkErrorMessage(context, ResponseCodes.UNKNOWN.getResponseValue()), false);
				}
			}
			handleError(responseContainer, requestCode);
		}
	}

	@Override
	public void onException(ExceptionResponse exceptionResponse) {
		DebugLog.debugTagged("Exception occcured", exceptionResponse.getExceptionType().name());
		// Any exception while building or showing the message, such as a failed resource lookup,
		// is caught and dropped, so this callback does not throw.
		try {
			if (exceptionResponse.getExceptionType() == ExceptionType.GENERAL) {
				LoginUtility.displayErrorMessage(context,
						context.getString(R.string.network_errormessage),
						false);
			} else if (exceptionResponse.getExceptionType() == ExceptionType.CONNECTION_TIME_OUT) {
				LoginUtility.displayErrorMessage(context,
						context.getString(R.string.timeout_errormessage),
						false);
			} else if (exceptionResponse.getExceptionType() == ExceptionType.SOCKET_TIME_OUT) {
				LoginUtility.displayErrorMessage(context,
						context.getString(R.string.socket_timeout_errormessage),
						false);
			} else {
				LoginUtility.displayErrorMessage(context,
						context.getString(R.string.connectivity_errormessage),
						false);
			}

		} catch (Exception e) {
		}
	}

	@Override
	public void onResponse(SuccessResponse successResponse) throws JSONException, IllegalStateException {
		// A null response or null payload is ignored without any message; handleSuccess is only
		// reached with a non-null container.
		if (null != successResponse && null != successResponse.getPojObject()) {
			ResponseContainer responseContainer = (ResponseContainer) successResponse.getPojObject();
			if (responseContainer != null)
				handleSuccess(responseContainer, ((LoginRequestObject) successResponse.getRequestObject()).getRequestCodes());

		}
	}

	public abstract void handleSuccess(ResponseContainer responseContainer, RequestCodes requestCode);

	public abstract void handleError(ResponseContainer responseContainer, RequestCodes requesCode);
}
