/*
 * Drives the activities landing screen: it picks a city, requests that city's landing data, and
 * renders a category grid, an image slider and up to three nearby-destination cards. The city
 * comes from the host intent's cityId and cityName extras when both are present. Otherwise a
 * location client is built, and once it connects the code checks runtime permission and location
 * settings, then uses a recent last-known fix or waits up to a minute for an update. The
 * coordinates go to a location-to-city lookup, and a denied permission, unavailable or cancelled
 * settings, no fix, or an empty or non-OK lookup all fall back to a fixed default city. Both
 * network calls return through onServiceSuccess or onServiceError, told apart by request code; a
 * good landing response is kept in a shared cacher and replayed on later connections.
 */
package com.zalritro.activities.landingpage.slider;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.material.snackbar.Snackbar;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.zalritro.activities.R;
import com.zalritro.activities.SRP.ActivitiesMainActivity;
import com.zalritro.activities.SRP.filter.FilterPrefStorage;
import com.zalritro.activities.SSP.RecentSearchItem;
import com.zalritro.activities.SSP.SearchSuggestionActivity;
import com.zalritro.activities.landingpage.ActivitiesLandingPage;
import com.zalritro.activities.landingpage.LandingPageResponseContainer;
import com.zalritro.activities.landingpage.LocationToCityResponseContainer;
import com.zalritro.activities.landingpage.categories.ActivitiesCategoryAdapter;
import com.zalritro.activities.landingpage.categories.ActivitiesCategoryItem;
import com.zalritro.activities.services.ActivitiesService;
import com.zalritro.activities.services.ServicesPrefStorage;
import com.zalritro.activities.storage.DatabaseHelper;
import com.zalritro.activities.utils.ActivitiesLandingPageCacher;
import com.zalritro.activities.utils.ErrorTemplate;
import com.zalritro.appcommons.fragments.BaseServiceFragment;
import com.zalritro.appcommons.interfaces.OnLobClickEvent;
import com.zalritro.appcommons.utils.AllProductsInfo;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.appcommons.utils.AppTrafficSourceGAUtils;
import com.zalritro.appcommons.utils.CirclePageIndicator;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.appcommons.utils.HelperString;
import com.zalritro.appcommons.utils.PicassoUtils;
import com.zalritro.commonnetworking.commons.domains.Request;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.domains.ServiceRequest;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.commons.enums.RequestMethod;
import com.zalritro.commonnetworking.commons.enums.ResponseCodes;
import com.zalritro.googleanalytics.AnalyticsDispatcher;
import com.zalritro.googleanalytics.utils.OmniturePOJO;
import com.zalritro.hotels.utils.ExpandableHeightGridView;
import com.zalritro.login.utils.SharedPreferenceForLogin;

import app.logging.DebugLog;
import appconfig.ClientInfo;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

/**
 * A fragment that also acts as the location client's connection and failure callbacks, the
 * fused-location update listener and the line-of-business click listener. Its ActivitiesService
 * reports results back through the onServiceSuccess and onServiceError overrides.
 */
