package com.zalritro.appcommons.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.zalritro.appcommons.R;
import com.zalritro.appcommons.utils.YatraCommonUtils;
import com.zalritro.toolkit.calendar.newcalendar.CalendarPickerFragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/*************************************************************************************************************************

* This class represents a calendar with holiday planner for the selection of the departure and return dates
* Activities calling this fragment needs to implement the interface {@link HolidayPlannerListener}
*************************************************************************************************************************/

public class HolidayCalendarFragment extends CalendarPickerFragment {

    /**
     * Assigned in onAttach from the host activity, so the host must implement
     * HolidayPlannerListener or attaching fails.
     */
    private HolidayPlannerListener holidayListener;
    private FragmentActivity hostActivity;
    private Button confirmButton;
    private TextView titleView;
    private TextView subtitleView;
    private LinearLayout containerLayout;
    private TextView footerView;
    private Calendar maxCalendar;
    private static SimpleDateFormat dayFormat = new SimpleDateFormat("dd", Locale.US);

    public interface HolidayPlannerListener {
        void openHolidayPlanner();
    }

    /**
     * This method sets the properties for the calendar
     * @param minDate indicates the minimum date up to which the calendar can be scrolled back
     * @param mDepartDate indicated the departure date for the calendar
     * @param mReturnDate indicate the return date for the calendar
     * @param isMRoundTrip indicate if the trip is round trip or not
     * @param isMDepart tells if this is the departure calendar or not
     * @param daysMax determines the maximum date upto which the calendar can be scrolled
     */

    public HolidayCalendarFragment(Date minDate, Date mDepartDate, Date mReturnDate, boolean isMRoundTrip, boolean isMDepart, int daysMax) {

        // Departure date instance variable set to departure date passed in the parameter
        this.mDepartDate.setTime(mDepartDate);
        // All three dates must be non-null, because Calendar.setTime reads the time from the Date
        // it is given.
        this.mReturnDate.setTime(mReturnDate);
        this.mMinDate.setTime(minDate);
        this.isMRoundtrip = isMRoundTrip;
        this.isMDepart = isMDepart;

        // The max date is counted in days from the current moment, keeping the current time of
        // day. For example, daysMax 30 on 10 Jan gives 9 Feb.
        maxCalendar = Calendar.getInstance();
        maxCalendar.add(Calendar.DAY_OF_YEAR, daysMax);
        setMaxDate(maxCalendar);
    }

    private String formatDepartDate() {
        String lv_formatDtTxt = "";
        if (mDepartDate != null) {
            lv_formatDtTxt = DateFormat.format("EEE", mDepartDate.getTime()) + ", " + mDepartDate.getTime().getDate() + DateFormat.format("MMM", mDepartDate.getTime());
        }
        return lv_formatDtTxt;
    }

    /**
     * Only phones change: the subtitle is shown and the title, container and footer are hidden.
     * The four views must be assigned before this is called.
     */
    public void updateMobileLayout() {
        if (!YatraCommonUtils.isTablet(hostActivity)) {
            titleView.setVisibility(View.GONE);
            subtitleView.setVisibility(View.VISIBLE);
            containerLayout.setVisibility(View.GONE);
            footerView.setVisibility(View.GONE);
        }
    }

    /**
     * With this constructor no dates are copied and maxCalendar stays null, so onActivityCreated
     * passes null to setMaxDate.
     */
    public HolidayCalendarFragment() {

    }

    /**
     * This method re-applies the maximum selectable date on the Calendar
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Applied after the superclass call, so the limit from the constructor is the last one
        // set.
        setMaxDate(maxCalendar);
    }

    /**
     * holidayListener is only assigned in onAttach, and unlike onOptionsItemSelected this handler
     * does not check it for null.
     */
    View.OnClickListener holidayClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            holidayListener.openHolidayPlanner();
        }
    };

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // This cast sits outside the try, so a host that is not a FragmentActivity fails with the
        // plain ClassCastException before the listener check.
        hostActivity = (FragmentActivity) activity;
        try {
            holidayListener = (HolidayPlannerListener) activity;
        } catch (ClassCastException e) {
            // The exception is rethrown with the host's name, so the failing activity shows in the
            // message.
            throw new ClassCastException(activity.toString()
                    + " must implement On Holiday ClickListener");
        }
    }

    @Override
    public void setProperties() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu and onPrepareOptionsMenu are never called for this
        // fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Phones set the action bar title and inflate the picker menu here; tablets keep the base
        // class menu. Both round trip branches set the same title.
        if (!YatraCommonUtils.isTablet(getActivity())) {
            // The cast assumes the host is an AppCompatActivity.
            if (getActivity() != null && ((AppCompatActivity) getActivity()).getSupportActionBar() != null) {
                if(isMRoundtrip){
                    ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(getResources().getString(R.string.lb_selectDate));
                }
                else{
                    ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(getResources().getString(R.string.lb_selectDate));
                }

            }
            inflater.inflate(R.menu.date_picker_menu, menu);
        } else {
            super.onCreateOptionsMenu(menu, inflater);
        }


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.holidays_menu_item) {
            if (holidayListener != null) {
                holidayListener.openHolidayPlanner();
            }
            // The holiday item is consumed even when no listener is attached, so it never reaches
            // the superclass.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // The right drawer icon is hidden only when the current menu contains it. The superclass
        // is not called here.
        MenuItem lv_rightDrawer = menu.findItem(R.id.menu_right_drawer_icon);
        if (lv_rightDrawer != null) {
            lv_rightDrawer.setVisible(false);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    public void notifyDatesChanged() {

    }

    public void clearDates() {

    }
}
