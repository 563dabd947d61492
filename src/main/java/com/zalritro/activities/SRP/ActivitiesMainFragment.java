/*
 * Runs an Android search-results screen for activities. It reads the search text and city from the
 * host intent and stored preferences, posts a search request through ActivitiesService, and on
 * success stores the returned activities and their categories in a local ORMLite database before
 * running the list adapter's filter. Two requests share one response handler, told apart by
 * request code: a city-scoped search sent on creation or retry, and an everywhere search sent from
 * the show-all link. currentCityActivityCount and mTotalActivityCountInSRPResponse decide whether
 * the city id is sent, whether show-all and error actions appear, and what the "Found X of Y"
 * label says. A filter fragment is overlaid from the floating button and removed in onBackPressed.
 */
package com.zalritro.activities.SRP;

import android.app.ProgressDialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.zalritro.activities.R;
import com.zalritro.activities.SRP.filter.FilterFragment;
import com.zalritro.activities.SRP.filter.FilterPrefStorage;
import com.zalritro.activities.SSP.SearchSuggestionActivity;
import com.zalritro.activities.landingpage.LandingPageResponseContainer;
import com.zalritro.activities.services.ActivitiesService;
import com.zalritro.activities.services.ServicesPrefStorage;
import com.zalritro.activities.storage.DatabaseHelper;
import com.zalritro.activities.utils.ErrorTemplate;
import com.zalritro.appcommons.fragments.BaseServiceFragment;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.commonnetworking.commons.domains.Request;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.commons.enums.RequestMethod;
import com.zalritro.commonnetworking.commons.enums.ResponseCodes;
import com.zalritro.googleanalytics.AnalyticsDispatcher;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.logging.DebugLog;
import appconfig.ClientInfo;

public class ActivitiesMainFragment extends BaseServiceFragment {

    private static final String TAG = ActivitiesMainFragment.class.getSimpleName();
    public static final String INTENT_EXTRA_SEARCH_STRING = "searchString";
    public static final String INTENT_EXTRA_CITY_ID = "cityId";
    public static final String INTENT_EXTRA_CITY_NAME = "cityName";
    public static final String FROM_DEEP_LINK = "FROM_DEEP_LINK";
    private static final String FILTER_FRAGMENT_TAG="FILTER_FRAGMENT";

    ExtendedFloatingActionButton FilterFAB;
    ActivitiesService activitiesService;

    private String searchString;
    private String cityName = "";
    private ImageView searchIcon;
    private TextView search_view;
    private TextView show_all;
    private TextView mActivityCountTextView;
    /**
     * Number of activities in the last OK search response, 0 when its list is null or empty; it is
     * the Y in the "Found X of Y Activities" label, and a 0 here hides that label.
     */
    private int mTotalActivityCountInSRPResponse;
    /**
     * Activity count for the user's current city, read from preferences in onCreateView; when 0 a
     * text search is sent without a city id, and the show-all link and the error actions stay
     * hidden.
     */
    private int currentCityActivityCount;
    /**
     * Backing list shared with activitiesListAdapter by reference; it is cleared in place rather
     * than replaced so the adapter keeps seeing the same list object.
     */
    private List<ActivityItem> activitiesList;
    /**
     * Reused analytics payload; each handler clears it before filling it, so keys from an earlier
     * event are never sent with a later one.
     */
    protected HashMap<String, Object> evtActions = new HashMap<>();
    private RecyclerView activitiesRecyclerView;
    private ActivitiesListAdapter activitiesListAdapter;
    Toolbar mToolbar;
    ErrorTemplate errorTemplate;
    ProgressDialog progressDialog;
    int PLACE_PICKER_REQUEST = 1;
    int PLACE_AUTOCOMPLETE_REQUEST_CODE = 2;
    private DatabaseHelper databaseHelper = null;

