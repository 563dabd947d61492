/*
 * Builds a platform alert from the values newInstance stores as arguments: the first message, the
 * refunded amount formatted as a price, then the second message, each on its own line.
 */
package com.zalritro.flights.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

import com.zalritro.utilities.utils.TextFormatter;

/**
 * Explains the cancellation cover of the picked round trip: the programme's two messages and the
 * amount refunded on cancelling both flights.
 */
public class YatraCancelationDialog extends DialogFragment {

    private static final String FIRST_MESSAGE = "first_message";
    private static final String SECOND_MESSAGE = "second_message";
    private static final String AMOUNT = "amount";

    /**
     * Storing the values in the arguments Bundle keeps them when the dialog is recreated; the
     * amount stays an int until it is formatted.
     */
    public static YatraCancelationDialog newInstance(String firstMessage, String secondMessage, int amount) {
        YatraCancelationDialog dialog = new YatraCancelationDialog();
        Bundle args = new Bundle();
        args.putString(FIRST_MESSAGE, firstMessage);
        args.putString(SECOND_MESSAGE, secondMessage);
        args.putInt(AMOUNT, amount);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Needs the dialog to have been created through newInstance, which sets these arguments.
        Bundle args = getArguments();
        StringBuilder message = new StringBuilder();
        // A null message is left out together with its line break, so with only a first message
        // "A" the text is "A", a newline, then the price.
        if (args.getString(FIRST_MESSAGE) != null) {
            message.append(args.getString(FIRST_MESSAGE)).append('\n');
        }
        message.append(TextFormatter.formatPriceText(args.getInt(AMOUNT), getActivity()));
        if (args.getString(SECOND_MESSAGE) != null) {
            message.append('\n').append(args.getString(SECOND_MESSAGE));
        }
        return new AlertDialog.Builder(getActivity())
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
