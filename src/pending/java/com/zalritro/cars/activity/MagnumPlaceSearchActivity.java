/*
 * Shows a searchable list of cities and returns the one the user taps to the caller. The city list
 * comes from a response cached in Globals, or else from a network call whose result is then
 * cached. Either way, onMagnumPlacesObtained stores the list and shows every city. Each keystroke
 * re-filters the same filteredList instance that the adapter reads, so the rows on screen and the
 * click handler index one list. A tap builds a Place from the city, serializes it to JSON under
 * "place" on the launching intent and finishes with RESULT_OK.
 */
package com.zalritro.cars.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zalritro.cars.R;
import com.zalritro.cars.models.City;
import com.zalritro.cars.models.p2p.Place;
import com.zalritro.cars.task.NewYatraCallbackObject;
import com.zalritro.cars.task.RestCallHandler;
import com.zalritro.cars.task.response.MagnumPlacesResponse;
import com.zalritro.cars.utils.Globals;
import com.zalritro.retrofitnetworking.errors.RequestError;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Activity responsible for Magnum place search
 *
 */
public class MagnumPlaceSearchActivity extends BaseActivity implements TextWatcher, AdapterView.OnItemClickListener {

    private EditText locationSearchField;
    private ListView placesListView;
    /**
     * Full city list, null until the cache or the network supplies it; onTextChanged ignores
     * typing while it is null.
     */
    private MagnumPlacesResponse magnumPlacesResponse;
    private MagnumPlacesAdapter magnumPlacesAdapter;

    /**
     * Single list instance shared with the adapter. updateFilteredList clears and refills it in
     * place instead of replacing it, so the rows shown and the positions passed to onItemClick
     * stay in step.
     */
    private List<City> filteredList = new ArrayList<>();

    @Override
    public int getLayout() {
        return R.layout.activity_search_place;
    }

