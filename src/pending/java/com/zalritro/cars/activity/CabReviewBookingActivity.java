/*
 * Collects the details of a cab booking before a vehicle search: pickup date and time, number of
 * days, passenger count, rental package and pickup address. Each choice is written straight onto
 * the shared order from getOrder() and echoed into its input field. The layout is trimmed by
 * travel type: the hourly type hides the return-days field and trip-type buttons, and the
 * outstation type hides the package picker. The pickupDate calendar is the one source of the start
 * time. Every change to it rewrites the start fields and clears the days field, whose text watcher
 * then recomputes or nulls the order's end time. The search button checks the order and address,
 * runs the cab search, and passes the order and results as JSON to the next screen.
 */
package com.zalritro.cars.activity;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import com.google.android.material.textfield.TextInputLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.appcompat.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.TimePicker;

import com.google.gson.Gson;
import com.zalritro.cars.R;
import com.zalritro.cars.constants.CabConstants;
import com.zalritro.cars.handler.OrderValidationHelper;
import com.zalritro.cars.models.AvailableVehicles;
import com.zalritro.cars.cabs.models.Package;
import com.zalritro.cars.models.p2p.Place;
import com.zalritro.cars.task.NewYatraCallbackObject;
import com.zalritro.cars.task.RestCallHandler;
import com.zalritro.cars.task.response.HourlyPackagesResponse;
import com.zalritro.cars.utils.Globals;
import com.zalritro.cars.widgets.CarDatePickerFragment;
import com.zalritro.retrofitnetworking.errors.RequestError;
import com.zalritro.toolkit.calendar.newcalendar.CalendarPickerFragment;
import com.zalritro.toolkit.utils.CommonUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Screen that is its own click, radio-button and calendar-callback listener, so each handler below
 * tells its sources apart by view id or by the pickUpSelected flag.
 */
