/*
 * Round-trip sort picker shown as a bottom sheet with an onward tab and a return tab, each
 * offering six sort rows. The IS_DEPART argument picks the starting tab. Until a row is tapped in
 * this dialog, the check mark shown comes from the sort type and direction passed in the
 * arguments. Tapping a row stores its type and direction for whichever tab onwardSelected marks,
 * and moves the single visible check mark to that row. Apply sends both tabs' choices and the
 * active tab to the host through RoundTripSortListener.
 */
package com.zalritro.flights.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zalritro.flights.R;
import com.zalritro.flights.activity.FlightSearchResultsActivity;
import com.zalritro.flights.domains.FlightSortType;

public class SortOptionsDialogFragment extends BottomSheetDialogFragment {

    private RoundTripSortListener listener;

    private View sortOptionsView;

    private Bundle arguments = null;

    /**
     * Row ids in the same order as the icon ids in applySortOption and updateSortIcons. Each row
     * gets a click handler in setupDialog.
     */
    private int[] sortViewIds = {
                        R.id.ll_price,
                        R.id.ll_duration,
                        R.id.ll_dept_acs,
                        R.id.ll_dept_desc,
                        R.id.ll_arv_acs,
                        R.id.ll_arv_desc
    };

    /**
     * Null until a row is tapped for that direction in this dialog; until then, selectTab falls
     * back to the arguments to draw the icons.
     */
    private FlightSortType onwardSortType = null;

    private FlightSortType returnSortType = null;

    /**
     * Each flag is paired with its sort type and stays false until a row sets it. Price and
     * duration always set it to true.
     */
    private boolean onwardAscending;

    private boolean returnAscending;

    /**
     * Marks which tab is active, which decides whether applySortOption writes the onward pair or
     * the return pair.
     */
    private boolean onwardSelected;


    /**
     * Records the tapped row for the active tab and reports it through the activity's
     * trackSortSelection. The host must therefore be a FlightSearchResultsActivity, or the cast
     * throws.
     */
    private void applySortOption(int selectedId) {

        // Only one check mark is visible at a time: all six are hidden first, then the chosen
        // row's icon is shown.
        int[] icons = {R.id.img_price, R.id.img_duration, R.id.img_dept_acs, R.id.img_dept_desc, R.id.img_arv_acs, R.id.img_arv_desc};

        for (int view : icons) {
            sortOptionsView.findViewById(view).setVisibility(View.INVISIBLE); }

        // Price and duration are always ascending. Departure and arrival each have an ascending
        // and a descending row, so for example ll_dept_desc stores DEPARTURE_TIME with ascending
        // false.
        if (selectedId == R.id.ll_price) {
            if (onwardSelected) {
                onwardSortType = FlightSortType.PRICE;
                onwardAscending = true;
            } else {
                returnSortType = FlightSortType.PRICE;
                returnAscending = true;
            }
            ((FlightSearchResultsActivity)(getActivity())).trackSortSelection("price", true);
            sortOptionsView.findViewById(R.id.img_price).setVisibility(View.VISIBLE);
        } else if (selectedId == R.id.ll_duration) {
            if (onwardSelected) {
                onwardSortType = FlightSortType.DURATION;
                onwardAscending = true;
            } else {
                returnSortType = FlightSortType.DURATION;
                returnAscending = true;
            }
            ((FlightSearchResultsActivity)(getActivity())).trackSortSelection("duration", true);
            sortOptionsView.findViewById(R.id.img_duration).setVisibility(View.VISIBLE);
        } else if (selectedId == R.id.ll_dept_acs) {
            if (onwardSelected) {
                onwardSortType = FlightSortType.DEPARTURE_TIME;
                onwardAscending = true;
            } else {
                returnSortType = FlightSortType.DEPARTURE_TIME;
                returnAscending = true;
            }
            ((FlightSearchResultsActivity)(getActivity())).trackSortSelection("depart", true);
            sortOptionsView.findViewById(R.id.img_dept_acs).setVisibility(View.VISIBLE);
        } else if (selectedId == R.id.ll_dept_desc) {
            if (onwardSelected) {
                onwardSortType = FlightSortType.DEPARTURE_TIME;
                onwardAscending = false;
            } else {
                returnSortType = FlightSortType.DEPARTURE_TIME;
                returnAscending = false;
            }
            ((FlightSearchResultsActivity)(getActivity())).trackSortSelection("depart", false);
            sortOptionsView.findViewById(R.id.img_dept_desc).setVisibility(View.VISIBLE);
        } else if (selectedId == R.id.ll_arv_acs) {
            if (onwardSelected) {
                onwardSortType = FlightSortType.ARRIVAL_TIME;
                onwardAscending = true;
            } else {
                returnSortType = FlightSortType.ARRIVAL_TIME;
                returnAscending = true;
            }
            ((FlightSearchResultsActivity)(getActivity())).trackSortSelection("arrive", true);
            sortOptionsView.findViewById(R.id.img_arv_acs).setVisibility(View.VISIBLE);
        } else if (selectedId == R.id.ll_arv_desc) {
            if (onwardSelected) {
                onwardSortType = FlightSortType.ARRIVAL_TIME;
                onwardAscending = false;
            } else {
                returnSortType = FlightSortType.ARRIVAL_TIME;
                returnAscending = false;
            }
            ((FlightSearchResultsActivity)(getActivity())).trackSortSelection("arrive", false);
            sortOptionsView.findViewById(R.id.img_arv_desc).setVisibility(View.VISIBLE);
        }
    }


