/*
 * Builds a traveller details card from one of four passenger sources: flight
 * PassengerConfirmationDetails, a single hotel RoomUser, car PassengerName entries or
 * BusTravellerDetails. Each constructor sets the flags and then calls an initView or initCarView
 * overload that inflates the same layout, adds one TravelerView per passenger and attaches the
 * card to this frame. Only the PassengerConfirmationDetails path handles barcodes. When the card
 * is shown from bookings for a trip that is not completed and has at least one confirmed
 * passenger, a button launches BarcodeActivity with the confirmed passengers for non-guest users.
 */
package com.zalritro.appcommons.cards;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.logging.DebugLog;

import com.zalritro.appcommons.R;
import com.zalritro.login.utils.LoginUtility;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.wearappcommon.domain.BusTravellerDetails;
import com.zalritro.wearappcommon.domain.PassengerConfirmationDetails;
import com.zalritro.wearappcommon.domain.PassengerName;
import com.zalritro.wearappcommon.domain.RoomUser;

import java.util.ArrayList;
import java.util.List;

public class TravelerDetailCardView extends FrameLayout {

    private Context mContext;
    private ViewGroup card;
    private TextView titleText;
    private LinearLayout travelerFrame;
    private boolean isFromMyBooking;
    /**
     * Read only by the barcode check; a true value keeps the button from being enabled.
     */
    private boolean isCompleted;

    /**
     * The flight passenger list that initWrapperView iterates twice, once for rows and once for
     * the confirmed filter.
     */
    private ArrayList<PassengerConfirmationDetails> mPassenngerList;
    /**
     * This field and the two itinerary strings are passed only as barcode intent extras, and only
     * the first constructor sets them.
     */
    private String superPNR;
    private String itinerary1;
    private String itinerary2;

    public TravelerDetailCardView(final Context context, ArrayList<PassengerConfirmationDetails> passengerList, String superPNR, String itinerary1, String itinerary2,
                                  boolean isFromMyBookingCardwithPnr, boolean isCompleted) {
        super(context);

        mContext = context;
        this.isFromMyBooking = isFromMyBookingCardwithPnr;
        this.isCompleted = isCompleted;
        this.superPNR = superPNR;
        this.itinerary1 = itinerary1;
        this.itinerary2 = itinerary2;
        initView(passengerList);
    }

    private void initView(ArrayList<PassengerConfirmationDetails> passengerList) {
        // mPassenngerList is assigned before initWrapperView because that method reads the field
        // rather than a parameter.
        this.mPassenngerList = passengerList;
        card = (ViewGroup) FrameLayout.inflate(mContext, R.layout.card_traveller_details, null);
        initWrapperView(card);
        addView(card);
    }

    /**
     * Flight passengers without a PNR or itinerary; isCompleted stays false, so the barcode button
     * depends on isFromMyBooking alone.
     */
    public TravelerDetailCardView(final Context context, ArrayList<PassengerConfirmationDetails> passengerList, boolean isFromMyBooking) {
        super(context);

        mContext = context;
        this.isFromMyBooking = isFromMyBooking;
        initView(passengerList);
    }

    /**
     * Hotel variant; an exception while configuring is swallowed and the card is still added,
     * possibly only partly filled.
     */
    private void initView(RoomUser mRoomUser) {
        card = (ViewGroup) FrameLayout.inflate(mContext, R.layout.card_traveller_details, null);
        try {
            configureView(mRoomUser);
        } catch (Exception e) {
        }
        addView(card);
    }

    public TravelerDetailCardView(final Context context, RoomUser mRoomUser, boolean isFromMyBooking) {
        super(context);

        mContext = context;
        this.isFromMyBooking = isFromMyBooking;
        initView(mRoomUser);
    }

    private void initCarView(List<PassengerName> passengers) {
        card = (ViewGroup) FrameLayout.inflate(mContext, R.layout.card_traveller_details, null);
        try {
            configureCarView(card, passengers);
        } catch (Exception e) {
        }
        addView(card);
    }

    /**
     * The car variant always marks the card as opened from bookings before it builds the rows.
     */
    public TravelerDetailCardView(final Context context, List<PassengerName> passengers) {
        super(context);
        mContext = context;
        this.isFromMyBooking = true;
        initCarView(passengers);
    }

    /**
     * Java picks this overload when the argument's static type is List<BusTravellerDetails>, as in
     * the bus constructor, rather than ArrayList<PassengerConfirmationDetails>.
     */
    private void initView(List<BusTravellerDetails> passengerList) {
        card = (ViewGroup) FrameLayout.inflate(mContext, R.layout.card_traveller_details, null);
        try {
            configureView(card, passengerList);
        } catch (Exception e) {
        }
        addView(card);
    }

    public TravelerDetailCardView(final Context context, List<BusTravellerDetails> passengerList, boolean isFromMyBooking) {
        super(context);
        mContext = context;
        this.isFromMyBooking = isFromMyBooking;
        initView(passengerList);
    }

