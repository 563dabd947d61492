package com.zalritro.toolkit.calendar.newcalendar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

/**
 * The scrolling list of months of the calendar picker. It opens on the month of the date being picked
 * (the return date on the return tab, else the depart date), shows the month at the top in the dock
 * view while scrolling, and redraws when the controller's dates change.
 */
public abstract class DayPickerView extends ListView implements AbsListView.OnScrollListener,
        CalendarPickerFragment.OnDateChangedListener {

    protected DatePickerController mController;
    protected MonthAdapter mAdapter;
    private boolean showDepartFare;
    private boolean showArrivalFare;
    private boolean isInternational;
    private boolean isDepartTab;
    private TextView mDockView;

    public DayPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DayPickerView(Context context, DatePickerController controller, boolean showDepartFare,
                         boolean showArrivalFare, boolean isInternational, boolean isDepartTab) {
        super(context);
        this.showDepartFare = showDepartFare;
        this.showArrivalFare = showArrivalFare;
        this.isInternational = isInternational;
        this.isDepartTab = isDepartTab;
        init();
        setController(controller);
    }

    private void init() {
        setDrawSelectorOnTop(false);
        setVerticalScrollBarEnabled(false);
        setDividerHeight(0);
        setItemsCanFocus(true);
        setOnScrollListener(this);
    }

    public void setController(DatePickerController controller) {
        mController = controller;
        mController.registerOnDateChangedListener(this);
        refreshAdapter();
        onDateChanged();
    }

    /**
     * The adapter of the months, built by the subclass with the fare and tab flags of this picker.
     */
    public abstract MonthAdapter createMonthAdapter(Context context, DatePickerController controller, boolean showDepartFare,
                                                    boolean showArrivalFare, boolean isInternational, boolean isDepartTab);

    protected void refreshAdapter() {
        mAdapter = createMonthAdapter(getContext(), mController, showDepartFare, showArrivalFare, isInternational, isDepartTab);
        setAdapter(mAdapter);
    }

    /**
     * The view that shows the month at the top of the list.
     */
    public void setDockView(TextView dockView) {
        mDockView = dockView;
        updateDock(getFirstVisiblePosition());
    }

    /**
     * The months were changed (min/max date, first day of week): rebuild them.
     */
    public void onChange() {
        refreshAdapter();
    }

    /**
     * Moves to the month of the date being picked.
     */
    @Override
    public void onDateChanged() {
        MonthAdapter.CalendarDay day = mController.isReturnTrip() ? mController.getReturnDay() : mController.getSelectedDay();
        if (day != null && mAdapter != null) {
            int position = mAdapter.getPositionFor(day);
            setSelection(position);
            updateDock(position);
        }
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    public void postSetSelection(final int position) {
        clearFocus();
        post(new Runnable() {
            @Override
            public void run() {
                setSelection(position);
            }
        });
        onScrollStateChanged(this, OnScrollListener.SCROLL_STATE_IDLE);
    }

    private void updateDock(int position) {
        if (mDockView == null || mAdapter == null || position < 0 || position >= mAdapter.getCount()) {
            return;
        }
        MonthAdapter.CalendarDay month = mAdapter.getItem(position);
        mDockView.setText(new java.text.DateFormatSymbols().getMonths()[month.month] + " " + month.year);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        updateDock(firstVisibleItem);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mController != null) {
            mController.unregisterOnDateChangedListener(this);
        }
    }
}
