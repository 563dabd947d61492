/*
 * Adds to ResponseContainer an AppUpdateResponse that Gson fills from the JSON key "response", and
 * exposes it through a getter and setter. The value is null when the key is absent.
 */
package com.zalritro.toolkit.domains;

import com.google.gson.annotations.SerializedName;
import com.zalritro.appcommons.domains.AppUpdateResponse;
import com.zalritro.networking.domains.ResponseContainer;

public class SyncPreferenceResponseContainer extends ResponseContainer {

    @SerializedName("response")
    private AppUpdateResponse appUpdateResponse;

    public AppUpdateResponse getAppUpdateResponse() {

        return appUpdateResponse;
    }

    public void setAppUpdateResponse(AppUpdateResponse appUpdateResponse) {

        this.appUpdateResponse = appUpdateResponse;
    }
}
