/*
 * Bottom sheet listing seat counts from 1 to seatLimit, with the row matching selectedSeatCount
 * checked. Both values travel through the fragment arguments, so onCreate can restore them on a
 * recreated instance before building the list. initializeView hands that same list to
 * SeatCountAdapter. A tap on a row or its radio button goes to onSeatSelected, which posts a
 * SeatCountSelectedEvent on the default EventBus only when the count differs from the current one,
 * then always dismisses the sheet.
 */
package com.zalritro.cars.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.cars.R;
import com.zalritro.cars.activity.BaseActivity;
import com.zalritro.cars.commons.fragments.BottomSheetDialogBaseFragment;
import com.zalritro.cars.p2p.fragments.SeatCountSelectedEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SeatCountSheetFragment extends BottomSheetDialogBaseFragment {


    /**
     * Recycler view that shows one row per seat count.
     */
    private RecyclerView paymentOptionsList;
    /**
     * Count whose row is shown checked; a tap on the same count posts no event.
     */
    private int selectedSeatCount;
    /**
     * Inclusive upper bound, so seatLimit 3 gives rows 1, 2 and 3; zero or less gives an empty
     * list.
     */
    private int seatLimit;

    /**
     * One selectable count, with its singular or plural label.
     */
    class SeatCount {
        private final int count;

        public SeatCount(int count) {
            this.count = count;
        }

        public String getDisplaySeatCount() {
            // Only 1 takes the singular form, so 1 gives "1 seat" and 4 gives "4 seats".
            if (count == 1) {
                return "1 seat";
            }
            return String.valueOf(count) + " seats";
        }

        public int getCount() {
            return count;
        }

        public String getDisplayCount() {
            return String.valueOf(count);
        }

        public boolean isSelected(int selectedSeatCount) {
            return count == selectedSeatCount;
        }
    }

   /**
    * Filled in onCreate and shared by reference with the adapter.
    */
   private List<SeatCount> seatCountList = new ArrayList<>();

    /**
     * Sets seatLimit and selectedSeatCount on the fields and in the arguments. They must be set before
     * onCreate, which builds the list from seatLimit.
     */
    public static SeatCountSheetFragment newInstance(int seatLimit, int selectedSeatCount) {
        SeatCountSheetFragment fragment = new SeatCountSheetFragment();
        fragment.seatLimit= seatLimit;
        fragment.selectedSeatCount = selectedSeatCount;
        // Arguments let a recreated instance, built without this factory, read the same two values
        // back in onCreate.
        Bundle args = new Bundle();
        args.putInt("seatLimit", seatLimit);
        args.putInt("selectedSeatCount", selectedSeatCount);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initializeView(View view) {
        paymentOptionsList = (RecyclerView) view.findViewById(R.id.paymentOptionsList);
        ((BaseActivity) getActivity()).initializeRecyclerView(paymentOptionsList);
        SeatCountAdapter adapter = new SeatCountAdapter(getActivity(), seatCountList);
        paymentOptionsList.setAdapter(adapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // A missing key falls back to the value already in the field.
            seatLimit = args.getInt("seatLimit", seatLimit);
            selectedSeatCount = args.getInt("selectedSeatCount", selectedSeatCount);
        }
        // Starts at 1 and stops at seatLimit inclusive, adding one SeatCount per seat.
        for (int i=1;i<seatLimit+1;i++){
            seatCountList.add(new SeatCount(i));
        }

    }

    @Override
    protected int getLayout() {
       return R.layout.sheet_fragment_list_default;
    }

    public class SeatCountAdapter extends RecyclerView.Adapter<SeatCountAdapter.SeatCountViewHolder> {

        private FragmentActivity activity;
        private List<SeatCount> seatCountList;

        public SeatCountAdapter(FragmentActivity activity, List<SeatCount> seatCountList) {
            this.activity= activity;
            this.seatCountList= seatCountList;
        }

        @Override
        public int getItemCount() {
            return seatCountList.size();
        }

        public FragmentActivity getActivity() {
            return activity;
        }

        /**
         * For example, with selectedSeatCount 2, tapping "3 seats" posts an event carrying 3 and
         * dismisses, while tapping "2 seats" only dismisses.
         */
        private void onSeatSelected(int position) {
            int seatCount= seatCountList.get(position).count;
            if (seatCount !=selectedSeatCount){
                EventBus.getDefault().post(new SeatCountSelectedEvent(seatCount));

            }
            dismiss();
        }

        @Override
        public void onBindViewHolder(SeatCountViewHolder holder, final int position) {
            SeatCount seatCount = seatCountList.get(position);
            holder.paymentOption.setText(seatCount.getDisplaySeatCount());
            // Both checked states are set explicitly because recycled holders keep the state of
            // the row they last showed.
            if (seatCount.isSelected(selectedSeatCount)){
                holder.selectRadioButton.setChecked(true);
            }else{
                holder.selectRadioButton.setChecked(false);
            }
            // The radio button's listener keeps the position passed at bind time, while a row tap
            // uses getAdapterPosition.
            holder.selectRadioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onSeatSelected(position);
                }
            });
        }

        @Override
        public SeatCountViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View root =LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_passenger_count_list,parent,false);

            return new SeatCountViewHolder(root);
        }


        public class SeatCountViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            private final TextView paymentOption;
            private final RadioButton selectRadioButton;

            public SeatCountViewHolder(View paymentOptionView) {
                super(paymentOptionView);
                paymentOption = (TextView) paymentOptionView.findViewById(R.id.countText);
                selectRadioButton = (RadioButton) paymentOptionView.findViewById(R.id.selectRadioButton);
                paymentOptionView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                onSeatSelected(getAdapterPosition());

            }
        }
    }

}
