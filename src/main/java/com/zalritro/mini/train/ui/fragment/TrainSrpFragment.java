/*
 * Shows the train search results for one journey inside a ViewFlipper whose children are results
 * (0), progress (1) and error (2). The host activity fills trains, assignFaresToTrains picks a
 * class and fare for each train, and setupAdapter filters the trains by the preferred class into
 * displayedTrains, which the RecyclerView adapter shares by reference. sortBy then reorders that
 * same list in place, repaints the sort labels and animates the relevance label, while the
 * selected index and each direction flag are kept on the SRPTrainActivity. Touch listeners turn
 * horizontal drags into the activity's tab-touch calls and treat taps as clicks. A flight
 * recommendation can store a flight query and restart the task on the flight results screen.
 */
package com.zalritro.mini.train.ui.fragment;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.cardview.widget.CardView;
import androidx.core.app.TaskStackBuilder;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.logging.DebugLog;
import model.TrainClass;
import app.preferences.BundlePreferences;

import com.zalritro.appcommons.domains.FlightSearchQueryObject;
import com.zalritro.appcommons.utils.AppCommonsSharedPreference;
import com.zalritro.appcommons.utils.SharedPreferenceUtils;
import com.zalritro.googleanalytics.CommonSdkDispatcher;
import com.zalritro.mini.appcommon.util.CommonUtils2;
import com.zalritro.mini.appcommon.util.TravelAppConstants;
import com.zalritro.mini.train.R;
import com.zalritro.mini.train.model.Train;
import com.zalritro.mini.train.ui.activity.SRPTrainActivity;
import com.zalritro.mini.train.ui.adapter.TrainSRPAdapter;
import com.zalritro.mini.train.util.DepartureTimeComparator;
import com.zalritro.mini.train.util.DurationComparator;
import com.zalritro.mini.train.util.PriceComparator;
import com.zalritro.mini.train.util.WeightLayoutHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Fragment class to represent trains returned from a particular source date to destination.
 * Sorting and swipe gestures are handled together with the hosting SRPTrainActivity.
 */

public class TrainSrpFragment extends Fragment implements View.OnClickListener {

    /**
     * Length in milliseconds of the weight animation that animateSortLabel runs on the relevance
     * label.
     */
    private static final int ANIMATION_DURATION_MS = 600;

    /**
     * Minimum horizontal travel, in MotionEvent x units (pixels), before sortTouchListener treats
     * a drag as a swipe; contentTouchListener uses 1 instead.
     */
    private static final int SWIPE_THRESHOLD = 10;

    /**
     * Sort indices passed to sortBy and stored on the activity with setSelectedIndex;
     * updateSortLabelColors and sortTrains switch on the same values.
     */
    public static final int SORT_PRICE = 0;

    public static final int SORT_DURATION = 1;

    public static final int SORT_DEPARTURE = 2;

    private static final int SORT_ONE = 1;

    /** Constants used for sorting. */
    private static final int SORT_TWO = 2;

    public static final int SORT_THREE = 3;

    /**
     * Selects the class-proximity order built by filterTrainsByClass, which is reported to
     * analytics as "Relevance".
     */
    public static final int SORT_NONE = -1;

    private static final int SORT_RELEVANCE_ZERO = 0;

    private static final int SORT_DEFAULT_ONE = 1;

    /**
     * Null until onCreateView inflates the layout; setupNoResultTouch and setupProgressBarTouch
     * return early while it is null.
     */
    private View rootView;


    // Switches between the results, progress and error views
    public ViewFlipper viewFlipper;

    /**
     * Set in onCreateView and dereferenced without checks by most methods, so sorting, filtering
     * and the touch listeners must only run after the view is created.
     */
    private SRPTrainActivity activity;

    private TextView errorMessage;

    private CardView undoFilterButton;

    private CardView resetFilterButton;

    private TextView sortDefaultText;

    private TextView sortDepartTimeText;

    private TextView sortDurationText;

    private ImageButton sortTimeButton;

    private ImageButton sortDurationButton;

    private RecyclerView trainRecyclerView;

    /**
     * Stays null until setupAdapter runs, which is why every notifyDataSetChanged call checks it
     * first.
     */
    private RecyclerView.Adapter adapter;

    /**
     * X position from ACTION_DOWN; both touch listeners share this field and touchX, so the later
     * moves are measured against it.
     */
    private float touchDownX;

    private float touchX;

    /**
     * Read by the layout manager's canScrollVertically on every check, so flipping it locks or
     * unlocks vertical scrolling at once.
     */
    public boolean scrollEnabled = true;

    private String title;

    // Tracks if the view has been created or not
    private boolean viewCreated = false;

    // List containing all the train details returned
    public List<Train> trains = new ArrayList<>();

    // Contains train objects to be displayed
    private List<Train> displayedTrains = new ArrayList<>();

    // Analytics parameters
    HashMap<String, Object> analyticsParams = new HashMap<>();

    // Touch state shared by the swipe listeners
    private boolean touchPending = false;

    /**
     * Set once a move crosses the threshold, so the following ACTION_UP is not treated as a tap.
     */
    private boolean swipeTriggered = false;