public class CabReviewBookingActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener,
        CarDatePickerFragment.HolidayClickListener, CalendarPickerFragment.OnDateSelectedClickListener, CalendarPickerFragment.HolidayClickListenerForTab {

    /**
     * Container for the rental package field, hidden for outstation trips.
     */
    private LinearLayout rentalPackageLayout;
    /**
     * Holds the one-way and round-trip radio buttons, hidden for hourly trips.
     */
    private LinearLayout outstationTripTypeSelectLayout;
    private TextInputLayout pickupDateField;
    private TextInputLayout pickupTimeField;
    /**
     * Despite its name, this field holds a count of days; its text watcher turns that count into
     * the order's end time.
     */
    private TextInputLayout returnDateField;
    private TextInputLayout passengerCountField;
    private TextInputLayout pickupAddressInputLayout;
    private TextInputLayout rentalPackageField;
    private RadioButton oneWayTripRadioButton;
    private RadioButton roundTripRadioButton;
    /**
     * Chosen pickup moment, changed in place by the date and time pickers; the order's start time
     * and the end time are both derived from it.
     */
    private Calendar pickupDate;
    /**
     * Host view for the date picker fragment; its visibility is how the screen knows the picker is
     * open.
     */
    private FrameLayout datePickerFragment;
    private CarDatePickerFragment fragment;
    /**
     * Set to true before the date picker opens for the pickup date; onDateSelect only applies a
     * date while it is true.
     */
    private boolean pickUpSelected;
    /**
     * Null until packages come from the Globals cache or the network; the package dialog refuses
     * to open while it is null.
     */
    private HourlyPackagesResponse hourlyPackagesResponse;

    @Override
    public void onBackPressed() {
        // An open date picker takes the back press: isDatePickerVisible closes it and returns
        // true, so the screen itself stays.
        if (!isDatePickerVisible()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Screen name is built from the order's display travel type, so each travel type is
        // reported under its own name.
        addScreenAnalytics(getOrder().getDisplayTravelType() + " Booking Details");
    }

    @Override
    public int getLayout() {
        return R.layout.activity_cab_review_booking;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle("Booking Details");
        // These three steps read and hide fields found in initializeView, so the views must
        // already be bound. The date setup comes last because it sets the trip type and days
        // count, and those fire listeners that write onto the order.
        getRentalPackages();
        hourlyAndOutstationLayoutChanges();
        initializePickupAndReturnDate();
    }


    @Override
    protected void initializeView() {
        datePickerFragment = (FrameLayout) findViewById(R.id.datePickerFragment);
        pickupDateField = (TextInputLayout) findViewById(R.id.pickupDateField);
        pickupDateField.getEditText().setOnClickListener(this);
        pickupTimeField = (TextInputLayout) findViewById(R.id.pickupTimeField);
        pickupTimeField.getEditText().setOnClickListener(this);
        returnDateField = (TextInputLayout) findViewById(R.id.returnDateField);
        returnDateField.getEditText().setOnClickListener(this);
        // Each edit to the days field goes through updateEndDate, which keeps the order's end time
        // in step with the text. This includes text set by code, such as the clearing in
        // updateStartDate or a dialog choice.
        returnDateField.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateEndDate(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        passengerCountField = (TextInputLayout) findViewById(R.id.passengerCountField);
        passengerCountField.getEditText().setOnClickListener(this);
        // Runs during view setup, so the order starts with the category's minimum seat count even
        // if the user never opens the passenger dialog.
        setInitialPassengerCount();
        pickupAddressInputLayout = (TextInputLayout) findViewById(R.id.pickupAddressInputLayout);
        pickupAddressInputLayout.getEditText().setOnClickListener(this);
        rentalPackageLayout = (LinearLayout) findViewById(R.id.rentalPackageLayout);
        rentalPackageField = (TextInputLayout) findViewById(R.id.rentalPackageField);
        rentalPackageField.getEditText().setOnClickListener(this);
        outstationTripTypeSelectLayout = (LinearLayout) findViewById(R.id.outstationTripTypeSelectLayout);
        oneWayTripRadioButton = (RadioButton) findViewById(R.id.oneWayTripRadioButton);
        oneWayTripRadioButton.setOnCheckedChangeListener(this);
        roundTripRadioButton = (RadioButton) findViewById(R.id.roundTripRadioButton);
        roundTripRadioButton.setOnCheckedChangeListener(this);
        Button searchButton = (Button) findViewById(R.id.searchVehiclesButton);
        // Label is built from the selected category's display name plus "s", e.g. a category named
        // "Sedan" reads "Search Sedans".
        searchButton.setText("Search " + getOrder().getYatraCategorySelected().getDisplayName() + "s");
        searchButton.setOnClickListener(this);
    }

    private void setInitialPassengerCount() {
        int seatCount = getOrder().getYatraCategorySelected().getMinSeatCount();
        passengerCountField.getEditText().setText(String.valueOf(seatCount));
        getOrder().setSeats(seatCount);
    }

    private void hourlyAndOutstationLayoutChanges() {
        // Any travel type that is neither hourly nor outstation keeps all fields visible.
        if (OrderValidationHelper.isTravelTypeHourly(getOrder())) {
            travelTypeHourly();
        } else if (OrderValidationHelper.isTravelTypeOutstation(getOrder())) {
            travelTypeOutstation();
        }
    }

    private void travelTypeOutstation() {
        rentalPackageLayout.setVisibility(View.GONE);
    }

    private void travelTypeHourly() {
        returnDateField.setVisibility(View.GONE);
        outstationTripTypeSelectLayout.setVisibility(View.GONE);
    }

    private void getRentalPackages() {
        // Outstation trips have no rental package, so nothing is loaded and the package field
        // stays empty.
        if (!OrderValidationHelper.isTravelTypeOutstation(getOrder())) {
            hourlyPackagesResponse = Globals.getInstance().getHourlyPackagesResponse();
            // A cached response from an earlier visit is reused without a network call. The
            // fetched response is stored in Globals, so later screens share the same package list.
            if (Globals.getInstance().getHourlyPackagesResponse() != null) {
                onHourlyPackagesObtained();
            } else {
                RestCallHandler.getRentalPackages(new NewYatraCallbackObject() {
                    @Override
                    public void onResponse(Object response, Object tag, JSONObject rawResponse) {
                        super.onResponse(response, tag, rawResponse);
                        hourlyPackagesResponse = (HourlyPackagesResponse) response;
                        Globals.getInstance().setHourlyPackagesResponse(hourlyPackagesResponse);
                        onHourlyPackagesObtained();
                    }

                    @Override
                    public void onError(RequestError error, boolean isNetworkError) {
                        super.onError(error, isNetworkError);
                    }

                    @Override
                    public void onException() {
                        super.onException();
                    }
                }).execute();
            }
        }
    }

    private void onHourlyPackagesObtained() {
        // The first package becomes the default choice, so the order always carries a package once
        // packages are known. This assumes the response has at least one entry.
        onRentalPackageChosen(hourlyPackagesResponse.getHourlyPackagePosition(0));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        // The listeners were set on the inner EditTexts, so these ids are the edit-text ids and
        // not the TextInputLayout ids found in initializeView.
        if (id == R.id.searchVehiclesButton) {
            // Order checks run first and the address check runs second. isPickupAddressValid also
            // stores the address as a Place on the order, so that only happens when the order
            // itself already passed.
            if (OrderValidationHelper.isOrderDataValid(getOrder()) && isPickupAddressValid()) {
                // Pickup address text is also copied into the special request before searching.
                getOrder().setSpecialRequest(pickupAddressInputLayout.getEditText().getText().toString());
                searchCabs();
            }
        } else if (id == R.id.pickupDateEditText) {
            setToolbarTitle("Select Pickup Date");
            // Flag must be set before the picker is built, because showDateSelector and
            // onDateSelect both branch on it.
            setPickUpSelected(true);
            showDateSelector();
        } else if (id == R.id.pickupTimeEditText) {
            showTimeSelector();
        } else if (id == R.id.passengerCountEditText) {
            showPassangerCountDialog();
        } else if (id == R.id.returnDateEditText) {
            showDaysCountDialog();
        } else if (id == R.id.rentalPackageEditText) {
            showRentalPackageDialog();
        } else if (id == R.id.pickupAddressDetail) {
            searchLocation(null, null, false, "Enter pickup address");
        }
    }

    /**
     * Puts the chosen place's address into the text field. The Place is only written onto the
     * order later, when isPickupAddressValid runs at search time.
     */
    private void onStartPlaceChosen(Place place) {
        pickupAddressInputLayout.getEditText().setText(place.getAddress());
    }

    private void searchCabs() {
        RestCallHandler.getCabsSearchTask(getOrder(), new NewYatraCallbackObject() {
            @Override
            public void onResponse(Object response, Object tag, JSONObject rawResponse) {
                super.onResponse(response, tag, rawResponse);
                AvailableVehicles availableVehicles = (AvailableVehicles) response;
                // An empty result only shows a message and keeps the user here. Otherwise the
                // search id is stored on the order before it is serialised, so the next screen
                // gets it inside the "order" extra.
                if (availableVehicles.isAvailableVehiclesEmpty()) {
                    showErrorMessage("No cabs available");
                } else {
                    getOrder().setSearchId(availableVehicles.getSearchId());
                    Map<String, String> extras = new HashMap<>();
                    // Order and results are passed as JSON strings under the keys "order" and
                    // "availableVehicles", and the next screen must read them under those names.
                    extras.put("order", new Gson().toJson(getOrder()));
                    extras.put("availableVehicles", new Gson().toJson(availableVehicles));
                    navigateToActivity(CabAvailableCategoriesActivity.class, extras);
                }
            }

            @Override
            public void onError(RequestError error, boolean isNetworkError) {
                super.onError(error, isNetworkError);
            }

            @Override
            public void onException() {
                super.onException();
            }
        }).execute();
    }

    /**
     * Pops the transaction that showDateSelector added to the back stack, removing the picker
     * fragment. Callers hide the container themselves.
     */
    private void removeDateSelector() {
        getSupportFragmentManager().popBackStackImmediate();
    }

    private void showDateSelector() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Both branches pass today as the first date and the current pickup date for the next two;
        // they differ only in the two boolean flags.
        if (isPickUpSelected()) {
            fragment = new CarDatePickerFragment(Calendar.getInstance().getTime(), pickupDate.getTime(), pickupDate.getTime(),
                    false, true, null, null);
        } else {
            fragment = new CarDatePickerFragment(Calendar.getInstance().getTime(), pickupDate.getTime(), pickupDate.getTime(),
                    true, false, null, null);
        }
        transaction.replace(R.id.datePickerFragment, fragment);
        Bundle args = new Bundle();
        args.putString("depart_key", "Depart");
        args.putString("return_key", "Return");
        args.putInt("return_date_limit", 0);
        fragment.setArguments(args);
        // Adding to the back stack is what lets removeDateSelector take the fragment off again
        // with a single pop.
        transaction.addToBackStack(null);
        transaction.commit();
        datePickerFragment.setVisibility(View.VISIBLE);

    }

    private void showTimeSelector() {
        new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                Calendar calendar = Calendar.getInstance();
                onTimeSelected(hourOfDay, minute);
            }
        }, pickupDate.get(Calendar.HOUR_OF_DAY), pickupDate.get(Calendar.MINUTE),
                false).show();
    }

    private void onTimeSelected(int hourOfDay, int minute) {
        // Builds a candidate with the pickup's day, month and year and the chosen hour and minute,
        // so the check below tests the real pickup moment and not just the time of day.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, pickupDate.get(Calendar.DAY_OF_MONTH));
        calendar.set(Calendar.MONTH, pickupDate.get(Calendar.MONTH));
        calendar.set(Calendar.YEAR, pickupDate.get(Calendar.YEAR));
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.MINUTE, minute);
        // Example: the pickup date is today, it is now 15:30 and 14:00 is chosen; the candidate
        // lies before now, so pickupDate keeps its old time and an error is shown.
        if (calendar.getTime().before(Calendar.getInstance().getTime())) {
            showErrorMessage("Past time cannot be chosen");
        } else {
            pickupDate.set(Calendar.HOUR_OF_DAY, hourOfDay);
            pickupDate.set(Calendar.MINUTE, minute);
            // Accepted times go through updateStartDate, which also clears the days field, so any
            // end time must be chosen again.
            updateStartDate();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // Each button only acts when it becomes checked. The handler then unchecks the other
        // button, and that firing with isChecked false is ignored here.
        if (buttonView.getId() == R.id.oneWayTripRadioButton) {
            if (isChecked) {
                onewayTripChosen();
            }
        } else if (buttonView.getId() == R.id.roundTripRadioButton) {
            if (isChecked) {
                roundTripChosen();
            }
        }
    }

    private void roundTripChosen() {
        getOrder().setTripType(OrderValidationHelper.OUTSTATION_TRIP_TYPE_ROUND_TRIP);
        oneWayTripRadioButton.setChecked(false);
        // Puts the stored days count back in the field so the watcher recomputes the end time;
        // initially this is "1", giving an end time one day after pickup.
        returnDateField.getEditText().setText(String.valueOf(getOrder().getChosenDaysCount()));
    }

    private void onewayTripChosen() {
        getOrder().setTripType(OrderValidationHelper.OUTSTATION_TRIP_TYPE_ONE_WAY);
        roundTripRadioButton.setChecked(false);
        // Clearing the field makes the watcher set the end time to null, so one-way orders carry
        // no end time.
        returnDateField.getEditText().setText("");
    }

    private void initializePickupAndReturnDate() {
        // Pickup is pushed to the next whole hour at least four hours ahead: at 10:17 it becomes
        // 14:17, then 15:16, then 15:00:00. At exactly 10:00 it becomes 14:59 and then 14:00.
        pickupDate = Calendar.getInstance();
        pickupDate.add(Calendar.HOUR_OF_DAY, 4);
        pickupDate.add(Calendar.MINUTE, 59);
        pickupDate.set(Calendar.MINUTE, 0);
        pickupDate.set(Calendar.SECOND, 0);
        // Order of these steps matters. updateStartDate clears the days field first; then the
        // count is set to "1"; then checking round trip fires roundTripChosen, which writes "1"
        // back and sets the end time to pickup plus one day.
        updateStartDate();
        getOrder().setChosenDaysCount("1");
        roundTripRadioButton.setChecked(true);
    }

    private void updateEndDate(CharSequence s) {
        // An empty field or "0" means no end time. Any other text is stored as the chosen count
        // and must be digits, since Integer.parseInt throws on anything else; the dialogs only
        // ever write 1 to 7.
        if (s.length() == 0) {
            getOrder().setEndTimeInMillis(null);
        } else {
            getOrder().setChosenDaysCount(s.toString());
            int days = Integer.parseInt(s.toString());
            if (days == 0) {
                getOrder().setEndTimeInMillis(null);
            } else {
                Calendar endTime = Calendar.getInstance();
                // End time is counted from the current pickup moment: with pickup at 15:00 on the
                // 10th and "3" days, the end is 15:00 on the 13th.
                endTime.setTime(pickupDate.getTime());
                endTime.add(Calendar.DAY_OF_MONTH, days);
                getOrder().setEndTimeInMillis(endTime.getTimeInMillis());
            }
        }
    }

    private void updateStartDate() {
        // Date and time fields show the same calendar in two formats. The order's start time is
        // taken from the same instant, so all three stay in step.
        pickupDateField.getEditText().setText(CabConstants.DATE_FORMAT.format(pickupDate.getTime()));
        pickupTimeField.getEditText().setText(CabConstants.TIME_FORMAT.format(pickupDate.getTime()));
        getOrder().setStartTimeInMillis(pickupDate.getTimeInMillis());
        // Any pickup change clears the days field. Through the watcher this sets the end time to
        // null until a day count is chosen again.
        returnDateField.getEditText().setText("");
    }

    public String getStartTime() {
        // Exposes the pickup moment as a string in the standard format from CabConstants.
        return CabConstants.STANDARD_FORMAT.format(pickupDate.getTime());
    }

    @Override
    public void onDateSelect(Intent data, boolean isReturnDialog) {
        // Called for its side effect: it hides the picker, pops its fragment and restores the
        // title. The returned value is not needed here.
        isDatePickerVisible();
        Calendar departDate = Calendar.getInstance();

        if (isPickUpSelected()) {
            // Only the day, month and year of the "depart_date_key" extra are copied into
            // pickupDate, so the chosen hour and minute are kept.
            departDate.setTime(CommonUtils.convertFromStandardFormatToDate(data.getExtras().getString("depart_date_key")));
            long previousPickup = pickupDate.getTimeInMillis();
            updateDate(departDate, pickupDate);
            // If the new date with the old time lies in the past (for example, today with a time
            // already gone), the saved milliseconds are restored and nothing else changes.
            if (pickupDate.getTime().before(Calendar.getInstance().getTime())) {
                pickupDate.setTimeInMillis(previousPickup);
                showErrorMessage("Past time cannot be chosen");
            } else {
                updateStartDate();
            }
        }
    }

    private boolean isDatePickerVisible() {
        // Null check covers calls made before initializeView has bound the container. Returns true
        // only when a visible picker was actually closed.
        if (datePickerFragment != null && datePickerFragment.getVisibility() == View.VISIBLE) {
            setToolbarTitle("Review Booking Details");
            datePickerFragment.setVisibility(View.GONE);
            removeDateSelector();
            return true;
        }
        return false;
    }

    /**
     * Copies only the calendar date fields and leaves the target's time of day alone.
     */
    private void updateDate(Calendar source, Calendar target) {
        target.set(Calendar.DAY_OF_MONTH, source.get(Calendar.DAY_OF_MONTH));
        target.set(Calendar.MONTH, source.get(Calendar.MONTH));
        target.set(Calendar.YEAR, source.get(Calendar.YEAR));
    }

    public boolean isPickUpSelected() {
        return pickUpSelected;
    }

    public void setPickUpSelected(boolean pickUpSelected) {
        this.pickUpSelected = pickUpSelected;
    }

    @Override
    public void openHolidayPlanner() {

    }

    @Override
    public void openHolidayPlannerForTablet() {

    }

    private void showDaysCountDialog() {
        // One-way trips have no day count, so the dialog does not open for them.
        if (!OrderValidationHelper.isTripTypeOneway(getOrder())) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View dialogView = getLayoutInflater().inflate(R.layout.dialog_passenger_count, null);
            builder.setView(dialogView);
            // The dialog cannot be cancelled from outside, so it closes only through a list pick
            // or the button labelled "Cancel".
            builder.setCancelable(false);
            builder.setTitle("Choose # of days");
            final AlertDialog alertDialog = builder.create();
            final List<Integer> countList = new ArrayList<>();
            // Offers day counts 1 to 7 inclusive.
            for (int i = 1; i <= 7; i++) {
                countList.add(i);
            }
            ListView listView = (ListView) dialogView.findViewById(R.id.passengerCountList);
            listView.setAdapter(new DaysCountListAdapter(this, countList, alertDialog));
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    onDaysCountChosen(countList.get(position));
                    alertDialog.dismiss();
                }
            });
            // The positive slot is used for a button labelled "Cancel" that only dismisses the
            // dialog and leaves the order unchanged.
            alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    alertDialog.dismiss();
                }
            });
            alertDialog.show();
        }
    }

    private void showPassangerCountDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_passenger_count, null);
        builder.setView(dialogView);
        builder.setCancelable(false);
        builder.setTitle("Choose # of passengers");
        final AlertDialog alertDialog = builder.create();
        final List<Integer> countList = new ArrayList<>();
        int minSeatCount = getOrder().getYatraCategorySelected().getMinSeatCount();
        int maxSeatCount = getOrder().getYatraCategorySelected().getMaxSeatCount();
        // Range is inclusive: a category with minimum 4 and maximum 6 lists 4, 5 and 6. If the
        // minimum is above the maximum, the list is empty.
        for (int i = minSeatCount; i <= maxSeatCount; i++) {
            countList.add(i);
        }
        ListView listView = (ListView) dialogView.findViewById(R.id.passengerCountList);
        listView.setAdapter(new PassengerCountListAdapter(this, countList, alertDialog));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onPassengerCountChosen(countList.get(position));
                alertDialog.dismiss();
            }
        });
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

    public boolean isPickupAddressValid() {
        String pickupAddress = pickupAddressInputLayout.getEditText().getText().toString();
        // On failure only the message is shown and the order is left alone. On success the address
        // is wrapped in a new Place that replaces the order's pickup address.
        if (CommonUtils.isNullOrEmpty(pickupAddress)) {
            showErrorMessage("Please choose pickup address");
            return false;
        } else {
            Place place = new Place();
            place.setAddress(pickupAddress);
            getOrder().setPickupAddress(place);
            return true;
        }
    }

    /**
     * Row adapter for the passenger dialog; the current seat count is shown as the checked row.
     */
    private class PassengerCountListAdapter extends BaseAdapter {

        private final List<Integer> countList;
        private final AlertDialog alertDialog;
        private final LayoutInflater inflater;

        public PassengerCountListAdapter(Context context, List<Integer> countList, AlertDialog alertDialog) {
            this.countList = countList;
            this.alertDialog = alertDialog;
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return countList.size();
        }

        @Override
        public Object getItem(int position) {
            return countList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Rows are inflated fresh on each call, so every row gets its own listeners bound to
            // its own position.
            convertView = inflater.inflate(R.layout.adapter_passenger_count_list, parent, false);
            TextView countText = (TextView) convertView.findViewById(R.id.countText);
            int count = countList.get(position);
            countText.setText(String.valueOf(count));
            RadioButton selectRadioButton = (RadioButton) convertView.findViewById(R.id.selectRadioButton);
            // Checking happens before any listener is attached, so marking the current count does
            // not count as a new choice and close the dialog.
            if (count == getOrder().getSeats()) {
                selectRadioButton.setChecked(true);
            }
            // Taps on the row, a change to the radio button, and a click on the radio button all
            // choose this count and dismiss the dialog.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onPassengerCountChosen(countList.get(position));
                    alertDialog.dismiss();
                }
            });
            selectRadioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    onPassengerCountChosen(countList.get(position));
                    alertDialog.dismiss();
                }
            });
            selectRadioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onPassengerCountChosen(countList.get(position));
                    alertDialog.dismiss();
                }
            });
            return convertView;
        }
    }

    /**
     * Seat count goes onto the order first and then into the field, which has no watcher, so
     * nothing else is recalculated.
     */
    private void onPassengerCountChosen(Integer passengerCount) {
        getOrder().setSeats(passengerCount);
        passengerCountField.getEditText().setText(String.valueOf(passengerCount));
    }

    /**
     * Row adapter for the days dialog. It shares the passenger row layout and marks the order's
     * current day count.
     */
    private class DaysCountListAdapter extends BaseAdapter {

        private final List<Integer> countList;
        private final AlertDialog alertDialog;
        private final LayoutInflater inflater;

        public DaysCountListAdapter(Context context, List<Integer> countList, AlertDialog alertDialog) {
            this.countList = countList;
            this.alertDialog = alertDialog;
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return countList.size();
        }

        @Override
        public Object getItem(int position) {
            return countList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            convertView = inflater.inflate(R.layout.adapter_passenger_count_list, parent, false);
            TextView countText = (TextView) convertView.findViewById(R.id.countText);
            int count = countList.get(position);
            countText.setText(String.valueOf(count));
            RadioButton selectRadioButton = (RadioButton) convertView.findViewById(R.id.selectRadioButton);
            // Reads the stored count as text and parses it, which relies on it having been set to
            // a number; it is "1" from initialisation onward.
            if (count == Integer.parseInt(getOrder().getChosenDaysCount())) {
                selectRadioButton.setChecked(true);
            }
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onDaysCountChosen(countList.get(position));
                    alertDialog.dismiss();
                }
            });
            selectRadioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    onDaysCountChosen(countList.get(position));
                    alertDialog.dismiss();
                }
            });
            selectRadioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onDaysCountChosen(countList.get(position));
                    alertDialog.dismiss();
                }
            });
            return convertView;
        }
    }

    private void onDaysCountChosen(Integer daysCount) {
        // Only the field text is set here. Its watcher stores the count on the order and
        // recomputes the end time.
        returnDateField.getEditText().setText(String.valueOf(daysCount));
    }

    private void showRentalPackageDialog() {
        // Packages may still be loading from the network, so the dialog refuses to open until a
        // response has arrived.
        if (hourlyPackagesResponse == null) {
            showErrorMessage("Rental packages are not available yet");
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_passenger_count, null);
        builder.setView(dialogView);
        builder.setCancelable(false);
        builder.setTitle("Choose Rental Package");
        final AlertDialog alertDialog = builder.create();
        ListView listView = (ListView) dialogView.findViewById(R.id.passengerCountList);
        listView.setAdapter(new HourlyPackageAdapterAdapter(this, hourlyPackagesResponse.getPackages(), alertDialog));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row clicks map positions through getHourlyPackagePosition, while the adapter's
                // own row listeners use the package list directly.
                onRentalPackageChosen(hourlyPackagesResponse.getHourlyPackagePosition(position));
                alertDialog.dismiss();
            }
        });
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

    /**
     * Row adapter for rental packages, showing each package's display text.
     */
    private class HourlyPackageAdapterAdapter extends BaseAdapter {

        private final List<Package> packageList;
        private final AlertDialog alertDialog;
        private final LayoutInflater inflater;

        public HourlyPackageAdapterAdapter(Context context, List<Package> packageList, AlertDialog alertDialog) {
            this.packageList = packageList;
            this.alertDialog = alertDialog;
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return packageList.size();
        }

        @Override
        public Object getItem(int position) {
            return packageList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            convertView = inflater.inflate(R.layout.adapter_passenger_count_list, parent, false);
            TextView countText = (TextView) convertView.findViewById(R.id.countText);
            Package hourlyPackage = packageList.get(position);
            countText.setText(hourlyPackage.getDisplayText());
            RadioButton selectRadioButton = (RadioButton) convertView.findViewById(R.id.selectRadioButton);
            // Uses identity (==), so a row is marked only when it is the very Package object
            // stored on the order, not merely an equal one.
            if (hourlyPackage == getOrder().getHourlyPackage()) {
                selectRadioButton.setChecked(true);
            }
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Here the dialog is dismissed before the choice is applied, the reverse of
                    // the order in the count adapters.
                    alertDialog.dismiss();
                    onRentalPackageChosen(packageList.get(position));
                }
            });
            selectRadioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    alertDialog.dismiss();
                    onRentalPackageChosen(packageList.get(position));
                }
            });
            return convertView;
        }
    }

    private void onRentalPackageChosen(Package hourlyPackage) {
        // Package goes onto the order and its display text into the field. This runs once
        // automatically with the first package when packages load.
        getOrder().setHourlyPackage(hourlyPackage);
        rentalPackageField.getEditText().setText(hourlyPackage.getDisplayText());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful location-search results are used. Their "place" extra is read as a JSON
        // Place, and other results and cancellations are ignored.
        if (requestCode == CabConstants.LOCATION_SEARCH_CODE && resultCode == Activity.RESULT_OK) {
            onStartPlaceChosen(new Gson().fromJson(data.getExtras().getString("place"), Place.class));
        }
    }
}
