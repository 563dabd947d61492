/*
 * Gives callers typed access to the inflated item_more_providers_selfdrive views and the ways to
 * create or attach the binding. Each inflate and bind path ends in ViewDataBinding, which builds
 * the concrete subclass for this layout. That subclass keeps the view model set through
 * setViewModel, and getViewModel reads it back. The bindings give the logo and the car list no
 * values, so callers reach them through the public fields.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.zalritro.cars.R;
import com.zalritro.cars.selfdrive.viewmodel.ItemMoreProvidersViewModel;

/**
 * Base binding for the item_more_providers_selfdrive layout: one provider row with its logo, its
 * name and the horizontal list of its cars. ItemMoreProvidersSelfdriveBindingImpl supplies the
 * setter and the bindings.
 */
public abstract class ItemMoreProvidersSelfdriveBinding extends ViewDataBinding {
  /**
   * Nothing in the bindings sets anything on this list, so its adapter and items come from the
   * code that owns the row.
   */
  @NonNull
  public final RecyclerView moreCarsRecyclerview;

  /**
   * Nothing in the bindings sets its image.
   */
  @NonNull
  public final ImageView providerLogo;

  @Nullable
  protected ItemMoreProvidersViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass watches. This row passes 0,
   * since its bindings observe no field.
   */
  protected ItemMoreProvidersSelfdriveBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView moreCarsRecyclerview, ImageView providerLogo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.moreCarsRecyclerview = moreCarsRecyclerview;
    this.providerLogo = providerLogo;
  }

  public abstract void setViewModel(@Nullable ItemMoreProvidersViewModel viewModel);

  @Nullable
  public ItemMoreProvidersViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemMoreProvidersSelfdriveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMoreProvidersSelfdriveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the row takes root's layout params but is not added to root. A
    // RecyclerView adapter needs this, because the list adds the row itself.
    return ViewDataBinding.<ItemMoreProvidersSelfdriveBinding>inflateInternal(inflater, R.layout.item_more_providers_selfdrive, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMoreProvidersSelfdriveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMoreProvidersSelfdriveBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root's layout_ attributes get no container params, and the caller must
    // add the view to a parent itself.
    return ViewDataBinding.<ItemMoreProvidersSelfdriveBinding>inflateInternal(inflater, R.layout.item_more_providers_selfdrive, null, false, component);
  }

  /**
   * Uses the default binding component; the deprecated overload lets a caller pass its own.
   */
  public static ItemMoreProvidersSelfdriveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMoreProvidersSelfdriveBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches a binding to a view already inflated from this layout instead of inflating a new
    // one.
    return (ItemMoreProvidersSelfdriveBinding)bind(component, view, R.layout.item_more_providers_selfdrive);
  }
}
