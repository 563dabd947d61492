/*
 * Calendar picker screen built on CalendarPickerFragment. It seeds the inherited depart, return
 * and minimum dates and caps selectable dates at today plus a number of days. The host activity is
 * captured in onAttach and must implement HolidayPlannerListener. The holidays menu item and
 * holidayClickListener both hand off to that listener's openHolidayPlanner. When
 * CommonUtils3.isDeviceRooted reports false, the fragment sets its own action bar title and menu;
 * otherwise it defers to the superclass menu.
 */
package com.zalritro.mini.appcommon.ui.fragment;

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

import com.zalritro.mini.appcommon.R;
import com.zalritro.mini.appcommon.util.CommonUtils3;
import com.zalritro.toolkit.calendar.newcalendar.CalendarPickerFragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class HolidayCalendarFragment extends CalendarPickerFragment {

    private TextView messageView, hintView, warningView;
    private Button holidayButton;
    /**
     * Today plus maxTravelDays, kept so the same limit is applied at construction and again in
     * onActivityCreated.
     */
    private Calendar maxDateCalendar;
    /**
     * Set in onAttach; updateVisibility relies on it, so it only holds a value while the fragment
     * is attached.
     */
    private FragmentActivity hostActivity;
    private LinearLayout bannerLayout;
    private static SimpleDateFormat dayFormat = new SimpleDateFormat("dd", Locale.US);

    /**
     * Copies the three dates into the inherited calendar fields and records the two flags.
     * Example: a maxTravelDays of 90 makes the last selectable day 90 days after the current day,
     * at the current time of day.
     */
    public HolidayCalendarFragment(Date minDate, Date departDate, Date returnDate, boolean isMRoundtrip, boolean isMDepart, int maxTravelDays) {

        mDepartDate.setTime(departDate);
        mReturnDate.setTime(returnDate);
        mMinDate.setTime(minDate);
        this.isMRoundtrip = isMRoundtrip;
        this.isMDepart = isMDepart;
        maxDateCalendar = Calendar.getInstance();
        maxDateCalendar.add(Calendar.DAY_OF_YEAR, maxTravelDays);
        setMaxDate(maxDateCalendar);
    }

    /**
     * Empty constructor that Android needs to re-create a fragment; it leaves the dates and
     * maximum unset.
     */
    public HolidayCalendarFragment() {
    }

    /**
     * Overridden with an empty body, so no extra properties are applied here.
     */
    @Override
    public void setProperties() {

    }

    /**
     * Builds a short label from the depart date: abbreviated weekday, a comma, the unpadded day of
     * month, then the abbreviated month with no space, e.g. "Tue, 5Mar" in an English locale.
     * Returns an empty string when mDepartDate is null.
     */
    private String formatDepartDate() {
        String formatText = "";
        if (mDepartDate != null) {
            formatText = DateFormat.format("EEE",mDepartDate.getTime()) + ", " + mDepartDate.getTime().getDate() + DateFormat.format( "MMM",mDepartDate.getTime());
        }
        return formatText;
    }

    /**
     * When CommonUtils3.isDeviceRooted returns false for the host, hides the message, banner and
     * hint views and shows only the warning; otherwise nothing changes. Needs the fragment to be
     * attached so hostActivity is set.
     */
    public void updateVisibility() {
        if (!CommonUtils3.isDeviceRooted(hostActivity)) {
            messageView.setVisibility(View.GONE);
            warningView.setVisibility(View.VISIBLE);
            bannerLayout.setVisibility(View.GONE);
            hintView.setVisibility(View.GONE);
        }
    }

    public void clearSelection() {

    }

    public void resetDates() {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Re-applies the maximum date computed in the constructor.
        setMaxDate(maxDateCalendar);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast requires the host to be a FragmentActivity.
        hostActivity = (FragmentActivity) activity;
        // Fails at attach time if the host cannot receive holiday-planner requests, so later calls
        // can use holidayListener without a type check.
        try {
            holidayListener = (HolidayPlannerListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement On Holiday ClickListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onCreate(Bundle arguments) {
        super.onCreate(arguments);
        // Needed so onCreateOptionsMenu, onPrepareOptionsMenu and onOptionsItemSelected are called
        // for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        if (!CommonUtils3.isDeviceRooted(getActivity())) {
            // Guards against both a detached fragment and a host without a support action bar
            // before the title is set.
            if (getActivity() != null && (((AppCompatActivity) getActivity())).getSupportActionBar() != null) {
                if (isMRoundtrip) {
                    (((AppCompatActivity) getActivity())).getSupportActionBar().setTitle(getResources().getString(R.string.lb_selectDate));
                } else {
                    (((AppCompatActivity) getActivity())).getSupportActionBar().setTitle(getResources().getString(R.string.lb_selectDate));
                }
            }
            // Supplies the menu that holds holidays_menu_item, which onOptionsItemSelected
            // handles.
            menuInflater.inflate(R.menu.date_picker_menu, menu);
        } else {
            super.onCreateOptionsMenu(menu, menuInflater);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int i = item.getItemId();

        if (i == R.id.holidays_menu_item) {
            if (holidayListener != null) {
                holidayListener.openHolidayPlanner();
            }
            // The tap is reported as handled even when no listener is set.
            return true;
        } else return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Hides the right drawer icon while this picker is shown, if the current menu has one.
        MenuItem right_drawer_icon = menu.findItem(R.id.menu_right_drawer_icon);
        if (right_drawer_icon != null)
            right_drawer_icon.setVisible(false);
    }

    /**
     * Calls the listener without a null check, so it must only fire after onAttach has set
     * holidayListener.
     */
    View.OnClickListener holidayClickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View view) {
            holidayListener.openHolidayPlanner();
        }
    };

    private HolidayPlannerListener holidayListener;

    /**
     * Contract the host activity must implement; onAttach enforces it.
     */
    public interface HolidayPlannerListener {
        void openHolidayPlanner();
    }
}
