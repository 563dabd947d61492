/*
 * Static helpers for a GoogleMap. They turn a Drawable or View into a marker icon, add titled
 * markers at a latitude and longitude, and animate the camera. The camera goes either to one point
 * at zoom 15 or to bounds that fit several markers or coordinates. Icon width and height pass
 * through DeviceSettingsHelper.getDPfromPX before the bitmap is created. The zoomLocation
 * overloads chain from Location to a Double pair to LatLng, and only the first two check for null.
 */
package com.zalritro.cars.commons.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.view.View;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.zalritro.cars.location.DeviceSettingsHelper;

import java.util.List;

public class GoogleMapUtils {

    public static BitmapDescriptor getBitmapDescriptorFromDrawable(Drawable vectorDrawable, int height, int width) {

        // The same converted width and height size both the drawable bounds and the bitmap, so the
        // drawing fills the whole bitmap.
        vectorDrawable.setBounds(0, 0, DeviceSettingsHelper.getDPfromPX(width), DeviceSettingsHelper.getDPfromPX(height));

        Bitmap bitmap = Bitmap.createBitmap(DeviceSettingsHelper.getDPfromPX(width), DeviceSettingsHelper.getDPfromPX(height), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        vectorDrawable.draw(canvas);
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    public static BitmapDescriptor getBitmapDescriptorFromView(View vectorDrawable, int height, int width) {

        // No bounds or layout step is applied here; the view draws at whatever size it already
        // has, clipped to the bitmap.
        Bitmap bitmap = Bitmap.createBitmap(DeviceSettingsHelper.getDPfromPX(width), DeviceSettingsHelper.getDPfromPX(height), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        vectorDrawable.draw(canvas);
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    public static Marker addMarker(GoogleMap googleMap, Double latitude, Double longitude, BitmapDescriptor descriptor, String id){
        // id becomes the marker title. The Double arguments are unboxed for LatLng, so a null
        // latitude or longitude throws NullPointerException.
        return  googleMap.addMarker(new MarkerOptions().position(new LatLng(latitude,longitude)).icon(descriptor).title(id));
    }

    public static void zoomLocation(GoogleMap googleMap, Location location) {
        if (googleMap == null || location == null)
            return;
        GoogleMapUtils.zoomLocation(googleMap, location.getLatitude(), location.getLongitude());
    }

    public static void zoomLocation(GoogleMap googleMap, Double latitude, Double longitude) {
        if (googleMap == null)
            return;
        zoomLocation(googleMap, new LatLng(latitude, longitude));
    }

    public static void zoomLocation(GoogleMap googleMap, LatLng latLng) {
        // Has no null guard of its own; the other two overloads check googleMap before delegating
        // here.
        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
    }

    public static Marker addMarker(GoogleMap googleMap, Double latitude, Double longitude, String id, int icon){
       // icon is a drawable resource id, turned into a descriptor before delegating to the
       // descriptor overload.
       return addMarker(googleMap, latitude, longitude, BitmapDescriptorFactory.fromResource(icon), id);
    }

    public static void zoomMultipleLocations(List<Marker> markers, GoogleMap mMap){
        // Null or a single marker leaves the camera unchanged, so one marker is never centred by
        // this method; zoomLocation does that.
        if(markers == null || markers.size() <= 1)
            return;

        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (Marker marker : markers) {
            builder.include(marker.getPosition());
        }
        LatLngBounds bounds = builder.build();
        int padding = 100; // offset from edges of the map in pixels
        // This form uses the map view's own size for fitting, with 100 px kept clear on each edge.
        CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, padding);
        mMap.animateCamera(cu);

    }


    public static void zoomMultipleLocations(List<Marker> markers, int width, int height, GoogleMap mMap){
        if(markers == null || markers.size() <= 1)
            return;

        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (Marker marker : markers) {
            builder.include(marker.getPosition());
        }
        LatLngBounds bounds = builder.build();
        // Fits the bounds into the caller-given width and height with zero padding, so outer
        // markers can sit on the edges.
        CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, width,height,0);
        mMap.animateCamera(cu);

    }

    public static void zoomMultipleLocations(GoogleMap googleMap, List<LatLng> latLngList){
        // No null or size check here: an empty list makes builder.build() throw
        // IllegalStateException, and one point gives zero-size bounds.
        LatLngBounds.Builder builder = new LatLngBounds.Builder();

        for (LatLng latLng : latLngList) {
            builder.include(latLng);

        }

        LatLngBounds bounds = builder.build();
        int padding = 100; // offset from edges of the map in pixels
        CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, padding);
        googleMap.animateCamera(cu);
    }

}
