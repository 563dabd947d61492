/*
 * Binds the row_int_dom_fare_rules layout, a LinearLayout root holding one inner LinearLayout and
 * three TextViews. bind looks up the four children in a fixed order, and both inflate overloads
 * finish by calling it.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.flights.R;

import util.ViewBindings2;

public final class FareRulesRowBinding2 {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout fareRulesLayout;

  @NonNull
  public final TextView headingOneView;

  @NonNull
  public final TextView headingTwoView;

  @NonNull
  public final TextView subHeadingView;

  private FareRulesRowBinding2(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fareRulesLayout, @NonNull TextView headingOneView,
      @NonNull TextView headingTwoView, @NonNull TextView subHeadingView) {
    this.rootView = rootView;
    this.fareRulesLayout = fareRulesLayout;
    this.headingOneView = headingOneView;
    this.headingTwoView = headingTwoView;
    this.subHeadingView = subHeadingView;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FareRulesRowBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FareRulesRowBinding2 inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params during inflation; attaching is left to the
    // addView call below.
    View root = inflater.inflate(R.layout.row_int_dom_fare_rules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FareRulesRowBinding2 bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;
    // The label missingId and the String local of the same name further down do not clash, because
    // Java keeps statement labels in a separate namespace from variables.
    missingId: {
      id = R.id.layout_int_dom_fare_rules;
      LinearLayout fareRulesLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (fareRulesLayout == null) {
        break missingId;
      }

      id = R.id.tv_fare_rule_heading_1;
      TextView headingOneView = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (headingOneView == null) {
        break missingId;
      }

      // If this lookup fails, id still holds tv_fare_rule_heading_2, the sub-heading is never
      // searched, and the message names this id.
      id = R.id.tv_fare_rule_heading_2;
      TextView headingTwoView = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (headingTwoView == null) {
        break missingId;
      }

      id = R.id.tv_fare_rule_sub_heading_1;
      TextView subHeadingView = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (subHeadingView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout with another root type throws
      // ClassCastException here.
      return new FareRulesRowBinding2((LinearLayout) rootView, fareRulesLayout, headingOneView,
          headingTwoView, subHeadingView);
    }
    // Resolves the failed id to its resource name before the message is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
