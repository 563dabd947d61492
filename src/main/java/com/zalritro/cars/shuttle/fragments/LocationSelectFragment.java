/*
 * Lets the user choose pickup and drop-off places for a shuttle ride, then searches for routes
 * between them. locationType records which field the next place result fills: searchLocation sets
 * it and opens the hosting activity's place search, and onPlacesObtained writes the result into
 * the matching text and into the ride owned by the parent ShuttleHomeFragment. The find button
 * validates both places. If the drop-off is missing, its search opens with searchClicked set, so
 * choosing a place resumes the route search. A route search either opens AvailableRoutesActivity
 * with JSON extras or shows a dialog that can lead to the no-routes screen.
 */
package com.zalritro.cars.shuttle.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.viewmodel.CreationExtras;

import appconfig.ClientInfo;

import com.google.gson.Gson;
import com.zalritro.cars.R;
import com.zalritro.cars.activity.BaseActivity;
import com.zalritro.cars.commons.activity.GooglePlaceSearchParameters;
import com.zalritro.cars.commons.models.GTLocation;
import com.zalritro.cars.commontask.CabsErrorResponse;
import com.zalritro.cars.commontask.CabsSuccessResponse;
import com.zalritro.cars.commontask.CarsCallbackInterfaceImpl;
import com.zalritro.cars.dialogs.CabAlertDialog;
import com.zalritro.cars.shuttle.activity.AvailableRoutesActivity;
import com.zalritro.cars.shuttle.activity.NoRoutesFoundActivity;
import com.zalritro.cars.shuttle.activity.ShuttleBaseActivity;
import com.zalritro.cars.shuttle.helper.ShuttleRideValidationHelper;
import com.zalritro.cars.shuttle.models.ShuttleRide;
import com.zalritro.cars.shuttle.task.ShuttleErrorHandler;
import com.zalritro.cars.shuttle.task.ShuttleRestCallHandler;
import com.zalritro.cars.shuttle.task.response.RoutesResponse;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;

public class LocationSelectFragment extends ShuttleBaseFragment{

    /**
     * These are the values stored in locationType; isPickupSelected and isDropSelected compare
     * against them.
     */
    public static String TYPE_PICKUP = "pickup";
    public static String TYPE_DROP = "drop";

    private TextView pickupLocationDetailText;
    private TextView dropoffLocationDetailText;

    private String locationType;
    /**
     * Set to true just before the no-route dialog shows; it is read only through
     * isNoRouteDialogShown.
     */
    private boolean noRouteDialogShown;

    /**
     * True while a route search is waiting for a drop-off place. It makes onPlacesObtained run
     * validateData again once a drop-off arrives.
     */
    private boolean searchClicked;

    /**
     * Places passed in the arguments bundle; updateLocations applies them when the view is
     * initialized.
     */
    private GTLocation startPlace;
    private GTLocation endPlace;

    /**
     * Both places must be non-null here. validateData calls this only after isLocationsChosen
     * passes.
     */
    private void searchAvailableRoutes(){
        GTLocation start = getShuttleRide().getStartPlace();
        GTLocation end = getShuttleRide().getEndPlace();
        ShuttleRestCallHandler.getAvailableRoutes(getActivity(), start.getLatitude(), start.getLongitude(), end.getLatitude(), end.getLongitude(), new CarsCallbackInterfaceImpl() {
            @Override
            public void onError(@NotNull CabsErrorResponse error) throws JSONException, IllegalStateException {
                super.onError(error);
                // A no-routes error gets the same dialog as an empty success result; any other
                // error shows its description.
                if(ShuttleErrorHandler.isNoRoutesFoundError(error.getRestCallError())) {
                    setNoRouteDialogShown(true);
                    showNoRouteDialog();
                }else{
                    LocationSelectFragment.this.showErrorMessage(error.getRestCallError().getDescription());
                }
            }

            @Override
            public void onResponse(@NotNull CabsSuccessResponse cabsSuccessResponse)
                    throws JSONException, IllegalStateException {
                super.onResponse(cabsSuccessResponse);
                RoutesResponse routesResponse = (RoutesResponse) cabsSuccessResponse.getPojObject();

                // An empty result is handled like the no-routes error, so the user sees one dialog
                // for both cases.
                if (routesResponse.isResultEmpty()){
                    setNoRouteDialogShown(true);
                    showNoRouteDialog();
                    return;
                }

                Intent goToTripDetails = new Intent(getActivity(), AvailableRoutesActivity.class);
                // Both objects travel as JSON strings under the keys "routesResponse" and
                // "shuttleRide"; the receiving activity must parse them back into the same types.
                goToTripDetails.putExtra("routesResponse", new Gson().toJson(routesResponse));
                goToTripDetails.putExtra("shuttleRide", new Gson().toJson(getShuttleRide()));

                // The activity starts the screen, so the result with request code 1014 goes to the
                // activity's onActivityResult and not to this fragment.
                getActivity().startActivityForResult(goToTripDetails, 1014);
            }
        }, ClientInfo.get());
    }

