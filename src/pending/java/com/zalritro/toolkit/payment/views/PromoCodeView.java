/*
 * A promo code entry widget: it hides itself unless a preference flag is set, shows a clear button
 * while text is present, and passes the typed code to a PromoApplyListener. A dialog then lets the
 * user pick an instant discount or eCash, and pressing done locks the field and button in an
 * applied state. The clear button undoes that lock, zeroes the discount amounts and asks the
 * bottom bar to recompute the price. The discount fields are public and are read here for the
 * dialog text and bottom bar updates, so they must be set before those calls.
 */
package com.zalritro.toolkit.payment.views;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalritro.appcommons.utils.TextFormatter;
import com.zalritro.toolkit.payment.R;
import com.zalritro.toolkit.payment.listeners.BottomBarUpdateListener;
import com.zalritro.toolkit.payment.listeners.PromoApplyListener;
import com.zalritro.toolkit.payment.utils.SharedPreferenceForPayment;

public class PromoCodeView extends RelativeLayout {

    public TextInputLayout promoCodeEditText;
    public TextView applyPromoCodeButton;
    public View view;
    public RadioButton eCashRadioButton;
    public RadioButton promoCodeRadioButton;
    public RadioGroup radioPromoCodeGroup;
    public Button promoCodeClearButtom;
    public Context context;
    public String promoCode;
    public PromoApplyListener promoApplyListener;
    public BottomBarUpdateListener bottomBarUpdateListener;

    public boolean isAppliedPromoCode = false;
    /**
     * Compared case-insensitively with "ECASH" when the dialog is confirmed, and reset to an empty
     * string on clear.
     */
    public String promoType = "";

    public float promoDiscount=0;
    public float promoFinalDiscount=0;
    public float eCashDiscount =0;
    public float ecashFinalDiscount = 0;
    public boolean isPayCompletelyByEcash = false;
    public float specialDiscount = 0;

    /**
     * Must be called before the apply button or the dialog's done button is pressed, since both
     * call this listener directly.
     */
    public void addPromoApplyListener(PromoApplyListener promoApplyListener) {
        this.promoApplyListener = promoApplyListener;
    }


    /**
     * This constructor leaves bottomBarUpdateListener null, so it has to be assigned through the
     * public field before clearing or calling promoCodePlusEcashGreaterThanBookingAmount.
     */
    public PromoCodeView(Context context) {
        super(context);
        this.context = context;
        initialiseViews();
    }

    public PromoCodeView(Context context,  AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // If the context does not implement BottomBarUpdateListener, the cast throws
        // ClassCastException, which is printed, and the field stays null.
        try {
           bottomBarUpdateListener = (BottomBarUpdateListener) context;
        }catch (Exception e){
            e.printStackTrace();
        }
        initialiseViews();
    }

    public PromoCodeView(Context context,  AttributeSet attrs, int defStyleAttr) {
        // Delegates so that the listener lookup and inflation happen only once; defStyleAttr is
        // not used.
        this(context, attrs);
        this.context = context;
    }


    public void initialiseViews() {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Inflating with this view as the root attaches the layout's children to it, which is why
        // the findViewById calls below resolve on this.
        layoutInflater.inflate(R.layout.promocode_layout, this);
        promoCodeEditText =  findViewById(R.id.promocode_edittext);
        promoCodeClearButtom = findViewById(R.id.apply_promocode_cancel_button);
        promoCodeClearButtom.setOnClickListener(clearPromoCodeEditText);
        promoCodeEditText.getEditText().addTextChangedListener(promoCodeWatcher);

        applyPromoCodeButton = findViewById(R.id.apply_promocode_button);
        applyPromoCodeButton.setOnClickListener(applyPromoCodeListener);


        if(SharedPreferenceForPayment.getMiscellaneousBooleanData("is_promo_code_enabled",context)) {
            findViewById(R.id.promocode_container).setVisibility(VISIBLE);
        } else {
            findViewById(R.id.promocode_container).setVisibility(GONE);
        }
    }



    TextWatcher promoCodeWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            if (s.length() > 0) {
                promoCodeClearButtom.setVisibility(VISIBLE);
            } else {
                promoCodeClearButtom.setVisibility(GONE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    OnClickListener applyPromoCodeListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
          // Only an empty field is rejected; the text is not trimmed, so a field holding only
          // spaces still reaches the listener.
          if(promoCodeEditText.getEditText().getText().toString().length() == 0) {
                promoCodeEditText.setError(context.getString(R.string.promocode_error_message));
          }
          else {
                promoCode = promoCodeEditText.getEditText().getText().toString();
                promoApplyListener.onPromoApplied(promoCodeEditText.getEditText().getText().toString());
            }
        }
    };