    @Override
    protected void getSavedInstanceData(Bundle savedInstanceData) {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setToolbarTitle("Choose City");
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Keeps the soft keyboard shown each time the screen comes to the front, so typing in the
        // search field can start at once.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        addScreenAnalytics("Magnum City Search");
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    protected void initializeView() {
        ((ImageView) findViewById(R.id.backIcon)).setVisibility(View.GONE);
        locationSearchField = (EditText) findViewById(R.id.locationSearchField);
        // The activity is its own TextWatcher, so every edit reaches onTextChanged.
        locationSearchField.addTextChangedListener(this);
        locationSearchField.setHint("Search city");

        (((ImageView) findViewById(R.id.clearSearchButton))).setOnClickListener(this);

        placesListView = (ListView) findViewById(R.id.placesListView);
        // Row taps go to onItemClick, which reads the city from filteredList by position.
        placesListView.setOnItemClickListener(this);

        //Fetching Magnum places
        getMagnumPlaces();
    }

    //======================================================================================================================================//
    //============================================================     WEB SERVICE       ===================================================//
    //======================================================================================================================================//

    /**
     * Method to get all the magnum cities
     */
    private void getMagnumPlaces() {
        // A response cached by an earlier visit is reused, so the network request runs only while
        // Globals holds none.
        magnumPlacesResponse = Globals.getInstance().getMagnumPlacesResponse();
        if(magnumPlacesResponse != null) {
            onMagnumPlacesObtained(magnumPlacesResponse);
        } else {
            // On error or exception only the base callbacks run: no list is stored, the adapter
            // stays null and typing is ignored.
            RestCallHandler.getMagnumCities(new NewYatraCallbackObject() {
                @Override
                public void onResponse(Object response, Object meta, JSONObject rawJSON) {
                    super.onResponse(response, meta, rawJSON);
                    MagnumPlacesResponse result = (MagnumPlacesResponse) response;
                    // Cached before it is shown, so later openings of this screen skip the
                    // request.
                    Globals.getInstance().setMagnumPlacesResponse(result);
                    onMagnumPlacesObtained(result);
                }

                @Override
                public void onError(RequestError error, boolean isException) {
                    super.onError(error, isException);
                }

                @Override
                public void onException() {
                    super.onException();
                }
            }).execute();
        }
    }

    private void onMagnumPlacesObtained(MagnumPlacesResponse magnumPlacesResponse) {
        this.magnumPlacesResponse = magnumPlacesResponse;
        // An empty query keeps every city, so the list first appears unfiltered.
        updateFilteredList("");
    }



    // Magnum places search functions
    private void updateFilteredList(String charSequence){
        filteredList.clear();
        // Matching is a case-insensitive substring test: the query "del" keeps "New Delhi" and
        // "Delhi" but drops "Kolkata".
        if(charSequence.isEmpty()){
            filteredList.addAll(magnumPlacesResponse.getCities());
        } else {
            for(City city : magnumPlacesResponse.getCities()){
                if(city.getName().toLowerCase().contains(charSequence.toLowerCase()))
                    filteredList.add(city);
            }
        }

        // The first call creates and attaches the adapter; later calls only refresh it. Because
        // filteredList is the object the adapter already holds, setCities assigns the same
        // reference again and notifyDataSetChanged makes the ListView redraw from the refilled
        // list.
        if(placesListView.getAdapter() == null){
            magnumPlacesAdapter = new MagnumPlacesAdapter(this, filteredList);
            placesListView.setAdapter(magnumPlacesAdapter);
        } else {
            magnumPlacesAdapter.setCities(filteredList);
            magnumPlacesAdapter.notifyDataSetChanged();
        }
    }
    //======================================================================================================================================//
    //========================================================     CLICK LISTENERS       ===================================================//
    //======================================================================================================================================//

    @Override
    public void onClick(View view) {
        super.onClick(view);

        switch (view.getId()){
            case R.id.clearSearchButton:
                // Clearing the text fires onTextChanged with an empty string, which restores the
                // full list.
                locationSearchField.setText("");
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Position i indexes filteredList directly, which matches the row shown because the
        // adapter draws from that same list.
        City city = filteredList.get(i);

        Place place = new Place();
        place.setAddress(city.getName());
        place.setID(city.getId());

        // The launching intent is reused as the result data, so any extras it arrived with go back
        // to the caller along with "place".
        Intent intent = getIntent();
        String response = new Gson().toJson(place);
        intent.putExtra("place", response);

        setResult(RESULT_OK, intent);
        finish();
    }

    //======================================================================================================================================//
    //===================================================     TEXT WATCHER OVERRIDDEN METHODS      =========================================//
    //======================================================================================================================================//

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Both checks are needed: before the list arrives there is nothing to filter and no
        // adapter to refresh.
        if(magnumPlacesResponse != null && magnumPlacesAdapter != null) {
            updateFilteredList(charSequence.toString());
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    /**
     * Adapter over a list of cities that shows only the city name in each row.
     */
    public class MagnumPlacesAdapter extends BaseAdapter {

        private List<City> cities;
        private final LayoutInflater inflater;

        public MagnumPlacesAdapter(Context context, List<City> cities) {
            this.cities = cities;
            inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        public void setCities(List<City> cities) {
            this.cities = cities;
        }

        @Override
        public int getCount() {
            return cities.size();
        }

        @Override
        public Object getItem(int i) {
            return cities.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The row position doubles as the item id.
            return i;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup viewGroup) {
            City city = cities.get(position);

            // A fresh row is inflated on every call; convertView is not reused.
            View rowView = inflater.inflate(R.layout.google_places_recycler_view,
                    viewGroup, false);

            ViewHolder viewHolder = new ViewHolder();
            viewHolder.locationIcon = (ImageView) rowView.findViewById(R.id.locationIcon);
            // The icon and the second text line of the shared row layout are hidden, leaving only
            // the city name visible.
            viewHolder.locationIcon.setVisibility(View.GONE);
            viewHolder.tv_locality = (TextView) rowView.findViewById(R.id.tv_locality);
            viewHolder.tv_address_line = (TextView) rowView.findViewById(R.id.tv_address_line);
            viewHolder.tv_address_line.setVisibility(View.GONE);

            viewHolder.tv_locality.setText(city.getName());

            rowView.setTag(viewHolder); // store this structure

            return rowView;
        }

        /**
         * Holds a row's views; one instance is attached to each row as its tag.
         */
        public class ViewHolder {
            ImageView locationIcon;
            TextView tv_locality;
            TextView tv_address_line;
        }
    }


}
