/*
 * Builds a fare breakdown inside an existing layout; it is not a view itself. The constructor
 * finds fareListLayout in the given view, fills it from the category's price, then shows or hides
 * the ecash earn row. updateView collects the price's charges, then the total, discount and
 * advance charge when present, and adds one FareListView row for each. Each row shows a name and a
 * value. It has a top divider for charges that ChargeUtils treats as total or advance, and a
 * bottom divider on the final row only.
 */
package com.zalritro.cars.cabs.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.zalritro.cars.R;
import com.zalritro.cars.cabs.models.EcashComponent;
import com.zalritro.cars.cabs.models.Price;
import com.zalritro.cars.cabs.models.VendorAvailableCategory;
import com.zalritro.cars.commons.models.Charge;
import com.zalritro.cars.commons.models.ChargeUtils;

import java.util.ArrayList;
import java.util.List;

public class FareBreakupViewNew {

    private final FragmentActivity activity;
    private final VendorAvailableCategory vendorAvailableCategory;
    private final LinearLayout fareListLayout;

    private class FareListView extends LinearLayout {

        private Charge charge;
        private boolean isLastPosition;

        public FareListView(Context context, Charge charge , boolean isLast) {
            super(context);
            // These fields are set before inititialize runs because initializeViews reads them to
            // fill the row.
            this.charge = charge;
            this.isLastPosition = isLast;
            inititialize(context);
        }

        private void initializeViews(View view) {
            TextView fareTitleText = (TextView) view.findViewById(R.id.fareTitleText);
            TextView fareValueText = (TextView) view.findViewById(R.id.fareValueText);
            View topView = view.findViewById(R.id.topDivider);
            View bottomView = view.findViewById(R.id.bottomDivider);
            fareTitleText.setText(charge.getDisplayName());
            fareValueText.setText(charge.getDisplayValue());

            // Total and advance rows show a divider above them; every other row hides it.
            if(ChargeUtils.INSTANCE.isTotalOrAdvance(charge.getName())){
                topView.setVisibility(VISIBLE);
            }else{
                topView.setVisibility(GONE);
            }

            if(isLastPosition){
                bottomView.setVisibility(VISIBLE);
            }else{
                bottomView.setVisibility(GONE);
            }
        }

        private void inititialize(Context context) {
            View view = LayoutInflater.from(context).inflate(R.layout.adapter_fare_breakup_list, this);
            initializeViews(view);
        }

        public FareListView(Context context, AttributeSet attrs) {
            super(context, attrs);
            inititialize(context);
        }

        public FareListView(Context context, AttributeSet attrs, int defStyle) {
            super(context, attrs, defStyle);
            inititialize(context);
        }

        public FareListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
            inititialize(context);
        }

    }
    public FareBreakupViewNew(FragmentActivity activity, View view,
                              VendorAvailableCategory vendorAvailableCategory) {
        this.vendorAvailableCategory = vendorAvailableCategory;
        this.activity = activity;
        fareListLayout = (LinearLayout) view.findViewById(R.id.fareListLayout);
        updateView(vendorAvailableCategory.getFareDetails().getPrice());
        EcashComponent ecashComponent = getVendorAvailableCategory().getFareDetails().getPrice().getEcashComponent();
        // The earn row is shown only when both the ecash component and its earn charge exist;
        // otherwise it is hidden.
        if (ecashComponent != null && ecashComponent.getEcashEarn() != null) {
            view.findViewById(R.id.ecashEarnLayout).setVisibility(View.VISIBLE);
            ((TextView) view.findViewById(R.id.redeemableEcashText)).setText(ecashComponent.getEcashEarn().getDisplayValue());
        } else {
            view.findViewById(R.id.ecashEarnLayout).setVisibility(View.GONE);
        }
    }

    public void updateView(Price price) {

        // Clearing first means updateView can be called again with a new Price without stacking
        // old rows.
        fareListLayout.removeAllViews();
        // The charges are copied into a new list, so adding total, discount and advance leaves the
        // list held by price unchanged.
        List<Charge> charges = new ArrayList<>();
        charges.addAll(price.getCharges());

        Charge totalCharge = price.getTotalCharge();
        if(totalCharge != null){
            charges.add(totalCharge);
        }

        Charge discount = price.getDiscount();
        if(discount != null){
            charges.add(discount);
        }

        if(price.getAdvanceCharge() != null){
            Charge advanceCharge = price.getAdvanceCharge().clone();
            if(price.getDiscount() != null){
                // Example: an advance of 500 and a discount of 100 gives the rupee_symbol string
                // followed by 400.0, because String.valueOf on a double keeps the decimal part.
                // Only the displayed text changes; the numeric value stays 500.
                String newDisplayValue = activity.getResources().getString(R.string.rupee_symbol) + String.valueOf((advanceCharge.getValue().doubleValue() - price.getDiscount().getValue().doubleValue()));
                advanceCharge.setDisplayValue(newDisplayValue);
            }
            charges.add(advanceCharge);
        }

        for(Charge charge : charges){
            // The last-row flag compares each charge's position in charges with size minus one.
            // With four entries, only the entry at index 3 gets a bottom divider.
            FareListView fareListView = new FareListView(activity, charge, isLastPosition(charges.indexOf(charge), charges.size()));
            fareListLayout.addView(fareListView);
        }
    }

    private boolean isLastPosition(int index, int size) {
        return index == size - 1;
    }

    public VendorAvailableCategory getVendorAvailableCategory() {
        return vendorAvailableCategory;
    }
}