    /**
     * If any TravelerView fails, the error is logged and the method returns before the barcode
     * button is set up.
     */
    private void initWrapperView(View rootView) {
        TravellerCardViewWrapper wrapper = new TravellerCardViewWrapper();
        wrapper.cardTitle = (TextView) rootView.findViewById(R.id.card_title);
        wrapper.travellerFrame = (LinearLayout) rootView.findViewById(R.id.card_traveler_frame);
        wrapper.btnBarCode = (Button) rootView.findViewById(R.id.btn_view_barocde);
        wrapper.cardTitle.setText(getResources().getString(R.string.pax_detail_actionbar_heading));

        try {
            for (PassengerConfirmationDetails guestDetail : mPassenngerList) {
                wrapper.travellerFrame.addView(new TravelerView(mContext, guestDetail, isFromMyBooking));
            }

        } catch (Exception e) {
            DebugLog.error(e.getMessage());
            return;
        }

        // Collects passengers whose status equals "confirmed" in any case; entries with a null
        // status are skipped.
        final ArrayList<PassengerConfirmationDetails> passengerConfirmationDetailsArrayList = new ArrayList<PassengerConfirmationDetails>();
        for (PassengerConfirmationDetails passengerConfirmationDetails : mPassenngerList) {
            if (passengerConfirmationDetails.getStatus() != null && passengerConfirmationDetails.getStatus().equalsIgnoreCase("confirmed"))
                passengerConfirmationDetailsArrayList.add(passengerConfirmationDetails);
        }
        // With more than one confirmed passenger, the button text is replaced by
        // pax_detail_view_barcode; otherwise it keeps the layout's text.
        if (passengerConfirmationDetailsArrayList.size() > 1) {
            wrapper.btnBarCode.setText(getResources().getString(R.string.pax_detail_view_barcode));
        }

        // This is the only place the button is made visible or given a listener; in every other
        // case it keeps its layout default.
        if (isFromMyBooking && !isCompleted && passengerConfirmationDetailsArrayList.size() > 0) {
            wrapper.btnBarCode.setVisibility(VISIBLE);
            wrapper.btnBarCode.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A current user whose id is "guest" gets a login error message instead of the
                    // barcode screen.
                    if (!SharedPreferenceForLogin.getCurrentUser(mContext).getUserId().equals("guest")) {
                        startBarCodeActivity(passengerConfirmationDetailsArrayList);
                    } else {
                        LoginUtility.displayErrorMessage(mContext, getResources().getString(R.string.pax_detail_error_barcode_login), false);
                    }
                }
            });
        }
    }

    /**
     * Starts the barcode screen by package and class name, with the passenger list, super PNR and
     * both itinerary strings as extras.
     */
    public void startBarCodeActivity(ArrayList<PassengerConfirmationDetails> passengerName) {

        Intent intent = new Intent();
        intent.putExtra("passengerList", passengerName);
        intent.putExtra("superPnr", superPNR);
        intent.putExtra("itinerary1", itinerary1);
        intent.putExtra("itinerary2", itinerary2);
        intent.setClassName("com.zalritro.base", "com.zalritro.base.activity.BarcodeActivity");
        mContext.startActivity(intent);
    }

    /**
     * Bus variant: it sets the title and one row per passenger, with no barcode handling, and logs
     * a failure while keeping the rows already added.
     */
    private void configureView(View rootView, List<BusTravellerDetails> passengers) {
        TravellerCardViewWrapper wrapper = new TravellerCardViewWrapper();
        wrapper.cardTitle = (TextView) rootView.findViewById(R.id.card_title);
        wrapper.travellerFrame = (LinearLayout) rootView.findViewById(R.id.card_traveler_frame);

        wrapper.cardTitle.setText(getResources().getString(R.string.pax_detail_actionbar_heading));

        try {
            for (BusTravellerDetails guestDetail : passengers) {
                wrapper.travellerFrame.addView(new TravelerView(mContext, guestDetail, isFromMyBooking));
            }

        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }

    }

    private void configureCarView(View rootView, List<PassengerName> passengers) {
        TravellerCardViewWrapper wrapper = new TravellerCardViewWrapper();
        wrapper.cardTitle = (TextView) rootView.findViewById(R.id.card_title);
        wrapper.travellerFrame = (LinearLayout) rootView.findViewById(R.id.card_traveler_frame);

        wrapper.cardTitle.setText(getResources().getString(R.string.pax_detail_actionbar_heading));

        try {
            for (PassengerName guestDetail : passengers) {
                wrapper.travellerFrame.addView(new TravelerView(mContext, guestDetail, isFromMyBooking));
            }

        } catch (Exception e) {

            DebugLog.error(e.getMessage());
        }

    }

    /**
     * Holds the looked-up child views for a single configure call; it is never kept on the
     * instance.
     */
    private static class TravellerCardViewWrapper {
        public Button btnBarCode;
        public TextView cardTitle;
        public LinearLayout travellerFrame;
    }

    /**
     * Hotel variant: it titles the card with the lead-guest string and adds one TravelerView for
     * the room user.
     */
    private void configureView(RoomUser mRoomUser) {

        TravellerCardViewWrapper wrapper = new TravellerCardViewWrapper();
        wrapper.travellerFrame = (LinearLayout) card.findViewById(R.id.card_traveler_frame);
        wrapper.cardTitle = (TextView) card.findViewById(R.id.card_title);
        wrapper.cardTitle.setText(getResources().getString(R.string.pax_detail_lead_guest));

        try {
            wrapper.travellerFrame.addView(new TravelerView(mContext, mRoomUser, isFromMyBooking));
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }

    }
}
