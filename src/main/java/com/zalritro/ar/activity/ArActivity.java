/*
 * Base activity for an augmented-reality screen that shows either a camera preview with a drawn
 * overlay or, when the camera mode is off or the device lacks a gyroscope or compass, a Google
 * map. onResume builds the location request, checks permissions (a granted location permission
 * connects the fused-location client) and picks the mode. onConnected reads the last known fix or
 * falls back to LocationFinder, then starts updates that arrive in onLocationChanged, which feeds
 * the overlay, the address text, the map marker and the movement baseline. Rotation-vector events
 * rebuild the overlay's rotation matrix and the tilt-dependent hints. Many fields are public
 * static and shared with subclasses, and one Handler runs the polling chains that onStart and
 * onResume begin and onStop clears.
 */
package com.zalritro.ar.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.opengl.Matrix;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.snackbar.Snackbar;
import com.zalritro.travelchat.R;
import com.zalritro.ar.customview.ArCamera;
import com.zalritro.ar.customview.ArOverlayView;
import com.zalritro.ar.domains.ArLocation;
import com.zalritro.ar.helper.LocationFinder;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Base activity for the AR camera view with a map view fallback, handling
 * location updates, sensors and permissions.
 */
public abstract class ArActivity extends AppCompatActivity implements
        SensorEventListener, OnMapReadyCallback,
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener,
        LocationListener, View.OnClickListener  {

    /**
     * Must be true for the tilt overlay in updateDirectionOverlay to appear; this class only reads
     * it.
     */
    protected static boolean hasCompass;
    /**
     * Chosen display mode: showCameraMode sets it true and showMapMode false, and onResume shows
     * the camera only while it is true, so once the map is chosen later resumes stay on the map
     * unless something sets it back.
     */
    public static boolean cameraMode = true;
    /**
     * When non-empty, updateAddress puts this city, capitalised, in front of an address line that
     * does not already contain it.
     */
    public static String cityFilter = "";
    /**
     * When set, updateAddress shows this text in place of the geocoded address and only refreshes
     * localityName.
     */
    public static String manualLocation = "";
    /**
     * The value "hotel" makes onLocationChanged reveal the hotel filter row once loading has
     * finished.
     */
    public static String searchType = "temp";
    protected LinearLayout hotelFilterLayout;
    /**
     * minMoveDistance is the metre threshold that checkLocationChange uses to tell real movement
     * from GPS jitter.
     */
    public static int defaultZoom=15,minMoveDistance=20;
    /**
     * Left and right hint arrows, which also step the filter state through the listeners set in
     * initViews.
     */
    LinearLayout directionLeftRight, leftArrow, rightArrow;
    /**
     * Set to true by checkLocationChange; nothing in this class clears them.
     */
    public static boolean isMoving, teleportDetected;
    /**
     * Wall-clock milliseconds of the most recent onLocationChanged call; 0 means no fix yet, which
     * keeps the GPS warning quiet.
     */
    private static long lastLocationTime = 0;
    private static long currentTimeMs = 0;
    public static String lastQuery, lastFilter, lastAddress, lastCity;
    /**
     * When false, the final step of updateDirectionOverlay hides the left/right hints whatever was
     * decided before.
     */
    public static boolean showDirectionHints;
    /**
     * Set while a voice answer is pending (the offers come back if none is spoken in time);
     * cleared once something is spoken or a search answer arrives.
     */
    public static boolean hasPendingUpdate;
    /**
     * Largest distance handed to setLocations; the thresholds 30, 60 and 90 decide how far the
     * right arrow may step the filter.
     */
    private int maxDistance;
    public static String searchRadiusKm = "3";
    protected static boolean hasGyroscope;
    /**
     * Bound in initViews to the message value text view, and static so other classes can reach it.
     */
    public static TextView messageValueView;
    /**
     * While false, onConnected reads the last location and each onLocationChanged replaces
     * currentLocation; once true both keep the current value and only updates are restarted.
     */
    public static boolean locationFixed = false;
    private TextView cityText;
    private static final long updateIntervalMs = 10 * 1000; // 10 seconds in ms
    /**
     * Upper bound on delivery rate: updates come no more often than every 5 s even if other
     * clients ask for faster.
     */
    private static final long fastestIntervalMs = 5 * 1000;
    /**
     * Set when either tilt timer in updateDirectionOverlay passes 120 s; this class never resets
     * it.
     */
    public static boolean locationTimedOut = false;
    /**
     * Start times, in ms, of the current tilted or upright period; 0 means the timer is not
     * running and the next sensor event starts it.
     */
    public static long leftOverlayStartMs;
    public static long rightOverlayStartMs;
    /**
     * isRouting and isRefreshing keep restarting the tilt timers and block movement detection;
     * isPaused is set in onPause and cleared in onResume and stops the polling chains from acting.
     */
    public static boolean isRouting = false, isRefreshing = false, isPaused = false;
    /**
     * Requested sampling period for initRotationSensor, 500000 microseconds, which is half a
     * second.
     */
    private static final int sensorDelayUs = 500000;
    /**
     * Converts radians to degrees with the sign flipped, so a raw pitch of 1 rad becomes -57 and
     * the tilt range (-90, -40) matches raw pitch from about 0.70 to 1.58 rad.
     */
    private static final int radToDeg = -57;
    public static String localityName;
    /**
     * Fix used for the address text, the overlay and the map marker; shared statically with
     * subclasses.
     */
    public static Location currentLocation;
    LinearLayout directionOverlay;
    /**
     * Map handed over in onMapReady; onLocationChanged draws the current-location marker on it in
     * map mode.
     */
    public static GoogleMap googleMap;
    /**
     * Request code passed by requestLocationPermission and the only one onRequestPermissionsResult
     * acts on.
     */
    public static final int locationPermissionCode = 99;
    private final int finePermissionCode = 101;
    private final int cameraPermissionCode = 100;
    private final int storagePermissionCode = 102;
    public static String selectedCity;
    public static boolean isHintShown = false;
    /**
     * Refreshed on each location fix; while false the GPS watchdog stops reposting itself.
     */
    public static boolean hasInternet = true;
    /**
     * Sent as the radius query value of buildNearbySearchUrl, which the Places API reads as
     * metres.
     */
    static int searchRadius = 2000; // Default Search Radius
    protected FrameLayout onboardLayout, detailsLayout;
    /**
     * Set only in the map-mode branch of onLocationChanged, and read as the user's position by
     * updateHotelDirections.
     */
    public static double currentLatitude;
    public static double currentLongitude;
    protected LinearLayout filterLayout, loadingLayout;
    /**
     * One-of-four filter state stepped by the arrow listeners; All is the starting state.
     */
    public static boolean isAllFilter = true, isStarFilter = false,
            isPriceFilter = false, isDistanceFilter = false;
    /**
     * Makes onInitialLocation run at most once per instance; it is set on the first fix even if
     * currentLocation is still null, in which case onInitialLocation is not called.
     */
    protected boolean hasInitialLocation;
    /**
     * Created with the activity on the main thread; it hosts both polling chains, and onStop
     * clears everything queued on it.
     */
    private Handler uiHandler = new Handler();
    /**
     * Text forms of the latest raw fix, written on every onLocationChanged whatever its accuracy.
     */
    public static String latitudeText;
    public static String longitudeText;
    /**
     * Latest raw fix from onLocationChanged, kept even when it is too inaccurate to move the
     * baseline.
     */
    public static Location lastLocation;
    protected GoogleMap map;
    /**
     * Current-location marker, removed and drawn again for each map-mode fix so only one is on the
     * map.
     */
    private Marker myCurrentMarker;
    /**
     * Baseline and newest accurate fix (accuracy under 50 m) that checkLocationChange compares.
     */
    private Location previousLocation, latestLocation;
    private Camera camera;
    /**
     * Preview view bound to the opened camera; openCamera and releaseCamera keep its camera
     * reference in step with the camera field.
     */
    private ArCamera arCamera;
    private SensorManager sensorManager;
    private SurfaceView cameraSurface;
    private FrameLayout parentLayout;
    protected ArOverlayView overlayView;
    protected double altitude;
    public TextView distanceText,messageText;
    public LinearLayout distanceMenu;
    float[] projectionMatrix = new float[16];
    /**
     * Last list handed to setLocations, also passed on to the overlay.
     */
    ArrayList<ArLocation> locations;
    private Location mapLocation;
    /**
     * Both clients register this activity for callbacks, so both connections end in onConnected.
     */
    private GoogleApiClient mapApiClient, locationApiClient;
    private LocationRequest locationRequest;
    double previousBearing = 0;
    /**
     * Second sensor manager used only by initRotationSensor; onPause unregisters this listener
     * through sensorManager.
     */
    private SensorManager rotationSensorManager;
    private Sensor rotationSensor;
    TextView arHintText;
    Date createdAt = Calendar.getInstance().getTime();
    /**
     * Counts from updateHotelDirections of places judged to lie to the right or left.
     */
    int leftCount =0, rightCount = 0;
    /**
     * Created once in onCreate and reused, so repeated error calls show the same dialog again
     * instead of stacking new ones.
     */
    AlertDialog locationDialog, storageDialog;
    /**
     * Remembers that the storage dialog was shown, so the first fix after the permission is
     * granted dismisses it.
     */
    private boolean storageDenied = false;

    /**
     * Accurate fixes since the baseline was taken; 0 makes the next accurate fix the new baseline.
     */
    private int sampleCount = 0;
    /**
     * Coordinates copied at the same moment as the baseline.
     */
    private double initialLatitude = 0, initialLongitude = 0, initialAltitude = 0;

    /**
     * Runs every second while resumed and online, and warns when the last fix is older than 40 s.
     * lastLocationTime 100000 and now 145000 give 45 s, so the toast shows. A lastLocationTime of
     * 0 means no fix yet, so there is no warning. The repost happens only inside the check, so
     * pausing or losing internet stops the loop until the next onStart or onResume.
     */
    private Runnable gpsOnRunnable = new Runnable() {
        @Override
        public void run() {
            if (!isPaused && hasInternet) {
                currentTimeMs = System.currentTimeMillis();
                if (lastLocationTime != 0 && currentTimeMs != 0) {
                    // The difference is already whole milliseconds, so floor leaves it unchanged;
                    // dividing the double by 1000 keeps fractions, so 40500 ms gives 40.5 s and
                    // triggers the warning.
                    double timeDelayInSeconds = Math.floor(currentTimeMs - lastLocationTime)/1000;
                    if(timeDelayInSeconds > 40) {
                        Toast.makeText(ArActivity.this, "Waiting for GPS Signal...", Toast.LENGTH_SHORT).show();
                    }
                }
                uiHandler.postDelayed(this, 1 * 1000);
            }
        }
    };

    /**
     * Despite its name the argument is a rotation vector; the method turns it into pitch and then
     * shows either the tilt overlay or the left/right hints, timing how long each state lasts.
     */
    private void updateDirectionOverlay(final float[] rotationMatrix) {
        float[] rotatedProjectionMatrix = new float[9];
        // Builds a 3x3 rotation matrix, hence the nine elements.
        SensorManager.getRotationMatrixFromVector(rotatedProjectionMatrix, rotationMatrix);

        float[] adjustedRotationMatrix = new float[9];
        // Re-expresses the rotation for a device held upright with the back camera facing forward,
        // so pitch measures tilt away from that pose.
        SensorManager.remapCoordinateSystem(rotatedProjectionMatrix, SensorManager.AXIS_X, SensorManager.AXIS_Z, adjustedRotationMatrix);

        // Get the orientation of the device (azimuth, pitch, roll)
        float[] orientation = new float[3];
        SensorManager.getOrientation(adjustedRotationMatrix, orientation);

        // Flipped-sign degrees: a raw pitch of 1.2 rad gives about -68, inside the tilt range
        // below.
        float pitch = orientation[1] * radToDeg;
        // Looked up on each sensor event because the field is only assigned here.
        directionOverlay = (LinearLayout) findViewById(R.id.direction_overlay_ar);
        if (pitch > -90 && pitch < -40 && cameraMode && hasCompass) {
            directionOverlay.setVisibility(View.VISIBLE);
            directionLeftRight.setVisibility(View.GONE);
            // Entering the tilt state stops the upright timer; routing, refreshing or map mode
            // keep restarting the tilt timer, and a 0 value starts it now.
            rightOverlayStartMs = 0;
            if(isRouting || isRefreshing || !cameraMode) leftOverlayStartMs = 0;
            if(leftOverlayStartMs == 0) leftOverlayStartMs = System.currentTimeMillis();
            // Seconds in this state; a start 125000 ms ago gives 125 s, which passes the 120 s
            // limit below.
            double timeDelay = Math.floor(System.currentTimeMillis() - leftOverlayStartMs)/1000;
//          Trigger a timeout if the device stays in this position for more than 2 minutes.
            if(timeDelay > 120 && cameraMode) {
                locationTimedOut = true;
                // Zeroing restarts the countdown, so the timeout is raised again only after a
                // further 120 s.
                leftOverlayStartMs = 0;
            }
            directionLeftRight.setVisibility(View.GONE);
        }

        else {
            // Mirror of the tilt branch: the tilt timer stops and the upright timer is started or
            // restarted under the same conditions.
            leftOverlayStartMs = 0;
            if(isRouting || isRefreshing || !cameraMode) rightOverlayStartMs = 0;
            if(rightOverlayStartMs == 0) rightOverlayStartMs = System.currentTimeMillis();
            double timeDelay = Math.floor(System.currentTimeMillis() - rightOverlayStartMs)/1000;
            if(timeDelay > 120 && cameraMode) {
                locationTimedOut = true;
                rightOverlayStartMs = 0;
            }

            directionOverlay.setVisibility(View.GONE);
            directionLeftRight.setVisibility(View.VISIBLE);
            // Arrow choice by maxDistance: 45 with the All filter shows the right arrow, 20 hides
            // both, and exactly 30 leaves them as they were.
            if (maxDistance > 30 && isAllFilter && !isDistanceFilter) {
                rightArrow.setVisibility(View.VISIBLE);
            } else if (isDistanceFilter) {
                rightArrow.setVisibility(View.GONE);
            } else if (maxDistance < 30) {
                rightArrow.setVisibility(View.GONE);
                leftArrow.setVisibility(View.GONE);
            }
            // Decided after the distance checks, so any filter other than All shows the left arrow
            // even when maxDistance is under 30.
            if(!isAllFilter){
                leftArrow.setVisibility(View.VISIBLE);
            }
            else{
                leftArrow.setVisibility(View.GONE);
            }
        }
        // Final overrides that hide the hints in map mode or when hints are switched off, whatever
        // the branches above chose.
        if (!cameraMode) directionLeftRight.setVisibility(View.GONE);
        if (!showDirectionHints) directionLeftRight.setVisibility(View.GONE);
    }

    /**
     * ctx must be an Activity because it is cast and searched for its content view; the keyboard
     * is hidden first so it does not cover the bar.
     */
    public static void showSnackbar(Context ctx, String msg, boolean isSnackBarHidden) {
        Activity activity = (Activity) ctx;
        View parentLayout = activity.findViewById(android.R.id.content);
        if (activity.getCurrentFocus()!=null) {
            InputMethodManager imm = (InputMethodManager) ctx.getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(parentLayout.getWindowToken(), 0);
        }
        final Snackbar snackbar = Snackbar.make(parentLayout, msg, Snackbar.LENGTH_LONG );
        snackbar.setAction("Ok", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                snackbar.dismiss();
            }
        });
        // Replaces the LENGTH_LONG given to make with a fixed 5000 ms.
        snackbar.setDuration(5000);
        snackbar.show();
        View snackView = snackbar.getView();
        snackView.setBackgroundColor(Color.parseColor("#595959"));
        TextView textView = (TextView) snackView.findViewById(R.id.snackbar_text);
        // Allows long messages up to five lines instead of the default two.
        textView.setMaxLines(5);
        // Only a visible action gets the red text colour; true keeps the default colour.
        if (!isSnackBarHidden) {
            snackbar.setActionTextColor(Color.parseColor("#d32f2f"));
        }
    }

    /**
     * Argument order is latitude, latitude2, longitude, longitude2, then the two elevations; the
     * result is in metres. Two points one degree of latitude apart at equal elevation give about
     * 111195 m.
     */
    public static double calculateDistance(double latitude, double latitude2,
                                           double longitude, double longitude2, double el1, double el2) {
        // Earth radius in kilometres; this local R hides the resource class R inside this method
        // only.
        final int R = 6371; // Radius of the earth
        Double latDistance = Math.toRadians(latitude2 - latitude);
        Double lonDistance = Math.toRadians(longitude2 - longitude);
        Double a = Math.sin(latDistance / 2) * Math.sin(latDistance / 2)
                + Math.cos(Math.toRadians(latitude))
                * Math.cos(Math.toRadians(latitude2)) * Math.sin(lonDistance / 2)
                * Math.sin(lonDistance / 2);
        // Haversine central angle in radians; times R gives kilometres, and the factor 1000 turns
        // that into metres.
        Double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        // Distance in m
        Double distance = R * c * 1000;
        // Joins ground distance and height difference by Pythagoras: 400 m across and 300 m up
        // gives 500 m.
        distance = Math.pow(distance, 2) + Math.pow(el1 - el2, 2);
        return Math.sqrt(distance);

    }

    /**
     * Prefers sizes within 0.1 of the screen aspect ratio and, among those, the height closest to
     * the screen height; if none match, the ratio is ignored. With a 1920x1080 screen, 1280x720
     * (1.78) is kept while 1440x1080 (1.33) is skipped.
     */
    private Camera.Size chooseOptimalSize(final List<Camera.Size> list
            , final int screenWidth, final int screenHeight) {
        final double ASPECT_TOLERANCE = 0.1;
        double targetRatio = (double) screenWidth / screenHeight;

        // A null list gives null, handled by openCamera's catch.
        if (list == null)
            return null;

        Camera.Size optimalSize = null;

        double minDiff = Double.MAX_VALUE;
        double minDiffHeight = Double.MAX_VALUE;

        for (Camera.Size size : list) {
            double ratio = (double) size.width / size.height;

            if (Math.abs(ratio - targetRatio) > ASPECT_TOLERANCE)
                continue;

            if (Math.abs(size.height - screenHeight) < minDiffHeight) {
                optimalSize = size;
                minDiffHeight = Math.abs(size.height - screenHeight);
            }
        }

        if (optimalSize == null) {
            for (Camera.Size size : list) {
                if (Math.abs(size.height - screenHeight) < minDiff) {
                    optimalSize = size;
                    minDiff = Math.abs(size.height - screenHeight);
                }
            }
        }

        return optimalSize != null ? optimalSize : list.get(0);
    }

    /**
     * Values are appended as they are, without encoding, so placeType must already be valid inside
     * a query string.
     */
    public static String buildNearbySearchUrl(double latitude,
                                              double longitude, String placeType) {

        StringBuilder url = new StringBuilder(
                "https://maps.googleapis.com/maps/api/place/nearbysearch/json?");
        url.append("location=" + latitude + "," + longitude);
        url.append("&radius=" + searchRadius);
        url.append("&type=" + placeType);
        url.append("&sensor=true");
        url.append("&key=YOUR_API_KEY");
        return (url.toString());

    }

    /**
     * Hooks for subclasses; among them only onInitialLocation is called in this class, from
     * onLocationChanged.
     */
    public abstract void onSearchStarted();

    public abstract void onInitialLocation(Location location);

    public abstract void onQuerySubmitted(String query);

    public abstract void onHotelsLoaded(ArrayList<ArLocation> taskList, boolean refresh);


    /**
     * Scans every network the system reports; the result is true only if a WIFI or MOBILE network
     * is connected, so other kinds such as ethernet count as offline.
     */
    public boolean isNetworkAvailable() {

        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        // test for connection
        NetworkInfo[] netInfo = cm.getAllNetworkInfo();
        boolean isWifi = false;
        boolean isMobileData = false;
        for (NetworkInfo ni : netInfo) {
            if (ni.getTypeName().equalsIgnoreCase("WIFI"))
                if (ni.isConnected()){
                    isWifi = true;
                }
            if (ni.getTypeName().equalsIgnoreCase("MOBILE"))
                if (ni.isConnected())
                    isMobileData = true;

        }

        return isWifi || isMobileData;
    }

    /**
     * Order matters: the surface goes in first, the ArCamera view above it, then the camera is
     * opened and attached.
     */
    public void showCameraView() {

        showSurfaceView();

        if (arCamera == null) {
            arCamera = new ArCamera(this, cameraSurface);
        }

        // A view can have only one parent, and adding an attached view again throws, so it is
        // detached first; this lets the method run on every resume.
        if (arCamera.getParent() != null) {
            ((ViewGroup) arCamera.getParent()).removeView(arCamera);
        }

        parentLayout.addView(arCamera);
        arCamera.setKeepScreenOn(true);
        openCamera();
    }

    /**
     * Added last, so in the FrameLayout it is drawn above the surface and camera views; the detach
     * step has the same reason as in showCameraView.
     */
    public void showOverlayView() {
        if (overlayView.getParent() != null) {
            ((ViewGroup) overlayView.getParent()).removeView(overlayView);
        }

        parentLayout.addView(overlayView);
    }

    /**
     * Camera.open with no argument opens the first back-facing camera; any failure while opening
     * or configuring is ignored and no preview is shown.
     */
    public void openCamera() {
        if (Camera.getNumberOfCameras() > 0) {
            try {
                camera = Camera.open();
                DisplayMetrics metrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(metrics);
                // The preview size is chosen from the screen's pixel size so the picture fits the
                // display's shape.
                Camera.Size previewSize =  chooseOptimalSize(camera.getParameters().getSupportedPreviewSizes(), metrics.widthPixels, metrics.heightPixels);
                Camera.Parameters params = camera.getParameters();
                params.setPreviewSize(previewSize.width, previewSize.height);
                camera.setParameters(params);
                camera.startPreview();
                arCamera.setCamera(camera);
            } catch (Exception e) {

            }
        }
    }

    /**
     * Builds a new location client on each call; the connection result arrives in onConnected or
     * onConnectionFailed.
     */
    public void connectGoogleApi() {
        locationApiClient = new GoogleApiClient.Builder(this)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this).build();
        locationApiClient.connect();
    }


    /**
     * Warns about a slow link: Wi-Fi below 20 Mbps, or mobile data on GPRS or EDGE. No active
     * network or a paused activity shows nothing.
     */
    public void checkNetworkSpeed() {
        WifiManager wifiManager;
        WifiInfo wifiInfo;
        int linkSpeed;
        ConnectivityManager connManager = (ConnectivityManager)
                getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo info = connManager.getActiveNetworkInfo();
        if (info == null) return;
        if(info.getType() == ConnectivityManager.TYPE_WIFI && !isPaused) {
            wifiManager = (WifiManager) getApplicationContext().
                    getSystemService(Context.WIFI_SERVICE);
            wifiInfo = wifiManager.getConnectionInfo();
            if (wifiInfo != null) {
                // getLinkSpeed reports megabits per second, so 18 gives a warning and 54 does not.
                linkSpeed = Integer.valueOf(wifiInfo.getLinkSpeed());
                if (linkSpeed < 20) {
                    Toast.makeText(ArActivity.this, // Calling Context
                            "It seems your wifi is slow.", //Message to toast
                            Toast.LENGTH_SHORT//Duration of the Toast
                    ).show();
                }
            }
        }
        else if(info.getType() == ConnectivityManager.TYPE_MOBILE && !isPaused) {
            if (info.getSubtype() == TelephonyManager.NETWORK_TYPE_GPRS) {
                Toast.makeText(ArActivity.this,
                        "It seems your network is slow.",
                        Toast.LENGTH_SHORT).show();
            }
            else if(info.getSubtype() == TelephonyManager.NETWORK_TYPE_EDGE) {
                Toast.makeText(ArActivity.this,
                        "It seems your network is slow.",
                        Toast.LENGTH_SHORT).show();
            }
        }
    }
    /**
     * Detaches the surface from any earlier parent before adding it to the frame, for the same
     * single-parent reason as showCameraView.
     */
    public void showSurfaceView() {
        if (cameraSurface.getParent() != null) {
            ((ViewGroup) cameraSurface.getParent()).removeView(cameraSurface);
        }

        parentLayout.addView(cameraSurface);
    }

    /**
     * Callback cleared, preview stopped, camera released, then references dropped; because of the
     * null check, further calls do nothing.
     */
    public void releaseCamera() {
        try {
            if (camera != null) {
                camera.setPreviewCallback(null);
                camera.stopPreview();
                camera.release();
                camera = null;
                arCamera.setCamera(null);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Shows the camera view if the camera permission is granted.
     */
    public void startCameraIfAllowed() {
        if (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                showCameraView();
        }
    }
    /**
     * A missing permission leads to the settings dialog rather than a runtime request, so the user
     * has to grant it in system settings.
     */
    public void checkCameraPermission() {
    if(checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            showCameraPermissionDialog();
        }
      else {
        showCameraView();
        }
    }


    /**
     * With the permission granted this is where the location client gets connected on each resume;
     * without it only the settings dialog appears.
     */
    public void checkLocationPermission() {
        if(checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                showLocationPermissionDialog();
        }
        else {
            connectGoogleApi();
        }
    }

    /**
     * Asks through the system prompt; the answer comes back with storagePermissionCode, which
     * onRequestPermissionsResult here does not act on.
     */
    public void checkStoragePermission() {
        if(checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{ Manifest.permission.WRITE_EXTERNAL_STORAGE }, storagePermissionCode);
        }
    }

    /**
     * Shows Camera Access Permission Popup
     */
    public void showCameraPermissionDialog() {
        // The button opens this app's details page in system settings; NEW_TASK starts it as a
        // separate task.
        AlertDialog.Builder settingsAlert = new AlertDialog.Builder(ArActivity.this);
        settingsAlert.setTitle("Camera Not Enabled!");
        settingsAlert.setMessage("You have forcefully denied some of the required permissions for Camera. Please open settings, go to permissions and allow them.");
        settingsAlert.setPositiveButton("Setting",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Intent myAppSettings = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getApplicationContext().getPackageName(), null));
                        myAppSettings.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(myAppSettings);
                    }
                });
        settingsAlert.show();
    }

    /**
     * Same settings path as the camera dialog, for the location permission.
     */
    public void showLocationPermissionDialog() {
        AlertDialog.Builder settingsAlert = new AlertDialog.Builder(ArActivity.this);
        settingsAlert.setTitle("Location Not Enabled!");
        settingsAlert.setMessage("You have forcefully denied some of the required permissions for location. Please open settings, go to permissions and allow them.");
        settingsAlert.setPositiveButton("Setting",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Intent myAppSettings = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getApplicationContext().getPackageName(), null));
                        myAppSettings.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(myAppSettings);
                    }
                });
        settingsAlert.show();
    }

    /**
     * Reuses the dialog built in onCreate, so it must not be called before onCreate.
     */
    public void showLocationErrorDialog() {
        locationDialog.setTitle("Your location could not be determined!");
        locationDialog.setMessage("You have forcefully denied some of the required permissions for location. " +
                "Please open settings, go to permissions and allow them.");
        locationDialog.show();
    }

    /**
     * Called from onLocationChanged on each fix while storage access is missing; the dialog is
     * dismissed there once access is granted.
     */
    public void showStorageErrorDialog() {
        storageDialog.setTitle("Storage Access Not Enabled!");
        storageDialog.setMessage("You have forcefully denied some of the required permissions for Storage. " +
                "Please open settings, go to permissions and allow them.");
        storageDialog.show();
    }

    /**
     * Updates are removed only from a connected client, then the client is disconnected; failures
     * are ignored and the map client is left as it is.
     */
    public void stopLocationUpdates() {
        try {
            if (locationApiClient != null) {
                if (locationApiClient.isConnected()) {
                    LocationServices.FusedLocationApi.removeLocationUpdates(
                            locationApiClient, this);
                }
                locationApiClient.disconnect();
            }
        } catch (Exception e) {
        }
    }
    /**
     * Passes currentLocation and its altitude to the overlay, and does nothing while either is
     * null.
     */
    public void updateOverlayLocation(boolean refresh) {
        if (overlayView != null && currentLocation != null) {
            altitude = currentLocation.getAltitude();
            overlayView.setUserLocation(currentLocation, true, altitude);
        }
    }

    /**
     * Polls itself while started: every path posts another call, pending calls are removed in
     * onStop, and each onStart begins a new chain. A jump over 9000 m sets teleportDetected and
     * checks again in 10 s. A
     * move over minMoveDistance (20 m) sets isMoving and resets sampleCount, so the next accurate
     * fix becomes the new baseline; it rechecks in 10 s up to 150 m and 7 s beyond. Otherwise it
     * rechecks every second. This method only ever sets isMoving and teleportDetected to true.
     */
    public void checkLocationChange() {
        if (!isPaused) {
            // Until a baseline and a latest accurate fix both exist there is nothing to compare,
            // so it waits one second.
            if (previousLocation != null && latestLocation != null) {
                float impr = previousLocation.distanceTo(latestLocation);
                // Distances in metres: 12000 takes the jump branch, 80 the moving branch with a 10
                // s wait, 400 the moving branch with 7 s, and 15 the one-second recheck.
                if (impr > 9000 && !isRouting && !isPaused) {
                    teleportDetected = true;
                    uiHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            checkLocationChange();
                        }
                    }, 10000);
                } else if (impr > (minMoveDistance) && !isRouting && !isPaused) {
                    sampleCount = 0;
                    isMoving = true;
                    Handler moveHandler = uiHandler;
                    if(impr <= 150.0f) {
                        moveHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                checkLocationChange();
                            }
                        }, 10000);
                    } else {
                        moveHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                checkLocationChange();
                            }
                        }, 7000);
                    }
                } else {
                    uiHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            checkLocationChange();
                        }
                    }, 1000);
                }
            } else {
                uiHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        checkLocationChange();
                    }
                }, 1000);
            }
        } else {
            // While paused it still polls every second without comparing, so comparing resumes as
            // soon as isPaused clears.
            uiHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    checkLocationChange();
                }
            }, 1000);
        }
    }

    /**
     * Receives the LocationFinder fallback fix from onConnected; null shows the error dialog on
     * the UI thread, and a fix updates the address and starts continuous updates. Errors are
     * ignored.
     */
    LocationFinder.LocationCallback locationCallback = new LocationFinder.LocationCallback() {
        @Override
        public void onLocationResult(Location loc) {
            try {
                currentLocation = loc;
                if(currentLocation == null) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showLocationErrorDialog();
                        }
                    });
                }
                if (currentLocation != null) {
                    updateAddress(currentLocation);
                    startLocationUpdate();
                }
            } catch (Exception e) {

            }
        }
    };

    /**
     * Hands the list to the overlay and keeps the list and maxDistance for the arrow rules.
     */
    public void setLocations(ArrayList<ArLocation> locations, boolean refresh, int totalElements, int maxDistance) {
        overlayView.setLocations(locations, refresh, totalElements, maxDistance);
        this.locations = locations;
        this.maxDistance = maxDistance;
    }

    /**
     * INVISIBLE keeps the map fragment laid out while hiding it; the camera is added before the
     * overlay so the overlay ends up on top.
     */
    public void showCameraMode() {
        cameraMode = true;
        SupportMapFragment mapFrag = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        mapFrag.getView().setVisibility(View.INVISIBLE);
        startCameraIfAllowed();
        showOverlayView();
    }

    /**
     * Must run after setContentView, because every lookup needs the inflated layout; it also
     * creates the overlay around the camera surface.
     */
    public void initViews() {
        loadingLayout = (LinearLayout)findViewById(R.id.layout_loading);
        cameraSurface = (SurfaceView)findViewById(R.id.surface_view);
        messageText = (TextView)findViewById(R.id.tv_msg);
        messageValueView = (TextView)findViewById(R.id.tv_msg_value);
        parentLayout = (FrameLayout)findViewById(R.id.parent_frame_layout);
        cityText = (TextView)findViewById(R.id.tv_city);
        // Selected state is what lets a marquee-ellipsized TextView scroll a long address.
        cityText.setSelected(true);
        sensorManager = (SensorManager)getSystemService(SENSOR_SERVICE);
        overlayView = new ArOverlayView(this, cameraSurface);
        detailsLayout = (FrameLayout)findViewById(R.id.layout_details);
        filterLayout = (LinearLayout)findViewById(R.id.layout_filter);
        onboardLayout = (FrameLayout)findViewById(R.id.layout_onboard_screen);
        hotelFilterLayout = (LinearLayout)findViewById(R.id.iv_hotel_filter);
        distanceText = (TextView)findViewById(R.id.tv_distance);
        directionLeftRight = (LinearLayout)findViewById(R.id.direction_left_right_ar);
        leftArrow = (LinearLayout)directionLeftRight.findViewById(R.id.left);
        rightArrow = (LinearLayout)directionLeftRight.findViewById(R.id.right);
        distanceMenu = (LinearLayout)findViewById(R.id.distance_menu_ar);
        // Left steps back one filter: Distance to Price, Price to Star, Star to All; in All it
        // does nothing.
        leftArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isStarFilter) {
                    isAllFilter = true;
                    isStarFilter = false;
                    isPriceFilter = false;
                    isDistanceFilter = false;
                } else if(isPriceFilter) {
                    isAllFilter = false;
                    isStarFilter = true;
                    isPriceFilter = false;
                    isDistanceFilter = false;
                    // Returning to Star from Price shows the right arrow again when there is room
                    // for Price (over 60).
                    if(maxDistance > 60) {
                        rightArrow.setVisibility(View.VISIBLE);
                    }
                } else if(isDistanceFilter) {
                    isAllFilter = false;
                    isStarFilter = false;
                    isPriceFilter = true;
                    isDistanceFilter = false;
                    if(maxDistance > 90) {
                        rightArrow.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        // Right steps forward: All to Star needs maxDistance over 30, Star to Price over 60, Price
        // to Distance over 90. With 75, All goes to Star (arrow stays), Star to Price hides the
        // arrow, and Distance cannot be reached.
        rightArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(maxDistance > 30 && isAllFilter) {
                    isStarFilter = true;
                    isAllFilter = false;
                    isPriceFilter = false;
                    isDistanceFilter = false;
                    if(maxDistance < 60) {
                        rightArrow.setVisibility(View.GONE);
                    }
                } else if(maxDistance > 60 && isStarFilter) {
                    isStarFilter = false;
                    isAllFilter = false;
                    isPriceFilter = true;
                    isDistanceFilter = false;
                    if(maxDistance < 90) {
                        rightArrow.setVisibility(View.GONE);
                    }
                } else if(maxDistance > 90 && isPriceFilter) {
                    isStarFilter = false;
                    isAllFilter = false;
                    isPriceFilter = false;
                    isDistanceFilter = true;
                    rightArrow.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * The permission request runs first; the map then loads asynchronously and calls onMapReady.
     */
    public void showMapMode() {
        cameraMode = false;
        requestLocationPermission();

        FragmentManager fragmentManager = getSupportFragmentManager();
        SupportMapFragment mapFrag = (SupportMapFragment) fragmentManager
                .findFragmentById(R.id.map);
        mapFrag.getMapAsync(this);
        mapFrag.getView().setVisibility(View.VISIBLE);
        // Removes the surface, camera and overlay views, and releases the camera itself.
        releaseCamera();
        parentLayout.removeAllViews();

    }

    @Override
    public void onConnected(Bundle bundle) {
        // Both locationApiClient and mapApiClient report here, because both register this
        // activity. Either way, the last location is read through locationApiClient, and once
        // locationFixed is set only the updates are started again.
        if (!locationFixed) {
            currentLocation = LocationServices.FusedLocationApi.getLastLocation(locationApiClient);
            updateAddress(currentLocation);
            if (currentLocation == null) {
                Toast.makeText(this, "Getting your location, please wait..", Toast.LENGTH_LONG).show();
                // Fallback for no cached fix: LocationFinder reports through locationCallback,
                // which starts updates once it has a location.
                new LocationFinder().requestLocation(this, locationCallback);

            }
            if (currentLocation != null) {
                // This runs before the map-mode request below is built, so with a cached fix the
                // updates use the high-accuracy request from createLocationRequest.
                startLocationUpdate();
            }
            // In map mode the request is replaced by a balanced-power one (100 ms interval, 1 s
            // fastest); updates started later through locationCallback use this one.
            if (!cameraMode) {
                locationRequest = new LocationRequest();
                locationRequest.setInterval(100);
                locationRequest.setFastestInterval(1000);
                locationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
                ContextCompat.checkSelfPermission(this,
                        Manifest.permission.ACCESS_FINE_LOCATION);
            }
        } else {
            startLocationUpdate();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        storageDialog = new AlertDialog.Builder(ArActivity.this).create();
        locationDialog = new AlertDialog.Builder(ArActivity.this).create();
        setContentView(R.layout.activity_ar);
        initViews();
        initRotationSensor();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseCamera();
        stopLocationUpdates();
    }

    @Override
    public void onLocationChanged(Location plocation) {
        // Stamped for every fix, accurate or not, so the GPS watchdog sees any delivery as a live
        // signal.
        lastLocationTime = System.currentTimeMillis();
        showRandomHint();
        float accuracy = plocation.getAccuracy();
        String provider = plocation.getProvider();
        float speed = plocation.getSpeed();
        // Only fixes with accuracy under 50 m move the baseline or latest point; a fix reporting
        // 65 m still updates currentLocation and the UI but not movement detection.
        if(accuracy < 50) {
            // First accurate fix after a reset becomes the baseline copy.
            if(sampleCount == 0) {
                initialLatitude = plocation.getLatitude();
                initialLongitude = plocation.getLongitude();
                initialAltitude = plocation.getAltitude();
                previousLocation = new Location("location");
                previousLocation.setLatitude(plocation.getLatitude());
                previousLocation.setLongitude(plocation.getLongitude());
                previousLocation.setAltitude(plocation.getAltitude());
            }
            double userLatitude = plocation.getLatitude();
            double userLongitude = plocation.getLongitude();
            double userAltitude = plocation.getAltitude();

            // Fresh copy on each accurate fix, so checkLocationChange measures from the baseline
            // to the newest fix.
            latestLocation = new Location("location");
            latestLocation.setLatitude(plocation.getLatitude());
            latestLocation.setLongitude(plocation.getLongitude());
            latestLocation.setAltitude(plocation.getAltitude());
            sampleCount++;
        }
        if (!locationFixed) {
            currentLocation = plocation;
        }
        // Checked on every fix, so the storage dialog comes back until access is granted and then
        // is dismissed once.
        if(checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            storageDenied = true;
            showStorageErrorDialog();
        } else if(storageDenied) {
            storageDenied = false;
            storageDialog.dismiss();
        }

        // The filter section appears only when location and camera are granted and the loading
        // layout is already gone.
        if(checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            FrameLayout filterLayout = (FrameLayout)findViewById(R.id.layout_filter_section);
            if(loadingLayout.getVisibility() == View.GONE && filterLayout != null) {
                filterLayout.setVisibility(View.VISIBLE);
            }
            if(searchType.equals("hotel") && loadingLayout.getVisibility() == View.GONE) {
                hotelFilterLayout.setVisibility(View.VISIBLE);
            }
        }

        // Connectivity is sampled here, and the GPS watchdog uses the result to decide whether to
        // keep running.
        hasInternet = isNetworkAvailable();
        if (!hasInternet) {
            showSnackbar(this, "you are not connected to internet. " +
                    "Please connect to the internet and try again", true);
        }
        if(currentLocation != null) {
            updateAddress(currentLocation);
        }
        lastLocation = plocation;
        updateOverlayLocation(false);
        // First delivery: onInitialLocation gets the current location, and only if it is not null.
        if (!hasInitialLocation) {
            hasInitialLocation = true;
            if(currentLocation != null)  {
                onInitialLocation(currentLocation);
            }
        }

        latitudeText = String.valueOf(plocation.getLatitude());
        longitudeText = String.valueOf(plocation.getLongitude());
        try {
            // In map mode the marker is redrawn and the camera moved; if the map is not ready yet
            // googleMap is null and the exception is swallowed, so that fix draws no marker.
            if (!cameraMode) {
                if(currentLocation != null) {

                    currentLatitude = currentLocation.getLatitude();
                    currentLongitude = currentLocation.getLongitude();
                    mapLocation = currentLocation;
                    if (myCurrentMarker != null) {
                        myCurrentMarker.remove();
                    }
                    LatLng latlng = new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude());
                    MarkerOptions markerOpt = new MarkerOptions();
                    markerOpt.position(latlng);
                    markerOpt.title("Current Location");
                    markerOpt.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_BLUE));
                    myCurrentMarker = googleMap.addMarker(markerOpt);
                    if (myCurrentMarker != null) {
                        googleMap.moveCamera(CameraUpdateFactory.newLatLng(latlng));
                        // zoomBy is relative, so this adds 15 zoom levels to the current zoom, and
                        // the map clamps it at its maximum.
                        googleMap.animateCamera(CameraUpdateFactory.zoomBy(15.0f));
                        if (mapApiClient != null) {
                            mapApiClient.connect();
                            LocationServices.FusedLocationApi
                                    .removeLocationUpdates(mapApiClient, ArActivity.this);
                        }
                    }
                }
            }
        }catch(Exception e){}
    }

    /**
     * GoogleMap Implementation
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        ArActivity.googleMap = googleMap;
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            connectMapApi();
            ArActivity.googleMap.setMyLocationEnabled(true);
        }
    }

    @Override
    protected void onPause() {
        isPaused = true;
        releaseCamera();
        stopLocationUpdates();
        sensorManager.unregisterListener(this);
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        if(requestCode == locationPermissionCode) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.ACCESS_FINE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED) {
                    if (mapApiClient == null) {
                        connectMapApi();
                    }
                    if (googleMap != null) {
                        googleMap.setMyLocationEnabled(true);
                    }
                }
            }else {
                Toast.makeText(this, "Permission Denied", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    protected void onResume() {
        isPaused = false;
        super.onResume();
        uiHandler.removeCallbacks(gpsOnRunnable);
        uiHandler.postDelayed(gpsOnRunnable, 1 * 1000);
        showRandomHint();
        createLocationRequest();
        checkLocationPermission();
        checkStoragePermission();
        checkCameraPermission();
        registerCompassListener();
        PackageManager pm = getPackageManager();
        boolean gyroscopeAvailable = pm.hasSystemFeature(PackageManager.FEATURE_SENSOR_GYROSCOPE);
        boolean compassAvailable = pm.hasSystemFeature(PackageManager.FEATURE_SENSOR_COMPASS);
        // Camera mode needs both a gyroscope and a compass feature; any other case falls back to
        // the map.
        if(gyroscopeAvailable && compassAvailable && cameraMode) {
            showCameraMode();
        }
        else {
            showMapMode();
        }

    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /**
     * Overlay View Implementation
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        // Builds a 4x4 rotation matrix and multiplies it by the camera's projection; without an
        // ArCamera the projection is all zeros, so the overlay receives an all-zero matrix.
        if (event.sensor.getType() == Sensor.TYPE_ROTATION_VECTOR) {

            final float[] rotationMatrixFromVector = new float[16];
            final float[] rotationMatrix = new float[16];

            SensorManager.getRotationMatrixFromVector(rotationMatrixFromVector, event.values);
            float[] projectionMatrix = new float[16];
            if (arCamera != null) {
                projectionMatrix = arCamera.getProjectionMatrix();
            }
            Matrix.multiplyMM(rotationMatrix, 0, projectionMatrix, 0, rotationMatrixFromVector, 0);
            overlayView.setRotationMatrix(rotationMatrix);

            // The tilt hints are driven only by the sensor that initRotationSensor stored.
            if (event.sensor == rotationSensor) {
                // Only the first four components are kept; a fifth value is the estimated heading
                // accuracy.
                if (event.values.length > 4) {
                    float[] truncatedRotationVector = new float[4];
                    System.arraycopy(event.values, 0, truncatedRotationVector, 0, 4);
                    updateDirectionOverlay(truncatedRotationVector);
                } else {
                    updateDirectionOverlay(event.values);
                }
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (!isPaused) {
            uiHandler.postDelayed(gpsOnRunnable, 1 * 1000);

        }

        uiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                checkLocationChange();
            }
        }, 15000);
    }

    @Override
    protected void onStop() {
        uiHandler.removeCallbacksAndMessages(null);
        super.onStop();
    }

    @Override
    public void onConnectionSuspended(int i) {
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
    }

    /**
     * Each call builds and connects a new client; since this activity is its callback, the
     * connection also reaches onConnected.
     */
    protected synchronized void connectMapApi() {
        mapApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this).addApi(LocationServices.API)
                .build();
        mapApiClient.connect();
    }

    /**
     * Registers for the default rotation-vector sensor at the half-second rate; any failure is
     * shown as a toast and the direction hints then get no events.
     */
    public void initRotationSensor() {
        try {
            rotationSensorManager = (SensorManager) this.getSystemService(SENSOR_SERVICE);
            rotationSensor = rotationSensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
            rotationSensorManager.registerListener(this, rotationSensor,
                    sensorDelayUs);
        } catch(Exception e) {
            Toast.makeText(this, "Hardware compatibility issue", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Returns true only when the permission is already granted; otherwise it asks, returns false,
     * and the answer arrives in onRequestPermissionsResult.
     */
    public boolean requestLocationPermission() {
        if (ContextCompat.checkSelfPermission(ArActivity.this,
                android.Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            // Both branches request the permission directly.
            if (ActivityCompat.shouldShowRequestPermissionRationale(ArActivity.this,
                    android.Manifest.permission.ACCESS_FINE_LOCATION)) {
                ActivityCompat.requestPermissions(ArActivity.this,
                        new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION},
                        locationPermissionCode);
            } else {
                ActivityCompat.requestPermissions(ArActivity.this,
                        new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION},
                        locationPermissionCode);
            }
            return false;
        } else
            return true;
    }

    /**
     * Reverse-geocodes one address on the calling thread; Geocoder.getFromLocation can block while
     * it looks the address up. Any failure, including a null location, leaves the text unchanged.
     */
    public void updateAddress(Location locs) {
        try {
            if (manualLocation != null && manualLocation != "") {
                cityText.setText(manualLocation);
                Geocoder geocoder = new Geocoder (this, Locale.getDefault());
                List<Address> listAddresses = geocoder.getFromLocation(locs.getLatitude(), locs.getLongitude(), 1);
                if(null!=listAddresses&&listAddresses.size() > 0){
                    localityName = listAddresses.get(0).getLocality();
                }
            } else {
                Geocoder geocoder = new Geocoder (this, Locale.getDefault());
                List<Address> listAddresses = geocoder.getFromLocation(locs.getLatitude(), locs.getLongitude(), 1);
                if(null!=listAddresses&&listAddresses.size() > 0){
                    String str = "";
                    str = String.valueOf(listAddresses.get(0).getAddressLine(0));
                    localityName = listAddresses.get(0).getLocality();
                    try {
                        String locality = listAddresses.get(0).getSubLocality();
                        String feature = listAddresses.get(0).getFeatureName();
                        // The picked area part is not used for the displayed address.
                        String area;
                        if (locality != null && localityName != null && !locality.equalsIgnoreCase(localityName)) {
                            // With a comma in the part, the piece after the first comma is taken;
                            // otherwise the whole part is used.
                            String[] passedAddressline = locality.split(",");
                            if (passedAddressline.length > 1) {
                                area = passedAddressline[1];
                            } else {
                                area = passedAddressline[0];
                            }
                        } else if(feature != null && localityName != null && !feature.equalsIgnoreCase(localityName)) {
                            String[] passedAddressline = feature.split(",");
                            if (passedAddressline.length > 1) {
                                area = passedAddressline[1];
                            } else {
                                area = passedAddressline[0];
                            }
                        }
                    }catch (Exception e){}

                    try {
                        if (cityFilter.isEmpty()) {
                            String addLine = str.toString();
                            // Empty fields in the address line would leave doubled commas and
                            // empty pieces in the split.
                            if (addLine.contains(",,")) {
                                addLine = addLine.replace(",,", ",");
                            }
                            String[] passedAddressline = addLine.split(",");
                            if (passedAddressline.length > 7) {
                                addLine = passedAddressline[0] + "," + passedAddressline[1] + "," + passedAddressline[2] + "," + passedAddressline[passedAddressline.length - 3] + "," + passedAddressline[passedAddressline.length - 2] + "," + passedAddressline[passedAddressline.length - 1];
                                cityText.setText(addLine);
                            } else {
                                cityText.setText(addLine);
                            }
                        } else {
                            String addLine = str.toString();
                            if (addLine.contains(",,")) {
                                addLine = addLine.replace(",,", ",");
                            }
                            if (addLine.contains(cityFilter)) {
                                String[] passedAddressline = addLine.split(",");
                                if (passedAddressline.length > 7) {
                                    addLine = passedAddressline[0] + "," + passedAddressline[1] + "," + passedAddressline[2] + "," + passedAddressline[passedAddressline.length - 3] + "," + passedAddressline[passedAddressline.length - 2] + "," + passedAddressline[passedAddressline.length - 1];
                                    cityText.setText(addLine);
                                } else {
                                    cityText.setText(addLine);
                                }
                            } else {
                                // The filter city is capitalised and put in front: "pune" gives
                                // "Pune, " before the address line, and that extra piece counts
                                // toward the seven-piece limit.
                                String city = cityFilter.substring(0, 1).toUpperCase() + cityFilter.substring(1);
                                addLine = city + ", " + addLine;
                                String[] passedAddressline = addLine.split(",");
                                if (passedAddressline.length > 7) {
                                    addLine = passedAddressline[0] + "," + passedAddressline[1] + "," + passedAddressline[2] + "," + passedAddressline[passedAddressline.length - 3] + "," + passedAddressline[passedAddressline.length - 2] + "," + passedAddressline[passedAddressline.length - 1];
                                    cityText.setText(addLine);
                                } else {
                                    cityText.setText(addLine);
                                }
                            }
                        }
                    } catch(Exception e) {
                    }
                }
            }
        } catch(Exception e){
        }
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
    }

    /**
     * connect does nothing on a client that is already connected or connecting; if it is still
     * connecting the request throws and is ignored, and onConnected calls this method again when a
     * location exists or locationFixed is set.
     */
    public void startLocationUpdate() {
        try {
            if (locationApiClient != null) {
                locationApiClient.connect();
            }
            LocationServices.FusedLocationApi.requestLocationUpdates(
                    locationApiClient, locationRequest, this);
        } catch (Exception e) {
        }
    }

    /**
     * Built on every resume before the client connects; onConnected replaces it in map mode.
     */
    public void createLocationRequest() {
        locationRequest = new LocationRequest();
        locationRequest.setInterval(updateIntervalMs);
        locationRequest.setFastestInterval(fastestIntervalMs);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    /**
     * Compares slope angles built from raw latitude and longitude differences; atan returns
     * radians, so headingDiff is read in radians. A place counts as right when the north angle
     * minus its angle exceeds headingDiff, otherwise left.
     */
    public void updateHotelDirections(ArrayList<ArLocation> locations, double headingDiff) {
        double northDirection,hotelLocation, longitude, latitude, slopNorth;
        longitude = currentLongitude;
        latitude = currentLatitude;
        // A longitude of exactly 0 divides by zero in double arithmetic and gives infinity, and
        // atan of that is ±π/2, so no exception is thrown.
        slopNorth = (90 - latitude)/(0 - longitude);
        northDirection = Math.atan(slopNorth);
        leftCount = 0;
        rightCount = 0;
        if(locations != null) {

            for(int i=0; i < locations.size(); i++) {
                ArLocation tempLocation = locations.get(i);
                hotelLocation = Math.atan((tempLocation.getHotelLocation().getLatitude() - latitude) /
                        (tempLocation.getHotelLocation().getLongitude() - longitude));
                // At latitude 0, longitude 10, the north angle is atan(-9), about -1.46; a place
                // at 1, 11 gives atan(1), about 0.79, so the difference of about -2.25 counts it
                // as left when headingDiff is 0.
                if((((northDirection - hotelLocation )) > headingDiff)){
                    rightCount++;
                }else{
                    leftCount++;
                }
            }
            // Arrows show only in camera mode and only on a side that has at least one place.
            if(leftCount == 0 || !cameraMode){
                leftArrow.setVisibility(View.GONE);
            }else{
                leftArrow.setVisibility(View.VISIBLE);
            }
            if(rightCount == 0 || !cameraMode){
                rightArrow.setVisibility(View.GONE);
            }else{
                rightArrow.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Shows a random hint, picked from the first four hints, on the screen.
     */
    public void showRandomHint() {
        // Called on each location fix and each resume, so the hint changes often.
        arHintText = (TextView) findViewById(R.id.ar_tv);
        List<String> hints = new ArrayList<>();
        hints.add("Say something like \"ATMs near McDonalds\"");
        hints.add("Say something like \"Hotel with free breakfast having hospital nearby\"");
        hints.add("Say something like \"Hospitals having ATM nearby\"");
        hints.add("Say something like \"Hotel with swimming pool and good Bar\"");
        hints.add("Say something like \"Hotels with swimming pool and free WiFi having McDonald\u2019s nearby\"");
        hints.add("Say something like \"Show me ATMs near Police Station\"");
        hints.add("Say something like \"Show 3 star hotels\"");
        hints.add("Say something like \"Show petrol pump within 1 KM\"");
        hints.add("Say something like \"Hotels with price between 2000 to 10000\"");
        hints.add("Say something like \"Hotels with price less than 4000 \"");
        hints.add("Say something like \"Show me nearby tourist spot\"");
        hints.add("Say something like \"Hotels near Police Station\"");
        // nextInt(4) returns 0 to 3, which fixes the range of entries that can be shown.
        int hintIndex = new SecureRandom().nextInt(4);
        arHintText.setText(hints.get(hintIndex));
    }

    /**
     * Registers sensor manager for compass sensor
     */
    public void registerCompassListener() {
        // Registered again on every resume at the fastest rate, alongside the half-second
        // registration from initRotationSensor; onPause removes this listener.
        sensorManager.registerListener(ArActivity.this,
                sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR),
                SensorManager.SENSOR_DELAY_FASTEST);
    }
}
