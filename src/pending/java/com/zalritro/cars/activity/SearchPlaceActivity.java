/*
 * Lets the user search for a place and hands the chosen one back to the screen that started it.
 * onCreate reads the extras (hint, geocoding flag, latitude and longitude), binds the views and
 * gives the search field, list and coordinates to the autocomplete handler. The handler reports
 * back through the listener callbacks. Three of them switch the results list and the no-results
 * view between three visibility states. onAutoComplete turns a picked suggestion into a Place,
 * returns it as JSON under "place" and closes the activity. A screen-view hit is sent on every
 * resume.
 */
package com.zalritro.cars.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.gson.Gson;
import com.zalritro.cars.R;
import com.zalritro.cars.location.google.GoogleAutoCompleteHandler;
import com.zalritro.cars.models.p2p.Place;
import com.zalritro.toolkit.activity.CurrentContextProvider;

public class SearchPlaceActivity extends AppCompatActivity implements View.OnClickListener, GoogleAutoCompleteHandler.AutoCompleteListener {

    /**
     * Boxed and set only by getLocationDetails; Bundle.getDouble yields 0.0 for a key that is
     * absent, so a missing coordinate becomes 0.0 rather than null.
     */
    private Double longitude, latitude;

    private EditText locationSearchField;
    private ListView placesListView;
    private LinearLayout noResultsLayout;

    private GoogleAutoCompleteHandler googleAutoCompleteHandler;

    /**
     * Optional; when it is null, initializeView leaves the layout's own hint on the search field.
     */
    private String hint;
    /**
     * Read with getBoolean, so it defaults to false when the extra is absent; it is passed to the
     * handler before handle() starts it.
     */
    private boolean isGeocodingEnabled;

    @Override
    protected void onStart() {
        super.onStart();
        // Runs each time the activity becomes visible, so the keyboard reopens along with the
        // focus requested in initializeView.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sent on every resume, so coming back from another screen counts as a new view of this
        // one.
        addScreenAnalytics("Place Search");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_search_place);

        // Order matters: the hint must be read before initializeView uses it, and the views and
        // coordinates must exist before the handler is built.
        getBundleData();
        initializeToolbar();
        initializeView();
        getLocationDetails();
        initialzeSearchPlaces();
    }

    private void initializeView() {
        locationSearchField = (EditText) findViewById(R.id.locationSearchField);
        if (hint != null){
            locationSearchField.setHint(hint);
        }
        locationSearchField.requestFocus();
        placesListView = (ListView) findViewById(R.id.placesListView);
        noResultsLayout = (LinearLayout) findViewById(R.id.noResultsLayout);

        //initially hide both the results list and the no-results view
        onMinimumQueryNotMatched();
    }

    private void getBundleData() {
        Bundle bundle = getIntent().getExtras();
        isGeocodingEnabled = bundle.getBoolean("isGeocodingEnabled");
        hint = bundle.getString("hint");
    }

    protected void initializeToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbarlayout);
        setSupportActionBar(toolbar);
        // The toolbar is registered as the action bar but hidden, so no title bar shows.
        toolbar.setVisibility(View.GONE);
    }

    private void getLocationDetails() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            latitude = extras.getDouble("latitude");
            longitude = extras.getDouble("longitude");
        }
    }

    public void initialzeSearchPlaces() {
        ImageView back = (ImageView) findViewById(R.id.backIcon);
        back.setOnClickListener(this);
        ImageView clearSearch = (ImageView) findViewById(R.id.clearSearchButton);
        clearSearch.setOnClickListener(this);

        // The activity is both the context and the listener that gets the handler's callbacks; the
        // flag is set before handle() so it applies from the start.
        googleAutoCompleteHandler = new GoogleAutoCompleteHandler(this, locationSearchField,
                latitude.doubleValue(), longitude.doubleValue(), placesListView, this);
        googleAutoCompleteHandler.setGeocodingEnabled(isGeocodingEnabled);
        googleAutoCompleteHandler.handle();
    }

    private void passParameterToPreviousActivity(Place place) {
        // Reuses the launching intent, so its extras go back to the caller together with "place",
        // which holds a Gson JSON string of the Place.
        Intent intent = getIntent();
        intent.putExtra("place", new Gson().toJson(place));
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();

        if (viewId == R.id.backIcon) {
            // Closes without setResult, so the caller gets Android's default RESULT_CANCELED.
            finish();
        } else if (viewId == R.id.clearSearchButton) {
            if (googleAutoCompleteHandler != null) {
                googleAutoCompleteHandler.clearSearch();
            }

        }
    }

    protected Tracker getTracker() {
        // The tracker comes from the shared provider singleton, not from this activity.
        return CurrentContextProvider.getInstance().getTracker();
    }

    public void addScreenAnalytics(String screenTitle) {
        getTracker().setScreenName(screenTitle);
        getTracker().send(new HitBuilders.ScreenViewBuilder().build());
    }

    @Override
    public void onAutoComplete(String name, Double lat, Double lng) {
        // Builds the Place from the picked name and coordinates and ends the screen through
        // passParameterToPreviousActivity.
        passParameterToPreviousActivity(new Place(name, lat, lng));
    }

    @Override
    public void onResultNonEmpty() {
        // runOnUiThread lets the handler call these from any thread and runs at once when already
        // on the UI thread; this callback shows the list and hides the no-results view.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                placesListView.setVisibility(View.VISIBLE);
                noResultsLayout.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onResultEmpty() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                placesListView.setVisibility(View.GONE);
                noResultsLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onMinimumQueryNotMatched() {
        // Neither view shows while the query is below the handler's minimum length, which is also
        // the state initializeView starts in.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                placesListView.setVisibility(View.GONE);
                noResultsLayout.setVisibility(View.GONE);
            }
        });
    }
}
