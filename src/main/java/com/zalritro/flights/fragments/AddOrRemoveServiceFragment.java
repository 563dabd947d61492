/*
 * Fills a bottom sheet with a passenger list for one seat and shows that seat's description and
 * price. When shown, the sheet opens fully expanded. Once the activity exists, initView looks up
 * the views and gives the list a vertical layout. setProperties then builds a PaxServiceAdapter
 * from the legs, seat, anchor view and listener that setData stored, and fills in the description
 * and price text.
 */
package com.zalritro.flights.fragments;

import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zalritro.flights.R;
import com.zalritro.flights.adapters.PaxServiceAdapter;
import com.zalritro.flights.domains.FlightServiceRequestLegs;
import com.zalritro.flights.models.SeatItemHolder;
import com.zalritro.login.domains.PaxDetails;

import java.util.List;

/**
 * Bottom sheet showing one seat's description and per-person price above a passenger list. setData
 * must run before the activity is created, because setProperties reads seatItem, legs and the
 * listener set there; a sheet rebuilt by the system without them closes itself.
 */
public class AddOrRemoveServiceFragment extends BottomSheetDialogFragment {

    private RecyclerView recyclerView;
    private Button doneButton;
    private TextView perPersonAmountText;
    private TextView serviceDescText;
    private List<PaxDetails> paxDetails;
    private PaxServiceAdapter adapter;
    private SeatItemHolder seatItem;
    private PaxServiceAdapter.OnServiceChangeListener seatClickListener;
    private FlightServiceRequestLegs legs;

    /**
     * Passed unchanged to the adapter; the fragment itself never reads it.
     */
    private View anchorView;

    private void initView() {
        recyclerView = (RecyclerView) getView().findViewById(R.id.recycle_view);
        doneButton = (Button) getView().findViewById(R.id.done_button);
        perPersonAmountText = (TextView) getView().findViewById(R.id.txt_per_person_amount);
        serviceDescText = (TextView) getView().findViewById(R.id.txt_service_desc);
        // The per-person label in the layout is always hidden, so only the amount text shows the
        // price.
        TextView addremovePerPersonText = (TextView) getView().findViewById(R.id.addremove_perperson);
        addremovePerPersonText.setVisibility(View.GONE);


        // A vertical LinearLayoutManager makes the adapter's passengers a single top-to-bottom
        // column.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

    }

    private void setProperties() {
        // A sheet the system rebuilt (rotation, process restore) has no data from setData: close it.
        if (seatItem == null) {
            dismissAllowingStateLoss();
            return;
        }
        // The done button is hidden, so the sheet closes through dismiss paths such as
        // dismissIfAdded.
        doneButton.setVisibility(View.GONE);
        adapter = new PaxServiceAdapter(getActivity(), anchorView, seatItem, legs, seatClickListener);
        recyclerView.setAdapter(adapter);
        this.serviceDescText.setText("Seat: " + seatItem.getDesc());
        // The amount string must be numeric, or parseFloat throws NumberFormatException here. For
        // example, "0" and "0.00" both compare equal to 0 and show "Free", while "350" shows the
        // rupee symbol followed by the raw "350".
        float amount = Float.parseFloat(seatItem.getAmt());
        if (amount == 0) {
            String text = "Free";
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.seatpax_titlecolor));
            StyleSpan spanStyle = new StyleSpan(Typeface.BOLD);
            // Both spans cover the whole word, from 0 to text.length() (4 for "Free"), so the
            // entire label is coloured and bold.
            spannableStringBuilder.setSpan(foregroundColorSpan, 0, text.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannableStringBuilder.setSpan(spanStyle, 0, text.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            // All-caps is turned off so "Free" keeps its mixed case.
            perPersonAmountText.setAllCaps(false);
            perPersonAmountText.setText(spannableStringBuilder);
        } else {
            perPersonAmountText.setText(getString(R.string.rupee_symbol) + seatItem.getAmt());
        }
    }


    /**
     * Dismisses only while the fragment is attached and showing, so callers can use it whatever
     * state the sheet is in.
     */
    public void dismissIfAdded() {
        if (isAdded() && isVisible())
            dismiss();
    }

    /**
     * legs must be non-null, since its passenger list is read at once.
     */
    public void setData(FlightServiceRequestLegs legs, View view, final SeatItemHolder seatItem, PaxServiceAdapter.OnServiceChangeListener seatClickListener) {
        this.legs = legs;
        this.paxDetails = legs.getPaxDetailsArrayList();
        this.seatItem = seatItem;
        this.seatClickListener = seatClickListener;
        this.anchorView = view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        setProperties();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The listener is registered before the dialog shows, so the sheet is expanded as soon as
        // it appears rather than opening at its default peek height.
        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                BottomSheetDialog d = (BottomSheetDialog) dialog;
                View bottomSheet = d.findViewById(com.google.android.material.R.id.design_bottom_sheet);
                BottomSheetBehavior behaviour = BottomSheetBehavior.from(bottomSheet);
                behaviour.setState(BottomSheetBehavior.STATE_EXPANDED);

            }
        });

        // attachToRoot is false because the dialog fragment adds the returned view itself.
        View view = inflater.inflate(R.layout.add_or_remove_service_fragment, container, false);

        return view;
    }

}
