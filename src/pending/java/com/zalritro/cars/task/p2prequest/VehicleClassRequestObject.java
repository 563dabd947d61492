/*
 * Asks the server for vehicle classes around a trip start point, with an optional destination, an
 * optional current position and a vehicle type, and hands the callback a parsed
 * VehicleClassesResponse. The constructor reads the two Place arguments once into stored
 * coordinates. execute then sends every stored field as a query parameter on a GET, using the
 * proxy built by APIConstants.getTestBuilder().
 */
package com.zalritro.cars.task.p2prequest;

import com.zalritro.cars.constants.APIConstants;
import com.zalritro.cars.models.p2p.Place;
import com.zalritro.cars.task.p2presponse.VehicleClassesResponse;
import com.zalritro.retrofitnetworking.RequestObject;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Query;

public class VehicleClassRequestObject extends RequestObject {

    public interface RestAPI {

        /**
         * Only the boxed Double and String parameters can be null and dropped from the URL; the
         * two primitive start coordinates always appear.
         */
        @SuppressWarnings("all")
        @GET("/cabs/p2p/v1.2/vehicle_classes")
        void getVehicleClasses(@Query("start_latitude") double startlatitude, @Query("start_longitude") double startLongitude, @Query("end_latitude") Double endlatitude, @Query("end_longitude") Double endLongitude, @Query("current_lat") Double currentLatitude, @Query("current_long") Double currentLongitude, @Query ("vehicle_type") String vehicleType, Callback<VehicleClassesResponse> responseObserver);
    }

    /**
     * Start coordinates are primitives and are always sent.
     */
    private final double latitude;
    private final String vehicleType;
    private final double longitude;
    /**
     * These stay null when their Place is null, and Retrofit leaves null query parameters out of
     * the URL.
     */
    private Double endLatitude, currentLatitude, endLongitude,currentLongitude;
    private final boolean isShowProgressDialog;

    public VehicleClassRequestObject(double lat, double longitude, Place destPlace, Place currentPlace,
                                     String vehicleType, boolean isShowProgressDialog) {
        this.latitude = lat;
        this.longitude = longitude;
        // Coordinates are copied out when the object is built, so later changes to a Place do not
        // reach the request. A null Place clears both of its coordinates together, never just one.
        if (currentPlace != null) {
            this.currentLatitude = currentPlace.getLatitude();
            this.currentLongitude = currentPlace.getLongitude();
        }
        if (destPlace != null) {
            this.endLatitude = destPlace.getLatitude();
            this.endLongitude = destPlace.getLongitude();
        }
        this.vehicleType = vehicleType;
        // This flag only drives isShowExceptionDialog. isShowProgressDialog always returns false.
        this.isShowProgressDialog = isShowProgressDialog;

    }


    @Override
    public void execute(Callback callback) {
        // Argument order must match the interface: start, then end, then current coordinates, then
        // vehicle type.
        APIConstants.getTestBuilder().create(RestAPI.class).getVehicleClasses(latitude, longitude,endLatitude,endLongitude,currentLatitude,currentLongitude, vehicleType, callback);
    }

    @Override
    public boolean isShowProgressDialog() {
        return false;
    }

    @Override
    public boolean isShowExceptionDialog() {return isShowProgressDialog;
    }

    @Override
    public String getProgressMessage() {
        // isShowProgressDialog returns false, so this text belongs to a dialog this class never
        // asks for.
        return "Getting Vehicle details..";
    }
}
