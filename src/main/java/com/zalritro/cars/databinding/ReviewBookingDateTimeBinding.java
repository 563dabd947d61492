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
 * The type Review booking date time binding.
 */
public final class ReviewBookingDateTimeBinding {

    /**
     * Root of review_booking_date_time. bind casts it to LinearLayout without checking.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * All seven child views are required, so none of these fields can be null after construction.
     */
    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final TextView pickupDateTitle;

    @NonNull
    public final TextView pickupDateTxt;

    @NonNull
    public final TextView pickupTimeTxt;

    @NonNull
    public final TextView returnDateHeadingText;

    @NonNull
    public final LinearLayout returnDateLayout;

    @NonNull
    public final TextView returnDateText;

    /**
     * Instantiates a new Review booking date time binding.
     *
     * @param rootView             the root view
     * @param linearLayout         the linear layout
     * @param pickupDateTitle      the pickup date title
     * @param pickupDateTxt        the pickup date txt
     * @param pickupTimeTxt        the pickup time txt
     * @param returnDateHeadingText the return date heading text
     * @param returnDateLayout     the return date layout
     * @param returnDateText       the return date text
     */
    private ReviewBookingDateTimeBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout linearLayout, @NonNull TextView pickupDateTitle,
            @NonNull TextView pickupDateTxt, @NonNull TextView pickupTimeTxt,
            @NonNull TextView returnDateHeadingText, @NonNull LinearLayout returnDateLayout,
            @NonNull TextView returnDateText) {
        this.rootView = rootView;
        this.linearLayout = linearLayout;
        this.pickupDateTitle = pickupDateTitle;
        this.pickupDateTxt = pickupDateTxt;
        this.pickupTimeTxt = pickupTimeTxt;
        this.returnDateHeadingText = returnDateHeadingText;
        this.returnDateLayout = returnDateLayout;
        this.returnDateText = returnDateText;
    }



    /**
     * Bind review booking date time binding.
     *
     * @param rootView the root view
     * @return the review booking date time binding
     */
    @NonNull
    public static ReviewBookingDateTimeBinding bind(@NonNull View rootView) {

        // Tracks the ID currently being looked up. After a break it holds the first one missing.
        int id;
        // Lookups run in field order. The first null jumps past the return to the throw, so later
        // views are never looked up.
        missingId:
        {
            id = R.id.linearLayout;
            LinearLayout linearLayout = ViewBindings2.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.pickupDate_title;
            TextView pickupDateTitle = ViewBindings2.findChildViewById(rootView, id);
            if (pickupDateTitle == null) {
                break missingId;
            }

            id = R.id.pickupDate_txt;
            TextView pickupDateTxt = ViewBindings2.findChildViewById(rootView, id);
            if (pickupDateTxt == null) {
                break missingId;
            }

            id = R.id.pickupTime_txt;
            TextView pickupTimeTxt = ViewBindings2.findChildViewById(rootView, id);
            if (pickupTimeTxt == null) {
                break missingId;
            }

            // The return-date views are required too. A layout without them makes bind fail rather
            // than leave these fields null.
            id = R.id.return_date_heading_text;
            TextView returnDateHeadingText = ViewBindings2.findChildViewById(rootView, id);
            if (returnDateHeadingText == null) {
                break missingId;
            }

            id = R.id.return_date_layout;
            LinearLayout returnDateLayout = ViewBindings2.findChildViewById(rootView, id);
            if (returnDateLayout == null) {
                break missingId;
            }

            id = R.id.return_date_text;
            TextView returnDateText = ViewBindings2.findChildViewById(rootView, id);
            if (returnDateText == null) {
                break missingId;
            }

            // Reached only when all seven lookups found a view. The root cast can still throw
            // ClassCastException.
            return new ReviewBookingDateTimeBinding((LinearLayout) rootView, linearLayout,
                    pickupDateTitle, pickupDateTxt, pickupTimeTxt, returnDateHeadingText,
                    returnDateLayout, returnDateText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // If pickupTime_txt is missing, for example, the message ends with its full resource name
        // and the three views already found are discarded.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflate review booking date time binding.
     *
     * @param inflater the inflater
     * @return the review booking date time binding
     */
    @NonNull
    public static ReviewBookingDateTimeBinding inflate(@NonNull LayoutInflater inflater) {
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
     * Inflate review booking date time binding.
     *
     * @param inflater the inflater
     * @param parent   the parent
     * @param attachToParent   the attach to parent
     * @return the review booking date time binding
     */
    @NonNull
    public static ReviewBookingDateTimeBinding inflate(@NonNull LayoutInflater inflater,
                                                       ViewGroup parent,
                                                       boolean attachToParent) {
        // attachToRoot false returns the layout root. The parent only supplies LayoutParams until
        // addView.
        View root = inflater.inflate(R.layout.review_booking_date_time, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true and parent is null.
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
