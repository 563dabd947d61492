package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.cars.R;

import util.ViewBindings2;

/**
 * The type Pickup view binding.
 */
public final class PickupViewBinding {

    /**
     * Root of the pickup_view layout. bind casts the given view to LinearLayout, so any other root
     * type fails with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public view field is assigned once in the constructor and is never null, because bind
     * throws rather than build a binding with a missing child.
     */
    @NonNull
    public final TextView headingPickupView;

    @NonNull
    public final ImageView minusBtn;

    @NonNull
    public final ImageView pick;

    @NonNull
    public final LinearLayout pickUpLayoutSearch;

    @NonNull
    public final TextView tvAdressstofill;

    /**
     * Instantiates a new Pickup view binding.
     *
     * @param rootView             the root view
     * @param headingPickupView    the heading pickup view
     * @param minusBtn             the minus btn
     * @param pick                 the pick
     * @param pickUpLayoutSearch   the pick up layout search
     * @param tvAdressstofill      the tv adressstofill
     */
    private PickupViewBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView headingPickupView,
            @NonNull ImageView minusBtn,
            @NonNull ImageView pick,
            @NonNull LinearLayout pickUpLayoutSearch,
            @NonNull TextView tvAdressstofill) {
        this.rootView = rootView;
        this.headingPickupView = headingPickupView;
        this.minusBtn = minusBtn;
        this.pick = pick;
        this.pickUpLayoutSearch = pickUpLayoutSearch;
        this.tvAdressstofill = tvAdressstofill;
    }



    /**
     * Bind pickup view binding.
     *
     * @param rootView the root view
     * @return the pickup view binding
     */
    @NonNull
    public static PickupViewBinding bind(@NonNull View rootView) {

        // Holds the ID of the lookup in progress, so after a break it names the first view that
        // was not found.
        int id;
        // Any failed lookup jumps out of this block to the throw below. The method returns from
        // inside the block only when all five views are found.
        missingId:
        {
            id = R.id.heading_pickup_view;
            TextView headingPickupView = ViewBindings2.findChildViewById(rootView, id);
            if (headingPickupView == null) {
                break missingId;
            }

            id = R.id.minus_btn;
            ImageView minusBtn = ViewBindings2.findChildViewById(rootView, id);
            if (minusBtn == null) {
                break missingId;
            }

            id = R.id.pick_;
            ImageView pick = ViewBindings2.findChildViewById(rootView, id);
            if (pick == null) {
                break missingId;
            }

            id = R.id.pick_up_layout_search;
            LinearLayout pickUpLayoutSearch = ViewBindings2.findChildViewById(rootView, id);
            if (pickUpLayoutSearch == null) {
                break missingId;
            }

            id = R.id.tv_adressstofill;
            TextView tvAdressstofill = ViewBindings2.findChildViewById(rootView, id);
            if (tvAdressstofill == null) {
                break missingId;
            }

            // This cast is unchecked. A root that is not a LinearLayout throws ClassCastException
            // instead of the missing-view error.
            return new PickupViewBinding((LinearLayout) rootView, headingPickupView, minusBtn,
                    pick, pickUpLayoutSearch, tvAdressstofill);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the full resource name, such as package:id/minus_btn when that view
        // is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflate pickup view binding.
     *
     * @param inflater the inflater
     * @return the pickup view binding
     */
    @NonNull
    public static PickupViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes from the XML get no LayoutParams, and the
        // view stays detached.
        return inflate(inflater, null, false);
    }

    /**
     * Gets root.
     *
     * @return the root
     */
    @NonNull
    public View getRoot() {
        return getRootLayout();
    }

    /**
     * Inflate pickup view binding.
     *
     * @param inflater the inflater
     * @param parent   the parent
     * @param attachToParent   the attach to parent
     * @return the pickup view binding
     */
    @NonNull
    public static PickupViewBinding inflate(@NonNull LayoutInflater inflater,
                                            ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the returned view is the layout root itself, not the
        // parent. The parent still supplies LayoutParams.
        View root = inflater.inflate(R.layout.pickup_view, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Gets root layout.
     *
     * @return the root layout
     */
    @NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }
}
