package com.zalritro.flights.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;
import androidx.fragment.app.Fragment;

import appconfig.ClientInfo;
import com.airbnb.lottie.LottieAnimationView;
import com.zalritro.appcommons.activity.YatraToolkitApplication;
import com.zalritro.appcommons.domains.FlightSearchQueryObject;
import com.zalritro.appcommons.fragments.HolidayPlannerFragment;
import com.zalritro.appcommons.interfaces.OnQueryCompleteListener;
import com.zalritro.appcommons.services.YatraService;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.appcommons.utils.AppCommonsConstants2;
import com.zalritro.appcommons.utils.AsyncTaskCodes;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.appcommons.utils.SharedPreferenceUtils;
import com.zalritro.commonnetworking.commons.domains.Request;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.commons.enums.ResponseCodes;
import com.zalritro.flights.R;
import com.zalritro.flights.asynctasks.FlightFareGroupingTask;
import com.zalritro.flights.domains.SpecialReturnAirline;
import com.zalritro.flights.domains.VoiceSearchResponseContainer;
import com.zalritro.flights.fragments.AirfareCalendarFragment;
import com.zalritro.flights.fragments.FlightBookingFragment;
import com.zalritro.flights.fragments.FlightFilterFragment;
import com.zalritro.flights.fragments.FlightOneWayResultsFragment;
import com.zalritro.flights.fragments.FlightRoundTripResultsFragment;
import com.zalritro.flights.fragments.FareCalendarPickerFragment;
import com.zalritro.flights.fragments.ResultLoaderFragment;
import com.zalritro.flights.fragments.SortOptionsDialogFragment;
import com.zalritro.flights.fragments.SpecialFareSheet;
import com.zalritro.flights.fragments.VoiceSearchFabFragment;
import com.zalritro.flights.interfaces.OnAirfareCalendarLoadListener;
import com.zalritro.flights.interfaces.OnDomesticFlightSelectedListener;
import com.zalritro.flights.interfaces.OnNoFlightsChangeListener;
import com.zalritro.flights.interfaces.onRoundTripSortSelection;
import com.zalritro.flights.models.FlightSRPLoadEvent;
import com.zalritro.flights.utils.FlightSharedPreferenceUtils;
import com.zalritro.googleanalytics.AnalyticsDispatcher;
import com.zalritro.toolkit.calendar.newcalendar.CalendarPickerFragment;
import com.zalritro.toolkit.calendar.newcalendar.FareCalendarResponse;
import com.zalritro.utilities.utils.SessionTimerDialog;
import com.zalritro.wearappcommon.domain.FlightDetails;

import de.tavendo.autobahn.WebSocketConnection;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import app.logging.DebugLog;
import app.flights.presenter.VoiceSearchPresenter;

