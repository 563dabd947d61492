/*
 * Lets the user pick a train station as origin or destination. onCreate reads intent extras to set
 * the mode and toolbar title, loads recent stations from a local database in the background and
 * popular stations from a string array, then wires up the search field. Typing two or more
 * characters schedules an autosuggest request after a 400 ms pause, and its success or error
 * callback fills the matching-results card or shows a no-match message. Static fields hold the
 * caller's listener, the request code and both city texts, which handleActivityResult and
 * onBackPressed compare with defaults to decide whether to also finish the activity stored in the
 * shared ActivityInstance.
 */
package com.zalritro.mini.train.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.zalritro.appcommons.activity.BaseActivity;
import com.zalritro.appcommons.utils.CoroutinesAsyncTask;
import com.zalritro.commonnetworking.commons.domains.Request;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.domains.ServiceRequest;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.commons.enums.RequestMethod;
import com.zalritro.googleanalytics.AnalyticsDispatcher;
import com.zalritro.googleanalytics.CommonSdkDispatcher;
import com.zalritro.googleanalytics.utils.CommonUtils;
import com.zalritro.googleanalytics.utils.OmniturePOJO;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.mini.appcommon.database.RecentCity;
import com.zalritro.mini.appcommon.database.RecentStationDao;
import com.zalritro.mini.appcommon.model.ActivityInstance;
import com.zalritro.mini.appcommon.model.TrainStationDetail;
import com.zalritro.mini.appcommon.services.YatraService;
import com.zalritro.mini.appcommon.ui.view.ExtendedEditText;
import com.zalritro.mini.appcommon.ui.view.OriginDestinationPopup;
import com.zalritro.mini.appcommon.util.CommonUtils2;
import com.zalritro.mini.appcommon.util.TransitionUtils;
import com.zalritro.mini.train.R;
import com.zalritro.mini.train.model.TrainStationDetails;
import com.zalritro.mini.train.ui.customview.TrainRecentlySearchedView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

import app.logging.DebugLog;
import app.preferences.BundlePreferences;
import appconfig.ClientInfo;

public class TrainLeavingFromGoinToActivity extends BaseActivity {
    /**
     * Used when the launching intent carries no "requestCode" extra.
     */
    protected static final int DEFAULT_REQUEST_CODE = 1;
    private final static String TAG = "LeavingFromGoingTo";
    /**
     * Static, so it must be set through setResultListener before results arrive;
     * handleActivityResult does nothing while it is null.
     */
    private static ActivityResultListener resultListener;
    /**
     * Stays -1 until setupToolbar copies the intent extra; onBackPressed compares it with 1 and 2.
     */
    private static int requestCode = -1;
    /**
     * Overwritten in setupToolbar from intent extras, so a missing extra stores null, which
     * equals() treats as different from the default text.
     */
    private static String leavingFromText = "Leaving From";
    private static String goingToText = "Going To";

    /**
     * Baselines for comparison: a city text equal to its default means that side has not been
     * chosen yet.
     */
    private static String defaultLeavingFrom = "Leaving From";
    private static String defaultGoingTo = "Going To";
    ImageView clearButton;
    Snackbar snackbar;
    // For search tab bar
    ExtendedEditText searchEditText;
    // For popular cities
    List<String> popularCities = new ArrayList<>();
    /**
     * Replaced by the background task's result when it is non-empty; updateRecentVisibility reads
     * it when the search text is cleared.
     */
    ArrayList<TrainStationDetail> recentStations = new ArrayList<>();
    // For Matching search
    RelativeLayout noMatchingCityLayout;
    /**
     * Reused for each analytics event and cleared first, so keys from an earlier event do not
     * carry over.
     */
    HashMap<String, Object> analyticsData = new HashMap<>();
    private String requestedScreen;
    private String requestFrom;
    private ImageView warningIcon;
    private CoordinatorLayout rootLayout;
    private TrainRecentlySearchedView recentSearchView;
    private TrainRecentlySearchedView popularCitiesView;
    private TrainRecentlySearchedView matchingSearchView;
    private OriginDestinationPopup coachMarkView;
    /**
     * A Handler built with no arguments binds to the looper of the thread that constructs the
     * activity, so the delayed coach-mark runnables run on that thread.
     */
    private Handler mainHandler = new Handler();
    /**
     * Makes the slide-up transition run only on the first onResume, not on every return to the
     * screen.
     */
    private boolean hasInitialized = false;
    /**
     * True between onStart and onStop; the delayed popup runnables check it before showing
     * anything.
     */
    private boolean isStarted = false;
    /**
     * Stays empty when RequestedScreen matches neither known screen name.
     */
    private String backNavMethodName = "";
    private Request request;
    /**
     * Holds the latest query of two or more characters; fetchStations reads it when the runnable
     * fires, not when the search was scheduled.
     */
    private String searchQuery = "";
    Handler searchHandler;
    String selectedCity;
    String selectedStation;
    private ActivityInstance activityInstance;

