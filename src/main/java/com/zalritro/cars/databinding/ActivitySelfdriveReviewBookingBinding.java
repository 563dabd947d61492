/*
 * Typed holder for the activity_selfdrive_review_booking layout: seven container views, the
 * ReviewBookingViewModel reference, and static inflate and bind factories that pass the fixed
 * layout id to ViewDataBinding. Overloads without a component use DataBindingUtil's default
 * component. The subclass supplies the views through the constructor and implements setViewModel.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalritro.cars.R;
import com.zalritro.cars.selfdrive.viewmodel.ReviewBookingViewModel;

/**
 * Each field is a container whose content is placed by other code; this class only holds the
 * references.
 */
public abstract class ActivitySelfdriveReviewBookingBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout cabsCleanPassRl;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final FrameLayout documentDetails;

  @NonNull
  public final FrameLayout fareDetails;

  @NonNull
  public final FrameLayout gstWrapper;

  @NonNull
  public final FrameLayout promoDetails;

  @NonNull
  public final FrameLayout tripDetails;

  /**
   * Set only by the subclass's setViewModel; it stays null until a model is given.
   */
  protected ReviewBookingViewModel mViewModel;

  /**
   * The view arguments must follow this exact order, since each one is stored into the field of
   * the same name.
   */
  protected ActivitySelfdriveReviewBookingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout cabsCleanPassRl, FrameLayout contentFrame,
      FrameLayout documentDetails, FrameLayout fareDetails, FrameLayout gstWrapper,
      FrameLayout promoDetails, FrameLayout tripDetails) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cabsCleanPassRl = cabsCleanPassRl;
    this.contentFrame = contentFrame;
    this.documentDetails = documentDetails;
    this.fareDetails = fareDetails;
    this.gstWrapper = gstWrapper;
    this.promoDetails = promoDetails;
    this.tripDetails = tripDetails;
  }

  /**
   * The implementation stores the model, marks it dirty and requests a rebind, so the pay button
   * text and the loading view follow the new model.
   */
  public abstract void setViewModel(@Nullable ReviewBookingViewModel viewModel);

  @Nullable
  public ReviewBookingViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters.
   */
  @NonNull
  public static ActivitySelfdriveReviewBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySelfdriveReviewBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySelfdriveReviewBookingBinding>inflateInternal(inflater, R.layout.activity_selfdrive_review_booking, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the returned root view is not attached anywhere yet.
   */
  @NonNull
  public static ActivitySelfdriveReviewBookingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySelfdriveReviewBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySelfdriveReviewBookingBinding>inflateInternal(inflater, R.layout.activity_selfdrive_review_booking, null, false, component);
  }

  /**
   * Attaches to a view already inflated from activity_selfdrive_review_booking; the cast in the
   * overload below depends on that.
   */
  public static ActivitySelfdriveReviewBookingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelfdriveReviewBookingBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivitySelfdriveReviewBookingBinding)bind(component, view, R.layout.activity_selfdrive_review_booking);
  }
}
