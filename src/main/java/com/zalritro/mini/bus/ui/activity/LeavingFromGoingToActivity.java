/*
 * A city picker screen for a bus search that fills a single search field from one of three
 * sources: typed text, a fixed list of popular cities plus recently searched cities read from a
 * local store, or the device location turned into a city name. onCreate reads the intent extras
 * through setupToolbar, builds the lists and wires the listeners; onResume then shows an
 * origin/destination popup or enables the search field. Typed text is debounced through a shared
 * Handler before a suggestion request is sent, and the onServiceSuccess and onServiceError
 * overrides render the matches or a warning. GPS lookups run through permission, settings, a
 * progress dialog with a 15 second timeout and a background reverse geocode whose outcome returns
 * to LocationResultHandler. Several fields are static, so the request code, the prefilled names
 * and the result listener are shared by every instance of this screen.
 */
package com.zalritro.mini.bus.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.location.Geocoder;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.zalritro.appcommons.activity.BaseActivity;
import com.zalritro.appcommons.utils.CoroutinesAsyncTask;
import com.zalritro.commonnetworking.commons.domains.Request;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.domains.ServiceRequest;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.commons.enums.RequestMethod;
import com.zalritro.googleanalytics.AnalyticsTracker;
import com.zalritro.googleanalytics.OmnitureTracker;
import com.zalritro.googleanalytics.utils.CommonUtils;
import com.zalritro.googleanalytics.utils.OmniturePOJO;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.mini.appcommon.database.CityRecentSearchDao;
import com.zalritro.mini.appcommon.database.RecentCity;
import com.zalritro.mini.appcommon.gps.GpsLocationHelper;
import com.zalritro.mini.appcommon.model.ActivityInstance;
import com.zalritro.mini.appcommon.services.YatraService;
import com.zalritro.mini.appcommon.ui.view.ExtendedEditText;
import com.zalritro.mini.appcommon.ui.view.OriginDestinationPopup;
import com.zalritro.mini.appcommon.util.ActivityUtils;
import com.zalritro.mini.appcommon.util.ViewUtils;
import com.zalritro.mini.bus.R;
import com.zalritro.mini.bus.model.BusCity;
import com.zalritro.mini.bus.model.Cities;
import com.zalritro.mini.bus.ui.customview.RecentlySearchedView;

import com.example.javautility.Logger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Lets the user pick the origin or destination city of a bus search, either by typing a city name,
 * from recently searched and popular cities, or from the device location.
 */
public class LeavingFromGoingToActivity extends BaseActivity{

    private static final String LOG_TAG = "LeavingFromGoingTo";
    private CoordinatorLayout coordinatorLayout;
    private RecentlySearchedView recentSearchView, matchingSearchView, popularCitiesView;
    /**
     * Compared against goingToName in onBackPressed and dispatchResult; a goingToName that differs
     * from this value (including null) counts as a destination already chosen.
     */
    public static String defaultGoingTo = "Going To";
    public static String goingToName = "Going To";
    protected static final int DEFAULT_REQUEST_CODE = 1;
    /**
     * Holds -1 until setupToolbar stores the intent's "requestCode" extra; because it is static, a
     * later instance overwrites the value seen by an earlier one.
     */
    private static int requestCode = -1;


    private ActivityInstance activityInstance;

    /**
     * Static, so the listener set through setCityResultListener stays in place across instances of
     * this screen until it is replaced.
     */
    private static CityResultListener resultListener;
    /**
     * Overwritten in setupToolbar with the "LeavingFromCity" extra, which may be null; the
     * default-comparison checks then treat null as a chosen origin because equals(null) is false.
     */
    private static String leavingFromName = "Leaving From";
    private static String defaultLeavingFrom = "Leaving From";
    /**
     * Shared between LoadRecentCitiesTask, which fills and reverses it, and updateRecentVisibility
     * and onPostExecute, which read it to decide whether the recent card is shown.
     */
    List<Cities> cities = new ArrayList<Cities>();
    /**
     * Set in onActivityResult when returning from the location settings screen; onResume then
     * skips the popup and enables the search field directly.
     */
    boolean gpsRequested = false;


    HashMap<String, Object> omnitureData = new HashMap<String, Object>();

    private String requestedScreen;

    private ExtendedEditText searchEditText;
    private RelativeLayout noMatchingLayout;


    ImageView gpsButton, clearButton;
    private ImageView warningIcon;


    private String leavingFromCity,goingToCity;
    private String requestFrom;
    private OriginDestinationPopup cityPopup;
    Request request;

    Handler handler;
    private List<Cities> popularCities = new ArrayList<Cities>();


    private List<String> cityNames = new ArrayList<String>();


    /**
     * Guards ActivityUtils.onFirstResume so it runs on the first onResume of this instance and not
     * on later resumes.
     */
    private boolean firstResumeDone = false;

    /**
     * Non-null while a location fetch is in progress; the timeout, cancel and result paths each
     * dismiss it and set it back to null, so a null value means no fetch is in progress.
     */
    private ProgressDialog progressDialog;

