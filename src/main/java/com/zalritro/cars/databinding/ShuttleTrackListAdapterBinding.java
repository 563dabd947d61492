/*
 * Holds typed references to the views of the shuttle_track_list_adapter layout, whose root must be
 * a LinearLayout. Both inflate overloads inflate the layout without attaching it, add the root to
 * the parent only when asked, and then pass the root to bind. bind looks up each required child by
 * ID through ViewBindings2.findChildViewById and throws as soon as one is absent. The finished
 * object exposes the children as final fields and the root through getRoot.
 */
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

public final class ShuttleTrackListAdapterBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView bottomLine;
    /**
     * Holds the same object as the private root view, because bind casts the root rather than
     * looking up a child.
     */
    @NonNull
    public final LinearLayout mainlayout;
    @NonNull
    public final TextView placeIcon;
    @NonNull
    public final TextView stopActualTimeText;
    @NonNull
    public final TextView stopNameText;
    @NonNull
    public final TextView stopTimeText;
    @NonNull
    public final ImageView topLine;
    @NonNull
    public final TextView userStopText;

    private ShuttleTrackListAdapterBinding(@NonNull LinearLayout rootView,
        @NonNull ImageView bottomLine, @NonNull LinearLayout mainlayout,
        @NonNull TextView placeIcon, @NonNull TextView stopActualTimeText,
        @NonNull TextView stopNameText, @NonNull TextView stopTimeText, @NonNull ImageView topLine,
        @NonNull TextView userStopText) {
        this.rootView = rootView;
        this.bottomLine = bottomLine;
        this.mainlayout = mainlayout;
        this.placeIcon = placeIcon;
        this.stopActualTimeText = stopActualTimeText;
        this.stopNameText = stopNameText;
        this.stopTimeText = stopTimeText;
        this.topLine = topLine;
        this.userStopText = userStopText;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShuttleTrackListAdapterBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the inflater cannot build layout params for the root element, so the
        // root carries no parent-specific params until it is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShuttleTrackListAdapterBinding inflate(@NonNull LayoutInflater inflater,
        ViewGroup parent, boolean attachToParent) {
        // The inflater always gets false for attaching, so parent only supplies layout params
        // here; when attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.shuttle_track_list_adapter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShuttleTrackListAdapterBinding bind(@NonNull View rootView) {
        // Set before each lookup so that, after a break, it still names the view that was missing.
        int id;
        // Any break leaves the block before the constructor call and falls through to the error at
        // the end of the method.
        missingId:
        {
            id = R.id.bottomLine;
            // Lookups run in a fixed order, so only the first missing view is reported, even if
            // several are absent.
            ImageView bottomLine = (ImageView) ViewBindings2.findChildViewById(rootView, id);
            if (bottomLine == null) {
                break missingId;
            }

            // The root view itself serves as the main layout.
            LinearLayout mainlayout = (LinearLayout) rootView;

            id = R.id.placeIcon;
            TextView placeIcon = (TextView) ViewBindings2.findChildViewById(rootView, id);
            if (placeIcon == null) {
                break missingId;
            }

            id = R.id.stopActualTimeText;
            TextView stopActualTimeText = (TextView) ViewBindings2.findChildViewById(rootView, id);
            if (stopActualTimeText == null) {
                break missingId;
            }

            id = R.id.stopNameText;
            TextView stopNameText = (TextView) ViewBindings2.findChildViewById(rootView, id);
            if (stopNameText == null) {
                break missingId;
            }

            id = R.id.stopTimeText;
            TextView stopTimeText = (TextView) ViewBindings2.findChildViewById(rootView, id);
            if (stopTimeText == null) {
                break missingId;
            }

            id = R.id.topLine;
            ImageView topLine = (ImageView) ViewBindings2.findChildViewById(rootView, id);
            if (topLine == null) {
                break missingId;
            }

            id = R.id.userStopText;
            TextView userStopText = (TextView) ViewBindings2.findChildViewById(rootView, id);
            if (userStopText == null) {
                break missingId;
            }

            return new ShuttleTrackListAdapterBinding((LinearLayout) rootView, bottomLine, mainlayout,
                placeIcon, stopActualTimeText, stopNameText, stopTimeText, topLine, userStopText);
        }
        // getResourceName turns the numeric ID into its full resource name; a missing placeIcon,
        // for example, is reported with a name ending in id/placeIcon.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
