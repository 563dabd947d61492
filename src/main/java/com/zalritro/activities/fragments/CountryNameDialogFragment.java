/*
 * Shows a single-choice country picker and reports the result to a listener supplied by the
 * caller. The caller sets the listener, the choices and the starting index through setListenerData
 * before the dialog is built, because onCreateDialog reads them from fields. Tapping a row only
 * records its index; OK passes the chosen name and index to the listener, and Cancel tells it the
 * dialog was dismissed.
 */
package com.zalritro.activities.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.zalritro.activities.R;

public class CountryNameDialogFragment extends DialogFragment {

    private OnSetCountryNameListener onSetCountryNameListener = null;
    private String[] mCountryNameArray = null;
    /**
     * Starts as the preselected index and is overwritten by each tap, so OK reports the last row
     * tapped: preset 2, tap 5, then OK sends the name at index 5 with position 5.
     */
    private int mSelectedItem;
    private AlertDialog.Builder alertDialog = null;

    public interface OnSetCountryNameListener {
        void setCountryName(String country, int position);
        void onDialogDismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        alertDialog = new AlertDialog.Builder(getActivity());
        alertDialog.setTitle("Select Country")
                .setSingleChoiceItems(mCountryNameArray, mSelectedItem,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int item) {
                                mSelectedItem = item;
                            }
                        }).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // With no listener set, nothing is reported and the explicit dismiss()
                        // call is skipped.
                        if (onSetCountryNameListener == null) {
                            return;
                        }
                        // The name and its index come from the same stored position, so the
                        // listener gets both together.
                        onSetCountryNameListener.setCountryName(mCountryNameArray[mSelectedItem], mSelectedItem);
                        dismiss();
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (onSetCountryNameListener == null) {
                            return;
                        }
                        onSetCountryNameListener.onDialogDismiss();
                        dismiss();
                    }
                });
        return alertDialog.create();
    }


    /**
     * The values only take effect when onCreateDialog next builds the dialog.
     */
    public void setListenerData(OnSetCountryNameListener countryNameListener, String[] countryListArray, int selectedItem) {

        onSetCountryNameListener = countryNameListener;
        mCountryNameArray = countryListArray;
        mSelectedItem = selectedItem;
    }
}
