package com.zalritro.flights.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zalritro.flights.domains.FlightSearchResponseContainer;

import app.logging.DebugLog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Used to pass fake json into retrofit for testing.
 */
public class DummyNetWorkCall implements Callback<FlightSearchResponseContainer> {

    private static final String TAG = "DummyNetWorkCall";
    static final String BASE_URL = "http://www.json-generator.com/api/json/get/";
    private FlightCallback flightCallback;

    public DummyNetWorkCall(FlightCallback callback) {
        this.flightCallback = callback;
    }

    /**
     * Only trip type 1 (one way) and 2 (round trip) send a request. Any other id returns without a
     * request or a callback. A new Gson and Retrofit are built on every call.
     */
    public void loadFlights(int tripTypeId) {
        // 1. new Gson instance with lenient parsing
        Gson gson = new GsonBuilder().setLenient().create();

        // 2. registering your API with Retrofit using GsonConverterFactory
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();

        // 3. prepare call in Retrofit
        if (tripTypeId == 0x1) { //one way
            FlightOnewayAPI flightOnewayAPI = retrofit.create(FlightOnewayAPI.class);
            Call<FlightSearchResponseContainer> responseObservable = flightOnewayAPI.searchFlight("2");
            responseObservable.enqueue(this);
        } else if (tripTypeId == 0x2) { //round trip
            FlightRoundTripAPI flightRoundTripAPI = retrofit.create(FlightRoundTripAPI.class);
            Call<FlightSearchResponseContainer> responseObservable = flightRoundTripAPI.searchFlight("2");
            responseObservable.enqueue(this);
        }

    }

    // define API
    public interface FlightOnewayAPI {
        @GET("bQLneMLruG/")
        Call<FlightSearchResponseContainer> searchFlight(@Query("indent") String id);
    }

    // define API
    public interface FlightRoundTripAPI {
        @GET("cgwqWRtNAi/")
        Call<FlightSearchResponseContainer> searchFlight(@Query("indent") String id);
    }

    /**
     * Gets the parsed body of a successful response, or null when the request failed. On Android,
     * Retrofit runs enqueue callbacks on the main thread.
     */
    public interface FlightCallback {
        void onLoadFinish(FlightSearchResponseContainer responseContainer);
    }

    @Override
    public void onResponse(Call<FlightSearchResponseContainer> call, Response<FlightSearchResponseContainer> response) {
        // A non-2xx response is passed on as null, so the listener is told the load ended.
        if (response.isSuccessful()) {
            FlightSearchResponseContainer container = response.body();
            flightCallback.onLoadFinish(container);
        } else {
            DebugLog.debugTagged(TAG, "onResponse() unsuccessful:" + response.code());
            flightCallback.onLoadFinish(null);
        }
    }

    @Override
    public void onFailure(Call<FlightSearchResponseContainer> call, Throwable t) {
        // Network and parsing failures are logged and passed on as null through onLoadFinish.
        DebugLog.debugTagged(TAG, "onFailure() called:" + call + " " + t);
        flightCallback.onLoadFinish(null);
    }
}
