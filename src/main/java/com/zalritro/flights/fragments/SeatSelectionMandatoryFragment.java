/*
 * Shows a bottom sheet that lists seat-selection summaries, passed in as a parcelable list
 * argument. newInstance stores the list, and onAttach requires the host activity to implement
 * OnSeatSelectionDismissListener. onCreateView reads the list back, onViewCreated binds it to a
 * SeatSelectionSummaryAdapter, and onStart expands the sheet fully. Tapping the select-seat text
 * or the close button dismisses the sheet, and every dismissal notifies the host through
 * onDismiss.
 */
package com.zalritro.flights.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zalritro.flights.R;
import com.zalritro.flights.adapters.SeatSelectionSummaryAdapter;
import com.zalritro.flights.models.FlightDetailSeatSelection;

import java.util.ArrayList;

/**
 * Must be created through newInstance so the list argument is present when the view is built.
 */
public class SeatSelectionMandatoryFragment extends BottomSheetDialogFragment {

    private TextView selectSeatText;
    private RecyclerView addOnServiceRecyclerView;

    private ImageView closeButton;
    private ArrayList<FlightDetailSeatSelection> seatSelectionList;

    private OnSeatSelectionDismissListener dismissListener;

    /**
     * Called from onDismiss, whichever way the sheet was closed.
     */
    public interface OnSeatSelectionDismissListener {
        void onSeatSelectionDismissed();
    }

    private void setupRecyclerView() {
        // Runs from onViewCreated, after onCreateView has read seatSelectionList. Without
        // arguments, the list is still null when passed to the adapter.
        addOnServiceRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        SeatSelectionSummaryAdapter seatSelectionAdapter = new SeatSelectionSummaryAdapter(requireContext(), seatSelectionList);
        addOnServiceRecyclerView.setAdapter(seatSelectionAdapter);
    }


    // Creates the fragment with the given seat selection list as argument
    public static SeatSelectionMandatoryFragment newInstance(ArrayList<FlightDetailSeatSelection> seatSelectionList) {
        SeatSelectionMandatoryFragment fragment = new SeatSelectionMandatoryFragment();
        Bundle args = new Bundle();
        // The key must match the one read back in onCreateView.
        args.putParcelableArrayList("seatSelectionList", seatSelectionList);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // Ensure that the host implements the listener interface
        try {
            dismissListener = (OnSeatSelectionDismissListener) context;
        } catch (ClassCastException e) {
            // The cast is checked at attach time, so a host without the interface fails at once
            // with a descriptive message rather than at dismissal.
            throw new ClassCastException(context.toString() + " must implement OnSeatSelectionDismissListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the app's bottom-sheet theme before the dialog is created.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.BottomSheetDialogStyle);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_seat_selection_mandatory, container, false);

        // Retrieve the data passed through setArguments
        if (getArguments() != null) {
            // Read from the arguments, so the list survives the fragment being recreated.
            seatSelectionList = getArguments().getParcelableArrayList("seatSelectionList");
            Log.d("SEAT_SELECTION_LIST", "Received list: " + seatSelectionList);
        }

        return view;
    }


    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);

        // Notify the host that the dialog is dismissed
        if (dismissListener != null) {
            // DialogFragment receives the dialog's dismiss events, so this also runs for back
            // presses, outside taps and the close button's direct dialog dismissal.
            dismissListener.onSeatSelectionDismissed();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Expand the bottom sheet fully
        BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
        // The sheet view is looked up each time the fragment starts, and expansion is skipped if
        // it is absent.
        View bottomSheet = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(bottomSheet);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }


    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        selectSeatText = view.findViewById(R.id.select_seat_txt);
        addOnServiceRecyclerView = view.findViewById(R.id.rl_add_on_service_item);
        closeButton = view.findViewById(R.id.cross_btn); // Initialize cross_btn

        setupRecyclerView();

        // Tapping the select-seat text dismisses the sheet, and the host is then notified through
        // onDismiss.
        selectSeatText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismiss the fragment
                dismiss();
            }
        });


        closeButton.setOnClickListener(view1 -> {
            dismissDialog(view1);
        });
    }


    private void dismissDialog(View v) {
        // Dismisses the dialog itself rather than the fragment; the fragment still learns of it
        // through onDismiss.
        getDialog().dismiss();
    }
}
