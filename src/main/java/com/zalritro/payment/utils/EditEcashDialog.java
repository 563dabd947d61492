/*
 * Lets the user edit how much eCash to redeem, in a full-screen dialog that shows the total
 * available and maximum redeemable amounts from the response object. The entry field starts from
 * the amount saved in SharedPreferenceForPayment and is limited by an InputFilterMinMax to 0
 * through the fare-based maximum given to the constructor. Tapping update parses the text and
 * stores it back in those preferences, while the close icon stores nothing. Either click then
 * dismisses the dialog, hides the keyboard and notifies the listener.
 */
package com.zalritro.payment.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.logging.DebugLog;

import com.zalritro.payment.R;
import com.zalritro.payment.domains.CardsAndECashResponse;
import com.zalritro.utilities.utils.TextFormatter;

public class EditEcashDialog extends Dialog implements
        View.OnClickListener {

    private Context context;
    private TextView updateTV;
    private EditText eteCash;
    private ImageView ivClose;
    private TextView tvECashAdditionalDetails;
    private TextView totaECashAvailableTV;
    private TextView maxECashRedeemableTV;
    private CardsAndECashResponse mCardsAndECashResponse;
    /**
     * Upper bound for the input filter; the lower bound is fixed at 0.
     */
    private int maxReedemableEcashConsideringFare;
    private OnECashUpdateListener mOnECashUpdateListener;

    public EditEcashDialog(Context context,CardsAndECashResponse cardsAndECashResponse,int maxReedemableEcashConsideringFare,OnECashUpdateListener onECashUpdateListener) {
        super(context, R.style.DialogFullScreen);
        this.maxReedemableEcashConsideringFare = maxReedemableEcashConsideringFare;
        this.context = context;
        this.mCardsAndECashResponse = cardsAndECashResponse;
        this.mOnECashUpdateListener = onECashUpdateListener;
    }

    private void hideKeyBoard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager) context
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Must run after setContentView, because it looks up every view in the layout.
     */
    private void initializePromo(Context context)
    {
        tvECashAdditionalDetails = (TextView) findViewById(R.id.tv_ecash_additional_details);
        // LinkMovementMethod makes the links in the HTML text tappable.
        tvECashAdditionalDetails.setMovementMethod(LinkMovementMethod.getInstance());
        tvECashAdditionalDetails.setText(Html.fromHtml(context.getString(R.string.edit_ecash_additional_details)));
        ivClose  = (ImageView)findViewById(R.id.iv_close);
        ivClose.setOnClickListener(this);
        updateTV = (TextView)findViewById(R.id.update_txt);
        updateTV.setOnClickListener(this);
        totaECashAvailableTV = (TextView)findViewById(R.id.total_ecash_available);
        maxECashRedeemableTV = (TextView)findViewById(R.id.maximum_ecash_redeemable);

        eteCash = (EditText)findViewById(R.id.ecash_edittext);
        eteCash.addTextChangedListener(new TextWatcher() {

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Empty text disables update so that an empty entry cannot be submitted; any
                // non-empty text enables it.
                if (s.length() > 0) {
                    updateTV.setBackgroundColor(ContextCompat.getColor(context, R.color.yatra_blue_new));
                    updateTV.setEnabled(true);
                } else {
                    updateTV.setBackgroundColor(ContextCompat.getColor(context, R.color.grey_300));
                    updateTV.setEnabled(false);
                }

            }
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override public void afterTextChanged(Editable s) { }
        });


        totaECashAvailableTV.setText(TextFormatter.formatPriceText(mCardsAndECashResponse.getTotalAvailableECash(), context));
        maxECashRedeemableTV.setText(TextFormatter.formatPriceText(mCardsAndECashResponse.getEcash(), context));

        // The text is set before the filter is installed, so a saved amount above the current
        // maximum still shows: a saved 500 with a maximum of 300 displays 500.
        eteCash.setText(""+SharedPreferenceForPayment.getECashRedeemed(context));
        // Blocks any keystroke whose resulting number falls outside 0 to max. With a maximum of
        // 300, typing 9 after 30 would give 309, so it is rejected.
        eteCash.setFilters(new InputFilter[]{new InputFilterMinMax("0", "" + maxReedemableEcashConsideringFare)});
        // Places the cursor after the prefilled digits.
        eteCash.setSelection(eteCash.length());
    }

    @Override public void onClick(View v) {
        if(v == ivClose)
        {

        }else if(v ==updateTV){
            // Stays 0 if parsing fails, so unparsable text stores 0.
            int evEnteredECash = 0;
            try{
                evEnteredECash = Integer.parseInt(eteCash.getText().toString());
            }catch (Exception e){
                DebugLog.error(e.getMessage());
            }
            SharedPreferenceForPayment.storeECashRedeemed(context,evEnteredECash);
        }
        // Reached for both close and update clicks, so the listener is notified even when nothing
        // was stored.
        dismiss();
        // Uses the focused view's window token; when no view has focus, the keyboard is left
        // alone.
        hideKeyBoard();
        mOnECashUpdateListener.onECashUpdate();

    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A transparent window background means only the inflated layout is drawn.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setContentView(R.layout.edit_ecash_dialog);
        initializePromo(context);

    }
    public interface OnECashUpdateListener {
        void onECashUpdate();
    }
    @Override
    public void dismiss() {
        super.dismiss();
    }
}
