/*
 * Builds and starts one REST call through ApplicationRestCallHandler. Parameters come from the
 * Request, the response container is passed by canonical class name, and the call is marked as not
 * international. Once the loading message is chosen, the handler is built and initNetWorkCallTask
 * starts it under taskId and logTaskName.
 */
package com.zalritro.mini.train.pnr.util;

import androidx.fragment.app.FragmentActivity;

import com.zalritro.appcommons.services.ApplicationRestCallHandler;
import com.zalritro.commonnetworking.commons.CallbackObject;
import com.zalritro.commonnetworking.commons.domains.Request;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.mini.train.pnr.R;

public class PnrApiHelper {

    public static void callPnrApi(Request request, RequestCodes requestCode, FragmentActivity activity,
                                  String url, String taskId, String methodName,
                                  Class<? extends ResponseContainer> container, CallbackObject callbackObject, boolean showLoading, String logTaskName) {

        ApplicationRestCallHandler.RestCallBuilder builder = new ApplicationRestCallHandler.RestCallBuilder()
                .setActivity(activity)
                .setApiMethod(methodName)
                .setCallbackObject(callbackObject)
                .setIsInternational(false)
                .setUrl(url)
                .setRequestCode(requestCode)
                .setRequestParams(request.getRequestParams())
                .setResponseContainer(container.getCanonicalName());
        // showLoading sets a localized loading string; otherwise the loading message is set to
        // null.
        if (showLoading) {
            builder.setLoadingMessage(activity.getResources().getString(R.string.lb_loading));
        } else {
            builder.setLoadingMessage(null);
        }
        ApplicationRestCallHandler restCallHandler = builder.build();
        restCallHandler.initNetWorkCallTask(taskId, logTaskName);
    }
}
