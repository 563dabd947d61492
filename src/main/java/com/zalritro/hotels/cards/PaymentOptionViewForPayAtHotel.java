/*
 * Shows a choice between paying now and paying at the hotel, and reports each choice to a
 * PaymentOptionSelectedListner. initView inflates the layout and configureView binds the radio
 * buttons and text views. initPayAtHotelData reveals the pay-at-hotel option only when the
 * HotelReview's guarantee items qualify. The two selection methods set the radio buttons' checked
 * and selected states before calling the listener, and Pay Now is checked at start.
 */
package com.zalritro.hotels.cards;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.zalritro.appcommons.domains.GuaranteeInfosItem;
import com.zalritro.appcommons.domains.GuaranteeType;
import com.zalritro.hotels.R;
import com.zalritro.hotels.domains.HotelReview;
import com.zalritro.hotels.utils.HotelCommonUtils;
import com.zalritro.utilities.utils.TextFormatter;

import java.util.Arrays;
import java.util.List;

import app.logging.DebugLog;

/**
 * Class to show payment options for pay at hotel.
 */
public class PaymentOptionViewForPayAtHotel extends FrameLayout {
    private Context                      mContext;
    private ViewGroup card;
    /**
     * Set only by the first constructor; payNowPaymentSelected skips the callback when it is null.
     */
    private PaymentOptionSelectedListner paymentSelectedListner;
    private RadioButton rb_Pay_Now;
    private RadioButton rb_Pay_At_Hotel;
    private TextView payAtHotelView;
    private TextView payAtHotelTermAndCondition;
    private LinearLayout payAtHotelTermAndConditionExtended;
    private String payAtHotelTermConditionStr;
    /**
     * Stays null with the second constructor, which keeps the pay-at-hotel option hidden.
     */
    private HotelReview hotelReview = null;

    /**
     * Interface to notify if payment option is selected.The payment options are pay now and pay at hotel(pay at hotel
     * top level data).
     * 
     */
    public interface PaymentOptionSelectedListner {
        /**
         * Called with PRE_PAY for Pay Now, or with the guarantee type of the chosen guarantee info
         * item for pay at hotel.
         */
        public void onPaymentOptionSelected(GuaranteeType guaranteeType);
    }

    public PaymentOptionViewForPayAtHotel(Context context, PaymentOptionSelectedListner selectedListner,
            HotelReview hotelReview) {
        super(context);
        this.mContext = context;
        this.paymentSelectedListner = selectedListner;
        this.hotelReview = hotelReview;
        initView();
    }

    /**
     * Ignores its last two arguments and leaves the listener and the review unset.
     */
    public PaymentOptionViewForPayAtHotel(Context context, ViewGroup hotleConfirmationData, String hotelPnr) {
        super(context);
        this.mContext = context;
        initView();

    }

