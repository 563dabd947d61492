package com.zalritro.cars.rentals.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.zalritro.cars.databinding.LayoutVendorCategoryBenefitsBinding;

/**
 * One benefit line of a vendor's category on the results list (e.g. "Free cancellation till 1 hr
 * before pickup"), from the category's benefits.
 */
public class VendorCategoryBenefitsView extends LinearLayout {

    private final LayoutVendorCategoryBenefitsBinding binding;

    public VendorCategoryBenefitsView(Context context) {
        super(context);
        binding = LayoutVendorCategoryBenefitsBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setDescription(String description) {
        binding.description.setText(description);
    }
}
