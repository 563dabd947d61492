/*
 * View binding for layout_view_fare_breakup, a LinearLayout root with hint and value TextViews.
 * bind finds hint and then value, and if either is missing it throws NullPointerException naming
 * that id. inflate inflates without attaching, adds the view to the parent when asked, then binds.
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

public final class LayoutViewFareBreakupBinding {
    @NonNull
    public final TextView hint;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView value;

    private LayoutViewFareBreakupBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = linearLayout;
        this.hint = textView;
        this.value = textView2;
    }

    @NonNull
    public static LayoutViewFareBreakupBinding bind(@NonNull View view) {
        // i follows the lookup in progress; for example, if hint exists but value does not, i is
        // R.id.value when the exception is built.
        int i = R.id.hint;
        TextView textView = (TextView) ViewBindings2.findChildViewById(view, R.id.hint);
        if (textView != null) {
            i = R.id.value;
            TextView textView2 = (TextView) ViewBindings2.findChildViewById(view, R.id.value);
            if (textView2 != null) {
                // The root must be a LinearLayout for this cast to succeed.
                return new LayoutViewFareBreakupBinding((LinearLayout) view, textView, textView2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static LayoutViewFareBreakupBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With a null parent the root stays detached and its layout_ parameters are not applied.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutViewFareBreakupBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflating with attachToRoot false keeps the return value as the layout's own root, which
        // bind expects.
        View view = layoutInflater.inflate(R.layout.layout_view_fare_breakup, viewGroup, false);
        if (z) {
            // A null viewGroup with z true throws NullPointerException.
            viewGroup.addView(view);
        }
        return bind(view);
    }
}
