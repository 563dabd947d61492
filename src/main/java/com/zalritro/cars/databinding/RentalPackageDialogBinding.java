package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.cars.R;

import util.ViewBindings2;

/**
 * The type Rental package dialog binding.
 */
public final class RentalPackageDialogBinding {

    /**
     * Root of rental_package_dialog. bind requires it to be a LinearLayout and casts without
     * checking.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Never null once constructed, because bind throws before construction when the RecyclerView
     * is absent.
     */
    @NonNull
    public final RecyclerView rentalRecyclerView;

    /**
     * Instantiates a new Rental package dialog binding.
     *
     * @param rootView            the root view
     * @param rentalRecyclerView  the rental recycler view
     */
    private RentalPackageDialogBinding(@NonNull LinearLayout rootView,
                                       @NonNull RecyclerView rentalRecyclerView) {
        this.rootView = rootView;
        this.rentalRecyclerView = rentalRecyclerView;
    }



    /**
     * Bind rental package dialog binding.
     *
     * @param rootView the root view
     * @return the rental package dialog binding
     */
    @NonNull
    public static RentalPackageDialogBinding bind(@NonNull View rootView) {

        int id = R.id.rental_recycler_view;
        RecyclerView rentalRecyclerView = ViewBindings2.findChildViewById(rootView, id);
        // A null lookup result counts as a missing view. The error names the ID's resource and no
        // binding is returned.
        if (rentalRecyclerView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new RentalPackageDialogBinding((LinearLayout) rootView, rentalRecyclerView);
    }

    /**
     * Inflate rental package dialog binding.
     *
     * @param inflater the inflater
     * @return the rental package dialog binding
     */
    @NonNull
    public static RentalPackageDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation: with no parent, the root's layout_ XML attributes have no
        // LayoutParams to land in.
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
     * Inflate rental package dialog binding.
     *
     * @param inflater the inflater
     * @param parent   the parent
     * @param attachToParent   the attach to parent
     * @return the rental package dialog binding
     */
    @NonNull
    public static RentalPackageDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                     ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.rental_package_dialog, parent, false);
        if (attachToParent) {
            // parent must be non-null here. The one-argument overload never reaches this line
            // because it passes false.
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
