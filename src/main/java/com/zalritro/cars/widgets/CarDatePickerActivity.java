/*
 * Shows a CarDatePickerFragment on its own screen and returns the chosen date to the caller.
 * parseBundleData reads the title, the minimum, pickup and return times as epoch milliseconds, and
 * the trip flags. initializeView builds the fragment from those fields, so it needs them filled
 * first. A date selection is handed back as the result intent, and the activity then closes. The
 * holiday and OK callbacks do nothing.
 */
package com.zalritro.cars.widgets;

import android.content.Intent;
import android.os.Bundle;

import com.zalritro.cars.R;
import com.zalritro.cars.activity.BaseActivity;
import com.zalritro.cars.utils.CabCommonUtils;
import com.zalritro.toolkit.calendar.newcalendar.CalendarPickerFragment;

import java.util.Date;
import java.util.List;

public class CarDatePickerActivity extends BaseActivity implements CalendarPickerFragment.OnDateSelectedClickListener, CalendarPickerFragment.HolidayClickListenerForTab, CalendarPickerFragment.HolidayFetcher, CalendarPickerFragment.OkClickListener{

    private String title;
    private long currentTime, pickupTime, returnTime;
    private boolean isRoundTrip, isPickup ;
    private CarDatePickerFragment carDatePickerFragment;
    public static int CALENDER_PICKER_CODE   =   1231;
    /**
     * Passed to setResult as the result code instead of RESULT_OK, so callers must compare the
     * result code against this value.
     */
    public static int DATE_SELECTED_CODE   =   1232;

    @Override
    public int getLayout() {
        return R.layout.activity_car_date_picker;
    }

    @Override
    protected void initializeView() {
        // With a null card view and a null text view, the fragment hides no card and attaches no
        // holiday-planner click handler.
        carDatePickerFragment = new CarDatePickerFragment(new Date(currentTime), new Date(pickupTime),
                new Date(returnTime), isRoundTrip, isPickup, null, null);
        Bundle arguments = new Bundle();
        arguments.putInt(CabCommonUtils.YATRA_RETURN_DATE_LIMIT, 0);
        carDatePickerFragment.setArguments(arguments);

        // The fragment replaces whatever is in the calendar container rather than being added on
        // top of it.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.calenderFragment, carDatePickerFragment)
                .commit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on title already having been read in parseBundleData.
        setToolbarTitle(title);
    }

    @Override
    protected void parseBundleData(Bundle bundle) {
        super.parseBundleData(bundle);
        title = bundle.getString("title");
        // Missing keys yield 0, which becomes the epoch when initializeView wraps these values in
        // Date objects.
        currentTime = bundle.getLong("currentTime");
        pickupTime = bundle.getLong("pickupTime");
        returnTime = bundle.getLong("returnTime");
        isPickup = bundle.getBoolean("isPickup");
        isRoundTrip = bundle.getBoolean("isRoundTrip");

    }


    @Override
    public void onDateSelect(Intent intent, boolean isRoundtrip) {
        // The intent built by the calendar is forwarded unchanged, and finish follows so the
        // caller receives it at once.
        setResult(DATE_SELECTED_CODE, intent);
        finish();
    }

    @Override
    public void openHolidayPlannerForTablet() {

    }

    @Override
    public void fetchHolidaysData() {

    }

    @Override
    public List<String> getHolidays(int monthOfYear, int year) {
        // No holiday list is supplied for any month.
        return null;
    }

    @Override
    public void onOkClick() {

    }
}
