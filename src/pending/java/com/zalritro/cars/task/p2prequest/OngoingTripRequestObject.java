/*
 * Fetches the current p2p order with a GET on the orders/current path and hands the parsed
 * OngoingTrip to the callback, with no progress or error dialog.
 */
package com.zalritro.cars.task.p2prequest;

import com.zalritro.cars.constants.APIConstants;
import com.zalritro.cars.models.p2p.OngoingTrip;
import com.zalritro.retrofitnetworking.RequestObject;

import retrofit.Callback;
import retrofit.http.GET;

public class OngoingTripRequestObject extends RequestObject {

    public interface RestAPI {

        @GET("/cabs/p2p/v1/orders/current")
        void applyPromoCode(Callback<OngoingTrip> responseObserver);
    }

    @Override
    public void execute(Callback callback) {
        // The callback is passed untyped, so it must be written to receive an OngoingTrip.
        APIConstants.getBuilder().create(RestAPI.class).applyPromoCode(callback);
    }

    @Override
    public boolean isShowProgressDialog() {
        return false;
    }

    @Override
    public boolean isShowExceptionDialog() {
        return false;
    }

}
