/*
 * Wraps the views of the branded-fare item layout in one object whose fields are typed and never
 * null. The inflate overloads build the tree from R.layout.international_item_branded_fare and
 * pass its root to bind. bind looks up nine child views by id in a fixed order. It either returns
 * a fully populated binding or throws, so callers never get a partly bound one.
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

/**
 * Instances come only from bind, because the constructor is private, so every field holds a view
 * from a successful lookup.
 */
public final class BrandedFareItemBinding {
  @NonNull
  private final ConstraintLayout brandedFareRoot;

  @NonNull
  public final TextView bestValue;

  @NonNull
  public final View bestValueContainer;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout mainCard;

  @NonNull
  public final RadioButton rbPrice;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RecyclerView rvServiceBenefits;

  @NonNull
  public final TextView tvBrandedName;

  @NonNull
  public final TextView tvFinalTotalFare;

  /**
   * Stores the root and each looked-up view unchanged; bind passes the children in the same order
   * as the fields are declared.
   */
  private BrandedFareItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bestValue,
      @NonNull View bestValueContainer, @NonNull LinearLayout llRoot,
      @NonNull LinearLayout mainCard, @NonNull RadioButton rbPrice,
      @NonNull RelativeLayout rlHeader, @NonNull RecyclerView rvServiceBenefits,
      @NonNull TextView tvBrandedName, @NonNull TextView tvFinalTotalFare) {
    this.brandedFareRoot = rootView;
    this.bestValue = bestValue;
    this.bestValueContainer = bestValueContainer;
    this.llRoot = llRoot;
    this.mainCard = mainCard;
    this.rbPrice = rbPrice;
    this.rlHeader = rlHeader;
    this.rvServiceBenefits = rvServiceBenefits;
    this.tvBrandedName = tvBrandedName;
    this.tvFinalTotalFare = tvFinalTotalFare;
  }

  // Same root as getRoot(), typed as a plain View.
  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return brandedFareRoot;
  }

  @NonNull
  public static BrandedFareItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root has no parent to build layout params from, and it is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrandedFareItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so parent only supplies layout params and the addView below
    // does the attaching; attachToParent true with a null parent throws NullPointerException
    // there.
    View root = inflater.inflate(R.layout.international_item_branded_fare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrandedFareItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so any break leaves id on the first view not found, and
    // the later views are never looked up.
    missingId: {
      id = R.id.best_value;
      // Each cast assumes the view under this id has the matching class; another class throws
      // ClassCastException instead of taking the missing-id path.
      TextView bestValue = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (bestValue == null) {
        break missingId;
      }

      id = R.id.best_value_container;
      View bestValueContainer = ViewBindings2.findChildViewById(rootView, id);
      if (bestValueContainer == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.main_card;
      LinearLayout mainCard = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (mainCard == null) {
        break missingId;
      }

      id = R.id.rb_price;
      RadioButton rbPrice = (RadioButton) ViewBindings2.findChildViewById(rootView, id);
      if (rbPrice == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = (RelativeLayout) ViewBindings2.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.rv_service_benefits;
      RecyclerView rvServiceBenefits = (RecyclerView) ViewBindings2.findChildViewById(rootView, id);
      if (rvServiceBenefits == null) {
        break missingId;
      }

      id = R.id.tv_branded_name;
      TextView tvBrandedName = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (tvBrandedName == null) {
        break missingId;
      }

      id = R.id.tv_final_total_fare;
      TextView tvFinalTotalFare = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (tvFinalTotalFare == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all nine children were found.
      return new BrandedFareItemBinding((ConstraintLayout) rootView, bestValue, bestValueContainer,
          llRoot, mainCard, rbPrice, rlHeader, rvServiceBenefits, tvBrandedName, tvFinalTotalFare);
    }
    // Example: if rb_price is absent, id still holds R.id.rb_price, its resource name is read back
    // here, and the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
