/*
 * View binding for other_details, a LinearLayout root whose passenger-count and special-request
 * groups each have one LinearLayout and two TextViews found by id. bind looks up the six views in
 * a fixed order and throws NullPointerException naming the first id it could not find. inflate
 * inflates without attaching, adds the view to the parent when asked, then binds.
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

public final class OtherDetailsBinding {
    @NonNull
    public final TextView passengerCountDetailText;
    @NonNull
    public final LinearLayout passengerCountLayout;
    @NonNull
    public final TextView passengerCountText;
    @NonNull
    public final TextView specialRequestDetailsText;
    @NonNull
    public final LinearLayout specialRequestLayout;
    @NonNull
    public final TextView specialRequestText;
    /**
     * Root of the inflated layout, reached only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Arguments follow bind's lookup order, with the root first.
     */
    private OtherDetailsBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull LinearLayout linearLayout2, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull LinearLayout linearLayout3, @NonNull TextView textView4) {
        this.rootView = linearLayout;
        this.passengerCountDetailText = textView;
        this.passengerCountLayout = linearLayout2;
        this.passengerCountText = textView2;
        this.specialRequestDetailsText = textView3;
        this.specialRequestLayout = linearLayout3;
        this.specialRequestText = textView4;
    }

    @NonNull
    public static OtherDetailsBinding bind(@NonNull View view) {
        // i always holds the id being searched, so the message names the first missing view; for
        // example, if passengerCountDetailText and passengerCountLayout exist but
        // passengerCountText does not, i is R.id.passengerCountText at the throw.
        int i = R.id.passengerCountDetailText;
        TextView textView = (TextView) ViewBindings2.findChildViewById(view, R.id.passengerCountDetailText);
        if (textView != null) {
            i = R.id.passengerCountLayout;
            LinearLayout linearLayout = (LinearLayout) ViewBindings2.findChildViewById(view, R.id.passengerCountLayout);
            if (linearLayout != null) {
                i = R.id.passengerCountText;
                TextView textView2 = (TextView) ViewBindings2.findChildViewById(view, R.id.passengerCountText);
                if (textView2 != null) {
                    i = R.id.specialRequestDetailsText;
                    TextView textView3 = (TextView) ViewBindings2.findChildViewById(view, R.id.specialRequestDetailsText);
                    if (textView3 != null) {
                        i = R.id.specialRequestLayout;
                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings2.findChildViewById(view, R.id.specialRequestLayout);
                        if (linearLayout2 != null) {
                            i = R.id.specialRequestText;
                            TextView textView4 = (TextView) ViewBindings2.findChildViewById(view, R.id.specialRequestText);
                            if (textView4 != null) {
                                // The root must be a LinearLayout for this cast to succeed.
                                return new OtherDetailsBinding((LinearLayout) view, textView, linearLayout, textView2, textView3, linearLayout2, textView4);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static OtherDetailsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // A null parent leaves the view detached and drops its root layout_ parameters.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static OtherDetailsBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot stays false because LayoutInflater would otherwise return the parent, not
        // this layout's root.
        View view = layoutInflater.inflate(R.layout.other_details, viewGroup, false);
        if (z) {
            // z true with a null viewGroup throws NullPointerException.
            viewGroup.addView(view);
        }
        return bind(view);
    }
}
