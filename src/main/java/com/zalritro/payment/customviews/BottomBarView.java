/*
 * Bottom bar holding one action button inflated from a layout, shown with a label for booking,
 * confirming or paying and hidden otherwise. init must run before any show or hide call: it
 * records the body view and its bottom padding, attaches the click handler and leaves the button
 * enabled but hidden. Each show method restores the saved padding and makes the button visible,
 * while hideBottomBar zeroes the body's padding so the content no longer reserves room for the
 * bar.
 */
package com.zalritro.payment.customviews;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zalritro.payment.R;
import com.zalritro.utilities.utils.TextFormatter;

public class BottomBarView extends LinearLayout {

    Context ctx;
    protected TextView proceedToPayBtn;
    private View containedBody;
    public int bottomPadding = 0;
    private TextView tvProcessingFee;
    private LinearLayout llProcessingFeeView;

    private int balancePayableAmount;

    public BottomBarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViewsAndContext(context);
    }

    public BottomBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViewsAndContext(context);
    }

    private void initViewsAndContext(Context ctx) {
        this.ctx = ctx;
        LayoutInflater.from(ctx).inflate(R.layout.duo_payment_bottom_bar, this);
        proceedToPayBtn = (TextView) findViewById(R.id.proceed_to_pay_id);
    }

    public void init(View containedBody,OnClickListener btnClick) {
        this.containedBody = containedBody;
        // Saved once here; hideBottomBar sets the padding to zero and the show methods put this
        // value back.
        bottomPadding = containedBody.getPaddingBottom();
        proceedToPayBtn.setOnClickListener(btnClick);
        enableBottomBar();
        hideBottomBar();
    }

    public void disableBottomBar() {
        // The disabled state uses a flat grey colour instead of the red drawable, and a regular
        // rather than medium font weight.
        proceedToPayBtn.setBackgroundColor(ContextCompat.getColor(ctx,R.color.grey_400));
        proceedToPayBtn.setTextColor(ContextCompat.getColor(ctx, R.color.white));
        proceedToPayBtn.setTypeface(Typeface.create("sans-serif-regular",Typeface.NORMAL));
        proceedToPayBtn.setEnabled(false);
    }

    public void enableBottomBar() {
        proceedToPayBtn.setBackground(ContextCompat.getDrawable(ctx, R.drawable.btn_red_bg));
        proceedToPayBtn.setTextColor(ContextCompat.getColor(ctx, R.color.white));
        proceedToPayBtn.setTypeface(Typeface.create("sans-serif-medium",Typeface.NORMAL));
        proceedToPayBtn.setEnabled(true);
    }

    public boolean isBookNowFlow()
    {
        // Decides the flow from the button's current label, matching "book" case-insensitively, so
        // the answer depends on which label was last set and on the language of the string
        // resources.
        return proceedToPayBtn.getText().toString().toLowerCase().contains("book");
    }

    public void hideBottomBar() {
        containedBody.setPadding(0,0,0,0);
        proceedToPayBtn.setVisibility(View.GONE);
    }

    public void setText(int balancePayableAmount) {
        proceedToPayBtn.setVisibility(View.VISIBLE);
        if(ctx != null) {
            // The label is the proceed-to-pay string, a space and the formatted amount; the spoken
            // description joins the same parts without the space and appends "button". Nothing is
            // set when ctx is null, though the button is still made visible.
            proceedToPayBtn.setText(ctx.getResources().getString(R.string.payment_bottom_button_proceed_to_pay_text) + " " + TextFormatter.formatPriceText(balancePayableAmount, ctx));
            proceedToPayBtn.setContentDescription(ctx.getResources().getString(R.string.payment_bottom_button_proceed_to_pay_text) + TextFormatter.formatPriceText(balancePayableAmount, ctx) + "button");
        }
    }

    public void setText(String text) {
        proceedToPayBtn.setVisibility(View.VISIBLE);
        proceedToPayBtn.setText(text);
        proceedToPayBtn.setContentDescription(text + "button");
    }

    public void showBookNow() {
        containedBody.setPadding(0,0,0,bottomPadding);
        proceedToPayBtn.setVisibility(View.VISIBLE);
        proceedToPayBtn.setText(getResources().getString(R.string.book_now));
        proceedToPayBtn.setContentDescription(getResources().getString(R.string.book_now) + "button");
    }

    public void showConfirmBooking() {
        containedBody.setPadding(0,0,0,bottomPadding);
        proceedToPayBtn.setVisibility(View.VISIBLE);
        proceedToPayBtn.setText(getResources().getString(R.string.booking_confirm));
        proceedToPayBtn.setContentDescription(getResources().getString(R.string.booking_confirm) + "button");
    }

    public void showProceedToPay() {
        containedBody.setPadding(0,0,0,bottomPadding);
        proceedToPayBtn.setVisibility(View.VISIBLE);
        // Uses the amount stored by setBalancePayableAmount, which is 0 until set.
        setText(balancePayableAmount);
    }

    public int getBalancePayableAmount() {
        return balancePayableAmount;
    }

    public void setBalancePayableAmount(int balancePayableAmount) {
        this.balancePayableAmount = balancePayableAmount;
    }

    public TextView getProceedToPayBtn() {
        return proceedToPayBtn;
    }

    public void setProceedToPayBtn(TextView proceedToPayBtn) {
        this.proceedToPayBtn = proceedToPayBtn;
    }
}
