/*
 * Binds the yatra_smart_detail_grid_item layout to final fields: one ImageView, one TextView, and
 * a container that is the LinearLayout root itself. Both inflate overloads forward the inflated
 * tree to bind. bind looks up the two children by id and casts the root between those lookups. A
 * missing child produces a NullPointerException naming its id.
 */
package app.hotels.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import util.ViewBindings2;

import com.zalritro.hotels.R;

public final class SmartDetailGridItemBinding {
    @NonNull
    private final LinearLayout rootView;


    @NonNull
    public final ImageView appImage;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView appName;

    private SmartDetailGridItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView appImage,
            @NonNull LinearLayout container, @NonNull TextView appName) {
        this.rootView = rootView;
        this.appImage = appImage;
        this.container = container;
        this.appName = appName;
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
    public static SmartDetailGridItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SmartDetailGridItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so root is the item layout itself; the parent, if given, supplies
        // only layout params unless attachToParent adds the item.
        View root = inflater.inflate(R.layout.yatra_smart_detail_grid_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SmartDetailGridItemBinding bind(@NonNull View rootView) {
        // Keeps the id of the failed lookup after the break for the message.
        int id;
        // Leaving this block means the view with the current id was not found
        missingId:
        {
            id = R.id.iv_app_image;
            ImageView appImage = (ImageView) ViewBindings2.findChildViewById(rootView, id);
            if (appImage == null) {
                break missingId;
            }

            // The root layout itself serves as the container
            LinearLayout container = (LinearLayout) rootView;

            // The root cast happens just before this lookup. So a root that is not a LinearLayout
            // throws ClassCastException before a missing tv_app_name could be reported.
            id = R.id.tv_app_name;
            TextView appName = (TextView) ViewBindings2.findChildViewById(rootView, id);
            if (appName == null) {
                break missingId;
            }

            // The same reference is passed as both root and container, so getRoot() == container,
            // and any change made through one is visible through the other.
            return new SmartDetailGridItemBinding(container, appImage, container, appName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Reached only through a break; the message names the first missing id in lookup order.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
