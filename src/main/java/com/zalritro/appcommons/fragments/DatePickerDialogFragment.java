/*
 * Wraps a platform date picker in a DialogFragment that bounds the selectable days and reports a
 * picked date only when it lies within those bounds. setArguments turns the bundle's minimum,
 * maximum and initial millisecond values into calendars, so it has to be called before
 * onCreateDialog, which reads selectedCalendar to build the dialog and then applies the limits.
 * The dialog is built without a date set listener; its positive button is rewired on show to
 * rebuild the picked day at midnight, compare it with the picker's limits and only then call the
 * listener from setOnDateSetListener and dismiss.
 */
package com.zalritro.appcommons.fragments;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.DialogFragment;

import com.zalritro.appcommons.R;
import com.zalritro.utilities.utils.ValidationUtils;

import java.util.Calendar;
import java.util.Locale;

import app.logging.DebugLog;

public class DatePickerDialogFragment extends DialogFragment {

    /**
     * Shared between onCreateDialog and the positive button handler, which reads the picker's
     * current date and limits from it.
     */
    private DatePickerDialog datePickerDialog;
    /**
     * Initial date shown by the picker; built in setArguments and required by onCreateDialog.
     */
    private Calendar selectedCalendar;
    private Calendar minCalendar, maxCalendar;

