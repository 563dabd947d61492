/*
 * A payment-screen widget that lets the user type a promo code, pass it on, and then lock the
 * field and button once a discount is in force. Typing toggles the cancel button, Apply hands the
 * text to the PromoActionListener, and cancel runs resetPromo, which zeroes the stored discounts
 * and asks the BottomBarListener to reprice. When both a code and eCash are offered,
 * showPromoDialog lets the user pick one, reports the choice to the listener and marks the button
 * applied. applyPromoDiscount pushes promoDiscount to the bottom bar and locks input.
 * setPromoActionListener must be called before Apply or Done is pressed, and bottomBarListener
 * must be set before any bottom-bar call.
 */
package com.zalritro.payment.views;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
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

import app.logging.DebugLog;

import com.google.android.material.textfield.TextInputLayout;
import com.zalritro.payment.R;
import com.zalritro.payment.utils.SharedPreferenceForPayment;
import com.zalritro.utilities.utils.TextFormatter;

import listeners.BottomBarListener;
import listeners.PromoActionListener;

public class PromoCodeView extends RelativeLayout {
    public TextInputLayout promoCodeInputLayout;
    public Button cancelPromoButton;
    public TextView applyPromoButton;
    public RadioGroup promoOptionsGroup;
    public View promoDialogView;
    public RadioButton ecashRadioButton;
    public RadioButton promoCodeRadioButton;
    public Context context;
    public BottomBarListener bottomBarListener;
    public PromoActionListener promoActionListener;
    /**
     * Set true only by the dialog's Done button.
     */
    public boolean promoApplied = false;
    /**
     * Compared case-insensitively with "ECASH" after Done, passed to the bottom bar by
     * applyPromoDiscount, and emptied by resetPromo.
     */
    public String appliedPromoType = "";
    public float promoDiscount = 0;
    public float ecashDiscount = 0;
    /**
     * Both are zeroed by resetPromo; ecashBalance feeds the dialog's eCash label and ecashRatio
     * decides ecashDiscount after Done.
     */
    public float ecashBalance = 0, ecashRatio=0;



    /**
     * Holds the field text as it was when Apply was pressed; resetPromo sets it to the empty
     * string.
     */
    public String appliedPromoCode;
    /**
     * Set true only by applyPromoDiscount.
     */
    public boolean promoLocked = false;
    public float pendingDiscount = 0;

    /**
     * This constructor does not take the context as bottomBarListener, so that field must be
     * assigned before resetPromo or applyPromoDiscount run.
     */
    public PromoCodeView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public PromoCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // If the context does not implement BottomBarListener, the failed cast is caught and
        // logged, the field stays null, and the views are still built.
        try {
            // The hosting context is expected to receive bottom-bar price updates.
            bottomBarListener = (BottomBarListener) context;
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
        initViews();
    }

