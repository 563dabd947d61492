/*
 * Wraps the root of the view_flight_one_way_fragment_shimmer layout, which binds no child views,
 * so bind only checks the root for null and casts it to LinearLayout.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.zalritro.flights.R;

public final class OneWayShimmerBinding {
    @NonNull
    private final LinearLayout rootView;

    private OneWayShimmerBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public View getRoot() {
        return getRootView();
    }

    @NonNull
    public LinearLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static OneWayShimmerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OneWayShimmerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view the layout's root; attaching, which needs a
        // non-null parent, is done by addView.
        View root = inflater.inflate(R.layout.view_flight_one_way_fragment_shimmer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OneWayShimmerBinding bind(@NonNull View rootView) {
        // Checked explicitly because @NonNull is not enforced at run time; a null root fails here
        // with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not a LinearLayout.
        return new OneWayShimmerBinding((LinearLayout) rootView);
    }
}
