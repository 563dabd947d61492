/*
 * Handles the positive button of the date picker dialog. It rebuilds the picked date as a Calendar
 * and hands it to the fragment's date listener, then dismisses the dialog, only when that date
 * lies within the picker's min and max dates.
 */
package com.zalritro.utilities.fragments;

import android.content.DialogInterface;
import android.view.View;

import com.zalritro.utilities.utils.ValidationUtils;

import java.util.Calendar;

class ButtonClickListener implements View.OnClickListener {
    final DatePickerShowListener showListener;
    final DialogInterface dialog;

    ButtonClickListener(DatePickerShowListener showListener, DialogInterface dialog) {
        this.showListener = showListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        // The bounds set in DatePickerFragment go through the same ValidationUtils.setMidnight
        // call, so both sides of the range check below are normalised alike.
        Calendar dateSelectedCal = Calendar.getInstance();
        ValidationUtils.setMidnight(dateSelectedCal);
        dateSelectedCal.set(Calendar.DAY_OF_MONTH, showListener.dialog.getDatePicker().getDayOfMonth());
        dateSelectedCal.set(Calendar.MONTH, showListener.dialog.getDatePicker().getMonth());
        dateSelectedCal.set(Calendar.YEAR, showListener.dialog.getDatePicker().getYear());

        // A date outside the range does nothing, and the dialog stays open because this handler
        // replaced the button's default dismissing one.
        if (dateSelectedCal.getTimeInMillis() >= showListener.dialog.getDatePicker().getMinDate() && dateSelectedCal.getTimeInMillis() <= showListener.dialog.getDatePicker().getMaxDate()) {
            // The listener receives the month zero-based, as DatePicker reports it.
            showListener.fragment.onDateSetListener.onDateSet(
                    showListener.dialog.getDatePicker(),
                    showListener.dialog.getDatePicker().getYear(),
                    showListener.dialog.getDatePicker().getMonth(),
                    showListener.dialog.getDatePicker().getDayOfMonth());
            dialog.dismiss();
        }
    }
}
