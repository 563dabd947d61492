/*
 * Binds a grid item layout made of a LinearLayout root, an image and a name label. The inflate
 * overloads build the tree and pass it to bind. bind looks up the image, then the label, and
 * either returns a binding holding both or throws with the resource name of the first one it could
 * not find.
 */
package app.hotels.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.zalritro.hotels.R;

public final class SmartFeatureGridItemBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final ImageView appImage;

    @NonNull
    public final TextView appName;

    private SmartFeatureGridItemBinding(@NonNull LinearLayout rootLayout,
            @NonNull ImageView appImage, @NonNull TextView appName) {
        this.rootLayout = rootLayout;
        this.appImage = appImage;
        this.appName = appName;
    }

    @NonNull
    public View getRootView() {
        return getRoot();
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static SmartFeatureGridItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent with no attachment, so the root is inflated without parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SmartFeatureGridItemBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.yatra_smart_feature_grid_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SmartFeatureGridItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_app_image;
            ImageView appImage = ViewBindings.findChildViewById(rootView, id);
            if (appImage == null) {
                break missingId;
            }

            id = R.id.tv_app_name;
            TextView appName = ViewBindings.findChildViewById(rootView, id);
            if (appName == null) {
                break missingId;
            }

            // The root is cast, not searched for, so the layout's top view must be a LinearLayout.
            return new SmartFeatureGridItemBinding((LinearLayout) rootView, appImage,
                    appName);
        }
        // id still holds whichever of iv_app_image or tv_app_name failed. For example, it holds
        // only tv_app_name when the image was found and the label was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
