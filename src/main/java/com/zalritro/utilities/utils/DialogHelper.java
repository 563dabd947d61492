/*
 * Shows alert, delete-confirm, progress and date-picker dialogs. One static mDialog is shared by
 * the progress helpers: showProgressDialog replaces it, hideProgressDialog dismisses it only when
 * it is a ProgressDialog, and hideDialog dismisses whatever it holds. The alert helpers cast the
 * context to Activity and show nothing while it is finishing. They add a Cancel button only when a
 * negative listener is given. The date-picker overloads pass their dates to DatePickerFragment as
 * arguments.
 */
package com.zalritro.utilities.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.FragmentManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zalritro.utilities.R;
import com.zalritro.utilities.fragments.DatePickerFragment;

import java.util.Calendar;

public class DialogHelper  {
    /**
     * Within this class only showProgressDialog assigns it; being protected, subclasses can reach
     * it too.
     */
    protected static Dialog mDialog;

    public static void hideDialog() {
        try {
            // A dialog that is no longer showing keeps its reference; if dismiss throws, the
            // reference is dropped anyway.
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
                mDialog = null;
            }
        } catch (Exception e) {
            mDialog = null;
            e.printStackTrace();
        }
    }

    public static void showAlertWithCustomLayout(final Context context, String title, View view, DialogInterface.OnClickListener positiveClickListener,
                                                 DialogInterface.OnClickListener negativeClickListener, boolean putCancelable) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        AlertDialog alertDialog1;

        alertDialog.setTitle(title);
        // The flag is inverted: passing true makes the dialog non-cancelable, and false lets the
        // back key close it.
        alertDialog.setCancelable(!putCancelable);

        // Without a positive listener, OK only dismisses the dialog.
        if (positiveClickListener == null) {
            positiveClickListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            };
        }
        alertDialog.setPositiveButton(context.getString(R.string.ok), positiveClickListener);

        if(negativeClickListener!=null) {
            alertDialog.setNegativeButton(context.getString(R.string.cancel), negativeClickListener);
        }

        alertDialog.setView(view);

        if (!((Activity) context).isFinishing()) {
            alertDialog1 = alertDialog.show();
            // Looks up the platform's alertTitle view by name to recolour the title; if that id is
            // not found, the title keeps its theme colour.
            TextView textView = (TextView) alertDialog1.findViewById(Resources.getSystem().getIdentifier("alertTitle", "id", "android"));
            if (textView != null) {
                textView.setTextColor(ContextCompat.getColor(context, R.color.mdtp_light_gray));
            }
        }
    }

    public static void showProgressDialog(Context context, String message) {
        try {
            // A dialog still showing is dismissed before it is replaced, so only one progress
            // dialog is tracked.
            if ((mDialog != null) && mDialog.isShowing()) {
               mDialog.dismiss();
            }

            mDialog = new ProgressDialog(context);
            // Tints the progress indicator with the app accent colour before the message is set
            // and the dialog shown.
            ValidationUtils.colorProgressBarInProgressDialog(context, (ProgressDialog) mDialog, R.color.app_widget_accent);
            ((ProgressDialog) mDialog).setMessage(message);
            mDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showDatePicker(DatePickerDialog.OnDateSetListener onDateSetListener, FragmentManager fragmentManager, Calendar mCalendar) {
        DatePickerFragment datePicker;
        datePicker = new DatePickerFragment();
        Bundle args = new Bundle();
        // Month is Calendar's zero-based value, e.g. March is passed as 2; the three min fields
        // are all 0.
        args.putInt("year", mCalendar.get(Calendar.YEAR));
        args.putInt("month", mCalendar.get(Calendar.MONTH));
        args.putInt("day", mCalendar.get(Calendar.DAY_OF_MONTH));
        args.putInt("minYear",0);
        args.putInt("minMonth",0);
        args.putInt("minDay",0);
        datePicker.setArguments(args);
        datePicker.setOnDateSetListener(onDateSetListener);
        // Shown through the framework android.app FragmentManager under the tag "Date Picker".
        datePicker.show(fragmentManager, "Date Picker");
    }

    public static void showAlert(Context context, String title, String message, DialogInterface.OnClickListener positiveActionListener,
                                 DialogInterface.OnClickListener negativeActionListener, boolean putCancelable) {
        android.app.AlertDialog.Builder alertDialog = new android.app.AlertDialog.Builder(context);

        alertDialog.setTitle(title);
        alertDialog.setMessage(message);
        // Same inverted flag as the custom-layout alert: true makes the dialog non-cancelable.
        alertDialog.setCancelable(!putCancelable);
        if (positiveActionListener == null) {
            positiveActionListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            };
        }

        alertDialog.setPositiveButton(context.getString(R.string.ok), positiveActionListener);

        if (negativeActionListener != null) {
            alertDialog.setNegativeButton(context.getString(R.string.cancel), negativeActionListener);
        }
        if (!((Activity) context).isFinishing()) {
            alertDialog.show();
        }

    }

    public static void showDeleteConfirmDialog(Context context, String title, String message,
                                               final DialogInterface.OnClickListener positiveClickListener,
                                               DialogInterface.OnClickListener negativeClickListener, boolean putCancable) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);

        alertDialog.setTitle(title);
        alertDialog.setMessage(message);
        // Unlike the other alerts, the flag is used as is: true makes this dialog cancelable.
        alertDialog.setCancelable(putCancable);
        // The positive button is labelled Delete; with no listener it only dismisses.
        if (positiveClickListener == null) {
            DialogInterface.OnClickListener dialogInterface = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            };
            alertDialog.setPositiveButton(context.getString(R.string.delete), dialogInterface);
        } else {
            alertDialog.setPositiveButton(context.getString(R.string.delete), positiveClickListener);
        }


        if(negativeClickListener!=null){
            alertDialog.setNegativeButton(context.getString(R.string.cancel), negativeClickListener);
        }
        if (!((Activity) context).isFinishing()) {
            alertDialog.show();
        }

    }

    public static void showDatePicker(DatePickerDialog.OnDateSetListener onDateSetListener, FragmentManager fragmentManager, Calendar minDate, Calendar dateOfBirth) {
        DatePickerFragment datePicker = new DatePickerFragment();
        Bundle args = new Bundle();
        // Both calendars must be non-null, since their times are read directly.
        args.putLong("dobInMillis",dateOfBirth.getTimeInMillis());
        args.putLong("minDateInMillis",minDate.getTimeInMillis());
        datePicker.setArguments(args);
        datePicker.setOnDateSetListener(onDateSetListener);
        datePicker.show(fragmentManager, "Date Picker");
    }

    public static void showDatePicker(DatePickerDialog.OnDateSetListener onDateSetListener, FragmentManager fragmentManager, Calendar minDate, Calendar maxDate, Calendar dateOfBirth) {
        DatePickerFragment datePicker = new DatePickerFragment();
        Bundle args = new Bundle();
        // Each date is added only when given, so the fragment receives no key for a null calendar.
        if (dateOfBirth != null) {
            args.putLong("dobInMillis", dateOfBirth.getTimeInMillis());
        }
        if (minDate != null) {
            args.putLong("minDateInMillis", minDate.getTimeInMillis());
        }
        if (maxDate != null) {
            args.putLong("maxDateInMillis", maxDate.getTimeInMillis());
        }
        datePicker.setArguments(args);
        datePicker.setOnDateSetListener(onDateSetListener);
        datePicker.show(fragmentManager, "Date Picker");
    }

    public static void hideProgressDialog() {
        try {
            if (mDialog != null && mDialog.isShowing()) {
                // Only a ProgressDialog is dismissed; any other showing dialog stays shown and
                // referenced.
                if (mDialog instanceof ProgressDialog) {
                    mDialog.dismiss();
                    mDialog = null;
                }
            }
        } catch (Exception e) {
            mDialog = null;
            e.printStackTrace();
        }
    }
}
