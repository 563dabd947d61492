/*
 * Full-screen dialog for changing check-in and check-out dates and, when the hourly toggle is on,
 * picking check-in and check-out time slots. Dates arrive as yyyy-MM-dd arguments, are changed
 * through a date-picker activity whose answer returns through onActivityResult, and are kept in
 * fields here. Time slots live in the shared StayTimeManager singleton, which the slot listener
 * writes and the time labels mirror, with the text "Please Select" marking no selection. Search
 * validates times in hourly mode, records confirmation in the manager, and passes slots and dates
 * to the listener and host activity before dismissing.
 */
package com.zalritro.hotels.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.snackbar.Snackbar;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.hotels.R;
import com.zalritro.hotels.activity.HotelDatePickerActivity;
import com.zalritro.hotels.activity.HotelDetailActivity;
import com.zalritro.hotels.activity.HotelSearchResultsActivity;
import com.zalritro.hotels.dialog.fragments.DatePickerDialog2;
import com.zalritro.hotels.dialog.fragments.TimePickerFragment;
import com.zalritro.hotels.dialog.models.TimeSlot;
import com.zalritro.hotels.dialog.models.YatraMessage;
import com.zalritro.hotels.dialog.utils.Utils;
import com.zalritro.utilities.utils.ValidationUtils;
import app.hotels.timeslot.StayTimeManager;
import app.logging.DebugLog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Dates are owned by the fragment, but slot selection is kept in StayTimeManager's singleton, so a
 * slot chosen here stays in the manager after the dialog is dismissed.
 */
public class ModifyDateTimeFragment extends DialogFragment {

    private static String TAG = "ModifyDateTimeFragment";
    private LinearLayout checkInTimeLayout;
    private LinearLayout checkOutTimeLayout;
    private LinearLayout checkInDateLayout;
    private LinearLayout checkOutDateLayout;
    private LinearLayout checkInOutTimeLayout;
    private static String TITLE = "Search Date & Time";
    private TextView checkInDateText;
    private TextView checkOutDateText;
    private TextView checkInTimeText;
    private TextView checkOutTimeText;
    private TextView sameDateText;
    private TextView hoursCountView;
    private TextView nightCounterView;
    private ImageView nightsIcon;
    private ImageView payPerUseInfoIcon;
    private SwitchCompat payPerUseToggle;
    private Button searchButton;
    private ImageView headerBackIcon;
    private TextView headerTitleText;
    private ClickHandler clickHandler;
    private SlotSelectionListener slotListener;
    private TextView bookByHourText;

    /**
     * Set from the arguments or the date-picker result; the manager receives them only after a
     * picker result, and the search button passes these fields rather than the manager's dates.
     */
    private Date checkInDate;
    private Date checkOutDate;
    private TimeSlot checkInSlot;
    private TimeSlot checkOutSlot;
    /**
     * Optional; search skips the callback when it is null.
     */
    private SearchListener searchListener;

