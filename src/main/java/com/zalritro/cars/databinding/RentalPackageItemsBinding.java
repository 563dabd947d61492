package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;

import com.zalritro.cars.R;

import util.ViewBindings2;

/**
 * The type Rental package items binding.
 */
public final class RentalPackageItemsBinding {

    /**
     * Root of rental_package_items. The class holds it plus one RadioButton.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RadioButton radiobutton;

    /**
     * Instantiates a new Rental package items binding.
     *
     * @param rootView    the root view
     * @param radiobutton the radiobutton
     */
    private RentalPackageItemsBinding(@NonNull LinearLayout rootView,
            @NonNull RadioButton radiobutton) {
        this.rootView = rootView;
        this.radiobutton = radiobutton;
    }



    /**
     * Bind rental package items binding.
     *
     * @param rootView the root view
     * @return the rental package items binding
     */
    @NonNull
    public static RentalPackageItemsBinding bind(@NonNull View rootView) {

        // This is the single required view. If it is absent, bind throws NullPointerException with
        // the resource name instead of returning.
        int id = R.id.radiobutton;
        RadioButton radiobutton = ViewBindings2.findChildViewById(rootView, id);
        if (radiobutton == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // A root that is not a LinearLayout throws ClassCastException here, after the child lookup
        // succeeded.
        return new RentalPackageItemsBinding((LinearLayout) rootView, radiobutton);
    }

    /**
     * Inflate rental package items binding.
     *
     * @param inflater the inflater
     * @return the rental package items binding
     */
    @NonNull
    public static RentalPackageItemsBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the view detached, so callers must add getRoot() to a container themselves to
        // show it.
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
     * Inflate rental package items binding.
     *
     * @param inflater the inflater
     * @param parent   the parent
     * @param attachToParent   the attach to parent
     * @return the rental package items binding
     */
    @NonNull
    public static RentalPackageItemsBinding inflate(@NonNull LayoutInflater inflater,
                                                    ViewGroup parent,
                                                    boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build the root's LayoutParams
        // while still returning the root itself.
        View root = inflater.inflate(R.layout.rental_package_items, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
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
