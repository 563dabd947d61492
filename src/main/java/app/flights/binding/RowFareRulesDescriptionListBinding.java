/*
 * Binds one row of a fare rules description list: a divider and two column text views under a
 * LinearLayout root. inflate creates the row and bind resolves the three children in order,
 * throwing with the name of the first id that is missing. Otherwise the private constructor stores
 * them along with the root.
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

public final class RowFareRulesDescriptionListBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any widget with this id is accepted as the divider.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView column1Text;

  @NonNull
  public final TextView column2Text;

  /**
   * Private; instances come only from bind, once all three lookups have succeeded.
   */
  private RowFareRulesDescriptionListBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull TextView column1Text, @NonNull TextView column2Text) {
    this.rootView = rootView;
    this.divider = divider;
    this.column1Text = column1Text;
    this.column2Text = column2Text;
  }

  /**
   * Returns the same LinearLayout as getRootLayout, typed as View.
   */
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static RowFareRulesDescriptionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout parameters, because inflation never attaches. When attachToParent
   * is true, parent must be non-null for addView, which runs before bind.
   */
  @NonNull
  public static RowFareRulesDescriptionListBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_fare_rules_description_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout; the cast happens only in the return, after the three lookups.
   */
  @NonNull
  public static RowFareRulesDescriptionListBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block and is reported by its id below.
    int id;
    missingId: {
      id = R.id.divider_in_row_fare_rules_desc_list;
      View divider = ViewBindings2.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.txt_column1_in_row_fare_rule_desc_list;
      TextView column1Text = ViewBindings2.findChildViewById(rootView, id);
      if (column1Text == null) {
        break missingId;
      }

      id = R.id.txt_column2_in_row_fare_rule_desc_list;
      TextView column2Text = ViewBindings2.findChildViewById(rootView, id);
      if (column2Text == null) {
        break missingId;
      }

      return new RowFareRulesDescriptionListBinding((LinearLayout) rootView, divider, column1Text,
          column2Text);
    }
    // Names the first view, in lookup order, whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
