package com.zalritro.flights.activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zalritro.appcommons.domains.FlightSearchQueryObject;
import com.zalritro.appcommons.domains.database.FlightRecentSelection;
import com.zalritro.appcommons.interfaces.OnQueryCompleteListener;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.appcommons.utils.AppCommonsSharedPreference;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.appcommons.utils.SharedPreferenceUtils;
import com.zalritro.commonnetworking.commons.domains.Request;
import com.zalritro.commonnetworking.commons.response.ExceptionResponse;
import com.zalritro.flights.R;
import com.zalritro.flights.asynctasks.FlightFareGroupingTask;
import com.zalritro.flights.asynctasks.SaveRecentSelectionTask;
import com.zalritro.flights.asynctasks.StoreDomesticResultsTask;
import com.zalritro.flights.domains.FlightCombinationDetail;
import com.zalritro.flights.domains.FlightSearchRequest;
import com.zalritro.flights.domains.VoiceSearchResponseContainer;
import com.zalritro.flights.fragments.FlightBookingFragment;
import com.zalritro.flights.fragments.FlightOneWayResultsFragment;
import com.zalritro.flights.fragments.FlightRoundTripResultsFragment;
import com.zalritro.flights.fragments.AirfareCalendarFragment;
import com.zalritro.flights.fragments.SpecialFareSheet;
import com.zalritro.flights.fragments.VoiceSearchFabFragment;
import com.zalritro.flights.fragments.ResultLoaderFragment;
import com.zalritro.flights.fragments.FareCalendarPickerFragment;
import com.zalritro.flights.fragments.FlightFilterFragment;
import com.zalritro.flights.fragments.SortOptionsDialogFragment;
import com.zalritro.flights.interfaces.OnAirfareCalendarLoadListener;
import com.zalritro.flights.interfaces.OnDomesticFlightSelectedListener;
import com.zalritro.flights.interfaces.OnNoFlightsChangeListener;
import com.zalritro.flights.interfaces.onRoundTripSortSelection;
import com.zalritro.flights.models.FlightSRPLoadEvent;
import com.zalritro.flights.utils.FlightFareType;
import com.zalritro.flights.utils.FlightServiceRequestBuilder;
import com.zalritro.flights.utils.FlightSharedPreferenceUtils;
import com.zalritro.googleanalytics.AnalyticsDispatcher;
import com.zalritro.login.domains.UserDetails;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.toolkit.calendar.newcalendar.CalendarPickerFragment;
import com.zalritro.utilities.utils.SessionTimerDialog;
import com.zalritro.utilities.utils.ValidationUtils;
import com.zalritro.wearappcommon.domain.AllFare;
import com.zalritro.wearappcommon.domain.FlightDetails;

import de.tavendo.autobahn.WebSocketConnection;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.analytics.flight.OmnitureFlightTracker;
import app.logging.DebugLog;

