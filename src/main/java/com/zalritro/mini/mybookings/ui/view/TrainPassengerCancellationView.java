/*
 * Shows one checkable row per train passenger and reports which ones the user ticked. After
 * inflation the view keeps its header and wires a check-all box. setData then rebuilds the
 * children as the header followed by a row and a separator for each passenger. Ticking check-all
 * sets every row checkbox to the same state. getCheckedPassengers maps ticked rows back to the
 * stored array by position, so it relies on the child order that setData builds.
 */
package com.zalritro.mini.mybookings.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalritro.mini.mybookings.R;
import com.zalritro.mini.mybookings.model.tdr.PassengerDetails;

import java.util.ArrayList;
import java.util.List;

public class TrainPassengerCancellationView extends LinearLayout implements CompoundButton.OnCheckedChangeListener {
    PassengerDetails[] passengers;
    private View header;

    public TrainPassengerCancellationView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The header reference is kept so setData can add it back after clearing every child.
        header = findViewById(R.id.train_cancellation_view_header);
        CheckBox checkbox = (CheckBox) findViewById(R.id.check_all);
        checkbox.setOnCheckedChangeListener(this);
    }

    /**
     * Replaces all children, so calling this again drops earlier rows and checkbox states. For two
     * passengers the children become header, row, separator, row, separator, which is five views.
     */
    public void setData(PassengerDetails[] passengers) {
        this.passengers = passengers;
        removeAllViews();
        addView(header);

        for (PassengerDetails details : passengers) {
            Log.d("PassengerDetails", details.toString());
            View row = LayoutInflater.from(getContext()).inflate(R.layout.row_train_cancellation_view, null);

            CheckBox passengerName = (CheckBox) row.findViewById(R.id.checkbox_name);
            TextView passengerSeat = (TextView) row.findViewById(R.id.txtSeat);
            TextView passengerStatus = (TextView) row.findViewById(R.id.txtStatus);
            passengerName.setText(details.getName());
            passengerSeat.setText(details.seatNumber);
            passengerStatus.setText(details.status);
            addView(row);
            View line = LayoutInflater.from(getContext()).inflate(R.layout.separator_light,null);
            addView(line);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Each child is tested for a checkbox_name view, so only passenger rows are changed and
        // the header and separators are left alone.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.findViewById(R.id.checkbox_name) != null) {
                ((CheckBox) child.findViewById(R.id.checkbox_name)).setChecked(isChecked);
            }
        }
    }

    public List<PassengerDetails> getCheckedPassengers() {
        List<PassengerDetails> checkedPassengers = new ArrayList<>();
        // arrIndex counts passenger rows only, not all children. With children header, row,
        // separator, row, separator, the rows at child indexes 1 and 3 map to passengers[0] and
        // passengers[1].
        int arrIndex = 0;
        if (passengers == null || passengers.length == 0) {
            return checkedPassengers;
        }
        // Rows holding a passenger checkbox appear in the same order as the passengers array
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.findViewById(R.id.checkbox_name) != null) {
                if (((CheckBox) child.findViewById(R.id.checkbox_name)).isChecked()) {
                    checkedPassengers.add(passengers[arrIndex]);
                }
                arrIndex = arrIndex + 1;
            }
        }
        return checkedPassengers;
    }
}
