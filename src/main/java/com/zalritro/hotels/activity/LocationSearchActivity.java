/*
 * Lets the user pick a hotel or homestay destination and returns it to the calling screen as
 * result extras. With an empty search box it lists stored recent searches and popular cities.
 * Typed text is debounced through a 300 ms timer before an auto-suggest request goes out, and the
 * cities, locations and hotels in the response fill the list under section headers. Tapping the
 * current-location row asks for a device fix, reverse-geocodes it and then returns a "near me"
 * result. Both a tapped row and the near-me path save a LocationInfo through
 * HotelSharedPreferenceUtils before finishing.
 */
package com.zalritro.hotels.activity;

import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.logging.DebugLog;
import appconfig.ClientInfo;

import com.zalritro.appcommons.activity.BaseDrawerActivity;
import com.zalritro.appcommons.asynctasks.QueryResultTask;
import com.zalritro.appcommons.domains.LocationInfo;
import com.zalritro.appcommons.listeners.LocationPermissionListener;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.appcommons.utils.CommonLocationUtility;
import com.zalritro.commonnetworking.commons.domains.Request;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.domains.ServiceRequest;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.commons.enums.ResponseCodes;
import com.zalritro.googleanalytics.AnalyticsDispatcher;
import com.zalritro.googleanalytics.utils.CommonUtils;
import com.zalritro.googleanalytics.utils.OmniturePOJO;
import com.zalritro.hotels.R;
import com.zalritro.hotels.adapters.DestinationArrayAdapter;
import com.zalritro.hotels.domains.AutoSuggestResponseContainer;
import com.zalritro.hotels.domains.DestinationData;
import com.zalritro.hotels.domains.LocationCategory;
import com.zalritro.hotels.domains.LocationCategoryValue;
import com.zalritro.hotels.services.HotelService;
import com.zalritro.hotels.utils.HotelServiceRequestBuilder;
import com.zalritro.hotels.utils.HotelSharedPreferenceUtils;
import com.zalritro.login.utils.SharedPreferenceForLogin;

import java.util.ArrayList;
import java.util.List;

public class LocationSearchActivity extends BaseDrawerActivity implements LocationPermissionListener {
    /**
     * The list view in this layout
     **/
    private ListView listView;
    /**
     * The adapter to load list items
     **/
    private DestinationArrayAdapter adapter;
    /**
     * The data objects for individual list rows
     **/
    private List<DestinationData> destinations;
    /**
     * The edit text for user to enter string for auto suggest search
     **/
    private EditText searchEditText;
    /**
     * The action bar back button
     **/
    private View backButton;
    /**
     * The action bar remove search string button
     **/
    private View cancelButton;
    /**
     * for handling layout visibility when no result found **/
    private LinearLayout noResultLayout;