    /**
     * Used on the sort labels and the progress container. Example: down at x=100 and a move to
     * x=112 gives 12 >= 10, a right swipe, so onSecondTabTouch handles the event; a move to x=105
     * is under the threshold and falls through to onTabSwipeTouch. Only the first qualifying move
     * fires, because touchPending is then cleared.
     */
    View.OnTouchListener sortTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {

            // Masking drops the pointer-index bits that getAction carries for multi-touch events,
            // so the cases match on the action alone.
            switch (event.getAction() & MotionEvent.ACTION_MASK) {

                case MotionEvent.ACTION_DOWN:

                    // Arms swipe detection for this gesture; it stays armed until a move crosses
                    // the threshold or the finger lifts.
                    touchPending = true;
                    touchDownX = event.getX();
                    swipeTriggered = false;
                    break;

                case MotionEvent.ACTION_MOVE:

                    DebugLog.errorTagged("Touch Event", "Action Move");
                    touchX = event.getX();

                    if (touchPending) {

                        // Rightward drag goes to onSecondTabTouch and leftward drag to
                        // onPenultimateTabTouch; the result is returned directly, so
                        // onTabSwipeTouch does not see this event.
                        if ((touchDownX < touchX) && (touchX - touchDownX >= SWIPE_THRESHOLD)) {

                            swipeTriggered = true;
                            touchPending = false;
                            return activity.onSecondTabTouch(event);
                        } else if ((touchDownX > touchX) && (touchDownX - touchX >= SWIPE_THRESHOLD)) {

                            touchPending = false;
                            swipeTriggered = true;
                            return activity.onPenultimateTabTouch(event);
                        }
                    }

                    break;

                case MotionEvent.ACTION_UP:

                    // A gesture that never crossed the threshold counts as a tap, so the view's
                    // onClick runs and the event is consumed here.
                    if (touchPending && !swipeTriggered) {

                        onClick(v);
                        return true;
                    }

                    break;

            }

            // Otherwise pass the event on to the activity.
            return (activity.onTabSwipeTouch(event));
        }
    };

    /**
     * Same state machine as sortTouchListener but with a 1-pixel threshold, so almost any
     * horizontal movement on the content container counts as a swipe. A tap calls onClick with the
     * container's id, which matches none of the sort-label ids there, so it is only consumed.
     */
    View.OnTouchListener contentTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {

            switch (event.getAction() & MotionEvent.ACTION_MASK) {

                case MotionEvent.ACTION_DOWN:

                    touchPending = true;
                    touchDownX = event.getX();
                    swipeTriggered = false;
                    break;

                case MotionEvent.ACTION_MOVE:

                    DebugLog.errorTagged("Touch Event", "Action Move");
                    touchX = event.getX();

                    if (touchPending) {

                        // Example: down at x=50 and a move to x=51 already triggers a right swipe.
                        if ((touchDownX < touchX) && (touchX - touchDownX >= 1)) {

                            swipeTriggered = true;
                            touchPending = false;
                            return activity.onSecondTabTouch(event);
                        } else if ((touchDownX > touchX) && (touchDownX - touchX >= 1)) {

                            touchPending = false;
                            swipeTriggered = true;
                            return activity.onPenultimateTabTouch(event);
                        }
                    }

                    break;

                case MotionEvent.ACTION_UP:

                    if (touchPending && !swipeTriggered) {

                        onClick(v);
                        return true;
                    }

                    break;
            }

            // Every event not handled above, including moves after a swipe already fired, goes to
            // the activity's general swipe handling.
            return (activity.onTabSwipeTouch(event));
        }
    };

    /**
     * Repaints the sort labels for the given index. The chosen label gets label_header_opac and
     * the others get label_floating_opac, and for departure and duration the arrow shows the
     * direction: up when isSwipeTrue is true, down otherwise. SORT_PRICE instead sets all three
     * labels to label1 and hides both arrows.
     */
    private void updateSortLabelColors(int selectedIndex, boolean isSwipeTrue) {

        switch (selectedIndex) {
            case SORT_NONE:

                // With a specific preferred class the relevance label is highlighted; with "any"
                // every label uses the floating colour because relevance is not a distinct order
                // in that case.
                if (!activity.getPreferredClass().equalsIgnoreCase("any")) {

                    sortDefaultText.setTextColor(ContextCompat.getColor(getActivity(), R.color.label_header_opac));
                    sortDurationText.setTextColor(ContextCompat.getColor(getContext(), R.color.label_floating_opac));
                    sortDurationButton.setVisibility(View.GONE);
                    sortDepartTimeText.setTextColor(ContextCompat.getColor(getContext(), R.color.label_floating_opac));
                    sortTimeButton.setVisibility(View.GONE);
                } else {

                    // For sort none index, hide the sort buttons and show all labels in the floating colour
                    sortDurationButton.setVisibility(View.GONE);
                    sortTimeButton.setVisibility(View.GONE);
                    sortDurationText.setTextColor(ContextCompat.getColor(getContext(), R.color.label_floating_opac));
                    sortDepartTimeText.setTextColor(ContextCompat.getColor(getContext(), R.color.label_floating_opac));
                    sortDefaultText.setTextColor(ContextCompat.getColor(getContext(), R.color.label_floating_opac));

                }

                break;

            case SORT_DEPARTURE:

                sortTimeButton.setVisibility(View.VISIBLE);
                sortDepartTimeText.setTextColor(ContextCompat.getColor(getActivity(), R.color.label_header_opac));

                if (isSwipeTrue) {

                    sortTimeButton.setImageResource(R.drawable.ic_up_arrow);
                } else {

                    sortTimeButton.setImageResource(R.drawable.ic_down);
                }

                sortDurationText.setTextColor(ContextCompat.getColor(getContext(), R.color.label_floating_opac));
                sortDurationButton.setVisibility(View.GONE);
                sortDefaultText.setTextColor(ContextCompat.getColor(getContext(), R.color.label_floating_opac));
                break;

            case SORT_DURATION:

                sortDurationButton.setVisibility(View.VISIBLE);
                sortDurationText.setTextColor(ContextCompat.getColor(getActivity(), R.color.label_header_opac));

                if (isSwipeTrue) {

                    sortDurationButton.setImageResource(R.drawable.ic_up_arrow);
                } else {

                    sortDurationButton.setImageResource(R.drawable.ic_down);
                }

                sortDepartTimeText.setTextColor(ContextCompat.getColor(getContext(), R.color.label_floating_opac));
                sortTimeButton.setVisibility(View.GONE);
                sortDefaultText.setTextColor(ContextCompat.getColor(getContext(), R.color.label_floating_opac));
                break;

            case SORT_PRICE:

                sortDurationButton.setVisibility(View.GONE);
                sortTimeButton.setVisibility(View.GONE);
                sortDurationText.setTextColor(ContextCompat.getColor(getContext(), R.color.label1));
                sortDepartTimeText.setTextColor(ContextCompat.getColor(getContext(), R.color.label1));

                sortDefaultText.setTextColor(ContextCompat.getColor(getContext(), R.color.label1));
                break;

        }
    }

    /**
     * Called once from onCreateView after initViews, since it looks up views under rootView. The
     * two side margins forward every event straight to the neighbouring-tab handlers with no
     * threshold, while the content area and sort labels go through the swipe-or-tap listeners
     * above.
     */
    private void setupTouchListeners() {

        rootView.findViewById(R.id.view_margin_left).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                return activity.onSecondTabTouch(motionEvent);
            }
        });

        rootView.findViewById(R.id.view_margin_right).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                return activity.onPenultimateTabTouch(motionEvent);
            }
        });

        rootView.findViewById(R.id.lin_train_content_container).setOnTouchListener(contentTouchListener);
        // The sort labels also get click listeners in initViews; a tap ending in this touch
        // listener calls onClick itself and returns true.
        rootView.findViewById(R.id.text_sort_default).setOnTouchListener(sortTouchListener);
        rootView.findViewById(R.id.rel_sort_by_depart_time).setOnTouchListener(sortTouchListener);
        rootView.findViewById(R.id.rel_sort_by_travel_duration).setOnTouchListener(sortTouchListener);
        // rootView is already set here, so both helpers attach their listeners rather than
        // returning early.
        setupNoResultTouch();
        setupProgressBarTouch();
    }

    /**
     * Reorders displayedTrains in place for the given index and passes the direction flag to the
     * comparator, then repaints the labels, refreshes the adapter and animates the relevance
     * label. Any index not handled below leaves the list unchanged but still runs these three
     * steps.
     */
    private void sortTrains(int sortIndex, boolean isSwipeTrue) {

        switch (sortIndex) {
            case SORT_NONE:

                // With "any", the filter is followed by sortBy(SORT_PRICE), which sets the
                // activity's index to price and re-enters this method with the price direction.
                // This outer call then repaints the labels for SORT_NONE, so the labels end all
                // floating while the stored index is SORT_PRICE.
                if (activity.getPreferredClass().equalsIgnoreCase("any")) {

                    // Filter all the trains by class and sort by price
                    filterTrainsByClass(trains, activity.getPreferredClass());
                    sortBy(SORT_PRICE);
                } else {

                    // Filter the trains by class
                    filterTrainsByClass(trains, activity.getPreferredClass());
                }

                break;

            case SORT_DURATION:

                Collections.sort(displayedTrains, new DurationComparator(isSwipeTrue));
                break;

            case SORT_DEPARTURE:

                Collections.sort(displayedTrains, new DepartureTimeComparator(isSwipeTrue));
                break;

            case SORT_PRICE:

                // Price sort partitions trains so that those with a null or empty price always go
                // last in their existing order, and only priced trains are sorted. Example:
                // [A:500, B:null, C:300] becomes [C, A, B] or [A, C, B] depending on the direction
                // given to PriceComparator.
                List<Train> tempList1 = new ArrayList<>();
                List<Train> tempList2 = new ArrayList<>();
                List<Train> tempList3 = new ArrayList<>();

                for (Train train : displayedTrains) {

                    if (train.price == null || "".equals(train.price)) {

                        tempList1.add(train);
                    } else {

                        tempList2.add(train);
                    }
                }

                Collections.sort(tempList2, new PriceComparator(isSwipeTrue));
                tempList3.addAll(tempList2);
                tempList3.addAll(tempList1);
                tempList2.clear();
                tempList1.clear();

                // The list is cleared and refilled instead of being replaced, because the adapter
                // holds this exact list instance from setupAdapter; assigning a new list would
                // leave the adapter showing the old data.
                displayedTrains.clear();
                displayedTrains.addAll(tempList3);
                tempList3.clear();
        }

        updateSortLabelColors(sortIndex, isSwipeTrue);

        if (adapter != null) {

            adapter.notifyDataSetChanged();
        }

        // With "any" the relevance label's weight animates to 0, collapsing it; with a specific
        // class it animates back to 1.
        if (activity.getPreferredClass().equalsIgnoreCase("any")) {
            animateSortLabel(true);
        } else {
            animateSortLabel(false);
        }
    }

    /**
     * Builds a new animator on each call that moves the relevance label's layout weight from its
     * current value to 0 or 1 over ANIMATION_DURATION_MS, writing each frame's value through
     * WeightLayoutHelper.
     */
    private void animateSortLabel(boolean isAnimate) {
        if (isAnimate) {

            final WeightLayoutHelper weightLayoutHelper = new WeightLayoutHelper(rootView.findViewById(R.id.text_sort_default));
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(weightLayoutHelper.getWeight(), 0);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator1) {

                    float weight = (float) valueAnimator1.getAnimatedValue();
                    weightLayoutHelper.setWeight(weight);
                }
            });

            valueAnimator.setDuration(ANIMATION_DURATION_MS);
            valueAnimator.start();
        } else {

            final WeightLayoutHelper weightLayoutHelper = new WeightLayoutHelper(rootView.findViewById(R.id.text_sort_default));
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(weightLayoutHelper.getWeight(), 1);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator1) {

                    float weight = (float) valueAnimator1.getAnimatedValue();
                    weightLayoutHelper.setWeight(weight);
                }
            });

            valueAnimator.setDuration(ANIMATION_DURATION_MS);
            valueAnimator.start();
        }
    }

    /**
     * The progress container shares the sort listener, so swipes still switch tabs while results
     * load. A tap there calls onClick, whose ids do not match it, so the tap is only consumed.
     */
    private void setupProgressBarTouch() {

        if (rootView == null) {

            return;
        }

        rootView.findViewById(R.id.lin_progress_bar_container).setOnTouchListener(sortTouchListener);
    }

    /**
     * Binds every view field and click listener; it must run before showResults, showProgress or
     * showErrorMessage can act, since they check viewFlipper for null.
     */
    private void initViews() {

        /** Assign view flipper and text message */
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.view_flipper_srp);
        errorMessage = (TextView) rootView.findViewById(R.id.text_error_message);

        /** Assign buttons clicked */
        undoFilterButton = (CardView) rootView.findViewById(R.id.button_undo_filter);
        resetFilterButton = (CardView) rootView.findViewById(R.id.button_reset_filter);

        /** Assign the sort buttons clicked */
        sortDefaultText = (TextView) rootView.findViewById(R.id.text_sort_default);
        sortDepartTimeText = (TextView) rootView.findViewById(R.id.text_sort_by_depart_time);
        sortDurationText = (TextView) rootView.findViewById(R.id.text_sort_by_travel_duration);

        sortTimeButton = (ImageButton) rootView.findViewById(R.id.btn_sort_by_time);
        sortDurationButton = (ImageButton) rootView.findViewById(R.id.btn_sort_by_duration);

        trainRecyclerView = (RecyclerView) rootView.findViewById(R.id.train_recycler_view);

        rootView.findViewById(R.id.text_sort_default).setOnClickListener(this);
        rootView.findViewById(R.id.rel_sort_by_depart_time).setOnClickListener(this);
        rootView.findViewById(R.id.rel_sort_by_travel_duration).setOnClickListener(this);

        resetFilterButton.setOnClickListener(this);
        undoFilterButton.setOnClickListener(this);


        /** Setup the layout manager of the recycler view */
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity()) {

            // Vertical scrolling is decided by scrollEnabled at each check instead of once, so
            // callers can lock the list by setting that field.
            @Override
            public boolean canScrollVertically() {

                return scrollEnabled;
            }
        };

        trainRecyclerView.setLayoutManager(linearLayoutManager);

        trainRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView xecyclerView, int newState) {

                super.onScrollStateChanged(xecyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * Resolves Home and FlightBooking activities by class name at runtime. If a lookup fails, the
     * error is logged and the builder is returned with only the intents added before the failure:
     * none if the first class is missing, only Home if the second is.
     */
    private TaskStackBuilder buildBackStack() {

        TaskStackBuilder taskBuilder = TaskStackBuilder.create(getActivity());

        try {
            taskBuilder.addNextIntent(new Intent(getActivity(), Class.forName("com.zalritro.base.activity.HomeActivity")));
            taskBuilder.addNextIntent(new Intent(getActivity(), Class.forName("com.zalritro.flights.activity.FlightBookingActivity")));
        } catch (ClassNotFoundException ex) {
            DebugLog.error(ex.getMessage());
        }

        return taskBuilder;
    }

    /**
     * Builds a one-adult, no-children, no-infant flight query and stores it in shared preferences.
     * It then starts flight results above a Home and FlightBooking back stack and finishes the
     * current task's activities. Throws ClassNotFoundException if the results activity cannot be
     * found; by then the query has already been stored.
     */
    public void launchFlightSearch (String originCityCode, String destinationCityCode, Date departureDate,
                                    Date returnDate, boolean isRoundTrip, String travelClass, String originCityName,
                                    String destinationCityName, boolean isDomestic, boolean isDirectOnly, Context context) throws ClassNotFoundException {

        long time = System.currentTimeMillis();

        DebugLog.debug(" Search Button Clicked in time "+ time);

        // The click time is saved with the passed context before anything else, so it is recorded
        // even if a later step throws.
        SharedPreferenceUtils.setSearchButtonClickTime(context, time);

        boolean isInternational = !isDomestic;

        Intent intent;
        FlightSearchQueryObject flightSearchQueryObject = new FlightSearchQueryObject();
        flightSearchQueryObject.setOriginCityName(originCityName);
        flightSearchQueryObject.setDestinationCityName(destinationCityName);
        flightSearchQueryObject.setOriginCityCode(originCityCode);
        flightSearchQueryObject.setDestinationCityCode(destinationCityCode);
        flightSearchQueryObject.setTravelClass(travelClass);
        flightSearchQueryObject.setNoAdults(1);
        flightSearchQueryObject.setNoChildren(0);
        flightSearchQueryObject.setNoInfants(0);
        flightSearchQueryObject.setDepartDate(departureDate.getTime());
        // returnDate is read only when isRoundTrip is true, so a one-way caller may pass null;
        // one-way searches store 0.
        flightSearchQueryObject.setReturnDate(isRoundTrip ? returnDate.getTime() : 0);
        flightSearchQueryObject.setInternational(isInternational);
        flightSearchQueryObject.setDirectOnly(isDirectOnly);
        // Airport locations are copied from the query stored earlier, and the stored query is read
        // once for each field.
        flightSearchQueryObject.setOriginairportLocation(SharedPreferenceUtils.getFlightSearchQueryObject(context).getOriginairportLocation());
        flightSearchQueryObject.setDestinationairportLocation(SharedPreferenceUtils.getFlightSearchQueryObject(context).getDestinationairportLocation());
        // Both country codes are set to "IN" whatever isDomestic says; isDomestic only sets the
        // international flag.
        flightSearchQueryObject.setDestinationCountryCode("IN");
        flightSearchQueryObject.setOriginCountryCode("IN");
        SharedPreferenceUtils.storeFlightSearchQueryObject(context, flightSearchQueryObject);
        TaskStackBuilder taskBuilder = buildBackStack();

        intent = new Intent(getContext(), Class.forName("com.zalritro.flights.activity.FlightSearchResultsActivity"));
        intent.putExtra("IS_DIRECT_ONLY", isDirectOnly);
        intent.putExtra("IS_FROM_TRAIN_RECOMMENDATION", true);

        // Added last, so the results screen is on top with Home and FlightBooking beneath it for
        // Back navigation.
        taskBuilder.addNextIntent(intent);
        taskBuilder.startActivities();

        // Runs after startActivities so the new task stack exists before this activity and the
        // ones below it with the same affinity are finished.
        getActivity().finishAffinity();
        AppCommonsSharedPreference.clearSavePaxInfoForSessionTimeout(context);


    }


    /**
     * Filters first so displayedTrains holds the class-ordered trains before the adapter is built
     * around that list. A snackbar warns when there are trains but none offers the preferred
     * class; with "any" isSelectedClassAvailable returns true, so no warning appears.
     */
    public void setupAdapter(String date, String trainName) {
        filterTrainsByClass(trains, activity.getPreferredClass());
        adapter = new TrainSRPAdapter(displayedTrains,TrainSrpFragment.this, date, trainName);
        RecyclerView.Adapter adapterRecyc = adapter;
        trainRecyclerView.setAdapter((TrainSRPAdapter) adapterRecyc);

        if (!isSelectedClassAvailable() && trains.size() > 0) {
            CommonUtils2.showShortSnackbar(getContext(), activity.mainContainer, getString(R.string.err_no_train_with_pref_class));
        }
    }

    /**
     * Displays the provided error message in the center of screen
     * along with the filter buttons
     *
     * @param showButton Boolean value to show/hide the filter buttons
     * @param message    Error message
     */
    public void showErrorMessage(boolean showButton, String message) {

        // Calls made before initViews are ignored instead of failing.
        if (viewFlipper == null) {

            return;
        }

        // For error view the required child has index of 2
        viewFlipper.setDisplayedChild(2);

        if (showButton) {

            undoFilterButton.setVisibility(View.VISIBLE);
            resetFilterButton.setVisibility(View.VISIBLE);
        } else {

            undoFilterButton.setVisibility(View.GONE);
            resetFilterButton.setVisibility(View.GONE);
        }

        errorMessage.setText(message);
    }

    /**
     * Show Progress bar before we get returned trains
     */
    public void showProgress() {

        if (viewFlipper !=  null) {

            // Child 1 is the progress view.
            viewFlipper.setDisplayedChild(1);
        }
    }



    /**
     * For each train, makes a temporary Train for every class with a general-quota fare, orders
     * them with Train.SORT_COMPARATOR and copies the first entry's price and class codes onto the
     * train. The list argument hides the field of the same name, so only the passed list is
     * changed. A NumberFormatException while handling one train is logged and the loop moves to
     * the next train, leaving that train's fields as they were.
     */
    public void assignFaresToTrains(List<Train> trains, boolean isSwipeTrue) {

        List<Train> availableTrainsPerClass = new ArrayList<Train>();


        for (int i = 0; i < trains.size(); i++) {

            // One scratch list is reused, so it must be emptied before each train's candidates are
            // collected.
            availableTrainsPerClass.clear();

            try {

                    // Each class is checked on its own with the full null chain, so a missing fare
                    // block or class only skips that class.
                    if (trains.get(i).fare != null && trains.get(i).fare.GN != null && trains.get(i).fare.GN.a1 != null && trains.get(i).fare.GN.a1.fare != null) {

                        Train train = new Train();
                        train.activeClass = "1a";
                        train.price = trains.get(i).fare.GN.a1.fare;
                        train.displayClass = getString(R.string.class_1a);
                        availableTrainsPerClass.add(train);
                    }

                    if (trains.get(i).fare != null && trains.get(i).fare.GN != null && trains.get(i).fare.GN.a2 != null && trains.get(i).fare.GN.a2.fare != null) {

                        Train train = new Train();
                        train.activeClass = "2a";
                        train.price = trains.get(i).fare.GN.a2.fare;
                        train.displayClass = getString(R.string.class_2a);
                        availableTrainsPerClass.add(train);
                    }

                    if (trains.get(i).fare != null && trains.get(i).fare.GN != null && trains.get(i).fare.GN.a3 != null && trains.get(i).fare.GN.a3.fare != null) {

                        Train train = new Train();
                        train.activeClass = "3a";
                        train.price = trains.get(i).fare.GN.a3.fare;
                        train.displayClass = getString(R.string.class_3a);
                        availableTrainsPerClass.add(train);
                    }

                    if (trains.get(i).fare != null && trains.get(i).fare.GN != null && trains.get(i).fare.GN.ec != null && trains.get(i).fare.GN.ec.fare != null) {

                        Train train = new Train();
                        train.activeClass = "ec";
                        train.price = trains.get(i).fare.GN.ec.fare;
                        train.displayClass = getString(R.string.class_ec);
                        availableTrainsPerClass.add(train);
                    }

                    if (trains.get(i).fare != null && trains.get(i).fare.GN != null && trains.get(i).fare.GN.cc != null && trains.get(i).fare.GN.cc.fare != null) {

                        Train train = new Train();
                        train.activeClass = "cc";
                        train.price = trains.get(i).fare.GN.cc.fare;
                        train.displayClass = getString(R.string.class_cc);
                        availableTrainsPerClass.add(train);
                    }

                    if (trains.get(i).fare != null && trains.get(i).fare.GN != null && trains.get(i).fare.GN.fc != null && trains.get(i).fare.GN.fc.fare != null) {

                        Train train = new Train();
                        train.activeClass = "fc";
                        train.price = trains.get(i).fare.GN.fc.fare;
                        train.displayClass = getString(R.string.class_fc);
                        availableTrainsPerClass.add(train);
                    }

                    if (trains.get(i).fare != null && trains.get(i).fare.GN != null && trains.get(i).fare.GN.sl != null && trains.get(i).fare.GN.sl.fare != null) {

                        Train train = new Train();
                        train.activeClass = "sl";
                        train.price = trains.get(i).fare.GN.sl.fare;
                        train.displayClass = getString(R.string.class_sl);
                        availableTrainsPerClass.add(train);
                    }

                    if (trains.get(i).fare != null && trains.get(i).fare.GN != null && trains.get(i).fare.GN.s2 != null && trains.get(i).fare.GN.s2.fare != null) {

                        Train train = new Train();
                        // The s2 fare field maps to class code "2s".
                        train.activeClass = "2s";
                        train.price = trains.get(i).fare.GN.s2.fare;
                        train.displayClass = getString(R.string.class_2s);
                        availableTrainsPerClass.add(train);
                    }

                    if (availableTrainsPerClass.size() > 0) {

                        Collections.sort(availableTrainsPerClass, new Train.SORT_COMPARATOR());
                        trains.get(i).price = availableTrainsPerClass.get(0).price;
                        trains.get(i).activeClass = availableTrainsPerClass.get(0).activeClass;
                        trains.get(i).displayClass = availableTrainsPerClass.get(0).displayClass;

                    } else {

                        // With no usable fare, the last listed available class is made active and
                        // its display name comes from TrainClass; the price field is left
                        // untouched.
                        if ((trains.get(i).avlClasses != null) && (trains.get(i).avlClasses.size() > 0)) {

                            trains.get(i).activeClass = trains.get(i).avlClasses.get(trains.get(i).avlClasses.size() - 1).toLowerCase();
                            trains.get(i).displayClass = TrainClass.fromCode(trains.get(i).activeClass, getContext()).displayName;
                        }
                    }
            } catch (NumberFormatException ne) {

                DebugLog.error(ne.getMessage());
            }
        }
    }

    /**
     * Filter trains by class
     *
     * @param allTrains
     * @param travelClass
     */
    public void filterTrainsByClass(List<Train> allTrains, String travelClass) {

        // "any" is handled as "2s", so the search below starts from the position of "2s" in the
        // class list.
        if (travelClass.equalsIgnoreCase("any")) {

            travelClass = "2s";
        }

        // Reset all the adding check for trains
        for (int i = 0; i < allTrains.size(); i++) {

            // Flags are reset on the shared Train objects so every train can be picked again in
            // this pass.
            allTrains.get(i).isAdded = false;
        }

        List<Train> tempTrainList = new ArrayList<>();

        // Stays 0 when the class is not in the list, so an unknown class starts the search from
        // the first entry. Each train is taken once, under the first class it offers in scan
        // order: from index back to 0, then from index+1 forward. Example: with classes [c0, c1,
        // c2, c3] and c2 chosen, trains with c2 come first, then c1, c0 and c3; trains offering
        // none of them are dropped.
        int index = 0;

        // The order of this list decides what counts as the nearest class to the selected one.
        List<TrainClass> validClasses  = TravelAppConstants.buildTravelClasses(getContext());

        // Find index of selected Class in the original list
        for (int i = 0; i < validClasses.size(); i++) {

            if (validClasses.get(i).code.equalsIgnoreCase(travelClass)) {

                index = i;
                break;
            }
        }

        // Iterate through the given list in backwards direction and add all valid (available) trains.
        for (int i = index; i >= 0; i--) {

            for (int j = 0; j < allTrains.size(); j++) {

                // avlClasses is an ArrayListNoCaseSensitive, so contains ignores case, like the
                // class lookup above.
                if (allTrains.get(j).avlClasses != null && allTrains.get(j).avlClasses.contains(validClasses.get(i).code) && !allTrains.get(j).isAdded) {

                    tempTrainList.add(allTrains.get(j));
                    allTrains.get(j).isAdded = true;
                    allTrains.get(j).activeClass = validClasses.get(i).code;
                    allTrains.get(j).displayClass = validClasses.get(i).displayName;
                    // Overwrites the price set by assignFaresToTrains with the fare for the class
                    // just chosen, which is null when no fare exists for it.
                    allTrains.get(j).price = getFareForClass(allTrains.get(j), validClasses.get(i).code);
                }
            }
        }

        // Repeat the process for the forward direction list
        for (int i = index + 1; i < validClasses.size(); i++) {

            for (int j = 0; j < allTrains.size(); j++) {

                // Forward pass over the classes after the selected one, for trains not already
                // taken by the backward pass.
                if (allTrains.get(j).avlClasses != null && allTrains.get(j).avlClasses.contains(validClasses.get(i).code) && !allTrains.get(j).isAdded) {

                    tempTrainList.add(allTrains.get(j));
                    allTrains.get(j).isAdded = true;
                    allTrains.get(j).activeClass = validClasses.get(i).code;
                    allTrains.get(j).displayClass = validClasses.get(i).displayName;
                    allTrains.get(j).price = getFareForClass(allTrains.get(j), validClasses.get(i).code);
                }
            }
        }

        // Replace trains with those passing the filter
        displayedTrains.clear();
        // Refilled in place so the adapter, which holds this list, sees the new contents.
        displayedTrains.addAll(tempTrainList);
    }

    /**
     * Stores the index on the activity, sorts using the direction flag the activity keeps for that
     * index, and sends an analytics event whose failure is only logged. SORT_NONE always passes
     * true; an unknown index is stored but triggers no sort.
     */
    public void sortBy(int position) {

        activity.setSelectedIndex(position);

        switch (position) {
            case SORT_NONE:

                sortTrains(SORT_NONE, true);

                try {

                    // The map is shared across calls, so it is cleared before each event to drop
                    // the previous event's keys.
                    analyticsParams.clear();
                    analyticsParams.put("prodcut_name", "trains");
                    analyticsParams.put("activity_name", "Train page");
                    analyticsParams.put("method_name", "Train sorting details srp");
                    analyticsParams.put("param1", "Relevance");
                    CommonSdkDispatcher.dispatchUserProperties(analyticsParams);

                } catch (Exception ex) {

                    DebugLog.error(ex.getMessage());
                }

                break;

            case SORT_PRICE:

                sortTrains(SORT_PRICE, activity.isSwipeRightAllowed());


                try {

                    analyticsParams.clear();
                    analyticsParams.put("prodcut_name", "trains");
                    analyticsParams.put("activity_name", "Train page");
                    analyticsParams.put("method_name", "Train sorting details srp");
                    analyticsParams.put("param1", "Price");
                    CommonSdkDispatcher.dispatchUserProperties(analyticsParams);

                } catch (Exception ex) {

                    DebugLog.error(ex.getMessage());
                }

                break;

            case SORT_DURATION:

                sortTrains(SORT_DURATION, activity.isSwipeAtPenultimateAllowed());

                try {

                    analyticsParams.clear();
                    analyticsParams.put("prodcut_name", "trains");
                    analyticsParams.put("activity_name", "Train page");
                    analyticsParams.put("method_name", "Train sorting details srp");
                    analyticsParams.put("param1", "Duration");
                    CommonSdkDispatcher.dispatchUserProperties(analyticsParams);

                } catch (Exception ex) {

                    DebugLog.error(ex.getMessage());
                }

                break;

            case SORT_DEPARTURE:

                sortTrains(SORT_DEPARTURE, activity.isSwipeAtMiddleAllowed());

                try {

                    analyticsParams.clear();
                    analyticsParams.put("prodcut_name", "trains");
                    analyticsParams.put("activity_name", "Train page");
                    analyticsParams.put("method_name", "Train sorting details srp");
                    analyticsParams.put("param1", "Departure");
                    CommonSdkDispatcher.dispatchUserProperties(analyticsParams);

                } catch (Exception ex) {

                    DebugLog.error(ex.getMessage());
                }

                break;
        }
    }

    /**
     * Adds a flight recommendation view; clicking it starts a flight search for the same route
     */
    public void addRecommendationView(View recomm, final String originCityCode, final String destCityCode, final String originCityName, final String destCityName, final Date departureDate) {

        // Replaces any earlier recommendation view with the given one and makes the whole layout
        // clickable.
        LinearLayout recommendLayout = (LinearLayout) rootView.findViewById(R.id.flightRecommendation_Layout);
        recommendLayout.setVisibility(View.VISIBLE);
        recommendLayout.removeAllViews();
        recommendLayout.addView(recomm);
        recommendLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Starts a one-way, domestic, not direct-only economy search; the null return
                    // date is never read because isRoundTrip is false.
                    launchFlightSearch(originCityCode, destCityCode, departureDate, null, false, "Economy", originCityName, destCityName, true, false, getContext());
                } catch (ClassNotFoundException e) {
                }
            }
        });
    }

    /**
     * The no-result container forwards every event to onMiddleTabTouch with no threshold or tap
     * handling. The rootView check makes calls before onCreateView return early.
     */
    public void setupNoResultTouch() {

        if (rootView == null) {

            return;
        }

        rootView.findViewById(R.id.lin_no_result_container).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                return activity.onMiddleTabTouch(motionEvent);
            }
        });
    }

    /**
     * Gets all the available classes in list
     *
     * @return
     */
    public List<TrainClass> getAvailableClasses() {

        // LinkedHashSet removes duplicate codes while keeping first-seen order across trains;
        // trains with a null class list are skipped. Matching is by exact string, so codes
        // differing only in case stay separate.
        Set<String> string = new LinkedHashSet<>();

        for (int x = 0; x < trains.size(); x++) {

            if (trains.get(x).avlClasses != null) string.addAll(trains.get(x).avlClasses);
        }


        List<TrainClass> classes = new ArrayList<>();

        for (String clas : string) {

            classes.add(TrainClass.fromCode(clas, getContext()));
        }
        return classes;
    }

    /**
     * Gets price for the selected class
     *
     * @param train
     * @param clas
     * @return
     */
    public String getFareForClass(Train train, String clas) {

        // The switch matches the exact lowercase codes listed; any other code, or a missing fare
        // block or class entry, gives null.
        String price = null;

        if (train.fare != null && train.fare.GN != null) {

            switch (clas) {
                case "1a":

                    price = train.fare.GN.a1 != null ? train.fare.GN.a1.fare : null;
                    break;

                case "2a":

                    price = train.fare.GN.a2 != null ? train.fare.GN.a2.fare : null;
                    break;

                case "3a":

                    price = train.fare.GN.a3 != null ? train.fare.GN.a3.fare : null;
                    break;

                case "ec":

                    price = train.fare.GN.ec != null ? train.fare.GN.ec.fare : null;
                    break;

                case "cc":

                    price = train.fare.GN.cc != null ? train.fare.GN.cc.fare : null;
                    break;

                case "fc":

                    price = train.fare.GN.fc != null ? train.fare.GN.fc.fare : null;
                    break;

                case "sl":

                    price = train.fare.GN.sl != null ? train.fare.GN.sl.fare : null;
                    break;

                case "2s":

                    price = train.fare.GN.s2 != null ? train.fare.GN.s2.fare : null;
                    break;
            }

        }

        return price;
    }

    /**
     * Click listener for sort views
     */
    @Override
    public void onClick(final View view) {

        // Tapping the already-selected departure or duration label flips that label's direction
        // flag before sorting; tapping a different label sorts with its stored direction. Example:
        // duration selected with flag true, tap duration, flag becomes false and the down arrow
        // shows. Tapping relevance when it is already selected only sets swipeLeftAllowed to true.
        int viewId = view.getId();

        if (viewId == R.id.text_sort_default) {

            if (activity.getSelectedIndex() == SORT_NONE) {

                activity.setSwipeLeftAllowed(true);
            }

            sortBy(SORT_NONE);
        } else if (viewId == R.id.rel_sort_by_depart_time) {

            if (activity.getSelectedIndex() == SORT_DEPARTURE) {

                activity.setSwipeAtMiddleAllowed(!activity.isSwipeAtMiddleAllowed());
            }

            sortBy(SORT_DEPARTURE);
        } else if (viewId == R.id.rel_sort_by_travel_duration) {

            if (activity.getSelectedIndex() == SORT_DURATION) {

                activity.setSwipeAtPenultimateAllowed(!activity.isSwipeAtPenultimateAllowed());
            }

            sortBy(SORT_DURATION);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The order matters: the layout must be inflated and the activity cast before initViews
        // and setupTouchListeners use them. The cast fails if the host is not an SRPTrainActivity.
        rootView = inflater.inflate(R.layout.fragment_train_srp, container, false);

        activity = (SRPTrainActivity) getActivity();

        initViews();

        setupTouchListeners();

        return rootView;
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        // Read through isViewCreated; nothing in this class sets it back to false.
        viewCreated = true;

        // The default sort comes from preferences: "price" or "departure" pick those sorts and any
        // other value picks duration. A stored order of "Asc", ignoring case, sets that sort's
        // direction flag to true. sortBy then runs even if no trains are loaded yet, since sorting
        // an empty list only repaints the labels.
        String defaultSort = BundlePreferences.getInstance(getActivity()).getDefaultSortingFieldSrpTrain();

        boolean orderAscend = BundlePreferences.getInstance(getActivity()).getDefaultSortingOrderTrain().equalsIgnoreCase("Asc") ? true : false;
        if (defaultSort.equalsIgnoreCase("price")) {
            activity.setSelectedIndex(SORT_PRICE);
            activity.setSwipeRightAllowed(orderAscend);
        } else if (defaultSort.equalsIgnoreCase("departure")) {
            activity.setSelectedIndex(SORT_DEPARTURE);
            activity.setSwipeAtMiddleAllowed(orderAscend);
        } else {
            activity.setSelectedIndex(SORT_DURATION);
            activity.setSwipeAtPenultimateAllowed(orderAscend);
        }
        sortBy(activity.getSelectedIndex());

    }

    /**
     * Gets all the unavailable classes in a list
     *
     * @return
     */
    public List<TrainClass> getUnavailableClasses() {

        // Collects every code offered by any train, turns each into a TrainClass and returns the
        // full class list with those removed. Unlike getAvailableClasses, each train's class list
        // is read without a null check.
        Set<String> string = new LinkedHashSet<>();

        for (int x = 0; x < trains.size(); x++) {

            string.addAll(trains.get(x).avlClasses);
        }


        List<TrainClass> classes = new ArrayList<>();

        for (String clas : string) {

            classes.add(TrainClass.fromCode(clas, getContext()));
        }

        List<TrainClass> allClasses = TravelAppConstants.buildTravelClasses(getContext());

        allClasses.removeAll(classes);

        return allClasses;
    }

    /**
     * "any" always counts as available. Otherwise the result is true only when some train offers
     * the preferred class code, ignoring case, and false when there are no trains.
     */
    public boolean isSelectedClassAvailable() {

        if(activity !=null && activity.getPreferredClass() !=null &&  activity.getPreferredClass().equalsIgnoreCase("any")){
            return true;
        }

        List<TrainClass> availableClasses = getAvailableClasses();

        if (availableClasses != null && !availableClasses.isEmpty()) {

            for (TrainClass trainClass : availableClasses) {

                // Skips entries that TrainClass.fromCode returned as null or without a code.
                if (trainClass != null && trainClass.code != null) {

                    if (activity != null && activity.getPreferredClass() != null && trainClass.code.equalsIgnoreCase(activity.getPreferredClass())) {

                        return true;
                    }
                }
            }
        }

        return false;
    }

    public void showResults() {

        if (viewFlipper != null) {

            // Child 0 is the results list.
            viewFlipper.setDisplayedChild(0);
        }
    }

    /**
     * Used when displayedTrains or the train fields change outside sortTrains, so the list
     * redraws.
     */
    public void notifyAdapterChanged() {

        if (adapter != null) {

            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns the journey date text the activity gives for its current page.
     */
    public String getSortLabel() {

        return activity.getJourneyDateString(activity.getCurrentPage());
    }


    /*** Start of getters and setters **/

    public RecyclerView.Adapter getAdapter() {

        return adapter;
    }

    public List<Train> getTrains() {

        return trains;
    }

    /**
     * Only replaces the reference; displayedTrains and the adapter keep the old trains until
     * filterTrainsByClass or setupAdapter runs again.
     */
    public void setTrains(List<Train> trains) {

        this.trains = trains;
    }

    public String getTitle() {

        return title;
    }

    public void setTitle(String title) {

        this.title = title;
    }

    public boolean isViewCreated() {

        return viewCreated;
    }
}
