/*
 * Gives typed access to the views of the round_trip_footer layout. inflate builds the view tree,
 * bind looks up thirteen required children by id, and the private constructor stores them with the
 * root. The root is stored twice, as rootView and rootLayout. A missing child makes bind throw
 * before any instance exists, so every field of a returned binding is set.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.appcommons.customviews.CircularImageView;
import com.zalritro.flights.R;

/**
 * All fields are final and set only by the private constructor, so instances come only from bind
 * or inflate.
 */
public final class RoundTripFooterBinding {
    /**
     * Typed as RelativeLayout because bind casts the root to that type; getRoot returns this same
     * object widened to View.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout border;

    /**
     * Uses CircularImageView from the appcommons module, so the layout's view with this id must be
     * that class or a subclass for bind to succeed.
     */
    @NonNull
    public final CircularImageView departAirlineLogoImageview;

    @NonNull
    public final LinearLayout footerFlightDetailsLinearLayout;

    @NonNull
    public final ImageView imageFareBreakUpInfo;

    @NonNull
    public final LinearLayout layoutLowestPrice;

    @NonNull
    public final Button proceedButton;

    @NonNull
    public final CircularImageView returnAirlineLogoImageview;

    /**
     * The same object as rootView, filled by a cast in bind rather than by an id lookup.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final TextView txtEcash;

    @NonNull
    public final TextView txtFlightDetails;

    @NonNull
    public final TextView txtForXNight;

    @NonNull
    public final TextView txtStikeOffPrice;

    @NonNull
    public final TextView txtTotalAmount;

    @NonNull
    public final TextView txtTotalPrice;

    /**
     * Reached only after every lookup in bind has succeeded; it stores the references without
     * further checks.
     */
    private RoundTripFooterBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout border,
            @NonNull CircularImageView departAirlineLogoImageview,
            @NonNull LinearLayout footerFlightDetailsLinearLayout,
            @NonNull ImageView imageFareBreakUpInfo,
            @NonNull LinearLayout layoutLowestPrice,
            @NonNull Button proceedButton,
            @NonNull CircularImageView returnAirlineLogoImageview,
            @NonNull RelativeLayout rootLayout,
            @NonNull TextView txtEcash,
            @NonNull TextView txtFlightDetails,
            @NonNull TextView txtForXNight,
            @NonNull TextView txtStikeOffPrice,
            @NonNull TextView txtTotalAmount,
            @NonNull TextView txtTotalPrice) {
        this.rootView = rootView;
        this.border = border;
        this.departAirlineLogoImageview = departAirlineLogoImageview;
        this.footerFlightDetailsLinearLayout = footerFlightDetailsLinearLayout;
        this.imageFareBreakUpInfo = imageFareBreakUpInfo;
        this.layoutLowestPrice = layoutLowestPrice;
        this.proceedButton = proceedButton;
        this.returnAirlineLogoImageview = returnAirlineLogoImageview;
        this.rootLayout = rootLayout;
        this.txtEcash = txtEcash;
        this.txtFlightDetails = txtFlightDetails;
        this.txtForXNight = txtForXNight;
        this.txtStikeOffPrice = txtStikeOffPrice;
        this.txtTotalAmount = txtTotalAmount;
        this.txtTotalPrice = txtTotalPrice;
    }

    @NonNull
    public View getRoot() {
        return getRootView();
    }

    @NonNull
    public RelativeLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static RoundTripFooterBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so layout_ attributes on the layout's top element become no layout parameters
        // and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoundTripFooterBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the layout's root, not the parent, is returned; a parent only
        // supplies layout parameters here.
        View root = inflater.inflate(R.layout.round_trip_footer, parent, false);
        // attachToParent true requires a non-null parent, as addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RoundTripFooterBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one leaves the block with its id.
        int id;
        missingId: {
            // Lookups run in this order; with several ids absent, the error names the earliest.
            // For example, if both border and txt_total_price are missing, the message names
            // border.
            id = R.id.border;
            LinearLayout border = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (border == null) {
                break missingId;
            }

            id = R.id.depart_airline_logo_imageview;
            // The generic lookup result is cast on assignment, so a child with this id of another
            // class throws ClassCastException instead of the missing-view error.
            CircularImageView departAirlineLogoImageview = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (departAirlineLogoImageview == null) {
                break missingId;
            }

            id = R.id.footer_flight_details_linear_layout;
            LinearLayout footerFlightDetailsLinearLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (footerFlightDetailsLinearLayout == null) {
                break missingId;
            }

            id = R.id.image_fare_break_up_info;
            ImageView imageFareBreakUpInfo = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (imageFareBreakUpInfo == null) {
                break missingId;
            }

            id = R.id.layout_lowest_price;
            LinearLayout layoutLowestPrice = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (layoutLowestPrice == null) {
                break missingId;
            }

            id = R.id.proceed_button;
            // The same implicit cast means the view with id proceed_button must be a Button or a
            // subclass.
            Button proceedButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (proceedButton == null) {
                break missingId;
            }

            id = R.id.return_airline_logo_imageview;
            CircularImageView returnAirlineLogoImageview = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (returnAirlineLogoImageview == null) {
                break missingId;
            }

            // Needs no lookup and leaves id unchanged; the cast throws ClassCastException if the
            // layout's top element is not a RelativeLayout.
            RelativeLayout rootLayout = (RelativeLayout) rootView;

            id = R.id.txt_ecash;
            TextView txtEcash = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (txtEcash == null) {
                break missingId;
            }

            id = R.id.txt_flight_details;
            TextView txtFlightDetails = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (txtFlightDetails == null) {
                break missingId;
            }

            id = R.id.txt_for_x_night;
            TextView txtForXNight = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (txtForXNight == null) {
                break missingId;
            }

            id = R.id.txt_stike_off_price;
            TextView txtStikeOffPrice = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (txtStikeOffPrice == null) {
                break missingId;
            }

            id = R.id.txt_total_amount;
            TextView txtTotalAmount = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (txtTotalAmount == null) {
                break missingId;
            }

            id = R.id.txt_total_price;
            TextView txtTotalPrice = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (txtTotalPrice == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups found a view; rootView is cast once more, so
            // both root fields refer to one object.
            return new RoundTripFooterBinding((RelativeLayout) rootView, border,
                    departAirlineLogoImageview, footerFlightDetailsLinearLayout,
                    imageFareBreakUpInfo, layoutLowestPrice, proceedButton,
                    returnAirlineLogoImageview, rootLayout, txtEcash, txtFlightDetails, txtForXNight,
                    txtStikeOffPrice, txtTotalAmount, txtTotalPrice);
        }
        // id holds the id whose lookup failed, converted to its package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
