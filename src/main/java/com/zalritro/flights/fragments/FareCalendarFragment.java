/*
 * Shows a horizontal strip of daily fares around the search's departure day, built from a fare
 * calendar cached in shared preferences, and lets a tap on a day change the search's depart date.
 * After attach and view creation, onActivityCreated reads the travel class and depart time and
 * wires the views. It calls loadFares only for economy when the remote slider flag is not "0".
 * loadFares fills calendarData off the main thread, then setupAdapter binds it to the RecyclerView
 * and scrolls to the selected day. A tap may extend the window through the graph before the host
 * is notified, and updateSelectedFare later patches the fare of the point at selectedIndex.
 */
package com.zalritro.flights.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import calendar.FareCalendarData;
import calendar.FareCalendarDay;
import app.logging.DebugLog;

import com.zalritro.appcommons.activity.YatraToolkitApplication;
import com.zalritro.appcommons.utils.CoroutinesAsyncTask;
import com.zalritro.appcommons.utils.SharedPreferenceUtils;
import com.zalritro.flights.R;
import com.zalritro.flights.activity.InternationalFlightResultFetcherActivity;
import com.zalritro.flights.adapters.CalendarFareAdapter;
import com.zalritro.flights.graph.YatraLineGraph;
import com.zalritro.flights.graph.interfaces.OnClickGraphListener;
import com.zalritro.flights.graph.utils.GraphUtil;
import com.zalritro.flights.interfaces.ItemClickCallback;
import com.zalritro.flights.interfaces.OnGetResponse;
import com.zalritro.flights.utils.FlightSharedPreferenceUtils;
import com.zalritro.flights.utils.Helper;
import com.zalritro.flights.view.CenterLayoutManager;
import com.zalritro.toolkit.calendar.newcalendar.FareCalendarResponse;
import com.zalritro.toolkit.calendar.newcalendar.FareDate;
import com.zalritro.utilities.utils.FirebaseRemoteConfigSingleton;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class FareCalendarFragment extends Fragment implements ItemClickCallback, OnGetResponse {
    private static final String TAG = FareCalendarFragment.class.getSimpleName();
    private YatraLineGraph lineGraph;
    private boolean showGraph = true;
    private OnClickGraphListener graphClickListener;
    private HorizontalScrollView chartScrollView;
    /**
     * Points shown in the strip; replaced in onCreateView, reset and refilled by each loadFares,
     * and indexed by selectedIndex and by adapter positions.
     */
    private FareCalendarData calendarData;
    private LinearLayout opaqueContainer;
    private RelativeLayout graphContainer;
    private boolean isEconomy;
    private InternationalFlightResultFetcherActivity resultActivity;
    /**
     * Depart time in epoch milliseconds that loadFares builds its window from; 0 until read from
     * the search query in onActivityCreated, then moved by selectDate.
     */
    private long selectedDepartTime = 0;
    private Handler handler;
    /**
     * Position of the chosen day in calendarData's points, written by the graph callbacks and
     * selectDate and read by updateSelectedFare, which skips -1.
     */
    private int selectedIndex;
    OnDateSelectedListener dateListener;
    private RecyclerView recyclerView;
    private CalendarFareAdapter calendarAdapter;
    /**
     * Static, so one value is shared by every instance and outlives the fragment; set from the
     * stored search query in initialiseData.
     */
    public static Date departDate;
    /**
     * True only after setupAdapter has attached an adapter for a non-empty window.
     */
    private boolean adapterReady;

    /**
     * Implemented by the host activity, which onAttach casts to; receives the day chosen from the
     * graph or the list.
     */
    public interface OnDateSelectedListener {
        void onDateChosen(FareCalendarDay item);
    }

    /**
     * Must run before initViews, which hands the Handler created here to the line graph; the
     * travel class is compared ignoring case.
     */
    private void initialiseData() {
        handler = new Handler();
        isEconomy = FlightSharedPreferenceUtils.getFlightBookingTravelClass(resultActivity).equalsIgnoreCase("Economy");
        departDate = new Date(SharedPreferenceUtils.getFlightSearchQueryObject(requireContext()).getDepartDate());
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        initialiseData();
        initViews();

        // The search query's depart time seeds selectedDepartTime; with no activity or no query it
        // stays 0.
        if (getActivity() != null && ((InternationalFlightResultFetcherActivity) getActivity()).getSearchQuery() != null) {
            selectedDepartTime = (((InternationalFlightResultFetcherActivity) getActivity()).getSearchQuery()).getDepartDate();
        }
        // Fares load only for economy and when the remote flag is anything other than "0"
        // (ignoring case); otherwise the whole graph area is hidden.
        if (isEconomy && !FirebaseRemoteConfigSingleton.getTag("flight_fare_date_slider_enabled").equalsIgnoreCase("0")) {
            loadFares(resultActivity);
        } else {
            graphContainer.setVisibility(View.GONE);
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A context that is not the expected activity, or does not implement
        // OnDateSelectedListener, is only logged, leaving the field whose cast failed, and any
        // after it, null.
        try {
            resultActivity = (InternationalFlightResultFetcherActivity) context;
            dateListener = (OnDateSelectedListener) context;
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.fragment_international_line_graph, container, false);
        // A fresh FareCalendarData per view, so a recreated view starts with no points.
        calendarData = new FareCalendarData();
        return view;
    }

    public void initViews() {

        // Publishes this instance through a static field of the activity class.
        InternationalFlightResultFetcherActivity.fareCalendarFragment = this;
        chartScrollView = (HorizontalScrollView) getView().findViewById(R.id.chart_h_scroll_lay);
        recyclerView = (RecyclerView) getView().findViewById(R.id.recyclerViewFareCalender);
        // Horizontal layout manager for the per-day fare list.
        recyclerView.setLayoutManager(new CenterLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false));

        opaqueContainer = getView().findViewById(R.id.opaque_lay_container);

        graphContainer = getView().findViewById(R.id.graph_container);
        graphClickListener = new GraphClickListener();

        lineGraph = getView().findViewById(R.id.yatra_line_graph);
        // The graph is bound to the scroll view and to the Handler from initialiseData, so
        // initialiseData must run first.
        lineGraph.setHoriZontalScrollView(chartScrollView);
        lineGraph.setHandler(handler);

    }

    /**
     * Graph tap handler: writes the tapped day into the search query, then on the Handler extends
     * the window if the tap is near either end and notifies dateListener.
     */
    private class GraphClickListener implements OnClickGraphListener {

        @Override
        public void onClick(final int position, int which) {

            if (((InternationalFlightResultFetcherActivity) getActivity()).getSearchQuery() != null) {
                // With -1 the query keeps its current depart date.
                if (position != -1) {

                    FareCalendarDay data = calendarData.getPoints().get(position);
                    ((InternationalFlightResultFetcherActivity) getActivity()).getSearchQuery().setDepartDate(data.getDate().getTime());
                }
            }


            if (opaqueContainer != null) {
                opaqueContainer.setVisibility(View.GONE);
            }

            // Deferred to the Handler's queue so the window checks run after the current event has
            // finished.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Date first = calendarData.getPoints().get(calendarData.getFirstIndex()).getDate();
                    Date selectedDate = calendarData.getPoints().get(position).getDate();
                    Date last = calendarData.getPoints().get(calendarData.getLastIndex()).getDate();

                    // Near the start the window grows backwards by a count derived from the
                    // selected and first dates; otherwise, near the end, it grows forwards by a
                    // count from selected to last. At most one branch runs.
                    if (GraphUtil.isExistInPreviousWindow(position)) {

                        int previousAdd = GraphUtil.getPreviousNumberOfDaysToAdd(selectedDate, first);
                        prependPreviousDates(previousAdd, calendarData);

                    } else if (GraphUtil.isExistInLastWindow(selectedDate, last)) {

                        int daysToAdd = GraphUtil.getNumberOfDaysToAdd(selectedDate, last);

                        appendForwardDates(daysToAdd, calendarData);
                    }
                    dateListener.onDateChosen(calendarData.getPoints().get(position));
                }
            });

        }

        @Override
        public void onUpdateIndex(int index) {
            selectedIndex = index;
        }
    }


    /**
     * Builds daysToAppend grey points starting the day after the current last point, looks fares
     * up in the cached calendar, and hands them to the graph's appendPoints rather than to
     * calendarData; zero days yields an empty list.
     */
    private void appendForwardDates(final int daysToAppend, final FareCalendarData calenderData) {

        final SimpleDateFormat dateFormat = new SimpleDateFormat("MMyydd", Locale.US);
        FareCalendarResponse fare = FlightSharedPreferenceUtils.getFareCalendar(YatraToolkitApplication.getAppContext());
        HashMap<String, HashMap<String, FareDate>> departFaresMap = null;
        if (null != fare) {
            departFaresMap = fare.getDepartFares();
        }
        Date lastDate = calenderData.getPoints().get(calenderData.getLastIndex()).getDate();

        Calendar calendar = GraphUtil.getCalendar(lastDate);
        // Calendar is lenient by default, so stepping past month end rolls over, e.g. day 31 plus
        // one becomes day 1 of the next month.
        calendar.set(Calendar.DATE, calendar.get(Calendar.DAY_OF_MONTH) + 1);

        List<FareCalendarDay> list = new ArrayList<>();

        for (int i = 0; i < daysToAppend; i++) {
            // Time fields cleared per point so each stored Date sits at midnight down to the
            // second.
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);

            int dateInMonth = calendar.get(Calendar.DAY_OF_MONTH);
            // "MMyydd" cut to four characters gives month then two-digit year, the outer key of
            // the depart fare map; the inner key is the two-digit day built below.
            String key = dateFormat.format(calendar.getTime()).substring(0, 4);
            HashMap<String, FareDate> fareDateHashMap = null;
            if (null != departFaresMap) {
                fareDateHashMap = departFaresMap.get(key);
            }
            // Days below 10 get a leading zero, so day 5 looks up "05".
            String date = (dateInMonth <= 9) ? ("0" + dateInMonth) : ("" + dateInMonth);

            FareCalendarDay graphObject = new FareCalendarDay();
            // A missing month or a missing day both give fare 0.
            if (fareDateHashMap == null) {

                graphObject.setDate(calendar.getTime());
                graphObject.setFare(0);

            } else {
                FareDate fareAtDate = fareDateHashMap.get(date);
                if (fareAtDate == null) {
                    graphObject.setDate(calendar.getTime());
                    graphObject.setFare(0);
                } else {

                    graphObject.setDate(calendar.getTime());
                    // The fare is narrowed to int by the cast.
                    graphObject.setFare((int) fareAtDate.getFareOfTheDay());
                }
            }
            // Zero fare marks the day unavailable; a real fare leaves the flag at the
            // FareCalendarDay default.
            if (graphObject.getFare() == 0) {
                graphObject.setFareAvailable(false);
            }
            int color = Color.GRAY;
            graphObject.setColor(color);
            graphObject.setPaintWidth(5);
            graphObject.setScale(1);

            list.add(graphObject);
            // Calendar.getTime returned a new Date above, so advancing the calendar does not alter
            // points already built.
            calendar.add(Calendar.DAY_OF_MONTH, 1);

        }
        lineGraph.appendPoints(list);
    }

    /**
     * Mirror of appendForwardDates walking backwards from the day before the first point; unlike
     * it, this also flags today's date.
     */
    private void prependPreviousDates(final int daysToPrepend, final FareCalendarData calenderData) {

        final SimpleDateFormat dateFormat = new SimpleDateFormat("MMyydd", Locale.US);
        FareCalendarResponse fare = FlightSharedPreferenceUtils.getFareCalendar(YatraToolkitApplication.getAppContext());
        HashMap<String, HashMap<String, FareDate>> departFaresMap = null;
        if (null != fare) {
            departFaresMap = fare.getDepartFares();
        }

        Date firstDate = calenderData.getPoints().get(calenderData.getFirstIndex()).getDate();

        Calendar calendar = GraphUtil.getCalendar(firstDate);
        // Lenient rollover again: day 1 minus one becomes the last day of the previous month.
        calendar.set(Calendar.DATE, calendar.get(Calendar.DAY_OF_MONTH) - 1);

        List<FareCalendarDay> list = new ArrayList<>();

        for (int i = daysToPrepend; i > 0; i--) {
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);

            int dateInMonth = calendar.get(Calendar.DAY_OF_MONTH);
            String key = dateFormat.format(calendar.getTime()).substring(0, 4);

            HashMap<String, FareDate> fareDateHashMap = null;
            if (null != departFaresMap) {
                fareDateHashMap = departFaresMap.get(key);
            }
            String date = (dateInMonth <= 9) ? ("0" + dateInMonth) : ("" + dateInMonth);

            FareCalendarDay graphObject = new FareCalendarDay();

            if (fareDateHashMap == null) {
                graphObject.setDate(calendar.getTime());
                graphObject.setFare(0);

            } else {
                FareDate fareAtDate = fareDateHashMap.get(date);
                if (fareAtDate == null) {
                    graphObject.setDate(calendar.getTime());
                    graphObject.setFare(0);
                } else {

                    graphObject.setDate(calendar.getTime());
                    graphObject.setFare((int) fareAtDate.getFareOfTheDay());
                }
            }
            if (graphObject.getFare() == 0) {
                graphObject.setFareAvailable(false);
            }
            if (GraphUtil.isCurrentDate(calendar)){
                graphObject.setCurrentDate(true);
            }

            int color = Color.GRAY;
            graphObject.setColor(color);
            graphObject.setPaintWidth(5);
            graphObject.setScale(1);

            // Walking backwards but inserting at the front keeps the list ascending: with the
            // first point on day 10 and three days, it builds 9, 8, 7 and ends as [7, 8, 9].
            list.add(0, graphObject);
            calendar.add(Calendar.DAY_OF_MONTH, -1);

        }
        lineGraph.prependPoints(list);

    }

    /**
     * Binds the loaded window to the list, or hides the graph area when nothing can be shown: no
     * matching day (-1), the activity gone or finishing, no graph view, or no points.
     */
    private void setupAdapter(Integer selectedIndex) {
        if (selectedIndex == -1 || getActivity() == null || getActivity().isFinishing() || lineGraph == null || calendarData.getPoints().size() <= 0) {
            graphContainer.setVisibility(View.GONE);
            adapterReady = false;
            return;
        }
        adapterReady = true;

        // The adapter shares calendarData's points list and reports taps back through onItemClick.
        CalendarFareAdapter adapter = new CalendarFareAdapter(calendarData.getPoints(), this, null);
        calendarAdapter = adapter;
        recyclerView.setAdapter(adapter);

        // Posted so the scroll runs after the RecyclerView has taken the new adapter.
        recyclerView.post(() -> scrollToIndex(selectedIndex));

        Helper.INSTANCE.useSomeDelay(10, recyclerView, calendarData.getPoints().size());
    }

    // Rebuilds the fare points for the current window around the selected depart date.
    private void loadFares(final InternationalFlightResultFetcherActivity resultActivity) {
        // resultActivity is what onAttach cast; with none, or a finishing one, nothing is rebuilt.
        if (resultActivity == null || resultActivity.isFinishing()) {
            return;
        }
        new CoroutinesAsyncTask<Void, Void, Integer>() {

            @Override
            public Integer doInBackground(Void... params) {
                // Stays -1 when no day in the window matches selectedDepartTime, and setupAdapter
                // then hides the graph.
                int selectedIndex = -1;
                try {
                    Helper.INSTANCE.setHandler(null);
                    if (calendarData != null) {
                        // Reset first so the window is rebuilt from scratch rather than added to
                        // the previous one.
                        calendarData.reset();
                    }
                    // The window starts at the date GraphUtil.getStartDate derives from the depart
                    // time with argument 9; the loop then adds getCurrentWindowSize days from
                    // there.
                    long firstDateInTime = GraphUtil.getStartDate(selectedDepartTime, 9).getTime().getTime();
                    FareCalendarResponse fare = FlightSharedPreferenceUtils.getFareCalendar(YatraToolkitApplication.getAppContext());
                    Calendar cal = Calendar.getInstance();
                    cal.setTimeInMillis(firstDateInTime);
                    cal.set(Calendar.HOUR_OF_DAY, 0);
                    cal.set(Calendar.MINUTE, 0);
                    cal.set(Calendar.SECOND, 0);
                    final SimpleDateFormat dateFormat = new SimpleDateFormat("MMyydd",Locale.US);

                    HashMap<String, HashMap<String, FareDate>> departFaresMap = null;
                    if (null != fare) {
                        departFaresMap = fare.getDepartFares();
                    }
                    int noOfDaysToAdd = GraphUtil.getCurrentWindowSize((GraphUtil.getCalendar(firstDateInTime).getTime()));
                    for (int i = 1; i <= noOfDaysToAdd;i++) {

                        String key = dateFormat.format(cal.getTime()).substring(0, 4);
                        HashMap<String, FareDate> fareDateHashMap = null;
                        if (null != departFaresMap) {
                            fareDateHashMap = departFaresMap.get(key);
                        }
                        int dateInMonth = cal.get(Calendar.DAY_OF_MONTH);
                        String date = (dateInMonth <= 9) ? ("0" + dateInMonth) : ("" + dateInMonth);
                        // The match's index equals the point count before addDayItem, which is the
                        // position this day is about to take.
                        if(GraphUtil.isEqualDates(selectedDepartTime,cal.getTime().getTime())){
                            selectedIndex = calendarData.getPoints().size();
                        }

                        // A missing month adds a zero-fare day with colour -1; a month present but
                        // day missing gives a grey zero-fare day; otherwise the fare is cast to
                        // int.
                        if (fareDateHashMap == null) {
                            addDayItem(0, cal, -1);
                        } else {
                            FareDate fareAtDate = fareDateHashMap.get(date);
                            if (fareAtDate == null) {
                                addDayItem(0, cal, Color.GRAY);
                            } else {
                                addDayItem((int) fareAtDate.getFareOfTheDay(), cal, Color.GRAY);
                            }
                        }
                        cal.add(Calendar.DAY_OF_MONTH, 1);
                    }
                } catch (Exception exc) {
                    DebugLog.error(exc.getMessage());
                }

                return selectedIndex;
            }

            @Override
            public void onPostExecute(Integer selectedIndex) {
                // Runs after the background work, so setupAdapter can touch views.
                setupAdapter(selectedIndex);
            }
        }.execute();
    }


    /**
     * Clears the hour, minute and second on the caller's Calendar itself, then snapshots it as the
     * point's date; zero fare marks the day unavailable and today's date is flagged as current.
     */
    private void addDayItem(int fare, Calendar selectedCalender, int color) {
        FareCalendarDay graphObject = new FareCalendarDay();
        selectedCalender.set(Calendar.HOUR_OF_DAY, 0);
        selectedCalender.set(Calendar.MINUTE, 0);
        selectedCalender.set(Calendar.SECOND, 0);

        if (fare == 0) {
            graphObject.setFareAvailable(false);
        }
        if (GraphUtil.isCurrentDate(selectedCalender)) {
            graphObject.setCurrentDate(true);
        }
        graphObject.setFare(fare);
        graphObject.setDate(selectedCalender.getTime());
        graphObject.setColor(color);
        graphObject.setPaintWidth(5);
        graphObject.setScale(1);
        calendarData.addPoint(graphObject);
    }

    @Override
    public void onItemClick(int adapterPosition, boolean flag) {
        // List taps take the same path as selectDate; the flag is ignored.
        selectDate(adapterPosition);
    }

    /**
     * Reacts only to the "fare" key, reloading under the same economy and remote-flag gate as
     * onActivityCreated; failures are logged, not thrown.
     */
    public void onFarePreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if (key != null && key.equals("fare")) {
            try {

                if (isEconomy && !FirebaseRemoteConfigSingleton.getTag("flight_fare_date_slider_enabled").equalsIgnoreCase("0")) {
                    loadFares(resultActivity);
                } else {
                    graphContainer.setVisibility(View.GONE);
                }

            } catch (Exception e) {
                DebugLog.infoTagged("YatraLineChart", "onSharedPreferenceChanged exception:" + e);
            }
        }
    }


    /**
     * The index is ignored; only the overlay is hidden.
     */
    public void hideOpaqueContainer(int index) {

        if (opaqueContainer != null) {
            opaqueContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Unlike the graph tap, this also moves selectedDepartTime, so the loadFares called after
     * notifying the listener rebuilds the window from the new day.
     */
    private void selectDate(int position) {
        selectedIndex = position;
        if (((InternationalFlightResultFetcherActivity) getActivity()).getSearchQuery() != null && position != -1) {
            FareCalendarDay data = calendarData.getPoints().get(position);
            selectedDepartTime = data.getDate().getTime();
            ((InternationalFlightResultFetcherActivity) getActivity()).getSearchQuery().setDepartDate(data.getDate().getTime());
        }
        if (opaqueContainer != null) {
            opaqueContainer.setVisibility(View.GONE);
        }

        handler.post(new Runnable() {
            @Override
            public void run() {
                // Everything is skipped when position is -1 or past the end of the current points.
                if (calendarData.getPoints().size() > position && position != -1) {
                    Date first = calendarData.getPoints().get(calendarData.getFirstIndex()).getDate();
                    Date selectedDate = calendarData.getPoints().get(position).getDate();
                    Date last = calendarData.getPoints().get(calendarData.getLastIndex()).getDate();

                    if (GraphUtil.isExistInPreviousWindow(position)) {

                        int previousAdd = GraphUtil.getPreviousNumberOfDaysToAdd(selectedDate, first);
                        prependPreviousDates(previousAdd, calendarData);

                    } else if (GraphUtil.isExistInLastWindow(selectedDate, last)) {

                        int daysToAdd = GraphUtil.getNumberOfDaysToAdd(selectedDate, last);

                        appendForwardDates(daysToAdd, calendarData);
                    }
                    try {
                        dateListener.onDateChosen(calendarData.getPoints().get(position));
                        loadFares(resultActivity);
                    } catch (Exception e) {
                        opaqueContainer.setVisibility(View.GONE);
                    }
                }
            }
        });
    }


    private void scrollToIndex(final Integer selectedIndex) {
        recyclerView.scrollToPosition(selectedIndex);
    }

    /**
     * Applies a fare fetched for the selected day; posted on the Handler so it runs after any
     * selection work already queued.
     */
    public void updateSelectedFare(final int fare) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Only indices from 0 to the last index are touched; a zero fare, or one equal to
                // the non-zero stored fare, leaves the point unchanged.
                if (calendarData != null && calendarData.getLastIndex() >= selectedIndex && selectedIndex != -1) {
                    FareCalendarDay selectedDay = calendarData.getPoints().get(selectedIndex);
                    if (fare != 0) {
                        if (fare != selectedDay.getFare() || selectedDay.getFare() == 0) {
                            selectedDay.setFare(fare);
                            calendarData.updatePoint(selectedDay);

                            // Today's point is flagged as current date; any other day is marked as
                            // having a fare.
                            if (GraphUtil.isCurrentDate(GraphUtil.getCalendar(selectedDay.getDate()))) {
                                selectedDay.setCurrentDate(true);
                            } else {
                                selectedDay.setFareAvailable(true);
                            }
                            lineGraph.postInvalidateDelayed(300);
                        }
                    }
                }
                // The redraw and the adapter update happen even when the point was left alone, so
                // the adapter also receives a zero fare.
                lineGraph.postInvalidateDelayed(300);
                if (calendarAdapter != null) {
                    calendarAdapter.setSelectedFare(fare);
                }
            }
        });
    }

    @Override
    public void onGetResponse() {

    }
}
