/*
 * Hosts a date picker for choosing a depart date and returns the chosen date to the caller as a
 * result. On first creation it adds a HolidayCalendarFragment under a back stack entry named
 * "BusDatePickerFragment", and picking a date ends the activity with RESULT_OK. Holiday data comes
 * from one service called with two request codes: REQUEST_CODES_ELEVEN only refreshes the stored
 * holiday lists and redraws the calendar, while REQUEST_CODE_SEVEN also replaces the calendar with
 * a HolidayPlannerFragment. getHolidays answers per-month lookups from those stored lists, and
 * back presses pop fragments before finishing.
 */
package com.zalritro.mini.appcommon.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.zalritro.appcommons.activity.BaseActivity;
import com.zalritro.appcommons.domains.HolidayList;
import com.zalritro.appcommons.domains.HolidayListResponseContainer;
import com.zalritro.appcommons.fragments.HolidayPlannerFragment;
import com.zalritro.appcommons.services.YatraService;
import com.zalritro.appcommons.utils.SharedPreferenceUtils;
import com.zalritro.commonnetworking.commons.domains.Request;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.commons.enums.ResponseCodes;
import com.zalritro.mini.appcommon.R;
import com.zalritro.mini.appcommon.ui.fragment.HolidayCalendarFragment;
import com.zalritro.mini.appcommon.util.TransitionUtils;
import com.zalritro.toolkit.calendar.newcalendar.CalendarPickerFragment;
import com.zalritro.utilities.utils.ValidationUtils;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.logging.DebugLog;
import app.preferences.BundlePreferences;
import appconfig.ClientInfo;

