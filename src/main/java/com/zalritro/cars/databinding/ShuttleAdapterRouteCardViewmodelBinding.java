/*
 * Data-binding class for R.layout.shuttle_adapter_route_card_viewmodel that exposes the same ten
 * views as ShuttleAdapterRouteCardBinding, plus a ShuttleDetailViewmodel layout variable. It is
 * abstract, so its concrete subclass comes from ViewDataBinding.inflateInternal or bind with this
 * layout id, and that subclass implements setShuttleDetailViewmodel. The views arrive already
 * resolved through the protected constructor, and no missing-view check happens here. The
 * non-deprecated overloads supply DataBindingUtil.getDefaultComponent and delegate to the
 * deprecated ones that accept a component.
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
import com.zalritro.cars.shuttle.viewmodel.ShuttleDetailViewmodel;

public abstract class ShuttleAdapterRouteCardViewmodelBinding extends ViewDataBinding {
  @NonNull
  public final ImageView dropDurationIcon;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final LinearLayout durationToDropView;

  @NonNull
  public final TextView durationToEndStopText;

  @NonNull
  public final LinearLayout durationToPickupView;

  @NonNull
  public final TextView durationToStartStopText;

  @NonNull
  public final TextView endStopNameText;

  @NonNull
  public final ImageView pickupDurationIcon;

  @NonNull
  public final TextView startStopNameText;

  @NonNull
  public final TextView stopCountText;

  /**
   * Backing value for the layout variable. getShuttleDetailViewmodel returns it, and it stays null
   * until a subclass's setter stores something.
   */
  protected ShuttleDetailViewmodel mShuttleDetailViewmodel;

  /**
   * The first three arguments go to ViewDataBinding unchanged; the view arguments are stored as
   * given, with no null check here.
   */
  protected ShuttleAdapterRouteCardViewmodelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView dropDurationIcon, TextView durationText,
      LinearLayout durationToDropView, TextView durationToEndStopText,
      LinearLayout durationToPickupView, TextView durationToStartStopText,
      TextView endStopNameText, ImageView pickupDurationIcon, TextView startStopNameText,
      TextView stopCountText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dropDurationIcon = dropDurationIcon;
    this.durationText = durationText;
    this.durationToDropView = durationToDropView;
    this.durationToEndStopText = durationToEndStopText;
    this.durationToPickupView = durationToPickupView;
    this.durationToStartStopText = durationToStartStopText;
    this.endStopNameText = endStopNameText;
    this.pickupDurationIcon = pickupDurationIcon;
    this.startStopNameText = startStopNameText;
    this.stopCountText = stopCountText;
  }

  @NonNull
  public static ShuttleAdapterRouteCardViewmodelBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Chains to the component overload below, so the layout is inflated with no parent and is not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShuttleAdapterRouteCardViewmodelBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Lets callers skip the component argument by using the default one from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShuttleAdapterRouteCardViewmodelBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The explicit type argument makes inflateInternal's result this type; the layout id selects
    // which binding is built.
    return ViewDataBinding.<ShuttleAdapterRouteCardViewmodelBinding>inflateInternal(inflater, R.layout.shuttle_adapter_route_card_viewmodel, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ShuttleAdapterRouteCardViewmodelBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<ShuttleAdapterRouteCardViewmodelBinding>inflateInternal(inflater, R.layout.shuttle_adapter_route_card_viewmodel, null, false, component);
  }

  public static ShuttleAdapterRouteCardViewmodelBinding bind(@NonNull View view) {
    // Uses the default component, matching the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShuttleAdapterRouteCardViewmodelBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns the general binding type, and the cast narrows it to this class
    // for this layout id.
    return (ShuttleAdapterRouteCardViewmodelBinding)bind(component, view, R.layout.shuttle_adapter_route_card_viewmodel);
  }

  /**
   * Abstract: the subclass decides how the value is stored and what it updates.
   */
  public abstract void setShuttleDetailViewmodel(
      @Nullable ShuttleDetailViewmodel shuttleDetailViewmodel);

  @Nullable
  public ShuttleDetailViewmodel getShuttleDetailViewmodel() {
    // Returns whatever the subclass setter last stored, or null if it was never set.
    return mShuttleDetailViewmodel;
  }
}
