/*
 * Fetches notification-center entries. It makes one rest call to /notificationCenter.htm under
 * "common/mdomandroid", and the result is parsed into NotificationCenterResponseContainer and
 * delivered to the caller's callback.
 */
package com.zalritro.base.services;

import androidx.fragment.app.FragmentActivity;

import com.zalritro.appcommons.services.ApplicationRestCallHandler;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.base.domains.NotificationCenterResponseContainer;
import com.zalritro.commonnetworking.commons.CallbackObject;
import com.zalritro.commonnetworking.commons.domains.Request;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;

public class NotificationUtilityService {
    /**
     * The international flag comes from CommonUtils.isFlightInternational for the activity,
     * whereas the booking calls pass false. The API method starts with a slash and the prefix has
     * no trailing slash, so the final URL depends on how initNetWorkCallTask joins the two.
     */
    public static void notificationcenterService(Request request, RequestCodes requestCode, FragmentActivity activity, CallbackObject mCallbackObject, String tag) {
        ApplicationRestCallHandler applicationRestCallHandler = (new ApplicationRestCallHandler.RestCallBuilder())
                .setActivity(activity).
                        setApiMethod("/notificationCenter.htm")
                .setCallbackObject(mCallbackObject)
                .setIsInternational(CommonUtils.isFlightInternational(activity))
                .setLoadingMessage(null)
                .setRequestCode(requestCode)
                .setRequestParams(request.getRequestParams())
                .setResponseContainer(NotificationCenterResponseContainer.class.getCanonicalName())
                .build();
        applicationRestCallHandler.initNetWorkCallTask("common/mdomandroid", tag);
    }
}