    /**
     * Delegates to the two-argument constructor, so the same listener cast and view setup take
     * place.
     */
    public PromoCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs);
        this.context = context;
    }

    TextWatcher promoTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        // The cancel button is visible only while the field holds text; a code typed clears the error.
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.length() > 0) {
                promoCodeInputLayout.setError(null);
                cancelPromoButton.setVisibility(VISIBLE);
            } else {
                cancelPromoButton.setVisibility(GONE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    View.OnClickListener applyClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // An empty field shows the error message and sends nothing; text of only spaces has a
            // non-zero length and is sent.
            if (promoCodeInputLayout.getEditText().getText().toString().length() == 0) {
                promoCodeInputLayout.setError(context.getString(R.string.promocode_error_message));
            } else {
                appliedPromoCode = promoCodeInputLayout.getEditText().getText().toString();
                promoActionListener.onPromoApplied(promoCodeInputLayout.getEditText().getText().toString());
            }
        }
    };


    public void initViews() {
        // Inflates into this view itself, so the findViewById calls below search the inflated
        // layout.
        LayoutInflater.from(context).inflate(R.layout.promocode_layout, this);
        promoCodeInputLayout = (TextInputLayout) findViewById(R.id.promocode_edittext);
        cancelPromoButton = (Button) findViewById(R.id.apply_promocode_cancel_button);
        cancelPromoButton.setOnClickListener(cancelClickListener);
        promoCodeInputLayout.getEditText().addTextChangedListener(promoTextWatcher);
        applyPromoButton = (TextView) findViewById(R.id.apply_promocode_button);
        applyPromoButton.setOnClickListener(applyClickListener);

        // The container is shown only when the stored flag "is_promo_code_enabled" reads true; the
        // watcher and buttons are wired either way.
        if (SharedPreferenceForPayment.getMiscellaneousBooleanData("is_promo_code_enabled", context)) {
            findViewById(R.id.promocode_container).setVisibility(VISIBLE);

        } else {
            findViewById(R.id.promocode_container).setVisibility(GONE);
        }


    }

    View.OnClickListener cancelClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
             resetPromo();
        }
    };

    public void resetPromo(){
        promoCodeInputLayout.setEnabled(true);
        // Clearing the text fires the watcher with length 0, which hides the cancel button.
        promoCodeInputLayout.getEditText().setText("");
        applyPromoButton.setBackgroundResource(R.drawable.apply_promocode_button_selector);
        applyPromoButton.setTextColor(Color.parseColor("#FFFFFF"));
        applyPromoButton.setText(getResources().getString(R.string.apply));
        applyPromoButton.setEnabled(true);
        applyPromoButton.setVisibility(VISIBLE);
        promoDiscount = 0;
        ecashDiscount = 0;
        ecashBalance = 0;
        ecashRatio = 0;
        appliedPromoCode="";
        appliedPromoType="";
        // Called last, after every field is zeroed, so anything reading them during the callback
        // sees zero.
        bottomBarListener.onBottomBarPriceChange();
    }

    /**
     * A code and eCash together above the booking amount: the eCash is lowered to the amount less
     * promoDiscount, truncated to int (amount 150.7 with promoDiscount 100 gives 50), before the
     * bottom bar gets promoDiscount, so its price and eCash row read the lowered eCash.
     */
    public void applyPromoDiscount(float bookingAmount) {
        bottomBarListener.changeEcashSlider((int) (bookingAmount-promoDiscount));
        bottomBarListener.onBottomBarPriceChangeWithPromoDiscount(promoDiscount, appliedPromoType);
        // Disabling the field and hiding cancel leaves no control in this view to edit or clear
        // the applied code.
        promoCodeInputLayout.setEnabled(false);
        cancelPromoButton.setVisibility(GONE);
        promoLocked = true;
    }


    /**
     * The labels are built from ecashBalance and promoDiscount at the moment of the call, so those
     * must be set first; promoCode and ecashCode are only forwarded to the listener.
     */
    public void showPromoDialog(final String promoCode, final String ecashCode) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        final AlertDialog dialog = alertDialogBuilder.create();
        dialog.setTitle(getResources().getString(R.string.promocode_discount));

        // Inflated with no parent because the dialog supplies the container through setView.
        promoDialogView = LayoutInflater.from(context).inflate(R.layout.promo_code_dialog_layout,null);

        ecashRadioButton = (RadioButton) promoDialogView.findViewById(R.id.radiobtn_ecash_id);
        promoCodeRadioButton = (RadioButton) promoDialogView.findViewById(R.id.radiobtn_promo_code_id);
        promoOptionsGroup = (RadioGroup) promoDialogView.findViewById(R.id.radio_group_promo_code_id);

        ecashRadioButton.setText(getResources().getString(R.string.promocode_ecash_pre)+" "+ TextFormatter.formatPriceTextWithoutRs(ecashBalance,context,"")+" "+getResources().getString(R.string.promocode_ecash_post));
        promoCodeRadioButton.setText(getResources().getString(R.string.promocode_get_discount_pre)+" "+TextFormatter.formatPriceTextWithoutRs(promoDiscount,context,""));

        TextView doneBtn = (TextView) promoDialogView.findViewById(R.id.dialog_done_btn_id);
        dialog.setView(promoDialogView);
        doneBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                int selectedId = promoOptionsGroup.getCheckedRadioButtonId();
                RadioButton selectedRadioButoon = (RadioButton) promoDialogView.findViewById(selectedId);
                // The promo radio button sends promoCode; any other checked button sends
                // ecashCode.
                if(selectedRadioButoon.getId()== R.id.radiobtn_promo_code_id){
                    promoActionListener.onPromoCodeApplied(promoCode);
                }
                else {
                    promoActionListener.onEcashApplied(ecashCode);
                }


                // This check runs after the listener call, so it sees any type set during that
                // call; a ratio of 1 gives an ecashDiscount of 0, while a ratio of 0.5 gives 0.5.
                if ("ECASH".equalsIgnoreCase(appliedPromoType)) {
                    if (ecashRatio == 1) {
                        ecashDiscount=0;
                    } else {
                        ecashDiscount = ecashRatio;
                    }
                }
                applyPromoButton.setBackgroundResource(R.drawable.rounded_applied_promocode);
                applyPromoButton.setTextColor(Color.parseColor("#FFFFFF"));
                applyPromoButton.setText(getResources().getString(R.string.applied));
                promoApplied = true;
                // After Done, both the field and Apply are disabled; resetPromo is what enables
                // them again.
                promoCodeInputLayout.setEnabled(false);
                applyPromoButton.setEnabled(false);

                dialog.dismiss();
            }
        });

        // show it
        dialog.show();

    }

    public void setPromoActionListener(PromoActionListener promoActionListener) {
        this.promoActionListener = promoActionListener;
    }
}