    /**
     * Builds and posts the city-scoped search. The city id comes from the argument, else from the
     * intent extra, whose default is the stored city id or a fixed fallback when none is stored;
     * every caller here passes null, so the intent decides. The progress dialog shown here is
     * closed by onServiceSuccess or onServiceError.
     */
    private void makeSRPServiceRequest(Integer cityId) {
        Request activitySrpRequest = new Request();
        RequestCodes requestCode;
        String handlerName;

        HashMap<String, String> requestParams = new HashMap<>();
        ServicesPrefStorage servicesPrefStorage = new ServicesPrefStorage(getContext());
        String magnumCityString = servicesPrefStorage.getCityId();
        Integer cityIdDefaultDelhi = 555;

        if(!TextUtils.isEmpty(magnumCityString)){
            // Integer.parseInt throws NumberFormatException if the stored city id is not a plain
            // integer.
            cityIdDefaultDelhi = Integer.parseInt(magnumCityString);
        }
        if(cityId == null) {
            cityId = getActivity().getIntent().getIntExtra(INTENT_EXTRA_CITY_ID, cityIdDefaultDelhi);
        }

        /*if search string is not passed then do a srp search for the city name
         *    option 1 - search string not present in the intent of ActivitiesMainActivity - search.htm
         * **/
        if(searchString == null) {
            handlerName= "search.htm";
        }
        else {
            handlerName= "comboSearch.htm"; //If search string is passed, then call the combo search
        }

        // Check if it is a normal search ; if yes check if there is current activity in the city,
        // if not hide the error action and the show all option
        if(handlerName.equalsIgnoreCase("search.htm") || handlerName.equalsIgnoreCase("comboSearch.htm")){
            // Example: searchString "zoo" with currentCityActivityCount 0 sends only the search
            // text and hides the retry action and show-all; with a count of 5 it sends cityId as
            // well. An empty string takes the else branch and sends the city id, while only null
            // switches the handler to search.htm.
            if((searchString != null && !searchString.isEmpty())) {
                if (currentCityActivityCount > 0) {
                    requestParams.put("cityId", String.valueOf(cityId));
                } else {
                    errorTemplate.hideErrorAction();
                    show_all.setVisibility(View.GONE);
                }
            }
            else{
                requestParams.put("cityId", String.valueOf(cityId));
            }
        }

        // An empty search string is still sent as a parameter; only null leaves it out.
        if(searchString != null ) {
            requestParams.put(INTENT_EXTRA_SEARCH_STRING, searchString);
        }

        activitySrpRequest.setRequestParams(requestParams);
        activitySrpRequest.setRequestMethod(RequestMethod.POST);
        requestCode=RequestCodes.REQUEST_CODE_ACTIVITIES_SRP;
        progressDialog.show();
        activitiesService.searchHotels(activitySrpRequest, requestCode, handlerName, SRPResponseContainer.class, ClientInfo.getClientInfo());
    }

    /**
     * Searches for the text without any city id. show_all is hidden first so the link cannot be
     * tapped again while this request runs, and the response returns with
     * REQUEST_CODE_ACTIVITIES_SEEALL, for which onServiceSuccess never offers show-all again.
     */
    private void makeSeeAllRequest(String searchString) {

        show_all.setVisibility(View.GONE);
        Request activitySrpRequest = new Request();
        RequestCodes requestCode;
        String handlerName;
        HashMap<String, String> requestParams = new HashMap<>();

        //If search string is passed, then call the combo search
        handlerName = "comboSearch.htm";

        if (searchString != null) {
            requestParams.put(INTENT_EXTRA_SEARCH_STRING, searchString);
        }

        activitySrpRequest.setRequestParams(requestParams);
        activitySrpRequest.setRequestMethod(RequestMethod.POST);
        requestCode = RequestCodes.REQUEST_CODE_ACTIVITIES_SEEALL;
        progressDialog.show();
        activitiesService.searchHotels(activitySrpRequest, requestCode, handlerName, SRPResponseContainer.class, ClientInfo.getClientInfo());
    }

