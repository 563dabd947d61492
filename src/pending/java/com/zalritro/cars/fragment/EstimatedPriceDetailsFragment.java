/*
 * Shows an estimated price breakdown that reuses the base price-details screen. It always shows
 * the full display fare as payable, and shows the eCash deduction only when eCash is redeemable.
 */
package com.zalritro.cars.fragment;

import android.os.Bundle;

import com.zalritro.cars.R;

public class EstimatedPriceDetailsFragment extends PriceDetailsBaseFragment {

    public static PriceDetailsBaseFragment getInstance() {
        EstimatedPriceDetailsFragment fragment = new EstimatedPriceDetailsFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_estimated_price_details;
    }

    @Override
    public void setData() {
        super.setData();
        payableAmountText.setText(getFareDetailsResponse().getDisplayFare().getDisplayValue());
    }

    @Override
    protected void setOffersData() {
        super.setOffersData();
        // When eCash is redeemable, the discount row shows the redeemable amount if enabled, or
        // the rupee symbol followed by 0 if not. Otherwise whatever the base set stays.
        if (ECashDetailsFragment.iseCashRedeemable(getFareDetailsResponse())) {
            if (isEcashEnabled()) {
                discountText.setText(getFareDetailsResponse().getEcash().getRedeemableAmount().getDisplayValue());
            } else {
                discountText.setText(getResources().getString(R.string.rupee_symbol) + "0");
            }
        }
    }

}