    /**
     * initialise the views of the class by getting reference from XML file.
     */
    private void configureView()   {
        rb_Pay_Now = (RadioButton) card.findViewById(R.id.pay_option_rb_paynow);
        rb_Pay_At_Hotel = (RadioButton) card.findViewById(R.id.pay_option_rb_pay_at_hotel);
        payAtHotelView = (TextView) card.findViewById(R.id.pay_at_hotel_view);
        payAtHotelTermAndCondition = (TextView) card.findViewById(R.id.pay_option_term_condition_text);
        payAtHotelTermAndConditionExtended = (LinearLayout) card.findViewById(R.id.pay_option_term_condition_layout_extended);
        // Must run after the lookups above, since it reads rb_Pay_At_Hotel, payAtHotelView and
        // both terms views.
        initPayAtHotelData();
        rb_Pay_Now.setText("Pay Now");
        rb_Pay_At_Hotel.setChecked(false);
        rb_Pay_At_Hotel.setSelected(false);
        rb_Pay_Now.setChecked(true);
        rb_Pay_Now.setSelected(true);
        
        // Only Pay Now gets its click listener here. The pay-at-hotel listeners are attached in
        // initPayAtHotelData, and only when that option is shown.
        rb_Pay_Now.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                payNowPaymentSelected();
            }
        });
    }

    /**
     * Method to initialise data for pay at hotel for top level payment options.
     */
    private void initPayAtHotelData() {
        if (payAtHotelView != null) {
            // Both pay-at-hotel views start hidden and become visible only when isPayAtHotel
            // accepts the review's guarantee items.
            payAtHotelView.setVisibility(View.GONE);
            rb_Pay_At_Hotel.setVisibility(View.GONE);
            if (hotelReview != null && GuaranteeType.isPayAtHotel(hotelReview.getGuaranteeItems())) {
                payAtHotelView.setVisibility(View.VISIBLE);
                rb_Pay_At_Hotel.setVisibility(View.VISIBLE);
                final GuaranteeInfosItem guaranteeInfosItem = GuaranteeType.getGuaranteeInfoItemBasedOnList(hotelReview
                        .getGuaranteeItems());
                final GuaranteeType guaranteeType = GuaranteeType.getGuaranteeTypeBasedOnList(hotelReview
                        .getGuaranteeItems());
                // A GUARANTEE_REQUIRED type is labelled book now, pay later; any other type uses
                // the pay-at-hotel label.
                String guranteeType = (guaranteeType == GuaranteeType.GUARANTEE_REQUIRED) ? GuaranteeType.BOOK_NOW_PAY_LATER
                        .getLabel() : GuaranteeType.PAY_AT_HOTEL.getLabel();
                payAtHotelView.setText(TextFormatter.formatStringWithRuppeSymbol(guranteeType));
                payAtHotelView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        // Tapping the text does nothing when pay at hotel is already checked,
                        // whereas tapping the radio button always notifies the listener again.
                        if (!rb_Pay_At_Hotel.isChecked()) {
                            payAtHotelPaymentSelected(guaranteeInfosItem.getGuaranteeType());
                        }
                    }
                });
                rb_Pay_At_Hotel.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        payAtHotelPaymentSelected(guaranteeInfosItem.getGuaranteeType());
                    }
                });
                payAtHotelTermConditionStr = "Bank Promos not applicable";
                payAtHotelTermAndCondition.setText(payAtHotelTermConditionStr);

                if (guaranteeInfosItem != null && (guaranteeInfosItem.getDescription() != null && !guaranteeInfosItem.getDescription()
                        .isEmpty())) {
                    // The description is split on '|', so "A|B" becomes two entries in the
                    // extended terms layout.
                    List<String> descriptionList = Arrays.asList(guaranteeInfosItem.getDescription().split("\\|"));

                    HotelCommonUtils.addInfoListView(descriptionList, payAtHotelTermAndConditionExtended, 12, 0);
                }
            }
        }
    }

    private void initView() {
        // A failure while configuring is logged, and the partly set-up card is still added.
        card = (ViewGroup) inflate(mContext, R.layout.payment_option_layout_pay_at_hotel, null);
        try {
            configureView();
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
        addView(card);
    }

    /**
     * Notify pay at hotel top level payment is selected as well as update UI
     * @param guaranteeType 
     */
    private void payAtHotelPaymentSelected(GuaranteeType guaranteeType) {
        // Both the checked and the selected state are flipped on both buttons before the listener
        // runs, so the UI already shows the new choice when the callback fires.
        rb_Pay_At_Hotel.setChecked(true);
        rb_Pay_At_Hotel.setSelected(true);
        rb_Pay_Now.setChecked(false);
        rb_Pay_Now.setSelected(false);
        paymentSelectedListner.onPaymentOptionSelected(guaranteeType);
    }

    /***
     * Notify pay now  payment is selected as well as update UI.
     */
    private void payNowPaymentSelected() {
        rb_Pay_At_Hotel.setChecked(false);
        rb_Pay_At_Hotel.setSelected(false);
        rb_Pay_Now.setChecked(true);
        rb_Pay_Now.setSelected(true);
        if (paymentSelectedListner != null) {
            paymentSelectedListner.onPaymentOptionSelected(GuaranteeType.PRE_PAY);
        }
    }
}
