/*
 * Shows a sorted list of bus results inside a three-page ViewFlipper (loading, results, error) and
 * forwards swipe gestures to the hosting SRPActivity. The activity supplies the data through
 * setBusList, the selected sort column and one direction flag per column, and the fragment sorts
 * that list in place and binds it to a BusSrpAdapter. Clicks on a sort header go from onClick
 * through onSortSelected to sortBuses, which reorders the list, updates the arrow indicators and
 * refreshes the adapter. The views are looked up in onCreateView, so sorting and the show methods
 * are only meaningful once the view exists; isViewCreated reports that.
 */
package com.zalritro.mini.bus.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.googleanalytics.CommonSdkDispatcher;
import com.zalritro.mini.appcommon.model.BusDataObject;
import com.zalritro.mini.appcommon.util.CommonUtils2;
import com.zalritro.mini.bus.R;
import com.zalritro.mini.bus.ui.activity.SRPActivity;
import com.zalritro.mini.bus.ui.adapter.BusSrpAdapter;

import app.logging.DebugLog;
import app.util.flight.BusDepartureComparator;
import app.util.flight.BusDurationComparator;
import app.util.flight.BusFareComparator;
import app.util.flight.FilterManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class BusSrpFragment extends Fragment implements View.OnClickListener {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String TAG = "SRPFragment";
    private static final boolean LOG_ENABLED = true;
    /**
     * Minimum horizontal travel in pixels that turns a touch into a swipe in touchListener.
     */
    private static final int ONE = 1;
    /**
     * Starts as an empty list, so a sort before setBusList is called works on no rows instead of
     * failing.
     */
    private List<BusDataObject> busList = new ArrayList<>();
    private TextView sortByDurationText,  sortByPriceText, sortByDepartTimeText,
                        errorMessageText, seatCountText;
    private ImageButton sortByTimeButton;
    private ImageButton sortByDurationButton;
    private ImageButton sortByPriceButton;
    private RecyclerView.Adapter adapter;
    /**
     * The list reference last handed to the adapter, compared by identity in sortBuses to detect
     * that setBusList swapped in a new list.
     */
    private List<BusDataObject> adapterList;
    private RecyclerView.LayoutManager layoutManager;
    private boolean viewCreated = false;

    public RecyclerView recyclerView;
    public ViewFlipper viewFlipper;
    /**
     * Read by the layout manager's canScrollVertically, so setting it to false freezes vertical
     * scrolling of the results without detaching the adapter.
     */
    public boolean scrollEnabled = true;

    private Context context;
    private SRPActivity srpActivity;
    private CardView undoFilterButton;
    private CardView resetFilterButton;
    /**
     * X position of the last down event; touchX is compared against it on each move.
     */
    private float touchDownX;
    private float touchX;


    private OnFragmentInteractionListener listener;
    HashMap<String, Object> analyticsParams = new HashMap<>();
    View rootView;

    /**
     * Set on down and cleared once a swipe fires, so each gesture hands off at most one swipe and
     * an up event while still armed counts as a click.
     */
    private boolean swipeArmed = false;
    private boolean swipeConsumed = false;

    public BusSrpFragment() {}

    /**
     * sortIndex 0 sorts by fare, 1 by duration and 2 by departure. Any other value skips the sort
     * and the indicator update but still refreshes and scrolls. The list is sorted in place, so
     * while the adapter holds that same list notifyDataSetChanged is enough to show the new order.
     * The view must exist, because scrollToTop reads the RecyclerView's layout manager.
     */
    private void sortBuses(int sortIndex, boolean assent) {


        switch (sortIndex) {
            case 0:
                Collections.sort(busList, new BusFareComparator(assent));

                break;
            case 1:
                Collections.sort(busList, new BusDurationComparator(assent));

                break;
            case 2:
                Collections.sort(busList, new BusDepartureComparator(assent));

                break;
        }

        updateSortIndicators(sortIndex, assent);

        // A sort creates the adapter from the already sorted list when none exists, when the
        // current RecyclerView does not hold it, or when the bus list was replaced.
        if (adapter == null || recyclerView.getAdapter() != adapter || adapterList != busList) {
            setListAdapter();
        } else {
            adapter.notifyDataSetChanged();
        }
        scrollToTop();
    }
    /**
     * The reset button shows only when visible is true and filters are active. Undo visibility is
     * then set again purely from the undo count, so with one undo step left it shows even when
     * visible is false.
     */
    private void updateUndoResetVisibility(boolean visible) {
        if (visible && FilterManager.getInstance().hasActiveFilters()) {
            resetFilterButton.setVisibility(View.VISIBLE);
            undoFilterButton.setVisibility(View.VISIBLE);
        } else {
            resetFilterButton.setVisibility(View.GONE);
            undoFilterButton.setVisibility(View.GONE);
        }
       if (FilterManager.getInstance().getUndoCount() > 0) {
         undoFilterButton.setVisibility(View.VISIBLE);
       } else {
         undoFilterButton.setVisibility(View.GONE);
       }

    }

    // A horizontal move of at least one pixel after a down event is passed on to the activity as a swipe;
    // an up event without such a move is handled as a click.
    View.OnTouchListener touchListener = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            final int action = event.getAction();
            switch (action & MotionEvent.ACTION_MASK) {

                // A new gesture re-arms swipe detection and clears the previous gesture's result.
                case MotionEvent.ACTION_DOWN: {
                    swipeArmed = true;
                    touchDownX = event.getX();
                    swipeConsumed = false;
                    break;
                }

                case MotionEvent.ACTION_MOVE: {

                    DebugLog.errorTagged("Touch Event", "Action Move");

                    touchX = event.getX();

                    if (swipeArmed) {

                        // Example: down at x=100 and a move to 100.5 differs by 0.5 and stays
                        // armed, so a later up is a click. A move to 101 reaches the 1 px
                        // threshold and goes to handleMiddlePageTouch as a rightward swipe; a move
                        // to 99 goes to handleSecondLastPageTouch.
                        if (touchDownX < touchX && (touchX - touchDownX) >= ONE) {
                            swipeConsumed = true;
                            swipeArmed = false;
                            // The swipe's result is returned directly, so this move event does not
                            // reach handleTouchForPages below.
                            return srpActivity.handleMiddlePageTouch(event);
                        } else if (touchDownX > touchX && (touchDownX - touchX) >= ONE) {
                            swipeArmed = false;
                            swipeConsumed = true;
                            return srpActivity.handleSecondLastPageTouch(event);
                        }
                    }
                    break;
                }

                case MotionEvent.ACTION_UP: {

                    if (swipeArmed) {

                        if (swipeConsumed) {
                            break;
                        }

                        // The up event is handled as a click on the touched view and consumed
                        // here. onClick acts only on the sort header ids, so on other views this
                        // click does nothing and the up is still consumed.
                        onClick(v);
                        return true;
                    }

                    break;
                }
            }

            // Every event that was not returned earlier, including each down and each move after a
            // swipe has fired, goes to the activity's page handler.
            return srpActivity.handleTouchForPages(event);
        }
    };


    /**
     * Highlights one column: its arrow is shown, up for ascending and down otherwise, and its
     * label takes black_opac. The other two arrows become INVISIBLE, which keeps their layout
     * space, and their labels revert to label1. The seat count label always follows the price
     * column's colour.
     */
    private void updateSortIndicators(int sortIndex, boolean ascent) {
        switch (sortIndex) {
            case 0: {
                sortByPriceButton.setVisibility(View.VISIBLE);
                sortByPriceText.setTextColor(ContextCompat.getColor(getActivity(),R.color.black_opac));
                seatCountText.setTextColor(ContextCompat.getColor(getActivity(),R.color.black_opac));
                if (ascent) {
                    sortByPriceButton.setImageResource(R.drawable.ic_up_arrow);
                } else {
                    sortByPriceButton.setImageResource(R.drawable.ic_down);
                }

                sortByDurationButton.setVisibility(View.INVISIBLE);
                sortByTimeButton.setVisibility(View.INVISIBLE);
                sortByDurationText.setTextColor(ContextCompat.getColor(getContext(),R.color.label1));
                sortByDepartTimeText.setTextColor(ContextCompat.getColor(getContext(),R.color.label1));
                break;
            }

            case 1: {
                sortByDurationButton.setVisibility(View.VISIBLE);
                sortByDurationText.setTextColor(ContextCompat.getColor(getActivity(),R.color.black_opac));
                if (ascent) {
                    sortByDurationButton.setImageResource(R.drawable.ic_up_arrow);
                } else {
                    sortByDurationButton.setImageResource(R.drawable.ic_down);
                }
                sortByPriceText.setTextColor(ContextCompat.getColor(getContext(),R.color.label1));
                seatCountText.setTextColor(ContextCompat.getColor(getActivity(),R.color.label1));
                sortByPriceButton.setVisibility(View.INVISIBLE);
                sortByDepartTimeText.setTextColor(ContextCompat.getColor(getContext(),R.color.label1));
                sortByTimeButton.setVisibility(View.INVISIBLE);
                break;
            }

            case 2: {
                sortByTimeButton.setVisibility(View.VISIBLE);
                sortByDepartTimeText.setTextColor(ContextCompat.getColor(getActivity(),R.color.black_opac));

                if (ascent) {
                    sortByTimeButton.setImageResource(R.drawable.ic_up_arrow);
                } else {
                    sortByTimeButton.setImageResource(R.drawable.ic_down);
                }
                sortByPriceText.setTextColor(ContextCompat.getColor(getContext(),R.color.label1));
                seatCountText.setTextColor(ContextCompat.getColor(getActivity(),R.color.label1));
                sortByPriceButton.setVisibility(View.INVISIBLE);
                sortByDurationText.setTextColor(ContextCompat.getColor(getContext(),R.color.label1));
                sortByDurationButton.setVisibility(View.INVISIBLE);
                break;
            }

        }

    }

    private void scrollToTop() {
        // The cast holds because initListAndSeatCount installs a LinearLayoutManager subclass. An
        // offset of 0 puts the first row flush with the top edge.
        final LinearLayoutManager layoutManager = (LinearLayoutManager)recyclerView.getLayoutManager();
        layoutManager.scrollToPositionWithOffset(0, 0);
    }


    /**
     * Stores both strings in the fragment arguments, so the framework keeps them when it recreates
     * the fragment.
     */
    public static BusSrpFragment newInstance(String param1, String param2) {
        BusSrpFragment fragment = new BusSrpFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Child 2 of the flipper is the error page. The early return makes a call before onCreateView
     * a no-op instead of a crash. The visible flag only affects the filter buttons, not the
     * message.
     */
    public void showErrorMessage(boolean visible, String message) {
        if (viewFlipper == null) {
            return;
        }
        viewFlipper.setDisplayedChild(2);
        updateUndoResetVisibility(visible);
        errorMessageText.setText(message);
    }

    /**
     * Child 1 is the results page; the activity's quick container is hidden while results are
     * shown and shown again by showLoading.
     */
    public void showResults() {
        viewFlipper.setDisplayedChild(1);
        srpActivity.hideQuickContainer();
    }

    /**
     * The activity records the option before sorting, so the next onClick can tell whether the
     * same column was tapped again.
     */
    public void onSortSelected(final int sortMethod) {

        srpActivity.setSortOption(sortMethod);

        // Analytics failures are only logged, so they never stop the sort below. A sortMethod
        // outside 0 to 2 sends no param1 and causes no sort.
        try{
            analyticsParams.clear();
            analyticsParams.put("prodcut_name", "Bus");
            analyticsParams.put("activity_name","Bus SRP page");
            analyticsParams.put("method_name","bus sorting bus details");
            if (sortMethod == 0) {
                analyticsParams.put("param1","Price");
            } else if (sortMethod == 1) {
                analyticsParams.put("param1","Duration");
            } else if (sortMethod == 2) {
                analyticsParams.put("param1","Departure");
            }
            CommonSdkDispatcher.dispatchUserProperties(analyticsParams);
        } catch (Exception e) {
            DebugLog.infoTagged(TAG, e.getMessage());
        }

        // Each column takes its direction from its own activity flag: price uses the sleeper flag,
        // duration the premium flag and departure the AC flag. onClick toggles the same flag when
        // the same column is tapped again.
        switch (sortMethod) {
            case 0:
                sortBuses(0, srpActivity.isSleeperEnabled());
                break;
            case 1:
                sortBuses(1, srpActivity.isPremiumEnabled());
                break;
            case 2:
                sortBuses(2, srpActivity.isAcEnabled());
                break;
        }
    }

    /**
     * Swipes on the empty-results page go to the activity's general swipe handler instead of
     * touchListener.
     */
    public void attachNoResultTouchListener() {
        if (rootView == null) {
            return;
        }
        View noResultContainer = rootView.findViewById(R.id.lin_no_result_container);
        noResultContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return srpActivity.handleSwipeTouch(event);
            }
        });
    }

    public void showLoading() {
        viewFlipper.setDisplayedChild(0);
        srpActivity.showQuickContainer();
    }

    /**
     * Only the reference is replaced; the displayed adapter keeps the old list until the next
     * sortBuses or setListAdapter call rebinds it.
     */
    public void setBusList(List<BusDataObject> busList) {
        this.busList = busList;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Needs rootView and srpActivity, so it runs from onCreateView after both are set. Example: a
     * seat_count extra of 3 gives "(3 " plus the capitalized plural seat string plus ")". A
     * missing extra defaults to 1 and uses the singular string.
     */
    public void initListAndSeatCount(){
        recyclerView = rootView.findViewById(R.id.bus_list_recycler_view);
        layoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return scrollEnabled;
            }
        };
        recyclerView.setLayoutManager(layoutManager);
        seatCountText = rootView.findViewById(R.id.tv_price_seat_count);
        seatCountText.setOnClickListener(this);
        StringBuilder _seatCountTxt = new StringBuilder();
        int seatCount = srpActivity.getIntent().getIntExtra("seat_count", 1);
        _seatCountTxt.append("(").append(seatCount).append(" ");

        if(seatCount==1){
            _seatCountTxt.append(getString(R.string.lb_seat));
        }else {
            _seatCountTxt.append(CommonUtils2.capitalizeWords(getString(R.string.lb_seats_lowercase)));
        }
        _seatCountTxt.append(")");
        seatCountText.setText(_seatCountTxt.toString());
    }

    /**
     * Forwards only when a listener is set; otherwise the URI is dropped.
     */
    public void dispatchUri(Uri uri) {
        if (listener != null) {
            listener.onFragmentInteraction(uri);
        }
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        logDebug("onActivityCreated !");
        if(srpActivity == null) {
            srpActivity = (SRPActivity)getActivity();
        }
        DebugLog.debugTagged("SRPFregment", "On activity created  called.");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        logDebug("onAttach invoked !");
        this.context = context;
        if(context instanceof Activity) {
            srpActivity = (SRPActivity) context;
        }
        setRetainInstance(true);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.text_sort_by_depart_time || id == R.id.rel_sort_by_depart_time
                || id == R.id.btn_sort_by_time) {
            if(srpActivity.getSortOption() == 2) {
                srpActivity.setAcEnabled(!srpActivity.isAcEnabled());
            }
            onSortSelected(2);
        } else if (id == R.id.text_sort_by_travel_duration || id == R.id.rel_sort_by_travel_duration
                || id == R.id.btn_sort_by_duration) {
            if(srpActivity.getSortOption() == 1) {
                srpActivity.setPremiumEnabled(!srpActivity.isPremiumEnabled());
            }
            onSortSelected(1);
        } else if (id == R.id.text_sort_by_price || id == R.id.btn_sort_by_price
                || id == R.id.rel_sort_by_price || id == R.id.tv_price_seat_count) {
            if(srpActivity.getSortOption() == 0) {
                srpActivity.setSleeperEnabled(!srpActivity.isSleeperEnabled());
            }
            onSortSelected(0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        logDebug("onCreateView invoked !");
        rootView = inflater.inflate(R.layout.fragment_srp, container, false);

        viewFlipper = rootView.findViewById(R.id.view_flipper_srp);

        undoFilterButton = (CardView)rootView.findViewById(R.id.button_undo_filter);
        resetFilterButton = (CardView)rootView.findViewById(R.id.button_reset_filter);

        errorMessageText = (TextView)rootView.findViewById(R.id.text_error_message);

        // Both filter buttons change FilterManager state and then ask the activity to refresh its
        // quick filters.
        resetFilterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FilterManager.getInstance().clearFilters();
                srpActivity.updateQuickFilters(true);
            }
        });

        undoFilterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FilterManager.getInstance().undoLastFilter();
                srpActivity.updateQuickFilters(true);
            }
        });

        if(srpActivity == null) {
            srpActivity = (SRPActivity)getActivity();
        }

        initListAndSeatCount();

        bindSortViews();
        setupTouchListeners();
        viewCreated = true;
        logDebug("onCreateView exit !");
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Only the flag is cleared; the view references stay set, so viewFlipper stays non-null
        // and showErrorMessage's null check no longer guards after the view is destroyed.
        super.onDestroyView();
        viewCreated = false;
        logDebug("onDestroyView invoked !");
    }


    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
        logDebug("onDetach invoked !");
    }

    /**
     * Builds a new adapter over the current list and records that list, which is how sortBuses
     * later tells whether it can just notify.
     */
    public void setListAdapter() {
        adapter = new BusSrpAdapter(busList, this);
        adapterList = busList;
        recyclerView.setAdapter(adapter);
    }

    public boolean hasAdapter() {
        return adapter != null;
    }

    /**
     * Left and right margins, the sort bar and the content area each send touches to a different
     * activity page handler. The content area and the three sort cells share touchListener, which
     * turns a tap into an onClick call with the cell's id.
     */
    public void setupTouchListeners() {

        View view;

        view = rootView.findViewById(R.id.view_margin_left);
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The activity is fetched on each touch instead of reusing the field.
                SRPActivity srpActivity = (SRPActivity)getActivity();
                return srpActivity.handleMiddlePageTouch(event);
            }
        });

        view = rootView.findViewById(R.id.view_margin_right);
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                SRPActivity srpActivity = (SRPActivity)getActivity();
                return srpActivity.handleSecondLastPageTouch(event);
            }
        });

        view = rootView.findViewById(R.id.lin_sort_bar_container);
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                SRPActivity srpActivity = (SRPActivity)getActivity();
                return srpActivity.handleLastTwoPagesTouch(event);
            }
        });

        view = rootView.findViewById(R.id.lin_bus_content_container);
        view.setOnTouchListener(touchListener);

        view = rootView.findViewById(R.id.rel_sort_by_depart_time);
        view.setOnTouchListener(touchListener);

        view = rootView.findViewById(R.id.rel_sort_by_travel_duration);
        view.setOnTouchListener(touchListener);

        view = rootView.findViewById(R.id.rel_sort_by_price);
        view.setOnTouchListener(touchListener);

        attachNoResultTouchListener();
        attachProgressBarTouchListener();
    }

    /**
     * The loading page uses the same swipe and click handling as the results content.
     */
    private void attachProgressBarTouchListener() {
        if (rootView == null) {
            return;
        }
        View progressContainer = rootView.findViewById(R.id.lin_progress_bar_container);
        progressContainer.setOnTouchListener(touchListener);
    }

    /**
     * Text, arrow and container for each column all route to onClick, which maps their ids to the
     * same sort. The no-op without rootView lets callers use it before the view exists.
     */
    public void bindSortViews() {
        if(rootView == null) {
            return;
        }
        sortByDepartTimeText = (TextView)rootView.findViewById(R.id.text_sort_by_depart_time);
        sortByDepartTimeText.setOnClickListener(this);

        sortByDurationText = (TextView)rootView.findViewById(R.id.text_sort_by_travel_duration);
        sortByDurationText.setOnClickListener(this);

        sortByPriceText = (TextView)rootView.findViewById(R.id.text_sort_by_price);
        sortByPriceText.setOnClickListener(this);

        sortByTimeButton = (ImageButton)rootView.findViewById(R.id.btn_sort_by_time);
        sortByTimeButton.setOnClickListener(this);

        sortByDurationButton = (ImageButton) rootView.findViewById(R.id.btn_sort_by_duration);
        sortByDurationButton.setOnClickListener(this);

        sortByPriceButton = (ImageButton) rootView.findViewById(R.id.btn_sort_by_price);
        sortByPriceButton.setOnClickListener(this);

        rootView.findViewById(R.id.rel_sort_by_depart_time).setOnClickListener(this);
        rootView.findViewById(R.id.rel_sort_by_price).setOnClickListener(this);
        rootView.findViewById(R.id.rel_sort_by_travel_duration).setOnClickListener(this);
    }

    /**
     * LOG_ENABLED is a compile-time constant, so this gate only changes when the source does.
     */
    private void logDebug(String message) {
        if(LOG_ENABLED) {
            Log.i(TAG, message);
        }
    }

    /**
     * True from the end of onCreateView until onDestroyView, the window in which the view fields
     * are freshly bound.
     */
    public boolean isViewCreated() {
        return viewCreated;
    }
}
