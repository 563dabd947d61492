/*
 * Binds a results layout whose root is a CoordinatorLayout to typed references for 38 of its
 * descendant views, including two RecyclerViews, four CheckedTextView and LinearLayout pairs, a
 * SeekBar, a ProgressBar and a custom graph view. Either inflate overload inflates the layout and
 * passes the root to bind. bind looks up every required view in a fixed order and builds the
 * binding only if all of them are found. Three of the found views are wrapped in their own binding
 * objects rather than stored raw. If any view is missing, binding stops with a
 * NullPointerException naming the first absent id.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zalritro.flights.R;
import com.zalritro.flights.graph.YatraLineGraph;

public final class OneWayResultBinding implements ViewBinding {
    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final ConstraintLayout calendarLayout;

    @NonNull
    public final HorizontalScrollView chartHorizontalScroll;

    /**
     * Typed as a plain View, so only View methods are reachable without a cast.
     */
    @NonNull
    public final View dimBackground;

    @NonNull
    public final TextView dummyText;

    /**
     * Holds a binding object, not a view: bind finds the view with id fare_predictor and wraps it
     * with FarePredictorBinding.bind, so callers reach that view through this object.
     */
    @NonNull
    public final FarePredictorBinding farePredictor;

    /**
     * Built the same way as farePredictor, by wrapping the view found under flightFare.
     */
    @NonNull
    public final FlightFareBinding flightFare;

    /**
     * Built the same way as farePredictor, by wrapping the view found under
     * flight_persuasion_hack_strip.
     */
    @NonNull
    public final FlightPersuasionHackStripBinding flightPersuasionStrip;

    @NonNull
    public final RelativeLayout graphContainer;

    @NonNull
    public final ProgressBar graphLoader;

    /**
     * Stored as a plain View, unlike the three binding fields above, so no nested binding is
     * created for it.
     */
    @NonNull
    public final View includeEmptyView;

    @NonNull
    public final RelativeLayout ivCalendar;

    @NonNull
    public final LinearLayout layoutHeader;

    @NonNull
    public final CardView layoutMonth;

    @NonNull
    public final View lineSeparatorViewTab;

    @NonNull
    public final TextView numOfFlights;

    @NonNull
    public final LinearLayout opaqueLayContainer;

    @NonNull
    public final CollapsingToolbarLayout parentFirstLayout;

    @NonNull
    public final LinearLayout parentTvMonthYear;

    @NonNull
    public final LinearLayout preloaderLayoutFlightOneWay;

    @NonNull
    public final LinearLayout progressLayout;

    @NonNull
    public final RecyclerView recycleCalendarView;

    @NonNull
    public final RecyclerView recycleViewOneWayFlight;

    @NonNull
    public final SeekBar resultsProgressbar;

    /**
     * Each of the four sort options has a CheckedTextView and a LinearLayout, and each is looked
     * up separately. Both members of every pair must exist for bind to succeed.
     */
    @NonNull
    public final CheckedTextView sortArrivalTimeButton;

    @NonNull
    public final LinearLayout sortArrivalTimeLinearLayout;

    @NonNull
    public final CheckedTextView sortDepartTimeButton;

    @NonNull
    public final LinearLayout sortDepartTimeLinearLayout;

    @NonNull
    public final CheckedTextView sortDurationButton;

    @NonNull
    public final LinearLayout sortDurationLinearLayout;

    /**
     * Typed as ConstraintLayout, so the view with id sort_linearlayout must be a ConstraintLayout,
     * or the typed lookup in bind throws ClassCastException.
     */
    @NonNull
    public final ConstraintLayout sortLinearLayout;

    @NonNull
    public final CheckedTextView sortPriceButton;

    @NonNull
    public final LinearLayout sortPriceLinearLayout;

    @NonNull
    public final FrameLayout tutorialFrameLayout;

    /**
     * Typed as LinearLayout, not TextView, so text must be set on its children rather than on this
     * view.
     */
    @NonNull
    public final LinearLayout tvResultsCount;

    @NonNull
    public final TextView tvSelectedMonth;

    @NonNull
    public final TextView tvSelectedYear;

    /**
     * The custom graph view from the graph package, bound from id yatra_line_graph.
     */
    @NonNull
    public final YatraLineGraph lineGraph;

    /**
     * Private and exposed only through getRoot. bind fills it by casting the view it was given.
     */
    @NonNull
    private final CoordinatorLayout rootLayout;

    /**
     * Private, so instances come only from bind. It stores references without checking them,
     * because bind has already rejected every null before calling it.
     */
    private OneWayResultBinding(@NonNull CoordinatorLayout rootLayout, @NonNull AppBarLayout appBarLayout,
            @NonNull ConstraintLayout calendarLayout, @NonNull HorizontalScrollView chartHorizontalScroll,
            @NonNull View dimBackground, @NonNull TextView dummyText, @NonNull FarePredictorBinding farePredictor,
            @NonNull FlightFareBinding flightFare, @NonNull FlightPersuasionHackStripBinding flightPersuasionStrip,
            @NonNull RelativeLayout graphContainer, @NonNull ProgressBar graphLoader,
            @NonNull View includeEmptyView, @NonNull RelativeLayout ivCalendar,
            @NonNull LinearLayout layoutHeader, @NonNull CardView layoutMonth,
            @NonNull View lineSeparatorViewTab, @NonNull TextView numOfFlights,
            @NonNull LinearLayout opaqueLayContainer, @NonNull CollapsingToolbarLayout parentFirstLayout,
            @NonNull LinearLayout parentTvMonthYear, @NonNull LinearLayout preloaderLayoutFlightOneWay,
            @NonNull LinearLayout progressLayout, @NonNull RecyclerView recycleCalendarView,
            @NonNull RecyclerView recycleViewOneWayFlight, @NonNull SeekBar resultsProgressbar,
            @NonNull CheckedTextView sortArrivalTimeButton, @NonNull LinearLayout sortArrivalTimeLinearLayout,
            @NonNull CheckedTextView sortDepartTimeButton,
            @NonNull LinearLayout sortDepartTimeLinearLayout,
            @NonNull CheckedTextView sortDurationButton, @NonNull LinearLayout sortDurationLinearLayout,
            @NonNull ConstraintLayout sortLinearLayout, @NonNull CheckedTextView sortPriceButton,
            @NonNull LinearLayout sortPriceLinearLayout, @NonNull FrameLayout tutorialFrameLayout,
            @NonNull LinearLayout tvResultsCount, @NonNull TextView tvSelectedMonth,
            @NonNull TextView tvSelectedYear, @NonNull YatraLineGraph lineGraph) {
        this.rootLayout = rootLayout;
        this.appBarLayout = appBarLayout;
        this.calendarLayout = calendarLayout;
        this.chartHorizontalScroll = chartHorizontalScroll;
        this.dimBackground = dimBackground;
        this.dummyText = dummyText;
        this.farePredictor = farePredictor;
        this.flightFare = flightFare;
        this.flightPersuasionStrip = flightPersuasionStrip;
        this.graphContainer = graphContainer;
        this.graphLoader = graphLoader;
        this.includeEmptyView = includeEmptyView;
        this.ivCalendar = ivCalendar;
        this.layoutHeader = layoutHeader;
        this.layoutMonth = layoutMonth;
        this.lineSeparatorViewTab = lineSeparatorViewTab;
        this.numOfFlights = numOfFlights;
        this.opaqueLayContainer = opaqueLayContainer;
        this.parentFirstLayout = parentFirstLayout;
        this.parentTvMonthYear = parentTvMonthYear;
        this.preloaderLayoutFlightOneWay = preloaderLayoutFlightOneWay;
        this.progressLayout = progressLayout;
        this.recycleCalendarView = recycleCalendarView;
        this.recycleViewOneWayFlight = recycleViewOneWayFlight;
        this.resultsProgressbar = resultsProgressbar;
        this.sortArrivalTimeButton = sortArrivalTimeButton;
        this.sortArrivalTimeLinearLayout = sortArrivalTimeLinearLayout;
        this.sortDepartTimeButton = sortDepartTimeButton;
        this.sortDepartTimeLinearLayout = sortDepartTimeLinearLayout;
        this.sortDurationButton = sortDurationButton;
        this.sortDurationLinearLayout = sortDurationLinearLayout;
        this.sortLinearLayout = sortLinearLayout;
        this.sortPriceButton = sortPriceButton;
        this.sortPriceLinearLayout = sortPriceLinearLayout;
        this.tutorialFrameLayout = tutorialFrameLayout;
        this.tvResultsCount = tvResultsCount;
        this.tvSelectedMonth = tvSelectedMonth;
        this.tvSelectedYear = tvSelectedYear;
        this.lineGraph = lineGraph;
    }

    /**
     * Narrows the ViewBinding return type to CoordinatorLayout, so callers get the root's concrete
     * type without a cast.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static OneWayResultBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no container layout params and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OneWayResultBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing false makes inflate return the layout's own root rather than parent, which bind
        // needs. Attachment is done separately below.
        View root = inflater.inflate(R.layout.flight_oneway_result_layout, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OneWayResultBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, which is reported if that view is missing.
        int id;
        // Every failed lookup breaks out of this block to the error code after it, so later
        // lookups never run. If both calendarLayout and graph_loader were absent, only
        // calendarLayout would be reported, because its check comes first.
        missingId: {
            id = R.id.app_bar_layout;
            // findChildViewById is generic, so the declared type of each local decides the cast. A
            // view of another type under this id throws ClassCastException here, not the
            // NullPointerException below.
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.calendarLayout;
            ConstraintLayout calendarLayout = ViewBindings.findChildViewById(rootView, id);
            if (calendarLayout == null) {
                break missingId;
            }

            id = R.id.chart_h_scroll_lay;
            HorizontalScrollView chartHorizontalScroll = ViewBindings.findChildViewById(rootView, id);
            if (chartHorizontalScroll == null) {
                break missingId;
            }

            id = R.id.dim_background;
            View dimBackground = ViewBindings.findChildViewById(rootView, id);
            if (dimBackground == null) {
                break missingId;
            }

            id = R.id.dummy_text_id;
            TextView dummyText = ViewBindings.findChildViewById(rootView, id);
            if (dummyText == null) {
                break missingId;
            }

            id = R.id.fare_predictor;
            // The included view is fetched as a plain View and null-checked first, so the nested
            // bind runs only when the view is present.
            View farePredictor = ViewBindings.findChildViewById(rootView, id);
            if (farePredictor == null) {
                break missingId;
            }
            // Any exception thrown inside this nested bind propagates out of this method unchanged
            // and skips the message built after the labelled block.
            FarePredictorBinding farePredictorBinding = FarePredictorBinding.bind(farePredictor);

            id = R.id.flightFare;
            View flightFare = ViewBindings.findChildViewById(rootView, id);
            if (flightFare == null) {
                break missingId;
            }
            // Like farePredictor, this view is wrapped only after its null check passes, and
            // errors from the nested bind propagate unchanged.
            FlightFareBinding flightFareBinding = FlightFareBinding.bind(flightFare);

            id = R.id.flight_persuasion_hack_strip;
            View flightPersuasionStrip = ViewBindings.findChildViewById(rootView, id);
            if (flightPersuasionStrip == null) {
                break missingId;
            }
            // Like farePredictor, this view is wrapped only after its null check passes, and
            // errors from the nested bind propagate unchanged.
            FlightPersuasionHackStripBinding flightPersuasionHackStripBinding = FlightPersuasionHackStripBinding.bind(flightPersuasionStrip);

            id = R.id.graph_container;
            RelativeLayout graphContainer = ViewBindings.findChildViewById(rootView, id);
            if (graphContainer == null) {
                break missingId;
            }

            id = R.id.graph_loader;
            ProgressBar graphLoader = ViewBindings.findChildViewById(rootView, id);
            if (graphLoader == null) {
                break missingId;
            }

            id = R.id.include_empty_view;
            // Kept as a plain View. Only its presence is checked, and no nested binding is built
            // for it.
            View includeEmptyView = ViewBindings.findChildViewById(rootView, id);
            if (includeEmptyView == null) {
                break missingId;
            }

            id = R.id.ivCalendar;
            RelativeLayout ivCalendar = ViewBindings.findChildViewById(rootView, id);
            if (ivCalendar == null) {
                break missingId;
            }

            id = R.id.layout_header;
            LinearLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
            if (layoutHeader == null) {
                break missingId;
            }

            id = R.id.layoutMonth;
            CardView layoutMonth = ViewBindings.findChildViewById(rootView, id);
            if (layoutMonth == null) {
                break missingId;
            }

            id = R.id.lineSeperatorViewTab;
            View lineSeperatorViewTab = ViewBindings.findChildViewById(rootView, id);
            if (lineSeperatorViewTab == null) {
                break missingId;
            }

            id = R.id.numOfFlights;
            TextView numOfFlights = ViewBindings.findChildViewById(rootView, id);
            if (numOfFlights == null) {
                break missingId;
            }

            id = R.id.opaque_lay_container;
            LinearLayout opaqueLayContainer = ViewBindings.findChildViewById(rootView, id);
            if (opaqueLayContainer == null) {
                break missingId;
            }

            id = R.id.parent_first_layout;
            CollapsingToolbarLayout parentFirstLayout = ViewBindings.findChildViewById(rootView, id);
            if (parentFirstLayout == null) {
                break missingId;
            }

            id = R.id.parent_tv_month_year;
            LinearLayout parentTvMonthYear = ViewBindings.findChildViewById(rootView, id);
            if (parentTvMonthYear == null) {
                break missingId;
            }

            id = R.id.preloader_layout_flight_one_way;
            LinearLayout preloaderLayoutFlightOneWay = ViewBindings.findChildViewById(rootView, id);
            if (preloaderLayoutFlightOneWay == null) {
                break missingId;
            }

            id = R.id.progress_layout;
            LinearLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
            if (progressLayout == null) {
                break missingId;
            }

            id = R.id.recycleCalendarView;
            // The two RecyclerViews are looked up separately by id. Neither lookup depends on the
            // other beyond the fixed order.
            RecyclerView recycleCalendarView = ViewBindings.findChildViewById(rootView, id);
            if (recycleCalendarView == null) {
                break missingId;
            }

            id = R.id.recycleViewOneWayFlight;
            RecyclerView recycleViewOneWayFlight = ViewBindings.findChildViewById(rootView, id);
            if (recycleViewOneWayFlight == null) {
                break missingId;
            }

            id = R.id.results_progressbar;
            SeekBar resultsProgressbar = ViewBindings.findChildViewById(rootView, id);
            if (resultsProgressbar == null) {
                break missingId;
            }

            // The sort lookups run in the order arrival, depart, duration, then the shared
            // container, then price. That order decides which id is reported when several are
            // missing.
            id = R.id.sort_arrivaltime_button;
            CheckedTextView sortArrivaltimeButton = ViewBindings.findChildViewById(rootView, id);
            if (sortArrivaltimeButton == null) {
                break missingId;
            }

            id = R.id.sort_arrivaltime_linearlayout;
            LinearLayout sortArrivaltimeLinearlayout = ViewBindings.findChildViewById(rootView, id);
            if (sortArrivaltimeLinearlayout == null) {
                break missingId;
            }

            id = R.id.sort_departtime_button;
            CheckedTextView sortDeparttimeButton = ViewBindings.findChildViewById(rootView, id);
            if (sortDeparttimeButton == null) {
                break missingId;
            }

            id = R.id.sort_departtime_linearlayout;
            LinearLayout sortDeparttimeLinearlayout = ViewBindings.findChildViewById(rootView, id);
            if (sortDeparttimeLinearlayout == null) {
                break missingId;
            }

            id = R.id.sort_duration_button;
            CheckedTextView sortDurationButton = ViewBindings.findChildViewById(rootView, id);
            if (sortDurationButton == null) {
                break missingId;
            }

            id = R.id.sort_duration_linearlayout;
            LinearLayout sortDurationLinearlayout = ViewBindings.findChildViewById(rootView, id);
            if (sortDurationLinearlayout == null) {
                break missingId;
            }

            id = R.id.sort_linearlayout;
            ConstraintLayout sortLinearlayout = ViewBindings.findChildViewById(rootView, id);
            if (sortLinearlayout == null) {
                break missingId;
            }

            id = R.id.sort_price_button;
            CheckedTextView sortPriceButton = ViewBindings.findChildViewById(rootView, id);
            if (sortPriceButton == null) {
                break missingId;
            }

            id = R.id.sort_price_linearlayout;
            LinearLayout sortPriceLinearlayout = ViewBindings.findChildViewById(rootView, id);
            if (sortPriceLinearlayout == null) {
                break missingId;
            }

            id = R.id.tutorial_framelayout;
            FrameLayout tutorialFramelayout = ViewBindings.findChildViewById(rootView, id);
            if (tutorialFramelayout == null) {
                break missingId;
            }

            id = R.id.tvResultsCount;
            LinearLayout tvResultsCount = ViewBindings.findChildViewById(rootView, id);
            if (tvResultsCount == null) {
                break missingId;
            }

            id = R.id.tvSelectedMonth;
            TextView tvSelectedMonth = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectedMonth == null) {
                break missingId;
            }

            id = R.id.tvSelectedYear;
            TextView tvSelectedYear = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectedYear == null) {
                break missingId;
            }

            id = R.id.yatra_line_graph;
            // Last lookup. Reaching the constructor below means all 38 views were found.
            YatraLineGraph lineGraph = ViewBindings.findChildViewById(rootView, id);
            if (lineGraph == null) {
                break missingId;
            }

            // Arguments are positional, and many share a type, such as LinearLayout or
            // CheckedTextView. Swapping two arguments of the same type still compiles but binds
            // the wrong view to a field. rootView must be a CoordinatorLayout, or the cast throws
            // ClassCastException.
            return new OneWayResultBinding((CoordinatorLayout) rootView, appBarLayout, calendarLayout,
                    chartHorizontalScroll, dimBackground, dummyText, farePredictorBinding,
                    flightFareBinding, flightPersuasionHackStripBinding, graphContainer, graphLoader,
                    includeEmptyView, ivCalendar, layoutHeader, layoutMonth, lineSeperatorViewTab,
                    numOfFlights, opaqueLayContainer, parentFirstLayout, parentTvMonthYear,
                    preloaderLayoutFlightOneWay, progressLayout, recycleCalendarView,
                    recycleViewOneWayFlight, resultsProgressbar, sortArrivaltimeButton,
                    sortArrivaltimeLinearlayout, sortDeparttimeButton, sortDeparttimeLinearlayout,
                    sortDurationButton, sortDurationLinearlayout, sortLinearlayout, sortPriceButton,
                    sortPriceLinearlayout, tutorialFramelayout, tvResultsCount, tvSelectedMonth,
                    tvSelectedYear, lineGraph);
        }
        // Reached only through a break. id still holds the failed lookup's id, and getResourceName
        // turns it into the package:type/name form used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException with the resolved resource name, so the message
        // identifies the first required view that was absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
