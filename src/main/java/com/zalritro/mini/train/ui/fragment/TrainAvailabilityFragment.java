/*
 * Shows seat availability for a list of trains inside a view flipper with three children: loading,
 * content and error. onCreateView inflates the layout and calls initViews, which binds the views,
 * connects pull-to-refresh to the host activity and builds a SeatAvailabilityHelper through
 * setupAdapter. New results arrive through updateTrains, which either builds the helper or hands
 * the data to the existing one, then shows the future-date card only when the helper left its
 * container visible. showLoading, showContent and showError switch the flipper and turn the
 * refresh gesture off or back on. The host must be a TrainSeatAvailabilityActivity, since the
 * casts to it would fail for any other activity.
 */
package com.zalritro.mini.train.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.logging.DebugLog;

import com.zalritro.mini.appcommon.util.CalendarUtil;
import com.zalritro.mini.train.R;
import com.zalritro.mini.train.model.HttpAttributeMap;
import com.zalritro.mini.train.model.TrainModel;
import com.zalritro.mini.train.ui.activity.TrainSeatAvailabilityActivity;
import com.zalritro.mini.train.ui.customview.SeatAvailabilityHelper;

import java.util.ArrayList;
import java.util.List;

public class TrainAvailabilityFragment extends Fragment {
    /**
     * These constants are child indexes passed to setDisplayedChild, so their values must match
     * the order of the flipper's children in the layout.
     */
    private static final int STATE_LOADING = 0;
    private static final int STATE_CONTENT = 1;
    private static final int STATE_ERROR = 2;
    private CardView undoFilterButton;
    private CardView resetFilterButton;
    private ViewFlipper viewFlipper;
    private View rootView;
    LinearLayout futureDateContainer;
    LinearLayout selectedDateContainer;
    private CardView futureDateCard;
    private TextView errorText;
    /**
     * Keeps the server time from the last non-null attribute map and passes it to the helper; it
     * stays null until a map arrives.
     */
    private String serverTime;
    private NestedScrollView scrollView;
    private static final String TAG = TrainAvailabilityFragment.class.getSimpleName();
    /**
     * Starts as an empty list, so the setupAdapter call made during initViews builds a helper that
     * has no trains yet.
     */
    private List<TrainModel> trains = new ArrayList<>();
    private SeatAvailabilityHelper adapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * True from the end of onCreateView until onDestroyView, which lets outside code check through
     * isViewCreated whether the bound view fields belong to a live view.
     */
    private boolean viewCreated = false;

