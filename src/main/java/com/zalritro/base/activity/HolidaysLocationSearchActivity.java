/*
 * Lets the user pick a holidays destination and returns it to the caller as result extras. Below
 * three typed characters it shows a fixed popular list. At exactly three it asks HolidaysService
 * for matches, saves them to the local database and stores the first result's three-letter prefix.
 * Beyond three, when the typed prefix matches that stored one, it queries the saved cities instead
 * of the network. Network replies reach onServiceSuccess and database results reach onTaskSuccess
 * or onTaskError; request and task codes tell them apart, and every path refills the shared
 * cityList behind destinationsAdapter.
 */
package com.zalritro.base.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.j256.ormlite.stmt.QueryBuilder;
import com.zalritro.appcommons.asynctasks.QueryResultTask;
import com.zalritro.appcommons.domains.HolidaysCityList;
import com.zalritro.appcommons.domains.HolidaysLocationResponseContainer;
import com.zalritro.appcommons.domains.database.HolidaysLocation;
import com.zalritro.appcommons.interfaces.OnQueryCompleteListener;
import com.zalritro.appcommons.utils.AsyncTaskCodes;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.base.R;
import com.zalritro.base.adapter.HolidaysCityAdapter;
import com.zalritro.base.asynctasks.ReplaceHolidaysLocationTask;
import com.zalritro.base.services.HolidaysService;
import com.zalritro.base.utils.HolidaysServiceRequestBuilder;
import com.zalritro.base.utils.HolidaysSharedPreferenceUtils;
import com.zalritro.commonnetworking.commons.domains.Request;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.commons.enums.ResponseCodes;
import com.zalritro.commonnetworking.interfaces.Responsible;
import com.zalritro.googleanalytics.AnalyticsDispatcher;

import appconfig.ClientInfo;
import app.logging.DebugLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class HolidaysLocationSearchActivity extends HolidaysBaseActivity implements LocationListener,
        OnQueryCompleteListener, DialogInterface.OnKeyListener

