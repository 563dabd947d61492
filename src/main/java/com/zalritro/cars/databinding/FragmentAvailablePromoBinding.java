/*
 * Keeps typed references to the views of the fragment_available_promo layout, whose root is a
 * LinearLayout. inflate creates the view tree and hands it to bind. bind looks up twelve child ids
 * in a fixed order and either builds the binding with every view found or throws a
 * NullPointerException naming the first id it could not find. Once built, a binding only exposes
 * its final fields and never changes.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.zalritro.cars.R;

import util.ViewBindings2;

public final class FragmentAvailablePromoBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The public view fields are never null, because the only constructor is reached only after
     * all twelve lookups in bind succeed.
     */
    @NonNull
    public final LinearLayout applyPromoLayout;

    @NonNull
    public final TextView applyPromoText;

    @NonNull
    public final ProgressBar applyYatraPromoProgress;

    @NonNull
    public final TextView bookingTypeText;

    @NonNull
    public final CardView mainView;

    @NonNull
    public final LinearLayout noBookingsLayout;

    @NonNull
    public final TextView noBookingsText;

    @NonNull
    public final TextView promoCountText;

    @NonNull
    public final TextView promoDescription;

    @NonNull
    public final TextView promoDetailText;

    @NonNull
    public final TextView promoExpiryText;

    @NonNull
    public final LinearLayout promoLayout;

    /**
     * Private, so instances come only from bind.
     */
    private FragmentAvailablePromoBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout applyPromoLayout, @NonNull TextView applyPromoText,
            @NonNull ProgressBar applyYatraPromoProgress, @NonNull TextView bookingTypeText,
            @NonNull CardView mainView, @NonNull LinearLayout noBookingsLayout,
            @NonNull TextView noBookingsText, @NonNull TextView promoCountText,
            @NonNull TextView promoDescription, @NonNull TextView promoDetailText,
            @NonNull TextView promoExpiryText, @NonNull LinearLayout promoLayout) {
        this.rootView = rootView;
        this.applyPromoLayout = applyPromoLayout;
        this.applyPromoText = applyPromoText;
        this.applyYatraPromoProgress = applyYatraPromoProgress;
        this.bookingTypeText = bookingTypeText;
        this.mainView = mainView;
        this.noBookingsLayout = noBookingsLayout;
        this.noBookingsText = noBookingsText;
        this.promoCountText = promoCountText;
        this.promoDescription = promoDescription;
        this.promoDetailText = promoDetailText;
        this.promoExpiryText = promoExpiryText;
        this.promoLayout = promoLayout;
    }

    @NonNull
    public View getRoot() {
        return getRootLayout();
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static FragmentAvailablePromoBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attachment, so the root is built without a parent and no
        // parent layout params apply.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAvailablePromoBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Always inflates without attaching and adds the root afterwards when asked. The parent
        // still supplies layout params during inflation. Passing attachToParent true with a null
        // parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.fragment_available_promo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAvailablePromoBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block, so after a break it still holds the id whose lookup
        // failed.
        int id;
        // Every failed lookup breaks out of this block to the error path, skipping all later
        // lookups.
        missingId: {
            id = R.id.applyPromoLayout;
            // A view found under this id but of another class throws ClassCastException here
            // rather than reaching the missing-id path.
            LinearLayout applyPromoLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
            if (applyPromoLayout == null) {
                break missingId;
            }

            id = R.id.applyPromoText;
            TextView applyPromoText = (TextView) ViewBindings2.findChildViewById(rootView, id);
            if (applyPromoText == null) {
                break missingId;
            }

            id = R.id.applyYatraPromoProgress;
            ProgressBar applyYatraPromoProgress = (ProgressBar) ViewBindings2.findChildViewById(rootView, id);
            if (applyYatraPromoProgress == null) {
                break missingId;
            }

            id = R.id.bookingTypeText;
            TextView bookingTypeText = (TextView) ViewBindings2.findChildViewById(rootView, id);
            if (bookingTypeText == null) {
                break missingId;
            }

            id = R.id.mainView;
            CardView mainView = (CardView) ViewBindings2.findChildViewById(rootView, id);
            if (mainView == null) {
                break missingId;
            }

            id = R.id.noBookingsLayout;
            LinearLayout noBookingsLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
            if (noBookingsLayout == null) {
                break missingId;
            }

            id = R.id.noBookingsText;
            TextView noBookingsText = (TextView) ViewBindings2.findChildViewById(rootView, id);
            if (noBookingsText == null) {
                break missingId;
            }

            id = R.id.promoCountText;
            TextView promoCountText = (TextView) ViewBindings2.findChildViewById(rootView, id);
            if (promoCountText == null) {
                break missingId;
            }

            id = R.id.promoDescription;
            TextView promoDescription = (TextView) ViewBindings2.findChildViewById(rootView, id);
            if (promoDescription == null) {
                break missingId;
            }

            id = R.id.promoDetailText;
            TextView promoDetailText = (TextView) ViewBindings2.findChildViewById(rootView, id);
            if (promoDetailText == null) {
                break missingId;
            }

            id = R.id.promoExpiryText;
            TextView promoExpiryText = (TextView) ViewBindings2.findChildViewById(rootView, id);
            if (promoExpiryText == null) {
                break missingId;
            }

            id = R.id.promoLayout;
            LinearLayout promoLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
            if (promoLayout == null) {
                break missingId;
            }

            // Casting rootView to LinearLayout means a root of any other type throws
            // ClassCastException.
            return new FragmentAvailablePromoBinding((LinearLayout) rootView, applyPromoLayout,
                    applyPromoText, applyYatraPromoProgress, bookingTypeText, mainView,
                    noBookingsLayout, noBookingsText, promoCountText, promoDescription,
                    promoDetailText, promoExpiryText, promoLayout);
        }
        // Turns the numeric id into its resource name for the message. For example, if
        // promoCountText is absent, id still equals R.id.promoCountText and the message names that
        // resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
