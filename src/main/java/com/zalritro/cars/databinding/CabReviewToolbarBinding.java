/*
 * Declares the data-binding class for the cab_review_toolbar layout: fields for its toolbar, three
 * text views, a destination row and a trip icon, plus the ToolbarTravelDetails variable its
 * expressions read. The static inflate and bind methods all route into ViewDataBinding, which
 * creates the concrete binding for this layout. Setting the variable is left to that subclass,
 * which also stores it in mToolbarTravelDetails for the getter.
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
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalritro.cars.R;
import com.zalritro.cars.commons.models.ToolbarTravelDetails;

public abstract class CabReviewToolbarBinding extends ViewDataBinding {
  @NonNull
  public final TextView dateText;

  @NonNull
  public final LinearLayout destinationLayout;

  @NonNull
  public final TextView dropCityText;

  @NonNull
  public final TextView pickupTime;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView tripTypeIndicator;

  /**
   * Written by the subclass setter; it stays null until a value is set, and
   * getToolbarTravelDetails returns it as is.
   */
  protected ToolbarTravelDetails mToolbarTravelDetails;

  protected CabReviewToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dateText, LinearLayout destinationLayout, TextView dropCityText,
      TextView pickupTime, Toolbar toolbar, ImageView tripTypeIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateText = dateText;
    this.destinationLayout = destinationLayout;
    this.dropCityText = dropCityText;
    this.pickupTime = pickupTime;
    this.toolbar = toolbar;
    this.tripTypeIndicator = tripTypeIndicator;
  }

  public abstract void setToolbarTravelDetails(@Nullable ToolbarTravelDetails toolbarTravelDetails);

  @Nullable
  public ToolbarTravelDetails getToolbarTravelDetails() {
    return mToolbarTravelDetails;
  }

  @NonNull
  public static CabReviewToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves the app-wide default DataBindingComponent, then inflates with no parent and no
    // attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CabReviewToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CabReviewToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Hands the layout id to ViewDataBinding.inflateInternal, which inflates the layout and
    // returns the generated binding for it, cast to this type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.cab_review_toolbar, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CabReviewToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.cab_review_toolbar, null, false, component);
  }

  public static CabReviewToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CabReviewToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view: the static ViewDataBinding.bind returns the binding for this
    // layout id, and the cast narrows it to this type.
    return (CabReviewToolbarBinding)bind(component, view, R.layout.cab_review_toolbar);
  }
}
