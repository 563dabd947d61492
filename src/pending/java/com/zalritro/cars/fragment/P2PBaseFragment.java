/*
 * Runs the point-to-point booking screen over a map, with a bottom area that switches between a
 * vehicle list and an additional-details step. Map, toolbar and polling follow whichever child is
 * shown. On each resume it asks the server for an ongoing trip. While a trip exists, it hides the
 * child view, stops polling and shows a tile; tapping the tile fetches the order and opens the
 * tracking screen. With no trip and the vehicle list showing, a timer refetches vehicle classes
 * for the pickup point and hands them to the list. The order lives on the hosting CabHomeActivity,
 * which must also implement OnFragmentChangeListener.
 */
package com.zalritro.cars.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.cardview.widget.CardView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.gson.Gson;
import com.zalritro.cars.R;
import com.zalritro.cars.home.activity.CabHomeActivity;
import com.zalritro.cars.activity.P2POrderTrackingActivity;
import com.zalritro.cars.handler.VendorAuthHandler;
import com.zalritro.cars.interfaces.OnFragmentChangeListener;
import com.zalritro.cars.models.p2p.OngoingTrip;
import com.zalritro.cars.models.p2p.Order;
import com.zalritro.cars.models.p2p.Place;
import com.zalritro.cars.models.p2p.VehicleClass;
import com.zalritro.cars.task.CabRestCallHandler;
import com.zalritro.cars.task.NewYatraCallbackObject;
import com.zalritro.cars.task.p2presponse.OrderResponse;
import com.zalritro.cars.task.p2presponse.VehicleClassesResponse;
import com.zalritro.retrofitnetworking.errors.RequestError;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class P2PBaseFragment extends CabBaseFragment {
    private boolean isVisibleToUser;
    /**
     * Poll period in milliseconds: after the first tick at 1000 ms, the list is refetched every
     * 20000 ms, so every 20 seconds.
     */
    private int VEHICLE_CLASS_POLL_TIME = 20000;
    private Timer vehicleClassTimer;
    /**
     * Set when a vehicle is picked before any dropoff exists, so that a dropoff arriving later
     * goes straight to validation instead of another fetch.
     */
    private boolean vehicleClassChosen;
    private CardView ongoingTripTile;
    private TextView ongoingTriptext;
    private OngoingTrip ongoingTrip;
    /**
     * Child currently in the bottom area, as reported through onFragmentChange. While it is null,
     * isVehicleListFragment and isAdditionalDetailsFragment both return false, so list-only
     * actions do nothing.
     */
    private BaseFragment visibleFragment;
    private OnFragmentChangeListener mapFragmentVisibilityListener;
    private RelativeLayout mainLayout;
    private String locationTypeChosen;

    @Override
    public String getProductCode() {
        // Null here; subclasses supply the code copied onto the order on create and whenever the
        // screen becomes visible.
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-checked on every resume, since a trip may have started or ended while the screen was
        // away.
        checkForOngoingTrip();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Both timers end on stop. Polling resumes on resume, through the visibility hint or a
        // child change.
        stopVehicleClassTimer();
        if (locationTimer != null) {
            locationTimer.cancel();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ongoingTripTile: {
                // Does nothing unless an ongoing trip is held; see getOrderResponse.
                getOrderResponse();
                break;
            }
            default:
                break;
        }
    }

    private void checkForOngoingTrip() {
        // Resets to the no-trip state first, so the child view shows and polling may start until
        // the server reply says otherwise.
        onOngoingTripExist(null);
        CabRestCallHandler.getOngoingTriptask(getActivityContext(), new
                NewYatraCallbackObject() {
                    public void onResponse(Object result, Object downloader, JSONObject request) {
                        super.onResponse(result, downloader, request);
                        OngoingTrip ongoingTrip = (OngoingTrip) result;
                        // A null result is handled the same as the reset above: no trip.
                        onOngoingTripExist(ongoingTrip);
                    }
                }).execute();
    }

    private void onOngoingTripExist(OngoingTrip ongoingTrip) {
        this.ongoingTrip = ongoingTrip;
        if (ongoingTrip == null) {
            ongoingTripDoesNotExist();
        } else {
            ongoingTripExist();
        }
    }

    private void ongoingTripExist() {
        // While a trip is running no vehicle list is offered; fetchAvailableVehicleClasses also
        // returns early as long as ongoingTrip is set.
        stopVehicleClassTimer();
        hideRefreshView();
        if (visibleFragment != null && visibleFragment.getView() != null) {
            visibleFragment.getView().setVisibility(View.GONE);
        }
        ongoingTripTile.setVisibility(View.VISIBLE);
        ongoingTriptext.setText(ongoingTrip.getDisplayMessage());
    }

    private void ongoingTripDoesNotExist() {
        ongoingTripTile.setVisibility(View.GONE);
        if (visibleFragment != null && visibleFragment.getView() != null) {
            visibleFragment.getView().setVisibility(View.VISIBLE);
        }
        // Polling resumes only for the vehicle list; the details step keeps the timer off.
        if (isVehicleListFragment()) {
            startVehicleClassTimer();
        }
    }

    public void startVehicleClassTimer() {
        // Runs only when visible with no trip. It first fetches once with the loader if a pickup
        // is known, then schedules the repeats.
        if (isVisibleToUser && ongoingTrip == null) {
            if (getOrder().getStartPlace() != null) {
                fetchAvailableVehicleClasses(getOrder().getStartPlace().getLatitude(), getOrder().getStartPlace()
                        .getLongitude(), getOrder().getEndPlace(), true);
            }
            // Cancels any running timer first so repeated starts don't stack timers; cancelling
            // also clears the field, so a fresh Timer is built, because a cancelled Timer cannot
            // schedule again.
            stopVehicleClassTimer();
            if (vehicleClassTimer == null) {
                vehicleClassTimer = new Timer();
            }
            // The task runs on the Timer's own thread, so it only posts a message; the fetch
            // itself happens in vehicleClassTimerHandler.
            vehicleClassTimer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    vehicleClassTimerHandler.sendMessage(vehicleClassTimerHandler.obtainMessage());
                }
            }, 1000, VEHICLE_CLASS_POLL_TIME);
        }
    }

    /**
     * Built with the no-argument constructor, so messages are handled on the looper of the thread
     * that constructs the fragment.
     */
    Handler vehicleClassTimerHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            // The pickup is read fresh on each tick, so a changed pickup applies to the next poll.
            // A missing pickup makes the tick do nothing, and polls never show the loader.
            final Place place = getOrder().getStartPlace();
            if (place != null) {
                if (place != null) {
                    fetchAvailableVehicleClasses(place.getLatitude(), place.getLongitude(), getOrder().getEndPlace
                            (), false);
                }
            }
        }
    };

    public void stopVehicleClassTimer() {
        if (vehicleClassTimer != null) {
            // The field is cleared because a cancelled Timer cannot be reused;
            // startVehicleClassTimer creates a new one.
            vehicleClassTimer.cancel();
            vehicleClassTimer = null;
        }
    }

    @Override
    protected void setLocationTileTexts(TextView heading1, TextView text1, TextView heading2, TextView text2) {
        heading1.setText("Pickup location");
        heading2.setText("Dropoff location");
        // Placeholder texts are set only for places that are still unset.
        if (getOrder().getStartPlace() == null) {
            displayPickupLocation("Choose pickup location");
        }
        if (getOrder().getEndPlace() == null) {
            text2.setText("Choose dropoff location");
        }
    }

    private void getOrderResponse() {
        if (ongoingTrip != null) {
            // Uses the order id from the held trip. The returned order is serialised with Gson and
            // passed to the tracking activity under the key "order".
            CabRestCallHandler.getOrderByIDTask(getActivity(), ongoingTrip.getOrder()
                    .getId(), new NewYatraCallbackObject() {
                public void onResponse(Object result, Object downloader, JSONObject request) {
                    super.onResponse(result, downloader, request);
                    OrderResponse orderResponse = (OrderResponse) result;
                    Intent intent = new Intent(getActivity(), P2POrderTrackingActivity.class);
                    Gson gson = new Gson();
                    intent.putExtra("order", gson.toJson(orderResponse.getOrder()));
                    startActivity(intent);
                }

                public void onError(RequestError error, boolean showDialog) {
                    super.onError(error, showDialog);
                }

                public void onException() {
                    super.onException();
                }
            }).execute();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addScreenAnalytics("P2P Cab Home");
        // The product code goes onto the shared order before any request reads it.
        getOrder().setProductCode(getProductCode());
        // The listener was set in onAttach, which runs before onCreate, so it is non-null here.
        mapFragmentVisibilityListener.setVisibleFragment(this);
        if (savedInstanceState != null) {
            locationTypeChosen = savedInstanceState.getString("locationTypeChosen");
        }
        // Treated as visible from creation, so the first onFragmentChange for the vehicle list can
        // start polling.
        isVisibleToUser = true;
        initializeFragment();
    }

    private void initializeFragment() {
        // The initial child is the vehicle list, kept off the back stack so a back-stack pop
        // cannot remove it.
        changeBottomFragment(new VehicleListFragment(), false);
    }

    @Override
    protected void initializeView(View rootView) {
        super.initializeView(rootView);
        ongoingTripTile = (CardView) rootView.findViewById(R.id.ongoingTripTile);
        // Clicks are handled in onClick, which opens tracking for the ongoing trip.
        ongoingTripTile.setOnClickListener(this);
        ongoingTriptext = (TextView) rootView.findViewById(R.id.ongoingTriptext);
        mainLayout = (RelativeLayout) rootView.findViewById(R.id.mainLayout);
    }

    @Override
    public void onBackPressed() {
        // Intentionally does nothing
    }

    @Override
    protected void onStartPlaceObtained(Place place) {
        super.onStartPlaceObtained(place);
        addEventAnalytics("Pickup : " + place.getAddress());
        // A new pickup triggers a fetch with the loader. The current dropoff, which may still be
        // null, is sent along.
        getOrder().setStartPlace(place);
        fetchAvailableVehicleClasses(place.getLatitude(), place.getLongitude(), getOrder().getEndPlace(), true);
    }

    @Override
    protected void onEndPlaceObtained(Place place) {
        super.onEndPlaceObtained(place);
        addEventAnalytics("Drop : " + place.getAddress());
        getOrder().setEndPlace(place);
        // If a vehicle was chosen while waiting for this dropoff, booking continues. Otherwise the
        // list is refetched for the new route without the loader.
        if (getOrder().getVehicleClass() != null && isVehicleClassChosen()) {
            onPlaceAndVehicleValidated();
        } else {
            if (getOrder().getStartPlace() != null) {
                fetchAvailableVehicleClasses(getOrder().getStartPlace().getLatitude(), getOrder().getStartPlace()
                        .getLongitude(), place, false);
            }
        }
    }

    /**
     * @param endPlace    can be null
     * @param showLoader  whether to show the refresh view while loading
     */
    private void fetchAvailableVehicleClasses(double startLatitude, double startLongitude, Place endPlace, boolean
            showLoader) {
        // Returns without a request while an ongoing trip is held.
        if (ongoingTrip == null) {
            if (showLoader) {
                showRefreshView();
            }
            // The reply reaches the list only if the vehicle list is still the visible child when
            // it arrives; otherwise it is dropped. Errors and exceptions go to the base callback.
            CabRestCallHandler.getVehicleClassesTask(getActivity(), startLatitude,
                    startLongitude, endPlace, getOrder().getCurrentPlace(), getVehicleType(), showLoader, new NewYatraCallbackObject() {
                        public void onResponse(Object result, Object downloader, JSONObject request) {
                            super.onResponse(result, downloader, request);
                            VehicleClassesResponse vehicleClassesResponse = (VehicleClassesResponse) result;
                            if (isVehicleListFragment()) {
                                ((VehicleListFragment) visibleFragment).updateRecyclerView(vehicleClassesResponse);
                            }
                        }

                        public void onError(RequestError error, boolean showDialog) {
                            super.onError(error, showDialog);
                        }

                        public void onException() {
                            super.onException();
                        }
                    }).execute();
        }
    }

    private void fetchAvailableVehicleClasses(double startLatitude, double startLongitude, boolean showLoader) {
        if (ongoingTrip == null) {
            if (showLoader) {
                showRefreshView();
            }
            fetchAvailableVehicleClasses(startLatitude, startLongitude, null, showLoader);
        }
    }

    /**
     * Forwards to the list only while it is the visible child; otherwise this does nothing, and
     * hideRefreshView behaves the same way.
     */
    private void showRefreshView() {
        if (isVehicleListFragment()) {
            ((VehicleListFragment) visibleFragment).showRefreshView();
        }
    }

    private void hideRefreshView() {
        if (isVehicleListFragment()) {
            ((VehicleListFragment) visibleFragment).hideRefreshView();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // A host that does not implement OnFragmentChangeListener fails attach with a
            // ClassCastException naming the activity.
            mapFragmentVisibilityListener = (OnFragmentChangeListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement interface onAttach");
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hints received before the fragment is added are not stored, so isVisibleToUser keeps its
        // previous value.
        if (isAdded()) {
            this.isVisibleToUser = isVisibleToUser;
            if (isVisibleToUser) {
                getOrder().setProductCode(getProductCode());
                addScreenAnalytics("P2P Cab Home");
                if (isVehicleListFragment()) {
                    startVehicleClassTimer();
                }
            } else {
                stopVehicleClassTimer();
            }
            // Re-runs the child-specific setup (map, toolbar, timer) for the current child.
            // startVehicleClassTimer checks isVisibleToUser, so a hidden screen does not start
            // polling here.
            onFragmentChange(visibleFragment);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The order goes into the bundle as JSON under "order". Of the two keys, onCreate reads
        // back only "locationTypeChosen".
        outState.putString("locationTypeChosen", locationTypeChosen);
        final Gson gson = new Gson();
        String json = gson.toJson(getOrder());
        outState.putString("order", json);
    }

    @Override
    public void onMapHold() {
        // Hold and release take effect only with the vehicle list showing; the details step works
        // with a disabled map.
        if (isVehicleListFragment()) {
            super.onMapHold();
        }
    }

    @Override
    public void onMapRelease() {
        if (isVehicleListFragment()) {
            super.onMapRelease();
            if (isMapLocationValid()) {
                showRefreshView();
            }
        }
    }

    @Override
    protected void stopCurrentLocationTimer() {
        // Passes the stop to the parent only while no pickup is set; with a pickup already chosen
        // the call does nothing.
        if (getOrder() != null && getOrder().getStartPlace() == null) {
            super.stopCurrentLocationTimer();
        }
    }

    public void addEventAnalytics(String event) {
        addEventAnalytics(getString(R.string.tag_p2p_home), getString(R.string.tag_p2p_trip_tyoe), event);
    }

    @Override
    public boolean isBackEnabled() {
        // Back is allowed when no child is known; otherwise the child decides.
        return visibleFragment != null ? visibleFragment.isBackAllowed() : true;
    }

    @Override
    public Order getOrder() {
        // The order is shared through the activity, so a host that is not a CabHomeActivity throws
        // ClassCastException here.
        return ((CabHomeActivity) getActivity()).getOrder();
    }

    @Override
    protected void onCoordinatesObtained(double latitude, double longitude) {
        super.onCoordinatesObtained(latitude, longitude);
        showRefreshView();
    }

    @Override
    public void onProductChosen(Object object) {
        if (object instanceof VehicleClass) {
            getOrder().setVehicleClass((VehicleClass) object);
            // Without a dropoff, the vehicle is kept and the drop search opens. The flag is set
            // after searchDropLocation because that call clears it; this way onEndPlaceObtained
            // sees true and proceeds to validation.
            if (getOrder().getEndPlace() == null) {
                Toast.makeText(getActivity(), "Please choose dropoff location", Toast.LENGTH_SHORT).show();
                searchDropLocation();
                setVehicleClassChosen(true);
            } else {
                getOrder().setProductCode(getProductCode());
                onPlaceAndVehicleValidated();
            }
        }
    }

    private void onPlaceAndVehicleValidated() {
        // Logs the chosen vehicle's display name. The details child is pushed onto the back stack
        // only when vendor auth reports success.
        addEventAnalytics(getString(R.string.tag_p2p_home), getString(R.string.tag_p2p_trip_tyoe), getOrder()
                .getVehicleClass().getDisplayName());
        VendorAuthHandler vendorAuthHandler = new VendorAuthHandler(getActivity(), getOrder(), new VendorAuthHandler
                .VendorAuthListener() {
            @Override
            public void onVendorAuthSuccess() {
                changeBottomFragment(new P2PAdditionalDetailsFragment(), true);
            }
        });
        vendorAuthHandler.handleVendorAuth();
    }

    /**
     * Replaces whatever is in the vehicleListFragment container. commitAllowingStateLoss lets the
     * change commit even after state has been saved, but then the change may be lost if state is
     * restored.
     */
    private void changeBottomFragment(BaseFragment fragment, boolean addToStack) {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.anim_right_to_left, R.anim.anim_left_to_right);
        fragmentTransaction.replace(R.id.vehicleListFragment, fragment);
        if (addToStack) {
            fragmentTransaction.addToBackStack(null);
        }
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * A details child gets pins, a locked map and no polling. Any other child gets polling, an
     * unlocked map and, if a pickup exists, a re-centred view.
     */
    public void onFragmentChange(BaseFragment fragment) {
        this.visibleFragment = fragment;
        if (fragment instanceof P2PAdditionalDetailsFragment) {
            onAdditionalDetailsFragmentChosen();
        } else {
            onVehicleDetailsFragmentChosen();
            if (getOrder().getStartPlace() != null) {
                // Removes the pickup and drop pins left by the details step before centring on the
                // pickup.
                getGoogleMap().clear();
                zoomAndCentreMapToLocation(getOrder().getStartPlace().getLatitude(), getOrder().getStartPlace().getLongitude());
            }
        }
    }

    private void onAdditionalDetailsFragmentChosen() {
        // markPickupAndDrop reads both places without null checks, so both pickup and dropoff must
        // be set when the details child appears.
        markPickupAndDrop();
        disableMap();
        disableMapGestures();
        stopVehicleClassTimer();
        getActivityContext().setToolbarTitle("Review Booking");
    }

    private void onVehicleDetailsFragmentChosen() {
        startVehicleClassTimer();
        enableMap();
        enableMapGestures();
        getActivityContext().setToolbarTitle("Book a Ride");
    }

    @Override
    protected void searchDropLocation() {
        if (isVehicleListFragment()) {
            // Opening the drop search clears the chosen flag; onProductChosen sets it again after
            // this call returns.
            setVehicleClassChosen(false);
            super.searchDropLocation();
        }
    }

    @Override
    protected void searchPickupLocation() {
        if (isVehicleListFragment()) {
            super.searchPickupLocation();
        }
    }

    @Override
    public void onVendorAuthenticated() {
        super.onVendorAuthenticated();
        // Forwards to the details step if it is showing; otherwise it moves to the details step,
        // on the back stack.
        if (isAdditionalDetailsFragment()) {
            visibleFragment.onVendorAuthenticated();
        } else {
            changeBottomFragment(new P2PAdditionalDetailsFragment(), true);
        }
    }

    public void createOrder(Order order) {
        ((CabHomeActivity) getActivity()).createP2POrder(order);
    }

    protected String getVehicleType() {
        return null;
    }

    public void setVehicleClassChosen(boolean vehicleClassChosen) {
        this.vehicleClassChosen = vehicleClassChosen;
    }

    public boolean isVehicleClassChosen() {
        return vehicleClassChosen;
    }

    private boolean isAdditionalDetailsFragment() {
        return (visibleFragment != null && visibleFragment instanceof P2PAdditionalDetailsFragment);
    }

    private boolean isVehicleListFragment() {
        return (visibleFragment != null && visibleFragment instanceof VehicleListFragment);
    }

    @Override
    protected void disableMap() {
        super.disableMap();
        if (isAdditionalDetailsFragment()) {
            addZoomIcon();
        }
    }

    @Override
    protected void disableMapGestures() {
        if (isVehicleListFragment()) {
            super.disableMapGestures();
        }
    }

    @Override
    protected void onZoomIconClicked() {
        // In the details step the zoom icon fits both pins; otherwise the parent behaviour
        // applies.
        if (isAdditionalDetailsFragment()) {
            zoomPickupAndDrop();
        } else {
            super.onZoomIconClicked();
        }
    }

    protected void markPickupAndDrop() {
        addMarker(getOrder().getStartPlace().getLatitude(), getOrder().getStartPlace().getLongitude(), R.drawable
                .pickup_pin);
        addMarker(getOrder().getEndPlace().getLatitude(), getOrder().getEndPlace().getLongitude(), R.drawable
                .dropoff_pin);
        zoomPickupAndDrop();
    }

    protected void zoomPickupAndDrop() {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        builder.include(new LatLng(getOrder().getStartPlace().getLatitude(), getOrder().getStartPlace().getLongitude
                ()));
        builder.include(new LatLng(getOrder().getEndPlace().getLatitude(), getOrder().getEndPlace().getLongitude()));
        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;
        // Padding is 30% of screen width on each side of the fitted bounds; for example, 1080 px
        // wide gives (int)(1080 * 0.3) = 324 px.
        int padding = (int) (width * 0.3);
        CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(builder.build(), width, height, padding);
        getGoogleMap().animateCamera(cu);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        super.onMapReady(googleMap);
        // The map may become ready after a child was reported, so the child setup is replayed now
        // that markers and the camera can be applied.
        if (visibleFragment != null) {
            onFragmentChange(visibleFragment);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.p2p_fragment_vehicle_classes;
    }
}