    private void parseAndDisplayResponse(){

        List<ActivityItem> activityItems = null;

        try {
            activityItems = getDatabaseHelper().getActivityDao().queryForAll();

            QueryBuilder<CategoryItem, Integer> categoryItemQuery = getDatabaseHelper().getActivityCategoryDao().queryBuilder();
            Where<CategoryItem, Integer> where = categoryItemQuery.where();
            where.eq("category_code", 1);

            categoryItemQuery.query();

            QueryBuilder<ActivityItem, Integer> activityItemQueryBuilder = getDatabaseHelper().getActivityDao().queryBuilder();
            activityItemQueryBuilder.join(categoryItemQuery);
            List<ActivityItem> joinedActivityItems = activityItemQueryBuilder.query();

            DebugLog.infoTagged(TAG, "Start Printing category items-----------------------");
            List<CategoryItem> categoryItems = categoryItemQuery.query();
            for (CategoryItem categoryItem : categoryItems) {
                DebugLog.infoTagged(TAG, categoryItem.toString());
            }
            DebugLog.infoTagged(TAG, "End Printing category items-----------------------");

            DebugLog.infoTagged(TAG, "Start Printing activity item details-----------------------");
            for (ActivityItem activityItem : joinedActivityItems) {
                DebugLog.infoTagged(TAG, activityItem.getActivityCode() + "------------------------");
                ArrayList<CategoryItem> categoryItemList = activityItem.getCategories();
                for (CategoryItem categoryItem : categoryItemList) {
                    DebugLog.infoTagged(TAG, categoryItem.toString());
                }
            }
            DebugLog.infoTagged(TAG, "End Printing activity item details-----------------------");
        } catch (SQLException throwable) {
            DebugLog.error(throwable.getMessage());
        }
        this.activitiesList.clear();
        if (activityItems != null) {
            this.activitiesList.addAll(activityItems);
        }
        activitiesListAdapter.notifyDataSetChanged();

        progressDialog.dismiss();
    }


