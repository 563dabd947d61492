/*
 * Date-picking screen that hosts a holiday-aware calendar fragment and returns the chosen
 * departure date to its caller. onCreate adds HolidayCalendarFragment to frame_calender. The
 * booking-day limit comes from the intent, with the bus preferences as fallback, and the departure
 * date also comes from the intent. Holiday data is requested through YatraService under two
 * request codes. REQUEST_CODE_SEVEN stores the data and opens HolidayPlannerFragment on top, while
 * REQUEST_CODES_FIFTEEN only stores it. getHolidays serves the calendar from that stored list, and
 * back presses pop fragments until the stack is empty, then close the activity.
 */
package com.zalritro.appcommons.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import appconfig.ClientInfo;
import app.logging.DebugLog;
import app.prefs.BusPreferences;
import com.zalritro.appcommons.R;
import com.zalritro.appcommons.domains.HolidayList;
import com.zalritro.appcommons.domains.HolidayListResponseContainer;
import com.zalritro.appcommons.fragments.HolidayCalendarFragment;
import com.zalritro.appcommons.fragments.HolidayPlannerFragment;
import com.zalritro.appcommons.services.YatraService;
import com.zalritro.appcommons.utils.ActivityTransitions;
import com.zalritro.appcommons.utils.SharedPreferenceUtils;
import com.zalritro.commonnetworking.commons.domains.Request;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.commons.enums.ResponseCodes;
import com.zalritro.toolkit.calendar.newcalendar.CalendarPickerFragment;
import com.zalritro.utilities.utils.ValidationUtils;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class YatraCalenderActivity extends BaseActivity implements CalendarPickerFragment.OnDateSelectedClickListener
,CalendarPickerFragment.HolidayClickListenerForTab,com.zalritro.appcommons.fragments.HolidayCalendarFragment.HolidayPlannerListener
,CalendarPickerFragment.HolidayFetcher
{



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yatra_calender);
        initToolbar();
        // Falls back to the bus advance-booking days when the caller passes no limit.
        int maxDaysAllowBooking =  getIntent().getIntExtra("maxDaysAllowBooking", BusPreferences.getInstance(this).getBusAdvanceBookingDays());
        // Without a departDate extra the value is -1, which sets the Date to one millisecond
        // before the epoch.
        Long departDateMillies =   getIntent().getLongExtra("departDate",-1);
        Date departDate = new Date();
        departDate.setTime(departDateMillies);

        int size = getSupportFragmentManager().getBackStackEntryCount();
        // The calendar fragment is not added again when the activity is restored from saved state
        // or the top entry is already named BusDatePickerFragment, the name given to the entry added below.
        if(savedInstanceState != null || (size!=0 && getSupportFragmentManager().getBackStackEntryAt(size-1).getName().equals("BusDatePickerFragment"))){
            //Do Nothing Already One fragment has been created
        }else{
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

            HolidayCalendarFragment fragment = new HolidayCalendarFragment(new Date(),departDate,new Date(),false,true,maxDaysAllowBooking);
            transaction.add(R.id.frame_calender, fragment);
            // This is the name that the restore check above compares against.
            transaction.addToBackStack("BusDatePickerFragment");
            Bundle bundle = new Bundle();
            bundle.putString("depart_key", "Depart");
            bundle.putString("return_key", "Return");
            bundle.putInt("return_date_limit", 60);

            fragment.setArguments(bundle);
            transaction.commit();
        }
    }


    /**
     * Must run after setContentView, since it looks up the toolbar by id. The back icon calls
     * onBackPressed, so it follows the same back-stack rules as the system back key.
     */
    private void initToolbar(){
        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getResources().getString(R.string.lb_selectDate));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_yatra_calender, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDateSelect(Intent intent, boolean isDomestic) {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("selectedDate",intent.getExtras().getString("depart_date_key"));
        setResult(RESULT_OK,returnIntent);
        finish();
        ActivityTransitions.showVerticalCloseAnimation(this);
    }

    @Override
    public void openHolidayPlannerForTablet() {

        YatraService.getHolidayListService(new Request(), RequestCodes.REQUEST_CODE_SEVEN, this,
                this, ClientInfo.getCurrent());

    }

    @Override
    public void openHolidayPlanner() {
        YatraService.getHolidayListService(new Request(), RequestCodes.REQUEST_CODE_SEVEN, this,
                this, ClientInfo.getCurrent());

    }

    /**
     * The response is cast to HolidayListResponseContainer for both request codes. Data is stored
     * only when the response code matches OK.
     */
    @Override
    public void onServiceSuccess(@NotNull ResponseContainer response, @NotNull RequestCodes requestCode) {
        if (requestCode == RequestCodes.REQUEST_CODE_SEVEN) {

            HolidayListResponseContainer res = (HolidayListResponseContainer)response;
            if(res.getResCode()==ResponseCodes.OK.getResponseValue()){
                SharedPreferenceUtils.storeHolidayList(this,res.getHolidaySlots());
                SharedPreferenceUtils.setHolidayPlannerHeading(this,res.getHeading());
                SharedPreferenceUtils.storeHolidayHeadingList(this,res.getHolidayHeadLines());

                Bundle bundle = new Bundle();
                bundle.putString("header",res.getHeading());
                Fragment fragment = new HolidayPlannerFragment();
                fragment.setArguments(bundle);
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.setCustomAnimations(R.anim.slide_in_bottom,R.anim.slide_up_from_bottom);
                    transaction.replace(R.id.frame_calender, fragment);
                    // The planner is pushed as its own entry, so a back press pops it and shows
                    // the calendar again.
                    transaction.addToBackStack("HolidayPlanner");
                    // Allowing state loss means a response that arrives after the activity saved
                    // its state does not throw, but the planner may then be missing after a
                    // restore.
                    transaction.commitAllowingStateLoss();
            }
            else{
                // Only the planner request shows a failure message; a failed REQUEST_CODES_FIFTEEN
                // refresh is ignored.
                ValidationUtils.displayErrorMessage(this, res.getResMessage(), false);
            }


        }else if(requestCode == RequestCodes.REQUEST_CODES_FIFTEEN){
            HolidayListResponseContainer res = (HolidayListResponseContainer)response;
            if(res.getResCode()==ResponseCodes.OK.getResponseValue()){
                SharedPreferenceUtils.storeHolidayList(this,res.getHolidaySlots());
                SharedPreferenceUtils.setHolidayPlannerHeading(this,res.getHeading());
                SharedPreferenceUtils.storeHolidayHeadingList(this,res.getHolidayHeadLines());


            }
        }

    }

    @Override
    public void onServiceError(@NotNull ResponseContainer response, @NotNull RequestCodes requestCode) {
    }

    @Override
    public void fetchHolidaysData() {
        YatraService.getHolidayListService(new Request(), RequestCodes.REQUEST_CODES_FIFTEEN, this,
                this, ClientInfo.getCurrent());
    }

    @Override
    public List<String> getHolidays(int year, int month) {
        List<HolidayList> holidaysList = SharedPreferenceUtils.getHolidayList(this);
        List<String> holidays = new ArrayList<>();

        String[] months = DateFormatSymbols.getInstance().getMonths();
        String selectedMonth = months[month];
        if (holidaysList != null) {
            for (HolidayList slot : holidaysList) {
                if (slot.getSlotHeader().equalsIgnoreCase(selectedMonth)) {
                    holidays = slot.getSlotHolidays();
                }
            }
        }

        return holidays;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        int size = getSupportFragmentManager().getBackStackEntryCount();
        DebugLog.debugTagged("YatraCalendar", "onBackPressed: size : " + size);
        if(size==0){
            finish();
            ActivityTransitions.showVerticalCloseAnimation(this);
        }
    }
}
