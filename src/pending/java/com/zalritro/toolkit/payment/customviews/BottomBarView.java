/*
 * Bottom bar with a single button, used either as "Book Now" or as a "proceed to pay" button
 * showing a formatted amount. The constructors inflate the layout and find the button. init() must
 * run before any show or hide call, because those change the padding of the content view it
 * stores. Showing the bar gives that view its original bottom padding, and hiding sets it to zero.
 * The amount used by showProceedToPay() comes from setBalancePayableAmount().
 */
package com.zalritro.toolkit.payment.customviews;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalritro.appcommons.utils.TextFormatter;
import com.zalritro.toolkit.payment.R;

public class BottomBarView extends LinearLayout {

    private TextView tvProcessingFee;
    protected TextView proceedToPayBtn;
    private LinearLayout llProcessingFeeView;
    public int bottomPadding = 0;
    private View containedBody;
    private int balancePayableAmount;
    Context ctx;

    public BottomBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViewsAndContext(context);
    }

    public BottomBarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViewsAndContext(context);
    }

    private void initViewsAndContext(Context context) {
        ctx = context;
        LayoutInflater.from(context).inflate(R.layout.duo_payment_bottom_bar, this);
        proceedToPayBtn = (TextView) findViewById(R.id.proceed_to_pay_id);
    }

    public void init(View containedBody, View.OnClickListener lis) {
        this.containedBody = containedBody;

        // Captured once from the content view; hideBottomBar zeroes it, so calling init again
        // after a hide would record 0. setPadding here also clears left, top and right padding.
        bottomPadding = containedBody.getPaddingBottom();
        proceedToPayBtn.setOnClickListener(lis);
        enableBottomBar();
        // Leaves the button enabled but hidden until a show method is called.
        hideBottomBar();
    }


    public void hideBottomBar() {
        containedBody.setPadding(0, 0, 0, 0);
        proceedToPayBtn.setVisibility(View.GONE);
    }

    public void showBookNow() {
        containedBody.setPadding(0, 0, 0, bottomPadding);
        proceedToPayBtn.setVisibility(View.VISIBLE);
        proceedToPayBtn.setText("Book Now");
    }

    public void showProceedToPay() {
        containedBody.setPadding(0, 0, 0, bottomPadding);
        proceedToPayBtn.setVisibility(View.VISIBLE);
        setText(balancePayableAmount);
    }

    public void enableBottomBar() {
        proceedToPayBtn.setTextColor(ContextCompat.getColor(ctx, R.color.white));
        proceedToPayBtn.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
        proceedToPayBtn.setEnabled(true);
    }

    /**
     * Text colour stays white in both states; only the typeface weight and the enabled flag differ
     * from enableBottomBar.
     */
    public void disableBottomBar() {
        proceedToPayBtn.setTextColor(ContextCompat.getColor(ctx, R.color.white));
        proceedToPayBtn.setTypeface(Typeface.create("sans-serif-regular", Typeface.NORMAL));
        proceedToPayBtn.setEnabled(false);
    }

    public boolean isBookNowFlow()
    {
        // The mode is read back from the label: any text containing "book" in any case counts,
        // which includes the "Book Now" set by showBookNow.
        String buttonText = proceedToPayBtn.getText().toString().toLowerCase();
        return buttonText.contains("book");
    }

    public void setText(int balancePayableAmount) {
        proceedToPayBtn.setVisibility(View.VISIBLE);
        // With a null context the button is still made visible, but its previous label stays.
        if (ctx != null)
            proceedToPayBtn.setText(ctx.getResources().getString(R.string.payment_bottom_button_proceed_to_pay_text) + " " + TextFormatter.formatPriceText(balancePayableAmount, ctx));
    }

    /**
     * use it to set directly the text if required
     */
    public void setText(String text) {
        proceedToPayBtn.setVisibility(View.VISIBLE);
        proceedToPayBtn.setText(text);
    }

    public int getBalancePayableAmount() {
        return balancePayableAmount;
    }

    public void setBalancePayableAmount(int balancePayableAmount) {
        this.balancePayableAmount = balancePayableAmount;
    }
}