    /**
     * One shared instance, so removeCallbacks can cancel a pending search before a newer one is
     * posted.
     */
    Runnable searchRunnable = new Runnable() {
        @Override
        public void run() {
            fetchStations();
        }
    };

    /**
     * Shows the recent-searches card only when at least one recent station has been loaded.
     */
    private void updateRecentVisibility() {
        if (recentStations != null && recentStations.size() > 0) {
            recentSearchView.setVisibility(View.VISIBLE);
        } else {
            recentSearchView.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a page-tracking record whose page name and subsection depend on whether the screen
     * picks the origin or the destination. Any exception here, such as a null requestedScreen or
     * user, is caught and logged, so a tracking failure does not stop onCreate.
     */
    private void sendOmnitureEvent() {
        try {
            OmniturePOJO omniturePOJO = new OmniturePOJO();
            if (requestedScreen.equals("LeavingFromCity")) {
                omniturePOJO.setPageName("yt:train:home:origin");
                omniturePOJO.setSiteSubsectionLevel1("origin");
            } else {
                omniturePOJO.setPageName("yt:train:home:destination");
                omniturePOJO.setSiteSubsectionLevel1("destination");
            }
            omniturePOJO.setLob("train");
            String loginStatus = "guest";
            // The user counts as a guest when the stored user id equals "guest" ignoring case; any
            // other id counts as logged-in.
            if (SharedPreferenceForLogin.getCurrentUser(this).getUserId().equalsIgnoreCase("guest")) {
                loginStatus = "guest";
            } else {
                loginStatus = "logged-in";
            }
            omniturePOJO.setLoginStatus(loginStatus);
            omniturePOJO.setPlatform("app android");
            omniturePOJO.setPageType("business");
            omniturePOJO.setSessionId(ServiceRequest.getSessionId());
            omniturePOJO.setScreenload("1");
            omniturePOJO.setScreenloadTime(" ");
            omniturePOJO.setSiteSection("train home");
            omniturePOJO.setSiteSubsectionLevel2(" ");
            omniturePOJO.setSiteSubsectionLevel3(" ");
            omniturePOJO.setMcvid(OmniturePOJO.getMCVID());
            CommonUtils.trackOmnitureData(omniturePOJO, this);
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }


    /**
     * Replaces the params of the shared GET request with a single "stationKey" entry and sends the
     * autosuggest call tagged REQUEST_CODE_SEVEN. The answer comes back through onServiceSuccess
     * or onServiceError.
     */
    private void fetchStations() {
        HashMap<String, String> requestParams = new HashMap();
        requestParams.put("stationKey", searchQuery);
        request.setRequestParams(requestParams);
        YatraService.getCitiesForTrainAutosuggest(request, RequestCodes.REQUEST_CODE_SEVEN, this, "getstations", TrainStationDetails.class, this, false, ClientInfo.getClientId());
    }

    /**
     * Delays the search so it runs only after typing pauses. For example, if "DE" and then "DEL"
     * are typed within 400 ms, the first post is removed, and a single fetch for "DEL" runs 400 ms
     * after the last keystroke.
     */
    private void scheduleSearch() {
        searchHandler.removeCallbacks(searchRunnable);
        searchHandler.postDelayed(searchRunnable, 400);
    }


    /**
     * Forwards the result to the static listener, then decides whether to close this screen as
     * well. Because && binds tighter than ||, it finishes when both city texts differ from their
     * defaults, when the origin is set and resultCode is 2, or when the destination is set and
     * resultCode is 1. For example, with the origin set, the destination still "Going To" and
     * resultCode 2, the second clause holds and both activities finish.
     */
    public void handleActivityResult(int resultCode, Intent data) {
        if (resultListener != null) {
            resultListener.onResult(resultCode, data);
            if (!defaultLeavingFrom.equals(leavingFromText) && !defaultGoingTo.equals(goingToText) ||
                    !defaultLeavingFrom.equals(leavingFromText) && resultCode == 2 ||
                    !defaultGoingTo.equals(goingToText) && resultCode == 1) {
                // When no activity is stored, the code only logs, but clearData and finish still
                // run.
                if (activityInstance.getActivityInstance() != null) {
                    activityInstance.getActivityInstance().finish();
                } else {
                    DebugLog.errorTagged(TAG, "activity instance is null");
                }
                activityInstance.clearData();
                finish();
            }
        }
    }

    /**
     * Callback that receives the result code and intent passed to handleActivityResult.
     */
    public interface ActivityResultListener {
        void onResult(int resultCode, Intent data);
    }

    /**
     * Must run before anything that reads requestedScreen or requestFrom, since those fields are
     * set only here. It also stores the city texts and the request code that the finishing rules
     * use later.
     */
    public void setupToolbar() {
        Toolbar toolBar = findViewById(R.id.toolbar);
        setSupportActionBar(toolBar);
        Intent intent = getIntent();
        String leavingFrom = intent.getStringExtra("LeavingFromCity");
        String goingTo = intent.getStringExtra("GoingToCity");
        DebugLog.debugTagged("TravelCityActivity", "LeavingFromText: " + leavingFrom + " GoingToText: " + goingTo);
        requestedScreen = intent.getStringExtra("RequestedScreen");
        requestFrom = intent.getStringExtra("RequestFrom");
        leavingFromText = leavingFrom;
        goingToText = goingTo;
        int reqCode = intent.getIntExtra("requestCode", DEFAULT_REQUEST_CODE);
        setRequestCode(reqCode);
        getRequestedScreen();
        // The status bar colour comes from the payment module's resources.
        getWindow().setStatusBarColor(getResources().getColor(com.zalritro.payment.R.color.status_bar_color));
        // Requires the "RequestedScreen" extra: equals is called on it directly, so a missing
        // extra throws here.
        if (requestedScreen.equals("LeavingFromCity")) {
            if (getSupportActionBar() != null) {
                getSupportActionBar().setTitle(getResources().getString(R.string.lb_leaving_from));
            }
            backNavMethodName = "Train back nav btn origin click";
        } else if (requestedScreen.equals("GoingToCity")) {
            if (getSupportActionBar() != null) {
                getSupportActionBar().setTitle(getResources().getString(R.string.lb_going_to));
            }
            backNavMethodName = "Train back nav btn destination click";
        }
        toolBar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        // The toolbar back arrow logs an analytics event and then calls onBackPressed, so it
        // follows the same finishing rules as the system back key.
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    analyticsData.clear();
                    analyticsData.put("prodcut_name", "trains");
                    analyticsData.put("activity_name", "Train LeavingFrom - GoingTo page");
                    analyticsData.put("method_name", backNavMethodName);
                    CommonSdkDispatcher.dispatchUserProperties(analyticsData);
                } catch (Exception e) {
                    DebugLog.error(e.getMessage());
                }
                onBackPressed();
            }
        });
    }


    /**
     * Maps the "RequestedScreen" extra to one of the two known names, or to an empty string for
     * any other value; the extra must be present.
     */
    public String getRequestedScreen() {
        Intent intent = getIntent();
        String requestedScreenName = intent.getStringExtra("RequestedScreen");
        String requestedScreen = "";
        if (requestedScreenName.equals("LeavingFromCity")) {
            requestedScreen = "LeavingFromCity";
        } else if (requestedScreenName.equals("GoingToCity")) {
            requestedScreen = "GoingToCity";
        }
        return requestedScreen;
    }

    /**
     * The field keeps the latest snackbar so that dispatchTouchEvent, dismissSnackbar and the root
     * click listener can close it. The action's listener is empty because clicking a Material
     * snackbar action already dismisses it.
     */
    public void showSnackbar(String message) {
        snackbar =
                Snackbar.make(rootLayout, message, Snackbar.LENGTH_LONG)
                        .setAction(
                                "Dismiss",
                                new View.OnClickListener() {
                                    @Override public void onClick(View view) {
                                    }
                                });


        //Change action text colour
        snackbar.setActionTextColor(getResources().getColor(R.color.color_warning));


        //get snackbar view
        View mView = snackbar.getView();
        // Looks up the Material library's own text view inside the snackbar so its colour and size
        // can be restyled.
        TextView mTextView = (TextView) mView.findViewById(com.google.android.material.R.id.snackbar_text);

        //change text color
        mTextView.setTextColor(getResources().getColor(R.color.textColorPrimary));

        //change text size
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_semi_medium));
        snackbar.show();
    }

    /**
     * Any touch anywhere first dismisses a visible snackbar, then passes the event on through
     * super, so the touch still reaches its target.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        if (snackbar != null && snackbar.getView().isShown()) {
            snackbar.dismiss();
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onBackPressed() {
        // Finishes the activity held in ActivityInstance when the origin is already set and the
        // request code is 2, or when the destination is set and the request code is 1.
        if (!(defaultLeavingFrom.equals(leavingFromText)) && getRequestCode() == 2 || !(defaultGoingTo.equals(goingToText)) && getRequestCode() == 1) {
            if (activityInstance.getActivityInstance() != null) {
                activityInstance.getActivityInstance().finish();
            }
        }
        super.onBackPressed();
        // The snackbar is dismissed and the slide-down transition applied after
        // super.onBackPressed has started finishing this activity.
        dismissSnackbar();
        TransitionUtils.slideDownTransition(this);
    }

    /*
    * Lets the user choose the Leaving from/Going to station
    * */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registers this activity and creates the search handler and GET request before any
        // listener can trigger a fetch. setupToolbar runs before sendOmnitureEvent and onResume,
        // which both read the fields it sets.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_travel_city_train);
        activityInstance = ActivityInstance.getInstance();
        activityInstance.setActivityInstance(this);
        searchHandler = new Handler();
        request = new Request();
        request.setRequestMethod(RequestMethod.GET);
        findViewById(R.id.rel_searchTab).requestFocus();
        rootLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);
        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (snackbar != null) {
                    snackbar.dismiss();
                }
            }
        });
        setupToolbar();

        recentSearchView = findViewById(R.id.card_recently_search);
        popularCitiesView = (TrainRecentlySearchedView) findViewById(R.id.card_popular_cities);
        matchingSearchView = (TrainRecentlySearchedView) findViewById(R.id.card_matching_search);
        // Recent stations load asynchronously, while popular cities load synchronously right
        // after.
        loadRecentSearches();

        loadPopularCities();

        // Initialize search edit text
        searchEditText = findViewById(R.id.ed_editSearch);
        CommonUtils2.tintCompoundDrawable(searchEditText, 0, R.color.android_gray);
        // IME_ACTION_DONE makes the keyboard show a Done key, which the editor action listener
        // below reacts to.
        searchEditText.setImeOptions(EditorInfo.IME_ACTION_DONE); // Set IME options to done
        // Initialize no matching city layout
        noMatchingCityLayout = findViewById(R.id.tv_no_matching_city);
        warningIcon = findViewById(R.id.img_warning);
        clearButton = findViewById(R.id.img_clear);
        // Clearing the text fires onTextChanged with empty text, which hides the clear button and
        // restores the recent card; this listener also shows the popular card again.
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clear the search edit text
                searchEditText.getText().clear();
                searchEditText.setFocusable(true);
                matchingSearchView.setVisibility(View.GONE);
                popularCitiesView.setVisibility(View.VISIBLE);
            }
        });
        // Show the cursor when the search field is touched
        searchEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                searchEditText.setFocusableInTouchMode(true);
                searchEditText.setCursorVisible(true); // Make the cursor visible
                // Returning false lets the EditText still handle the touch itself for focus and
                // cursor placement.
                return false;
            }
        });

        // Set editor action listener to handle when the Done button is pressed
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // Hide cursor when Done button is pressed
                    searchEditText.setCursorVisible(false);
                }
                // Returning false lets TextView's default Done handling run, which closes the soft
                // keyboard.
                return false;
            }
        });

        // Set text change listener to show or hide views based on search text
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                DebugLog.debugTagged("TrainLeavingFromGoingTo", "beforeTextChanged");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                DebugLog.debugTagged("TrainLeavingFromGoingTo", "onTextChanged");
                // Every change cancels the pending search first, so clearing the text or dropping
                // below two characters keeps an older query from firing.
                searchHandler.removeCallbacks(searchRunnable);
                if (s.length() == 0) {
                    if (searchEditText.getText().length() == 0) {
                        matchingSearchView.setVisibility(View.GONE);
                        noMatchingCityLayout.setVisibility(View.GONE);
                        popularCitiesView.setVisibility(View.VISIBLE);
                        updateRecentVisibility();
                        clearButton.setVisibility(View.GONE);
                    }
                } else {
                    clearButton.setVisibility(View.VISIBLE);
                    // mutate gives this view its own drawable state, so the gray filter does not
                    // tint other users of the same drawable.
                    clearButton.getDrawable().mutate();
                    clearButton.setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_ATOP);
                    popularCitiesView.setVisibility(View.GONE);
                    recentSearchView.setVisibility(View.GONE);
                    // With one character, results are hidden and only the warning icon shows; the
                    // no-match layout is INVISIBLE, so it keeps its space. For example, "D" shows
                    // the icon, and "DE" schedules a search.
                    if (s.length() < 2) {
                        matchingSearchView.setVisibility(View.GONE);
                        noMatchingCityLayout.setVisibility(View.INVISIBLE);
                        warningIcon.setVisibility(View.VISIBLE);
                        warningIcon.getDrawable().mutate();
                        warningIcon.setColorFilter(ContextCompat.getColor(TrainLeavingFromGoinToActivity.this, R.color.color_warning), PorterDuff.Mode.SRC_ATOP);
                    } else {
                        searchQuery = s.toString();
                        scheduleSearch();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                DebugLog.debugTagged("TrainLeavingFromGoingTo", "afterTextChanged");
            }
        });

        // Set touch listeners for views other than EditText to clear focus
        setupUI(rootLayout);

        // Sent last because it reads requestedScreen, which setupToolbar set.
        sendOmnitureEvent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DebugLog.debugTagged("MainActivity", "onDestroy()");
        if (activityInstance != null) {
            DebugLog.errorTagged(TAG, "clearing data from activity instance ");
            // Clears the shared singleton so it no longer refers to this destroyed activity's
            // data.
            activityInstance.clearData();
        }
    }

    @Override public void onPause() {
        super.onPause();
        DebugLog.debugTagged("MainActivity", "onPause()");
        AnalyticsDispatcher.dispatchActivityDestroyed(this);
    }

    /*
     *  Sending analytics
     * */
    @Override public void onResume() {
        super.onResume();
        DebugLog.debugTagged("MainActivity", "onResume()");
        if (!hasInitialized) {
            TransitionUtils.slideUpTransition(this);
            hasInitialized = true;
        }
        coachMarkView = new OriginDestinationPopup(TrainLeavingFromGoinToActivity.this, this, rootLayout);
        if (requestFrom.equals("leavingOrGoing")) {
            if (requestedScreen.equals("LeavingFromCity")) {
                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // If the user leaves within the 500 ms, onStop clears isStarted and the
                        // popup is skipped.
                        if (isStarted) {
                            coachMarkView.showPopup((getResources()).getString(R.string.destination), (getResources()).getString(R.string.pick_origin));
                        }
                    }
                }, 500);


            } else if (requestedScreen.equals("GoingToCity")) {
                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isStarted) {
                            // Uses the destination-mode texts: the origin is already selected and
                            // the prompt asks for the destination.
                            coachMarkView.showPopup((getResources()).getString(R.string.lb_origin_selected), (getResources()).getString(R.string.ln_pick_destination));
                        }
                    }
                }, 500);
            }
        }
        AnalyticsDispatcher.dispatchActivityStopped(this);
    }

    /**
     * Both branches hide the results and show the warning icon. A response code of 250 picks the
     * no-internet text, and any other code or a null container picks the no-matching-cities text.
     */
    @Override
    public void onServiceError(@NotNull ResponseContainer responseContainer, @NotNull RequestCodes requestCodes) {

        if (responseContainer != null && responseContainer.getResCode() == 250) {
            matchingSearchView.setVisibility(View.GONE);
            noMatchingCityLayout.setVisibility(View.VISIBLE);
            TextView textView = noMatchingCityLayout.findViewById(R.id.tv1_no_matching_city);
            textView.setText(R.string.error_message_in_no_internet_connection);
            warningIcon.setVisibility(View.VISIBLE);
            warningIcon.getDrawable().mutate();
            warningIcon.setColorFilter(ContextCompat.getColor(TrainLeavingFromGoinToActivity.this, R.color.color_warning), PorterDuff.Mode.SRC_ATOP);

        } else {
            matchingSearchView.setVisibility(View.GONE);
            noMatchingCityLayout.setVisibility(View.VISIBLE);
            TextView textView = noMatchingCityLayout.findViewById(R.id.tv1_no_matching_city);
            textView.setText(R.string.label_no_matching_cities);
            warningIcon.setVisibility(View.VISIBLE);
            warningIcon.getDrawable().mutate();
            warningIcon.setColorFilter(ContextCompat.getColor(TrainLeavingFromGoinToActivity.this, R.color.color_warning), PorterDuff.Mode.SRC_ATOP);
        }

    }

    /**
     * Converts each returned station into a TrainStationDetail inside a LinkedHashSet, which keeps
     * the response order. A null station list changes nothing on screen, and an empty list shows
     * the no-match message.
     */
    @Override
    public void onServiceSuccess(@NotNull ResponseContainer responseContainer, @NotNull RequestCodes requestCodes) {

        TrainStationDetails trainStationDetails = (TrainStationDetails) responseContainer;
        List<TrainStationDetails.Station> resObj = trainStationDetails.getStations();
        Set<TrainStationDetail> trainStationDetailsSet = new LinkedHashSet();
        if (resObj != null) {

            if (resObj.size() > 0) {
                for (TrainStationDetails.Station station : resObj) {
                    TrainStationDetail trainStationDetailDTO = new TrainStationDetail();
                    trainStationDetailDTO.setGroupCode(station.getGroupCode());
                    trainStationDetailDTO.setLocationName(station.getLocationName());
                    trainStationDetailDTO.setStationCode(station.getStationCode());
                    trainStationDetailDTO.setStationName(station.getStationName());
                    trainStationDetailsSet.add(trainStationDetailDTO);
                }

                noMatchingCityLayout.setVisibility(View.GONE);
                matchingSearchView.setVisibility(View.VISIBLE);
                // Resets the message text to no-match, so a no-internet text left by an earlier
                // error does not appear the next time the layout is shown.
                TextView textView = noMatchingCityLayout.findViewById(R.id.tv1_no_matching_city);
                textView.setText(R.string.label_no_matching_cities);
                // The cast holds because the set was created as a LinkedHashSet above.
                matchingSearchView.setSearchedDataFromDTO((java.util.LinkedHashSet<TrainStationDetail>) trainStationDetailsSet);
            } else {
                matchingSearchView.setVisibility(View.GONE);
                noMatchingCityLayout.setVisibility(View.VISIBLE);
                TextView textView = noMatchingCityLayout.findViewById(R.id.tv1_no_matching_city);
                textView.setText(R.string.label_no_matching_cities);
                warningIcon.setVisibility(View.VISIBLE);
                warningIcon.getDrawable().mutate();
                warningIcon.setColorFilter(ContextCompat.getColor(TrainLeavingFromGoinToActivity.this, R.color.color_warning), PorterDuff.Mode.SRC_ATOP);
            }
        }
    }

    @Override public void onStart() {
        super.onStart();
        DebugLog.debugTagged("TravelCityActivity", "onStart()");
        isStarted = true;
    }

    @Override public void onStop() {
        super.onStop();
        DebugLog.debugTagged("TravelCityActivity", "onStop()");
        isStarted = false;
    }

    /**
     * Walks the view tree recursively. Every view that is not an EditText gets a touch listener,
     * replacing any earlier one, that hides the keyboard and makes the search field unfocusable,
     * except when the touched view is the clear button. The listener returns false, so the views'
     * own click handling still runs.
     */
    public void setupUI(View view) {

        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    ImageView imageView = findViewById(R.id.img_clear);
                    if (!v.equals(imageView)) {
                        hideKeyboard(TrainLeavingFromGoinToActivity.this);
                        searchEditText.setFocusable(false);
                    }
                    return false;
                }
            });
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                setupUI(innerView);
            }
        }
    }

    public void dismissSnackbar() {
        if (snackbar != null && snackbar.getView().isShown()) {
            snackbar.dismiss();
        }
    }

    /**
     * Each array entry is split on ':' into a station code and a name. For example, "ABC:Some
     * Station" gives code ABC and name Some Station. An entry without a colon throws
     * ArrayIndexOutOfBoundsException, and any parts after a second colon are dropped.
     */
    public void loadPopularCities() {
        popularCities.clear();
        String cities = BundlePreferences.getInstance(this).getPopularCitiesTrain();
        if (cities != null && !cities.isEmpty() && cities.length() != 0) {
            popularCities.addAll(Arrays.asList(getResources().getStringArray(R.array.PopularCitiesForTrains)));
        } else {
            popularCities.addAll(Arrays.asList(getResources().getStringArray(R.array.PopularCitiesForTrains)));
        }
        popularCitiesView.setCardHeader(getResources().getString(R.string.popular_cities));
        final ArrayList<TrainStationDetail> trainStationDetailList = new ArrayList<>();

        for (int i = 0; i < popularCities.size(); i++) {
            String stationName = popularCities.get(i);
            String[] arr_split = stationName.split(":");
            TrainStationDetail trainStationDetail = new TrainStationDetail();
            trainStationDetail.setStationCode(arr_split[0]);
            trainStationDetail.setStationName(arr_split[1]);
            trainStationDetailList.add(trainStationDetail);
        }
        popularCitiesView.setDataFromDTO(trainStationDetailList);
    }

    /**
     * Hides the soft keyboard using the focused view's window token, and does nothing when no view
     * has focus.
     */
    public void hideKeyboard(Activity activity) {
        InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View currentFocusedView = activity.getCurrentFocus();
        if (currentFocusedView != null) {
            inputManager.hideSoftInputFromWindow(currentFocusedView.getWindowToken(), 0);
        }
    }

    /**
     * Static, so the listener is shared across instances of this activity.
     */
    public static void setResultListener(ActivityResultListener listener) {
        resultListener = listener;
    }

    public boolean isSearchEmpty() {
        // True when the search field holds zero characters.
        return !(searchEditText.getText().length() != 0);
    }

    public void setRequestCode(int reqCode) {
        requestCode = reqCode;
    }

    /**
     * Starts the background load; the result is applied in onPostExecute on the UI side.
     */
    public void loadRecentSearches() {
        RecentSearchTask task = new RecentSearchTask(this);
        task.execute();
    }

    public int getRequestCode() {
        return requestCode;
    }

    private class RecentSearchTask extends CoroutinesAsyncTask<String, Void, ArrayList<TrainStationDetail>> {
        private final Context context;
        /**
         * Created with the outer activity as context; opened and released around each query in
         * doInBackground.
         */
        RecentStationDao database = new RecentStationDao(TrainLeavingFromGoinToActivity.this);

        public RecentSearchTask(Context context) {
            this.context = context;
        }

        @Override public void onPreExecute() {
        }

        @Override
        public ArrayList<TrainStationDetail> doInBackground(String... strings) {
            ArrayList<TrainStationDetail> trainStationDetailList = new ArrayList<>();
            try {
                database.open();
                List<RecentCity> recentCity;
                recentCity = database.queryRecentStations(null, null);
                if (recentCity != null) {
                    for (RecentCity city : recentCity) {
                        String stationName = city.getCityInfo().getName();
                        TrainStationDetail trainStationDetail = new TrainStationDetail();
                        // Recent entries use the same "code:name" format as the popular list. If
                        // an exception is thrown partway through, the rows converted so far are
                        // returned in query order, without the reverse.
                        String[] arr_split = stationName.split(":");
                        trainStationDetail.setStationCode(arr_split[0]);
                        trainStationDetail.setStationName(arr_split[1]);
                        trainStationDetailList.add(trainStationDetail);
                    }
                }
                // Reverses the order in which the DAO returned the rows.
                Collections.reverse(trainStationDetailList);
            } catch (Exception e) {
                DebugLog.error(e.getMessage());
            } finally {
                // Runs even after an exception, so the database is released on every path.
                database.release();
            }
            return trainStationDetailList;
        }

        @Override public void onProgressUpdate(Void... values) {


        }

        /**
         * Only a non-empty result shows the card and replaces recentStations. An empty or null
         * result hides the card and keeps the earlier list.
         */
        @Override public void onPostExecute(ArrayList<TrainStationDetail> result) {
            if (result != null && result.size() > 0) {

                recentSearchView.setCardHeader(getResources().getString(R.string.recent_search));
                recentSearchView.setVisibility(View.VISIBLE);
                recentSearchView.setDataFromDTO(result);
                recentStations = result;
            } else {

                recentSearchView.setVisibility(View.GONE);
            }
        }
    }
}
