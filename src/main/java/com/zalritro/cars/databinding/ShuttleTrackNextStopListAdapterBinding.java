/*
 * Holds typed references to the views of the shuttle_track_next_stop_list_adapter layout, whose
 * root must be a CardView. The inflate overloads inflate the layout without attaching it, add it
 * to the parent only on request, and hand the root to bind. bind finds each of the ten required
 * children by ID through ViewBindings2.findChildViewById, records the ID it is checking, and on
 * the first null breaks out of a labeled block to report that ID. Unlike the plain list row
 * binding, mainlayout here is a child found by ID rather than the root itself, and the row adds
 * delay and actual-time label texts.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.zalritro.cars.R;

import util.ViewBindings2;

public final class ShuttleTrackNextStopListAdapterBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView bottomLine;
    @NonNull
    public final TextView delayText;
    /**
     * A separate LinearLayout inside the card, distinct from the CardView root returned by
     * getRoot.
     */
    @NonNull
    public final LinearLayout mainlayout;
    @NonNull
    public final TextView placeIcon;
    @NonNull
    public final TextView stopActualTimeLabelText;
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

    private ShuttleTrackNextStopListAdapterBinding(@NonNull CardView rootView,
        @NonNull ImageView bottomLine, @NonNull TextView delayText,
        @NonNull LinearLayout mainlayout, @NonNull TextView placeIcon,
        @NonNull TextView stopActualTimeLabelText, @NonNull TextView stopActualTimeText,
        @NonNull TextView stopNameText, @NonNull TextView stopTimeText, @NonNull ImageView topLine,
        @NonNull TextView userStopText) {
        this.rootView = rootView;
        this.bottomLine = bottomLine;
        this.delayText = delayText;
        this.mainlayout = mainlayout;
        this.placeIcon = placeIcon;
        this.stopActualTimeLabelText = stopActualTimeLabelText;
        this.stopActualTimeText = stopActualTimeText;
        this.stopNameText = stopNameText;
        this.stopTimeText = stopTimeText;
        this.topLine = topLine;
        this.userStopText = userStopText;
    }

    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ShuttleTrackNextStopListAdapterBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and false, so the root gets no parent-derived layout params and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShuttleTrackNextStopListAdapterBinding inflate(@NonNull LayoutInflater inflater,
        ViewGroup parent, boolean attachToParent) {
        // Attaching is never left to the inflater; if attachToParent is true, parent must be
        // non-null, or addView throws.
        View root = inflater.inflate(R.layout.shuttle_track_next_stop_list_adapter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShuttleTrackNextStopListAdapterBinding bind(@NonNull View rootView) {
        // Keeps the ID of the lookup in progress so the error path after the block can name the
        // missing view.
        int id;
        // Every break jumps past the constructor call to the code that throws.
        missingId:
        {
            id = R.id.bottomLine;
            ImageView bottomLine = (ImageView) ViewBindings2.findChildViewById(rootView, id);
            if (bottomLine == null) {
                break missingId;
            }

            id = R.id.delayText;
            TextView delayText = (TextView) ViewBindings2.findChildViewById(rootView, id);
            if (delayText == null) {
                break missingId;
            }

            // mainlayout must be a real descendant with this ID; the root CardView alone does not
            // satisfy the lookup.
            id = R.id.mainlayout;
            LinearLayout mainlayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
            if (mainlayout == null) {
                break missingId;
            }

            id = R.id.placeIcon;
            TextView placeIcon = (TextView) ViewBindings2.findChildViewById(rootView, id);
            if (placeIcon == null) {
                break missingId;
            }

            id = R.id.stopActualTimeLabelText;
            TextView stopActualTimeLabelText = (TextView) ViewBindings2.findChildViewById(rootView, id);
            if (stopActualTimeLabelText == null) {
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

            // The cast is done only after all lookups succeed, so a root that is not a CardView
            // fails with ClassCastException rather than with the missing-view message.
            return new ShuttleTrackNextStopListAdapterBinding((CardView) rootView, bottomLine,
                delayText, mainlayout, placeIcon, stopActualTimeLabelText, stopActualTimeText,
                stopNameText, stopTimeText, topLine, userStopText);
        }
        // Converts the numeric ID to its resource name; a missing delayText, for example, gives a
        // message ending in id/delayText.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
