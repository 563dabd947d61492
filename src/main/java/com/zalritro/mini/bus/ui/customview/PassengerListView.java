/*
 * Lists passenger strings under a count line. setData clears the layout, re-adds the single count
 * view with the list size, then inflates one row per string in list order, so calling it again
 * replaces the previous content.
 */
package com.zalritro.mini.bus.ui.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.mini.bus.R;

import java.util.List;

public class PassengerListView extends LinearLayout {

    /**
     * Created once in the constructor and reused across setData calls; removeAllViews detaches it
     * so it can be added again.
     */
    private TextView countView;

    public PassengerListView(Context context) {
        super(context);
        countView = new TextView(context);
    }

    public PassengerListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        countView = new TextView(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    public void setData(@NonNull List<String> detailList) {
        removeAllViews();
        final int count = detailList.size();
        countView.setText(getContext().getString(R.string.passenger_number, count));
        this.addView(countView);

        for (String data : detailList) {
            final View row = LayoutInflater.from(getContext()).inflate(R.layout.row_passenger_list, null);
            ((TextView)row.findViewById(R.id.tv_passenger_name)).setText(data);
            this.addView(row);
        }

    }
}
