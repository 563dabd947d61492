/*
 * Fills the upfront price summary. setData runs the base offer rows and then the total fare row.
 * When eCash is redeemable and there is no total excluding discount, the discount and payable
 * amounts follow the eCash flag. Calling setEcashEnabled redraws the rows through setData.
 */
package com.zalritro.cars.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zalritro.cars.R;
import com.zalritro.cars.commons.models.Charge;

/**
 * Price summary that adds a total fare row to the base offer rows.
 */
public class UpfrontPriceDetailsFragment extends PriceDetailsBaseFragment {
    private TextView totalFareLabelText;
    private TextView totalFareText;

    public static PriceDetailsBaseFragment getInstance() {
        UpfrontPriceDetailsFragment priceDetailsFragment = new UpfrontPriceDetailsFragment();
        Bundle args = new Bundle();
        priceDetailsFragment.setArguments(args);
        return priceDetailsFragment;
    }

    @Override
    protected void initializeView(View view) {
        super.initializeView(view);
        // Both ids must exist in fragment_upfront_price_details, or the setData calls below fail.
        totalFareText = (TextView) view.findViewById(R.id.totalFareText);
        totalFareLabelText = (TextView) view.findViewById(R.id.totalFareLabelText);
    }

    @Override
    public void setData() {
        // The base setData calls setOffersData, which runs this class's override. So the offer
        // rows are set before the total fare row.
        super.setData();
        // Uses the total excluding discount when present, otherwise the display fare.
        Charge totalFare=getFareDetailsResponse().getDisplayFare();
        if(getFareDetailsResponse().getTotalExcludingDiscount()!=null) {
            totalFare=getFareDetailsResponse().getTotalExcludingDiscount();
        }
        totalFareLabelText.setText(totalFare.getDisplayName());
        totalFareText.setText(totalFare.getDisplayValue());
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_upfront_price_details;
    }

    @Override
    protected void setOffersData() {
        super.setOffersData();
        // This only overrides the amounts the base left in its eCash branch. When a total
        // excluding discount exists, the base values stay.
        if(getFareDetailsResponse().getTotalExcludingDiscount()==null
                &&ECashDetailsFragment.iseCashRedeemable(getFareDetailsResponse())){
            if (isEcashEnabled()){
                discountText.setText(getFareDetailsResponse().getEcash().getRedeemableAmount().getDisplayValue());
                payableAmountText.setText(getFareDetailsResponse().getDisplayOfferFare().getDisplayValue());
            }
            else {
                // With eCash off, the discount reads as zero and the full display fare becomes the
                // payable amount.
                discountText.setText(getResources().getString(R.string.rupee_symbol) + "0.0");
                payableAmountText.setText(getFareDetailsResponse().getDisplayFare().getDisplayValue());
            }
        }
    }
}
