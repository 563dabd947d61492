/*
 * Shows a date picker dialog whose starting date and optional lower and upper limits arrive in the
 * argument bundle as epoch milliseconds. setArguments turns the bundle into Calendar fields and
 * onCreateDialog reads them, so arguments must be set before the dialog is created.
 * DatePickerShowListener and ButtonClickListener replace the positive button's handler, so a date
 * reaches onDateSetListener only when it falls within the limits.
 */
package com.zalritro.utilities.fragments;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import com.zalritro.utilities.utils.ValidationUtils;

import java.util.Calendar;
import java.util.Locale;

public class DatePickerFragment extends DialogFragment {

    /**
     * A null minDate or maxDate means no limit on that side; dateOfBirth is non-null once
     * setArguments has run.
     */
    Calendar minDate, maxDate, dateOfBirth;
    DatePickerDialog.OnDateSetListener onDateSetListener;
    private int year, day, month;

    public DatePickerFragment() {
        // Required empty public constructor
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // Use the date of birth as the default date in the picker
        final int year = dateOfBirth.get(Calendar.YEAR);
        final int month = dateOfBirth.get(Calendar.MONTH);
        final int day = dateOfBirth.get(Calendar.DAY_OF_MONTH);

        // Create a new instance of DatePickerDialog and return it
        final android.app.DatePickerDialog dialog = new android.app.DatePickerDialog(getActivity(),
                android.R.style.Theme_Holo_Light_Dialog_MinWidth, null, year, month, day);
        // Removes the window's own background behind the dialog.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        //Override the button click listener for datepicker
        dialog.setOnShowListener(new DatePickerShowListener(this, dialog));

        // With no limits the picker keeps its default range.
        if (maxDate == null && minDate == null)
            return dialog;
        // Limits pass through ValidationUtils.setMidnight here, the same call ButtonClickListener
        // applies to the picked date before comparing.
        if (maxDate == null && minDate != null) {
            ValidationUtils.setMidnight(minDate);
            dialog.getDatePicker().setMinDate(minDate.getTimeInMillis());
        } else if (maxDate != null && minDate == null) {
            ValidationUtils.setMidnight(maxDate);
            dialog.getDatePicker().setMaxDate(maxDate.getTimeInMillis());
        } else {
            // Limits given in the wrong order are swapped, e.g. a min on day 10 and a max on day 1
            // become a range from day 1 to day 10.
            if (minDate.after(maxDate)) {
                ValidationUtils.setMidnight(minDate);
                ValidationUtils.setMidnight(maxDate);
                dialog.getDatePicker().setMinDate(maxDate.getTimeInMillis());
                dialog.getDatePicker().setMaxDate(minDate.getTimeInMillis());
            } else {
                ValidationUtils.setMidnight(minDate);
                ValidationUtils.setMidnight(maxDate);
                dialog.getDatePicker().setMinDate(minDate.getTimeInMillis());
                dialog.getDatePicker().setMaxDate(maxDate.getTimeInMillis());
            }
        }
        return dialog;
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        // A missing key and a value of 0 or less are treated alike, leaving that limit null.
        long minDateInMillis = 0, maxDateInMillis = 0, dobInMillis = 0;
        if (args.containsKey("minDateInMillis")) {
            minDateInMillis = args.getLong("minDateInMillis");
        }
        if (minDateInMillis > 0) {
            minDate = Calendar.getInstance();
            minDate.setTimeInMillis(minDateInMillis);
        }
        if (args.containsKey("maxDateInMillis")) {
            maxDateInMillis = args.getLong("maxDateInMillis");
        }
        if (maxDateInMillis > 0) {
            maxDate = Calendar.getInstance();
            maxDate.setTimeInMillis(maxDateInMillis);
        }

        // A missing dobInMillis defaults to now; an explicit value of 0 or less falls back to
        // minDate, then maxDate, and otherwise leaves dateOfBirth at the current time from
        // Calendar.getInstance.
        if (args.containsKey("dobInMillis")) {
            dobInMillis = args.getLong("dobInMillis");
        } else {
            dobInMillis = Calendar.getInstance(Locale.US).getTimeInMillis();
        }

        dateOfBirth = Calendar.getInstance();
        if (dobInMillis > 0) {
            dateOfBirth.setTimeInMillis(dobInMillis);
        } else if (minDate != null) {
            dateOfBirth.setTimeInMillis(minDate.getTimeInMillis());
        } else if (maxDate != null) {
            dateOfBirth.setTimeInMillis(maxDate.getTimeInMillis());
        }
    }

    /**
     * Must be set before the positive button is pressed, because ButtonClickListener calls this
     * listener directly.
     */
    public void setOnDateSetListener(DatePickerDialog.OnDateSetListener onDateSetListener) {
        this.onDateSetListener = onDateSetListener;
    }
}
