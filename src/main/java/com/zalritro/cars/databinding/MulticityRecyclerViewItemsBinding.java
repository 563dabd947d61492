/*
 * View binding for multicity_recycler_view_items, a LinearLayout root with a divider, a heading
 * text, two images, a LinearLayout and an address text. bind looks up the six children in a fixed
 * order and throws NullPointerException naming the first id not found. inflate inflates without
 * attaching, adds the view to the parent when asked, then calls bind.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.cars.R;

import util.ViewBindings2;

public final class MulticityRecyclerViewItemsBinding {
    /**
     * Plain View; bind makes no cast for it.
     */
    @NonNull
    public final View divider;
    @NonNull
    public final TextView heading;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final LinearLayout pickUpLayoutSearch;
    @NonNull
    public final ImageView plusminus;
    /**
     * The root is not looked up; bind casts the view it was given.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvAdressstofill;

    private MulticityRecyclerViewItemsBinding(@NonNull LinearLayout linearLayout, @NonNull View view, @NonNull TextView textView, @NonNull ImageView imageView, @NonNull LinearLayout linearLayout2, @NonNull ImageView imageView2, @NonNull TextView textView2) {
        this.rootView = linearLayout;
        this.divider = view;
        this.heading = textView;
        this.icon = imageView;
        this.pickUpLayoutSearch = linearLayout2;
        this.plusminus = imageView2;
        this.tvAdressstofill = textView2;
    }

    @NonNull
    public static MulticityRecyclerViewItemsBinding bind(@NonNull View view) {
        // i always holds the id being searched; for example, with divider, heading and icon
        // present but pick_up_layout_search absent, i is R.id.pick_up_layout_search when the
        // exception is built.
        int i = R.id.divider;
        View divider = ViewBindings2.findChildViewById(view, R.id.divider);
        if (divider != null) {
            i = R.id.heading;
            TextView heading = (TextView) ViewBindings2.findChildViewById(view, R.id.heading);
            if (heading != null) {
                i = R.id.icon;
                ImageView icon = (ImageView) ViewBindings2.findChildViewById(view, R.id.icon);
                if (icon != null) {
                    i = R.id.pick_up_layout_search;
                    LinearLayout pickUpLayoutSearch = (LinearLayout) ViewBindings2.findChildViewById(view, R.id.pick_up_layout_search);
                    if (pickUpLayoutSearch != null) {
                        i = R.id.plusminus;
                        ImageView plusminus = (ImageView) ViewBindings2.findChildViewById(view, R.id.plusminus);
                        if (plusminus != null) {
                            i = R.id.tv_adressstofill;
                            TextView tvAdressstofill = (TextView) ViewBindings2.findChildViewById(view, R.id.tv_adressstofill);
                            if (tvAdressstofill != null) {
                                // The root must be a LinearLayout or this cast throws
                                // ClassCastException.
                                return new MulticityRecyclerViewItemsBinding((LinearLayout) view, divider, heading, icon, pickUpLayoutSearch, plusminus, tvAdressstofill);
                            }
                        }
                    }
                }
            }
        }
        // Only reached after a lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static MulticityRecyclerViewItemsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With a null parent the row stays detached and its root layout_ parameters are ignored.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static MulticityRecyclerViewItemsBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is false so bind receives this layout's root rather than the parent.
        View view = layoutInflater.inflate(R.layout.multicity_recycler_view_items, viewGroup, false);
        if (z) {
            // A null viewGroup with z true throws NullPointerException.
            viewGroup.addView(view);
        }
        return bind(view);
    }
}
