/*
 * Base class for every shuttle request shown: it fixes the base URL to the cabs host from
 * APIConstants and leaves the path and HTTP method to subclasses.
 */
package com.zalritro.cars.shuttle.task.request;

import androidx.fragment.app.FragmentActivity;

import com.zalritro.cars.commontask.CommonRequestObject;
import com.zalritro.cars.shuttle.task.APIConstants;
import com.zalritro.commonnetworking.commons.enums.RequestType;

public class ShuttleCommonRequestObject extends CommonRequestObject {

    public ShuttleCommonRequestObject(FragmentActivity activity, String tag) {
        super(activity, tag);
    }

    @Override
    public String getBaseUrl() {
        return APIConstants.getCabsHostURL();
    }

    @Override
    public String getEndUrl() {
        // Returns null here, along with getRequestType; every shuttle request shown overrides both
        // with concrete values.
        return null;
    }

    @Override
    public RequestType getRequestType() {
        return null;
    }
}
