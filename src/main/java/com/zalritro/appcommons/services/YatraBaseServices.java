/*
 * Static entry points for common service calls. getECashSummaryDetails sets up a non-international
 * call to "getEcashTransactions.htm" under the tenant path "common/mcommonandroid/". The response
 * is read into EcashSummaryDetailsInfo, named by its canonical class name.
 */
package com.zalritro.appcommons.services;

import androidx.fragment.app.FragmentActivity;

import com.zalritro.appcommons.domains.EcashSummaryDetailsInfo;
import com.zalritro.commonnetworking.commons.CallbackObject;
import com.zalritro.commonnetworking.commons.domains.Request;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;

public class YatraBaseServices extends YatraService {


    /**
     * request must be non-null because its params are read directly. jsonRequest is passed to
     * initNetWorkCallTask as the API tag, not through setJson, so the request is built by the
     * constructor used when neither URL nor JSON is set.
     */
    public static void getECashSummaryDetails(Request request, RequestCodes requestCode, FragmentActivity activity, CallbackObject callbackObject, String loadingMessage, String jsonRequest) {
        ApplicationRestCallHandler.RestCallBuilder restCallBuilder = new ApplicationRestCallHandler.RestCallBuilder();
        ApplicationRestCallHandler applicationRestCallHandler = restCallBuilder.setActivity(activity)
                .setApiMethod("getEcashTransactions.htm")
                .setCallbackObject(callbackObject)
                .setIsInternational(false)
                .setRequestCode(requestCode)
                .setRequestParams(request.getRequestParams())
                .setResponseContainer(EcashSummaryDetailsInfo.class.getCanonicalName())
                .setLoadingMessage(loadingMessage).build();
        applicationRestCallHandler.initNetWorkCallTask("common/mcommonandroid/", jsonRequest);
    }

}