    private GpsLocationHelper locationHelper;
    private String gpsCityName = null;
    /**
     * Created in onCreate, so it handles messages posted from the reverse-geocode thread on the
     * thread that created it.
     */
    private LocationResultHandler locationHandler;


    /**
     * Receives the outcome of a location lookup as a Bundle: "ResultCode" 1 carries a "CityName"
     * to put into the search field, and 2 means no city could be found. Both cases dismiss the
     * progress dialog and restore the accent GPS icon; only the failure case shows a message and
     * makes the popular cities visible again.
     */
    class LocationResultHandler extends Handler {
        public void handleMessage(Message msg) {
            Bundle b = msg.getData();
            int resultCode = b.getInt("ResultCode");
            if (resultCode == 1) {
                // Setting the text below fires the TextWatcher, so a GPS city such as "Pune" goes
                // through the same debounced suggestion search as typed text.
                gpsCityName = msg.getData().getString("CityName");

                try {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                        progressDialog = null;
                    }
                } catch (Exception e) {
                    Logger.error(e.getMessage());
                }

                gpsButton.setImageResource(R.drawable.enabled_gps);
                // mutate() gives this ImageView its own drawable state, so the colour filter does
                // not tint other users of the same drawable resource.
                gpsButton.getDrawable().mutate();
                gpsButton.setColorFilter(ContextCompat.getColor(LeavingFromGoingToActivity.this,
                        R.color.colorAccent),
                        PorterDuff.Mode.SRC_ATOP);


                searchEditText.setText(gpsCityName);
                try {
                    omnitureData.clear();
                    omnitureData.put("prodcut_name", "Bus");
                    omnitureData.put("activity_name", "Bus LeavingFrom - GoingTo page");
                    // Request code 1 marks an origin pick and 2 a destination pick; for any other
                    // code no "method_name" is added.
                    if (getRequestCode() == 1) {
                        omnitureData.put("method_name", "bus select origin city");
                    } else if (getRequestCode() == 2) {
                        omnitureData.put("method_name", "bus select destination city");
                    }
                    omnitureData.put("param1", "GPS");
                    omnitureData.put("param2", gpsCityName);
                    OmnitureTracker.trackEvent(omnitureData);
                } catch (Exception e) {
                    Logger.error(e.getMessage());
                }

            } else if (resultCode == 2) {
                try {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                        progressDialog = null;
                    }
                } catch (Exception e) {
                    Logger.error(e.getMessage());
                }
                ViewUtils.showMessage(getApplicationContext(), coordinatorLayout,
                        getResources().getString(R.string.unable_to_fetch_gps), false, null);

