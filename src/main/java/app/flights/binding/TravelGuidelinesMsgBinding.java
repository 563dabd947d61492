/*
 * Wraps the row_travel_guidelines_msg layout: a LinearLayout root that is also exposed as
 * container, and the guideline description text beneath it. inflate creates the row, and bind
 * checks that the text view exists before building the binding.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.flights.R;

public final class TravelGuidelinesMsgBinding {
    /**
     * Refers to the same object as rootView, since bind passes the root for both.
     */
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView tvTravelGuidelinesDesc;
    @NonNull
    private final LinearLayout rootView;

    private TravelGuidelinesMsgBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container, @NonNull TextView tvTravelGuidelinesDesc) {
        this.rootView = rootView;
        this.container = container;
        this.tvTravelGuidelinesDesc = tvTravelGuidelinesDesc;
    }

    // Same root, typed as a plain View.
    @NonNull
    public View getRootView() {
        return getRoot();
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TravelGuidelinesMsgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TravelGuidelinesMsgBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.row_travel_guidelines_msg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TravelGuidelinesMsgBinding bind(@NonNull View rootView) {
        // The root is cast before any lookup, so a root of another type throws ClassCastException
        // even when the text view is present.
        LinearLayout container = (LinearLayout) rootView;
        int id = R.id.tv_travel_guidelines_desc;
        TextView tvTravelGuidelinesDesc = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (tvTravelGuidelinesDesc != null) {
            return new TravelGuidelinesMsgBinding(container, container, tvTravelGuidelinesDesc);
        }
        // Reached only when the description lookup returns null; the message names
        // tv_travel_guidelines_desc by its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
