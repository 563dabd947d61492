/*
 * Cancels an order by id. execute posts to the cancel path with the id filled into the URL and an
 * empty string as the body, and the OrderResponse arrives in the callback. While the call runs, a
 * progress dialog shows a fixed message.
 */
package com.zalritro.cars.task.request;

import com.zalritro.cars.constants.APIConstants;
import com.zalritro.cars.task.p2presponse.OrderResponse;
import com.zalritro.retrofitnetworking.RequestObject;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.POST;
import retrofit.http.Path;

public class CancelOrderRequestObject extends RequestObject {

    private interface RestAPI {

        @POST("/cabs/v1/orders/{order_id}/cancel")
        void getOrderById(@Body String payLoad ,@Path("order_id") String orderId, Callback<OrderResponse> responseObserver);
    }

    /**
     * Fills the {order_id} segment of the cancel path, and Retrofit URL-encodes it by default.
     */
    private final String orderID;

    public CancelOrderRequestObject(String orderId) {
        this.orderID = orderId;
    }

    @Override
    public void execute(Callback callback) {
        APIConstants.getBuilder().create(RestAPI.class).getOrderById("" ,orderID, callback);
    }

    @Override
    public String getProgressMessage() {
        return "Cancelling your booking..";
    }

    @Override
    public boolean isShowProgressDialog() {
        return true;
    }
}
