/*
 * Describes a GET request for one shuttle ride's ETA, whose response is parsed into EtaResponse,
 * with the progress-dialog choice given per instance.
 */
package com.zalritro.cars.shuttle.task;

import androidx.fragment.app.FragmentActivity;

import com.zalritro.cars.shuttle.task.request.ShuttleCommonRequestObject;
import com.zalritro.cars.shuttle.task.response.EtaResponse;
import com.zalritro.commonnetworking.commons.enums.RequestType;

public class TrackShuttleEtaRequestObject extends ShuttleCommonRequestObject {
    private final boolean isShowProgressDialog;
    private final String shuttleRideId;

    public TrackShuttleEtaRequestObject(FragmentActivity activity, String shuttleRideId,
                                    boolean isShowProgressDialog, String loginToken) {
        super(activity, loginToken);
        this.shuttleRideId = shuttleRideId;
        this.isShowProgressDialog = isShowProgressDialog;
    }

    @Override
    public String getEndUrl() {
        // Appends /eta to whatever the inherited getShuttleRideUrl returns for this ride id.
        return getShuttleRideUrl(shuttleRideId) + "/eta";
    }

    @Override
    public RequestType getRequestType() {
        return RequestType.GET;
    }

    @Override
    public Class<?> getResponseAsPojo() {
        return EtaResponse.class;
    }

    @Override
    public Boolean isShowProgressDialog() {
        // Returns the flag given to the constructor instead of a fixed value.
        return this.isShowProgressDialog;
    }
}
