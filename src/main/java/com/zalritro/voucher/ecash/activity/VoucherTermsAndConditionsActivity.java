/*
 * Shows the terms and conditions for one voucher, taken from the launching Intent. It displays the
 * brand logo, expiry text, value and HTML terms, or a not-available notice when the terms are
 * empty. It makes no service calls, so both callbacks are empty.
 */
package com.zalritro.voucher.ecash.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.appcommons.utils.PicassoUtils;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.utilities.utils.TextFormatter;
import com.zalritro.voucher.ecash.R;

public class VoucherTermsAndConditionsActivity extends VoucherBaseActivity {
    String logoUrl, expiryDate, termsHtml;
    float voucherValue;

    /**
     * The voucher_value extra must be a numeric string, because Float.parseFloat throws on null or
     * on text that is not a number.
     */
    public void bindVoucherDetails(Intent intent) {
        PicassoUtils.newInstance().loadImage(this, intent.getStringExtra("brand_logo"), (ImageView) findViewById(R.id.iv_brand_logo));
        ((TextView) findViewById(R.id.tv_expiry)).setText(intent.getStringExtra("expiry_date"));
        ((TextView) findViewById(R.id.tv_voucher_value)).setText(TextFormatter.formatPriceText(Float.parseFloat(intent.getStringExtra("voucher_value")), this));
        // A null or empty terms extra only reveals the not-available view. Otherwise the HTML is
        // rendered into the terms view.
        if (CommonUtils.isNullOrEmpty(intent.getStringExtra("terms")))
            ((TextView) findViewById(R.id.tv_tnc_not_available)).setVisibility(View.VISIBLE);
        else
            ((TextView) findViewById(R.id.tv_terms_and_condition)).setText(Html.fromHtml(intent.getStringExtra("terms")));
    }

    @Override
    public void onServiceSuccess(ResponseContainer responseContainer, RequestCodes requestCodes) {

    }

    @Override
    public void onServiceError(ResponseContainer responseContainer, RequestCodes requestCodes) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before bindVoucherDetails, which looks up its views.
        setContentView(R.layout.voucher_terms_and_conditions_layout);
        bindVoucherDetails(getIntent());
        setToolbarTitle("Terms &amp; Conditions");
    }
}
