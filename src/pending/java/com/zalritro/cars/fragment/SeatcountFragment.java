/*
 * Seat count row for the parent's order, shown only when the vehicle class is shared. Each view
 * creation resets the order to one seat. Tapping the row opens SeatCountSheetFragment, and its
 * choice comes back through onSeatCountChosen.
 */
package com.zalritro.cars.fragment;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalritro.cars.R;

public class SeatcountFragment extends BaseFragment {

    private LinearLayout seatCountLayout;
    private TextView seatCountText;

    public static BaseFragment getInstance() {
        SeatcountFragment seatcountFragment=new SeatcountFragment();
        return seatcountFragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setData();
    }

    private void setData() {
        // Every view creation sets the order back to 1 seat and the label to match, replacing any
        // earlier choice.
        getOrder().setSeats(1);
        seatCountText.setText("1");
        if(getOrder().getVehicleClass().isShared()){
            // getView is non-null here because setData runs from onViewCreated.
            getView().setVisibility(View.VISIBLE);
        }else{
            getView().setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.seatCountLayout) {
            showSeatCountDialog();
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_seat_count;
    }

    @Override
    protected void initializeView(View view) {
        seatCountLayout = (LinearLayout) view.findViewById(R.id.seatCountLayout);
        seatCountLayout.setOnClickListener(this);
        seatCountText = (TextView) view.findViewById(R.id.seatCountText);
    }

    /**
     * The count is written to both the order and its vehicle class, and the label is updated,
     * before the parent is notified, so the parent already sees the new value.
     */
    public void onSeatCountChosen(SeatCountSheetFragment.SeatCount seatCount) {
        getOrder().setSeats(seatCount.getCount());
        getOrder().getVehicleClass().setSeatCount(seatCount.getCount());
        seatCountText.setText(seatCount.getDisplayCount());
        ((P2PAdditionalDetailsFragment)getParentFragment()).onSeatCountChosen();
    }

    private void showSeatCountDialog() {
        SeatCountSheetFragment sheetFragment=SeatCountSheetFragment.newInstance();
        sheetFragment.show(getChildFragmentManager(),"");
    }
}
