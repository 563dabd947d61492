/*
 * Shows a hotel on a full-screen map and offers directions to it from the device's last known
 * location. onCreate reads the hotel name and coordinate strings from the intent, asks the map
 * fragment for its map asynchronously and builds a location client. The map callback centres on
 * the hotel and marks it. The client is connected in onStart and disconnected in onStop, and it
 * fills currentLocation in onConnected. The floating button passes both points to an external VIEW
 * intent, or shows a toast when no location is known yet.
 */
package com.zalritro.hotels.activity;

import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.googleanalytics.AnalyticsDispatcher;
import com.zalritro.hotels.R;
import com.zalritro.hotels.domains.HotelDetails;

import app.logging.DebugLog;

public class HotelMapActivity extends HotelsBaseActivity implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    private GoogleApiClient apiClient;
    /**
     * Null until onConnected gets a last location; openDirections checks for that.
     */
    private Location currentLocation;
    private FloatingActionButton directionFab;
    private GoogleMap googleMap;
    /**
     * Created eagerly, so it is never null; extras only overwrite the name and coordinates they
     * carry.
     */
    private HotelDetails hotelDetails = new HotelDetails();

    private void addMarker(LatLng latLng, String title) {
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.title(title);
        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.pin));
        markerOptions.position(latLng);
        // Markers are added only once the map has been delivered; before that, the call is a
        // no-op.
        GoogleMap map = this.googleMap;
        if (map != null) {
            map.addMarker(markerOptions);
        }
    }

    /**
     * Each value is copied only when its own extra is present and non-null, so missing keys leave
     * the defaults of HotelDetails in place.
     */
    public void initialiseData() {
        if (!(getIntent() == null || getIntent().getExtras() == null || getIntent().getExtras().getString("hotelName") == null)) {
            this.hotelDetails.setHotelName(getIntent().getExtras().getString("hotelName"));
        }
        if (!(getIntent() == null || getIntent().getExtras() == null || getIntent().getExtras().getString("latitude") == null)) {
            this.hotelDetails.setLatitude(getIntent().getExtras().getString("latitude"));
        }
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().getString("longitude") != null) {
            this.hotelDetails.setLongitude(getIntent().getExtras().getString("longitude"));
        }
    }

    @Override
    protected void onActivityResume() {
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_hotel_map, false);
        initialiseData();
        setupMap();
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsDispatcher.dispatchActivityDestroyed(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // On a grant, a new location client is built. The request and permissions arrays come from
        // the platform callback, and only the first permission name is logged.
        if (CommonUtils.verifyPermissionsGranted(grantResults)) {
            Log.i("Permission", "permission has now been granted for " + permissions[0]);
            getCurrentLocation();
            return;
        }
        Log.i("Permission", "permission was NOT granted for " + permissions[0]);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsDispatcher.dispatchActivityStopped(this);
    }

    @Override
    protected boolean shouldShowErrorView() {
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
        GoogleApiClient googleApiClient = this.apiClient;
        if (googleApiClient != null) {
            googleApiClient.connect();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        GoogleApiClient googleApiClient = this.apiClient;
        if (googleApiClient != null) {
            googleApiClient.disconnect();
        }
    }

    /**
     * The fragment lookup, async map request, button lookup and client build sit in one try, so a
     * failure there is only logged. The action bar setup and click wiring after it still run.
     */
    public void setupMap() {
        try {
            SupportMapFragment supportMapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.hotel_fullscreen_map);
            if (supportMapFragment != null) {
                supportMapFragment.getMapAsync(new OnMapReadyCallback() {
                    @Override
                    public void onMapReady(GoogleMap googleMap) {
                        HotelMapActivity.this.googleMap = googleMap;
                        HotelMapActivity.this.showHotelLocation();
                    }
                });
            }
            this.directionFab = (FloatingActionButton) findViewById(R.id.direction_fab_btn);
            getCurrentLocation();
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setCustomView(R.layout.toolbar_custom_header_sub_header_view);
        AppCommonUtils.setToolbarHeaderText(this, this.hotelDetails.getHotelName());
        showOrHideRightDrawer(false);
        this.directionFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HotelMapActivity.this.openDirections();
            }
        });
    }

    public void openDirections() {
        if (this.currentLocation != null) {
            LatLng latLng = new LatLng(this.currentLocation.getLatitude(), this.currentLocation.getLongitude());
            if (this.hotelDetails != null) {
                // The start point is the device's last location and the destination is the hotel's
                // raw latitude and longitude strings. For example, a device at 12.9, 77.6 and a
                // hotel at "13.0", "77.5" give saddr=12.9,77.6 and daddr=13.0,77.5.
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://maps.google.com/maps?saddr=" + latLng.latitude + "," + latLng.longitude + "&daddr=" + this.hotelDetails.getLatitude() + "," + this.hotelDetails.getLongitude())));
            }
        } else {
            Toast.makeText(this, "Could not found current location", Toast.LENGTH_LONG).show();
        }
    }

    public void showHotelLocation() {
        if (this.hotelDetails != null) {
            AppCommonUtils.setToolbarHeaderText(this, this.hotelDetails.getHotelName());
            String latitude = this.hotelDetails.getLatitude();
            String longitude = this.hotelDetails.getLongitude();
            // Both coordinates must be non-empty. A non-numeric string makes parseDouble throw, so
            // only numeric strings reach the map.
            if (!(latitude == null || longitude == null || latitude.isEmpty() || longitude.isEmpty())) {
                final LatLng latLng = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
                // The camera move to zoom level 15 is posted to run later, while the marker is
                // added right away on the map already stored.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        HotelMapActivity.this.googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15.0f));
                    }
                });
                addMarker(latLng, this.hotelDetails.getHotelName());
            }
        }
    }

    /**
     * Only builds the client and replaces any earlier one; the connection is made in onStart.
     */
    public void getCurrentLocation() {
        this.apiClient = new GoogleApiClient.Builder(this).addConnectionCallbacks(this).addOnConnectionFailedListener(this).addApi(LocationServices.API).build();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onConnected(Bundle bundle) {
        // getLastLocation returns null when no fix is known. openDirections handles that case with
        // a toast. Without the location permission it throws SecurityException, which is logged.
        try {
            this.currentLocation = LocationServices.FusedLocationApi.getLastLocation(this.apiClient);
        } catch (SecurityException e) {
            DebugLog.error(e.getMessage());
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
    }

    @Override
    public void onConnectionSuspended(int cause) {
    }
}
