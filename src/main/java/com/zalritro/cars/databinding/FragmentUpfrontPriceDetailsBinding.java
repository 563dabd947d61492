/*
 * Declares the typed view fields and the view-model slot for the fragment_upfront_price_details
 * layout, built on the data binding library's ViewDataBinding. Subclasses pass the thirteen views
 * to the constructor and must implement setUpfrontFareViewModel, which stores the model in
 * mUpfrontFareViewModel so that getUpfrontFareViewModel can return it. Every static inflate and
 * bind overload hands this layout's id to ViewDataBinding, using either DataBindingUtil's default
 * component or one passed in, and casts the result to this type.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalritro.cars.R;
import com.zalritro.cars.p2p.fragments.UpfrontFareViewModel;

public abstract class FragmentUpfrontPriceDetailsBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout additionalDiscountLayout;
    @NonNull
    public final ImageView discountLabelIcon;
    @NonNull
    public final TextView discountLabelText;
    @NonNull
    public final LinearLayout discountLayout;
    @NonNull
    public final TextView discountValueText;
    @NonNull
    public final ImageView infoIcon;
    @NonNull
    public final LinearLayout mainLayout;
    @NonNull
    public final TextView payableAmountLabelText;
    @NonNull
    public final LinearLayout payableAmountLayout;
    @NonNull
    public final TextView payableAmountValueText;
    @NonNull
    public final TextView totalFareLabelText;
    @NonNull
    public final LinearLayout totalFareLayout;
    @NonNull
    public final TextView totalFareValueText;
    /**
     * Current view model, or null until one is set; subclasses write it when the model is set and
     * read it while binding and handling clicks.
     */
    protected UpfrontFareViewModel mUpfrontFareViewModel;

    protected FragmentUpfrontPriceDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout additionalDiscountLayout, ImageView discountLabelIcon, TextView discountLabelText,
            LinearLayout discountLayout, TextView discountValueText, ImageView infoIcon, LinearLayout mainLayout,
            TextView payableAmountLabelText, LinearLayout payableAmountLayout, TextView payableAmountValueText,
            TextView totalFareLabelText, LinearLayout totalFareLayout, TextView totalFareValueText) {
        // _localFieldCount tells the base class how many observable slots the subclass will
        // register; the views are stored as given.
        super(_bindingComponent, _root, _localFieldCount);
        this.additionalDiscountLayout = additionalDiscountLayout;
        this.discountLabelIcon = discountLabelIcon;
        this.discountLabelText = discountLabelText;
        this.discountLayout = discountLayout;
        this.discountValueText = discountValueText;
        this.infoIcon = infoIcon;
        this.mainLayout = mainLayout;
        this.payableAmountLabelText = payableAmountLabelText;
        this.payableAmountLayout = payableAmountLayout;
        this.payableAmountValueText = payableAmountValueText;
        this.totalFareLabelText = totalFareLabelText;
        this.totalFareLayout = totalFareLayout;
        this.totalFareValueText = totalFareValueText;
    }

    /**
     * Implementations must write the model into mUpfrontFareViewModel, because
     * getUpfrontFareViewModel returns that field; null is accepted.
     */
    public abstract void setUpfrontFareViewModel(@Nullable UpfrontFareViewModel upfrontFareViewModel);

    @Nullable
    public UpfrontFareViewModel getUpfrontFareViewModel() {
        return mUpfrontFareViewModel;
    }

    @NonNull
    public static FragmentUpfrontPriceDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component and passes attachToRoot through to the library
        // instead of adding the view by hand.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentUpfrontPriceDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast requires the library to map this layout id to a subclass of this type; anything
        // else throws ClassCastException.
        return ((FragmentUpfrontPriceDetailsBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_upfront_price_details, root, attachToRoot, component));
    }

    @NonNull
    public static FragmentUpfrontPriceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentUpfrontPriceDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and does not attach, so the caller adds the root view itself.
        return ((FragmentUpfrontPriceDetailsBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_upfront_price_details, null, false, component));
    }

    public static FragmentUpfrontPriceDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentUpfrontPriceDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // Calls ViewDataBinding's static bind with the component first and this layout's id, so
        // the library builds the binding for this layout over an existing view; the result is cast
        // as in inflate.
        return ((FragmentUpfrontPriceDetailsBinding) bind(component, view, R.layout.fragment_upfront_price_details));
    }
}
