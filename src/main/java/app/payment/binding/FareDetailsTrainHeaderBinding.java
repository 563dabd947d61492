/*
 * Binds the dialog_fare_details_train_header layout. inflate builds the tree, and bind resolves
 * eight required children into final fields of a holder whose root must be a LinearLayout. Lookups
 * run in a fixed order, each one only after the previous one returned non-null. A failure
 * therefore reports the first missing child in that order and leaves the rest unchecked. Seven of
 * the children are text views for departure and arrival details, and one is a LinearLayout.
 */
package app.payment.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.payment.R;

import util.ViewBindings2;

public final class FareDetailsTrainHeaderBinding {
    /**
     * Root of the tree, obtained by casting rootView in bind after every child lookup succeeds.
     */
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final TextView arrivalCityText;

    @NonNull
    public final TextView arrivalDateText;

    @NonNull
    public final TextView arrivalTimeText;

    @NonNull
    public final TextView departureAirlineCodeText;

    @NonNull
    public final TextView departureCityText;

    @NonNull
    public final TextView departureDateText;

    @NonNull
    public final TextView departureTimeText;

    /**
     * Found by id inside the root, unlike rootLayout, which is rootView itself.
     */
    @NonNull
    public final LinearLayout paxInfoContainerLayout;

    /**
     * The text parameters follow bind's lookup order, not the field order: departure airline code
     * first, then arrival date, time and city, then departure date, time and city.
     */
    private FareDetailsTrainHeaderBinding(@NonNull LinearLayout rootLayout,
            @NonNull TextView departureAirlineCodeText, @NonNull TextView arrivalDateText,
            @NonNull TextView arrivalTimeText, @NonNull TextView arrivalCityText,
            @NonNull TextView departureDateText, @NonNull TextView departureTimeText,
            @NonNull TextView departureCityText,
            @NonNull LinearLayout paxInfoContainerLayout) {
        this.rootLayout = rootLayout;
        this.departureAirlineCodeText = departureAirlineCodeText;
        this.arrivalDateText = arrivalDateText;
        this.arrivalTimeText = arrivalTimeText;
        this.arrivalCityText = arrivalCityText;
        this.departureDateText = departureDateText;
        this.departureTimeText = departureTimeText;
        this.departureCityText = departureCityText;
        this.paxInfoContainerLayout = paxInfoContainerLayout;
    }

    @NonNull
    public View getRoot() {
        return getRootLayout();
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    public static FareDetailsTrainHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return FareDetailsTrainHeaderBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static FareDetailsTrainHeaderBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToRoot) {
        // Attach is forced to false so the layout's own root is returned; when attachToRoot is
        // true it is added to parent below, which then must not be null.
        View root = inflater.inflate(R.layout.dialog_fare_details_train_header, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return FareDetailsTrainHeaderBinding.bind(root);
    }

    @NonNull
    public static FareDetailsTrainHeaderBinding bind(@NonNull View rootView) {
        // id tracks the most recent lookup so the throw at the end can name the child that was
        // missing.
        int id;
        id = R.id.dep_airline_code;
        TextView departureAirlineCodeText = ViewBindings2.findChildViewById(rootView, id);
        if (departureAirlineCodeText != null) {
            id = R.id.flight_arr_date;
            TextView arrivalDateText = ViewBindings2.findChildViewById(rootView, id);
            if (arrivalDateText != null) {
                id = R.id.flight_arr_time;
                TextView arrivalTimeText = ViewBindings2.findChildViewById(rootView, id);
                if (arrivalTimeText != null) {
                    id = R.id.flight_arrival_city_textview;
                    TextView arrivalCityText = ViewBindings2.findChildViewById(rootView, id);
                    if (arrivalCityText != null) {
                        // If flight_dep_date is absent, the four lookups before it have already
                        // run, id holds R.id.flight_dep_date, and the three lookups after it never
                        // run.
                        id = R.id.flight_dep_date;
                        TextView departureDateText = ViewBindings2.findChildViewById(rootView, id);
                        if (departureDateText != null) {
                            id = R.id.flight_dep_time;
                            TextView departureTimeText = ViewBindings2.findChildViewById(rootView, id);
                            if (departureTimeText != null) {
                                id = R.id.flight_departure_city_textview;
                                TextView departureCityText = ViewBindings2.findChildViewById(rootView, id);
                                if (departureCityText != null) {
                                    id = R.id.pax_info_container_layout;
                                    LinearLayout paxInfoContainerLayout = ViewBindings2.findChildViewById(rootView, id);
                                    if (paxInfoContainerLayout != null) {
                                        // A root that is not a LinearLayout fails here with
                                        // ClassCastException, after all eight children were found.
                                        return new FareDetailsTrainHeaderBinding((LinearLayout) rootView, departureAirlineCodeText, arrivalDateText, arrivalTimeText, arrivalCityText, departureDateText, departureTimeText, departureCityText, paxInfoContainerLayout);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // A required child view was not found; id holds the one that was missing
        String resourceName = rootView.getResources().getResourceName(id);
        // The message carries the full resource name of id, for example the flight_dep_date entry
        // in the case above.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
