package com.zalritro.mini.appcommon.util;

import com.zalritro.commonnetworking.commons.CallbackObject;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.commons.response.ExceptionResponse;
import com.zalritro.commonnetworking.commons.response.SuccessResponse;
import com.zalritro.commonnetworking.commons.response.TaskResponse;

import org.json.JSONException;

/**
 * Hands one day page's search answer on to its screen. The page travels on a request-code constant
 * that every search shares and a later search overwrites, so the answer puts its own request's
 * page back first, and the screen's page check compares that page.
 */
public class PageCallback implements CallbackObject {

    private final CallbackObject screen;
    private final RequestCodes requestCode;
    private final String page;

    public PageCallback(CallbackObject screen, RequestCodes requestCode, String page) {
        this.screen = screen;
        this.requestCode = requestCode;
        this.page = page;
    }

    @Override
    public void onResponse(SuccessResponse successResponse) throws JSONException {
        requestCode.setStringValue(page);
        screen.onResponse(successResponse);
    }

    @Override
    public void onError(TaskResponse taskResponse) throws JSONException {
        screen.onError(taskResponse);
    }

    @Override
    public void onException(ExceptionResponse exceptionResponse) {
        screen.onException(exceptionResponse);
    }
}
