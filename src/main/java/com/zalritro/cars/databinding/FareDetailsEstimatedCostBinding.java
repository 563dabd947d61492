/*
 * Holds typed references to the estimated-cost section: two TableRows and four TextViews covering
 * the estimated total cost and the advance payment, under a LinearLayout root. Both inflate
 * overloads end in bind, which looks up the six children by id in a fixed order and throws on the
 * first one missing, so a returned instance has all six fields set.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.cars.R;

import androidx.viewbinding.ViewBindings;

public final class FareDetailsEstimatedCostBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each row container is exposed alongside its TextViews, so a caller can work with a whole row
   * or with just its text.
   */
  @NonNull
  public final TableRow estimatedTotalCostLayout;

  @NonNull
  public final TextView estimatedTotalCostTitle;

  @NonNull
  public final TextView estimatedTotalCostTxt;

  @NonNull
  public final TextView payAdvanceHeading;

  @NonNull
  public final TableRow payAdvanceLayout;

  @NonNull
  public final TextView payAdvanceTxt;

  private FareDetailsEstimatedCostBinding(@NonNull LinearLayout rootView,
      @NonNull TableRow estimatedTotalCostLayout, @NonNull TextView estimatedTotalCostTitle,
      @NonNull TextView estimatedTotalCostTxt, @NonNull TextView payAdvanceHeading,
      @NonNull TableRow payAdvanceLayout, @NonNull TextView payAdvanceTxt) {
    this.rootView = rootView;
    this.estimatedTotalCostLayout = estimatedTotalCostLayout;
    this.estimatedTotalCostTitle = estimatedTotalCostTitle;
    this.estimatedTotalCostTxt = estimatedTotalCostTxt;
    this.payAdvanceHeading = payAdvanceHeading;
    this.payAdvanceLayout = payAdvanceLayout;
    this.payAdvanceTxt = payAdvanceTxt;
  }

  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static FareDetailsEstimatedCostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FareDetailsEstimatedCostBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root to parent only when attachToParent is true;
    // parent must be non-null in that case.
    View root = inflater.inflate(R.layout.fare_details_estimated_cost, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FareDetailsEstimatedCostBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still holding the missing view's id. Order matters: with
    // both pay_advance_heading and pay_advance_txt absent, the error names pay_advance_heading.
    missingId: {
      id = R.id.estimated_total_cost_layout;
      // The cast assumes the view with this id is a TableRow; a view of another type throws
      // ClassCastException instead of the missing-view error.
      TableRow estimatedTotalCostLayout = (TableRow) ViewBindings.findChildViewById(rootView, id);
      if (estimatedTotalCostLayout == null) {
        break missingId;
      }

      id = R.id.estimated_total_cost_title;
      TextView estimatedTotalCostTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (estimatedTotalCostTitle == null) {
        break missingId;
      }

      id = R.id.estimated_total_cost_txt;
      TextView estimatedTotalCostTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (estimatedTotalCostTxt == null) {
        break missingId;
      }

      id = R.id.pay_advance_heading;
      TextView payAdvanceHeading = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (payAdvanceHeading == null) {
        break missingId;
      }

      id = R.id.pay_advance_layout;
      TableRow payAdvanceLayout = (TableRow) ViewBindings.findChildViewById(rootView, id);
      if (payAdvanceLayout == null) {
        break missingId;
      }

      id = R.id.pay_advance_txt;
      TextView payAdvanceTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (payAdvanceTxt == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed, and the root must be a LinearLayout for the
      // cast to pass.
      return new FareDetailsEstimatedCostBinding((LinearLayout) rootView,
          estimatedTotalCostLayout, estimatedTotalCostTitle, estimatedTotalCostTxt,
          payAdvanceHeading, payAdvanceLayout, payAdvanceTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException whose message carries the resource entry name of the
    // missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
