/*
 * Wraps an inflated fare-child row so callers reach its swipe icon, category layout, child layout
 * and service label through typed fields instead of repeated id lookups. Either inflate method
 * builds the row from its layout and passes it to bind, or bind is called directly on an existing
 * view. bind resolves each child by id, stops at the first missing one with a NullPointerException
 * that names it, and only then creates the holder. Its fields are final once constructed. The root
 * is exposed twice, through getRoot and as the public rootContainer, and both hold the same
 * LinearLayout.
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

import util.ViewBindings2;

// Binds to: layout/row_flight_branded_fare_child.xml
public final class FlightBrandedFareChildBinding {
    /**
     * Root of the row, kept private so callers reach it only through getRoot or getRootView.
     */
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final ImageView swipeIcon;

    @NonNull
    public final LinearLayout brandedCategoryLayout;

    @NonNull
    public final LinearLayout rootContainer;

    @NonNull
    public final RelativeLayout childLayout;

    @NonNull
    public final TextView serviceText;

    private FlightBrandedFareChildBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull ImageView swipeIcon,
            @NonNull LinearLayout brandedCategoryLayout,
            @NonNull LinearLayout rootContainer,
            @NonNull RelativeLayout childLayout,
            @NonNull TextView serviceText
    ) {
        this.rootLayout = rootLayout;
        this.swipeIcon = swipeIcon;
        this.brandedCategoryLayout = brandedCategoryLayout;
        this.rootContainer = rootContainer;
        this.childLayout = childLayout;
        this.serviceText = serviceText;
    }

    @NonNull
    public View getRootView() {
        // Returns the same object as getRoot, widened to View for callers that do not need the
        // LinearLayout type.
        return getRoot();
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FlightBrandedFareChildBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with false gives the root no layout params from a container and attaches
        // it nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FlightBrandedFareChildBinding inflate(
            @NonNull LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent is passed with false so the inflater can take layout params from it without
        // attaching; attaching happens only in the next step. With attachToParent true, parent
        // must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.row_flight_branded_fare_child, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FlightBrandedFareChildBinding bind(@NonNull View rootView) {
        // id always holds the lookup being tried, so missingId reports exactly the one that
        // failed.
        int id;

        id = R.id.iv_left_right_swipe;
        ImageView swipeIcon = (ImageView) ViewBindings2.findChildViewById(rootView, id);
        if (swipeIcon == null) {
            throw missingId(rootView, id);
        }

        id = R.id.layout_branded_category;
        LinearLayout brandedCategoryLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
        if (brandedCategoryLayout == null) {
            throw missingId(rootView, id);
        }

        // rootContainer is the root itself, not a child lookup, so rootView must be a LinearLayout
        // or this cast throws ClassCastException.
        LinearLayout rootContainer = (LinearLayout) rootView;

        id = R.id.rl_child;
        RelativeLayout childLayout = (RelativeLayout) ViewBindings2.findChildViewById(rootView, id);
        if (childLayout == null) {
            throw missingId(rootView, id);
        }

        id = R.id.tv_service;
        TextView serviceText = (TextView) ViewBindings2.findChildViewById(rootView, id);
        if (serviceText == null) {
            throw missingId(rootView, id);
        }

        return new FlightBrandedFareChildBinding(
                (LinearLayout) rootView,
                swipeIcon,
                brandedCategoryLayout,
                rootContainer,
                childLayout,
                serviceText
        );
    }

    /**
     * Converts the numeric id to its resource name, so the message shows a readable name instead
     * of an integer.
     */
    private static NullPointerException missingId(@NonNull View rootView, int id) {
        String idName = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + idName);
    }
}
