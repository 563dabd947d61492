/*
 * Binds the domestic_item_branded_fare layout, whose root is a ConstraintLayout, to eight typed
 * child views. These are two TextViews, a plain View, two LinearLayouts, a RadioButton, a
 * RelativeLayout and a RecyclerView. Either inflate overload calls bind, which resolves the
 * children one id at a time in declaration order. It throws NullPointerException naming the first
 * id not found, so a binding exists only when all eight were found.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.flights.R;

import util.ViewBindings2;

public final class DomesticBrandedFareBinding2 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bestValueView;

  @NonNull
  public final View bestValueContainer;

  /**
   * This is a child found under ll_root, not the binding's root; the root is reachable only
   * through getRoot.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout mainCardLayout;

  @NonNull
  public final RadioButton priceRadioButton;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final RecyclerView serviceBenefitsView;

  @NonNull
  public final TextView brandedNameView;

  /**
   * Private, so instances come only from bind, which checks every child argument for null before
   * calling this.
   */
  private DomesticBrandedFareBinding2(@NonNull ConstraintLayout rootView,
      @NonNull TextView bestValueView, @NonNull View bestValueContainer,
      @NonNull LinearLayout rootLayout, @NonNull LinearLayout mainCardLayout,
      @NonNull RadioButton priceRadioButton, @NonNull RelativeLayout headerLayout,
      @NonNull RecyclerView serviceBenefitsView, @NonNull TextView brandedNameView) {
    this.rootView = rootView;
    this.bestValueView = bestValueView;
    this.bestValueContainer = bestValueContainer;
    this.rootLayout = rootLayout;
    this.mainCardLayout = mainCardLayout;
    this.priceRadioButton = priceRadioButton;
    this.headerLayout = headerLayout;
    this.serviceBenefitsView = serviceBenefitsView;
    this.brandedNameView = brandedNameView;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  /**
   * Returns the root typed as ConstraintLayout, while getRootView returns the same object typed as
   * View.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DomesticBrandedFareBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DomesticBrandedFareBinding2 inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root. Passing true would
    // return the parent instead, which bind could not cast to ConstraintLayout.
    View root = inflater.inflate(R.layout.domestic_item_branded_fare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DomesticBrandedFareBinding2 bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;

    // Example: if rv_service_benefits is missing, the six lookups before it have succeeded,
    // tv_branded_name is never searched, and the thrown message names rv_service_benefits.
    missingId: {
      id = R.id.best_value;
      TextView bestValueView = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (bestValueView == null) {
        break missingId;
      }

      id = R.id.best_value_container;
      // Taken as a plain View with no cast, so whatever widget the layout uses for
      // best_value_container is accepted.
      View bestValueContainer = ViewBindings2.findChildViewById(rootView, id);
      if (bestValueContainer == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout rootLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.main_card;
      LinearLayout mainCardLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (mainCardLayout == null) {
        break missingId;
      }

      id = R.id.rb_price;
      RadioButton priceRadioButton = (RadioButton) ViewBindings2.findChildViewById(rootView, id);
      if (priceRadioButton == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout headerLayout = (RelativeLayout) ViewBindings2.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.rv_service_benefits;
      RecyclerView serviceBenefitsView =
          (RecyclerView) ViewBindings2.findChildViewById(rootView, id);
      if (serviceBenefitsView == null) {
        break missingId;
      }

      id = R.id.tv_branded_name;
      TextView brandedNameView = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (brandedNameView == null) {
        break missingId;
      }

      return new DomesticBrandedFareBinding2((ConstraintLayout) rootView, bestValueView,
          bestValueContainer, rootLayout, mainCardLayout, priceRadioButton, headerLayout,
          serviceBenefitsView, brandedNameView);
    }
    // Only reached through a break, so id is the lookup that returned null.
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
