/*
 * Binds the location list-item header layout: either inflate overload builds
 * R.layout.location_listitem_headerlayout and passes its root to bind. bind looks up nine child
 * ids in a fixed order, casts each to its field's class and builds the binding through the private
 * constructor. A null lookup stops bind at that id and throws a NullPointerException naming it, so
 * every field of a returned binding is set. getRoot and getRootView return the LinearLayout the
 * lookups began from.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.appcommons.customviews.CircularImageView;
import com.zalritro.flights.R;

import util.ViewBindings2;

public final class LocationHeaderBinding {
    /**
     * Cast to LinearLayout in bind only after all nine lookups succeed; a root of another class
     * fails there with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Bound from R.id.distance_from_location_name_text_view, the first id bind tries, so its
     * absence is reported ahead of any other missing view.
     */
    @NonNull
    public final TextView distanceFromLocationName;

    /**
     * Uses CircularImageView from the commons custom views package, so the layout must hold that
     * class or a subclass under R.id.img_country for the cast to pass.
     */
    @NonNull
    public final CircularImageView imgCountry;

    @NonNull
    public final TextView locationCity;

    @NonNull
    public final TextView locationCode;

    /**
     * A LinearLayout child distinct from rootView, which is also a LinearLayout; the two fields
     * refer to different views.
     */
    @NonNull
    public final LinearLayout locationHeaderLayout;

    @NonNull
    public final TextView locationHeaderText;

    /**
     * locationName and locationNameText come from two different ids, R.id.location_name and
     * R.id.location_name_textview, and are separate TextViews.
     */
    @NonNull
    public final TextView locationName;

    @NonNull
    public final TextView locationNameText;

    @NonNull
    public final RelativeLayout rlHeaderItem;

    /**
     * Only bind calls this; six of the parameters are TextViews, so swapping two of them in bind's
     * positional call would compile and store the wrong views.
     */
    private LocationHeaderBinding(@NonNull LinearLayout rootView,
            @NonNull TextView distanceFromLocationName, @NonNull CircularImageView imgCountry,
            @NonNull TextView locationCity, @NonNull TextView locationCode,
            @NonNull LinearLayout locationHeaderLayout, @NonNull TextView locationHeaderText,
            @NonNull TextView locationName, @NonNull TextView locationNameText,
            @NonNull RelativeLayout rlHeaderItem) {
        this.rootView = rootView;
        this.distanceFromLocationName = distanceFromLocationName;
        this.imgCountry = imgCountry;
        this.locationCity = locationCity;
        this.locationCode = locationCode;
        this.locationHeaderLayout = locationHeaderLayout;
        this.locationHeaderText = locationHeaderText;
        this.locationName = locationName;
        this.locationNameText = locationNameText;
        this.rlHeaderItem = rlHeaderItem;
    }

    @NonNull
    public static LocationHeaderBinding bind(@NonNull View rootView) {
        // Kept outside the labeled block so that after a break it still holds the id whose lookup
        // failed.
        int id;
        missingId: {
            id = R.id.distance_from_location_name_text_view;
            // The cast runs before the null check, so a view of the wrong class throws
            // ClassCastException here rather than reaching the missing-view message.
            TextView distanceFromLocationName = (TextView) ViewBindings2.findChildViewById(rootView, id);
            if (distanceFromLocationName == null) {
                break missingId;
            }

            id = R.id.img_country;
            CircularImageView imgCountry = (CircularImageView) ViewBindings2.findChildViewById(rootView, id);
            if (imgCountry == null) {
                break missingId;
            }

            id = R.id.location_city_textview;
            TextView locationCity = (TextView) ViewBindings2.findChildViewById(rootView, id);
            if (locationCity == null) {
                break missingId;
            }

            id = R.id.location_code_textview;
            TextView locationCode = (TextView) ViewBindings2.findChildViewById(rootView, id);
            if (locationCode == null) {
                break missingId;
            }

            id = R.id.location_header_linearlayout;
            LinearLayout locationHeaderLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
            if (locationHeaderLayout == null) {
                break missingId;
            }

            id = R.id.location_header_textview;
            TextView locationHeaderText = (TextView) ViewBindings2.findChildViewById(rootView, id);
            if (locationHeaderText == null) {
                break missingId;
            }

            id = R.id.location_name;
            TextView locationName = (TextView) ViewBindings2.findChildViewById(rootView, id);
            if (locationName == null) {
                break missingId;
            }

            id = R.id.location_name_textview;
            TextView locationNameText = (TextView) ViewBindings2.findChildViewById(rootView, id);
            if (locationNameText == null) {
                break missingId;
            }

            id = R.id.rl_header_item;
            RelativeLayout rlHeaderItem = (RelativeLayout) ViewBindings2.findChildViewById(rootView, id);
            if (rlHeaderItem == null) {
                break missingId;
            }

            // Reached only when all nine lookups returned non-null views.
            return new LocationHeaderBinding((LinearLayout) rootView, distanceFromLocationName, imgCountry,
                    locationCity, locationCode, locationHeaderLayout, locationHeaderText, locationName,
                    locationNameText, rlHeaderItem);
        }
        // Only reached by a break; for example, if R.id.location_code_textview is absent, the
        // first three lookups pass, the fourth breaks, and the message names that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LocationHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LocationHeaderBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing parent lets the inflater build layout params for it, while false keeps inflate
        // returning the layout root that bind needs.
        View root = inflater.inflate(R.layout.location_listitem_headerlayout, parent, false);
        // parent must be non-null whenever attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public View getRootView() {
        return getRoot();
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