    private DatePickerDialog.OnDateSetListener dateSetListener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // On API level N exactly, the picker is a spinner dialog themed with Holo Light; every
        // other level uses FormattedDatePickerDialog with the app's dialog style.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
            ContextThemeWrapper dialogContext = new ContextThemeWrapper(getContext(), android.R.style.Theme_Holo_Light_Dialog);
            datePickerDialog = new SpinnerDatePickerDialog(dialogContext, null, selectedCalendar.get(Calendar.YEAR),
                    selectedCalendar.get(Calendar.MONTH), selectedCalendar.get(Calendar.DAY_OF_MONTH));
        } else {
            datePickerDialog = new FormattedDatePickerDialog(getActivity(), R.style.DatePickerDialogStyle, null,
                    selectedCalendar.get(Calendar.YEAR), selectedCalendar.get(Calendar.MONTH), selectedCalendar.get(Calendar.DAY_OF_MONTH));
        }
        // The window background is made transparent, so only the dialog's content draws.
        datePickerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        datePickerDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(final DialogInterface dialog) {

                // the dialog is created without a date set listener,
                // so the positive button is handled explicitly
                Button b = datePickerDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                b.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Building from midnight means the picked day compares by its start: with
                        // limits of 10 Mar 00:00 and 20 Mar 23:59:59.999, any day from 10 to 20
                        // Mar passes and 21 Mar does not.
                        Calendar calendar = Calendar.getInstance(Locale.US);
                        ValidationUtils.setMidnight(calendar);
                        calendar.set(Calendar.DAY_OF_MONTH, datePickerDialog.getDatePicker().getDayOfMonth());
                        calendar.set(Calendar.MONTH, datePickerDialog.getDatePicker().getMonth());
                        calendar.set(Calendar.YEAR, datePickerDialog.getDatePicker().getYear());

                        if (calendar.getTimeInMillis() >= datePickerDialog.getDatePicker().getMinDate() &&
                                calendar.getTimeInMillis() <= datePickerDialog.getDatePicker().getMaxDate()) {
                                // the selected date is delivered only when it lies within the picker's limits
                            if (dateSetListener != null) {
                                dateSetListener.onDateSet(datePickerDialog.getDatePicker(),
                                        datePickerDialog.getDatePicker().getYear(),
                                        datePickerDialog.getDatePicker().getMonth(),
                                        datePickerDialog.getDatePicker().getDayOfMonth());
                            }
                            // The dialog is dismissed only for a date within the limits.
                            dialog.dismiss();
                        }
                    }
                });            }
        });
        // setArguments always creates the min calendar, so the branch with no limits is reached only
        // when setArguments was never called.
        if (maxCalendar == null) {
            if (minCalendar == null) {
                return datePickerDialog;
            } else {
                // With only a minimum, it is moved to the start of its day so that the minimum day
                // itself passes the positive button's check.
                ValidationUtils.setMidnight(minCalendar);
                datePickerDialog.getDatePicker().setMinDate(minCalendar.getTimeInMillis());
            }
        } else {
            try {
                // moving the min date to the start and the max date to the end of their days
                minCalendar.set(Calendar.HOUR_OF_DAY, this.minCalendar.getMinimum(Calendar.HOUR_OF_DAY));
                minCalendar.set(Calendar.MINUTE, this.minCalendar.getMinimum(Calendar.MINUTE));
                minCalendar.set(Calendar.SECOND, this.minCalendar.getMinimum(Calendar.SECOND));
                minCalendar.set(Calendar.MILLISECOND, this.minCalendar.getMinimum(Calendar.MILLISECOND));

                maxCalendar.set(Calendar.HOUR_OF_DAY, this.maxCalendar.getMaximum(Calendar.HOUR_OF_DAY));
                maxCalendar.set(Calendar.MINUTE, this.maxCalendar.getMaximum(Calendar.MINUTE));
                maxCalendar.set(Calendar.SECOND, this.maxCalendar.getMaximum(Calendar.SECOND));
                maxCalendar.set(Calendar.MILLISECOND, this.maxCalendar.getMaximum(Calendar.MILLISECOND));

                if (minCalendar == null) {
                    datePickerDialog.getDatePicker().setMaxDate(maxCalendar.getTimeInMillis());
                } else if (minCalendar.after(maxCalendar)) {
                    datePickerDialog.getDatePicker().setMinDate(maxCalendar.getTimeInMillis());
                    datePickerDialog.getDatePicker().setMaxDate(minCalendar.getTimeInMillis());
                } else {
                    datePickerDialog.getDatePicker().setMinDate(minCalendar.getTimeInMillis());
                    datePickerDialog.getDatePicker().setMaxDate(maxCalendar.getTimeInMillis());
                }
            } catch (Exception ex) {
                // A failure while applying the limits is only logged, and the dialog is still
                // returned.
                DebugLog.error(ex.getMessage());
            }
        }
        return datePickerDialog;
    }

    /**
     * Must be set before the positive button is pressed, otherwise the picked date is not
     * delivered.
     */
    public void setOnDateSetListener(DatePickerDialog.OnDateSetListener dateSetListener) {
        this.dateSetListener = dateSetListener;
    }

    @Override
    public void setArguments(Bundle bundle) {
        // Calls the framework first so getArguments returns this bundle, then parses it at once
        // rather than in onCreate.
        super.setArguments(bundle);

        try {
            // A missing min key leaves 0, so the min becomes the epoch rather than no limit. A
            // missing max key leaves no max.
            long minDateMillis = 0, maxDateMillis = 0, dobMillis;
            if (bundle.containsKey("minDateInMillis")) {
                minDateMillis = bundle.getLong("minDateInMillis");
            }

            minCalendar = Calendar.getInstance();
            minCalendar.setTimeInMillis(minDateMillis);

            maxCalendar = null;
            if (bundle.containsKey("maxDateInMillis")) {
                maxDateMillis = bundle.getLong("maxDateInMillis");
                maxCalendar = Calendar.getInstance();
                maxCalendar.setTimeInMillis(maxDateMillis);
            }

            if (bundle.containsKey("dobInMillis")) {
                dobMillis = bundle.getLong("dobInMillis");
            } else {
                // Without a dob key the picker opens on the current time.
                dobMillis = Calendar.getInstance(Locale.US).getTimeInMillis();
            }

            selectedCalendar = Calendar.getInstance();
            // A zero or negative dob falls back to the minimum calendar, which this method has
            // just created; with no min key that minimum is the epoch.
            if (dobMillis > 0) {
                selectedCalendar.setTimeInMillis(dobMillis);
            } else {
                if (minCalendar != null) {
                    selectedCalendar.setTimeInMillis(minCalendar.getTimeInMillis());
                } else if (maxCalendar != null) {
                    selectedCalendar.setTimeInMillis(maxCalendar.getTimeInMillis());
                }
            }
        } catch (Exception ex) {
            // A null bundle or other failure is only logged, leaving the calendars as earlier
            // calls left them.
            DebugLog.error(ex.getMessage());
        }
    }

}
