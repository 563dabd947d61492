/*
 * Binds the flight_overview_triangle_background layout, whose LinearLayout root is exposed both as
 * the root and as contentLayout. No child lookups are done, so bind fails only on a null view or a
 * root of the wrong type.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.zalritro.flights.R;

public final class TriangleBackgroundBinding {

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final LinearLayout contentLayout;

    private TriangleBackgroundBinding(@NonNull LinearLayout rootLayout,
            @NonNull LinearLayout contentLayout) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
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
    public static TriangleBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TriangleBackgroundBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view as the layout root even when a parent is given. parent
        // must be non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.flight_overview_triangle_background, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TriangleBackgroundBinding bind(@NonNull View rootView) {
        // With no child lookups there is no id to report, so a null root is rejected directly with
        // its parameter name as the message.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root layout is also the content layout.
        LinearLayout contentLayout = (LinearLayout) rootView;

        // Both fields receive the same object, so getRootLayout() and contentLayout are always
        // identical.
        return new TriangleBackgroundBinding((LinearLayout) rootView, contentLayout);
    }
}
