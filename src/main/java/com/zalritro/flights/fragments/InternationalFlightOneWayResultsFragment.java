/*
 * Shows international flight search results, one-way or round-trip depending on the IS_ROUND_TRIP
 * argument, as grouped rows in a RecyclerView, together with a sort bar, filter and sort entry
 * points, fare date tabs, a child fare graph and an overlay fare calendar. The host must be an
 * InternationalFlightResultFetcherActivity that also implements the listener interfaces cast in
 * both onAttach overloads. onCreateView reads the arguments and registers for bus events, then
 * onActivityCreated creates the fare map, binds views and wires click handlers, in that order,
 * because setProperties uses views found by bindViews. The host pushes results in through
 * updateFlightList, and row taps come back through onItemSelected, which either opens a detail
 * screen for a group of combinations or selects the flight and reports it through
 * continueSelection. A change of date from a tab or a calendar day clears the list, shows the
 * preloader and asks the host to restart the search.
 */
package com.zalritro.flights.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.collection.SparseArrayCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.zalritro.appcommons.activity.YatraToolkitApplication;
import com.zalritro.appcommons.domains.FareRulesParentDetails;
import com.zalritro.appcommons.domains.FlightSearchQueryObject;
import com.zalritro.appcommons.domains.database.InternationalFlightCombinationsDataObject;
import com.zalritro.appcommons.domains.database.InternationalFlightsData;
import com.zalritro.appcommons.fragments.BaseServiceFragment;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.flights.R;
import com.zalritro.flights.activity.FlightSearchResultsActivity;
import com.zalritro.flights.activity.InternationalFlightResultFetcherActivity;
import com.zalritro.flights.activity.InternationalFlightsDetailRoundTrip;
import com.zalritro.flights.activity.InternationalFlightsListActivity;
import com.zalritro.flights.adapters.InternationalFlightAdapter;
import com.zalritro.flights.domains.FlightSearchRequest;
import com.zalritro.flights.domains.FlightSortType;
import com.zalritro.flights.interfaces.OnAirfareCalendarLoadListener;
import com.zalritro.flights.interfaces.OnErrorViewResetFilters;
import com.zalritro.flights.interfaces.OnInternationalFlightSelectedListner;
import com.zalritro.flights.interfaces.OnYatraCareInfoListner;
import com.zalritro.flights.services.FlightService;
import com.zalritro.flights.utils.AppBarStateChangeListener;
import com.zalritro.flights.utils.DialogYatraCareInfoForFlights;
import com.zalritro.flights.utils.FlightCommonUtils;
import com.zalritro.flights.utils.FlightServiceRequestBuilder;
import com.zalritro.flights.utils.FlightSharedPreferenceUtils;
import com.zalritro.flights.utils.FlightTextFormatter;
import com.zalritro.flights.utils.NpaLinearLayoutManager;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.toolkit.calendar.newcalendar.FareCalendarResponse;
import com.zalritro.toolkit.calendar.newcalendar.FareDate;
import com.zalritro.utilities.utils.FirebaseRemoteConfigSingleton;
import com.zalritro.utilities.utils.TextFormatter;
import com.zalritro.googleanalytics.AnalyticsDispatcher;
import com.zalritro.googleanalytics.AnalyticsTracker;
import app.logging.DebugLog;
import calendar.FareCalendarDay;
import app.analytics.flight.OmnitureFlightTracker;
import appconfig.ClientInfo;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Receives the adapter's select, details, expand and info-icon callbacks and the sort bar's
 * clicks, because setupRecyclerView passes this instance to the adapter as several listeners and
 * bindViews registers it on each sort button.
 */