    /**
     * locationType is set before the search opens so the returned place lands in the right field.
     */
    private void searchLocation(String type) {
        setLocationType(type);
        if(type.equals(TYPE_PICKUP)){
            searchLocation("Search pickup location", true);
        }else{
            searchLocation("Search dropoff location", true);
        }
    }

    private void showNoRouteDialog(){
        CabAlertDialog cabAlertDialog = new CabAlertDialog(getActivity(), new CabAlertDialog.OnDialogCallback() {
            @Override
            public void onPositiveSelected() {
                ShuttleBaseActivity baseActivity = (ShuttleBaseActivity) getActivity();
                // Puts the current ride into the activity before switching screens, so the
                // activity holds the chosen places when the no-routes screen opens.
                baseActivity.setShuttleRide(getShuttleRide());
                openNoRoutesScreen();
            }

            // Declining just closes the dialog; nothing else happens.
            @Override
            public void onNegativeSelected() {

            }
        });
        cabAlertDialog.createDialog("Uh Oh!", "We are unable to find any routes matching your chosen locations. Would you like to suggest any new route?", "YES", "NO", false).show();
    }

    /**
     * The pickup is applied before the drop-off, and both go through onPlacesObtained, so a start
     * place from the bundle also reaches the parent fragment. If both places exist, locationType
     * is left as drop.
     */
    private void updateLocations(){
        if (startPlace != null){
            setLocationType(TYPE_PICKUP);
            onPlacesObtained(startPlace);
        }

        if(endPlace != null){
            setLocationType(TYPE_DROP);
            onPlacesObtained(endPlace);
        }
    }

    /**
     * A missing pickup only shows an error. A missing drop-off shows a toast, sets searchClicked
     * and opens the drop-off search; when a place comes back, onPlacesObtained calls this method
     * again and the search goes on.
     */
    private void validateData(){
        if(ShuttleRideValidationHelper.isLocationsChosen(getShuttleRide())){
            searchAvailableRoutes();
        }else{
            if (!ShuttleRideValidationHelper.isStartPlaceChosen(getShuttleRide())){
                showErrorMessage("Please choose pickup location");
            }else if (!ShuttleRideValidationHelper.isEndPlaceChosen(getShuttleRide())) {
                Toast.makeText(getActivity(), "Please choose dropoff location", Toast.LENGTH_SHORT).show();
                setSearchClicked(true);
                searchLocation(TYPE_DROP);
            }
        }
    }

    @Override
    protected void initializeView(View view) {
        super.initializeView(view);
        view.findViewById(R.id.pickupBaseLayout).setOnClickListener(this);
        view.findViewById(R.id.dropoffBaseLayout).setOnClickListener(this);

        view.findViewById(R.id.progressBar).setVisibility(View.GONE);
        view.findViewById(R.id.findShuttleButton).setOnClickListener(this);
        pickupLocationDetailText = (TextView) view.findViewById(R.id.pickupLocationDetailText);
        dropoffLocationDetailText = (TextView) view.findViewById(R.id.dropoffLocationDetailText);
        updateLocations();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        if (id == R.id.pickupBaseLayout) {
            searchLocation(TYPE_PICKUP);
        } else if (id == R.id.dropoffBaseLayout) {
            // Clearing the flag means a drop-off picked by tapping the field only fills it in and
            // does not start a route search.
            setSearchClicked(false);
            searchLocation(TYPE_DROP);
        } else if (id == R.id.findShuttleButton) {
            validateData();
        }
    }

    /**
     * A current-location result is always treated as the pickup place.
     */
    public void onCurrentLocationObtained(GTLocation gtLocation) {
        setLocationType(TYPE_PICKUP);
        onPlacesObtained(gtLocation);
    }

