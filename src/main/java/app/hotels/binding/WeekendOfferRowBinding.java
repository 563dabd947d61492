/*
 * Binds the weekend offer row: an info icon and an offer text inside a LinearLayout root, which is
 * also exposed as the offer layout. inflate builds the tree and forwards it to bind. bind looks up
 * the two children, reuses the root for the layout field, and throws a NullPointerException naming
 * the first id it cannot find.
 */
package app.hotels.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zalritro.appcommons.views.GradientTextView;
import com.zalritro.hotels.R;

public final class WeekendOfferRowBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView weekendInfoIcon;

    @NonNull
    public final LinearLayout weekendOfferLayout;

    /**
     * A GradientTextView from the shared views package, so the layout must declare that class for
     * tv_getway_offer; an ordinary TextView there fails at the lookup with ClassCastException.
     */
    @NonNull
    public final GradientTextView weekendOfferText;

    private WeekendOfferRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView weekendInfoIcon,
            @NonNull LinearLayout weekendOfferLayout, @NonNull GradientTextView weekendOfferText) {
        this.rootView = rootView;
        this.weekendInfoIcon = weekendInfoIcon;
        this.weekendOfferLayout = weekendOfferLayout;
        this.weekendOfferText = weekendOfferText;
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
    public static WeekendOfferRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WeekendOfferRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, with parent used only for layout params; a true attachToParent then
        // calls addView on parent, which must be non-null.
        View root = inflater.inflate(R.layout.row_weekend_offer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WeekendOfferRowBinding bind(@NonNull View rootView) {
        // A failed lookup breaks out of the block with id set to the missing view's id.
        int id;
        // iv_weekend_info is checked before tv_getway_offer, so when both are missing, the message
        // names iv_weekend_info.
        missingId: {
            id = R.id.iv_weekend_info;
            ImageView weekendInfoIcon = ViewBindings.findChildViewById(rootView, id);
            if (weekendInfoIcon == null) {
                break missingId;
            }

            // The offer layout is the root itself. findChildViewById searches only below rootView
            // and could not match the root's own id, so the root is cast and reused, and
            // weekendOfferLayout and getRoot return the same object.
            LinearLayout weekendOfferLayout = (LinearLayout) rootView;

            id = R.id.tv_getway_offer;
            GradientTextView weekendOfferText = ViewBindings.findChildViewById(rootView, id);
            if (weekendOfferText == null) {
                break missingId;
            }

            // Reached only when both lookups succeeded. The same root is passed twice: once as the
            // root and once as weekendOfferLayout.
            return new WeekendOfferRowBinding((LinearLayout) rootView, weekendInfoIcon,
                    weekendOfferLayout, weekendOfferText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