public class YatraCalenderActivity extends BaseActivity implements CalendarPickerFragment.OnDateSelectedClickListener,
        CalendarPickerFragment.HolidayClickListenerForTab, HolidayCalendarFragment.HolidayPlannerListener,
        CalendarPickerFragment.HolidayFetcher {

    private long lastOpenTime;

    /**
     * The toolbar's back arrow calls onBackPressed, so it follows the same pop-then-finish path as
     * the system back key.
     */
    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getResources().getString(R.string.lb_selectDate));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    /**
     * The response arrives in onServiceSuccess under REQUEST_CODES_ELEVEN, which stores the lists
     * and redraws the calendar without opening the planner.
     */
    @Override
    public void fetchHolidaysData() {
        YatraService.getHolidayListService(new Request(), RequestCodes.REQUEST_CODES_ELEVEN, this, this,
                ClientInfo.get());
    }

    @Override
    public List<String> getHolidays(int year, int month) {
        List<HolidayList> holidayList = SharedPreferenceUtils.getHolidayList(this);
        List<String> currentmonthDays = new ArrayList<String>();
        // month is 0-based, so 0 picks the first of the default locale's month names, such as
        // "January" in English. That name must match a slot header, ignoring case.
        String monthName = DateFormatSymbols.getInstance().getMonths()[month];
        // With no stored list or no matching header, an empty list is returned; if several headers
        // match, the last one wins.
        if (holidayList != null)
            for (HolidayList singleMonthData : holidayList) {
                if (singleMonthData.getSlotHeader().equalsIgnoreCase(monthName)) {
                    currentmonthDays = singleMonthData.getSlotHolidays();
                }
            }
        return currentmonthDays;
    }

    @Override
    public void onBackPressed() {
        // super pops the top fragment if there is one. Once that leaves the back stack empty, the
        // activity finishes rather than showing an empty frame, and the transition reset runs
        // after finish.
        super.onBackPressed();
        int size = getSupportFragmentManager().getBackStackEntryCount();
        DebugLog.debugTagged("YatraCalendar", "onBackPressed: size : " + size);
        if (size == 0) {
            this.finish();
            TransitionUtils.resetTransitionD(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yatra_calender);
        setupToolbar();
        // The booking limit comes from the intent and falls back to the stored bus advance booking
        // days.
        int maxDaysAllowBooking = getIntent().getIntExtra("maxDaysAllowBooking",
        BundlePreferences.getInstance(this).getBusAdvanceBookingDays());
        Long arrivalTimeinSeconds = getIntent().getLongExtra("departDate", -1);
        Date arrivalDate = new Date();
        // setTime reads the value as milliseconds since the epoch, so a missing extra gives -1,
        // one millisecond before the epoch.
        arrivalDate.setTime(arrivalTimeinSeconds);

        // On recreation the fragment manager restores the calendar and its back stack itself, so
        // adding it again here would stack a second copy.
        if (savedInstanceState != null) {
            return;
        }

        // Adding is also skipped when the top back stack entry already carries the calendar's
        // name.
        if (getSupportFragmentManager().getBackStackEntryCount() != 0) {
            if (getSupportFragmentManager().getBackStackEntryAt(getSupportFragmentManager().getBackStackEntryCount() - 1).getName()
                    .equals("BusDatePickerFragment")) {
                return;
            }
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment cf = new HolidayCalendarFragment(new Date(), arrivalDate, new Date(), false, true,maxDaysAllowBooking);
        transaction.add(R.id.frame_calender, cf);
        // With only this entry on the stack, one back press pops it, empties the stack and
        // finishes the activity.
        transaction.addToBackStack("BusDatePickerFragment");

        Bundle bundle = new Bundle();
        bundle.putString("depart_key", "Depart");
        bundle.putString("return_key", "Return");
        bundle.putInt("return_date_limit", 60);
        // Arguments are set before commit so the fragment has them when it is attached.
        cf.setArguments(bundle);
        transaction.commit();



    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_yatra_calender, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDateSelect(Intent intent, boolean isDonePressed) {
        Intent intent1 = new Intent();
        intent1.putExtra("selectedDate", intent.getExtras().getString("depart_date_key"));
        setResult(RESULT_OK, intent1);
        finish();
        TransitionUtils.resetTransitionD(this);
    }

    @Override
    public void onServiceSuccess(@NotNull ResponseContainer responseContainer, @NotNull RequestCodes requestCodes) {

        // Planner request: on OK, store the slots, heading and headlines, then replace the
        // calendar with the planner; any other code shows the server's message.
        if (requestCodes == RequestCodes.REQUEST_CODE_SEVEN) {
            HolidayListResponseContainer holidayListResponseContainer = (HolidayListResponseContainer) responseContainer;
            if (holidayListResponseContainer.getResCode() == ResponseCodes.OK.getResponseValue()) {
                SharedPreferenceUtils.storeHolidayList(this, holidayListResponseContainer.getHolidaySlots());
                SharedPreferenceUtils.setHolidayPlannerHeading(this, holidayListResponseContainer.getHeading());
                SharedPreferenceUtils.storeHolidayHeadingList(this, holidayListResponseContainer.getHolidayHeadLines());
                Bundle bundle = new Bundle();
                bundle.putString("header", holidayListResponseContainer.getHeading());
                Fragment fragment = new HolidayPlannerFragment();
                fragment.setArguments(bundle);
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.setCustomAnimations(R.anim.slide_in_bottom, R.anim.slide_up_from_bottom);
                transaction.replace(R.id.frame_calender, fragment);
                transaction.addToBackStack("HolidayPlanner");
                // commitAllowingStateLoss lets a response that lands after the activity has saved
                // its state commit without throwing, at the cost that the change may not survive a
                // restore.
                transaction.commitAllowingStateLoss();
            } else {
                ValidationUtils.displayErrorMessage(this, holidayListResponseContainer.getResMessage(), false);
            }
        } else if (requestCodes == RequestCodes.REQUEST_CODES_ELEVEN) {
            HolidayListResponseContainer holidayListResponseContainer = (HolidayListResponseContainer) responseContainer;
            if (holidayListResponseContainer.getResCode() == ResponseCodes.OK.getResponseValue()) {
                SharedPreferenceUtils.storeHolidayList(this, holidayListResponseContainer.getHolidaySlots());
                SharedPreferenceUtils.setHolidayPlannerHeading(this, holidayListResponseContainer.getHeading());
                SharedPreferenceUtils.storeHolidayHeadingList(this, holidayListResponseContainer.getHolidayHeadLines());
                // the calendar's months, drawn before the list came, mark its holidays
                Fragment calendar = getSupportFragmentManager().findFragmentById(R.id.frame_calender);
                // The instanceof check skips the redraw when the frame holds no
                // CalendarPickerFragment.
                if (calendar instanceof CalendarPickerFragment) {
                    ((CalendarPickerFragment) calendar).invalidateMonthView();
                }
            }
        }
    }

    @Override
    public void onServiceError(@NotNull ResponseContainer responseContainer, @NotNull RequestCodes requestCodes) {

    }

    @Override
    public void openHolidayPlanner() {
        // Ignore repeated requests made within 500 ms of the previous one
        if((SystemClock.elapsedRealtime() - lastOpenTime) < 500){
            DebugLog.debug("Holiday Fragment is already added:::::");
            return;
        }
        lastOpenTime = SystemClock.elapsedRealtime();
        DebugLog.debug("First time Holiday Fragment is added:::::");

        YatraService.getHolidayListService(new Request(), RequestCodes.REQUEST_CODE_SEVEN, this, this,
                ClientInfo.get());

    }

    @Override
    public void openHolidayPlannerForTablet() {
        // Ignore repeated requests made within 500 ms of the previous one
        if((SystemClock.elapsedRealtime() - lastOpenTime) < 500){
            DebugLog.debug("Holiday Fragment is already added:::::");
            return;
        }
        lastOpenTime = SystemClock.elapsedRealtime();
        DebugLog.debug("First time Holiday Fragment is added:::::");

        YatraService.getHolidayListService(new Request(), RequestCodes.REQUEST_CODE_SEVEN, this, this,
                ClientInfo.get());

    }
}
