/*
 * Binds the hotel_select_room_fragment layout: a RelativeLayout root and seven required children,
 * namely an error include, a gala dinner strip, two LinearLayouts, two TextViews and a
 * RecyclerView. bind looks up each id in a fixed order and throws NullPointerException naming the
 * first absent one. Only when all seven resolve does it cast the root and build the instance. The
 * inflate overloads inflate the layout detached, optionally add it to the parent, then bind.
 */
package app.hotels.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.hotels.R;
import com.zalritro.hotels.compound.views.GalaDinnerViewStrip;
import util.ViewBindings2;

public final class HotelSelectRoomBinding {

    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * This field is typed as plain View, so callers who need a specific type must cast it
     * themselves.
     */
    @NonNull
    public final View errorMessageInclude;

    /**
     * This is the app's own view type. bind casts the gala_dinner_strip view to it, so the layout
     * must declare that class or a subclass there.
     */
    @NonNull
    public final GalaDinnerViewStrip galaDinnerStrip;

    @NonNull
    public final LinearLayout errorLayout;

    @NonNull
    public final LinearLayout hotelDealLayout;

    @NonNull
    public final TextView moreOfferText;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView hotelDealText;

    private HotelSelectRoomBinding(
            @NonNull RelativeLayout rootLayout,
            @NonNull View errorMessageInclude,
            @NonNull GalaDinnerViewStrip galaDinnerStrip,
            @NonNull LinearLayout errorLayout,
            @NonNull LinearLayout hotelDealLayout,
            @NonNull TextView moreOfferText,
            @NonNull RecyclerView recyclerView,
            @NonNull TextView hotelDealText
    ) {
        this.rootLayout = rootLayout;
        this.errorMessageInclude = errorMessageInclude;
        this.galaDinnerStrip = galaDinnerStrip;
        this.errorLayout = errorLayout;
        this.hotelDealLayout = hotelDealLayout;
        this.moreOfferText = moreOfferText;
        this.recyclerView = recyclerView;
        this.hotelDealText = hotelDealText;
    }

    @NonNull
    public View getRoot() {
        return getRootRelativeLayout();
    }

    @NonNull
    public RelativeLayout getRootRelativeLayout() {
        return rootLayout;
    }

    @NonNull
    public static HotelSelectRoomBinding inflate(
            @NonNull LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is always false here, so the inflater uses parent only for layout params
        // and returns the fragment root. The add below is explicit, and it throws
        // NullPointerException when attachToParent is true but parent is null.
        View root = inflater.inflate(R.layout.hotel_select_room_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HotelSelectRoomBinding bind(@NonNull View root) {
        int viewId;
        viewId = R.id.error_msg_include;
        // This lookup has no cast, so any view type under error_msg_include is accepted; only its
        // absence fails.
        View errorMessageInclude = ViewBindings2.findChildViewById(root, viewId);
        if (errorMessageInclude == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(viewId));
        }

        viewId = R.id.gala_dinner_strip;
        // Each cast in this method throws ClassCastException if the layout gives that id a
        // different view class. A null result is rejected separately just below.
        GalaDinnerViewStrip galaDinnerStrip = (GalaDinnerViewStrip) ViewBindings2.findChildViewById(root, viewId);
        if (galaDinnerStrip == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(viewId));
        }

        viewId = R.id.layout_error;
        LinearLayout errorLayout = (LinearLayout) ViewBindings2.findChildViewById(root, viewId);
        if (errorLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(viewId));
        }

        viewId = R.id.layout_hotel_deal;
        LinearLayout hotelDealLayout = (LinearLayout) ViewBindings2.findChildViewById(root, viewId);
        if (hotelDealLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(viewId));
        }

        viewId = R.id.more_offer_textView_hotel_select;
        TextView moreOfferText = (TextView) ViewBindings2.findChildViewById(root, viewId);
        if (moreOfferText == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(viewId));
        }

        viewId = R.id.recycle_view;
        // The RecyclerView is only found here. No adapter or layout manager is set by the binding,
        // so callers must attach them.
        RecyclerView recyclerView = (RecyclerView) ViewBindings2.findChildViewById(root, viewId);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(viewId));
        }

        viewId = R.id.txt_hotel_deal;
        TextView hotelDealText = (TextView) ViewBindings2.findChildViewById(root, viewId);
        if (hotelDealText == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(viewId));
        }

        return new HotelSelectRoomBinding(
                (RelativeLayout) root,
                errorMessageInclude,
                galaDinnerStrip,
                errorLayout,
                hotelDealLayout,
                moreOfferText,
                recyclerView,
                hotelDealText
                );
    }

    @NonNull
    public static HotelSelectRoomBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attachment, which suits callers that add the view to a
        // container themselves.
        return inflate(inflater, null, false);
    }
}
