/*
 * Sends a new order to the p2p orders endpoint. The caller wraps an Order here, and execute posts
 * it with a callback that receives an OrderResponse. No progress or error dialog is shown.
 */
package com.zalritro.cars.task.p2prequest;

import com.zalritro.cars.constants.APIConstants;
import com.zalritro.cars.models.p2p.Order;
import com.zalritro.cars.task.p2presponse.OrderResponse;
import com.zalritro.retrofitnetworking.RequestObject;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.POST;

public class CreateOrderRequestObject extends RequestObject {

    public interface RestAPI {

        @POST("/cabs/p2p/v1.2/orders")
        void createOrder(@Body Order order, Callback<OrderResponse> responseObserver);
    }

    /**
     * The reference is final, so every call to execute posts this same Order instance as the JSON
     * body.
     */
    private final Order order;

    public CreateOrderRequestObject(Order order) {
        this.order = order;
    }

    @Override
    public void execute(Callback callback) {
        APIConstants.getTestBuilder().create(RestAPI.class).createOrder(order, callback);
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