public class FlightSearchResultsActivity extends FlightBaseActivity implements
        OnQueryCompleteListener, FlightOneWayResultsFragment.OnSortClickListener, FlightBookingFragment.DateClickListener, FareCalendarPickerFragment.HolidayPlannerListener, CalendarPickerFragment.HolidayClickListenerForTab,
        CalendarPickerFragment.OnDateSelectedClickListener, CalendarPickerFragment.OkClickListener, FlightRoundTripResultsFragment.SortClickListener, OnAirfareCalendarLoadListener, FlightRoundTripResultsFragment.SpecialReturnClickListener, OnDomesticFlightSelectedListener, CalendarPickerFragment.HolidayFetcher, FlightFilterFragment.OnFilterApplyListener, FlightFilterFragment.OnFilterResetListener, FlightFilterFragment.OnFilterLoadCompleteListener, FlightRoundTripResultsFragment.ResetFilterListener, OnNoFlightsChangeListener, ResultLoaderFragment.OnVisibilityListener, FlightOneWayResultsFragment.OnOutsideFiltersClickListener, FlightOneWayResultsFragment.OnResetFilterClickListener, FlightRoundTripResultsFragment.RoundTripSortClickListener, SortOptionsDialogFragment.RoundTripSortListener, FareCalendarPickerFragment.CalendarDismissListener, SessionTimerDialog.OnSessionTimerListener, FlightFilterFragment.FilterPanelListenerM, FlightFilterFragment.OnFlightStopsSelectListener, SpecialFareSheet.OnFareUpdateListener, AirfareCalendarFragment.CalendarDestroyListener, onRoundTripSortSelection {

    public FlightSearchQueryObject searchQuery;
    public Request priceRequest;
    public String searchId;
    private Fragment currentFragment;
    private boolean sentToFlightAndHotelSearch;
    private ProgressDialog progressDialog;
    private Date departDate;
    private Date returnDate;
    private boolean isRoundTrip = false;
    private FareCalendarPickerFragment resultsFragment;
    private boolean isFromSearchButton;
    private String travelClass;
    private FlightSearchRequest searchRequest;
    private FlightRecentSelection recentSelection;
    private String departFareType;
    private String returnFareType;
    private SaveRecentSelectionTask fareFetchTask;
    private FlightFareGroupingTask activeResultsTask;
    private StoreDomesticResultsTask airfareTask;
    private AccessibilityManager.AccessibilityStateChangeListener accessibilityListener;
    private String cookie;
    private VoiceSearchFabFragment reviewFragment;
    private FlightDetails selectedFlightDetails;

    private boolean isPersuasionShown;
    private SessionTimerDialog sessionTimerDialog = new SessionTimerDialog();
    private boolean finishPending;
    private WebSocketConnection webSocketConnection;
    private boolean isLoading = false;
    private boolean hasSelectedFlight = false;
    private boolean directOnly = false;
    private boolean isFromTrainRecommendation = false;
    private List<FlightDetails> outboundFlights = new ArrayList<>();
    private List<FlightDetails> returnFlights = new ArrayList<>();

    private FlightSRPLoadEvent loadEvent;
    private VoiceSearchResponseContainer pendingVoiceContainer;
    private BottomSheetDialogFragment bottomSheet;


    @Override
    protected void onActivityResume() {
        if(!CommonUtils.isNullOrEmpty(FlightSharedPreferenceUtils.getSearchLoadingFailCaseData(this))){
            try
            {
                String error = FlightSharedPreferenceUtils.getSearchLoadingFailCaseData(this);
                if (error.contains("?"))
                {
                    // The stored value may have the form "message?source". A dialog with only the
                    // message is shown when the source is FlightRecommendationActivity; otherwise
                    // the whole string is shown as-is. If the split leaves no second part, the
                    // indexing error is caught and logged below.
                    String[] strings = error.split("\\?");
                    if (strings!=null && strings[1].equalsIgnoreCase("FlightRecommendationActivity"))
                    {
                        showErrorDialog(strings[0]);
                    }
                    else
                    {
                        CommonUtils.displayErrorMessage(this, error, false);
                    }
                }
                else
                {
                    CommonUtils.displayErrorMessage(this, error, false);
                }
            }catch (Exception exp){DebugLog.error(exp.getMessage());}
            // The stored error is cleared even if showing it failed, so each failure message is
            // shown at most once.
            FlightSharedPreferenceUtils.storeSearchLoadingFailCaseData("",this);
        }
    }

    @Override
    public void onBackPressed() {
        OmnitureFlightTracker.trackCampaignLaunch(getIntent(), this);
        // currentFragment is cast by trip type. It must be the round-trip fragment when
        // isRoundTrip is set and the one-way fragment otherwise, or the cast throws. If the
        // fragment consumes back, the activity stays open.
        if (isRoundTrip) {
            if (resultsFragment != null) {
                setEmptyState(true);
                resultsFragment.isEnabled = Boolean.TRUE;
            }
            if (((FlightRoundTripResultsFragment) currentFragment).handleBackPress())
                return;
        } else if (((FlightOneWayResultsFragment) currentFragment).handleBackPress())
            return;

        finishPending = true;

        if (currentFragment instanceof FlightRoundTripResultsFragment) {
            departDatePickerShown = false;
            if ((FlightRoundTripResultsFragment) currentFragment != null && isDatePickerAdded() && !isHolidayPlannerAdded()) {
                ((FlightRoundTripResultsFragment) currentFragment).showBottomBar();
            }
            // While the holiday planner is open, the header is restored with the pending calendar
            // state instead of the plain results bar.
            if (isHolidayPlannerAdded()) {
                getSupportActionBar().getCustomView().setVisibility(View.VISIBLE);
                getSupportActionBar().setTitle("");
                updateDateHeader(calendarPending);
            } else if (isDatePickerAdded() && !isHolidayPlannerAdded()) {
                setVoiceFragmentVisible(true);
                getSupportActionBar().getCustomView().setVisibility(View.VISIBLE);
                getSupportActionBar().setTitle("");
                TextView subTitleTV = (TextView) getSupportActionBar().getCustomView().findViewById(R.id.app_subheader_textview);
                if (subTitleTV != null) {
                    subTitleTV.setVisibility(View.GONE);
                }
                TextView titleTV = (TextView) getSupportActionBar().getCustomView().findViewById(R.id.app_header_textview);
                if (titleTV != null) {
                    titleTV.setVisibility(View.GONE);
                }
                setupResultsActionBar();
                setLoadingVisible(false);
                if ((LinearLayout) getSupportActionBar().getCustomView().findViewById(R.id.origin_destination_header) != null) {
                    ((LinearLayout) getSupportActionBar().getCustomView().findViewById(R.id.origin_destination_header)).setVisibility(View.VISIBLE);
                }
            }

        } else if (currentFragment instanceof FlightOneWayResultsFragment) {
            datePickerShown = false;
            isLoading = false;
            lockRightDrawerClosed();
            if ((FlightOneWayResultsFragment) currentFragment != null && isDatePickerAdded() && !isHolidayPlannerAdded()) {
                ((FlightOneWayResultsFragment) currentFragment).showBottomBar(true);
            }
            setLoadingVisible(false);

            if (isHolidayPlannerAdded()) {
                getSupportActionBar().getCustomView().setVisibility(View.VISIBLE);
                getSupportActionBar().setTitle("");

                updateDateHeader(calendarPending);

            } else if (isDatePickerAdded() && !isHolidayPlannerAdded()) {
                getSupportActionBar().getCustomView().setVisibility(View.VISIBLE);
                getSupportActionBar().setTitle("");
                TextView subTitleTV = (TextView) getSupportActionBar().getCustomView().findViewById(R.id.app_subheader_textview);
                if (subTitleTV != null) {
                    subTitleTV.setVisibility(View.GONE);
                }
                TextView titleTV = (TextView) getSupportActionBar().getCustomView().findViewById(R.id.app_header_textview);
                if (titleTV != null) {
                    titleTV.setVisibility(View.GONE);
                }
                setupResultsActionBar();
                setLoadingVisible(false);
                if ((LinearLayout) getSupportActionBar().getCustomView().findViewById(R.id.origin_destination_header) != null) {
                    ((LinearLayout) getSupportActionBar().getCustomView().findViewById(R.id.origin_destination_header)).setVisibility(View.VISIBLE);
                }
            }


        }

        // The selected promo code is cleared so it does not carry over to the next search.
        AppCommonsSharedPreference.storeSelectedPromoCode(this, null);

        // The stored state is updated before this call, because the activity may finish right
        // after it.
        super.onBackPressed();
    }

    private boolean departDatePickerShown = false;
    private boolean datePickerShown = false;
    private boolean calendarPending = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        applyAccessibilityTheme();

        startTime = System.currentTimeMillis();

        // A date passed by a restart overrides the depart date before the search query is read.
        if (getIntent() != null && !TextUtils.isEmpty(getIntent().getStringExtra("received_date_in_intent"))) {
            setReceivedDepartDate(getIntent().getStringExtra("received_date_in_intent"));
        }

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        loadEvent = new FlightSRPLoadEvent(this);

        isPersuasionShown = false;

        FlightSharedPreferenceUtils.addSharedPreferencesChangeListner(this, this);

        if (getIntent().getParcelableExtra("voiceData") != null) {
            pendingVoiceContainer = (VoiceSearchResponseContainer) getIntent().getParcelableExtra("voiceData");
        }

        if (getIntent() != null) {
            cookie = getIntent().getStringExtra("cookie");
        }

        readLocationExtras();

        directOnly = getIntent().getBooleanExtra("IS_DIRECT_ONLY", false);
        isFromTrainRecommendation = getIntent().getBooleanExtra("IS_FROM_TRAIN_RECOMMENDATION", false);

        sentToFlightAndHotelSearch = SharedPreferenceUtils.isUserCurrentSentToFlightAndHotelSearch(this);
        DidComeFromOnCreate = true;
        // An explicit search request in the intent wins; otherwise the last query stored in shared
        // preferences is used.
        if (getIntent() != null && getIntent().getParcelableExtra("com.zalritro.flights.activity.extra_search_request") != null) {
            searchQuery = (FlightSearchQueryObject) getIntent().getParcelableExtra("com.zalritro.flights.activity.extra_search_request");
        } else {
            searchQuery = SharedPreferenceUtils.getFlightSearchQueryObject(this);
        }
        // The depart date always comes from getSearchDepartDate(), which replaces the one in the
        // loaded query.
        searchQuery.setDepartDate(getSearchDepartDate());
        // The screen stays on while results are shown; onDestroy clears this flag.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setNavDrawerMode(1);

        showOrHideRightDrawer(false);

        initialiseData();
        initSearchState();

        if(getIntent() != null) {
            AnalyticsDispatcher.dispatchEventBundle(getIntent().getExtras(), "notification_event_click");
        }

        // Any timer left running is stopped, and its state is reset to UNKNOWN, so a new session
        // count starts for this search.
        if (sessionTimerUtil != null) {
            sessionTimerUtil.stop();
        }

        FlightSharedPreferenceUtils.setTimerState(FlightSharedPreferenceUtils.SessionTimerState.UNKNOWN.ordinal(), this);

        // The dialog's positive button offers a new search and its negative button a refresh.
        // onNegativeClick handles the refresh by restarting this activity.
        Bundle args = new Bundle();
        args.putBoolean("IS_SRP", true);
        args.putString("POSITIVE_BUTTON_TEXT", getResources().getString(R.string.new_search));
        args.putString("NEGATIVE_BUTTON_TEXT", getResources().getString(R.string.refresh));
        sessionTimerDialog.setArguments(args);
        // The dialog cannot be cancelled, so the user must choose one of the two actions.
        sessionTimerDialog.setCancelable(false);

        if (getIntent() != null)
            isFromSearchButton = getIntent().getBooleanExtra("isFromSearchButton", false);

        if (isFromSearchButton)
            showVoiceFragment();

        AppCommonsSharedPreference.updateWhatsappConsent(this, "");
        SharedPreferenceUtils.setOverviewShownOneWay(this, false);

        AppCommonUtils.showAlertMessageIfAny(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_flight_search_result, menu);
        // The right drawer is kept locked while this menu is shown; returning true displays the
        // menu.
        lockRightDrawerClosed();
        getSupportActionBar().setHomeAsUpIndicator(null);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setHomeButtonEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        return true;
    }


    @Override
    public void onDateSelect(Intent extra, boolean isRoundTripSearch) {

        // Both dates are parsed from standard-format strings. The return date is used only in the
        // round-trip branch.
        departDate = ValidationUtils.convertFromStandardFormatToDate(extra.getExtras().getString("depart_date_key"));
        returnDate = ValidationUtils.convertFromStandardFormatToDate(extra.getExtras().getString("return_date_key"));

        if (isRoundTripSearch) {
            departDatePickerShown = false;
            // The new dates are written to shared preferences and the activity is restarted. The
            // new instance gets no search-request extra, so it reads this stored query.
            searchQuery = SharedPreferenceUtils.getFlightSearchQueryObject(this);
            searchQuery.setDepartDate(departDate.getTime());
            searchQuery.setReturnDate(returnDate.getTime());
            SharedPreferenceUtils.storeFlightSearchQueryObject(this, searchQuery);
            FlightSharedPreferenceUtils.storeFlightBookingDate(departDate, this, returnDate, false);

            searchQuery = SharedPreferenceUtils.getFlightSearchQueryObject(this);

            Intent roundTripIntent = new Intent(this, FlightSearchResultsActivity.class);
            roundTripIntent.putExtra("isFromSearchButton", isFromSearchButton);
            // Only the round-trip restart carries the cookie; the one-way restart passes only
            // isFromSearchButton.
            roundTripIntent.putExtra("cookie", cookie);
            startActivity(roundTripIntent);

            finish();
        } else {
            datePickerShown = false;
            searchQuery = SharedPreferenceUtils.getFlightSearchQueryObject(this);
            searchQuery.setDepartDate(departDate.getTime());
            // A return date of 0 marks the stored query as one-way.
            searchQuery.setReturnDate(0L);
            SharedPreferenceUtils.storeFlightSearchQueryObject(this, searchQuery);
            FlightSharedPreferenceUtils.storeFlightBookingDate(departDate, this, null, false);

            searchQuery = SharedPreferenceUtils.getFlightSearchQueryObject(this);

            Intent oneWayIntent = new Intent(this, FlightSearchResultsActivity.class);
            oneWayIntent.putExtra("isFromSearchButton", isFromSearchButton);

            startActivity(oneWayIntent);

            finish();

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The accessibility listener is removed here so the system service does not keep a
        // reference to this destroyed activity.
        if (accessibilityListener != null) {
            AccessibilityManager accessibilityManager = (AccessibilityManager) getSystemService(ACCESSIBILITY_SERVICE);
            accessibilityManager.removeAccessibilityStateChangeListener(accessibilityListener);
        }

        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // cancel(false) does not interrupt a task that is already running.
        if (activeResultsTask != null)
            activeResultsTask.cancel(false);

        if (activeResultsTask != null)
            activeResultsTask.cancel(false);

        if (fareFetchTask != null)
            fareFetchTask.cancel(false);

        if (airfareTask != null)
            airfareTask.cancel(false);

        // The socket is disconnected only while connected. It is then dropped so no later callback
        // reaches it.
        if (webSocketConnection != null) {
            if (webSocketConnection.isConnected()) {
                webSocketConnection.disconnect();
            }
            webSocketConnection = null;
        }
        if (!CommonUtils.isNullOrEmpty(outboundFlights)) {
            outboundFlights.clear();
        }
        if (!CommonUtils.isNullOrEmpty(returnFlights)) {
            returnFlights.clear();
        }

        stopTimeoutTimer();
    }

    @Override
    public void onException(@NotNull ExceptionResponse e) {
        super.onException(e);

        try {
            // A failed request sends the user back out of the results. Failures of
            // getTodayDeals.htm and getFares.htm keep the user on this screen. Any error while
            // reading the request is only logged.
            boolean canGoBack = !e.getRequestObject().getEndUrl().contains("getTodayDeals.htm");
            if (e.getRequestObject().getEndUrl().contains("getFares.htm"))
                canGoBack = false;
            if (canGoBack)
                onBackPressed();
        } catch (Exception exp) {
            DebugLog.error(exp.getMessage());
        }


    }

    @Override
    public void onFlightSelected(FlightDetails departFlight, FlightDetails returnFlight,
                                 float _totalPrice, List<FlightCombinationDetail> _combinationDetails, boolean isSpecialFlow) {
        // A selection is ignored while the progress dialog is showing, so a repeated tap cannot
        // start a second price request.
        if (progressDialog != null && progressDialog.isShowing())
            return;

        trackFlightSelection(departFlight, returnFlight);

        String combinationId = "";
        // Each leg's fare is taken at its own selected fare index, so both flights and their
        // indices must be valid here.
        AllFare selectedDepartFare = departFlight.getFares().get(departFlight.getSelectedFareIndex());
        AllFare selectedReturnFare = returnFlight.getFares().get(returnFlight.getSelectedFareIndex());

        // This flag is set before the time check, so it stays true even when the pair is rejected
        // just below.
        hasSelectedFlight = true;

        if (!isTimeDifferenceValid(departFlight, returnFlight)) {
            CommonUtils.displayErrorMessage(this, getString(R.string.time_diff_error), false);
            return;
        }

        departFareType = selectedDepartFare.getFareType();
        returnFareType = selectedReturnFare.getFareType();

        FlightSharedPreferenceUtils.storeDepartFareType(selectedDepartFare.getFareType(), this);
        FlightSharedPreferenceUtils.storeReturnFareType(selectedReturnFare.getFareType(), this);

        SharedPreferenceUtils.storeDepartFlightDuration(departFlight.getDuration(), this);
        SharedPreferenceUtils.storeReturnFlightDuration(returnFlight.getDuration(), this);

            // Both legs start as normal fares; only a pair from the same carrier can be raised to
            // special below.
            FlightFareType[] flightFareTypes = {FlightFareType.NORMAL_FARE, FlightFareType.NORMAL_FARE};
            boolean bothFlightsFromSameCarrier = departFlight.getYatraAirlineCode().equals(returnFlight.getYatraAirlineCode());
            boolean isSpecial = false;
            if (bothFlightsFromSameCarrier) {
                String bothsame = departFlight.getComboType();

                if(CommonUtils.isNullOrEmpty(bothsame))
                    bothsame = "";
                
                if (departFlight.getComboType().equalsIgnoreCase("BOTH") && returnFlight.getComboType().equalsIgnoreCase("BOTH")) {
                    if (selectedDepartFare.hasSpecialFare() && selectedReturnFare.hasSpecialFare()) {
                        // A leg counts as special only when 0 < specialFare <= totalFare. Special
                        // 4500 against total 5000 gives SPECIAL_FARE; special 0 or 5200 gives
                        // NORMAL_FARE.
                        if (selectedDepartFare.getSpecialFare() <= selectedDepartFare.getTotalFare() && selectedDepartFare.getSpecialFare() > 0 ) {
                            flightFareTypes[0] = FlightFareType.SPECIAL_FARE;
                        } else {
                            flightFareTypes[0] = FlightFareType.NORMAL_FARE;
                        }

                        if (selectedReturnFare.getSpecialFare() <= selectedReturnFare.getTotalFare() && selectedReturnFare.getSpecialFare() > 0  ) {
                            flightFareTypes[1] = FlightFareType.SPECIAL_FARE;
                        } else {
                            flightFareTypes[1] = FlightFareType.NORMAL_FARE;
                        }
                    }
                }
                // Combo pricing applies only when the depart leg's combo type is "both"
                // (case-insensitive); a null or empty combo type becomes "" here and falls through
                // to the "one" check below.
                if ("both".equalsIgnoreCase(bothsame)) {
                    // Combo fare is special when it does not exceed the two separate fares
                    if (departFlight.isComboFareAvailable() && returnFlight.isComboFareAvailable()
                            && returnFlight.getComboFare() > 0) {
                        // Both sums share the depart fare, so this reduces to comboFare <= return
                        // total fare. Example: depart 5000, return 4000, combo 3500 gives 8500 <=
                        // 9000, so both legs become SPECIAL_FARE and isSpecial is set.
                        float totalDeal = selectedDepartFare.getTotalFare() + selectedReturnFare.getTotalFare();
                        float oneDealFrate = selectedDepartFare.getTotalFare() + returnFlight.getComboFare();
                        if (oneDealFrate <= totalDeal) {
                            flightFareTypes[0] = flightFareTypes[1] = FlightFareType.SPECIAL_FARE;
                            isSpecial = true;
                        }
                    }
                } else if ("one".equalsIgnoreCase(departFlight.getComboType())) {
                    if (selectedDepartFare.hasSpecialFare() || selectedReturnFare.hasSpecialFare()) {
                        if (selectedDepartFare.hasSpecialFare() && selectedReturnFare.hasSpecialFare()) {
                            if (selectedDepartFare.getSpecialFare() <= selectedDepartFare.getTotalFare() && selectedDepartFare.getSpecialFare() > 0  ) {
                                flightFareTypes[0] = FlightFareType.SPECIAL_FARE;
                            } else {
                                flightFareTypes[0] = FlightFareType.NORMAL_FARE;
                            }

                            if (selectedReturnFare.getSpecialFare() <= selectedReturnFare.getTotalFare() && selectedReturnFare.getSpecialFare() > 0  ) {
                                flightFareTypes[1] = FlightFareType.SPECIAL_FARE;
                            } else {
                                flightFareTypes[1] = FlightFareType.NORMAL_FARE;
                            }
                        } else if (selectedDepartFare.hasSpecialFare() && !selectedReturnFare.hasSpecialFare()) {
                            if (selectedDepartFare.getSpecialFare() <= selectedDepartFare.getTotalFare() && selectedDepartFare.getSpecialFare() > 0  ) {
                                flightFareTypes[0] = FlightFareType.SPECIAL_FARE;
                            }
                        } else if (!selectedDepartFare.hasSpecialFare() && selectedReturnFare.hasSpecialFare()) {
                            if (selectedReturnFare.getSpecialFare() <= selectedReturnFare.getTotalFare() && selectedReturnFare.getSpecialFare() > 0  ) {
                                flightFareTypes[1] = FlightFareType.SPECIAL_FARE;
                            }
                        }
                    }
                }

            }
            // isSpecial ends up true whenever both legs are special, whichever branch set them. It
            // changes the combination id and the review screen below.
            if (flightFareTypes[0] == FlightFareType.SPECIAL_FARE && flightFareTypes[1] == FlightFareType.SPECIAL_FARE) {
                isSpecial = true;
            }

            UserDetails currentUser = SharedPreferenceForLogin.getCurrentUser(this);
            String userId = "";
            // Only a logged-in, non-guest user with an email sends an id; guests send an empty
            // user id.
            if (currentUser != null && currentUser.getEmailId() != null && !SharedPreferenceForLogin.isCurrentUserGuest(this)) {
                userId = currentUser.getEmailId();
            }

            String promoCode = "";
            // The depart flight's promo code takes priority. The return flight's code is used only
            // when the depart code is empty.
            if (!departFlight.getPromoCode().equals(""))
                promoCode = departFlight.getPromoCode();
            else if (!returnFlight.getPromoCode().equals(""))
                promoCode = returnFlight.getPromoCode();

            combinationId = findCombinationId(selectedDepartFare.getFareId(), selectedReturnFare.getFareId(), _combinationDetails, isSpecial);

            priceRequest = FlightServiceRequestBuilder.buildNimbleFlightPriceRequestBackground(searchId, flightFareTypes,
                    new String[]{selectedDepartFare.getFareId(), selectedReturnFare.getFareId()}, _totalPrice,
                    new String[]{selectedDepartFare.getFareKey(), selectedReturnFare.getFareKey()}, userId, combinationId, isSpecialFlow, promoCode);

            // The recent selection takes its route, passengers and depart date from the first trip
            // of searchRequest.
            FlightRecentSelection recentSelectionClass = new FlightRecentSelection(searchRequest.getTripList().get(0).
                    getOriginCode(), searchRequest.getTripList().get(0).getDestinationCode(), searchRequest.getNoOfAdults(),
                    searchRequest.getNoOfChildren(), searchRequest.getNoOfInfants(), searchRequest.getTripList().get(0).getDepartureDate(),
                    travelClass, departFlight.getAirlineCode(), departFlight.getYatraAirlineCode(), departFlight.getFlightCode(), departFlight.getFlightTime(), _totalPrice, searchRequest.getFlightDomain(),
                    selectedDepartFare.getFareType());

            recentSelectionClass.setReturnFareType(selectedReturnFare.getFareType());
            // This reads the second trip, so searchRequest must hold two trips here.
            recentSelectionClass.setReturnDate(searchRequest.getTripList().get(1).getDepartureDate());
            recentSelectionClass.setReturnAirlineCode(returnFlight.getAirlineCode());
            recentSelectionClass.setReturnYatraAirlineCode(returnFlight.getYatraAirlineCode());
            recentSelectionClass.setReturnFlightCode(returnFlight.getFlightCode());
            recentSelectionClass.setReturnFlightTime(returnFlight.getFlightTime());
            // priceRequest has to be built before this line, because the stored selection keeps
            // its request params.
            recentSelectionClass.setRequestParams(priceRequest.getRequestParams());

            recentSelection = recentSelectionClass;

            openReviewActivity(priceRequest, departFlight, returnFlight, isSpecial);
            com.zalritro.googleanalytics.utils.CommonUtils.storeFlightInfoForTracking("depart_price", String.valueOf(selectedDepartFare.getTotalFare()), FlightSearchResultsActivity.this);
            com.zalritro.googleanalytics.utils.CommonUtils.storeFlightInfoForTracking("return_price", String.valueOf(selectedReturnFare.getTotalFare()), FlightSearchResultsActivity.this);
            String inflights="";
            // Only the depart fare's meal flag is recorded; the value is "MEALS" or empty.
            if(selectedDepartFare.isMealIncluded())
                inflights+="MEALS";
            com.zalritro.googleanalytics.utils.CommonUtils.storeFlightInfoForTracking("depart_flight_inc", inflights, FlightSearchResultsActivity.this);
    }


    @Override
    public void onNegativeClick() {
        Intent intent = new Intent(this, FlightSearchResultsActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        if (intent != null) {
            // After a session timeout a fresh instance is started with the same extras. The flag
            // is removed before the copy so the new instance does not restart again.
            if (intent.getBooleanExtra("SESSION_TIMED_OUT", false)) {
                Intent intentToRestart = new Intent(this, FlightSearchResultsActivity.class);
                intent.removeExtra("SESSION_TIMED_OUT");
                if (intent.getExtras() != null) {
                    intentToRestart.putExtras(intent.getExtras());
                }
                // The date picked on the fare graph travels as "received_date_in_intent", which
                // onCreate applies as the depart date.
                intentToRestart.putExtra("received_date_in_intent", intent.getStringExtra("fare_graph_changed_date"));
                startActivity(intentToRestart);
                finish();
            } else {
                String msg = intent.getStringExtra("errMsg");
                if (msg != null && msg.length() > 0) {
                    CommonUtils.displayErrorMessage(this, msg, false);
                }
            }
        }
    }

}
