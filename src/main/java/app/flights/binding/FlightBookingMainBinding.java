/*
 * Binds the activity_flight_booking_main layout, whose RelativeLayout root holds a single
 * FrameLayout, exposed as flightBookingFragmentHolder, for callers to place content into. inflate
 * creates the tree and passes it to bind, which checks that the holder exists before building the
 * binding.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.zalritro.flights.R;

public final class FlightBookingMainBinding {
    @NonNull
    public final FrameLayout flightBookingFragmentHolder;
    @NonNull
    private final RelativeLayout rootView;

    private FlightBookingMainBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flightBookingFragmentHolder) {
        this.rootView = rootView;
        this.flightBookingFragmentHolder = flightBookingFragmentHolder;
    }

    // Same root, typed as a plain View.
    @NonNull
    public View getRootView() {
        return getRoot();
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FlightBookingMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FlightBookingMainBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view as the inflated root rather than the parent, which
        // is what bind needs; attachment happens only when asked for.
        View root = inflater.inflate(R.layout.activity_flight_booking_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FlightBookingMainBinding bind(@NonNull View rootView) {
        int id = R.id.flight_booking_fragment_holder;
        FrameLayout flightBookingFragmentHolder = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (flightBookingFragmentHolder != null) {
            return new FlightBookingMainBinding((RelativeLayout) rootView, flightBookingFragmentHolder);
        }
        // Reached only when the holder lookup returns null; the exception message carries its full
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
