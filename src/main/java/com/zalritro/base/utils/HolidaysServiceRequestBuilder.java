/*
 * Builds the POST request that looks up holiday locations by a typed prefix, sent as the single
 * cityPrefix parameter.
 */
package com.zalritro.base.utils;

import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.appcommons.utils.RequestBuilder;
import com.zalritro.commonnetworking.commons.domains.Request;
import com.zalritro.commonnetworking.commons.enums.RequestMethod;

import java.util.HashMap;

public class HolidaysServiceRequestBuilder extends RequestBuilder {

    public static Request BuildHolidaysLocationRequest(String locationCharacters) {
        Request request = new Request();
        HashMap<String, String> requestParams = new HashMap<>();

        // Null or empty input becomes "" so the trim below can't throw; null sends cityPrefix as
        // "", and " ab " sends "ab".
        if (CommonUtils.isNullOrEmpty(locationCharacters)) {
            locationCharacters = "";
        }

        requestParams.put("cityPrefix", locationCharacters.trim());
        request.setRequestParams(requestParams);

        request.setRequestMethod(RequestMethod.POST);
        return request;
    }
}
