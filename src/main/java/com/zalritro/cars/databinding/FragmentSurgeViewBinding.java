/*
 * Wraps the fragment_surge_view layout, a LinearLayout root with one WebView child, using the same
 * inflate-then-bind pattern: the inflate overloads create the view, and bind then checks for
 * surgeWebView. The holder is built only when that WebView is found; otherwise bind throws
 * NullPointerException with the missing id's resource name.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.zalritro.cars.R;

import util.ViewBindings2;

public final class FragmentSurgeViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final WebView surgeWebView;

    private FragmentSurgeViewBinding(@NonNull LinearLayout rootView, @NonNull WebView surgeWebView) {
        this.rootView = rootView;
        this.surgeWebView = surgeWebView;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSurgeViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSurgeViewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Attaching is done by hand after inflating, so parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_surge_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSurgeViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.surgeWebView;
            WebView surgeWebView = ViewBindings2.findChildViewById(rootView, id);
            if (surgeWebView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a LinearLayout.
            return new FragmentSurgeViewBinding((LinearLayout) rootView, surgeWebView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
