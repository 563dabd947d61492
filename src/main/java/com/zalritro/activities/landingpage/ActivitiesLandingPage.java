/*
 * Landing screen of the activities product: it picks a city, requests that city's landing data and
 * fills a category grid, an image slider and up to three nearby-city tiles. The city comes from
 * intent extras when both cityId and cityName are present. Otherwise it comes from the device
 * location: onStart connects the Play services client, onConnected checks permission and location
 * settings, startLocationUpdate gets a fix, and getMagnumCityId sends it to the location-to-city
 * service. Its answer goes through onServiceSuccess to makeServiceRequest and, on the second
 * callback, to loadServiceResponse. Any failed step falls back to makeDefaultCityServiceRequest.
 * One shared progress dialog and the flags pageLoaded, mLocationUsedOnce and isCancelledOnce keep
 * these asynchronous steps from repeating.
 */
package com.zalritro.activities.landingpage;

import android.Manifest;
import android.app.Activity;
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
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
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
import com.zalritro.activities.landingpage.categories.ActivitiesCategoryAdapter;
import com.zalritro.activities.landingpage.categories.ActivitiesCategoryItem;
import com.zalritro.activities.landingpage.slider.SlidingPagerAdapter;
import com.zalritro.activities.landingpage.slider.SlidingViewItem;
import com.zalritro.activities.landingpage.slider.ZoomOutPageTransformerReverse;
import com.zalritro.activities.services.ActivitiesService;
import com.zalritro.activities.services.ServicesPrefStorage;
import com.zalritro.activities.storage.DatabaseHelper;
import com.zalritro.activities.utils.ActivitiesLandingPageCacher;
import com.zalritro.activities.utils.ErrorTemplate;
import com.zalritro.appcommons.activity.BaseDrawerActivity;
import com.zalritro.appcommons.utils.AllProductsInfo;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.appcommons.utils.AppTrafficSourceGAUtils;
import com.zalritro.appcommons.utils.CirclePageIndicator;
import com.zalritro.appcommons.utils.PicassoUtils;
import com.zalritro.commonnetworking.commons.domains.Request;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.domains.ServiceRequest;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.commons.enums.RequestMethod;
import com.zalritro.commonnetworking.commons.enums.ResponseCodes;
import com.zalritro.googleanalytics.AnalyticsDispatcher;
import com.zalritro.googleanalytics.utils.CommonUtils;
import com.zalritro.googleanalytics.utils.OmniturePOJO;
import com.zalritro.hotels.utils.ExpandableHeightGridView;
import com.zalritro.login.utils.SharedPreferenceForLogin;

