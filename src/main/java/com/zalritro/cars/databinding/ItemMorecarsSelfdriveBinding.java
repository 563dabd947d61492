/*
 * Gives callers typed access to the inflated item_morecars_selfdrive views and the ways to create
 * or attach the binding. Each inflate and bind path ends in ViewDataBinding, which builds the
 * concrete subclass for this layout. That subclass implements setViewModel, and getViewModel
 * returns what it stored.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.percentlayout.widget.PercentRelativeLayout;

import com.zalritro.cars.R;
import com.zalritro.cars.selfdrive.viewmodel.MoreCarsItemViewModel;

/**
 * Base binding for the item_morecars_selfdrive layout: one plan row with its km and cost texts and
 * the value-plan badge. ItemMorecarsSelfdriveBindingImpl supplies setViewModel and the bindings.
 */
public abstract class ItemMorecarsSelfdriveBinding extends ViewDataBinding {
  /**
   * All four view fields are final and set once in the constructor from the views the subclass
   * maps, so each refers to the same view for the binding's life.
   */
  @NonNull
  public final PercentRelativeLayout background;

  @NonNull
  public final TextView cost;

  @NonNull
  public final TextView km;

  @NonNull
  public final TextView valuePlan;

  /**
   * Unlike the views, this may be null. It stays null until setViewModel is called.
   */
  protected MoreCarsItemViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass watches; the views follow it
   * in the same order as the fields.
   */
  protected ItemMorecarsSelfdriveBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PercentRelativeLayout background, TextView cost, TextView km,
      TextView valuePlan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.cost = cost;
    this.km = km;
    this.valuePlan = valuePlan;
  }

  public abstract void setViewModel(@Nullable MoreCarsItemViewModel viewModel);

  @Nullable
  public MoreCarsItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemMorecarsSelfdriveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMorecarsSelfdriveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the row takes root's layout params but is not added to root. A
    // RecyclerView adapter needs this, because the list adds the row itself.
    return ViewDataBinding.<ItemMorecarsSelfdriveBinding>inflateInternal(inflater, R.layout.item_morecars_selfdrive, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMorecarsSelfdriveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMorecarsSelfdriveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout_ attributes get no container params, and the caller must
    // add the view to a parent itself.
    return ViewDataBinding.<ItemMorecarsSelfdriveBinding>inflateInternal(inflater, R.layout.item_morecars_selfdrive, null, false, component);
  }

  /**
   * Uses the default binding component; the deprecated overload lets a caller pass its own.
   */
  public static ItemMorecarsSelfdriveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMorecarsSelfdriveBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches a binding to a view already inflated from this layout instead of inflating a new
    // one.
    return (ItemMorecarsSelfdriveBinding)bind(component, view, R.layout.item_morecars_selfdrive);
  }
}
