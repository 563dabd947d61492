package app.hotels.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zalritro.hotels.R;

public final class LocationHeaderItemBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Found by id below the root, so this container is a descendant and a different view from the
     * one getRoot returns.
     */
    @NonNull
    public final LinearLayout locationHeaderLinearlayout;

    @NonNull
    public final TextView locationHeaderTextview;

    @NonNull
    public final ImageView locationIcon;

    @NonNull
    public final TextView locationNameTextview;

    private LocationHeaderItemBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout locationHeaderLinearlayout,
            @NonNull TextView locationHeaderTextview, @NonNull ImageView locationIcon,
            @NonNull TextView locationNameTextview) {
        this.rootView = rootView;
        this.locationHeaderLinearlayout = locationHeaderLinearlayout;
        this.locationHeaderTextview = locationHeaderTextview;
        this.locationIcon = locationIcon;
        this.locationNameTextview = locationNameTextview;
    }

    @NonNull
    public View getRootView() {
        return getRoot();
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LocationHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LocationHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, with parent used only for layout params; a true attachToParent then
        // calls addView on parent, which must be non-null.
        View root = inflater.inflate(R.layout.hotellatest_location_listitem_headerlayout, parent,
                false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LocationHeaderItemBinding bind(@NonNull View rootView) {
        // A failed lookup breaks out of the block with id set to the missing view's id.
        int id;
        // The checks run header layout, header text, icon, name text, so when both the icon and
        // the name text are missing, the exception reports location_icon.
        missingId: {
            id = R.id.location_header_linearlayout;
            // findChildViewById is generic, so a view carrying this id but of another class fails
            // with ClassCastException at this assignment rather than returning null.
            LinearLayout locationHeaderLinearlayout = ViewBindings.findChildViewById(rootView, id);
            if (locationHeaderLinearlayout == null) {
                break missingId;
            }

            id = R.id.location_header_textview;
            TextView locationHeaderTextview = ViewBindings.findChildViewById(rootView, id);
            if (locationHeaderTextview == null) {
                break missingId;
            }

            id = R.id.location_icon;
            ImageView locationIcon = ViewBindings.findChildViewById(rootView, id);
            if (locationIcon == null) {
                break missingId;
            }

            id = R.id.location_name_textview;
            TextView locationNameTextview = ViewBindings.findChildViewById(rootView, id);
            if (locationNameTextview == null) {
                break missingId;
            }

            // Reached only when all four lookups succeeded. The cast requires the layout's root to
            // be a LinearLayout.
            return new LocationHeaderItemBinding((LinearLayout) rootView,
                    locationHeaderLinearlayout, locationHeaderTextview, locationIcon,
                    locationNameTextview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
