/*
 * Binds the four text views of the row_int_dom_fare_rules_item layout to typed fields under a
 * LinearLayout root. A row is either inflated here or bound from a view that already exists, and
 * both paths go through bind, which fails fast on the first missing id. The returned object only
 * holds references; filling the text is left to the caller.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.zalritro.flights.R;

public final class FareRulesItemBinding {

    /**
     * Private, and reached through getRootLayout or getRoot, which both return this same object.
     */
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final TextView adultRulesTextView;

    @NonNull
    public final TextView childRulesTextView;

    @NonNull
    public final TextView durationTextView;

    @NonNull
    public final TextView infantRulesTextView;

    private FareRulesItemBinding(@NonNull LinearLayout rootLayout,
            @NonNull TextView adultRulesTextView, @NonNull TextView childRulesTextView,
            @NonNull TextView durationTextView, @NonNull TextView infantRulesTextView) {
        this.rootLayout = rootLayout;
        this.adultRulesTextView = adultRulesTextView;
        this.childRulesTextView = childRulesTextView;
        this.durationTextView = durationTextView;
        this.infantRulesTextView = infantRulesTextView;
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
    public static FareRulesItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no container, so the root gets no parent layout params and stays detached
        // until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FareRulesItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Attaching is done by hand below rather than by the inflater, so the returned view is
        // always the row's own root, which bind needs.
        View root = inflater.inflate(R.layout.row_int_dom_fare_rules_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FareRulesItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        // The four lookups run in the order written. If tv_fare_rules_duration is missing, the
        // adult and child lookups have already succeeded, id holds the duration id, and the infant
        // view is never looked up.
        missingId: {
            id = R.id.tv_fare_rules_adult;
            TextView adultRulesTextView = ViewBindings.findChildViewById(rootView, id);
            if (adultRulesTextView == null) {
                break missingId;
            }

            id = R.id.tv_fare_rules_child;
            TextView childRulesTextView = ViewBindings.findChildViewById(rootView, id);
            if (childRulesTextView == null) {
                break missingId;
            }

            id = R.id.tv_fare_rules_duration;
            TextView durationTextView = ViewBindings.findChildViewById(rootView, id);
            if (durationTextView == null) {
                break missingId;
            }

            id = R.id.tv_fare_rules_infant;
            TextView infantRulesTextView = ViewBindings.findChildViewById(rootView, id);
            if (infantRulesTextView == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to pass.
            return new FareRulesItemBinding((LinearLayout) rootView, adultRulesTextView,
                    childRulesTextView, durationTextView, infantRulesTextView);
        }
        // Builds the message from the resource name of the id that failed, in package:id/entry
        // form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
