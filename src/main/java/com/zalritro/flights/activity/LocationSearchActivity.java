/*
 * Lets the user pick a departure or arrival airport and returns it to the caller as result extras.
 * Typing in the search box restarts a 500 ms timer. When the timer fires, non-empty text goes to
 * the nearby-airport API when a connection exists, or to an ORMLite LIKE query on the local
 * airport table otherwise, and an empty box reloads popular cities. API replies arrive in
 * onServiceSuccess and database replies in onTaskSuccess, which tells its three queries apart by
 * task code and fills the shared locations list and adapter. A tap on the list, a tap on a recent
 * search or the airport found for the device location each stores the choice as recent, sets
 * RESULT_OK and finishes.
 */
package com.zalritro.flights.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.AddTrace;
import com.google.firebase.perf.metrics.Trace;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.zalritro.appcommons.asynctasks.QueryResultTask;
import com.zalritro.appcommons.domains.database.AirportLocation;
import com.zalritro.appcommons.interfaces.OnQueryCompleteListener;
import com.zalritro.appcommons.listeners.LocationPermissionListener;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.appcommons.utils.AsyncTaskCodes;
import com.zalritro.appcommons.utils.CommonLocationUtility;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.appcommons.utils.TalkBackUtils;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.domains.ServiceRequest;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.commons.enums.ResponseCodes;
import com.zalritro.commonnetworking.interfaces.Responsible;
import com.zalritro.flights.R;
import com.zalritro.flights.adapters.AirportLocationAdapter;
import com.zalritro.flights.adapters.AirportSuggestionAdapter;
import com.zalritro.flights.asynctasks.NearestAirportTask;
import com.zalritro.flights.domains.Airport;
import com.zalritro.flights.domains.Flight;
import com.zalritro.flights.domains.NearbyAirport;
import com.zalritro.flights.domains.Response;
import com.zalritro.flights.domains.SearchNearByAirportResponse;
import com.zalritro.flights.services.FlightService;
import com.zalritro.flights.utils.FlightServiceRequestBuilder;
import com.zalritro.flights.utils.FlightSharedPreferenceUtils;
import com.zalritro.googleanalytics.AnalyticsDispatcher;
import com.zalritro.googleanalytics.utils.OmniturePOJO;
import com.zalritro.login.utils.SharedPreferenceForLogin;

import appconfig.ClientInfo;
import app.logging.DebugLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * This class helps the user to select the arrival and departure locations for flight booking. Different UI views are used
 * to signify which section of the screen is shown to the user.
 *
 */
public class LocationSearchActivity extends BaseSherlockActivity implements LocationPermissionListener, OnQueryCompleteListener, AirportSuggestionAdapter.OnAirportClickListener {

    /**
     * Adapter of the main list, built in initializeData over the locations list; the result
     * callbacks add header rows to it through addHeader.
     */
    private AirportLocationAdapter locationAdapter;
    /**
     * Holds recent picks read from shared preferences and stays null while none are stored;
     * setListeners hands the value it has at that moment to the recent-searches RecyclerView.
     */
    private AirportSuggestionAdapter recentAdapter;
    private ListView locationListView;
    private RelativeLayout currentLocationLayout;
    private View backButton;
    private View cancelButton;
    private View currentLocationButton;
    private EditText searchEditText;
    private LinearLayout noResultLayout;
    /**
     * True when picking the departure airport; read from the isDepart_key extra in initializeViews
     * and echoed back in the list and recent-search result intents.
     */
    private boolean isDepart;
    /**
     * Backing list shared with locationAdapter; API replies clear and rebuild it, while database
     * search rows are appended to it and then sorted.
     */
    private List<AirportLocation> locations;
    /**
     * ORMLite DAO for the airport table, null until initializeData gets it from the helper; every
     * database query and the nearest-airport task are built on it.
     */
    private Dao<AirportLocation, Integer> airportDao = null;
    /**
     * Handles to the running tasks, kept only so onDestroy can cancel them.
     */
    private QueryResultTask dbQueryTask;
    private QueryResultTask searchTask;
    private NearestAirportTask nearbyLocationTask;
    /**
     * Trimmed text of the latest API request; onServiceSuccess drops any reply whose text no
     * longer matches the box, so a slow reply to an older query cannot replace newer results.
     */
    private String apiSearchText;
    /**
     * Created on demand by getCurrentLocation and null until then, which is why
     * onRequestPermissionsResult checks it before relaying.
     */
    public CommonLocationUtility locationUtility;