    /**
     * Convert Date to String for communication
     * @param date
     * @return
     */
    private String formatDate(Date date) {
        // Same yyyy-MM-dd pattern that parseDate reads, so dates round-trip through the picker
        // intent and the arguments unchanged.
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    /**
     * "Please Select" is the marker that the isXTimeSelected checks compare against, so the text
     * must stay identical everywhere. Index -1 means no selection. Unlike clearCheckOutTime, this
     * leaves the manager's slot set.
     */
    private void resetCheckOutTime() {
        checkOutTimeText.setText("Please Select");
        StayTimeManager.getInstance().setCheckOutIndex(-1);
    }

    /**
     * Must run before anything touches the views; most later methods use these fields without null
     * checks.
     */
    private void bindViews(View view) {
        checkInDateLayout = (LinearLayout) view.findViewById(R.id.ll_lay_check_in_date);
        checkOutDateLayout = (LinearLayout) view.findViewById(R.id.ll_lay_check_out_date);
        checkInTimeLayout = (LinearLayout) view.findViewById(R.id.ll_lay_check_in_time);
        checkOutTimeLayout = (LinearLayout) view.findViewById(R.id.ll_lay_check_out_time);
        checkInTimeText = (TextView) view.findViewById(R.id.txt_check_in_time);
        sameDateText = (TextView) view.findViewById(R.id.same_date_txt_view);
        hoursCountView = (TextView) view.findViewById(R.id.txt_hours_count);
        checkOutTimeText = (TextView) view.findViewById(R.id.txt_check_out_time);
        checkInDateText = (TextView) view.findViewById(R.id.check_in_date_textview);
        nightCounterView = (TextView) view.findViewById(R.id.night_counter);
        checkOutDateText = (TextView) view.findViewById(R.id.check_out_date_textview);
        searchButton = (Button) view.findViewById(R.id.search_button);
        payPerUseInfoIcon = (ImageView) view.findViewById(R.id.img_view_pay_per_use_info);
        checkInOutTimeLayout = (LinearLayout) view.findViewById(R.id.ll_lay_check_in_out_time);
        payPerUseToggle = (SwitchCompat) view.findViewById(R.id.toogle_pay_per_use);
        headerBackIcon = (ImageView) view.findViewById(R.id.img_view_header_back);
        headerTitleText = (TextView) view.findViewById(R.id.txt_view_header_text);
        nightsIcon = view.findViewById(R.id.icon_nights);
        bookByHourText = (TextView) view.findViewById(R.id.txt_book_by_hour);
        // The hourly-booking heading is read from the manager's pay-per-use info at bind time, so
        // that info must already be loaded when the view is created.
        bookByHourText.setText(StayTimeManager.getInstance().getPayPerUseInfo().getHeaderInfo().getText());
    }


    private boolean isBothTimesSelected() {
        // True only when neither time label shows the "Please Select" marker (compared ignoring
        // case); a null view or null text counts as not selected.
        return (checkInTimeText != null && checkOutTimeText != null && checkInTimeText.getText() != null && checkOutTimeText.getText() != null && !checkInTimeText.getText().toString().equalsIgnoreCase("Please Select") && !checkOutTimeText.getText().toString().equalsIgnoreCase("Please Select"));
    }

    private boolean isCheckInTimeSelected() {
        return (checkInTimeText != null && checkInTimeText.getText() != null && !checkInTimeText.getText().toString().equalsIgnoreCase("Please Select"));
    }

    private boolean isCheckOutTimeSelected() {
        return (checkOutTimeText != null && checkOutTimeText.getText() != null && !checkOutTimeText.getText().toString().equalsIgnoreCase("Please Select"));
    }

    /**
     * Open Date picker activity
     * @param isCheckIn
     */
    private void openDatePicker(boolean isCheckIn, boolean isViaHomeStay) {

        // Both current dates go out as yyyy-MM-dd extras, together with which end is being edited;
        // both callers in ClickHandler pass false for isViaHomeStay.
        Intent intent = new Intent(getActivity(), HotelDatePickerActivity.class);
        intent.putExtra("checkInDate", formatDate(checkInDate));
        intent.putExtra("checkOutDate", formatDate(checkOutDate));
        intent.putExtra("isCheckIn", isCheckIn);
        intent.putExtra("isViaHomeStay", isViaHomeStay);
        // The picker's answer comes back to onActivityResult under this request code, which must
        // match the case handled there.
        startActivityForResult(intent, 1020);
    }

    /**
     * Show Pay per use information
     * @param messages
     */
    private void showPayPerUseInfo(List<YatraMessage> messages) {
        // Null when the manager holds no pay-per-use info (see getMessages); nothing is shown
        // then.
        if (messages == null) return;

        try {
            // Builder is an inner class of DatePickerDialog2, so an outer instance is created just
            // to construct it; any failure while building or showing is logged and swallowed.
            DatePickerDialog2.Builder builder = new DatePickerDialog2().new Builder();
            builder.setTitle(StayTimeManager.getInstance().getPayPerUseInfo().getHeaderInfo().getText()).setMessages(messages).setIcon(R.drawable.timer).build()
                    .show(getActivity().getSupportFragmentManager(), "dialog");

        } catch (Exception ex) {
            DebugLog.error(ex.getMessage());
        }
    }


    /**
     * Show time picker for the given type (1 for check-in, 2 for check-out)
     * @param type
     */
    private void showTimePicker(byte type) {
        // Type 1 lists check-in slots for the check-in date; type 2 lists check-out slots computed
        // from both dates; any other value does nothing. The type is also forwarded in the
        // picker's arguments.
        switch (type) {
            case 1:
                showTimeSlotDialog(StayTimeManager.getInstance().getCheckInTimeSlots(checkInDate), Utils.getDisplayDate(checkInDate), "Select Check in Time", type);
                break;
            case 2:
                // Check-out slots depend on the chosen check-in slot, so the manager must already
                // hold one; otherwise an error message is shown instead of the picker.
                if (StayTimeManager.getInstance().hasCheckInSlot()) {
                    showTimeSlotDialog(StayTimeManager.getInstance().getCheckOutTimeSlots(checkInDate, checkOutDate), Utils.getDisplayDate(checkOutDate), "Select Check Out Time", type);
                } else {
                    // Show error message
                    CommonUtils.displayErrorMessage(getActivity(), "Please Select Check-in Time", false);
                }
                break;
        }
    }

    /**
     * Show timeslot dialog
     * @param slots
     * @param date
     * @param title
     * @param type
     */
    private void showTimeSlotDialog(List<TimeSlot> slots, String date, String title, byte type) {
        // Headers and type go in the arguments Bundle, while the listener and the slot list are
        // set directly on the instance, so they are not part of the arguments.
        TimePickerFragment timePicker = new TimePickerFragment();
        timePicker.setListener(slotListener);
        Bundle bundle = new Bundle();
        bundle.putString("header_1", date);
        bundle.putString("header_2", title);
        bundle.putByte("type", type);
        timePicker.setArguments(bundle);
        timePicker.setItems(slots);
        // Shown through this fragment's own fragment manager, unlike the pay-per-use info dialog,
        // which uses the activity's support manager.
        timePicker.show(getFragmentManager(), timePicker.getTag());
    }

    /**
     * Writes both date labels, then may move checkOutDate to keep the stay valid, rewriting its
     * label each time it moves; callers must read the date fields after this call, not before.
     */
    private void updateDateTexts() {
        String date = Utils.getDisplayDate(checkInDate);
        checkInDateText.setText(date);
        String checkOutDateString = Utils.getDisplayDate(checkOutDate);
        checkOutDateText.setText(checkOutDateString);
        // Only when the manager is not ready (the state setProperties copies into the toggle) must
        // check-out fall after check-in; otherwise it becomes check-in plus two days, e.g.
        // check-in day 10 and check-out day 10 gives day 12. When ready, a same-day check-out is
        // kept.
        if(!StayTimeManager.getInstance().isReady()){
            if(checkInDate.getTime()>=checkOutDate.getTime()) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(checkInDate);
                calendar.add(Calendar.DAY_OF_YEAR, 2);  // number of days to add
                checkOutDate = calendar.getTime();  // new end date
                checkOutDateText.setText(Utils.getDisplayDate(checkOutDate));

            }
        }
        // A stay longer than 30 days is cut back to check-in plus two days: check-in day 1 with
        // check-out day 35 is past day 31, so check-out becomes day 3. Exactly 30 days is kept,
        // since the test is strict.
        if(CommonUtils.getModifiedDate(checkInDate, Calendar.DATE, 30).getTime()<checkOutDate.getTime()){
            checkOutDate = CommonUtils.getModifiedDate(
                    checkInDate, Calendar.DATE,
                    2);  // number of days to add
            checkOutDateText.setText(Utils.getDisplayDate(checkOutDate));
        }
    }