public class ActivitiesLandingPageFragment extends BaseServiceFragment
        implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,
        LocationListener, OnLobClickEvent {

    /**
     * Accuracy limits in metres, compared against Location.getAccuracy(); only
     * MIN_LAST_READ_ACCURACY takes part in accepting a cached fix in startLocationUpdate.
     */
    private static final float MIN_ACCURACY = 25.0f;
    private static final float MIN_LAST_READ_ACCURACY = 500.0f;
    /**
     * Milliseconds the scheduled task in startLocationUpdate waits for a live update before it
     * falls back to the last known location or the default city.
     */
    private static final long LOCATION_TIMEOUT = 60000;
    private static final String TAG = ActivitiesLandingPage.class.getSimpleName();
    /**
     * One map reused for every analytics dispatch; each click handler clears it first, so keys
     * from an earlier event are not sent again.
     */
    protected HashMap<String, Object> evtActions = new HashMap<>();
    /*
    * Request code for the location permission prompt, returned in onRequestPermissionsResult
    */
    private static final int LOCATION_PERMISSION_REQUEST = 1;
    /**
     * Created in initializeData with this fragment as its callback, so every searchHotels call
     * lands in onServiceSuccess or onServiceError.
     */
    ActivitiesService activitiesService;
    ExpandableHeightGridView categoryGrid;
    /**
     * Shared by the location and network steps; its message changes from detecting location to
     * fetching city to fetching data as the flow moves on.
     */
    ProgressDialog progressDialog;
    private ImageView searchIcon;
    // Settings for the location updates
    private LocationRequest mLocationRequest;
    /**
     * Holds the last-known fix that startLocationUpdate accepted or rejected; null when no fix
     * passed the accuracy and age limits.
     */
    private Location mBestReading;
    /**
     * Built next to mLocationRequest only in location mode, and used by checkLocationEnabled to
     * ask whether device settings can satisfy that request.
     */
    LocationSettingsRequest.Builder locationSettingsBuilder;
    private static final int REQUEST_CHECK_SETTINGS = 2;
    /**
     * Action handler for snackbars made by showSnackbar; tapping the action only dismisses the
     * snackbar that is showing and does nothing else.
     */
    private View.OnClickListener mSnackbarClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mSnackbar != null && mSnackbar.isShown()) {
                mSnackbar.dismiss();
            }
        }
    };
    /**
     * Durations in milliseconds: ONE_MIN is 1000 * 60 = 60000, so TWO_MIN is 120000 and FIVE_MIN
     * is 300000. Updates are requested every 30000 ms and accepted no faster than every 5000 ms.
     */
    private static final long ONE_MIN = 1000 * 60;
    private static final long TWO_MIN = ONE_MIN * 2;
    private static final long FIVE_MIN = ONE_MIN * 5;
    private static final long POLLING_FREQ = 1000 * 30;
    private static final long FASTEST_UPDATE_FREQ = 1000 * 5;
    private Snackbar mSnackbar;
    /**
     * Set by the progress dialog's dismiss listener, which also fires on programmatic dismiss()
     * calls; once true, startLocationUpdate returns without touching location.
     */
    private boolean isCancelledOnce = false;
    private TextView search_view;
    /**
     * Created only when the launching intent carries a push-notification type extra.
     */
    private AppTrafficSourceGAUtils mAppTrafficSourceGAUtils;
    private TextView seeAllActivities;
    // Client used to connect to Location Services
    GoogleApiClient mGoogleApiClient;
    /**
     * Guards onConnected so the cached page or permission and settings check runs once, even
     * though onStart reconnects the client each time the fragment starts.
     */
    boolean pageLoaded = false;
    private LinearLayout nearbyDestinationsLayout;
    private Context context;
    private ErrorTemplate errorTemplate;
    /**
     * Set by both getMagnumCityId and makeDefaultCityServiceRequest; the 60-second timeout task
     * checks it so it does not start a second city lookup after one has begun.
     */
    private boolean mLocationUsedOnce = false;
    private ScrollView mRootView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activities_landing_page, container, false);
    }

    /**
     * Wires the views, shows the progress dialog, then either searches the intent's city or builds
     * the location request and client that onStart will connect. It needs getView() to be
     * non-null, so it can only run after onCreateView, and it is called only from onLobClickEvent.
     */
    private void initializeData() {
        context = getActivity();
        //Error View
        errorTemplate = new ErrorTemplate(getActivity(), getView().findViewById(R.id.layout_error));
        nearbyDestinationsLayout = (LinearLayout) getView().findViewById(R.id.nearby_destinations_container);
        setUpSearchToolbar();
        mRootView = ((ScrollView) getView().findViewById(R.id.landing_page_root));
        // Scrolls the root ScrollView back to its top so a re-initialised page does not open
        // mid-scroll.
        mRootView.fullScroll(View.FOCUS_UP);
        ((ScrollView) getView().findViewById(R.id.landing_page_root)).fullScroll(View.FOCUS_UP);
        activitiesService = new ActivitiesService(getActivity(), this);
        seeAllActivities = (TextView) getView().findViewById(R.id.see_all_activity);
        // See All only acts once setUpCategoryGrid has filled categoryWiseFilterEnabled. It resets
        // stored filters, saves that array as the category selection, and opens the results
        // screen, so results start filtered to categories that have activities.
        seeAllActivities.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                evtActions.clear();
                evtActions.put("prodcut_name", "activities");
                evtActions.put("activity_name", "Activity base page");
                evtActions.put("method_name", "SeeNearbyActivities");
                AnalyticsDispatcher.dispatchUserProperties(evtActions);
                if (categoryWiseFilterEnabled != null && categoryWiseFilterEnabled.length > 0) {
                    FilterPrefStorage mPrefStorage = new FilterPrefStorage(context);
                    mPrefStorage.resetFilterPreferences();
                    mPrefStorage.saveFilterCategories(categoryWiseFilterEnabled);
                    startActivity(new Intent(getActivity(), ActivitiesMainActivity.class));
                }
            }
        });

        progressDialog = new ProgressDialog(getActivity());
        AppCommonUtils.colorProgressBarInProgressDialog(getActivity(), progressDialog,
                R.color.app_widget_accent);
        progressDialog.setIndeterminate(true);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("Detecting Location...");
        // Any dismissal, whether by the user or by the code's own dismiss() calls, marks
        // isCancelledOnce, which later stops startLocationUpdate from running.
        progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                isCancelledOnce = true;
            }
        });
        progressDialog.show();

        // Both extras must be non-null to skip location. If only one is present, the code takes
        // the location path and never reads the other.
        if (getActivity().getIntent().getStringExtra("cityId") != null && getActivity().getIntent().getStringExtra("cityName") != null) {
            makeCitySearch(getActivity().getIntent().getStringExtra("cityId"), getActivity().getIntent().getStringExtra("cityName"));
        } else {
            mLocationRequest = LocationRequest.create();
            // Low-power priority with a 30 s interval and 5 s fastest interval. The settings check
            // built from this request is what checkLocationEnabled sends.
            mLocationRequest.setPriority(LocationRequest.PRIORITY_LOW_POWER);
            mLocationRequest.setInterval(POLLING_FREQ);
            mLocationRequest.setFastestInterval(FASTEST_UPDATE_FREQ);
            locationSettingsBuilder = new LocationSettingsRequest.Builder().addLocationRequest(mLocationRequest);
            // The client is only built here; onStart connects it, and onConnected continues the
            // flow.
            mGoogleApiClient = new GoogleApiClient.Builder(getActivity())
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(LocationServices.API)
                    .build();
        }
        // For a deep link with a non-empty search string, the query is stored as a recent search
        // and the results screen opens straight away with the intent's city and query. The landing
        // page setup above still runs behind it.
        if (getActivity().getIntent().getBooleanExtra("FROM_DEEP_LINK", false) && !CommonUtils.isNullOrEmpty(getActivity().getIntent().getStringExtra("searchString"))) {
            Intent intent = new Intent(context, ActivitiesMainActivity.class);
            intent.putExtra("cityId", getActivity().getIntent().getStringExtra("cityId"));
            intent.putExtra("cityName", getActivity().getIntent().getStringExtra("cityName"));
            intent.putExtra("searchString", getActivity().getIntent().getStringExtra("searchString"));
            String query = getActivity().getIntent().getStringExtra("searchString");
            if (query != null) {
                try {
                    addRecentSearchItemToDb(new RecentSearchItem(query, "", 3));
                } catch (SQLException e) {
                    DebugLog.error(e.getMessage());
                }
            }
            context.startActivity(intent);
        }
    }

    /**
     * Persists the city id and name, starts the landing-page request, and shows the name in the
     * toolbar search field and the cacher only when it is non-empty. search_view must already be
     * set by setUpSearchToolbar, which initializeData calls first.
     */
    public void makeCitySearch(String cityId, String cityName) {
        new ServicesPrefStorage(getActivity()).saveCityId(cityId);
        new ServicesPrefStorage(getActivity()).saveCityName(cityName);
        makeServiceRequest(cityId);
        if (!TextUtils.isEmpty(cityName)) {
            ActivitiesLandingPageCacher.getInstance().setCityName(cityName);
            search_view.setText(cityName);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Marks activities as the current product in the shared AllProductsInfo before any
        // analytics or setup runs.
        AllProductsInfo.currentProduct = AllProductsInfo.ACTIVITIES.getProductType();

        // Push-notification attribution goes to analytics only when the launching intent carries
        // either notification type extra.
        if (getActivity().getIntent() != null && (getActivity().getIntent().getStringExtra("gcm_notificationType") != null || getActivity().getIntent().getStringExtra("notificationType") != null)) {
            DebugLog.debug("Sending push notification data to GA");
            mAppTrafficSourceGAUtils = new AppTrafficSourceGAUtils();
            mAppTrafficSourceGAUtils.extractPushNotificationData(getActivity().getIntent());
            mAppTrafficSourceGAUtils.sendPushNotificationDataToGA();
        }
        if (getActivity().getIntent() != null) {
            AnalyticsDispatcher.dispatchEventBundle(savedInstanceState, "notification_event_click");
        }

        // Registers this fragment as the click listener only when the pending line-of-business
        // type is "Activities". That listener's onLobClickEvent is the only caller of
        // initializeData.
        if (HelperString.INSTANCE.getLob_click_type().equals("Activities"))
            HelperString.INSTANCE.setOnLobClickEvent(this);

    }

    /**
     * Keeps the recent-search table capped at five rows. A matching title deletes the old row and
     * re-inserts the new item, then returns early. Otherwise the loop finds the smallest serial,
     * and when five or more rows exist that row is deleted before the insert. For example, serials
     * 3, 7, 9, 12 and 15 with a new title delete 3 and insert the new item.
     */
    private void addRecentSearchItemToDb(RecentSearchItem item) throws SQLException {
        List<RecentSearchItem> recents = getRecentSearchResults();
        Dao<RecentSearchItem, Integer> typeDao = DatabaseHelper.getHelper(getActivity()).getRecentSearchDao();
        if (recents != null && !recents.isEmpty()) {
            // Starts from the first row's serial; the loop lowers it to the minimum serial among
            // rows checked before any title match.
            int indexTobeReplaced = recents.get(0).getSerial();
            for (int i = 0; i < recents.size(); i++) {
                RecentSearchItem recentItem = recents.get(i);
                if (item.getTitle().equals(recentItem.getTitle())) {
                    typeDao.deleteById(recentItem.getSerial());
                    typeDao.createIfNotExists(item);
                    return;
                } else if (recentItem.getSerial() < indexTobeReplaced) {
                    indexTobeReplaced = recentItem.getSerial();
                }
            }
            if (recents.size() >= 5) {
                typeDao.deleteById(indexTobeReplaced);
            }
        }
        // Reached when the table is empty, when the query failed and returned null, or after the
        // oldest row was removed.
        typeDao.createIfNotExists(item);
    }

    /**
     * Returns every row ordered by the "id" column in descending order, or null if the query
     * throws SQLException, which is only logged.
     */
    private List<RecentSearchItem> getRecentSearchResults() {
        List<RecentSearchItem> list = null;
        try {
            Dao<RecentSearchItem, Integer> typeDao = DatabaseHelper.getHelper(getActivity()).getRecentSearchDao();
            QueryBuilder<RecentSearchItem, Integer> queryBuilder = typeDao.queryBuilder();
            queryBuilder.orderBy("id", false);
            list = queryBuilder.query();
        } catch (SQLException e) {
            DebugLog.error(e.getMessage());
        }
        return list;
    }

    /**
     * Reads the fused provider's single last location and returns it only when its accuracy is
     * within minAccuracy and its time passes the minTime test. For example, a fix with 600 m
     * accuracy against a 500 m limit returns null, and with no last location bestAccuracy stays
     * Float.MAX_VALUE, so null is returned too.
     */
    private Location bestLastKnownLocation(float minAccuracy, long minTime) {
        Location bestResult = null;
        float bestAccuracy = Float.MAX_VALUE;
        long bestTime = Long.MIN_VALUE;
        // Get the best most recent location currently available
        Location mCurrentLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
        if (mCurrentLocation != null) {
            float accuracy = mCurrentLocation.getAccuracy();
            long time = mCurrentLocation.getTime();
            if (accuracy < bestAccuracy) {
                bestResult = mCurrentLocation;
                bestAccuracy = accuracy;
                bestTime = time;
            }
        }

        // Return best reading or null
        if (bestAccuracy > minAccuracy || bestTime < minTime) {
            return null;
        } else {
            return bestResult;
        }
    }

    /**
     * Returns true only when coarse location is already granted. Otherwise it starts the
     * permission prompt and returns false, and the flow continues in onRequestPermissionsResult.
     */
    private boolean checkNewRuntimePermission() {
        if (ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                    LOCATION_PERMISSION_REQUEST);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Stops further location updates and sends the coordinates as lat and lon to the
     * location-to-city service. The reply arrives in onServiceSuccess under
     * REQUEST_CODES_LOCATION_TO_CITY. Any exception, for example from a disconnected client, is
     * only logged.
     */
    private void getMagnumCityId(Location newLocation) {
        mLocationUsedOnce = true;
        try {
            LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
            Request request = new Request();
            HashMap<String, String> requestParams = new HashMap<>();
            requestParams.put("lat", String.valueOf(newLocation.getLatitude()));
            requestParams.put("lon", String.valueOf(newLocation.getLongitude()));
            request.setRequestParams(requestParams);
            request.setRequestMethod(RequestMethod.POST);
            // The dialog change is posted to the root view so it runs on the UI thread, since this
            // method is also called from the background timeout task.
            Runnable updateUiForServiceCall = new Runnable() {
                @Override
                public void run() {
                    if (!progressDialog.isShowing()) {
                        progressDialog.show();
                    }
                    progressDialog.setMessage("Fetching current city...");
                }
            };
            mRootView.post(updateUiForServiceCall);
            activitiesService.searchHotels(request, RequestCodes.REQUEST_CODES_LOCATION_TO_CITY,
                    "getCityId.htm", LocationToCityResponseContainer.class, ClientInfo.getInstance());

        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    /**
     * Fallback used on every branch that yields no usable city. Inside a Runnable posted to the
     * search field, it saves id "555" and name "New Delhi" and requests that city's landing data.
     * If search_view is null, nothing is posted and no request is made.
     */
    private void makeDefaultCityServiceRequest() {
        mLocationUsedOnce = true;
        try {
            LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
            Runnable updateUiForDefaultService = new Runnable() {
                @Override
                public void run() {
                    new ServicesPrefStorage(getActivity()).saveCityId("555");
                    new ServicesPrefStorage(getActivity()).saveCityName("New Delhi");
                    makeServiceRequest("555");
                    ActivitiesLandingPageCacher.getInstance().setCityName("New Delhi");
                    search_view.setText("New Delhi");
                }
            };
            if (search_view != null) {
                search_view.post(updateUiForDefaultService);
            }
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    /**
     * Renders a landing response. With category counts present it marks activities as available
     * and builds the grid, slider and nearby cards. Without counts it shows nearby cards when a
     * response body exists, then the no-activities page. Both paths close the progress dialog
     * last.
     */
    private void loadServiceResponse(LandingPageResponseContainer landingPageResponse) {
        if (landingPageResponse.getResponse().getCategoryWiseActivitiesCount() != null) {
            // The stored count is a flag here: 1 when categories exist, and showNoActivitiesPage
            // stores 0.
            new ServicesPrefStorage(getActivity()).saveCurrentActivityCount(1);
            seeAllActivities.setClickable(true);
            setUpCategoryGrid(landingPageResponse.getResponse().getCategoryWiseActivitiesCount());
            setUpSlider(landingPageResponse.getResponse().getActivities());
            setUpNearbyDestinations(landingPageResponse.getResponse().getDestinationWiseActivitiesCount());
        } else {
            if (landingPageResponse.getResponse() != null) {
                setUpNearbyDestinations(landingPageResponse.getResponse().getDestinationWiseActivitiesCount());
            } else {
                nearbyDestinationsLayout.setVisibility(View.GONE);
            }
            showNoActivitiesPage(landingPageResponse.getResponse().getResponseStatus().getMessage());
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Posts the city id to the landing-page endpoint under REQUEST_CODE_LANDINGPAGE and shows the
     * progress dialog until onServiceSuccess or onServiceError closes it.
     */
    private void makeServiceRequest(String cityId) {
        Request request = new Request();
        HashMap<String, String> requestParams = new HashMap<>();
        requestParams.put("cityId", cityId);
        request.setRequestParams(requestParams);
        request.setRequestMethod(RequestMethod.POST);
        progressDialog.show();
        progressDialog.setMessage("Fetching Activities Data...");
        activitiesService.searchHotels(request, RequestCodes.REQUEST_CODE_LANDINGPAGE, "home.htm",
                LandingPageResponseContainer.class, ClientInfo.getInstance());
    }

    /**
     * A null or empty message falls back to "An Error Occurred". The action only dismisses the
     * bar, and its text is green for a positive result and red otherwise.
     */
    private void showSnackbar(String errorMessage, String actionMessage, boolean isPositive) {
        if (errorMessage != null && !TextUtils.isEmpty(errorMessage)) {
            mSnackbar = Snackbar.make(getView(), errorMessage, Snackbar.LENGTH_LONG);
        } else {
            mSnackbar = Snackbar.make(getView(), "An Error Occurred", Snackbar.LENGTH_LONG);
        }

        mSnackbar.setAction(actionMessage, mSnackbarClickListener);
        if (isPositive) {
            mSnackbar.setActionTextColor(Color.GREEN);
        } else {
            mSnackbar.setActionTextColor(Color.RED);
        }
        mSnackbar.show();
    }

    /**
     * Does nothing when Play services are missing, in which case an error dialog is shown, or once
     * the progress dialog has been dismissed. Otherwise it prefers a cached fix no worse than 500
     * m and no older than two minutes. Failing that, with permission it requests live updates
     * under a 60-second timeout, and without permission it loads the default city.
     */
    private void startLocationUpdate() {
        if (!servicesAvailable()) return;
        if (!isCancelledOnce) {
            mBestReading = bestLastKnownLocation(MIN_LAST_READ_ACCURACY, FIVE_MIN);
            DebugLog.verboseTagged(TAG, "onConnected, bestLastLocation=" + mBestReading);
            if (mBestReading != null
                    && !(mBestReading.getAccuracy() > MIN_LAST_READ_ACCURACY)
                    && (mBestReading.getTime() >= System.currentTimeMillis() - TWO_MIN)) {
                getMagnumCityId(mBestReading);
            } else if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED) {
                LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this);

                // A single-thread scheduler runs the timeout once. Calling shutdown() right after
                // scheduling still lets the delayed task run, and then the thread ends.
                ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);
                scheduler.schedule(new Runnable() {
                    @Override
                    public void run() {
                        DebugLog.debugTagged(TAG, "Location Timeout");
                        // On timeout, live updates stop. If no lookup or default load has started,
                        // the provider's last location is used, whatever its accuracy or age, and
                        // the default city is used when there is none.
                        LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, ActivitiesLandingPageFragment.this);
                        if (!mLocationUsedOnce) {
                            Location lastKnownLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
                            if (lastKnownLocation != null) {
                                getMagnumCityId(lastKnownLocation);
                            } else {
                                makeDefaultCityServiceRequest();
                            }
                        }
                    }
                }, LOCATION_TIMEOUT, TimeUnit.MILLISECONDS);
                scheduler.shutdown();
            } else {
                makeDefaultCityServiceRequest();
            }
        }
    }

    /**
     * Asks Play services whether device settings satisfy mLocationRequest. Success starts updates,
     * or connects first if the client is down. A resolvable problem shows the system dialog, whose
     * answer comes back in onActivityResult. Settings that cannot be changed lead to the default
     * city.
     */
    public void checkLocationEnabled() {
        PendingResult<LocationSettingsResult> result =
                LocationServices.SettingsApi.checkLocationSettings(mGoogleApiClient,
                        locationSettingsBuilder.build());
        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(@NonNull LocationSettingsResult locationSettingsResult) {
                final Status status = locationSettingsResult.getStatus();
                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.SUCCESS:
                        if (mGoogleApiClient != null) {
                            if (mGoogleApiClient.isConnected()) {
                                startLocationUpdate();
                            } else {
                                mGoogleApiClient.connect();
                            }
                        }
                        break;
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        try {
                            // Show the dialog by calling startResolutionForResult(), and check the result
                            // in onActivityResult().
                            status.startResolutionForResult(getActivity(), REQUEST_CHECK_SETTINGS);
                        } catch (IntentSender.SendIntentException e) {
                            // Ignore the error.
                        }
                        break;
                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                        makeDefaultCityServiceRequest();
                        break;
                }
            }
        });
    }

    /**
     * Handles only the answer to the settings dialog started in checkLocationEnabled. OK continues
     * as a settings success would, cancel loads the default city, and other result codes are
     * ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CHECK_SETTINGS:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        if (mGoogleApiClient != null) {
                            if (mGoogleApiClient.isConnected()) {
                                startLocationUpdate();
                            } else {
                                mGoogleApiClient.connect();
                            }
                        }
                        break;
                    case Activity.RESULT_CANCELED:
                        makeDefaultCityServiceRequest();
                        break;
                    default:
                        break;
                }
                break;
        }
    }

    /**
     * Runs on each connection of the location client. The first time, it replays a cached landing
     * response without any network call; otherwise it starts the permission check and then the
     * settings check. pageLoaded is set either way, so later reconnects after onStart return at
     * once.
     */
    @Override
    public void onConnected(@Nullable Bundle bundle) {
        if (pageLoaded)
            return;
        ActivitiesLandingPageCacher cacherInstance = ActivitiesLandingPageCacher.getInstance();
        if (cacherInstance.getLandingPageResponse() != null) {
            progressDialog.show();
            search_view.setText(cacherInstance.getCityName());
            getView().findViewById(R.id.landing_page_root).setVisibility(View.VISIBLE);
            loadServiceResponse(cacherInstance.getLandingPageResponse());
        } else {
            if (checkNewRuntimePermission()) {
                checkLocationEnabled();
            }
        }
        pageLoaded = true;
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    /**
     * Uses the first delivered fix for the city lookup. getMagnumCityId already removes updates,
     * so the removal after it repeats that step.
     */
    @Override
    public void onLocationChanged(Location location) {
        DebugLog.verboseTagged(TAG, "onLocationChanged, location=" + location.toString());
        getMagnumCityId(location);
        LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
    }

    /**
     * Shows the shared network-error snackbar and closes the progress dialog. The snackbar's retry
     * behaviour depends on whether a location client exists.
     */
    @Override
    public void onServiceError(ResponseContainer responseContainer, RequestCodes requestCode) {
        Snackbar snackbar = null;
        DebugLog.verboseTagged(TAG, "Service Error=" + responseContainer);
        snackbar = ErrorTemplate.displayNetworkError(getActivity(), getView());

        // When the page was opened with a city in the intent, retry reloads that city. Otherwise
        // it reruns the location-to-city lookup, whichever request failed. With no last
        // known location, it loads the default city.
        snackbar.setAction("RETRY", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mGoogleApiClient == null) {
                    makeCitySearch(getActivity().getIntent().getStringExtra("cityId"), getActivity().getIntent().getStringExtra("cityName"));
                    return;
                }
                Location lastKnownLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
                if (lastKnownLocation != null) {
                    getMagnumCityId(lastKnownLocation);
                } else {
                    makeDefaultCityServiceRequest();
                }
            }
        });
        progressDialog.dismiss();
    }

    /**
     * Routes each reply by request code. A landing reply with OK is cached and rendered, and
     * pageLoaded is set. Response code 103 still shows nearby destinations when a body is present
     * before the no-activities page, and any other code shows only that page. A location reply
     * either starts the landing request for the first destination or falls back to the default
     * city.
     */
    @Override
    public void onServiceSuccess(ResponseContainer responseContainer, RequestCodes requestCode) {
        DebugLog.verboseTagged(TAG, "Service Response=" + responseContainer.toString());
        // Clears any network-error snackbar left by an earlier onServiceError before the new reply
        // is shown.
        ErrorTemplate.dismissNetworkError();
        if (requestCode.equals(RequestCodes.REQUEST_CODE_LANDINGPAGE)) {
            getView().findViewById(R.id.landing_page_root).setVisibility(View.VISIBLE);
            LandingPageResponseContainer landingPageResponse = (LandingPageResponseContainer) responseContainer;

            if (landingPageResponse.getResCode() == ResponseCodes.OK.getResponseValue()) {
                ActivitiesLandingPageCacher.getInstance().setLandingPageResponse(landingPageResponse);
                loadServiceResponse(landingPageResponse);
                pageLoaded = true;
            } else if (landingPageResponse.getResCode() == 103) {
                if (landingPageResponse.getResponse() != null) {
                    setUpNearbyDestinations(landingPageResponse.getResponse().getDestinationWiseActivitiesCount());
                } else {
                    nearbyDestinationsLayout.setVisibility(View.GONE);
                }
                showNoActivitiesPage(responseContainer.getResMessage());
            } else {
                showNoActivitiesPage(responseContainer.getResMessage());
            }
        } else if (requestCode.equals(RequestCodes.REQUEST_CODES_LOCATION_TO_CITY)) {
            LocationToCityResponseContainer cityResponse = (LocationToCityResponseContainer) responseContainer;
            if (cityResponse.getResCode() == ResponseCodes.OK.getResponseValue()) {
                DebugLog.verboseTagged(TAG, "Service Response = " + cityResponse.getResponse().getDestinations());
                if (cityResponse.getResponse().getDestinations() != null
                        && cityResponse.getResponse().getDestinations().size() > 0) {
                    String magnumCityId;
                    String magnumCityName;
                    // Only the first destination in the list is used; any other matches are
                    // ignored.
                    LocationToCityResponseContainer.Response.Destination location
                            = cityResponse.getResponse().getDestinations().get(0);
                    magnumCityId = String.valueOf(location.getId());
                    magnumCityName = location.getName();
                    new ServicesPrefStorage(getActivity()).saveCityId(magnumCityId);
                    new ServicesPrefStorage(getActivity()).saveCityName(magnumCityName);
                    makeServiceRequest(magnumCityId);
                    if (!TextUtils.isEmpty(magnumCityName)) {
                        ActivitiesLandingPageCacher.getInstance().setCityName(magnumCityName);
                        Toast.makeText(getActivity(), magnumCityName, Toast.LENGTH_LONG).show();
                        search_view.setText(magnumCityName);
                    }
                } else {
                    // The dialog is closed before the fallback because
                    // makeDefaultCityServiceRequest reopens it only inside its posted Runnable,
                    // through makeServiceRequest.
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    makeDefaultCityServiceRequest();
                }
            } else {
                String snackbarMessage;
                // A non-OK lookup shows its message in a snackbar only when the message is
                // non-empty, and still falls back to the default city.
                if ((snackbarMessage = responseContainer.getResMessage()) != null && !TextUtils.isEmpty(snackbarMessage)) {
                    showSnackbar(snackbarMessage, "OK", false);
                }

                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                makeDefaultCityServiceRequest();
            }
        }
    }

    /**
     * Updates the error template's visibility from the activity list and category grid, then shows
     * the pager. Up to three off-screen pages are kept, with a reverse zoom transformer, and the
     * circle indicator is bound to the same pager.
     */
    private void setUpSlider(List<SlidingViewItem> activities) {
        errorTemplate.refreshVisibility(activities, categoryGrid);
        ViewPager galleryViewPager = ((ViewPager) getView().findViewById(R.id.gallery_viewpager));
        galleryViewPager.setVisibility(View.VISIBLE);
        galleryViewPager.setOffscreenPageLimit(3);
        galleryViewPager.setPageMargin(0);
        galleryViewPager.setPageTransformer(true, new ZoomOutPageTransformerReverse());
        galleryViewPager.setAdapter(new SlidingPagerAdapter(getActivity(), activities));
        ((CirclePageIndicator) getView().findViewById(R.id.indicator)).setViewPager(galleryViewPager);
    }

    /**
     * Entry code - 1 becomes true when that category has more than zero activities. The See All
     * handler checks that the array is non-null and non-empty before saving it as the filter
     * selection.
     */
    private boolean[] categoryWiseFilterEnabled;

    private void setUpCategoryGrid(List<LandingPageResponseContainer.Response.CategoryWiseActivitiesCount> categoryWiseActivitiesCount) {
        // Both icon tables are indexed by category code - 1, so codes 1 to 10 map to entries 0 to
        // 9. Codes 2 and 10 share the outdoor-fun drawables.
        int[] categoryIcons = new int[10];
        categoryIcons[0] = R.drawable.category_landingpage_adventure_and_sports;
        categoryIcons[1] = R.drawable.category_landingpage__outdoor_fun;
        categoryIcons[2] = R.drawable.category_landingpage_transfer_and_transport;
        categoryIcons[3] = R.drawable.category_landingpage_classes_and_workshops;
        categoryIcons[4] = R.drawable.category_landingpage_tours_and_sightseeing;
        categoryIcons[5] = R.drawable.category_landingpage_health_and_wellness;
        categoryIcons[6] = R.drawable.category_landingpage_events_and_show;
        categoryIcons[7] = R.drawable.category_landingpage_food;
        categoryIcons[8] = R.drawable.category_landingpage_luxury_and_romance;
        categoryIcons[9] = R.drawable.category_landingpage__outdoor_fun;

        int[] categoryIconsDisabled = new int[10];
        categoryIconsDisabled[0] = R.drawable.category_landingpage_adventure_and_sports_disabled;
        categoryIconsDisabled[1] = R.drawable.category_landingpage__outdoor_fun_disabled;
        categoryIconsDisabled[2] = R.drawable.category_landingpage_transfer_and_transport_disabled;
        categoryIconsDisabled[3] = R.drawable.category_landingpage_classes_and_workshops_disabled;
        categoryIconsDisabled[4] = R.drawable.category_landingpage_tours_and_sightseeing_disabled;
        categoryIconsDisabled[5] = R.drawable.category_landingpage_health_and_wellness_disabled;
        categoryIconsDisabled[6] = R.drawable.category_landingpage_events_and_show_disabled;
        categoryIconsDisabled[7] = R.drawable.category_landingpage_food_disabled;
        categoryIconsDisabled[8] = R.drawable.category_landingpage_luxury_and_romance_disabled;
        categoryIconsDisabled[9] = R.drawable.category_landingpage__outdoor_fun_disabled;

        // The array is sized to cover both the response list length and the highest category
        // code, and indexed by category code. The See All
        // click handler reads it, and it stays null until this method has run.
        int maxCategoryCode = categoryWiseActivitiesCount.size();
        for (LandingPageResponseContainer.Response.CategoryWiseActivitiesCount countItem : categoryWiseActivitiesCount) {
            // Example: three items with codes 2, 5 and 9 give max(3, 9) = 9 slots, and code 9 then
            // writes slot 8.
            maxCategoryCode = Math.max(maxCategoryCode, countItem.category.code);
        }
        categoryWiseFilterEnabled = new boolean[maxCategoryCode];

        categoryGrid = (ExpandableHeightGridView) getView().findViewById(R.id.category_grid);
        categoryGrid.setVisibility(View.VISIBLE);
        getView().findViewById(R.id.categories_tv).setVisibility(View.VISIBLE);
        seeAllActivities.setVisibility(View.VISIBLE);
        List<ActivitiesCategoryItem> activitiesCategoryItems = new ArrayList<>();
        for (int iterator = 0; iterator < categoryWiseActivitiesCount.size(); iterator++) {
            LandingPageResponseContainer.Response.CategoryWiseActivitiesCount categoryWiseCount = categoryWiseActivitiesCount.get(iterator);
            // Each item carries its code, both icon variants, its name and its count; the adapter
            // receives them in response order.
            activitiesCategoryItems.add(new ActivitiesCategoryItem(categoryWiseCount.category.code, categoryIcons[categoryWiseCount.category.code - 1], categoryIconsDisabled[categoryWiseCount.category.code - 1], categoryWiseCount.category.name, categoryWiseCount.activitiesCount));
            categoryWiseFilterEnabled[categoryWiseCount.category.code - 1] = categoryWiseCount.activitiesCount > 0;
        }
        ActivitiesCategoryAdapter categoryAdapter = new ActivitiesCategoryAdapter(getActivity(), activitiesCategoryItems);
        categoryGrid.setAdapter(categoryAdapter);
        // Expanded mode lets the grid grow to its full height inside the enclosing ScrollView
        // rather than scrolling on its own.
        categoryGrid.setExpanded(true);
    }

    /**
     * Fills three fixed cells. An empty list hides the section. One city uses only the first cell.
     * Two cities hide the first cell and fill the second and third. Three or more fill all three
     * cells in order, and any beyond the third are not shown.
     */
    private void setUpNearbyDestinations(List<LandingPageResponseContainer.Response.DestinationWiseActivitiesCount> nearbyCities) {
        if (nearbyCities.size() <= 0) {
            nearbyDestinationsLayout.setVisibility(View.GONE);
            return;
        }
        nearbyDestinationsLayout.setVisibility(View.VISIBLE);

        View nearbyCity1 = getView().findViewById(R.id.nearby_city_1);
        View nearbyCity2 = getView().findViewById(R.id.nearby_city_2);
        View nearbyCity3 = getView().findViewById(R.id.nearby_city_3);

        nearbyCity1.setVisibility(View.VISIBLE);
        nearbyCity2.setVisibility(View.VISIBLE);
        nearbyCity3.setVisibility(View.VISIBLE);

        if (nearbyCities.size() == 1) {
            populateNearbyDestinations(nearbyCity1, nearbyCities.get(0));
            nearbyCity2.setVisibility(View.GONE);
            nearbyCity3.setVisibility(View.GONE);
        } else if (nearbyCities.size() == 2) {
            nearbyCity1.setVisibility(View.GONE);
            populateNearbyDestinations(nearbyCity2, nearbyCities.get(0));
            populateNearbyDestinations(nearbyCity3, nearbyCities.get(1));
        } else {
            populateNearbyDestinations(nearbyCity1, nearbyCities.get(0));
            populateNearbyDestinations(nearbyCity2, nearbyCities.get(1));
            populateNearbyDestinations(nearbyCity3, nearbyCities.get(2));
        }
    }

    /**
     * Loads the city image, name and "N Activities" label into one cell, and stores the
     * destination name in the view's tag for the click handler. A click resets stored filters and
     * opens the results screen with that destination's id and name.
     */
    private void populateNearbyDestinations(View nearbyDestinationCell, LandingPageResponseContainer.Response.DestinationWiseActivitiesCount nearbyCityItem) {
        ImageView cityImage = (ImageView) nearbyDestinationCell.findViewById(R.id.city_image);
        PicassoUtils.newInstance().loadImage(getActivity(), nearbyCityItem.displayImageURL, cityImage);
        ((TextView) nearbyDestinationCell.findViewById(R.id.city_name)).setText(nearbyCityItem.destination.name);
        ((TextView) nearbyDestinationCell.findViewById(R.id.events_count)).setText(nearbyCityItem.activitiesCount + " Activities");
        nearbyDestinationCell.setTag(nearbyCityItem.destination.name);
        nearbyDestinationCell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String magnumCityName = (String) v.getTag();
                evtActions.clear();
                evtActions.put("prodcut_name", "activities");
                evtActions.put("activity_name", "Activity base page");
                evtActions.put("method_name", "NearbyCityClick");
                evtActions.put("ChosenCity", magnumCityName);
                AnalyticsDispatcher.dispatchUserProperties(evtActions);
                new FilterPrefStorage(context).resetFilterPreferences();
                Intent intent = new Intent(context, ActivitiesMainActivity.class);
                intent.putExtra("cityId", nearbyCityItem.destination.magnumCityId);
                intent.putExtra("cityName", magnumCityName);
                context.startActivity(intent);
            }
        });
    }

    /**
     * Replaces the action bar with the custom search layout and keeps its text field in
     * search_view, which other methods later write the city name into. The field and the right
     * icon share one listener that opens the suggestion screen, passing the current text as
     * PreviousSearchString when it is non-empty.
     */
    private void setUpSearchToolbar() {
        final ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        actionBar.setCustomView(R.layout.activities_search_actionbar);
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeAsUpIndicator(R.drawable.ic_up);
        search_view = (TextView) actionBar.getCustomView().findViewById(R.id.toolbar_search_input);
        searchIcon = (ImageView) actionBar.getCustomView().findViewById(R.id.right_menu_button);
        View.OnClickListener searchClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                evtActions.clear();
                evtActions.put("prodcut_name", "activities");
                evtActions.put("activity_name", "Activity base page");
                evtActions.put("method_name", "SearchBarClick");
                AnalyticsDispatcher.dispatchUserProperties(evtActions);
                Intent lSSPIntent = new Intent(getActivity(), SearchSuggestionActivity.class);
                if (search_view.getText() != null && !TextUtils.isEmpty(search_view.getText().toString())) {
                    lSSPIntent.putExtra("PreviousSearchString", search_view.getText().toString());
                }
                startActivity(lSSPIntent);
            }
        };
        search_view.setOnClickListener(searchClickListener);
        searchIcon.setOnClickListener(searchClickListener);
    }

    /**
     * The home/up item is consumed here and returns true without navigating; all other items go to
     * the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Returns true only when Play services report SUCCESS; otherwise it shows the resolution
     * dialog that Play services supply for that code and returns false.
     */
    private boolean servicesAvailable() {
        int resultCode =
                GooglePlayServicesUtil.isGooglePlayServicesAvailable(getActivity());
        if (ConnectionResult.SUCCESS == resultCode) {
            return true;
        } else {
            Dialog errorDialog = GooglePlayServicesUtil.getErrorDialog(resultCode, getActivity(),
                    0);
            errorDialog.show();
            return false;
        }
    }

    /**
     * Stores an activity count of 0, hides the loading container, shows the error template with
     * the given message, and closes the progress dialog.
     */
    private void showNoActivitiesPage(String errorMessage) {
        new ServicesPrefStorage(getActivity()).saveCurrentActivityCount(0);
        getView().findViewById(R.id.loading_container).setVisibility(View.GONE);
        errorTemplate.setErrorMessage(errorMessage);
        errorTemplate.setVisibility(View.VISIBLE);
        progressDialog.dismiss();
    }

    /**
     * Connecting here leads to onConnected whenever a location client exists, that is when the
     * intent carried no city. Analytics are sent on every start.
     */
    @Override
    public void onStart() {
        super.onStart();
        // Connect the client.
        if (mGoogleApiClient != null) {
            mGoogleApiClient.connect();
        }
        sendOmnitureEvents();
    }


    /**
     * Disconnects only a connected client; the next onStart connects it again.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (mGoogleApiClient != null) {
            if (mGoogleApiClient.isConnected()) {
                mGoogleApiClient.disconnect();
            }
        }
    }

    /**
     * A grant continues to the settings check when a location client exists. A denial, or an empty
     * result array, loads the default city.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        switch (requestCode) {
            case LOCATION_PERMISSION_REQUEST: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (mGoogleApiClient != null) checkLocationEnabled();
                } else {
                    makeDefaultCityServiceRequest();
                }
                return;
            }
        }
    }

    /**
     * Builds the page-view analytics record. A user id of "guest", compared ignoring case, gives
     * login status "guest" and an empty user id. Any exception, such as null intent extras when
     * reading appindexUrl, is logged and nothing is sent.
     */
    private void sendOmnitureEvents() {
        try {
            OmniturePOJO omniturePOJO = new OmniturePOJO();
            omniturePOJO.setPageName("yt:activity:home");
            omniturePOJO.setLob("activity");
            omniturePOJO.setLoginStatus(SharedPreferenceForLogin.getCurrentUser(getActivity()).getUserId().equalsIgnoreCase("guest") ? "guest" : "logged-in");
            omniturePOJO.setPlatform("app android");
            omniturePOJO.setPageType("business");
            omniturePOJO.setSessionId(ServiceRequest.getSessionId());
            omniturePOJO.setScreenload("1");
            omniturePOJO.setScreenloadTime(" ");
            omniturePOJO.setUserId(SharedPreferenceForLogin.getCurrentUser(getActivity()).getUserId().equalsIgnoreCase("guest") ? "" : SharedPreferenceForLogin.getCurrentUser(getActivity()).getUserId());
            omniturePOJO.setSiteSection("activity home");
            omniturePOJO.setEmail(SharedPreferenceForLogin.getEmailID(getActivity()));
            omniturePOJO.setNumber(SharedPreferenceForLogin.getCurrentUser(getActivity()).getMobileNo());
            omniturePOJO.setAddCid(true);
            omniturePOJO.setSiteSubsectionLevel1(" ");
            omniturePOJO.setSiteSubsectionLevel2(" ");
            omniturePOJO.setSiteSubsectionLevel3(" ");
            omniturePOJO.setMcvid(OmniturePOJO.getMCVID());
            HashMap<String, String> actionsMap = new HashMap<>();
            actionsMap.put("adobe.content.appindexurl", getActivity().getIntent().getExtras().getString("appindexUrl"));
            omniturePOJO.setMap(actionsMap);
            com.zalritro.googleanalytics.utils.CommonUtils.trackOmnitureData(omniturePOJO, getActivity());
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsDispatcher.dispatchActivityStopped(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        AnalyticsDispatcher.dispatchActivityDestroyed(getActivity());
    }

    /**
     * The only entry point to initializeData. It runs setup only for the "Activities" type, and
     * each such call builds a new service, dialog and location client.
     */
    @Override
    public void onLobClickEvent(@NotNull String lobclickType) {
        if ("Activities".equals(lobclickType)) {
            initializeData();
        }
    }
}
