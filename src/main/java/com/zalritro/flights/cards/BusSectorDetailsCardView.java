/*
 * Builds a card showing a bus journey's source, destination, departure and arrival times and
 * dates, duration and PNR. The constructors taking openDrawer inflate the same layout but fill
 * nothing. The constructor taking BusConfirmationDetails stores the details and fills the views.
 * Filling runs inside a try block, so the card is added even when a getter or substring fails part
 * way.
 */
package com.zalritro.flights.cards;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zalritro.flights.R;
import com.zalritro.wearappcommon.domain.BusConfirmationDetails;

public class BusSectorDetailsCardView extends FrameLayout {


    private Context mContext;
    private BusConfirmationDetails mBusInfo;
    private ViewGroup card;
    private TextView titleText;
    private boolean isFromMyBooking;

    /**
     * root and openDrawer reach initView but are not read there, so the layout shows its defaults.
     */
    public BusSectorDetailsCardView(final Context context, final ViewGroup root, String openDrawer) {
        super(context);
        mContext = context;
        initView(openDrawer, root);
    }

    public BusSectorDetailsCardView(Context context, AttributeSet attrs, String openDrawer) {
        super(context, attrs);
        mContext = context;
        initView(openDrawer, null);
    }

    public BusSectorDetailsCardView(Context context, AttributeSet attrs, int defStyleAttr, String openDrawer) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView(openDrawer, null);
    }

    /**
     * The only path that sets mBusInfo and fills the card.
     */
    public BusSectorDetailsCardView(Context context, BusConfirmationDetails busConfirmationDetails, boolean isFromMyBooking) {
        super(context);
        mContext = context;
        this.isFromMyBooking = isFromMyBooking;
        initView(busConfirmationDetails);
    }

    private void initView(String openDrawer, ViewGroup root) {
        card = (ViewGroup) inflate(mContext, R.layout.card_bus_sector_details, null);
        this.addView(card);
    }

    private void initView(BusConfirmationDetails mBusConfirmationDetails) {
        this.mBusInfo = mBusConfirmationDetails;
        card = (ViewGroup) inflate(mContext, R.layout.card_bus_sector_details, null);
        try {
            configureView(card);
        } catch (Exception exp) {
        }
        this.addView(card);
    }

    /**
     * Fills the views in order, and a failure stops at that point. Views set before the failure
     * keep their values and the rest keep layout defaults. Source and destination are set first,
     * so they still show when a date is too short.
     */
    private void configureView(View rootView) {
        TextView mSourceTextView = (TextView) rootView.findViewById(R.id.bus_source_textview);
        TextView mDestinationTextView = (TextView) rootView.findViewById(R.id.bus_destination_textview);
        TextView mPNRTextView = (TextView) rootView.findViewById(R.id.bus_pnr_textview);
        TextView mDepartTimeTextView = (TextView) rootView.findViewById(R.id.bus_departure_time_textview);
        TextView mDepartDateTextView = (TextView) rootView.findViewById(R.id.bus_departure_date_textview);
        TextView mJourneyDurationTextView = (TextView) rootView.findViewById(R.id.bus_duration_textview);
        TextView mArrivalTimeTextView = (TextView) rootView.findViewById(R.id.bus_arrival_time_textview);
        TextView mArrivalDateTextView = (TextView) rootView.findViewById(R.id.bus_arrival_date_textview);


        mSourceTextView.setText(mBusInfo.getSource());

        mDestinationTextView.setText(mBusInfo.getDestination());

        String departTime = mBusInfo.getDepartTime();
        // Keeps the first 11 characters of the departure date. A 19-character string yields its
        // first 11, while a string shorter than 11 characters throws and leaves both departure
        // views and everything below unset.
        String departDate = mBusInfo.getDepartDate().substring(0, 11);
        mDepartTimeTextView.setText(departTime);
        mDepartDateTextView.setText(departDate);

        String journeyDuration = mBusInfo.getJourneyTime();
        // A null duration leaves the layout's text as it is rather than showing null.
        if (journeyDuration != null) {
            mJourneyDurationTextView.setText(journeyDuration);
        }

        String arrivalTime = mBusInfo.getArrivalTime();
        String arrivalDate = mBusInfo.getArrivalDate().substring(0, 11);
        mArrivalTimeTextView.setText(arrivalTime);
        mArrivalDateTextView.setText(arrivalDate);

        // String concatenation turns a null PNR into the text PNR: null.
        String pnrNumber = "PNR: " + mBusInfo.getPnr();

        mPNRTextView.setText(pnrNumber);
    }
}