    // the recyclerview that is used to show the recent cities
    private RecyclerView recentSearchesList;
    /**
     * Last fix stored by onLocationReceived; getCurrentCoordinates reads it, so that method is
     * called only after a non-null location has been stored here.
     */
    private Location currentLocation = null;

    // listener for when the back button in the actionbar is pressed
    View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    /**
     * Handles taps on the main list: the tapped item is stored as a recent location, its location
     * code, city name, country code and airport name plus isDepart go back as RESULT_OK extras,
     * and the screen closes. The extra keys match those in onAirportClick.
     */
    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long arg3) {
            FlightSharedPreferenceUtils.storeRecentLocation((AirportLocation) adapterView.getItemAtPosition(position),
                    LocationSearchActivity.this);
            Intent intent = new Intent();
            intent.putExtra("location_code_key", ((AirportLocation) adapterView.getItemAtPosition(position)).getLocationCode());
            intent.putExtra("city_name_key",
                    ((AirportLocation) adapterView.getItemAtPosition(position)).getCityName());
            intent.putExtra("country_code_key",
                    ((AirportLocation) adapterView.getItemAtPosition(position)).getCountryCode());
            intent.putExtra("airport_location_key",
                    ((AirportLocation) adapterView.getItemAtPosition(position)).getLocationName());
            intent.putExtra("isDepart_key", isDepart);
            setResult(Activity.RESULT_OK, intent);
            finish();

        }
    };
    /**
     * Only onTextChanged acts; the other two callbacks are empty.
     */
    TextWatcher searchTextWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The clear button is shown for any non-empty text, including spaces, and hidden when
            // the box becomes empty.
            if (s.toString().length() > 0) {
                cancelButton.setVisibility(View.VISIBLE);
            } else {
                cancelButton.setVisibility(View.GONE);
            }
            // Cancel then start restarts the full 500 ms countdown on each change. Typing "del"
            // quickly therefore runs one search for "del" 500 ms after the last key, not three
            // searches.
            debounceTimer.cancel();
            debounceTimer.start();
        }
    };

    /**
     * Orders database search rows against the current box text, lowercased with Locale.US. The
     * tiers run in order and the first one that separates the pair decides: country code IN first,
     * then an exact location code match, then a city name containing the text, then a country name
     * containing it, then a location name containing it, and finally plain location name order.
     */
    Comparator<AirportLocation> locationComparator = new Comparator<AirportLocation>() {
        @Override
        public int compare(AirportLocation o1, AirportLocation o2) {
            String searchText = searchEditText.getText().toString().toLowerCase(Locale.US);

            // ### 1) IN > OTHERS

            if (o1.getCountryCode().equalsIgnoreCase("IN") && !o2.getCountryCode().equalsIgnoreCase("IN")) {
                return -1;
            } else if (!o1.getCountryCode().equalsIgnoreCase("IN") && o2.getCountryCode().equalsIgnoreCase("IN")) {
                return 1;

            }
            // ### 2) EXACT LOCATION MATCH

            boolean exact1 = o1.getLocationCode().equalsIgnoreCase(searchText);
            boolean exact2 = o2.getLocationCode().equalsIgnoreCase(searchText);
            // Only an exact code match counts here: text "de" does not match code "DEL", so
            // partial code matches fall through to the name tiers.
            if (exact1 && !exact2) {
                return -1;
            } else if (exact2 && !exact1) {
                return 1;
            }

            // ### 3) CITY NAME

            String cityName1 = o1.getCityName().toLowerCase(Locale.US);
            String cityName2 = o2.getCityName().toLowerCase(Locale.US);
            // indexOf gives the position of the first match, or -1 when the text is absent, which
            // drives the branches below.
            int indexOfCity1 = cityName1.indexOf(searchText);
            int indexOfCity2 = cityName2.indexOf(searchText);

            // search text index in both cities
            if (indexOfCity1 != -1 && indexOfCity2 != -1) {
                // An earlier match sorts first. For text "del", "Delhi" has index 0 and "New
                // Delhi" has index 4, so 0 - 4 = -4 puts Delhi ahead.
                int difference = indexOfCity1 - indexOfCity2;
                if (difference == 0) {
                    // if the search text index is same compare city names
                    int result = o1.getCityName().compareTo(o2.getCityName());
                    // These name comparisons use the original case, not the lowercased copies, so
                    // they are case-sensitive.
                    if (result == 0) {
                        // if city names are same the compare country names
                        result = o1.getCountryName().compareTo(o2.getCountryName());
                        if (result == 0) {
                            // if country names are same the compare location names
                            return o1.getLocationName().compareTo(o2.getLocationName());
                        }
                    }
                    return result;
                } else {
                    return difference;
                }
            } else {
                // When only one city contains the text, that row sorts first; when neither does,
                // the country tier decides.
                if (indexOfCity1 != -1) {
                    return -1;
                } else if (indexOfCity2 != -1) {
                    return 1;
                }
            }


            // ### 4) COUNTRY NAME

            String countryName1 = o1.getCountryName().toLowerCase(Locale.US);
            String countryName2 = o2.getCountryName().toLowerCase(Locale.US);
            int indexOfCountry1 = countryName1.indexOf(searchText);
            int indexOfCountry2 = countryName2.indexOf(searchText);

            // Same pattern as the city tier, applied to country names; equal positions fall back
            // to country name, then location name.
            if (indexOfCountry1 != -1 && indexOfCountry2 != -1) {
                int difference = indexOfCountry1 - indexOfCountry2;
                if (difference == 0) {
                    // if indexes are same then compare country names
                    int result = o1.getCountryName().compareTo(o2.getCountryName());
                    if (result == 0) {
                        return o1.getLocationName().compareTo(o2.getLocationName());
                    }
                    return result;
                } else {
                    return difference;
                }
            } else {
                if (indexOfCountry1 != -1) {
                    return -1;
                } else if (indexOfCountry2 != -1) {
                    return 1;
                }
            }


            // ### 5) LOCATION NAME

            String locationName1 = o1.getLocationName().toLowerCase(Locale.US);
            String locationName2 = o2.getLocationName().toLowerCase(Locale.US);
            int indexOfLocation1 = locationName1.indexOf(searchText);
            int indexOfLocation2 = locationName2.indexOf(searchText);

            // Last containment tier, on location names; equal positions fall back to location name
            // order.
            if (indexOfLocation1 != -1 && indexOfLocation2 != -1) {
                int difference = indexOfLocation1 - indexOfLocation2;
                if (difference == 0) {
                    return o1.getLocationName().compareTo(o2.getLocationName());
                } else {
                    return difference;
                }
            } else {
                if (indexOfLocation1 != -1) {
                    return -1;
                } else if (indexOfLocation2 != -1) {
                    return 1;
                }
            }
            // No field contains the text for either row, so plain location name order decides.
            return o1.getLocationName().compareTo(o2.getLocationName());
        }
    };

    /**
     * Setting empty text fires onTextChanged, which hides this button and restarts the timer;
     * performSearch then sees an empty box and reloads popular cities.
     */
    View.OnClickListener clearClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            searchEditText.setText("");
        }
    };
    // on click for the current location button
    View.OnClickListener currentLocationClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            getCurrentLocation();
        }
    };
    // delays the search until typing has paused
    CountDownTimer debounceTimer = new CountDownTimer(500, 500) {

        // The tick interval equals the 500 ms duration, so there is no per-tick work; only
        // onFinish matters.
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            // The timer was created on the main thread, so this callback runs there and
            // performSearch may read the box and change views directly.
            performSearch();
        }
    };

    /**
     * Chooses the search path for the current box text: non-empty text goes to the API when a
     * connection exists and to the local database otherwise, and empty text brings back the
     * popular cities. Exceptions are only logged, and the trace is stopped after the catch so it
     * ends on both paths.
     */
    @AddTrace(name = "location_search_activity_Api_Seach", enabled = true)
    private void performSearch() {

        Trace trace = FirebasePerformance.startTrace("location_search_activity_Api_Seach");
        try {
            if (!searchEditText.getText().toString().isEmpty()) {
                // check if we have an internet connection first
                if (CommonUtils.hasInternetConnection(LocationSearchActivity.this)) {
                    // The API receives trimmed text, and onServiceSuccess compares replies against
                    // the trimmed box text.
                    searchNearbyAirportsApi(searchEditText.getText().toString().trim());
                } else // if not then search in database
                    searchLocalDatabase();

            } else
                loadPopularCities(); // if the search text is empty again show the popular cities
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
        trace.stop();
    }

    /**
     * Builds a LIKE query matching the trimmed text anywhere in city name, location name, location
     * code or city code, and runs it in a QueryResultTask under TASKCODE_ONE; onTaskSuccess then
     * sorts and shows the rows. onServiceError also calls this as the fallback when the API fails.
     */
    @AddTrace(name = "location_search_activity_Db_Seach", enabled = true)
    private void searchLocalDatabase() {

        Trace trace = FirebasePerformance.startTrace("location_search_activity_Db_Seach");
        try {
            if (!searchEditText.getText().toString().isEmpty()) {

                // building the query using queryBuilder from ORMLite
                String searchText = "%" + searchEditText.getText().toString().trim() + "%";
                QueryBuilder<AirportLocation, Integer> queryBuilder = airportDao.queryBuilder();
                queryBuilder.where().like("CityName", searchText).or().like("LocationName", searchText)
                        .or().like("LocationCode", searchText).or().like("CityCode", searchText);
                searchTask = new QueryResultTask(LocationSearchActivity.this,
                        LocationSearchActivity.this, AsyncTaskCodes.TASKCODE_ONE.ordinal(), false);
                // The query runs in the task, so the debug line below only means the query was
                // started, not that rows were shown.
                searchTask.execute(queryBuilder);
                DebugLog.debugTagged(LocationSearchActivity.class.getSimpleName(), "Showing result from DB");
            } else
                loadPopularCities(); // if the search text is empty again show the popular cities
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
        trace.stop();
    }

    /**
     * Sends the text to the nearby-airport service with this activity as the callback, so the
     * reply arrives in onServiceSuccess or onServiceError.
     */
    private void searchNearbyAirportsApi(String searchText) {
        // REQUEST_CODE_FORTY is the only code that onServiceSuccess turns into results, and only
        // while the box still holds the text of the latest search sent.
        apiSearchText = searchText;
        FlightService.searchAirportNearByLocationService(
                FlightServiceRequestBuilder.buildSearchAirportNearByLocationRequest(searchText
                        .toString().trim()), RequestCodes.REQUEST_CODE_FORTY, LocationSearchActivity.this,
                LocationSearchActivity.this, ClientInfo.getInstance());
    }

    /**
     * Builds and sends an analytics page event for the origin or destination screen, and records a
     * start time under the same page name that onResume later closes with setEndTime. Guest users
     * are reported as "guest" with an empty user id, other users as "logged-in" with their id. Any
     * exception is only logged.
     */
    private void sendOmnitureEvent() {
        try {
            OmniturePOJO pojo = new OmniturePOJO();
            if (isDepart) {
                pojo.setPageName("yt:flight:home:origin");
                pojo.setSiteSubsectionLevel1("origin");
                AppCommonUtils.setStartTime("yt:flight:home:origin", "activity");
            } else {
                pojo.setPageName("yt:flight:home:destination");
                pojo.setSiteSubsectionLevel1("destination");
                AppCommonUtils.setStartTime("yt:flight:home:destination", "activity");
            }
            pojo.setLob("flight");

            pojo.setLoginStatus(SharedPreferenceForLogin.getCurrentUser(this).getUserId()
                    .equalsIgnoreCase("guest") ? "guest" : "logged-in");
            pojo.setPlatform("app android");
            pojo.setPageType("business");
            pojo.setSessionId(ServiceRequest.getSessionId());
            pojo.setScreenload("1");
            pojo.setScreenloadTime(" ");
            pojo.setUserId(SharedPreferenceForLogin.getCurrentUser(this).getUserId()
                    .equalsIgnoreCase("guest") ? "" : SharedPreferenceForLogin.getCurrentUser(this)
                    .getUserId());
            pojo.setSiteSection("flight home");
            pojo.setSiteSubsectionLevel2(" ");
            pojo.setSiteSubsectionLevel3(" ");
            pojo.setMcvid(OmniturePOJO.getMCVID());
            com.zalritro.googleanalytics.utils.CommonUtils.trackOmnitureData(pojo, this);
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    /**
     * Turns each Flight of one airport entry or one nearby-airport entry into an AirportLocation
     * appended to locations. One argument is expected to be non-null; airport wins if both are
     * given, and nothing is added when both are null or the flight list is null or empty.
     */
    @AddTrace(name = "location_Search_Activity_addAirportDataToList", enabled = true)
    private void addAirportDataToList(Airport airport, NearbyAirport nearbyAirport) {
        Trace trace = FirebasePerformance.startTrace("location_Search_Activity_addAirportDataToList");
        List<Flight> flights = null;
        if (airport != null) {
            flights = airport.getFlight();
        } else if (nearbyAirport != null) {
            flights = nearbyAirport.getFlight();
        }
        if (flights != null && flights.size() > 0) {
            for (Flight flight : flights) {
                AirportLocation airportLocation = new AirportLocation();

                // The same flight field fills both city code and location code.
                airportLocation.setCityCode(flight.getAc());
                airportLocation.setCountryCode(flight.getCc());
                airportLocation.setLocationCode(flight.getAc());
                airportLocation.setCityName(flight.getCt());
                airportLocation.setLocationName(flight.getAn());
                // Distance is copied as text only when present; otherwise it is left unset.
                if (flight.getDt()!=null) {
                    airportLocation.setDistance(flight.getDt().toString());
                }

                // Country and search city come from the parent entry, so every flight under one
                // entry shares them.
                if (airport != null) {
                    airportLocation.setCountryName(airport.getCountry());
                    airportLocation.setSearchCityName(airport.getCity());

                } else if (nearbyAirport != null) {
                    airportLocation.setCountryName(nearbyAirport.getCountry());
                    airportLocation.setSearchCityName(nearbyAirport.getCity());
                }
                locations.add(airportLocation);
            }
        }
        trace.stop();
    }

    /**
     * Returns latitude then longitude, the order passed to NearestAirportTask; onLocationReceived
     * stores currentLocation just before calling this.
     */
    public Double[] getCurrentCoordinates() {
        return new Double[]{currentLocation.getLatitude(), currentLocation.getLongitude()};
    }

    /**
     * Clears the list, refreshes the recent locations, then queries rows whose PopularCity is at
     * least 1, highest value first, under TASKCODE_THREE; onTaskSuccess adds the header and rows
     * when the query finishes.
     */
    @AddTrace(name = "location_search_activity_Db_query_info", enabled = true)
    public void loadPopularCities() {
        Trace trace = FirebasePerformance.startTrace("location_search_activity_Db_query_info");
        locationAdapter.clear();
        loadRecentLocations();
        // Query to find airports in database with PopularCity column greater than 0
        try {
            QueryBuilder<AirportLocation, Integer> builder = airportDao.queryBuilder().orderBy("PopularCity", false);
            builder.where().ge("PopularCity", 1);
            dbQueryTask = new QueryResultTask(LocationSearchActivity.this, LocationSearchActivity.this, AsyncTaskCodes.TASKCODE_THREE.ordinal(), false);
            dbQueryTask.execute(builder);
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
        trace.stop();
    }

    /**
     * Replaces recentAdapter only when stored recents exist; with none, the previous adapter, or
     * null, is kept.
     */
    public void loadRecentLocations() {
        List<AirportLocation> locationsRecentCities = FlightSharedPreferenceUtils.getRecentLocations(LocationSearchActivity.this);
        if (locationsRecentCities.size() != 0) {
            recentAdapter = new AirportSuggestionAdapter(locationsRecentCities, LocationSearchActivity.this);
        }
    }

    /*
       Sets up the actionbar and the layout for searching locations
    */
    public void setupActionBar(@NonNull Boolean isDepart) {
        // loading custom layout for search box in the actionbar
        setCustomActionBarLayout(R.layout.actionbar_location_layout);

        //text view to display "Depart From"/"Going To" , this is default when user hasn't started typing in search box
        TextView tvDepart = (TextView) getSupportActionBar().getCustomView().
                findViewById(R.id.tvDepart);
        //edittext for search
        EditText editText = (EditText) getSupportActionBar().getCustomView()
                .findViewById(R.id.edit_location_search_in_actionbar);

        RelativeLayout editBoxRelativeLayout = (RelativeLayout) getSupportActionBar().getCustomView().findViewById(R.id.editbox_search_rl);

        //set Important for Accessibility to 2 so that textView cannot be talked back by Talkback Service
        tvDepart.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);

        // Only while TalkBack is on, this delegate makes the edit text report "Depart From" or
        // "Going To" as its text, using the isDepart parameter captured here.
        if (TalkBackUtils.isTalkBackEnabled(LocationSearchActivity.this)) {
            editText.setAccessibilityDelegate(new View.AccessibilityDelegate() {
                @Override
                public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                    super.onInitializeAccessibilityNodeInfo(host, info);

                    if (isDepart)
                        info.setText("Depart From");
                    else
                        info.setText("Going To");
                }
            });
        }

        ImageView editIcon = (ImageView) getSupportActionBar().getCustomView().
                findViewById(R.id.ivTripIcon);

        if (isDepart) {
            tvDepart.setText("Depart From");
            editIcon.setImageResource(R.drawable.ic_departure);
            // The content description of the box appends whatever text the edit text holds at this
            // moment.
            editBoxRelativeLayout.setContentDescription("Depart From"+", "+"edit box, double tap to edit"+editText.getText().toString());
            editText.setContentDescription("Depart From");
        } else {
            tvDepart.setText("Going to");
            editIcon.setImageResource(R.drawable.ic_arrival);
            editBoxRelativeLayout.setContentDescription("Going To"+" edit box, double tap to edit"+editText.getText().toString());
            editText.setContentDescription("Going To");
        }
    }

    /**
     * Reads isDepart from the launching intent, which must carry isDepart_key as a Boolean, and
     * assigns the field inside the setupActionBar call. Then looks up the views and starts with
     * the clear and current-location buttons hidden.
     */
    @AddTrace(name = "location_search_activity_initialize_views", enabled = true)
    public void initializeViews() {
        Trace trace = FirebasePerformance.startTrace("location_search_activity_initialize_views");

        setupActionBar(isDepart = (Boolean) getIntent().getExtras().get("isDepart_key"));
        locationListView = (ListView) findViewById(R.id.location_listview);
        searchEditText = (EditText) findViewById(R.id.edit_location_search_in_actionbar);
        noResultLayout = (LinearLayout) findViewById(R.id.layout_no_result_found);
        backButton = findViewById(R.id.image_back_in_actionbar);
        cancelButton = findViewById(R.id.image_cancel_in_actionbar);
        currentLocationButton = findViewById(R.id.image_cur_location_in_actionbar);

        recentSearchesList = (RecyclerView) findViewById(R.id.rvRecentSearches);
        currentLocationButton.setVisibility(View.GONE);
        cancelButton.setVisibility(View.GONE);
        cancelButton.setContentDescription("clear text");
        backButton.setContentDescription("back ");
        currentLocationLayout = (RelativeLayout) findViewById(R.id.cur_location_layout);
        setLocationSearchHint(isDepart ? getResources().getString(R.string.search) : getResources().getString(R.string.search));
        trace.stop();
    }

    /**
     * Needs initializeData and initializeViews to have run first: it attaches the adapters built
     * in one to the views found in the other and wires the listeners above.
     */
    public void setListeners() {
        currentLocationLayout.setOnClickListener(currentLocationClickListener);
        locationListView.setAdapter(locationAdapter);
        recentSearchesList.setAdapter(recentAdapter);
        searchEditText.addTextChangedListener(searchTextWatcher);
        locationListView.setOnItemClickListener(itemClickListener);
        cancelButton.setOnClickListener(clearClickListener);
        backButton.setOnClickListener(backClickListener);

    }

    /**
     * Swaps between the no-result panel and the list. When the panel is shown, the soft keyboard
     * is also hidden, but only if some view currently has focus.
     */
    public void setNoResultVisible(boolean visible) {
        if (visible) {
            noResultLayout.setVisibility(View.VISIBLE);
            locationListView.setVisibility(View.GONE);

            final View activityRootView = findViewById(android.R.id.content);
            if (this.getCurrentFocus() != null) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(activityRootView.getWindowToken(), 0);
            }
        } else {
            noResultLayout.setVisibility(View.GONE);
            locationListView.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Recent-search taps return the same extras and result as a tap on the main list.
     */
    @Override
    public void onAirportClick(int position, @NonNull AirportLocation airport) {
        FlightSharedPreferenceUtils.storeRecentLocation(airport, LocationSearchActivity.this);
        Intent intent = new Intent();
        intent.putExtra("location_code_key", airport.getLocationCode());
        intent.putExtra("city_name_key", airport.getCityName());
        intent.putExtra("country_code_key", airport.getCountryCode());
        intent.putExtra("airport_location_key", airport.getLocationName());
        intent.putExtra("isDepart_key", isDepart);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Denial leaves the screen as it is; the search box keeps working.
     */
    @Override
    public void onPermissionDenied() {

    }


    /**
     * Registers this activity with the shared location utility; a fix arrives in
     * onLocationReceived, and permission results are relayed back to the utility from
     * onRequestPermissionsResult.
     */
    public void getCurrentLocation() {
        locationUtility = CommonLocationUtility.getCommonLocationUtility();
        locationUtility.setCurrentLocationListener(this, this);
    }


    /**
     * Creates the locations list, the DAO and the main adapter over that list, then reads recent
     * locations. A failure is only logged and leaves those fields null.
     */
    public void initializeData() {
        try {
            locations = new ArrayList<>();
            airportDao = getHelper().getAirportLocationDao();
            locationAdapter = new AirportLocationAdapter(getApplicationContext(), android.R.id.list, locations);
            loadRecentLocations();
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    /**
     * Records the creation time and sets pendingFlag so the first onResume can report the time
     * until resume. The setup order matters: data, then views, then listeners, then the first
     * popular-cities load. The soft keyboard starts hidden.
     */
    @Override
    @AddTrace(name = "location_search_activity_onCreate", enabled = true)
    public void onCreate(Bundle savedInstanceState) {
        Trace trace = FirebasePerformance.startTrace("location_search_activity_onCreate");

        super.onCreate(savedInstanceState);
        lastUpdateTime = System.currentTimeMillis();
        pendingFlag = true;
        setContentView(R.layout.activity_location_search);
        // setting up the components
        initializeData();
        initializeViews();
        setListeners();
        loadPopularCities();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        trace.stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // canceling all the tasks
        debounceTimer.cancel();
        if (dbQueryTask != null) dbQueryTask.cancel(false);
        if (searchTask != null) searchTask.cancel(false);
        if (nearbyLocationTask != null) nearbyLocationTask.cancel(false);
        Runtime.getRuntime().gc();
    }

    /**
     * Sends the activity lifecycle event to the analytics dispatcher on every pause.
     */
    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsDispatcher.dispatchActivityDestroyed(this);
    }

    /**
     * Only request code 101 with a non-empty permissions array is relayed, and only once
     * getCurrentLocation has created locationUtility; every other result is ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (permissions != null && permissions.length != 0) {
            switch (requestCode) {
                case 101:
                    // manage the permission with CommonLocationUtility utility
                    if (locationUtility != null)
                        locationUtility.setOnRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    /**
     * pendingFlag limits the body to the first resume after creation. It sends the time since
     * onCreate as param1, for example created at 1000 ms and resumed at 1350 ms gives 350, and
     * closes the page timer that sendOmnitureEvent started.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (pendingFlag) {
            long resumeTime = System.currentTimeMillis() - lastUpdateTime;
            pendingFlag = false;
            dataMap.clear();
            dataMap.put("prodcut_name", "flights");
            dataMap.put("activity_name", "Flight Location Search Activity");
            dataMap.put("method_name", "Flight Location Search Activity");
            dataMap.put("param1", resumeTime);
            AnalyticsDispatcher.dispatchFirstMap(dataMap);
            AnalyticsDispatcher.dispatchActivityStopped(this);

            if (isDepart) {

                AppCommonUtils.setEndTime("yt:flight:home:origin");

            } else {
                AppCommonUtils.setEndTime("yt:flight:home:destination");
            }
        }
    }

    /**
     * Rebuilds the list from an accepted API reply: airports first, then nearby airports, each
     * expanded per flight by addAirportDataToList, kept in reply order without sorting. An empty
     * result shows the no-result panel; otherwise a header carrying the count is added and the
     * list is refreshed.
     */
    @AddTrace(name = "location_Search_Activity_Api_Callback_Stat", enabled = true)
    @Override
    public void onServiceSuccess(ResponseContainer responseContainer, RequestCodes serviceType) {

        Trace trace = FirebasePerformance.startTrace("location_Search_Activity_Api_Callback_Stat");

        // Any other request code, a non-OK result code, or a reply to text the box no longer
        // holds (cleared or changed meanwhile) leaves the current list unchanged.
        if (serviceType.equals(RequestCodes.REQUEST_CODE_FORTY) && responseContainer.getResCode() == ResponseCodes.OK.getResponseValue()
                && searchEditText.getText().toString().trim().equals(apiSearchText)) {
            SearchNearByAirportResponse searchAirportByLocationResponse = (SearchNearByAirportResponse) responseContainer;
            Response response = searchAirportByLocationResponse.getResponse();
            List<Airport> airports = response.getAirports();
            List<NearbyAirport> nearbyAirports = response.getNearbyAirports();
            // The list and the adapter are both cleared, so rows from the previous search do not
            // mix with the new ones.
            locations.clear();
            locationAdapter.clear();

            if (airports != null && airports.size() > 0) {
                for (Airport airport : airports) {
                    addAirportDataToList(airport, null);
                }
            }
            if (nearbyAirports != null && nearbyAirports.size() > 0) {
                for (NearbyAirport airport : nearbyAirports) {
                    addAirportDataToList(null, airport);
                }
            }

            if (locations.size() == 0) {
                setNoResultVisible(true);
            } else {
                // show the found airports
                locationAdapter.addHeader(locations.size(), getResources().getString(R.string.found_location_header));
                locationAdapter.notifyDataSetChanged();
                setNoResultVisible(false);
                DebugLog.debugTagged(LocationSearchActivity.class.getSimpleName(), "Showing result from API");

            }
        }
        trace.stop();

    }

    /**
     * Sends the page analytics event and restarts its timer on every start, not only the first.
     */
    @Override
    protected void onStart() {
        super.onStart();
        sendOmnitureEvent();

    }

    /**
     * Only a nearest-airport failure is shown to the user; failed search and popular-city queries
     * produce no message here.
     */
    @Override
    public void onTaskError(String message, int taskIdentifier) {
        // if the location query fails, show error message
        if (taskIdentifier == AsyncTaskCodes.TASKCODE_TWO.ordinal()) {
            CommonUtils.displayErrorMessage(this, getString(R.string.current_location_erroemessage), false);
        }
    }

    /**
     * Dispatches database results by task code: TASKCODE_TWO is the nearest airport for the device
     * location, TASKCODE_ONE is the text search and TASKCODE_THREE is the popular cities. Any
     * other code is ignored.
     */
    @AddTrace(name = "location_Search_Activity_DB_Callback_Stat", enabled = true)
    @Override
    public void onTaskSuccess(List<Responsible> responseData, int taskIdentifier) {
        Trace trace = FirebasePerformance.startTrace("location_Search_Activity_DB_Callback_Stat");

        if (taskIdentifier == AsyncTaskCodes.TASKCODE_TWO.ordinal()) {
            // get nearest airport from the database using the location received
            if (responseData.size() > 0) {
                // Only the first row is used; with no rows nothing happens and the screen stays
                // open.
                FlightSharedPreferenceUtils.storeRecentLocation((AirportLocation) responseData.get(0), LocationSearchActivity.this);
                Intent intent = new Intent();
                intent.putExtra("location_code_key", ((AirportLocation) responseData.get(0)).getLocationCode());
                intent.putExtra("city_name_key", ((AirportLocation) responseData.get(0)).getCityName());
                intent.putExtra("country_code_key", ((AirportLocation) responseData.get(0)).getCountryCode());
                // This result carries location code, city name and country code only, with no
                // airport name or isDepart extra.
                setResult(Activity.RESULT_OK, intent);
                finish();
            }

        } else if (taskIdentifier == AsyncTaskCodes.TASKCODE_ONE.ordinal()) {
            // used by searchLocalDatabase
            locationAdapter.clear();
            // No matching rows shows the no-result panel and leaves locations as it was.
            if (responseData.size() == 0)
                setNoResultVisible(true);
            else {
                for (int i = 0; i < responseData.size(); i++) {
                    // Rows are appended to the shared locations list, and the comparator then
                    // ranks them against the current box text before the header is added.
                    locations.add((AirportLocation) responseData.get(i));
                }
                // comparator used to shortlist locations according to search text
                Collections.sort(locations, locationComparator);
                locationAdapter.addHeader(locations.size(), getResources().getString(R.string.found_location_header));
                locationAdapter.notifyDataSetChanged();
                setNoResultVisible(false);
            }


        } else if (taskIdentifier == AsyncTaskCodes.TASKCODE_THREE.ordinal()) {
            // used by loadPopularCities
            locationAdapter.addHeader(locationAdapter.getCount(), getResources().getString(R.string.popular_cities_header));
            // The header is added before this check, so it goes in even when no popular city is
            // found.
            if (responseData.size() == 0)
                setNoResultVisible(true);
            else {
                // Popular rows go in through the adapter's add method rather than through the
                // locations list directly.
                for (int i = 0; i < responseData.size(); i++)

                    locationAdapter.add((AirportLocation) responseData.get(i));
                locationAdapter.notifyDataSetChanged();
                setNoResultVisible(false);
            }
        }
        trace.stop();

    }

    /**
     * A null fix is ignored. Otherwise the fix is stored and a NearestAirportTask under
     * TASKCODE_TWO searches the DAO with its coordinates; the answer comes back in onTaskSuccess
     * or onTaskError.
     */
    @Override
    public void onLocationReceived(Location location) {
        if (location != null) {
            currentLocation = location;
            nearbyLocationTask = new NearestAirportTask(LocationSearchActivity.this, LocationSearchActivity.this,
                    airportDao, AsyncTaskCodes.TASKCODE_TWO.ordinal());
            nearbyLocationTask.execute(getCurrentCoordinates());
        }
    }

    /**
     * Any request code lands here; searchLocalDatabase reruns the current box text, or reloads
     * popular cities when the box is empty.
     */
    @Override
    public void onServiceError(ResponseContainer responseContainer, RequestCodes serviceType) {
        // fall back to the local database when the API call fails
        searchLocalDatabase();
    }

}