    /**
     * Redraws the check mark from a stored type and direction. sortType must be non-null, because
     * switching on a null enum throws NullPointerException, and the direction is ignored for price
     * and duration.
     */
    private void updateSortIcons(FlightSortType sortType,boolean isAscending){

        int[] icons = {R.id.img_price, R.id.img_duration, R.id.img_dept_acs, R.id.img_dept_desc, R.id.img_arv_acs, R.id.img_arv_desc};
        for (int icon : icons) {
            sortOptionsView.findViewById(icon).setVisibility(View.INVISIBLE); }

        switch (sortType){

            case PRICE:
                sortOptionsView.findViewById(R.id.img_price).setVisibility(View.VISIBLE);
                break;
            case DURATION:
                sortOptionsView.findViewById(R.id.img_duration).setVisibility(View.VISIBLE);
                break;
            case DEPARTURE_TIME:
                if(isAscending){
                    sortOptionsView.findViewById(R.id.img_dept_acs).setVisibility(View.VISIBLE);
                }
                else{
                    sortOptionsView.findViewById(R.id.img_dept_desc).setVisibility(View.VISIBLE);
                }
                break;
            case ARRIVAL_TIME:
                if(isAscending){
                    sortOptionsView.findViewById(R.id.img_arv_acs).setVisibility(View.VISIBLE);
                }
                else{
                    sortOptionsView.findViewById(R.id.img_arv_desc).setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Dismisses the dialog once the sheet is dragged fully hidden, so swiping it away closes the
     * fragment as well.
     */
    private BottomSheetBehavior.BottomSheetCallback sheetCallback = new BottomSheetBehavior.BottomSheetCallback() {

        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dismiss();
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {}
    };


    /**
     * Highlights the chosen tab in teal, greys the other and sets onwardSelected. It then shows
     * that tab's check mark from its stored choice or, before any choice, from the arguments.
     */
    private void selectTab(int id)
    {
        if (id == R.id.onwards_tab) {
            onwardSelected = true;
            ((ImageView)(sortOptionsView.findViewById(R.id.ic_onward_flight))).setColorFilter(ContextCompat.getColor(getContext(),
                    R.color.teal_500));
            ((ImageView)(sortOptionsView.findViewById(R.id.ic_return_flight))).setColorFilter(ContextCompat.getColor(getContext(),
                    R.color.black_opac_54));
            ((TextView)(sortOptionsView.findViewById(R.id.txt_onward_flight))).setTextColor(getResources().getColor(R.color.teal_500));
            sortOptionsView.findViewById(R.id.vi_onward_divider).setBackgroundColor(getResources().getColor(R.color.teal_500));
            ((TextView)(sortOptionsView.findViewById(R.id.txt_return_flight))).setTextColor(getResources().getColor(R.color.black_opac_54));
            sortOptionsView.findViewById(R.id.vi_return_divider).setBackgroundColor(getResources().getColor(R.color.white));
            if (onwardSortType != null) {
                updateSortIcons(onwardSortType, onwardAscending);
            } else {
                // Without arguments no icon is redrawn, so the check mark shown last stays as it
                // is.
                if (arguments != null)
                    updateSortIcons(FlightSortType.getEnum(arguments.getString("ONWARD_SORT_TYPE")),
                                        arguments.getBoolean("IS_ONWARD_ASCENDING"));
            }
        } else if (id == R.id.return_tab) {
            onwardSelected = false;

            ((ImageView)(sortOptionsView.findViewById(R.id.ic_onward_flight))).setColorFilter(ContextCompat.getColor(getContext(),
                    R.color.black_opac_54));
            ((ImageView)(sortOptionsView.findViewById(R.id.ic_return_flight))).setColorFilter(ContextCompat.getColor(getContext(), R.color.teal_500));
            ((TextView)(sortOptionsView.findViewById(R.id.txt_onward_flight))).setTextColor(getResources().getColor(R.color.black_opac_54));
            sortOptionsView.findViewById(R.id.vi_onward_divider).setBackgroundColor(getResources().getColor(R.color.white));
            ((TextView)(sortOptionsView.findViewById(R.id.txt_return_flight))).setTextColor(getResources().getColor(R.color.teal_500));
            sortOptionsView.findViewById(R.id.vi_return_divider).setBackgroundColor(getResources().getColor(R.color.teal_500));
            if (returnSortType != null) {
                updateSortIcons(returnSortType, returnAscending);
            } else {
                if (arguments != null)
                    updateSortIcons(FlightSortType.getEnum(arguments.getString("RETURN_SORT_TYPE")),
                                        arguments.getBoolean("IS_RETURN_ASCENDING"));
            }
        }
    }


    /**
     * Requires the host activity to implement RoundTripSortListener, and rethrows the cast failure
     * with a message.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        try {
            this.listener = (RoundTripSortListener) activity;
        } catch (ClassCastException ex) {
            throw new ClassCastException(activity.toString() + " must implement OnRoundTripSortItemClicked");
        }
    }


    /**
     * Builds the whole sheet here rather than in onCreateView: it inflates the layout, picks the
     * starting tab, wires the tab, row and apply clicks, then sets the layout as content and
     * expands it.
     */
    @Override
    public void setupDialog(final Dialog dialog, int style) {
        super.setupDialog(dialog, style);

        // create a sheet
        sortOptionsView = View.inflate(getContext(), R.layout.bottom_sheet_fragment_options, null);

        // Arguments are required, because getBoolean on a null Bundle would throw here.
        arguments = getArguments();

        if(arguments.getBoolean("IS_DEPART")){
            selectTab(R.id.onwards_tab);
        }
        else
        {
            selectTab(R.id.return_tab);
        }

        // Tab clicks change only which pair later row taps write to; the choices stored for the
        // other tab are kept.
        sortOptionsView.findViewById(R.id.onwards_tab).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(R.id.onwards_tab);
            }
        });

        sortOptionsView.findViewById(R.id.return_tab).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(R.id.return_tab);
            }
        });

        // Apply does not dismiss the sheet. A tab never tapped in this dialog sends a null type
        // and a false direction.
        sortOptionsView.findViewById(R.id.apply_sort).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSortApplied(onwardSortType, returnSortType, onwardAscending, returnAscending, onwardSelected);
            }
        });

        // The loop variable is final, so each anonymous listener captures its own row id.
        for (final int id : sortViewIds) {
            sortOptionsView.findViewById(id).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    applySortOption(id);
                }
            });
        }

        // set the content
        dialog.setContentView(sortOptionsView);

        // set the behavior
        final BottomSheetBehavior<View> behavior = BottomSheetBehavior.from((View) sortOptionsView.getParent());

        // The sheet is set to expanded now and again when the dialog is shown, so it opens fully
        // rather than at peek height. The parent used above exists only because setContentView ran
        // first.
        if (behavior != null){

            behavior.setBottomSheetCallback(sheetCallback);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            sortOptionsView.requestLayout();
            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialogInterface) {
                    BottomSheetDialog d = (BottomSheetDialog) dialogInterface;
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            });
        }
    }

    /**
     * Implemented by the host, it receives both sort types and directions plus whether the onward
     * tab was active when apply was tapped.
     */
    public interface RoundTripSortListener {
        void onSortApplied(FlightSortType onwardSortType, FlightSortType returnSortType,
                           boolean onwardAscending, boolean returnAscending, boolean onwardSelected);
    }
}
