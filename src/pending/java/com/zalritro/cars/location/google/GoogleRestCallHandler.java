package com.zalritro.cars.location.google;

import android.support.v4.app.FragmentActivity;

import com.zalritro.cars.location.google.request.GeocodeRequestObject;
import com.zalritro.cars.task.NewYatraCallbackObject;
import com.zalritro.retrofitnetworking.g;

public class GoogleRestCallHandler {

    /**
     * Puts the activity, a GeocodeRequestObject for the place id, and the callback onto a new task
     * that is returned to the caller.
     */
    public static g getGeocodeTask(FragmentActivity activity, String placeId, NewYatraCallbackObject callback) {
        g geocodeTask = new g();
        geocodeTask.a(activity);
        geocodeTask.a(new GeocodeRequestObject(placeId));
        geocodeTask.a(callback);
        return geocodeTask;
    }
}
