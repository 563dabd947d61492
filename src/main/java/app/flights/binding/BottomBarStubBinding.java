/*
 * Binds the bottom_bar_stub layout, whose RelativeLayout root holds a FrameLayout container and a
 * ViewStub. bind looks up the container, then casts the root, then looks up the stub, and throws
 * naming the first id it cannot find. The inflate overloads build the layout, optionally add it to
 * a parent, and hand it to bind.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.zalritro.flights.R;

import util.ViewBindings2;

/**
 * Binding for the {@code bottom_bar_stub} layout.
 */
public final class BottomBarStubBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout airFareGraphFrameContainer;

    /**
     * The same object as the private rootView: the root cast to RelativeLayout and passed twice to
     * the constructor.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final ViewStub dimScreenViewStub;

    private BottomBarStubBinding(@NonNull RelativeLayout rootView,
                                 @NonNull FrameLayout airFareGraphFrameContainer,
                                 @NonNull RelativeLayout rootLayout,
                                 @NonNull ViewStub dimScreenViewStub) {
        this.rootView = rootView;
        this.airFareGraphFrameContainer = airFareGraphFrameContainer;
        this.rootLayout = rootLayout;
        this.dimScreenViewStub = dimScreenViewStub;
    }

    @NonNull
    public RelativeLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static BottomBarStubBinding bind(@NonNull View rootView) {
        // holds the id of the view being looked up, so the error names the missing one
        int id = R.id.air_fare_graph_frame_container;
        FrameLayout airFareGraph = (FrameLayout) ViewBindings2.findChildViewById(rootView, id);
        if (airFareGraph != null) {
            // The cast sits between the two lookups, so a root that is not a RelativeLayout throws
            // ClassCastException only after the frame container is found.
            RelativeLayout rootLayout = (RelativeLayout) rootView;
            id = R.id.dim_screen_view_stub;
            ViewStub dimScreen = (ViewStub) ViewBindings2.findChildViewById(rootView, id);
            if (dimScreen != null) {
                return new BottomBarStubBinding(rootLayout, airFareGraph, rootLayout, dimScreen);
            }
        }
        // id still holds the id of the lookup that returned null; for example, a missing stub
        // leaves R.id.dim_screen_view_stub, and the error names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static BottomBarStubBinding inflate(@NonNull LayoutInflater inflater,
                                               ViewGroup parent,
                                               boolean attachToParent) {
        // Inflates without attaching so that parent only supplies layout params; addView attaches
        // when asked, and needs a non-null parent.
        View root = inflater.inflate(R.layout.bottom_bar_stub, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomBarStubBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public View getRoot() {
        return getRootView();
    }
}
