/*
 * Hands out a new Task on each call, choosing RetrofitTask or VolleyTask from a NetworkingType.
 * getCustomApiTask follows the caller's choice, while getFixedApiTask reads a final field set to
 * RETROFIT and so always returns a RetrofitTask.
 */
package com.zalritro.commonnetworking.implementation;

import com.zalritro.commonnetworking.commons.Task;
import com.zalritro.commonnetworking.commons.enums.NetworkingType;
import com.zalritro.commonnetworking.implementation.retrofit.RetrofitTask;
import com.zalritro.commonnetworking.implementation.volley.VolleyTask;

public class NetWorkTaskFactory {

    private final NetworkingType fixedNetworkingType = NetworkingType.RETROFIT;

    public Task getCustomApiTask(NetworkingType mNetworkingType) {
        if (mNetworkingType == NetworkingType.RETROFIT) {
            return new RetrofitTask();
        }

        if (mNetworkingType == NetworkingType.VOLLEY) {
            return new VolleyTask();
        }
        // Reached only for a null argument, since both enum constants are handled above.
        return null;
    }

    public Task getFixedApiTask() {
        if (fixedNetworkingType == NetworkingType.RETROFIT) {
            return new RetrofitTask();
        }

        if (fixedNetworkingType == NetworkingType.VOLLEY) {
            return new VolleyTask();
        }
        return null;
    }
}