{

    /**
     * Background write of the latest network results; it reports back with TASKCODE_TWO and is
     * cancelled in onDestroy.
     */
    private ReplaceHolidaysLocationTask saveLocationsTask;
    private ListView locationListView;
    private EditText locationSearchEditText;
    private ImageView currentLocationButton;
    private ImageView cancelButton;
    private ImageView backButton;
    private HolidaysCityAdapter destinationsAdapter;
    /**
     * Backing list of destinationsAdapter; every refresh clears and refills this same instance and
     * then notifies the adapter.
     */
    private List<HolidaysCityList> cityList;
    /**
     * Local prefix query; it reports back with TASKCODE_ONE and is cancelled in onDestroy.
     */
    private QueryResultTask locationQueryTask;


    View.OnClickListener backClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            finish();

        }
    };

    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> arg0, View arg1, int postition, long arg3) {

            // Positions at or beyond the adapter's count are ignored before any item is read.
            if (postition < destinationsAdapter.getCount()) {
                Intent intent = new Intent();
                String place = destinationsAdapter.getItem(postition).getCityName();
                String locationType = destinationsAdapter.getItem(postition).getType();
                // The chosen city name and its type go back to the caller under
                // holidaysLocationKey and holidaysLocationTypeKey, with RESULT_OK.
                intent.putExtra("holidaysLocationKey", place);
                intent.putExtra("holidaysLocationTypeKey", locationType);
                setResult(RESULT_OK, intent);
                finish();
            }

        }
    };

    View.OnClickListener cancelClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Setting empty text fires onTextChanged with length 0, which hides this button and
            // brings back the popular list.
            locationSearchEditText.setText("");

        }
    };

    TextWatcher searchTextWatcher = new TextWatcher() {

        @Override
        public void afterTextChanged(Editable arg0) {

        }

        @Override
        public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

        }

        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

            // The cancel icon is visible exactly when the field holds any text.
            if (arg0.toString().length() > 0) {
                cancelButton.setVisibility(View.VISIBLE);
            } else {
                cancelButton.setVisibility(View.GONE);
            }

            // Short input: any shown error is dismissed and the popular destinations come back.
            if (arg0.length() < 3) {
                if (CommonUtils.isErrorViewExist(HolidaysLocationSearchActivity.this)) {
                    dismissError(null);
                }


                showPopularDestinations();

            } else if (arg0.length() == 3) {

                if (!locationSearchEditText.getText().toString().isEmpty()) {

                    // Exactly three characters always go to the network with REQUEST_CODE_ONE, and
                    // the reply arrives in onServiceSuccess or onServiceError on this activity.
                    Request holidaysLocationRequest = HolidaysServiceRequestBuilder
                            .BuildHolidaysLocationRequest(locationSearchEditText.getText().toString());
                    HolidaysService.searchHolidaysLocations(holidaysLocationRequest, RequestCodes.REQUEST_CODE_ONE,
                            HolidaysLocationSearchActivity.this, HolidaysLocationSearchActivity.this, ClientInfo.get());


                } else {
                    showPopularDestinations();
                }

            } else if (arg0.length() > 3) {
                // Same prefix as the last fetched result: search the locally stored cities
                if (arg0.subSequence(0, 3).toString()
                        .equalsIgnoreCase(HolidaysSharedPreferenceUtils.getLocationCharacters(HolidaysLocationSearchActivity.this))) {
                    try {
                        // The trailing % turns LIKE into a prefix match: typed "Gurg" gives the
                        // pattern "Gurg%", which is checked against both CityCode and CityName.
                        String query = arg0.toString() + "%";
                        QueryBuilder<HolidaysLocation, Integer> holidayNsPlaceQueryBuilder = getHelper()
                                .getHolidaysLocationDao().queryBuilder();
                        holidayNsPlaceQueryBuilder.where().like("CityCode", query).or()
                                .like("CityName", query);

                        // TASKCODE_ONE lets the task callbacks tell this query apart from the save
                        // task; the rows come back in onTaskSuccess.
                        locationQueryTask = new QueryResultTask(HolidaysLocationSearchActivity.this, HolidaysLocationSearchActivity.this,
                                AsyncTaskCodes.TASKCODE_ONE.ordinal(), false);
                        locationQueryTask.execute(holidayNsPlaceQueryBuilder);

                    } catch (Exception e) {

                        DebugLog.error(e.getMessage());
                    }

                } else {

                    // The typed prefix differs from the stored one, so the longer text goes to the
                    // network again, and a successful reply then stores a new prefix.
                    Request holidaysLocationRequest = HolidaysServiceRequestBuilder
                            .BuildHolidaysLocationRequest(locationSearchEditText.getText().toString());
                    HolidaysService.searchHolidaysLocations(holidaysLocationRequest, RequestCodes.REQUEST_CODE_ONE,
                            HolidaysLocationSearchActivity.this, HolidaysLocationSearchActivity.this, ClientInfo.get());
                }

            }
        }

    };

    /**
     * Keeps the first occurrence of each city in input order, using HolidaysCityList's equals and
     * hashCode to decide sameness; an empty input gives an empty list.
     */
    private List<HolidaysCityList> removeDuplicateCities(List<HolidaysCityList> holidaysCityList) {

        List<HolidaysCityList> cityList = new ArrayList<HolidaysCityList>();
        Set<HolidaysCityList> uniqueCities = new HashSet<HolidaysCityList>();
        for (HolidaysCityList city : holidaysCityList) {
            if (!uniqueCities.contains(city)) {
                uniqueCities.add(city);
                cityList.add(city);
            }
        }
        return cityList;
    }


    /**
     * Must run before setListeners and showPopularDestinations, which use the adapter and list
     * created here.
     */
    public void initializeData() {
        cityList = new ArrayList<HolidaysCityList>();
        destinationsAdapter = new HolidaysCityAdapter(getApplicationContext(), android.R.id.list, cityList);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityStartTime = System.currentTimeMillis();
        DidComeFromOnCreate = true;
        setNavDrawerMode(-1);
        setContentView(R.layout.activity_holidayslocation_search);
        // Takes the toolbar_actionbar view out of its parent layout so it is not shown on this
        // screen.
        ViewGroup actionBarParent = (ViewGroup)findViewById(R.id.toolbar_actionbar).getParent();
        actionBarParent.removeView(findViewById(R.id.toolbar_actionbar));
        // Order matters: the list and adapter come first, then the views are looked up, and only
        // then are the adapter and listeners attached to those views.
        initializeData();
        bindViews();
        setListeners();
        showPopularDestinations();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (locationQueryTask != null) {
            // cancel(false) lets a running task finish its current work without interruption;
            // clearing the fields drops the references.
            locationQueryTask.cancel(false);
            locationQueryTask = null;
        }
        if (saveLocationsTask != null) {
            saveLocationsTask.cancel(false);
            saveLocationsTask = null;

        }
    }

    @Override
    public boolean onKey(final DialogInterface dialog, int keyCode, final KeyEvent event) {
        // The delete key dismisses any shown error; returning false leaves the key for normal
        // handling.
        if (keyCode == KeyEvent.KEYCODE_DEL) {

            if (CommonUtils.isErrorViewExist(this)) {
                dismissError(null);

            }
        }
        return false;
    }

    /**
     * This screen reports its startup timing from onResume instead.
     */
    @Override
    protected void onActivityResume() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Once per creation, param1 gets the milliseconds from onCreate to the first onResume.
        if (DidComeFromOnCreate == true) {
            long finishTime = System.currentTimeMillis();
            long diff = finishTime - activityStartTime;
            DidComeFromOnCreate = false;
            evtActions.clear();

            evtActions.put("prodcut_name", "miniappcommon_holidays");
            evtActions.put("activity_name", "Holidays Location Search Activity");
            evtActions.put("method_name", "Holidays Location Search Activity");
            evtActions.put("param1", diff);
            AnalyticsDispatcher.dispatchFirstMap(evtActions);


        }
    }

    @Override
    public void onLocationChanged(Location arg0) {

    }

    @Override
    public void onProviderDisabled(String arg0) {

    }

    @Override
    public void onProviderEnabled(String arg0) {

    }


    @Override
    public void onServiceError(ResponseContainer container, RequestCodes code) {

    }

    @Override
    public void onServiceSuccess(ResponseContainer container, RequestCodes code) {
        // Only REQUEST_CODE_ONE replies are processed; any other code shows the location error
        // message.
        if (container.getRequestCode().equals(RequestCodes.REQUEST_CODE_ONE)) {
            // When the response code is not OK, the list stays as it was; the header, refresh and
            // empty check below still run.
            if (container.getResCode() == ResponseCodes.OK.getResponseValue()) {
                destinationsAdapter.clearHeaders();
                HolidaysLocationResponseContainer responseContainer = (HolidaysLocationResponseContainer)container;
                cityList.clear();
                List<HolidaysCityList> cities = new ArrayList<HolidaysCityList>();
                // A reply with no city list leaves cities empty, which ends in the error message
                // below.
                if (responseContainer.getLocationCityList() != null
                        && responseContainer.getLocationCityList().getHolidaysCityList() != null) {
                    cities = responseContainer.getLocationCityList().getHolidaysCityList();
                }
                // Duplicates are removed before the cities are saved and before they are shown.
                cities = removeDuplicateCities(cities);
                if (cities != null && cities.size() != 0) {
                    List<HolidaysLocation> holidaysLocationTypeList = new ArrayList<HolidaysLocation>();
                    for (HolidaysCityList holidaysCityList : cities) {
                        HolidaysLocation location = new HolidaysLocation(holidaysCityList.getCityCode(),
                                holidaysCityList.getCityName(), holidaysCityList.getCountry());
                        holidaysLocationTypeList.add(location);
                    }


                    // Stores up to three leading characters of the first result's name, not of the
                    // typed text: a first city "Bangkok" stores "Ban", so later text starting with
                    // "ban" in any case is searched locally.
                    if (holidaysLocationTypeList.size() != 0
                            && !CommonUtils.isNullOrEmpty(holidaysLocationTypeList.get(0).getCityName())) {
                        HolidaysSharedPreferenceUtils.StoreLocationCharacters(HolidaysLocationSearchActivity.this,
                                holidaysLocationTypeList.get(0).getCityName().substring(0,
                                        Math.min(3, holidaysLocationTypeList.get(0).getCityName().length())));
                    }

                    // The whole deduplicated batch goes to ReplaceHolidaysLocationTask as an
                    // array; its TASKCODE_TWO outcome is only logged by the task callbacks.
                    saveLocationsTask = new ReplaceHolidaysLocationTask(this, this, AsyncTaskCodes.TASKCODE_TWO.ordinal());
                    saveLocationsTask.execute(holidaysLocationTypeList
                            .<HolidaysLocation> toArray(new
                                    HolidaysLocation[holidaysLocationTypeList.size()]));
                }

                // The display rows keep only the city name, with type "city", whatever the server
                // sent.
                for (int i = 0; i < cities.size(); i++) {

                    String city = cities.get(i).getCityName();
                    HolidaysCityList hotelPlace = new HolidaysCityList(city, "city");
                    cityList.add(hotelPlace);
                }
            }
            // A single "Destinations" header goes at position 0 before the adapter is refreshed.
            destinationsAdapter.addSectionHeader(0, "Destinations");
            destinationsAdapter.notifyDataSetChanged();
            // An empty result shows the error message; otherwise any earlier error is dismissed.
            if (cityList.isEmpty()) {
                CommonUtils.displayErrorMessage(this, getString(R.string.get_location_error_message_for_holidays), false);
            } else if (CommonUtils.isErrorViewExist(this)) {
                dismissError(null);
            }

        } else {

            CommonUtils.displayErrorMessage(this, getString(R.string.get_location_error_message_for_holidays), false);
        }

    }

    @Override
    public void onStatusChanged(String arg0, int arg1, Bundle arg2) {

    }

    @Override
    public void onTaskError(String message, int taskCode) {
        if (taskCode == AsyncTaskCodes.TASKCODE_ONE.ordinal()) {
            // A failed local query empties the list but still shows the header and the error
            // message.
            destinationsAdapter.clearHeaders();
            cityList.clear();
            destinationsAdapter.addSectionHeader(0, "Destinations");
            destinationsAdapter.notifyDataSetChanged();
            CommonUtils.displayErrorMessage(this, getString(R.string.get_location_error_message_for_holidays), false);
        } else if (taskCode == AsyncTaskCodes.TASKCODE_TWO.ordinal()) {

            DebugLog.debug("********Holidays City List could not be stored in database");
        }

    }

    @Override
    public void onTaskSuccess(List<Responsible> results, int taskCode) {
        // Database rows are turned back into cities, deduplicated and shown as "city" rows, the
        // same way as the network path.
        if (taskCode == AsyncTaskCodes.TASKCODE_ONE.ordinal()) {
            destinationsAdapter.clearHeaders();
            cityList.clear();
            List<HolidaysCityList> cities = new ArrayList<HolidaysCityList>();

            for (int i = 0; i < results.size(); i++) {
                // Rows from the query task are cast to HolidaysLocation.
                HolidaysLocation location = (HolidaysLocation)results.get(i);
                HolidaysCityList list = new HolidaysCityList(location.getCityCode(), location.getCityName(),
                        location.getCountryName());
                cities.add(list);
            }

            List<HolidaysCityList> uniqueCities = removeDuplicateCities(cities);

            for (int i = 0; i < uniqueCities.size(); i++) {

                String city = uniqueCities.get(i).getCityName();
                HolidaysCityList hotelPlace = new HolidaysCityList(city, "city");
                cityList.add(hotelPlace);
            }
            destinationsAdapter.addSectionHeader(0, "Destinations");
            destinationsAdapter.notifyDataSetChanged();
            if (cityList.isEmpty()) {
                CommonUtils.displayErrorMessage(this, getString(R.string.get_location_error_message_for_holidays), false);
            } else if (CommonUtils.isErrorViewExist(this)) {
                dismissError(null);
            }
        } else if (taskCode == AsyncTaskCodes.TASKCODE_TWO.ordinal()) {
            DebugLog.debug("********Holidays City List saved successfully in database");
        }

    }

    /**
     * Replaces the list with six fixed names under a "POPULAR DESTINATIONS" header placed at the
     * adapter's current count; unlike the search paths, it does not clear existing headers.
     */
    public void showPopularDestinations() {
        cityList.clear();
        List<String> cities = new ArrayList<String>(Arrays.asList("Kerala", "Goa", "Andaman", "Dubai", "Singapore",
                "Rajasthan"));
        if (!cities.isEmpty()) {
            destinationsAdapter.addSectionHeader(destinationsAdapter.getCount(), "POPULAR DESTINATIONS");
            if (cities.size() != 0) {
                for (int i = 0; i < cities.size(); i++) {
                    HolidaysCityList hotelPlace = new HolidaysCityList(cities.get(i), "city");
                    cityList.add(hotelPlace);
                }
            }
        }
        destinationsAdapter.notifyDataSetChanged();
    }

    public void setLocationActionBarView() {
        try {
            // Any failure while setting the custom view is only logged.
            setCustomView(R.layout.actionbar_location_layout);
        } catch (Exception e) {
            DebugLog.error(e.getMessage());

        }
    }

    public void bindViews() {

        // The search layout and the divider from the layout file are hidden on this screen.
        findViewById(R.id.holidays_location_search_layout).setVisibility(View.GONE);
        findViewById(R.id.divider).setVisibility(View.GONE);

        locationListView = (ListView)findViewById(R.id.holidays_location_listview);
        locationSearchEditText = (EditText)findViewById(R.id.edit_location_search_in_actionbar);
        backButton = (ImageView)findViewById(R.id.image_back_in_actionbar);
        cancelButton = (ImageView)findViewById(R.id.image_cancel_in_actionbar);
        currentLocationButton = (ImageView)findViewById(R.id.image_cur_location_in_actionbar);
        // The current-location icon is always hidden; the cancel icon stays hidden until text is
        // typed.
        currentLocationButton.setVisibility(View.GONE);
        cancelButton.setVisibility(View.GONE);
    }

    public void setListeners() {
        locationListView.setAdapter(destinationsAdapter);
        locationListView.setOnItemClickListener(itemClickListener);
        // The text watcher starts every search, so it is attached only after the adapter is in
        // place.
        locationSearchEditText.addTextChangedListener(searchTextWatcher);
        cancelButton.setOnClickListener(cancelClickListener);
        backButton.setOnClickListener(backClickListener);
    }

}