public class InternationalFlightOneWayResultsFragment extends BaseServiceFragment
        implements OnYatraCareInfoListner, InternationalFlightAdapter.OnFlightSelectListener,
        InternationalFlightAdapter.OnFlightDetailsListener, InternationalFlightAdapter.OnExpandListener,
        View.OnClickListener {

    /**
     * Log tag built from FlightOneWayResultsFragment's simple name, so this fragment's log lines
     * appear under that class's tag.
     */
    public static final String TAG = FlightOneWayResultsFragment.class.getSimpleName();

    public static final int STATE_ON = 1;
    public static final int STATE_OFF = 0;

    /**
     * Outer list holds one entry per result row and the inner list holds the combinations grouped
     * under that row; element 0 of a group is the one used for fares, selection and the intents.
     * setupRecyclerView hands this same instance to the adapter, and updateFlightList changes it
     * in place and then notifies the adapter.
     */
    private List<List<InternationalFlightCombinationsDataObject>> flightList = new ArrayList<>();

    /**
     * Required callback taken from the host in onAttach(Activity); continueSelection reports the
     * chosen flight through it.
     */
    private OnInternationalFlightSelectedListner flightSelectedListener;

    private InternationalFlightAdapter flightAdapter;

    /**
     * Read from remote config in loadBannerUrls, which bindViews calls before setupRecyclerView so
     * the adapter is built with these values and not with null.
     */
    private String bannerUrl = null;
    private String bannerClickUrl = null;

    /**
     * Non-null exactly while the overlay calendar is shown; toggleFareGraph, hideFareGraph and
     * continueSelection use this null check as the open or closed state.
     */
    private AirfareCalendarFragment2 calendarFragment;

    /**
     * Child graph fragment created by insertLineGraphFragment, which onCreateView calls only for
     * one-way searches, so it stays null for round trips.
     */
    private FareCalendarFragment graphFragment;

    private HorizontalScrollView sortingScrollView;
    private LinearLayout resultsCountLayout;
    private ConstraintLayout sortLayout;
    private ConstraintLayout faresLayout;
    private RelativeLayout preloaderLayout;
    private CardView calendarView;
    private TextView selectedYearText;
    private TextView selectedMonthText;
    private LinearLayout bottomBarLayout;
    private View includeEmptyView;
    private TextView numOfFlightsText;
    private RecyclerView resultsRecyclerView;
    /**
     * Required host callback, cast in onAttach(Activity); the reset button in the empty view calls
     * it.
     */
    private OnErrorViewResetFilters resetFiltersListener;
    private TabLayout fareTabs;
    /**
     * Optional host callback; continueSelection passes the overlay calendar's chosen date to it.
     */
    private OnAirfareCalendarLoadListener airfareCalendarListener;

    /**
     * One map reused for every analytics dispatch and cleared before each one, so keys from an
     * earlier event don't leak into the next.
     */
    private HashMap<String, Object> analyticsParams = new HashMap<String, Object>();
    private FrameLayout graphContainer;

    /**
     * Static, so the value is shared by every instance of this fragment; setBottomBarVisible keeps
     * it in step with the last bar state it applied.
     */
    public static boolean bottomBarShown = false;
    private TextView resetFilterButton;
    private View dimView;
    private RelativeLayout filterByLayout;
    private RelativeLayout sortByLayout;
    private RelativeLayout calendarIconLayout;
    /**
     * Stored by setCalendarVisible and read by updateSortBarVisibility when it decides whether the
     * calendar card is shown.
     */
    boolean isCalendarEnabled = false;
    /**
     * Set to true once populateFareTabs has added tabs; nothing in this class sets it back to
     * false.
     */
    private boolean hasResults = false;
    private int lastPosition;
    /**
     * Baseline departure date in yyyy-MM-dd, taken from departDate once in
     * scheduleDateTabSelection; later date changes report their day offset from it.
     */
    private String selectedDate;
    /**
     * Departure date string in yyyy-MM-dd form, as toggleFareGraph and daysBetween parse it; set
     * through setSearchParams.
     */
    private String departDate;
    /**
     * Makes the delayed first tab selection in scheduleDateTabSelection run only once.
     */
    private boolean dateTabInitialised;

    private boolean isRoundTrip;
    private FlightSortBottomSheet filterSortDialog;
    private TextView dummyTextView;
    private TextView filterValueText;
    private LinearLayout filterSortLayout;
    private FlightSortBottomSheet.SortSelectionListener sortListener;
    /**
     * Request from the latest updateFlightList call, put into the detail intents and the sort
     * sheet; null until the first update.
     */
    private FlightSearchRequest searchRequest;
    private AppBarLayout appBarLayout;
    /* Sort UI components */
    private LinearLayout sortPriceLayout;
    private LinearLayout sortDepartTimeLayout;
    private LinearLayout sortArrivalTimeLayout;
    private LinearLayout sortDurationLayout;
    private CheckedTextView sortPriceButton;
    private CheckedTextView sortDepartTimeButton;
    private CheckedTextView sortArrivalTimeButton;
    private CheckedTextView sortDurationButton;

    /**
     * Direction computed by onClick from the tapped button's tag and passed to the sort listener.
     */
    boolean sortAscending = false;
    /**
     * Session start in milliseconds, read from the SESSION_START_TIME argument with -1 when it is
     * missing; onItemSelected compares the elapsed milliseconds since it against sessionTime.
     */
    private long sessionStartTime;
    private boolean showTimer = false;
    private int sessionTime = 0;

    /**
     * totalCount and filteredCount feed updateFlightCountText; both setters refresh the label at
     * once.
     */
    private int totalCount=0;
    private int filteredCount=0;
    private String origin;
    private String destination;
    private int adultCount;
    private int childCount;
    private int infantCount;
    /**
     * Written by updateLowestFare from the onward fare of the selected row.
     */
    private float selectedFare;
    private float lowestFare;
    /**
     * Fares by month and day: the outer key is the month number 1 to 12 from the MM field, the
     * inner key is the day of the month, and the value is the fare, with 0 where none is known.
     * Created empty in initialiseData and filled by loadFareCalendar; toggleFareGraph refuses to
     * open when it is empty.
     */
    private SparseArrayCompat<SparseArrayCompat<Float>> fareMap;
    /**
     * Host cast in onAttach(Context); a failed cast is only logged, so this stays null and
     * applyFareRules' forwarding call then fails inside its catch.
     */
    private FareRulesListener ownerCallback;

    /**
     * Triggers a back press; set on the dimmed background.
     */
    View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            getActivity().onBackPressed();
        }
    };

    /**
     * Styles the sort option whose layout id matches: red text with the up-down arrow drawable for
     * it, black text and no drawable for the other three. It compares layout ids, not button ids,
     * so callers pass the layout views; any other view leaves every button unchanged.
     */
    private void highlightSortOption(View view) {
        int blackColor = AppCommonUtils.getColor(requireActivity(), R.color.new_black);
        int redColor = AppCommonUtils.getColor(requireActivity(), R.color.new_red);

        int viewId = view.getId();

        if (viewId == R.id.sort_duration_linearlayout) {
            sortPriceButton.setTextColor(blackColor);
            sortDepartTimeButton.setTextColor(blackColor);
            sortDurationButton.setTextColor(redColor);
            sortArrivalTimeButton.setTextColor(blackColor);

            sortPriceButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            sortDepartTimeButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            sortDurationButton.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.sort_arrow_up_down_selector,
                    0);
            sortArrivalTimeButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

        } else if (viewId == R.id.sort_arrivaltime_linearlayout) {
            sortPriceButton.setTextColor(blackColor);
            sortDepartTimeButton.setTextColor(blackColor);
            sortDurationButton.setTextColor(blackColor);
            sortArrivalTimeButton.setTextColor(redColor);

            sortPriceButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            sortDepartTimeButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            sortDurationButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            sortArrivalTimeButton.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.sort_arrow_up_down_selector,
                    0
            );

        } else if (viewId == R.id.sort_departtime_linearlayout) {
            sortPriceButton.setTextColor(blackColor);
            sortDepartTimeButton.setTextColor(redColor);
            sortDurationButton.setTextColor(blackColor);
            sortArrivalTimeButton.setTextColor(blackColor);

            sortPriceButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            sortDepartTimeButton.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.sort_arrow_up_down_selector,
                    0
            );
            sortDurationButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            sortArrivalTimeButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

        } else if (viewId == R.id.sort_price_linearlayout) {
            sortPriceButton.setTextColor(redColor);
            sortDepartTimeButton.setTextColor(blackColor);
            sortDurationButton.setTextColor(blackColor);
            sortArrivalTimeButton.setTextColor(blackColor);

            sortPriceButton.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.sort_arrow_up_down_selector,
                    0
            );
            sortDepartTimeButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            sortDurationButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            sortArrivalTimeButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    /**
     * One day's fare and date. A fare of 0 means no fare is known; addFareTabs stores the instance
     * as the tab tag so the tab listener can read the date back.
     */
    static class FareDay {
        float fare;
        Date date;

        FareDay(float fare, Date date) {
            this.fare = fare;
            this.date = date;
        }
    }

    /**
     * Adds tabs only while the activity is alive and the data is non-empty. Because hasResults is
     * never cleared here, a later call with empty data still takes the branch that shows
     * placeholder_2.
     */
    private void populateFareTabs(List<FareDay> fareData) {
        if (getActivity() != null && !getActivity().isFinishing()
                && fareData != null && fareData.size() > 0) {
            addFareTabs(fareData);
            hasResults = true;
        }

        if (!hasResults) {
            emptyHeaderView.findViewById(R.id.placeholder_1).setVisibility(View.GONE);
        } else {
            emptyHeaderView.findViewById(R.id.placeholder_2).setVisibility(View.VISIBLE);
        }
    }

    // Builds twelve months of daily fares from the cached fare calendar.
    private void loadFareCalendar() {
        // Work runs on a background thread; its lasting effect is the fareMap entries it writes,
        // while the returned day list is handed to an onPostExecute with an empty body.
        new AsyncTask<Void, Void, List<FareDay>>() {
            @Override
            protected List<FareDay> doInBackground(Void... params) {
                FareCalendarResponse fareCalendar = FlightSharedPreferenceUtils.getFareCalendar(YatraToolkitApplication.getAppContext());
                // Without a cached calendar or depart fares no entries are written, fareMap stays
                // empty, and toggleFareGraph later shows the no-results message instead of
                // opening.
                if (fareCalendar == null ||
                        fareCalendar.getDepartFares() == null ||
                        fareCalendar.getDepartFares().size() == 0) {
                    return null;
                }

                List<FareDay> fareData = new ArrayList<>();
                Calendar calendar = Calendar.getInstance();
                // The first four characters of the MMyydd output form the lookup key MMyy, and
                // monthKey is MM parsed as an int, so a month formatted as 09 gives key 09yy and
                // monthKey 9.
                SimpleDateFormat formatter = new SimpleDateFormat("MMyydd", Locale.US);

                HashMap<String, HashMap<String, FareDate>> fares = fareCalendar.getDepartFares();

                // Despite its name this counter counts months: the loop runs twelve times, once
                // per calendar month starting with the current one.
                int year = 1;
                while (year <= 12) {
                    String dateKey = formatter.format(calendar.getTime()).substring(0, 4);
                    int monthKey = Integer.parseInt(dateKey.substring(0, 2));
                    SparseArrayCompat<Float> fareDatesList = new SparseArrayCompat<>();
                    HashMap<String, FareDate> tempFares = fares.get(dateKey);
                    // Only the first pass starts at today's day; the inner loop advances the
                    // calendar past the month's last day, so later passes start at day 1. For
                    // example, on the 20th of a 30-day month the first pass adds 11 days, 20 to
                    // 30, and leaves the calendar on the 1st of the next month.
                    int day = calendar.get(Calendar.DAY_OF_MONTH);
                    int max = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);

                    for (int i = day; i <= max; i++) {
                        String dayText;
                        // Pads days 1 to 9 to two digits so they match the day keys of the cached
                        // fare map, for example 07.
                        if (i <= 9) {
                            dayText = "0" + i;
                        } else {
                            dayText = "" + i;
                        }

                        // A month with no cached fares still gets one zero-fare entry per day, so
                        // the day list stays contiguous, one entry per day from today onward.
                        if (tempFares == null) {
                            fareData.add(new FareDay(0.0f, calendar.getTime()));
                            fareDatesList.put(i, 0f);
                        } else {
                            FareDate fareDate = tempFares.get(dayText);
                            fareData.add(new FareDay(
                                    fareDate == null ? 0.0f : fareDate.getFareOfTheDay(),
                                    calendar.getTime()));
                            fareDatesList.put(i,
                                    fareDate == null ? 0.0f : fareDate.getFareOfTheDay());
                        }
                        calendar.add(Calendar.DAY_OF_MONTH, 1);
                    }
                    // Keyed by month number alone; the twelve passes cover twelve different
                    // months, so no key is written twice.
                    fareMap.put(monthKey, fareDatesList);
                    year++;
                }
                return fareData;
            }

            @Override
            protected void onPostExecute(List<FareDay> data) {

            }
        }.execute();
    }

    /**
     * Puts the graph into the graphfragment container under its class's simple name as the tag;
     * updateGraphPreferences and updateGraphSelection find it again with that same tag.
     */
    private void insertLineGraphFragment() {
        DebugLog.infoTagged(TAG, "insertLineGraphFragment: ");
        graphFragment = new FareCalendarFragment();
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction()
                .replace(R.id.graphfragment,
                        graphFragment,
                        FareCalendarFragment.class.getSimpleName());

        ft.commit();
    }

    /**
     * Builds one tab per FareDay with weekday, dd MMM date and fare. Tabs are added with
     * setSelected false so no tab is selected yet; scheduleDateTabSelection selects the departure
     * day later.
     */
    private void addFareTabs(List<FareDay> fareDays) {

        if (fareDays == null || fareDays.size() == 0) {
            fareTabs.setVisibility(View.GONE);
            return;
        }
        Calendar.getInstance();
        SimpleDateFormat formatter = new SimpleDateFormat("dd MMM", Locale.US);

        for (FareDay fareday : fareDays) {
            Calendar tabCal = Calendar.getInstance();
            tabCal.setTime(fareday.date);
            LayoutInflater inflater = LayoutInflater.from(getContext());
            View tabView = inflater.inflate(R.layout.layout_fare_tab, fareTabs, false);
            ((TextView) tabView.findViewById(R.id.dayOfWeekTv)).setText(AppCommonUtils.getDayOfWeek(tabCal));
            ((TextView) tabView.findViewById(R.id.dateTv)).setText(formatter.format(tabCal.getTime()));
            // A zero fare means no known fare, so the tab shows a dash in the price format in a
            // light gray color instead of a price.
            if (fareday.fare == 0.0f) {
                TextView fareTv = tabView.findViewById(R.id.fareOfDayTv);
                fareTv.setText(getString(R.string.price_common_string_format, "-"));
                fareTv.setTextColor(getResources().getColor(R.color.gray_light_color));
            } else {
                ((TextView) tabView.findViewById(R.id.fareOfDayTv)).setText(
                        TextFormatter.formatPriceText(fareday.fare, getActivity()));
            }
            fareTabs.addTab(fareTabs.newTab().setCustomView(tabView).setTag(fareday), false);
        }
    }

    /**
     * Logs a custom analytics event with fixed screen and user fields. For filter_interactions the
     * arguments map as filter_category=ctaType, filter_action=category and click_text=clickText;
     * for any other event only cta_type and cta_text are set and category is dropped. The filter
     * button's call therefore yields filter_category Button, filter_action Open filters and
     * click_text Filter By.
     */
    private void sendAnalyticsEvent(String clickText, String category, String ctaType, String eventName) {
        Bundle params = new Bundle();
        params.putString("channel", "B2C");
        params.putString("screen_name", "Android|B2C|Flight|" + FlightService.getFlightTenant(requireActivity()) + "|Flight Search Result Screen");
        params.putString("previous_screen_name", "Home Screen");
        params.putString("screen_type", "Flight Search Result Screen");
        params.putString("login_status", SharedPreferenceForLogin.getGAUserType(requireContext()));
        params.putString("user_type", SharedPreferenceForLogin.getGAUserType(requireContext()));
        params.putString("market", "int");
        params.putString("lob", "flight");

        if (eventName.equals("filter_interactions")) {
            params.putString("filter_category", ctaType);
            params.putString("filter_action", category);
            params.putString("click_text", clickText);
        } else {
            params.putString("cta_type", ctaType);
            params.putString("cta_text", clickText);
        }

        AnalyticsTracker tracker = AnalyticsTracker.Companion.getInstance();
        tracker.logCustomEvent(requireContext(), eventName
                , params);
    }

    /**
     * Parses both yyyy-MM-dd strings as UTC midnights and returns date1 minus date2 in whole days,
     * so daylight-saving shifts can't change the count. For a date1 three days after date2 it
     * returns 3, and -3 the other way round. A parse failure or a null string is logged and yields
     * 0.
     */
    private int daysBetween(String date1, String date2) {
        int days = 0;
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            long dayCount = formatter.parse(date1).getTime() - formatter.parse(date2).getTime();
            days = (int) (dayCount / (1000 * 60 * 60 * 24));
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
        return days;
    }

    private void loadBannerUrls() {
        bannerUrl = FirebaseRemoteConfigSingleton.getTag("int_flight_srp_banner_url");
        bannerClickUrl = FirebaseRemoteConfigSingleton.getTag("int_flight_srp_banner_click_url");
    }

    /**
     * placeholder_2 is shown only when there are no results, and placeholder_1 follows the bar
     * flag. The fare tabs are hidden in every case. With the bar shown and no tabs, placeholder_1
     * is hidden again, so passing true with zero tabs leaves both the tabs and placeholder_1 gone.
     */
    private void updatePlaceholders(boolean isBottomBarShown) {
        if (hasResults) {
            emptyHeaderView.findViewById(R.id.placeholder_2).setVisibility(View.GONE);
        } else {
            emptyHeaderView.findViewById(R.id.placeholder_2).setVisibility(View.VISIBLE);
        }

        emptyHeaderView.findViewById(R.id.placeholder_1).setVisibility(
                isBottomBarShown ? View.VISIBLE : View.GONE);
        fareTabs.setVisibility(View.GONE);

        if (fareTabs.getTabCount() == 0 && isBottomBarShown) {
            emptyHeaderView.findViewById(R.id.placeholder_1).setVisibility(View.GONE);
            fareTabs.setVisibility(View.GONE);
        }
    }

    /**
     * Passes the per-adult fare of the first row's first combination, truncated to int, to the
     * graph; an empty list, or an empty first group, changes nothing, and round trips have no
     * graph to update.
     */
    private void updateGraphFare(List<List<InternationalFlightCombinationsDataObject>> flightAdapterList) {
        if (flightAdapterList.size() <= 0 || flightAdapterList.get(0).size() <= 0) {
            return;
        }

        int traversedFaredOfDay = (int) flightAdapterList.get(0).get(0).getTotalFarePerAdult();

        if (graphFragment != null) {
            graphFragment.updateSelectedFare(traversedFaredOfDay);
        }
    }

    /**
     * The adapter is built only while attached, with this fragment as several of its listeners and
     * the host's current search query; the hash-tag feature is on only when the remote config
     * value equals 1, ignoring case. The adapter and layout manager are set on the view afterwards
     * whether or not the adapter was created.
     */
    private void setupRecyclerView() {
        if (getActivity() != null) {
            boolean is_enable_hash_tag =
                    FirebaseRemoteConfigSingleton.getTag("is_enable_hash_tag").equalsIgnoreCase("1");

            flightAdapter = new InternationalFlightAdapter(
                    getActivity(),
                    flightList,
                    this,
                    isRoundTrip,
                    this,
                    this,
                    getActivity().getSupportFragmentManager(),
                    is_enable_hash_tag,
                    bannerUrl,
                    bannerClickUrl,
                    this,
                    ((InternationalFlightResultFetcherActivity) getActivity()).getSearchQuery()
            );

            resultsRecyclerView.setAdapter(flightAdapter);
        }

        NpaLinearLayoutManager mLayoutManager = new NpaLinearLayoutManager(getActivity());
        resultsRecyclerView.setAdapter(flightAdapter);
        resultsRecyclerView.setLayoutManager(mLayoutManager);
    }

    public void setFilteredCount(int filterCount) {
        this.filteredCount = filterCount;
        updateFlightCountText();
    }

    /**
     * Caps the total at the filtered count, so filtered 12 with total 10 shows 12 of 12 Flights,
     * while filtered 5 with total 10 shows 5 of 10 Flights. Needs filterValueText bound by
     * bindViews first.
     */
    public void updateFlightCountText() {
        if (filteredCount > totalCount)
            filterValueText.setText(filteredCount + " of " + filteredCount + " Flights");
        else
            filterValueText.setText(filteredCount + " of " + totalCount + " Flights");
    }

    /**
     * Reads the adapter's selected position; a position below 0 or at or past the item count
     * returns without changes, which also covers an empty adapter. Otherwise both selectedFare and
     * lowestFare end up equal to the total onward fare of that row's first combination.
     */
    public void updateLowestFare() {
        if (flightAdapter.getSelectedPosition() < 0 || flightAdapter.getSelectedPosition() >= flightAdapter
                .getItemCount()) {
            return;
        }
        if (flightAdapter.getItemCount() > 0) {
            selectedFare = flightAdapter.getItem(flightAdapter.getSelectedPosition()).get(0).getOnwardFlightData()
                    .getTotalfare();

            if (lowestFare == 0f) {
                lowestFare = selectedFare;
            }
            lowestFare = selectedFare;
        } else {
            lowestFare = 0f;
        }
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
        updateFlightCountText();
    }

    /**
     * Closes the overlay calendar when it is open and reports whether there was one to close.
     */
    public boolean hideFareGraph() {
        if (calendarFragment != null) {
            toggleFareGraph();
            return true;
        }
        return false;
    }

    /**
     * Runs only after bindViews has set preloaderLayout, and hides the preloader. The fares strip
     * is shown only for one-way searches whose travel class equals Economy exactly. The calendar
     * card is visible for a round trip with the calendar enabled; otherwise it is hidden for
     * Economy and shown for any other class. The count row gets a 16dp top margin whenever the
     * fares strip is hidden.
     */
    public void updateSortBarVisibility() {
        if (preloaderLayout != null) {
            preloaderLayout.setVisibility(View.GONE);

            if (isRoundTrip) {
                faresLayout.setVisibility(View.GONE);
                sortingScrollView.setBackgroundColor(getResources().getColor(R.color.white));
            } else {
                if (((InternationalFlightResultFetcherActivity) requireActivity())
                        .searchQuery.getTravelClass().equals("Economy")) {
                    faresLayout.setVisibility(View.VISIBLE);
                    sortingScrollView.setBackgroundColor(getResources().getColor(R.color.lightWhite));
                } else {
                    faresLayout.setVisibility(View.GONE);
                    sortingScrollView.setBackgroundColor(getResources().getColor(R.color.white));
                }
            }

            if (isCalendarEnabled && isRoundTrip) {
                calendarView.setVisibility(View.VISIBLE);
            } else if (((InternationalFlightResultFetcherActivity) requireActivity())
                    .searchQuery.getTravelClass().equals("Economy")) {
                calendarView.setVisibility(View.GONE);
            } else {
                calendarView.setVisibility(View.VISIBLE);
            }

            sortLayout.setVisibility(View.VISIBLE);
            resultsCountLayout.setVisibility(View.VISIBLE);

            if (isRoundTrip || !((InternationalFlightResultFetcherActivity) requireActivity())
                    .searchQuery.getTravelClass().equals("Economy")) {
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)
                        resultsCountLayout.getLayoutParams();
                lp.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        16,
                        getResources().getDisplayMetrics()
                );
                resultsCountLayout.setLayoutParams(lp);
                resultsCountLayout.requestLayout();
            }
        }
    }

    /**
     * Requests baggage and cancellation details for the flight's id list and supplier with
     * REQUEST_CODE_FIVE, giving the host activity as both callback arguments, and stores the row
     * position on the host. applyFareRules later writes the answer into that row. Any exception,
     * including a host of another type, is logged and dropped.
     */
    @Override
    public void onFlightDetailsRequested(int position, InternationalFlightCombinationsDataObject flight) {
        try {
            InternationalFlightResultFetcherActivity activity =
                    (InternationalFlightResultFetcherActivity) getActivity();

            FlightService.getInternationalBaggageAndCancellationChargesInfo(
                    FlightServiceRequestBuilder.buildFlightBaggageAndCancellationChargesRequest(activity.getInteractionId(),
                            flight.getFlightIdCSV(),
                            flight.getFltSupplierId(),
                            "int"),
                    RequestCodes.REQUEST_CODE_FIVE,
                    activity, activity, false, ClientInfo.getInstance());

            activity.setFareRuleIndex(position);
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    /**
     * Needs the fragment's view and the host's views, so it runs from onActivityCreated after
     * onCreateView. Each sort button starts with tag TRUE, which onClick reads as its direction
     * toggle.
     */
    public void bindViews() {
        faresLayout = getView().findViewById(R.id.faresLayout);
        sortLayout = getView().findViewById(R.id.sort_linearlayout);
        resultsCountLayout = getView().findViewById(R.id.tvResultsCount);
        calendarIconLayout = getView().findViewById(R.id.ivCalendar);
        numOfFlightsText = getView().findViewById(R.id.numOfFlights);
        sortingScrollView = getView().findViewById(R.id.sortingScrollView);
        calendarView = getView().findViewById(R.id.calendarView);

        calendarView.setVisibility(View.GONE);

        selectedMonthText = getView().findViewById(R.id.tvSelectedMonth);
        selectedYearText = getView().findViewById(R.id.tvSelectedYear);

        sortPriceButton = getView().findViewById(R.id.sort_price_button);
        sortPriceButton.setOnClickListener(this);
        sortPriceButton.setTag(Boolean.TRUE);

        // Same view as sortPriceButton; marking it selected makes the first tap on price toggle
        // the direction instead of first selecting it.
        sortPriceView = getView().findViewById(R.id.sort_price_button);

        sortArrivalTimeButton = getView().findViewById(R.id.sort_arrivaltime_button);
        sortArrivalTimeButton.setOnClickListener(this);
        sortArrivalTimeButton.setTag(Boolean.TRUE);

        sortDepartTimeButton = getView().findViewById(R.id.sort_departtime_button);
        sortDepartTimeButton.setOnClickListener(this);
        sortDepartTimeButton.setTag(Boolean.TRUE);

        sortDurationButton = getView().findViewById(R.id.sort_duration_button);
        sortDurationButton.setOnClickListener(this);
        sortDurationButton.setTag(Boolean.TRUE);

        sortPriceLayout = getView().findViewById(R.id.sort_price_linearlayout);
        sortDurationLayout = getView().findViewById(R.id.sort_duration_linearlayout);
        sortDepartTimeLayout = getView().findViewById(R.id.sort_departtime_linearlayout);
        sortArrivalTimeLayout = getView().findViewById(R.id.sort_arrivaltime_linearlayout);

        sortPriceView.setSelected(true);
        highlightSortOption(sortPriceLayout);

        resultsRecyclerView = getView().findViewById(R.id.recycler_view_iow);
        fareTabs = getView().findViewById(R.id.fareTabs);

        preloaderLayout = getActivity().findViewById(
                R.id.preloader_layout_internation_flight_oneway_srp);
        preloaderLayout.setVisibility(View.VISIBLE);
        filterValueText = getView().findViewById(R.id.tv_filter_value);
        ViewStub stub = getActivity().findViewById(R.id.bottom_bar_view_stub);
        ViewGroup bottomBarView;
        RelativeLayout.LayoutParams rlparams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        rlparams.addRule(RelativeLayout.ALIGN_BOTTOM,
                getActivity().findViewById(R.id.main_content).getId());
        appBarLayout = getView().findViewById(R.id.app_bar_layout);
        dummyTextView = getView().findViewById(R.id.dummy_text_id);
        // Each time the app bar reports EXPANDED or IDLE, the dummy text's visibility flips
        // between visible and gone.
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED || state == State.IDLE) {
                    if (dummyTextView.getVisibility() == View.VISIBLE) {
                        dummyTextView.setVisibility(View.GONE);
                    } else {
                        dummyTextView.setVisibility(View.VISIBLE);

                    }

                }
            }
        });
        // Banner URLs must be loaded before the adapter is created in setupRecyclerView, which
        // reads them.
        loadBannerUrls();
        setupRecyclerView();
        // The stub is inflated on the first pass; once it is gone, a view with id bottom_bar found
        // in the activity serves as the bar container instead.
        if (stub != null) {
            stub.setLayoutResource(R.layout.bottom_bar_stub);
            stub.setLayoutParams(rlparams);
            bottomBarView = (ViewGroup) stub.inflate();
        } else {
            bottomBarView = (ViewGroup) getActivity().findViewById(R.id.bottom_bar);
        }

        LayoutInflater inflater = getActivity().getLayoutInflater();
        bottomBarLayout = (LinearLayout) inflater.inflate(R.layout.srp_domesticpresto_bottombar_layout,
                bottomBarView,
                false);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                getActivity().getResources().getDimensionPixelOffset(R.dimen.actionbar_height));
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        bottomBarLayout.setLayoutParams(params);
        bottomBarLayout.setVisibility(View.INVISIBLE);

        graphContainer = bottomBarView.findViewById(R.id.air_fare_graph_frame_container);

        ((RelativeLayout.LayoutParams) graphContainer.getLayoutParams())
                .addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        graphContainer.setVisibility(View.GONE);

        // Same pattern for the dim overlay: inflate its stub once, or reuse the already inflated
        // dim_background_view.
        ViewStub dimStub = bottomBarView.findViewById(R.id.dim_screen_view_stub);

        if (dimStub == null) {
            dimView = bottomBarView.findViewById(R.id.dim_background_view);
        } else {
            dimView = dimStub.inflate();
        }
        dimView.setVisibility(View.GONE);
        includeEmptyView = getActivity().findViewById(R.id.include_empty_view);
        resetFilterButton = includeEmptyView.findViewById(R.id.button_reset_filter);
        // Passing true runs the branch that hides the bottom bar and resets the placeholders.
        setBottomBarVisible(getActivity(), true);

        filterByLayout = getView().findViewById(R.id.layout_filter_by_iow);
        sortByLayout = getView().findViewById(R.id.layout_sort_by_iow);
        filterSortLayout = getView().findViewById(R.id.layout_filter_sort_iow);
    }

    /**
     * With no fare map data it shows the no-results message and neither opens nor closes anything.
     * Otherwise it opens the overlay calendar when closed, with dimmed background, slide-in
     * animation and departDate parsed as yyyy-MM-dd, falling back to now on a parse error, and
     * removes it when open. Each call dispatches an analytics event with param1 set to Open or
     * Close.
     */
    public void toggleFareGraph() {
        if (fareMap == null || fareMap.size() == 0) {
            CommonUtils.displayErrorMessage(getActivity(),
                    getString(R.string.no_results_airfarecalendar_message), false);
            return;
        }

        FragmentManager fm = getFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();

        analyticsParams.clear();
        analyticsParams.put("prodcut_name", "flights");
        analyticsParams.put("activity_name", "FlightSearchResultsActivity");
        analyticsParams.put("method_name", "flightGraphClick");
        if (calendarFragment == null) {
            dimView.setVisibility(View.VISIBLE);
            graphContainer.setVisibility(View.VISIBLE);

            calendarFragment = new AirfareCalendarFragment2();

            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            Date date;
            try {
                date = simpleDateFormat.parse(departDate);
            } catch (ParseException e) {
                DebugLog.error(e.getMessage());
                date = Calendar.getInstance().getTime();
            }
            calendarFragment.initCalendars(fareMap, date);

            fragmentTransaction.setCustomAnimations(R.anim.slide_in_bottom, 0);

            fragmentTransaction.add(graphContainer.getId(), calendarFragment);
            fragmentTransaction.commit();
            analyticsParams.put("param1", "Open");
        } else {
            dimView.setVisibility(View.GONE);
            fragmentTransaction.remove(calendarFragment);
            fragmentTransaction.commit();
            calendarFragment = null;
            analyticsParams.put("param1", "Close");
        }
        AnalyticsDispatcher.dispatchUserProperties(analyticsParams);
    }

    /**
     * With the overlay closed it dismisses an existing error view, or else reports the adapter's
     * selected row: onward, return and total fare for round trips, and onward and total fare for
     * one-way, both with false as the last argument. With the overlay open it searches for the
     * calendar's chosen date, or shows a message when that date is the empty string. Any exception
     * is logged and dropped.
     */
    public void continueSelection() {
        try {
            if (calendarFragment == null) {
                if (CommonUtils.isErrorViewExist(getActivity())) {
                    (((FlightSearchResultsActivity) getActivity())).dismissError(null);
                } else {
                    if (flightAdapter.getItemCount() > 0) {
                        InternationalFlightsData onward =
                                flightAdapter.
                                        getItem(flightAdapter.getSelectedPosition()).get(0).getOnwardFlightData();
                        InternationalFlightsData loggedReturn =
                                flightAdapter
                                        .getItem(flightAdapter.getSelectedPosition()).get(0).getReturnFlightData();
                        float onePricePersonValue =
                                flightAdapter
                                        .getItem(flightAdapter.getSelectedPosition()).get(0).getTotalFare();
                        if (isRoundTrip) {

                            if (flightAdapter.getItemCount() > 0) {
                                flightSelectedListener.onFlightSelected(
                                        onward,
                                        loggedReturn,
                                        onePricePersonValue,
                                        false);
                            }
                        } else {
                            if (flightAdapter.getItemCount() > 0) {
                                flightSelectedListener.onFlightSelected(onward, onePricePersonValue, false);
                            }
                        }
                    }
                }
            } else {
                String selectDate = calendarFragment.getSelectedDate();
                if (selectDate.equals("")) {
                    CommonUtils.displayErrorMessage(getActivity(),
                            getResources().getString(R.string.select_depart_date_oneway_msg),
                            false);
                } else {
                    airfareCalendarListener.searchForDate(selectDate);
                }
            }
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    /**
     * Positions at or past the item count are ignored. Every row's first combination is unselected
     * before the chosen one is marked, so one row stays selected. The host receives the
     * combination before continueSelection reports it, and the departure data is stored and the
     * proceed action tracked afterwards.
     */
    public void selectOnwardFlight(int position) {
        if (position >= flightAdapter.getItemCount()) {
            return;
        }
        if (flightAdapter != null && flightAdapter.getItemCount() > 0) {
            for (int i = 0; i < flightAdapter.getItemCount(); i++) {
                flightAdapter.getItem(i).get(0).setSelected(false);
            }
        }

        flightAdapter.getItem(position).get(0).setSelected(true);
        updateLowestFare();
        ((InternationalFlightResultFetcherActivity) getActivity())
                .setSelectedCombination(flightAdapter.getItem(position).get(0));
        continueSelection();
        FlightCommonUtils.storeDepartDataForOneWayFlight(position,
                null,
                flightAdapter,
                getActivity());
        ((InternationalFlightResultFetcherActivity) getActivity())
                .trackAction("action_type_proceed");
    }

    /**
     * Forwards a fare preference change to the graph found by its tag; for round trips, or when
     * the graph is not added, nothing happens.
     */
    public void updateGraphPreferences(SharedPreferences pref, String key) {
        try {
            if (!isRoundTrip) {
                FareCalendarFragment fragment =
                        (FareCalendarFragment) getChildFragmentManager()
                                .findFragmentByTag(FareCalendarFragment.class.getSimpleName());
                if (fragment != null && fragment.isAdded()) {
                    fragment.onFarePreferenceChanged(pref, key);
                }
            }
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    /**
     * Sets the new departure date in milliseconds on the host's search query and clears the
     * results before restarting the search, so old rows disappear while the preloader shows. The
     * analytics offset is the negated daysBetween result, meaning the new date minus the baseline
     * selectedDate: two days after the baseline gives daysBetween -2 and param1 2.
     */
    public void onDateSelected(FareCalendarDay fareCalendarDay) {
        ((InternationalFlightResultFetcherActivity) getActivity())
                .getSearchQuery().setDepartDate(fareCalendarDay.getDate().getTime());
        ((InternationalFlightResultFetcherActivity) getActivity())
                .refreshOptionsMenu(false);
        ((InternationalFlightResultFetcherActivity) getActivity()).updateBottomBar(false);
        flightList.clear();
        if (flightAdapter != null) {
            flightAdapter.notifyDataSetChanged();
        }
        preloaderLayout.setVisibility(View.VISIBLE);

        // Both branches hide the fares strip; only the sort bar background differs, white for
        // round trips and light white for one-way.
        if (isRoundTrip) {
            faresLayout.setVisibility(View.GONE);
            sortingScrollView.setBackgroundColor(getResources().getColor(R.color.white));
        } else {
            faresLayout.setVisibility(View.GONE);
            sortingScrollView.setBackgroundColor(getResources().getColor(R.color.lightWhite));
        }
        sortLayout.setVisibility(View.GONE);
        resultsCountLayout.setVisibility(View.GONE);
        ((InternationalFlightResultFetcherActivity) getActivity()).restartSearch();
        setBottomBarVisible(getActivity(), true);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        int diff = daysBetween(selectedDate, simpleDateFormat.format(fareCalendarDay.getDate()));
        ((InternationalFlightResultFetcherActivity) getActivity())
                .trackAction("action_type_pricestrip");

        analyticsParams.clear();
        analyticsParams.put("prodcut_name", "flights");
        analyticsParams.put("activity_name", "FlightSearchResultsActivity");
        analyticsParams.put("method_name", "flightSRPDateSliderClick");
        analyticsParams.put("param1", -diff);
        AnalyticsDispatcher.dispatchUserProperties(analyticsParams);
        // Refreshes the month and year labels from the updated departure date and wires the click
        // listeners again.
        setProperties();
    }

    /**
     * Negative positions are ignored. A group with more than one combination opens a list screen,
     * the one-way list or the round-trip detail, carrying the group as an array, the request, the
     * sort type and the session extras; a group with a single combination is selected directly
     * through selectOnwardFlight.
     */
    @Override
    public void onItemSelected(int position) {
        if (position >= 0) {
            InternationalFlightResultFetcherActivity activity =
                    (InternationalFlightResultFetcherActivity) getActivity();
            if (!isRoundTrip) {
                DebugLog.infoTagged(TAG, "item " + position + " clicked.");

                Intent intingtionOneWayIntent =
                        new Intent(getActivity(), InternationalFlightsListActivity.class);
                intingtionOneWayIntent.putExtra("FLIGHTS_LIST", flightList.get(position).toArray());
                intingtionOneWayIntent.putExtra("flightSearchRequest",searchRequest);
                intingtionOneWayIntent.putExtra("isAscending", isAscending());
                intingtionOneWayIntent.putExtra("sortType", activity.getSortType());
                intingtionOneWayIntent.putExtra("SESSION_START_TIME", sessionStartTime);
                intingtionOneWayIntent.putExtra("SHOW_TIMER", showTimer);
                intingtionOneWayIntent.putExtra("SESSION_TIME", sessionTime);

                // When the timer is on and the elapsed time has reached sessionTime, a timeout
                // dialog is shown instead of storing the departure data, but the list screen is
                // still started. For example, with sessionTime 600000 and exactly 600000 ms
                // elapsed, the dialog is shown.
                if (flightList.get(position).size() > 1) {
                    long timeStamp = System.currentTimeMillis();
                    if (showTimer && (timeStamp - sessionStartTime >= sessionTime)) {
                        ((InternationalFlightResultFetcherActivity) getActivity())
                                .showSessionTimeoutDialog();
                    } else {
                        FlightCommonUtils.storeDepartDataForOneWayFlight(
                                position,
                                null,
                                flightAdapter,
                                getActivity());
                    }
                    startActivity(intingtionOneWayIntent);
                } else {

                    selectOnwardFlight(position);
                }
            } else {
                // The group is read and written back to the same position, which leaves flightList
                // as it was.
                List<InternationalFlightCombinationsDataObject> internationalFlightCombinationsDataObjects =
                        flightList.get(position);
                flightList.set(position, internationalFlightCombinationsDataObjects);
                Intent intingtionRoundtripIntent =
                        new Intent(getActivity(), InternationalFlightsDetailRoundTrip.class);
                intingtionRoundtripIntent.putExtra("FLIGHTS_LIST", flightList.get(position).toArray());
                intingtionRoundtripIntent.putExtra("TotalFare",
                        flightList.get(position).get(0).getTotalFarePerAdult());
                intingtionRoundtripIntent.putExtra("FlightSearchRequest",searchRequest);
                intingtionRoundtripIntent.putExtra("sortType", activity.getSortType());
                intingtionRoundtripIntent.putExtra("SESSION_START_TIME", sessionStartTime);
                intingtionRoundtripIntent.putExtra("SHOW_TIMER", showTimer);
                intingtionRoundtripIntent.putExtra("uniqAirCount",
                        flightList.get(position).get(0).getUniqAirCount());
                if (flightList.get(position).size() > 1) {
                    // Storing data and tracking share one try, so a failure in either is logged
                    // and the detail screen still opens; the inner-list rank is stored outside the
                    // try.
                    try {
                        FlightCommonUtils.storeIntlRoundTripDataWhenInternalListPresent(position,
                                flightList.get(position).get(0).getTotalFare(),
                                getActivity());
                        OmnitureFlightTracker.trackIntSrpAction("action_type_proceed",
                                true,
                                null,
                                null,
                                0,
                                internationalFlightCombinationsDataObjects.get(0),
                                internationalFlightCombinationsDataObjects.get(0).getOnwardFlightData().getfareType(),
                                internationalFlightCombinationsDataObjects.get(0).getReturnFlightData().getfareType(),
                               getContext());
                    } catch (Exception e) {
                        DebugLog.infoTagged(TAG, e.getMessage());
                    }

                    FlightCommonUtils.storeIntlRoundTripRankForInnerList(position, getActivity());
                    startActivity(intingtionRoundtripIntent);
                } else {
                    selectOnwardFlight(position);
                }
            }
        }
    }

    /**
     * Replaces the list contents in place, stores the request and trip type, shows the total count
     * and scrolls back to the top when there are rows, then updates the graph fare, the sort bar
     * and the calendar card. Needs bindViews to have run first; an exception at any step is logged
     * and the steps after it are skipped.
     */
    public void updateFlightList(List<List<InternationalFlightCombinationsDataObject>> list,
                                 FlightSearchRequest searchRequest,
                                 boolean isRoundTrip,
                                 int totalFlightCount) {
        try {
            flightList.clear();
            flightList.addAll(list);
            this.searchRequest = searchRequest;
            this.isRoundTrip = isRoundTrip;
            this.numOfFlightsText.setText("" + totalFlightCount);
            if (flightAdapter != null) {
                flightAdapter.notifyDataSetChanged();
                if (flightAdapter.getItemCount() > 0) {
                    resultsRecyclerView.scrollToPosition(0);
                }
            }
            updateGraphFare(list);
            updateSortBarVisibility();
            setCalendarVisible(isCalendarEnabled);
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    /**
     * departDate is expected as yyyy-MM-dd, the form toggleFareGraph and daysBetween parse.
     */
    public void setSearchParams(String origin, String destination, String departDate) {
        this.origin = origin;
        this.destination = destination;
        this.departDate = departDate;
    }

    /**
     * isAdded is checked first because getChildFragmentManager throws when the fragment is not
     * attached; the chosen day goes to the graph found by its tag.
     */
    public void updateGraphSelection(int selectedDay) {
        try {
            if (!isRoundTrip && isAdded()) {
                FareCalendarFragment fragment =
                        (FareCalendarFragment) getChildFragmentManager()
                                .findFragmentByTag(FareCalendarFragment.class.getSimpleName());
                if (fragment != null && fragment.isAdded()) {
                    fragment.hideOpaqueContainer(selectedDay);
                }
            }
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    public void setPassengerCounts(int adultCount,
                                   int childCount,
                                   int infantCount) {
        this.adultCount = adultCount;
        this.childCount = childCount;
        this.infantCount = infantCount;
    }

    /**
     * Order matters: fareMap must exist, then views are bound, and only then can setProperties
     * attach listeners to those views.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initialiseData();
        bindViews();
        setProperties();

    }

    /**
     * super.onAttach(context) invokes onAttach(Activity) when there is a host activity, so the
     * required listener casts below run before these. A failed cast here is only logged and leaves
     * the remaining fields null.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            ownerCallback = (FareRulesListener) getContext();
            sortListener = (FlightSortBottomSheet.SortSelectionListener)getContext();
        } catch (ClassCastException ex) {
            DebugLog.debug(ex.getMessage());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onServiceError(ResponseContainer mResponseContainer, RequestCodes requestCode) {
    }

    /**
     * When the tapped button is already selected, its tag gives the current flag, sortAscending
     * becomes its opposite and the tag is flipped; otherwise the button is marked selected and
     * sortAscending is true. Price starts selected with tag TRUE, so its first tap sorts
     * descending and stores FALSE, and its second tap sorts ascending and stores TRUE again.
     * Nothing here clears selection, so after its first tap every later tap on a button toggles
     * it.
     */
    @Override
    public void onClick(View v) {

        int id = v.getId();

        if (v.isSelected()) {
            boolean flag = (Boolean) v.getTag();
            CheckedTextView textView = (CheckedTextView) v;

            textView.setChecked(flag);
            sortAscending = !flag;

            v.setTag(!flag);

        } else {
            v.setSelected(true);
            sortAscending = true;
        }
        // Button ids are distinct, so exactly one of the two if chains acts on a given tap; each
        // one highlights its layout and calls the sort listener.
        if (id == R.id.sort_price_button) {
            sortPriceLayout.setBackgroundResource(R.drawable.selected_fare_background);
            sortDepartTimeLayout.setBackgroundResource(R.drawable.special_fares_drawable);
            sortArrivalTimeLayout.setBackgroundResource(R.drawable.special_fares_drawable);
            sortDurationLayout.setBackgroundResource(R.drawable.special_fares_drawable);
            sortListener.onSortSelected(FlightSortType.INTERNATIONAL_PRICE, sortAscending, "");
            highlightSortOption(sortPriceLayout);
        } else if (id == R.id.sort_arrivaltime_button) {
            sortPriceLayout.setBackgroundResource(R.drawable.special_fares_drawable);
            sortDepartTimeLayout.setBackgroundResource(R.drawable.special_fares_drawable);
            sortArrivalTimeLayout.setBackgroundResource(R.drawable.selected_fare_background);
            sortDurationLayout.setBackgroundResource(R.drawable.special_fares_drawable);
            sortListener.onSortSelected(FlightSortType.ARRIVAL_TIME, sortAscending, "");
            highlightSortOption(sortArrivalTimeLayout);
        }
        if (id == R.id.sort_departtime_button) {
            sortPriceLayout.setBackgroundResource(R.drawable.special_fares_drawable);
            sortDepartTimeLayout.setBackgroundResource(R.drawable.selected_fare_background);
            sortArrivalTimeLayout.setBackgroundResource(R.drawable.special_fares_drawable);
            sortDurationLayout.setBackgroundResource(R.drawable.special_fares_drawable);
            sortListener.onSortSelected(FlightSortType.DEPARTURE_TIME, sortAscending, "");
            highlightSortOption(sortDepartTimeLayout);
        } else if (id == R.id.sort_duration_button) {
            sortPriceLayout.setBackgroundResource(R.drawable.special_fares_drawable);
            sortDepartTimeLayout.setBackgroundResource(R.drawable.special_fares_drawable);

            sortArrivalTimeLayout.setBackgroundResource(R.drawable.special_fares_drawable);
            sortDurationLayout.setBackgroundResource(R.drawable.selected_fare_background);
            // The duration branch passes true rather than sortAscending as the direction.
            sortListener.onSortSelected(FlightSortType.DURATION, true, "");
            highlightSortOption(sortDurationLayout);
        }
    }

    /**
     * Inflated with no parent in onCreateView; populateFareTabs and updatePlaceholders switch its
     * two placeholder children.
     */
    private View emptyHeaderView;
    private View sortPriceView;

    /**
     * Without arguments sessionStartTime stays at its default and the trip defaults to one-way.
     * The graph child is added only for one-way searches. The isRegistered check keeps the bus
     * from registering this instance twice, and because showCalendar is sticky, the last posted
     * value is delivered right at registration.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView =
                inflater.inflate(R.layout.international_flight_oneway_frag_result_layout,
                        container, false);
        emptyHeaderView =
                inflater.inflate(R.layout.flight_srp_list_empty_header, null);
        Bundle bundle = getArguments();
        if (bundle != null) {
            sessionStartTime = bundle.getLong("SESSION_START_TIME", -1);
            isRoundTrip = bundle.getBoolean("IS_ROUND_TRIP", false);
        }

        if (!isRoundTrip) {
            insertLineGraphFragment();
        }

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        return rootView;
    }

    /**
     * Unregisters in the view teardown that matches the registration in onCreateView, so bus
     * events stop once the view is destroyed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        setLastPosition(getLastPosition());
    }

    @Override
    public void onServiceSuccess(ResponseContainer mResponseContainer, RequestCodes requestCode) {
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        DebugLog.infoTagged(TAG, "onViewCreated: called International fragment");
    }

    /**
     * Opens the info dialog for the tapped row's first combination with its isSdfc and isBba
     * flags.
     */
    @Override
    public void onYatraCareInfoIconClicked(int position) {
        List<List<InternationalFlightCombinationsDataObject>> flightCombinationsLists
                = flightList;
        DialogYatraCareInfoForFlights
                .newInstance(flightCombinationsLists.get(position).get(0).isSdfc()
                        ,
                        flightCombinationsLists.get(position).get(0).
                                isBba())
                .show(getActivity().getSupportFragmentManager(), "dialog");
    }

    /**
     * A null name is ignored; the label sits inside the sort-by layout, not the filter layout.
     */
    public void setFilterName(String filterName) {
        if (filterName != null)
            ((TextView) sortByLayout.findViewById(R.id.tv_filter_name_iow)).setText(filterName);
    }

    /**
     * Called from onActivityCreated and again after each calendar date change; every call sets the
     * month and year labels from the search query's departure date, restores the price highlight
     * and replaces all the click listeners, so listeners don't pile up.
     */
    public void setProperties() {
        int year = 0;

        FlightSearchQueryObject fso = ((InternationalFlightResultFetcherActivity) getActivity())
                .getSearchQuery();

        if (fso != null) {
            Long depDate = fso.getDepartDate();
            Date date = new Date(depDate);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            year = calendar.get(Calendar.YEAR);
            selectedMonthText.setText(FlightTextFormatter.getFormattedMonthThreeLetter(calendar.getTime()));
            selectedYearText.setText(String.valueOf(year));
        }

        sortPriceLayout.setBackgroundResource(R.drawable.selected_fare_background);
        sortPriceButton.setTextColor( AppCommonUtils.getColor(requireContext(), R.color.new_red));
        sortPriceButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.sort_arrow_up_down_selector, 0);
        dimView.setOnClickListener(backClickListener);
        resetFilterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetFiltersListener.onResetFilterClick();
            }
        });

        calendarIconLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((InternationalFlightResultFetcherActivity) getActivity()).showDatePicker();
            }
        });

        calendarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((InternationalFlightResultFetcherActivity) getActivity()).showDatePicker();
            }
        });

        filterByLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InternationalFlightResultFetcherActivity resultFetcherActivity =
                        (InternationalFlightResultFetcherActivity) getActivity();

                if (resultFetcherActivity != null) {
                    resultFetcherActivity.openFilterDrawer();
                }

                sendAnalyticsEvent("Filter By", "Open filters", "Button", "filter_interactions");
            }
        });

        sortByLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSortFilter();
                sendAnalyticsEvent("Sort By", "Sorting", "Button", "cta_clicks");
            }
        });
    }

    // Sticky bus event that toggles the calendar card
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void showCalendar(Map<String, Boolean> flag) {
        // Expects the key showCalendar; a map without it fails on unboxing, which is caught and
        // logged.
        try {
            setCalendarVisible(flag.get("showCalendar").booleanValue());
        } catch (Exception e) {
            DebugLog.infoTagged("err", e.getMessage());
        }
    }

    /**
     * The context must be an Activity, and for the calendar call the host type;
     * toggleCalendarFilter receives the same boolean as isVisible. true hides the bar and resets
     * the placeholders without the bar, false does the reverse.
     */
    public void setBottomBarVisible(Context context, boolean isVisible) {
        Activity activity = (Activity) context;

        if (activity != null) {
            if (isVisible) { //Hide bottom bar
                if (bottomBarLayout != null) {
                    bottomBarLayout.setVisibility(View.GONE);
                }

                updatePlaceholders(false);
                bottomBarShown = false;
                ((InternationalFlightResultFetcherActivity) activity).toggleCalendarFilter(true);

            } else { //Show bottom bar
                updatePlaceholders(true);
                bottomBarShown = true;
                try {
                    if (bottomBarLayout != null) {
                        bottomBarLayout.setVisibility(View.VISIBLE);

                    }
                } catch (Exception e) {
                    DebugLog.error(e.getMessage());
                }
                ((InternationalFlightResultFetcherActivity) activity).toggleCalendarFilter(false);
            }
        }
    }

    /**
     * Sends the list, the tapped combination, its position and the API flag to a bottom sheet; the
     * tag lookup keeps a second sheet from opening while one is already showing.
     */
    public void showOfferingInfo(List<List
            <InternationalFlightCombinationsDataObject>> flightCombinationsDataObjectArrayList, InternationalFlightCombinationsDataObject data, int position, boolean needApiCall) {
        InternationalOfferingsBottomSheet offeringInfo = new InternationalOfferingsBottomSheet();
        Bundle args = new Bundle();
        args.putSerializable("flightDetailList", (Serializable) flightCombinationsDataObjectArrayList);
        args.putSerializable("data", data);
        args.putInt("position", position);
        args.putBoolean("needApiCall", needApiCall);
        offeringInfo.setArguments(args);

        if (getActivity().getSupportFragmentManager().findFragmentByTag("internationalOfferingInfo") == null) {
            offeringInfo.show(getActivity().getSupportFragmentManager().beginTransaction()
                    , "internationalOfferingInfo");
        }
    }

    /**
     * After bindViews, or for any one-way search, the flag is only stored for
     * updateSortBarVisibility to apply; only a round-trip call while preloaderLayout is still null
     * sets the calendar card's visibility directly.
     */
    public void setCalendarVisible(Boolean yes) {
        if (preloaderLayout != null || !isRoundTrip) {
            isCalendarEnabled = yes;
        } else if (yes) {
            calendarView.setVisibility(View.VISIBLE);
        } else {
            calendarView.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the current sort type and direction from the host and opens a fresh sheet each time,
     * keeping it in filterSortDialog for getFilterSortDialog.
     */
    public void showSortFilter() {
        FlightSortType type = null;
        boolean ascending = false;
        if (getActivity() != null) {
            InternationalFlightResultFetcherActivity activity =
                    ((InternationalFlightResultFetcherActivity) getActivity());
            type = activity.getSortType();
            ascending = activity.isSortAscending();
        }
        filterSortDialog = new FlightSortBottomSheet();
        filterSortDialog.setSortState(searchRequest, type, ascending);
        filterSortDialog.show(getActivity().getSupportFragmentManager(), "internationalFilterSort");
    }

    /**
     * Stores the fare rules, baggage and cancellation text on the first combination of the given
     * row, refreshes the list and forwards the data to the host. A bad position or any other
     * failure is logged and the host isn't called.
     */
    public void applyFareRules(String cancelationCharges,String baggageInfo,int position,FareRulesParentDetails fareRulesParentDetails){
        try {
            flightAdapter.setNoFareRules(false);
            flightAdapter.getItems().get(position).get(0).setFareRulesParentDetails(fareRulesParentDetails);
            flightAdapter.getItems().get(position).get(0).setBaggagesInfo(baggageInfo);
            flightAdapter.getItems().get(position).get(0).setCancellationCharges(cancelationCharges);
            flightAdapter.notifyDataSetChanged();
            ownerCallback.onFareRulesLoaded(cancelationCharges, baggageInfo, position, fareRulesParentDetails);
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    /**
     * Implemented by the host and obtained in onAttach(Context); applyFareRules uses it to pass
     * loaded fare rules on.
     */
    public interface FareRulesListener{
        public void onFareRulesLoaded(String cancelationCharges,String baggageInfo,int position,FareRulesParentDetails fareRulesParentDetails);
    }

    /**
     * The first two casts are required and rethrow with a message naming the missing interface;
     * the calendar listener is optional and a failure there is only logged.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            flightSelectedListener = (OnInternationalFlightSelectedListner) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnFlightSelectedListener");
        }

        try {
            resetFiltersListener = (OnErrorViewResetFilters) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnErrorViewResetFilters");
        }

        try {
            airfareCalendarListener = (OnAirfareCalendarLoadListener) activity;
            super.onAttach(activity);
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    /**
     * After 100 ms on the current thread's looper, once per instance, it fixes selectedDate to
     * departDate and selects the tab whose index is the days from today to departure; tabs start
     * at today, so departure five days ahead selects tab 5. The tab listener is installed only
     * after that selection, so the first selection doesn't restart the search. A departure before
     * today gives a negative index, and the resulting exception is caught and logged.
     */
    private void scheduleDateTabSelection() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!dateTabInitialised) {
                    selectedDate = departDate;
                    int diff = daysBetween(selectedDate,
                            new SimpleDateFormat("yyyy-MM-dd", Locale.US)
                                    .format(Calendar.getInstance().getTime()));

                    if (fareTabs != null && diff < fareTabs.getTabCount()) {
                        try {
                            fareTabs.getTabAt(diff).select();
                        } catch (Exception e) {
                            DebugLog.error(e.getMessage());
                        }
                    }
                    dateTabInitialised = true;

                    setupFareTabListener();
                }
            }
        }, 100);
    }

    /**
     * Only onTabSelected acts, so tapping the current tab again does nothing. The flow matches
     * onDateSelected with the date taken from the tab's FareDay tag, but it doesn't notify the
     * adapter or call setProperties.
     */
    private void setupFareTabListener() {
        fareTabs.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                ((InternationalFlightResultFetcherActivity) getActivity())
                        .getSearchQuery().setDepartDate(((FareDay) tab.getTag()).date.getTime());
                ((InternationalFlightResultFetcherActivity) getActivity())
                        .refreshOptionsMenu(false);
                ((InternationalFlightResultFetcherActivity) getActivity())
                        .updateBottomBar(false);
                flightList.clear();
                preloaderLayout.setVisibility(View.VISIBLE);

                if (isRoundTrip) {
                    faresLayout.setVisibility(View.GONE);
                } else {
                    faresLayout.setVisibility(View.GONE);
                }
                sortLayout.setVisibility(View.GONE);
                resultsCountLayout.setVisibility(View.GONE);
                ((InternationalFlightResultFetcherActivity) getActivity()).restartSearch();
                setBottomBarVisible(getActivity(), true);
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                // Offset from the baseline in days: a tab two days before selectedDate gives
                // daysBetween 2 and param1 -2.
                int diff = daysBetween(selectedDate,
                        simpleDateFormat.format(((FareDay) tab.getTag()).date));
                ((InternationalFlightResultFetcherActivity) getActivity())
                        .trackAction("action_type_pricestrip");
                analyticsParams.clear();
                analyticsParams.put("prodcut_name", "flights");
                analyticsParams.put("activity_name", "FlightSearchResultsActivity");
                analyticsParams.put("method_name", "flightSRPDateSliderClick");
                analyticsParams.put("param1", -diff);
                AnalyticsDispatcher.dispatchUserProperties(analyticsParams);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    public String getDepartDate() {
        return departDate;
    }

    public String getDestination() {
        return destination;
    }

    public String getOrigin() {
        return origin;
    }

    /**
     * Order is adults, children, infants, as stored by setPassengerCounts.
     */
    public int[] getPassengerCounts() {
        return new int[] {adultCount, childCount, infantCount};
    }

    public void onLoadingChanged(boolean isLoading) {
    }

    public void onPriceStripChanged(int price) {
    }

    public int getDefaultSortType() {
        return 0;
    }

    /**
     * Returns true in every case; this constant, not sortAscending, is what onItemSelected puts in
     * the one-way list intent's isAscending extra.
     */
    public boolean isAscending() {
        return true;
    }

    public boolean isShowTimer() {
        return showTimer;
    }

    public int getSessionTime() {
        return sessionTime;
    }

    public int getLastPosition() {
        return lastPosition;
    }

    public FlightSortBottomSheet getFilterSortDialog() {
        return filterSortDialog;
    }

    public View getEmptyView() {
        return includeEmptyView;
    }

    public RecyclerView getResultsRecyclerView() {
        return resultsRecyclerView;
    }

    public void setResultsRecyclerView(RecyclerView resultsRecyclerView) {
        this.resultsRecyclerView = resultsRecyclerView;
    }

    public void setShowTimer(boolean showTimer) {
        this.showTimer = showTimer;
    }

    public void setSessionTime(int sessionTime) {
        this.sessionTime = sessionTime;
    }

    public void setLastPosition(int lastPosition) {
        this.lastPosition = lastPosition;
    }

    /**
     * Creates a new empty map on each call; onActivityCreated calls it, so a recreated fragment
     * starts with no fare calendar data.
     */
    public void initialiseData() {
        fareMap = new SparseArrayCompat<>();
    }

    /**
     * Adapter expand callback forwarded to showOfferingInfo, which takes the same values with the
     * position moved after the tapped combination.
     */
    @Override
    public void onExpandRequested(int position, List<List<InternationalFlightCombinationsDataObject>> flightCombinationsDataObjectArrayList, InternationalFlightCombinationsDataObject data, boolean needApiCall) {
        showOfferingInfo(flightCombinationsDataObjectArrayList,data , position, needApiCall);
    }

    public interface ItemSelectionListener {
        void onItemSelected(int position, boolean isSelected);
    }
}
