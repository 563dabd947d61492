/*
 * Adapts the toolkit calendar picker for car rentals. The full constructor copies the minimum,
 * pickup and return dates and the trip flags into the parent's fields. Once the activity exists,
 * the two tabs are relabelled Pickup Date and Dropoff Date, and onCreate hides an optional card
 * view. A click on the optional holiday-planner text view is forwarded to the host activity when
 * that activity implements HolidayClickListener.
 */
package com.zalritro.cars.widgets;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.zalritro.cars.R;
import com.zalritro.toolkit.calendar.newcalendar.CalendarPickerFragment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CarDatePickerFragment extends CalendarPickerFragment{

    private static SimpleDateFormat DAY_FORMAT = new SimpleDateFormat("dd", Locale.getDefault());
    private HolidayClickListener holidayClickListener;
    public interface HolidayClickListener{
        void openHolidayPlanner();
    }
    private final TextView mHolidayPlanner;
    private final CardView mCardView;

    /**
     * Both views stay null, so no holiday click handler is attached, no card is hidden, and the
     * parent's date fields keep their own defaults.
     */
    public CarDatePickerFragment() {
        this.mHolidayPlanner = null;
        this.mCardView = null;
    }

    public CarDatePickerFragment(Date minDate, Date departDate, Date returnDate, boolean isDualWindow, boolean isDepart, CardView cardView, TextView textView) {
        this.mHolidayPlanner = textView;
        if (mHolidayPlanner != null) {
            // The listener field already exists here because field initializers run before the
            // constructor body.
            mHolidayPlanner.setOnClickListener(OnHolidayPlannerClickListener);
        }
        changeTripTypeText(false);
        mDepartDate.setTime(departDate);
        mReturnDate.setTime(returnDate);
        mMinDate.setTime(minDate);
        // isDepart selects which tab starts active, and isDualWindow decides whether a return date
        // is shown at all.
        isMDepart = isDepart;
        isMRoundtrip = isDualWindow;
        this.mCardView = cardView;
    }

    /**
     * Each tab is checked for null because either one may not have been created, for example when
     * the trip is not a round trip.
     */
    public void setTabsText(){
        if(departDateTab != null){
            TextView depart = (TextView) departDateTab.getCustomView().findViewById(R.id.txt_trip_type);
            depart.setText("Pickup Date");
        }
        if(returnDateTab != null){
            TextView drop = (TextView) returnDateTab.getCustomView().findViewById(R.id.txt_trip_type);
            drop.setText("Dropoff Date");
        }


    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after the parent's setup so the tabs it creates can be relabelled.
        setTabsText();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A host that does not implement the interface leaves the listener null; the click handler
        // checks for that.
        try {
            holidayClickListener = (HolidayClickListener) activity;
        } catch (Exception e) {

        }
    }

    View.OnClickListener OnHolidayPlannerClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (holidayClickListener != null) {
                holidayClickListener.openHolidayPlanner();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The card view is only non-null when the full constructor was given one.
        if(mCardView != null){
            mCardView.setVisibility(View.GONE);
        }

    }
}
