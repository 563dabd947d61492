/*
 * Sends a cab order to the v1 orders endpoint as a JSON body of three values taken from the order.
 * execute builds the Retrofit service from APIConstants.getBuilder() and passes it getBody's
 * result and the caller's callback, which receives the raw Response.
 */
package com.zalritro.cars.task.request;

import com.zalritro.cars.constants.APIConstants;
import com.zalritro.cars.models.p2p.Order;
import com.zalritro.retrofitnetworking.RequestObject;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.client.Response;
import retrofit.http.Body;
import retrofit.http.POST;
import retrofit.mime.TypedInput;

public class CreateOrderRequestObject extends RequestObject {


    private interface RestApi {

        @POST("/cabs/v1/orders")
        void createOrder(@Body TypedInput body, Callback<Response> responseObserver);
    }

    private final Order order;

    public CreateOrderRequestObject(Order order) {
        this.order = order;
    }

    @Override
    public void execute(Callback callback) {
        // The body is built here rather than in the constructor, so it reflects the order as it
        // stands when execute runs.
        APIConstants.getBuilder().create(RestApi.class).createOrder(getBody(), callback);
    }

    /**
     * The order must already hold a search id and a selected vendor category. A JSONException
     * leaves the body null.
     */
    private TypedInput getBody() {
        TypedInput rBody = null;
        try {
            JSONObject object = new JSONObject();
            object.put("travel_type", order.getTravelType());
            object.put("search_id", order.getSearchId());
            // A null selected category throws a NullPointerException here; the JSONException catch
            // does not stop it, so it reaches the caller of execute.
            object.put("fare_id", order.getVendorCategorySelected().getFareId());
            rBody = getTypedInputFromJson(object);
        } catch (JSONException e) {
            e.printStackTrace();

        }
        return rBody;
    }


}
