/*
 * Shows an already built fare breakup view full-screen in a dialog instead of inflating a layout.
 * newInstance puts the content view, a container and the departure and return flight views into
 * static fields; onCreateView detaches the content from any old parent and wires a dismiss text
 * and two arrows that swap which flight view sits in the container. The statics are shared by all
 * instances and cleared in onDestroy unless the activity is changing configuration, so the dialog
 * recreated after rotation can reuse them.
 */
package com.zalritro.flights.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import com.zalritro.appcommons.utils.SharedPreferenceUtils;
import com.zalritro.flights.R;

import app.logging.DebugLog;

public class DialogFareBreakupForFlights extends DialogFragment {

    private Context context;
    /**
     * Static, so newInstance must run before the view is created, and a later newInstance replaces
     * the views seen by any live instance.
     */
    private static View dialogView;
    private static View returnFlightInfoLayout;
    private static View departureFlightInfoLayout;
    private static ViewGroup flightInfoLayout;

    public static DialogFareBreakupForFlights newInstance(View viewParam, ViewGroup flightInfoLayoutParam, View departureFlight, View returnFlight) {
        DialogFareBreakupForFlights frag = new DialogFareBreakupForFlights();
        dialogView = viewParam;
        flightInfoLayout = flightInfoLayoutParam;
        departureFlightInfoLayout = departureFlight;
        returnFlightInfoLayout = returnFlight;
        return frag;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Needed later to read the saved flight search from shared preferences.
        context = getActivity();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The title must be removed before the dialog gets its content.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // If the static is null, for example after onDestroy cleared it, null is returned and the
        // dialog has no content.
        View view = dialogView;
        try {
            if (null != view) {
                // A view can have only one parent; adding it while still attached elsewhere throws
                // IllegalStateException.
                if (view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                View gotItText = view.findViewById(R.id.fare_breakup_got_it_textview);
                gotItText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });

                final ImageView ivArrowRight = (ImageView) dialogView.findViewById(R.id.iv_arrow_right);
                final ImageView ivArrowLeft = (ImageView) dialogView.findViewById(R.id.iv_arrow_left);
                // A return date of 0 means one way; for a return trip the right arrow shows first,
                // leading to the return flight.
                boolean isReturnJourney =  SharedPreferenceUtils.getFlightSearchQueryObject(context).getReturnDate() != 0;
                if (isReturnJourney) {
                    ivArrowLeft.setVisibility(View.INVISIBLE);
                    ivArrowRight.setVisibility(View.VISIBLE);
                }
                ivArrowLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ivArrowLeft.setVisibility(View.INVISIBLE);
                        ivArrowRight.setVisibility(View.VISIBLE);
                        // Removes the return view from wherever it sits, then puts the departure
                        // view in the container.
                        if (getReturnFlightInfoLayout().getParent() != null) {
                            ((ViewGroup) getReturnFlightInfoLayout().getParent()).removeView(getReturnFlightInfoLayout());
                        }
                        getFlightInfoLayout().addView(getDepartureFlightInfoLayout());
                    }
                });
                ivArrowRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ivArrowRight.setVisibility(View.INVISIBLE);
                        ivArrowLeft.setVisibility(View.VISIBLE);
                        if (getDepartureFlightInfoLayout().getParent() != null) {
                            ((ViewGroup) getDepartureFlightInfoLayout().getParent()).removeView(getDepartureFlightInfoLayout());
                        }
                        getFlightInfoLayout().addView(getReturnFlightInfoLayout());

                    }
                });
            }
        } catch (Exception ex) {
            // A failure while wiring, such as a missing view id, is logged and the view is still
            // returned.
            DebugLog.infoTagged("DialogFareBreakupForFlights", ex.getMessage());
        }
        return view;
    }


    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            // Fills the screen with a transparent window background so only the layout's own
            // drawing shows.
            dialog.getWindow().setLayout(width, height);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Activity activity = getActivity();
        // Keeps the views across rotation; otherwise releases them so the statics hold no views
        // once the dialog is gone.
        if (activity == null || !activity.isChangingConfigurations()) {
            dialogView = null;
            flightInfoLayout = null;
            departureFlightInfoLayout = null;
            returnFlightInfoLayout = null;
        }
    }

    /**
     * Read at click time, so the arrow listeners use whatever the statics hold then.
     */
    static View getDepartureFlightInfoLayout() {
        return departureFlightInfoLayout;
    }

    static ViewGroup getFlightInfoLayout() {
        return flightInfoLayout;
    }

    static View getReturnFlightInfoLayout() {
        return returnFlightInfoLayout;
    }
}
