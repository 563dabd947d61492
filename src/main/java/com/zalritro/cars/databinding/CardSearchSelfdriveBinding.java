/*
 * Data-binding class for the card_search_selfdrive layout, a search-result card with booking,
 * pricing, distance and provider views plus see-more and toggle controls. It extends
 * ViewDataBinding and carries two bound variables, a DecimalFormat and a SelfDriveCardViewModel.
 * Their setters are abstract, while their getters read the protected fields. Every static inflate
 * and bind overload passes the layout id to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind. The overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.percentlayout.widget.PercentRelativeLayout;

import com.zalritro.cars.R;
import com.zalritro.cars.selfdrive.viewmodel.SelfDriveCardViewModel;

import java.text.DecimalFormat;

public abstract class CardSearchSelfdriveBinding extends ViewDataBinding {
  @NonNull
  public final Button book;

  @NonNull
  public final ImageView carImage;

  @NonNull
  public final TextView carName;

  @NonNull
  public final TextView carUniqueProperties;

  @NonNull
  public final TextView cost;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView doorstepDeliveryCost;

  @NonNull
  public final TextView ecash;

  @NonNull
  public final TextView extrakmCharge;

  @NonNull
  public final TextView fuelIsIncluded;

  @NonNull
  public final PercentRelativeLayout infoContainer;

  @NonNull
  public final TextView kms;

  @NonNull
  public final LinearLayout morePlans;

  @NonNull
  public final TextView provider;

  @NonNull
  public final Button seeMore;

  @NonNull
  public final ImageView toggleLess;

  /**
   * Read by getFormatter; it stays null until assigned.
   */
  protected DecimalFormat mFormatter;

  /**
   * Read by getViewModel; it stays null until assigned.
   */
  protected SelfDriveCardViewModel mViewModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding. The view arguments are stored as given, so
   * their order must match the field assignments below.
   */
  protected CardSearchSelfdriveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button book, ImageView carImage, TextView carName, TextView carUniqueProperties,
      TextView cost, View divider, TextView doorstepDeliveryCost, TextView ecash,
      TextView extrakmCharge, TextView fuelIsIncluded, PercentRelativeLayout infoContainer,
      TextView kms, LinearLayout morePlans, TextView provider, Button seeMore, ImageView toggleLess) {
    super(_bindingComponent, _root, _localFieldCount);
    this.book = book;
    this.carImage = carImage;
    this.carName = carName;
    this.carUniqueProperties = carUniqueProperties;
    this.cost = cost;
    this.divider = divider;
    this.doorstepDeliveryCost = doorstepDeliveryCost;
    this.ecash = ecash;
    this.extrakmCharge = extrakmCharge;
    this.fuelIsIncluded = fuelIsIncluded;
    this.infoContainer = infoContainer;
    this.kms = kms;
    this.morePlans = morePlans;
    this.provider = provider;
    this.seeMore = seeMore;
    this.toggleLess = toggleLess;
  }

  /**
   * Abstract, so how the formatter reaches the views is left to the concrete binding. getFormatter
   * only returns mFormatter.
   */
  public abstract void setFormatter(DecimalFormat formatter);

  public DecimalFormat getFormatter() {
    return mFormatter;
  }

  /**
   * Abstract like setFormatter. getViewModel only returns mViewModel.
   */
  public abstract void setViewModel(SelfDriveCardViewModel viewModel);

  public SelfDriveCardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CardSearchSelfdriveBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Adds the default binding component and delegates to the four-argument inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CardSearchSelfdriveBinding inflate(@NonNull LayoutInflater inflater) {
    // Adds the default component and delegates with no root and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an already inflated card view using the default component.
   */
  public static CardSearchSelfdriveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardSearchSelfdriveBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates R.layout.card_search_selfdrive and returns its binding. The
    // explicit type argument fixes the return type, so no cast is needed.
    return ViewDataBinding.<CardSearchSelfdriveBinding>inflateInternal(inflater, R.layout.card_search_selfdrive, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CardSearchSelfdriveBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // With a null root and attachToRoot false, the caller must add the returned root view to a
    // hierarchy itself.
    return ViewDataBinding.<CardSearchSelfdriveBinding>inflateInternal(inflater, R.layout.card_search_selfdrive, null, false, component);
  }

  @Deprecated
  public static CardSearchSelfdriveBinding bind(@NonNull View view, Object component) {
    // ViewDataBinding.bind returns the general binding type for this layout id, so the result is
    // cast to this class.
    return (CardSearchSelfdriveBinding)bind(component, view, R.layout.card_search_selfdrive);
  }
}
