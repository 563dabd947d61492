/*
 * Declares the binding for the fragment_promo layout. It holds final references to the promo
 * views, including the applied and apply texts, the cancel icon, the card, a divider and two
 * containers. It also holds the PromoViewModel variable that a subclass binds. The inflate and
 * bind helpers pass R.layout.fragment_promo to ViewDataBinding, which creates the concrete
 * binding. Overloads without a component use DataBindingUtil's default component.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalritro.cars.R;
import com.zalritro.cars.p2p.fragments.PromoViewModel;

public abstract class FragmentPromoBinding extends ViewDataBinding {
    @NonNull
    public final TextView appliedPromoText;
    @NonNull
    public final TextView applyPromoText;
    @NonNull
    public final ImageView cancelIcon;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final View divider1;
    @NonNull
    public final LinearLayout promoAppliedLayout;
    @NonNull
    public final RelativeLayout promoLayout;
    /**
     * Set only through the subclass's setPromoViewModel; the getter may return null before that.
     */
    protected PromoViewModel mPromoViewModel;

    /**
     * The subclass passes each view already located in the layout, and the base constructor
     * records how many observable fields it watches.
     */
    protected FragmentPromoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView appliedPromoText
        , TextView applyPromoText
        , ImageView cancelIcon
        , CardView cardView
        , View divider1
        , LinearLayout promoAppliedLayout
        , RelativeLayout promoLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appliedPromoText = appliedPromoText;
        this.applyPromoText = applyPromoText;
        this.cancelIcon = cancelIcon;
        this.cardView = cardView;
        this.divider1 = divider1;
        this.promoAppliedLayout = promoAppliedLayout;
        this.promoLayout = promoLayout;
    }
    /**
     * The subclass decides how setting the model refreshes the views.
     */
    public abstract void setPromoViewModel(PromoViewModel promoViewModel);
    public PromoViewModel getPromoViewModel() {
        return mPromoViewModel;
    }

    @NonNull
    public static FragmentPromoBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated layout is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPromoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentPromoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPromoBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (FragmentPromoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_promo, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static FragmentPromoBinding inflate(@NonNull LayoutInflater inflater, Object component) {
        // A null root with false means the layout gets no layout params from a parent and is not
        // attached anywhere.
        return (FragmentPromoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_promo, null, false, component);
    }
    @Deprecated
    public static FragmentPromoBinding bind(@NonNull View view, Object component) {
        // Builds a binding over an already inflated view, choosing the binding class from the
        // layout id.
        return (FragmentPromoBinding) ViewDataBinding.bind(component, view, R.layout.fragment_promo);
    }
}
