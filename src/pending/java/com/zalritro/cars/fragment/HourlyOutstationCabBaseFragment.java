/*
 * Holds the booking screen shared by the hourly and outstation cab tabs, with subclasses supplying
 * the product code and travel type. The Order being built lives in CabHomeActivity and is read
 * through getOrder, so every tab edits the same object. onCreate stamps the travel type and
 * installs VehicleListFragment, which initializeView fills from the categories cached in Globals.
 * Tapping pickup or drop records which field is being chosen and starts a location search; the
 * resulting place callbacks store a City on the order. Choosing a vehicle validates the order and
 * opens the review screen with the order serialized as JSON.
 */
package com.zalritro.cars.fragment;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.cardview.widget.CardView;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.maps.GoogleMap;
import com.google.gson.Gson;
import com.zalritro.cars.R;
import com.zalritro.cars.activity.BaseActivity;
import com.zalritro.cars.home.activity.CabHomeActivity;
import com.zalritro.cars.activity.CabReviewBookingActivity;
import com.zalritro.cars.constants.CabConstants;
import com.zalritro.cars.handler.OrderValidationHelper;
import com.zalritro.cars.models.City;
import com.zalritro.cars.cabs.models.YatraCategory;
import com.zalritro.cars.models.p2p.Order;
import com.zalritro.cars.models.p2p.Place;
import com.zalritro.cars.task.response.YatraCategoriesResponse;
import com.zalritro.cars.utils.Globals;

public abstract class HourlyOutstationCabBaseFragment extends CabBaseFragment {

    public static final String PRODUCT_CODE_OUTSTATION = "moutstationcabsandroid";
    public static final String PRODUCT_CODE_HOURLY = "mhourlycabsandroid";
    private static final String KEY_LOCATION_TYPE_CHOSEN = "locationTypeChosen";
    private static final String KEY_ORDER = "order";

    private VehicleListFragment vehicleListFragment;

    private RelativeLayout mainLayout;
    private CardView ongoingTripTile;

    protected abstract String getTravelType();

    private YatraCategoriesResponse yatraCategories;
    /**
     * Records which location field (pickup or drop) the pending search result belongs to; saved
     * and restored across recreation.
     */
    private String locationTypeChosen;

    @Override
    public void onBackPressed() {

    }

