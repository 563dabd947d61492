/*
 * Lets the user change how much eCash to redeem. It shows the total available eCash and the
 * response's redeemable amount, prefills an input with the stored redeemed amount, and limits
 * input to the range from 0 to the fare-based maximum passed in. The update button is enabled only
 * while the input is not empty, and pressing it stores the parsed amount through
 * SharedPreferenceForPayment. The update and close controls both dismiss the dialog, hide the
 * keyboard and notify the listener, so the caller re-reads the stored amount either way.
 */
package com.zalritro.toolkit.payment.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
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

import com.zalritro.appcommons.utils.TextFormatter;
import com.zalritro.toolkit.payment.R;
import com.zalritro.toolkit.payment.domains.CardsAndECashResponse;

/*
 * Dialog for editing the amount of eCash to redeem.
 */
public class EditEcashDialog extends Dialog implements View.OnClickListener  {
    private ImageView ivClose;
    private EditText eteCash;
    private TextView updateTV, maxECashRedeemableTV, totaECashAvailableTV, tvECashAdditionalDetails;
    private Context context;
    private OnECashUpdateListener mOnECashUpdateListener;
    /**
     * Upper bound of the input filter; it can differ from the redeemable amount shown from the
     * response.
     */
    private int maxReedemableEcashConsideringFare;

    private CardsAndECashResponse mCardsAndECashResponse;

    public interface OnECashUpdateListener {
        void onECashUpdate();
    }

    public EditEcashDialog(Context context, CardsAndECashResponse
            cardsAndECashResponse, int maxReedemableEcashConsideringFare,
                           OnECashUpdateListener listener) {
        super(context, R.style.DialogFullScreen);
        this.maxReedemableEcashConsideringFare = maxReedemableEcashConsideringFare;
        this.context = context;
        mCardsAndECashResponse = cardsAndECashResponse;
        mOnECashUpdateListener = listener;
    }


    /**
     * Calls when dialog is first created
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Color 0 is fully transparent, so only the layout's own backgrounds show; adjust-resize
        // shrinks the window when the keyboard opens, so the input stays in view.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setContentView(R.layout.edit_ecash_dialog);
        initializePromo(context);
    }

    private void initializePromo(Context context) {
        tvECashAdditionalDetails = (TextView) findViewById(R.id.tv_ecash_additional_details);
        tvECashAdditionalDetails.setMovementMethod(LinkMovementMethod.getInstance()); // to make the link clickable
        tvECashAdditionalDetails.setText(Html.fromHtml(context.getString(R.string.edit_ecash_additional_details))); //to render the html string containing link tag

        ivClose = (ImageView) findViewById(R.id.iv_close);
        ivClose.setOnClickListener(this);
        updateTV = (TextView) findViewById(R.id.update_txt);
        updateTV.setOnClickListener(this);
        totaECashAvailableTV = (TextView) findViewById(R.id.total_ecash_available);
        maxECashRedeemableTV = (TextView) findViewById(R.id.maximum_ecash_redeemable);
        eteCash = (EditText) findViewById(R.id.ecash_edittext);
        // The watcher is added before the prefill below, so that setText already runs it and the
        // update button starts enabled.
        eteCash.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if(charSequence.length() > 0){
                    updateTV.setBackgroundColor(ContextCompat.getColor(context, R.color.green));
                    updateTV.setEnabled(true);
                } else {
                    updateTV.setBackgroundColor(ContextCompat.getColor(context, R.color.grey_300));
                    updateTV.setEnabled(false);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        totaECashAvailableTV.setText(TextFormatter.formatPriceText(mCardsAndECashResponse
                .getTotalAvailableECash(), context));
        maxECashRedeemableTV.setText(TextFormatter.formatPriceText(mCardsAndECashResponse
                .getEcash(), context));
        // The stored value is shown even when it is 0, so the field is never empty on open.
        eteCash.setText(""+ SharedPreferenceForPayment.getECashRedeemed(context));
        // The filter is set after the prefill, so a stored amount above the limit still shows.
        // Later edits are kept only if the whole text parses within 0 to the maximum: with a
        // maximum of 500 and "50" typed, adding "0" gives 500 and is kept, while another "0" gives
        // 5000 and is dropped.
        eteCash.setFilters(new InputFilter[]{new InputFilterMinMax("0", ""+maxReedemableEcashConsideringFare )});
        // Places the cursor after the prefilled digits.
        eteCash.setSelection(eteCash.length());
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onClick(View view) {
        if (view == ivClose) {
            // closing only dismisses the dialog
        }else if(view == updateTV){
            // If the text does not parse as an int, 0 is stored.
            int redeemedECash = 0;
            try {
                redeemedECash = Integer.parseInt(eteCash.getText().toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
            SharedPreferenceForPayment.storeECashRedeemed(context, redeemedECash);
        }
        // Runs for the close icon as well as for update, so the listener is notified even when
        // nothing was stored.
        dismiss();
        hideKeyBoard();
        mOnECashUpdateListener.onECashUpdate();

    }

    private void hideKeyBoard(){
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
