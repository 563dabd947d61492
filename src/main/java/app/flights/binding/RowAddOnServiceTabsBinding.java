/*
 * Wraps the row_add_on_service_tabs layout, whose only bound view is its LinearLayout root. bind
 * checks the root for null and casts it, without looking up any child ids. inflate builds the
 * layout and then calls bind.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.zalritro.flights.R;

import java.util.Objects;

/**
 * Binding for the {@code row_add_on_service_tabs} layout.
 */
public final class RowAddOnServiceTabsBinding {
    @NonNull
    private final LinearLayout rootView;

    private RowAddOnServiceTabsBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static RowAddOnServiceTabsBinding bind(@NonNull View rootView) {
        // A null root throws NullPointerException with the message "rootView"; a root that is not
        // a LinearLayout throws ClassCastException on the cast below.
        Objects.requireNonNull(rootView, "rootView");
        return new RowAddOnServiceTabsBinding((LinearLayout) rootView);
    }

    @NonNull
    public static RowAddOnServiceTabsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        View root = inflater.inflate(R.layout.row_add_on_service_tabs, container, false);
        // The inflater never attaches the root itself, so it can only be added once; a null
        // container with attachToParent true throws NullPointerException.
        if (attachToParent) container.addView(root);
        return bind(root);
    }

    @NonNull
    public static RowAddOnServiceTabsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public View getRoot() {
        // Returns the same object as getRootLayout, typed as View.
        return getRootLayout();
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }
}