    /**
     * Builds a new helper from the current trains, the activity's preferred class and the server
     * time, then fills both date containers for the activity's journey date. It returns early when
     * selectedDateContainer is unbound, which is the case when initViews never ran or returned
     * early.
     */
    private void setupAdapter() {
        if (selectedDateContainer == null) {
            DebugLog.infoTagged(TAG, "mLinSelectedDateContainer view was null");
            return;
        }
        adapter = new SeatAvailabilityHelper(trains, getActivity(), ((TrainSeatAvailabilityActivity) getActivity()).getPreferredClass(), serverTime);
        adapter.populateAvailability(selectedDateContainer, futureDateContainer, CalendarUtil.formatDateWith("dd-MM-yyy",((TrainSeatAvailabilityActivity)getActivity()).getJourneyDate()));
        // The card follows the container's visibility because populateAvailability decides whether
        // there is anything to show for future dates.
        if (futureDateContainer.getVisibility() == View.VISIBLE) {
            futureDateCard.setVisibility(View.VISIBLE);
        } else {
            futureDateCard.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces the train list and keeps the previous server time when the map is null. The first
     * call builds the helper and later calls reuse it. The view fields are used without null
     * checks, so this must run after initViews has bound them.
     */
    public void updateTrains(List<TrainModel> trains, HttpAttributeMap httpAttributeMap) {
        this.trains = trains;
        if (httpAttributeMap != null) {
            serverTime = httpAttributeMap.serverTime;
        }
        if (adapter == null) {
            setupAdapter();
        } else {
            adapter.updateData(trains, ((TrainSeatAvailabilityActivity) getActivity()).getPreferredClass(), serverTime);
            adapter.populateAvailability(selectedDateContainer,futureDateContainer, CalendarUtil.formatDateWith("dd-MM-yyy",((TrainSeatAvailabilityActivity)getActivity()).getJourneyDate()));
        }
        // This is checked again after either path, because populateAvailability may change the
        // future container's visibility.
        if (futureDateContainer.getVisibility() == View.VISIBLE) {
            futureDateCard.setVisibility(View.VISIBLE);
        } else {
            futureDateCard.setVisibility(View.GONE);
        }
        // Scrolling back to the top shows new results from their start, and because scrollY
        // reaches 0 the scroll listener enables pull-to-refresh again.
        scrollView.smoothScrollTo(0, 0);
    }

    /**
     * The flipper is null-checked, but stopRefreshing uses the refresh layout directly, so this
     * also needs bound views.
     */
    public void showContent() {
        if (viewFlipper != null) {
            viewFlipper.setDisplayedChild(STATE_CONTENT);
        }
        stopRefreshing();
    }

    /**
     * Hides the spinner and turns the gesture back on after showLoading disabled it.
     */
    public void stopRefreshing() {
        swipeRefreshLayout.setRefreshing(false);
        swipeRefreshLayout.setEnabled(true);
    }

    /**
     * Needs rootView from onCreateView. setupAdapter runs last because it reads the containers
     * that are bound here.
     */
    public void initViews() {
        if (rootView == null) {
            DebugLog.infoTagged(TAG, "Root view was null");
            return;
        }
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.view_flipper_train_availability);
        scrollView = (NestedScrollView) rootView.findViewById(R.id.nestedScrollView);
        errorText = (TextView) rootView.findViewById(R.id.text_error_message);
        undoFilterButton = (CardView) rootView.findViewById(R.id.button_undo_filter);
        resetFilterButton = (CardView) rootView.findViewById(R.id.button_reset_filter);
        futureDateContainer = (LinearLayout) rootView.findViewById(R.id.lin_future_date_container);
        selectedDateContainer = (LinearLayout) rootView.findViewById(R.id.lin_selected_date_container);
        futureDateCard = (CardView) rootView.findViewById(R.id.card_future_date_container);
        swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Asks the host to reload its currently selected page. When the fragment is
                // detached there is no activity, so only the spinner is stopped.
                TrainSeatAvailabilityActivity act = (TrainSeatAvailabilityActivity) getActivity();
                if (act != null) {
                    act.loadAvailabilityForPage(act.getSelectedPosition(), true);
                } else {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });
        // Pull-to-refresh is only allowed while the list is scrolled to the top
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY == 0) {
                    swipeRefreshLayout.setEnabled(true);
                } else {
                    swipeRefreshLayout.setEnabled(false);
                }
            }
        });
        setupAdapter();
    }

    /**
     * One flag shows or hides both the undo and reset buttons together before the error message is
     * set.
     */
    public void showError(boolean filterButtonsVisible, String message) {
        if (viewFlipper == null) {
            return;
        }
        viewFlipper.setDisplayedChild(STATE_ERROR);
        if (filterButtonsVisible) {
            undoFilterButton.setVisibility(View.VISIBLE);
            resetFilterButton.setVisibility(View.VISIBLE);
        } else {
            undoFilterButton.setVisibility(View.GONE);
            resetFilterButton.setVisibility(View.GONE);
        }
        errorText.setText(message);
        stopRefreshing();
    }

    /**
     * Turning off the gesture stops a second refresh from starting while one is loading.
     * showContent and showError turn it back on through stopRefreshing.
     */
    public void showLoading() {

        if (viewFlipper != null) {
            viewFlipper.setDisplayedChild(STATE_LOADING);
        }
        swipeRefreshLayout.setEnabled(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_train_seat_availability, container, false);
        initViews();
        viewCreated = true;
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view fields still point at the old views after this point; only the flag marks them
        // as stale.
        viewCreated = false;
    }

    public boolean isViewCreated() {
        return viewCreated;
    }
}