    @Override
    public int getLayout() {
        return R.layout.p2p_fragment_vehicle_classes;
    }


    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.pickupBaseLayout) {
            setLocationTypeChosen(LOCATION_TYPE_PICKUP);
            ((BaseActivity) getActivity()).searchMagnumLocation();
        } else if (v.getId() == R.id.dropoffBaseLayout) {
            setLocationTypeChosen(LOCATION_TYPE_DROP);
            ((BaseActivity) getActivity()).searchMagnumLocation();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the chosen location type is restored here; the order itself comes from the
        // activity.
        if (savedInstanceState != null) {
            locationTypeChosen = savedInstanceState.getString(KEY_LOCATION_TYPE_CHOSEN);
        }
        getOrder().setTravelType(getTravelType());
        // Must run in onCreate, before initializeView, because onYatraCategoriesObtained there
        // dereferences vehicleListFragment.
        initializeFragment();
    }

    private void initializeFragment() {
        vehicleListFragment = new VehicleListFragment();
        // false: the first list is neither animated nor added to the back stack.
        changeBottomFragment(vehicleListFragment, false);
    }

    @Override
    protected void initializeView(final View rootView) {
        super.initializeView(rootView);

        ongoingTripTile = (CardView) rootView.findViewById(R.id.ongoingTripTile);
        ongoingTripTile.setVisibility(View.GONE);

        mainLayout = (RelativeLayout) rootView.findViewById(R.id.mainLayout);

        onYatraCategoriesObtained();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The map is disabled as soon as the view exists.
        disableMap();
    }

    @Override
    protected void onStartPlaceObtained(Place startPlace) {
        super.onStartPlaceObtained(startPlace);
        addEventAnalytics("Pickup : " + startPlace.getAddress());
        // The place's address and id become the pickup City's name and id.
        City city = new City();
        city.setName(startPlace.getAddress());
        city.setId(startPlace.getId());
        getOrder().setPickupCity(city);
    }

    @Override
    protected void onEndPlaceObtained(Place endPlace) {
        super.onEndPlaceObtained(endPlace);
        addEventAnalytics("Drop : " + endPlace.getAddress());
        City city = new City();
        city.setName(endPlace.getAddress());
        city.setId(endPlace.getId());
        getOrder().setDropCity(city);

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_LOCATION_TYPE_CHOSEN, locationTypeChosen);
        // The order is written as Gson JSON, the same form passed to the review screen.
        outState.putString(KEY_ORDER, new Gson().toJson(getOrder()));
    }

    @Override
    protected void reverseGeoCode(double lat, double lng) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void stopCurrentLocationTimer() {
        // The current-location timer is stopped only while no start place is set on the order.
        if (getOrder() != null && getOrder().getStartPlace() == null) {
            super.stopCurrentLocationTimer();
        }

    }

    public void addEventAnalytics(String action) {
        addEventAnalytics(getString(R.string.tag_p2p_home),
                getString(R.string.tag_p2p_trip_tyoe),
                action);
    }

    @Override
    public Order getOrder() {

        // Throws ClassCastException unless hosted by CabHomeActivity; the order object is owned by
        // that activity.
        return ((CabHomeActivity) getActivity()).getOrder();
    }

    @Override
    public void onLocationServiceEnabled() {
    }

    @Override
    public void onLocationServiceDisabled() {

    }

    @Override
    protected void onCoordinatesObtained(double lat, double lng) {
        super.onCoordinatesObtained(lat, lng);
    }

    @Override
    protected void getLocation() {

    }

    @Override
    public void onMapReady(GoogleMap map) {
        super.onMapReady(map);
        // the pickup location can't be changed from the map
        disableMapGestures();
    }

    @Override
    public void onMapHold() {

    }

    @Override
    public void onMapRelease() {


    }


    @Override
    public void onYatraCategoriesObtained() {
        super.onYatraCategoriesObtained();

        // Reads the process-wide cached categories; if none are cached yet, the list is left
        // unchanged.
        yatraCategories = Globals.getInstance().getYatraCategoriesResponse();
        if (yatraCategories != null) {
            vehicleListFragment.updateRecyclerView(yatraCategories);
        }
    }

    @Override
    public void onCurrentLocationObtained(Location location) {
        if (location != null) {
            zoomAndCentreMapToLocation(location.getLatitude(), location.getLongitude());
        }
    }

    /**
     * Replaces whatever occupies the vehicleListFragment container. Animations and a back-stack
     * entry are added only when requested, so back would then restore the previous bottom
     * fragment.
     */
    private void changeBottomFragment(BaseFragment fragment, boolean shouldBeAddedToBackStack) {
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.vehicleListFragment, fragment);
        if (shouldBeAddedToBackStack) {
            fragmentTransaction.setCustomAnimations(R.anim.anim_right_to_left,
                    R.anim.anim_left_to_right);
            fragmentTransaction.addToBackStack(null);
        }
        fragmentTransaction.commit();
    }

    @Override
    public void onProductChosen(Object object) {
        super.onProductChosen(object);
        // Product code and travel type are set again alongside the chosen category so the order
        // matches this tab before validation.
        getOrder().setProductCode(getProductCode());
        getOrder().setYatraCategorySelected((YatraCategory) object);
        getOrder().setTravelType(getTravelType());
        if (isOrderValidated()) {
            Intent intent = new Intent(getActivity(), CabReviewBookingActivity.class);
            intent.putExtra(KEY_ORDER, new Gson().toJson(getOrder()));
            // Started through the activity, not this fragment, so the result with P2P_REQUEST_CODE
            // is delivered to the activity's onActivityResult.
            getActivity().startActivityForResult(intent, CabConstants.P2P_REQUEST_CODE);
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The toolbar title is set whenever the fragment is attached, visible or not. The product
        // code and pickup label are refreshed only when this tab becomes visible, since the order
        // is shared with the other tab.
        if (isAdded()) {
            getActivityContext().setToolbarTitle("Book a Cab");
            if (isVisibleToUser) {
                getOrder().setProductCode(getProductCode());
                if (getOrder().getPickupCity() != null) {
                    displayPickupLocation(getOrder().getPickupCity().getName());
                }
            }
        }
    }

    public boolean isOrderValidated() {
        // Requires valid locations, and outstation trips must also not pick the same city. An
        // outstation order within one city fails, while an hourly one passes.
        return (OrderValidationHelper.isLocationsValid(getOrder())
                && (!OrderValidationHelper.isTravelTypeOutstation(getOrder()) || !OrderValidationHelper
                .isSameCityChosen(getOrder())));
    }

}
