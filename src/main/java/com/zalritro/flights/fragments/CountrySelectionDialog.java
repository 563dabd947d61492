/*
 * Shows a single-choice list of countries in an AlertDialog and reports the pick to a callback
 * supplied by the caller. The caller must call setData before the dialog is shown, because
 * onCreateDialog builds the list from the items and starting index stored there. The passenger row
 * holder given to setData is passed back unchanged with the result.
 */
package com.zalritro.flights.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.zalritro.appcommons.passenger.utility.PassengerRowViewHolder;
import com.zalritro.flights.R;

public class CountrySelectionDialog extends DialogFragment {
    private CountrySelectionCallback listener = null;
    private String[] items = null;
    /**
     * Starts as the caller's preselected position and is overwritten on each radio tap. OK
     * therefore reports the last tapped item, or the initial one if none was tapped.
     */
    private int selectedIndex;
    private AlertDialog.Builder dialogBuilder = null;


    public interface CountrySelectionCallback {
        /**
         * Receives the chosen label, its index in items, and the holder that was given to setData.
         */
        void onCountryChosen(String selectedItem, int selectedIndex, PassengerRowViewHolder utility);
        void onDialogDismiss();
    }

    private PassengerRowViewHolder utility = null;

    public void setData(CountrySelectionCallback listener, String[] items, int selectedIndex, PassengerRowViewHolder utility) {
        this.listener = listener;
        this.items = items;
        this.selectedIndex = selectedIndex;
        this.utility = utility;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        dialogBuilder = new AlertDialog.Builder(getActivity());
        dialogBuilder.setTitle("Select Country")
                .setSingleChoiceItems(items, selectedIndex, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        selectedIndex = which;
                    }
                })
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener == null) {
                            return;
                        }

                        // The label is looked up in the same items array the list displays, so the
                        // label and index reported always correspond.
                        listener.onCountryChosen(items[selectedIndex], selectedIndex, utility);
                        dismiss();
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener == null) {
                            return;
                        }
                        listener.onDialogDismiss();
                        dismiss();
                    }
                });
        return dialogBuilder.create();
    }
}
