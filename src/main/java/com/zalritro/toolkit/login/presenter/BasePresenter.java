package com.zalritro.toolkit.login.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.commonnetworking.commons.CallbackObject;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.ResponseCodes;
import com.zalritro.commonnetworking.commons.response.ExceptionResponse;
import com.zalritro.commonnetworking.commons.response.TaskResponse;

import java.util.HashMap;

/**
 * The base of the presenters that call the server for a screen: the screen's context (ctx, set by
 * the subclass) and the analytics map each event is filled into. The answer itself goes to the
 * subclass's onResponse; a refused call shows the server's message (or the network message when
 * it sent none), and a call that got no answer shows the network message.
 */
public abstract class BasePresenter implements CallbackObject {

    protected Context ctx;
    protected HashMap<String, Object> evtActions = new HashMap<String, Object>();

    @Override
    public void onError(TaskResponse taskResponse) {
        ResponseContainer container = taskResponse.getResponseObject() == null ? null
                : new Gson().fromJson(taskResponse.getResponseObject().toString(), ResponseContainer.class);
        if (container != null && container.getResMessage() != null) {
            AppCommonUtils.displayErrorMessage(ctx, container.getResMessage(), false);
        } else {
            AppCommonUtils.displayErrorMessage(ctx, AppCommonUtils.getNetworkErrorMessage(ctx, ResponseCodes.UNKNOWN.getResponseValue()), false);
        }
    }

    @Override
    public void onException(ExceptionResponse exceptionResponse) {
        AppCommonUtils.displayErrorMessage(ctx, AppCommonUtils.getNetworkErrorMessage(ctx, ResponseCodes.NO_NETWORK_CONNECTION.getResponseValue()), false);
    }
}
