/*
 * Binds the activity_hotellocation_search layout to final fields under a RelativeLayout root. The
 * bound views are an EditText, a ListView, three ImageViews, three LinearLayouts, two TextViews
 * and one uncast View. Both inflate overloads build the tree and hand it to bind. bind checks the
 * eleven children in a fixed order and builds the binding only if none is missing. Otherwise it
 * throws a NullPointerException naming the first absent id. Each field is set once in the private
 * constructor, so the binding keeps pointing at the tree it was built from.
 */
package app.hotels.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import util.ViewBindings2;

import com.zalritro.hotels.R;

public final class HotelLocationSearchBinding {
    /**
     * Typed as RelativeLayout because bind casts the root to that type; exposed through getRoot
     * and getRootView.
     */
    @NonNull
    private final RelativeLayout rootView;


    @NonNull
    public final ImageView currentLocationImage;

    @NonNull
    public final LinearLayout currentLocationLayout;

    @NonNull
    public final TextView currentLocationText;

    @NonNull
    public final EditText searchEditText;

    @NonNull
    public final View errorMessageInclude;

    @NonNull
    public final ListView locationListView;

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final ImageView cancelImage;

    @NonNull
    public final LinearLayout noResultLayout;

    @NonNull
    public final LinearLayout locationSearchLayout;

    @NonNull
    public final TextView errorText;

    private HotelLocationSearchBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView currentLocationImage,
            @NonNull LinearLayout currentLocationLayout, @NonNull TextView currentLocationText,
            @NonNull EditText searchEditText, @NonNull View errorMessageInclude,
            @NonNull ListView locationListView, @NonNull ImageView backImage,
            @NonNull ImageView cancelImage, @NonNull LinearLayout noResultLayout,
            @NonNull LinearLayout locationSearchLayout, @NonNull TextView errorText) {
        this.rootView = rootView;
        this.currentLocationImage = currentLocationImage;
        this.currentLocationLayout = currentLocationLayout;
        this.currentLocationText = currentLocationText;
        this.searchEditText = searchEditText;
        this.errorMessageInclude = errorMessageInclude;
        this.locationListView = locationListView;
        this.backImage = backImage;
        this.cancelImage = cancelImage;
        this.noResultLayout = noResultLayout;
        this.locationSearchLayout = locationSearchLayout;
        this.errorText = errorText;
    }

    @NonNull
    public View getRootView() {
        // Returns the same object as getRoot, only typed as View.
        return getRoot();
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HotelLocationSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attachment, so the caller gets an unattached root without
        // parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HotelLocationSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps root as the inflated layout, which bind needs,
        // while a non-null parent still supplies layout params.
        View root = inflater.inflate(R.layout.activity_hotellocation_search, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HotelLocationSearchBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so that after a break it still holds the id that was
        // not found.
        int id;
        // Leaving this block means the view with the current id was not found
        missingId:
        {
            // Lookups stop at the first null. For example, if the first three views resolve but
            // edit_location_search_in_actionbar does not, id stays at that value and the later
            // eight lookups never run.
            id = R.id.cur_location_img_view;
            ImageView currentLocationImage = (ImageView) ViewBindings2.findChildViewById(rootView, id);
            if (currentLocationImage == null) {
                break missingId;
            }

            id = R.id.cur_location_layout;
            LinearLayout currentLocationLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
            if (currentLocationLayout == null) {
                break missingId;
            }

            id = R.id.cur_location_txt;
            TextView currentLocationText = (TextView) ViewBindings2.findChildViewById(rootView, id);
            if (currentLocationText == null) {
                break missingId;
            }

            id = R.id.edit_location_search_in_actionbar;
            // A null result passes the cast, and the null check below catches it; a non-EditText
            // view with this id throws ClassCastException here instead.
            EditText searchEditText = (EditText) ViewBindings2.findChildViewById(rootView, id);
            if (searchEditText == null) {
                break missingId;
            }

            id = R.id.error_msg_include;
            // This is one of two lookups with no cast, so only absence can fail here.
            View errorMessageInclude = ViewBindings2.findChildViewById(rootView, id);
            if (errorMessageInclude == null) {
                break missingId;
            }

            id = R.id.hotel_location_listview;
            ListView locationListView = (ListView) ViewBindings2.findChildViewById(rootView, id);
            if (locationListView == null) {
                break missingId;
            }

            id = R.id.image_back_in_actionbar;
            ImageView backImage = (ImageView) ViewBindings2.findChildViewById(rootView, id);
            if (backImage == null) {
                break missingId;
            }

            id = R.id.image_cancel_in_actionbar;
            ImageView cancelImage = (ImageView) ViewBindings2.findChildViewById(rootView, id);
            if (cancelImage == null) {
                break missingId;
            }

            id = R.id.layout_no_result_found;
            LinearLayout noResultLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
            if (noResultLayout == null) {
                break missingId;
            }

            id = R.id.location_search_layout;
            LinearLayout locationSearchLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
            if (locationSearchLayout == null) {
                break missingId;
            }

            // This is the last child lookup; once it passes, every constructor argument is
            // non-null.
            id = R.id.txt_error;
            TextView errorText = (TextView) ViewBindings2.findChildViewById(rootView, id);
            if (errorText == null) {
                break missingId;
            }

            // The root cast happens after all eleven lookups, so a root of another type throws
            // ClassCastException only once every child was found.
            return new HotelLocationSearchBinding((RelativeLayout) rootView, currentLocationImage,
                    currentLocationLayout, currentLocationText, searchEditText, errorMessageInclude,
                    locationListView, backImage, cancelImage, noResultLayout, locationSearchLayout,
                    errorText);
        }
        // Reached only through a break; getResourceName converts the saved id into its resource
        // name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
