/*
 * Wraps the row layout shown in the amenities dialog and keeps typed references to its icon and
 * its two text views. Both inflate methods build the view tree and hand it to bind, and bind can
 * also be called directly on a view that is already inflated. bind looks up every child by id and
 * stops at the first one it cannot find. The fields are set once in the private constructor, so a
 * binding stays tied to the one view tree it was built from.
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
import androidx.viewbinding.ViewBindings;

import com.zalritro.hotels.R;

public final class AmenitiesDialogRowBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imageView3;

    @NonNull
    public final TextView txtAmenities;

    @NonNull
    public final TextView txtAmenitiesTitle;

    private AmenitiesDialogRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView3,
            @NonNull TextView txtAmenities, @NonNull TextView txtAmenitiesTitle) {
        this.rootView = rootView;
        this.imageView3 = imageView3;
        this.txtAmenities = txtAmenities;
        this.txtAmenitiesTitle = txtAmenitiesTitle;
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
    public static AmenitiesDialogRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AmenitiesDialogRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached; parent is passed only so the root's layout
        // params are resolved against it. Attaching is done afterwards by addView, so
        // attachToParent set to true requires a non-null parent.
        View root = inflater.inflate(R.layout.row_amenties_shows_in_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AmenitiesDialogRowBinding bind(@NonNull View rootView) {
        // A failed lookup breaks out of the block with id set to the missing view's id.
        int id;
        // Lookups run in the order below, so if several views are missing, the exception names the
        // first: imageView3, then txt_amenities, then txt_amenities_title.
        missingId: {
            id = R.id.imageView3;
            ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
            if (imageView3 == null) {
                break missingId;
            }

            id = R.id.txt_amenities;
            TextView txtAmenities = ViewBindings.findChildViewById(rootView, id);
            if (txtAmenities == null) {
                break missingId;
            }

            id = R.id.txt_amenities_title;
            TextView txtAmenitiesTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtAmenitiesTitle == null) {
                break missingId;
            }

            // Reached only when all three lookups returned non-null. The cast requires the
            // layout's root to be a LinearLayout; any other root type fails here with
            // ClassCastException.
            return new AmenitiesDialogRowBinding((LinearLayout) rootView, imageView3, txtAmenities,
                    txtAmenitiesTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