    /**
     * Replaces the action bar content with a custom search view. Tapping either the text or the
     * icon sends a SearchBarClick event and opens SearchSuggestionActivity, passing the current
     * text as PreviousSearchString when it is non-empty. searchString and cityName must be read
     * from the intent before this runs.
     */
    private void setUpSearchToolbar() {
        final ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        actionBar.setCustomView(R.layout.activities_search_actionbar);
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        search_view = actionBar.getCustomView().findViewById(R.id.toolbar_search_input);
        searchIcon  = actionBar.getCustomView().findViewById(R.id.right_menu_button);

        View.OnClickListener searchClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                evtActions.clear();
                evtActions.put("prodcut_name", "activities");
                evtActions.put("activity_name", "ActivityResultFetcherActivity");
                evtActions.put("method_name", "SearchBarClick");
                AnalyticsDispatcher.dispatchUserProperties(evtActions);
                Intent intentSearch = new Intent(getContext(),SearchSuggestionActivity.class);
                //Pass the previous search string
                if(search_view.getText() != null && !search_view.getText().toString().isEmpty()) {
                    intentSearch.putExtra("PreviousSearchString", search_view.getText().toString());
                }
                startActivity(intentSearch);
            }
        };

        search_view.setOnClickListener(searchClickListener);
        searchIcon.setOnClickListener(searchClickListener);

        // Label priority: the search text, else a non-blank intent city name, else the city name
        // saved in preferences.
        if(searchString != null){
            search_view.setText(searchString);
        }
        else if(cityName != null && !cityName.trim().isEmpty()){
            search_view.setText(cityName);
        }
        else{
            ServicesPrefStorage servicesPrefStorage = new ServicesPrefStorage(getContext());
            search_view.setText(servicesPrefStorage.getCityName());
        }

    }

    /**
     * Empties the shared list and notifies the adapter, then runs the adapter's filter with an
     * empty constraint; onServiceSuccess calls this only after saveSRPServiceResponse has written
     * the new rows. The dialog is shown only if not already showing, so a call during loading does
     * not show it twice.
     */
    public void ApplyFilters()
    {
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }

        activitiesList.clear();
        activitiesListAdapter.notifyDataSetChanged();
        activitiesListAdapter.getFilter().filter("", new Filter.FilterListener() {
            @Override
            public void onFilterComplete(int count) {
                // Example: 7 matches from a 12-item response shows "Found 7 of 12 Activities"; 0
                // matches or a total of 0 hides the label.
                if (count > 0 && mTotalActivityCountInSRPResponse > 0) {
                    mActivityCountTextView.setVisibility(View.VISIBLE);
                    mActivityCountTextView.setText("Found " + count + " of " + mTotalActivityCountInSRPResponse + " Activities");

                } else {
                    mActivityCountTextView.setVisibility(View.GONE);
                }
                errorTemplate.refreshVisibility(activitiesList, null);
                // Failures while showing the button or closing the dialog are logged and
                // swallowed, so the callback still finishes.
                try {
                    FilterFAB.show();
                    progressDialog.dismiss();
                } catch (Exception e) {
                    DebugLog.error(e.getMessage());
                }
            }
        });
    }

    /**
     * Not a Fragment override, so it runs only when the host calls it. If the fragment tagged
     * FILTER_FRAGMENT is present it is removed with the same slide animations used to add it;
     * otherwise a BackClick event is sent. In both cases the action bar is shown again and the
     * dialog closed.
     */
    public void onBackPressed() {

        // remove the filter fragment if it is showing

        Fragment f = getActivity().getSupportFragmentManager().findFragmentByTag(FILTER_FRAGMENT_TAG);

        if(f!= null){

            FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
            ft.setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_bottom,R.anim.slide_in_up, R.anim.slide_out_bottom);
            ft.remove(f).commit();
        }
        else {
            evtActions.clear();
            evtActions.put("prodcut_name", "activities");
            evtActions.put("activity_name", "ActivityResultFetcherActivity");
            evtActions.put("method_name", "BackClick");
            AnalyticsDispatcher.dispatchUserProperties(evtActions);
        }


        final ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        actionBar.show();

        progressDialog.dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activities_main_fragment, container, false);
        searchString = getActivity().getIntent().getStringExtra(INTENT_EXTRA_SEARCH_STRING);
        cityName = getActivity().getIntent().getStringExtra(INTENT_EXTRA_CITY_NAME);
        ServicesPrefStorage servicesPrefStorage = new ServicesPrefStorage(getActivity());
        currentCityActivityCount = servicesPrefStorage.getCurrentActivityCount();

        setUpSearchToolbar();

        // initial view preparation
        errorTemplate = new ErrorTemplate(getContext(), view.findViewById(R.id.error_layout));
        // Resets stored filter preferences and restarts ActivitiesMainActivity with no extras, so
        // the new screen runs a plain city search with searchString null.
        errorTemplate.setErrorAction(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // clear filter preferences

                FilterPrefStorage filterPrefStorage = new FilterPrefStorage(getActivity());
                filterPrefStorage.resetFilterPreferences();

                // finish and start activities main activity again ( with no extras )
                getActivity().finish();
                startActivity(new Intent(getActivity(),ActivitiesMainActivity.class));

            }
        });

        mActivityCountTextView = view.findViewById(R.id.srp_activity_count);
        mActivityCountTextView.setVisibility(View.GONE);

        show_all = view.findViewById(R.id.srp_show_all);
        show_all.setVisibility(View.GONE);
        // ORs the underline flag into the existing paint flags, keeping any flags already set.
        show_all.setPaintFlags(show_all.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        progressDialog = new ProgressDialog(getContext());
        AppCommonUtils.colorProgressBarInProgressDialog(getActivity(), progressDialog, R.color.app_widget_accent);
        progressDialog.setIndeterminate(true);
        // Touching outside the dialog does not close it while a request runs.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("Loading activities...");

        activitiesService = new ActivitiesService((FragmentActivity) getContext(), this);

        activitiesRecyclerView = view.findViewById(R.id.activities_list);
        activitiesRecyclerView.setHasFixedSize(true);
        activitiesRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        activitiesList = new ArrayList<ActivityItem>();
        activitiesListAdapter = new ActivitiesListAdapter(getContext(), activitiesList, getDatabaseHelper());

        activitiesRecyclerView.setAdapter(activitiesListAdapter);

        // With no activities in the current city the error action is hidden from the start.
        if(currentCityActivityCount == 0){
            errorTemplate.hideErrorAction();
        }

        FilterFAB = view.findViewById(R.id.activities_filter_fab);

        // Adds FilterFragment over content_frame under FILTER_FRAGMENT_TAG, the tag onBackPressed
        // uses to find and remove it; executePendingTransactions runs the commit at once instead
        // of on a later frame.
        FilterFAB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                FragmentTransaction ft =  getActivity().getSupportFragmentManager().beginTransaction();
                ft.setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_bottom,R.anim.slide_in_up, R.anim.slide_out_bottom);
                ft.add(R.id.content_frame, new FilterFragment(),FILTER_FRAGMENT_TAG);
                ft.addToBackStack(null);
                ft.commit();
                getActivity().getSupportFragmentManager().executePendingTransactions();

                getActivity().getSupportFragmentManager().findFragmentByTag(FILTER_FRAGMENT_TAG);

                evtActions.clear();
                evtActions.put("prodcut_name", "activities");
                evtActions.put("activity_name", "ActivityResultFetcherActivity");
                evtActions.put("method_name", "UseFilters");
                AnalyticsDispatcher.dispatchUserProperties(evtActions);

            }
        });

        // First search; passing null lets makeSRPServiceRequest take the city from the intent.
        makeSRPServiceRequest(null);

        return view;
    }


    @Override
    public void onResume() {
        super.onResume();

        View view = getActivity().findViewById(R.id.dummy_layout);
        view.requestFocus();

    }

    @Override
    public void onServiceError(ResponseContainer errorResponseContainer, RequestCodes requestCode) {

        // network error
        DebugLog.infoTagged(TAG, "Service Error=" + errorResponseContainer);
        ErrorTemplate.displayNetworkError(getContext(), getView()).setAction("RETRY", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                makeSRPServiceRequest(null);
            }
        });
        progressDialog.dismiss();
        FilterFAB.setVisibility(View.GONE);
    }

    @Override
    public void onServiceSuccess(ResponseContainer responseContainer, RequestCodes requestCode) {

        DebugLog.infoTagged(TAG, "Service Response=" + responseContainer.toString());
        ErrorTemplate.dismissNetworkError();

        if (responseContainer.getRequestCode().equals(RequestCodes.REQUEST_CODE_ACTIVITIES_SRP)
                || responseContainer.getRequestCode().equals(RequestCodes.REQUEST_CODE_ACTIVITIES_SEEALL)) {

            final SRPResponseContainer activityItemsResponse = (SRPResponseContainer) responseContainer;

            if (activityItemsResponse.getResCode() == ResponseCodes.OK.getResponseValue()) {

                DebugLog.infoTagged(TAG, "Service Response = " + activityItemsResponse.getResponse().toString());

                final List<LandingPageResponseContainer.Response.Destination> destinationList= activityItemsResponse.getResponse().getIdentifiedDestinationsList();

                // point the error action to the first identified destination when searching with activities in the current city
                if(searchString != null) {
                    if (currentCityActivityCount > 0) {
                        if (destinationList != null && destinationList.size() > 0) {
                            errorTemplate.setErrorAction(destinationList.get(0).name,Integer.valueOf(destinationList.get(0).magnumCityId));
                        }
                    }
                }

                // Null and empty lists both give 0; otherwise the list size, so 12 items give 12.
                if (activityItemsResponse.getResponse().getActivitiesList() != null)
                {
                    if (!activityItemsResponse.getResponse().getActivitiesList().isEmpty()) {
                        mTotalActivityCountInSRPResponse = activityItemsResponse.getResponse().getActivitiesList().size();
                    }
                    else
                    {
                        mTotalActivityCountInSRPResponse = 0;
                    }
                }else
                {
                    mTotalActivityCountInSRPResponse = 0;
                }


                // prepare the see all option if there is some activity in the current city
                if(activityItemsResponse.getResponse().getActivitiesList() != null
                        && !activityItemsResponse.getResponse().getActivitiesList().isEmpty()
                        && (destinationList != null) && (searchString != null)
                        && currentCityActivityCount > 0
                        && responseContainer.getRequestCode().equals(RequestCodes.REQUEST_CODE_ACTIVITIES_SRP)) {
                    show_all.setVisibility(View.VISIBLE);
                    show_all.setText("Search " + "'"+ searchString +"'" + " everywhere");
                    show_all.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            makeSeeAllRequest(searchString);
                        }
                    });
                }
                else
                {
                    show_all.setVisibility(View.GONE);
                }

                Runnable runnable = new Runnable() {
                    public void run() {
                        saveSRPServiceResponse(activityItemsResponse);
                        ApplyFilters();
                    }
                };

                Thread serviceThread = new Thread(runnable);
                // Thread.run executes the runnable on the calling thread, so the database write
                // and the filter have started before the filter button is made visible.
                serviceThread.run();

                FilterFAB.setVisibility(View.VISIBLE);
            }
            else {
                // Non-OK responses without a message leave the screen as it is, apart from closing the dialog.
                if(activityItemsResponse.getResMessage() != null && !activityItemsResponse.getResMessage().isEmpty() ){
                    errorTemplate.setErrorMessage(activityItemsResponse.getResMessage());
                    errorTemplate.setVisibility(View.VISIBLE);
                    ServicesPrefStorage servicesPrefStorage = new ServicesPrefStorage(getActivity());
                    String userLocationName = servicesPrefStorage.getCityName();
                    // also prevent retry
                    if(!(cityName == null || (cityName != null && !cityName.equalsIgnoreCase(userLocationName)))) {
                        errorTemplate.hideErrorAction();
                    }
                    progressDialog.dismiss();

                    mTotalActivityCountInSRPResponse = 0;
                    FilterFAB.setVisibility(View.GONE);
                }
                progressDialog.dismiss();
            }
        }
    }

    /**
     * Stores the filter options in preferences, then replaces the stored results: the activity
     * table is cleared, and each activity is inserted followed by one CategoryItem row per
     * category, built from the category's code and name with the saved activity as parent. The
     * inserts run inside one SQLite transaction.
     */
    public void saveSRPServiceResponse(SRPResponseContainer activityItemsResponse) {

        FilterPrefStorage filterPrefStorage = new FilterPrefStorage(getContext());
        filterPrefStorage.saveFilterResponse(activityItemsResponse.getResponse().getFilterResponse());

        SQLiteDatabase sqLiteDatabase = getDatabaseHelper().getWritableDatabase();

        try {
            getDatabaseHelper().clearActivityTable();
            sqLiteDatabase.beginTransaction();

            // insert activities and categories
            Dao<ActivityItem, Integer> activitiesDAO = getDatabaseHelper().getActivityDao();
            Dao<CategoryItem, Integer> activityCategoryDao = getDatabaseHelper().getActivityCategoryDao();

            for (ActivityItem activity : activityItemsResponse.getResponse().getActivitiesList()) {
                activitiesDAO.create(activity);

                if(activity.getTags() != null) {
                    if (activity.getTags().size() > 0) {
                        DebugLog.debug("Activities tags size is " + activity.getTags().size());
                        for (int t = 0; t < activity.getTags().size(); t++) {
                            DebugLog.debug("Tag " + t + " is " + activity.getTags().get(t));
                        }
                    }
                }

                for (int c = 0; c < activity.getCategories().size(); c++) {
                    CategoryItem category = activity.getCategories().get(c);

                    // The activity row is created first so ORMLite has set its generated id, which
                    // the child row's reference to its parent needs.
                    CategoryItem child = new CategoryItem(category.getCode(), category.getName(), activity);

                    activityCategoryDao.create(child);
                }
            }

            // Reached only if every insert succeeded; on an exception the catch logs it and
            // endTransaction rolls back, because the transaction was never marked successful.
            sqLiteDatabase.setTransactionSuccessful();
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        } finally {
            sqLiteDatabase.endTransaction();
        }

    }

    /**
     * Fetched from DatabaseHelper.getHelper on every call rather than cached.
     */
    private DatabaseHelper getDatabaseHelper() {
        return DatabaseHelper.getHelper(getContext());
    }

    /**
     * Empty creation extras mean ViewModel factories get no arguments or saved state from this
     * fragment.
     */
    @NotNull
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }
}
