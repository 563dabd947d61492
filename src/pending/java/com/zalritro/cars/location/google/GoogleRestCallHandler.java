/*
 * Builds a RetrofitTask for a place-details request by place id, without running it. The task is
 * bound to the given activity and sends its response to the given callback. The caller must call
 * execute().
 */
package com.zalritro.cars.location.google;

import androidx.fragment.app.FragmentActivity;

import com.zalritro.cars.location.google.request.GeocodeRequestObject;
import com.zalritro.cars.task.NewYatraCallbackObject;
import com.zalritro.retrofitnetworking.RetrofitTask;

public class GoogleRestCallHandler {

    public static RetrofitTask getGeocodeTask(FragmentActivity activity, String placeId, NewYatraCallbackObject callback) {
        RetrofitTask geocodeTask = new RetrofitTask();
        geocodeTask.setActivity(activity);
        geocodeTask.setRequestObject(new GeocodeRequestObject(placeId));
        geocodeTask.setCallback(callback);
        return geocodeTask;
    }
}
