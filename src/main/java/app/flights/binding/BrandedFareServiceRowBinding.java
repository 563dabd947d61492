/*
 * Holds typed references to the views of one row_branded_fare_service row: a best-fare image, a
 * service text and a star text, under a LinearLayout root. Both inflate overloads end in bind,
 * which finds the three children in a fixed order and throws on the first one absent. The private
 * constructor only stores what bind found.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.flights.R;

public final class BrandedFareServiceRowBinding {
    @NonNull
    public final ImageView ivBestFare;
    @NonNull
    public final TextView tvBrandedService;
    @NonNull
    public final TextView tvStar;
    /**
     * Exposed typed through getRoot and, as a plain View, through getRootView.
     */
    @NonNull
    private final LinearLayout rootView;

    private BrandedFareServiceRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBestFare, @NonNull TextView tvBrandedService, @NonNull TextView tvStar) {
        this.rootView = rootView;
        this.ivBestFare = ivBestFare;
        this.tvBrandedService = tvBrandedService;
        this.tvStar = tvStar;
    }

    // Same root, typed as a plain View.
    @NonNull
    public View getRootView() {
        return getRoot();
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BrandedFareServiceRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BrandedFareServiceRowBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and adding the view afterwards means bind always
        // receives the row root. A null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.row_branded_fare_service, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BrandedFareServiceRowBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.iv_best_fare;
        ImageView ivBestFare = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (ivBestFare != null) {
            id = R.id.tv_branded_service;
            TextView tvBrandedService = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvBrandedService != null) {
                id = R.id.tv_star;
                TextView tvStar = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (tvStar != null) {
                    // The root cast happens only after all three children are found, so a root
                    // that is not a LinearLayout throws ClassCastException here rather than the
                    // missing-view error.
                    return new BrandedFareServiceRowBinding((LinearLayout) rootView, ivBestFare, tvBrandedService, tvStar);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