    /**
     * Clear the selected time slots whose dates differ from the given dates; clear both when none is selected
     */
    private void resetChangedSelections(Date checkInDate, Date checkOutDate) {
        // With both slots held, each is compared with the manager's stored date-time and cleared
        // on its own, so a changed check-in can leave the check-out slot in place.
        if (StayTimeManager.getInstance().getCheckInSlot() != null && StayTimeManager.getInstance().getCheckOutSlot() != null) {
            if (!Utils.isEquals(checkInDate, StayTimeManager.getInstance().getCheckInDateTime())) {
                clearCheckInTime();
            }
            if (!Utils.isEquals(checkOutDate, StayTimeManager.getInstance().getCheckOutDateTime())) {
                clearCheckOutTime();
            }
        } else {
            if (StayTimeManager.getInstance().getCheckInSlot() != null) {
                if (!Utils.isEquals(checkInDate, StayTimeManager.getInstance().getCheckInDateTime())) {
                    clearCheckInTime();
                }
            } else if (StayTimeManager.getInstance().getCheckOutSlot() != null) {
                if (!Utils.isEquals(checkOutDate, StayTimeManager.getInstance().getCheckOutDateTime())) {
                    clearCheckOutTime();
                }
            } else {
                // With no slot held, both labels and manager values are reset anyway, which also
                // returns any leftover label to the marker.
                clearCheckInTime();
                clearCheckOutTime();
            }
        }
    }


