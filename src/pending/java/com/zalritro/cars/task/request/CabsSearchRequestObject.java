/*
 * Posts a cab search built from an Order. getTypedInput flattens the order into a JSON object
 * under a top-level query key and turns it into the request body, and the AvailableVehicles result
 * goes to the callback. Fields shared by all travel types are written first. Outstation or hourly
 * fields are added next, depending on the travel type, and empty driver and vehicle criteria
 * arrays end the query.
 */
package com.zalritro.cars.task.request;

import com.zalritro.cars.constants.APIConstants;
import com.zalritro.cars.handler.OrderValidationHelper;
import com.zalritro.cars.models.AvailableVehicles;
import com.zalritro.cars.models.p2p.Order;
import com.zalritro.cars.models.p2p.Place;
import com.zalritro.retrofitnetworking.RequestObject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.POST;
import retrofit.mime.TypedInput;

public class CabsSearchRequestObject extends RequestObject {


    private interface RestApi {

        @POST("/cabs/v1/search")
        void getAvailableCabs(@Body TypedInput body, Callback<AvailableVehicles> responseObserver);
    }

    private final Order order;

    public CabsSearchRequestObject(Order order) {
        this.order = order;
    }

    @Override
    public void execute(Callback callback) {
        APIConstants.getBuilder().create(RestApi.class).getAvailableCabs(getTypedInput(order), callback);
    }

    /**
     * Returns null if any put throws JSONException, because the error is only printed. A
     * non-numeric city id makes Integer.parseInt throw NumberFormatException, which is not caught
     * here.
     */
    private TypedInput getTypedInput(Order order) {

        TypedInput rBody = null;
        try {
            //Create Order.query json object
            String travelType = order.getTravelType();
            JSONObject orderObj = new JSONObject();
            orderObj.put("travel_type", travelType);
            orderObj.put("yatra_category_id", order.getYatraCategorySelected().getId());
            orderObj.put("pickup_time", order.getStartTimeInMillis());
            orderObj.put("seats", order.getSeats());

            Place pickUp = order.getPickupAddress();
            JSONObject pickupObj = new JSONObject();
            pickupObj.put("address", pickUp.getAddress());
            // The city id is sent as a JSON number, so the id string "12" becomes 12.
            pickupObj.put("city_id", Integer.parseInt(order.getPickupCity().getId()));
            orderObj.put("pickup", pickupObj);

            // Outstation is checked first. For a travel type that is neither outstation nor
            // hourly, only the shared fields and the criteria arrays are sent.
            if (OrderValidationHelper.isTravelTypeOutstation(order)) {
                orderObj.put("drop_city_id", Integer.parseInt(order.getDropCity().getId()));
                orderObj.put("drop_time", order.getEndTimeInMillis());
                orderObj.put("trip_type", order.getTripType());
                orderObj.put("via_cities", new JSONArray());
                orderObj.put("special_request", order.getSpecialRequest());

            } else if (OrderValidationHelper.isTravelTypeHourly(order)) {
                orderObj.put("hourly_package_id", order.getHourlyPackage().getId());
            }


            orderObj.put("driver_criteria", new JSONArray());
            orderObj.put("vehicle_criteria", new JSONArray());


            // The wrapper gives the body the shape {"query": {...}}.
            JSONObject queryObject = new JSONObject();
            queryObject.put("query", orderObj);

            rBody = getTypedInputFromJson(queryObject);

        } catch (JSONException e) {
            e.printStackTrace();
        }


        return rBody;
    }
}
