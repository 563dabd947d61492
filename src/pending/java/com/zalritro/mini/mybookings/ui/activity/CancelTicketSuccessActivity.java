/*
 * Shows the outcome of a completed cancellation, using the intent extras passed by
 * CancelBookingReviewActivityNextStep. It takes the booking reference from "data_secondary" and
 * the per-leg fare, discount, charge and refund from the server reply in "data". onCreate sets the
 * card visibility, the toolbar and then the values, in that order, all from the same layout. The
 * OK button, the toolbar's home icon and the system back key all end in onBackPressed, which
 * closes this screen and opens the home activity.
 */
package com.zalritro.mini.mybookings.ui.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.zalritro.mini.appcommon.util.CommonUiUtils;
import com.zalritro.mini.mybookings.R;
import com.zalritro.mini.mybookings.model.CancelBase;
import com.zalritro.mini.mybookings.model.CancelledRefundBase;

public class CancelTicketSuccessActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancellation_successfull);
        resolveId();
        setupToolbar();
        fillDetail();

    }

    /**
     * The OK button routes through onBackPressed so it gets the same home navigation as back. Of
     * the cards, the passenger card is hidden and the refund and success cards are shown.
     */
    private void resolveId() {
        findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        findViewById(R.id.card_passenger_details).setVisibility(View.GONE);
        findViewById(R.id.card_refund_details).setVisibility(View.VISIBLE);
        findViewById(R.id.card_success_details).setVisibility(View.VISIBLE);
    }

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_cancellation_success);
        // The home icon is tinted white with SRC_ATOP, which keeps the drawable's shape and
        // replaces its colour.
        Drawable home = ContextCompat.getDrawable(CancelTicketSuccessActivity.this, R.drawable.ic_home);
        home.setColorFilter(ContextCompat.getColor(CancelTicketSuccessActivity.this, R.color.white), PorterDuff.Mode.SRC_ATOP);
        toolbar.setNavigationIcon(home);
        toolbar.setTitle(R.string.cancellation_successful);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Totals are built as on the review screen, except that each amount string is checked for null
     * before parsing. A missing field is therefore skipped rather than throwing, though a
     * non-numeric string still throws. A leg that is absent or flagged isError hides its fare and
     * discount rows and adds nothing. Example: onward refund "300" with a null return refund gives
     * a refund of 300.
     */
    private void fillDetail() {

        CancelBase cancelBase = (CancelBase) getIntent().getSerializableExtra("data_secondary");
        CancelledRefundBase cancellableJson = (CancelledRefundBase) getIntent().getSerializableExtra("data");

        double cancellationFee = 0;
        double totalRefund = 0;

        ((TextView) findViewById(R.id.text_reference_no)).setText(cancelBase.cancelResponse.bookingRef);

        if (cancellableJson.ow != null && !cancellableJson.ow.isError) {

            findViewById(R.id.rel_onward_fare).setVisibility(View.VISIBLE);
            findViewById(R.id.rel_discount_container_onward).setVisibility(View.VISIBLE);
            if (cancellableJson.ow.fare != null) {
                ((TextView) findViewById(R.id.text_main_fare_onward)).setText(CommonUiUtils.formatPrice((Double.parseDouble(cancellableJson.ow.fare))));
            }
            if (cancellableJson.ow.discount != null) {
                if (Double.parseDouble(cancellableJson.ow.discount) > 0) {
                    ((TextView) findViewById(R.id.text_discount_onward)).setText("- " + CommonUiUtils.formatPrice((Double.parseDouble(cancellableJson.ow.discount))));
                } else {
                    ((TextView) findViewById(R.id.text_discount_onward)).setText(CommonUiUtils.formatPrice((Double.parseDouble(cancellableJson.ow.discount))));
                    findViewById(R.id.rel_discount_container_onward).setVisibility(View.GONE);
                }
            }
            if (cancellableJson.ow.refund != null) {
                totalRefund = totalRefund + Double.parseDouble(cancellableJson.ow.refund);
            }
            if (cancellableJson.ow.canxCharge != null) {
                cancellationFee = cancellationFee + Double.parseDouble(cancellableJson.ow.canxCharge);
            }

        } else {
            findViewById(R.id.rel_onward_fare).setVisibility(View.GONE);
            findViewById(R.id.rel_discount_container_onward).setVisibility(View.GONE);

        }
        if (cancellableJson.rt != null && !cancellableJson.rt.isError) {
            findViewById(R.id.rel_return_fare).setVisibility(View.VISIBLE);
            findViewById(R.id.rel_discount_container_return).setVisibility(View.VISIBLE);
            if (cancellableJson.rt.fare != null) {
                ((TextView) findViewById(R.id.text_main_fare_return)).setText(CommonUiUtils.formatPrice(Double.parseDouble(cancellableJson.rt.fare)));
            }
            if (cancellableJson.rt.discount != null) {
                if (Double.parseDouble(cancellableJson.rt.discount) > 0) {
                    ((TextView) findViewById(R.id.text_discount_Return)).setText("- " + CommonUiUtils.formatPrice(Double.parseDouble(cancellableJson.rt.discount)));
                } else {
                    ((TextView) findViewById(R.id.text_discount_Return)).setText(CommonUiUtils.formatPrice(Double.parseDouble(cancellableJson.rt.discount)));
                    findViewById(R.id.rel_discount_container_return).setVisibility(View.GONE);
                }
            }
            if (cancellableJson.rt.refund != null) {
                totalRefund = totalRefund + Double.parseDouble(cancellableJson.rt.refund);
            }
            if (cancellableJson.rt.canxCharge != null) {
                cancellationFee = cancellationFee + Double.parseDouble(cancellableJson.rt.canxCharge);
            }
        } else {
            findViewById(R.id.rel_return_fare).setVisibility(View.GONE);
            findViewById(R.id.rel_discount_container_return).setVisibility(View.GONE);
        }

        // The fee gets a "- " prefix only when it is above zero. The refund is clamped at zero, so
        // a total of -15 is displayed as 0.
        if (cancellationFee > 0) {
            ((TextView) findViewById(R.id.text_value_cancellation_fee)).setText("- " + CommonUiUtils.formatPrice(cancellationFee));
        } else {
            ((TextView) findViewById(R.id.text_value_cancellation_fee)).setText(CommonUiUtils.formatPrice(cancellationFee));
        }
        ((TextView) findViewById(R.id.text_value_refund)).setText(CommonUiUtils.formatPrice((totalRefund < 0) ? 0 : totalRefund));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ComponentName c = new ComponentName("com.zalritro.base","com.zalritro.base.activity.HomeActivity");
        Intent i = new Intent();
        i.setComponent(c);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        i.putExtra("homeScreenDefaultTab",1);
        startActivity(i);
    }


}
