/*
 * Builds and holds typed references to the views of the flight filter screen, so callers can reach
 * them without repeated lookups. Either inflate overload creates the view tree from
 * R.layout.flight_filter_layout and hands its root to bind, or a caller passes an already inflated
 * root to bind directly. bind looks up each required child by id in a fixed order and wraps the
 * two included sub-layouts in their own bindings. Only then does it call the private constructor,
 * so every public field of a returned instance is non-null. If any required view is absent, no
 * instance is created and a NullPointerException naming the first missing id is thrown.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.zalritro.appcommons.customviews.DigitTextView;
import com.zalritro.flights.R;

/**
 * Holds the views of {@code flight_filter_layout.xml} and provides
 * type-safe access to them.
 */
public final class FlightFilterBinding {
    /**
     * The layout's top-level view. bind casts the passed root to ConstraintLayout, so this is the
     * same object the caller supplied or inflate produced. It is exposed only through getRoot and
     * getRootView.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView activeFilterTimeIcon;

    @NonNull
    public final ImageView activeFilterTypeAirlines;

    @NonNull
    public final ImageView activeFilterTypeAirlines1;

    @NonNull
    public final ImageView activeFilterTypeAlliance;

    @NonNull
    public final ImageView activeFilterTypeLayoverAirports;

    @NonNull
    public final ImageView activeFilterTypePriceNStopsIcon;

    @NonNull
    public final FrameLayout airlinesFilterContainer;

    /**
     * Filled from the view with id btn_apply_filter, so the field name and the layout id differ;
     * search the layout for that id when changing this view.
     */
    @NonNull
    public final Button applyFilterButton;

    @NonNull
    public final View divider1;

    @NonNull
    public final FrameLayout filterContainer;

    @NonNull
    public final NestedScrollView filterScrollView;

    /**
     * Typed only as View because bind looks it up as a plain View, so any more specific methods
     * need a cast by the caller.
     */
    @NonNull
    public final View filterToolbar;

    @NonNull
    public final ImageView iconFilterTypeAirlines;

    @NonNull
    public final ImageView iconFilterTypeAirlines2;

    @NonNull
    public final ImageView iconFilterTypeAlliance;

    @NonNull
    public final ImageView iconFilterTypeLayoverAirports;

    /**
     * Despite its icon-like name this is a TextView. The lookup in bind casts to TextView, so the
     * view at icon_filter_type_price must be a TextView or a subclass, or bind fails with a
     * ClassCastException.
     */
    @NonNull
    public final TextView iconFilterTypePrice;

    @NonNull
    public final ImageView iconFilterTypeTime;

    /**
     * A binding for the included view with id layoutStops rather than a single view. Its own
     * children are resolved by FilterStopsBinding.bind when this binding is created.
     */
    @NonNull
    public final FilterStopsBinding stopsFilter;

    /**
     * A binding for the included view with id layoutTime, resolved through
     * TimerangeFilterListitemBinding.bind in the same way as stopsFilter.
     */
    @NonNull
    public final TimerangeFilterListitemBinding timeFilter;

    @NonNull
    public final Guideline leftGuideline;

    @NonNull
    public final LinearLayout llContainer;

    @NonNull
    public final RelativeLayout llFilterTypeAirlines;

    @NonNull
    public final RelativeLayout llFilterTypeAlliance;

    @NonNull
    public final RelativeLayout llFilterTypeLayoverAirports;

    @NonNull
    public final RelativeLayout llFilterTypePriceNStops;

    @NonNull
    public final RelativeLayout llFilterTypePricing;

    @NonNull
    public final RelativeLayout llFilterTypeTime;

    @NonNull
    public final LinearLayout mainLayout;

    @NonNull
    public final TextView numOfFlights;

    @NonNull
    public final FrameLayout priceFilterContainer;

    @NonNull
    public final Guideline rightGuideline;

