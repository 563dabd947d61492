/*
 * Base screen for a cab booking flow: it shows a map with pickup and dropoff tiles, fills the
 * pickup from the device location or the map centre, and fills dropoff from a place search. On
 * view creation it binds the shared views, asks for the map asynchronously and starts a 20-second
 * location timer. A device fix or a map-centre read goes through onCoordinatesObtained to a
 * reverse geocode, and the resulting Place lands in onStartPlaceObtained. A search started from a
 * tile records locationTypeChosen, so the result passed back to onPlacesObtained is routed to
 * pickup or dropoff. googleMap stays null until onMapReady, so each map method that can run
 * earlier checks it first.
 */
package com.zalritro.cars.fragment;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import androidx.annotation.Nullable;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import androidx.fragment.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.zalritro.cars.R;
import com.zalritro.cars.activity.BaseActivity;
import com.zalritro.cars.home.activity.CabHomeActivity;
import com.zalritro.cars.dialogs.NotificationDialog;
import com.zalritro.cars.interfaces.OnFragmentChangeListener;
import com.zalritro.cars.interfaces.OnProductChosenListener;
import com.zalritro.cars.models.Locality;
import com.zalritro.cars.models.NotificationDetails;
import com.zalritro.cars.models.p2p.Place;
import com.zalritro.cars.task.google.GoogleReverseGeoCoder;
import com.zalritro.cars.widgets.googlemap.MyMapFragment;
import com.zalritro.toolkit.activity.CurrentContextProvider;

/**
 * Subclasses supply the layout, which must contain every view id looked up in
 * initializeCommonView, and a product code.
 */
public abstract class CabBaseFragment extends BaseFragment implements View.OnClickListener, OnMapReadyCallback, OnProductChosenListener {


    /**
     * Cancelled by stopCurrentLocationTimer; when it runs out with no device fix, the pickup tile
     * falls back to a manual prompt.
     */
    public LinearLayout dropoffBaseLayout;
    public CountDownTimer locationTimer;
    private MyMapFragment mapFragment;
    private GoogleMap googleMap;

    private ImageView locationPin;
    private FloatingActionButton zoomLocationIcon;
    /**
     * Set in onAttach; the geocode callbacks check it together with isAdded before they touch the
     * UI.
     */
    private boolean attached;
    private OnFragmentChangeListener fragmentChangeListener;

    public static String LOCATION_TYPE_PICKUP = "pickup";
    public static String LOCATION_TYPE_DROP = "drop";


    private TextView pickupLocationDetailText;
    private TextView dropoffLocationDetailText;
    /**
     * Holds LOCATION_TYPE_PICKUP or LOCATION_TYPE_DROP while a search is open; onPlacesObtained
     * reads it to decide which tile the result fills.
     */
    private String locationTypeChosen;

    private RelativeLayout mainLayout;
    private RelativeLayout locationsLayout;

    private ProgressBar mProgressBar;

    /**
     * Runs the delayed map-centre read in onMapRelease.
     */
    private Handler handler = new Handler();
    private boolean mapHeld;
    private Location currentLocation;
    /**
     * When true, the next camera change clears it and reads the map centre once.
     */
    private boolean currentLocationZoomed;
    /**
     * Kept apart from the order's start place: getLocation and onCurrentLocationObtained check
     * getOrder(), while stopCurrentLocationTimer and the search methods check this field.
     */
    private Place startPlace;

    @Override
    public void onResume() {
        super.onResume();


    }

    protected static Fragment newInstance(int position) {
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (this.getArguments() != null) {
            handleNotifications(this.getArguments());
        }
        // onAttach runs before onCreate, so the listener is normally set by now; only
        // P2PBaseFragment subclasses announce themselves here, and the others do so through
        // setUserVisibleHint.
        if (this instanceof P2PBaseFragment && fragmentChangeListener != null) {
            fragmentChangeListener.setVisibleFragment(this);
        }

    }

    protected void handleNotifications(Bundle bundle) {

    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The views must be bound before getLocation writes the pickup text and starts the timer.
        initializeCommonView(view);

        getLocation();
    }

