/*
 * Shows a fare breakdown card. onFinishInflate binds the rows of the inflated layout, fills three
 * charge labels from config keys and applies the stored payment-mode visibility. setDataFromDTO
 * then turns each string amount of a FareBreakdown into a rupee span through CommonUtils2, showing
 * a row when its amount is above zero and hiding it otherwise. setPaymentMode switches the
 * payment, eCash and total-paid containers together and needs inflation to have happened. Some
 * rows, such as the discount row, are only ever hidden by setDataFromDTO and are not restored by a
 * later call.
 */
package com.zalritro.mini.appcommon.ui.view;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import app.logging.DebugLog;

import com.zalritro.mini.appcommon.R;
import com.zalritro.mini.appcommon.util.CommonUtils2;
import com.zalritro.utilities.utils.FirebaseRemoteConfigSingleton;

import dto.FareBreakdown;

public class PricingDetailView extends CardView {

    private static final String TAG = "PricingDetailView";
    private RelativeLayout paymentModeContainer, ecashContainer, totalPaidContainer, pgChargesContainer;
    private TextView basicLabel, basicPriceView,
            taxPriceView, discountLabel, discountPriceView,
            netPayPriceView, payModeView, payPriceView, payIdView,
            ecashLabel, ecashPriceView, ecashIdView,
            totalPaidPriceView, earnLabel, earnPriceView, cardTitleView, irctcChargesLabel, yatraChargesLabel, pgChargesLabel, irctcPriceView, yatraPriceView, pgChargesPriceView;

    private Context context;
    /**
     * Used in onFinishInflate, so the text of the three charge labels comes from the config lookup
     * rather than from the layout.
     */
    private final String irctcChargesLabelKey = "irctc_charges_label";
    private final String pgChargesLabelKey = "payment_gateway_charges_label";
    private final String yatraChargesLabelKey = "yatra_service_charges_label";
    /**
     * Starts true, so the three payment containers show unless setPaymentMode(false) is called.
     * The value is applied in onFinishInflate and again on every setPaymentMode call.
     */
    private boolean paymentModeVisible = true;

    public PricingDetailView(Context context) {
        super(context);
        this.context = context;
    }

    public PricingDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public PricingDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    private static String getConfigTag(String key) {
        // A blank key returns an empty label without any lookup.
        if (CommonUtils2.isBlank(key)) {
            return "";
        }

        return FirebaseRemoteConfigSingleton.getTag(key);
    }

    /**
     * Reads container fields that are only bound in onFinishInflate, so it throws if reached
     * before inflation.
     */
    private void updatePaymentModeVisibility() {
        if (paymentModeVisible) {
            paymentModeContainer.setVisibility(VISIBLE);
            ecashContainer.setVisibility(VISIBLE);
            totalPaidContainer.setVisibility(VISIBLE);

        } else {
            paymentModeContainer.setVisibility(GONE);
            ecashContainer.setVisibility(GONE);
            totalPaidContainer.setVisibility(GONE);
        }

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        paymentModeContainer = (RelativeLayout) findViewById(R.id.rel_payment_mode_container);
        ecashContainer = (RelativeLayout) findViewById(R.id.rel_ecash_payment_container);
        totalPaidContainer = (RelativeLayout) findViewById(R.id.rel_total_paid_container);
        pgChargesContainer = (RelativeLayout) findViewById(R.id.rel_pg_charges_container);

        basicPriceView = (TextView) findViewById(R.id.tv_basic_price);
        basicLabel = (TextView) findViewById(R.id.tv_basic);
        taxPriceView = (TextView) findViewById(R.id.tv_tax_price);
        discountLabel = (TextView) findViewById(R.id.tv_discount);
        discountPriceView = (TextView) findViewById(R.id.tv_discount_price);
        netPayPriceView = (TextView) findViewById(R.id.tv_net_pay_price);
        payModeView = (TextView) findViewById(R.id.tv_pay_mode);
        payPriceView = (TextView) findViewById(R.id.tv_pay_price);
        payIdView = (TextView) findViewById(R.id.tv_pay_id);
        ecashLabel = (TextView) findViewById(R.id.tv_pay_ecash);
        ecashPriceView = (TextView) findViewById(R.id.tv_pay_ecash_price);
        ecashIdView = (TextView) findViewById(R.id.tv_pay_ecash_id);
        totalPaidPriceView = (TextView) findViewById(R.id.tv_total_paid_price);
        earnPriceView = (TextView) findViewById(R.id.tv_earn_price);
        earnLabel = (TextView) findViewById(R.id.tv_earn);
        cardTitleView = (TextView) findViewById(R.id.tv_pricingText);
        irctcChargesLabel = (TextView) findViewById(R.id.tv_irctc_charges);
        irctcChargesLabel.setText(getConfigTag(irctcChargesLabelKey));
        irctcPriceView = (TextView) findViewById(R.id.tv_irctc_price);
        yatraChargesLabel = (TextView) findViewById(R.id.tv_yatra_charges);
        yatraChargesLabel.setText(getConfigTag(yatraChargesLabelKey));
        yatraPriceView = (TextView) findViewById(R.id.tv_yatra_price);
        pgChargesLabel = (TextView) findViewById(R.id.tv_pg_charges);
        pgChargesLabel.setText(getConfigTag(pgChargesLabelKey));
        pgChargesPriceView = (TextView) findViewById(R.id.tv_pg_charges_price);
        updatePaymentModeVisibility();
    }

