/*
 * Gives typed access to the selfdrive_review3 layout, which holds a promo label, a promo code
 * field and an apply button, together with the ReviewBookingViewModel bound to it. Every static
 * inflate and bind method resolves to ViewDataBinding's generic helpers with this layout's id.
 * Each returns the concrete binding the library registered for the layout. Overloads without a
 * component use DataBindingUtil's default component.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalritro.cars.R;
import com.zalritro.cars.selfdrive.viewmodel.ReviewBookingViewModel;

public abstract class SelfdriveReview3Binding extends ViewDataBinding {
  @NonNull
  public final Button applyPromo;

  @NonNull
  public final EditText promoCode;

  @NonNull
  public final TextView promoLabel;

  /**
   * The current view model, changed only through setViewModel; it stays null until a caller sets
   * one.
   */
  protected ReviewBookingViewModel mViewModel;

  protected SelfdriveReview3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      Button applyPromo, EditText promoCode, TextView promoLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyPromo = applyPromo;
    this.promoCode = promoCode;
    this.promoLabel = promoLabel;
  }

  /**
   * Abstract so the concrete binding controls storing the model and scheduling the view refresh.
   */
  public abstract void setViewModel(ReviewBookingViewModel viewModel);

  public ReviewBookingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SelfdriveReview3Binding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached root view; attaching it to a container is left to the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SelfdriveReview3Binding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelfdriveReview3Binding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // ViewDataBinding inflates the layout and instantiates the binding class generated for it.
    return ViewDataBinding.<SelfdriveReview3Binding>inflateInternal(inflater, R.layout.selfdrive_review3, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SelfdriveReview3Binding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<SelfdriveReview3Binding>inflateInternal(inflater, R.layout.selfdrive_review3, null, false, component);
  }

  public static SelfdriveReview3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SelfdriveReview3Binding bind(@NonNull View view, Object component) {
    // Binds a view that is already inflated. The cast narrows the generic base type returned by
    // the helper.
    return (SelfdriveReview3Binding)bind(component, view, R.layout.selfdrive_review3);
  }
}