    /**
     * Does nothing when locationType is null or any other value. A pickup is also passed to the
     * parent's onStartPlacesObtained; a drop-off continues a pending search.
     */
    public void onPlacesObtained(GTLocation gtLocation) {
        if(isPickupSelected()){
            getShuttleRide().setStartPlace(gtLocation);
            pickupLocationDetailText.setText(gtLocation.getAddress());
            ((ShuttleHomeFragment)getParentFragment()).onStartPlacesObtained(gtLocation);
        }else if(isDropSelected()){
            getShuttleRide().setEndPlace(gtLocation);
            dropoffLocationDetailText.setText(gtLocation.getAddress());
            if(isSearchClicked()){
                validateData();
            }
        }
    }

    @Override
    protected void parseBundleData(Bundle bundle) {
        super.parseBundleData(bundle);

        // getString returns null for a missing key and Gson turns a null string into null, so a
        // missing place stays null and updateLocations skips it.
        startPlace = new Gson().fromJson(bundle.getString("startPlace"), GTLocation.class);
        endPlace = new Gson().fromJson(bundle.getString("endPlace"), GTLocation.class);
    }

    /**
     * Both branches build the same parameters, so having a start place does not change the
     * request. The hint and the geocoding flag go to the hosting BaseActivity, which runs the
     * place search.
     */
    private void searchLocation(String searchLabel, boolean geoCodingEnabled) {
        if (getShuttleRide().getStartPlace() != null) {
            GooglePlaceSearchParameters googlePlaceSearchParameters = new GooglePlaceSearchParameters();
            googlePlaceSearchParameters.setGeoCodingEnabled(geoCodingEnabled);
            googlePlaceSearchParameters.setHint(searchLabel);

            googlePlaceSearchParameters.setGeoCodingEnabled(geoCodingEnabled);
            googlePlaceSearchParameters.setGeoCodingEnabled(geoCodingEnabled);
            ((BaseActivity) getActivity()).searchLocation(googlePlaceSearchParameters);
        } else {
            GooglePlaceSearchParameters googlePlaceSearchParameters = new GooglePlaceSearchParameters();
            googlePlaceSearchParameters.setGeoCodingEnabled(geoCodingEnabled);
            googlePlaceSearchParameters.setHint(searchLabel);

            googlePlaceSearchParameters.setGeoCodingEnabled(geoCodingEnabled);
            googlePlaceSearchParameters.setGeoCodingEnabled(geoCodingEnabled);
            ((BaseActivity) getActivity()).searchLocation(googlePlaceSearchParameters);
        }
    }

    private void openNoRoutesScreen(){
        navigateToNoRoutesScreen();
    }

    /**
     * Uses the base fragment's helper that opens an activity carrying the shuttle ride.
     */
    private void navigateToNoRoutesScreen(){
        moveToActivityWithShuttleRide(NoRoutesFoundActivity.class);
    }

    public static LocationSelectFragment newInstance(){
        LocationSelectFragment locationSelectFragment = new LocationSelectFragment();
        return locationSelectFragment;
    }

    @Override
    @NotNull
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    @Override
    protected int getLayout() {
        return R.layout.shuttle_fragment_location_select;
    }

    public String getLocationType() {
        return locationType;
    }

    /**
     * The ride belongs to the parent ShuttleHomeFragment, so each place chosen here is written
     * directly into the parent's ride.
     */
    @Override
    public ShuttleRide getShuttleRide() {
        return ((ShuttleHomeFragment)getParentFragment()).getShuttleRide();
    }

    /**
     * A null locationType counts as neither pickup nor drop.
     */
    public boolean isDropSelected(){
        return getLocationType() != null && getLocationType().equals(TYPE_DROP);
    }

    public boolean isNoRouteDialogShown() {
        return noRouteDialogShown;
    }

    public boolean isPickupSelected(){
        return getLocationType() != null && getLocationType().equals(TYPE_PICKUP);
    }

    public boolean isSearchClicked() {
        return searchClicked;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public void setLocationType(String locationType) {
        this.locationType = locationType;
    }

    public void setNoRouteDialogShown(boolean noRouteDialogShown) {
        this.noRouteDialogShown = noRouteDialogShown;
    }

    public void setSearchClicked(boolean searchClicked) {
        this.searchClicked = searchClicked;
    }
}
