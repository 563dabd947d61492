/*
 * Declares the views of the estimated price layout and a bindable slot for an
 * EstimatedFareViewModel, and leaves writing that slot to a concrete subclass. Every static
 * factory passes the layout id to ViewDataBinding. When no component is given, the default
 * DataBindingComponent from DataBindingUtil is used, so the library picks the concrete class for
 * this layout and returns it typed as this base. The view fields are final and set once by the
 * constructor that the subclass calls.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalritro.cars.R;
import com.zalritro.cars.p2p.fragments.EstimatedFareViewModel;

public abstract class FragmentEstimatedPriceDetailsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout additionalDetailsLayout;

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
  public final TextView totalFareLabelText;

  @NonNull
  public final LinearLayout totalFareLayout;

  @NonNull
  public final TextView totalFareValueText;

  @Bindable
  protected EstimatedFareViewModel mEstimatedFareViewModel;

  protected FragmentEstimatedPriceDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout additionalDetailsLayout,
      LinearLayout additionalDiscountLayout, ImageView discountLabelIcon,
      TextView discountLabelText, LinearLayout discountLayout, TextView discountValueText,
      ImageView infoIcon, LinearLayout mainLayout, TextView totalFareLabelText,
      LinearLayout totalFareLayout, TextView totalFareValueText) {
    // The local field count sizes the base class's table of observed fields, one slot for each
    // observable the subclass registers.
    super(_bindingComponent, _root, _localFieldCount);
    this.additionalDetailsLayout = additionalDetailsLayout;
    this.additionalDiscountLayout = additionalDiscountLayout;
    this.discountLabelIcon = discountLabelIcon;
    this.discountLabelText = discountLabelText;
    this.discountLayout = discountLayout;
    this.discountValueText = discountValueText;
    this.infoIcon = infoIcon;
    this.mainLayout = mainLayout;
    this.totalFareLabelText = totalFareLabelText;
    this.totalFareLayout = totalFareLayout;
    this.totalFareValueText = totalFareValueText;
  }

  /**
   * Implementations are expected to store the model and request a rebind so the views show the new
   * values.
   */
  public abstract void setEstimatedFareViewModel(EstimatedFareViewModel estimatedFareViewModel);

  /**
   * Returns the field as last set, with no copy, or null before any set.
   */
  public EstimatedFareViewModel getEstimatedFareViewModel() {
    return mEstimatedFareViewModel;
  }

  @NonNull
  public static FragmentEstimatedPriceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentEstimatedPriceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEstimatedPriceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the view binding classes, attachToRoot is passed straight to the library, which does
    // the attaching itself.
    return ViewDataBinding.<FragmentEstimatedPriceDetailsBinding>inflateInternal(inflater, R.layout.fragment_estimated_price_details, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentEstimatedPriceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates without a parent and without attaching.
    return ViewDataBinding.<FragmentEstimatedPriceDetailsBinding>inflateInternal(inflater, R.layout.fragment_estimated_price_details, null, false, component);
  }

  public static FragmentEstimatedPriceDetailsBinding bind(@NonNull View view) {
    // Binds an already inflated view of this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEstimatedPriceDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this base type. The layout id tells the library which concrete binding
    // to build.
    return (FragmentEstimatedPriceDetailsBinding)bind(component, view, R.layout.fragment_estimated_price_details);
  }
}
