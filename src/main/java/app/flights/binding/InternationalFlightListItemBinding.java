/*
 * Wraps every child of the international_flight_one_way_more_select_list_item_layout_fragment
 * layout in typed, final references for one list row. inflate creates the layout and passes its
 * root to bind. bind resolves each child by resource id in field order, casts it to the declared
 * type and throws missingId's NullPointerException at the first id that yields null. The root must
 * be a FrameLayout, and getRoot and getRootView return that same object.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.appcommons.customviews.CircularImageView;
import com.zalritro.flights.R;
import com.zalritro.appcommons.customviews.BaseTextView;

import util.ViewBindings2;

/**
 * Binding for R.layout.international_flight_one_way_more_select_list_item_layout_fragment.
 */
public final class InternationalFlightListItemBinding {

    /**
     * Root of the row. bind casts the given view to FrameLayout, so the layout's top element must
     * be a FrameLayout or a subclass of it.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Typed as the shared CircularImageView, so the view under R.id.airline_logo_imageview must be
     * that class, not a plain ImageView.
     */
    @NonNull
    public final CircularImageView airlineLogoImageview;
    @NonNull
    public final BaseTextView arrivalCityTextview;
    @NonNull
    public final BaseTextView arrivalTimeTextview;
    @NonNull
    public final ImageView bulletFontLeft;
    @NonNull
    public final ImageView bulletFontRight;
    @NonNull
    public final TextView currentPriceTextview;
    /**
     * A plain View, because bind does not cast the separator lookup. Any view class is accepted
     * under this id.
     */
    @NonNull
    public final View departArrivalSeperatorView;
    @NonNull
    public final BaseTextView departCityTextview;
    @NonNull
    public final BaseTextView departTimeTextview;
    @NonNull
    public final LinearLayout ecashAmountLayout;
    @NonNull
    public final TextView ecashDescription;
    @NonNull
    public final BaseTextView flightCodeTextview;
    @NonNull
    public final LinearLayout flightDetailsLayout;
    /**
     * Typed as LinearLayout, because bind casts the view under R.id.flight_details_relativelayout
     * to LinearLayout. The layout must declare that class there.
     */
    @NonNull
    public final LinearLayout flightDetailsRelativelayout;
    @NonNull
    public final LinearLayout flightPriceLayout;
    @NonNull
    public final LinearLayout frontLinearlayout;
    @NonNull
    public final LinearLayout logoLinearlayout;
    @NonNull
    public final RelativeLayout originDestinationStopsLayout;
    @NonNull
    public final RelativeLayout timeRelativelayout;
    @NonNull
    public final BaseTextView totalStops;
    @NonNull
    public final BaseTextView totalTravelTime;

    /**
     * Private, so instances exist only through bind, after every child has been checked for null.
     * It only stores references in final fields.
     */
    private InternationalFlightListItemBinding(
            @NonNull FrameLayout rootView,
            @NonNull CircularImageView airlineLogoImageview,
            @NonNull BaseTextView arrivalCityTextview,
            @NonNull BaseTextView arrivalTimeTextview,
            @NonNull ImageView bulletFontLeft,
            @NonNull ImageView bulletFontRight,
            @NonNull TextView currentPriceTextview,
            @NonNull View departArrivalSeperatorView,
            @NonNull BaseTextView departCityTextview,
            @NonNull BaseTextView departTimeTextview,
            @NonNull LinearLayout ecashAmountLayout,
            @NonNull TextView ecashDescription,
            @NonNull BaseTextView flightCodeTextview,
            @NonNull LinearLayout flightDetailsLayout,
            @NonNull LinearLayout flightDetailsRelativelayout,
            @NonNull LinearLayout flightPriceLayout,
            @NonNull LinearLayout frontLinearlayout,
            @NonNull LinearLayout logoLinearlayout,
            @NonNull RelativeLayout originDestinationStopsLayout,
            @NonNull RelativeLayout timeRelativelayout,
            @NonNull BaseTextView totalStops,
            @NonNull BaseTextView totalTravelTime
    ) {
        this.rootView = rootView;
        this.airlineLogoImageview = airlineLogoImageview;
        this.arrivalCityTextview = arrivalCityTextview;
        this.arrivalTimeTextview = arrivalTimeTextview;
        this.bulletFontLeft = bulletFontLeft;
        this.bulletFontRight = bulletFontRight;
        this.currentPriceTextview = currentPriceTextview;
        this.departArrivalSeperatorView = departArrivalSeperatorView;
        this.departCityTextview = departCityTextview;
        this.departTimeTextview = departTimeTextview;
        this.ecashAmountLayout = ecashAmountLayout;
        this.ecashDescription = ecashDescription;
        this.flightCodeTextview = flightCodeTextview;
        this.flightDetailsLayout = flightDetailsLayout;
        this.flightDetailsRelativelayout = flightDetailsRelativelayout;
        this.flightPriceLayout = flightPriceLayout;
        this.frontLinearlayout = frontLinearlayout;
        this.logoLinearlayout = logoLinearlayout;
        this.originDestinationStopsLayout = originDestinationStopsLayout;
        this.timeRelativelayout = timeRelativelayout;
        this.totalStops = totalStops;
        this.totalTravelTime = totalTravelTime;
    }

