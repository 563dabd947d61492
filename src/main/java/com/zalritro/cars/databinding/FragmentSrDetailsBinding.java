/*
 * Holds typed references to the views of the fragment_sr_details layout, whose root must be a
 * LinearLayout. Callers either inflate the layout with one of the two inflate methods or wrap a
 * view that is already inflated with bind, and both paths end in bind. bind looks up eight child
 * views by id and builds the holder only when every one of them is found. The fields are set once
 * in the private constructor and exposed directly, and getRoot returns the root view.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.cars.R;

import util.ViewBindings2;

public final class FragmentSrDetailsBinding {
    /**
     * Kept private and reached only through getRoot; it is typed as LinearLayout because bind
     * casts the root to that type before passing it in.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView addTravellerText;

    @NonNull
    public final LinearLayout addingTravellerDetails;

    @NonNull
    public final LinearLayout bookingDetailsLayout;

    @NonNull
    public final TextView endTimeText;

    @NonNull
    public final FrameLayout fareBreakupView;

    @NonNull
    public final TextView startTimeText;

    @NonNull
    public final TextView vehicleNumberText;

    @NonNull
    public final TextView vehicleTypeText;

    /**
     * Called only from bind, and only after all eight lookups have returned non-null views, so
     * every public field is non-null for the life of the holder.
     */
    private FragmentSrDetailsBinding(@NonNull LinearLayout rootView, @NonNull TextView addTravellerText,
            @NonNull LinearLayout addingTravellerDetails, @NonNull LinearLayout bookingDetailsLayout,
            @NonNull TextView endTimeText, @NonNull FrameLayout fareBreakupView, @NonNull TextView startTimeText,
            @NonNull TextView vehicleNumberText, @NonNull TextView vehicleTypeText) {
        this.rootView = rootView;
        this.addTravellerText = addTravellerText;
        this.addingTravellerDetails = addingTravellerDetails;
        this.bookingDetailsLayout = bookingDetailsLayout;
        this.endTimeText = endTimeText;
        this.fareBreakupView = fareBreakupView;
        this.startTimeText = startTimeText;
        this.vehicleNumberText = vehicleNumberText;
        this.vehicleTypeText = vehicleTypeText;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSrDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach, so the caller must add getRoot() to a
        // container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSrDetailsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attachToRoot false and then adds the view by hand when asked, so
        // parent must be non-null whenever attachToParent is true, or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.fragment_sr_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSrDetailsBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block works as a jump target: each lookup stores its id in id before the
        // null check, so a break leaves id naming the first missing view. Lookups run in a fixed
        // order, so only that first missing view is reported even when several are absent.
        missingId: {
            id = R.id.addTravellerText;
            TextView addTravellerText = ViewBindings2.findChildViewById(rootView, id);
            if (addTravellerText == null) {
                break missingId;
            }

            id = R.id.addingTravellerDetails;
            LinearLayout addingTravellerDetails = ViewBindings2.findChildViewById(rootView, id);
            if (addingTravellerDetails == null) {
                break missingId;
            }

            id = R.id.bookingDetailsLayout;
            LinearLayout bookingDetailsLayout = ViewBindings2.findChildViewById(rootView, id);
            if (bookingDetailsLayout == null) {
                break missingId;
            }

            id = R.id.endTimeText;
            TextView endTimeText = ViewBindings2.findChildViewById(rootView, id);
            if (endTimeText == null) {
                break missingId;
            }

            id = R.id.fareBreakupView;
            FrameLayout fareBreakupView = ViewBindings2.findChildViewById(rootView, id);
            if (fareBreakupView == null) {
                break missingId;
            }

            id = R.id.startTimeText;
            TextView startTimeText = ViewBindings2.findChildViewById(rootView, id);
            if (startTimeText == null) {
                break missingId;
            }

            id = R.id.vehicleNumberText;
            TextView vehicleNumberText = ViewBindings2.findChildViewById(rootView, id);
            if (vehicleNumberText == null) {
                break missingId;
            }

            id = R.id.vehicleTypeText;
            TextView vehicleTypeText = ViewBindings2.findChildViewById(rootView, id);
            if (vehicleTypeText == null) {
                break missingId;
            }

            // Reached only when all eight views were found; the cast throws ClassCastException if
            // the root view is not a LinearLayout.
            return new FragmentSrDetailsBinding((LinearLayout) rootView, addTravellerText, addingTravellerDetails,
                    bookingDetailsLayout, endTimeText, fareBreakupView, startTimeText, vehicleNumberText,
                    vehicleTypeText);
        }
        // Turns the numeric id into its full resource name, of the form package:id/entry (for
        // example ending in id/endTimeText), so the exception message names the view in the
        // layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
