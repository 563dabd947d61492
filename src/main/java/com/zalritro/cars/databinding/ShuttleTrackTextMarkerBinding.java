/*
 * Wraps the shuttle_track_text_marker layout, whose LinearLayout root also serves as
 * backgroundLayout, plus one stopCountText child. The inflate overloads inflate without attaching,
 * optionally add the root to the parent, and call bind. bind makes a single ID lookup and throws
 * if that lookup fails.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.cars.R;

import util.ViewBindings2;

public final class ShuttleTrackTextMarkerBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout backgroundLayout;
    @NonNull
    public final TextView stopCountText;

    private ShuttleTrackTextMarkerBinding(@NonNull LinearLayout rootView,
        @NonNull LinearLayout backgroundLayout, @NonNull TextView stopCountText) {
        this.rootView = rootView;
        this.backgroundLayout = backgroundLayout;
        this.stopCountText = stopCountText;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShuttleTrackTextMarkerBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShuttleTrackTextMarkerBinding inflate(@NonNull LayoutInflater inflater,
        ViewGroup parent, boolean attachToParent) {
        // The parent must be non-null when attachToParent is true, since addView is called on it
        // directly.
        View root = inflater.inflate(R.layout.shuttle_track_text_marker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShuttleTrackTextMarkerBinding bind(@NonNull View rootView) {
        // The root view itself serves as the background layout.
        LinearLayout backgroundLayout = (LinearLayout) rootView;

        // This is the only child lookup, so it needs no labeled block to track which ID failed.
        int id = R.id.stopCountText;
        TextView stopCountText = (TextView) ViewBindings2.findChildViewById(rootView, id);
        if (stopCountText == null) {
            // The message names the ID, for example one ending in id/stopCountText.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // getRoot and backgroundLayout return the same LinearLayout.
        return new ShuttleTrackTextMarkerBinding((LinearLayout) rootView, backgroundLayout,
            stopCountText);
    }
}
