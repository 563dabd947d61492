/*
 * Gives typed access to the single expandable list in the flight stats layout, created either by
 * inflating R.layout.flight_stats_fragment_layout or by binding an existing root. bind requires
 * the list view with id flightstats_listview and throws a NullPointerException naming that id if
 * it is missing.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.zalritro.flights.R;

/**
 * Holds the views of {@code flight_stats_fragment_layout.xml} and provides
 * type-safe access to them.
 */
public final class FlightStatsBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ExpandableListView flightStatsListView;

    private FlightStatsBinding(@NonNull RelativeLayout rootView,
            @NonNull ExpandableListView flightStatsListView) {
        this.rootView = rootView;
        this.flightStatsListView = flightStatsListView;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public View getRootView() {
        return getRoot();
    }

    @NonNull
    public static FlightStatsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FlightStatsBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the result is always the layout's RelativeLayout root,
        // then attaches manually when asked; parent must be non-null in that case.
        View root = inflater.inflate(R.layout.flight_stats_fragment_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FlightStatsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.flightstats_listview;
            ExpandableListView flightStatsListView = ViewBindings.findChildViewById(rootView, id);
            if (flightStatsListView == null) {
                break missingId;
            }

            // rootView is cast to RelativeLayout only after the list is found, so a root of
            // another type fails here with a ClassCastException.
            return new FlightStatsBinding((RelativeLayout) rootView, flightStatsListView);
        }
        // id can only hold flightstats_listview, the one lookup, so the message always names that
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
