package com.zalritro.mybookings.cards;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zalritro.mybookings.R;
import com.zalritro.toolkit.domains.BusConfirmationDetails;

/**
 * This class is Card View class for operatore and bus type and number of seats.
 */

public class OperatorDetailsCardView extends FrameLayout {

    private Context mContext;
    private ViewGroup card;
    private TextView titleText;
    private boolean isFromMyBooking;
    private BusConfirmationDetails mBusInfo;

    public OperatorDetailsCardView(Context context, ViewGroup cardView, String imageUrl) {

        super(context);
        mContext = context;

    }

    /**
     * @param context Context
     * @param attrs   AttributeSet
     */
    public OperatorDetailsCardView(Context context, AttributeSet attrs,
                                   String imgUrl) {
        super(context, attrs);
        mContext = context;
    }

    /**
     * @param context      Context
     * @param attrs        AttributeSet
     * @param defStyle     int
     */
    public OperatorDetailsCardView(Context context, AttributeSet attrs,
                                   int defStyle, String operatorUrls) {
        super(context, attrs, defStyle);
        mContext = context;
    }

    /**
     * Constructor OperatorDetailsCardView
     *
     * @param context       Context
     * @param mBusInfo      BusConfirmationDetails
     * @param isFromMyBooks boolean
     */
    public OperatorDetailsCardView(Context context, BusConfirmationDetails mBusInfo, boolean isFromMyBooks) {


        // Only this constructor builds the card; the other three keep the context and leave this
        // view empty.
        super(context);
        mContext = context;
        isFromMyBooking = isFromMyBooks;
        // mBusInfo must be set before initView, because configureView reads it to fill the texts.
        this.mBusInfo = mBusInfo;

        initView();
    }


    /**
     * Inflates the card layout, fills it with the bus details and adds it to this view
     */
    private void initView() {


        // The card is inflated without a parent, so it gets no layout params from this view;
        // addView attaches it afterwards.
        card = (ViewGroup) inflate(mContext, R.layout.card_oprator_and_bus_type, null);


        try {
            configureView(card);

        } catch (Exception e) {

        }
        // addView runs after configureView, whether or not configureView completed.
        addView(card);

    }

    /**
     * Fills the operator name, bus type and seat texts.
     *
     * @param Elements View
     */

    private void configureView(View Elements) {
        TextView operatorNameText = (TextView) Elements.findViewById(R.id.bus_operator_name_textview);
        TextView busTypeText = (TextView) Elements.findViewById(R.id.bus_type_textview);
        TextView seatText = (TextView) Elements.findViewById(R.id.bus_seat_textview);
        TextView cancellationPolicyText = (TextView) Elements.findViewById(R.id.bus_cancellation_policy_text_button);
        // Seat, operator and bus type text are taken from mBusInfo as they are, with no
        // formatting.
        seatText.setText(mBusInfo.getSeatNum());
        operatorNameText.setText(mBusInfo.getOperatorName());
        busTypeText.setText(mBusInfo.getBusType());
    }

}
