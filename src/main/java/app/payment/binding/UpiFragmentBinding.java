/*
 * Binds the upi_fragment_layout layout, whose root must be a LinearLayout, into a holder with a
 * terms text view. inflate builds the tree and passes its root to bind. bind finds
 * terrmscondition_textview by id and, once it exists, exposes the root both as the private
 * rootLayout and as the public termsContainer. A missing text view makes bind throw a
 * NullPointerException naming the id.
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

/**
 * This class contains static functions to bind a {@code upi_fragment_layout} layout file into the
 * specific properties and views.
 */
public final class UpiFragmentBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final TextView termsConditionText;

    /**
     * Same object as rootLayout, not a child found by id.
     */
    @NonNull
    public final LinearLayout termsContainer;

    private UpiFragmentBinding(@NonNull LinearLayout rootLayout,
            @NonNull TextView termsConditionText, @NonNull LinearLayout termsContainer) {
        this.rootLayout = rootLayout;
        this.termsConditionText = termsConditionText;
        this.termsContainer = termsContainer;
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
    public static UpiFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return UpiFragmentBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static UpiFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToRoot) {
        // Returns the layout's root, since attach is forced to false; when attachToRoot is true,
        // parent must be non-null for the add below.
        View root = inflater.inflate(R.layout.upi_fragment_layout, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return UpiFragmentBinding.bind(root);
    }

    @NonNull
    public static UpiFragmentBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.terrmscondition_textview;
        TextView termsConditionText = ViewBindings2.findChildViewById(rootView, id);
        if (termsConditionText != null) {
            // Cast only after the lookup succeeds; a root that is not a LinearLayout fails with
            // ClassCastException here.
            LinearLayout termsContainer = (LinearLayout) rootView;
            return new UpiFragmentBinding((LinearLayout) rootView, termsConditionText, termsContainer);
        }
        // A required child view was not found; id holds the one that was missing
        String resourceName = rootView.getResources().getResourceName(id);
        // Reached only when terrmscondition_textview is missing, and the message carries its full
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
