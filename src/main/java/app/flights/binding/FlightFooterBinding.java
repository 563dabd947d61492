/*
 * Wraps an inflated footer layout whose root is a LinearLayout and exposes two of its children, an
 * ImageView and a LinearLayout, as fields. Both inflate overloads inflate the layout and pass its
 * root to bind, which looks up each required child by id and either builds the binding or throws
 * an exception naming the first id it could not find.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalritro.flights.R;

public final class FlightFooterBinding implements ViewBinding {
    @NonNull
    public final ImageView cancelButton;

    @NonNull
    public final LinearLayout flightSummaryLayout;

    @NonNull
    private final LinearLayout rootLayout;

    private FlightFooterBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView cancelButton,
            @NonNull LinearLayout flightSummaryLayout) {
        this.rootLayout = rootLayout;
        this.cancelButton = cancelButton;
        this.flightSummaryLayout = flightSummaryLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FlightFooterBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no container layout params and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FlightFooterBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing false makes inflate return the layout's own root rather than parent, which bind
        // needs. When attachToParent is true, parent must be non-null because addView is called on
        // it.
        View root = inflater.inflate(R.layout.footer_flight_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FlightFooterBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, which is reported if that view is missing.
        int id;
        // Any break jumps past this block, so only the first missing view is reported. If both
        // views are absent, cancel_btn is the one named.
        missingId: {
            id = R.id.cancel_btn;
            ImageView cancelBtn = ViewBindings.findChildViewById(rootView, id);
            if (cancelBtn == null) {
                break missingId;
            }

            id = R.id.footer_flight_summary_ll;
            LinearLayout footerFlightSummaryLl = ViewBindings.findChildViewById(rootView, id);
            if (footerFlightSummaryLl == null) {
                break missingId;
            }

            // rootView must itself be a LinearLayout, or this cast throws ClassCastException.
            return new FlightFooterBinding((LinearLayout) rootView, cancelBtn, footerFlightSummaryLl);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