    /**
     * Needs the views bound by onFinishInflate. passengersCount only decides whether the fare note
     * sits on the basic-fare label's line or on the next line.
     */
    public void setDataFromDTO(FareBreakdown model, int passengersCount) {

        basicLabel.setText("");
        try {
            // A zero amount hides the earned-eCash row and its divider view3. An exception hides
            // only rel_ecash, and view3 keeps whatever state it had.
            double eCashAmount = CommonUtils2.parseDoubleOrZero(model.eCashEarned);
            if (eCashAmount == 0.0) {
                findViewById(R.id.rel_ecash).setVisibility(GONE);
                findViewById(R.id.view3).setVisibility(GONE);

            } else {
                findViewById(R.id.rel_ecash).setVisibility(VISIBLE);
                findViewById(R.id.view3).setVisibility(VISIBLE);

                earnPriceView.setText(CommonUtils2.formatRupeeSpan(CommonUtils2.parseDoubleOrZero(model.eCashEarned), ContextCompat.getColor(context, R.color.dark_gray)));
            }
        } catch (Exception e) {
            findViewById(R.id.rel_ecash).setVisibility(GONE);
            DebugLog.infoTagged(TAG, "exception during parcing eChasEarned " + e);
        }

        basicPriceView.setText(CommonUtils2.formatRupeeSpan(CommonUtils2.parseDoubleOrZero(model.basicFare), ContextCompat.getColor(context, R.color.dark_gray)));
        SpannableStringBuilder cs = new SpannableStringBuilder();

        SpannableString basicFare = new SpannableString(context.getResources().getString(R.string.label_basic_fare));
        // The true flag of AbsoluteSizeSpan makes the size dip, so the label is drawn at 14 dp and
        // the note below at 12 dp.
        basicFare.setSpan(new AbsoluteSizeSpan(14, true), 0, basicFare.length(), 0);
        basicFare.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.black_opac)), 0, basicFare.length(), 0);

        SpannableString taxStatus = new SpannableString(" " + model.basicFareNote);
        // With one passenger or fewer the note follows after a space, as "label note". With two or
        // more it moves to its own line, as "label\nnote".
        if (passengersCount > 1) {
            taxStatus = new SpannableString("\n" + model.basicFareNote);
        }
        taxStatus.setSpan(new AbsoluteSizeSpan(12, true), 0, taxStatus.length(), 0);
        taxStatus.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.label_header_opac)), 0, taxStatus.length(), 0);

        cs.append(basicFare);
        cs.append(taxStatus);
        basicLabel.setText(cs, TextView.BufferType.SPANNABLE);


        // The service-tax row shows only for a positive amount.
        if (CommonUtils2.parseDoubleOrZero(model.serviceTax) > 0) {
            showServiceTaxContainer();
            taxPriceView.setText(CommonUtils2.formatRupeeSpan(CommonUtils2.parseDoubleOrZero(model.serviceTax), ContextCompat.getColor(context, R.color.dark_gray)));
        } else {
            hideServiceTaxContainer();
        }


        // A positive discount is shown as "- " in black followed by the formatted amount. The
        // label gets the description in parentheses on a second line when one is present, e.g. the
        // label, then "(PROMO)".
        if (CommonUtils2.parseDoubleOrZero(model.discount) > 0) {
            SpannableString sign = new SpannableString("- ");
            sign.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.black)), 0, sign.length(), 0);


            SpannableStringBuilder sb = new SpannableStringBuilder();
            sb.append(sign);
            sb.append(CommonUtils2.formatRupeeSpan(CommonUtils2.parseDoubleOrZero(model.discount), ContextCompat.getColor(context, R.color.dark_gray)));
            discountPriceView.setText(sb, TextView.BufferType.SPANNABLE);

            if (!CommonUtils2.isBlank(model.discountDescription)) {
                discountLabel.setText(getResources().getString(R.string.label_discount) + "\n(" + model.discountDescription + ")");
            } else {
                discountLabel.setText(getResources().getString(R.string.label_discount));
            }

        } else {
            // Nothing in this class sets this container visible again, so a later call that has a
            // discount still leaves it hidden.
            findViewById(R.id.rel_discount_container).setVisibility(GONE);
        }

        try {
            netPayPriceView.setText(CommonUtils2.formatRupeeSpan(CommonUtils2.parseDoubleOrZero(model.netPayable), ContextCompat.getColor(context, R.color.dark_gray)));
        } catch (NumberFormatException e) {
            DebugLog.infoTagged(TAG, "exception during parse netPayable" + e);
        }


        // The paid-using string, a space, and paymentMode are joined as plain text.
        payModeView.setText(getResources().getString(R.string.lb_paid_using) + " " + model.paymentMode);

        try {
            // A zero payment price hides paymentModeContainer. A later setPaymentMode(true) shows
            // it again, because updatePaymentModeVisibility sets VISIBLE whenever the flag is
            // true.
            if (CommonUtils2.parseDoubleOrZero(model.paymentPrice) > 0.0) {
                payPriceView.setText(CommonUtils2.formatRupeeSpan(CommonUtils2.parseDoubleOrZero(model.paymentPrice), ContextCompat.getColor(context, R.color.dark_gray)));
            } else {
                paymentModeContainer.setVisibility(GONE);
            }
        } catch (NumberFormatException e) {
            DebugLog.infoTagged(TAG, "exception during parse paymentPrice" + e);
        }


        if (!CommonUtils2.isBlank(model.paymentTransactionId)) {
            // The label string is joined to the trimmed id with no separator added here.
            payIdView.setText(getResources().getString(R.string.lb_payment_trantaction_num) + model.paymentTransactionId.trim());
        } else {
            payIdView.setVisibility(GONE);
        }

        // The eCash rows need both the eCashUsed flag and a positive eCashPrice. If either fails,
        // the container and all three of its views are hidden.
        if (model.eCashUsed && CommonUtils2.parseDoubleOrZero(model.eCashPrice) > 0) {
            ecashContainer.setVisibility(VISIBLE);
            ecashLabel.setVisibility(VISIBLE);
            ecashPriceView.setVisibility(VISIBLE);
            ecashIdView.setVisibility(VISIBLE);

            try {
                ecashPriceView.setText(CommonUtils2.formatRupeeSpan(CommonUtils2.parseDoubleOrZero(model.eCashPrice), ContextCompat.getColor(context, R.color.dark_gray)));
            } catch (NumberFormatException e) {
                DebugLog.infoTagged(TAG, "exception during parse eCashPrice" + e);
            }

            if (!CommonUtils2.isBlank(model.eCashTransactionId)) {
                ecashIdView.setText(getResources().getString(R.string.lb_payment_trantaction_num) + model.eCashTransactionId.trim());
            } else {
                ecashIdView.setVisibility(GONE);
            }
        } else {

            ecashContainer.setVisibility(GONE);
            ecashLabel.setVisibility(GONE);
            ecashPriceView.setVisibility(GONE);
            ecashIdView.setVisibility(GONE);
        }

        //totalPaidPriceView
        try {
            totalPaidPriceView.setText(CommonUtils2.formatRupeeSpan(CommonUtils2.parseDoubleOrZero(model.totalPaid), ContextCompat.getColor(context, R.color.dark_gray)));
        } catch (NumberFormatException e) {
            DebugLog.infoTagged(TAG, "exception during parse eCashPrice" + e);
        }

        // Each of the three charge rows follows the same rule: shown with Double.parseDouble of
        // the raw string when positive, hidden otherwise.
        if (CommonUtils2.parseDoubleOrZero(model.irctcCharges) > 0) {
            showIrctcCharge();
            irctcPriceView.setText(CommonUtils2.formatRupeeSpan(Double.parseDouble(model.irctcCharges), ContextCompat.getColor(context, R.color.dark_gray)));
        } else {
            hideIrctcCharge();
        }

        if (CommonUtils2.parseDoubleOrZero(model.yatraServiceCharges) > 0) {
            showYatraCharge();
            yatraPriceView.setText(CommonUtils2.formatRupeeSpan(Double.parseDouble(model.yatraServiceCharges), ContextCompat.getColor(context, R.color.dark_gray)));
        } else {
            hideYatraCharge();
        }

        if (CommonUtils2.parseDoubleOrZero(model.pgCharges) > 0) {
            showPgCharges();
            pgChargesPriceView.setText(CommonUtils2.formatRupeeSpan(Double.parseDouble(model.pgCharges), ContextCompat.getColor(context, R.color.dark_gray)));
        } else {
            hidePgCharges();
        }

        // A positive return fare shows the return row and labels the two basic-fare rows onward
        // and return. Otherwise the return row is hidden and tv_basic takes the plain basic-fare
        // label.
        if (CommonUtils2.parseDoubleOrZero(model.returnBasicFare) > 0) {
            findViewById(R.id.rel_basic_fare_container_return).setVisibility(VISIBLE);
            TextView basicFareView = (TextView) findViewById(R.id.tv_basic_price_return);
            basicFareView.setText(CommonUtils2.formatRupeeSpan(CommonUtils2.parseDoubleOrZero(model.returnBasicFare), ContextCompat.getColor(context, R.color.dark_gray)));

            ((TextView) findViewById(R.id.tv_basic)).setText(R.string.label_basic_fare_onward);
            ((TextView) findViewById(R.id.tv_basic_return)).setText(R.string.label_basic_fare_return);

        } else {
            findViewById(R.id.rel_basic_fare_container_return).setVisibility(GONE);
            ((TextView) findViewById(R.id.tv_basic)).setText(R.string.label_basic_fare);
        }

        // These lines run after every branch above, so on each call both transaction-id views end
        // hidden, whatever those branches set.
        payIdView.setVisibility(GONE);
        ecashIdView.setVisibility(GONE);

    }

    /**
     * Stores the flag and applies it at once, so this also needs the containers bound by
     * onFinishInflate.
     */
    public void setPaymentMode(boolean isVisible) {
        paymentModeVisible = isVisible;
        updatePaymentModeVisibility();

    }

    private void hideServiceTaxContainer() {

        findViewById(R.id.rel_service_tax_container).setVisibility(GONE);
    }

    private void showServiceTaxContainer() {

        findViewById(R.id.rel_service_tax_container).setVisibility(VISIBLE);
    }

    /**
     * These show and hide methods are public, but setDataFromDTO sets each charge row again on
     * every call, so a manual toggle lasts only until the next fill.
     */
    public void hideIrctcCharge() {

        findViewById(R.id.rel_irctc_charge_container).setVisibility(GONE);
    }

    public void hidePgCharges() {

        findViewById(R.id.rel_pg_charges_container).setVisibility(GONE);
    }

    public void hideYatraCharge() {
        findViewById(R.id.rel_yatra_charge_container).setVisibility(GONE);
    }

    public void showIrctcCharge() {

        findViewById(R.id.rel_irctc_charge_container).setVisibility(VISIBLE);
    }

    public void showPgCharges() {

        findViewById(R.id.rel_pg_charges_container).setVisibility(VISIBLE);
    }

    public void showYatraCharge() {

        findViewById(R.id.rel_yatra_charge_container).setVisibility(VISIBLE);
    }

    /**
     * Needs cardTitleView, which is bound in onFinishInflate.
     */
    public void setCardTitle(String cardTitle) {
        cardTitleView.setText(cardTitle);
    }

    /**
     * Takes a string resource id, not literal text.
     */
    public void setYouEarnTitle(int stringId) {
        earnLabel.setText(stringId);
    }
}
