/*
 * Exposes the views of the sheet_fragment_ecash layout as typed fields, together with the
 * ECashDetailsDialogViewModel bound to it. The fields cover eCash totals, redeemable and
 * promotion-discount rows, payable details, a redeem checkbox, disclaimer and terms text and an OK
 * text. The constructor simply stores each view handed to it, in parameter order. The static
 * inflate overloads all end in ViewDataBinding.inflateInternal with this layout's id, and the bind
 * overloads end in the generic bind helper. Together they yield the concrete binding registered
 * for the layout, with the default DataBindingUtil component used when none is passed.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalritro.cars.R;
import com.zalritro.cars.p2p.dialogs.ECashDetailsDialogViewModel;

public abstract class SheetFragmentEcashBinding extends ViewDataBinding {
  @NonNull
  public final TextView disclaimerText;

  @NonNull
  public final TextView eCashInfo;

  @NonNull
  public final TextView eCashTAndCText;

  @NonNull
  public final TextView okText;

  @NonNull
  public final LinearLayout payableDetailsLayout;

  @NonNull
  public final TextView payableDetailsText;

  @NonNull
  public final TextView payableLabelText;

  @NonNull
  public final TextView promotionDiscountDetailText;

  @NonNull
  public final TextView promotionDiscountInfoText;

  @NonNull
  public final TextView promotionDiscountLabelText;

  @NonNull
  public final LinearLayout promotionDiscountLayout;

  @NonNull
  public final TextView redeemableECashDetailText;

  @NonNull
  public final LinearLayout redeemableECashLayout;

  /**
   * The only CheckBox among the fields; its checked state is not bound by any code here.
   */
  @NonNull
  public final CheckBox redeemeCashCheck;

  @NonNull
  public final TextView totalECashDetailText;

  @NonNull
  public final LinearLayout totalECashLayout;

  @NonNull
  public final TextView totalECashText;

  /**
   * Holds the dialog view model; it is null until the setter below is called.
   */
  protected ECashDetailsDialogViewModel mECashDetailsDialogViewModel;

  /**
   * Parameters arrive already resolved from the inflated layout and are assigned one-to-one to the
   * final fields, so the argument order must match the field order exactly.
   */
  protected SheetFragmentEcashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView disclaimerText, TextView eCashInfo, TextView eCashTAndCText, TextView okText,
      LinearLayout payableDetailsLayout, TextView payableDetailsText, TextView payableLabelText,
      TextView promotionDiscountDetailText, TextView promotionDiscountInfoText,
      TextView promotionDiscountLabelText, LinearLayout promotionDiscountLayout,
      TextView redeemableECashDetailText, LinearLayout redeemableECashLayout,
      CheckBox redeemeCashCheck, TextView totalECashDetailText, LinearLayout totalECashLayout,
      TextView totalECashText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.disclaimerText = disclaimerText;
    this.eCashInfo = eCashInfo;
    this.eCashTAndCText = eCashTAndCText;
    this.okText = okText;
    this.payableDetailsLayout = payableDetailsLayout;
    this.payableDetailsText = payableDetailsText;
    this.payableLabelText = payableLabelText;
    this.promotionDiscountDetailText = promotionDiscountDetailText;
    this.promotionDiscountInfoText = promotionDiscountInfoText;
    this.promotionDiscountLabelText = promotionDiscountLabelText;
    this.promotionDiscountLayout = promotionDiscountLayout;
    this.redeemableECashDetailText = redeemableECashDetailText;
    this.redeemableECashLayout = redeemableECashLayout;
    this.redeemeCashCheck = redeemeCashCheck;
    this.totalECashDetailText = totalECashDetailText;
    this.totalECashLayout = totalECashLayout;
    this.totalECashText = totalECashText;
  }

  /**
   * Left abstract so the concrete binding decides how the model is stored and how the views are
   * refreshed.
   */
  public abstract void setECashDetailsDialogViewModel(
      ECashDetailsDialogViewModel eCashDetailsDialogViewModel);

  /**
   * Returns whatever was last stored in mECashDetailsDialogViewModel, possibly null.
   */
  public ECashDetailsDialogViewModel getECashDetailsDialogViewModel() {
    return mECashDetailsDialogViewModel;
  }

  @NonNull
  public static SheetFragmentEcashBinding inflate(@NonNull LayoutInflater inflater) {
    // The resulting root has no parent; the caller adds it to a container, such as a bottom sheet.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SheetFragmentEcashBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, but using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SheetFragmentEcashBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflation and creation of the binding are delegated to ViewDataBinding, keyed by the
    // sheet_fragment_ecash layout id.
    return ViewDataBinding.<SheetFragmentEcashBinding>inflateInternal(inflater, R.layout.sheet_fragment_ecash, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SheetFragmentEcashBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // Equivalent to inflating with a null parent and no attachment.
    return ViewDataBinding.<SheetFragmentEcashBinding>inflateInternal(inflater, R.layout.sheet_fragment_ecash, null, false, component);
  }

  public static SheetFragmentEcashBinding bind(@NonNull View view) {
    // Binds an existing view tree using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SheetFragmentEcashBinding bind(@NonNull View view, Object component) {
    // The generic helper returns the base binding type, so the result is cast to this layout's
    // binding.
    return (SheetFragmentEcashBinding)bind(component, view, R.layout.sheet_fragment_ecash);
  }
}