public class FlightSearchResultsActivity extends FlightBaseActivity implements OnQueryCompleteListener, FlightOneWayResultsFragment.OnSortClickListener,
        FlightBookingFragment.DateClickListener, FareCalendarPickerFragment.HolidayPlannerListener, CalendarPickerFragment.HolidayClickListenerForTab,
        CalendarPickerFragment.OnDateSelectedClickListener, CalendarPickerFragment.OkClickListener, FlightRoundTripResultsFragment.SortClickListener,
        OnAirfareCalendarLoadListener, FlightRoundTripResultsFragment.SpecialReturnClickListener,
        OnDomesticFlightSelectedListener, CalendarPickerFragment.HolidayFetcher, FlightFilterFragment.OnFilterApplyListener,
        FlightFilterFragment.OnFilterResetListener, FlightFilterFragment.OnFilterLoadCompleteListener, FlightRoundTripResultsFragment
            .ResetFilterListener,
        OnNoFlightsChangeListener, ResultLoaderFragment.TutorialListener, FlightOneWayResultsFragment.OnOutsideFiltersClickListener,
        FlightOneWayResultsFragment.OnResetFilterClickListener, FlightRoundTripResultsFragment.RoundTripSortClickListener,
        SortOptionsDialogFragment.RoundTripSortListener,
        FareCalendarPickerFragment.CalendarDismissListener, SessionTimerDialog.OnSessionTimerListener, FlightFilterFragment.FilterPanelListenerM,
        FlightFilterFragment.OnFlightStopsSelectListener, SpecialFareSheet.OnFareUpdateListener,
        AirfareCalendarFragment.CalendarDestroyListener, onRoundTripSortSelection {
    private SessionTimerDialog sessionTimerDialog = new SessionTimerDialog();
    public FlightSearchQueryObject searchQuery;
    private String travelClass;
    private FareCalendarResponse fareCalendar;
    private boolean isRoundTrip2 = false;
    private FlightSRPLoadEvent loadEvent;
    private boolean emptyStateShown;
    private LinearLayout filterLayout;
    private Fragment currentFragment;
    private FlightFilterFragment filterController;
    /**
     * Created while the activity is being constructed, so it posts to the main thread's looper,
     * and the auto-sort runs on the UI thread.
     */
    private Handler handler2 = new Handler();
    /**
     * Counts result chunks received; 0 marks a search that returned no data.
     */
    private int chunksReceived = 0;
    private FareCalendarPickerFragment resultsFragment;
    private boolean isMultiCity = false;
    private boolean optionsMenuEnabled;
    private boolean isSortReversed = false;
    private boolean isCalendarShown = false;
    private ImageView appliedFilterIcon;
    private boolean filterActive = false;
    private String cookie;
    private VoiceSearchFabFragment reviewFragment;
    private boolean isFromSearchButton;
    private String cacheKey;
    /**
     * This one shared instance lets scheduleRefresh cancel a pending run with removeCallbacks; a
     * new Runnable per call would not be cancelled.
     */
    Runnable autoSortRunnable = new Runnable() {
        @Override
        public void run() {
            runAutoSort(FlightSearchResultsActivity.this);
        }
    };
    private boolean datePickerShown = false;
    private boolean calendarLoaded = false;
    private boolean isFilterApplied = false;
    private boolean calendarPending = false;
    private boolean filterReset = false;
    private boolean isSearchDomestic;
    private boolean directOnly = false;
    private int combinedCount = 0;
    private FlightDetails flightDetails;
    private FlightFareGroupingTask activeResultsTask;
    private WebSocketConnection webSocketConnection;
    private LottieAnimationView dotsAnimationView;

    public void setLoadingVisible(boolean visible) {
        // Showing the loader also hides the applied-filter icon. Hiding the loader does not bring
        // the icon back.
        if (visible) {
            dotsAnimationView.setVisibility(View.VISIBLE);
            emptyImageView.setVisibility(View.GONE);
            appliedFilterIcon.setVisibility(View.GONE);
        } else {
            dotsAnimationView.setVisibility(View.GONE);
            emptyImageView.setVisibility(View.VISIBLE);
        }
    }

    private ImageView emptyImageView;

    public boolean isHolidayPlannerAdded() {

        // Returns false when no fragment with this tag exists.
        HolidayPlannerFragment fr = (HolidayPlannerFragment) getSupportFragmentManager().findFragmentByTag("HolidayPlannerFragment");

        if (fr != null)
            return fr.isAdded();
        else
            return false;
    }

    public void setOptionsMenuEnabled(boolean enabled) {

        optionsMenuEnabled = enabled;

        // Call onCreateOptionsMenu() to update it
        invalidateOptionsMenu();
    }

    public void setEmptyState(boolean empty) {
        // The loader is shown exactly when the results are not empty.
        setLoadingVisible(!empty);
        emptyStateShown = empty;
        if (empty) {
            filterLayout.setVisibility(View.GONE);
        } else {
            filterLayout.setVisibility(View.GONE);
        }
    }


    public void setBottomBarVisible(boolean visible) {

        if (visible) {
            filterLayout.setVisibility(View.GONE);
        } else {
            filterLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFilterToggled(int tab, boolean checked) {
        // Tab 0 is the depart filter and tab 1 the return filter. Any other value changes neither,
        // but the refresh and flag updates still happen.
        if (tab == 0) {
            filterController.setDepartFilterChecked(checked);
        } else if (tab == 1) {
            filterController.setReturnFilterChecked(checked);
        }
        // runAutoSort runs 300 ms later, so it sees filterActive and isSearchDomestic as set
        // below, even though they are assigned after this call.
        scheduleRefresh();
        filterActive = checked;
        isSearchDomestic = !filterActive;
    }


    @Override
    public void onSpecialReturnAllClick() {
        // Cleared first so keys from an earlier event are not sent along with this one.
        eventParams.clear();
        eventParams.put("prodcut_name", "flights");
        eventParams.put("activity_name", "FlightSearchResultsActivity");
        eventParams.put("method_name", "FlightSpecialReturnAllClick");
        AnalyticsDispatcher.dispatchUserProperties(eventParams);
        // Choosing all special-return airlines clears every filter. It restores both lists through
        // the "Reset" case before the filters are reset and the icon is refreshed.
        filterReset = true;
        FlightSharedPreferenceUtils.setFilterAppliedFlag(this, true);
        updateEmptyViews(false, "Reset");
        filterController.resetFilters();
        updateFilterIcon();
    }

    public void setVoiceFragmentVisible(boolean visible) {
        // Does nothing until showVoiceFragment has created the fragment.
        if (reviewFragment == null) return;
        View view = reviewFragment.getContainerView();
        if (visible) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    // True when the second flight departs at least three hours after the first one arrives
    public boolean isLayoverAtLeastThreeHours(FlightDetails flight1, FlightDetails flight2) {
        // The pattern carries the offset ("Z"), so an offset written in the string decides the
        // instant. The time zone set on the next line is only the formatter's default zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mmZ", Locale.US);
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+0530"));
        try {
            Date date1 = sdf.parse(flight1.getArrivalDateTime());
            Date date2 = sdf.parse(flight2.getDepartureDateTime());
            long diff = date2.getTime() - date1.getTime();
            // Integer division truncates. Arrival 10:00+0530 and departure 12:59+0530 differ by
            // 179 minutes, which gives 2 hours and returns false; a 13:00 departure gives 3 and
            // returns true. A departure before the arrival gives a negative count, so it also
            // returns false.
            int hours = (int) (diff / (60 * 60 * 1000));
            return hours >= 3;
        } catch (ParseException exception) {
            DebugLog.error(exception.getMessage());
            return false;
        } catch (Exception e1) {
            DebugLog.error(e1.getMessage());
            return false;
        }
    }

    // Shows or hides the list, empty and error views of the current results fragment for the given tab
    public void updateEmptyViews(boolean reset, String tab) {
        // When isRoundTrip2 is set, currentFragment must be a FlightRoundTripResultsFragment. This
        // cast runs before the instanceof test below.
        if (isRoundTrip2) {
            View airlineTabView = ((FlightRoundTripResultsFragment) currentFragment).getAirlineTabView();
            View returnView;
            View departView;
            View returnLayout;
            // With reset set, the named tab shows its empty view. "Reset" restores both lists, and
            // "Error" hides both lists in favour of returnLayout. Any other tab string changes
            // nothing.
            if (currentFragment instanceof FlightRoundTripResultsFragment && reset) {
                returnView = ((FlightRoundTripResultsFragment) currentFragment).getReturnLayoutView();
                departView = ((FlightRoundTripResultsFragment) currentFragment).getDepartLayout();
                returnLayout = ((FlightRoundTripResultsFragment) currentFragment).getReturnLayout();

                switch (tab) {
                    case "Depart":
                        returnView.findViewById(R.id.recyclerViewReturn).setVisibility(View.VISIBLE);
                        returnView.findViewById(R.id.include_return_empty_view).setVisibility(View.GONE);
                        departView.findViewById(R.id.include_depatrt_empty_view).setVisibility(View.VISIBLE);
                        airlineTabView.setVisibility(View.GONE);
                        ((FlightRoundTripResultsFragment) currentFragment).resetBottomMargin();
                        departView.findViewById(R.id.recyclerViewDeparture).setVisibility(View.GONE);
                        returnLayout.setVisibility(View.GONE);
                        break;
                    case "Return":
                        returnView.findViewById(R.id.recyclerViewReturn).setVisibility(View.GONE);
                        airlineTabView.setVisibility(View.GONE);
                        ((FlightRoundTripResultsFragment) currentFragment).resetBottomMargin();
                        returnView.findViewById(R.id.include_return_empty_view).setVisibility(View.VISIBLE);
                        departView.findViewById(R.id.include_depatrt_empty_view).setVisibility(View.GONE);
                        departView.findViewById(R.id.recyclerViewDeparture).setVisibility(View.VISIBLE);
                        returnLayout.setVisibility(View.GONE);
                        break;
                    case "Reset":
                        returnView.findViewById(R.id.include_return_empty_view).setVisibility(View.GONE);
                        returnView.findViewById(R.id.recyclerViewReturn).setVisibility(View.VISIBLE);
                        departView.findViewById(R.id.include_depatrt_empty_view).setVisibility(View.GONE);
                        departView.findViewById(R.id.recyclerViewDeparture).setVisibility(View.VISIBLE);
                        returnLayout.setVisibility(View.GONE);
                        airlineTabView.setVisibility(View.VISIBLE);
                        ((FlightRoundTripResultsFragment) currentFragment).setBottomMargin((int) getResources().getDimension(R.dimen.bottombar_height));
                        break;
                    case "Error":
                        departView.findViewById(R.id.include_depatrt_empty_view).setVisibility(View.GONE);
                        departView.findViewById(R.id.recyclerViewDeparture).setVisibility(View.GONE);
                        returnView.findViewById(R.id.recyclerViewReturn).setVisibility(View.GONE);
                        returnView.findViewById(R.id.include_return_empty_view).setVisibility(View.GONE);
                        returnLayout.setVisibility(View.VISIBLE);
                        airlineTabView.setVisibility(View.GONE);
                        ((FlightRoundTripResultsFragment) currentFragment).resetBottomMargin();
                        break;
                }

            } else if (!reset) {
                switch (tab) {
                    case "Depart":
                        departView = ((FlightRoundTripResultsFragment) currentFragment).getDepartLayout();
                        returnLayout = ((FlightRoundTripResultsFragment) currentFragment).getReturnLayout();
                        departView.findViewById(R.id.include_depatrt_empty_view).setVisibility(View.GONE);
                        departView.findViewById(R.id.recyclerViewDeparture).setVisibility(View.VISIBLE);
                        returnLayout.setVisibility(View.GONE);
                        airlineTabView.setVisibility(View.VISIBLE);
                        break;
                    case "Return":
                        returnView = ((FlightRoundTripResultsFragment) currentFragment).getReturnLayoutView();
                        returnView.findViewById(R.id.recyclerViewReturn).setVisibility(View.VISIBLE);
                        returnView.findViewById(R.id.include_return_empty_view).setVisibility(View.GONE);
                        returnLayout = ((FlightRoundTripResultsFragment) currentFragment).getReturnLayout();
                        returnLayout.setVisibility(View.GONE);
                        airlineTabView.setVisibility(View.VISIBLE);
                        break;
                    case "Reset":
                        returnView = ((FlightRoundTripResultsFragment) currentFragment).getReturnLayoutView();
                        returnView.findViewById(R.id.recyclerViewReturn).setVisibility(View.VISIBLE);
                        returnView.findViewById(R.id.include_return_empty_view).setVisibility(View.GONE);
                        departView = ((FlightRoundTripResultsFragment) currentFragment).getDepartLayout();
                        departView.findViewById(R.id.recyclerViewDeparture).setVisibility(View.VISIBLE);
                        departView.findViewById(R.id.include_depatrt_empty_view).setVisibility(View.GONE);
                        returnLayout = ((FlightRoundTripResultsFragment) currentFragment).getReturnLayout();
                        returnLayout.setVisibility(View.GONE);
                        break;
                    case "Error":
                        returnView = ((FlightRoundTripResultsFragment) currentFragment).getReturnLayoutView();
                        returnView.findViewById(R.id.recyclerViewReturn).setVisibility(View.VISIBLE);
                        returnView.findViewById(R.id.include_return_empty_view).setVisibility(View.GONE);
                        departView = ((FlightRoundTripResultsFragment) currentFragment).getDepartLayout();
                        departView.findViewById(R.id.include_depatrt_empty_view).setVisibility(View.GONE);
                        departView.findViewById(R.id.recyclerViewDeparture).setVisibility(View.VISIBLE);
                        returnLayout = ((FlightRoundTripResultsFragment) currentFragment).getReturnLayout();
                        returnLayout.setVisibility(View.GONE);
                        airlineTabView.setVisibility(View.VISIBLE);
                        break;
                }
            }
        } else {
            // When isRoundTrip2 is false, currentFragment must be a FlightOneWayResultsFragment,
            // because this cast also runs before the instanceof test.
            View resultsView = ((FlightOneWayResultsFragment) currentFragment).getResultsView();
            if (currentFragment instanceof FlightOneWayResultsFragment && reset) {
                ((FlightOneWayResultsFragment) currentFragment).getEmptyView().setVisibility(View.VISIBLE);
                resultsView.setVisibility(View.GONE);
                ((FlightOneWayResultsFragment) currentFragment).getSortBarView().setVisibility(View.GONE);
                ((FlightOneWayResultsFragment) currentFragment).getBottomBarView().setVisibility(View.GONE);
            } else {
                ((FlightOneWayResultsFragment) currentFragment).getEmptyView().setVisibility(View.GONE);
                resultsView.setVisibility(View.VISIBLE);
                ((FlightOneWayResultsFragment) currentFragment).getSortBarView().setVisibility(View.VISIBLE);
                ((FlightOneWayResultsFragment) currentFragment).getBottomBarView().setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void scrollToAirline(boolean flag, String airlineCode) {
        if (!flag) {
            ((FlightRoundTripResultsFragment) currentFragment).getSortTabLayout().setScrollPosition(0, 0f, true);
        } else {
            List<SpecialReturnAirline> airlineList = ((FlightRoundTripResultsFragment) currentFragment).getSpecialReturnAirlines();
            if (airlineList == null) return;
            for (int i = 0; i < airlineList.size(); i++) {
                SpecialReturnAirline airline = airlineList.get(i);
                if (airline.getAirlineCode().equalsIgnoreCase(airlineCode)) {
                    if (((FlightRoundTripResultsFragment) currentFragment).getSortTabLayout() != null)
                        ((FlightRoundTripResultsFragment) currentFragment).getSortTabLayout().setScrollPosition(i + 1, 0f, true);
                    break;
                }
            }
        }
    }

    public void showSessionTimer() {
        // The dialog is shown only while it is not already added, so repeated timer events do not
        // show it twice.
        if (!sessionTimerDialog.isAdded())
            sessionTimerDialog.show(getFragmentManager(), null);
    }

    @Override
    public void onProgressTimeout() {
        // With no chunk received, the search counts as a network failure and the activity leaves
        // the results screen. Otherwise the results already shown stay and only the socket is
        // closed.
        if (webSocketConnection != null) {
            DebugLog.debug(" onProgressTimeout method with mconnection not null ");
            if (chunksReceived == 0) {
                storeLoadingFailAndGoBack(AppCommonUtils.getNetworkErrorMessage(FlightSearchResultsActivity.this, ResponseCodes.NULL_RESPONSE.getResponseValue()));
            } else if (webSocketConnection.isConnected()) {
                webSocketConnection.disconnect();
            }
            // Cleared in every case, so a later progress callback takes the branch without a
            // socket.
            webSocketConnection = null;
        } else {
            if (chunksReceived == 0) {
                storeLoadingFailAndGoBack(AppCommonUtils.getNetworkErrorMessage(FlightSearchResultsActivity.this, ResponseCodes.NULL_RESPONSE.getResponseValue()));
            }
        }

    }

    @Override
    public void onRoundTripToggled(Boolean departToggleChecked, Boolean returnToggleChecked) {
        // The sort order follows the return toggle. Checked re-sorts through task code six;
        // unchecked reloads round-trip results through task code nine. currentFragment must be the
        // round-trip fragment.
        isSortReversed = returnToggleChecked;
        if (returnToggleChecked) {
            fetchSortedResults(departToggleChecked, ((FlightRoundTripResultsFragment) currentFragment).isSpecialReturnFlag(), AsyncTaskCodes.TASKCODE_SIX.ordinal(), 0);
        } else {
            fetchRoundTripResults(departToggleChecked, ((FlightRoundTripResultsFragment) currentFragment).isSpecialReturnFlag(), AsyncTaskCodes.TASKCODE_NINE.ordinal());
        }
    }

    public void sendVoiceSearchAction(VoiceSearchResponseContainer finalVoiceSearchResponseObj) {
        VoiceSearchPresenter presenter = new VoiceSearchPresenter(this, null);
        presenter.searchByVoice("UserActionData", cookie, finalVoiceSearchResponseObj, false, "", "FLIGHT-SRP", ClientInfo.getInstance());
    }

    public void showSpecialFareDialog() {
        // Nothing is shown while the activity is finishing.
        if (!isFinishing() && !getSupportFragmentManager().isStateSaved()) {
            SpecialFareSheet fr = new SpecialFareSheet();
            String type = "OW";
            fr.configure(this, false, type);
            fr.show(getSupportFragmentManager(), "specialFareFrag");
        }
    }

    @Override
    public void onProgressSuccessfullComplete() {
        // Same rules as onProgressTimeout: zero chunks is a failure even on a successful
        // completion.
        if (webSocketConnection != null) {
            DebugLog.debug(" onProgressSuccessfullComplete method with mconnection not null ");
            if (chunksReceived == 0) {
                storeLoadingFailAndGoBack(AppCommonUtils.getNetworkErrorMessage(FlightSearchResultsActivity.this, ResponseCodes.NULL_RESPONSE.getResponseValue()));
            } else if (webSocketConnection.isConnected()) {
                webSocketConnection.disconnect();
            }
            webSocketConnection = null;
        } else {
            if (chunksReceived == 0) {
                storeLoadingFailAndGoBack(AppCommonUtils.getNetworkErrorMessage(FlightSearchResultsActivity.this, ResponseCodes.NULL_RESPONSE.getResponseValue()));
            }
        }
    }

    public void initSearchState() {
        SharedPreferenceUtils.setDatabaseInsertionComplete(this, false);
        SharedPreferenceUtils.storeFlightSearchInteractionId(this, "");
        // A return date of 0 means a one-way search. This flag must be set before the results
        // fragment is chosen and before any call to updateEmptyViews.
        isRoundTrip2 = searchQuery.getReturnDate() != 0;
        travelClass = searchQuery.getTravelClass();
        filterController = new FlightFilterFragment();
        filterController.setDirectOnly(directOnly);
        filterController.setIsInternational(false);
        try {
            setupRightDrawer(filterController);
            showOrHideRightDrawer(true);
        } catch (Exception e) {
            isMultiCity = true;
        }
        cacheKey = buildNimbleSearchCriteriaJson();
        if (!isRoundTrip2) {
            showOneWayResults(searchQuery);
        } else {
            showRoundTripResults(searchQuery);
        }
        setupFilterButton();
        setupResultsActionBar();
        loadTodaysPromos();
        // The HTTP session flag chooses between the HTTP search and the WebSocket stream.
        if (AppCommonsConstants2.HTTP_SESSION_FLAG) {
            startFlightSearch();
        } else {
            connectWebSocket();
        }
    }

    public void showSpecialFareLayout(RelativeLayout relativeLayout) {

        String specialFareDescription = FlightSharedPreferenceUtils.getSpecialFareTypePref(this);
        // An empty description leaves the layout as it was; nothing here hides it.
        if (!specialFareDescription.isEmpty())
            relativeLayout.setVisibility(View.VISIBLE);


    }

    public void showVoiceFragment() {
        reviewFragment = new VoiceSearchFabFragment();
        reviewFragment.setExpanded(false);
        getSupportFragmentManager().beginTransaction().replace(R.id.container_voice, reviewFragment).commit();
    }

    @Override
    public void fetchHolidaysData() {
        String response = SharedPreferenceUtils.getHolidayList(this);
        // A stored holiday list is reused; the service is called only when none is stored.
        if (response != null)
            return;
        Request requests = new Request();
        YatraService.getHolidayListService(requests, RequestCodes.REQUEST_CODE_SEVEN, this, this, ClientInfo.getInstance());

    }

    @Override
    public void onSelectionChanged() {
        // One-way searches reapply the filter flags. Round trips drop the special-return
        // selection, scroll the tabs back to the first one and tell the user to review.
        if (!isRoundTrip2) {
            applyFilterFlags();
        }
        if (isRoundTrip2) {
            ((FlightRoundTripResultsFragment) currentFragment).setSpecialReturnFlag(false);
            if (((FlightRoundTripResultsFragment) currentFragment).getSortTabLayout() != null)
                ((FlightRoundTripResultsFragment) currentFragment).getSortTabLayout().setScrollPosition(0, 0f, true);
            Toast.makeText(getApplicationContext(), "Your flight selection has changed, Please review.", Toast.LENGTH_SHORT).show();
        }
        scheduleRefresh();
        isCalendarShown = true;
        // A new selection clears the direct-only choice and the combined count before the deferred
        // refresh runs.
        directOnly = false;
        combinedCount = 0;
        if (isFromSearchButton) {
            VoiceSearchResponseContainer finalVoiceSearchResponseObj = new VoiceSearchResponseContainer();
            sendVoiceSearchAction(finalVoiceSearchResponseObj);
        }
    }

    @Override
    public void onSearchCompleted(Boolean isSelected) {
        // A completed search always starts without the special-return flag.
        fetchSortedResults(isSelected, false, AsyncTaskCodes.TASKCODE_SIX.ordinal(), 0);
    }

    /**
     * Debounces the re-sort. Each call cancels the pending run, so calls at 0, 100 and 250 ms lead
     * to a single runAutoSort at 550 ms.
     */
    public void scheduleRefresh() {
        handler2.removeCallbacks(autoSortRunnable);
        handler2.postDelayed(autoSortRunnable, 300);
    }

    public void showDatePicker() {
        calendarPending = false;
        androidx.fragment.app.FragmentTransaction dayTransaction = getSupportFragmentManager().beginTransaction();
        Date currentDate = new Date(searchQuery.getDepartDate());
        currentDate = CommonUtils.setMidnight(currentDate);
        Date finalDate = new Date(searchQuery.getReturnDate());
        finalDate = CommonUtils.setMidnight(finalDate);
        // A return date before the departure is replaced by one derived from the departure
        if (finalDate.getTime() < currentDate.getTime()) {
            finalDate = CommonUtils.getModifiedDate(currentDate, 5, 2);
        }
        Date calc = Calendar.getInstance().getTime();
        FareCalendarResponse calendarResponse = FlightSharedPreferenceUtils.getFareCalendar(YatraToolkitApplication.getAppContext());
        boolean isRoundTripLayoutVisible = FlightSharedPreferenceUtils.getReturnLayoutVisibility(this);
        boolean isInternational = searchQuery.isInternational();
        // A new picker is built on every call, but only the first call adds it. Later calls just
        // replace the field.
        this.resultsFragment = new FareCalendarPickerFragment(calc, currentDate, finalDate, false, true, calendarResponse, false,
                false, isRoundTripLayoutVisible, isInternational);
        if (!datePickerShown) {
            datePickerShown = true;
            Bundle resultsBundle = new Bundle();
            resultsBundle.putString("depart_key", "Depart");
            resultsBundle.putString("return_key", "Return");
            resultsBundle.putString("lob_type", "Flights");
            resultsBundle.putString("open_calendar_source", "SRP");
            resultsBundle.putInt("return_date_limit", 0);
            this.resultsFragment.setArguments(resultsBundle);
            dayTransaction.add(R.id.content_frame, this.resultsFragment, "FlightDatePicker");
            dayTransaction.addToBackStack("FlightDatePickerFragment");
            dayTransaction.commit();
            ((FlightOneWayResultsFragment) currentFragment).setResultsHeaderVisible(false);
            updateDateHeader(false);
        }
    }
}