    protected void getLocation() {
        // Shows the progress message only when the order has no start place, so a pickup that is
        // already chosen stays on screen.
        if (getOrder().getStartPlace() == null) {
            displayPickupLocation(getResources().getString(R.string.get_location_progress_message));
        }
        startLocationtimer(new Handler());
    }

    protected void displayPickupLocation(String address) {
        pickupLocationDetailText.setText(address);
    }

    public void onCurrentLocationObtained(Location location) {
        if (getActivity() != null) {
            if (getOrder().getStartPlace() == null) {
                // A null fix shows a prompt and hides the progress bar but leaves the timer
                // running; a real fix cancels the timer, adds a marker, zooms to level 15 and
                // reverse-geocodes the point into the pickup tile.
                if (location == null) {
                    displayPickupLocation("Enter Pick-up currentLocation");
                    mProgressBar.setVisibility(View.GONE);
                } else {
                    stopCurrentLocationTimer();
                    this.currentLocation = location;
                    markCurrentLocation();
                    zoomAndCentreMapToLocation(currentLocation.getLatitude(), currentLocation.getLongitude());
                    onCoordinatesObtained(currentLocation.getLatitude(), currentLocation.getLongitude());
                }
            }
        }
    }

    private void markCurrentLocation() {
        // Either the location or the map can arrive first, so this is called from both
        // onCurrentLocationObtained and onMapReady; only the second of the two calls finds both
        // present and adds the marker.
        if (this.currentLocation != null && this.googleMap != null) {
            googleMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_markermap)).position(new LatLng(this.currentLocation.getLatitude(), this.currentLocation.getLongitude())));
        }
    }

    private void startLocationtimer(final Handler handler) {
        // 20000 ms with 1000 ms ticks; the ticks do nothing, and onFinish acts only if no fix was
        // stored within the 20 seconds.
        locationTimer = new CountDownTimer(20000, 1000) {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                if (currentLocation == null) {
                    // Posts the stop to the handler passed in, which getLocation creates on the
                    // thread that runs onViewCreated.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            stopCurrentLocationTimer();
                        }
                    });
                }
            }
        };
        locationTimer.start();
    }

    protected void stopCurrentLocationTimer() {
        // Replaces the progress text with a prompt only if no start place was set, so stopping the
        // timer after a pick keeps the chosen address.
        if (getStartPlace() == null) {
            displayPickupLocation("Choose Pickup Location");
        }
        mProgressBar.setVisibility(View.GONE);
        if (locationTimer != null) {
            locationTimer.cancel();
        }
    }

    protected void onCoordinatesObtained(double currentLatitude, double currentLongitude) {
        // Skips the geocode when the fragment is detached or the point is exactly (0.0, 0.0).
        if (isAttached() && isAdded() && !isInvalidLocation(currentLatitude, currentLongitude)) {
            reverseGeoCode(currentLatitude, currentLongitude);
        }
    }

    protected void zoomAndCentreMapToLocation(double currentLatitude, double currentLongitude) {
        if (googleMap != null) {
            // Sets both the target and zoom level 15, while centreMapToLocation keeps the current
            // zoom.
            googleMap.animateCamera(
                    CameraUpdateFactory.newLatLngZoom(new LatLng(currentLatitude, currentLongitude), 15f));
        }
    }

    public void centreMapToLocation(double currentLatitude, double currentLongitude) {
        if (googleMap != null) {
            googleMap.animateCamera(
                    CameraUpdateFactory.newLatLng(new LatLng(currentLatitude, currentLongitude)));
        }
    }

    protected void reverseGeoCode(double currentLatitude, double currentLongitude) {
        // The progress text shows until the geocoder answers; only the reverse-geocode callback
        // acts, and the forward-geocode and exception callbacks are empty.
        displayPickupLocation(getResources().getString(R.string.get_location_progress_message));

        new GoogleReverseGeoCoder(getActivity(), currentLatitude, currentLongitude, new GoogleReverseGeoCoder.GeoCoderInterface() {
            @Override
            public void onLocationGeocoded(Double latitude, Double longitude, String formattedAddress) {
            }

            @Override
            public void onLocationReverseGeocoded(Locality locality, double latitude, double longitude) {
                // Uses the coordinates passed back by the geocoder together with the locality's
                // formatted address; the attach check drops results that arrive after the fragment
                // has left its activity.
                Place place = new Place(locality.getFormattedAddress(), latitude, longitude);
                if (isAttached() && isAdded()) {
                    onStartPlaceObtained(place);
                }
            }

            @Override
            public void onException(double currentLatitude, double currentLongitude) {

            }
        }).execute();
    }

    private boolean isInvalidLocation(double currentLatitude, double currentLongitude) {
        // True only when both values compare equal to 0.0; for example (0.0, 12.5) passes, and
        // since Double.compare orders -0.0 below 0.0, (-0.0, 0.0) passes too.
        return ((Double.compare(currentLatitude, 0.0) == 0)
                && (Double.compare(currentLongitude, 0.0) == 0));
    }

    protected void initializeCommonView(View view) {
        mapFragment = (MyMapFragment) getChildFragmentManager().findFragmentById(R.id.mapView);
        // onMapReady is called later; until then googleMap stays null.
        mapFragment.getMapAsync(this);
        mainLayout = (RelativeLayout) view.findViewById(R.id.mainLayout);
        locationsLayout = (RelativeLayout) view.findViewById(R.id.locationsLayout);

        LinearLayout pickupBaseLayout = (LinearLayout) view.findViewById(R.id.pickupBaseLayout);
        pickupBaseLayout.setVisibility(View.VISIBLE);
        pickupBaseLayout.setOnClickListener(this);
        TextView pickupLocationTitleText = (TextView) view.findViewById(R.id.pickupLocationTitleText);
        TextView dropoffLocationTitleText = (TextView) view.findViewById(R.id.dropoffLocationTitleText);
        pickupLocationDetailText = (TextView) view.findViewById(R.id.pickupLocationDetailText);
        pickupLocationDetailText.setHint("Enter Pick-up currentLocation");
        pickupLocationDetailText.setTextColor(getResources().getColor(R.color.black_55));

        dropoffBaseLayout = (LinearLayout) view.findViewById(R.id.dropoffBaseLayout);
        dropoffBaseLayout.setVisibility(View.VISIBLE);
        dropoffBaseLayout.setOnClickListener(this);
        dropoffLocationDetailText = (TextView) view.findViewById(R.id.dropoffLocationDetailText);
        dropoffLocationDetailText.setHint("Enter Pick-up currentLocation");
        dropoffLocationDetailText.setTextColor(getResources().getColor(R.color.black_55));

        // Must come after pickupLocationDetailText is assigned, because it writes through
        // displayPickupLocation, which uses that field.
        setLocationTileTexts(pickupLocationTitleText, pickupLocationDetailText,
                dropoffLocationTitleText,
                dropoffLocationDetailText);

        mProgressBar = (ProgressBar) view.findViewById(R.id.progressBar);

        setRegularFont(pickupLocationDetailText);
        zoomLocationIcon = (FloatingActionButton) view.findViewById(R.id.zoomLocationIcon);
        zoomLocationIcon.setOnClickListener(this);
        locationPin = (ImageView) view.findViewById(R.id.locationPin);
    }

    protected void setLocationTileTexts(TextView pickupTitleText, TextView pickupDetailText,
                                        TextView dropoffTitleText,
                                        TextView dropoffDetailText) {
        // Titles are fixed; the detail lines get a prompt only when the order has no city on that
        // side, so existing values are kept.
        pickupTitleText.setText("Pickup city");
        dropoffTitleText.setText("Dropoff city");
        if (getOrder().getPickupCity() == null) {
            displayPickupLocation("Choose pickup city");
        }

        if (getOrder().getDropCity() == null) {
            dropoffDetailText.setText("Choose dropoff city");
        }
    }

    /**
     * Hides the zoom button, centre pin and progress bar; enableMap shows the button and pin again
     * but keeps the progress bar hidden.
     */
    protected void disableMap() {
        zoomLocationIcon.setVisibility(View.GONE);
        locationPin.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.GONE);
    }

    protected void addZoomIcon() {
        zoomLocationIcon.setVisibility(View.VISIBLE);
    }

    protected void disableMapGestures() {
        if (googleMap != null) {
            googleMap.getUiSettings().setScrollGesturesEnabled(false);
        }
    }

    protected void enableMap() {
        zoomLocationIcon.setVisibility(View.VISIBLE);
        locationPin.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);
    }

    protected void enableMapGestures() {
        if (googleMap != null) {
            // Turns every gesture off first and then turns zoom and scroll back on, so tilt and
            // rotate stay disabled.
            googleMap.getUiSettings().setAllGesturesEnabled(false);
            googleMap.getUiSettings().setZoomGesturesEnabled(true);
            googleMap.getUiSettings().setScrollGesturesEnabled(true);
        }
    }

    @Override
    protected void initializeView(View view) {

    }


    public void setRegularFont(TextView... textViews) {
        for (TextView object : textViews) {
        }
    }

    public void hideKeypad(View view) {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flags 0 hides the keyboard without conditions; the view only supplies the window token.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }


    @Override
    public abstract int getLayout();


    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Routes the three click targets registered in initializeCommonView; clicks from any other
        // view are ignored.
        if (id == R.id.zoomLocationIcon) {
            onZoomIconClicked();
        } else if (id == R.id.pickupBaseLayout) {
            searchPickupLocation();
        } else if (id == R.id.dropoffBaseLayout) {
            searchDropLocation();
        }

    }

    protected void onZoomIconClicked() {
        // Re-centres on the last device fix and reverse-geocodes it again; does nothing until a
        // fix has been stored.
        if (currentLocation != null) {
            zoomAndCentreMapToLocation(currentLocation.getLatitude(), currentLocation.getLongitude());
            onCoordinatesObtained(currentLocation.getLatitude(), currentLocation.getLongitude());
        }
    }


    protected void searchDropLocation() {

        setLocationTypeChosen(LOCATION_TYPE_DROP);
        // Biases the dropoff search around the chosen pickup first, then around the device fix,
        // and with neither it falls back to an unbiased search on CabHomeActivity.
        if (getStartPlace() != null) {
            getActivityContext().searchLocation(getStartPlace().getLatitude(), getStartPlace().getLongitude(),true, "Enter dropoff location");
        } else if (getCurrentLocation() != null) {
            getActivityContext().searchLocation(getCurrentLocation().getLatitude(), getCurrentLocation().getLongitude(),true, "Enter dropoff location");

        } else {
            ((CabHomeActivity) getActivity()).searchLocation("Enter dropoff location");
        }
    }

    protected void showNotificationDialog(Bundle data) {
        NotificationDetails notificationDetails = new NotificationDetails(data);
        // The dialog is shown only when the bundle forms valid notification details; an invalid
        // bundle is ignored.
        if (notificationDetails.isValid()) {
            NotificationDialog.getInstance(notificationDetails).show(getChildFragmentManager(), "");
        }
    }


    protected void searchPickupLocation() {
        // Stops the timer first so its onFinish cannot overwrite the tile while the user is
        // searching.
        stopCurrentLocationTimer();
        setLocationTypeChosen(LOCATION_TYPE_PICKUP);
        if (getCurrentLocation() != null) {
            getActivityContext().searchLocation(getCurrentLocation().getLatitude(), getCurrentLocation().getLongitude(),true, "Enter pickup location");
        } else {
            getActivityContext().searchLocation("Enter pickup location");
        }

    }

    public abstract String getProductCode();

    public void onPlacesObtained(Place place) {
        // Both checks are null-safe, so a result that comes back with no type chosen is ignored.
        if (isPickupSelected(locationTypeChosen)) {
            // Coordinates are boxed Doubles; without both, the pickup is still stored but the
            // camera does not move.
            if (place.getLatitude() != null && place.getLongitude() != null) {
                zoomAndCentreMapToLocation(place.getLatitude(), place.getLongitude());
            }

            onStartPlaceObtained(place);
        } else if (isDropSelected(locationTypeChosen)) {
            onEndPlaceObtained(place);
        }
    }

    protected void onStartPlaceObtained(Place place) {
        // Shared end point for a geocoded map point and a searched place: it stores the start
        // place, shows its address and hides the progress bar.
        setStartPlace(place);
        displayPickupLocation(place.getAddress());
        pickupLocationDetailText.setSelected(true);
        mProgressBar.setVisibility(View.GONE);
    }

    protected void onEndPlaceObtained(Place place) {
        dropoffLocationDetailText.setText(place.getAddress());
    }

    @Override
    public void onPause() {
        super.onPause();


    }

    @Override
    public void onStop() {

        super.onStop();
    }

    @Override
    public void onMapReady(final GoogleMap googleMap) {
        this.googleMap = googleMap;
        // Fixed start view at zoom 3.76 until a location arrives.
        LatLng location = new LatLng(22.482636603770388, 78.9860387519002);
        this.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 3.7608023f));
        markCurrentLocation();
        this.googleMap.setOnCameraChangeListener(new GoogleMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
                // Turns zoom gestures back on after onDoubleTap turned them off for its own
                // animated zoom.
                googleMap.getUiSettings().setZoomGesturesEnabled(true);
                // The flag makes this a one-shot read of the centre after a zoom; other camera
                // moves only re-enable zoom gestures.
                if (isCurrentLocationZoomed()) {
                    setCurrentLocationZoomed(false);
                    extractLatLngFromMap();
                }
            }
        });
        googleMap.setOnMapLongClickListener(new GoogleMap.OnMapLongClickListener() {
            @Override
            public void onMapLongClick(LatLng latLng) {
                // A long press counts as holding the map; onMapRelease must be called from outside
                // to show the layout again.
                onMapHold();
            }
        });

    }

    public void onMapHold() {
        setMapHeld(true);
        stopCurrentLocationTimer();
        // Hides the overlay of location tiles while the map is held and stops the location timer.
        mainLayout.setVisibility(View.GONE);
    }

    public void onMapRelease() {

        setMapHeld(false);
        mainLayout.setVisibility(View.VISIBLE);
        // Skips the read when the centre still matches the stored start place exactly, so
        // releasing the map without moving it does not geocode again.
        if (isMapLocationValid()) {
            // Reads the centre 500 ms after release through the shared handler.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    extractLatLngFromMap();
                }
            }, 500);

        }


    }

    protected void extractLatLngFromMap() {
        if (googleMap != null) {
            // The camera target is the map centre, so the point under the centre pin is what gets
            // geocoded.
            LatLng midLatLng = googleMap.getCameraPosition().target;
            onCoordinatesObtained(midLatLng.latitude, midLatLng.longitude);
        }
    }


    public void onDoubleTap() {
        // zoomBy(2) raises the zoom level by two, for example from 15 to 17; zoom gestures stay
        // off until the next camera change.
        googleMap.getUiSettings().setZoomGesturesEnabled(false);
        googleMap.animateCamera(CameraUpdateFactory.zoomBy(2));
    }

    public void onBackPressed() {
    }


    public void setMapHeld(boolean mapHeld) {
        this.mapHeld = mapHeld;
    }

    public boolean isMapHeld() {
        return mapHeld;
    }

    public void animate(ViewGroup view, int currentValue) {
        // translationYBy is relative, so calls add up; for example animate(v, 200) and then
        // animate(v, -200) moves the view down and back over 100 ms each.
        ViewPropertyAnimator animator = view
                .animate()
                .translationYBy(currentValue);
        animator.setDuration(100);
        animator.start();
    }

    public static boolean isPickupSelected(String locationTypeChosen) {
        // Compares with equals, so any string equal to the constant matches, not only the constant
        // itself.
        return locationTypeChosen != null && locationTypeChosen.equals(LOCATION_TYPE_PICKUP);
    }

    public static boolean isDropSelected(String locationTypeChosen) {
        return locationTypeChosen != null && locationTypeChosen.equals(LOCATION_TYPE_DROP);
    }


    @Override
    public void onDestroyView() {
        try {
            if (googleMap != null) {
                // Clears the map and shuts down the child map fragment; any exception is swallowed
                // so super.onDestroyView always runs.
                googleMap.clear();
                googleMap = null;
            }
            if (mapFragment != null) {
                mapFragment.onPause();
                mapFragment.onDestroy();
                mapFragment = null;
            }
        } catch (Exception exc) {
        }
        super.onDestroyView();
    }

    public BaseActivity getActivityContext() {
        return (BaseActivity) getActivity();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The host activity must implement OnFragmentChangeListener; otherwise attaching fails
            // with a ClassCastException naming the activity.
            this.fragmentChangeListener = (OnFragmentChangeListener) activity;
            setAttached(true);
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement interface onAttach");
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reports this fragment as the visible page only after attach, while the listener is
        // available.
        if (isVisibleToUser && isAttached()) {
            if (fragmentChangeListener != null) {
                fragmentChangeListener.setVisibleFragment(this);
            }
        }

    }


    public void setAttached(boolean attached) {
        this.attached = attached;
    }

    public boolean isAttached() {
        return attached;
    }

    public static void addEventAnalytics(String category, String action, String label) {
        // Sends one event hit through the tracker held by CurrentContextProvider.
        CurrentContextProvider.getInstance().getTracker().send(new HitBuilders.EventBuilder().setCategory(category).setAction(action).setLabel(label).build());
    }

    public boolean isBackEnabled() {
        // Default for subclasses that allow back navigation; they may override it.
        return true;
    }


    /**
     * Returns the distance in nautical miles between two lat/lng sets
     **/
    private static double distance(double lat1, double lng1, double lat2, double lng2) {

        // Spherical law of cosines: acos of the cosine sum gives the arc in degrees, and 60 *
        // 1.1515 * 0.8684 is close to 60 per degree; for example (0, 0) to (1, 0) gives acos(cos
        // 1°) = 1°, about 59.998.
        double theta, dist;
        theta = lng1 - lng2;
        dist = Math.sin(deg2rad(lat1)) * Math.sin(deg2rad(lat2))
                + Math.cos(deg2rad(lat1)) * Math.cos(deg2rad(lat2)) * Math.cos(deg2rad(theta));
        dist = Math.acos(dist);
        dist = rad2deg(dist);
        dist = dist * 60 * 1.1515 * 0.8684;

        return dist;

    }

    /**
     * converts degree to radians
     */
    private static double deg2rad(double deg) {

        // For example 180 degrees becomes Math.PI.
        return (deg * Math.PI / 180.0);

    }

    /**
     * converts radians to degree
     */
    private static double rad2deg(double rad) {

        // For example Math.PI / 2 becomes 90 degrees.
        return (rad * 180 / Math.PI);

    }

    public void setStartPlace(Place startPlace) {
        this.startPlace = startPlace;
    }

    public Place getStartPlace() {
        return startPlace;
    }

    public boolean isMapLocationValid() {

        // Returns true when no start place exists yet, or when the centre differs from it in
        // either coordinate; this reads the camera position, so the map must be ready.
        if (getStartPlace() != null) {
            LatLng midLatLng = googleMap.getCameraPosition().target;
            return !((Double.compare(getStartPlace().getLatitude(), midLatLng.latitude) == 0)
                    && (Double.compare(getStartPlace().getLongitude(), midLatLng.longitude) == 0));
        }
        return true;

    }

    public void setCurrentLocationZoomed(boolean currentLocationZoomed) {
        this.currentLocationZoomed = currentLocationZoomed;
    }

    public boolean isCurrentLocationZoomed() {
        return currentLocationZoomed;
    }

    public Location getCurrentLocation() {
        return currentLocation;
    }

    public void onLocationServiceEnabled() {
        // INVISIBLE keeps the button's layout space, unlike the GONE used in disableMap, so nearby
        // views do not shift.
        zoomLocationIcon.setVisibility(View.VISIBLE);
    }

    public void onLocationServiceDisabled() {
        zoomLocationIcon.setVisibility(View.INVISIBLE);
    }

    public void onYatraCategoriesObtained() {

    }

    public void setLocationTypeChosen(String locationTypeChosen) {
        this.locationTypeChosen = locationTypeChosen;
    }


    @Override
    public void onProductChosen(Object selectedOption) {

    }

    public void addMarker(Double latitude, Double longitude, int id) {
        // The icon comes from a drawable resource id; this needs a ready map.
        googleMap.addMarker(new MarkerOptions().position(new LatLng(latitude, longitude)).icon(BitmapDescriptorFactory.fromResource(id)));
    }

    public GoogleMap getGoogleMap() {
        return googleMap;
    }
}
