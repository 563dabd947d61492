/*
 * Shows a date field and a time field for either the pickup or the return leg, chosen by the
 * cityType argument. Taps on either field are forwarded to a DateTimeViewListener, which is asked
 * to show a date or time selector. Values to display come back through the setters. The
 * one-argument setters remember their value so it can be shown once the view is built. The
 * two-argument and hint setters write straight to the views, so they need the views to exist.
 */
package com.zalritro.cars.cabs.fragments;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.Nullable;

import com.zalritro.cars.R;
import com.zalritro.cars.cabs.views.CabHintValueView;
import com.zalritro.cars.commons.enums.PickDropType;
import com.zalritro.cars.commons.fragments.BaseFragment;
import com.zalritro.cars.handler.OrderValidationHelper;

import java.util.Calendar;

public class DateTimeViewFragment extends BaseFragment {
    private CabHintValueView dateView, timeView;
    private String cityType;
    /**
     * Set only through getInstance; every use checks it for null.
     */
    private DateTimeViewListener dateTimeViewListener;
    /**
     * Last values given to the one-argument setters, shown again each time initializeView runs.
     */
    private CharSequence dateValue, timeValue;

    public interface DateTimeViewListener {
        void setPickDropSelected(PickDropType pickDropSelected);

        void initializeDate(String type);

        void showTimeSelector(String title, boolean isTypePickup);

        void showDateSelector(Calendar calendar, boolean isTypePickup);
    }

    @Override
    protected int getLayout() {
        return R.layout.layout_cab_date;
    }

    @Override
    protected void initializeView(View view) {
        dateView = (CabHintValueView) view.findViewById(R.id.dateView);
        dateView.setOnClickListener(this);
        timeView = (CabHintValueView) view.findViewById(R.id.timeView);
        timeView.setOnClickListener(this);
        timeView.setGravity(Gravity.RIGHT);

        // cityType must be parsed. initializeDate runs after the placeholder labels are shown,
        // and only when a listener is set (a fragment restored by the system has none).
        if (isTypePickup()) {
            setDetails("Pickup Date", "Pickup Date", "Pickup Time", "Pickup Time");
            if (dateTimeViewListener != null)
                dateTimeViewListener.initializeDate(OrderValidationHelper.TYPE_PICKUP);
        } else {
            setDetails("Return Date", "Return Date", "Return Time", "Return Time");
            if (dateTimeViewListener != null)
                dateTimeViewListener.initializeDate(OrderValidationHelper.TYPE_DROP);
        }
        // Replaces the placeholder details with the stored values; a null value is passed through
        // if none was set.
        setDateDetails(dateValue);
        setTimeDetails(timeValue);
    }

    /**
     * Stores type under the cityType key that parseBundleData reads back; any value other than
     * TYPE_PICKUP is treated as the return leg.
     */
    public static DateTimeViewFragment getInstance(String type, DateTimeViewListener dateTimeListener) {
        DateTimeViewFragment fragment = new DateTimeViewFragment();
        Bundle args = new Bundle();
        args.putString("cityType", type);
        fragment.setArguments(args);
        fragment.setDateTimeListener(dateTimeListener);
        return fragment;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Without a listener, taps on either field do nothing.
        if (dateTimeViewListener == null)
            return;
        int viewId = view.getId();
        if (viewId == R.id.dateView) {
                if (isTypePickup())
                    dateTimeViewListener.setPickDropSelected(PickDropType.PICKUP);
                else
                    dateTimeViewListener.setPickDropSelected(PickDropType.DROPOFF);
                // Passes no calendar, leaving the starting date to the listener.
                dateTimeViewListener.showDateSelector(null,isTypePickup());
        } else if (viewId == R.id.timeView) {
                // Both branches mark which leg is being edited before the selector opens; only the
                // title differs.
                if (isTypePickup()) {
                    dateTimeViewListener.setPickDropSelected(PickDropType.PICKUP);
                    dateTimeViewListener.showTimeSelector("Choose pickup time",isTypePickup());
                } else {
                    dateTimeViewListener.setPickDropSelected(PickDropType.DROPOFF);
                    dateTimeViewListener.showTimeSelector("Choose dropoff time",isTypePickup());
                }
        }
    }

    @Override
    protected void parseBundleData(Bundle savedInstance) {
        super.parseBundleData(savedInstance);
        cityType = savedInstance.getString("cityType");
    }

    private void setDateTimeListener(DateTimeViewListener dateTimeListener) {
        this.dateTimeViewListener = dateTimeListener;
    }

    public void setHints(String dateHint, String timeHint) {
        dateView.setHint(dateHint);
        timeView.setHint(timeHint);
    }

    /**
     * Writes straight to the view, so it can only be used after initializeView has run.
     */
    public void setDateDetails(CharSequence hint, CharSequence details) {
        dateView.setDetails(hint, details);
    }

    public void setTimeDetails(CharSequence hint, CharSequence details) {
        timeView.setDetails(hint, details);
    }
    
    /**
     * Goes through the storing setters, so it also works before the view exists.
     */
    public void setDateTimeDetails(CharSequence date, CharSequence time) {
    	setDateDetails(date);
    	setTimeDetails(time);
    }

    public void setDetails(CharSequence hint1, CharSequence details1, CharSequence hint2, CharSequence details2) {
        setDateDetails(hint1, details1);
        setTimeDetails(hint2, details2);
    }

    /**
     * Any cityType other than TYPE_PICKUP counts as the return leg.
     */
    public boolean isTypePickup() {
        return cityType.equals(OrderValidationHelper.TYPE_PICKUP);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    // The value is kept so it can be shown once the view exists.
    public void setDateDetails(CharSequence dateValue) {
        this.dateValue = dateValue;
        if(dateView!=null)
        dateView.setDetails(dateValue);
    }

    public void setTimeDetails(CharSequence timeValue) {
        this.timeValue = timeValue;
        if(timeView!=null)
        timeView.setDetails(timeValue);
    }
}