    @NonNull
    public final FrameLayout switchFilterContainer;

    @NonNull
    public final FrameLayout timeFilterContainer;

    /**
     * One of four separate DigitTextView fields for the thousands, hundreds, tens and ones
     * positions. bind looks them up in the order hundreds, ones, tens, thousands, which matters
     * only for which id is reported when several are missing.
     */
    @NonNull
    public final DigitTextView tvFilterCounterDigitHundreds;

    @NonNull
    public final DigitTextView tvFilterCounterDigitOnes;

    @NonNull
    public final DigitTextView tvFilterCounterDigitTens;

    @NonNull
    public final DigitTextView tvFilterCounterDigitThousands;

    @NonNull
    public final TextView tvFilterTypeAirlines;

    @NonNull
    public final TextView tvFilterTypeAlliance;

    @NonNull
    public final TextView tvFilterTypeLayoverAirports;

    @NonNull
    public final TextView tvFilterTypePrice;

    @NonNull
    public final TextView tvFilterTypePricing;

    @NonNull
    public final TextView tvFilterTypeTime;

    /**
     * Named like a text view but typed as LinearLayout, as looked up from the id tvResultsCount.
     * Since LinearLayout has no setText, any text must go on its children.
     */
    @NonNull
    public final LinearLayout tvResultsCount;

    @NonNull
    public final View viewDividerAirlines;

    @NonNull
    public final View viewDividerAlliance;

    @NonNull
    public final View viewDividerLayoverAirports;

    @NonNull
    public final View viewDividerPrice;

    @NonNull
    public final View viewDividerTime;

