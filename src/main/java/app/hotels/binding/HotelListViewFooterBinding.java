/*
 * Wraps the hotel_list_view_footer layout, keeping only a reference to its LinearLayout root; no
 * child views are looked up.
 */
package app.hotels.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.zalritro.hotels.R;

import java.util.Objects;

public final class HotelListViewFooterBinding {
    @NonNull
    private final LinearLayout root;

    private HotelListViewFooterBinding(@NonNull LinearLayout linearLayout) {
        this.root = linearLayout;
    }

    @NonNull
    public static HotelListViewFooterBinding bind(@NonNull View view) {
        // With no child lookups, this null check is the only validation; a non-null view of
        // another type fails at the cast with ClassCastException.
        Objects.requireNonNull(view, "rootView");
        return new HotelListViewFooterBinding((LinearLayout) view);
    }

    @NonNull
    public static HotelListViewFooterBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static HotelListViewFooterBinding inflate(@NonNull LayoutInflater layoutInflater,
        ViewGroup viewGroup,
        boolean attachToParent) {
        // As in the other bindings, the layout is inflated with attachToRoot false and attached
        // with addView afterwards, so bind receives the footer root.
        View inflate = layoutInflater.inflate(R.layout.hotel_list_view_footer, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public View getRootView() {
        return getRoot();
    }

    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }
}
