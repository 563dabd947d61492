/*
 * Typed holder for the views of the fare_predictor_popup layout, whose root is a LinearLayout.
 * Callers either inflate the layout through one of the two inflate methods, both of which end in
 * bind, or call bind on a view they already have. bind looks up each required child by resource ID
 * in a fixed order and, if any lookup fails, throws a NullPointerException naming the ID it could
 * not find. Once built, the instance exposes the found views through final fields and the root
 * through getRoot or getRootLayout.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.zalritro.flights.R;

/**
 * View binding for the fare_predictor_popup layout.
 */
public final class FarePredictorPopupBinding {
    /**
     * The view passed to bind, cast to LinearLayout; getRoot hands out this same object typed as a
     * plain View.
     */
    @NonNull
    private final LinearLayout root;

    /**
     * Bound from R.id.iv_increase_decrease_background, and ivImage below from
     * R.id.iv_increase_decrease_image, so these field names differ from the layout IDs.
     */
    @NonNull
    public final ImageView ivBackground;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final TextView message1;

    @NonNull
    public final TextView message2;

    @NonNull
    public final TextView message3;

    /**
     * layoutMessage1, layoutMessage2 and layoutSdfc are bound from the rl_message1, rl_message2
     * and rl_sdfc IDs, yet all three are looked up and typed as LinearLayout.
     */
    @NonNull
    public final LinearLayout layoutMessage1;

    @NonNull
    public final LinearLayout layoutMessage2;

    @NonNull
    public final LinearLayout layoutSdfc;

    @NonNull
    public final TextView textGotIt;

    @NonNull
    public final TextView textHeader;

    private FarePredictorPopupBinding(@NonNull LinearLayout root,
            @NonNull ImageView ivBackground,
            @NonNull ImageView ivImage,
            @NonNull TextView message1,
            @NonNull TextView message2,
            @NonNull TextView message3,
            @NonNull LinearLayout layoutMessage1,
            @NonNull LinearLayout layoutMessage2,
            @NonNull LinearLayout layoutSdfc,
            @NonNull TextView textGotIt,
            @NonNull TextView textHeader) {
        this.root = root;
        this.ivBackground = ivBackground;
        this.ivImage = ivImage;
        this.message1 = message1;
        this.message2 = message2;
        this.message3 = message3;
        this.layoutMessage1 = layoutMessage1;
        this.layoutMessage2 = layoutMessage2;
        this.layoutSdfc = layoutSdfc;
        this.textGotIt = textGotIt;
        this.textHeader = textHeader;
    }

    @NonNull
    public View getRoot() {
        return getRootLayout();
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return root;
    }

    /**
     * Shortcut for inflating with no container and without attaching.
     */
    @NonNull
    public static FarePredictorPopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false and adds the root afterwards, so the container can supply
     * layout parameters while attaching stays optional; passing true requires a non-null
     * container, since addView is called on it.
     */
    @NonNull
    public static FarePredictorPopupBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup container, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fare_predictor_popup, container, false);
        if (attachToParent) {
            container.addView(root);
        }
        return bind(root);
    }

    /**
     * i always holds the ID being looked up, so when a lookup returns null the throw at the end
     * reports that ID; for example, if message2 is absent, the first four lookups succeed and i is
     * R.id.message2 at the throw.
     */
    @NonNull
    public static FarePredictorPopupBinding bind(@NonNull View view) {
        int i = R.id.iv_increase_decrease_background;
        ImageView ivIncreaseDecreaseBackground = ViewBindings.findChildViewById(view, i);
        if (ivIncreaseDecreaseBackground != null) {
            i = R.id.iv_increase_decrease_image;
            ImageView ivIncreaseDecreaseImage = ViewBindings.findChildViewById(view, i);
            if (ivIncreaseDecreaseImage != null) {
                i = R.id.message1;
                TextView message1 = ViewBindings.findChildViewById(view, i);
                if (message1 != null) {
                    i = R.id.message2;
                    TextView message2 = ViewBindings.findChildViewById(view, i);
                    if (message2 != null) {
                        i = R.id.message3;
                        TextView message3 = ViewBindings.findChildViewById(view, i);
                        if (message3 != null) {
                            i = R.id.rl_message1;
                            LinearLayout rlMessage1 = ViewBindings.findChildViewById(view, i);
                            if (rlMessage1 != null) {
                                i = R.id.rl_message2;
                                LinearLayout rlMessage2 = ViewBindings.findChildViewById(view, i);
                                if (rlMessage2 != null) {
                                    i = R.id.rl_sdfc;
                                    LinearLayout rlSdfc = ViewBindings.findChildViewById(view, i);
                                    if (rlSdfc != null) {
                                        i = R.id.tv_got_it;
                                        TextView tvGotIt = ViewBindings.findChildViewById(view, i);
                                        if (tvGotIt != null) {
                                            i = R.id.tv_header;
                                            TextView tvHeader = ViewBindings.findChildViewById(view, i);
                                            if (tvHeader != null) {
                                                // All ten children were found; the root view itself
                                                // must be a LinearLayout, or this cast throws
                                                // ClassCastException.
                                                return new FarePredictorPopupBinding((LinearLayout) view,
                                                        ivIncreaseDecreaseBackground, ivIncreaseDecreaseImage,
                                                        message1, message2, message3,
                                                        rlMessage1, rlMessage2, rlSdfc,
                                                        tvGotIt, tvHeader);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
