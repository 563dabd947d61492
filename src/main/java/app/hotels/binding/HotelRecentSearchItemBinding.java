/*
 * Binds one recent hotel search list item. inflate turns its layout into a view tree, bind finds
 * the three text views by id, and the private constructor keeps them with the RelativeLayout root.
 * A missing view makes bind throw with that view's resource name, so every field is non-null.
 */
package app.hotels.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.zalritro.hotels.R;

public final class HotelRecentSearchItemBinding {
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final TextView dateTextView;

    @NonNull
    public final TextView originTextView;

    @NonNull
    public final TextView roompaxDetailsTextView;

    private HotelRecentSearchItemBinding(@NonNull RelativeLayout rootLayout,
            @NonNull TextView dateTextView, @NonNull TextView originTextView,
            @NonNull TextView roompaxDetailsTextView) {
        this.rootLayout = rootLayout;
        this.dateTextView = dateTextView;
        this.originTextView = originTextView;
        this.roompaxDetailsTextView = roompaxDetailsTextView;
    }

    @NonNull
    public View getRootView() {
        return getRoot();
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static HotelRecentSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HotelRecentSearchItemBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated detached. parent serves only for layout params and the
        // optional addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.hotel_recentsearch_listitem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HotelRecentSearchItemBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run date, then origin, then roompax details. The first null leaves id on that
        // entry and breaks to the throw below.
        missingId: {
            id = R.id.date_textview;
            TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
            if (dateTextView == null) {
                break missingId;
            }

            id = R.id.origin_textview;
            TextView originTextView = ViewBindings.findChildViewById(rootView, id);
            if (originTextView == null) {
                break missingId;
            }

            id = R.id.roompax_details_textview;
            TextView roompaxDetailsTextView = ViewBindings.findChildViewById(rootView, id);
            if (roompaxDetailsTextView == null) {
                break missingId;
            }

            // The root is cast only after all three lookups succeed, so the layout's top view must
            // be a RelativeLayout or this throws ClassCastException.
            return new HotelRecentSearchItemBinding((RelativeLayout) rootView, dateTextView,
                    originTextView, roompaxDetailsTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