    /**
     * Returns the root typed as FrameLayout. It is the same object getRoot returns as a View.
     */
    @NonNull
    public FrameLayout getRootView() {
        return rootView;
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Precondition: rootView is the root of an inflated row of this layout. Lookups stop at the
     * first id that yields null, so ids after it are not checked. A child of the wrong class
     * throws ClassCastException at its cast rather than the missing-id error.
     */
    @NonNull
    public static InternationalFlightListItemBinding bind(@NonNull View rootView) {
        // Reused for each lookup, so missingId always reports the id that just failed.
        int id;
        id = R.id.airline_logo_imageview;
        // Each lookup here and below follows the same pattern: find by id, cast, and throw at once
        // on null before anything else is built.
        CircularImageView airlineLogoImageview = (CircularImageView) ViewBindings2.findChildViewById(rootView, id);
        if (airlineLogoImageview == null) {
            throw missingId(rootView, id);
        }
        id = R.id.arrival_city_textview;
        BaseTextView arrivalCityTextview = (BaseTextView) ViewBindings2.findChildViewById(rootView, id);
        if (arrivalCityTextview == null) {
            throw missingId(rootView, id);
        }
        id = R.id.arrival_time_textview;
        BaseTextView arrivalTimeTextview = (BaseTextView) ViewBindings2.findChildViewById(rootView, id);
        if (arrivalTimeTextview == null) {
            throw missingId(rootView, id);
        }
        id = R.id.bullet_font_left;
        ImageView bulletFontLeft = (ImageView) ViewBindings2.findChildViewById(rootView, id);
        if (bulletFontLeft == null) {
            throw missingId(rootView, id);
        }
        id = R.id.bullet_font_right;
        ImageView bulletFontRight = (ImageView) ViewBindings2.findChildViewById(rootView, id);
        if (bulletFontRight == null) {
            throw missingId(rootView, id);
        }
        id = R.id.current_price_textview;
        TextView currentPriceTextview = (TextView) ViewBindings2.findChildViewById(rootView, id);
        if (currentPriceTextview == null) {
            throw missingId(rootView, id);
        }
        id = R.id.depart_arrival_seperator_view;
        // The only lookup in this method without a cast, so only a null result can fail here.
        View departArrivalSeperatorView = ViewBindings2.findChildViewById(rootView, id);
        if (departArrivalSeperatorView == null) {
            throw missingId(rootView, id);
        }
        id = R.id.depart_city_textview;
        BaseTextView departCityTextview = (BaseTextView) ViewBindings2.findChildViewById(rootView, id);
        if (departCityTextview == null) {
            throw missingId(rootView, id);
        }
        id = R.id.depart_time_textview;
        BaseTextView departTimeTextview = (BaseTextView) ViewBindings2.findChildViewById(rootView, id);
        if (departTimeTextview == null) {
            throw missingId(rootView, id);
        }
        id = R.id.ecash_amount_layout;
        LinearLayout ecashAmountLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
        if (ecashAmountLayout == null) {
            throw missingId(rootView, id);
        }
        id = R.id.ecash_description;
        TextView ecashDescription = (TextView) ViewBindings2.findChildViewById(rootView, id);
        if (ecashDescription == null) {
            throw missingId(rootView, id);
        }
        id = R.id.flight_code_textview;
        BaseTextView flightCodeTextview = (BaseTextView) ViewBindings2.findChildViewById(rootView, id);
        if (flightCodeTextview == null) {
            throw missingId(rootView, id);
        }
        id = R.id.flight_details_layout;
        LinearLayout flightDetailsLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
        if (flightDetailsLayout == null) {
            throw missingId(rootView, id);
        }
        id = R.id.flight_details_relativelayout;
        LinearLayout flightDetailsRelativelayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
        if (flightDetailsRelativelayout == null) {
            throw missingId(rootView, id);
        }
        id = R.id.flight_price_layout;
        LinearLayout flightPriceLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
        if (flightPriceLayout == null) {
            throw missingId(rootView, id);
        }
        id = R.id.front_linearlayout;
        LinearLayout frontLinearlayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
        if (frontLinearlayout == null) {
            throw missingId(rootView, id);
        }
        id = R.id.logo_linearlayout;
        LinearLayout logoLinearlayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
        if (logoLinearlayout == null) {
            throw missingId(rootView, id);
        }
        id = R.id.origin_destination_stops_layout;
        RelativeLayout originDestinationStopsLayout = (RelativeLayout) ViewBindings2.findChildViewById(rootView, id);
        if (originDestinationStopsLayout == null) {
            throw missingId(rootView, id);
        }
        id = R.id.time_relativelayout;
        RelativeLayout timeRelativelayout = (RelativeLayout) ViewBindings2.findChildViewById(rootView, id);
        if (timeRelativelayout == null) {
            throw missingId(rootView, id);
        }
        id = R.id.total_stops;
        BaseTextView totalStops = (BaseTextView) ViewBindings2.findChildViewById(rootView, id);
        if (totalStops == null) {
            throw missingId(rootView, id);
        }
        id = R.id.total_travel_time;
        BaseTextView totalTravelTime = (BaseTextView) ViewBindings2.findChildViewById(rootView, id);
        if (totalTravelTime == null) {
            throw missingId(rootView, id);
        }
        // Reached only when all 21 children were found. The FrameLayout cast of the root runs
        // last. Arguments are positional, and several share BaseTextView or LinearLayout, so their
        // order must match the constructor exactly or views end up in the wrong fields without a
        // compile error.
        return new InternationalFlightListItemBinding((FrameLayout) rootView, airlineLogoImageview, arrivalCityTextview, arrivalTimeTextview, bulletFontLeft, bulletFontRight, currentPriceTextview, departArrivalSeperatorView, departCityTextview, departTimeTextview, ecashAmountLayout, ecashDescription, flightCodeTextview, flightDetailsLayout, flightDetailsRelativelayout, flightPriceLayout, frontLinearlayout, logoLinearlayout, originDestinationStopsLayout, timeRelativelayout, totalStops, totalTravelTime);
    }

    @NonNull
    public static InternationalFlightListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the row gets no parent-derived layout params until the
        // caller adds it to a container.
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static InternationalFlightListItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the returned View is always the row's own root, which is
        // what bind needs. When given, parent only supplies layout params.
        View root = inflater.inflate(R.layout.international_flight_one_way_more_select_list_item_layout_fragment, parent, false);
        // Precondition: parent must be non-null when attachToParent is true, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the exception for bind to throw. The message names the id through getResourceName,
     * which throws Resources.NotFoundException if the view's Resources cannot resolve that id.
     */
    private static NullPointerException missingId(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
