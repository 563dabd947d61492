/*
 * Once the date picker dialog is showing, replaces its positive button's click handler with
 * ButtonClickListener, passing along the fragment and dialog for it to read.
 */
package com.zalritro.utilities.fragments;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.Button;

class DatePickerShowListener implements DialogInterface.OnShowListener {
    final DatePickerFragment fragment;
    final DatePickerDialog dialog;

    DatePickerShowListener(DatePickerFragment fragment, DatePickerDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onShow(final DialogInterface dialogInterface) {
        // The button exists only after the dialog is shown, which is why this runs in onShow.
        Button b = dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE);
        b.setOnClickListener(new ButtonClickListener(this, dialogInterface));
    }
}
