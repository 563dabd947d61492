/*
 * Wraps the shuttle_track_list_marker layout, whose root is a single TextView that also serves as
 * the placeIcon field. The inflate overloads inflate without attaching, optionally add the root to
 * the parent, then call bind, which only casts the root.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.cars.R;

public final class ShuttleTrackListMarkerBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView placeIcon;

    private ShuttleTrackListMarkerBinding(@NonNull TextView rootView,
        @NonNull TextView placeIcon) {
        this.rootView = rootView;
        this.placeIcon = placeIcon;
    }

    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ShuttleTrackListMarkerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShuttleTrackListMarkerBinding inflate(@NonNull LayoutInflater inflater,
        ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.shuttle_track_list_marker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShuttleTrackListMarkerBinding bind(@NonNull View rootView) {
        // Rejects a null root explicitly before any cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // No child lookup is done: getRoot and placeIcon return the same TextView, and a root of
        // another type throws ClassCastException here.
        TextView placeIcon = (TextView) rootView;

        return new ShuttleTrackListMarkerBinding((TextView) rootView, placeIcon);
    }
}
