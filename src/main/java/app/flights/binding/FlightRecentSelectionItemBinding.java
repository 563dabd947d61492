/*
 * Typed holder for the 27 required child views of the flight_recentselection_listitem layout,
 * whose root is a RelativeLayout. The views form a depart group and a matching return group of the
 * same kinds (airline layout, logo, arrow, date-time, origin, destination, flight code and
 * container), plus shared views such as pax, travel class, an old-price text and a trip-type
 * image. Both inflate methods end in bind, which looks up every child by ID in one fixed order,
 * passes the results positionally to the private constructor, and throws a NullPointerException
 * naming the first ID it cannot find.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.zalritro.flights.R;

/**
 * View binding for the flight_recentselection_listitem layout.
 */
public final class FlightRecentSelectionItemBinding {
    /**
     * The inflated or supplied view, cast to RelativeLayout in bind; getRoot and getRootLayout
     * both return this same object.
     */
    @NonNull
    private final RelativeLayout root;

    /**
     * Bound from R.id.date_pax_class_linearlayout; the field name leaves out the date part of that
     * ID.
     */
    @NonNull
    public final LinearLayout paxClassLayout;

    /**
     * The depart fields from here down to departOrigin pair one to one with the return fields from
     * returnAirlineLayout down to returnOrigin, and each pair has the same view type.
     */
    @NonNull
    public final LinearLayout departAirlineLayout;

    @NonNull
    public final ImageView departAirlineLogo;

    @NonNull
    public final ImageView departArrow;

    @NonNull
    public final TextView departDatetime;

    @NonNull
    public final TextView departDest;

    @NonNull
    public final TextView departFlightCode;

    @NonNull
    public final LinearLayout departLayout;

    @NonNull
    public final TextView departOrigin;

    @NonNull
    public final TextView destination;

    /**
     * divider is typed as a TextView, not a plain View, because bind looks it up as one from
     * R.id.divider_textview.
     */
    @NonNull
    public final TextView divider;

    /**
     * Bound from R.id.flightitinerary_layout, one of the few IDs here that does not end in a
     * view-type suffix.
     */
    @NonNull
    public final LinearLayout flightItineraryLayout;

    /**
     * oldPrice comes from R.id.oldprice_textview and is the only price view this binding holds.
     */
    @NonNull
    public final TextView oldPrice;

    @NonNull
    public final LinearLayout originDestinationLayout;

    /**
     * originText and destination are separate from departOrigin and departDest, coming from
     * origin_textview and destination_textview.
     */
    @NonNull
    public final TextView originText;

    @NonNull
    public final TextView paxText;

    @NonNull
    public final LinearLayout returnAirlineLayout;

    @NonNull
    public final ImageView returnAirlineLogo;

    @NonNull
    public final ImageView returnArrow;

    @NonNull
    public final TextView returnDatetime;

    @NonNull
    public final TextView returnDest;

    @NonNull
    public final TextView returnFlightCode;

    @NonNull
    public final LinearLayout returnLayout;

    @NonNull
    public final TextView returnOrigin;

    /**
     * The only RelativeLayout child, bound from R.id.returnflight_relativelayout, and distinct
     * from returnLayout, which is a LinearLayout.
     */
    @NonNull
    public final RelativeLayout returnFlightLayout;

    @NonNull
    public final TextView travelClass;

    /**
     * Last in both the constructor and the lookup order, so it is the final ID bind checks before
     * building the binding.
     */
    @NonNull
    public final ImageView tripTypeImage;

    /**
     * Takes 28 views positionally, in the same order bind passes them; because many neighbouring
     * parameters share a type, such as the run of depart TextViews, reordering either list still
     * compiles but puts views in the wrong fields.
     */
    private FlightRecentSelectionItemBinding(@NonNull RelativeLayout root,
            @NonNull LinearLayout paxClassLayout,
            @NonNull LinearLayout departAirlineLayout,
            @NonNull ImageView departAirlineLogo,
            @NonNull ImageView departArrow,
            @NonNull TextView departDatetime,
            @NonNull TextView departDest,
            @NonNull TextView departFlightCode,
            @NonNull LinearLayout departLayout,
            @NonNull TextView departOrigin,
            @NonNull TextView destination,
            @NonNull TextView divider,
            @NonNull LinearLayout flightItineraryLayout,
            @NonNull TextView oldPrice,
            @NonNull LinearLayout originDestinationLayout,
            @NonNull TextView originText,
            @NonNull TextView paxText,
            @NonNull LinearLayout returnAirlineLayout,
            @NonNull ImageView returnAirlineLogo,
            @NonNull ImageView returnArrow,
            @NonNull TextView returnDatetime,
            @NonNull TextView returnDest,
            @NonNull TextView returnFlightCode,
            @NonNull LinearLayout returnLayout,
            @NonNull TextView returnOrigin,
            @NonNull RelativeLayout returnFlightLayout,
            @NonNull TextView travelClass,
            @NonNull ImageView tripTypeImage) {
        this.root = root;
        this.paxClassLayout = paxClassLayout;
        this.departAirlineLayout = departAirlineLayout;
        this.departAirlineLogo = departAirlineLogo;
        this.departArrow = departArrow;
        this.departDatetime = departDatetime;
        this.departDest = departDest;
        this.departFlightCode = departFlightCode;
        this.departLayout = departLayout;
        this.departOrigin = departOrigin;
        this.destination = destination;
        this.divider = divider;
        this.flightItineraryLayout = flightItineraryLayout;
        this.oldPrice = oldPrice;
        this.originDestinationLayout = originDestinationLayout;
        this.originText = originText;
        this.paxText = paxText;
        this.returnAirlineLayout = returnAirlineLayout;
        this.returnAirlineLogo = returnAirlineLogo;
        this.returnArrow = returnArrow;
        this.returnDatetime = returnDatetime;
        this.returnDest = returnDest;
        this.returnFlightCode = returnFlightCode;
        this.returnLayout = returnLayout;
        this.returnOrigin = returnOrigin;
        this.returnFlightLayout = returnFlightLayout;
        this.travelClass = travelClass;
        this.tripTypeImage = tripTypeImage;
    }

