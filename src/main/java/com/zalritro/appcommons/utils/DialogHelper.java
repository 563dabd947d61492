/*
 * Shows and hides app dialogs through static helpers. One static mDialog holds the progress dialog
 * that showProgressDialog creates, and both hide methods dismiss and clear it; showing a new
 * progress dialog first dismisses one still showing. Alerts are built and shown without being
 * stored, and the three showDatePicker overloads put dates into a Bundle for DatePickerFragment
 * and show it under the tag Date Picker.
 */
package com.zalritro.appcommons.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.app.FragmentManager;

import com.zalritro.appcommons.R;
import com.zalritro.utilities.fragments.DatePickerFragment;

import java.util.Calendar;

public class DialogHelper {

    /**
     * Shared by all callers, so only one tracked dialog exists at a time, and it holds on to the
     * context it was built with until hidden.
     */
    protected static Dialog mDialog;

    public static void showProgressDialog(Context context, String message) {
        try {
            // Dismisses the previous dialog first so it is not left showing with no reference to
            // close it.
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
            mDialog = new ProgressDialog(context);
            AppCommonUtils.colorProgressBarInProgressDialog(context, (ProgressDialog) mDialog, R.color.app_widget_accent);
            ((ProgressDialog)mDialog).setMessage(message);
            mDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void hideProgressDialog() {
        try {
            // Only a ProgressDialog is dismissed here, while hideDialog drops the type check; on
            // an exception mDialog is cleared anyway so the next show starts fresh.
            if (mDialog != null && mDialog.isShowing() && mDialog instanceof ProgressDialog) {
                mDialog.dismiss();
                mDialog = null;
            }
        } catch (Exception e) {
            mDialog = null;
            e.printStackTrace();
        }
    }

    public static void hideDialog() {
        try {
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
                mDialog = null;
            }
        } catch (Exception e) {
            mDialog = null;
            e.printStackTrace();
        }
    }


    public static void showAlert(Context context, String title, String mssg,
                                 DialogInterface.OnClickListener positive_listener, DialogInterface.OnClickListener negative_listener,
                                 boolean isCancel) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(mssg);
        // Passing isCancel true makes the alert not cancelable by back press or outside touch.
        builder.setCancelable(!isCancel);
        // With no positive listener the OK button just dismisses; the Cancel button appears only
        // when a negative listener is given.
        if (positive_listener == null)
            positive_listener = new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            };
        builder.setPositiveButton(context.getString(R.string.ok), positive_listener);

        if (negative_listener != null) {
            builder.setNegativeButton(context.getString(R.string.cancel), negative_listener);
        }
        // The context must be an Activity or this cast throws ClassCastException; the alert is
        // skipped while the activity is finishing.
        if (!((Activity)context).isFinishing())
            builder.show();
    }

    public static void showDatePicker(DatePickerDialog.OnDateSetListener dateSetListener,
                                      FragmentManager fragmentManager, Calendar calendar) {
        DatePickerFragment datePickerFragment = new DatePickerFragment();
        Bundle args = new Bundle();
        // Use the given date as the default date in the picker
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so a date in March stores month 2; the min fields are
        // always passed as 0.
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        args.putInt("year", year);
        args.putInt("month", month);
        args.putInt("day", day);
        int minYear = 0;
        int minMonth = 0;
        int minDay = 0;
        args.putInt("minYear", minYear);
        args.putInt("minMonth", minMonth);
        args.putInt("minDay", minDay);
        datePickerFragment.setArguments(args);
        datePickerFragment.setOnDateSetListener(dateSetListener);

        // Show the date picker dialog fragment
        datePickerFragment.show(fragmentManager, "Date Picker");
    }

    public static void showDatePicker(DatePickerDialog.OnDateSetListener dateSetListener,
                                      FragmentManager fragmentManager, Calendar minDateInMilis, Calendar dobInMillis) {
        DatePickerFragment datePickerFragment = new DatePickerFragment();
        Bundle args = new Bundle();
        // Both calendars must be non-null here; the date and the minimum are stored as epoch
        // milliseconds.
        args.putLong("dobInMillis",dobInMillis.getTimeInMillis() );
        args.putLong("minDateInMillis",minDateInMilis.getTimeInMillis());
        datePickerFragment.setArguments(args);
        datePickerFragment.setOnDateSetListener(dateSetListener);

        // Show the date picker dialog fragment
        datePickerFragment.show(fragmentManager, "Date Picker");
    }

    public static void showDatePicker(DatePickerDialog.OnDateSetListener dateSetListener,
                                      FragmentManager fragmentManager,@Nullable Calendar minDateInMilis,@Nullable Calendar maxDateInMilis, @Nullable Calendar dobInMillis) {
        DatePickerFragment datePickerFragment = new DatePickerFragment();
        Bundle args = new Bundle();
        // Each date is optional: a null calendar leaves its key out of the bundle.
        if(dobInMillis!=null)
            args.putLong("dobInMillis",dobInMillis.getTimeInMillis() );
        if(minDateInMilis!=null)
            args.putLong("minDateInMillis",minDateInMilis.getTimeInMillis());
        if(maxDateInMilis !=null)
            args.putLong("maxDateInMillis", maxDateInMilis.getTimeInMillis());
        datePickerFragment.setArguments(args);
        datePickerFragment.setOnDateSetListener(dateSetListener);

        // Show the date picker dialog fragment
        datePickerFragment.show(fragmentManager, "Date Picker");
    }
}
