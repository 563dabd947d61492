/*
 * Shows the estimated price of the chosen vehicle class inside a parent
 * P2PAdditionalDetailsFragment. initializeView finds the two text views, and onViewCreated then
 * fills them.
 */
package com.zalritro.cars.fragment;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.zalritro.cars.R;
import com.zalritro.cars.commons.models.Charge;

public class DefaultPriceFragment extends BaseFragment {
    private TextView payableAmountText;
    private TextView payableAmountLabelText;

    public static BaseFragment getInstance() {
        return new DefaultPriceFragment();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_default_price_details;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setData();
    }

    private void setData() {
        // The cast means this fragment only works as a child of P2PAdditionalDetailsFragment.
        Charge estimatedPrice = ((P2PAdditionalDetailsFragment) getParentFragment()).getOrder().getVehicleClass().getEstimatedPrice();
        // With no estimated price, both views keep whatever the layout holds.
        if (estimatedPrice != null) {
            payableAmountLabelText.setText(estimatedPrice.getDisplayName());
            payableAmountText.setText(estimatedPrice.getDisplayValue());
        }
    }

    @Override
    protected void initializeView(View parent) {
        payableAmountText = (TextView) parent.findViewById(R.id.payableAmountText);
        payableAmountLabelText = (TextView) parent.findViewById(R.id.payableAmountLabelText);
    }

}