                gpsButton.setImageResource(R.drawable.enabled_gps);
                gpsButton.getDrawable().mutate();
                gpsButton.setColorFilter(ContextCompat.getColor(LeavingFromGoingToActivity.this,
                        R.color.colorAccent),
                        PorterDuff.Mode.SRC_ATOP);
                popularCitiesView.setVisibility(View.VISIBLE);

            }
        }
    }



    /**
     * Posted by scheduleDelayedSearch and removed again on each keystroke, so only the last text
     * typed within the delay produces a request.
     */
    Runnable delayedSearchTask = new Runnable() {
        @Override
        public void run() {
            requestCitySuggestions();
        }

    };

    /**
     * Written by the TextWatcher before the search is scheduled, so the delayed task reads the
     * trimmed text as it stood when the last keystroke was typed.
     */
    private String searchText = "";

    /**
     * Reuses the Request created in onCreate, replacing its parameters with a single "q" entry and
     * switching its method from the POST set there to GET. This activity is passed as the callback
     * target, and its onServiceSuccess and onServiceError overrides handle the reply.
     */
    private void requestCitySuggestions() {

        HashMap<String, String> requestParams = new HashMap<String, String>();
        requestParams.put("q", searchText);
        request.setRequestParams(requestParams);
        request.setRequestMethod(RequestMethod.GET);
        YatraService.getCitiesForBusAutosuggest(request, RequestCodes.REQUEST_CODE_SEVEN, this,
                "busview/busdesktop/cityList.htm", BusCity.class, this, false,true,appconfig.ClientInfo.get());
    }
    /**
     * Debounce: typing "D", "De", "Del" within 400 ms cancels the first two posts, so a single
     * request for "Del" is sent 400 ms after the last key.
     */
    private void scheduleDelayedSearch() {
        handler.removeCallbacks(delayedSearchTask);
        handler.postDelayed(delayedSearchTask, 400);  // 400ms debounce
    }
    /**
     * Returns early when the input method service is unavailable, so neither branch runs.
     */
    private void hideKeyboard() {
        InputMethodManager imm =
                (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (imm == null) return;
        // If keyboard is accepting text then close it using the search field's window token
        if (imm.isAcceptingText()) {

            // Hides the keyboard whether or not it was opened explicitly by the user.
            imm.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);

        } else {
            // else close it using hideSoftInputFromWindow using any visible view
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            }
        }
    }


    /**
     * Shows the recent-search card only when at least one recent city was loaded; an empty or null
     * list hides it.
     */
    private void updateRecentVisibility() {
        if (cities != null && cities.size() > 0) {
            recentSearchView.setVisibility(View.VISIBLE);


        } else {
            recentSearchView.setVisibility(View.GONE);

        }
    }
    /**
     * Re-enables the search field that onCreate disabled. It is called right after cityPopup.showPopup
     * so it applies to the popup just shown.
     */
    private void attachDismissListener() {
        cityPopup.getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                enableSearchField(searchEditText);
            }
        });
    }
    /**
     * Any requestedScreen other than "LeavingFromCity" is reported as the destination page. A null
     * requestedScreen or a null current user throws inside the try and is only logged, so no page
     * view is sent.
     */
    private void sendOmnitureEvent() {
        try {
            OmniturePOJO omniturePOJO = new OmniturePOJO();
            if (requestedScreen.equals("LeavingFromCity")) {


                omniturePOJO.setPageName("yt:bus:home:origin");
                omniturePOJO.setSiteSubsectionLevel1("origin");
            }
            else{
                omniturePOJO.setPageName("yt:bus:home:destination");
                omniturePOJO.setSiteSubsectionLevel1("destination");
            }


            omniturePOJO.setLob("bus");
            String userId = SharedPreferenceForLogin.getCurrentUser(LeavingFromGoingToActivity.this).getUserId();
            // A user id equal to "guest" in any letter case is reported as a guest; every other id
            // is reported as logged in.
            omniturePOJO.setLoginStatus(!userId.equalsIgnoreCase("guest") ? "logged-in" : "guest");
            omniturePOJO.setPlatform("app android");
            omniturePOJO.setPageType("business");
            omniturePOJO.setSessionId(ServiceRequest.getSessionId());
            omniturePOJO.setScreenload("1");
            omniturePOJO.setScreenloadTime(" ");
            omniturePOJO.setSiteSection("bus home");
            omniturePOJO.setSiteSubsectionLevel2(" ");
            omniturePOJO.setSiteSubsectionLevel3(" ");
            omniturePOJO.setMcvid(OmniturePOJO.getMCVID());


            CommonUtils.trackOmnitureData(omniturePOJO, LeavingFromGoingToActivity.this);
        } catch (Exception e) {
            Logger.error(e.getMessage());
        }
    }

    /**
     * Reads both extras and stores them in the fields. Traced cases: both null gives null, only
     * the going-to extra set gives that name, only the leaving-from extra set gives that name, and
     * both set leaves the initial empty string.
     */
    public String getPrefilledCity() {
        Intent intent = getIntent();
        leavingFromCity = intent.getStringExtra("LeavingFromCity");
        goingToCity = intent.getStringExtra("GoingToCity");
        String cityName = "";
        if(leavingFromCity == null && goingToCity == null)
            return null;
        if(leavingFromCity == null)
            cityName = goingToCity;
        if(leavingFromCity != null && goingToCity== null)
            cityName = leavingFromCity;
        return cityName;
    }




    /**
     * This method is use to fetch the current location of the user.
     */
    public void fetchCurrentLocation() {
        Logger.debug(LOG_TAG, "getCurrentUserLocation()_called");
        hideKeyboard();
        startLocationFetch();
    }


    /**
     * Clears the list first so that repeated calls do not add duplicate cards; the four entries
     * are a fixed list passed to Cities in the same argument order that recent cities use (code,
     * state, name).
     */
    public void loadPopularCities() {
        popularCities.clear();
        final List<Cities> popularCitiesList = new ArrayList<Cities>();
        popularCitiesList.add(new Cities("NDLS", "New Delhi", "Delhi"));
        popularCitiesList.add(new Cities("BOM","Maharashtra", "Mumbai"));
        popularCitiesList.add(new Cities("HYD", "Telangana", "Hyderabad"));
        popularCitiesList.add(new Cities("CCU","West Bengal", "Kolkata"));
        popularCities.addAll(popularCitiesList);
        popularCitiesView.setCardHeader(getResources().getString(R.string.popular_cities));
        popularCitiesView.setDataFromDTO(popularCities);
    }



    /**
     * Clears the shared list before the task refills it, so entries from an earlier load are not
     * shown twice.
     */
    public void loadRecentCities() {
        cities.clear();
        new LoadRecentCitiesTask().execute();
    }

    private class LoadRecentCitiesTask extends CoroutinesAsyncTask<String, Void, List<Cities>> {

        CityRecentSearchDao recentStore = new CityRecentSearchDao(LeavingFromGoingToActivity.this);


        @Override
        public void onPreExecute() {
        }

        @Override
        public List<Cities> doInBackground(String... strings) {
            try {
                recentStore.open();

                List<RecentCity> recentSearches = null;

                recentSearches = recentStore.findAll(null, null);


                if (recentSearches != null) {
                    for (RecentCity selectedCity : recentSearches) {
                        cities.add(new Cities(selectedCity.getCityInfo().getCode(),
                                selectedCity.getCityInfo().getState(), selectedCity.getCityInfo().getName()));
                    }
                }

                // Most recent searches first
                Collections.reverse(cities);

            } catch (Exception e) {
                Logger.error(e.getMessage());
            } finally {
                recentStore.release();
            }
            // Returns the activity's own list rather than a copy, so onPostExecute reads the same
            // object through the field.
            return cities;
        }

        @Override
        public void onProgressUpdate(Void... values) {
        }

        @Override
        public void onPostExecute(List<Cities> cities) {
            if (LeavingFromGoingToActivity.this.cities != null && LeavingFromGoingToActivity.this.cities.size() > 0) {
                recentSearchView.setCardHeader(getResources().getString(R.string.recent_search));
                recentSearchView.setVisibility(View.VISIBLE);
                recentSearchView.setDataFromDTO(LeavingFromGoingToActivity.this.cities);
            } else {
                recentSearchView.setVisibility(View.GONE);
            }
        }
    }

    public int getRequestCode(){
        return requestCode;
    }

    /**
     * Checks the raw text, so a field holding only spaces is not treated as empty.
     */
    public boolean isSearchEmpty() {
        if ((searchEditText.getText().length() == 0)) {
            return true;
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logger.debug(LOG_TAG, "onActivityResultRequestCode: " + requestCode);
        if (requestCode == 1) {
            // Set before the check so the onResume that follows this result enables the search
            // field instead of showing the popup again.
            gpsRequested = true;
            // While location is still off, only RESULT_CANCELED gets a message and any other code
            // is ignored. Once location is on, the fetch is retried.
            if (!GpsLocationHelper.isLocationEnabled(this)) {
                if (resultCode == RESULT_CANCELED)
                {
                    ViewUtils.showMessage(getApplicationContext(), coordinatorLayout,
                            getResources().getString(R.string.please_enable_gps), false, null);
                    gpsButton.setImageResource(R.drawable.enabled_gps);
                    gpsButton.getDrawable().mutate();
                    gpsButton.getDrawable().setColorFilter(ContextCompat.getColor(LeavingFromGoingToActivity.this, R.color.colorAccent),
                            PorterDuff.Mode.SRC_ATOP);
                    return;
                }
            } else {



                // Location was turned on in settings, so the fetch the user asked for is restarted
                // without another tap.
                startLocationFetch();


            }
        }
    }

    /**
     * Implemented by the screen that opens this activity; dispatchResult passes the chosen city to
     * it together with the code.
     */
    public interface CityResultListener {
        void onCityResult(int requestCode, Intent data);
    }
    @Override
    public void onBackPressed() {
        try {
            omnitureData.clear();
            omnitureData.put("prodcut_name", "Bus");
            omnitureData.put("activity_name", "Bus LeavingFrom - GoingTo page");
            if (getRequestCode() == 1) {
                omnitureData.put("method_name", "bus back nav btn origin click");
            } else if (getRequestCode() == 2) {
                omnitureData.put("method_name", "bus back nav btn destination click");
            }
            OmnitureTracker.trackEvent(omnitureData);
        } catch (Exception e) {
            Logger.error(e.getMessage());
        }






        // Close the activity that has launched this activity and then clear the activity data using activity instance only when
        // the user select the input only on a single field and then tapping on back key.
        if (((!defaultLeavingFrom.equals(leavingFromName)) && (getRequestCode() == 2)) ||
                ((!defaultGoingTo.equals(goingToName)) && (getRequestCode() == 1))) {
            if (activityInstance.getActivityInstance() != null) {
                activityInstance.getActivityInstance().finish();
            }
        }
        // The tracking and the finish of the stored activity happen before the superclass handles
        // back, and ActivityUtils.onBackNavigation runs after it.
        super.onBackPressed();
        ActivityUtils.onBackNavigation(this);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setupToolbar must run before onResume, because it stores requestedScreen and
        // requestFrom, which onResume dereferences.
        setContentView(R.layout.activity_travel_city);

        activityInstance = ActivityInstance.getInstance();
        // Registers this screen in ActivityInstance, whose stored activity onBackPressed and
        // dispatchResult may finish and whose data onDestroy clears.
        activityInstance.setActivityInstance(this);
        handler = new Handler();

        request = new Request();

        // This method is replaced by GET in requestCitySuggestions before each suggestion request.
        request.setRequestMethod(RequestMethod.POST);

        View relativeSearchEditText = findViewById(R.id.rel_searchTab);
        relativeSearchEditText.requestFocus();

        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);
        setupToolbar();


        recentSearchView = (RecentlySearchedView) findViewById(R.id.card_recently_search);
        popularCitiesView = (RecentlySearchedView) findViewById(R.id.card_popular_cities);
        matchingSearchView = (RecentlySearchedView) findViewById(R.id.card_matching_search);
        // The card is hidden right after the load starts; the task's onPostExecute shows it again
        // when recent cities exist.
        loadRecentCities();

        recentSearchView.setVisibility(View.GONE);

        loadPopularCities();
        locationHandler = new LocationResultHandler();


        searchEditText = (ExtendedEditText) findViewById(R.id.ed_editSearch);

        // The search field starts disabled and not focusable; it is enabled when the city popup is
        // dismissed or directly in onResume when no popup is shown.
        searchEditText.setEnabled(false);
        searchEditText.setFocusable(false);
        ViewUtils.applyColor(searchEditText, 0, R.color.android_gray);
        searchEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);

        noMatchingLayout = (RelativeLayout) findViewById(R.id.tv_no_matching_city);
        warningIcon = (ImageView) findViewById(R.id.img_warning);


        gpsButton = (ImageView) findViewById(R.id.img_gpsSearch);

        gpsButton.setImageResource(R.drawable.enabled_gps);
        gpsButton.getDrawable().mutate();
        gpsButton.setColorFilter(ContextCompat.getColor(LeavingFromGoingToActivity.this, R.color.colorAccent),
                PorterDuff.Mode.SRC_ATOP);

        // Clears the current text and greys the icon while the location is looked up; each later
        // outcome (found, failed, cancelled, timed out or settings declined) restores the accent
        // colour.
        gpsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchEditText.setFocusable(false);
                searchEditText.getText().clear();
                gpsButton.setImageResource(R.drawable.disabled_gps);
                gpsButton.getDrawable().mutate();
                gpsButton.setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_ATOP);

                // Before Android M the location permission is granted at install time
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    fetchCurrentLocation();
                } else {
                    requestLocationPermission();
                }

            }

        });

        clearButton = (ImageView) findViewById(R.id.img_clear);
        // Returns the screen to its idle state: empty text, GPS icon back, matches hidden, recent
        // cities shown if any and popular cities shown.
        clearButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                searchEditText.getText().clear();
                gpsButton.setVisibility(View.VISIBLE);
                searchEditText.setFocusable(true);

                matchingSearchView.setVisibility(View.GONE);
                updateRecentVisibility();

                popularCitiesView.setVisibility(View.VISIBLE);


            }
        });


        // Returns false so the touch still reaches the EditText's own handling for focus and
        // cursor placement after the GPS icon is restored.
        searchEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                searchEditText.setFocusableInTouchMode(true);
                gpsButton.setImageResource(R.drawable.enabled_gps);
                gpsButton.getDrawable().mutate();
                gpsButton.setColorFilter(ContextCompat.getColor(LeavingFromGoingToActivity.this,
                        R.color.colorAccent),
                        PorterDuff.Mode.SRC_ATOP);
                return false;
            }
        });

        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String searchStr = s.toString().trim();
                if (searchStr.length() == 0)
                {
                    if (searchEditText.getText().length() == 0)
                    {
                        handler.removeCallbacks(delayedSearchTask);
                        noMatchingLayout.setVisibility(View.GONE);
                        popularCitiesView.setVisibility(View.VISIBLE);
                        updateRecentVisibility();
                        matchingSearchView.setVisibility(View.GONE);
                        clearButton.setVisibility(View.GONE);
                        gpsButton.setVisibility(View.VISIBLE);
                    }
                }
                else {
                    // The icon swap happens when the trimmed text reaches one character, so the
                    // clear button replaces the GPS button as typing begins.
                    if (searchStr.length() == 1) {
                        gpsButton.setVisibility(View.GONE);
                        clearButton.setVisibility(View.VISIBLE);
                        clearButton.getDrawable().mutate();
                        clearButton.setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_ATOP);
                    }


                    popularCitiesView.setVisibility(View.GONE);
                    recentSearchView.setVisibility(View.GONE);
                    searchText = searchStr;
                    scheduleDelayedSearch();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent paramKeyEvent) {

                // The action id is masked with IME_MASK_ACTION before comparing, so only the
                // action bits are tested; returning true consumes the Done action after focus is
                // cleared and the keyboard is hidden.
                if ((actionId & EditorInfo.IME_MASK_ACTION) == EditorInfo.IME_ACTION_DONE) {
                    if (getCurrentFocus() != null) {

                        getCurrentFocus().clearFocus();
                    }
                    ViewUtils.hideKeyboard(searchEditText);
                    return true;
                }

                return false;
            }
        });



        // Called once the whole layout is inflated so the recursive walk reaches every child view
        // of the coordinator layout.
        setupUI(coordinatorLayout);
        sendOmnitureEvent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.debug("MainActivity", "onDestroy()");
        if(activityInstance != null) {
            Logger.info("LeavingFromGoingTo", "clearing data from activity instance ");
            // Clears whatever ActivityInstance holds when this screen is destroyed, including the
            // activity registered in onCreate.
            activityInstance.clearData();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        OmnitureTracker.activityPaused(this);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 100 is the code passed by requestLocationPermission. An empty grantResults array, which
        // Android delivers when the request is interrupted, falls into the not-granted branch.
        if (requestCode == 100) {
            // Request for location permission.
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission has been granted. Fetch the current location.
                Logger.info("Permission", "Location permission has now been granted. Showing result.");
                Toast.makeText(this, R.string.toast_location_permission_granted, Toast.LENGTH_SHORT)
                        .show();

                fetchCurrentLocation();


            } else {
                Logger.info("Permission", "Location permission was NOT granted.");
                Toast.makeText(this, R.string.toast_location_permission_notGranted, Toast.LENGTH_SHORT)
                        .show();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.debug("MainActivity", "onResume()");
        if (!firstResumeDone) {
            ActivityUtils.onFirstResume(this);
            firstResumeDone = true;
        }
        // A new popup is built on each resume. It is shown only when RequestFrom is
        // "leavingOrGoing" and the resume does not follow a GPS settings return. Posting to the
        // coordinator layout runs showPopup later from the view's message queue instead of inside
        // onResume itself.
        cityPopup = new OriginDestinationPopup(LeavingFromGoingToActivity.this, LeavingFromGoingToActivity.this, coordinatorLayout);
        if (requestFrom.equals("leavingOrGoing")) {
            if (!gpsRequested) {
                if (requestedScreen.equals("LeavingFromCity")) {
                    coordinatorLayout.post(new Runnable() {
                        @Override
                        public void run() {
                            cityPopup.showPopup(getResources().getString(R.string.destination),
                                    getResources().getString(R.string.pick_origin));
                            attachDismissListener();
                        }
                    });
                } else if (requestedScreen.equals("GoingToCity")) {
                    coordinatorLayout.post(new Runnable() {
                        @Override
                        public void run() {
                            cityPopup.showPopup(getResources().getString(R.string.lb_origin_selected),
                                    getResources().getString(R.string.ln_pick_destination));
                            attachDismissListener();
                        }
                    });
                }
            }
            else{
                // After a return from GPS settings the popup is skipped, so the field has to be
                // enabled here; otherwise it would stay disabled from onCreate.
                enableSearchField(searchEditText);
            }
        }
        else{
            enableSearchField(searchEditText);
        }
        OmnitureTracker.activityResumed(this);
    }

    @Override
    public void onServiceError(ResponseContainer responseContainer, RequestCodes requestCode) {
        matchingSearchView.setVisibility(View.GONE);
        noMatchingLayout.setVisibility(View.VISIBLE);
        TextView statusTextView = (TextView) noMatchingLayout.findViewById(R.id.tv1_no_matching_city);
        statusTextView.setText(R.string.error_message_in_no_internet_connection);

        warningIcon.setVisibility(View.VISIBLE);
        warningIcon.getDrawable().mutate();
        warningIcon.setColorFilter(ContextCompat.getColor(LeavingFromGoingToActivity.this, R.color.color_warning),
                PorterDuff.Mode.SRC_ATOP);
    }

    @Override
    public void onServiceSuccess(ResponseContainer responseContainer, RequestCodes requestCode) {
        if(responseContainer != null) {
            // The container is cast to BusCity; a non-empty list replaces the matching card's
            // data, while an empty or null list, or a null container, shows the "no matching
            // cities" message.
            List<Cities> cities = ((BusCity) responseContainer).getCityList();
            if(cities != null && cities.size()>0) {
                noMatchingLayout.setVisibility(View.GONE);
                matchingSearchView.setDataFromDTO(cities);
            }
            else {
                matchingSearchView.setVisibility(View.GONE);
                noMatchingLayout.setVisibility(View.VISIBLE);
                TextView statusTextView = (TextView) noMatchingLayout.findViewById(R.id.tv1_no_matching_city);
                statusTextView.setText(R.string.label_no_matching_cities);

                warningIcon.setVisibility(View.VISIBLE);
                warningIcon.getDrawable().mutate();
                warningIcon.setColorFilter(ContextCompat.getColor(LeavingFromGoingToActivity.this, R.color.color_warning),
                        PorterDuff.Mode.SRC_ATOP);
            }
        }
        else{
            matchingSearchView.setVisibility(View.GONE);
            noMatchingLayout.setVisibility(View.VISIBLE);
            TextView statusTextView = (TextView) noMatchingLayout.findViewById(R.id.tv1_no_matching_city);
            statusTextView.setText(R.string.label_no_matching_cities);
            warningIcon.setVisibility(View.VISIBLE);
            warningIcon.getDrawable().mutate();
            warningIcon.setColorFilter(ContextCompat.getColor(LeavingFromGoingToActivity.this, R.color.color_warning),
                    PorterDuff.Mode.SRC_ATOP);
        }
    }
    @Override
    protected void onStart() {
        super.onStart();
        OmnitureTracker.activityStarted(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        OmnitureTracker.activityStopped(this);
    }


    /**
     * Walks the view tree depth first. Every view that is not an EditText gets a listener that
     * hides the keyboard and makes the search field unfocusable, except the clear button. The
     * listener returns false so clicks still reach the view.
     */
    public void setupUI(View view) {

        //Set up touch listener for non-text box views to hide keyboard.
        if (!(view instanceof EditText)) {

            view.setOnTouchListener(new View.OnTouchListener() {

                public boolean onTouch(View v, MotionEvent event) {
                    if(!v.equals(findViewById(R.id.img_clear)))
                    {
                        hideKeyboardFor(LeavingFromGoingToActivity.this);
                        searchEditText.setFocusable(false);
                    }

                    return false;
                }

            });
        }

        //If a layout container, iterate over children and seed recursion.
        if (view instanceof ViewGroup) {

            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {

                View innerView = ((ViewGroup) view).getChildAt(i);

                setupUI(innerView);
            }
        }
    }

    /**
     * Undoes the setEnabled(false) and setFocusable(false) applied in onCreate.
     */
    private void enableSearchField(EditText searchEditText1) {
        searchEditText1.setEnabled(true);
        searchEditText1.setFocusable(true);
    }

    /**
     * Besides the title, this stores the intent extras that the rest of the screen depends on.
     * requestedScreen must be present, because it is dereferenced here. A missing "requestCode"
     * extra becomes 1 (origin). A screen value other than the two known ones leaves the toolbar
     * title unset.
     */
    public void setupToolbar() {

        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        Intent intent=getIntent();
        String leavingFromCityName=intent.getStringExtra("LeavingFromCity");
        String goingToCityName=intent.getStringExtra("GoingToCity");
        requestedScreen=intent.getStringExtra("RequestedScreen");
        requestFrom=intent.getStringExtra("RequestFrom");
        leavingFromName=leavingFromCityName;
        goingToName=goingToCityName;
        setRequestCode(intent.getIntExtra("requestCode", DEFAULT_REQUEST_CODE));
        if(requestedScreen.equals("LeavingFromCity")){
            toolbar.setTitle(getResources().getString(R.string.lb_leaving_from));
        }
        else if (requestedScreen.equals("GoingToCity")){
            toolbar.setTitle(getResources().getString(R.string.lb_going_to));
        }
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onBackPressed();
            }
        });
    }

    /**
     * Writes the static field, so the value is visible to every instance of this screen.
     */
    public void setRequestCode(int requestCodeNumber) {
        requestCode = requestCodeNumber;
    }


    public void showGpsSettingsDialog() {
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(new ContextThemeWrapper(LeavingFromGoingToActivity.this , R.style.YatraMaterialTheme));
        alertDialog.setTitle(getString(R.string.ad_gps_setting_title));
        alertDialog.setCancelable(true);
        alertDialog.setMessage(getString(R.string.ad_gps_setting_msg));
        alertDialog.setPositiveButton(getString(R.string.action_settings), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                // Request code 1 brings the user back through onActivityResult, which retries the
                // fetch if location is now enabled.
                startActivityForResult(intent, 1);
            }
        });

        // Declining leaves location off and restores the accent GPS icon, so the user can try
        // again.
        alertDialog.setNegativeButton(getString(R.string.btn_cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                gpsButton.setImageResource(R.drawable.enabled_gps);
                gpsButton.getDrawable().mutate();
                gpsButton.setColorFilter(ContextCompat.getColor(LeavingFromGoingToActivity.this, R.color.colorAccent),
                        PorterDuff.Mode.SRC_ATOP);


            }
        });
        alertDialog.show();
    }


    /**
     * With location enabled, this shows or reuses the progress dialog, arms a 15 s timeout and
     * asks GpsLocationHelper for a location. Otherwise it shows the settings dialog. The result,
     * timeout and cancel paths each end the wait; only the cancel path and the timeout path stop
     * location updates.
     */
    public void startLocationFetch() {

        hideKeyboard();
        // Check if the location service is turned on in the system settings.
        if (GpsLocationHelper.isLocationEnabled(this) ){
            // Show a progress dialog to the user whilst the location is being determined.


            if (progressDialog == null) {
                progressDialog = ProgressDialog.show(this,
                        getString(R.string.pd_fetchingLocation_title),
                        getString(R.string.pd_fetchingLocation_msg), false);
            }
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(false);
            // A new timeout handler is made per call; its pending callback is removed when a
            // location arrives or the dialog is cancelled, so onLocationTimeout fires only if
            // neither happens within 15 s.
            final Handler timeoutHandler = new Handler(Looper.getMainLooper());
            timeoutHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    onLocationTimeout();
                }
            }, 15000);
            progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                        progressDialog = null;
                        // locationHelper is assigned below, before requestLocation runs, so it is
                        // set by the time a cancel or timeout can happen.
                        locationHelper.stopLocationUpdates(LeavingFromGoingToActivity.this);
                        gpsButton.setImageResource(R.drawable.enabled_gps);
                        gpsButton.getDrawable().mutate();
                        gpsButton.setColorFilter(ContextCompat.getColor(LeavingFromGoingToActivity.this, R.color.colorAccent),
                                PorterDuff.Mode.SRC_ATOP);
                        timeoutHandler.removeCallbacksAndMessages(null);
                    }


                }
            });

            // Request the current location.
            GpsLocationHelper.LocationCallback locationListener = new GpsLocationHelper.LocationCallback() {
                @Override
                public void onLocationFound(final Location location) {
                    // A location result is received; resolve its city name off the main thread.
                    timeoutHandler.removeCallbacksAndMessages(null);
                    if (location != null) {
                        Runnable reverseGeoCodeRunnable = new Runnable() {

                            @Override
                            public void run() {
                                double latitude = location.getLatitude();
                                double longitude = location.getLongitude();
                                String gpsLocation = reverseGeocode(latitude, longitude);
                                Message message = locationHandler.obtainMessage();
                                Bundle bundle = new Bundle();
                                if (gpsLocation != null) {
                                    bundle.putInt("ResultCode", 1);
                                    bundle.putString("CityName", gpsLocation);
                                    message.setData(bundle);
                                    locationHandler.sendMessage(message);
                                } else {
                                    bundle.putInt("ResultCode", 2);
                                    message.setData(bundle);
                                    locationHandler.sendMessage(message);
                                }
                            }

                        };
                        // Geocoder.getFromLocation is a blocking call, so it runs on its own
                        // thread and the outcome is sent to locationHandler rather than touching
                        // views here.
                        Thread reverseGeocodeThread = new Thread(reverseGeoCodeRunnable);
                        reverseGeocodeThread.start();


                    } else {
                        // A null location is reported as result code 2, the same outcome as a
                        // failed geocode.
                        Message message = locationHandler.obtainMessage();
                        Bundle bundle = new Bundle();
                        bundle.putInt("ResultCode", 2);
                        message.setData(bundle);
                        locationHandler.sendMessage(message);

                    }
                }
            };

            locationHelper = GpsLocationHelper.getInstance();
            locationHelper.requestLocation(this, locationListener);
        } else {
            // Show click-through dialog to request GPS to be enabled.
            showGpsSettingsDialog();
            gpsButton.setImageResource(R.drawable.enabled_gps);
            gpsButton.getDrawable().mutate();
            gpsButton.setColorFilter(ContextCompat.getColor(LeavingFromGoingToActivity.this, R.color.colorAccent),
                    PorterDuff.Mode.SRC_ATOP);
        }
    }

    /**
     * Forwards the choice to the static listener, then closes both screens when both names are
     * non-default or the other field is already set. Example: leavingFromName "Pune", goingToName
     * "Going To" and resultCode 2 closes them; with resultCode 1 only the listener is called.
     * Nothing happens without a listener.
     */
    public void dispatchResult(int resultCode, Intent intent) {
        if (resultListener != null) {
            resultListener.onCityResult(resultCode, intent);

            if((!defaultLeavingFrom.equals(leavingFromName) && !defaultGoingTo.equals(goingToName)) || (!defaultLeavingFrom.equals(leavingFromName) && resultCode == 2) || (!defaultGoingTo.equals(goingToName) && resultCode == 1)) {
                // If there is an activity instance, then clear it up, else show a message on logcat
                if (activityInstance.getActivityInstance() != null)
                    activityInstance.getActivityInstance().finish();
                else
                    Logger.info(LOG_TAG, "activity instance is null");
                // Clearing the ActivityInstance data before finishing this screen keeps the stored
                // activity from being finished again later by onBackPressed.
                activityInstance.clearData();
                finish();
            }

        }
    }

    /**
     * Must be called before a city is chosen; dispatchResult does nothing while the listener is
     * null.
     */
    public static void setCityResultListener(CityResultListener resultListener) {
        LeavingFromGoingToActivity.resultListener = resultListener;
    }


    /**
     * Acts only while the progress dialog is showing, so a timeout that fires after a cancel or a
     * found location does nothing.
     */
    public void onLocationTimeout() {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
                progressDialog = null;
                locationHelper.stopLocationUpdates(this);

                ViewUtils.showMessage(getApplicationContext(), coordinatorLayout,
                        getResources().getString(R.string.unable_to_fetch_gps), false, null);
                gpsButton.setImageResource(R.drawable.enabled_gps);
                gpsButton.getDrawable().mutate();
                gpsButton.setColorFilter(ContextCompat.getColor(LeavingFromGoingToActivity.this,
                        R.color.colorAccent),
                        PorterDuff.Mode.SRC_ATOP);
            }

        } catch (Exception e) {
            Logger.error(e.getMessage());
        }

    }

    /**
     * The focused view may be null when nothing has focus; it is passed to ViewUtils.hideKeyboard
     * as is.
     */
    public void hideKeyboardFor(Activity activity) {

        View view = activity.getCurrentFocus();
        ViewUtils.hideKeyboard(view);

    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    public String reverseGeocode(double latitude, double longitude) {
        // Locale.ENGLISH requests the English form of the locality, and maxResults 1 limits the
        // lookup to the closest address.
        Geocoder geocoder = new Geocoder(LeavingFromGoingToActivity.this, Locale.ENGLISH);
        try {
            List<android.location.Address> addressList = geocoder.getFromLocation(latitude, longitude, 1);
            if (addressList.size() > 0) {
                android.location.Address address = addressList.get(0);
                // getLocality can itself be null, which LocationResultHandler receives as result
                // code 2.
                return address.getLocality();
            }
        } catch(IOException e) {
            Logger.debug("MainActivity", "ExceptionOccurred: " + e.getMessage());
            Logger.error(e.getMessage());
        }
        // With no address or an IOException, this returns null.
        return null;
    }

    public void requestLocationPermission() {
        // When permission is missing, Android asks the user and reports back through
        // onRequestPermissionsResult with code 100; when it is already granted, the fetch starts
        // at once.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            // Location permission has not been granted.
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    100);

        } else {
            // Location permission is already available, fetch the current location.
            Toast.makeText(this,R.string.toast_location_permission,Toast.LENGTH_LONG).show();
            fetchCurrentLocation();
        }
    }
}
