/*
 * Base for fragments that let the user pick a place on a Google Map and turn it into an address.
 * The chosen point is held in latLng. It is set either from a device location fix or from the
 * camera target after the user lifts a finger. Each accepted point is reverse geocoded and passed
 * to the subclass's onPlaceObtained with a source of current or map. Map releases are debounced
 * through a Handler, and small camera moves are ignored. When no point is known, zoomMap asks for
 * location permission, and a granted-permission event then starts a location request.
 */
package com.zalritro.cars.home.fragment;

import android.Manifest;
import android.location.Location;
import android.os.Handler;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.zalritro.appcommons.helpers.GpsLocationHelper;
import com.zalritro.cars.commons.constants.ManifestConstants;
import com.zalritro.cars.commons.events.CabEvent;
import com.zalritro.cars.commons.events.DeviceSettingsPermissionChangedEvent;
import com.zalritro.cars.commons.fragments.BaseFragment;
import com.zalritro.cars.commons.helper.AppPermissionHelper;
import com.zalritro.cars.commons.models.GTLocation;
import com.zalritro.cars.google.task.GoogleGeoCoderListener;
import com.zalritro.cars.google.task.GoogleReverseGeoCoderNew;
import com.zalritro.cars.handler.MapEventHandler;
import com.zalritro.cars.utils.CabApplication;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class MapsLocationSelectBaseFragment extends BaseFragment implements OnMapReadyCallback,
        MapEventHandler.OnMapEventListener, GpsLocationHelper.SettingsChangeListener, GpsLocationHelper.LocationObtainedListener {

    private GpsLocationHelper locationHelper;
    private GoogleMap googleMap;
    /**
     * Bound to the looper of the thread that creates the fragment, so the runnable runs on that
     * thread.
     */
    private Handler handler = new Handler();
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            obtainCoordinates();
        }
    };

    /**
     * Reused holders for the distance check in obtainCoordinates, so no Location is allocated on
     * each release.
     */
    private Location oldLocation = new Location(""), newLocation = new Location("");
    private LatLng latLng;

    @Override
    public void onLocationSettingsChanged(boolean isSettingsChanged) {
        super.onLocationSettingsChanged(isSettingsChanged);
    }

    /**
     * Empty hook; subclasses may override it to react when reverse geocoding fails.
     */
    protected void onLocationException() {

    }

    /**
     * A device fix replaces the current point, is geocoded with source current, and centers the
     * map on it.
     */
    @Override
    public void onLocationObtained(Location location) {
        super.onLocationObtained(location);
        setLocationCoordinates(location.getLatitude(), location.getLongitude());
        onCoordinatesObtained(location.getLatitude(), location.getLongitude(), "current");
        zoomMap();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        // Re-enables zoom gestures on any camera change, undoing the disable in onDoubleTap once
        // its animation moves the camera.
        googleMap.setOnCameraChangeListener(new GoogleMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
                MapsLocationSelectBaseFragment.this.googleMap.getUiSettings().setZoomGesturesEnabled(true);
            }
        });
        zoomMap();
    }

    /**
     * With a known point, centers on it at zoom level 15. With no point yet, it only checks
     * location permission, so centering waits for a fix. googleMap must already be set by
     * onMapReady.
     */
    protected void zoomMap() {
        if (latLng != null) {
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
        } else {
            AppPermissionHelper.Companion.checkUserPermissionForAccess(Manifest.permission.ACCESS_FINE_LOCATION,
                    ManifestConstants.Companion.getLOCATION_PERMISSION_CODE(), getBaseActivity());
        }
    }

    protected void setLocationCoordinates(double latitude, double longitude) {
        latLng = new LatLng(latitude, longitude);
    }

    /**
     * Obtains coordinate from google maps and set it the selected coordinates
     */
    private void obtainCoordinates() {
        // Despite its name, this is the map's current center, which becomes the new point.
        LatLng oldCoordinates = googleMap.getCameraPosition().target;

        if (latLng != null) {
            oldLocation.setLatitude(latLng.latitude);
            oldLocation.setLongitude(latLng.longitude);

            newLocation.setLatitude(oldCoordinates.latitude);
            newLocation.setLongitude(oldCoordinates.longitude);

            // only update coordinates if the distance difference between the old and new coordinates is larger
            // than a certain distance
            if (oldLocation.distanceTo(newLocation) < 50.0F) {
                return;
            }
        }

        latLng = oldCoordinates;

        onCoordinatesObtained();
    }

    /**
     * Geocodes the stored point with source map; does nothing if no point has been chosen.
     */
    protected void onCoordinatesObtained() {
        if (latLng == null) {
            return;
        }
        onCoordinatesObtained(latLng.latitude, latLng.longitude, "map");
    }

    /**
     * Performs reverse geocoding to populate the address based on the coordinates selected
     *
     * @param latitude  the latitude
     * @param longitude the longitude
     * @param source    defines if the current location is requested from device, or the selected location
     */
    private void onCoordinatesObtained(final Double latitude, final Double longitude, final String source) {

        new GoogleReverseGeoCoderNew(getActivity(), latitude, longitude, source, new GoogleGeoCoderListener() {
            @Override
            public void onGeoCoded(GTLocation location) {
                // The source is set on the result so onPlaceObtained can tell device fixes from
                // map picks.
                location.setSource(source);
                onPlaceObtained(location);
            }

            @Override
            public void onException() {
                onLocationException();
            }
        }).execute();
    }

    @Override
    public abstract void onPlaceObtained(GTLocation location);

    /**
     * Detect the map touch gestures
     */
    @Override
    public void onMapTouchEventCaptured(MapEventHandler.MapTouchEvent event) {
        switch (event) {
            case RELEASED:
                onMapReleased();
                break;

            case DOUBLE_TAP:
                onDoubleTap();
                break;
        }
    }

    /**
     * Removing the pending runnable first means only the last release within 500 ms is processed.
     */
    private void onMapReleased() {
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, 500L);
    }

    @Override
    public void onDestroyView() {
        // Cancels a pending coordinate read so it cannot touch the map after the view is
        // destroyed.
        handler.removeCallbacks(runnable);
        super.onDestroyView();
    }

    public void onDoubleTap() {
        // Zoom gestures stay off while the two-level zoom animates; the camera-change listener
        // turns them back on.
        googleMap.getUiSettings().setZoomGesturesEnabled(false);
        // Zoom in the Google Map
        googleMap.animateCamera(CameraUpdateFactory.zoomBy(2));
    }

    /**
     * Uses the application context and the helper's default intervals. Results come back through
     * onLocationObtained and onLocationSettingsChanged.
     */
    private void getCurrentLocation() {
        locationHelper = new GpsLocationHelper(CabApplication.getAppContext(),
                GpsLocationHelper.intervalMillis, GpsLocationHelper.fastestIntervalMillis, getActivity());
        locationHelper.setLoading(true);
        locationHelper.setSettingsChangeListener(this);
        locationHelper.requestLocation(this, null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CabEvent event) {
        // Starts a location request only on a granted permission change whose code matches the one
        // zoomMap requests with.
        if (event instanceof DeviceSettingsPermissionChangedEvent) {
            DeviceSettingsPermissionChangedEvent permissionChangedEvent = ((DeviceSettingsPermissionChangedEvent) event);
            if (permissionChangedEvent.getCode () == ManifestConstants.Companion.getLOCATION_PERMISSION_CODE()
                    && permissionChangedEvent.isPermissionGranted ()) {
                getCurrentLocation ();
            }
        }
    }
}
