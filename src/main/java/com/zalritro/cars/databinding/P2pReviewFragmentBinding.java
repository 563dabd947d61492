/*
 * Provides the typed view handle for the p2p_review_fragment layout. A subclass fills the six view
 * fields once through the constructor and stores the P2PReviewViewModel in a protected field that
 * its own setter writes. Every inflate overload ends in inflateInternal with this layout id, using
 * the default binding component when none is passed. The bind overloads wrap a view that was
 * already inflated from the same layout.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalritro.cars.R;
import com.zalritro.cars.home.viewmodels.P2PReviewViewModel;

public abstract class P2pReviewFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final FrameLayout paymentTypeFragment;

  @NonNull
  public final FrameLayout priceDetailsFragment;

  @NonNull
  public final FrameLayout promoFragment;

  @NonNull
  public final TextView promoMessageText;

  @NonNull
  public final FrameLayout seatCountFragmentLayout;

  protected P2PReviewViewModel mP2pReviewViewModel;

  /**
   * _localFieldCount is how many observables the subclass tracks. The six views are final, so they
   * are set here once and never swapped.
   */
  protected P2pReviewFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout mainLayout, FrameLayout paymentTypeFragment, FrameLayout priceDetailsFragment,
      FrameLayout promoFragment, TextView promoMessageText, FrameLayout seatCountFragmentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainLayout = mainLayout;
    this.paymentTypeFragment = paymentTypeFragment;
    this.priceDetailsFragment = priceDetailsFragment;
    this.promoFragment = promoFragment;
    this.promoMessageText = promoMessageText;
    this.seatCountFragmentLayout = seatCountFragmentLayout;
  }

  /**
   * The implementation must store the value in mP2pReviewViewModel and schedule a rebind so that
   * the views follow the new model.
   */
  public abstract void setP2pReviewViewModel(P2PReviewViewModel value);

  /**
   * Returns the value the subclass setter last stored. Nothing is rebound or copied here.
   */
  public P2PReviewViewModel getP2pReviewViewModel() {
    return mP2pReviewViewModel;
  }

  @NonNull
  public static P2pReviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static P2pReviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static P2pReviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<P2pReviewFragmentBinding>inflateInternal(inflater, R.layout.p2p_review_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static P2pReviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // With a null root and attachToRoot false, the inflated view comes back detached, so the
    // caller must add binding.getRoot() to a parent.
    return ViewDataBinding.<P2pReviewFragmentBinding>inflateInternal(inflater, R.layout.p2p_review_fragment, null, false, component);
  }

  public static P2pReviewFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static P2pReviewFragmentBinding bind(@NonNull View view, Object component) {
    // The layout id passed here selects the binding class for the view, so the view must have been
    // inflated from p2p_review_fragment for the cast to hold.
    return (P2pReviewFragmentBinding)bind(component, view, R.layout.p2p_review_fragment);
  }
}
