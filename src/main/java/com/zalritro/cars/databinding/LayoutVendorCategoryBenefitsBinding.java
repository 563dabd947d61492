/*
 * View binding for layout_vendor_category_benefits, whose LinearLayout root holds one required
 * TextView, description. inflate inflates without attaching, adds the view to the parent when
 * asked, then calls bind. bind throws NullPointerException naming description if it is absent.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.cars.R;

import util.ViewBindings2;

public final class LayoutVendorCategoryBenefitsBinding {
    @NonNull
    public final TextView description;
    @NonNull
    private final LinearLayout rootView;

    private LayoutVendorCategoryBenefitsBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView) {
        this.rootView = linearLayout;
        this.description = textView;
    }

    @NonNull
    public static LayoutVendorCategoryBenefitsBinding bind(@NonNull View view) {
        TextView textView = (TextView) ViewBindings2.findChildViewById(view, R.id.description);
        if (textView != null) {
            // The root must be a LinearLayout or this cast throws ClassCastException.
            return new LayoutVendorCategoryBenefitsBinding((LinearLayout) view, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.description)));
    }

    @NonNull
    public static LayoutVendorCategoryBenefitsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // A null parent leaves the root detached and drops its layout_ parameters.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutVendorCategoryBenefitsBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot stays false so the returned view is this layout's root, not the parent.
        View view = layoutInflater.inflate(R.layout.layout_vendor_category_benefits, viewGroup, false);
        if (z) {
            // Needs a non-null viewGroup when z is true.
            viewGroup.addView(view);
        }
        return bind(view);
    }
}
