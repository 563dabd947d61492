/*
 * Wraps the inflated promo-code dialog layout and holds direct references to its thirteen named
 * child views, so callers need not look each one up. The inflate overloads build the view tree
 * from R.layout.dialog_enter_promo_code_new and hand the root to bind. bind resolves every child
 * id in a fixed order and only then calls the private constructor. If any child is absent, bind
 * throws before an instance exists, so every public field of a returned binding is non-null and
 * none is reassigned afterwards.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputLayout;
import com.zalritro.cars.R;
import com.zalritro.cars.widgets.WrapContentViewPager;

import util.ViewBindings2;

public final class DialogEnterPromoCodeNewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot; bind casts the
   * passed view to LinearLayout, so a root of any other type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout applyPromoLayout;

  @NonNull
  public final TextView applyText;

  @NonNull
  public final LinearLayout availablePromoLayout;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final LinearLayout externalPromoLayout;

  @NonNull
  public final LinearLayout gettingPromoLayout;

  @NonNull
  public final LinearLayout indicatorLayout;

  @NonNull
  public final TextView otherPromoText;

  @NonNull
  public final WrapContentViewPager pager;

  @NonNull
  public final EditText promoCodeField;

  @NonNull
  public final TextInputLayout promoInputLayout;

  @NonNull
  public final ProgressBar promoProgress;

  @NonNull
  public final LinearLayout viewPagerLayout;

  /**
   * Private, so the only way to get an instance is through bind, after all thirteen children have
   * been found.
   */
  private DialogEnterPromoCodeNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout applyPromoLayout, @NonNull TextView applyText,
      @NonNull LinearLayout availablePromoLayout, @NonNull TextView cancelText,
      @NonNull LinearLayout externalPromoLayout, @NonNull LinearLayout gettingPromoLayout,
      @NonNull LinearLayout indicatorLayout, @NonNull TextView otherPromoText,
      @NonNull WrapContentViewPager pager, @NonNull EditText promoCodeField,
      @NonNull TextInputLayout promoInputLayout, @NonNull ProgressBar promoProgress,
      @NonNull LinearLayout viewPagerLayout) {
    this.rootView = rootView;
    this.applyPromoLayout = applyPromoLayout;
    this.applyText = applyText;
    this.availablePromoLayout = availablePromoLayout;
    this.cancelText = cancelText;
    this.externalPromoLayout = externalPromoLayout;
    this.gettingPromoLayout = gettingPromoLayout;
    this.indicatorLayout = indicatorLayout;
    this.otherPromoText = otherPromoText;
    this.pager = pager;
    this.promoCodeField = promoCodeField;
    this.promoInputLayout = promoInputLayout;
    this.promoProgress = promoProgress;
    this.viewPagerLayout = viewPagerLayout;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for a detached view such as a dialog's content: with no parent, no
   * parent-specific layout parameters are generated for the root.
   */
  @NonNull
  public static DialogEnterPromoCodeNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEnterPromoCodeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so LayoutInflater returns the inflated view itself rather
    // than the parent; parent is still passed so the root's layout parameters are generated for
    // that parent's type.
    View root = inflater.inflate(R.layout.dialog_enter_promo_code_new, parent, false);
    // Attaching is done by hand after inflation; with attachToParent true the parent must be
    // non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding wraps the same root object that was just added to parent, so getRoot returns
    // that child of parent.
    return bind(root);
  }

  /**
   * Resolves the children of an already inflated view; lookups run in alphabetical order of the
   * ids and the first one that returns null ends the search.
   */
  @NonNull
  public static DialogEnterPromoCodeNewBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup currently being tried, so after a break it still names the view
    // that was not found.
    int id;
    // Labeled block: any break jumps past the return to the error path below, leaving id set to
    // the failing resource.
    missingId: {
      id = R.id.applyPromoLayout;
      LinearLayout applyPromoLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (applyPromoLayout == null) {
        break missingId;
      }

      id = R.id.applyText;
      TextView applyText = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (applyText == null) {
        break missingId;
      }

      id = R.id.availablePromoLayout;
      LinearLayout availablePromoLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (availablePromoLayout == null) {
        break missingId;
      }

      id = R.id.cancelText;
      TextView cancelText = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.externalPromoLayout;
      LinearLayout externalPromoLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (externalPromoLayout == null) {
        break missingId;
      }

      id = R.id.gettingPromoLayout;
      LinearLayout gettingPromoLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (gettingPromoLayout == null) {
        break missingId;
      }

      id = R.id.indicatorLayout;
      LinearLayout indicatorLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (indicatorLayout == null) {
        break missingId;
      }

      id = R.id.otherPromoText;
      TextView otherPromoText = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (otherPromoText == null) {
        break missingId;
      }

      id = R.id.pager;
      // WrapContentViewPager is a project widget, so the layout must declare that class or a
      // subclass for this cast to succeed.
      WrapContentViewPager pager = (WrapContentViewPager) ViewBindings2.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.promoCodeField;
      EditText promoCodeField = (EditText) ViewBindings2.findChildViewById(rootView, id);
      if (promoCodeField == null) {
        break missingId;
      }

      id = R.id.promoInputLayout;
      TextInputLayout promoInputLayout = (TextInputLayout) ViewBindings2.findChildViewById(rootView, id);
      if (promoInputLayout == null) {
        break missingId;
      }

      id = R.id.promoProgress;
      ProgressBar promoProgress = (ProgressBar) ViewBindings2.findChildViewById(rootView, id);
      if (promoProgress == null) {
        break missingId;
      }

      id = R.id.viewPagerLayout;
      LinearLayout viewPagerLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (viewPagerLayout == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null; rootView is cast to
      // LinearLayout, the root type this binding stores.
      return new DialogEnterPromoCodeNewBinding((LinearLayout) rootView, applyPromoLayout,
          applyText, availablePromoLayout, cancelText, externalPromoLayout, gettingPromoLayout,
          indicatorLayout, otherPromoText, pager, promoCodeField, promoInputLayout, promoProgress,
          viewPagerLayout);
    }
    // getResourceName yields the full package:type/entry name, e.g. one ending in id/pager when
    // the pager lookup failed, so the message points at the exact layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