    /**
     * Returns the root as a plain View by way of getRootLayout, so both methods give the same
     * object.
     */
    @NonNull
    public View getRoot() {
        return getRootLayout();
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        return root;
    }

    /**
     * Inflates with no parent and without attaching, so there is no container to generate the
     * root's layout parameters from.
     */
    @NonNull
    public static FlightRecentSelectionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attachToRoot false and then calls addView itself when attachToParent is
     * true, so the returned root is the inflated item rather than the container; a true flag with
     * a null container fails on the addView call.
     */
    @NonNull
    public static FlightRecentSelectionItemBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup container, boolean attachToParent) {
        View root = inflater.inflate(R.layout.flight_recentselection_listitem, container, false);
        if (attachToParent) {
            container.addView(root);
        }
        // bind runs after attaching, so a missing ID throws only after the view has already been
        // added to the container.
        return bind(root);
    }

    /**
     * Each lookup sets i before searching, so when the chain stops at a null the final throw names
     * the exact ID that was absent; IDs are checked strictly in constructor order, so only the
     * first absent one is ever reported.
     */
    @NonNull
    public static FlightRecentSelectionItemBinding bind(@NonNull View view) {
        int i = R.id.date_pax_class_linearlayout;
        // findChildViewById searches the children of view and their descendants, not view itself,
        // and returns null when nothing matches; the result is assigned to a typed local, so a
        // view of another type with this ID fails at the assignment with ClassCastException
        // instead.
        LinearLayout datePaxClassLinearlayout = ViewBindings.findChildViewById(view, i);
        if (datePaxClassLinearlayout != null) {
            i = R.id.depart_airline_linearlayout;
            LinearLayout departAirlineLinearlayout = ViewBindings.findChildViewById(view, i);
            if (departAirlineLinearlayout != null) {
                i = R.id.depart_airlinelogo_imageview;
                ImageView departAirlinelogoImageview = ViewBindings.findChildViewById(view, i);
                if (departAirlinelogoImageview != null) {
                    // If depart_arrow_imageview were absent, the first three lookups would
                    // succeed, the chain would stop at this fourth one, and the exception would
                    // read "Missing required view with ID: " followed by that resource's full
                    // name.
                    i = R.id.depart_arrow_imageview;
                    ImageView departArrowImageview = ViewBindings.findChildViewById(view, i);
                    if (departArrowImageview != null) {
                        i = R.id.depart_datetime_textview;
                        TextView departDatetimeTextview = ViewBindings.findChildViewById(view, i);
                        if (departDatetimeTextview != null) {
                            i = R.id.depart_dest_textview;
                            TextView departDestTextview = ViewBindings.findChildViewById(view, i);
                            if (departDestTextview != null) {
                                i = R.id.depart_flightcode_textview;
                                TextView departFlightcodeTextview = ViewBindings.findChildViewById(view, i);
                                if (departFlightcodeTextview != null) {
                                    i = R.id.depart_linearlayout;
                                    LinearLayout departLinearlayout = ViewBindings.findChildViewById(view, i);
                                    if (departLinearlayout != null) {
                                        i = R.id.depart_origin_textview;
                                        TextView departOriginTextview = ViewBindings.findChildViewById(view, i);
                                        if (departOriginTextview != null) {
                                            // The shared origin and destination views are looked
                                            // up between the depart and return groups, matching
                                            // their position in the constructor.
                                            i = R.id.destination_textview;
                                            TextView destinationTextview = ViewBindings.findChildViewById(view, i);
                                            if (destinationTextview != null) {
                                                i = R.id.divider_textview;
                                                TextView dividerTextview = ViewBindings.findChildViewById(view, i);
                                                if (dividerTextview != null) {
                                                    i = R.id.flightitinerary_layout;
                                                    LinearLayout flightitineraryLayout = ViewBindings.findChildViewById(view, i);
                                                    if (flightitineraryLayout != null) {
                                                        i = R.id.oldprice_textview;
                                                        TextView oldpriceTextview = ViewBindings.findChildViewById(view, i);
                                                        if (oldpriceTextview != null) {
                                                            i = R.id.origin_destination_linearlayout;
                                                            LinearLayout originDestinationLinearlayout = ViewBindings.findChildViewById(view, i);
                                                            if (originDestinationLinearlayout != null) {
                                                                i = R.id.origin_textview;
                                                                TextView originTextview = ViewBindings.findChildViewById(view, i);
                                                                if (originTextview != null) {
                                                                    i = R.id.pax_textview;
                                                                    TextView paxTextview = ViewBindings.findChildViewById(view, i);
                                                                    if (paxTextview != null) {
                                                                        // Return-side lookups mirror the depart ones in the
                                                                        // same relative order, so the two groups fail in the
                                                                        // same pattern.
                                                                        i = R.id.return_airline_linearlayout;
                                                                        LinearLayout returnAirlineLinearlayout = ViewBindings.findChildViewById(view, i);
                                                                        if (returnAirlineLinearlayout != null) {
                                                                            i = R.id.return_airlinelogo_imageview;
                                                                            ImageView returnAirlinelogoImageview = ViewBindings.findChildViewById(view, i);
                                                                            if (returnAirlinelogoImageview != null) {
                                                                                i = R.id.return_arrow_imageview;
                                                                                ImageView returnArrowImageview = ViewBindings.findChildViewById(view, i);
                                                                                if (returnArrowImageview != null) {
                                                                                    i = R.id.return_datetime_textview;
                                                                                    TextView returnDatetimeTextview = ViewBindings.findChildViewById(view, i);
                                                                                    if (returnDatetimeTextview != null) {
                                                                                        i = R.id.return_dest_textview;
                                                                                        TextView returnDestTextview = ViewBindings.findChildViewById(view, i);
                                                                                        if (returnDestTextview != null) {
                                                                                            i = R.id.return_flightcode_textview;
                                                                                            TextView returnFlightcodeTextview = ViewBindings.findChildViewById(view, i);
                                                                                            if (returnFlightcodeTextview != null) {
                                                                                                i = R.id.return_linearlayout;
                                                                                                LinearLayout returnLinearlayout = ViewBindings.findChildViewById(view, i);
                                                                                                if (returnLinearlayout != null) {
                                                                                                    i = R.id.return_origin_textview;
                                                                                                    TextView returnOriginTextview = ViewBindings.findChildViewById(view, i);
                                                                                                    if (returnOriginTextview != null) {
                                                                                                        // This is the one child looked up as a
                                                                                                        // RelativeLayout; if the ID belonged to a view of
                                                                                                        // another type, the assignment would throw
                                                                                                        // ClassCastException rather than taking the null
                                                                                                        // path.
                                                                                                        i = R.id.returnflight_relativelayout;
                                                                                                        RelativeLayout returnflightRelativelayout = ViewBindings.findChildViewById(view, i);
                                                                                                        if (returnflightRelativelayout != null) {
                                                                                                            i = R.id.travelclass_textview;
                                                                                                            TextView travelclassTextview = ViewBindings.findChildViewById(view, i);
                                                                                                            if (travelclassTextview != null) {
                                                                                                                i = R.id.trip_type_imageview;
                                                                                                                ImageView tripTypeImageview = ViewBindings.findChildViewById(view, i);
                                                                                                                if (tripTypeImageview != null) {
                                                                                                                    // Reached only when all 27 lookups returned
                                                                                                                    // non-null; the root is cast to RelativeLayout, so a
                                                                                                                    // root of any other type throws ClassCastException
                                                                                                                    // here.
                                                                                                                    return new FlightRecentSelectionItemBinding((RelativeLayout) view, datePaxClassLinearlayout, departAirlineLinearlayout, departAirlinelogoImageview, departArrowImageview, departDatetimeTextview, departDestTextview, departFlightcodeTextview, departLinearlayout, departOriginTextview, destinationTextview, dividerTextview, flightitineraryLayout, oldpriceTextview, originDestinationLinearlayout, originTextview, paxTextview, returnAirlineLinearlayout, returnAirlinelogoImageview, returnArrowImageview, returnDatetimeTextview, returnDestTextview, returnFlightcodeTextview, returnLinearlayout, returnOriginTextview, returnflightRelativelayout, travelclassTextview, tripTypeImageview);
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached whenever any lookup returned null; getResourceName turns i into the full
        // resource name, in package:type/entry form, for the message.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
