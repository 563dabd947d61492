/*
 * Lets the user pick hotel check-in and check-out dates in a calendar fragment and hands them back
 * to the launching screen as a result. onCreate first copies the launching intent's extras into
 * fields, then setupCalendarView parses them and builds the fragment. The fragment calls back into
 * this activity for date selection, the OK button and holiday lists. Holiday lists are fetched
 * through YatraService under one of two request codes, and onServiceSuccess caches each successful
 * response in shared preferences. Only the code-seven response also opens the holiday planner
 * fragment.
 */
package com.zalritro.hotels.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.hotels.timeslot.StayTimeManager;
import app.logging.DebugLog;
import appconfig.ClientInfo;

import com.zalritro.appcommons.domains.HolidayList;
import com.zalritro.appcommons.domains.HolidayListResponseContainer;
import com.zalritro.appcommons.fragments.HolidayPlannerFragment;
import com.zalritro.appcommons.services.YatraService;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.appcommons.utils.SharedPreferenceUtils;
import com.zalritro.commonnetworking.commons.domains.Request;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.commons.enums.ResponseCodes;
import com.zalritro.googleanalytics.AnalyticsDispatcher;
import com.zalritro.hotels.R;
import com.zalritro.hotels.fragments.HotelCalendarFragment;
import com.zalritro.toolkit.calendar.newcalendar.CalendarPickerFragment;
import com.zalritro.utilities.utils.ValidationUtils;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class HotelDatePickerActivity extends HotelsBaseActivity
        implements CalendarPickerFragment.OnDateSelectedClickListener,
        CalendarPickerFragment.HolidayClickListenerForTab, CalendarPickerFragment.HolidayFetcher,
        HotelCalendarFragment.OnHolidaysClickListener,
        CalendarPickerFragment.OkClickListener, HotelCalendarFragment.OnCalendarDetachListener {

    private final int requestCode = 1000;
    private HotelCalendarFragment calendarFragment;
    /**
     * today is set in readIntentExtras. The two Date fields are parsed from the text fields in
     * setupCalendarView and stay null if parsing fails.
     */
    private Date today,checkInDate,checkOutDate;
    private String checkInDateText,checkOutDateText;
    private boolean isCheckIn,viaHomeStay;

    /**
     * The count is read once before the loop, so popBackStack is requested exactly once per entry
     * present at that moment, and the cached fragment reference is dropped.
     */
    private void clearFragmentBackStack() {
        int count = getSupportFragmentManager().getBackStackEntryCount();
        for (int i = count; i > 0; i--) {
            getSupportFragmentManager().popBackStack();
        }
        calendarFragment = null;
    }

    @Override
    public void onCalendarDetached() {

    }

    @Override
    public void fetchHolidaysData() {
        Request request = new Request();

        // Uses REQUEST_CODES_FIFTEEN, so onServiceSuccess only caches the result and does not open
        // the holiday planner.
        YatraService.getHolidayListService(request, RequestCodes.REQUEST_CODES_FIFTEEN, this, this, ClientInfo.getDefault());

    }

    @Override
    protected boolean shouldShowErrorView() {
        return false;
    }

    /**
     * month is a zero-based index into the default locale's month names, so 0 gives the first
     * month's name. It is compared case-insensitively with each cached slot header. If several
     * slots match, the last match's list wins. If nothing is cached or nothing matches, an empty
     * list is returned.
     */
    @Override
    public List<String> getHolidays(int year, int month) {
        List<HolidayList> holidaylist = SharedPreferenceUtils.getHolidayList( this );
        List<String> ListOfHolidays = new ArrayList<String>();
        String monthString = DateFormatSymbols.getInstance().getMonths()[month];
        if (holidaylist != null) {
            for (HolidayList holidaySlot : holidaylist) {
                if (holidaySlot.getSlotHeader().equalsIgnoreCase(monthString)) {
                    ListOfHolidays = holidaySlot.getSlotHolidays();
                }
            }
        }
        return ListOfHolidays;

    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters: setupCalendarView parses the text fields that readIntentExtras fills
        // in.
        readIntentExtras();
        setupCalendarView();
    }

    @Override
    public void onDateSelect(Intent departre_intent, boolean isCheckIn) {
        // Both extras are converted from the standard date format. They are written back onto the
        // launching intent, so its other extras return to the caller as well. The activity stays
        // open until onOkClick calls finish.
        Date date1 = new Date();

        date1 = ValidationUtils.convertFromStandardFormatToDate(
                departre_intent.getExtras().getString("depart_date_key"));

        Date date2 = new Date();

        date2 = ValidationUtils.convertFromStandardFormatToDate(
                departre_intent.getExtras().getString("return_date_key"));

        Intent intentForResult = getIntent();
        // hh is a 12-hour clock and aa adds the AM/PM marker. A midnight date therefore formats
        // with hour 12 and the AM marker.
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("MM/dd/yyyy hh:mm:ss aa");
        intentForResult.putExtra("checkInDate",simpleDateFormat.format(date1));
        intentForResult.putExtra("checkOutDate",simpleDateFormat.format(date2));
        setResult(Activity.RESULT_OK,intentForResult);


    }

    @Override
    public void onOkClick() {
        finish();
    }

    @Override
    protected void onActivityResume() {

    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsDispatcher.dispatchActivityDestroyed(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsDispatcher.dispatchActivityStopped(this);
    }

    @Override
    public void onServiceError(ResponseContainer responseContainer, RequestCodes requestCode) {

    }

    @Override
    public void onServiceSuccess(ResponseContainer responseContainer,
                                 RequestCodes requestCode) {
        // The calendar's own fetch uses REQUEST_CODES_FIFTEEN and only caches the list; the
        // holidays entry uses REQUEST_CODE_SEVEN and also opens the holiday planner.
        if (requestCode == RequestCodes.REQUEST_CODE_SEVEN || requestCode == RequestCodes.REQUEST_CODES_FIFTEEN) {
            HolidayListResponseContainer reponse = (HolidayListResponseContainer) responseContainer;
            // A non-OK result code shows the server's message instead and caches nothing.
            if (reponse.getResCode() == ResponseCodes.OK.getResponseValue()) {
                SharedPreferenceUtils.storeHolidayList(this, reponse.getHolidaySlots());
                SharedPreferenceUtils.setHolidayPlannerHeading( this, reponse.getHeading() );
                SharedPreferenceUtils.storeHolidayHeadingList( this, reponse.getHolidayHeadLines() );
                // Requests made with REQUEST_CODES_FIFTEEN stop here, after caching.
                if (requestCode != RequestCodes.REQUEST_CODE_SEVEN)
                    return;
                Bundle t = new Bundle();
                t.putString( "header", reponse.getHeading() );

                HolidayPlannerFragment holidayPlannerFragment = new HolidayPlannerFragment();
                holidayPlannerFragment.setArguments( t );
                // commitAllowingStateLoss lets the transaction go through even if the response
                // arrives after the activity's state was saved. The back-stack entry means
                // pressing back returns to the calendar.
                getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, holidayPlannerFragment).addToBackStack("HolidayPlanner").commitAllowingStateLoss();
            } else {
                String errorMessage = reponse.getResMessage();
                CommonUtils.displayErrorMessage(this, errorMessage, false);
            }
        }
    }

    /**
     * Uses REQUEST_CODE_SEVEN, so a successful response both caches the list and opens the holiday
     * planner.
     */
    @Override
    public void openHolidayPlannerForTablet() {
        Request request = new Request();
        YatraService.getHolidayListService( request, RequestCodes.REQUEST_CODE_SEVEN, this, this, ClientInfo.getDefault());
    }

    @Override
    public void onHolidaysSelected() {
        // Same request as openHolidayPlannerForTablet, sent under REQUEST_CODE_SEVEN.
        YatraService.getHolidayListService(new Request(),RequestCodes.REQUEST_CODE_SEVEN,this, HotelDatePickerActivity.this, ClientInfo.getDefault());

    }

    public void readIntentExtras(){
        // Midnight of the current day.
        today = CommonUtils.setMidnight(Calendar.getInstance().getTime());

        // A missing extra leaves the text field null. setupCalendarView then fails to parse it and
        // logs the error.
        if (getIntent().getExtras() != null
                && getIntent().getStringExtra("checkInDate") != null) {
            checkInDateText = getIntent().getStringExtra("checkInDate");
        }
        if (getIntent().getExtras() != null
                && getIntent().getStringExtra("checkOutDate") != null) {
            checkOutDateText = getIntent().getStringExtra("checkOutDate");
        }
        if (getIntent().getExtras() != null) {
            // The boolean extras default to false when absent.
            isCheckIn = getIntent().getBooleanExtra("isCheckIn",false);
        }
        if (getIntent().getExtras() != null) {
            viaHomeStay = getIntent().getBooleanExtra("isViaHomeStay",false);
        }
    }
    public void setupCalendarView(){

        try {
            // The incoming date text must be in yyyy-MM-dd form. Any exception, including one from
            // null text, is caught and logged, and the Date fields keep their previous values.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            checkInDate    = simpleDateFormat.parse(checkInDateText);
            checkOutDate   = simpleDateFormat.parse(checkOutDateText);
        } catch (Exception pe) {
            DebugLog.error(pe.getMessage());
        }

        Date midnightToday = CommonUtils.setMidnight(Calendar.getInstance().getTime());
        // Midnight today is passed along with the parsed dates, the two flags, and whether
        // StayTimeManager reports itself ready.
        calendarFragment = new HotelCalendarFragment(midnightToday,checkInDate, checkOutDate,isCheckIn, viaHomeStay, StayTimeManager.getInstance().isReady());


        Bundle args = new Bundle();
        args.putString("depart_key", "Check In");
        args.putString("return_key", "Check Out");
        // A limit of 30 for the return date is passed through the fragment arguments, alongside
        // the check-in and check-out labels.
        args.putInt("return_date_limit", 30);
        calendarFragment.setArguments(args);
        setContentView(calendarFragment, false);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setCustomView(R.layout.toolbar_custom_header_sub_header_view);
        AppCommonUtils.setToolbarHeaderText(this,"Select Date");
        AppCommonUtils.setToolbarHeaderTextAlignment(this);

    }
}