    /**
     * Private, so instances can only come from bind, which has found every argument before this
     * runs. It only stores references and does no lookups or checks of its own.
     */
    private FlightFilterBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView activeFilterTimeIcon, @NonNull ImageView activeFilterTypeAirlines,
            @NonNull ImageView activeFilterTypeAirlines1, @NonNull ImageView activeFilterTypeAlliance,
            @NonNull ImageView activeFilterTypeLayoverAirports,
            @NonNull ImageView activeFilterTypePriceNStopsIcon,
            @NonNull FrameLayout airlinesFilterContainer, @NonNull Button applyFilterButton,
            @NonNull View divider1, @NonNull FrameLayout filterContainer,
            @NonNull NestedScrollView filterScrollView, @NonNull View filterToolbar,
            @NonNull ImageView iconFilterTypeAirlines, @NonNull ImageView iconFilterTypeAirlines2,
            @NonNull ImageView iconFilterTypeAlliance,
            @NonNull ImageView iconFilterTypeLayoverAirports, @NonNull TextView iconFilterTypePrice,
            @NonNull ImageView iconFilterTypeTime, @NonNull FilterStopsBinding stopsFilter,
            @NonNull TimerangeFilterListitemBinding timeFilter, @NonNull Guideline leftGuideline,
            @NonNull LinearLayout llContainer, @NonNull RelativeLayout llFilterTypeAirlines,
            @NonNull RelativeLayout llFilterTypeAlliance,
            @NonNull RelativeLayout llFilterTypeLayoverAirports,
            @NonNull RelativeLayout llFilterTypePriceNStops,
            @NonNull RelativeLayout llFilterTypePricing,
            @NonNull RelativeLayout llFilterTypeTime, @NonNull LinearLayout mainLayout,
            @NonNull TextView numOfFlights, @NonNull FrameLayout priceFilterContainer,
            @NonNull Guideline rightGuideline, @NonNull FrameLayout switchFilterContainer,
            @NonNull FrameLayout timeFilterContainer,
            @NonNull DigitTextView tvFilterCounterDigitHundreds,
            @NonNull DigitTextView tvFilterCounterDigitOnes,
            @NonNull DigitTextView tvFilterCounterDigitTens,
            @NonNull DigitTextView tvFilterCounterDigitThousands,
            @NonNull TextView tvFilterTypeAirlines, @NonNull TextView tvFilterTypeAlliance,
            @NonNull TextView tvFilterTypeLayoverAirports, @NonNull TextView tvFilterTypePrice,
            @NonNull TextView tvFilterTypePricing, @NonNull TextView tvFilterTypeTime,
            @NonNull LinearLayout tvResultsCount, @NonNull View viewDividerAirlines,
            @NonNull View viewDividerAlliance, @NonNull View viewDividerLayoverAirports,
            @NonNull View viewDividerPrice, @NonNull View viewDividerTime) {
        // Every field is final and assigned once here, so a binding always refers to the same view
        // objects; inflating the layout again needs a new binding.
        this.rootView = rootView;
        this.activeFilterTimeIcon = activeFilterTimeIcon;
        this.activeFilterTypeAirlines = activeFilterTypeAirlines;
        this.activeFilterTypeAirlines1 = activeFilterTypeAirlines1;
        this.activeFilterTypeAlliance = activeFilterTypeAlliance;
        this.activeFilterTypeLayoverAirports = activeFilterTypeLayoverAirports;
        this.activeFilterTypePriceNStopsIcon = activeFilterTypePriceNStopsIcon;
        this.airlinesFilterContainer = airlinesFilterContainer;
        this.applyFilterButton = applyFilterButton;
        this.divider1 = divider1;
        this.filterContainer = filterContainer;
        this.filterScrollView = filterScrollView;
        this.filterToolbar = filterToolbar;
        this.iconFilterTypeAirlines = iconFilterTypeAirlines;
        this.iconFilterTypeAirlines2 = iconFilterTypeAirlines2;
        this.iconFilterTypeAlliance = iconFilterTypeAlliance;
        this.iconFilterTypeLayoverAirports = iconFilterTypeLayoverAirports;
        this.iconFilterTypePrice = iconFilterTypePrice;
        this.iconFilterTypeTime = iconFilterTypeTime;
        this.stopsFilter = stopsFilter;
        this.timeFilter = timeFilter;
        this.leftGuideline = leftGuideline;
        this.llContainer = llContainer;
        this.llFilterTypeAirlines = llFilterTypeAirlines;
        this.llFilterTypeAlliance = llFilterTypeAlliance;
        this.llFilterTypeLayoverAirports = llFilterTypeLayoverAirports;
        this.llFilterTypePriceNStops = llFilterTypePriceNStops;
        this.llFilterTypePricing = llFilterTypePricing;
        this.llFilterTypeTime = llFilterTypeTime;
        this.mainLayout = mainLayout;
        this.numOfFlights = numOfFlights;
        this.priceFilterContainer = priceFilterContainer;
        this.rightGuideline = rightGuideline;
        this.switchFilterContainer = switchFilterContainer;
        this.timeFilterContainer = timeFilterContainer;
        this.tvFilterCounterDigitHundreds = tvFilterCounterDigitHundreds;
        this.tvFilterCounterDigitOnes = tvFilterCounterDigitOnes;
        this.tvFilterCounterDigitTens = tvFilterCounterDigitTens;
        this.tvFilterCounterDigitThousands = tvFilterCounterDigitThousands;
        this.tvFilterTypeAirlines = tvFilterTypeAirlines;
        this.tvFilterTypeAlliance = tvFilterTypeAlliance;
        this.tvFilterTypeLayoverAirports = tvFilterTypeLayoverAirports;
        this.tvFilterTypePrice = tvFilterTypePrice;
        this.tvFilterTypePricing = tvFilterTypePricing;
        this.tvFilterTypeTime = tvFilterTypeTime;
        this.tvResultsCount = tvResultsCount;
        this.viewDividerAirlines = viewDividerAirlines;
        this.viewDividerAlliance = viewDividerAlliance;
        this.viewDividerLayoverAirports = viewDividerLayoverAirports;
        this.viewDividerPrice = viewDividerPrice;
        this.viewDividerTime = viewDividerTime;
    }

    /**
     * Returns the root with its concrete type ConstraintLayout, for callers that need
     * layout-specific methods. getRootView returns the same object typed as View.
     */
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates to getRoot, so both methods return the same instance.
     */
    @NonNull
    public View getRootView() {
        return getRoot();
    }

    /**
     * Shorthand for inflate(inflater, null, false). The layout is inflated with no parent, so its
     * root gets no layout parameters from a container and is not attached anywhere.
     */
    @NonNull
    public static FlightFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FlightFilterBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attachToParent is true. The parent is then
        // used only to build layout parameters for the root, and the returned view is the layout's
        // own root rather than the parent. Attaching is done separately below.
        View root = inflater.inflate(R.layout.flight_filter_layout, parent, false);
        if (attachToParent) {
            // Attaching here, after inflation, keeps root pointing at the inflated
            // ConstraintLayout. parent must be non-null whenever attachToParent is true, since
            // addView is called on it directly.
            parent.addView(root);
        }
        // bind runs after any attach, so if it throws, the inflated root stays added to parent.
        return bind(root);
    }

    /**
     * Resolves every required child of rootView by id and builds the binding, or throws. rootView
     * must be the ConstraintLayout root of this layout, because it is cast to that type at the
     * end.
     */
    @NonNull
    public static FlightFilterBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that after a break it still holds the id of the
        // lookup that failed. The code after the block turns that id into a readable name.
        int id;
        // A labeled block used as an early exit. Each failed lookup breaks out to the shared error
        // path below, and full success returns from inside the block, so the code after the block
        // runs only when a view is missing.
        missingId: {
            // Each step first assigns id and then looks it up, so id always matches the view being
            // searched. Swapping those two statements would make the error message name the
            // previous view, which was found.
            id = R.id.active_filter_time_icon;
            // findChildViewById searches the descendants of rootView and returns null when none
            // has the id. The generic result is cast to the declared local type, so a view of
            // another class under this id fails with a ClassCastException instead of returning
            // null.
            ImageView activeFilterTimeIcon = ViewBindings.findChildViewById(rootView, id);
            if (activeFilterTimeIcon == null) {
                break missingId;
            }

            id = R.id.active_filter_type_airlines;
            ImageView activeFilterTypeAirlines = ViewBindings.findChildViewById(rootView, id);
            if (activeFilterTypeAirlines == null) {
                break missingId;
            }

            id = R.id.active_filter_type_airlines1;
            ImageView activeFilterTypeAirlines1 = ViewBindings.findChildViewById(rootView, id);
            if (activeFilterTypeAirlines1 == null) {
                break missingId;
            }

            id = R.id.active_filter_type_alliance;
            ImageView activeFilterTypeAlliance = ViewBindings.findChildViewById(rootView, id);
            if (activeFilterTypeAlliance == null) {
                break missingId;
            }

            id = R.id.active_filter_type_layover_airports;
            ImageView activeFilterTypeLayoverAirports = ViewBindings.findChildViewById(rootView, id);
            if (activeFilterTypeLayoverAirports == null) {
                break missingId;
            }

            id = R.id.active_filter_type_price_n_stops_icon;
            ImageView activeFilterTypePriceNStopsIcon = ViewBindings.findChildViewById(rootView, id);
            if (activeFilterTypePriceNStopsIcon == null) {
                break missingId;
            }

            id = R.id.airlinesFilterContainer;
            FrameLayout airlinesFilterContainer = ViewBindings.findChildViewById(rootView, id);
            if (airlinesFilterContainer == null) {
                break missingId;
            }

            // Example: if only btn_apply_filter is missing, the first seven lookups succeed. This
            // line sets id to R.id.btn_apply_filter, the null check breaks out, and the exception
            // message ends with the resource name of btn_apply_filter. A missing view later in the
            // sequence is not reported.
            id = R.id.btn_apply_filter;
            Button applyFilterButton = ViewBindings.findChildViewById(rootView, id);
            if (applyFilterButton == null) {
                break missingId;
            }

            id = R.id.divider1;
            View divider1 = ViewBindings.findChildViewById(rootView, id);
            if (divider1 == null) {
                break missingId;
            }

            id = R.id.filter_container;
            FrameLayout filterContainer = ViewBindings.findChildViewById(rootView, id);
            if (filterContainer == null) {
                break missingId;
            }

            id = R.id.filterScrollView;
            NestedScrollView filterScrollView = ViewBindings.findChildViewById(rootView, id);
            if (filterScrollView == null) {
                break missingId;
            }

            id = R.id.filter_toolbar;
            View filterToolbar = ViewBindings.findChildViewById(rootView, id);
            if (filterToolbar == null) {
                break missingId;
            }

            id = R.id.icon_filter_type_airlines;
            ImageView iconFilterTypeAirlines = ViewBindings.findChildViewById(rootView, id);
            if (iconFilterTypeAirlines == null) {
                break missingId;
            }

            id = R.id.icon_filter_type_airlines2;
            ImageView iconFilterTypeAirlines2 = ViewBindings.findChildViewById(rootView, id);
            if (iconFilterTypeAirlines2 == null) {
                break missingId;
            }

            id = R.id.icon_filter_type_alliance;
            ImageView iconFilterTypeAlliance = ViewBindings.findChildViewById(rootView, id);
            if (iconFilterTypeAlliance == null) {
                break missingId;
            }

            id = R.id.icon_filter_type_layover_airports;
            ImageView iconFilterTypeLayoverAirports = ViewBindings.findChildViewById(rootView, id);
            if (iconFilterTypeLayoverAirports == null) {
                break missingId;
            }

            id = R.id.icon_filter_type_price;
            TextView iconFilterTypePrice = ViewBindings.findChildViewById(rootView, id);
            if (iconFilterTypePrice == null) {
                break missingId;
            }

            id = R.id.icon_filter_type_time;
            ImageView iconFilterTypeTime = ViewBindings.findChildViewById(rootView, id);
            if (iconFilterTypeTime == null) {
                break missingId;
            }

            // The included stops layout is first found as a plain View, so its absence is reported
            // with the id layoutStops like any other view.
            id = R.id.layoutStops;
            View layoutStops = ViewBindings.findChildViewById(rootView, id);
            if (layoutStops == null) {
                break missingId;
            }
            // Hands the included layout's own children to FilterStopsBinding.bind. Nothing here
            // catches exceptions, so anything that call throws propagates unchanged and this
            // method's own error path is not reached.
            FilterStopsBinding stopsFilter = FilterStopsBinding.bind(layoutStops);

            id = R.id.layoutTime;
            View layoutTime = ViewBindings.findChildViewById(rootView, id);
            if (layoutTime == null) {
                break missingId;
            }
            // Same pattern for the time-range include: it is found by layoutTime, then bound by
            // TimerangeFilterListitemBinding.bind, whose exceptions also propagate unchanged.
            TimerangeFilterListitemBinding timeFilter = TimerangeFilterListitemBinding.bind(layoutTime);

            // Guidelines are views in the hierarchy, so they are required and looked up like any
            // other child.
            id = R.id.leftGuideline;
            Guideline leftGuideline = ViewBindings.findChildViewById(rootView, id);
            if (leftGuideline == null) {
                break missingId;
            }

            id = R.id.llContainer;
            LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
            if (llContainer == null) {
                break missingId;
            }

            id = R.id.ll_filter_type_airlines;
            RelativeLayout llFilterTypeAirlines = ViewBindings.findChildViewById(rootView, id);
            if (llFilterTypeAirlines == null) {
                break missingId;
            }

            id = R.id.ll_filter_type_alliance;
            RelativeLayout llFilterTypeAlliance = ViewBindings.findChildViewById(rootView, id);
            if (llFilterTypeAlliance == null) {
                break missingId;
            }

            id = R.id.ll_filter_type_layover_airports;
            RelativeLayout llFilterTypeLayoverAirports = ViewBindings.findChildViewById(rootView, id);
            if (llFilterTypeLayoverAirports == null) {
                break missingId;
            }

            id = R.id.ll_filter_type_price_n_stops;
            RelativeLayout llFilterTypePriceNStops = ViewBindings.findChildViewById(rootView, id);
            if (llFilterTypePriceNStops == null) {
                break missingId;
            }

            id = R.id.ll_filter_type_pricing;
            RelativeLayout llFilterTypePricing = ViewBindings.findChildViewById(rootView, id);
            if (llFilterTypePricing == null) {
                break missingId;
            }

            id = R.id.ll_filter_type_time;
            RelativeLayout llFilterTypeTime = ViewBindings.findChildViewById(rootView, id);
            if (llFilterTypeTime == null) {
                break missingId;
            }

            id = R.id.main_layout;
            LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
            if (mainLayout == null) {
                break missingId;
            }

            id = R.id.numOfFlights;
            TextView numOfFlights = ViewBindings.findChildViewById(rootView, id);
            if (numOfFlights == null) {
                break missingId;
            }

            id = R.id.priceFilterContainer;
            FrameLayout priceFilterContainer = ViewBindings.findChildViewById(rootView, id);
            if (priceFilterContainer == null) {
                break missingId;
            }

            id = R.id.rightGuideline;
            Guideline rightGuideline = ViewBindings.findChildViewById(rootView, id);
            if (rightGuideline == null) {
                break missingId;
            }

            id = R.id.switchFilterContainer;
            FrameLayout switchFilterContainer = ViewBindings.findChildViewById(rootView, id);
            if (switchFilterContainer == null) {
                break missingId;
            }

            id = R.id.timeFilterContainer;
            FrameLayout timeFilterContainer = ViewBindings.findChildViewById(rootView, id);
            if (timeFilterContainer == null) {
                break missingId;
            }

            // Each counter digit is required on its own, so removing any one from the layout makes
            // bind throw even if the others are present.
            id = R.id.tv_filter_counter_digit_hundreds;
            DigitTextView tvFilterCounterDigitHundreds = ViewBindings.findChildViewById(rootView, id);
            if (tvFilterCounterDigitHundreds == null) {
                break missingId;
            }

            id = R.id.tv_filter_counter_digit_ones;
            DigitTextView tvFilterCounterDigitOnes = ViewBindings.findChildViewById(rootView, id);
            if (tvFilterCounterDigitOnes == null) {
                break missingId;
            }

            id = R.id.tv_filter_counter_digit_tens;
            DigitTextView tvFilterCounterDigitTens = ViewBindings.findChildViewById(rootView, id);
            if (tvFilterCounterDigitTens == null) {
                break missingId;
            }

            id = R.id.tv_filter_counter_digit_thousands;
            DigitTextView tvFilterCounterDigitThousands = ViewBindings.findChildViewById(rootView, id);
            if (tvFilterCounterDigitThousands == null) {
                break missingId;
            }

            id = R.id.tv_filter_type_airlines;
            TextView tvFilterTypeAirlines = ViewBindings.findChildViewById(rootView, id);
            if (tvFilterTypeAirlines == null) {
                break missingId;
            }

            id = R.id.tv_filter_type_alliance;
            TextView tvFilterTypeAlliance = ViewBindings.findChildViewById(rootView, id);
            if (tvFilterTypeAlliance == null) {
                break missingId;
            }

            id = R.id.tv_filter_type_layover_airports;
            TextView tvFilterTypeLayoverAirports = ViewBindings.findChildViewById(rootView, id);
            if (tvFilterTypeLayoverAirports == null) {
                break missingId;
            }

            id = R.id.tv_filter_type_price;
            TextView tvFilterTypePrice = ViewBindings.findChildViewById(rootView, id);
            if (tvFilterTypePrice == null) {
                break missingId;
            }

            id = R.id.tv_filter_type_pricing;
            TextView tvFilterTypePricing = ViewBindings.findChildViewById(rootView, id);
            if (tvFilterTypePricing == null) {
                break missingId;
            }

            id = R.id.tv_filter_type_time;
            TextView tvFilterTypeTime = ViewBindings.findChildViewById(rootView, id);
            if (tvFilterTypeTime == null) {
                break missingId;
            }

            id = R.id.tvResultsCount;
            LinearLayout tvResultsCount = ViewBindings.findChildViewById(rootView, id);
            if (tvResultsCount == null) {
                break missingId;
            }

            id = R.id.view_divider_airlines;
            View viewDividerAirlines = ViewBindings.findChildViewById(rootView, id);
            if (viewDividerAirlines == null) {
                break missingId;
            }

            id = R.id.view_divider_alliance;
            View viewDividerAlliance = ViewBindings.findChildViewById(rootView, id);
            if (viewDividerAlliance == null) {
                break missingId;
            }

            id = R.id.view_divider_layover_airports;
            View viewDividerLayoverAirports = ViewBindings.findChildViewById(rootView, id);
            if (viewDividerLayoverAirports == null) {
                break missingId;
            }

            id = R.id.view_divider_price;
            View viewDividerPrice = ViewBindings.findChildViewById(rootView, id);
            if (viewDividerPrice == null) {
                break missingId;
            }

            // The last required lookup; once it succeeds, every local holds a non-null view.
            id = R.id.view_divider_time;
            View viewDividerTime = ViewBindings.findChildViewById(rootView, id);
            if (viewDividerTime == null) {
                break missingId;
            }

            // The cast of rootView to ConstraintLayout happens only after all lookups succeed. A
            // root of another type therefore passes the id checks and then fails here with a
            // ClassCastException rather than with the missing-view message.
            return new FlightFilterBinding((ConstraintLayout) rootView, activeFilterTimeIcon,
                    activeFilterTypeAirlines, activeFilterTypeAirlines1, activeFilterTypeAlliance,
                    activeFilterTypeLayoverAirports, activeFilterTypePriceNStopsIcon,
                    airlinesFilterContainer, applyFilterButton, divider1, filterContainer,
                    filterScrollView, filterToolbar, iconFilterTypeAirlines, iconFilterTypeAirlines2,
                    iconFilterTypeAlliance, iconFilterTypeLayoverAirports, iconFilterTypePrice,
                    iconFilterTypeTime, stopsFilter, timeFilter, leftGuideline, llContainer,
                    llFilterTypeAirlines, llFilterTypeAlliance, llFilterTypeLayoverAirports,
                    llFilterTypePriceNStops, llFilterTypePricing, llFilterTypeTime, mainLayout,
                    numOfFlights, priceFilterContainer, rightGuideline, switchFilterContainer,
                    timeFilterContainer, tvFilterCounterDigitHundreds, tvFilterCounterDigitOnes,
                    tvFilterCounterDigitTens, tvFilterCounterDigitThousands, tvFilterTypeAirlines,
                    tvFilterTypeAlliance, tvFilterTypeLayoverAirports, tvFilterTypePrice,
                    tvFilterTypePricing, tvFilterTypeTime, tvResultsCount, viewDividerAirlines,
                    viewDividerAlliance, viewDividerLayoverAirports, viewDividerPrice, viewDividerTime);
        }
        // Reached only through a break. getResourceName turns the numeric id into its full
        // package:type/entry name, using the resources of rootView.
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries that name, so callers see which required view was absent, and no
        // partly filled binding is ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
