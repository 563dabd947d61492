/*
 * Shows a search screen that merges recent searches stored through an ORMLite DAO with server
 * autocomplete results, and hands the chosen query to ActivitiesMainActivity. Typing more than two
 * characters posts the text to the service; onServiceSuccess passes the reply to
 * loadSuggestionResults, which rebuilds the destinations list from the database rows plus the
 * reply. Clicks arrive through OnSearchSuggestionClicked: activity and destination picks are
 * recorded as recent searches, while other rows and the keyboard search action reset filter
 * preferences, broadcast a city-selected intent and restart the main screen with the query.
 */
package com.zalritro.activities.SSP;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.zalritro.activities.R;
import com.zalritro.activities.SRP.ActivitiesMainActivity;
import com.zalritro.activities.SRP.filter.FilterPrefStorage;
import com.zalritro.activities.services.ActivitiesService;
import com.zalritro.activities.services.ServicesPrefStorage;
import com.zalritro.activities.storage.DatabaseHelper;
import com.zalritro.activities.utils.ErrorTemplate;
import com.zalritro.appcommons.activity.BaseDrawerActivity;
import com.zalritro.commonnetworking.commons.domains.Request;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.domains.ServiceRequest;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.commons.enums.RequestMethod;
import com.zalritro.commonnetworking.commons.enums.ResponseCodes;
import com.zalritro.googleanalytics.AnalyticsDispatcher;
import com.zalritro.googleanalytics.utils.CommonUtils;
import com.zalritro.googleanalytics.utils.OmniturePOJO;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import appconfig.ClientInfo;
import broadcast.LocalBroadcast;
import app.logging.DebugLog;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SearchSuggestionActivity extends BaseDrawerActivity
    implements SearchSuggestionAdapter.OnSearchSuggestionClickListener {
    public static final String INTENT_EXTRA_ERROR = "OpenWithErrorMessage";
    public static final String INTENT_EXTRA_PREVIOUS_SEARCH_STRING = "PreviousSearchString";

    private static final String TAG = SearchSuggestionActivity.class.getSimpleName();
    /**
     * Mutated in place by loadSuggestionResults and the clear handlers, always followed by a
     * notifyDataSetChanged on its adapter; refreshRecyclerViewVisibility reads its size to show or
     * hide the destinations view.
     */
    private ArrayList<SearchSuggestionItem> destinationsSuggestionList;
    private ArrayList<SearchSuggestionItem> activitiesSuggestionList;

    private RecyclerView destinationsRecyclerView;
    private RecyclerView activitiesRecyclerView;

    ActivitiesService activitiesService;
    EditText searchInput;
    private SearchSuggestionAdapter destinationsSuggestionAdapter;
    private SearchSuggestionAdapter activitiesSuggestionAdapter;
    ErrorTemplate errorTemplate;
    View error_page;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_suggestion);
        getActionBarToolbar().setVisibility(View.GONE);

        // The activity is passed as both context and listener, so replies come back through
        // onServiceSuccess and onServiceError below.
        activitiesService = new ActivitiesService(this, this);
        error_page = findViewById(R.id.error_page);
        error_page.setVisibility(View.GONE);
        errorTemplate = new ErrorTemplate(SearchSuggestionActivity.this, error_page);
        // The error page's action button does what makeComboSearchQuery does, but starts the main
        // screen with no searchString extra.
        errorTemplate.setErrorAction(new View.OnClickListener() {
            @Override public void onClick(View v) {
                Intent appliedFilter = new Intent("Activity_search_city_selected");
                LocalBroadcast.forContext(SearchSuggestionActivity.this).sendBroadcast(appliedFilter);
                FilterPrefStorage filterPrefStorage = new FilterPrefStorage(SearchSuggestionActivity.this);
                filterPrefStorage.resetFilterPreferences();
                Intent intent = new Intent(SearchSuggestionActivity.this, ActivitiesMainActivity.class);
                finish();
                startActivity(intent);
            }
        });
        destinationsRecyclerView = (RecyclerView) findViewById(R.id.search_suggestion_destinations);
        activitiesRecyclerView = (RecyclerView) findViewById(R.id.search_suggestion_activities);
        destinationsSuggestionList = new ArrayList<>();
        activitiesSuggestionList = new ArrayList<>();
        destinationsSuggestionAdapter = new SearchSuggestionAdapter(this, destinationsSuggestionList, this);
        activitiesSuggestionAdapter = new SearchSuggestionAdapter(this, activitiesSuggestionList, this);
        activitiesRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        destinationsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        activitiesRecyclerView.setHasFixedSize(false);
        destinationsRecyclerView.setHasFixedSize(false);
        activitiesRecyclerView.setAdapter(activitiesSuggestionAdapter);
        destinationsRecyclerView.setAdapter(destinationsSuggestionAdapter);

        findViewById(R.id.search_back_btn).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                onBackPressed();
            }
        });

        searchInput = (EditText) findViewById(R.id.search_input_text);
        // The watcher is attached before the previous search string is restored at 129, so
        // restoring a string longer than two characters fires a suggestion request straight away.
        searchInput.addTextChangedListener(searchTextWatcher);
        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action is handled, and it is consumed even when the
                // query is too short to start a search. A query of three or more characters is
                // saved as a type 3 recent search with an empty identifier, and then launched.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String queryText = v.getText().toString();
                    if (queryText.length() > 2) {
                        try {
                            RecentSearchItem item = new RecentSearchItem(queryText, "", 3);
                            saveRecentSearchItem(item);
                        } catch (SQLException e) {
                            DebugLog.error(e.getMessage());
                        }
                        startComboSearch(queryText);
                    }
                    return true;
                }
                return false;
            }
        });
        if (!TextUtils.isEmpty(getIntent().getStringExtra(INTENT_EXTRA_PREVIOUS_SEARCH_STRING))) {
            String previousSearch = getIntent().getStringExtra(INTENT_EXTRA_PREVIOUS_SEARCH_STRING);
            searchInput.setText(previousSearch);
            searchInput.setSelection(previousSearch.length());
        }
        // Setting the text to "" also fires the watcher's empty branch; this handler then clears
        // the destinations list and reloads the recent searches itself as well.
        findViewById(R.id.search_delete_text).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                searchInput.setText("");
                searchInput.setSelection(0);
                refreshRecyclerViewVisibility();
                destinationsSuggestionList.clear();
                destinationsSuggestionAdapter.notifyDataSetChanged();
                loadSuggestionResults(null);
            }
        });

        // Shows stored recent searches before any network reply, and the "No results found"
        // message if there are none.
        loadSuggestionResults(null);
        refreshRecyclerViewVisibility();
        // Starts from a hidden error page; an error message passed in the intent then replaces it,
        // which can also overwrite the message set by loadSuggestionResults just above.
        errorTemplate.displayError(false, "", "");
        if (!TextUtils.isEmpty(getIntent().getStringExtra(INTENT_EXTRA_ERROR))) {
            errorTemplate.displayError(true, getIntent().getStringExtra(INTENT_EXTRA_ERROR), "");
        }
        ServicesPrefStorage servicesPrefStorage = new ServicesPrefStorage(this);
        // With no current activities stored there is nowhere for the error action to lead, so its
        // button is hidden.
        if (servicesPrefStorage.getCurrentActivityCount() ==0){
            errorTemplate.hideErrorAction();
        }
    }

    @Override protected void onDestroy() {
        // Hides the soft keyboard through the focused view's window token before the window is
        // torn down.
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        super.onDestroy();
    }

    /**
     * Used as the minimum query length: the watcher only sends a request once the text is longer
     * than this value.
     */
    private static final int DEFAULT_DESTINATIONS_COUNT = 2;

    private TextWatcher searchTextWatcher = new TextWatcher() {
        @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        // Lengths above 2 send a request, for example "goa" (3 chars); an empty field clears
        // results and reloads recent searches; lengths 1 and 2 leave the current list as it is.
        @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.length() > DEFAULT_DESTINATIONS_COUNT) {
                sendSearchServiceRequest(s.toString());
            } else if (s.length() <= 0) {
                destinationsSuggestionList.clear();
                destinationsSuggestionAdapter.notifyDataSetChanged();
                refreshRecyclerViewVisibility();
                loadSuggestionResults(null);
            }
        }

        @Override public void afterTextChanged(Editable s) {}
    };

    /**
     * Posts the text as the "searchString" parameter to autoComplete.htm. The reply is tagged with
     * REQUEST_CODE_SEARCH_SUGGESTION, and onServiceSuccess only acts on that code.
     */
    private void sendSearchServiceRequest(String searchQueryText) {
        Request request = new Request();
        HashMap<String, String> searchParams = new HashMap<String, String>();
        searchParams.put("searchString", searchQueryText);
        request.setRequestParams(searchParams);
        request.setRequestMethod(RequestMethod.POST);

        activitiesService.searchHotels(request, RequestCodes.REQUEST_CODE_SEARCH_SUGGESTION, "autoComplete.htm",
            SearchSuggestionResponseContainer.class, ClientInfo.get());
    }

    /**
     * A row whose title equals the new item's title is deleted and the new item is inserted in its
     * place, returning early, so a title is stored at most once. Otherwise, with five or more rows
     * the one with the smallest serial goes before the insert: for serials 9, 7, 5, 3, 1 the row
     * with serial 1 is deleted, leaving five rows.
     */
    private void addRecentSearchItemToDb(RecentSearchItem item) throws SQLException {
        int serialNoToDelete = 0;
        List<RecentSearchItem> items = getRecentSearchResults();
        Dao<RecentSearchItem, Integer> recentSearchDao = getDatabaseHelper().getRecentSearchDao();
        if (items != null && !items.isEmpty()) {
            // Seeds the minimum with the first row's serial; the loop lowers it to the smallest
            // serial seen.
            serialNoToDelete = items.get(0).getSerial();
            for (RecentSearchItem i : items) {
                if (item.getTitle().equals(i.getTitle())) {
                    recentSearchDao.deleteById(i.getSerial());
                    recentSearchDao.createIfNotExists(item);
                    return;
                } else if (i.getSerial() < serialNoToDelete) {
                    serialNoToDelete = i.getSerial();
                }
            }
            // Keep at most five recent searches: drop the oldest one
            if (items.size() >= 5) {
                recentSearchDao.deleteById(serialNoToDelete);
            }
        }
        recentSearchDao.createIfNotExists(item);
    }

    /**
     * Maps each stored row by its type code, the same codes the writers use: 1 for activities, 2
     * for destinations, 3 for typed queries. Rows with any other type are dropped. Returns an
     * empty list, never null, when the query failed.
     */
    private List<SearchSuggestionItem> fetchRecentSearchItemsFromDb() {
        List<RecentSearchItem> items = getRecentSearchResults();
        List<SearchSuggestionItem> searchSuggestionItems = new ArrayList<SearchSuggestionItem>();
        if (items != null) {
            for (RecentSearchItem item : items) {
                if (item.getType() == 1) {
                    SearchSuggestionItem activitySuggestionItem = new SearchSuggestionItem();
                    activitySuggestionItem.setActivityTitle(item.getTitle());
                    activitySuggestionItem.setActivityId(item.getIdentifier());
                    searchSuggestionItems.add(activitySuggestionItem);
                } else if (item.getType() == 2) {
                    SearchSuggestionItem destinationSuggestionItem = new SearchSuggestionItem();
                    destinationSuggestionItem.setDestination(item.getTitle());
                    // Destination identifiers must be numeric text, or Integer.parseInt throws
                    // NumberFormatException here.
                    destinationSuggestionItem.setDestinationId(Integer.parseInt(item.getIdentifier()));
                    searchSuggestionItems.add(destinationSuggestionItem);
                } else if (item.getType() == 3) {
                    SearchSuggestionItem searchSuggestionItem = new SearchSuggestionItem();
                    searchSuggestionItem.setRecentSearchString(item.getTitle());
                    searchSuggestionItems.add(searchSuggestionItem);
                }
            }
        }
        return searchSuggestionItems;
    }

    /**
     * Returns rows ordered by the "id" column, largest first, or null when the query throws
     * SQLException; every caller checks for null.
     */
    private List<RecentSearchItem> getRecentSearchResults() {
        List<RecentSearchItem> items = null;
        try {
            Dao<RecentSearchItem, Integer> recentSearchDao = getDatabaseHelper().getRecentSearchDao();
            QueryBuilder<RecentSearchItem, Integer> queryBuilder = recentSearchDao.queryBuilder();
            queryBuilder.orderBy("id", false);
            items = queryBuilder.query();
        } catch (SQLException e) {
            DebugLog.error(e.getMessage());
        }
        return items;
    }

    @Override public void onServiceError(ResponseContainer responseContainer, RequestCodes requestCodes) {
        DebugLog.verboseTagged(TAG, "Service Error=" + responseContainer);
        // The RETRY action resends whatever text is in the field when it is tapped, not the text
        // of the request that failed.
        ErrorTemplate.displayNetworkError(this, findViewById(android.R.id.content))
            .setAction("RETRY", new View.OnClickListener() {
            @Override public void onClick(View v) {
                sendSearchServiceRequest(searchInput.getText().toString());
            }
        });
    }

    @Override public void onServiceSuccess(ResponseContainer responseContainer, RequestCodes requestCodes) {
        DebugLog.verboseTagged(TAG, "Service Response=" + responseContainer.toString());
        // Any success clears both the network error and the page error before the reply is
        // checked.
        ErrorTemplate.dismissNetworkError();
        dismissError(null);
        if (requestCodes.equals(RequestCodes.REQUEST_CODE_SEARCH_SUGGESTION)) {
           SearchSuggestionResponseContainer searchSuggestionResponseContainer =
               (SearchSuggestionResponseContainer) responseContainer;
            // Replies with a result code other than OK are ignored, and the previous list stays on
            // screen.
            if (searchSuggestionResponseContainer.getResCode() == ResponseCodes.OK.getResponseValue()) {
                DebugLog.verboseTagged(TAG,
                    "Service Response = " + searchSuggestionResponseContainer.getResponse().toString());
                loadSuggestionResults(searchSuggestionResponseContainer);
            }
        }
    }

    /**
     * A null container rebuilds the list from recent searches alone. Otherwise the destinations
     * list receives recent searches, then server destinations, then server activities, then one
     * see-all row carrying the current input text. For example, 2 recent rows, 3 destinations and
     * 4 activities give 2 + 3 + 4 + 1 = 10 rows.
     */
    private void loadSuggestionResults(SearchSuggestionResponseContainer searchSuggestionResponseContainer) {
        activitiesSuggestionList.clear();
        destinationsSuggestionList.clear();
        List<SearchSuggestionItem> searchSuggestionItems = fetchRecentSearchItemsFromDb();
        if (searchSuggestionItems != null && !searchSuggestionItems.isEmpty()) {
            destinationsSuggestionList.addAll(searchSuggestionItems);
        }
        if (searchSuggestionResponseContainer != null
            && searchSuggestionResponseContainer.getResponse().getDestinations() != null) {
            destinationsSuggestionList.addAll(searchSuggestionResponseContainer.getResponse().getDestinations());
        }
        List<SearchSuggestionItem> activities =
            searchSuggestionResponseContainer != null ? searchSuggestionResponseContainer.getResponse()
                .getActivities()
                : null;
        if (activities != null) {
            destinationsSuggestionList.addAll(activities);
        }
        // The see-all row is added only when the server returned at least one activity.
        if (activities != null && activities.size() > 0) {
            SearchSuggestionItem searchSuggestionItem = new SearchSuggestionItem();
            searchSuggestionItem.setSeeAllQuery(searchInput.getText().toString());
            destinationsSuggestionList.add(searchSuggestionItem);
        }
        refreshRecyclerViewVisibility();
        activitiesSuggestionAdapter.notifyDataSetChanged();
        destinationsSuggestionAdapter.notifyDataSetChanged();
        // The error page is shown only when both lists are empty after the rebuild; otherwise it
        // is hidden.
        if (activitiesSuggestionList.isEmpty() && destinationsSuggestionList.isEmpty()) {
            errorTemplate.displayError(true, "No results found", "Try another keyword");
        } else {
            errorTemplate.displayError(false, "", "");
        }
    }

    /**
     * Only the destinations view changes visibility here; the activities view keeps whatever
     * visibility it has.
     */
    private void refreshRecyclerViewVisibility() {
        if (destinationsSuggestionList.size() <= 0) {
            destinationsRecyclerView.setVisibility(View.GONE);
        } else {
            destinationsRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Activity and destination picks are only recorded as recent searches, with type codes 1 and
     * 2, and this method does not navigate for them. Every other row type, such as a recent query
     * string or the see-all row, launches the combined search with the given string.
     */
    @Override public void OnSearchSuggestionClicked(String searchString, String identifier, SearchSuggestionItem.TYPE type) {
        if (type == SearchSuggestionItem.TYPE.ACTIVITY) {
            RecentSearchItem activityItem = new RecentSearchItem(searchString, identifier, 1);
            try {
                addRecentSearchItemToDb(activityItem);
            } catch (SQLException e) {
                DebugLog.error(e.getMessage());
            }
        } else if (type == SearchSuggestionItem.TYPE.DESTINATION) {
            RecentSearchItem destinationItem = new RecentSearchItem(searchString, identifier, 2);
            try {
                addRecentSearchItemToDb(destinationItem);
            } catch (SQLException e) {
                DebugLog.error(e.getMessage());
            }
        } else {
            makeComboSearchQuery(searchString);
        }
    }

    private void startComboSearch(String queryText) {
        makeComboSearchQuery(queryText);
    }

    /**
     * The broadcast and the filter reset run before the main screen starts, so it opens with
     * default filters. finish() is called before startActivity, so the search screen is removed
     * from the back stack; the query travels in the "searchString" extra.
     */
    private void makeComboSearchQuery(String searchString) {
        Intent appliedFilter = new Intent("Activity_search_city_selected");
        LocalBroadcast.forContext(SearchSuggestionActivity.this).sendBroadcast(appliedFilter);
        FilterPrefStorage filterPrefStorage = new FilterPrefStorage(SearchSuggestionActivity.this);
        filterPrefStorage.resetFilterPreferences();
        finish();
        Intent intent = new Intent(SearchSuggestionActivity.this, ActivitiesMainActivity.class);
        intent.putExtra("searchString", searchString.toString());
        startActivity(intent);
    }

    private void saveRecentSearchItem(RecentSearchItem searchItem) throws SQLException {
        addRecentSearchItemToDb(searchItem);
    }

    /**
     * The resume and pause hooks only forward this activity to AnalyticsDispatcher after the
     * framework call.
     */
    @Override protected void onResume() {
        super.onResume();
        AnalyticsDispatcher.dispatchActivityStopped(this);
    }

    @Override protected void onPause() {
        super.onPause();
        AnalyticsDispatcher.dispatchActivityDestroyed(this);
    }

    @Override protected void onStart() {
        super.onStart();
        sendOmnitureEvent();
    }

    private DatabaseHelper getDatabaseHelper() {
        return DatabaseHelper.getHelper(this);
    }

    /**
     * Builds the page-view event for this screen. Guest users are reported with status "guest" and
     * an empty user id, and other users as "logged-in" with their own id. Any exception while
     * building or sending the event is only logged, so onStart goes on.
     */
    private void sendOmnitureEvent() {

        try {
            OmniturePOJO omniturePojo = new OmniturePOJO();
            omniturePojo.setPageName("yt:activity:home:destination");
            omniturePojo.setLob("activity");
            omniturePojo.setLoginStatus(
                SharedPreferenceForLogin.getCurrentUser(this).getUserId().equalsIgnoreCase("guest") ? "guest"
                    : "logged-in");
            omniturePojo.setPlatform("app android");
            omniturePojo.setPageType("business");
            omniturePojo.setSessionId(ServiceRequest.getSessionId());
            omniturePojo.setScreenload("1");
            omniturePojo.setScreenloadTime(" ");
            omniturePojo.setUserId(
                SharedPreferenceForLogin.getCurrentUser(this).getUserId().equalsIgnoreCase("guest") ? ""
                    : SharedPreferenceForLogin.getCurrentUser(this).getUserId()
            );
            omniturePojo.setSiteSection("activity home");
            omniturePojo.setSiteSubsectionLevel1("destination");
            omniturePojo.setSiteSubsectionLevel2(" ");
            omniturePojo.setSiteSubsectionLevel3(" ");
            omniturePojo.setMcvid(OmniturePOJO.getMCVID());
            CommonUtils.trackOmnitureData(omniturePojo, this);
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }

    }

    @Override public void onBackPressed() {
        super.onBackPressed();
    }
}
