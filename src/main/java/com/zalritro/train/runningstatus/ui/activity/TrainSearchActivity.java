/*
 * Runs a train search screen: each edit of the search field sends a GET request for train
 * suggestions, and the service callbacks decide from the request code whether the response still
 * belongs to the latest query. Three TrainsCardView cards show upcoming trips, recent searches and
 * matching trains, and their visibility follows whether the search text is empty and whether each
 * card has data. Tapping a train on any card opens LiveTrainRunningStatusActivity, and picks from
 * the recent or matching cards are stored through RecentTrainsDao. onCreate sets the layout, the
 * DAO, the views and the pending request list before it loads recents and, when signed in,
 * requests upcoming trips.
 */
package com.zalritro.train.runningstatus.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.logging.DebugLog;
import app.preferences.AppPreferences;
import appconfig.ClientInfo;

import com.zalritro.appcommons.activity.BaseActivity;
import com.zalritro.commonnetworking.commons.domains.Request;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.commons.enums.RequestMethod;
import com.zalritro.commonnetworking.commons.response.ExceptionResponse;
import com.zalritro.mini.appcommon.database.RecentTrainsDao;
import com.zalritro.mini.appcommon.services.YatraService;
import com.zalritro.train.runningstatus.R;
import com.zalritro.train.runningstatus.model.AllTripsBookingMO;
import com.zalritro.train.runningstatus.model.MyBookingBase;
import com.zalritro.train.runningstatus.model.TrainAutosuggestion;
import com.zalritro.train.runningstatus.model.TrainAutosuggestionResponse;
import com.zalritro.train.runningstatus.ui.view.TrainsCardView;
import com.zalritro.train.runningstatus.util.CommonUtils2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * All three cards register this activity as their TrainSelectedListener, so every tap arrives in
 * onTrainSelected together with the number of the card it came from.
 */
public class TrainSearchActivity extends BaseActivity implements TrainsCardView.TrainSelectedListener {

    private static final String LOG_TAG = "TrainRunningStatusAct";
    /**
     * Each card is given one of these numbers in initViews; onTrainSelected only checks for the
     * upcoming number, so it can skip saving upcoming picks.
     */
    public static final int UPCOMING_CARD_NUMBER = 101;
    public static final int RECENT_CARD_NUMBER = 102;
    public static final int MATCHING_CARD_NUMBER = 103;
    /**
     * Set as the string value of REQUEST_CODE_SEVEN so that onServiceSuccess can tell the
     * upcoming-trips response apart from suggestion responses.
     */
    private static final String UPCOMING_REQUEST_KEY = "fetchUpcomingData";
    private EditText searchEditText;
    private TrainsCardView recentCard;
    private TrainsCardView matchingCard;
    private TrainsCardView upcomingCard;
    private View clearButton;
    private ProgressBar progressBar;
    /**
     * Codes of suggestion requests in flight; searchTrains clears the list before adding, so right
     * after a search it holds one code and index 0 is the newest query.
     */
    private List<RequestCodes> pendingRequestCodes;
    private RecentTrainsDao recentSearchDatabase;
    /**
     * Mirrors the search field; when it is empty, both service callbacks drop suggestion results
     * and errors, since the user has cleared the query.
     */
    private String searchText = "";
    /**
     * Filled only by the upcoming-trips response and read again when the field is emptied, to
     * decide whether the upcoming card reappears.
     */
    private List<TrainAutosuggestion> upcomingTrains = new ArrayList<>();

