/*
 * Holds typed references to every view in a one-way international flight list row, so a caller can
 * fill in times, cities, price, stops and badges without searching the view tree again. An inflate
 * method creates the row from its layout and passes it to bind, or bind is called on an existing
 * view. bind checks its ids one after another in a fixed order and throws a NullPointerException
 * naming the first one not found. Only when all of them resolve does it build the holder. Each
 * field is final after construction, and the root appears both through getRoot and as
 * rootContainer, the same LinearLayout.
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

import com.zalritro.flights.R;
import com.zalritro.appcommons.customviews.BaseTextView;

import util.ViewBindings2;

// Binds to: layout/international_flight_one_way_list_item_layout_fragment.xml
public final class InternationalFlightOneWayItemBinding {
    /**
     * Private root of the row, returned by getRoot; the same object is also public as
     * rootContainer.
     */
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final ImageView airlineLogo;

    @NonNull
    public final BaseTextView arrivalCity;

    @NonNull
    public final BaseTextView arrivalTime;

    @NonNull
    public final ImageView bulletCenter;

    @NonNull
    public final ImageView bulletLeft;

    @NonNull
    public final ImageView bulletRight;

    @NonNull
    public final TextView currentPrice;

    /**
     * Declared as a plain View, so bind does no cast and any view type under that id is accepted.
     */
    @NonNull
    public final View departArrivalSeparator;

    @NonNull
    public final BaseTextView departCity;

    @NonNull
    public final BaseTextView departTime;

    @NonNull
    public final TextView description;

    @NonNull
    public final LinearLayout ecashAmountLayout;

    @NonNull
    public final TextView ecashDescription;

    @NonNull
    public final LinearLayout equalFareFlightCountLayout;

    @NonNull
    public final TextView equalPriceFlightCountText;

    @NonNull
    public final BaseTextView flightCode;

    @NonNull
    public final LinearLayout flightDetailsLayout;

    /**
     * Typed as LinearLayout, so bind's cast throws ClassCastException if a different view type
     * carries this id.
     */
    @NonNull
    public final LinearLayout flightDetailsRelativeLayout;

    @NonNull
    public final LinearLayout flightTimeTaken;

    /**
     * Not looked up by id; bind sets it to the root view itself.
     */
    @NonNull
    public final LinearLayout rootContainer;

    @NonNull
    public final LinearLayout flightArrivalLayout;

    @NonNull
    public final LinearLayout flightDetailsContainer;

    /**
     * Plain View like departArrivalSeparator, so its lookup also skips any cast.
     */
    @NonNull
    public final View careLayout;

    @NonNull
    public final LinearLayout llDescription;

    @NonNull
    public final LinearLayout logoLayout;

    @NonNull
    public final RelativeLayout originDestinationStopsLayout;

    @NonNull
    public final TextView departureCityText;

    @NonNull
    public final TextView destinationCityText;

    @NonNull
    public final RelativeLayout timeLayout;

    @NonNull
    public final BaseTextView totalStops;

    @NonNull
    public final BaseTextView totalTravelTime;

    @NonNull
    public final BaseTextView dayDate;

    @NonNull
    public final BaseTextView arrivalDayDate;

    /**
     * Private so instances come only from bind, which passes non-null values after checking them.
     * Many parameters share a type, for example twelve BaseTextView ones, so swapping two in the
     * call would still compile and wire the wrong views; the order must match bind exactly.
     */
    private InternationalFlightOneWayItemBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull ImageView airlineLogo,
            @NonNull BaseTextView arrivalCity,
            @NonNull BaseTextView arrivalTime,
            @NonNull ImageView bulletCenter,
            @NonNull ImageView bulletLeft,
            @NonNull ImageView bulletRight,
            @NonNull TextView currentPrice,
            @NonNull View departArrivalSeparator,
            @NonNull BaseTextView departCity,
            @NonNull BaseTextView departTime,
            @NonNull TextView description,
            @NonNull LinearLayout ecashAmountLayout,
            @NonNull TextView ecashDescription,
            @NonNull LinearLayout equalFareFlightCountLayout,
            @NonNull TextView equalPriceFlightCountText,
            @NonNull BaseTextView flightCode,
            @NonNull LinearLayout flightDetailsLayout,
            @NonNull LinearLayout flightDetailsRelativeLayout,
            @NonNull LinearLayout flightTimeTaken,
            @NonNull LinearLayout rootContainer,
            @NonNull LinearLayout flightArrivalLayout,
            @NonNull LinearLayout flightDetailsContainer,
            @NonNull View careLayout,
            @NonNull LinearLayout llDescription,
            @NonNull LinearLayout logoLayout,
            @NonNull RelativeLayout originDestinationStopsLayout,
            @NonNull TextView departureCityText,
            @NonNull TextView destinationCityText,
            @NonNull RelativeLayout timeLayout,
            @NonNull BaseTextView totalStops,
            @NonNull BaseTextView totalTravelTime,
            @NonNull BaseTextView dayDate,
            @NonNull BaseTextView arrivalDayDate
    ) {
        this.rootLayout = rootLayout;
        this.airlineLogo = airlineLogo;
        this.arrivalCity = arrivalCity;
        this.arrivalTime = arrivalTime;
        this.bulletCenter = bulletCenter;
        this.bulletLeft = bulletLeft;
        this.bulletRight = bulletRight;
        this.currentPrice = currentPrice;
        this.departArrivalSeparator = departArrivalSeparator;
        this.departCity = departCity;
        this.departTime = departTime;
        this.description = description;
        this.ecashAmountLayout = ecashAmountLayout;
        this.ecashDescription = ecashDescription;
        this.equalFareFlightCountLayout = equalFareFlightCountLayout;
        this.equalPriceFlightCountText = equalPriceFlightCountText;
        this.flightCode = flightCode;
        this.flightDetailsLayout = flightDetailsLayout;
        this.flightDetailsRelativeLayout = flightDetailsRelativeLayout;
        this.flightTimeTaken = flightTimeTaken;
        this.rootContainer = rootContainer;
        this.flightArrivalLayout = flightArrivalLayout;
        this.flightDetailsContainer = flightDetailsContainer;
        this.careLayout = careLayout;
        this.llDescription = llDescription;
        this.logoLayout = logoLayout;
        this.originDestinationStopsLayout = originDestinationStopsLayout;
        this.departureCityText = departureCityText;
        this.destinationCityText = destinationCityText;
        this.timeLayout = timeLayout;
        this.totalStops = totalStops;
        this.totalTravelTime = totalTravelTime;
        this.dayDate = dayDate;
        this.arrivalDayDate = arrivalDayDate;
    }

    @NonNull
    public View getRootView() {
        // Same object as getRoot, returned as View.
        return getRoot();
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static InternationalFlightOneWayItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no container layout params and stays detached
        // until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InternationalFlightOneWayItemBinding inflate(
            @NonNull LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // false keeps the inflater from attaching the row while still letting it use parent for
        // layout params. Attaching is done by hand in the next step, and only when asked.
        View root = inflater.inflate(R.layout.international_flight_one_way_list_item_layout_fragment, parent, false);
        // attachToParent true with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InternationalFlightOneWayItemBinding bind(@NonNull View rootView) {
        // Reused for every lookup so that missingId always gets the id that just came back null.
        int id;

        // Lookups run in this order and each throws as soon as its view is missing. If
        // airline_logo_imageview and total_stops are both absent, the message names
        // airline_logo_imageview and total_stops is never checked.
        id = R.id.airline_logo_imageview;
        ImageView airlineLogo = (ImageView) ViewBindings2.findChildViewById(rootView, id);
        if (airlineLogo == null) {
            throw missingId(rootView, id);
        }

        id = R.id.arrival_city_textview;
        // A view that exists under this id but is not a BaseTextView fails here with
        // ClassCastException instead of the missing-id NullPointerException.
        BaseTextView arrivalCity = (BaseTextView) ViewBindings2.findChildViewById(rootView, id);
        if (arrivalCity == null) {
            throw missingId(rootView, id);
        }

        id = R.id.arrival_time_textview;
        BaseTextView arrivalTime = (BaseTextView) ViewBindings2.findChildViewById(rootView, id);
        if (arrivalTime == null) {
            throw missingId(rootView, id);
        }

        id = R.id.bullet_font_center;
        ImageView bulletCenter = (ImageView) ViewBindings2.findChildViewById(rootView, id);
        if (bulletCenter == null) {
            throw missingId(rootView, id);
        }

        id = R.id.bullet_font_left;
        ImageView bulletLeft = (ImageView) ViewBindings2.findChildViewById(rootView, id);
        if (bulletLeft == null) {
            throw missingId(rootView, id);
        }

        id = R.id.bullet_font_right;
        ImageView bulletRight = (ImageView) ViewBindings2.findChildViewById(rootView, id);
        if (bulletRight == null) {
            throw missingId(rootView, id);
        }

        id = R.id.current_price_textview;
        TextView currentPrice = (TextView) ViewBindings2.findChildViewById(rootView, id);
        if (currentPrice == null) {
            throw missingId(rootView, id);
        }

        id = R.id.depart_arrival_seperator_view;
        // No cast here, because the field accepts any View.
        View departArrivalSeparator = ViewBindings2.findChildViewById(rootView, id);
        if (departArrivalSeparator == null) {
            throw missingId(rootView, id);
        }

        id = R.id.depart_city_textview;
        BaseTextView departCity = (BaseTextView) ViewBindings2.findChildViewById(rootView, id);
        if (departCity == null) {
            throw missingId(rootView, id);
        }

        id = R.id.depart_time_textview;
        BaseTextView departTime = (BaseTextView) ViewBindings2.findChildViewById(rootView, id);
        if (departTime == null) {
            throw missingId(rootView, id);
        }

        // The id is named description and the field uses the same name.
        id = R.id.description;
        TextView description = (TextView) ViewBindings2.findChildViewById(rootView, id);
        if (description == null) {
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

        id = R.id.equal_fare_flight_count;
        LinearLayout equalFareFlightCountLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
        if (equalFareFlightCountLayout == null) {
            throw missingId(rootView, id);
        }

        id = R.id.equal_price_flight_count_text;
        TextView equalPriceFlightCountText = (TextView) ViewBindings2.findChildViewById(rootView, id);
        if (equalPriceFlightCountText == null) {
            throw missingId(rootView, id);
        }

        id = R.id.flight_code_textview;
        BaseTextView flightCode = (BaseTextView) ViewBindings2.findChildViewById(rootView, id);
        if (flightCode == null) {
            throw missingId(rootView, id);
        }

        id = R.id.flight_details_layout;
        LinearLayout flightDetailsLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
        if (flightDetailsLayout == null) {
            throw missingId(rootView, id);
        }

        // The id and field both read as a relative layout, yet the cast requires a LinearLayout.
        id = R.id.flight_details_relativelayout;
        LinearLayout flightDetailsRelativeLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
        if (flightDetailsRelativeLayout == null) {
            throw missingId(rootView, id);
        }

        // Unlike most ids here, this one is written in camel case, as are layoutFlightArrival,
        // layoutFlightDetails, textDepartureCity and textDestinationCity.
        id = R.id.flightTimeTaken;
        LinearLayout flightTimeTaken = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
        if (flightTimeTaken == null) {
            throw missingId(rootView, id);
        }

        // Taken from the root instead of found by id; the cast throws ClassCastException if the
        // root is not a LinearLayout, and by then the earlier lookups have already run.
        LinearLayout rootContainer = (LinearLayout) rootView;

        id = R.id.layoutFlightArrival;
        LinearLayout flightArrivalLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
        if (flightArrivalLayout == null) {
            throw missingId(rootView, id);
        }

        id = R.id.layoutFlightDetails;
        LinearLayout flightDetailsContainer = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
        if (flightDetailsContainer == null) {
            throw missingId(rootView, id);
        }

        // Stored as a plain View under the name careLayout, so any view type at this id passes.
        id = R.id.layout_yatra_care;
        View careLayout = ViewBindings2.findChildViewById(rootView, id);
        if (careLayout == null) {
            throw missingId(rootView, id);
        }

        id = R.id.ll_description;
        LinearLayout llDescription = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
        if (llDescription == null) {
            throw missingId(rootView, id);
        }

        id = R.id.logo_linearlayout;
        LinearLayout logoLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
        if (logoLayout == null) {
            throw missingId(rootView, id);
        }

        id = R.id.origin_destination_stops_layout;
        RelativeLayout originDestinationStopsLayout = (RelativeLayout) ViewBindings2.findChildViewById(rootView, id);
        if (originDestinationStopsLayout == null) {
            throw missingId(rootView, id);
        }

        // departureCityText and destinationCityText are kept separate from departCity and
        // arrivalCity; they are two more pairs of city views, found by different ids.
        id = R.id.textDepartureCity;
        TextView departureCityText = (TextView) ViewBindings2.findChildViewById(rootView, id);
        if (departureCityText == null) {
            throw missingId(rootView, id);
        }

        id = R.id.textDestinationCity;
        TextView destinationCityText = (TextView) ViewBindings2.findChildViewById(rootView, id);
        if (destinationCityText == null) {
            throw missingId(rootView, id);
        }

        id = R.id.time_relativelayout;
        RelativeLayout timeLayout = (RelativeLayout) ViewBindings2.findChildViewById(rootView, id);
        if (timeLayout == null) {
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

        // Departure-side day and date label; its arrival counterpart is checked next under the id
        // with the arrival suffix.
        id = R.id.tv_day_date;
        BaseTextView dayDate = (BaseTextView) ViewBindings2.findChildViewById(rootView, id);
        if (dayDate == null) {
            throw missingId(rootView, id);
        }

        // Last check. Reaching the constructor means every id above was found.
        id = R.id.tv_day_date_arrival;
        BaseTextView arrivalDayDate = (BaseTextView) ViewBindings2.findChildViewById(rootView, id);
        if (arrivalDayDate == null) {
            throw missingId(rootView, id);
        }

        // The argument order mirrors the constructor exactly. rootView is passed first as the
        // root, while rootContainer holds the same object.
        return new InternationalFlightOneWayItemBinding(
                (LinearLayout) rootView,
                airlineLogo,
                arrivalCity,
                arrivalTime,
                bulletCenter,
                bulletLeft,
                bulletRight,
                currentPrice,
                departArrivalSeparator,
                departCity,
                departTime,
                description,
                ecashAmountLayout,
                ecashDescription,
                equalFareFlightCountLayout,
                equalPriceFlightCountText,
                flightCode,
                flightDetailsLayout,
                flightDetailsRelativeLayout,
                flightTimeTaken,
                rootContainer,
                flightArrivalLayout,
                flightDetailsContainer,
                careLayout,
                llDescription,
                logoLayout,
                originDestinationStopsLayout,
                departureCityText,
                destinationCityText,
                timeLayout,
                totalStops,
                totalTravelTime,
                dayDate,
                arrivalDayDate
        );
    }

    /**
     * Builds the exception without throwing it, so each caller writes throw and the compiler sees
     * that the branch ends there.
     */
    private static NullPointerException missingId(@NonNull View rootView, int id) {
        String idName = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + idName);
    }
}
