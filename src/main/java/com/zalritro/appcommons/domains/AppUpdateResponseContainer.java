/*
 * Carries the app update details found under the "response" key of a ResponseContainer reply, set
 * by Gson or through the setter. Unlike its sibling containers it is not Parcelable.
 */
package com.zalritro.appcommons.domains;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;

public class AppUpdateResponseContainer extends ResponseContainer{

    public AppUpdateResponse getAppUpdateResponse() {
        return appUpdateResponse;
    }

    public void setAppUpdateResponse(AppUpdateResponse appUpdateResponse) {
        this.appUpdateResponse = appUpdateResponse;
    }

    /**
     * Gson binds this field by its serialized name, so its place after the accessors does not
     * matter.
     */
    @SerializedName("response")
    private AppUpdateResponse appUpdateResponse;

}