    /**
     * Must run after setContentView because every view here is looked up by id in the inflated
     * layout.
     */
    private void initViews() {
        searchEditText = (EditText) findViewById(R.id.et_train_search);
        clearButton = findViewById(R.id.img_clear);
        progressBar = (ProgressBar) findViewById(R.id.progressbar);
        recentCard = (TrainsCardView) findViewById(R.id.card_recently_search);
        matchingCard = (TrainsCardView) findViewById(R.id.card_matching_search);
        upcomingCard = (TrainsCardView) findViewById(R.id.card_upcoming);
        upcomingCard.setCardNumber(UPCOMING_CARD_NUMBER);
        recentCard.setCardNumber(RECENT_CARD_NUMBER);
        matchingCard.setCardNumber(MATCHING_CARD_NUMBER);

        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit, including a clear, updates searchText first so that callbacks arriving
                // later see the current query.
                searchText = s.toString();
                hideError();
                if (s.length() > 0) {
                    clearButton.setVisibility(View.VISIBLE);
                    searchTrains(s.toString());
                    // The new search has not answered yet, so the card stays shown only if it
                    // still holds trains from an earlier response.
                    if(matchingCard.getItemCount() > 0){
                        matchingCard.setVisibility(View.VISIBLE);
                    }else {
                        matchingCard.setVisibility(View.GONE);
                    }
                    recentCard.setVisibility(View.GONE);
                    upcomingCard.setVisibility(View.GONE);
                } else {
                    clearButton.setVisibility(View.GONE);
                    matchingCard.setVisibility(View.GONE);
                    // An empty field brings back the recent and upcoming cards, the latter only if
                    // upcoming trips have already loaded.
                    loadRecentSearches(true);
                    if(!upcomingTrains.isEmpty()){
                        upcomingCard.setVisibility(View.VISIBLE);
                    }else {
                        upcomingCard.setVisibility(View.GONE);
                    }

                }

            }
        });

        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // Done hides the cursor; the touch listener below shows it again on the next
                    // tap.
                    searchEditText.setCursorVisible(false);
                }
                // Returning false leaves the action unconsumed, so the default Done handling still
                // runs.
                return false;
            }
        });

        searchEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                searchEditText.setFocusableInTouchMode(true);
                searchEditText.setCursorVisible(true);
                // Returning false lets the EditText still handle the touch itself, such as placing
                // the cursor.
                return false;
            }
        });

        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires afterTextChanged with an empty value, which restores the
                // recent and upcoming cards.
                searchEditText.getText().clear();
                searchEditText.setFocusable(true);
                matchingCard.setVisibility(View.GONE);
                hideError();
            }
        });

        upcomingCard.setCardTitle(getString(R.string.title_card_upcoming));
        recentCard.setCardTitle(getString(R.string.recent_search));
        matchingCard.setTrainSelectedListener(this);
        recentCard.setTrainSelectedListener(this);
        upcomingCard.setTrainSelectedListener(this);
    }

    /**
     * Once a code is removed, a late response carrying it no longer equals
     * pendingRequestCodes.get(0), so the callbacks skip it.
     */
    private void clearPendingRequests() {
        if (pendingRequestCodes != null) {
            pendingRequestCodes.clear();
        }
    }

    private void fetchUpcomingTrips() {
        DebugLog.debugTagged(LOG_TAG,"fetchUpcomingData");
        Request request = new Request();
        HashMap<String, String> requestParams = new HashMap<>();
        requestParams.put("product", "train");
        requestParams.put("tripType", "Upcoming");
        requestParams.put("cache", "false");
        requestParams.put("ssoToken", "");
        request.setRequestParams(requestParams);
        request.setRequestMethod(RequestMethod.GET);

        // A fixed code is used and tagged with UPCOMING_REQUEST_KEY; onServiceSuccess needs both
        // the code and the key to match.
        RequestCodes requestCodes = RequestCodes.REQUEST_CODE_SEVEN;
        requestCodes.setStringValue(UPCOMING_REQUEST_KEY);
        String domain = "myaccount/mobile/user/";
        String urlDirectory = "bookings";
        YatraService.sendRequestToTrainServer(request, requestCodes, this, domain, urlDirectory,
                MyBookingBase.class, this, false, ClientInfo.get());
    }

    /**
     * Copies each stored row from the shared module's TrainAutosuggestion type into this module's
     * type for the card. Passing false always hides the recent card, whatever the database
     * returns.
     */
    private void loadRecentSearches(boolean showCard) {
        ArrayList<TrainAutosuggestion> trainSuggestions = new ArrayList<>();
        ArrayList<com.zalritro.mini.appcommon.model.TrainAutosuggestion> recents = recentSearchDatabase.findRecent();
        for (int i = 0; i < recents.size(); i++) {
            TrainAutosuggestion suggestion = new TrainAutosuggestion();
            suggestion.trainName = recents.get(i).trainName;
            suggestion.trainNo = recents.get(i).trainNo;
            trainSuggestions.add(suggestion);
        }

        if (!trainSuggestions.isEmpty() && showCard) {
            recentCard.setVisibility(View.VISIBLE);
            recentCard.setData(trainSuggestions);
        } else {
            recentCard.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the progress bar, which stays up until onServiceSuccess, onServiceError or onException
     * hides it.
     */
    private void searchTrains(String searchText) {
        clearPendingRequests();
        progressBar.setVisibility(View.VISIBLE);

        String domain = "train2/mtrainandroid/TrainsInfo/trainsseo/";
        String urlDirectory = "newtrains.htm";
        Request request = new Request();
        request.setRequestMethod(RequestMethod.GET);
        HashMap<String, String> requestParams = new HashMap<>();
        requestParams.put("startsWith", searchText);
        request.setRequestParams(requestParams);

        // The code is chosen against the pending list and recorded there before sending, so the
        // callbacks can match the response to this request.
        RequestCodes requestCodes = RequestCodes.getRandomRequestCodes(pendingRequestCodes);
        pendingRequestCodes.add(requestCodes);
        // Stores the query on the code; onServiceSuccess later reads it back from
        // pendingRequestCodes.get(0) to check the first suggestion against it.
        requestCodes.setStringValue(searchText);

        YatraService.sendRequestToTrainServer(request, requestCodes, this, domain, urlDirectory,
                TrainAutosuggestionResponse.class, this, false, ClientInfo.get());
    }

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        toolbar.setTitle(R.string.lb_train_running_status);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Finds the error views again on each call; hideError hides the same layout, and every new
     * edit calls it.
     */
    private void showError(String text) {
        View errorLayout = findViewById(R.id.layout_error);
        errorLayout.setVisibility(View.VISIBLE);
        TextView errorText = (TextView) findViewById(R.id.txtError);
        errorText.setText(text);
    }

    private void hideError() {
        View errorLayout = findViewById(R.id.layout_error);
        errorLayout.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onTrainSelected(TrainAutosuggestion selectedTrain, int cardNumber) {

        CommonUtils2.hideKeyboard(getCurrentFocus());
        Intent intent = new Intent(this, LiveTrainRunningStatusActivity.class);
        intent.putExtra("trainNum", selectedTrain.trainNo);
        startActivity(intent);
        // Upcoming picks come from bookings, not from a search, so they are not saved as recent
        // searches.
        if(cardNumber!= UPCOMING_CARD_NUMBER) {
            try {
                com.zalritro.mini.appcommon.model.TrainAutosuggestion trainNumberSuggestion = new com.zalritro.mini.appcommon.model.TrainAutosuggestion();
                trainNumberSuggestion.trainName = selectedTrain.trainName;
                trainNumberSuggestion.trainNo = selectedTrain.trainNo;
                recentSearchDatabase.save(trainNumberSuggestion);
            } catch (Exception e) {
                // A failed save is only logged, so a database error does not stop the live status
                // screen that was already started.
                DebugLog.infoTagged(LOG_TAG, e.getMessage());
            }
            // Passing false hides the recent card, because a search just led to another screen.
            loadRecentSearches(false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_train_search);
        recentSearchDatabase = new RecentTrainsDao(this);
        setupToolbar();
        initViews();

        pendingRequestCodes = new ArrayList<>();
        upcomingCard.setVisibility(View.GONE);
        loadRecentSearches(true);

        // Upcoming trips are requested only when a non-empty SSO token is stored; without a
        // network connection the error is shown instead and no request goes out.
        if (!AppPreferences.getInstance(this).getSsoToken().isEmpty()) {
            if (CommonUtils2.isNetworkAvailable(this)) {
                fetchUpcomingTrips();
            } else {
                showError(getString(R.string.err_internet));
            }
        }
    }

    @Override
    public void onException(@NotNull ExceptionResponse exceptionResponse) {
        super.onException(exceptionResponse);
        // Hides the spinner so that a failed request does not leave it showing.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onServiceError(@NotNull ResponseContainer responseContainer, @NotNull RequestCodes requestCodes) {
        DebugLog.debugTagged(LOG_TAG, "onError invoked !");
        // The field was cleared while the request ran, so any error is hidden instead of shown.
        if("".equals(searchText)) {
            hideError();
            progressBar.setVisibility(View.GONE);
            return;
        }
        DebugLog.debugTagged(LOG_TAG, "onError request code=" + requestCodes.getIntValue() + " key=" + requestCodes.getStringValue());

        // Only the failure of the newest query is shown, compared by int value; the server message
        // is used when present, otherwise a generic error.
        if (requestCodes.getIntValue() == pendingRequestCodes.get(0).getIntValue()) {
            if (!responseContainer.getResMessage().isEmpty()) {
                showError(responseContainer.getResMessage());
            } else {
                showError(getString(R.string.err_unknown));
            }
        } else if (requestCodes == RequestCodes.REQUEST_CODE_CANCEL){
            hideError();
            if(matchingCard.getItemCount()==0) {
                matchingCard.setVisibility(View.GONE);
            }
        }

        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onServiceSuccess(@NotNull ResponseContainer responseContainer, @NotNull RequestCodes requestCodes) {
        DebugLog.debugTagged(LOG_TAG, "onSuccess invoked !");
        progressBar.setVisibility(View.GONE);
        hideError();

        // The upcoming response is picked out first, so the search-text checks below never discard
        // it.
        if(requestCodes == RequestCodes.REQUEST_CODE_SEVEN
                && UPCOMING_REQUEST_KEY.equalsIgnoreCase(requestCodes.getStringValue())){
            MyBookingBase response = (MyBookingBase) responseContainer;
            DebugLog.debugTagged(LOG_TAG,"Upcoming response");
            if (response.responseStatusBO != null && "success".equalsIgnoreCase(response.responseStatusBO.status)) {

                // The list is rebuilt on each success; each trip adds one entry named after its
                // first booking's train. The card is only shown when entries exist and is not
                // hidden here otherwise.
                upcomingTrains.clear();
                for (AllTripsBookingMO bookingMO : response.allTripsBookingMOs) {
                    TrainAutosuggestion service = new TrainAutosuggestion();
                    service.trainName = bookingMO.bookingMOs.get(0).trainName;
                    service.trainNo = "12345";
                    upcomingTrains.add(service);
                }
                if(!upcomingTrains.isEmpty()){
                    upcomingCard.setData(upcomingTrains);
                    upcomingCard.setVisibility(View.VISIBLE);
                }
            }
            // Returning here keeps the upcoming response away from the suggestion handling below.
            return;
        }else if( "".equals(searchText)){
            hideError();
            return;
        } else if (responseContainer != null) {
            DebugLog.debugTagged(LOG_TAG, "onSuccess request code=" + requestCodes.getIntValue() + " key=" + requestCodes.getStringValue());
            // An identity check against the newest code: after typing "R" then "Ra", the code sent
            // for "R" was cleared from the list, so its response is ignored.
            if(requestCodes==pendingRequestCodes.get(0)){
                TrainAutosuggestionResponse response = (TrainAutosuggestionResponse) responseContainer;
                // A failed or empty result clears the matching card and shows the
                // no-matching-train error.
                if(response.isResult && response.trainAutosuggestionList.size()>0) {
                    // Results are applied only if the first suggestion's lowercased name or number
                    // starts with the lowercased stored query. For example, a query of "Raj" accepts a
                    // first name of "Rajdhani Express", both lowercased.
                    String query = pendingRequestCodes.get(0).getStringValue().toLowerCase();
                    if(response.trainAutosuggestionList.get(0).trainName.toLowerCase().startsWith(query)
                            || response.trainAutosuggestionList.get(0).trainNo.toLowerCase().startsWith(query)) {
                        List<TrainAutosuggestion> searchedTrains = response.trainAutosuggestionList;
                        matchingCard.setData(searchedTrains);
                        matchingCard.setVisibility(View.VISIBLE);
                    }
                }
                else{
                    matchingCard.clearTrains();
                    showError(getResources().getString(R.string.lb_no_matching_train_error));
                }
            }
        } else {
            // A null response clears old matches and shows the no-response error.
            matchingCard.clearTrains();
            showError(getString(R.string.err_no_response));
        }
        // Reached on every path except the upcoming and empty-search paths, which return earlier.
        DebugLog.debugTagged(LOG_TAG, "onSuccess exit !");

    }
}
