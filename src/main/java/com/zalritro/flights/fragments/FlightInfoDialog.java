/*
 * Shows a fixed message with an OK button that only dismisses the dialog. The dialog takes no
 * arguments, so newInstance just constructs it and nothing needs restoring when the system
 * recreates it.
 */
package com.zalritro.flights.fragments;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.zalritro.flights.R;

/** Tells that the picked round trip has no cancellation cover. */
public class FlightInfoDialog extends DialogFragment {

    public static FlightInfoDialog newInstance() {
        return new FlightInfoDialog();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setMessage(R.string.flight_cancellation_cover_unavailable)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
