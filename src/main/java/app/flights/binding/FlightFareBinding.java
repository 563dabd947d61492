/*
 * Gives typed access to the flight_fare layout: an increase or decrease image, the llImage
 * container, the rlClose layout and the fare text, all under a RelativeLayout root. inflate builds
 * the tree and defers to bind. bind looks the four children up one after another and builds the
 * binding only when all are present; otherwise it throws, naming the first one missing.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.flights.R;

public final class FlightFareBinding {
    @NonNull
    public final ImageView ivIncreaseDecreaseImage;
    @NonNull
    public final LinearLayout llImage;
    @NonNull
    public final RelativeLayout rlClose;
    @NonNull
    public final TextView textFlightFare;
    /**
     * Only reachable through getRoot or getRootView; the four public fields are children found
     * beneath it.
     */
    @NonNull
    private final RelativeLayout rootView;

    private FlightFareBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivIncreaseDecreaseImage, @NonNull LinearLayout llImage, @NonNull RelativeLayout rlClose, @NonNull TextView textFlightFare) {
        this.rootView = rootView;
        this.ivIncreaseDecreaseImage = ivIncreaseDecreaseImage;
        this.llImage = llImage;
        this.rlClose = rlClose;
        this.textFlightFare = textFlightFare;
    }

    // Same root, typed as a plain View.
    @NonNull
    public View getRootView() {
        return getRoot();
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FlightFareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FlightFareBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.flight_fare, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FlightFareBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so the id in the exception always matches the lookup that
        // failed.
        int id;
        id = R.id.iv_increase_decrease_image;
        ImageView ivIncreaseDecreaseImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (ivIncreaseDecreaseImage != null) {
            id = R.id.llImage;
            LinearLayout llImage = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (llImage != null) {
                id = R.id.rlClose;
                // Each cast assumes the layout declares that id on a view of the named type; a
                // view of another type throws ClassCastException instead of the missing-view
                // error.
                RelativeLayout rlClose = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (rlClose != null) {
                    id = R.id.textFlightFare;
                    TextView textFlightFare = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                    if (textFlightFare != null) {
                        return new FlightFareBinding((RelativeLayout) rootView, ivIncreaseDecreaseImage, llImage, rlClose, textFlightFare);
                    }
                }
            }
        }
        // Example: if the image and llImage are found but rlClose is not, the message names
        // rlClose and textFlightFare is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
