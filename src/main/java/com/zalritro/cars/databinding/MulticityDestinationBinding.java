/*
 * View binding for multicity_destination, a RelativeLayout root holding a map, a grey-out overlay,
 * a card, a RecyclerView, a RelativeLayout and two included layouts. bind looks up eight children
 * in a fixed order and throws NullPointerException naming the first id it could not find. It wraps
 * destination_options and toolbarlayout in their own binding classes through their bind methods.
 * The root is passed as both rootView and multicityParent. inflate inflates without attaching,
 * adds the view to the parent when asked, then binds.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.MapView;
import com.zalritro.cars.R;

import util.ViewBindings2;

public final class MulticityDestinationBinding {
    /**
     * Binding for the included destination_options layout, built by DestinationOptionsBinding.bind
     * on the found view.
     */
    @NonNull
    public final DestinationOptionsBinding destinationOptions;
    /**
     * Kept as a plain View; no binding object is made for it.
     */
    @NonNull
    public final View errorMsgInclude;
    @NonNull
    public final MapView mapView;
    @NonNull
    public final View mapgreyout;
    @NonNull
    public final CardView multicityCardview;
    /**
     * Same object as rootView.
     */
    @NonNull
    public final RelativeLayout multicityParent;
    @NonNull
    public final RecyclerView multicityRecycler;
    @NonNull
    public final RelativeLayout recycleView;
    @NonNull
    private final RelativeLayout rootView;
    /**
     * Binding for the included toolbarlayout, built by CalenderToolbarLayoutBinding.bind.
     */
    @NonNull
    public final CalenderToolbarLayoutBinding toolbarlayout;

    private MulticityDestinationBinding(@NonNull RelativeLayout relativeLayout, @NonNull DestinationOptionsBinding destinationOptionsBinding, @NonNull View view, @NonNull MapView mapView2, @NonNull View view2, @NonNull CardView cardView, @NonNull RelativeLayout relativeLayout2, @NonNull RecyclerView recyclerView, @NonNull RelativeLayout relativeLayout3, @NonNull CalenderToolbarLayoutBinding calenderToolbarLayoutBinding) {
        this.rootView = relativeLayout;
        this.destinationOptions = destinationOptionsBinding;
        this.errorMsgInclude = view;
        this.mapView = mapView2;
        this.mapgreyout = view2;
        this.multicityCardview = cardView;
        this.multicityParent = relativeLayout2;
        this.multicityRecycler = recyclerView;
        this.recycleView = relativeLayout3;
        this.toolbarlayout = calenderToolbarLayoutBinding;
    }

    @NonNull
    public static MulticityDestinationBinding bind(@NonNull View view) {
        // i always holds the id being looked up, so the exception names the first missing view.
        int i = R.id.destination_options;
        View destinationOptionsView = ViewBindings2.findChildViewById(view, R.id.destination_options);
        if (destinationOptionsView != null) {
            // The nested binding is built right away, before the remaining lookups run.
            DestinationOptionsBinding destinationOptionsBinding = DestinationOptionsBinding.bind(destinationOptionsView);
            i = R.id.error_msg_include;
            View errorMsgInclude = ViewBindings2.findChildViewById(view, R.id.error_msg_include);
            if (errorMsgInclude != null) {
                i = R.id.mapView;
                MapView mapView = (MapView) ViewBindings2.findChildViewById(view, R.id.mapView);
                if (mapView != null) {
                    i = R.id.mapgreyout;
                    View mapgreyout = ViewBindings2.findChildViewById(view, R.id.mapgreyout);
                    if (mapgreyout != null) {
                        i = R.id.multicity_cardview;
                        CardView multicityCardview = (CardView) ViewBindings2.findChildViewById(view, R.id.multicity_cardview);
                        if (multicityCardview != null) {
                            // The root needs no lookup and becomes multicityParent; a root that is
                            // not a RelativeLayout fails this cast.
                            RelativeLayout relativeLayout = (RelativeLayout) view;
                            i = R.id.multicity_recycler;
                            RecyclerView multicityRecycler = (RecyclerView) ViewBindings2.findChildViewById(view, R.id.multicity_recycler);
                            if (multicityRecycler != null) {
                                i = R.id.recycleView;
                                RelativeLayout recycleView = (RelativeLayout) ViewBindings2.findChildViewById(view, R.id.recycleView);
                                if (recycleView != null) {
                                    i = R.id.toolbarlayout;
                                    View toolbarlayoutView = ViewBindings2.findChildViewById(view, R.id.toolbarlayout);
                                    if (toolbarlayoutView != null) {
                                        // relativeLayout is passed twice, filling both rootView
                                        // and multicityParent, and the toolbar binding is built
                                        // only on this success path.
                                        return new MulticityDestinationBinding(relativeLayout, destinationOptionsBinding, errorMsgInclude, mapView, mapgreyout, multicityCardview, relativeLayout, multicityRecycler, recycleView, CalenderToolbarLayoutBinding.bind(toolbarlayoutView));
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if every view up to multicity_cardview is found but multicity_recycler is not,
        // i is R.id.multicity_recycler and its resource name goes into the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static MulticityDestinationBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // A null parent leaves the view detached and its root layout_ parameters unused.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static MulticityDestinationBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot false keeps the returned view as this layout's root, which bind requires.
        View view = layoutInflater.inflate(R.layout.multicity_destination, viewGroup, false);
        if (z) {
            // z true with a null viewGroup throws NullPointerException.
            viewGroup.addView(view);
        }
        return bind(view);
    }
}
