/*
 * Binds the views of R.layout.multiselect_filter_domestic_layout to final fields: inflate inflates
 * the layout, and bind finds four required ids in order and builds the instance. If any lookup
 * returns null, bind throws a NullPointerException naming that id, so a returned binding always
 * holds all four views.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.flights.R;

import util.ViewBindings2;

/**
 * Fields are set once by the private constructor, and an instance is only obtainable through
 * inflate or bind.
 */
public final class MultiselectFilterDomesticBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout allSelectFilterLayout;

  @NonNull
  public final CheckBox filterselectallitemsCheckbox;

  @NonNull
  public final TextView multiselectFilterLabel;

  @NonNull
  public final LinearLayout multiselectFilterLinearlayout;

  private MultiselectFilterDomesticBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout allSelectFilterLayout, @NonNull CheckBox filterselectallitemsCheckbox,
      @NonNull TextView multiselectFilterLabel, @NonNull LinearLayout multiselectFilterLinearlayout) {
    this.rootView = rootView;
    this.allSelectFilterLayout = allSelectFilterLayout;
    this.filterselectallitemsCheckbox = filterselectallitemsCheckbox;
    this.multiselectFilterLabel = multiselectFilterLabel;
    this.multiselectFilterLinearlayout = multiselectFilterLinearlayout;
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
  public static MultiselectFilterDomesticBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiselectFilterDomesticBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the root is attached separately below, and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.multiselect_filter_domestic_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiselectFilterDomesticBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // Checks run in this order, so when several ids are absent, for example the label and the
    // checkbox, the exception names the checkbox because it is looked up first.
    missingId: {
      id = R.id.all_select_filter_layout;
      RelativeLayout allSelectFilterLayout = (RelativeLayout) ViewBindings2.findChildViewById(rootView, id);
      if (allSelectFilterLayout == null) {
        break missingId;
      }

      id = R.id.filterselectallitems_checkbox;
      CheckBox filterselectallitemsCheckbox = (CheckBox) ViewBindings2.findChildViewById(rootView, id);
      if (filterselectallitemsCheckbox == null) {
        break missingId;
      }

      id = R.id.multiselect_filter_label;
      TextView multiselectFilterLabel = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (multiselectFilterLabel == null) {
        break missingId;
      }

      id = R.id.multiselect_filter_linearlayout;
      LinearLayout multiselectFilterLinearlayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (multiselectFilterLinearlayout == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the root cast throws ClassCastException if
      // the layout's root is not a LinearLayout.
      return new MultiselectFilterDomesticBinding((LinearLayout) rootView, allSelectFilterLayout,
          filterselectallitemsCheckbox, multiselectFilterLabel, multiselectFilterLinearlayout);
    }
    // Turns the failed id into its package:type/entry resource name so the message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
