/*
 * Bottom sheet listing the passengers for one meal or baggage option, with the option's
 * description, per-person amount and a done button. The caller passes the legs, the option and a
 * change listener through configure before showing the sheet; onActivityCreated then looks up the
 * views and hands those values to a PassengerServiceAdapter, which fills the list. onCreateView
 * also makes the dialog open fully expanded.
 */
package com.zalritro.flights.fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zalritro.flights.R;
import com.zalritro.flights.adapters.PassengerServiceAdapter;
import com.zalritro.flights.domains.FlightMealsBagageOption;
import com.zalritro.flights.domains.FlightServiceRequestLegs;
import com.zalritro.login.domains.PaxDetails;

import java.util.List;

public class ServiceDetailsSheet extends BottomSheetDialogFragment {

    private RecyclerView mealsRecyclerView;
    private Button doneButton;
    private List<PaxDetails> paxList;
    private TextView perPersonAmountView;
    private TextView serviceDescView;

    /**
     * Passed to the adapter, which reports each passenger's service change through it.
     */
    private PassengerServiceAdapter.ServiceChangeListener optionClickListener;
    private FlightServiceRequestLegs legs;

    private PassengerServiceAdapter adapter;
    private FlightMealsBagageOption option;

    /**
     * Looks up the views and gives the list a vertical LinearLayoutManager; it runs before
     * setProperties sets the adapter.
     */
    private void initView() {
        mealsRecyclerView = (RecyclerView) getView().findViewById(R.id.recycle_view);
        doneButton = (Button) getView().findViewById(R.id.done_button);
        perPersonAmountView = (TextView) getView().findViewById(R.id.txt_per_person_amount);
        serviceDescView = (TextView) getView().findViewById(R.id.txt_service_desc);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mealsRecyclerView.setLayoutManager(linearLayoutManager);
    }

    /**
     * option must be set through configure before this runs; its description and amount are read
     * directly. A sheet the system rebuilt (rotation, process restore) has no option and closes.
     */
    private void setProperties() {
        if (option == null) {
            dismissAllowingStateLoss();
            return;
        }
        adapter = new PassengerServiceAdapter(getActivity(), option, legs, optionClickListener);
        mealsRecyclerView.setAdapter(adapter);

        serviceDescView.setText(option.getDesc());
        // The amount is shown as the rupee symbol followed by the option's amount exactly as
        // returned, without further formatting.
        perPersonAmountView.setText(getString(R.string.rupee_symbol) + option.getAmt());

        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Stores the values the sheet needs and must be called before the sheet is shown; legs must be
     * non-null because its passenger list is read here.
     */
    public void configure(FlightServiceRequestLegs legs, FlightMealsBagageOption option, PassengerServiceAdapter.ServiceChangeListener clickListener) {
        this.legs = legs;
        this.paxList = legs.getPaxDetailsArrayList();
        this.option = option;
        this.optionClickListener = clickListener;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        setProperties();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Open the sheet fully expanded
        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                BottomSheetDialog dialog1 = (BottomSheetDialog) dialog;
                FrameLayout frameLayout = dialog1.findViewById(com.google.android.material.R.id.design_bottom_sheet);
                BottomSheetBehavior.from(frameLayout).setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
        return inflater.inflate(R.layout.add_or_remove_service_fragment, container, false);
    }
}
