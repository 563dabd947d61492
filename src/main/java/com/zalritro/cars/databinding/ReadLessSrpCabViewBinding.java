package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.zalritro.cars.R;

import java.util.Objects;

/**
 * The type Read less srp cab view binding.
 */
public final class ReadLessSrpCabViewBinding {

    /**
     * The layout has no bound children, so the root LinearLayout is the only view this binding
     * holds.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Instantiates a new Read less srp cab view binding.
     *
     * @param rootView the root view
     */
    private ReadLessSrpCabViewBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }



    /**
     * Bind read less srp cab view binding.
     *
     * @param rootView the root view
     * @return the read less srp cab view binding
     */
    @NonNull
    public static ReadLessSrpCabViewBinding bind(@NonNull View rootView) {
        // Casting null succeeds in Java, so without this check a null root would be stored
        // silently.
        Objects.requireNonNull(rootView, "rootView");

        // A root that is not a LinearLayout throws ClassCastException here.
        return new ReadLessSrpCabViewBinding((LinearLayout) rootView);
    }

    /**
     * Inflate read less srp cab view binding.
     *
     * @param inflater the inflater
     * @return the read less srp cab view binding
     */
    @NonNull
    public static ReadLessSrpCabViewBinding inflate(@NonNull LayoutInflater inflater) {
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
     * Inflate read less srp cab view binding.
     *
     * @param inflater the inflater
     * @param parent   the parent
     * @param attachToParent   the attach to parent
     * @return the read less srp cab view binding
     */
    @NonNull
    public static ReadLessSrpCabViewBinding inflate(@NonNull LayoutInflater inflater,
                                                    ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the layout root comes back. Adding it to the parent is a
        // separate step that needs a non-null parent.
        View root = inflater.inflate(R.layout.read_less_srp_cab_view, parent, false);
        if (attachToParent) {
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
