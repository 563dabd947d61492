/*
 * Builds a card that shows a bus booking's boarding point inside a FrameLayout. Only the
 * constructor taking BusConfirmationDetails inflates the card layout and fills it. The three
 * constructors taking openDrawer keep just the context, so views built with them stay empty.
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

public class BoardingDetailsCardView extends FrameLayout {

    private ViewGroup card;
    private Context mContext;
    private BusConfirmationDetails mBusInfo;
    private TextView titleText;
    private boolean isFromMyBooking;

    /**
     * Keeps only the context; nothing is inflated or added, and root and openDrawer are not read.
     */
    public BoardingDetailsCardView(final Context context, final ViewGroup root, String openDrawer) {
        super(context);
        mContext = context;
    }

    public BoardingDetailsCardView(Context context, AttributeSet attrs, String openDrawer) {
        super(context, attrs);
        mContext = context;
    }

    public BoardingDetailsCardView(Context context, AttributeSet attrs, int defStyleAttr, String openDrawer) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    public BoardingDetailsCardView(Context context, BusConfirmationDetails mBusConfirmationDetails, boolean isFromMyBooking) {
        super(context);
        this.isFromMyBooking = isFromMyBooking;
        mContext = context;
        mBusInfo = mBusConfirmationDetails;
        initView();
    }

    /**
     * Inflates without a parent and adds the card afterwards. If filling throws, for example on
     * null details, the exception is dropped and the card is still added with its layout defaults.
     */
    private void initView() {
        card = (ViewGroup) inflate(mContext, R.layout.card_boarding_details, null);
        try {
            configureView(card);
        } catch (Exception e) {
        }
        this.addView(card);
    }

    private void configureView(final View rootView) {
        TextView boardingAddressTextView = (TextView) rootView.findViewById(R.id.bus_boarding_address_textview);
        boardingAddressTextView.setText(mBusInfo.getBoardingPoint());
    }
}
