package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.cars.R;

import util.ViewBindings2;

/**
 * The type Review booking destination binding.
 */
public final class ReviewBookingDestinationBinding {

    /**
     * Root of review_booking_destination, expected to be a LinearLayout. bind casts it without
     * checking.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView destinationTitle;

    @NonNull
    public final TextView destinationTxt;

    /**
     * Like the other fields, never null after construction, because bind throws first when any of
     * the three views is absent.
     */
    @NonNull
    public final LinearLayout linearLayout;

    /**
     * Instantiates a new Review booking destination binding.
     *
     * @param rootView         the root view
     * @param destinationTitle the destination title
     * @param destinationTxt   the destination txt
     * @param linearLayout     the linear layout
     */
    private ReviewBookingDestinationBinding(@NonNull LinearLayout rootView,
            @NonNull TextView destinationTitle, @NonNull TextView destinationTxt,
            @NonNull LinearLayout linearLayout) {
        this.rootView = rootView;
        this.destinationTitle = destinationTitle;
        this.destinationTxt = destinationTxt;
        this.linearLayout = linearLayout;
    }



    /**
     * Bind review booking destination binding.
     *
     * @param rootView the root view
     * @return the review booking destination binding
     */
    @NonNull
    public static ReviewBookingDestinationBinding bind(@NonNull View rootView) {

        // After a break, holds the ID of the first view not found.
        int id;
        // Three lookups run in order. The first null exits the block to the throw and skips the
        // rest.
        missingId:
        {
            id = R.id.destination_title;
            TextView destinationTitle = ViewBindings2.findChildViewById(rootView, id);
            if (destinationTitle == null) {
                break missingId;
            }

            id = R.id.destination_txt;
            TextView destinationTxt = ViewBindings2.findChildViewById(rootView, id);
            if (destinationTxt == null) {
                break missingId;
            }

            // This view is looked up last, so when several views are missing the error names
            // destination_title or destination_txt instead.
            id = R.id.linearLayout;
            LinearLayout linearLayout = ViewBindings2.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            // Reached only when all three views were found. A root that is not a LinearLayout
            // throws ClassCastException.
            return new ReviewBookingDestinationBinding((LinearLayout) rootView, destinationTitle,
                    destinationTxt, linearLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflate review booking destination binding.
     *
     * @param inflater the inflater
     * @return the review booking destination binding
     */
    @NonNull
    public static ReviewBookingDestinationBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the returned root is detached and its layout_ attributes get
        // no LayoutParams.
        return inflate(inflater, null, false);
    }

    /**
     * Gets root.
     *
     * @return the root
     */
    @NonNull
    public View getRoot() {
        return getRootLayout();
    }

    /**
     * Inflate review booking destination binding.
     *
     * @param inflater the inflater
     * @param parent   the parent
     * @param attachToParent   the attach to parent
     * @return the review booking destination binding
     */
    @NonNull
    public static ReviewBookingDestinationBinding inflate(@NonNull LayoutInflater inflater,
                                                          ViewGroup parent,
                                                          boolean attachToParent) {
        View root = inflater.inflate(R.layout.review_booking_destination, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true, otherwise this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Gets root layout.
     *
     * @return the root layout
     */
    @NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }
}
