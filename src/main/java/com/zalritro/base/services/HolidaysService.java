/*
 * Requests the holiday destination city list. It sends a rest call to holidaysCities.htm under the
 * prefix from getTenantPath, and the response is parsed into HolidaysLocationResponseContainer and
 * delivered to the caller's callback with the given request code.
 */
package com.zalritro.base.services;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.zalritro.appcommons.domains.HolidaysLocationResponseContainer;
import com.zalritro.appcommons.services.ApplicationRestCallHandler;
import com.zalritro.appcommons.services.YatraService;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.commonnetworking.commons.CallbackObject;
import com.zalritro.commonnetworking.commons.domains.Request;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;

public class HolidaysService extends YatraService {

    /**
     * Returns "holidays/mholidaysios/" on both phones and tablets.
     */
    private static String getTenantPath(Context context) {
        CommonUtils.isTablet(context);
        return  "holidays/"+"mholidaysios"+"/";
    }

    public static void searchHolidaysLocations(Request request, RequestCodes requestCode, FragmentActivity activity, CallbackObject mCallbackObject, String tag) {
        // Neither a URL nor a loading message is set, so the call relies on the default base URL
        // and shows no progress message. The tag is handed to initNetWorkCallTask together with
        // the prefix.
        ApplicationRestCallHandler applicationRestCallHandler = (new ApplicationRestCallHandler.RestCallBuilder())
                .setActivity(activity)
                .setApiMethod("holidaysCities.htm")
                .setCallbackObject(mCallbackObject)
                .setIsInternational(false)
                .setRequestCode(requestCode)
                .setRequestParams(request.getRequestParams())
                .setResponseContainer(HolidaysLocationResponseContainer.class.getCanonicalName())
                .setUrl(null)
                .setLoadingMessage(null)
                .build();
        applicationRestCallHandler.initNetWorkCallTask(getTenantPath(activity), tag);
    }
}
