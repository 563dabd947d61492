/*
 * View binding for layout_stop_list, a LinearLayout root with arrival time, duration and stop name
 * texts, a duration container and a status image. inflate always inflates without attaching, adds
 * the view to the parent itself when asked, and then calls bind. bind looks up five children by id
 * in a fixed order and throws NullPointerException naming the first id it could not find. The root
 * itself fills both rootView and mainLayout.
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

public final class LayoutStopListBinding {
    @NonNull
    public final TextView arrivalTimeText;
    @NonNull
    public final TextView durationToStopText;
    @NonNull
    public final LinearLayout durationView;
    @NonNull
    public final LinearLayout mainLayout;
    /**
     * Root of the inflated layout, exposed only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView selectStatusIndicator;
    @NonNull
    public final TextView stopNameText;

    private LayoutStopListBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3, @NonNull ImageView imageView, @NonNull TextView textView3) {
        this.rootView = linearLayout;
        this.arrivalTimeText = textView;
        this.durationToStopText = textView2;
        this.durationView = linearLayout2;
        // Receives the same object as rootView, as bind passes the root twice.
        this.mainLayout = linearLayout3;
        this.selectStatusIndicator = imageView;
        this.stopNameText = textView3;
    }

    @NonNull
    public static LayoutStopListBinding bind(@NonNull View view) {
        // i always holds the id being looked up, so the exception names the first missing view;
        // for example, if arrivalTimeText is found but durationToStopText is not, i is
        // R.id.durationToStopText at the throw.
        int i = R.id.arrivalTimeText;
        TextView textView = (TextView) ViewBindings2.findChildViewById(view, R.id.arrivalTimeText);
        if (textView != null) {
            i = R.id.durationToStopText;
            TextView textView2 = (TextView) ViewBindings2.findChildViewById(view, R.id.durationToStopText);
            if (textView2 != null) {
                i = R.id.durationView;
                LinearLayout linearLayout = (LinearLayout) ViewBindings2.findChildViewById(view, R.id.durationView);
                if (linearLayout != null) {
                    // mainLayout is the root itself, so it needs no lookup; a root that is not a
                    // LinearLayout fails this cast with ClassCastException.
                    LinearLayout linearLayout2 = (LinearLayout) view;
                    i = R.id.selectStatusIndicator;
                    ImageView imageView = (ImageView) ViewBindings2.findChildViewById(view, R.id.selectStatusIndicator);
                    if (imageView != null) {
                        i = R.id.stopNameText;
                        TextView textView3 = (TextView) ViewBindings2.findChildViewById(view, R.id.stopNameText);
                        if (textView3 != null) {
                            return new LayoutStopListBinding(linearLayout2, textView, textView2, linearLayout, linearLayout2, imageView, textView3);
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static LayoutStopListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With a null parent, LayoutInflater ignores the root element's layout_ parameters and the
        // view stays detached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutStopListBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is always false because with true LayoutInflater returns the parent, and
        // bind needs this layout's own root.
        View view = layoutInflater.inflate(R.layout.layout_stop_list, viewGroup, false);
        if (z) {
            // z true with a null viewGroup throws NullPointerException here.
            viewGroup.addView(view);
        }
        return bind(view);
    }
}
