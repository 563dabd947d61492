/*
 * Binds the spinner_layout views: a hint text and a spinner text inside a LinearLayout root.
 * inflate delegates to bind, which builds the object only when both text views are present.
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

public final class SpinnerBinding {

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final TextView hintTextView;

    @NonNull
    public final TextView spinnerTextView;

    private SpinnerBinding(@NonNull LinearLayout rootLayout, @NonNull TextView hintTextView,
            @NonNull TextView spinnerTextView) {
        this.rootLayout = rootLayout;
        this.hintTextView = hintTextView;
        this.spinnerTextView = spinnerTextView;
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
    public static SpinnerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SpinnerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Uses false so the inflated root reaches bind. A parent is required only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.spinner_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SpinnerBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        // If hint_textview is missing, id keeps that value and the spinner text is never looked
        // up. If only spinner_textview is missing, the exception names spinner_textview instead.
        missingId: {
            id = R.id.hint_textview;
            TextView hintTextView = ViewBindings.findChildViewById(rootView, id);
            if (hintTextView == null) {
                break missingId;
            }

            id = R.id.spinner_textview;
            TextView spinnerTextView = ViewBindings.findChildViewById(rootView, id);
            if (spinnerTextView == null) {
                break missingId;
            }

            // The root must be a LinearLayout or this cast throws.
            return new SpinnerBinding((LinearLayout) rootView, hintTextView, spinnerTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