    /**
     * Get days difference in search date information upon selection of different dates
     */
    private void updateNightsCount(Date checkInDate, Date checkOutDate) {
        // Day difference from Utils.dateDiff: 0 hides the counter and its icon, 1 shows "1 Night",
        // 3 shows "3 Nights".
        int days = Utils.dateDiff(checkInDate, checkOutDate);
            if (days == 0) {
                nightCounterView.setVisibility(View.GONE);
                nightsIcon.setVisibility(View.GONE);
            } else {
                nightCounterView.setVisibility(View.VISIBLE);
                nightsIcon.setVisibility(View.VISIBLE);
                String nightadd = days > 1 ? days + " Nights" : days + " Night";
                nightCounterView.setText(nightadd);
            }

    }

    /**
     * Reset Check Out Manager Values
     */

    private void clearCheckOutTime() {
        // Unlike resetCheckOutTime, this also nulls the manager's check-out slot, so later
        // getCheckOutSlot reads return null.
        checkOutTimeText.setText("Please Select");
        StayTimeManager.getInstance().setCheckOutSlot(null);
        StayTimeManager.getInstance().setCheckOutIndex(-1);
    }

    /**
     * Reset Check In Manager Values
     */

    private void clearCheckInTime() {
        // Check-in counterpart of clearCheckOutTime: label back to the marker, manager slot null,
        // index -1.
        checkInTimeText.setText("Please Select");
        StayTimeManager.getInstance().setCheckInSlot(null);
        StayTimeManager.getInstance().setCheckInIndex(-1);
    }

    /**
     * Show message upon erroneous interaction
     * @param message
     */
    private void showSnackbar(String message) {
        // Anchored to the dialog's root container, so it needs the view to exist; its only caller,
        // validateTimes, runs from click handling.
        Snackbar.make(getView().findViewById(R.id.rel_lay_modify_date_time_container), message, Snackbar.LENGTH_SHORT).show();
    }

    /**
     * Validate both the times
     * @return
     */
    private boolean validateTimes() {
        // Checks the labels, not the manager: neither set gives the combined message, only
        // check-out set gives "Please Select Check-in Time", only check-in set gives the check-out
        // message, and both set returns true.
        if (isCheckInTimeSelected() || isCheckOutTimeSelected()) {
            if (!isCheckInTimeSelected()) {
                showSnackbar("Please Select Check-in Time");
                return false;
            } else if (!isCheckOutTimeSelected()) {
                showSnackbar("Please Select Check-out Time");
                return false;
            }
        } else {
            showSnackbar("Please Select Check-in & Check-out Time");
            return false;
        }
        return true;
    }

    private void initListeners() {
        // Created before setClickListeners attaches them; attaching earlier would register null
        // listeners and the rows would do nothing.
        clickHandler = new ClickHandler();
        slotListener = new SlotSelectionListener();
    }

