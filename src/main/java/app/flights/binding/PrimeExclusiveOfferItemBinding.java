/*
 * Wraps an inflated offer item so callers reach its image and title through typed fields. An
 * inflate method builds the item from its layout and passes it to bind, or bind runs on an
 * existing view. bind takes the container from the root, looks up the two children by id, and
 * throws a NullPointerException naming the first one missing. The root and container are the same
 * LinearLayout.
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

import util.ViewBindings2;

// Binds to: layout/prime_exclusive_offer_items.xml
public final class PrimeExclusiveOfferItemBinding {
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Not found by id; bind assigns the root view itself, so it is the same object getRoot
     * returns.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ImageView offerImage;

    @NonNull
    public final TextView offerTitle;

    private PrimeExclusiveOfferItemBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull LinearLayout container,
            @NonNull ImageView offerImage,
            @NonNull TextView offerTitle
    ) {
        this.rootLayout = rootLayout;
        this.container = container;
        this.offerImage = offerImage;
        this.offerTitle = offerTitle;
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
    public static PrimeExclusiveOfferItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PrimeExclusiveOfferItemBinding inflate(
            @NonNull LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing parent with false lets the inflater use parent for layout params without
        // attaching; attachToParent true with a null parent throws NullPointerException at
        // addView.
        View root = inflater.inflate(R.layout.prime_exclusive_offer_items, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PrimeExclusiveOfferItemBinding bind(@NonNull View rootView) {
        int id;

        // This cast runs before any id check, so a root that is not a LinearLayout fails with
        // ClassCastException even when both children exist.
        LinearLayout container = (LinearLayout) rootView;

        // offerImg is checked before offerTitleTV; if both are missing, only offerImg is named.
        id = R.id.offerImg;
        ImageView offerImage = (ImageView) ViewBindings2.findChildViewById(rootView, id);
        if (offerImage == null) {
            throw missingId(rootView, id);
        }

        id = R.id.offerTitleTV;
        TextView offerTitle = (TextView) ViewBindings2.findChildViewById(rootView, id);
        if (offerTitle == null) {
            throw missingId(rootView, id);
        }

        // rootView fills both the root and container slots.
        return new PrimeExclusiveOfferItemBinding(
                (LinearLayout) rootView,
                container,
                offerImage,
                offerTitle
        );
    }

    /**
     * The resource name in the message turns a bare integer id into a name that can be found in
     * the layout.
     */
    private static NullPointerException missingId(@NonNull View rootView, int id) {
        String idName = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + idName);
    }
}
