/*
 * Binds one fare row layout made of a LinearLayout root and two text views, found by their price
 * and fare-type ids. inflate creates the tree detached, optionally adds it to a parent, then calls
 * bind. bind looks up both views and builds the binding, throwing with the missing id's resource
 * name if either is absent.
 */
package app.hotels.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.zalritro.hotels.R;

public final class RowHotelFareChildBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final TextView farePriceText;

    @NonNull
    public final TextView fareTypeText;

    private RowHotelFareChildBinding(@NonNull LinearLayout rootLayout,
            @NonNull TextView farePriceText, @NonNull TextView fareTypeText) {
        this.rootLayout = rootLayout;
        this.farePriceText = farePriceText;
        this.fareTypeText = fareTypeText;
    }

    @NonNull
    public View getRootView() {
        return getRoot();
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static RowHotelFareChildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowHotelFareChildBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false, so the result is the row's own root, which bind
        // expects.
        View root = inflater.inflate(R.layout.row_hotel_fare_child, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowHotelFareChildBinding bind(@NonNull View rootView) {
        int id;
        // Price is checked before type, so when both are absent the message names
        // txt_fare_price_in_row_hot_fare_child.
        missingId: {
            id = R.id.txt_fare_price_in_row_hot_fare_child;
            TextView farePriceText = ViewBindings.findChildViewById(rootView, id);
            if (farePriceText == null) {
                break missingId;
            }

            id = R.id.txt_fare_type_in_row_hot_fare_child;
            TextView fareTypeText = ViewBindings.findChildViewById(rootView, id);
            if (fareTypeText == null) {
                break missingId;
            }

            // The root is cast only after both lookups succeed. A root that is not a LinearLayout
            // throws ClassCastException here.
            return new RowHotelFareChildBinding((LinearLayout) rootView, farePriceText, fareTypeText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