    private void setClickListeners() {
        checkInDateLayout.setOnClickListener(clickHandler);
        checkOutDateLayout.setOnClickListener(clickHandler);
        checkInTimeLayout.setOnClickListener(clickHandler);
        checkOutTimeLayout.setOnClickListener(clickHandler);
        searchButton.setOnClickListener(clickHandler);
        payPerUseInfoIcon.setOnClickListener(clickHandler);
        // The back arrow only dismisses; dates already changed stay in the fields and slots
        // already picked stay in the manager.
        headerBackIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // The toggle listener is installed here, before setProperties sets the toggle, so that
        // initial state can drive the time-row visibility.
        setToggleListener();
    }


    private Date parseDate(String stringDate) {
        // Returns null after logging when the text is not yyyy-MM-dd; setProperties skips null
        // dates when filling labels.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = formatter.parse(stringDate);

        } catch (ParseException e) {
            DebugLog.error(e.getMessage());
        }
        return date;

    }

    /**
     * A time label is copied from the manager only when it holds that slot.
     */
    private void setProperties() {
        headerTitleText.setText(TITLE);

        // Set date
        if (checkInDate != null) {
            String checkInDateString = Utils.getDisplayDate(checkInDate);
            if (checkInDateString != null) {
                checkInDateText.setText(checkInDateString);
            }
        }

        if(checkOutDate != null) {
            String checkOutDateString = Utils.getDisplayDate(checkOutDate);
            if (checkOutDateString != null) {
                checkOutDateText.setText(checkOutDateString);
            }
        }

        // set hours
        if (checkInTimeText != null && StayTimeManager.getInstance().getCheckInSlot() != null) {
            // Labels come from the manager's slots, so a slot picked during an earlier opening of
            // this dialog reappears here.
            checkInTimeText.setText(StayTimeManager.getInstance().getCheckInSlot().getLabel());
        }
        if (checkOutTimeText != null && StayTimeManager.getInstance().getCheckOutSlot() != null) {
            checkOutTimeText.setText(StayTimeManager.getInstance().getCheckOutSlot().getLabel());
        }
        // The hours text is filled from the manager's stay hours even when no slot is held; its
        // visibility is left as the layout or earlier handling set it.
        String hoursCount = Utils.getDisplayHours(StayTimeManager.getInstance().getStayHours());
        hoursCountView.setText(hoursCount);

        // set toggle status
        payPerUseToggle.setChecked(StayTimeManager.getInstance().isReady());
        // Just before this, setChecked fires the toggle listener from setClickListeners only when
        // the state differs from the layout default; that call is what shows or hides the time
        // rows and same-date note.
        updateNightsCount(getCheckInDate(), getCheckOutDate());
    }

    private List<YatraMessage> getMessages() {
        // Null when the manager holds no pay-per-use info, which showPayPerUseInfo treats as
        // nothing to show.
        return (StayTimeManager.getInstance().getPayPerUseInfo() != null ? StayTimeManager.getInstance().getPayPerUseInfo().getMessages() : null);
    }

    private void readArguments(Bundle bundle){

        // Runs in onCreate, so the fragment must be created with an arguments Bundle; a missing
        // key leaves that date null, and an unparsable value becomes null through parseDate.
        if(bundle.containsKey("checkInDate")) {
            checkInDate = parseDate(bundle.getString("checkInDate"));
        }
        if(bundle.containsKey("checkOutDate")) {
            checkOutDate = parseDate(bundle.getString("checkOutDate"));
        }
    }

    private Date slotToDate(TimeSlot slot) {
        Calendar calendar = Calendar.getInstance();
        // Uses the slot's epoch milliseconds directly, so the result is the same instant whatever
        // the default time zone.
        calendar.setTimeInMillis(slot.getTimeMillis());
        return calendar.getTime();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Layout for the whole dialog; onViewCreated does all binding on the returned view.
        return inflater.inflate(
                R.layout.fragment_modify_date, container);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled picker changes nothing; only request code 1020 from openDatePicker is
        // handled.
        if (resultCode == Activity.RESULT_OK) {
            switch(requestCode) {
                case 1020:
                    // Both dates are read back and replace the fields before any adjustment is
                    // applied.
                    String checkIn = data.getExtras().getString("checkInDate");
                    String checkOut = data.getExtras().getString("checkOutDate");

                    Date checkInDate = ValidationUtils
                            .convertFromStandardFormatToDate(checkIn);
                    setCheckInDate(checkInDate);

                    Date checkOutDate = ValidationUtils
                            .convertFromStandardFormatToDate(checkOut);
                    setCheckOutDate(checkOutDate);

                    // This may move the fragment's check-out date (same-day or 30-day rule). The
                    // manager below receives the dates as the fragment holds them afterwards.
                    updateDateTexts();



                    updateNightsCount(getCheckInDate(), getCheckOutDate());
                    try {

                        // Order matters: the manager receives the already-adjusted dates, both
                        // slots are then cleared because they were chosen for the old dates, and
                        // the hours view is hidden. If any call here throws, it is logged and the
                        // remaining steps are skipped.
                        StayTimeManager.getInstance().setCheckInDate(getCheckInDate());
                        StayTimeManager.getInstance().setCheckOutDate(getCheckOutDate());
                        // reset slot information
                        clearCheckInTime();
                        clearCheckOutTime();
                        hoursCountView.setVisibility(View.GONE);
                    } catch (Exception ex) {
                        DebugLog.error(ex.getMessage());
                    }
                    break;

            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set in onCreate, before the dialog is built, to take effect.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Ppu_AppTheme_NoActionBar);
        // Dates are read here so they exist before onViewCreated fills the labels.
        readArguments(getArguments());
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog is null when the fragment is shown as an embedded view rather than a dialog;
        // otherwise the window is stretched to full screen.
        if (dialog != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: views first, then listener objects, then their attachment, and finally
        // setProperties, which relies on the toggle listener being in place.
        bindViews(view);
        initListeners();
        setClickListeners();
        setProperties();
    }

    private Date getCheckInDate() {
        return checkInDate;
    }

    private Date getCheckOutDate() {
        return checkOutDate;
    }

    private void setCheckInDate(Date checkInDate) {
        this.checkInDate = checkInDate;
    }

    private void setCheckOutDate(Date checkOutDate) {
        this.checkOutDate = checkOutDate;
    }

    private void setSameDateVisible(boolean same) {
        sameDateText.setVisibility(same ? View.VISIBLE : View.GONE);
    }

    /**
     * These public setters store the slot in this fragment only; nothing here copies it into
     * StayTimeManager.
     */
    public void setCheckInSlot(TimeSlot slot) {
        checkInSlot = slot;
    }

    public void setCheckOutSlot(TimeSlot slot) {
        checkOutSlot = slot;
    }

    /**
     * Dispatches on view id for the four date and time rows, the search button and the info icon;
     * any other id is ignored.
     */
    private class ClickHandler implements View.OnClickListener {
        @Override
        public void onClick(View v) {

            if (v.getId() == R.id.ll_lay_check_in_date) {
                openDatePicker(true, false);
            } else if (v.getId() == R.id.ll_lay_check_out_date) {
                openDatePicker(false, false);
            } else if (v.getId() == R.id.ll_lay_check_in_time) {
                showTimePicker((byte) 1);
            } else if (v.getId() == R.id.ll_lay_check_out_time) {
                showTimePicker((byte) 2);
            } else if (v.getId() == R.id.search_button) {
                // Times are validated only in hourly mode; with the toggle off, search proceeds
                // without slots, and the slots passed on may be null.
                if (payPerUseToggle.isChecked()) {
                    if (!validateTimes()) return;
                }
                // update confirm status
                StayTimeManager.getInstance().setConfirmed(payPerUseToggle.isChecked());
                // Confirmation has just been recorded in the manager; the listener then gets the
                // manager's slots but this fragment's dates, in check-in, check-out order.
                if (searchListener != null) {
                    searchListener.onSearch(StayTimeManager.getInstance().getCheckInSlot(),  StayTimeManager.getInstance().getCheckOutSlot(), checkInDate, checkOutDate);
                }
                // The host activity is updated by its type: a search-results host gets the dates
                // only when both are non-null and refreshes its sub-header; a detail host gets
                // them as they are.
                if(getActivity() instanceof HotelSearchResultsActivity) {
                    if ((HotelSearchResultsActivity) getActivity() != null) {
                        if (checkInDate != null && checkOutDate != null) {
                            ((HotelSearchResultsActivity) getActivity()).setCheckInDate(checkInDate);
                            ((HotelSearchResultsActivity) getActivity()).setCheckOutDate(checkOutDate);
                            ((HotelSearchResultsActivity) getActivity()).updateSubHeader(0, false, false);
                        }
                    }
                } else if(getActivity() instanceof HotelDetailActivity) {
                    ((HotelDetailActivity) getActivity()).updateCheckInDate(checkInDate);
                    ((HotelDetailActivity) getActivity()).updateCheckOutDate(checkOutDate);
                }
                // Reached on every search path that passes validation; a failed validation returns
                // earlier and keeps the dialog open.
                dismiss();
            } else if (v.getId() == R.id.img_view_pay_per_use_info) {
                List<YatraMessage> messages = getMessages();
                showPayPerUseInfo(messages);
            }
        }
    }

    /**
     * Maps the picker's callbacks by method: onItemSelected stores the item as the check-in slot,
     * onItemDeselected stores it as the check-out slot; a null item is ignored.
     */
    private class SlotSelectionListener implements TimePickerFragment.OnItemSelectionListener {
        @Override
        public void onItemSelected(TimeSlot item) {
            if (checkInTimeText != null && item != null) {
                StayTimeManager.getInstance().setCheckInSlot(item);
                checkInTimeText.setText(item.getLabel());
                // A new check-in resets the check-out label and index, so check-out must be chosen
                // again; the manager's check-out slot object itself is left as it was.
                resetCheckOutTime();
                // Hours are shown only when nonzero and the other time label is not the marker;
                // otherwise the hours view is hidden.
                int hours = StayTimeManager.getInstance().getStayHours();
                if (hours != 0 && isCheckOutTimeSelected()) {
                    String hoursCount = Utils.getDisplayHours(hours);
                    hoursCountView.setText(hoursCount);
                    hoursCountView.setVisibility(View.VISIBLE);
                } else {
                    hoursCountView.setVisibility(View.GONE);

                }
            }
        }

        @Override
        public void onItemDeselected(TimeSlot item) {
            if (checkOutTimeText != null && item != null) {
                StayTimeManager.getInstance().setCheckOutSlot(item);
                checkOutTimeText.setText(item.getLabel());
                // Same rule for check-out: hours appear when nonzero and check-in has a label,
                // while a stay of 0 hours hides the view.
                int hours = StayTimeManager.getInstance().getStayHours();
                if (hours != 0 && isCheckInTimeSelected()) {
                    String hoursCount = Utils.getDisplayHours(hours);
                    hoursCountView.setText(hoursCount);
                    hoursCountView.setVisibility(View.VISIBLE);
                } else {
                    hoursCountView.setVisibility(View.GONE);

                }
            }
        }
    }

    public void setSearchListener(SearchListener listener) {
        this.searchListener = listener;
    }

    /**
     * Arguments are check-in slot, check-out slot, check-in date and check-out date, in the order
     * ClickHandler passes them.
     */
    public interface SearchListener {
        void onSearch(TimeSlot slot1, TimeSlot slot2, Date date1, Date date2);
    }

    /**
     * The toggle only changes visibility of the same-date note and the time rows; the manager
     * learns the toggle state only when search is pressed.
     */
    private void setToggleListener() {
        payPerUseToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setSameDateVisible(isChecked);
                checkInOutTimeLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            }
        });
    }


}
