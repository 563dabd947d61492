/*
 * Fills a voucher layout inside this LinearLayout from one EarnedVouchers item, and opens the
 * voucher's terms page in WebViewActivity when the terms text is tapped. initView runs from the
 * constructor, and any exception it throws is logged, leaving only the views set before the
 * failure filled.
 */
package com.zalritro.hotels.cards;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.zalritro.appcommons.activity.WebViewActivity;
import com.zalritro.hotels.R;
import com.zalritro.wearappcommon.domain.EarnedVouchers;

import app.logging.DebugLog;

public class YatraSmartVouchersView extends LinearLayout {

    private Context context;
    private EarnedVouchers earnedVouchers;



    public YatraSmartVouchersView(Context context, EarnedVouchers earnedVouchers)
    {
        super(context);

        this.context = context;
        this.earnedVouchers = earnedVouchers;
        try {
            initView();
        } catch (Exception e)
        {
            DebugLog.error(e.getMessage());
        }
    }

    private void initView()
    {
        // Inflates straight into this view, so the findViewById calls below search its own
        // children.
        LayoutInflater.from(context).inflate(R.layout.confirmation_vouchers_layout, this);

        ImageView ivCouponLogo = (ImageView)findViewById(R.id.iv_coupon_logo);
        TextView tvVoucherCode = (TextView)findViewById(R.id.tv_voucher_code);
        TextView tvVoucherAmount = (TextView)findViewById(R.id.tv_voucher_amount);

        TextView tv_expiry = (TextView)findViewById(R.id.tv_expiry);
        TextView tvCouponDescription = (TextView)findViewById(R.id.tv_coupon_description);
        TextView tvTermsandCondition = (TextView)findViewById(R.id.tv_terms_and_condition);


        Picasso.get().load(earnedVouchers.getLogoUrl()).into(ivCouponLogo);
        tvVoucherCode.setText(earnedVouchers.getVoucherCode());
        // Only the part before the first '.' is shown, so "250.00" displays as "250".
        if (earnedVouchers.getVoucherAmount().contains(".")){
            String voucherAmount = earnedVouchers.getVoucherAmount();
            String amount[] = voucherAmount.split("\\.");
            String value = amount[0];
            tvVoucherAmount.setText(value);
        } else {
            tvVoucherAmount.setText(earnedVouchers.getVoucherAmount());
        }
        // Keeps only the text before the first space of the expiry value, dropping any time part
        // after it.
        tv_expiry.setText("Expiry: " + earnedVouchers.getExpiryDate().split(" ")[0]);
        tvCouponDescription.setText(earnedVouchers.getDescription());

        tvTermsandCondition.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                String webUrl=earnedVouchers.getTermsUrl();
                // Adds withoutHeader=true as a query parameter, joined with '&' when the URL
                // already has a query and with '?' otherwise.
                if (webUrl.contains("?"))
                    webUrl = webUrl + "&withoutHeader=true";
                else
                    webUrl= webUrl + "?withoutHeader=true";

                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("url", webUrl);
                intent.putExtra("title", earnedVouchers.getTitle());
                context.startActivity(intent);
            }
        });
    }
}
