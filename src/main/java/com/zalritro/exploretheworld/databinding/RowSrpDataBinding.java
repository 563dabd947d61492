/*
 * Gives typed access to row_srp_data: a CardView root holding an ImageView, a plain View, and
 * three TextViews for a country name, a starting-from label and an amount. Static factories
 * inflate the layout by id or bind an existing view, supplying DataBindingUtil's default component
 * when the caller gives none. The protected constructor sets the six final references once.
 */
package com.zalritro.exploretheworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalritro.exploretheworld.R;

public abstract class RowSrpDataBinding extends ViewDataBinding {
    @NonNull
    public final TextView amountTxt;

    @NonNull
    public final CardView card;

    @NonNull
    public final TextView countryNameTxt;

    @NonNull
    public final ImageView etwSrpContentImage;

    @NonNull
    public final TextView startingFromTxt;

    /**
     * This field is declared only as View, so anything beyond View methods needs a cast by the
     * caller.
     */
    @NonNull
    public final View viewLayover;

    /**
     * The CardView passed as card is slot 0 in RowSrpDataBindingImpl, which is the layout's root,
     * so card is the same view getRoot returns.
     */
    protected RowSrpDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                TextView amountTxt, CardView card, TextView countryNameTxt,
                                ImageView etwSrpContentImage, TextView startingFromTxt, View viewLayover) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amountTxt = amountTxt;
        this.card = card;
        this.countryNameTxt = countryNameTxt;
        this.etwSrpContentImage = etwSrpContentImage;
        this.startingFromTxt = startingFromTxt;
        this.viewLayover = viewLayover;
    }

    @NonNull
    public static RowSrpDataBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attachment, the caller places the card.
        return inflateWithoutParent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RowSrpDataBinding inflateWithoutParent(@NonNull LayoutInflater inflater,
                                                         @Nullable Object component) {
        return (RowSrpDataBinding)ViewDataBinding.<com.zalritro.exploretheworld.databinding.RowSrpDataBinding>inflateInternal(inflater, R.layout.row_srp_data, null, false, component);
    }

    @NonNull
    public static RowSrpDataBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup root, boolean attachToRoot) {
        // A non-null root lends layout params, and attachToRoot true also adds the card to root at
        // once.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RowSrpDataBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (RowSrpDataBinding)inflateInternal(inflater, R.layout.row_srp_data, root, attachToRoot, component);
    }

    @Deprecated
    public static RowSrpDataBinding bindViewWithComponent(@NonNull View view,
                                                          @Nullable Object component) {
        // This is valid only for a view inflated from row_srp_data; the result is cast without a
        // check here.
        return (RowSrpDataBinding)bind(component, view, R.layout.row_srp_data);
    }

    public static RowSrpDataBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }
}
