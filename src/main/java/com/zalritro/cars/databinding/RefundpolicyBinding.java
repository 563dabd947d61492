package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;

import com.zalritro.cars.R;

import util.ViewBindings2;

/**
 * The type Refundpolicy binding.
 */
public final class RefundpolicyBinding {

    /**
     * The refundpolicy layout root is expected to be a ScrollView, and bind casts it without
     * checking.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final WebView webkit;

    /**
     * Instantiates a new Refundpolicy binding.
     *
     * @param rootView the root view
     * @param webkit   the webkit
     */
    private RefundpolicyBinding(
            @NonNull ScrollView rootView,
            @NonNull WebView webkit) {
        this.rootView = rootView;
        this.webkit = webkit;
    }



    /**
     * Bind refundpolicy binding.
     *
     * @param rootView the root view
     * @return the refundpolicy binding
     */
    @NonNull
    public static RefundpolicyBinding bind(@NonNull View rootView) {

        // With only one required child there is no labeled block, so a missing webkit view throws
        // right here with its resource name.
        int id = R.id.webkit;
        WebView webkit = ViewBindings2.findChildViewById(rootView, id);
        if (webkit == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Runs only after the WebView was found. A root of another type throws ClassCastException.
        return new RefundpolicyBinding((ScrollView) rootView, webkit);
    }

    /**
     * Inflate refundpolicy binding.
     *
     * @param inflater the inflater
     * @return the refundpolicy binding
     */
    @NonNull
    public static RefundpolicyBinding inflate(@NonNull LayoutInflater inflater) {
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
     * Inflate refundpolicy binding.
     *
     * @param inflater the inflater
     * @param parent   the parent
     * @param attachToParent   the attach to parent
     * @return the refundpolicy binding
     */
    @NonNull
    public static RefundpolicyBinding inflate(@NonNull LayoutInflater inflater,
                                              ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns the ScrollView itself. The parent, when given, only supplies
        // LayoutParams until addView below.
        View root = inflater.inflate(R.layout.refundpolicy, parent, false);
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
    public ScrollView getRootLayout() {
        return rootView;
    }
}