    OnClickListener clearPromoCodeEditText = new OnClickListener() {
        @Override
        public void onClick(View view) {
            promoCodeEditTextHandler();
        }
    };

    /**
     * Reverses the applied state set by the dialog: it re-enables the field and button and zeroes
     * both promo and eCash amounts. isAppliedPromoCode and isPayCompletelyByEcash are not changed
     * here.
     */
    public void promoCodeEditTextHandler() {

        promoCodeEditText.setEnabled(true);
        // Emptying the text fires promoCodeWatcher, which hides the clear button.
        promoCodeEditText.getEditText().setText("");

        applyPromoCodeButton.setBackgroundResource(R.drawable.apply_promocode_button_selector);
        applyPromoCodeButton.setTextColor(Color.parseColor("#FFFFFF"));
        applyPromoCodeButton.setText("APPLY");
        applyPromoCodeButton.setEnabled(true);

        promoDiscount = 0;
        promoFinalDiscount = 0;
        eCashDiscount = 0;
        ecashFinalDiscount = 0;
        promoCode = "";
        promoType = "";

        // Notified last, so the listener sees the zeroed discounts.
        bottomBarUpdateListener.onBottomBarPriceChange();

    }

    /**
     * Builds a new dialog on each call, with the radio labels filled from the current
     * eCashDiscount and promoDiscount values. The inflated layout is kept in the view field so
     * that the done handler can look up the checked radio button in it.
     */
    public void showPromoCodeDialog(final String promoDiscountMessage, final String ecashDiscountMessage) {
        final AlertDialog alertBuilder = new AlertDialog.Builder(context).create();
        alertBuilder.setTitle("Promo code Discount");
        view = LayoutInflater.from(context).inflate(R.layout.promo_code_dialog_layout, null);

        eCashRadioButton = view.findViewById(R.id.radiobtn_ecash_id);
        promoCodeRadioButton = view.findViewById(R.id.radiobtn_promo_code_id);
        radioPromoCodeGroup = view.findViewById(R.id.radio_group_promo_code_id);
        String msg = "Get eCash of "+TextFormatter.formatPriceTextWithoutRs(eCashDiscount, context,"")+" in your Voyagio account";
        eCashRadioButton.setText(msg);
        promoCodeRadioButton.setText("Get instant discount of "+TextFormatter.formatPriceTextWithoutRs(promoDiscount, context,""));

        final TextView doneButton = view.findViewById(R.id.dialog_done_btn_id);

        alertBuilder.setView(view);

        doneButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Expects one radio button to be checked; getCheckedRadioButtonId gives -1 when
                // none is.
                int selectId = radioPromoCodeGroup.getCheckedRadioButtonId();
                RadioButton radioButton = PromoCodeView.this.view.findViewById(selectId);

                // Any checked button other than the promo code one is treated as the eCash choice.
                if (radioButton.getId() == R.id.radiobtn_promo_code_id) {
                    promoApplyListener.onCashSelected(promoDiscountMessage);
                }else {
                    promoApplyListener.onECashSelected(ecashDiscountMessage);
                }

                if("ECASH".equalsIgnoreCase(promoType)) {
                    // A value of exactly 1 maps to 0 and any other value is copied, so 150 gives
                    // 150 and 1 gives 0.
                    if(ecashFinalDiscount != 1) {
                        promoFinalDiscount = ecashFinalDiscount;
                    }else {
                       promoFinalDiscount = 0;
                    }

                }

                applyPromoCodeButton.setBackgroundResource(R.drawable.rounded_applied_promocode);
                applyPromoCodeButton.setTextColor(Color.parseColor("#FFFFFF"));
                applyPromoCodeButton.setText("APPLIED");
                isAppliedPromoCode = true;

                // Both controls stay disabled until promoCodeEditTextHandler re-enables them.
                promoCodeEditText.setEnabled(false);
                applyPromoCodeButton.setEnabled(false);
                alertBuilder.dismiss();
            }
        });
        alertBuilder.show();

    }


    /**
     * Sends the promo discount and type to the bottom bar and limits the eCash slider to the
     * remainder of the booking amount. It then locks the field and hides the clear button, so the
     * user cannot clear the code from this view. It requires bottomBarUpdateListener to be set.
     */
    public void promoCodePlusEcashGreaterThanBookingAmount(float bookingAmount) {
        bottomBarUpdateListener.onBottomBarPriceChangeWithPromoDiscount(promoDiscount, promoType);
        // The int cast truncates the remainder, so a booking of 500 with a discount of 120.5 gives
        // a slider value of 379.
        bottomBarUpdateListener.changeEcashSlider((int)(bookingAmount-promoDiscount));
        promoCodeEditText.setEnabled(false);

        promoCodeClearButtom.setVisibility(GONE);

        isPayCompletelyByEcash = true;
    }
}
