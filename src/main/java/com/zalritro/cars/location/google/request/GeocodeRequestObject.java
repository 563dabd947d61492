/*
 * Fetches place details for one stored place ID from the Google Maps Places web API. execute
 * builds a Retrofit proxy of RestAPI from the shared builder and passes the raw response to the
 * given callback.
 */
package com.zalritro.cars.location.google.request;

import com.zalritro.cars.location.google.GoogleConstants;
import com.zalritro.retrofitnetworking.RequestObject;

import retrofit.Callback;
import retrofit.client.Response;
import retrofit.http.GET;
import retrofit.http.Query;

public class GeocodeRequestObject extends RequestObject {

    private final String placeID;

    public GeocodeRequestObject(String placeID) {
        this.placeID = placeID;
    }

    public interface RestAPI {
        /**
         * A void method ending in a Callback makes Retrofit run the request asynchronously, so
         * execute returns before the response arrives.
         */
        @GET("/maps/api/place/details/json")
        void getGeocode(@Query("placeid") String placeID,
                        @Query("key") String server_key,
                        Callback<Response> callBack);
    }

    @Override
    public void execute(Callback callBack) {
        RestAPI restAPI = GoogleConstants.getBuilder().create(
                RestAPI.class);
        restAPI.getGeocode(placeID, GoogleConstants.SERVER_API_KEY,callBack);
    }

    @Override
    public boolean isShowProgressDialog() {
        return true;
    }

}
