/*
 * Wraps the row_fare_rule_sector_header layout, a RelativeLayout with two required children. The
 * binding is built through bind after checking that both children are present, whether the root
 * came from one of the inflate overloads or from the caller.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.flights.R;

import util.ViewBindings2;

public final class RowFareRuleSectorHeaderBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed View because bind stores this lookup without a cast.
   */
  @NonNull
  public final View layoutSectorSelectorInRowFareRules;

  @NonNull
  public final TextView txtSectorNameInRowFareRules;

  private RowFareRuleSectorHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull View layoutSectorSelectorInRowFareRules,
      @NonNull TextView txtSectorNameInRowFareRules) {
    this.rootView = rootView;
    this.layoutSectorSelectorInRowFareRules = layoutSectorSelectorInRowFareRules;
    this.txtSectorNameInRowFareRules = txtSectorNameInRowFareRules;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowFareRuleSectorHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowFareRuleSectorHeaderBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only lends layout params; attachToParent true needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.row_fare_rule_sector_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowFareRuleSectorHeaderBinding bind(@NonNull View rootView) {
    // Reports the id of the first required child view that is missing.
    int id;
    // id takes each searched id in turn, so after a break it names the missing child:
    // layout_sector_selector_in_row_fare_rules if the first check fails, otherwise
    // txt_sector_name_in_row_fare_rules.
    missingId: {
      View layoutSectorSelectorInRowFareRules = ViewBindings2.findChildViewById(rootView, id = R.id.layout_sector_selector_in_row_fare_rules);
      if (layoutSectorSelectorInRowFareRules == null) {
        break missingId;
      }

      TextView txtSectorNameInRowFareRules = (TextView) ViewBindings2.findChildViewById(rootView, id = R.id.txt_sector_name_in_row_fare_rules);
      if (txtSectorNameInRowFareRules == null) {
        break missingId;
      }

      // Only reached when both children exist; the root cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new RowFareRuleSectorHeaderBinding((RelativeLayout) rootView,
          layoutSectorSelectorInRowFareRules, txtSectorNameInRowFareRules);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