    /**
     * to check whether it is called from lastMinute deal or hotel homePage*
     */
    private boolean fromLastMinuteDeal;
    /**
     * Handle logic for backButton click
     **/
    View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Finishes without calling setResult, so the caller gets the default cancelled result
            // unless one was set earlier.
            finish();
        }
    };
    /**
     * Handle logic for user tapping any listitem
     **/
    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Intent resultIntent = new Intent();

            // The adapter resolves the tapped position to its DestinationData.
            DestinationData destinationData = adapter.getItem(position);
            LocationInfo locationInfo = new LocationInfo();
            locationInfo.setDisplayName(destinationData.getDisplayName());
            locationInfo.setLocationCode(destinationData.getRedirectionCode());
            locationInfo.setLocationType(destinationData.getType());
            locationInfo.setSupplierCode(destinationData.getSupplier());
            locationInfo.setCountryCode(destinationData.getCountryCode());
            locationInfo.setCityName(destinationData.getCityName());
            locationInfo.setStateCode(destinationData.getStateCode());
            locationInfo.setPropertyType(destinationData.getPropertyType());
            // pay per use implementation
            if (destinationData.getType().equalsIgnoreCase("CITY")) {
                locationInfo.enablePayPerUse(destinationData.isPayPerUseEnable());
            } else {
                locationInfo.enablePayPerUse(false);
            }
            // The chosen location is saved to shared preferences before the extras are built, so
            // it persists whether or not the caller reads the intent.
            HotelSharedPreferenceUtils.storeLocationInfoInBookingRequest(LocationSearchActivity.this, locationInfo);
            resultIntent.putExtra("destination_display_name", adapter.getItem(position).getDisplayName());
            resultIntent.putExtra("destination_code", destinationData.getRedirectionCode());
            resultIntent.putExtra("destination_type", destinationData.getType());
            resultIntent.putExtra("destination_city", destinationData.getCityName());
            resultIntent.putExtra("destination_supplier", destinationData.getSupplier());
            resultIntent.putExtra("destination_state_code", destinationData.getStateCode());
            resultIntent.putExtra("destination_state_name", destinationData.getStateName());
            resultIntent.putExtra("destination_country_code", destinationData.getCountryCode());
            resultIntent.putExtra("destination_country_name", destinationData.getCountryName());
            resultIntent.putExtra("destination_property_type", destinationData.getPropertyType());
            // Taken from locationInfo rather than destinationData, so it carries the value after
            // the CITY rule above.
            resultIntent.putExtra("payPerUse", locationInfo.isPayPerUse());
            resultIntent.putExtra("isFromLocal", destinationData.isFromLocal());


            /**Set the Activity Result and finish this Activity **/
            setResult(RESULT_OK, resultIntent);

            finish();
        }
    };
    /**
     * Read from the launching intent; it selects the search hint, the third section header, the
     * analytics page values and the flag passed to the auto-suggest request builder.
     */
    private boolean viaHomeStay;
    private boolean unusedFlag = false;

    // current location Implementation
    private LinearLayout currentLocationLayout;
    /**
     * Shows the formatted reverse-geocoded address once fetchCurrentAddress succeeds.
     */
    private TextView currentLocationText;
    private ImageView currentLocationImage;
    /**
     * Last known fix, set either from the launching intent's coordinates in initViews or by
     * onLocationReceived.
     */
    private Location location;
    /**
     * Set to true by a tap on the current-location row; only while it is true does a received fix
     * go on to return a near-me result.
     */
    private boolean locationPending;
    View.OnClickListener currentLocationClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The flag is set before the request starts, so a fix delivered during
            // setCurrentLocationListener is still handled as a near-me request.
            setLocationPending(true);
            getCurrentLocation();
        }
    };
    /**
     * Used as a debounce. Every text change cancels and restarts it, so onFinish runs only once
     * typing has paused for 300 ms. Typing three characters 100 ms apart sends one request, not
     * three.
     */
    CountDownTimer autoSuggestTimer = new CountDownTimer(300, 300) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            // The text is read when the timer fires, not when it was started. Clearing the box
            // therefore brings back the default lists instead of sending an empty query.
            if (!searchEditText.getText().toString().isEmpty()) {
                DebugLog.debug("Doing auto suggest lookup now..");
                Request autoSuggestionRequest = HotelServiceRequestBuilder.BuildAutoSuggestRequest(searchEditText.getText().toString(), viaHomeStay);
                RequestCodes requestCodes = RequestCodes.REQUEST_CODE_ONE;
                // The activity is passed as both context and callback, so the reply arrives in
                // onServiceSuccess or onServiceError tagged with REQUEST_CODE_ONE.
                HotelService.autoSuggestService(autoSuggestionRequest, requestCodes, LocationSearchActivity.this, LocationSearchActivity.this, ClientInfo.get());
            } else {
                loadDefaultDestinations();
            }


        }
    };
    TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The clear button is only shown while there is text. Emptying the box also hides the
            // no-results view so the default lists can be seen.
            if (s.toString().length() > 0) {
                cancelButton.setVisibility(View.VISIBLE);
            } else {
                setNoResultsVisible(false);
                cancelButton.setVisibility(View.GONE);
            }
            autoSuggestTimer.cancel();
            autoSuggestTimer.start();
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    /**
     * Setting the text to empty fires the text watcher, which hides the clear button and restarts
     * the timer that reloads the default lists.
     */
    View.OnClickListener clearClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            searchEditText.setText("");
            setNoResultsVisible(false);
        }
    };
    /**
     * Last reverse-geocoded address; returnNearMeResult reuses it to name the near-me destination.
     */
    private Address address;
    private static final String TAG = LocationSearchActivity.class.getSimpleName();
    /**
     * Created only when the user taps the current-location row, so permission results are
     * forwarded only after that.
     */
    public CommonLocationUtility locationUtility;
    private QueryResultTask locationTask;

    /**
     * Does nothing when there is no fix. With a fix but no geocoded address it finishes without
     * setting a result.
     */
    private void returnNearMeResult() {
        if (location != null) {
            Intent resultIntent = new Intent();
            resultIntent.putExtra("search_hotel_near_me", "search_hotel_near_me");
            resultIntent.putExtra("search_location_latitude", location.getLatitude());
            resultIntent.putExtra("search_location_longitude", location.getLongitude());
            if (address != null) {
                // Same choice of name as formatAddress: locality, then sub-locality, then
                // sub-admin area, else empty.
                String locationName = "";
                if (address.getLocality() != null) {
                    locationName = address.getLocality();
                } else if (address.getSubLocality() != null) {
                    locationName = address.getSubLocality();
                } else if (address.getSubAdminArea() != null) {
                    locationName = address.getSubAdminArea();
                }

                LocationInfo locationInfo = new LocationInfo();
                locationInfo.setDisplayName(locationName);
                locationInfo.setLocationCode(locationName);
                locationInfo.setCityName(locationName);
                locationInfo.setLocationType("city");
                locationInfo.setSupplierCode("TG");
                locationInfo.setCountryCode(address.getCountryCode());
                locationInfo.setStateCode(address.getAdminArea());
                locationInfo.setPropertyType(null);
                HotelSharedPreferenceUtils.storeLocationInfoInBookingRequest(LocationSearchActivity.this, locationInfo);
                resultIntent.putExtra("destination_display_name", locationInfo.getDisplayName());
                resultIntent.putExtra("destination_code", locationInfo.getLocationCode());
                resultIntent.putExtra("destination_type", locationInfo.getLocationType());
                resultIntent.putExtra("destination_city", locationInfo.getCityName());
                resultIntent.putExtra("destination_supplier", locationInfo.getSupplierCode());
                resultIntent.putExtra("destination_state_code", locationInfo.getStateCode());
                resultIntent.putExtra("destination_state_name", locationInfo.getStateCode());
                resultIntent.putExtra("destination_country_code", locationInfo.getCountryCode());
                resultIntent.putExtra("destination_country_name", address.getCountryName());
                resultIntent.putExtra("destination_property_type", locationInfo.getPropertyType());
                // Near-me results are marked as local, as are popular-city rows built in
                // loadDefaultDestinations.
                resultIntent.putExtra("isFromLocal", true);

                /**Set the Activity Result **/
                setResult(RESULT_OK, resultIntent);
            }

            finish();
        }
    }

    /**
     * Registers this activity as the listener; fixes arrive in onLocationReceived, and permission
     * prompts go back through onRequestPermissionsResult.
     */
    public void getCurrentLocation() {
        locationUtility = CommonLocationUtility.getCommonLocationUtility();
        locationUtility.setCurrentLocationListener(this, this);
    }

    /**
     * Method to initialize all the required lists and adapters
     **/
    public void initializeData() {
        destinations = new ArrayList<DestinationData>();
        adapter = new DestinationArrayAdapter(getApplicationContext(), android.R.id.list, destinations);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /**
         * Read, via the Extra Bundle passed to this activity, whether it was
         * called from a last minute deal and whether it was opened for homestays
         **/
        if (getIntent().getExtras() != null)
            fromLastMinuteDeal = getIntent().getExtras().getBoolean("cameFromLastMinuteDeal");
        if (getIntent().getExtras() != null)
            viaHomeStay = getIntent().getExtras().getBoolean("isViaHomeStay");
        // startTime and DidComeFromOnCreate are inherited. onResume uses them to report how long
        // the screen took from creation to its first resume.
        startTime = System.currentTimeMillis();
        DidComeFromOnCreate = true;
        setContentView(R.layout.activity_hotellocation_search);
        initializeData();
        initViews();
        bindListeners();
        loadDefaultDestinations();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsDispatcher.dispatchActivityDestroyed(this);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        // An empty permissions array is ignored before the request code is checked.
        if (permissions == null || permissions.length == 0) {
            return;
        }

        switch (requestCode) {

            // Only request code 101 is passed on, and only once getCurrentLocation has created the
            // location utility.
            case 101:
                if (locationUtility != null) {
                    locationUtility.setOnRequestPermissionsResult(requestCode, permissions, grantResults);
                }
                break;
        }

    }

    @Override
    public void onPermissionDenied() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared after the first report, so later resumes of the same instance send
        // no timing event.
        if (DidComeFromOnCreate) {
            long endTime = System.currentTimeMillis();
            // The elapsed time since onCreate in milliseconds; for example, a start at 1000 and a
            // resume at 1350 give 350.
            endTime = (endTime - startTime);
            DidComeFromOnCreate = false;
            evtActions.clear();
            evtActions.put("prodcut_name", "hotels");
            evtActions.put("activity_name", "Hotel Location Search Activity");
            evtActions.put("method_name", "Hotel Location Search Activity");
            evtActions.put("param1", endTime);
            AnalyticsDispatcher.dispatchFirstMap(evtActions);
            AnalyticsDispatcher.dispatchActivityStopped(this);
        }
    }

    /**
     * Service response callbacks
     **/

    @Override
    public void onServiceError(ResponseContainer smartResponse, RequestCodes requestCodes) {
        // Error in auto suggest call
        noResultLayout.setVisibility(View.VISIBLE);
        // Unlike setNoResultsVisible(true), this path leaves the soft keyboard open.
        listView.setVisibility(View.GONE);
    }


    @Override
    public void onServiceSuccess(ResponseContainer smartResponse, RequestCodes requestCodes) {
        AutoSuggestResponseContainer autosuggestResponse = (AutoSuggestResponseContainer) smartResponse;

        int size = 0;
        int citycnt = 0;
        int locationcnt = 0;
        int hotelcnt = 0;

        citycnt = (autosuggestResponse.getCities() != null ? autosuggestResponse.getCities().size() : 0);
        locationcnt = (autosuggestResponse.getLocations() != null ? autosuggestResponse.getLocations().size() : 0);
        hotelcnt = (autosuggestResponse.getHotels() != null ? autosuggestResponse.getHotels().size() : 0);

        size = citycnt + locationcnt + hotelcnt;

        if (requestCodes.equals(RequestCodes.REQUEST_CODE_ONE)) {
            // The error view is shown only when the response code is not OK and no entries came
            // back. A non-OK code that still carries entries is listed. An OK response with no
            // entries falls through and reaches the empty check below.
            if ((smartResponse.getResCode() != ResponseCodes.OK.getResponseValue()) && (size <= 0)) {
                //Show error layout and hide listview here
                setNoResultsVisible(true);
            } else {
                // Populate the listview with cities, Hotels & Landmark disrectly obtained from the Autosuggest result
                setNoResultsVisible(false);

                // Old headers and rows are cleared first so the result replaces the default lists
                // instead of adding to them.
                adapter.clearHeaders();
                destinations.clear();

                if (autosuggestResponse.getCities() != null) for (DestinationData city : autosuggestResponse.getCities()) {
                    destinations.add(city);
                }
                // The Cities header is added at position 0 after the cities are appended. The
                // other two headers are added at the current adapter count just before their own
                // rows. All three headers are added even when a section is empty.
                adapter.addHeader(0, "Cities");

                adapter.addHeader(adapter.getCount(), "Locations");
                if (autosuggestResponse.getLocations() != null) for (DestinationData location : autosuggestResponse.getLocations()) {
                    destinations.add(location);
                }
                if (viaHomeStay) {
                    // The third section is named after the search mode, matching the homestay
                    // hint.
                    adapter.addHeader(adapter.getCount(), "HomeStay");
                } else {
                    adapter.addHeader(adapter.getCount(), "Hotels");
                }
                if (autosuggestResponse.getHotels() != null) for (DestinationData hotel : autosuggestResponse.getHotels()) {
                    destinations.add(hotel);
                }
                adapter.notifyDataSetChanged();
                // Checked after notifying the adapter, so an empty but successful reply still
                // switches to the no-results view.
                if (destinations.isEmpty()) {
                    setNoResultsVisible(true);
                }
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        sendOmnitureEvent();
    }

    private void sendOmnitureEvent() {

        // Any exception from building or sending the analytics data, including a missing current
        // user, is only logged, so opening the screen never fails because of tracking.
        try {
            OmniturePOJO omniturePOJO = new OmniturePOJO();

            if (viaHomeStay) {
                omniturePOJO.setPageName("yt:homestay:home:destination");
                omniturePOJO.setLob("homestay");
                omniturePOJO.setSiteSection("homestay home");
            } else {
                omniturePOJO.setPageName("yt:hotel:home:destination");
                omniturePOJO.setLob("hotel");
                omniturePOJO.setSiteSection("hotel home");

            }
            // The user id is compared with "guest" ignoring case; guests are reported with an
            // empty user id on the line below.
            omniturePOJO.setLoginStatus(SharedPreferenceForLogin.getCurrentUser(this).getUserId().equalsIgnoreCase("guest") ? "guest" : "logged-in");
            omniturePOJO.setPlatform("app android");
            omniturePOJO.setPageType("business");
            omniturePOJO.setSessionId(ServiceRequest.getSessionId());
            omniturePOJO.setScreenload("1");
            omniturePOJO.setScreenloadTime(" ");
            omniturePOJO.setUserId(SharedPreferenceForLogin.getCurrentUser(this).getUserId().equalsIgnoreCase("guest") ? "" : SharedPreferenceForLogin.getCurrentUser(this).getUserId());


            omniturePOJO.setSiteSubsectionLevel1("select destination");
            omniturePOJO.setSiteSubsectionLevel2(" ");
            omniturePOJO.setSiteSubsectionLevel3(" ");
            omniturePOJO.setMcvid(OmniturePOJO.getMCVID());
            CommonUtils.trackOmnitureData(omniturePOJO, this);
        } catch (Exception e) {
            DebugLog.infoTagged(TAG, e.getMessage());
        }
    }

    /**
     * Reverse-geocodes the stored fix and updates the current-location row only when the formatted
     * text is not empty. With nearMeFlag set it also schedules the near-me result.
     */
    private void fetchCurrentAddress(boolean nearMeFlag) {

        if (location != null) {
            // The address field is overwritten even when geocoding yields nothing usable, so
            // returnNearMeResult later sees that same value.
            address = AppCommonUtils.getCurrentAddress(this, location);

            String formatAddres = formatAddress(address);
            if (!formatAddres.isEmpty()) {
                currentLocationText.setText(formatAddres);
                currentLocationImage.setColorFilter(getResources().getColor(R.color.blue_500));
                currentLocationText.setTextColor(getResources().getColor(R.color.black_54p));
                if (nearMeFlag) {
                    // The Handler uses the calling thread's looper. The 500 ms delay lets the
                    // updated row show before returnNearMeResult finishes the activity.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            returnNearMeResult();
                        }
                    }, 500);
                }
            }
        }
    }

    @Override
    public void onLocationReceived(Location location) {
        DebugLog.debugTagged(TAG, "Current_Location_fetch>>>" + location);
        if (location != null) {
            this.location = location;
            // A fix is always stored, but only a fix that arrives after a tap on the row triggers
            // geocoding and a near-me return.
            if (locationPending) {
                fetchCurrentAddress(true);
            }
        }
    }

    /**
     * Builds a two-line label: the place name, then a line with the admin area and the country
     * after a comma. Locality "Pune", admin area "Maharashtra" and country "India" give
     * "Pune\nMaharashtra, India". The result is empty when the address is null or its first
     * address line is empty.
     */
    public String formatAddress(Address address) {
        String formatAddressString = "";
        if (address != null) {
            String addressLine1 = address.getAddressLine(0);
            String addressLine2 = address.getAddressLine(1);

            String locationName = "";
            if (address.getLocality() != null) {
                locationName = address.getLocality();
            } else if (address.getSubLocality() != null) {
                locationName = address.getSubLocality();
            } else if (address.getSubAdminArea() != null) {
                locationName = address.getSubAdminArea();
            }

            String addressLine3 = address.getAdminArea();
            String countryName = address.getCountryName();

            boolean isTopAddressEmpty = TextUtils.isEmpty(addressLine1);
            boolean isLocationNameEmpty = TextUtils.isEmpty(locationName);
            boolean isStateNameEmpty = TextUtils.isEmpty(addressLine3);
            boolean isCountryNameEmpty = TextUtils.isEmpty(countryName);


            if (!isTopAddressEmpty) {
                // With an empty place name this adds the current string, which is still empty, so
                // the first line stays blank.
                formatAddressString += (isLocationNameEmpty) ? formatAddressString : locationName;
                // A missing admin area still adds the line break, followed by a single space.
                formatAddressString += (isStateNameEmpty) ? "\n" + " " : "\n" + addressLine3;
                formatAddressString += (isCountryNameEmpty) ? "" : ", " + countryName;
            }
        }

        return formatAddressString;
    }


    /**
     * Rebuilds the list shown for an empty search box: an optional recent-searches section, then
     * popular cities. Headers are placed at the adapter count at the moment each section starts.
     */
    public void loadDefaultDestinations() {
        adapter.clearHeaders();
        destinations.clear();
        List<DestinationData> recentSearches = null;
        if (!fromLastMinuteDeal) {
            recentSearches = HotelSharedPreferenceUtils.getRecentDestinations(this);
            if (recentSearches != null && !recentSearches.isEmpty()) {
                adapter.addHeader(adapter.getCount(), "RECENT SEARCHES");
                destinations.addAll(recentSearches);
            }
        }
        List<LocationCategory> popularLocations = HotelSharedPreferenceUtils.getPopularLocations(this);
        if (popularLocations != null && !popularLocations.isEmpty()) {
            adapter.addHeader(adapter.getCount(), "POPULAR CITIES");
            // Only the first popular-location category is read; any later categories are ignored.
            List<LocationCategoryValue> values = popularLocations.get(0).getCategoryValueList();
            if (values != null) {
                for (LocationCategoryValue value : values) {
                    // Each popular city is built from its label and value, with the remaining
                    // fields filled from fixed literals.
                    DestinationData data = new DestinationData(value.getCategoryLabel(), "city", value.getCategoryValue(), null, null, "India", "IN", value.getCategoryLabel(), "NA", "TG", false, true);
                    destinations.add(data);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    public void hideActionBar() {
        try {
            // The toolbar comes from the base class and may be absent; errors here are only
            // logged, so layout setup goes on.
            if (getActionBarToolbar() != null) {
                getActionBarToolbar().setVisibility(View.GONE);
            }

        } catch (Exception e) {
            DebugLog.infoTagged(TAG, e.getMessage());
        }
    }

    public void initViews() {
        hideActionBar();
        listView = (ListView) findViewById(R.id.hotel_location_listview);
        searchEditText = (EditText) findViewById(R.id.edit_location_search_in_actionbar);
        backButton = findViewById(R.id.image_back_in_actionbar);
        cancelButton = findViewById(R.id.image_cancel_in_actionbar);
        cancelButton.setVisibility(View.GONE);
        noResultLayout = (LinearLayout) findViewById(R.id.layout_no_result_found);
        // The hint follows the search mode read from the intent in onCreate, which runs before
        // this method.
        if (viaHomeStay) {
            searchEditText.setHint("Enter a city, area or homestay name");
        } else {
            searchEditText.setHint("Enter a city, area or hotel name (worldwide)");
        }
        currentLocationLayout = (LinearLayout) findViewById(R.id.cur_location_layout);
        currentLocationImage = (ImageView) findViewById(R.id.cur_location_img_view);
        currentLocationText = (TextView) findViewById(R.id.cur_location_txt);

        if (getIntent().getExtras() != null) {
            double searchLocationLatitude = getIntent().getDoubleExtra("search_location_latitude", 0);
            double searchLocationLongitude = getIntent().getDoubleExtra("search_location_longitude", 0);
            // A coordinate of exactly 0 counts as missing, so a fix is only rebuilt when both
            // latitude and longitude are non-zero. That fix only fills in the row's label, because
            // it calls fetchCurrentAddress with false.
            if (searchLocationLatitude != 0 && searchLocationLongitude != 0) {
                location = new Location("gps");
                location.setLatitude(searchLocationLatitude);
                location.setLongitude(searchLocationLongitude);
                fetchCurrentAddress(false);
            }
        }

    }

    public void bindListeners() {
        currentLocationLayout.setOnClickListener(currentLocationClickListener);

        // The adapter must come from initializeData before this runs, which is why onCreate calls
        // initializeData first.
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(itemClickListener);
        searchEditText.addTextChangedListener(textWatcher);
        cancelButton.setOnClickListener(clearClickListener);
        backButton.setOnClickListener(backClickListener);

    }

    /**
     * Switches between the list and the no-results layout. When showing no results it also hides
     * the soft keyboard, but only if some view has focus.
     */
    public void setNoResultsVisible(boolean status) {
        if (status) {
            noResultLayout.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            // The window token of the root content view is enough to dismiss the keyboard for the
            // whole window.
            View view = findViewById(android.R.id.content);
            if (getCurrentFocus() != null) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        } else {
            noResultLayout.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only called with true, from the current-location click listener.
     */
    public void setLocationPending(boolean locationPending) {
        this.locationPending = locationPending;
    }
}