import appconfig.ClientInfo;
import app.logging.DebugLog;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class ActivitiesLandingPage extends BaseDrawerActivity implements

        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,
        LocationListener {
    private static final String TAG = ActivitiesLandingPage.class.getSimpleName();
    /**
     * One map shared by every analytics dispatch on this screen; each handler clears it first so
     * keys from an earlier event, such as ChosenCity, are not sent with a later one.
     */
    protected HashMap<String, Object> evtActions = new HashMap<>();
    private static final float MIN_ACCURACY = 25.0f;
    /**
     * Largest accuracy radius, in metres as reported by Location.getAccuracy, that
     * startLocationUpdate accepts for a cached fix.
     */
    private static final float MIN_LAST_READ_ACCURACY = 500.0f;
    private static final int REQUEST_CHECK_SETTINGS = 2;
    /**
     * 120,000 ms; startLocationUpdate uses a cached fix directly only if its timestamp is no older
     * than the current time minus this.
     */
    private static final long TWO_MIN = 1000 * 60 * 2;
    /**
     * 300,000 ms, passed to bestLastKnownLocation as its minTime argument, which is compared with
     * the fix's timestamp.
     */
    private static final long FIVE_MIN = 1000 * 60 * 5;
    /**
     * Regular interval of the low-power location request: 30,000 ms.
     */
    private static final long POLLING_FREQ = 1000 * 30;
    /**
     * Fastest rate at which fused updates may arrive: 5,000 ms.
     */
    private static final long FASTEST_UPDATE_FREQ = 1000 * 5;
    private static final long ONE_MIN = 1000 * 60;
    /**
     * Set once landing data is rendered or once onConnected has run; onConnected returns early
     * while it is true, so the reconnect in every onStart does not restart the city lookup.
     */
    boolean pageLoaded = false;
    /**
     * Delay before the timeout task in startLocationUpdate stops waiting for a fresh fix: 60,000
     * ms.
     */
    private static final long LOCATION_TIMEOUT = ONE_MIN;

    ActivitiesService activitiesService;
    ExpandableHeightGridView categoryGrid;
    private ImageView searchIcon;
    private TextView search_view;
    private ScrollView mRootView;
    private LinearLayout nearbyDestinationsLayout;
    private TextView seeAllActivities;
    private ErrorTemplate errorTemplate;
    private static final int LOCATION_PERMISSION_REQUEST = 1;
    /**
     * Set by the progress dialog's dismiss listener on any dismiss, including dismiss calls made
     * in code. While it is true, startLocationUpdate does nothing.
     */
    private boolean isCancelledOnce = false;
    /**
     * Index code minus one holds whether that category has any activities. It stays null until
     * setUpCategoryGrid runs, so the see-all click does nothing before landing data arrives.
     */
    private boolean[] categoryWiseFilterEnabled;
    GoogleApiClient mGoogleApiClient;
    private LocationRequest mLocationRequest;
    /**
     * Set when a location has been sent for city lookup or the default city was chosen; the
     * location timeout task checks it so it does not start a second lookup.
     */
    private boolean mLocationUsedOnce = false;
    private Location mBestReading;
    private Snackbar mSnackbar;
    private Context context;
    private AppTrafficSourceGAUtils mAppTrafficSourceGAUtils;
    /**
     * The snackbar action only dismisses the snackbar, if it is still shown.
     */
    private View.OnClickListener mSnackbarClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            if (mSnackbar != null && mSnackbar.isShown())
                mSnackbar.dismiss();
        }
    };

    /**
     * Built only when no city came in the intent; checkLocationEnabled reads it and so relies on
     * that path having run.
     */
    LocationSettingsRequest.Builder locationSettingsBuilder;
    ProgressDialog progressDialog;

    /**
     * Keeps at most five recent searches. A title that is already stored is replaced: the old row
     * is deleted by its serial and the new item is inserted, and the method returns there.
     * Otherwise, with five or more rows the one with the smallest serial is deleted before the
     * insert. Example: serials 3 to 7 plus a new title deletes serial 3, then adds the new item. A
     * null list, returned when the query fails, is handled like an empty one.
     */
    private void addRecentSearchItemToDb(RecentSearchItem recentSearchItem) throws SQLException {
        /*Get Recent Items*/
        List<RecentSearchItem> recentItems = getRecentSearchResults();
        Dao<RecentSearchItem, Integer> recentSearchItemDao = DatabaseHelper.getHelper(this).getRecentSearchDao();
        if (recentItems != null && !recentItems.isEmpty()) {

            // The loop starts from the first row's serial and lowers it, so that minSerial ends at
            // the oldest row even though the rows come newest first.
            int minSerial = recentItems.get(0).getSerial();
            for (RecentSearchItem searchItem : recentItems) {
                if (recentSearchItem.getTitle().equals(searchItem.getTitle())) {
                    recentSearchItemDao.deleteById(searchItem.getSerial());
                    recentSearchItemDao.createIfNotExists(recentSearchItem);
                    return;
                }
                if (searchItem.getSerial() < minSerial) {
                    minSerial = searchItem.getSerial();
                }
            }
            // Deleting one row before the insert keeps the count at five when the list is already
            // full.
            if (recentItems.size() >= 5) {
                recentSearchItemDao.deleteById(minSerial);
            }
        }
        recentSearchItemDao.createIfNotExists(recentSearchItem);

    }


    /**
     * Returns recent searches ordered by the id column, descending. A SQLException is logged and
     * null is returned instead of an empty list.
     */
    private List<RecentSearchItem> getRecentSearchResults() {
        try {
            QueryBuilder<RecentSearchItem, Integer> recentItemQuery = DatabaseHelper.getHelper(this).getRecentSearchDao().queryBuilder();
            recentItemQuery.orderBy("id", false);
            return recentItemQuery.query();
        } catch (SQLException e) {
            DebugLog.error(e.getMessage());
        }
        return null;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activities_landing_page);
        // Hides the base drawer activity's toolbar; the screen uses its own toolbar, set up below.
        if (getActionBarToolbar() != null)
            getActionBarToolbar().setVisibility(View.GONE);
        // Records in the shared static product field that the activities product is now the
        // current one.
        AllProductsInfo.currentProduct = AllProductsInfo.ACTIVITIES.getProductType();

        // A launch from a push notification is marked by either notification-type extra; its data
        // is then extracted and sent to analytics before the page builds.
        if (getIntent() != null && (getIntent().getStringExtra("gcm_notificationType") != null || getIntent().getStringExtra("notificationType") != null)){
            DebugLog.debug("Sending push notification data to GA");
            mAppTrafficSourceGAUtils = new AppTrafficSourceGAUtils();
            mAppTrafficSourceGAUtils.extractPushNotificationData(getIntent());
            mAppTrafficSourceGAUtils.sendPushNotificationDataToGA();
        }

        if (getIntent() != null) {
            AnalyticsDispatcher.dispatchEventBundle(getIntent().getExtras(), "notification_event_click");
        }

        Toolbar toolbar = findViewById(R.id.my_toolbar);
        setSupportActionBar(toolbar);
        context = this;
        errorTemplate = new ErrorTemplate(this, findViewById(R.id.layout_error));
        nearbyDestinationsLayout = findViewById(R.id.nearby_destinations_container);
        setUpSearchToolbar();
        mRootView = findViewById(R.id.landing_page_root);
        // Starts the scroll view at its top. The next line repeats the call on the same view
        // through a fresh lookup.
        mRootView.fullScroll(View.FOCUS_UP);
        ((ScrollView) findViewById(R.id.landing_page_root)).fullScroll(View.FOCUS_UP);
        activitiesService = new ActivitiesService(this, this);
        seeAllActivities = findViewById(R.id.see_all_activity);
        seeAllActivities.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                evtActions.clear();
                evtActions.put("prodcut_name", "activities");
                evtActions.put("activity_name", "Activity base page");
                evtActions.put("method_name", "SeeNearbyActivities");
                AnalyticsDispatcher.dispatchUserProperties(evtActions);
                // Opens the results screen only after the category flags exist, saving them as the
                // filter's category selection after clearing earlier filter preferences.
                if(categoryWiseFilterEnabled!=null&&categoryWiseFilterEnabled.length>0) {
                    FilterPrefStorage filterPrefStorage = new FilterPrefStorage(context);
                    filterPrefStorage.resetFilterPreferences();
                    filterPrefStorage.saveFilterCategories(categoryWiseFilterEnabled);
                    Intent intent = new Intent(ActivitiesLandingPage.this, ActivitiesMainActivity.class);
                    startActivity(intent);
                }
            }
        });

        // The dialog is shown at once and stays up through location detection and both service
        // calls; the later paths dismiss it when they finish or fail.
        progressDialog = new ProgressDialog(this);
        AppCommonUtils.colorProgressBarInProgressDialog(this,progressDialog,R.color.app_widget_accent);
        progressDialog.setIndeterminate(true);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("Detecting Location...");
        // Any dismiss sets isCancelledOnce, so once the dialog has closed, a later
        // startLocationUpdate skips the location work.
        progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                isCancelledOnce = true;
            }
        });

        progressDialog.show();

        // Both extras must be present to skip location detection. On that path mGoogleApiClient
        // stays null, which onStart, onStop and the retry handler in onServiceError check for.
        if (getIntent().getStringExtra("cityId") != null && getIntent().getStringExtra("cityName") != null)
            makeCitySearch(getIntent().getStringExtra("cityId"), getIntent().getStringExtra("cityName"));
        else {
            // Create the LocationRequest object
            mLocationRequest = LocationRequest.create()
                    .setPriority(LocationRequest.PRIORITY_LOW_POWER)
                    .setInterval(POLLING_FREQ)
                    .setFastestInterval(FASTEST_UPDATE_FREQ);

            locationSettingsBuilder = new LocationSettingsRequest.Builder().addLocationRequest(mLocationRequest);

            // Create a new Location Client for retrieving location
            mGoogleApiClient = new GoogleApiClient.Builder(this)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(LocationServices.API).build();
        }

        // A deep link with a non-empty search string also opens the results screen with the city
        // and search extras and records the string as a recent search. The landing page keeps
        // loading underneath.
        if(getIntent().getBooleanExtra("FROM_DEEP_LINK", false) && !com.zalritro.appcommons.utils.CommonUtils.isNullOrEmpty(getIntent().getStringExtra("searchString"))) {
            Intent intent = new Intent(context, ActivitiesMainActivity.class);
            intent.putExtra("cityId", getIntent().getStringExtra("cityId"));
            intent.putExtra("cityName", getIntent().getStringExtra("cityName"));
            intent.putExtra("searchString", getIntent().getStringExtra("searchString"));
            String searchString = getIntent().getStringExtra("searchString");
            if (searchString != null) {
                try {
                    addRecentSearchItemToDb(new RecentSearchItem(searchString, "", 3));
                } catch (SQLException e) {
                    DebugLog.error(e.getMessage());
                }
            }
            context.startActivity(intent);
        }
    }

    /**
     * Builds a page-view record from the current user and session and sends it. Everything runs
     * inside one try, so a missing user or a null extras bundle (getExtras returns null when the
     * intent has none) only logs an error.
     */
    private void sendOmnitureEvents() {
        try {
            OmniturePOJO omniture = new OmniturePOJO();
            omniture.setPageName("yt:activity:home");
            omniture.setLob("activity");
            // The user id "guest" marks a logged-out user; it also decides, below, whether an
            // empty user id is sent.
            omniture.setLoginStatus(SharedPreferenceForLogin.getCurrentUser(this).getUserId().equalsIgnoreCase("guest") ? "guest" : "logged-in");
            omniture.setPlatform("app android");
            omniture.setPageType("business");
            omniture.setSessionId(ServiceRequest.getSessionId());
            omniture.setScreenload("1");
            omniture.setScreenloadTime(" ");
            omniture.setUserId(SharedPreferenceForLogin.getCurrentUser(this).getUserId().equalsIgnoreCase("guest") ? "" : SharedPreferenceForLogin.getCurrentUser(this).getUserId());
            omniture.setSiteSection("activity home");
            omniture.setEmail(SharedPreferenceForLogin.getEmailID(this));
            omniture.setNumber(SharedPreferenceForLogin.getCurrentUser(this).getMobileNo());
            omniture.setAddCid(true);
            omniture.setSiteSubsectionLevel1(" ");
            omniture.setSiteSubsectionLevel2(" ");
            omniture.setSiteSubsectionLevel3(" ");
            omniture.setMcvid(OmniturePOJO.getMCVID());
            HashMap<String, String> map = new HashMap<>();
            map.put("adobe.content.appindexurl", getIntent().getExtras().getString("appindexUrl"));
            omniture.setMap(map);
            CommonUtils.trackOmnitureData(omniture, this);

        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }

    }


    @Override
    protected void onStart() {
        super.onStart();
        // Connecting here makes onConnected run each time the screen becomes visible; onStop
        // disconnects it again.
        if (mGoogleApiClient != null) {
            mGoogleApiClient.connect(); 
        }
        sendOmnitureEvents();


    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsDispatcher.dispatchActivityStopped(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsDispatcher.dispatchActivityDestroyed(this);
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Disconnects only a client that is connected, pairing with the connect in onStart.
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
            mGoogleApiClient.disconnect();
        }
    }

    /**
     * Puts the custom search bar into the support action bar, so it must run after
     * setSupportActionBar. Tapping either the text field or the icon opens search suggestions and
     * passes any text already shown, such as the current city name, as PreviousSearchString.
     */
    private void setUpSearchToolbar() {

        setNavDrawerMode(-1);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setCustomView(R.layout.activities_search_actionbar);
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back);
        search_view = actionBar.getCustomView().findViewById(R.id.toolbar_search_input);
        searchIcon = actionBar.getCustomView().findViewById(R.id.right_menu_button);
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                evtActions.clear();
                evtActions.put("prodcut_name", "activities");
                evtActions.put("activity_name", "Activity base page");
                evtActions.put("method_name", "SearchBarClick");
                AnalyticsDispatcher.dispatchUserProperties(evtActions);
                Intent intent = new Intent(ActivitiesLandingPage.this, SearchSuggestionActivity.class);
                // Empty text is not passed, so the suggestion screen gets the extra only when a
                // city or query is displayed.
                if (search_view.getText()!=null && !search_view.getText().toString().isEmpty())
                    intent.putExtra("PreviousSearchString",
                            search_view.getText().toString());
                startActivity(intent);
            }
        };
        search_view.setOnClickListener(clickListener);
        searchIcon.setOnClickListener(clickListener);
    }

    @Override
    public void onServiceError(ResponseContainer responseContainer, RequestCodes requestCode) {
        DebugLog.verboseTagged(TAG, "Service Error=" + responseContainer);
        ErrorTemplate.displayNetworkError(this, findViewById(android.R.id.content)).setAction("RETRY",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mGoogleApiClient == null) {
                            makeCitySearch(getIntent().getStringExtra("cityId"), getIntent().getStringExtra("cityName"));
                            return;
                        }
                        Location lastLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
                        if (lastLocation != null) {
                            getMagnumCityId(lastLocation);
                        } else {
                            makeDefaultCityServiceRequest();
                        }

                    }
                });

        progressDialog.dismiss();

    }

    /**
     * Handles both calls this screen makes: the landing-page request and the location-to-city
     * lookup. Landing-page result codes other than OK show the no-activities page.
     */
    @Override
    public void onServiceSuccess(ResponseContainer responseObject, RequestCodes requestCode) {
        DebugLog.verboseTagged(TAG, "Service Response=" + responseObject.toString());
        ErrorTemplate.dismissNetworkError();

        // Landing-page results make the page root visible before branching, so the error template
        // or the content can appear in it.
        if (requestCode.equals(RequestCodes.REQUEST_CODE_LANDINGPAGE)) {
            findViewById(R.id.landing_page_root).setVisibility(View.VISIBLE);
            LandingPageResponseContainer landingPageResponseContainer = (LandingPageResponseContainer) responseObject;
            if (landingPageResponseContainer.getResCode() == ResponseCodes.OK.getResponseValue()) {
                // Caching the response lets a later onConnected on a fresh instance render without
                // a network call.
                ActivitiesLandingPageCacher.getInstance().setLandingPageResponse(landingPageResponseContainer);
                loadServiceResponse(landingPageResponseContainer);
                pageLoaded = true;
            } else if (landingPageResponseContainer.getResCode() == 103) {
                if (landingPageResponseContainer.getResponse() != null) {
                    setUpNearbyDestinations(landingPageResponseContainer.getResponse().getDestinationWiseActivitiesCount());
                } else {
                    nearbyDestinationsLayout.setVisibility(View.GONE);
                }
                showNoActivitiesPage(responseObject.getResMessage());
            } else {
                showNoActivitiesPage(responseObject.getResMessage());
            }

        } else if (requestCode.equals(RequestCodes.REQUEST_CODES_LOCATION_TO_CITY)) {
            LocationToCityResponseContainer responseContainer = (LocationToCityResponseContainer) responseObject;
            if (responseContainer.getResCode() == ResponseCodes.OK.getResponseValue()) {
                DebugLog.verboseTagged(TAG, "Service Response = " + responseContainer.getResponse().getDestinations());

                // Only the first destination returned for the location is used; its id and name
                // become the current city.
                if (responseContainer.getResponse().getDestinations() != null && responseContainer.getResponse().getDestinations().size() > 0) {
                    LocationToCityResponseContainer.Response.Destination destination = responseContainer.getResponse().getDestinations().get(0);
                    String cityId = String.valueOf(destination.getId());
                    String cityName = destination.getName();
                    // get cityid and other data
                    new ServicesPrefStorage(this).saveCityId(cityId);
                    new ServicesPrefStorage(this).saveCityName(cityName);
                    makeServiceRequest(cityId);
                    if(!TextUtils.isEmpty(cityName))
                    {
                        ActivitiesLandingPageCacher.getInstance().setCityName(cityName);
                        search_view.setText(cityName);
                    }

                }
                else
                {
                    // No destination for the location: the dialog is dismissed and the default
                    // city is requested instead.
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }

                    makeDefaultCityServiceRequest();
                }

            } else {

                // A failed location-to-city call shows its message, if any, and falls back to the
                // default city.
                String errorMessage = responseObject.getResMessage();
                if (errorMessage != null && !errorMessage.isEmpty()) {
                    showSnackbar(errorMessage, "OK", false);
                }
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                // default city
                makeDefaultCityServiceRequest();


            }
        }

    }

    /**
     * Saves an activity count of zero, replaces the loading area with the error template and its
     * message, and closes the progress dialog, which also sets isCancelledOnce through the dismiss
     * listener.
     */
    private void showNoActivitiesPage(String errorMessage) {

        new ServicesPrefStorage(this).saveCurrentActivityCount(0);
        findViewById(R.id.loading_container).setVisibility(View.GONE);
        errorTemplate.setErrorMessage(errorMessage);
        errorTemplate.setVisibility(View.VISIBLE);
        progressDialog.dismiss();
    }


    /**
     * A null or empty text is replaced by a generic error message. The action text is green for
     * success and red otherwise, and the action only dismisses the bar.
     */
    private void showSnackbar(String text, String action, boolean success) {
        if (text != null && !text.isEmpty()) {
            mSnackbar = Snackbar.make(findViewById(android.R.id.content),
                    text, Snackbar.LENGTH_LONG);
        } else {
            text = "An Error Occurred";
            mSnackbar = Snackbar.make(findViewById(android.R.id.content),
                    text, Snackbar.LENGTH_LONG);
        }

        mSnackbar.setAction(action, mSnackbarClickListener);
        if (success)
            mSnackbar.setActionTextColor(Color.GREEN);
        else
            mSnackbar.setActionTextColor(Color.RED);

        mSnackbar.show();
    }


    /**
     * Builds one grid item per category. Icons are looked up at category code minus one, so codes
     * must lie between 1 and 10; codes 2 and 10 share the outdoor-fun icons.
     */
    private void setUpCategoryGrid(List<LandingPageResponseContainer.Response.CategoryWiseActivitiesCount> categoryWiseActivitiesCount) {

        int[] categoryIconList = new int[10];
        categoryIconList[0] = R.drawable.category_landingpage_adventure_and_sports;
        categoryIconList[1] = R.drawable.category_landingpage__outdoor_fun;
        categoryIconList[2] = R.drawable.category_landingpage_transfer_and_transport;
        categoryIconList[3] = R.drawable.category_landingpage_classes_and_workshops;
        categoryIconList[4] = R.drawable.category_landingpage_tours_and_sightseeing;
        categoryIconList[5] = R.drawable.category_landingpage_health_and_wellness;
        categoryIconList[6] = R.drawable.category_landingpage_events_and_show;
        categoryIconList[7] = R.drawable.category_landingpage_food;
        categoryIconList[8] = R.drawable.category_landingpage_luxury_and_romance;
        categoryIconList[9] = R.drawable.category_landingpage__outdoor_fun;

        int[] categoryIconListDisabled = new int[10];
        categoryIconListDisabled[0] = R.drawable.category_landingpage_adventure_and_sports_disabled;
        categoryIconListDisabled[1] = R.drawable.category_landingpage__outdoor_fun_disabled;
        categoryIconListDisabled[2] = R.drawable.category_landingpage_transfer_and_transport_disabled;
        categoryIconListDisabled[3] = R.drawable.category_landingpage_classes_and_workshops_disabled;
        categoryIconListDisabled[4] = R.drawable.category_landingpage_tours_and_sightseeing_disabled;
        categoryIconListDisabled[5] = R.drawable.category_landingpage_health_and_wellness_disabled;
        categoryIconListDisabled[6] = R.drawable.category_landingpage_events_and_show_disabled;
        categoryIconListDisabled[7] = R.drawable.category_landingpage_food_disabled;
        categoryIconListDisabled[8] = R.drawable.category_landingpage_luxury_and_romance_disabled;
        categoryIconListDisabled[9] = R.drawable.category_landingpage__outdoor_fun_disabled;
        // The flag array is sized to the larger of the list size and the largest code, so every
        // code minus one is a valid index. Example: codes 1, 3 and 7 give length 7, and flags 0, 2
        // and 6 are set.
        int maxCategoryCode = categoryWiseActivitiesCount.size();
        for (LandingPageResponseContainer.Response.CategoryWiseActivitiesCount countItem : categoryWiseActivitiesCount) {
            maxCategoryCode = Math.max(maxCategoryCode, countItem.category.code);
        }
        categoryWiseFilterEnabled = new boolean[maxCategoryCode];

        categoryGrid = (ExpandableHeightGridView) findViewById(R.id.category_grid);
        categoryGrid.setVisibility(View.VISIBLE);
        findViewById(R.id.categories_tv).setVisibility(View.VISIBLE);
        seeAllActivities.setVisibility(View.VISIBLE);

        List<ActivitiesCategoryItem> items = new ArrayList<ActivitiesCategoryItem>();

        for (int i = 0; i < categoryWiseActivitiesCount.size(); i++) {
            LandingPageResponseContainer.Response.CategoryWiseActivitiesCount item = categoryWiseActivitiesCount.get(i);
            items.add(new ActivitiesCategoryItem(item.category.code, categoryIconList[item.category.code - 1], categoryIconListDisabled[item.category.code - 1],
                    item.category.name, item.activitiesCount));
            // A category is enabled only when its activity count is above zero; unset codes stay
            // false.
            categoryWiseFilterEnabled[item.category.code - 1] = item.activitiesCount > 0;
        }

        // Create the adapter to convert the list to views
        ActivitiesCategoryAdapter adapter = new ActivitiesCategoryAdapter(this, items);

        // Attach the adapter to the grid
        categoryGrid.setAdapter(adapter);

        // Lets the grid take its full height inside the scroll view.
        categoryGrid.setExpanded(true);
    }



    /**
     * Expects setUpCategoryGrid to have run first, because the error template's refreshVisibility
     * reads categoryGrid together with the activity list.
     */
    private void setUpSlider(List<SlidingViewItem> activities) {

           errorTemplate.refreshVisibility(activities,categoryGrid);

        ViewPager viewPager = findViewById(R.id.gallery_viewpager);
        viewPager.setVisibility(View.VISIBLE);
        // Keeps three pages on each side of the current one built, so swiping does not rebuild the
        // neighbouring images.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setPageMargin(0);

        viewPager.setPageTransformer(true, new ZoomOutPageTransformerReverse());
        viewPager.setAdapter(new SlidingPagerAdapter(this, activities));


        CirclePageIndicator circlePageIndicator = (CirclePageIndicator) findViewById(R.id.indicator);
        circlePageIndicator.setViewPager(viewPager);

    }

    /**
     * Fills up to three fixed city slots. An empty list hides the whole section; one entry uses
     * the first slot; two entries use the second and third slots and hide the first; three or more
     * fill all three, and entries beyond the third are not shown.
     */
    private void setUpNearbyDestinations(List<LandingPageResponseContainer.Response.DestinationWiseActivitiesCount> destinationWiseActivitiesCount) {

        if(destinationWiseActivitiesCount.size()<=0)
        {
            nearbyDestinationsLayout.setVisibility(View.GONE);
            return;
        }
        else {
            nearbyDestinationsLayout.setVisibility(View.VISIBLE);
        }

        View city1 = findViewById(R.id.nearby_city_1);

        View city2 = findViewById(R.id.nearby_city_2);

        View city3 = findViewById(R.id.nearby_city_3);

        // All slots are made visible first, because an earlier response may have hidden some of
        // them.
        city1.setVisibility(View.VISIBLE);
        city2.setVisibility(View.VISIBLE);
        city3.setVisibility(View.VISIBLE);

        if(destinationWiseActivitiesCount.size()==1)
        {
            populateNearbyDestinations(city1,destinationWiseActivitiesCount.get(0));
            city2.setVisibility(View.GONE);
            city3.setVisibility(View.GONE);

        }
        else if(destinationWiseActivitiesCount.size()==2)
        {
            city1.setVisibility(View.GONE);
            populateNearbyDestinations(city2,destinationWiseActivitiesCount.get(0));
            populateNearbyDestinations(city3,destinationWiseActivitiesCount.get(1));
        }
        else {
            populateNearbyDestinations(city1,destinationWiseActivitiesCount.get(0));
            populateNearbyDestinations(city2,destinationWiseActivitiesCount.get(1));
            populateNearbyDestinations(city3,destinationWiseActivitiesCount.get(2));
        }
    }


    /**
     * Loads the city image, name and activity count into one slot. A tap clears filter preferences
     * and opens the results screen with the destination's magnumCityId and its name.
     */
    private void populateNearbyDestinations(View city, final LandingPageResponseContainer.Response.DestinationWiseActivitiesCount count)
    {

        PicassoUtils.newInstance().loadImage(this,count.displayImageURL,
                (ImageView) city.findViewById(R.id.city_image));
        ((TextView) city.findViewById(R.id.city_name)).setText(count.destination.name);
        ((TextView) city.findViewById(R.id.events_count)).setText(count.activitiesCount + " Activities");
        // The name is kept in the view's tag and read back in the click handler for the analytics
        // event and the intent.
        city.setTag(count.destination.name);

        city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String cityName = (String) view.getTag();
                evtActions.clear();
                evtActions.put("prodcut_name", "activities");
                evtActions.put("activity_name", "Activity base page");
                evtActions.put("method_name", "NearbyCityClick");
                evtActions.put("ChosenCity", cityName);
                AnalyticsDispatcher.dispatchUserProperties(evtActions);
                new FilterPrefStorage(context).resetFilterPreferences();
                Intent intent = new Intent(context, ActivitiesMainActivity.class);
                intent.putExtra("cityId", count.destination.magnumCityId);
                intent.putExtra("cityName", cityName);
                context.startActivity(intent);

            }
        });
    }


    /**
     * Falls back to the fixed default city: it marks the location as used and stops location
     * updates. It then posts the save and the landing request to the UI thread through
     * search_view, since the location timeout task calls it from an executor thread. If stopping
     * updates throws, the exception is logged and no request is posted.
     */
    private void makeDefaultCityServiceRequest() {
        mLocationUsedOnce = true;
        try {
            LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
            if (search_view != null) {
                search_view.post(new Runnable() {
                    @Override
                    public void run() {
                        new ServicesPrefStorage(ActivitiesLandingPage.this).saveCityId("555");
                        new ServicesPrefStorage(ActivitiesLandingPage.this).saveCityName("New Delhi");
                        makeServiceRequest("555");
                        ActivitiesLandingPageCacher.getInstance().setCityName("New Delhi");
                        search_view.setText("New Delhi");
                    }
                });
            }
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    /**
     * Saves the given city, requests its landing data and shows its name in the search bar. It
     * uses search_view, so it must be called after setUpSearchToolbar.
     */
    public void makeCitySearch(final String cityId, final String cityName) {
        new ServicesPrefStorage(this).saveCityId(cityId);
        new ServicesPrefStorage(this).saveCityName(cityName);
        makeServiceRequest(cityId);
        if(!TextUtils.isEmpty(cityName))
        {
            ActivitiesLandingPageCacher.getInstance().setCityName(cityName);
            search_view.setText(cityName);
        }
    }


    /**
     * Sends a POST with cityId to the landing-page endpoint under REQUEST_CODE_LANDINGPAGE and
     * shows the progress dialog with a new message. The answer arrives in onServiceSuccess or
     * onServiceError.
     */
    private void makeServiceRequest(String cityId) {
        Request request = new Request();
        HashMap<String, String> requestParams = new HashMap<>();
        requestParams.put("cityId", cityId);
        request.setRequestParams(requestParams);
        request.setRequestMethod(RequestMethod.POST);
        progressDialog.show();
        progressDialog.setMessage("Fetching Activities Data...");

        activitiesService.searchHotels(request,
                RequestCodes.REQUEST_CODE_LANDINGPAGE, "home.htm",
                LandingPageResponseContainer.class, ClientInfo.getClientId());

    }

    // Implementation of onconnection failed callback for google api connection
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
    }

    @Override
    public void onConnectionSuspended(int cause) {

    }

    /**
     * Sends a back-click analytics event and closes the progress dialog, making it cancelable
     * first so cancel takes effect, before the normal back handling.
     */
    @Override
    public void onBackPressed() {

        evtActions.clear();
        evtActions.put("prodcut_name","activities");
        evtActions.put("activity_name","Activity base page");
        evtActions.put("method_name","BackClick");
        AnalyticsDispatcher.dispatchUserProperties(evtActions);
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.setCancelable(true);
            progressDialog.cancel();
            progressDialog.dismiss();
        }
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem option) {
        switch (option.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(option);
        }
    }

    // Location related calls
    // Implementation of onconnected callback for google api connection
    @Override
    public void onConnected(Bundle dataBundle) {

        if (pageLoaded)
            return;

        ActivitiesLandingPageCacher landingPageResponse = ActivitiesLandingPageCacher.getInstance();

        if (landingPageResponse.getLandingPageResponse() != null) {
            progressDialog.show();
            search_view.setText(landingPageResponse.getCityName());
            findViewById(R.id.landing_page_root).setVisibility(View.VISIBLE);
            loadServiceResponse(landingPageResponse.getLandingPageResponse());
        } else if (checkNewRuntimePermission()) {

            checkLocationEnabled();
        }
        // Set even when permission is still being requested, so that later reconnects do not
        // request it again.
        pageLoaded = true;
    }

    /**
     * Returns true only when coarse location is already granted. Otherwise it starts the system
     * permission request and returns false.
     */
    private boolean checkNewRuntimePermission() {
        boolean coarseLocationPermission = (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED);

        if (!coarseLocationPermission) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                    LOCATION_PERMISSION_REQUEST);
        } else {
            return true;
        }
        return false;
    }

    /**
     * Looks at the single last known fix only. It returns that fix when its accuracy is at most
     * minAccuracy and its time is at least minTime, and null otherwise. Example: accuracy 600
     * against a limit of 500 returns null. With no fix, bestAccuracy stays at Float.MAX_VALUE,
     * which fails the accuracy test, so null is returned.
     */
    private Location bestLastKnownLocation(float minAccuracy, long minTime) {
        final Location lastLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
        float bestAccuracy = Float.MAX_VALUE;
        long bestTime = Long.MIN_VALUE;
        Location bestBeforeThresholdLocation = null;

        if (lastLocation != null) {
            float accuracy = lastLocation.getAccuracy();
            long lastReadTime = lastLocation.getTime();
            if (accuracy < bestAccuracy) {
                bestBeforeThresholdLocation = lastLocation;
                bestAccuracy = accuracy;
                bestTime = lastReadTime;
            }
        }

        Location bestBeforeThresholdTimeLocation = null;
        // One test rejects both a missing fix and one that is too coarse or too old; both cases
        // return the null local.
        if (bestAccuracy > minAccuracy
                || bestTime < minTime)
            return bestBeforeThresholdTimeLocation;

        if (bestBeforeThresholdLocation != null)
            return bestBeforeThresholdLocation;
        else
            return bestBeforeThresholdTimeLocation;
    }

    /**
     * Permission granted: the settings check starts, but only when a location client exists.
     * Permission denied or request cancelled: the default city is requested.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, final int[] grantResults) {

        switch (requestCode) {
            case LOCATION_PERMISSION_REQUEST:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (mGoogleApiClient != null) {
                        checkLocationEnabled();
                    }
                } else {
                    makeDefaultCityServiceRequest();

                }
                return;

        }
    }

    /**
     * Asks Play services whether the device settings meet the location request. Satisfied: updates
     * start, or the client connects first. Fixable: a system dialog is shown and its answer
     * arrives in onActivityResult. Not fixable: the default city is used. Any other status code
     * takes no branch.
     */
    public void checkLocationEnabled() {
        PendingResult<LocationSettingsResult> result =
                LocationServices.SettingsApi.checkLocationSettings(mGoogleApiClient, locationSettingsBuilder.build());
        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(LocationSettingsResult result) {
                final Status status = result.getStatus();
                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.SUCCESS:
                        // All location settings are satisfied. The client can
                        // initialize location requests here.
                        if (mGoogleApiClient != null) {
                            if (mGoogleApiClient.isConnected())
                                startLocationUpdate();
                            else
                                mGoogleApiClient.connect();
                        }
                        break;
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        // Location settings are not satisfied, but this can be fixed
                        // by showing the user a dialog.
                        try {
                            // Show the dialog by calling startResolutionForResult(),
                            // and check the result in onActivityResult().
                            status.startResolutionForResult(ActivitiesLandingPage.this, REQUEST_CHECK_SETTINGS);
                        } catch (IntentSender.SendIntentException e) {
                            // Ignore the error.
                        }
                        break;
                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                        // Location settings are not satisfied. However, we have no way
                        // to fix the settings so we won't show the dialog.
                        makeDefaultCityServiceRequest();
                        break;
                }
            }
        });
    }

    /**
     * Handles only the answer from the location-settings dialog. Accepting starts updates as a
     * satisfied settings check does; declining falls back to the default city.
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Choose what to do based on the request code
        switch (requestCode) {

            case REQUEST_CHECK_SETTINGS:

                switch (resultCode) {
                    case Activity.RESULT_OK:

                        if (mGoogleApiClient != null) {
                            if (mGoogleApiClient.isConnected())
                                startLocationUpdate();
                            else
                                mGoogleApiClient.connect();
                        }

                        break;
                    case Activity.RESULT_CANCELED:

                        makeDefaultCityServiceRequest();
                        // The user was asked to change settings, but chose not to
                        break;
                    default:
                        break;
                }
                break;
        }
    }

    /**
     * Runs only if Play services are available and the progress dialog has not yet been dismissed.
     * A cached fix within 500 m and no older than two minutes is used at once; for example, one 90
     * s old with 300 m accuracy. Otherwise, with permission, it requests live updates and
     * schedules a one-minute timeout. Without permission it uses the default city.
     */
    private void startLocationUpdate() {

        if (servicesAvailable() && !isCancelledOnce) {
            mBestReading = bestLastKnownLocation(MIN_LAST_READ_ACCURACY,
                    FIVE_MIN);
            DebugLog.verboseTagged(TAG, "onConnected, bestLastLocation=" + mBestReading);
            if (mBestReading != null
                    && !(mBestReading.getAccuracy() > MIN_LAST_READ_ACCURACY)
                    && mBestReading.getTime() >= System.currentTimeMillis() - TWO_MIN) {
                getMagnumCityId(mBestReading);

            } else if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.ACCESS_COARSE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED) {
                // start async process
                LocationServices.FusedLocationApi.requestLocationUpdates(
                        mGoogleApiClient, mLocationRequest, this);

                // Definition of the code to run for the timeout
                ScheduledExecutorService executor;
                // A single-thread scheduler runs the timeout once. The shutdown right after
                // scheduling still lets the delayed task run, because a
                // ScheduledThreadPoolExecutor by default executes already delayed tasks after
                // shutdown.
                executor = Executors.newScheduledThreadPool(1);
                Runnable timeoutRunner = new Runnable() {
                    public void run() {
                        DebugLog.debugTagged(TAG, "Location Timeout");
                        LocationServices.FusedLocationApi.removeLocationUpdates(
                                mGoogleApiClient, ActivitiesLandingPage.this);
                        // Skips the fallback if a fix or the default city was already used, so
                        // only one city lookup starts. Otherwise it uses the last known fix
                        // regardless of age or accuracy, and the default city when there is none.
                        if (!mLocationUsedOnce) {
                            Location lastLocation =
                                    LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
                            if (lastLocation != null) {
                                getMagnumCityId(lastLocation);
                            } else
                                makeDefaultCityServiceRequest();

                        }
                    }
                };
                executor.schedule(timeoutRunner, LOCATION_TIMEOUT, TimeUnit.MILLISECONDS);
                executor.shutdown();
            } else {
                makeDefaultCityServiceRequest();
            }
        }
    }

    // Implementation of LocationListener callback to receive fresh location
    @Override
    public void onLocationChanged(Location location) {
        DebugLog.verboseTagged(TAG, "onLocationChanged, location=" +
                location.toString());
        getMagnumCityId(location);
        LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
    }

    /**
     * Marks the location as used, stops updates and posts the coordinates as lat and lon to the
     * city-id endpoint under REQUEST_CODES_LOCATION_TO_CITY. The dialog update is posted to
     * mRootView because the timeout task calls this off the UI thread. Any exception is logged and
     * no request is sent.
     */
    private void getMagnumCityId(Location location) {
        mLocationUsedOnce = true;
        try {

            LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
            Request cityIdRequest = new Request();
            HashMap<String, String> requestParams = new HashMap<>();

            requestParams.put("lat", String.valueOf(location.getLatitude()));
            requestParams.put("lon", String.valueOf(location.getLongitude()));
            cityIdRequest.setRequestParams(requestParams);
            cityIdRequest.setRequestMethod(RequestMethod.POST);
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    if (!progressDialog.isShowing())
                        progressDialog.show();
                    progressDialog.setMessage("Fetching current city...");
                }
            };

            mRootView.post(runnable);

            activitiesService.searchHotels(cityIdRequest,
                    RequestCodes.REQUEST_CODES_LOCATION_TO_CITY, "getCityId.htm",
                    LocationToCityResponseContainer.class, ClientInfo.getClientId());
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }

    }


    /**
     * On failure it shows Play services' own error dialog for the result code and returns false,
     * so no location work starts.
     */
    private boolean servicesAvailable() {
        int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);

        if (ConnectionResult.SUCCESS == resultCode) {
            return true;
        } else {
            GooglePlayServicesUtil.getErrorDialog(resultCode, this, 0).show();
            return false;
        }
    }

    /**
     * A response with category counts saves an activity count of one and builds the grid, slider
     * and nearby cities, in that order because the slider reads the grid. Without category counts
     * it shows nearby cities or hides them, then the no-activities page with the response-status
     * message.
     */
    private void loadServiceResponse(LandingPageResponseContainer landingResponseObj) {

        if (landingResponseObj.getResponse().getCategoryWiseActivitiesCount() != null) {
            new ServicesPrefStorage(this).saveCurrentActivityCount(1);
            seeAllActivities.setClickable(true);
            setUpCategoryGrid(landingResponseObj.getResponse().getCategoryWiseActivitiesCount());
            setUpSlider(landingResponseObj.getResponse().getActivities());
            setUpNearbyDestinations(landingResponseObj.getResponse().getDestinationWiseActivitiesCount());

        } else {
            if(landingResponseObj.getResponse()!=null) {
                setUpNearbyDestinations(landingResponseObj.getResponse().getDestinationWiseActivitiesCount());
            }
            else
            {
                nearbyDestinationsLayout.setVisibility(View.GONE);
            }
            showNoActivitiesPage(landingResponseObj.getResponse().getResponseStatus().getMessage());
        }

        // Response is shown, hide the progress dialog
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }


    }

}
