/*
 * Bottom sheet that lists seat counts from 1 up to the vehicle's seat capacity, for the order
 * owned by the parent SeatcountFragment. The list is built once in onCreate, then bound to a
 * RecyclerView through SeatCountAdapter. The adapter checks the radio button of the row whose
 * count equals the order's current seats. Tapping a row or its radio button passes that SeatCount
 * to the parent's onSeatCountChosen and dismisses the sheet.
 */
package com.zalritro.cars.fragment;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.zalritro.cars.R;
import com.zalritro.cars.activity.BaseActivity;
import com.zalritro.cars.models.p2p.Order;

import java.util.ArrayList;
import java.util.List;

public class SeatCountSheetFragment extends BottomSheetDialogBaseFragment {

    private RecyclerView paymentOptionsList;
    /**
     * Filled in onCreate, which runs before initializeView passes it to the adapter.
     */
    private List<SeatCount> seatCountList = new ArrayList<>();
    private int seatLimit;

    static SeatCountSheetFragment newInstance() {
        SeatCountSheetFragment fragment = new SeatCountSheetFragment();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        seatLimit = getOrder().getVehicleClass().getSeatCapacity();
        // The loop runs from 1 to seatLimit inclusive; a capacity of 4 gives entries 1, 2, 3 and
        // 4, and a capacity of 0 or less gives an empty list.
        for (int i = 1; i < seatLimit + 1; i++) {
            seatCountList.add(new SeatCount(i));
        }
    }

    @Override
    protected void initializeView(View view) {
        paymentOptionsList = (RecyclerView) view.findViewById(R.id.paymentOptionsList);
        ((BaseActivity) getActivity()).initializeRecyclerView(paymentOptionsList);
        SeatCountAdapter seatCountAdapter = new SeatCountAdapter(getActivity(), seatCountList);
        paymentOptionsList.setAdapter(seatCountAdapter);
    }

    @Override
    protected int getLayout() {
        return R.layout.sheet_fragment_payment_options;
    }

    public Order getOrder() {
        // The cast requires the sheet to be shown from SeatcountFragment's child fragment manager,
        // as showSeatCountDialog does.
        return ((SeatcountFragment) getParentFragment()).getOrder();
    }

    /**
     * An inner class, so it can call the enclosing sheet's getOrder, getParentFragment and
     * dismiss.
     */
    public class SeatCountAdapter extends RecyclerView.Adapter<SeatCountAdapter.SeatCountViewHolder> {
        private List<SeatCount> seatCountList;

        public SeatCountAdapter(FragmentActivity activity, List<SeatCount> paymentOptionList) {
            this.activity = activity;
            this.seatCountList = paymentOptionList;
        }

        @Override
        public SeatCountViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            LayoutInflater inflater = LayoutInflater.from(context);

            // Inflate the custom layout
            View contactView = inflater.inflate(R.layout.adapter_passenger_count_list, parent, false);

            // Return a new holder instance
            return new SeatCountViewHolder(contactView);
        }

        @Override
        public void onBindViewHolder(SeatCountViewHolder viewHolder, final int position) {

            // Get the data model based on position
            SeatCount seatCount = seatCountList.get(position);

            viewHolder.paymentOption.setText(seatCount.getDisplaySeatCount());
            // The checked state is set in both directions because a recycled holder keeps the
            // previous row's check.
            if (seatCount.isSelected(getOrder().getSeats())) {
                viewHolder.selectRadioButton.setChecked(true);
            } else {
                viewHolder.selectRadioButton.setChecked(false);
            }
            // The radio listener uses the position given at bind time, while a tap on the row
            // itself uses getAdapterPosition.
            viewHolder.selectRadioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onSeatSelected(position);
                }
            });
        }

        @Override
        public int getItemCount() {
            return seatCountList.size();
        }

        public FragmentActivity getActivity() {
            return activity;
        }

        /**
         * Reports the chosen count to the parent before the sheet is dismissed.
         */
        private void onSeatSelected(int position) {
            ((SeatcountFragment) getParentFragment()).onSeatCountChosen(seatCountList.get(position));
            dismiss();
        }

        public class SeatCountViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            private final TextView paymentOption;
            private final RadioButton selectRadioButton;

            public SeatCountViewHolder(View itemView) {
                super(itemView);

                paymentOption = (TextView) itemView.findViewById(R.id.countText);

                selectRadioButton = (RadioButton) itemView.findViewById(R.id.selectRadioButton);

                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                SeatCountAdapter.this.onSeatSelected(getAdapterPosition());
            }
        }

        private FragmentActivity activity;
    }

    /**
     * Immutable seat count with display helpers: getDisplaySeatCount gives "1 seat" for one and,
     * for example, "3 seats" for three, while getDisplayCount gives the bare number that
     * SeatcountFragment shows.
     */
    class SeatCount {
        private final int count;

        public SeatCount(int count) {
            this.count = count;
        }

        public int getCount() {
            return count;
        }

        public String getDisplaySeatCount() {
            return count == 1?"1 seat":String.valueOf(count) + " seats";
        }

        public String getDisplayCount(){
            return String.valueOf(count);
        }

        /**
         * Compared with the order's current seats to decide which radio button is checked.
         */
        public boolean isSelected(int seats) {
            return count==seats;
        }
    }
}
