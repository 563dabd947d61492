/*
 * Shows a session-timeout alert for flight fares that the user can leave only through its two
 * buttons. The host activity must implement OnSessionTimerListener, which onAttach enforces by
 * throwing otherwise. Arguments must be set before showing, because onCreateDialog reads the
 * "IS_SRP" flag from them to choose between the recheck-fares and refresh texts. Each button
 * dismisses the dialog and then calls the host listener.
 */
package com.zalritro.utilities.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zalritro.utilities.R;

public class SessionTimerDialog extends DialogFragment {

    private SessionTimerDialog sessionDialog;


    /**
     * Called on an existing instance. It returns sessionDialog when that is set and otherwise a
     * new dialog with no arguments, so the caller must still call setArguments before showing it.
     */
    public SessionTimerDialog getInstance() {
        return sessionDialog == null ? new SessionTimerDialog() : sessionDialog;
    }

    public interface OnSessionTimerListener {
        void onPositiveClick();
        void onNegativeClick();
    }

    /**
     * Set in onAttach to the host activity, and used by both button handlers.
     */
    private OnSessionTimerListener onSessionTimerListener;

    // Override the Fragment.onAttach() method to instantiate the OnSessionTimerListener
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Verify that the host activity implements the callback interface
        try {
            // Instantiate the OnSessionTimerListener so we can send events to the host
            onSessionTimerListener = (OnSessionTimerListener) activity;
        } catch (ClassCastException e) {
            // The activity doesn't implement the interface, throw exception
            throw new ClassCastException(activity.toString() + " must implement OnSessionTimerListener");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
        String positiveButtonText = "RECHECK FARES";
        String negativeButtonText = "BACK TO RESULTS";
        String subHeader = "Please recheck Fare & Availability of your selected flight(s) as air fares are dynamic and subject to change.";
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.session_timeout_dialoge, null);
        alert.setView(view);



        // Consumes the release of the back key, so back does not close the dialog; other keys pass
        // through.
        alert.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP){
                    return true;
                }
                return false;
            }
        });

        // Null unless setArguments was called before showing, in which case the next line throws
        // NullPointerException. A missing key defaults to the fare-recheck wording.
        Bundle bundle = getArguments();
        boolean isSrp = bundle.getBoolean("IS_SRP", false);

        if (isSrp) {
            positiveButtonText = "REFRESH";
            negativeButtonText = "NEW SEARCH";
            subHeader = "We noticed you have been inactive for a while. Please refresh your search results to review the latest air fares.";
        }

        ((TextView) view.findViewById(R.id.sub_header)).setText(subHeader);

        // The positive button ("RECHECK FARES" or "REFRESH") reports onNegativeClick, and the
        // negative button reports onPositiveClick. Hosts must handle the callbacks in that order.
        alert.setPositiveButton(positiveButtonText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                onSessionTimerListener.onNegativeClick();
            }
        }).setNegativeButton(negativeButtonText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                onSessionTimerListener.onPositiveClick();
            }
        });
        // Together with the back-key listener and the touch-outside setting, this leaves the
        // buttons as the way out of the dialog.
        alert.setCancelable(false);
        Dialog dialog = alert.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        return dialog;
    }
}
